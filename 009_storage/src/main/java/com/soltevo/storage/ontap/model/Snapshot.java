/*
 * Describes one snapshot with its svm and volume. create_time and expiry_time stay as unparsed
 * strings, so comparing them needs explicit parsing.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Snapshot {

    private String uuid;

    private String name;

    private String comment;

    @JsonProperty("create_time")
    private String createTime;

    @JsonProperty("expiry_time")
    private String expiryTime;

    private AuditSvm svm;

    private Volume volume;
}
