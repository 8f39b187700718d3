/*
 * Discovers NFS export policies for one backend and reconciles them with the stored copies. A
 * single REST call lists the policies, optionally filtered by svm.uuid in cluster scope, and each
 * returned policy is merged into its stored document, or a new one, through the mapper and saved.
 * Stored policies for the request UUID that the response did not mention are deleted afterwards.
 * The cluster UUID written into every policy comes from the parent storage id, or from the storage
 * id itself in cluster scope.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.feign.client.ExportPolicyFeignClient;
import com.soltevo.storage.mapper.ExportPolicyMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ExportPolicy;
import com.soltevo.storage.ontap.model.ExportPolicyResponse;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.ExportPolicyRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ExportPolicyStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(ExportPolicyStorageBackendDiscovery.class);

	private ExportPolicyFeignClient exportPolicyFeignClient;
	private ExportPolicyMapper exportPolicyMapper;
	private StorageURIAppenderUtil storageUriAppenderUtil;
	private ExportPolicyRepository ontapExportPolicyRepository;
	private ClusterRepository ontapClusterRepository;

	@Autowired
	public ExportPolicyStorageBackendDiscovery(ExportPolicyFeignClient exportPolicyFeignClient,
			ExportPolicyMapper exportPolicyMapper, StorageURIAppenderUtil storageUriAppenderUtil,
			ExportPolicyRepository ontapExportPolicyRepository, ClusterRepository ontapClusterRepository) {
		this.exportPolicyFeignClient = exportPolicyFeignClient;
		this.exportPolicyMapper = exportPolicyMapper;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.ontapExportPolicyRepository = ontapExportPolicyRepository;
		this.ontapClusterRepository = ontapClusterRepository;
	}

	/**
	 * Loads the stored policies before the REST call, so the map is the pre-discovery state; each
	 * saved policy is removed from it, and the remainder is deleted at the end.
	 */
	public void populatingExportPolicyObject(StorageBackendMapModel storageBackend, StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException, Exception {
		// The parent storage id is the default cluster UUID; cluster scope replaces it with the
		// backend's own storage id.
		String clusterUuid = storageBackend.getParentStorageId();

		Map<String, Object> paramsLifs = new HashMap<String, Object>();
		paramsLifs.put("fields", DiscoveryConstants.strLif);

		if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
			paramsLifs.put("svm.uuid", storageDiscoveryRequest.getUuid());
			clusterUuid = storageBackend.getStorageId();
		}

		logger.info("Storage System Service: populatingExportPolicyObject: start");

		String baseString = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nfs/export-policies");

		baseString = storageUriAppenderUtil.appendURI(baseString, paramsLifs);

		Map<String, ExportPolicy> exportPolicyMap = null;

		// The stored policies are keyed for lookup by policy id as a string, matching the
		// record.getId().toString() lookup in populatingExportPolicy.
		exportPolicyMap = ontapExportPolicyRepository.findAllMapBySvm(storageDiscoveryRequest.getUuid());

		logger.info("Storage System Service: populatingExportPolicyObject: REST path " + baseString);
		ExportPolicyResponse exportPolicyResponse = exportPolicyFeignClient.getAllExportPolicies(new URI(baseString),
				storageBackend.getRestConnectionDetails().getAuthHeader());

		logger.info("ExportPolicy response:" + exportPolicyResponse.getNumRecords());
		// The cluster name is copied into the concise reference only when the stored cluster has
		// one; otherwise only the UUID is set.
		Cluster cluster = ontapClusterRepository.findByuuid(clusterUuid);

		ClusterConcise clusterConcise = new ClusterConcise();
		clusterConcise.setUuid(clusterUuid);
		if (null != cluster.getName()) {
			clusterConcise.setName(cluster.getName());
		}
		// Every record is saved in turn, so an exception partway through leaves the earlier saves
		// in place and skips the stale deletion below.
		for (com.soltevo.storage.ontap.model.ExportPolicy record : exportPolicyResponse.getRecords()) {
			populatingExportPolicy(clusterConcise, exportPolicyMap, record);
		}

		// What object is remaining in the map means that object not present on ONTAP,
		// deleting from mongoDB
		ontapExportPolicyRepository.deleteAll(exportPolicyMap.values());
	}

	/**
	 * Reuses the stored document with the same id when one exists, so the mapper updates it in
	 * place; a new ExportPolicy is used otherwise. The document is saved and then its id is
	 * removed from the map, so it is not deleted later.
	 */
	private void populatingExportPolicy(ClusterConcise clusterConcise, Map<String, ExportPolicy> exportPolicyMap,
			com.soltevo.storage.ontap.model.ExportPolicy record) {

		ExportPolicy exportPolicyObj = exportPolicyMap.get(record.getId().toString());
		if (null == exportPolicyObj) {
			exportPolicyObj = new ExportPolicy();
		}
		exportPolicyObj = exportPolicyMapper.exportPolicymapper(clusterConcise, record, exportPolicyObj);
		ontapExportPolicyRepository.save(exportPolicyObj);

		// Removal uses the id held by the mapped object after saving, not the record id used for
		// the lookup, so these two keys must match for the stored policy to be kept.
		exportPolicyMap.remove(exportPolicyObj.getExportpolicyid());
	}
}
