/*
 * Lombok data holder identifying a schedule by name and UUID.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class ScheduleConcise {

    private String name;

    private UUID uuid;
}
