/*
 * Simple data holder for a capability's uuid, name and description.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Capability {

    private String uuid;

    private String name;

    private String description;
}
