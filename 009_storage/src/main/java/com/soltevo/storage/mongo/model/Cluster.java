/*
 * MongoDB document for a cluster, stored in the collection named by @Document. It embeds version,
 * node list, status, space and metrocluster details, together with connection data such as ip,
 * port and sslEnabled. Lombok @Data generates the accessors and the field-wise equality.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_Cluster")
public class Cluster {

    private Version version;

    private List<ClusterNode> nodes;

    private Boolean isAsymmetric;

    private Boolean disaggregated;

    @Id
    private String uuid;

    private String name;

    private String ip;

    private String platformType;

    private List<String> psls;

    private Boolean hasAFFCapability;

    private Boolean hasFASCapability;

    private StorageBackendStatus status;

    private Boolean sslEnabled;

    private String state;

    private String type;

    private ClusterSpace space;

    private Metrocluster metrocluster;

    /**
     * Boxed Long, so an unset port stays null instead of 0.
     */
    private Long port;
}
