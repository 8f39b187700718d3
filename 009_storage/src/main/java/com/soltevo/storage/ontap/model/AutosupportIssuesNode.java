/*
 * Node reference by name and uuid, reused by aggregates, ports and interface locations.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class AutosupportIssuesNode {

    private String name;

    private String uuid;
}
