/*
 * Describes one retention rule: a name prefix, a Long count, a schedule and a snapmirror_label
 * string.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SnapshotPolicyCopies {

    private String prefix;

    private Long count;

    private Schedule schedule;

    @JsonProperty("snapmirror_label")
    private String snapmirrorLabel;
}
