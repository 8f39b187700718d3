package com.soltevo.storage.ontap.model;

import java.util.ArrayList;
import lombok.Data;

@Data
public class LunResponse {

    private Integer numRecords;

    private ArrayList<Lun> records;

    private AccountResponseLinks links;
}
