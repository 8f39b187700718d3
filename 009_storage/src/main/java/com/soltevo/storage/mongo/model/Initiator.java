/*
 * MongoDB document for an initiator keyed by a string id. It links to its igroup and cluster
 * through uuid strings and embeds proximity and svm details.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_Initiator")
public class Initiator {

    @Id
    private String id;

    private String igroupUuid;

    private InitiatorProximity proximity;

    private String clusterUuid;

    private SvmConcise svm;

    private String name;
}
