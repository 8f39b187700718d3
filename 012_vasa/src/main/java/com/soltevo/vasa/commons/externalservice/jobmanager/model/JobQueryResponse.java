package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import java.util.List;

import lombok.Data;

/**
 * One page of a job query.
 */
@Data
public class JobQueryResponse {

    private Integer numRecords;

    private List<Job> records;
}
