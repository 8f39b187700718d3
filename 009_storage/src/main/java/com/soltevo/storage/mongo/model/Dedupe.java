/*
 * Holds deduplication settings: an enabled flag, an inline flag and a policy uuid. It has no
 * @Document or @Id, so it is not mapped to a collection of its own.
 */
package com.soltevo.storage.mongo.model;

public class Dedupe {
	/**
	 * Boolean rather than boolean, so a value of null (unset) is distinct from false.
	 */
	private Boolean enabled;
	private Boolean inline;
	private String policyUuid;
	
	public Boolean getEnabled() {
		return enabled;
	}
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public Boolean getInline() {
		return inline;
	}
	public void setInline(Boolean inline) {
		this.inline = inline;
	}
	
	public String getPolicyUuid() {
		return policyUuid;
	}
	public void setPolicyUuid(String policyUuid) {
		this.policyUuid = policyUuid;
	}
	
}
