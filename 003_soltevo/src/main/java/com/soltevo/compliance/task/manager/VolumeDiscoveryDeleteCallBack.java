/*
 * Handles deleted-volume records. executeTask converts the task content into a list of
 * StorageDeleteRecordTask, and callBack goes through the records, finding the containers of each
 * record's SVM. For every container, it raises a RED AVAILABILITY alarm on the volume when the
 * container still lists that volume's UUID, and otherwise removes that volume's AVAILABILITY
 * alarm. Container lookups are cached per SVM UUID within a single callBack call.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.MessagesLoadConfig;
import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.externalservice.storage.StorageFeignClient;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VolumeDiscoveryDeleteCallBack implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(VolumeDiscoveryDeleteCallBack.class);

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	MessagesLoadConfig messages;

	@Autowired
	private AlarmsService alarmsService;

	@Autowired
	ContainersService containersService;

	private ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * Reports COMPLETED once the content converts to a non-null list and callBack returns.
	 * Conversion errors or a null content are caught and reported as FAILED with the exception
	 * message. Because callBack catches its own per-record errors, those do not make the task
	 * fail.
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("VolumeDiscoveryDelete compliance CallBack Started execution");
		try {
			Object content = task.getContent();
			logger.info("VolumeDiscoveryDelete content:" + content.toString());
			List<StorageDeleteRecordTask> completeTask = objectMapper.convertValue(content,
					new TypeReference<List<StorageDeleteRecordTask>>() {
					});
			if (null != completeTask) {
				this.callBack(completeTask);
				response.setStatus(Status.COMPLETED);
			}
		} catch (Exception e) {
			logger.error("VolumeDiscoveryDelete compliance CallBack : Invalid content:", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("VolumeDiscoveryDelete compliance CallBack task status " + response.getStatus());
		return response;
	}

	/**
	 * Returns null, not an empty list, when the lookup throws; callBack checks for both.
	 */
	private List<Container> fetchAllContainersForSVM(StorageDeleteRecordTask completeTask) {

		logger.debug(
				"VolumeDiscoveryDelete compliance svm.uuid:" + completeTask.getSvmUuid() + "vol.uuid:" + completeTask.getUuid());

		List<Container> containers = null;
		try {
			containers = containersService.getContainersFromSVMs(completeTask.getSvmUuid());
		} catch (Exception ex) {
			logger.error("Exception occurred: ", ex);
		}

		return containers;
	}

	public void callBack(List<StorageDeleteRecordTask> deleteTaskList) {

		logger.debug("VolumeDiscoveryDelete compliance starts");
		// Caches each SVM's container list, including a null from a failed lookup, so records that
		// share an SVM cause one lookup. Example: three deleted volumes on SVM S fetch S's
		// containers once, and the two later records reuse that result even if it was null.
		Map<String, List<Container>> svmToContainersMap = new HashMap<>();
		for (StorageDeleteRecordTask completeTask : deleteTaskList) {
			List<Container> containers = null;
			try {
				// Records without an SVM UUID are skipped because containers are found only by
				// SVM.
				if (completeTask.getSvmUuid() == null) {
					logger.error("SVM Uuid is null: {}", completeTask);
					continue;
				}
				if (svmToContainersMap.containsKey(completeTask.getSvmUuid())) {
					containers = svmToContainersMap.get(completeTask.getSvmUuid());
				} else {
					containers = fetchAllContainersForSVM(completeTask);
					svmToContainersMap.put(completeTask.getSvmUuid(), containers);
				}

				if (containers == null || containers.size() == 0) {
					logger.info("VolumeDiscoveryDelete: No containers found for svmUuid "
							+ completeTask.getSvmUuid() + ". Continue to next record");
					continue;
				} else {
					for (Container container : containers) {
						logger.debug("VolumeDiscoveryDelete compliance vol.uuid:" + completeTask.getUuid() + ", svm.uuid:"
								+ completeTask.getSvmUuid() + ",vcenterGuid " + container.getVcguid() + " ,containerUUid "
								+ container.getUuid());

						try {
							// A container whose volume UUID list is null throws here, and the
							// catch below logs it and moves on to the next container.
							if (container.getVolumeUUIDS().contains(completeTask.getUuid())) {
								alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.AVAILABILITY,
										completeTask.getUuid(), EntityTypeEnum.VOLUME, container, "Volume is deleted: ");
							} else {
								// A DBOperationFailedException from removal is logged without its
								// stack trace and treated as handled. Other exceptions fall
								// through to the per-container catch.
								try {
									alarmsService.removeAlarm(completeTask.getUuid(), container,
											CauseTypeEnum.AVAILABILITY);
								} catch (DBOperationFailedException ex) {
									logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
											completeTask.getUuid(), container.getUuid(), CauseTypeEnum.AVAILABILITY);
								}
							}

						} catch (Exception e) {
							logger.error(
									"Exception occurred in alarm VolumeDiscoveryDelete compliance conatiner:"
											+ container.getUuid() + ",svm.uuid:" + completeTask.getSvmUuid()
											+ ",vol.uuid:" + completeTask.getUuid() + ",vcenterGuid:" + container.getVcguid(),
									e);
							logger.error("Continue VolumeDiscoveryDelete compliance to next conatiner");
						}
					}
				}
			} catch (Exception ex) {
				logger.error("VolumeDiscoveryDelete compliance callback method error svm.uuid:"
						+ completeTask.getSvmUuid() + "vol.uuid:" + completeTask.getUuid(), ex);
			}
		}
		logger.debug("VolumeDiscoveryDelete compliance ends");
	}
}
