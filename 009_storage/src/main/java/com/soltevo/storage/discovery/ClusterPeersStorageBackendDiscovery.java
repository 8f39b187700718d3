/*
 * Refreshes the stored peer relationships of one ONTAP cluster. populatingClusterPeers reads the
 * local cluster's uuid, name and version from /api/cluster and the peer list with status from
 * /api/cluster/peers, then loads the peers already stored for the cluster. When both answers are
 * usable, saveClusterPeersAndRemoveStaleEntries maps each peer record together with the local
 * cluster and upserts it by uuid and cluster uuid. It then deletes stored peers the response no
 * longer names. Any exception is rethrown as a DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.feign.client.ClusterPeerFeignClient;
import com.soltevo.storage.mapper.ClusterPeerMapper;
import com.soltevo.storage.mongo.model.ClusterPeer;
import com.soltevo.storage.ontap.model.Cluster;
import com.soltevo.storage.ontap.model.ClusterPeers;
import com.soltevo.storage.ontap.model.ClusterPeersResponse;
import com.soltevo.storage.repositories.ClusterPeersRepository;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.FindAndReplaceOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

@Component
public class ClusterPeersStorageBackendDiscovery {

    private static final Logger logger = LogManager.getLogger(ClusterPeersStorageBackendDiscovery.class);
    private StorageURIAppenderUtil storageUriAppenderUtil;
    ClusterFeignClient clusterFeignClient;
    ClusterPeerFeignClient clusterPeerFeignClient;
    private ClusterPeerMapper clusterPeerMapper;
    private ClusterPeersRepository clusterPeersRepository;
    private MongoTemplate mongoTemplate;

    @Autowired
    public ClusterPeersStorageBackendDiscovery(StorageURIAppenderUtil storageUriAppenderUtil, ClusterPeerMapper clusterPeerMapper,
            ClusterFeignClient clusterFeignClient, ClusterPeerFeignClient clusterPeerFeignClient,
            ClusterPeersRepository clusterPeersRepository, MongoTemplate mongoTemplate) {
        this.storageUriAppenderUtil = storageUriAppenderUtil;
        this.clusterPeerFeignClient = clusterPeerFeignClient;
        this.clusterPeerMapper = clusterPeerMapper;
        this.clusterFeignClient = clusterFeignClient;
        this.clusterPeersRepository = clusterPeersRepository;
        this.mongoTemplate = mongoTemplate;
    }

    public void populatingClusterPeers(StorageBackendMapModel storageBackendMapModel) throws URISyntaxException, Exception {
        logger.info("populatingClusterPeers: starts for cluster uuid: {}", storageBackendMapModel.getStorageId());
        logger.debug("populatingClusterPeers: storageBackendMap values: {}", storageBackendMapModel.toString());
        Map<String, ClusterPeer> clusterPeerMapFromDb = null;
        Map<String, Object> clusterParams = new HashMap<>();
        clusterParams.put("fields", new String[] { "uuid", "name", "version" });
        try {
            String baseStringClusterURI = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
                    storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/cluster");
            baseStringClusterURI = storageUriAppenderUtil.appendURI(baseStringClusterURI, clusterParams);

            logger.info("populatingClusterPeers: Cluster REST path " + baseStringClusterURI);

            final Cluster clusterResponse = clusterFeignClient.getClusterResponse(new URI(baseStringClusterURI),
                    storageBackendMapModel.getRestConnectionDetails().getAuthHeader(), Boolean.TRUE);

            logger.debug("Storage Service: populatingClusterPeers: Cluster REST response " + clusterResponse);

            String baseStringClusterPeerURI = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
                    storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/cluster/peers");
            // The same params map serves both requests. Its fields entry is overwritten here with
            // the peer field list, which adds status, before the second URI is built.
            clusterParams.put("fields", new String[] { "uuid", "name", "version", "status" });
            baseStringClusterPeerURI = storageUriAppenderUtil.appendURI(baseStringClusterPeerURI, clusterParams);

            logger.info("populatingClusterPeers: Cluster Peers REST path " + baseStringClusterPeerURI);

            final ClusterPeersResponse clusterPeersResponse = clusterPeerFeignClient.getClusterPeer(new URI(baseStringClusterPeerURI),
                    storageBackendMapModel.getRestConnectionDetails().getAuthHeader());

            logger.debug("Storage Service: populatingClusterPeers: Cluster Peers REST response " + clusterPeersResponse);

            // The stored peers are loaded before the response check below but are only used when
            // that check passes.
            clusterPeerMapFromDb = clusterPeersRepository.findAllClusterPeersMapByClusterID(storageBackendMapModel.getStorageId());

            // A null cluster response, a null peer response, or a null or empty record list leaves
            // every stored peer unchanged; nothing is deleted in this branch.
            if (clusterPeersResponse == null || clusterResponse == null || clusterPeersResponse.getRecords() == null
                    || clusterPeersResponse.getRecords().size() == 0) {
                logger.info("populatingClusterPeers: Get Cluster/Cluster Peers responded null/empty records from ONTAP for cluster uuid: {}", storageBackendMapModel.getStorageId());
            } else {
                saveClusterPeersAndRemoveStaleEntries(clusterPeerMapFromDb, clusterResponse, clusterPeersResponse);
            }
        } catch (Exception e) {
            logger.error("populatingClusterPeers: Exception occured", e);
            // The caller receives the original message under the "Storage Discovery" tag. The ends
            // log below runs only on success.
            throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
        }
        logger.info("populatingClusterPeers: ends for cluster uuid: {}", storageBackendMapModel.getStorageId());
    }

    /**
     * Works on the map in place: each upserted peer removes its key, and whatever remains is
     * deleted. For example, stored keys {P1, P2} with a response naming only P1 delete the P2
     * entry.
     */
    private void saveClusterPeersAndRemoveStaleEntries(Map<String, ClusterPeer> clusterPeerMapFromDb, final Cluster cluster, ClusterPeersResponse clusterPeersReponse) {
        logger.info("saveClusterPeersAndRemoveStaleEntries starts");
        logger.debug("saveClusterPeersAndRemoveStaleEntries: REST response {}", clusterPeersReponse.getRecords());
        ClusterPeer dbClusterPeer;
        for (ClusterPeers clusterPeer : clusterPeersReponse.getRecords()) {
            // The mapping pairs each peer with the local cluster, which supplies the cluster.uuid
            // used in the query below.
            ClusterPeer clusterPeerDTO = clusterPeerMapper.mapONTAPPeerToDBPeer(clusterPeer, cluster);
            dbClusterPeer = new ClusterPeer();
            try {
                logger.debug("saveClusterPeersAndRemoveStaleEntries: DB Save: {}", clusterPeerDTO);
                final Query query = new Query();
                // The uuid and cluster.uuid pair identifies one stored peer document. With upsert,
                // findAndReplace replaces that document when found and inserts it otherwise.
                query.addCriteria(Criteria.where("uuid").is(clusterPeerDTO.getUuid()));
                query.addCriteria(Criteria.where("cluster.uuid").is(clusterPeerDTO.getCluster().getUuid()));
                FindAndReplaceOptions options = new FindAndReplaceOptions().upsert();
                dbClusterPeer = mongoTemplate.findAndReplace(query, clusterPeerDTO, options);
                // The key removed is the peer's own uuid from getPeer(), not the record uuid used
                // in the query. A stored entry therefore counts as current only when its key
                // equals that peer uuid.
                clusterPeerMapFromDb.remove(clusterPeerDTO.getPeer().getUuid());
            } catch (DuplicateKeyException ex) {
                logger.error("saveClusterPeersAndRemoveStaleEntries: Cluster Peers record is already persisted in DB during create, UUID: {}", clusterPeerDTO.getUuid());
            }
        }
        logger.debug("saveClusterPeersAndRemoveStaleEntries: removing stale entries from DB: {}", clusterPeerMapFromDb);
        clusterPeersRepository.deleteAll(clusterPeerMapFromDb.values());

        logger.info("saveClusterPeersAndRemoveStaleEntries ends");
    }

}
