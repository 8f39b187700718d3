/*
 * MongoDB document for a replication policy keyed by uuid. It embeds a full Schedule as the
 * transfer schedule, and keeps scope, type and syncType as free strings.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_SnapMirrorPolicy")
public class SnapMirrorPolicy {

    @Id
    private String uuid;

    private String clusterUUID;

    private SvmConcise svm;

    private Schedule transferSchedule;

    private String scope;

    private String comment;

    private String name;

    private String type;

    private String syncType;
}
