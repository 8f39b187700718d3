/*
 * Names an SVM by UUID and name, with fluent setters that return this so calls can be chained.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SvmConcise {

    private String uuid;

    private String name;

    public SvmConcise name(String name) {
        this.name = name;
        return this;
    }

    public SvmConcise uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
