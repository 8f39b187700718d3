/*
 * An XML-bindable response carrying two arrays of storage Volume models, one of selected volumes
 * and one of filtered volumes.
 */
package com.soltevo.provisioning.api.beans;

import com.soltevo.provisioning.externalservice.storage.model.Volume;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VvolFlexVolResults extends BaseAPIObject {

	private static final long serialVersionUID = 8308600421305145747L;
	
	/**
	 * The setters store the given array reference and the getters return that same reference, so
	 * changing an element through either side shows up in the other.
	 */
	private Volume[] selectedResults;
	private Volume[] filteredResults;
	
	public VvolFlexVolResults() {
		super();
	}

	@XmlElement
	public Volume[] getSelectedResults() {
		return selectedResults;
	}

	public void setSelectedResults(Volume[] selectedResults) {
		this.selectedResults = selectedResults;
	}

	@XmlElement
	public Volume[] getFilteredResults() {
		return filteredResults;
	}

	public void setFilteredResults(Volume[] filteredResults) {
		this.filteredResults = filteredResults;
	}
	
	
}
