/*
 * Lombok data holder for a snapshot copy rule: schedule, copy count and snapmirror_label text.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SnapshotCopies {

    private Schedule schedule;

    private Long count;

    @JsonProperty("snapmirror_label")
    private String snapmirrorLabel;
}
