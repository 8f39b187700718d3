/*
 * Wraps a list of job records with a record count. NON_NULL drops a null records list when
 * serialized, while num_records, a primitive, defaults to 0 and is always written.
 */
package com.soltevo.vm.management.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * JobsResponse
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobsResponse {

  /**
   * The snake_case accessor names keep the JSON property as num_records. Nothing ties this count
   * to records.size().
   */
  int num_records;
  List <JobResponse> records;
  

  public int getNum_records() {
    return num_records;
  }



  public void setNum_records(int num_records) {
    this.num_records = num_records;
  }



  public List<JobResponse> getRecords() {
    return records;
  }



  public void setRecords(List<JobResponse> records) {
    this.records = records;
  }



  @Override
  public String toString() {
    return "JobsResponse [num_records=" + num_records + ", records=" + records + "]";
  }

}
