/*
 * Holds the igroup UUID sent when mapping a LUN.
 */
package com.soltevo.storage.model.request;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A null igroupUuid is left out of the written JSON rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LunMapRequestDTO {

	public String igroupUuid;

	public String getIgroupUuid() {
		return igroupUuid;
	}

	public void setIgroupUuid(String igroupUuid) {
		this.igroupUuid = igroupUuid;
	}

	@Override
	public String toString() {
		return "LunMapRequestDTO [igroupUuid=" + igroupUuid + "]";
	}
	
	
}
