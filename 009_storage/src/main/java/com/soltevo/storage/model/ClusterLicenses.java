/*
 * License list for one cluster, keyed by its IP and UUID, with storage_array_uuid bound explicitly
 * from snake_case JSON.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class ClusterLicenses {

    private String clusterIp;

    private UUID clusterUuid;

    @JsonProperty("storage_array_uuid")
    private UUID storageArrayUuid;

    private List<Licenses> licenses;
}
