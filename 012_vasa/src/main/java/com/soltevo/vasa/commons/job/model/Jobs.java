/*
 * Holds a list of Job records alongside a count. The setters are independent, so nothing keeps
 * numRecords equal to records.size(), and both start null.
 */
package com.soltevo.vasa.commons.job.model;

import java.util.List;

public class Jobs {
	private Integer numRecords;
	private List<Job> records;

	public Integer getNumRecords() {
		return numRecords;
	}

	public void setNumRecords(Integer numRecords) {
		this.numRecords = numRecords;
	}

	public List<Job> getRecords() {
		return records;
	}

	public void setRecords(List<Job> records) {
		this.records = records;
	}

	@Override
	public String toString() {
		return "Jobs [numRecords=" + numRecords + ", records=" + records + "]";
	}	
}
