/*
 * A serializable holder for a vCenter GUID and its display name; the name accessors override ones
 * declared by BaseAPIObject.
 */
package com.soltevo.provisioning.api.beans;

public class VCIdentifier extends BaseAPIObject {

	private static final long serialVersionUID = -4743512124398829850L;

	private String vcGuid;
	private String vcenterName;
	
	public VCIdentifier() {
		super();
	}
	
	public VCIdentifier(String vcGuid) {
		super();
		this.vcGuid = vcGuid;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	@Override
	public String getVcenterName() {
		return vcenterName;
	}

	@Override
	public void setVcenterName(String vcenterName) {
		this.vcenterName = vcenterName;
	}
	/**
	 * Renders as "guid[name]", for example "abc[vc01]"; an unset field prints as "null".
	 */
	@Override
	public String toString() {
		return vcGuid+"["+vcenterName+"]";
	}
	
}
