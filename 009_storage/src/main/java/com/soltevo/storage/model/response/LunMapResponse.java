/*
 * Wraps a list of LUN map records and their count, matching a records and num_records JSON
 * envelope.
 */
package com.soltevo.storage.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.ontap.model.LunMap;

import java.util.List;

import javax.validation.Valid;

public class LunMapResponse {

    @JsonProperty("records")
    @Valid
    private List<LunMap> records = null;
    /**
     * Set separately from records, so nothing here keeps it equal to the list size.
     */
    @JsonProperty("num_records")
    private Integer numRecords;

    public List<LunMap> getRecords() {
        return records;
    }

    public void setRecords(List<LunMap> records) {
        this.records = records;
    }

    public Integer getNumRecords() {
        return numRecords;
    }

    public void setNumRecords(Integer numRecords) {
        this.numRecords = numRecords;
    }

	@Override
	public String toString() {
		return "LunMapResponse [records=" + records + ", numRecords=" + numRecords + "]";
	}
    

}
