package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class IgroupResponse {

    private Integer numRecords;

    private List<Igroup> records;
}
