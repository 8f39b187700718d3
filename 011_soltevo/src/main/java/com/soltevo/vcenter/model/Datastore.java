/*
 * Names a datastore by moref, name and uuid; uuid(...) sets the uuid and returns this so calls can
 * chain.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class Datastore {
    private String moref;
    private String name;
    private String uuid;

    public Datastore uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
