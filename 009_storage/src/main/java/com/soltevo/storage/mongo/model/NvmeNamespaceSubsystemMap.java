/*
 * Links a namespace to a subsystem through an ANA group id string, a namespace id string and a
 * nested subsystem object.
 */
package com.soltevo.storage.mongo.model;

public class NvmeNamespaceSubsystemMap {

	private String anagrpid;
	private String nsid;
	private NvmeNamespaceSubsystemMapSubsystem subsystem;

	public NvmeNamespaceSubsystemMap() {

	}

	/**
	 * Stores the three values as given; both ids stay strings and are never parsed here.
	 */
	public NvmeNamespaceSubsystemMap(String anagrpid, String nsid, NvmeNamespaceSubsystemMapSubsystem subsystem) {
		super();
		this.anagrpid = anagrpid;
		this.nsid = nsid;
		this.subsystem = subsystem;
	}

	public String getAnagrpid() {
		return anagrpid;
	}

	public void setAnagrpid(String anagrpid) {
		this.anagrpid = anagrpid;
	}

	public String getNsid() {
		return nsid;
	}

	public void setNsid(String nsid) {
		this.nsid = nsid;
	}

	public NvmeNamespaceSubsystemMapSubsystem getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(NvmeNamespaceSubsystemMapSubsystem subsystem) {
		this.subsystem = subsystem;
	}

	/**
	 * The two ids print quoted and the subsystem through its own toString.
	 */
	@Override
	public String toString() {
		return "NvmeNamespaceSubsystemMap{" + "anagrpid='" + anagrpid + '\'' + ", nsid='" + nsid + '\''
				+ ", subsystem=" + subsystem + '}';
	}
}
