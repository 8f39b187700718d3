package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SnapMirrorPolicy {

    private SVMReference svm;

    private Schedule transferSchedule;

    private String uuid;

    private String comment;

    private String name;

    private Boolean createSnapshotOnSource;
}
