/*
 * Clone source identified by name and uuid; only name has a fluent setter.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class LunCloneSource {
    private String name;
    private String uuid;

    public LunCloneSource name(String name) {
        this.name = name;
        return this;
    }
}
