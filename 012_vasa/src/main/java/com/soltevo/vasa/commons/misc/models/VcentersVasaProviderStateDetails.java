/*
 * Binds the state_details object of a VcentersVasaProvider: a title and a detail string, each null
 * when its key is absent. toString prints both.
 */
package com.soltevo.vasa.commons.misc.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VcentersVasaProviderStateDetails {

	@JsonProperty("title")
	private String title;

	@JsonProperty("detail")
	private String detail;

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	@JsonProperty("title")
	public void setTitle(final String title) {
		this.title = title;
	}

	@JsonProperty("detail")
	public void setDetail(final String detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "VcentersVasaProviderStateDetails(title=" + this.getTitle() + ", detail=" + this
				.getDetail() + ")";
	}
}
