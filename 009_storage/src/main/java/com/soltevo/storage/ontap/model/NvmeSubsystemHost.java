/*
 * Carries a host's nqn and priority, plus nested records that each hold another nqn.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemHost {

    private List<NvmeSubsystemHostRecords> records;

    private String priority;

    private String nqn;
}
