/*
 * MongoDB document for an igroup, keyed by uuid. It stores initiator strings, child and parent
 * igroup references, an optional replication state and a portset.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_IGroup")
public class IGroup {

    @Id
    private String uuid;

    private String clusterUuid;

    private SvmConcise svm;

    private List<String> initiators;

    private IgReplication igroupReplication;

    private List<IGroupConcise> igroups;

    /**
     * For the underscored fields, Lombok derives accessors such as getParent_igroups and
     * getOs_type, and Spring Data stores them under those exact keys.
     */
    private List<IGroupConcise> parent_igroups;

    private PortsetConcise portset;

    private String os_type;

    private String name;

    private String protocol;
}
