/*
 * Svm reference with uuid and name; the fluent setters return this so calls chain, as in new
 * ActiveDirectorySvm().name(n).uuid(u).
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ActiveDirectorySvm {

    private String uuid;

    private String name;

    public ActiveDirectorySvm name(String name) {
        this.name = name;
        return this;
    }

    public ActiveDirectorySvm uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
