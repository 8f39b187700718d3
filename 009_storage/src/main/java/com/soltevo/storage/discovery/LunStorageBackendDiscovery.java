/*
 * Discovers the LUNs of one SVM on an ONTAP backend and brings the stored LUN records in line with
 * what the array reports. populatingLunObject pages through the LUN, lun-map and, on disaggregated
 * clusters, storage-unit REST collections, then makes a live consistency-group call. It splits the
 * LUNs into chunks that worker threads pass to lunDiscoveryTask, which maps, compares and saves
 * each record. After all workers finish, the caller publishes update tasks, then turns the stored
 * LUNs the run did not see into delete tasks and removes them. The other public methods refresh a
 * stored LUN's aggregate and node location and its QoS limits.
 */
package com.soltevo.storage.discovery;

import com.github.dozermapper.core.Mapper;
import com.google.common.collect.Lists;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.util.DiscoveryMapUtility;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.feign.client.LunFeignClient;
import com.soltevo.storage.feign.client.StorageUnitFeignClient;
import com.soltevo.storage.mapper.LunONTAPDBMapper;
import com.soltevo.storage.model.response.LunAndCGConcise;
import com.soltevo.storage.model.response.LunConcise;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.LunLocation;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.LunIgroup;
import com.soltevo.storage.ontap.model.LunLunMaps;
import com.soltevo.storage.ontap.model.LunMap;
import com.soltevo.storage.ontap.model.LunMapIgroup;
import com.soltevo.storage.ontap.model.LunMapResponse;
import com.soltevo.storage.ontap.model.LunResponse;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.StorageUnit;
import com.soltevo.storage.ontap.model.StorageUnitResponse;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.CGCommonUtils;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.DiscoveryStorageCompareString;
import com.soltevo.storage.util.ObjectComparisionUtility;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.discovery.model.LunTask;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * Spring bean with no per-call state: each discovery run builds its maps and task lists locally,
 * so one instance can serve several runs. The three field-injected collaborators are set only
 * after the constructor returns.
 */
