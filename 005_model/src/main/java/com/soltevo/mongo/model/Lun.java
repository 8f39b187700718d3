package com.soltevo.mongo.model;

import java.util.List;

import lombok.Data;

/**
 * LUN with its SVM and its maps to initiator groups.
 */
@Data
public class Lun {

    private String uuid;

    private String name;

    private Svm svm;

    private List<LunMap> lunMap;
}
