/*
 * Cron fields held as Integer lists, with no range or ordering checks applied here.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;

@Data
public class ScheduleCron {

    private List<Integer> weekdays;

    private List<Integer> months;

    private List<Integer> days;

    private List<Integer> hours;

    private List<Integer> minutes;
}
