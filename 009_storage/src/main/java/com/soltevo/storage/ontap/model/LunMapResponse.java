/*
 * Collection result with LunMap records, num_records, _links and an errors list whose JobError
 * type comes from the response model package.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.response.JobError;
import java.util.List;
import lombok.Data;

@Data
public class LunMapResponse {

    private List<LunMap> records;

    @JsonProperty("num_records")
    private Integer numRecords;

    @JsonProperty("_links")
    private AccountResponseLinks links;

    private List<JobError> errors;
}
