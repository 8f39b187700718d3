/*
 * Holds one vCenter GUID string behind a no-argument constructor and a getter/setter pair.
 */
package com.soltevo.vasa.commons.task.model;

public class PublishCertificatesMetaData 
{	
   /**
    * Package-private, so classes in this package can read it without the getter.
    */
   String vcenterGuid;

   public PublishCertificatesMetaData(){}
   
public String getVcenterGuid() {
	return vcenterGuid;
}

public void setVcenterGuid(String vcenterGuid) {
	this.vcenterGuid = vcenterGuid;
}
   
}
