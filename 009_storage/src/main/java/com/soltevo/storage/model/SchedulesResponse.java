package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SchedulesResponse {

    private List<Schedule> records;

    private Integer numRecords;
}
