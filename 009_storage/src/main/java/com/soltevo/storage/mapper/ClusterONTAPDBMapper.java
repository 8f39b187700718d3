/*
 * Fetches a cluster's details from ONTAP. A URI for the cluster endpoint is built from the
 * caller's IP or host, then the request is sent through ClusterFeignClient with the caller's
 * Authorization header.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.ontap.model.Cluster;
import com.soltevo.storage.util.ReadFromXL;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:config.properties")
public class ClusterONTAPDBMapper {

    private static final Logger logger = LogManager.getLogger(ClusterONTAPDBMapper.class);

    @Autowired
    private ClusterFeignClient clusterFeignClient;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private MongoTemplate mongoTemplate;

    @Autowired
    private ReadFromXL readFromXL;

    private static final String[] nodeQueryParam = { "uuid", "name", "state", "model", "is_all_flash_optimized" };

    public Cluster callOntapClusterAPI(String ip, String authheader) throws URISyntaxException {
        // The ip value is inserted as is, so a host or host:port both work, and a malformed value
        // makes the URI constructor throw URISyntaxException to the caller.
        URI uri = new URI("https://" + ip + "/api/cluster");
        logger.info("Storage System Service:addStorageSystem: REST path " + uri);

        // The Feign client treats this URI as the request target, so the call goes to the given
        // cluster.
        Cluster obj = clusterFeignClient.getClusterResponse(uri, authheader, true);

        return obj;
    }
}
