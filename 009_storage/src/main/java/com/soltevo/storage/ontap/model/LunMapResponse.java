package com.soltevo.storage.ontap.model;

import com.soltevo.storage.model.response.JobError;
import java.util.List;
import lombok.Data;

@Data
public class LunMapResponse {

    private List<LunMap> records;

    private Integer numRecords;

    private AccountResponseLinks links;

    private List<JobError> errors;
}
