package com.soltevo.storage.model;

import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class Igroup {

    private String uuid;

    private String name;

    private String osType;

    private String protocol;

    private SvmConcise svm;

    private IGroupConcise addIgroupsItem;

    private Boolean deleteOnUnmap;

    private List<String> initiators;

    private List<IGroupConcise> igroups;

    private UUID clusterUuid;

    private IgroupReplication replication;

    private String addInitiatorsItem;

    private List<IGroupConcise> parentIgroups;

    private PortsetConcise portset;

    public Igroup addIgroupsItem(IGroupConcise addIgroupsItem) {
        this.addIgroupsItem = addIgroupsItem;
        return this;
    }

    public Igroup addInitiatorsItem(String addInitiatorsItem) {
        this.addInitiatorsItem = addInitiatorsItem;
        return this;
    }
}
