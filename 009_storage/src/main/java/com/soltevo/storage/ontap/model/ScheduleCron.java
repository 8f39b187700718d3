/*
 * Holds cron fields as Integer lists. A missing key leaves its list null, which is distinct from
 * an empty list.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class ScheduleCron {

    private List<Integer> minutes;

    private List<Integer> hours;

    private List<Integer> days;

    private List<Integer> weekdays;

    private List<Integer> months;
}
