package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapshotPolicy {

    private String uuid;

    private String name;

    private SVMReference svm;

    private List<SnapshotCopies> copies;

    private String comment;
}
