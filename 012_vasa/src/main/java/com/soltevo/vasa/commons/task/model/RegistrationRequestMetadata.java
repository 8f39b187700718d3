/*
 * Holds a VASA provider name, a URL and a vCenter GUID as package-private strings, with getters,
 * setters and a Lombok toString.
 */
package com.soltevo.vasa.commons.task.model;

import lombok.ToString;

/**
 * The generated toString prints all three fields, the URL included.
 */
@ToString
public class RegistrationRequestMetadata 
{
   String vasaProviderName;
   String vasaUrl;
   String vcenterGuid;
   
   
   public String getVasaProviderName() {
	   return vasaProviderName;
   }


   public String getVasaUrl() {
		return vasaUrl;
   }


   public String getVcenterGuid() {
		return vcenterGuid;
   }
	
	public void setVasaProviderName(String vasaProviderName) {
		this.vasaProviderName = vasaProviderName;
    }


    public void setVasaUrl(String vasaUrl) {
		this.vasaUrl = vasaUrl;
	}


	public void setVcenterGuid(String vcenterGuid) {
			this.vcenterGuid = vcenterGuid;
	}

   
}
