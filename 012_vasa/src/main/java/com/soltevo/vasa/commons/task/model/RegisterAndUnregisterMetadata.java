/*
 * Carries a vCenter GUID, a SignedCertificateData object and a list of certificate aliases through
 * getters and setters, with a Lombok toString. It relies on the implicit default constructor.
 */
package com.soltevo.vasa.commons.task.model;

import java.util.List;

import lombok.ToString;

/**
 * The generated toString also prints signedCertData through that object's own toString.
 */
@ToString
public class RegisterAndUnregisterMetadata 
{
   String vcenterGuid;
   SignedCertificateData signedCertData;
   List<String> certificateAlias;
   
	public String getVcenterGuid() {
		return vcenterGuid;
	}
	public SignedCertificateData getSignedCertData() {
		return signedCertData;
	}
	public List<String> getCertificateAlias() {
		return certificateAlias;
	}
	public void setVcenterGuid(String vcenterGuid) {
		this.vcenterGuid = vcenterGuid;
	}
	public void setSignedCertData(SignedCertificateData signedCertData) {
		this.signedCertData = signedCertData;
	}
	public void setCertificateAlias(List<String> certificateAlias) {
		// The given list reference is stored as is, so later changes by the caller show through
		// the getter.
		this.certificateAlias = certificateAlias;
	}
   
   
   
}
