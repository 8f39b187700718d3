/*
 * Jackson-mapped pair of a LUN uuid and path. Each value is bound to the JSON property of the same
 * name through both field and setter annotations, and is left out of serialized output when null.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LunConcise {
	@JsonProperty("uuid")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String uuid;
	public String getUuid() {
		return uuid;
	}
	public String getPath() {
		return path;
	}
	@JsonProperty("path")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String path;
	@JsonProperty("uuid")
	public void setUuid(final String uuid) { this.uuid = uuid; }
	@JsonProperty("path")
	public void setPath(final String path) { this.path = path; }
	@java.lang.Override
	public String toString() {
		return "LunConcise(uuid=" + this.getUuid() + ", path=" + this.getPath() + ")";
	}
}
