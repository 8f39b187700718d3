/*
 * Short reference to a policy by uuid, name and a free-text type.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SnapmirrorPolicyConcise {

    private String uuid;

    private String name;

    private String type;
}
