package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class IpInterfaceResponse {

    private List<IpInterface> records;

    private Integer numRecords;
}
