package com.soltevo.provisioning.model;

import java.io.Serializable;

public class VCenterInfo implements Serializable {
	/**
	 * A fixed value keeps serialized instances readable after compatible class changes. Change it
	 * only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = -4743512124398829850L;
	
	/** vcenter guid */    
	private String vcGuid;      
	
	/** vcenter Name */
	private String vcenterName; 
  
	/**
     * vcenter guid value
     * @return vcenter GUID value
     */
    public String getVcGuid() {
        return this.vcGuid;
    }
    
    /**
     * vcguid string
     * @param vcGuid
     */
    public void setVcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
    }

    /**
     * vcenter name
     * @return VcenterName
     */
    public String getVcenterName() {
        return vcenterName;
    }

    /**
     * set vcenter name
     * @param vcenterName
     */
    public void setVcenterName(String vcenterName) {
        this.vcenterName = vcenterName;
    }
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
