/*
 * Name as text and uuid parsed as java.util.UUID, so malformed uuid text fails binding.
 */
package com.soltevo.storage.ontap.model;

import java.util.UUID;
import lombok.Data;

@Data
public class MetroclusterLocalCluster {

    private String name;

    private UUID uuid;
}
