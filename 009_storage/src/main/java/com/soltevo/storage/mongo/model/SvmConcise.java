/*
 * Minimal svm reference holding just a uuid and a name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SvmConcise {

    private String uuid;

    private String name;
}
