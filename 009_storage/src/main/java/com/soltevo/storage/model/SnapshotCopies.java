package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SnapshotCopies {

    private Schedule schedule;

    private Long count;

    private String snapmirrorLabel;
}
