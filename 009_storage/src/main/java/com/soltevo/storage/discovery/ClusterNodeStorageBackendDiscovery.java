/*
 * Refreshes the node details of a cluster already stored in MongoDB from the ONTAP
 * /api/cluster/nodes endpoint. populatingClusterNode first finds the stored cluster by the REST
 * host name through getAlreadyPresentCluster and picks the node field list from its stored
 * version. It then fetches the nodes and copies serial number, state and, when present, the
 * disaggregated flag onto each stored node whose uuid matches. It also counts the LUN documents
 * located on each matched node and stores that count, then saves the whole cluster once. Lookup
 * failures surface as DB exceptions; failures after the lookup are rethrown as DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.ontap.model.ClusterNodes;
import com.soltevo.storage.ontap.model.NodeResponse;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ClusterNodeStorageBackendDiscovery {

    private static final Logger logger = LogManager.getLogger(ClusterNodeStorageBackendDiscovery.class);
    private StorageURIAppenderUtil storageUriAppenderUtil;
    private ClusterRepository ontapClusterRepository;
    /**
     * Used both to find the stored cluster and to count LUN documents per node.
     */
    private final MongoTemplate mongoTemplate;
    private final StorageBackendVersionUtil storageBackendVersionUtil;
    ClusterFeignClient clusterFeignClient;
    MessagesLoadConfig messagesLoadConfig;
    QueryUtil queryUtil;

    /**
     * Constructor injection: every collaborator is assigned once here.
     */
    @Autowired
    public ClusterNodeStorageBackendDiscovery(StorageURIAppenderUtil storageUriAppenderUtil,
                                              ClusterRepository ontapClusterRepository,
                                              MongoTemplate mongoTemplate,
                                              ClusterFeignClient clusterFeignClient,
                                              MessagesLoadConfig messagesLoadConfig,
                                              QueryUtil queryUtil,
                                              StorageBackendVersionUtil storageBackendVersionUtil) {
        this.storageUriAppenderUtil = storageUriAppenderUtil;
        this.ontapClusterRepository = ontapClusterRepository;
        this.mongoTemplate = mongoTemplate;
        this.clusterFeignClient = clusterFeignClient;
        this.messagesLoadConfig = messagesLoadConfig;
        this.queryUtil = queryUtil;
        this.storageBackendVersionUtil = storageBackendVersionUtil;
    }

    /**
     * Only nodes already on the stored cluster are updated. Response nodes with no stored match
     * are ignored. Stored nodes missing from the response keep their previous values and are still
     * saved.
     */
    public void populatingClusterNode(StorageBackendMapModel storageBackendMapModel) throws URISyntaxException {
        // Called outside the try below, so a DBResourceEntryMissingException or
        // DBOperationFailedException from the lookup reaches the caller unchanged rather than as a
        // DiscoveryException.
        Cluster clusterAlreadyPresent = getAlreadyPresentCluster(storageBackendMapModel);
        Map<String, Object> params = new HashMap<>();
        // Request the disaggregated field only when the cluster version supports it
        if (null != clusterAlreadyPresent && null != clusterAlreadyPresent.getVersion() && storageBackendVersionUtil.
                isOntapxVersionSupported(clusterAlreadyPresent.getVersion().getVersionString())) {
            params.put("fields", Constants.nodeFieldsWithDisaggregatedQueryParam);
        } else {
            params.put("fields", Constants.nodeFieldsQueryParam);
        }

        try {
            String baseStringAggr = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
                    storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/cluster/nodes");
            baseStringAggr = storageUriAppenderUtil.appendURI(baseStringAggr, params);

            logger.info("populatingClusterNode: REST path " + baseStringAggr);

            NodeResponse clusterNodeResponse = clusterFeignClient.getClusterNodeResponse(new URI(baseStringAggr),
                    storageBackendMapModel.getRestConnectionDetails().getAuthHeader());

            logger.info("populatingClusterNode: REST response " + clusterNodeResponse.toString());
            // A null or empty record list returns without saving, so stored nodes and their LUN
            // counts stay as they were.
            if (CollectionUtils.isEmpty(clusterNodeResponse.getRecords())) {
                return;
            }
            // Guava's uniqueIndex keys each record by uuid and throws on a duplicate uuid; the
            // outer catch turns that into a DiscoveryException.
            ImmutableMap<String, ClusterNodes> indexedManifest = Maps.uniqueIndex(clusterNodeResponse.getRecords(),
                    ClusterNodes::getUuid);

            // Clearing drops the fields entry so the LUN query below filters on node uuid alone.
            // Each iteration then overwrites the same location.nodeUuid key.
            params.clear();
            for (ClusterNode nodeEntity : clusterAlreadyPresent.getNodes()) {
                if (indexedManifest.containsKey(nodeEntity.getUuid())) {
                    logger.debug("populatingClusterNode with serial number - " + nodeEntity.getSerialNumber());
                    nodeEntity.setSerialNumber(indexedManifest.get(nodeEntity.getUuid()).getSerialNumber());
                    nodeEntity.setState(indexedManifest.get(nodeEntity.getUuid()).getState().name());
                    // A null disaggregated value leaves the stored flag untouched rather than
                    // clearing it.
                    if (null != indexedManifest.get(nodeEntity.getUuid()).getDisaggregated()) {
                        nodeEntity.setDisaggregated((indexedManifest.get(nodeEntity.getUuid()).getDisaggregated()));
                    }

                    try {
                        params.put("location.nodeUuid", nodeEntity.getUuid());
                        // The count is the number of Lun documents returned for the node, stored
                        // as a double; for example, three matching LUNs give 3.0.
                        Integer lunCount = mongoTemplate.find(queryUtil.generateQueryUtility(new Query(), params), Lun.class).size();
                        nodeEntity.setCurrentLunCount(lunCount.doubleValue());
                    } catch (DBResourceEntryMissingException ex) {

                        logger.error("populatingClusterNode: ServiceLayer : No data found in the db : " + ex.getMessage()
                                + "  Service Layer:End");
                        // The DB exceptions thrown in this block are caught by the outer handler
                        // and reach the caller as a DiscoveryException carrying their message.
                        throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                                "lun".toUpperCase()), "lun");
                    } catch (Exception ex) {
                        logger.error("populatingClusterNode: ServiceLayer : unable to connect to the db : " + ex.getStackTrace()
                                + "  Service Layer:End");
                        throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "lun");
                    }
                }
            }

            try {
                // A single save persists all node changes after the loop. If the loop fails
                // part-way, none of the in-memory updates are saved.
                ontapClusterRepository.save(clusterAlreadyPresent);
            } catch (Exception ex) {
                logger.error("populatingClusterNode: ServiceLayer : cluster node details could not be populated : " + ex.getStackTrace()
                        + "  Service Layer:End");
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "lun");
            }
        } catch (Exception ex) {
            logger.error("populatingClusterNode: Exception occured", ex);
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
    }

    /**
     * This method is used to get the cluster already present in DB
     *
     */
    private Cluster getAlreadyPresentCluster(StorageBackendMapModel storageBackendMapModel) {
        // The lookup matches the stored ip field against the REST host name.
        Map<String, Object> params = new HashMap<>();
        params.put("ip", storageBackendMapModel.getRestConnectionDetails().getHostName());
        List<Cluster> listCluster = null;
        try {
            // Query failures are translated into the service's own DB exceptions with a message
            // from MessagesLoadConfig.
            listCluster = mongoTemplate.find(queryUtil.generateQueryUtility(new Query(), params), Cluster.class);
        } catch (DBResourceEntryMissingException ex) {
            logger.error("populatingClusterNode: getAlreadyPresentCluster: No data found in the db : " + ex.getStackTrace()
                    + "  Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                    "cluster"), "cluster");
        } catch (Exception ex) {
            logger.error("populatingClusterNode: getAlreadyPresentCluster : unable to connect to the db : " + ex.getStackTrace()
                    + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "cluster");
        }

        // Exactly one match is required: none or several throw DBResourceEntryMissingException, so
        // this method never returns null. For example, two stored clusters with the same ip fail
        // with the multiple-clusters message.
        if (CollectionUtils.isEmpty(listCluster)) {
            logger.error(messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"));
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                    "cluster"), "cluster");
        } else if (listCluster.size() > 1) {
            logger.error(messagesLoadConfig.getMessage("multiple.clusters.found.for.ip",
                    storageBackendMapModel.getRestConnectionDetails().getHostName()));
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("multiple.clusters.found.for.ip",
                    storageBackendMapModel.getRestConnectionDetails().getHostName()), "cluster");
        }

        return listCluster.get(0);

    }

}
