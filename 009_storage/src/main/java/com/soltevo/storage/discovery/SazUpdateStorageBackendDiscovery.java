/*
 * Builds the storage-side work for a storage availability zone (SAZ) update on one cluster. It
 * reads the task's job, then creates a new running discovery subjob under that job's parent. It
 * loads the cluster's SAZ records and maps each one into a task-message Saz. For every SVM in the
 * cluster it publishes a PE-lun update and a vvol-lun update, then publishes one PE-creation task
 * for the whole cluster. Every publish carries the new subjob id and the incoming task's
 * correlation id.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.mongo.mapper.SazMapper;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.discovery.model.PEAndVvolUpdateSAZTask;
import com.soltevo.vasa.discovery.model.PECreateOnSAZUpdateTask;
import com.soltevo.vasa.discovery.model.Saz;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * This class will create PE's in storage and update the VVOLS and PE's that
 * changed
 * 
 */
@Component
public class SazUpdateStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(SazUpdateStorageBackendDiscovery.class);

	@Autowired
	private StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;

	@Autowired
	private SVMRepository svmRepository;

	@Autowired
	JobUtility jobUtil;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	TaskManagerProperty taskManagerProperty;

	@Autowired
	@Qualifier("DbSazMapper")
	SazMapper dbSazMapper;

	/**
	 * This is a different SazMapper type from dbSazMapper, so the qualifier picks the bean that
	 * turns the service model into the Saz used in published tasks.
	 */
	@Autowired
	@Qualifier("TaskSazMapper")
	com.soltevo.storage.task.manager.mapper.SazMapper taskSazMapper;

	/**
	 * Create PE for all the SAZ present in given cluster and then update the
	 * PE's in all SVM's to appropriate SAZ
	 * 
	 * @param task      Task
	 * @param clusterId cluster UUID
	 * @throws Exception
	 */

	public void populateSazUpdate(final Task task, final String clusterId)
			throws Exception {

		logger.info("populateSazUpdate: starts for cluster uuid: {}", clusterId);

		try {

			// The task's job id is a string parsed with Long.valueOf, so a non-numeric id throws
			// here and is rethrown by the catch below as a DiscoveryException.
			Job subJob = jobUtil.getJob(Long.valueOf(task.getJobId()), false);
			Job parentSubJob = jobUtil.getJob(subJob.getParentJobId(), false);
			// The new subjob gets the parent of the task's own job as its parent, so it sits
			// beside that job rather than under it.
			Job sazUpdateSubJob = createSAZUpdateSubjobInStorageDiscovery(String.valueOf(parentSubJob.getId()),
					clusterId);
			Long sazSubJobId = sazUpdateSubJob.getId();

			logger.info("populateSazUpdate: Fetching all storage availability zones for cluster uuid {}", clusterId);

			List<StorageAvailabilityZone> sazDBList = storageAvailabilityZoneRepository
					.findAllStorageAvailabilityZonesListByClusterID(clusterId);

			// When the cluster has no SAZ records, the method returns before publishing anything,
			// but the subjob above has already been created.
			if (Objects.isNull(sazDBList) || sazDBList.isEmpty()) {
				logger.debug(
						"createPEForSAZAdd: Storage Availability Zone Response is null or empty for storage backend uuid: {}",
						clusterId);
				return;
			}

			// Each record passes through two mappers, from DB model to service model and then to
			// the task model, so the published lists hold the task form.
			List<Saz> taskSazList = new ArrayList<Saz>();
			for (StorageAvailabilityZone saz : sazDBList) {
				com.soltevo.storage.service.model.StorageAvailabilityZone sazService = dbSazMapper.toServiceModel(saz);
				Saz taskSaz = taskSazMapper.toTaskModel(sazService);
				taskSazList.add(taskSaz);
			}

			List<Svm> svmDBList = svmRepository.findByclusterUuid(clusterId);
			// A single task instance is reused for every SVM. setSazList is called once, so all
			// SVMs share the same list, while setSvmUUID overwrites the SVM field just before each
			// pair of publishes.
			PEAndVvolUpdateSAZTask peAndVvolUpdateSAZTask = new PEAndVvolUpdateSAZTask();
			peAndVvolUpdateSAZTask.setSazList(taskSazList);
			// With an empty SVM list no lun-update task is published, but PE creation below still
			// runs.
			for (Svm svmDB : svmDBList) {
				peAndVvolUpdateSAZTask.setSvmUUID(svmDB.getUuid());
				updateStorageAvailabilityZoneForPELuns(task, sazSubJobId, peAndVvolUpdateSAZTask);
				updateStorageAvailabilityZoneForVvolLuns(task, sazSubJobId, peAndVvolUpdateSAZTask);
			}

			// PE creation is published only after the update tasks for every SVM have been
			// published.
			createPEForSAZAdd(task, sazSubJobId, clusterId, taskSazList);

		} catch (Exception e) {
			logger.error(
					"populateSazUpdate: Exception occurred while updating storage availability zone for storage backend uuid: {}",
					clusterId, e);
			// Only the message of the original exception is carried into the DiscoveryException;
			// the full stack trace is logged just above.
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}

	}

	/**
	 * This method will publish task for PE creation on SAZ update
	 * 
	 * @param task        Task
	 * @param sazSubJobId SAZ update subjob id
	 * @param clusterUUID cluster UUID
	 * @param taskSazList task storage availability zone list
	 */
	private void createPEForSAZAdd(Task task, Long sazSubJobId,
			String clusterUUID, List<Saz> taskSazList) {
		// Publishes one task holding the cluster id and the full SAZ list on the PE-create routing
		// key. A publish failure is logged and swallowed, so populateSazUpdate still completes
		// normally.
		logger.info("publish task for createPEForSAZAdd: started");

		try {

			logger.debug("createPEForSAZAdd: Storage Availability Zone Response Records: {}", taskSazList.toString());
			PECreateOnSAZUpdateTask peCreateOnSAZUpdateTask = new PECreateOnSAZUpdateTask();
			peCreateOnSAZUpdateTask.setSazs(taskSazList);
			peCreateOnSAZUpdateTask.setClusterId(clusterUUID);

			// Apart from the routing key, the task body and the description, the arguments match
			// the two lun-update publishes below, so all three tasks share the same subjob and
			// correlation id.
			storageServicePublisher.publish(String.valueOf(sazSubJobId), task.getCorrelationId(),
					"SAZ Update Create PE task", Boolean.valueOf(false),
					taskManagerProperty.getCreate_pevvol_saz_update_routing_key(), null, null, Boolean.valueOf(false),
					peCreateOnSAZUpdateTask);

		} catch (Exception e) {
			logger.error("createPEForSAZAdd: publishMessageTaskManager: Failed", e);
		}

		logger.info("createPEForSAZAdd: finished");
	}

	/**
	 * Publishes the PE-lun SAZ update for the SVM currently set on the shared task. A failure is
	 * only logged, so the vvol update and the remaining SVMs still run.
	 */
	private void updateStorageAvailabilityZoneForPELuns(Task task, Long sazSubJobId,
			PEAndVvolUpdateSAZTask peAndvvolUpdateTask) {
		logger.info("updateStorageAvailabilityZoneForPELuns: started for svmUUID: {} and task sazSubJobId: {}", peAndvvolUpdateTask.getSvmUUID(), sazSubJobId);

		try {
			// The SVM uuid in the description is the only thing that tells apart the per-SVM tasks
			// published under the same subjob.
			storageServicePublisher.publish(
					String.valueOf(sazSubJobId), task.getCorrelationId(),
					"Update StorageAvailabilityZone for PELuns with SVMUUID_" + peAndvvolUpdateTask.getSvmUUID(),
					Boolean.valueOf(false), taskManagerProperty.getUpdate_protocol_endpoint_saz_routing_key(), null,
					null, Boolean.valueOf(false), peAndvvolUpdateTask);

		} catch (Exception e) {
			logger.error("updateStorageAvailabilityZoneForPELuns: publishMessageTaskManager: Failed", e);
		}
		logger.info("updateStorageAvailabilityZoneForPELuns: completed for svmUUID: {} and task sazSubJobId: {}", peAndvvolUpdateTask.getSvmUUID(), sazSubJobId);
	}

	/**
	 * Same flow as the PE-lun method, but it publishes on the vvol SAZ routing key, and a failure
	 * is likewise only logged.
	 */
	private void updateStorageAvailabilityZoneForVvolLuns(Task task, Long sazSubJobId,
			PEAndVvolUpdateSAZTask peAndvvolUpdateTask) {
		logger.info("updateStorageAvailabilityZoneForVvolLuns: started for svmUUID: {} and task sazSubJobId: {}", peAndvvolUpdateTask.getSvmUUID(), sazSubJobId);

		try {
			storageServicePublisher.publish(String.valueOf(sazSubJobId), task.getCorrelationId(),
					"Update StorageAvailabilityZone for VvolLuns with SVMUUID_" + peAndvvolUpdateTask.getSvmUUID(),
					Boolean.valueOf(false), taskManagerProperty.getUpdate_vvol_saz_routing_key(), null, null,
					Boolean.valueOf(false), peAndvvolUpdateTask);

		} catch (Exception e) {
			logger.error("updateStorageAvailabilityZoneForVvolLuns: publishMessageTaskManager: Failed", e);
		}
		logger.info("updateStorageAvailabilityZoneForVvolLuns: completed for svmUUID: {} and task sazSubJobId: {}", peAndvvolUpdateTask.getSvmUUID(), sazSubJobId);

	}

	/**
	 * Creates a Discovery job that starts as Running with auto-complete on, plugin VIRTUALIZATION,
	 * and the cluster id as its resource. The parent id arrives as a string and is parsed back
	 * with Long.valueOf.
	 */
	private Job createSAZUpdateSubjobInStorageDiscovery(String parentJobId, String clusterId) {
		try {
			Job jobCreateRequest = new Job();
			jobCreateRequest.setName("Storage Availability Zone Update Storage Discovery Subjob");
			jobCreateRequest.setJobType(JobType.Discovery);
			jobCreateRequest.setJobStatus(JobStatus.Running);
			jobCreateRequest.setDescription("Storage Availability Zone Update Storage Discovery Subjob ");
			jobCreateRequest.setJobAutoComplete(true);
			jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
			jobCreateRequest.setParentJobId(Long.valueOf(parentJobId));
			jobCreateRequest.setResourceId(clusterId);
			Job jobCreateResponse = jobUtil.JobCreate(jobCreateRequest);
			return jobCreateResponse;
		} catch (Exception e) {
			logger.error("createSAZUpdateSubjobInStorageDiscovery: Exception occurred while creating subjob for saz update", e);
			// This exception propagates to populateSazUpdate, whose catch wraps it in a
			// DiscoveryException a second time.
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}
}
