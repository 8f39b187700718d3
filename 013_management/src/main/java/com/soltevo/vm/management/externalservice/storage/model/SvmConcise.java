/*
 * SVM reference by uuid and name; uuid also has a chaining setter.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class SvmConcise {
    private String uuid;
    private String name;

    public SvmConcise uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
