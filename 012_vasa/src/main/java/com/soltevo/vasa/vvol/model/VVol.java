package com.soltevo.vasa.vvol.model;

/**
 * No equals or hashCode override, so two VVols with the same UUID are not equal.
 */
public class VVol {
	private String configVVolUuid;
	private String vVolName;
	private String vmName;
	private String dsName;
	/**
	 * Stored as double: whole byte counts stay exact only up to 2^53, and toString prints 1 GiB as
	 * 1.073741824E9.
	 */
	private double sizeInBytes;
	private String vVolUuid;

	public String getConfigVVolUuid() {
		return configVVolUuid;
	}

	public void setConfigVVolUuid(String configVVolUuid) {
		this.configVVolUuid = configVVolUuid;
	}

	public String getVVolUuid() {
		return vVolUuid;
	}

	public void setVVolUuid(String vVolUuid) {
		this.vVolUuid = vVolUuid;
	}

	public String getVVolName() {
		return vVolName;
	}

	public void setVVolName(String vVolName) {
		this.vVolName = vVolName;
	}

	public String getVmName() {
		return vmName;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public String getDsName() {
		return dsName;
	}

	public void setDsName(String dsName) {
		this.dsName = dsName;
	}

	public double getSizeInBytes() {
		return sizeInBytes;
	}

	public void setSizeInBytes(double sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

	@Override
	public String toString() {
		return "VVol [configVVolUuid= " + configVVolUuid + ", vVolName= " + vVolName + ", vVolUuid= " + vVolUuid
				+ ", vmName= " + vmName + ", dsName= " + dsName + ", sizeInBytes= " + sizeInBytes + "]";
	}

}
