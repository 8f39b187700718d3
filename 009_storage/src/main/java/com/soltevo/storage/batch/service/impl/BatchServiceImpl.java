/*
 * Runs batch storage operations for one storage VM and returns one result item per request entry:
 * deleting consistency groups with their volumes or LUNs and iGroup, cloning groups or volumes and
 * mapping the new LUNs to an iGroup, mounting, unmounting and deleting volumes, and updating LUNs.
 * Several entry points first load the SVM and branch on its disaggregated flag, sending
 * disaggregated SVMs through LUN-level calls and the rest through volume-level calls. Per-item
 * work runs concurrently, with the caller's tenant ID and jobId, taskId and correlationId logging
 * context copied into each worker. Pool results arrive in completion order, so entries are matched
 * by id, not position.
 */
package com.soltevo.storage.batch.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.controller.mapper.LunMapper;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupLun;
import com.soltevo.storage.model.ConsistencyGroupVolume;
import com.soltevo.storage.model.LunMap;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.model.Svm;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.model.batch.BatchCGItem;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.model.batch.BatchVolumeItem;
import com.soltevo.storage.model.batch.BatchVolumeMountItemResponse;
import com.soltevo.storage.model.batch.CGClone;
import com.soltevo.storage.model.batch.CGDelete;
import com.soltevo.storage.model.batch.VolumeDelete;
import com.soltevo.storage.model.batch.VolumeMount;
import com.soltevo.storage.model.batch.VolumeUnmount;
import com.soltevo.storage.model.response.JobError;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.service.ConsistencyGroupService;
import com.soltevo.storage.service.ExportPolicyService;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.service.SVMService;
import com.soltevo.storage.service.VolumeService;
import com.soltevo.storage.service.model.DeleteLunMapBatch;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.task.manager.model.BatchCGCloneRequest;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageErrorConstants;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name BatchService. Every field is injected and none is written
 * afterwards, so concurrent batches share only the injected services. The pool-based methods each
 * build their own thread pool and result lists per call.
 */
@Service("BatchService")
public class BatchServiceImpl implements BatchService {

	private static final Logger logger = LogManager.getLogger(BatchServiceImpl.class);

	@Autowired
	private VolumeService volumeService;

	@Autowired
	private LunService lunService;

	@Autowired
	ExportPolicyService exportPolicyService;

	@Autowired
	IgroupsService igroupsService;

	/**
	 * Converts between model types by matching properties: a REST Lun into the service-model Lun
	 * before a disaggregated delete, and a cloned Volume into a FlexVolume before its LUN count is
	 * saved.
	 */
	@Autowired
	private Mapper dozermapper;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	@Autowired
	AuthorizationUtil authUtil;

	/**
	 * Source of the worker pool size (batch.thread.create.limit) and of the pauses in milliseconds
	 * (lun.map.time.to.sleep, export.policy.time.to.sleep). Each value is parsed where it is used,
	 * so a missing or non-numeric value throws NumberFormatException at that point.
	 */
	@Autowired
	Environment env;

	/**
	 * Persists a volume after its LUN count has been set from the freshly fetched LUN list.
	 */
	@Autowired
	private FlexVolRepository flexVolRepository;

	@Autowired
	StorageErrorConstants storageErrorConstants;
	
	@Autowired
    ConsistencyGroupService consistencyGroupService;

	@Autowired
	ConsistencyGroupRepository consistencyGroupRepository;

	/**
	 * Used directly to remove consistency-group and LUN documents after their storage objects have
	 * been deleted.
	 */
	@Autowired
	MongoTemplate mongoTemplate;
	
	@Autowired
	private SVMService svmService;
	
	/**
	 * Handles LUN deletion and update when the SVM is disaggregated; unified SVMs go through
	 * lunService instead.
	 */
	@Autowired
	private LunManager lunManagerDisaggregated;
	
	/**
	 * Converts a service-model Lun into the REST model that lunService.updateLunUsingRest takes
	 * for unified SVMs.
	 */
	@Autowired
	private LunMapper lunControllerMapper;

	/**
	 * Deletes the requested consistency groups one after another, choosing the disaggregated or
	 * unified path from the SVM's flag. The loop adds exactly one item per request, so the result
	 * keeps request order even though each group's members are deleted concurrently.
	 */
	@Override
	public List<BatchItemResponse> batchCGAndIGroupDelete(String svmUUID, List<CGDelete> batchCGDeleteRequest)
			throws Exception {
		logger.info("batchCGDelete: service layer starts");

		List<BatchItemResponse> batchResponseList = new ArrayList<>();
		Svm svmResponse = null;

		// The null case is thrown inside this try, so the catch below re-wraps it and the caller
		// gets a DBOperationFailedException whose message holds the db.operation.failed text
		// twice. Any failure here aborts the batch before any group is touched.
		try {

			svmResponse = svmService.getSVMByUUID(svmUUID);

			if (svmResponse == null) {
				logger.error("batchCGAndIGroupDelete :: Error while fetching the SVM");
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed")
								+ "Error while fetching the SVM with uuid:" + svmUUID, "svm.uuid");
			}

		} catch (Exception ex) {
			logger.error("batchCGAndIGroupDelete :: Exception while fetching the SVM", ex);
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm.uuid");
		}

		logger.debug("batchCGAndIGroupDelete :: svmResponse -> {}", svmResponse);

		// Groups are processed strictly in sequence; only the members of one group run in
		// parallel.
		for (CGDelete cgDeleteRequest : batchCGDeleteRequest) {

			BatchItemResponse batchItemResponse = null;

			// UUID.fromString throws IllegalArgumentException for a malformed svmUUID; nothing
			// here catches it, so it ends the whole batch at the first request.
			ConsistencyGroup consistencyGroup = consistencyGroupService
					.getConsistencyGroupByName(UUID.fromString(svmUUID), cgDeleteRequest.getCgName());

			// A group that no longer exists gets an item with only its id and no error, so
			// repeating a delete counts as success.
			if (consistencyGroup == null) {
				logger.warn("CG not found. svm=" + svmUUID + " name=" + cgDeleteRequest.getCgName());
				batchItemResponse = new BatchItemResponse();
				batchItemResponse.setId(cgDeleteRequest.getId());
				batchResponseList.add(batchItemResponse);
				continue;
			}

			// A null disaggregated flag is treated as unified.
			if (svmResponse.getDisaggregated() != null && svmResponse.getDisaggregated()) {

				logger.info("SVM: " + svmResponse.getUuid() + " is disaggregated.");

				batchItemResponse = deleteCGLunsAndIGroupDisaggregated(svmUUID, consistencyGroup, cgDeleteRequest);

			} else {

				logger.info("SVM: " + svmResponse.getUuid() + " is unified.");

				batchItemResponse = deleteCGVolumesAndIGroup(svmUUID, consistencyGroup, cgDeleteRequest);
			}

			batchResponseList.add(batchItemResponse);

		}

