/*
 * Holds three nullable Boolean flags, fcp, iscsci and nfs, stored inside an Svm document; a null
 * flag means not recorded, which is different from false.
 */
package com.soltevo.migration.mongo.model;

public class Protocol {

	public Boolean fcp;
	public Boolean iscsci;
	public Boolean nfs;

	public Boolean getFcp() {
		return fcp;
	}

	public void setFcp(Boolean fcp) {
		this.fcp = fcp;
	}

	public Boolean getIscsci() {
		return iscsci;
	}

	public void setIscsci(Boolean iscsci) {
		this.iscsci = iscsci;
	}

	public Boolean getNfs() {
		return nfs;
	}

	public void setNfs(Boolean nfs) {
		this.nfs = nfs;
	}

	@Override
	public String toString() {
		return "Protocol{" +
				"fcp=" + fcp +
				", iscsci=" + iscsci +
				", nfs=" + nfs +
				'}';
	}
}
