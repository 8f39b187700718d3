/*
 * Pairs a name with a records list of IgroupInitiatorRecords, each of which holds just a name.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class IgroupInitiator {

    private List<IgroupInitiatorRecords> records;

    private String name;
}
