package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class IgroupsConcise {

    private SvmConcise sourceSvm;

    private SvmConcise targetSvm;

    private List<IGroupConcise> igroups;
}
