package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SvmResponse {

    private Integer numRecords;

    private List<Svm> records;
}
