/*
 * One copy rule of a snapshot policy: schedule, retained count, label and name prefix.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SnapshotPolicyCopies {

    private Schedule schedule;

    private Long count;

    private String snapmirror_label;

    private String prefix;
}
