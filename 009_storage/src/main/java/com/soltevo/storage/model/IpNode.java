/*
 * Identifies an IP node by name and UUID.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class IpNode {

    private String name;

    private UUID uuid;
}
