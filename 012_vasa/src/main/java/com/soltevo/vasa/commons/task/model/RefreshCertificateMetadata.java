/*
 * Holds host, datacenter and vCenter values as four package-private strings, set and read through
 * plain getters and setters, with an explicit no-argument constructor.
 */
package com.soltevo.vasa.commons.task.model;

public class RefreshCertificateMetadata 
{

	   /**
	    * The fields start with capitals and the setter parameters do not, so each setter can
	    * assign without this.
	    */
	   String HostName;

	   String DatacenterName;

	   String VcenterGuid;

	   String VcenterIP;

	   public RefreshCertificateMetadata(){}

	public String getHostName() {
		return HostName;
	}

	public void setHostName(String hostName) {
		HostName = hostName;
	}

	public String getDatacenterName() {
		return DatacenterName;
	}

	public void setDatacenterName(String datacenterName) {
		DatacenterName = datacenterName;
	}

	public String getVcenterGuid() {
		return VcenterGuid;
	}

	public void setVcenterGuid(String vcenterGuid) {
		VcenterGuid = vcenterGuid;
	}

	public String getVcenterIP() {
		return VcenterIP;
	}

	public void setVcenterIP(String vcenterIP) {
		VcenterIP = vcenterIP;
	}
	   
	   
}