@Component
public class LunStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(LunStorageBackendDiscovery.class);
	private LunFeignClient lunFeignClient;
	private LunONTAPDBMapper lunONTAPDBMapper;
	private StorageURIAppenderUtil storageUriAppenderUtil;
	private LunRepository ontapLunRepository;
	private StorageServiceTaskPublisher storageServicePublisher;
	private TaskManagerProperty taskManagerProperty;
	private FlexVolRepository ontapFlexVolRepository;
	private AggregateRepository ontapAggregateRepository;
	private QOSPolicyUtil qosPolicyUtil;
	private Mapper mapper;
	private DiscoveryMapUtility discoveryMapUtil;
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	private CGCommonUtils cgCommonUtils;
	private StorageBackendVersionUtil storageBackendVersionUtil;
	/**
	 * Value of the LUN type that marks protocol endpoint LUNs, the only type for which property
	 * updates and delete tasks are published.
	 */
	private final String LUN_TYPE_PROTOCOL_ENDPOINT = "protocol_endpoint";
	@Autowired
	private AppManagementUtil appManagementUtil;
	@Autowired
	private StorageUnitFeignClient storageUnitFeignClient;

	/**
	 * Constructor injection for most collaborators; the constructor only stores them and makes no
	 * calls.
	 */
	@Autowired
	public LunStorageBackendDiscovery(LunFeignClient lunFeignClient, LunONTAPDBMapper lunONTAPDBMapper,
			QOSPolicyUtil qosPolicyUtil, StorageURIAppenderUtil storageUriAppenderUtil,
			LunRepository ontapLunRepository, StorageServiceTaskPublisher storageServicePublisher,
			TaskManagerProperty taskManagerProperty, FlexVolRepository ontapFlexVolRepository,
			AggregateRepository ontapAggregateRepository, Mapper mapper, DiscoveryMapUtility discoveryMapUtil,
			CGCommonUtils cgCommonUtils, StorageBackendVersionUtil storageBackendVersionUtil) {
		this.discoveryMapUtil = discoveryMapUtil;
		this.lunFeignClient = lunFeignClient;
		this.qosPolicyUtil = qosPolicyUtil;
		this.lunONTAPDBMapper = lunONTAPDBMapper;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.ontapLunRepository = ontapLunRepository;
		this.storageServicePublisher = storageServicePublisher;
		this.taskManagerProperty = taskManagerProperty;
		this.ontapFlexVolRepository = ontapFlexVolRepository;
		this.ontapAggregateRepository = ontapAggregateRepository;
		this.mapper = mapper;
		this.cgCommonUtils = cgCommonUtils;
		this.storageBackendVersionUtil = storageBackendVersionUtil;

	}

	/**
	 * Runs a full LUN discovery for the SVM named by the request's UUID. The order is fixed: REST
	 * fetches first, then location and QoS refresh of stored LUNs, then chunked mapping and
	 * saving, then publishing, and last the deletion of stored LUNs that were not seen.
	 */
	public void populatingLunObject(final StorageBackendMapModel storageBackend,
			final StorageBackendDiscoveryRequest storageDiscoveryRequest, final Cluster ontapCluster)
			throws URISyntaxException, InterruptedException {

		// Any exception from the steps below, including the worker setup, is logged and rethrown
		// as a DiscoveryException tagged "Storage Discovery".
		try {
			LunResponse lunResponseLoop;
			Map<String, Object> paramsLun = new HashMap<String, Object>();
			String baseStringLun;
			paramsLun.put("fields", DiscoveryConstants.strLun);
			// The wildcard filter on location.logical_unit goes to ONTAP with the requested fields
			// on every page request, because next links are followed as returned.
			paramsLun.put("location.logical_unit", "*");

			String clusterUuid;
			// For cluster-scoped backends the query is narrowed to the requested SVM and the
			// backend's own storage ID is the cluster UUID. For other scopes the parent storage ID
			// is used and no SVM filter is added.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				paramsLun.put("svm.uuid", storageDiscoveryRequest.getUuid());
				clusterUuid = storageBackend.getStorageId();
			} else {
				clusterUuid = storageBackend.getParentStorageId();
			}

			baseStringLun = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns");

			baseStringLun = storageUriAppenderUtil.appendURI(baseStringLun, paramsLun);

			// return_records=false makes ONTAP send only the count; this result is only logged and
			// plays no part in the paging below.
			String baseStringLunForNumRecords = baseStringLun + "&return_records=false";
			logger.debug(
					"populatingLunObject: lun discovery: fetching lun counts in SVM {}: REST path {} ",
					storageDiscoveryRequest.getUuid(), baseStringLunForNumRecords);

			LunResponse lunResponseForNumRecords = lunFeignClient.getLunResponse(new URI(baseStringLunForNumRecords),
					storageBackend.getRestConnectionDetails().getAuthHeader());
			if (null != lunResponseForNumRecords) {
				logger.info("populatingLunObject: lun discovery: svm {}: lun count: {}",
						storageDiscoveryRequest.getUuid(), lunResponseForNumRecords.getNumRecords());
			}

			logger.debug(
					"populatingLunObject: lun discovery: fetching luns in SVM {}: REST path {} ",
					storageDiscoveryRequest.getUuid(), baseStringLun);

			// The accumulator starts with zero records and an empty list, so a failed first page
			// still leaves a usable, empty result.
			LunResponse lunResponse = new LunResponse();
			lunResponse.setNumRecords(0);
			lunResponse.setRecords(new ArrayList<com.soltevo.storage.ontap.model.Lun>());

			Integer count = 1;
			String urlLoop = baseStringLun;
			// Paging loop: fetches a page, merges it, and follows the next link until a page is
			// null or carries no next href.
			do {
				logger.debug(
						"populatingLunObject: lun discovery: fetching luns in SVM {}: REST path inside loop {}: iteration {} ",
						storageDiscoveryRequest.getUuid(), baseStringLun, count);

				lunResponseLoop = lunFeignClient.getLunResponse(new URI(urlLoop),
						storageBackend.getRestConnectionDetails().getAuthHeader());
				if (null != lunResponseLoop) {
					logger.debug(
							"populatingLunObject: lun discovery: fetching luns in SVM {}: REST response inside loop {}: iteration {} ",
							storageDiscoveryRequest.getUuid(), lunResponseLoop.toString(), count);

					logger.info(
							"populatingLunObject: lun discovery: fetching luns in SVM {}: REST response lun count inside loop {}, record count inside loop {}: iteration {} ",
							storageDiscoveryRequest.getUuid(), lunResponseLoop.getNumRecords(),
							lunResponseLoop.getRecords().size(), count);

					// The total adds up each page's own count, so pages of 100 and 40 records give
					// 140.
					lunResponse.setNumRecords(lunResponse.getNumRecords() + lunResponseLoop.getNumRecords());
					lunResponse.getRecords().addAll(lunResponseLoop.getRecords());
					// Links are overwritten each pass, so after the loop the merged response holds
					// only the last page's links.
					lunResponse.setLinks(lunResponseLoop.getLinks());

					if (null != lunResponseLoop.getLinks() && null != lunResponseLoop.getLinks().getNext()) {
						logger.debug(
								"populatingLunObject: lun discovery: fetching luns in SVM {}: REST response next link inside loop {}: iteration {} ",
								storageDiscoveryRequest.getUuid(), lunResponseLoop.getLinks().getNext().getHref(),
								count);
						// The next href is joined to the backend host and port to form the URL of
						// the following request.
						urlLoop = storageUriAppenderUtil.createURI(
								storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								lunResponseLoop.getLinks().getNext().getHref());

					}

				}

				count++;
			} while (null != lunResponseLoop && null != lunResponseLoop.getLinks()
					&& null != lunResponseLoop.getLinks().getNext()
					&& null != lunResponseLoop.getLinks().getNext().getHref());
			logger.debug("populatingLunObject: lun discovery: fetched luns in SVM {}: merged REST response {}",
					storageDiscoveryRequest.getUuid(), lunResponse.toString());
			logger.info(
					"populatingLunObject: lun discovery: fetched luns in SVM {}: total lun count {}: total record count {}: total iterations: {}",
					storageDiscoveryRequest.getUuid(), lunResponse.getNumRecords(), lunResponse.getRecords().size(),
					count - 1);
			// Stored LUNs of this SVM. Workers remove each LUN they process, so after the workers
			// finish only LUNs that ONTAP did not return are left. It is a concurrent map because
			// several worker threads remove from it at once.
			ConcurrentMap<String, Lun> lunMap = ontapLunRepository.findAllMapBySvm(storageDiscoveryRequest.getUuid());

			Map<String, Object> paramsLunMap = new HashMap<String, Object>();
			String baseStringLunMapURI;
			paramsLunMap.put("fields", DiscoveryConstants.strLunMap);
			// Lun-maps get the same SVM filter as the LUN query, and only for cluster-scoped
			// backends.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				paramsLunMap.put("svm.uuid", storageDiscoveryRequest.getUuid());
			}
			baseStringLunMapURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/san/lun-maps");

			baseStringLunMapURI = storageUriAppenderUtil.appendURI(baseStringLunMapURI, paramsLunMap);

			String baseStringLunMapURIForNumRecords = baseStringLunMapURI + "&return_records=false";
			logger.debug(
					"populatingLunObject: lun discovery: fetching lun-maps count in SVM {}: REST path {} ",
					storageDiscoveryRequest.getUuid(), baseStringLunMapURIForNumRecords);

			LunMapResponse lunMapResponseForNumRecords = lunFeignClient.getLunMaps(new URI(baseStringLunMapURIForNumRecords),
					storageBackend.getRestConnectionDetails().getAuthHeader());
			if (null != lunMapResponseForNumRecords) {
				logger.info("populatingLunObject: lun discovery: svm {}: lun-maps count: {}",
						storageDiscoveryRequest.getUuid(), lunMapResponseForNumRecords.getNumRecords());
			}

			logger.debug(
					"populatingLunObject: lun discovery: fetching lun-maps in SVM {}: REST path {} ",
					storageDiscoveryRequest.getUuid(), baseStringLunMapURI);
			LunMapResponse ontapLunMapResponse = new LunMapResponse();
			ontapLunMapResponse.setNumRecords(0);
			ontapLunMapResponse.setRecords(new ArrayList<com.soltevo.storage.ontap.model.LunMap>());

			Integer lunMapIteratorCount = 1;
			String urlLunMapLoop = baseStringLunMapURI;
			LunMapResponse lunMapResponseLoop;

			// Same paging pattern as the LUN loop, merged into ontapLunMapResponse.
			do {
				logger.debug(
						"populatingLunObject: lun discovery: fetching lun-maps in SVM {}: REST path inside loop {}: iteration {} ",
						storageDiscoveryRequest.getUuid(), baseStringLunMapURI, lunMapIteratorCount);
				lunMapResponseLoop = lunFeignClient.getLunMaps(new URI(urlLunMapLoop),
						storageBackend.getRestConnectionDetails().getAuthHeader());
				if (null != lunMapResponseLoop) {
					logger.debug(
							"populatingLunObject: lun discovery: fetching lun-maps in SVM {}: REST response inside loop {}: iteration {} ",
							storageDiscoveryRequest.getUuid(), lunMapResponseLoop.toString(), lunMapIteratorCount);

					logger.info(
							"populatingLunObject: lun discovery: fetching lun-maps in SVM {}: REST response lun-map count inside loop {}, record count inside loop {}: iteration {} ",
									storageDiscoveryRequest.getUuid(), lunMapResponseLoop.getNumRecords(),
									lunMapResponseLoop.getRecords().size(), lunMapIteratorCount);

					ontapLunMapResponse.setNumRecords(
							ontapLunMapResponse.getNumRecords() + lunMapResponseLoop.getNumRecords());
					ontapLunMapResponse.getRecords().addAll(lunMapResponseLoop.getRecords());
					ontapLunMapResponse.setLinks(lunMapResponseLoop.getLinks());

					if (null != lunMapResponseLoop.getLinks() && null != lunMapResponseLoop.getLinks().getNext()) {
						logger.debug(
								"populatingLunObject: lun discovery: fetching lun-maps in SVM {}: REST response next link inside loop {}: iteration {} ",
								storageDiscoveryRequest.getUuid(), lunMapResponseLoop.getLinks().getNext().getHref(),
								lunMapIteratorCount);
						urlLunMapLoop = storageUriAppenderUtil.createURI(
								storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								lunMapResponseLoop.getLinks().getNext().getHref());

					}
				}

				lunMapIteratorCount++;
			} while (null != lunMapResponseLoop && null != lunMapResponseLoop.getLinks()
					&& null != lunMapResponseLoop.getLinks().getNext()
					&& null != lunMapResponseLoop.getLinks().getNext().getHref());
			logger.debug(
					"populatingLunObject: lun discovery: fetched lun-maps in SVM {}: merged REST response {}",
					storageDiscoveryRequest.getUuid(), ontapLunMapResponse.toString());
			logger.info(
					"populatingLunObject: lun discovery: fetched lun-maps in SVM {}: total lun-maps count {}: total record count {}: total iterations: {}",
					storageDiscoveryRequest.getUuid(), ontapLunMapResponse.getNumRecords(),
					ontapLunMapResponse.getRecords().size(), lunMapIteratorCount - 1);

			// Groups igroups by LUN UUID: two lun-maps of one LUN to igroups g1 and g2 give one
			// entry mapping that LUN to a list holding g1 and g2. Workers only read this map.
			HashMap<String, List<LunMapIgroup>> ontapLunUuidIgroupsMap = new HashMap<>();

			if (null != ontapLunMapResponse && CollectionUtils.isNotEmpty(ontapLunMapResponse.getRecords())) {
				for (LunMap ontapLunMap : ontapLunMapResponse.getRecords()) {
					logger.debug("lun uuid :" + ontapLunMap.getLun().getUuid() + " igroup :" + ontapLunMap.getIgroup());
					ontapLunUuidIgroupsMap.computeIfAbsent(ontapLunMap.getLun().getUuid(), (i) -> new ArrayList<>())
							.add(ontapLunMap.getIgroup());
				}
			}
			// Storage units start as an empty response, so on clusters that are not disaggregated
			// the map built from it is empty and every lookup yields null.
			StorageUnitResponse storageUnitResponse = new StorageUnitResponse();

			storageUnitResponse.setNumRecords(0);
			storageUnitResponse.setRecords(new ArrayList<com.soltevo.storage.ontap.model.StorageUnit>());
			// Storage units are fetched only for disaggregated clusters; this query has no SVM
			// filter.
			if (ontapCluster.getDisaggregated()) {
				Map<String, Object> paramsStorageUnit = new HashMap<String, Object>();

				paramsStorageUnit.put("fields", DiscoveryConstants.strStorageUnit);
				String baseStringStorageUnits = storageUriAppenderUtil.createURI(
						storageBackend.getRestConnectionDetails().getHostName(),
						storageBackend.getRestConnectionDetails().getPort(), "/api/storage/storage-units");
				baseStringStorageUnits = storageUriAppenderUtil.appendURI(baseStringStorageUnits, paramsStorageUnit);
				String baseStringStorageUnitsForNumRecords = baseStringStorageUnits
						+ "&return_records=false";
				logger.debug(
						"populatingLunObject: Storage Unit discovery: fetching Storage Units counts in SVM {}: REST path {} ",
						storageDiscoveryRequest.getUuid(), baseStringStorageUnitsForNumRecords);

				StorageUnitResponse storageUnitsResponseForNumRecords = storageUnitFeignClient
						.getStorageUnit(new URI(baseStringStorageUnitsForNumRecords),
								storageBackend.getRestConnectionDetails().getAuthHeader());
				if (null != storageUnitsResponseForNumRecords) {
					logger.info("populatingLunObject: Storage Units discovery: svm {}: lun count: {}",
							storageDiscoveryRequest.getUuid(), storageUnitsResponseForNumRecords.getNumRecords());
				}

				logger.debug(
						"populatingLunObject: Storage Units discovery: fetching Storage Units in SVM {}: REST path {} ",
						storageDiscoveryRequest.getUuid(), baseStringStorageUnits);
				Integer iteratorCount = 1;
				String storageUnitUrlLoop = baseStringStorageUnits;
				StorageUnitResponse storageUnitResponseLoop;

				// Same paging pattern once more; here the next link is read from the merged
				// response, which was just given this page's links.
				do {
					logger.debug(
							"populatingLunObject: Storage Units discovery: fetching Storage Units in SVM {}: REST path inside loop {}: iteration {} ",
							storageDiscoveryRequest.getUuid(), baseStringStorageUnits, iteratorCount);
					storageUnitResponseLoop = storageUnitFeignClient.getStorageUnit(new URI(storageUnitUrlLoop),
							storageBackend.getRestConnectionDetails().getAuthHeader());
					if (null != storageUnitResponseLoop) {
						logger.debug(
								"populatingLunObject: Storage Units discovery: fetching Storage Units in SVM {}: REST response inside loop {}: iteration {} ",
								storageDiscoveryRequest.getUuid(), storageUnitResponseLoop.toString(), iteratorCount);

						logger.info(
								"populatingLunObject: Storage Units discovery: fetching Storage Units in SVM {}: REST response Storage Units  count inside loop {}, record count inside loop {}: iteration {} ",
								storageDiscoveryRequest.getUuid(), storageUnitResponseLoop.getNumRecords(),
								storageUnitResponseLoop.getRecords().size(), iteratorCount);

						storageUnitResponse.setNumRecords(storageUnitResponse.getNumRecords()
								+ storageUnitResponseLoop.getNumRecords());
						storageUnitResponse.getRecords().addAll(storageUnitResponseLoop.getRecords());
						// The merged response carries the latest page's links.
						storageUnitResponse.setLinks(storageUnitResponseLoop.getLinks());

						if (null != storageUnitResponse.getLinks() && null != storageUnitResponse.getLinks().getNext()) {
							logger.debug(
									"populatingLunObject: Storage Units discovery: fetching Storage Units in SVM {}: REST response next link inside loop {}: iteration {} ",
									storageDiscoveryRequest.getUuid(),
									storageUnitResponse.getLinks().getNext().getHref(), iteratorCount);
							storageUnitUrlLoop = storageUriAppenderUtil.createURI(
									storageBackend.getRestConnectionDetails().getHostName(),
									storageBackend.getRestConnectionDetails().getPort(),
									storageUnitResponse.getLinks().getNext().getHref());

						}

					}

					iteratorCount++;
				} while (null != storageUnitResponseLoop && null != storageUnitResponseLoop.getLinks()
						&& null != storageUnitResponseLoop.getLinks().getNext()
						&& null != storageUnitResponseLoop.getLinks().getNext().getHref());
				logger.debug(
						"populatingLunObject: Storage Units discovery: fetched Storage Units in SVM {}: merged REST response {}",
						storageDiscoveryRequest.getUuid(), storageUnitResponse.toString());

				logger.info(
						"populatingLunObject: Storage Units discovery: fetched Storage Units in SVM {}: total Storage Units count {}: total record count {}: total iterations: {}",
						storageDiscoveryRequest.getUuid(), storageUnitResponse.getNumRecords(),
						storageUnitResponse.getRecords().size(), iteratorCount - 1);
			}
			// Keys of this map are storage-unit UUIDs, and lunDiscoveryTask looks them up by LUN
			// UUID.
			Map<String, StorageUnit> lunUuidToStorageUnitCloneMap = buildLunUuidToStorageUnitMap(storageUnitResponse);

			// Live consistency group call: fetches the CGs from ONTAP to map each LUN to its parent CG
			Map<String, Object> cgLiveCallParams = new HashMap<>();
			// The field list asked for depends on whether the cluster version passes
			// isOntapxVersionSupported; the other list is the one named without tags.
			if (storageBackendVersionUtil.isOntapxVersionSupported(ontapCluster.getVersion().getVersionString())) {
				cgLiveCallParams.put("fields",
						DiscoveryConstants.strConsistencyGroup_LunAndParentCGFields);
			} else {
				cgLiveCallParams.put("fields",
						DiscoveryConstants.strConsistencyGroup_LunAndParentCGFieldsWithoutTags);
			}
			ConsistencyGroupResponse cgResponse = cgCommonUtils.fetchAllConsistencyGroupsFromONTAP(
					storageDiscoveryRequest.getUuid(), cgLiveCallParams);
			logger.debug("populatingLunObject: fetchAllConsistencyGroupsFromONTAP Response: {}", cgResponse);
			Map<String, ConsistencyGroupConcise> lunUuidToParentCgMap;
			// With no CG records the map stays null, and lunDiscoveryTask then sets no parent CG
			// for any LUN.
			if (cgResponse != null && CollectionUtils.isNotEmpty(cgResponse.getRecords())) {
				lunUuidToParentCgMap = cgCommonUtils.buildLunuuidToParentCgMapFromOntapCgResponse(cgResponse);
			} else {
				lunUuidToParentCgMap = null;
			}

			List<QosPolicy> qosList;
			// QoS policies are loaded, and stored LUN locations and QoS limits refreshed, only for
			// cluster-scoped backends or ones with a parent ID. Otherwise qosList stays null for
			// the mapper.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER
					|| null != storageBackend.getParentId()) {

				qosList = qosPolicyUtil.getAllQosPoliciesForClusterSB(ontapCluster.getUuid());
				populatingNodeAndAggrUuidForLun(ontapCluster);
				populateQosPolicyDetailsInLun(qosList);
			} else {
				qosList = null;
			}

			// Copy-on-write lists, because every worker thread adds tasks to them at the same
			// time.
			CopyOnWriteArrayList<LunTask> updateLunTasks = new CopyOnWriteArrayList<>();
			CopyOnWriteArrayList<StorageDeleteRecordTask> deleteLunTasks = new CopyOnWriteArrayList<>();
			CopyOnWriteArrayList<LunAndCGConcise> updateLunParentCGTasks = new CopyOnWriteArrayList<>();
			// With no LUN records from ONTAP no worker runs and no update is published, but the
			// deletion step below still runs.
			if (CollectionUtils.isNotEmpty(lunResponse.getRecords())) {
				// Lists.partition cuts the records into consecutive sublists of at most splitCount
				// each. If splitCount were 100, 250 LUNs would give chunks of 100, 100 and 50.
				List<List<com.soltevo.storage.ontap.model.Lun>> chunks = Lists.partition(lunResponse.getRecords(),
						Constants.splitCount);

				// One thread per chunk, so all chunks run at once.
				ExecutorService executor = Executors.newFixedThreadPool(chunks.size());
				logger.info("Chunk Size: {}", chunks.size());
				try {
					// ThreadContext is thread-local, so the caller's job, task and correlation IDs
					// are captured here and set again inside each worker to keep them in its log
					// lines.
					final String callerJobId = ThreadContext.get("jobId");
					final String callerTaskId = ThreadContext.get("taskId");
					final String callerCorrelationId = ThreadContext.get("correlationId");
					for (List<com.soltevo.storage.ontap.model.Lun> chunk : chunks) {
						final List<com.soltevo.storage.ontap.model.Lun> finalChunk = chunk;
						Runnable runnable = new Runnable() {
							public void run() {
								try {
									logger.info("Thread Details - {}", Thread.currentThread().toString());

									ThreadContext.put("jobId", callerJobId);
									ThreadContext.put("taskId", callerTaskId);
									ThreadContext.put("correlationId", callerCorrelationId);
									// A failure inside a chunk is logged and swallowed, and the
									// other chunks go on. LUNs of that chunk are removed from
									// lunMap so they are not deleted below as stale.
									lunDiscoveryTask(clusterUuid, finalChunk, lunMap, ontapLunUuidIgroupsMap,
											lunUuidToParentCgMap, qosList, storageDiscoveryRequest, updateLunTasks,
											updateLunParentCGTasks, lunUuidToStorageUnitCloneMap);
								} catch (Exception e) {
									logger.error("URISyntaxException Exception occoured when trying to discover Lun Task",e);
									for (com.soltevo.storage.ontap.model.Lun chunkLun : finalChunk) {
										lunMap.remove(chunkLun.getUuid());
									}
								}
							}
						};
						executor.execute(runnable);
					}

				} catch (Exception e) {
					// The rethrown exception reaches the outer catch, which wraps it in a
					// DiscoveryException after the finally block has run.
					logger.error(e);
					throw e;
				} finally {
					// shutdown lets queued chunks finish, and the loop waits until all of them
					// have ended. Only then are the task lists and lunMap complete enough to
					// publish and delete.
					executor.shutdown();
					while (!executor.isTerminated()) {
					}
					logger.info("Executor has been terminated, publishing the task");
					// Publish update tasks
					if (CollectionUtils.isNotEmpty(updateLunTasks) && appManagementUtil.isVPServicesEnabled()) {
						try {
							logger.info("Publishing LunStorageBackendDiscovery: populatingLunObject: updateLunTasks: {}",
									updateLunTasks);
							storageServicePublisher.publish(storageDiscoveryRequest.getJobId(),
									UUID.randomUUID().toString(), "LUN_DISCOVERY_UPDATE_COMPLETE", false,
									taskManagerProperty.getLun_update_routing_key(), null, null, false,
									updateLunTasks);
						} catch (Exception e) {
							logger.error("Exception has occoured while publishing updateLunTask in LunStorageBackendDiscovery : ",
									e);
						}
					}
					// Publish the parent consistency group changes of vvol LUNs
					if (CollectionUtils.isNotEmpty(updateLunParentCGTasks) && appManagementUtil.isVPServicesEnabled()) {
						try {
							logger.info("Publishing LunStorageBackendDiscovery: populatingLunObject: updateLunParentCGTasks: {}",
									updateLunParentCGTasks);
							storageServicePublisher.publish(storageDiscoveryRequest.getJobId(),
									UUID.randomUUID().toString(), "LUN_PARENT_CG_DISCOVERY_UPDATE_COMPLETE", false,
									taskManagerProperty.getNotificationJobUpdateVvolsCgFromLunParentcgRoutingKey(), null, null, false,
									updateLunParentCGTasks);
						} catch (Exception e) {
							logger.error("Exception has occoured while publishing updateLunParentCGTasks in LunStorageBackendDiscovery : ",
									e);
						}
					}
				}
			}

			// What remains in lunMap here is the set of stored LUNs to remove.
			if (lunResponse.getRecords() != null && lunResponse.getRecords().size() >= 0) {
				logger.info("populatingLunObject: lun discovery: Lun count marked for deletion: " + lunMap.size());
				for (com.soltevo.storage.mongo.model.Lun lun : lunMap.values()) {

				// Delete tasks are built only for protocol endpoint LUNs; other remaining LUNs are
				// removed from the repository without a published task.
				if( lun.getLunType() != null && LUN_TYPE_PROTOCOL_ENDPOINT.equals(lun.getLunType())){
						try {
							StorageDeleteRecordTask deleteRecordTask = new StorageDeleteRecordTask();
							deleteRecordTask.setClusterUUID(clusterUuid);
							deleteRecordTask.setUuid(lun.getUuid());
							if (null != lun.getVolume()) {
								deleteRecordTask.setVolUuid(lun.getVolume().getUuid());
							}
							if (null != lun.getSvm()) {
								deleteRecordTask.setSvmUuid(lun.getSvm().getUuid());
							}
							deleteLunTasks.add(deleteRecordTask);
						} catch (Exception ex) {
							logger.error("Exception LunStorageBackendDiscovery: populatingLunObject: Failed", ex);
							// A failure while building a delete task ends the whole run through
							// the outer catch.
							throw new DiscoveryException(ex.getLocalizedMessage(),"Storage Discovery");
						}
					}
				}
				// Publish delete tasks
				if (CollectionUtils.isNotEmpty(deleteLunTasks) && appManagementUtil.isVPServicesEnabled()) {
					try {
						logger.info("Publishing LunStorageBackendDiscovery: populatingLunObject: deleteLunTasks: {}",
								deleteLunTasks);
						storageServicePublisher.publish(storageDiscoveryRequest.getJobId(),
								UUID.randomUUID().toString(), "LUN_DISCOVERY_DELETE_COMPLETE", false,
								taskManagerProperty.getLun_delete_routing_key(), null, null, false,
								deleteLunTasks);
					} catch (Exception e) {
						logger.error("Exception has occoured while publishing deleteLunTask in LunStorageBackendDiscovery : ",
								e);
					}
				}
				// Removes every stored LUN still in lunMap, of any type, after the delete tasks
				// have been published.
				ontapLunRepository.deleteAll(lunMap.values());
			}
		} catch (Exception ex) {
			logger.error("Exception LunStorageBackendDiscovery: populatingLunObject: Failed", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(),"Storage Discovery");
		}

	}

	/**
	 * Worker body for one chunk: maps each ONTAP LUN onto a new or stored entity, queues change
	 * tasks, removes its UUID from lunMap and saves it. A failure on one LUN throws out of the
	 * loop, and the caller then removes the whole chunk from lunMap.
	 */
	private void lunDiscoveryTask(String clusterUuid, List<com.soltevo.storage.ontap.model.Lun> lunResponse,
			ConcurrentMap<String, Lun> lunMap, HashMap<String, List<LunMapIgroup>> ontapLunUuidIgroupsMap,
			Map<String, ConsistencyGroupConcise> lunUuidToParentCgMap, List<QosPolicy> qosList,
			StorageBackendDiscoveryRequest storageDiscoveryRequest, CopyOnWriteArrayList<LunTask> updateLunTasks,
			CopyOnWriteArrayList<LunAndCGConcise> updateLunParentCGTasks,
			Map<String, StorageUnit> buildLunUuidToStorageUnitMap) throws Exception {
		for (com.soltevo.storage.ontap.model.Lun record : lunResponse) {

			ConsistencyGroupConcise parentCgConcise = null;
			// An empty or null map leaves parentCgConcise null.
			if (MapUtils.isNotEmpty(lunUuidToParentCgMap)) {
				parentCgConcise = lunUuidToParentCgMap.get(record.getUuid());
			}

			com.soltevo.storage.mongo.model.Lun lunEntity = lunMap.get(record.getUuid());

			List<LunMapIgroup> ontapLunMapIgroups = ontapLunUuidIgroupsMap.get(record.getUuid());
			// When lun-maps exist, the record's lun maps are replaced by new entries holding only
			// each igroup's name and UUID. A LUN with no lun-maps keeps what ONTAP returned.
			if (null != ontapLunMapIgroups && CollectionUtils.isNotEmpty(ontapLunMapIgroups)) {
				List<LunLunMaps> ontapLunLunMapsList = new ArrayList<>();

				for (LunMapIgroup ontapLunMapIgroup : ontapLunMapIgroups) {

					LunLunMaps ontapLunLunMap = new LunLunMaps();
					LunIgroup ontapLunIgroup = new LunIgroup();

					ontapLunIgroup.setName(ontapLunMapIgroup.getName());
					ontapLunIgroup.setUuid(ontapLunMapIgroup.getUuid());
					ontapLunLunMap.setIgroup(ontapLunIgroup);
					ontapLunLunMapsList.add(ontapLunLunMap);
								}
				record.setLunMaps(ontapLunLunMapsList);
			}
			boolean newRecord = false;
			// A LUN not yet stored gets a fresh entity, and no change tasks are built for it
			// below.
			if (null == lunEntity) {
				newRecord = true;
				lunEntity = new com.soltevo.storage.mongo.model.Lun();

			}

			List<String> changedProperties = new ArrayList<String>();

			// The storage unit passed in is the one keyed by this LUN's UUID, or null when there
			// is none.
			com.soltevo.storage.mongo.model.Lun lunMapper = lunONTAPDBMapper.lunMapper(clusterUuid, record, lunEntity,
					false, qosList, parentCgConcise, buildLunUuidToStorageUnitMap.get(record.getUuid()));
			try {
				// Change detection runs only for LUNs that were already stored, comparing the
				// mapped result with the stored entity.
				if (!newRecord) {

					// Collect property updates of protocol endpoint LUNs
					if (null != lunMapper.getState() && null != lunEntity.getState()) {
						if (lunMapper.getLunType() != null && LUN_TYPE_PROTOCOL_ENDPOINT.equals(lunMapper.getLunType())){
						// Fills changedProperties with the names of properties whose values differ
						// between the mapped and stored LUN.
						ObjectComparisionUtility.difference(lunMapper, lunEntity, changedProperties, null);
						// A task is queued only when at least one changed name is listed in
						// lunCompares.
						if (!CollectionUtils.isEmpty(changedProperties)
									&& CollectionUtils.containsAny(changedProperties,
											DiscoveryStorageCompareString.lunCompares)) {
								logger.info("Changes in the properties {} of lun {}", changedProperties, lunMapper);
								try {

									// Lun.location is taken out of the change list before it goes
									// to mapLun, after the lunCompares check has passed.
									changedProperties.remove("Lun.location");
									LunTask lunTask = mapper.map(lunMapper, LunTask.class);

									// mapLun receives the mapped task and the remaining list of
									// changed property names.
									lunTask = discoveryMapUtil.mapLun(lunTask, changedProperties);
									logger.info("Lun properties to update: " + lunTask.toString());
									updateLunTasks.add(lunTask);

								} catch (Exception ex) {
									logger.error("Exception LunStorageBackendDiscovery: populatingLunObject: Failed ",
											ex);
									throw new DiscoveryException(ex.getLocalizedMessage(),
											"Storage Discovery");
								}
							}
						}
					}
					// For vvol LUNs a change of parent CG, compared by UUID, queues a
					// LunAndCGConcise task.
					if (lunMapper.getLunType() != null && "vvol".equals(lunMapper.getLunType())) {
					boolean isLunParentCgChanged = isLunParentCgChanged(lunMapper.getParentConsistencyGroup(),
							lunEntity.getParentConsistencyGroup());
					if (isLunParentCgChanged) {
							logger.info("populatingLunObject: lun Parent Cg Changed for lun {}", lunMapper.getUuid());
							try {
							LunConcise lunConcise = new LunConcise();
							lunConcise.setUuid(lunMapper.getUuid());
							com.soltevo.storage.service.model.ConsistencyGroupConcise cgConcise = new com.soltevo.storage.service.model.ConsistencyGroupConcise();
								// The CG sent is the parent CG. If there is none, it is the LUN's
								// own consistency group, and if neither is set, the CG is sent
								// with no fields filled.
								if (null != lunMapper.getParentConsistencyGroup()) {
								cgConcise.setUuid(lunMapper.getParentConsistencyGroup().getUuid());
								cgConcise.setName(lunMapper.getParentConsistencyGroup().getName());
								cgConcise.setTags(lunMapper.getParentConsistencyGroup().getTags());
								} else {
									if (null != lunMapper.getConsistencyGroup()) {
								cgConcise.setUuid(lunMapper.getConsistencyGroup().getUuid());
								cgConcise.setName(lunMapper.getConsistencyGroup().getName());
								cgConcise.setTags(lunMapper.getConsistencyGroup().getTags());
							}
								}
							LunAndCGConcise lunParentCg = new LunAndCGConcise();
							lunParentCg.setLun(lunConcise);
							lunParentCg.setConsistencyGroup(cgConcise);
								logger.debug("populatingLunObject: lunParentCgUpdate: " + lunParentCg.toString());
								updateLunParentCGTasks.add(lunParentCg);
								} catch (Exception ex) {
								logger.error("Exception LunStorageBackendDiscovery: populatingLunObject: Failed ", ex);
								throw new DiscoveryException(ex.getLocalizedMessage(),
										"Storage Discovery");
							}
						}
					}
					} // newRecord
			} catch (Exception ex) {
				// Errors from the comparison steps become a DiscoveryException, which ends this
				// chunk's loop.
				logger.error("Exception LunStorageBackendDiscovery: populatingLunObject: Failed", ex);
				throw new DiscoveryException(ex.getLocalizedMessage(),"Storage Discovery");
			}

			// remove processed LUNs from the map, leaving only the ones no longer present on ONTAP
			lunMap.remove(lunMapper.getUuid());
			try {
				ontapLunRepository.save(lunMapper);
			} catch (DuplicateKeyException ex) {
				logger.error("LUN record is already persisted in DB during create, Name: {}", lunMapper.getName());
			}
		}
	}

	/**
	 * Symmetric in its arguments. It is true when exactly one side is null, or when both exist
	 * with different UUIDs. Two CGs that both have a null UUID count as unchanged, because
	 * Objects.equals treats two nulls as equal.
	 */
	public static boolean isLunParentCgChanged(ConsistencyGroupConcise oldProperty, ConsistencyGroupConcise newProperty) {
		return oldProperty == null && newProperty != null || oldProperty != null && newProperty == null
				|| oldProperty != null && newProperty != null && !Objects.equals(oldProperty.getUuid(), newProperty.getUuid());
	}

	/**
	 * For each policy, copies its fixed max and min IOPS as doubles into the QoS of every stored
	 * LUN that references the policy UUID, and saves each LUN. A null list does nothing, and a
	 * bound missing from the policy leaves that LUN value as it was.
	 */
	private void populateQosPolicyDetailsInLun(List<QosPolicy> listQosPolicy) throws URISyntaxException {
		if (null != listQosPolicy) {
			for (QosPolicy qosPolicy : listQosPolicy) {

				List<com.soltevo.storage.mongo.model.Lun> lunList = ontapLunRepository
						.findByQosPolicyGroupUuid(qosPolicy.getUuid());

				for (com.soltevo.storage.mongo.model.Lun lun : lunList) {

					if (null != qosPolicy.getFixed() && null != qosPolicy.getFixed().getMaxThroughputIops()) {
						lun.getQos().setMaxThroughput(qosPolicy.getFixed().getMaxThroughputIops().doubleValue());
					}
					if (null != qosPolicy.getFixed() && null != qosPolicy.getFixed().getMinThroughputIops()) {
						lun.getQos().setMinThroughput(qosPolicy.getFixed().getMinThroughputIops().doubleValue());
					}
					ontapLunRepository.save(lun);
				}
			}
		}
	}

	// Sets the aggregate and node location of every LUN in the cluster, resolved through its volume
	public void populatingNodeAndAggrUuidForLun(Cluster ontapCluster) {
		// Works on every stored LUN of the cluster, not only those of the SVM being discovered.
		List<com.soltevo.storage.mongo.model.Lun> lunList = ontapLunRepository.findByclusterUuid(ontapCluster.getUuid());
		for (com.soltevo.storage.mongo.model.Lun lun : lunList) {
			updateLunForLocation(lun);

		}
	}

	/**
	 * Rebuilds and saves a LUN's location by going from the stored volume to its aggregate and
	 * then to that aggregate's home node.
	 */
	public void updateLunForLocation(final com.soltevo.storage.mongo.model.Lun lun) {
		logger.info("updateLunForLocation: started for Lun:" + lun);

		// A null LUN raises InvalidPropertyException with the configured property.invalid message
		// for "lun".
		if (null == lun) {
			logger.error("updateLunForLocation: lun data not provided");
			throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "lun") + lun,
					"lun");
		}

		// A fresh location replaces the old one, so if the volume or aggregate cannot be found the
		// saved location has no aggregate or node UUID.
		LunLocation location = new LunLocation();

		if (null != lun.getVolume() && null != lun.getVolume().getUuid()) {

			FlexVolume volume = ontapFlexVolRepository.findFirstByuuid(lun.getVolume().getUuid());
			if (null != volume && null != volume.getAggr() && null != volume.getAggr().getUuid()) {

				Aggregate aggregate = ontapAggregateRepository.findByUuid(volume.getAggr().getUuid());
				if (null != aggregate && null != aggregate.getUuid()) {

					location.setAggrUuid(aggregate.getUuid());
					// The node UUID is set only when the aggregate has a node with a home UUID;
					// without one the aggregate UUID is kept alone.
					if (null != aggregate.getNode() && null != aggregate.getNode().getHomeUuid()) {
						location.setNodeUuid(aggregate.getNode().getHomeUuid());
					}

				}
			}
		}
		lun.setLocation(location);
		ontapLunRepository.save(lun);
		logger.info("updateLunForLocation: finished for Lun:" + lun.getName());
	}

	/**
	 * Indexes storage units by their UUID, skipping null records. When two units share a UUID, the
	 * later one in the list wins.
	 */
	public Map<String, StorageUnit> buildLunUuidToStorageUnitMap(StorageUnitResponse storageUnitResponse) {
		logger.info("buildLunUuidToStorageUnitMap: Start");
		Map<String, StorageUnit> lunUuidToStorageUnitMap = new HashMap<>();

		// The records list must not be null; populatingLunObject always starts it as an empty
		// list.
		for (StorageUnit storageUnit : storageUnitResponse.getRecords()) {
			if (storageUnit != null) {
				lunUuidToStorageUnitMap.put(storageUnit.getUuid(), storageUnit);
			}
		}
		logger.info("buildLunUuidToStorageUnitMap: End");
		return lunUuidToStorageUnitMap;
	}
}
