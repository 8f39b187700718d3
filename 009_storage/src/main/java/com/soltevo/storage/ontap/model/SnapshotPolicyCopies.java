package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SnapshotPolicyCopies {

    private String prefix;

    private Long count;

    private Schedule schedule;

    private String snapmirrorLabel;
}
