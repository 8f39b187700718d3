/*
 * Describes a QoS policy with its fixed limits, its owning svm and object_count bound as a Long.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class QosPolicy {

    private QosPolicyFixed fixed;

    private String uuid;

    private String name;

    private AuditSvm svm;

    @JsonProperty("object_count")
    private Long objectCount;
}
