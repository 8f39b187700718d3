/*
 * Volume reference by name and uuid, with fluent setters so it can be built as new
 * LunVolume().name(n).uuid(u).
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class LunVolume {
    private String name;
    private String uuid;

    public LunVolume name(String name) {
        this.name = name;
        return this;
    }

    public LunVolume uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
