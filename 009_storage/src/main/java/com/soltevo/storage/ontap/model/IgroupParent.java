/*
 * Parent group reference carrying only uuid and name strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IgroupParent {

    private String uuid;

    private String name;
}
