/*
 * Code and message kept as plain strings, both null when absent.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IgroupReplicationErrorSummary {

    private String code;

    private String message;
}
