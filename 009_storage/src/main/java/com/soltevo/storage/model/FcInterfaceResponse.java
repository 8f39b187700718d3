package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class FcInterfaceResponse {

    private Integer numRecords;

    private List<FcInterface> records;
}
