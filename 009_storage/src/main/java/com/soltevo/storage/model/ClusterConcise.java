/*
 * uuid-and-name reference with chained setters, so new ClusterConcise().name(n).uuid(u) builds one
 * in a single expression beside Lombok's void setters.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class ClusterConcise {

    private UUID uuid;

    private String name;

    public ClusterConcise name(String name) {
        this.name = name;
        return this;
    }

    public ClusterConcise uuid(UUID uuid) {
        this.uuid = uuid;
        return this;
    }
}