		logger.info("batchCGDelete: service layer ends");
		return batchResponseList;
	}

	/**
	 * Collects the group's LUNs, deletes them together with the group's database record, then
	 * removes the iGroup of the first mapped LUN. The iGroup step runs whatever the LUN deletions
	 * reported, and its failure is only logged, so it never changes the returned item.
	 */
	private BatchItemResponse deleteCGLunsAndIGroupDisaggregated(final String svmUUID,
			final ConsistencyGroup consistencyGroup, final CGDelete cgDeleteRequest)
			throws Exception {

		logger.info("deleteCGLunsAndIGroupDisaggregated: delete CG And Luns started");

		logger.debug(
				"deleteCGLunsAndIGroupDisaggregated: delete CG And Luns started for svmUUID: {}, consistencyGroup: {}, cgDeleteRequest: {}",
				svmUUID, consistencyGroup, cgDeleteRequest);

		BatchItemResponse batchItemResponse = null;

		// Keyed by LUN UUID, so the ids in the per-LUN results are LUN UUIDs rather than request
		// ids, and a LUN listed twice is deleted once.
		Map<String, com.soltevo.storage.service.model.Lun> batchIDLunDeleteMap = new HashMap<>();
		String iGroupUUID = null;

		HashMap<String, Object> params = new HashMap<>();
		params.put("name", consistencyGroup.getName());

		LunResponse cgLuns = consistencyGroupService.getLunsInConsistencyGroups(params, false, svmUUID);

		// An absent or empty result leaves the map empty; then no LUN is deleted, no error arises
		// and the group record is still removed.
		if (Objects.nonNull(cgLuns) && CollectionUtils.isNotEmpty(cgLuns.getRecords())) {
			for (com.soltevo.storage.model.Lun consistencyGroupLun : cgLuns.getRecords()) {

				logger.debug("deleteCGLunsAndIGroupDisaggregated: fetch lun info from db to delete : {}",
						consistencyGroupLun.getName());

				// Each LUN is re-read by UUID to get its full record including its lun maps; a
				// missing body is logged and that LUN is left out of the delete.
				ResponseEntity<com.soltevo.storage.model.Lun> lunResponse = lunService.getLunById(svmUUID,
						consistencyGroupLun.getUuid());

				if (Objects.nonNull(lunResponse.getBody())) {
					com.soltevo.storage.service.model.Lun lun = dozermapper
							.map(lunResponse.getBody(), com.soltevo.storage.service.model.Lun.class);

					logger.debug("deleteCGLunsAndIGroupDisaggregated: received lun info from db to delete : {}", lun);

					batchIDLunDeleteMap.put(lun.getUuid(), lun);
					// Only the first LUN that has any map supplies the iGroup, and only its first
					// map entry counts; e.g. LUNs A (no map), B (maps to g1, g2) and C (maps to
					// g3) give g1.
					if (Objects.isNull(iGroupUUID)
							&& CollectionUtils.isNotEmpty(lunResponse.getBody().getLunMap())) {
						iGroupUUID = lunResponse.getBody().getLunMap().get(0).getIgroupUuid();

						logger.debug("deleteCGLunsAndIGroupDisaggregated: received iGroup UUID to be deleted: {}",
								iGroupUUID);
					}
				} else {
					logger.error(
							"deleteCGLunsAndIGroupDisaggregated: Lun: {} not found in DB. This a no-op case for delete CG",
							consistencyGroupLun.getName());
				}

			}
		}

		batchItemResponse = deleteCGLunsAndDBResourcesDisaggregated(svmUUID, consistencyGroup, cgDeleteRequest,
				batchIDLunDeleteMap);

		// Runs after the LUN deletes have finished, so the iGroup is removed only once its LUNs
		// have been processed.
		if (StringUtils.isNotEmpty(iGroupUUID)) {
			logger.info("deleteCGLunsAndIGroupDisaggregated: Deleting iGroup UUID: {}", iGroupUUID);
			try {

				igroupsService.deleteIgroupByUuid(svmUUID, iGroupUUID);

			} catch (Exception e) {
				logger.error(
						"deleteCGLunsAndIGroupDisaggregated: Error occurred during iGroup deletion uuid: {}, exception: {}",
						iGroupUUID, e.getMessage());
			}

		}

		logger.info(
				"deleteCGLunsAndIGroupDisaggregated: delete CG Luns completed with response: {}",
				batchItemResponse);

		return batchItemResponse;
	}

	/**
	 * Turns the concurrent LUN deletes into one item for the group request. The first failing LUN
	 * result met, in completion order, supplies the item's error and the group record is kept;
	 * only when every LUN delete succeeded is the group record removed.
	 */
	private BatchItemResponse deleteCGLunsAndDBResourcesDisaggregated(String svmUUID,
			ConsistencyGroup consistencyGroup, CGDelete cgDelete,
			Map<String, com.soltevo.storage.service.model.Lun> batchIDLunDeleteMap) throws Exception {

		logger.info(
				"deleteCGLunsAndDBResourcesDisaggregated: delete CG Luns and DB Resources started for svmUUID : "
						+ svmUUID);

		com.soltevo.storage.model.batch.Error batchError = null;
		BatchItemResponse batchItemResponse = new BatchItemResponse();

		logger.debug(
				"deleteCGLunsAndDBResourcesDisaggregated: delete CG Luns Concurrently");

		// Blocks until every LUN task has finished, on a new pool sized by
		// batch.thread.create.limit.
		List<BatchItemResponse> deletedLunsResponse = deleteLunsDisaggregated(svmUUID, batchIDLunDeleteMap);

		for (BatchItemResponse itemResponse : deletedLunsResponse) {
			if (itemResponse.getError() != null) {
				logger.warn(
						"deleteCGLunsAndDBResourcesDisaggregated:Error while deleting the volume from CG. svm=" + svmUUID
								+ " error=" + itemResponse.getError().getMessage());
				batchError = itemResponse.getError();
				break;
			}
		}

		if (batchError != null) {

			logger.debug(
					"deleteCGLunsAndDBResourcesDisaggregated: Create batchItem Response with error :"
							+ batchError.getMessage());

			batchItemResponse.setId(cgDelete.getId());
			batchItemResponse.setError(batchError);

		} else {

			logger.debug(
					"deleteCGLunsAndDBResourcesDisaggregated: Create batchItem Response");

			// Null LUN list: only the group document is removed by this call, no LUN documents.
			deleteCGAndLunsFromDB(consistencyGroup.getUuid(), null, svmUUID);

			batchItemResponse.setId(cgDelete.getId());

		}

		return batchItemResponse;
	}

	/**
	 * Deletes each LUN in the map on a fresh fixed pool and returns one item per entry, with the
	 * map key as id. A failed delete becomes an item error with DELETE_LUN_ERROR, so per-LUN
	 * failures never make this call throw.
	 */
	@Override
	public List<BatchItemResponse> deleteLunsDisaggregated(String svmUUID,
			Map<String, com.soltevo.storage.service.model.Lun> batchIDLunDeleteMap) throws Exception {

		logger.debug("deleteLunsDisaggregated: deleteLuns Started");
		List<BatchItemResponse> batchResponse = new ArrayList<BatchItemResponse>();
		// A pool size of zero or below makes newFixedThreadPool throw IllegalArgumentException
		// before any task is submitted.
		ExecutorService executor = Executors
				.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
		CompletionService<BatchItemResponse> completionExecutor = new ExecutorCompletionService<BatchItemResponse>(
				executor);

		// Captured on the calling thread because pool threads don't inherit its ThreadContext;
		// each task re-applies these values first, so the work runs under the caller's tenant and
		// its logs carry the same job, task and correlation ids.
		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		List<Future<BatchItemResponse>> allFutures = new ArrayList<Future<BatchItemResponse>>();
		for (Map.Entry<String, com.soltevo.storage.service.model.Lun> entry : batchIDLunDeleteMap.entrySet()) {

			Future<BatchItemResponse> future = completionExecutor.submit(new Callable<BatchItemResponse>() {

				@Override
				public BatchItemResponse call() throws Exception {
					logger.debug("Thread " + Thread.currentThread().getName() + " starts");
					
					authUtil.setTenantIDinThreadLocal(tenantID);
					ThreadContext.put("jobId", jobId);
					ThreadContext.put("taskId", taskId);
					ThreadContext.put("correlationId", correlationId);

					BatchItemResponse batchItem = new BatchItemResponse();
					batchItem.setId(entry.getKey());
					String lunUUID = entry.getValue().getUuid();

					try {

						logger.info("deleteLunsDisaggregated: Deleting lun UUID:" + lunUUID);
						lunManagerDisaggregated.delete(entry.getValue(), true);

					} catch (Exception e) {
						logger.error("deleteLunsDisaggregated: Error occurred during lun delete uuid= " + lunUUID + " ,exception= "
								+ e.getMessage());
						com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
						error.setMessage(e.getMessage());
						error.setCode(StorageErrorConstants.ErrorConstants.DELETE_LUN_ERROR.getErrorCode());
						batchItem.setError(error);

					}

					logger.debug("Thread " + Thread.currentThread().getName() + " ends");
					return batchItem;

				}
			});
			allFutures.add(future);
		}
		// shutdown only refuses new submissions; tasks already queued still run, so the take loop
		// below can still collect every result.
		executor.shutdown();
		// allFutures is used only for its size; take hands back futures in completion order, so
		// the result order need not match the map's iteration order.
		for (Future<BatchItemResponse> future : allFutures) {
			future = completionExecutor.take();
			batchResponse.add(future.get());

		}

		logger.debug("deleteLunsDisaggregated: deleteLuns Completed");

		return batchResponse;

	}

	/**
	 * Unified counterpart: resolves each member volume by name, deletes the volumes concurrently
	 * together with the group's database records, then removes the iGroup found through the first
	 * volume that has LUNs.
	 */
	private BatchItemResponse deleteCGVolumesAndIGroup(String svmUUID, ConsistencyGroup consistencyGroup,
			CGDelete cgDeleteRequest) throws Exception {

		logger.info("deleteCGVolumesAndIGroup: delete CG Volumes started for svmUUID : "
				+ svmUUID);

		BatchItemResponse batchItemResponse = null;

		// Keyed by volume UUID, so the per-volume results carry volume UUIDs as ids.
		Map<String, Volume> batchIDVolumeDeleteMap = new HashMap<String, Volume>();
		String iGroupUUID = null;

		for (ConsistencyGroupVolume volumeConcise : consistencyGroup.getVolumes()) {

			Map<String, Object> volumeParams = new HashMap<>();
			volumeParams.put("svm.uuid", svmUUID);
			volumeParams.put("name", volumeConcise.getName());

			logger.debug("deleteCGVolumesAndIGroup: fetch the volume info from db to delete : "
					+ volumeConcise.getName());

			VolumeResponse volumeResp = volumeService.getVolume(volumeParams);

			// Only the first matching record is used; a volume missing from the database is
			// skipped and doesn't block deleting the group.
			if (CollectionUtils.isNotEmpty(volumeResp.getRecords())) {
				Volume volume = volumeResp.getRecords().get(0);

				logger.debug("deleteCGVolumesAndIGroup: received volume info from db to delete : "
						+ volume.toString());

				batchIDVolumeDeleteMap.put(volume.getUuid(), volume);

				// The search stops after the first volume with a positive LUN count, whatever it
				// returns: getIgroupUUIDByVolume gives an empty string rather than null when it
				// finds no map, and an empty value also skips the iGroup removal below.
				if (volume.getLunCount() > 0 && iGroupUUID == null) {
					iGroupUUID = getIgroupUUIDByVolume(svmUUID, volume);

					logger.debug("deleteCGVolumesAndIGroup: received iGroup UUID to be deleted : "
							+ iGroupUUID);
				}
			} else {
				logger.warn("deleteCGVolumesAndIGroup: Volume not found in DB : " + volumeConcise.getName()
						+ "This a no-op case for delete CG");
			}

		}

		batchItemResponse = deleteCGVolumesAndDBResources(svmUUID, consistencyGroup, cgDeleteRequest,
				batchIDVolumeDeleteMap);

		// Runs after the group delete whatever its outcome; a failure here is only logged.
		if (StringUtils.isNotEmpty(iGroupUUID)) {
			logger.info("batchCGAndIGroupDelete: Deleting iGroup UUID = " + iGroupUUID);
			try {

				igroupsService.deleteIgroupByUuid(svmUUID, iGroupUUID);

			} catch (Exception e) {
				logger.error("Error occurred during iGroup deletion uuid=" + iGroupUUID + ", exception: "
						+ e.getMessage());
			}

		}

		logger.info("deleteCGVolumesAndIGroup: delete CG Volumes completed and with response : "
				+ batchItemResponse);

		return batchItemResponse;
	}

	/**
	 * Deletes the member volumes concurrently and maps the outcome to one item for the group
	 * request. A failing volume (the first met in completion order) gives the item its error and
	 * leaves the group and LUN documents in place; otherwise the group document and the documents
	 * of the LUNs the group lists are removed.
	 */
	private BatchItemResponse deleteCGVolumesAndDBResources(String svmUUID, ConsistencyGroup consistencyGroup,
			CGDelete cgDelete, Map<String, Volume> batchIDVolumeDeleteMap) throws Exception {

		logger.info(
				"deleteCGVolumesAndDBResources: delete CG Volumes and DB Resources started for svmUUID : "
						+ svmUUID);

		com.soltevo.storage.model.batch.Error batchError = null;
		BatchItemResponse batchItemResponse = new BatchItemResponse();

		logger.debug(
				"deleteCGVolumesAndDBResources: delete CG Volumes Concurrently");

		List<BatchItemResponse> deletedVolumesResponse = deleteVolumes(svmUUID, batchIDVolumeDeleteMap);

		for (BatchItemResponse itemResponse : deletedVolumesResponse) {
			if (itemResponse.getError() != null) {
				logger.warn("Error while deleting the volume from CG. svm=" + svmUUID + " error="
						+ itemResponse.getError().getMessage());
				batchError = itemResponse.getError();
				break;
			}
		}

		if (batchError != null) {

			logger.debug("deleteCGVolumesAndDBResources: Create batchItem Response with error :"
					+ batchError.getMessage());

			batchItemResponse.setId(cgDelete.getId());
			batchItemResponse.setError(batchError);
		} else {

			logger.debug("deleteCGVolumesAndDBResources: Create batchItem Response");

			// The LUN UUIDs come from the group record, not from the deleted volumes; an empty
			// list skips the LUN removal.
			List<String> lunUUIDs = consistencyGroup.getLuns().stream()
					.map(ConsistencyGroupLun::getUuid).collect(Collectors.toList());

			deleteCGAndLunsFromDB(consistencyGroup.getUuid(), lunUUIDs, svmUUID);

			batchItemResponse.setId(cgDelete.getId());

		}

		return batchItemResponse;

	}

	/**
	 * Removes the group document by uuid, then the LUN documents matching the given UUIDs within
	 * the SVM. Each removal has its own catch, so a failure in the first doesn't stop the second
	 * and neither reaches the caller beyond the log; an empty cgUUID or a null or empty list skips
	 * that removal.
	 */
	private void deleteCGAndLunsFromDB(String cgUUID, List<String> lunUUIDs, String svmUUID) throws Exception {

		logger.info("deleteCGsAndLunsFromDB: Started");

		Map<String, Object> params = null;

		if (!StringUtils.isEmpty(cgUUID)) {
			try {
				params = new HashMap<>();
				params.put("uuid", cgUUID);

				QueryUtil queryUtil = new QueryUtil();

				Query query = new Query();

				// QueryUtil fills the query's criteria from the params map; here the uuid value is
				// a single string.
				queryUtil.generateQueryUtility(query, params);

				mongoTemplate.remove(query, com.soltevo.storage.mongo.model.ConsistencyGroup.class);
			} catch (Exception ex) {

				logger.error("deleteCGsAndLunsFromDB: Failed to delete CG from DB, Exception ", ex);

			}
		}

		if (CollectionUtils.isNotEmpty(lunUUIDs)) {
			try {
				params = new HashMap<>();
				params.put("uuid", lunUUIDs);
				params.put("svm.uuid", svmUUID);

				QueryUtil queryUtil = new QueryUtil();

				Query query = new Query();

				// Here uuid maps to a list of UUIDs alongside svm.uuid; QueryUtil decides how the
				// list becomes a criterion.
				queryUtil.generateQueryUtility(query, params);

				mongoTemplate.remove(query, com.soltevo.storage.mongo.model.Lun.class);
			} catch (Exception ex) {

				logger.error("deleteCGsAndLunsFromDB: Failed to delete Luns from DB, Exception ", ex);

			}
		}

		logger.info("deleteCGsAndLunsFromDB: Completed");

	}

	/**
	 * Clones each requested consistency group in turn and maps every LUN of the clone to the given
	 * iGroup, returning one item per request in request order. Any failure for one group, from
	 * parent lookup to LUN mapping, becomes that item's error with a message only and no code, and
	 * the loop moves on; only an SVM lookup failure aborts the whole batch.
	 */
	@Override
	public List<BatchCGItem> batchCGCloneAndMapLUNs(BatchCGCloneRequest batchCGRequest
			, IGroup iGroup) throws Exception {

		logger.info("batchCGCloneAndMapLUNs: service layer starts with svmUUID: "+ batchCGRequest.getSvmUUID());

		List<BatchCGItem> batchCGResponse = new ArrayList<>();
		Svm svmResponse = null;

		try {

			svmResponse = svmService.getSVMByUUID(batchCGRequest.getSvmUUID());

			if (svmResponse == null) {
				logger.error("batchCGCloneAndMapLUNs :: Error while fetching the SVM");
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
						+ "Error while fetching the SVM with uuid:" + batchCGRequest.getSvmUUID(), "svm.uuid");
			}

		} catch (Exception ex) {
			logger.error("batchCGCloneAndMapLUNs :: Exception while fetching the SVM", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
					"svm.uuid");
		}

		logger.debug("batchCGCloneAndMapLUNs :: svmResponse -> {}", svmResponse);

		for (CGClone cgClone : batchCGRequest.getCgClone()) {
			BatchCGItem batchCGItem = new BatchCGItem();

			try {

				/*
				 * Verify if CG is present in DB
				 */
				ConsistencyGroup parentCG = null;

				ConsistencyGroup clonedConsistencyGroup = null;

				try {
					// The parent lookup only gates the clone: a missing parent, a malformed
					// svmUUID or a database error all surface as DBOperationFailedException, and
					// the group found isn't used further.
					parentCG = consistencyGroupService
							.getConsistencyGroupByName(UUID.fromString(batchCGRequest.getSvmUUID()), cgClone.getParentCGName());
					if (parentCG == null) {
						throw new DBResourceEntryMissingException(
								messagesLoadConfig.getMessage("resource.not.found.in.db", cgClone.getParentCGName()),
								"Consistency Group");
					}
				} catch (Exception ex) {
					logger.error("cloneConsistencyGroup: ServiceLayer : unable to connect to the db :" + ex.getMessage()
							+ "  Service Layer:End");
					throw new DBOperationFailedException(
							messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
							"Consistency Group");
				}

				try {

					// A null clone result is turned into an exception; it and every later failure
					// in this block are wrapped as StorageException with
					// CONSISTENCY_GROUP_CLONE_ERROR, but the outer catch keeps only the message.
					clonedConsistencyGroup = consistencyGroupService.cloneConsistencyGroup(batchCGRequest.getSvmUUID(),
							cgClone);
					
					if (clonedConsistencyGroup == null) {
						logger.info("ConsistencyGroup clone is null for volume name: " + cgClone.getCloneCGName());
						throw new StorageServiceGenericException(messagesLoadConfig.getMessage(
								"generic.consistency.group.clone.failed ", "Consistency Group response is null"),
								"Consistency Group");
					}

					if (svmResponse.getDisaggregated() != null && svmResponse.getDisaggregated()) {

						logger.info("SVM: " + svmResponse.getUuid() + " is disaggregated.");

						batchCGItem = fetchLunsFromCGAndSaveToDBDisaggregated(batchCGRequest.getSvmUUID(), clonedConsistencyGroup, iGroup);
					} else {

						logger.info("SVM: " + svmResponse.getUuid() + " is unified.");

						batchCGItem = fetchVolumesFromCGAndSaveToDB(batchCGRequest.getSvmUUID(), clonedConsistencyGroup, iGroup);
					}
					
					batchCGResponse.add(batchCGItem);
					
				} catch (Exception e) {
					logger.error("batchCGClone: Error occurred during cg clone operation: clone cg name: "
							+ cgClone.getCloneCGName() + ". Exception: " + e.getMessage());
					throw new StorageException(e.getMessage(), null,
							StorageErrorConstants.ErrorConstants.CONSISTENCY_GROUP_CLONE_ERROR.getErrorCode(), e);
				}

			} catch(Exception e) {
				// batchCGItem here is still the empty item made at the top of the loop, because a
				// failing fetch method never returns one.
				batchCGItem.setCloneCGName(cgClone.getCloneCGName());
				com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
				error.setMessage(e.getMessage());
				batchCGItem.setError(error);
				batchCGResponse.add(batchCGItem);
			}

		}

		logger.info("batchCGCloneAndMapLUNs: service layer ends");
		return batchCGResponse;

	}

	/**
	 * Pauses for lun.map.time.to.sleep milliseconds, fetches the clone's LUNs by group UUID, then
	 * maps each to the iGroup and records its serial number by LUN name. LUNs are handled one at a
	 * time on the calling thread; the first failure stops the loop, leaves any maps already
	 * created, and is thrown as StorageException with CREATE_LUN_MAP_ERROR, including an interrupt
	 * during the pause.
	 */
	private BatchCGItem fetchLunsFromCGAndSaveToDBDisaggregated(String svmUUID, ConsistencyGroup clonedCG,
			IGroup iGroup) {

		logger.info("fetchLunsFromCGAndSaveToDBDisaggregated started");

		logger.debug("fetchLunsFromCGAndSaveToDBDisaggregated started with svmUUID: " + svmUUID
				+ " and clone CG -> {} with IGroup -> {}", clonedCG, iGroup);

		BatchCGItem batchCGItem = new BatchCGItem();
		Map<String, String> localLunSerialMap = new HashMap<>();

		try {

			Thread.sleep(Long.parseLong(env.getProperty("lun.map.time.to.sleep")));

			List<com.soltevo.storage.mongo.model.Lun> luns = lunService
					.fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb(
							svmUUID, clonedCG.getUuid());

			logger.debug("Luns received for consistency Group Name: " + clonedCG.getName()
					+ ", lun count: " + luns.size());

			for (com.soltevo.storage.mongo.model.Lun lun : luns) {

				createLunMap(svmUUID, iGroup, lun.getUuid());

				// Keyed by LUN name, so two LUNs with the same name leave only the later serial;
				// with no LUNs the item carries an empty map.
				localLunSerialMap.put(lun.getName(), lun.getSerialNumber());
				logger.debug("LUN " + lun.getName() + " serial number " + lun.getSerialNumber()
						+ "added to the map : ");

			}

		} catch (Exception e) {
			logger.error(
					"batchCGClone: Error occurred during lun mapping operation for cg: "
							+ clonedCG.getName() + ". Exception: " + e.getMessage());
			throw new StorageException(e.getMessage(), null,
					StorageErrorConstants.ErrorConstants.CREATE_LUN_MAP_ERROR.getErrorCode(), e);
		}
		batchCGItem.setCloneCGName(clonedCG.getName());
		batchCGItem.setLunSerialMap(localLunSerialMap);

		logger.debug(
				"fetchLunsFromCGAndSaveToDBDisaggregated completed with batchCGItem Response -> {}: ",
				batchCGItem);

		logger.info("fetchLunsFromCGAndSaveToDBDisaggregated completed");

		return batchCGItem;
	}

	/**
	 * Handles each member volume of the clone in its own CompletableFuture: fetch and save the
	 * volume, pause, fetch its LUNs, store the LUN count, then map every LUN to the iGroup and
	 * record serials. It returns only after every task has finished and throws if any of them
	 * failed.
	 */
	private BatchCGItem fetchVolumesFromCGAndSaveToDB(String svmUUID,
			ConsistencyGroup clonedConsistencyGroup, IGroup iGroup) {

		logger.info("fetchVolumesFromCGAndSaveToDB started");

		logger.debug("fetchVolumesFromCGAndSaveToDB started with svmUUID: " + svmUUID
				+ " and clone CG -> {} with IGroup -> {}", clonedConsistencyGroup, iGroup);

		BatchCGItem batchCGItem = new BatchCGItem();

		List<CompletableFuture<Void>> futures = new ArrayList<>();

		// filled from several async tasks at once
		Map<String, String> localLunSerialMap = Collections.synchronizedMap(new HashMap<>());

		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		for (ConsistencyGroupVolume volumeConcise : clonedConsistencyGroup.getVolumes()) {
			// runAsync without an executor runs on the common ForkJoinPool, so these tasks share
			// that JVM-wide pool and are not bounded by batch.thread.create.limit.
			CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {

				FlexVolume flexVolume;

				Map<String, Object> params = new HashMap<>();
				params.put("svm.uuid", svmUUID);
				params.put("uuid", volumeConcise.getUuid());

				try {
					// The context is set inside the try, so a failure even at this step is
					// reported as CREATE_LUN_MAP_ERROR for this volume.
					authUtil.setTenantIDinThreadLocal(tenantID);
					ThreadContext.put("jobId", jobId);
					ThreadContext.put("taskId", taskId);
					ThreadContext.put("correlationId", correlationId);

					flexVolume = volumeService.getAndSaveVolumeFromONTAP(params);
					Thread.sleep(Long.parseLong(env.getProperty("lun.map.time.to.sleep")));

					List<com.soltevo.storage.mongo.model.Lun> luns = lunService
							.fetchLunsByVolumeUUIDUsingRestAndSaveToDb(
									svmUUID, volumeConcise.getUuid());

					logger.debug("fetchVolumesFromCGAndSaveToDB: Luns received for volume name: "
							+ flexVolume.getName() + ", lun count: " + luns.size());

					// The LUN count is saved before mapping starts, so it stays stored even if a
					// later map fails.
					flexVolume.setLunCount(luns.size());

					flexVolRepository.save(flexVolume);

					for (com.soltevo.storage.mongo.model.Lun lun : luns) {

						createLunMap(svmUUID, iGroup, lun.getUuid());

						localLunSerialMap.put(lun.getName(), lun.getSerialNumber());
						logger.debug("fetchVolumesFromCGAndSaveToDB: LUN " + lun.getName()
								+ " serial number " + lun.getSerialNumber() + "added to the map : ");

					}

				} catch (Exception e) {
					logger.error(
							"fetchVolumesFromCGAndSaveToDB: Error occurred during lun mapping operation: volume: "
									+ volumeConcise.getName() + ". Exception: " + e.getMessage());
					throw new StorageException(e.getMessage(), null,
							StorageErrorConstants.ErrorConstants.CREATE_LUN_MAP_ERROR.getErrorCode(), e);
				}

			});

			futures.add(future);

		}

		// allOf completes only after all tasks end; if any failed, join throws a
		// CompletionException wrapping one of the StorageExceptions, and the caller's catch
		// records that wrapper's message.
		CompletableFuture.allOf(futures.toArray(new CompletableFuture[futures.size()])).join();

		batchCGItem.setCloneCGName(clonedConsistencyGroup.getName());
		batchCGItem.setLunSerialMap(localLunSerialMap);

		logger.debug("fetchVolumesFromCGAndSaveToDB completed with batchCGItem Response -> {}: ",
				batchCGItem);

		logger.info("fetchVolumesFromCGAndSaveToDB completed");

		return batchCGItem;
	}

	/**
	 * Clones every source volume concurrently and then prepares each clone by its access type: SAN
	 * clones have their LUNs fetched, counted, saved and mapped to the iGroup, while NAS clones
	 * get a path and the export policy. Per-volume failures become item errors; only pool setup,
	 * interruption or collection failures make the whole call throw
	 * StorageServiceGenericException.
	 */
	@Override
	public List<BatchVolumeItem> batchVolumeCloneAndModify(String svmUUID, Map<FlexVolume, String> batchVolumeRequest,
			String exportPolicyId, IGroup iGroup) throws Exception {
		logger.info("batchVolumeCloneAndModify: service layer starts");

		List<BatchVolumeItem> batchResponse = new ArrayList<BatchVolumeItem>();



		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		try {

			ExecutorService executor = Executors
					.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
			CompletionService<BatchVolumeItem> completionExecutor = new ExecutorCompletionService<BatchVolumeItem>(
					executor);
			List<Future<BatchVolumeItem>> allFutures = new ArrayList<Future<BatchVolumeItem>>();

			logger.info("batchVolumeCloneAndModify: volume cloning and attach export-policy/lun-igroup mapping");

			logger.debug("batchVolumeCloneAndModify: Creating thread pools for each batch item and executing using callables");

			// Each entry pairs a source volume with its access type; a value other than SAN or NAS
			// clones the volume and does nothing more, leaving the item's serial map null.
			for (final Map.Entry<FlexVolume, String> flexVolMap : batchVolumeRequest.entrySet()) {

				Future<BatchVolumeItem> futures = completionExecutor.submit(new Callable<BatchVolumeItem>() {
					public BatchVolumeItem call() throws Exception {
						logger.debug("Thread " + Thread.currentThread().getName() + " starts");

						FlexVolume flexVol = flexVolMap.getKey();

						logger.info("batchVolumeCloneAndModify: Volume clone and modification is started for volume: "
								+ flexVol.getName());

						authUtil.setTenantIDinThreadLocal(tenantID);
						ThreadContext.put("jobId", jobId);
						ThreadContext.put("taskId", taskId);
						ThreadContext.put("correlationId", correlationId);

						BatchVolumeItem batchItem = new BatchVolumeItem();

						// Starts empty and is replaced by the mapped clone; the later steps read
						// the clone's name and UUID from it.
						FlexVolume flexVolume = new FlexVolume();

						try {

							Volume volume = null;

							Map<String, String> localLunSerialMap = null;

							try {

								/*
								 * Clone flex volume
								 */

								volume = volumeService.cloneVolume(svmUUID, flexVol);
								if (null == volume) {
									logger.info("Volume clone null for volume name: " + flexVol.getName());
									throw new StorageServiceGenericException(messagesLoadConfig.getMessage(
											"generic.volume.clone.failed", "volume response is null"), "volume");
								} else {
									logger.debug("Volume not null for volume name: " + flexVol.getName());
									flexVolume = dozermapper.map(volume, FlexVolume.class);
								}

							} catch (Exception e) {
								logger.error(
										"batchVolumeCloneAndModify: Error occurred during volume clone operation: volume: "
												+ flexVol.getName() + ". Exception: " + e.getMessage());
								throw new StorageException(e.getMessage(), null,
										StorageErrorConstants.ErrorConstants.CLONE_VOLUME_ERROR.getErrorCode(), e);
							}

							// A null access type throws NullPointerException here, which the
							// generic catch below records as an error without a code.
							if (flexVolMap.getValue().equals("SAN")) {
								logger.debug("Volume " + volume.getName() + " is of SAN type");

								List<com.soltevo.storage.mongo.model.Lun> luns = null;

								localLunSerialMap = new HashMap<>();

								try {
									logger.info("volume clone completed. fetching luns for volume: "
											+ flexVolume.getName());

									// An interrupt during this pause is caught below and reported
									// as CREATE_LUN_MAP_ERROR.
									Thread.sleep(Long.parseLong(env.getProperty("lun.map.time.to.sleep")));

									luns = lunService.fetchLunsByVolumeUUIDUsingRestAndSaveToDb(svmUUID,
											flexVolume.getUuid());

									logger.debug("Luns received for volume name: " + flexVol.getName()
											+ ", lun count: " + luns.size());

									flexVolume.setLunCount(luns.size());

									// flexVolume is replaced by the copy the repository returns,
									// so the later steps use the stored record.
									flexVolume = flexVolRepository.save(flexVolume);

									for (com.soltevo.storage.mongo.model.Lun lun : luns) {

										createLunMap(svmUUID, iGroup, lun.getUuid());

										localLunSerialMap.put(lun.getName(), lun.getSerialNumber());
										logger.debug("LUN " + lun.getName() + " serial number "
												+ lun.getSerialNumber() + "added to the map : ");

									}

								} catch (Exception e) {
									logger.error(
											"batchVolumeCloneAndModify: Error occurred during lun mapping operation: volume: "
													+ flexVol.getName() + ". Exception: " + e.getMessage());
									throw new StorageException(e.getMessage(), null,
											StorageErrorConstants.ErrorConstants.CREATE_LUN_MAP_ERROR.getErrorCode(), e);
								}

							} else if (flexVolMap.getValue().equals("NAS")) {
								try {
									logger.debug("Volume " + flexVolume.getName() + " is of type NAS");
									// The path is the clone's name under the root; e.g. a clone
									// named db_clone1 gets /db_clone1.
									String mountPath = "/" + flexVolume.getName();

									volumeService.volumeModifyForNAS(svmUUID, flexVolume.getUuid(), mountPath,
											exportPolicyId);
									// The export-policy pause follows the modify call, so the item
									// returns only after it; a failure in either is
									// ATTACH_EXPORT_POLICY_ERROR.
									Thread.sleep(Long.parseLong(env.getProperty("export.policy.time.to.sleep")));


								} catch (Exception e) {
									logger.error(
											"batchVolumeCloneAndModify: Error occurred during attaching export policy operation: volume: "
													+ flexVol.getName() + ". Exception: " + e.getMessage());
									throw new StorageException(e.getMessage(), null,
											StorageErrorConstants.ErrorConstants.ATTACH_EXPORT_POLICY_ERROR.getErrorCode(), e);
								}

							}

							// The item identifies the source volume from the request, not the
							// clone.
							batchItem.setFlexVolume(flexVol);
							batchItem.setLunSerialMap(localLunSerialMap);

						} catch (StorageException e) {
							logger.error(
									"batchVolumeCloneAndModify: Error occurred during batchVolumeCloneAndModify: "
											+ e.getMessage());
							batchItem.setFlexVolume(flexVol);
							com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
							error.setMessage(e.getMessage());
							error.setCode(e.getErrorCode());
							batchItem.setError(error);
						} catch (Exception e) {
							logger.error(
									"batchVolumeCloneAndModify: Generic error occurred during batchVolumeCloneAndModify "
											+ e.getMessage());
							com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
							batchItem.setFlexVolume(flexVol);
							error.setMessage(e.getMessage());
							batchItem.setError(error);
						}

						logger.debug("Thread " + Thread.currentThread().getName() + " ends");
						logger.info("batchVolumeCloneAndModify: Volume clone and modification is completed for volume: "
								+ flexVol.getName());
						return batchItem;

					}

				});

				allFutures.add(futures);

			}

			executor.shutdown();
			// Results are taken in completion order, so batchResponse generally differs from the
			// map's iteration order.
			for (Future<BatchVolumeItem> future : allFutures) {
				future = completionExecutor.take();
				batchResponse.add(future.get());

			}
			logger.info("Volume clone and modification is completed for entire batch");

		} catch (Exception e) {
			logger.error("Error occurred during batchVolumeCloneAndModify. Exception: " + e.getMessage());
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("generic.volume.clone.modify.failed", e.getMessage()), null);
		}

		logger.info("batchVolumeCloneAndModify: service layer ends");
		return batchResponse;
	}

	/**
	 * Resolves the requested volumes one by one, deletes the found ones concurrently, then removes
	 * one export policy and one iGroup chosen from those volumes. Volumes not found get an
	 * error-free item at once, so the result lists them first in request order, followed by the
	 * deletion results in completion order.
	 */
	@Override
	public List<BatchItemResponse> batchVolumeDelete(String svmUUID, List<VolumeDelete> batchRequest) throws Exception {
		logger.info("batchVolumeDelete: service layer starts");
		// Keyed by request id: two requests with the same id collapse into one delete and one
		// result.
		Map<String, Volume> batchIDVolumeMap = new HashMap<String, Volume>();
		List<BatchItemResponse> batchResponse = new ArrayList<BatchItemResponse>();
		// An empty string means nothing chosen yet; only the first qualifying volume sets each
		// value.
		String exportPolicyID = "";
		String iGroupUUID = "";

		for (VolumeDelete req : batchRequest) {

			Map<String, Object> volumeParams = new HashMap<>();
			volumeParams.put("svm.uuid", svmUUID);
			volumeParams.put("name", req.getVolumeName());

			VolumeResponse volumeResp = volumeService.getVolume(volumeParams);

			if (volumeResp.getRecords().isEmpty()) {
				logger.warn("Volume not found. svm=" + svmUUID + " name=" + req.getVolumeName());
				BatchItemResponse batchItem = new BatchItemResponse();
				batchItem.setId(req.getId());
				batchResponse.add(batchItem);
				continue;
			}

			Volume volume = volumeResp.getRecords().get(0);
			batchIDVolumeMap.put(req.getId(), volume);



			// A volume with LUNs only contributes an iGroup candidate and is skipped for the
			// export policy. While the iGroup is still empty each further LUN volume is asked
			// again; e.g. vol1 (LUNs, unmapped), vol2 (LUNs mapped to g1) and vol3 (no LUNs,
			// policy p1) give iGroup g1 and policy p1.
			if (volume.getLunCount() > 0) {
				if (iGroupUUID.isEmpty()) {
					iGroupUUID = getIgroupUUIDByVolume(svmUUID, volume);
				}
				continue;
			}

			if (exportPolicyID.isEmpty()) {
				exportPolicyID = volume.getExport().getPolicyUuid();
			}

		}

		logger.info("batchVolumeDelete: batchIDVolumeMap size -" + batchIDVolumeMap.size());

		// Runs before the policy and iGroup removal, which happen even if some volume deletes
		// failed.
		List<BatchItemResponse> resp = deleteVolumes(svmUUID, batchIDVolumeMap);
		batchResponse.addAll(resp);


		// At most one export policy and one iGroup are removed per batch, those of the first
		// qualifying volumes, even if other volumes use different ones; failures are only logged.
		if (!exportPolicyID.isEmpty()) {
			logger.info("Deleting export policy id=" + exportPolicyID);
			try {

				exportPolicyService.deleteExportPolicyById(svmUUID, exportPolicyID);

			} catch (Exception e) {
				logger.error("Error occurred during export policy deletion id=" + exportPolicyID + ", exception: "
						+ e.getMessage());
			}

		}

		if (!iGroupUUID.isEmpty()) {
			logger.info("Deleting iGroup uuid=" + iGroupUUID);
			try {

				igroupsService.deleteIgroupByUuid(svmUUID, iGroupUUID);

			} catch (Exception e) {
				logger.error("Error occurred during iGroup deletion uuid=" + iGroupUUID + ", exception: "
						+ e.getMessage());
			}

		}
		logger.info("batchVolumeDelete: service layer ends");
		return batchResponse;
	}

	/**
	 * Prepares each requested volume concurrently: a SAN entry reports its LUN serial numbers by
	 * LUN name, a NAS entry gets the export policy attached and reports its path. Each item
	 * carries its request id and, on failure, an error with the failing step's code; other access
	 * types leave an item with neither data nor error.
	 */
	@Override
	public List<BatchVolumeMountItemResponse> batchVolumeMount(String svmUUID, List<VolumeMount> batchRequest)
			throws Exception {
		logger.info("batchVolumeMount: service layer starts");
		ExecutorService executor = Executors
				.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
		CompletionService<BatchVolumeMountItemResponse> completionExecutor = new ExecutorCompletionService<BatchVolumeMountItemResponse>(
				executor);
		List<Future<BatchVolumeMountItemResponse>> allFutures = new ArrayList<Future<BatchVolumeMountItemResponse>>();
		List<BatchVolumeMountItemResponse> batchResponse = new ArrayList<BatchVolumeMountItemResponse>();
		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		logger.debug("batchVolumeMount: creating thread pools for each batch item and executing using callables");
		logger.info("batchVolumeMount: volume attach export-policy/lun-igroup mapping");

		// Each task builds and returns its own item; tasks share only the injected services and
		// the captured context values.
		for (final VolumeMount vm : batchRequest) {

			Future<BatchVolumeMountItemResponse> future = completionExecutor
					.submit(new Callable<BatchVolumeMountItemResponse>() {

						public BatchVolumeMountItemResponse call() throws Exception {
							logger.debug("batchVolumeMount: Thread " + Thread.currentThread().getName() + " starts");
							authUtil.setTenantIDinThreadLocal(tenantID);
							ThreadContext.put("jobId", jobId);
							ThreadContext.put("taskId", taskId);
							ThreadContext.put("correlationId", correlationId);

							Map<String, Object> volumeParams = new HashMap<>();
							String volumeUUID = null;

							BatchVolumeMountItemResponse batchItem = new BatchVolumeMountItemResponse();
							batchItem.setId(vm.getId());
							volumeParams.put("svm.uuid", svmUUID);
							volumeParams.put("name", vm.getVolumeName());

							try {

								VolumeResponse volumeResp = null;

								try {
									// A null or empty record list raises DataNotFoundException,
									// which the catch below re-wraps like any other lookup
									// failure, so a missing volume and a database failure both
									// arrive as FETCH_VOLUME_ERROR.
									volumeResp = volumeService.getVolume(volumeParams);

									if ((null == volumeResp.getRecords() || volumeResp.getRecords().isEmpty())) {
										logger.error("Volume not found. svm= " + svmUUID + ", name= "
												+ vm.getVolumeName());
										throw new DataNotFoundException(
												messagesLoadConfig.getMessage("volume.not.found", vm.getVolumeName()),
												"/api/volume");
									}

									volumeUUID = volumeResp.getRecords().get(0).getUuid();
								} catch (Exception e) {
									logger.error(
											"Error occurred during volume mount -> get volume operation, name: "
													+ vm.getVolumeName() + ", exception: " + e.getMessage());
									throw new StorageException(e.getMessage(), null,
											StorageErrorConstants.ErrorConstants.FETCH_VOLUME_ERROR.getErrorCode(), e);
								}

								// A null access type is caught by the generic handler and gives an
								// error without a code.
								if (vm.getAccessType().equals("SAN")) {
									try {
										logger.debug("Volume " + vm.getVolumeName() + " is of type SAN");

										// The SAN branch only reads LUN serials; no map is created
										// here. A volume with no LUNs fails with GET_LUN_ERROR.
										Map<String, String> mapList = fetchLunSerialMap(svmUUID, vm.getVolumeName());
										batchItem.setLunSerial(mapList);

									} catch (Exception e) {
										logger.error(
												"Error occurred during getting lun serial number for  volume name: "
														+ vm.getVolumeName() + ", exception: " + e.getMessage());
										throw new StorageException(e.getMessage(), null,
												StorageErrorConstants.ErrorConstants.GET_LUN_ERROR.getErrorCode(), e);
									}
								}

								else if (vm.getAccessType().equals("NAS")) {
									try {
										logger.debug("Volume " + vm.getVolumeName() + " is of type NAS");

										// An existing export path is kept: null is passed as the
										// new path and the existing one is reported. Without one,
										// the path becomes a slash plus the volume name, e.g. vol7
										// gets /vol7, and that is reported.
										String existingMountPath = volumeResp.getRecords().get(0).getExport().getPath();
										String mountPath = existingMountPath == null ? "/" + vm.getVolumeName()
												: null;

										volumeService.volumeModifyForNAS(svmUUID, volumeUUID, mountPath,
												vm.getExportPolicyId());

										if (null != existingMountPath) {
											batchItem.setMountPath(existingMountPath);
										} else {
											batchItem.setMountPath(mountPath);
										}

									} catch (Exception e) {
										logger.error(
												"Error occurred during volume mount -> mount volume operation, name: "
														+ vm.getVolumeName() + ", exception: " + e.getMessage());
										throw new StorageException(e.getMessage(), null,
												StorageErrorConstants.ErrorConstants.MOUNT_VOLUME_ERROR.getErrorCode(), e);
									}
								}
							} catch (StorageException e) {
								logger.error("Error occurred during volume mount");
								com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
								error.setMessage(e.getMessage());
								error.setCode(e.getErrorCode());
								batchItem.setError(error);
							} catch (Exception e) {
								logger.error("Generic error occurred during volume mount");
								com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
								error.setMessage(e.getMessage());
								batchItem.setError(error);
							}

							logger.debug("batchVolumeMount: Thread " + Thread.currentThread().getName() + " ends");
							return batchItem;

						}

					});

			allFutures.add(future);

		}
		executor.shutdown();
		for (Future<BatchVolumeMountItemResponse> future : allFutures) {
			future = completionExecutor.take();
			batchResponse.add(future.get());

		}
		logger.info("batchVolumeMount: service layer ends");
		return batchResponse;
	}

	/**
	 * Loads the SVM and picks the unmap path: disaggregated SVMs only remove LUN maps by LUN name,
	 * unified SVMs first resolve each volume and then unmap its LUNs or modify the NAS volume. A
	 * missing SVM or failed lookup aborts the call with DBOperationFailedException.
	 */
	@Override
	public List<BatchItemResponse> batchVolumeUnmountAndLunUnmap(String svmUUID, List<VolumeUnmount> batchRequest)
			throws Exception {
		logger.info("batchVolumeUnmountAndLunUnmap: service layer starts");
		
		List<BatchItemResponse> batchResponseList = new ArrayList<>();
		Svm svmResponse = null;
		
		try {

			svmResponse = svmService.getSVMByUUID(svmUUID);

			if (svmResponse == null) {
				logger.error("batchVolumeUnmountAndLunUnmap :: Error while fetching the SVM");
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed")
								+ "Error while fetching the SVM with uuid:" + svmUUID, "svm.uuid");
			}

		} catch (Exception ex) {
			logger.error("batchVolumeUnmountAndLunUnmap :: Exception while fetching the SVM", ex);
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm.uuid");
		}

		logger.debug("batchVolumeUnmountAndLunUnmap :: svmResponse -> {}", svmResponse);
		
		if (svmResponse.getDisaggregated() != null && svmResponse.getDisaggregated()) {

			logger.info("SVM : " + svmResponse.getUuid()	+ " is disaggregated.");

			batchResponseList = lunUnmapDisaggregated(svmUUID, batchRequest);

		} else {
			
			logger.info("SVM : " + svmResponse.getUuid() + " is unified.");
			
			batchResponseList = volumeUnmountAndLunUnmap(svmUUID, batchRequest);
		}

		logger.info("batchVolumeUnmountAndLunUnmap: service layer ends");

		return batchResponseList;
	}
	
	/**
	 * Removes the LUN maps for each request's LUN names concurrently, without looking up any
	 * volume. JobErrors returned by deleteLunMaps are joined with commas into one message under
	 * DELETE_LUN_MAP_ERROR; e.g. messages "a busy" and "b busy" give "a busy,b busy". Thrown
	 * exceptions, such as the not-found case when none of the names match, become the item's
	 * error, with a code only for StorageException.
	 */
	private List<BatchItemResponse> lunUnmapDisaggregated(String svmUUID, List<VolumeUnmount> batchRequest)
			throws Exception {
		
		logger.info("lunUnmapDisaggregated: service layer starts");

		ExecutorService executor = Executors
				.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
		CompletionService<BatchItemResponse> completionExecutor = new ExecutorCompletionService<BatchItemResponse>(
				executor);

		List<Future<BatchItemResponse>> allFutures = new ArrayList<Future<BatchItemResponse>>();

		List<BatchItemResponse> batchResponse = new ArrayList<BatchItemResponse>();

		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		logger.debug("lunUnmapDisaggregated: creating thread pools for each batch item and executing using callables");
		logger.info("lunUnmapDisaggregated: remove lun from iGroup");

		for (final VolumeUnmount lunUnmapRequest : batchRequest) {
			
			Future<BatchItemResponse> future = completionExecutor
					.submit(new Callable<BatchItemResponse>() {

						public BatchItemResponse call() throws Exception {
							logger.debug("lunUnmapDisaggregated: Thread " + Thread.currentThread().getName() + " starts");
							authUtil.setTenantIDinThreadLocal(tenantID);
							ThreadContext.put("jobId", jobId);
							ThreadContext.put("taskId", taskId);
							ThreadContext.put("correlationId", correlationId);
							
							BatchItemResponse batchItem = new BatchItemResponse();
							batchItem.setId(lunUnmapRequest.getId());							
							
							try {
								
								List<JobError> errors = deleteLunMaps(svmUUID, lunUnmapRequest.getLunNames());
								if (errors != null && !errors.isEmpty()) {
									String errorMessages = errors.stream().map(JobError::getMessage).collect(Collectors.joining(","));
		                            logger.error("lunUnmapDisaggregated: Error occurred during lun unmap: {}", errorMessages);
		                            com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
		                            error.setMessage(errorMessages);
		                            error.setCode(StorageErrorConstants.ErrorConstants.DELETE_LUN_MAP_ERROR.getErrorCode());
		                            batchItem.setError(error);									
								}
								
							}
							catch (StorageException e) {
								logger.error("lunUnmapDisaggregated: Error occurred during lun unmap");
								com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
								error.setMessage(e.getMessage());
								error.setCode(e.getErrorCode());
								batchItem.setError(error);
							} catch (Exception e) {
								logger.error("lunUnmapDisaggregated: Generic error occurred during lun unmap");
								com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
								error.setMessage(e.getMessage());
								batchItem.setError(error);
							}

							logger.debug("lunUnmapDisaggregated:Thread " + Thread.currentThread().getName() + " ends");

							return batchItem;
						}
					});

			allFutures.add(future);
			
		}

		for (Future<BatchItemResponse> future : allFutures) {
			future = completionExecutor.take();
			batchResponse.add(future.get());

		}
		
		// Shutdown comes after every result has been taken, when all tasks have already finished.
		executor.shutdown();
		logger.info("lunUnmapDisaggregated: service layer ends");

		return batchResponse;
	}
	
	/**
	 * Unified-SVM unmount, one task per request. The volume lookup only confirms the volume exists
	 * and gives its UUID; SAN entries then remove maps for the listed LUN names, not ones derived
	 * from the volume, and NAS entries go to volumeModifyForNAS with an empty path and a null
	 * export policy. Failures map to FETCH_VOLUME_ERROR, DELETE_LUN_MAP_ERROR or
	 * UNMOUNT_VOLUME_ERROR by step.
	 */
	public List<BatchItemResponse> volumeUnmountAndLunUnmap(String svmUUID, List<VolumeUnmount> batchRequest)
			throws Exception {

		logger.info("volumeUnmountAndLunUnmap: service layer starts");

		ExecutorService executor = Executors
				.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
		CompletionService<BatchItemResponse> completionExecutor = new ExecutorCompletionService<BatchItemResponse>(
				executor);

		List<Future<BatchItemResponse>> allFutures = new ArrayList<Future<BatchItemResponse>>();

		List<BatchItemResponse> batchResponse = new ArrayList<BatchItemResponse>();

		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		logger.debug(
				"volumeUnmountAndLunUnmap: creating thread pools for each batch item and executing using callables");
		logger.info("volumeUnmountAndLunUnmap: volume unmount from it's path and remove lun from iGroup");

		for (final VolumeUnmount vm : batchRequest) {

			Future<BatchItemResponse> future = completionExecutor
					.submit(new Callable<BatchItemResponse>() {

						public BatchItemResponse call() throws Exception {
							logger.debug(
									"volumeUnmountAndLunUnmap: Thread " + Thread.currentThread().getName() + " starts");
							authUtil.setTenantIDinThreadLocal(tenantID);
							ThreadContext.put("jobId", jobId);
							ThreadContext.put("taskId", taskId);
							ThreadContext.put("correlationId", correlationId);

							Map<String, Object> volumeParams = new HashMap<>();
							String volumeUUID = null;

							BatchItemResponse batchItem = new BatchItemResponse();
							batchItem.setId(vm.getId());
							volumeParams.put("svm.uuid", svmUUID);
							volumeParams.put("name", vm.getVolumeName());

							try {

								try {
									VolumeResponse volumeResp = volumeService.getVolume(volumeParams);


									if ((null == volumeResp.getRecords() || volumeResp.getRecords().isEmpty())) {
										logger.error("Volume not found. svm= " + svmUUID + ", name= "
												+ vm.getVolumeName());
										throw new DataNotFoundException(
												messagesLoadConfig.getMessage("volume.not.found", vm.getVolumeName()),
												"/api/volume");
									}

									volumeUUID = volumeResp.getRecords().get(0).getUuid();

								} catch (Exception e) {
									logger.error(
											"Error occurred during volume unmount/lun map deletion -> get volume operation, name: "
													+ vm.getVolumeName() + ", exception: " + e.getMessage());
									throw new StorageException(e.getMessage(), null,
											StorageErrorConstants.ErrorConstants.FETCH_VOLUME_ERROR.getErrorCode(), e);
								}

								if (vm.getAccessType().equals("SAN")) {
									try {

										// Reported JobErrors set the item's error directly without
										// throwing, so the catch below only sees exceptions such
										// as a lookup failure or no matching LUN.
										List<JobError> errors = deleteLunMaps(svmUUID, vm.getLunNames());
										if (errors != null && !errors.isEmpty()) {
											String errorMessages = errors.stream().map(JobError::getMessage).collect(Collectors.joining(","));
				                            logger.error("volumeUnmountAndLunUnmap: Error occurred during lun unmap: {}", errorMessages);
				                            com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
				                            error.setMessage(errorMessages);
				                            error.setCode(StorageErrorConstants.ErrorConstants.DELETE_LUN_MAP_ERROR.getErrorCode());
				                            batchItem.setError(error);									
										}
										
									} catch (Exception e) {
										logger.error(
												"Error occurred during volume unmount/lun map deletion -> delete lun-map operation, name: "
														+ vm.getVolumeName() + ", exception: " + e.getMessage());
										throw new StorageException(e.getMessage(), null,
												StorageErrorConstants.ErrorConstants.DELETE_LUN_MAP_ERROR.getErrorCode(), e);
									}
								}

								else if (vm.getAccessType().equals("NAS")) {
									try {
										logger.debug("Volume " + vm.getVolumeName() + " is of type NAS");

										volumeService.volumeModifyForNAS(svmUUID, volumeUUID, "", null);

									} catch (Exception e) {
										logger.error(
												"Error occurred during volume unmount/lun map deletion -> unmount volume operation, name: "
														+ vm.getVolumeName() + ", exception: " + e.getMessage());
										throw new StorageException(e.getMessage(), null,
												StorageErrorConstants.ErrorConstants.UNMOUNT_VOLUME_ERROR.getErrorCode(), e);
									}
								}
							} catch (StorageException e) {
								logger.error("Error occurred during volume unmount/lun map deletion");
								com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
								error.setMessage(e.getMessage());
								error.setCode(e.getErrorCode());
								batchItem.setError(error);
							} catch (Exception e) {
								logger.error("Generic error occurred during volume unmount/lun map deletion");
								com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
								error.setMessage(e.getMessage());
								batchItem.setError(error);
							}

							logger.debug("batchVolumeUnmount: Thread " + Thread.currentThread().getName() + " ends");
							return batchItem;

						}
					});

			allFutures.add(future);

		}
		for (Future<BatchItemResponse> future : allFutures) {
			future = completionExecutor.take();
			batchResponse.add(future.get());

		}
		executor.shutdown();
		logger.info("batchVolumeUnmount: service layer ends");
		return batchResponse;
	}

	/**
	 * Deletes each volume in the map concurrently and returns one item per entry with the map key
	 * as id. Callers choose the key: batchVolumeDelete uses request ids, the consistency-group
	 * path uses volume UUIDs. A failed delete becomes DELETE_VOLUME_ERROR on its item; an empty
	 * map yields an empty list.
	 */
	@Override
	public List<BatchItemResponse> deleteVolumes(String svmUUID, Map<String, Volume> batchIDVolumeMap)
			throws Exception {
		List<BatchItemResponse> batchResponse = new ArrayList<BatchItemResponse>();
		ExecutorService executor = Executors
				.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
		CompletionService<BatchItemResponse> completionExecutor = new ExecutorCompletionService<BatchItemResponse>(
				executor);

		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		List<Future<BatchItemResponse>> allFutures = new ArrayList<Future<BatchItemResponse>>();
		for (Map.Entry<String, Volume> entry : batchIDVolumeMap.entrySet()) {

			Future<BatchItemResponse> future = completionExecutor.submit(new Callable<BatchItemResponse>() {

				@Override
				public BatchItemResponse call() throws Exception {
					logger.debug("Thread " + Thread.currentThread().getName() + " starts");
					authUtil.setTenantIDinThreadLocal(tenantID);
					ThreadContext.put("jobId", jobId);
					ThreadContext.put("taskId", taskId);
					ThreadContext.put("correlationId", correlationId);

					BatchItemResponse batchItem = new BatchItemResponse();
					batchItem.setId(entry.getKey());
					String volumeUUID = entry.getValue().getUuid();

					try {

						logger.debug("Deleting volume UUID:" + volumeUUID);
						volumeService.deleteVolume(svmUUID, volumeUUID);

					} catch (Exception e) {
						logger.error("Error occurred during volume delete uuid= " + volumeUUID + " ,exception= "
								+ e.getMessage());
						com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
						error.setMessage(e.getMessage());
						error.setCode(StorageErrorConstants.ErrorConstants.DELETE_VOLUME_ERROR.getErrorCode());
						batchItem.setError(error);

					}

					logger.debug("Thread " + Thread.currentThread().getName() + " ends");
					return batchItem;

				}
			});
			allFutures.add(future);
		}
		executor.shutdown();
		for (Future<BatchItemResponse> future : allFutures) {
			future = completionExecutor.take();
			batchResponse.add(future.get());

		}

		return batchResponse;

	}

	/**
	 * Updates each given LUN concurrently after loading the SVM once; the SVM's disaggregated
	 * flag, read inside each task, chooses LunManager or a REST update. Items use the LUN UUID as
	 * id and get UPDATE_LUN_ERROR on failure; results come back in completion order.
	 */
	@Override
	public List<BatchItemResponse> batchUpdateLuns(String svmUUID, List<com.soltevo.storage.service.model.Lun> luns)
			throws Exception {

		logger.info("batchUpdateLuns: service layer starts");

		Svm svmResponse;

		try {

			svmResponse = svmService.getSVMByUUID(svmUUID);

			if (svmResponse == null) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
			}

		} catch (DBResourceEntryMissingException ex) {
			logger.error("unable to find svm details in db", "svm.uuid");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");

		} catch (Exception ex) {
			logger.error(
					"batchUpdateLuns: ServiceLayer : unable to connect to the db :" + ex.getMessage()
							+ "  Service Layer:End");
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}

		logger.debug("batchUpdateLuns :: svmResponse -> {}", svmResponse);

		List<BatchItemResponse> batchResponse = new ArrayList<BatchItemResponse>();
		ExecutorService executor = Executors
				.newFixedThreadPool(Integer.parseInt(env.getProperty("batch.thread.create.limit")));
		CompletionService<BatchItemResponse> completionExecutor = new ExecutorCompletionService<BatchItemResponse>(
				executor);

		final String tenantID = authUtil.getTenantId();

		final String jobId = ThreadContext.get("jobId");
		final String taskId = ThreadContext.get("taskId");
		final String correlationId = ThreadContext.get("correlationId");

		List<Future<BatchItemResponse>> allFutures = new ArrayList<Future<BatchItemResponse>>();

		for (com.soltevo.storage.service.model.Lun lun : luns) {

			// svmResponse is assigned exactly once before this point, so the lambda can capture
			// it.
			Future<BatchItemResponse> future = completionExecutor.submit(() -> {
				logger.debug("Thread " + Thread.currentThread().getName() + " starts");
				authUtil.setTenantIDinThreadLocal(tenantID);
				ThreadContext.put("jobId", jobId);
				ThreadContext.put("taskId", taskId);
				ThreadContext.put("correlationId", correlationId);

				BatchItemResponse batchItem = new BatchItemResponse();
				batchItem.setId(lun.getUuid());
				try {
					
					if (svmResponse.getDisaggregated() != null && svmResponse.getDisaggregated()) {

						logger.info("SVM: " + svmResponse.getUuid() + " is disaggregated.");
						
						lunManagerDisaggregated.updateLun(lun, svmUUID);
						
					} else {

						logger.info("SVM: " + svmResponse.getUuid() + " is unified.");
						
						// Unified SVMs convert to the REST model first; the update is addressed by
						// the service model's UUID.
						com.soltevo.storage.model.Lun storageLun = lunControllerMapper.toRestModel(lun);
						
						lunService.updateLunUsingRest(storageLun, lun.getUuid(), svmUUID);						
					}

				} catch (Exception e) {
					logger.error("Error occurred during lun update uuid= " + lun.getUuid() + " ,exception= "
							+ e.getMessage());
					com.soltevo.storage.model.batch.Error error = new com.soltevo.storage.model.batch.Error();
					error.setMessage(e.getMessage());
					error.setCode(StorageErrorConstants.ErrorConstants.UPDATE_LUN_ERROR.getErrorCode());
					batchItem.setError(error);

				}

				logger.debug("Thread " + Thread.currentThread().getName() + " ends");
				return batchItem;

			});

			allFutures.add(future);
		}
		executor.shutdown();
		for (Future<BatchItemResponse> future : allFutures) {
			future = completionExecutor.take();
			batchResponse.add(future.get());

		}

		return batchResponse;
	}

	/**
	 * Returns the iGroup UUID from the first map of the first LUN on the volume that has any map,
	 * or an empty string when no LUN is mapped or the lookup fails; failures are only logged. E.g.
	 * LUNs L1 (no maps) and L2 (maps to g2, g5) give g2.
	 */
	private String getIgroupUUIDByVolume(String svmUUID, Volume volume) {
		String igroupUUID = "";
		logger.info("Getting Luns by volume uuid=" + volume.getUuid());

		try {

			Map<String, Object> lunParams = new HashMap<>();
			lunParams.put("svmUuid", svmUUID);
			lunParams.put("volume.uuid", volume.getUuid());
			LunResponse lunResp = lunService.getLun(lunParams);

			for (com.soltevo.storage.model.Lun lun : lunResp.getRecords()) {
				if (lun.getLunMap().size() > 0) {
					Iterator iterator = lun.getLunMap().iterator();
					if (iterator.hasNext()) {
						LunMap lunmap = (LunMap) iterator.next();
						igroupUUID = lunmap.getIgroupUuid();
						return igroupUUID;

					}

				}
			}

		} catch (Exception e) {
			logger.error("Error occurred during fetching iGroup", e.getMessage());
		}

		return igroupUUID;

	}

	/**
	 * Returns LUN name to serial number for every LUN on the named volume, or throws
	 * DataNotFoundException when the lookup reports no records. Duplicate names keep the later
	 * serial.
	 */
	private Map<String, String> fetchLunSerialMap(String svmUUID, String volumeName) throws Exception {

		Map<String, Object> params = new HashMap<>();
		params.put("svmUuid", svmUUID);
		params.put("volume.name", volumeName);

		LunResponse lunResponse = lunService.getLun(params);

		if (lunResponse.getNumRecords() == 0) {
			logger.error("fetchLunToSerialMap: Lun not found: " + volumeName);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("lun.not.found"), "/storage/luns");
		}

		Map<String, String> lunNameToSerialNumberMap = new HashMap<>();

		lunResponse.getRecords().forEach(lun -> lunNameToSerialNumberMap.put(lun.getName(), lun.getSerialNumber()));

		return lunNameToSerialNumberMap;

	}

	/**
	 * Maps one LUN to the iGroup by its name and UUID; iGroup must not be null. A FeignException
	 * whose message contains [409 Conflict] is taken as the map already existing and ignored, so
	 * mapping an already mapped LUN doesn't fail; other FeignExceptions and all other exceptions
	 * propagate.
	 */
	private void createLunMap(String svmUUID, IGroup iGroup, String lunUUID)
			throws NumberFormatException, FeignException, JsonProcessingException, URISyntaxException,
			InterruptedException, StorageServiceGenericException, Exception {

		LunMap lm = new LunMap();
		lm.setIgroupName(iGroup.getName());
		lm.setIgroupUuid(iGroup.getUuid());

		try {

			lunService.createLunMap(lm, svmUUID, lunUUID);

		} catch (FeignException e) {

			if (!e.getLocalizedMessage().contains("[409 Conflict]")) {
				throw e;
			}

			logger.info("LunMap already exist for lun, hence skipping - LunUUID: " + lunUUID);
		
		}
		
	}
	
	/**
	 * Looks up the named LUNs in the SVM, builds one removal entry per iGroup each LUN is mapped
	 * to, and hands the list to lunService.deleteLunMapBatch, returning its JobErrors. E.g. LUN a
	 * mapped to g1 and g2 plus LUN b mapped to g1 give three entries. Only a lookup with no
	 * matches at all throws DataNotFoundException; unmatched names and LUNs without maps are
	 * skipped.
	 */
	public List<JobError> deleteLunMaps(String svmUUID, List<String> lunNames) throws Exception {
		
		logger.info("deleteLunMaps: service layer starts");

		List<DeleteLunMapBatch> deleteLunMapBatches = new ArrayList<DeleteLunMapBatch>();

		Map<String, Object> params = new HashMap<>();
		params.put("svmUuid", svmUUID);
		params.put("name", lunNames);
	
		LunResponse lunResponse = lunService.getLun(params);
		
		if (lunResponse.getNumRecords() == 0) {
			logger.error("deleteLunMaps: Luns not found: {}", lunNames);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("lun.not.found"), "/storage/luns");
		}	
		
		List<com.soltevo.storage.model.Lun> luns = lunResponse.getRecords();

		for (com.soltevo.storage.model.Lun lun : luns) {
			
			if (lun.getLunMap() == null || lun.getLunMap().isEmpty()) {
				logger.warn("deleteLunMaps :: Lun map doesn't exists for lun name: {}", lun.getName());
				continue;
			}

			List<LunMap> lunMap = lun.getLunMap();
			
			for (LunMap lm : lunMap) {
				
				DeleteLunMapBatch deleteLunMapBatch = new DeleteLunMapBatch();
				deleteLunMapBatch.setIGroupUUID(lm.getIgroupUuid());
				deleteLunMapBatch.setLunUUID(lun.getUuid());				
				deleteLunMapBatches.add(deleteLunMapBatch);
			}
			
		}		
		
		// Called even when the list is empty, e.g. when every matched LUN is already unmapped.
		List<JobError> jobErrors = lunService.deleteLunMapBatch(svmUUID, deleteLunMapBatches);
		
		logger.info("deleteLunMaps: service layer starts");

		return jobErrors;
	}

}
