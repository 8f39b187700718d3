/*
 * Lists igroups with per-igroup errors between source and target SVM names.
 */
package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class IgroupsConcise {

    private String sourceSvm;

    private String targetSvm;

    private List<IgroupWithErrorConcise> igroups;
}
