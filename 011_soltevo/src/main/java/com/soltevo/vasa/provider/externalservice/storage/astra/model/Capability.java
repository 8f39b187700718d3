/*
 * One capability: its UUID, name, description and list of string values, with accessors.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class Capability {
    private UUID uuid;
    private String name;
    private String description;
    private List<String> values;
}
