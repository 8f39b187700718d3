/*
 * A serializable bean describing where a piece of storage lives: cluster address, vserver,
 * flexible volume, file path, SAN flag, datastore and its moref, plus UUIDs for the cluster,
 * vserver, flexvol and aggregate, an optional capability profile and an int called hosedValue.
 * Most getters carry @XmlElement so the bean can be marshalled as XML, and the id comes from
 * BaseAPIObjectWithID. toComparableString builds a text key from a subset of the fields, and
 * toString returns that same key.
 */
package com.soltevo.provisioning.api.beans;

import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StorageLocation extends BaseAPIObjectWithID {

	private static final long serialVersionUID = 5135615240882114113L;
	
	/**
	 * Only clusterIp, vserverName, flexVolName, filePath and san feed toComparableString; the
	 * other fields here do not.
	 */
	private String clusterIp;
	private String vserverName;
	private String flexVolName;
	private String filePath;
	private boolean san;
	private String datastore;
	private String datastoreMoref; 
	/**
	 * Unlike the vserver, flexvol and aggregate UUIDs, which are plain Strings, the cluster UUID
	 * is a java.util.UUID.
	 */
	private UUID clusterUuid;
    private String vserverUuid;
    private String flexvolUuid;
    private String aggrName;
    private String aggrUuid;
	
    private DatastoreCapabilityProfile profile;
    private int hosedValue;

	public StorageLocation() {
		super();
	}

	@XmlElement
	public String getClusterIp() {
		return clusterIp;
	}

	public void setClusterIp(String clusterIp) {
		this.clusterIp = clusterIp;
	}

	@XmlElement
	public String getVserverName() {
		return vserverName;
	}

	public void setVserverName(String vServerName) {
		this.vserverName = vServerName;
	}

	@XmlElement
	public String getFlexVolName() {
		return flexVolName;
	}

	public void setFlexVolName(String flexVolName) {
		this.flexVolName = flexVolName;
	}

	@XmlElement
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@XmlElement
	public boolean isSan() {
		return san;
	}

	public void setSan(boolean san) {
		this.san = san;
	}

	@XmlElement
	public String getDatastore() {
		return datastore;
	}
	public void setDatastore(String datastore) {
		this.datastore = datastore;
	}

	@XmlElement
	public int getHosedValue() {
		return hosedValue;
	}

	public void setHosedValue(int hosedValue) {
		this.hosedValue = hosedValue;
	}
	
	@XmlElement
	public String getDatastoreMoref() {
		return datastoreMoref;
	}

	public void setDatastoreMoref(String datastoreMoref) {
		this.datastoreMoref = datastoreMoref;
	}

	@XmlElement
	public UUID getClusterUuid() {
		return clusterUuid;
	}

	public void setClusterUuid(UUID clusterUuid) {
		this.clusterUuid = clusterUuid;
	}

	@XmlElement
	public String getVserverUuid() {
		return vserverUuid;
	}

	public void setVserverUuid(String vserverUuid) {
		this.vserverUuid = vserverUuid;
	}

	@XmlElement
	public String getFlexvolUuid() {
		return flexvolUuid;
	}

	public void setFlexvolUuid(String flexvolUuid) {
		this.flexvolUuid = flexvolUuid;
	}
	
	@XmlElement
	public String getAggrName() {
		return aggrName;
	}

	public void setAggrName(String aggrName) {
		this.aggrName = aggrName;
	}
	
	
	@XmlElement
	public String getAggrUuid() {
		return aggrUuid;
	}

	public void setAggrUuid(String aggrUuid) {
		this.aggrUuid = aggrUuid;
	}

	public DatastoreCapabilityProfile getProfile() {
		return profile;
	}

	public void setProfile(DatastoreCapabilityProfile profile) {
		this.profile = profile;
	}

	public String toComparableString() {
		return "StorageLocation-"+clusterIp+"["+vserverName+"]@"+flexVolName+":"+filePath+ " san="+san;
	}

	@Override
	public String toString() {
		return toComparableString();
	}


	
}
