package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import java.util.List;

import lombok.Data;

/**
 * Result of a job search: the total match count and the jobs returned.
 */
@Data
public class JobSearchResult {

    private Integer totalCount;

    private List<Job> results;
}
