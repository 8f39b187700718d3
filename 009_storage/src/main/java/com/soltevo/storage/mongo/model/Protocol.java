/*
 * Set of nullable per-protocol flags covering FCP, iSCSI, the NFS variants and the NVMe
 * transports. Each flag can be read or written directly or through its accessors.
 */
package com.soltevo.storage.mongo.model;

public class Protocol {

	/**
	 * These fields are public, so writes can bypass the setters, and a null flag stays distinct
	 * from false.
	 */
	public Boolean fcp;
	public Boolean iscsi;
	public Boolean nfs;
	public Boolean nfs3;
	public Boolean nfs41;
	public Boolean nvme;
	public Boolean nvmeTcp;
	public Boolean nvmeFc;

	public Boolean getFcp() {
		return fcp;
	}

	public void setFcp(Boolean fcp) {
		this.fcp = fcp;
	}

	public Boolean getIscsi() {
		return iscsi;
	}

	public void setIscsi(Boolean iscsi) {
		this.iscsi = iscsi;
	}

	public Boolean getNfs() {
		return nfs;
	}

	public void setNfs(Boolean nfs) {
		this.nfs = nfs;
	}

	public Boolean getNfs3() {
		return nfs3;
	}

	public void setNfs3(Boolean nfs3) {
		this.nfs3 = nfs3;
	}

	public Boolean getNfs41() {
		return nfs41;
	}

	public void setNfs41(Boolean nfs41) {
		this.nfs41 = nfs41;
	}

	public Boolean getNvme() {
		return nvme;
	}

	public void setNvme(Boolean nvme) {
		this.nvme = nvme;
	}

	public Boolean getNvmeTcp() {
		return nvmeTcp;
	}

	/**
	 * The parameter is spelled nvmeTCP, but the value lands in the nvmeTcp field read by
	 * getNvmeTcp.
	 */
	public void setNvmeTcp(Boolean nvmeTCP) {
		this.nvmeTcp = nvmeTCP;
	}

	public Boolean getNvmeFc() {
		return nvmeFc;
	}

	/**
	 * Same pattern: the nvmeFC argument is stored in nvmeFc.
	 */
	public void setNvmeFc(Boolean nvmeFC) {
		this.nvmeFc = nvmeFC;
	}

	@Override
	public String toString() {
		return "Protocol [fcp=" + fcp + ", iscsi=" + iscsi + ", nfs=" + nfs + ", nfs3=" + nfs3 + ", nfs41=" + nfs41
				+ ", nvme=" + nvme + ", nvmeTcp=" + nvmeTcp + ", nvmeFc=" + nvmeFc + "]";
	}

}
