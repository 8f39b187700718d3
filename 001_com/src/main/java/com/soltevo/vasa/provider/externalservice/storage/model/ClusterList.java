/*
 * Holds a page of cluster records as Jackson maps it from JSON with "records" and "num_records"
 * keys; StorageClientService.getAllCluster parses the raw cluster response into this type and
 * keeps only its records.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ClusterList {

	@JsonProperty("records")
	private List<com.soltevo.mongo.model.Cluster> records;

	@JsonProperty("num_records")
	private Integer num_records;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public ClusterList() {
		// Starting with an empty list means a JSON document without a "records" key yields an
		// empty list rather than null.
		this.records=new ArrayList<com.soltevo.mongo.model.Cluster>();
	}

	/**
	 * The given list is stored without copying, and num_records is not checked against its size.
	 */
	public ClusterList(List<com.soltevo.mongo.model.Cluster> records, Integer num_records) {
		this.records=records;
		this.num_records=num_records;
	}

	public List<com.soltevo.mongo.model.Cluster> getRecords() {
		return records;
	}

	public void setRecords(List<com.soltevo.mongo.model.Cluster> records) {
		this.records = records;
	}

	public Integer getNum_records() {
		return num_records;
	}

	public void setNum_records(Integer num_records) {
		this.num_records = num_records;
	}
}
