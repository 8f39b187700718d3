/*
 * Deserializes a list reply made of schedule records.
 */
package com.soltevo.storage.proxy.model;

import java.util.List;
import lombok.Data;

@Data
public class SchedulesResponse {

    private List<Schedule> records;
}
