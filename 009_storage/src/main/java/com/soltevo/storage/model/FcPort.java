/*
 * Identifies a Fibre Channel port by name and UUID.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class FcPort {

    private String name;

    private UUID uuid;
}
