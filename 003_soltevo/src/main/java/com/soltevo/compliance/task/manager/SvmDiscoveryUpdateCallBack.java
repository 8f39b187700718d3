/*
 * Handles an SVM discovery update task from the task manager. executeTask converts the task
 * content into an SvmConciseTask. callBack then raises or clears SVM alarms on each container that
 * containersService returns for that SVM UUID. After that, createSvmUpdateEvent publishes an
 * update event for each vCenter mapping that contains the SVM. callBack puts vcGUID and authHeader
 * from the task metadata into the thread-local map and clears the whole map in its finally block,
 * so those values exist only while callBack runs. Failures inside callBack are logged and
 * swallowed, while conversion failures and exceptions escaping createSvmUpdateEvent mark the task
 * FAILED.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.data.ProtocolEnum;
import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.externalservice.storage.StorageFeignClient;
import com.soltevo.compliance.externalservice.vcenter.VcenterFeignClient;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;
import com.soltevo.vasa.discovery.model.SvmConciseTask;
import com.soltevo.vasa.provider.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterSvms;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SvmDiscoveryUpdateCallBack implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(SvmDiscoveryUpdateCallBack.class);

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	private TaskManagerProperty property;

	@Autowired
	private CreateAlarmPublisher createAlarmPublisher;
	@Autowired
	VcenterFeignClient vcenterFeignClient;
	@Autowired
	JobUtility jobUtility;
	@Autowired
	AlarmsService alarmsService;

	@Autowired
	ContainersService containersService;

	/**
	 * A default ObjectMapper held per instance and used only by executeTask's convertValue call.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * This is a method which is invoked by the task manager. This needs to be
	 * overridden to complete the data tasks assignment
	 *
	 * @param task
	 * @return
	 * @throws Exception
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		// The response starts with no status: only a non-null conversion result sets COMPLETED,
		// and only the catch below sets FAILED.
		TaskResponse response = new TaskResponse();
		logger.info("SvmDiscoveryUpdate Started execution");

		try {
			Object content = task.getContent();
			// A null content throws NullPointerException here, which the catch below turns into a
			// FAILED response carrying the exception message.
			logger.info("SvmDiscoveryUpdate content:" + content.toString());
			SvmConciseTask completeTask = objectMapper.convertValue(content, SvmConciseTask.class);

			if (null != completeTask) {
				// callBack runs first and clears the thread-local map in its finally block, so
				// createSvmUpdateEvent runs without the vcGUID and authHeader that callBack
				// stored.
				callBack(completeTask, task.getMetadata());

				// An exception escaping createSvmUpdateEvent, such as a non-numeric job ID, marks
				// the task FAILED even though callBack has already changed alarms.
				createSvmUpdateEvent(completeTask, task);

				response.setStatus(Status.COMPLETED);
			}
		} catch (Exception e) {
			logger.error("SvmDiscoveryUpdate : Invalid content: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}

		logger.info("SvmDiscoveryUpdate task status " + response.getStatus());
		return response;
	}

	/**
	 * Publishes an update event for each vCenter the updated svm is mapped to.
	 */

	private void createSvmUpdateEvent(SvmConciseTask completeTask, Task task) throws Exception {
		// Reads every vCenter-to-storage mapping; a null response or an empty record list
		// publishes nothing.
		AllVcenterStorageArrayAssociationResponse response = vcenterFeignClient.getVcenterStorageMappings();
		if (response != null && (response.getRecords() != null && response.getRecords().size() > 0)) {
			for (VcenterStorageArrayAssociationResponse mapping : response.getRecords()) {
				for (VcenterSvms vcSvm : mapping.getStorageArrays()) {
					if (completeTask.getUuid().equals(vcSvm.getOntapSvmUuid())) {
						Job createJobRequest = new Job();
						createJobRequest.setJobType(JobType.Discovery);
						createJobRequest.setJobStatus(JobStatus.Running);
						createJobRequest.setName("Alarm generation job");
						createJobRequest.setJobAutoComplete(true);
						createJobRequest.setCorrelationId(task.getCorrelationId());
						// The parent job ID arrives as a string, and Long.parseLong throws
						// NumberFormatException for null or non-numeric input, leaving this method
						// before any job is created.
						createJobRequest.setParentJobId(Long.parseLong(task.getJobId()));
						// The ID of the created job is the one the publish call below carries; an
						// exception from job creation is not caught here and propagates to
						// executeTask.
						Job jobResponse = jobUtility.JobCreate(createJobRequest);
						// The event targets the vCenter of the current mapping and names the SVM
						// as a storage array by its UUID.
						Event updateEvent = new Event();
						updateEvent.setVcGuid(mapping.getVcguid());
						updateEvent.setEventConfigType(EventConfigTypeEnumeration.UPDATE);
						updateEvent.setEntityType(EntityTypeEnumeration.STORAGE_ARRAY);
						updateEvent.setStorageArrayUuid(completeTask.getUuid());

						try {
							// Publishes on the add-events routing key; a publish failure is only
							// logged, so the remaining mappings are still processed.
							createAlarmPublisher.publish(jobResponse.getId().toString(), task.getCorrelationId(),
									"Update event generation task for the storage UUID " + completeTask.getUuid(), false,
									property.getAddevents_data_routing_key(), null, null, null, updateEvent);
						}
						catch( Exception ex){
							logger.error("Exception occured while publishing update event task  ", ex);
						}

						// Stops scanning this mapping's storage arrays at the first match, so each
						// vCenter mapping yields at most one job and one event.
						break;
					}
				}
			}
		}
	}

	/**
	 * This method will be invoked by the task manager once the data is ready.
	 *
	 * @param completeTask
	 */
	public void callBack(SvmConciseTask completeTask, Map<String, Object> metadata) {

		// only the keys are logged, the metadata carries the auth header
		logger.info("SvmDiscoveryUpdate metadata: " + (null != metadata ? metadata.keySet() : null));
		logger.debug("SvmDiscoveryUpdate: completeTask: {}", completeTask);

		if (null != metadata && null != metadata.get("vcGUID")) {
			logger.info("SvmDiscoveryUpdate : Setting vcGUID " + metadata.get("vcGUID") + " in thread");
			// Kept in the thread-local map only for the rest of this call; the finally block
			// removes it.
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
			logger.debug("SvmDiscoveryUpdate : Setting vcGUID complete");
		}

		if (null != metadata && null != metadata.get("authHeader")) {
			logger.info("SvmDiscoveryUpdate : Setting authHeader in thread");
			// Only the fact that the header was set is logged, never its value.
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
			logger.debug("SvmDiscoveryUpdate : Setting authHeader complete");
		}

		String svmUuid = null;
		svmUuid = completeTask.getUuid();
		logger.debug("svm uuid :: {}", svmUuid);

		try {

			// Alarms are stored per container, so the SVM UUID is first resolved to its
			// containers.
			List<Container> containers = containersService.getContainersFromSVMs(svmUuid);

			// An empty list ends the call early; the finally block still clears the thread-local
			// map.
			if (0 == containers.size()) {
				logger.info("SvmDiscoveryUpdate: No containers found for svmUuid " + svmUuid
						+ ". Continue to next record");
				return;
			}
			logger.debug("containers for which alarms have to be raised :: {}", containers);
			// For each container the checks run in a fixed order: state, name, iSCSI, FCP, NFS.
			// The first check that holds persists a RED alarm, and continue skips the rest. So
			// each container gets at most one new alarm per call, and the causes after it are
			// neither raised nor removed. A check that does not hold removes any alarm with its
			// cause.
			for (Container container : containers) {
				logger.info("SvmDiscoveryUpdate vcenterGuid " + container.getVcguid() + " ,containerUUid "
						+ container.getUuid());
				try {

					// state of the svm modified
					if (StringUtils.isNotEmpty(completeTask.getState())
							&& completeTask.getState().equalsIgnoreCase("stopped")) {
						logger.debug("adding alarm for container for state:: {}", container);
						// Example: a state of "STOPPED" (matched ignoring case) together with a
						// non-empty name raises only the STATE alarm; the NAME check is never
						// reached.
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE,
								completeTask.getUuid(), EntityTypeEnum.SVM, container, "Svm is offline: ");
						continue;
					} else {
						try {
							// Any state other than stopped, or no state, clears a prior STATE
							// alarm. A DBOperationFailedException is logged and the later checks
							// still run; other exceptions go to the per-container catch.
							alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.STATE);
						} catch (DBOperationFailedException ex) {
							logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
									completeTask.getUuid(), container.getUuid(), CauseTypeEnum.STATE);
						}
					}

					// name of svm modified
					if (StringUtils.isNotEmpty(completeTask.getName())) {
						logger.debug("adding alarm for container for name :: {}", container);
						// Any non-empty name counts as a rename, whatever its value.
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.NAME,
								completeTask.getUuid(), EntityTypeEnum.SVM, container, "Svm is renamed: ");
						continue;
					} else {
						try {
							alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.NAME);
						} catch (DBOperationFailedException ex) {
							logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
									completeTask.getUuid(), container.getUuid(), CauseTypeEnum.NAME);
						}
					}

					// protocol of svm modified
					// iscsi enabled
					if (null != completeTask.getProtocol() && null != completeTask.getProtocol().getIscsi()
							&& container.getProtocol().equals(ProtocolEnum.ISCSI.value())) {
						logger.debug("adding alarm for container for iscsi:: {}", container);
						// Example: with state running, no name, iSCSI set and an iSCSI container,
						// the STATE and NAME alarms are removed, PROTOCOL_ISCSI is raised, and FCP
						// and NFS are left untouched.
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.PROTOCOL_ISCSI,
								completeTask.getUuid(), EntityTypeEnum.SVM, container, "Svm iSCSI protocol is modified: ");
						continue;
					} else {
						try {
							alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.PROTOCOL_ISCSI);
						} catch (DBOperationFailedException ex) {
							logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
									completeTask.getUuid(), container.getUuid(), CauseTypeEnum.PROTOCOL_ISCSI);
						}
					}

					// fcp enabled
					if (null != completeTask.getProtocol() && null != completeTask.getProtocol().getFcp()
							&& container.getProtocol().equals(ProtocolEnum.FCP.value())) {
						logger.debug("adding alarm for container for fc:: {}", container);
						// Same pattern as iSCSI, but only containers whose protocol equals the FCP
						// value are flagged.
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.PROTOCOL_FCP,
								completeTask.getUuid(), EntityTypeEnum.SVM, container, "Svm FC protocol is modified: ");
						continue;
					} else {
						try {
							alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.PROTOCOL_FCP);
						} catch (DBOperationFailedException ex) {
							logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
									completeTask.getUuid(), container.getUuid(), CauseTypeEnum.PROTOCOL_FCP);
						}
					}

					// nfs enabled
					if (null != completeTask.getProtocol() && null != completeTask.getProtocol().getNfs()
							&& container.getProtocol().equals(ProtocolEnum.NFS3.value())) {
						logger.debug("adding alarm for container for nfs :: {}", container);
						// Compared against the NFS3 value, so containers with any other protocol
						// string have their PROTOCOL_NFS alarm removed instead.
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.PROTOCOL_NFS,
								completeTask.getUuid(), EntityTypeEnum.SVM, container,
								"Svm NFS protocol is modified: ");
						continue;
					} else {
						try {
							alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.PROTOCOL_NFS);
						} catch (DBOperationFailedException ex) {
							logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
									completeTask.getUuid(), container.getUuid(), CauseTypeEnum.PROTOCOL_NFS);
						}
					}

				} catch (Exception e) {
					// A failure on one container is logged and the loop moves to the next, so the
					// remaining containers are still processed.
					logger.error("Exception occurred in SvmDiscoveryUpdate for conatiner " + container.getUuid(), e);
					logger.error("Continue SvmDiscoveryUpdate to next conatiner");
				}
			}

		} catch (Exception e) {
			// Failures outside the per-container try, such as from the container lookup, are
			// logged and not rethrown, so executeTask still reports COMPLETED.
			logger.error("SvmDiscoveryUpdate callback method error svm.uuid " + svmUuid, e);

		} finally {
			logger.debug("SvmDiscoveryUpdate : Clearing all the values set at thread level");
			// clear() empties the entire thread-local map, including entries this method did not
			// set.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}

	}

}
