/*
 * Synchronises the stored SVM peer relationships of one SVM with the peers returned by the storage
 * proxy service. The public method loads the SVM's stored peers as a map of deletion candidates
 * and fetches peers through the Feign client, addressed by host:port and credential id. It hands
 * each fetched peer to saveSVMPeersToDB, which maps it to the database model and fills in a
 * missing peer cluster name or peer SVM UUID from stored clusters and SVMs. The helper then
 * upserts the peer and strikes the replaced document's id from the shared map. Whatever remains in
 * the map afterwards is deleted.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.mapper.SVMPeerMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.proxy.feign.client.SVMPeersFeignClient;
import com.soltevo.storage.proxy.model.SVMPeerResponse;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.StorageBackendMapModel;

import java.net.URISyntaxException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.FindAndReplaceOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

@Component
public class SVMPeersDiscovery {
	private static final Logger logger = LogManager.getLogger(SVMPeersDiscovery.class);

	private SVMPeersFeignClient svmPeersFeignClient;
	MessagesLoadConfig messagesLoadConfig;
	private SVMPeerMapper svmPeerMapper;
	private SVMPeerRepository svmPeerRepository;
	private MongoTemplate mongoTemplate;
	private ClusterRepository clusterRepository;    
	private SVMRepository svmRepository;
	/**
	 * Base URL of the proxy service, used here only in log output.
	 */
	@Value("${storage.proxy.base.uri}")
	private String proxyBaseURL;

	@Autowired
	public SVMPeersDiscovery(SVMPeersFeignClient svmPeersFeignClient, SVMPeerMapper svmPeerMapper,
			SVMPeerRepository svmPeerRepository, MongoTemplate mongoTemplate, ClusterRepository clusterRepository, SVMRepository svmRepository) {
		this.svmPeersFeignClient = svmPeersFeignClient;
		this.svmPeerMapper = svmPeerMapper;
		this.svmPeerRepository = svmPeerRepository;
		this.mongoTemplate= mongoTemplate;
		this.clusterRepository = clusterRepository;
		this.svmRepository = svmRepository;
	}

	public void populateSvmPeerDetail(StorageBackendDiscoveryRequest storageDiscoveryRequest, StorageBackendMapModel storageBackendMapModel) throws URISyntaxException, Exception {

		logger.info("populateSvmPeerDetail: Started for SVM: " + storageDiscoveryRequest.getUuid());
		Map<String, SVMPeer> svmPeerMapFromDb = null;
		try {
			// This map is shared with saveSVMPeersToDB, which removes entries as peers are
			// upserted; its keys are compared there with the ids of replaced documents.
			svmPeerMapFromDb = svmPeerRepository
					.findAllSVMPeersMapBySvm(storageDiscoveryRequest.getUuid());
			logger.info("Storage Service: populateSvmPeerDetail from storage proxy svc. Base URL: " + proxyBaseURL
					+ " hostname: " + storageBackendMapModel.getRestConnectionDetails().getHostName());
			logger.debug(
					"Storage Service: populateSvmPeerDetail storageBackendMapModel.getRestConnectionDetails object: "
							+ storageBackendMapModel.getRestConnectionDetails().toString());
			SVMPeerResponse svmPeerProxyResponse = svmPeersFeignClient
					.getSVMPeers(getStorageHostNameAndPort(storageBackendMapModel),
							storageBackendMapModel.getRestConnectionDetails().getCredentialId());

			// A null or empty response is only logged; the loop below then does nothing and every
			// stored peer in the map is deleted.
			if (svmPeerProxyResponse == null || svmPeerProxyResponse.getRecords() == null
					|| svmPeerProxyResponse.getRecords().size() == 0) {
				logger.info(
						"Storage Service: populateSvmPeerDetail: Response from proxy service is either null or has no records: ");
			}
			logger.debug("Storage Service: populateSvmPeerDetail: REST response " + svmPeerProxyResponse);
			if (svmPeerProxyResponse != null && svmPeerProxyResponse.getRecords() != null) {
				for (com.soltevo.storage.proxy.model.SVMPeer proxyPeer : svmPeerProxyResponse.getRecords()) {
					saveSVMPeersToDB(svmPeerMapFromDb, proxyPeer);
				}
			}
			// Now delete records from DB which are pending in map
			logger.debug("Removing stale db entries: " + svmPeerMapFromDb.values());
			// Entries still in the map matched no fetched peer and are removed as stale.
			svmPeerRepository.deleteAll(svmPeerMapFromDb.values());

		} catch (Exception ex) {
			logger.error("SVMPeersDiscovery: Exception: populateSvmPeerDetail: REST response ", ex);
			// Any failure, including a failed proxy call, is rethrown as a DiscoveryException; a
			// failure inside the loop keeps the upserts already done and deletes nothing.
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
		logger.info("populateSvmPeerDetail: Completed for SVM: " + storageDiscoveryRequest.getUuid());
	}

	/**
	 * Builds the host:port string the Feign client takes, e.g. host "node-a" and port 443 give
	 * "node-a:443".
	 */
	private String getStorageHostNameAndPort(StorageBackendMapModel storageBackendMapModel) {
		return storageBackendMapModel.getRestConnectionDetails().getHostName() + ":"
				+ storageBackendMapModel.getRestConnectionDetails().getPort();
	}

	private void saveSVMPeersToDB(Map<String, SVMPeer> svmPeerMapFromDb, com.soltevo.storage.proxy.model.SVMPeer proxyPeer) {
		logger.info( "saveSVMPeersToDB: started");
		Query query = new Query();
		// A peer is identified by its own UUID together with its local SVM UUID; these two
		// criteria decide whether the upsert replaces an existing document or inserts a new one.
		query.addCriteria(Criteria.where("uuid").is(proxyPeer.getUuid().toString()));
		query.addCriteria(Criteria.where("svm.uuid").is(proxyPeer.getSvm().getUuid().toString()));

		//Convert SVMPeer proxy model to svm peer DB model
		SVMPeer svmPeerObj = new SVMPeer();
		svmPeerObj = svmPeerMapper.mapProxyPeerToDbPeer(proxyPeer, svmPeerObj);
		// When the mapper knows the peer cluster's UUID but not its name, the stored cluster with
		// that UUID supplies both; a failed or empty lookup keeps the mapped value.
		if(svmPeerObj.getPeer().getCluster().getUuid() != null && svmPeerObj.getPeer().getCluster().getName() == null) {
			Cluster peeredCluster = null;
			try {
				peeredCluster = clusterRepository.findByuuid(svmPeerObj.getPeer().getCluster().getUuid());
			} catch(Exception e) {
				logger.warn("saveSVMPeersToDB: Exception: Not able to find the peered Cluster in database: ", e.getMessage());
			}
			if(peeredCluster != null) {
			    logger.debug("saveSVMPeersToDB: peeredCluster: " + peeredCluster);
				ClusterConcise cluster = new ClusterConcise();
				cluster.setName(peeredCluster.getName());
				cluster.setUuid(peeredCluster.getUuid());
				svmPeerObj.getPeer().setCluster(cluster);
			}
		}

		// Runs after the cluster step because it looks up the peer SVM by peer cluster UUID and
		// SVM name, so a cluster filled in above feeds this lookup.
		if(svmPeerObj.getPeer().getSvm().getName() != null && svmPeerObj.getPeer().getSvm().getUuid() == null) {
			Svm peeredSvm = null;
			try {
				peeredSvm = svmRepository.findByclusterUuidAndName(svmPeerObj.getPeer().getCluster().getUuid(), svmPeerObj.getPeer().getSvm().getName());
			} catch(Exception e) {
				logger.warn("saveSVMPeersToDB: Exception: Not able to find the peered Cluster in database: ", e.getMessage());
			}
			if(peeredSvm != null) {
				logger.info("saveSVMPeersToDB: peeredSvm: " + peeredSvm);
				SvmConcise svm = new SvmConcise(); 
				svm.setName(peeredSvm.getName());
				svm.setUuid(peeredSvm.getUuid());
				svmPeerObj.getPeer().setSvm(svm);
			}
		}
		logger.info( "saveSVMPeersToDB: svMPeerObj after mapper run: " + svmPeerObj + "Saving in db");
		//put svmpeers list in db
		if (svmPeerObj != null) {
			// With upsert, findAndReplace replaces the matching document or inserts a new one and
			// returns the document as it was before, or null on insert; an inserted peer was never
			// in the map, so only a replaced one needs removing.
			FindAndReplaceOptions options = new FindAndReplaceOptions().upsert();
			SVMPeer svmPeer = mongoTemplate.findAndReplace(query, svmPeerObj, options);
			if(null != svmPeer) {
				svmPeerMapFromDb.remove(svmPeer.getId());
				logger.info("Removing {}: from to be deleted SVM Peer Map", svmPeer.getId());
			}
		}
		logger.info( "saveSVMPeersToDB: completed");
	}
}
