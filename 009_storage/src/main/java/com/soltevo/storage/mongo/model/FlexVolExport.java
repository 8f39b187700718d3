/*
 * Volume export settings: path, policy uuid and name, unix permission and security style.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class FlexVolExport {

    private String path;

    private String policyUuid;

    private String policyName;

    private Integer unixPermission;

    private String securityStyle;
}
