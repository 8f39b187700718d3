/*
 * Snapshot policy persisted as a Mongo document in its named collection and keyed by uuid, holding
 * its cluster and svm, scope, comment, an enabled flag and a list of copy rules.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_SnapshotPolicy")
public class SnapshotPolicy {

    @Id
    private String uuid;

    private String name;

    private String clusterUUID;

    private String scope;

    private SvmConcise svm;

    private List<SnapshotPolicyCopies> copies;

    private String comment;

    private Boolean enabled;
}
