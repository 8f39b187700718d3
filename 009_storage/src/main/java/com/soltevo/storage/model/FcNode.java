/*
 * Identifies a Fibre Channel node by name and UUID.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class FcNode {

    private String name;

    private UUID uuid;
}
