/*
 * Keeps LUN state alarms in step with a discovery update. executeTask converts the task content
 * into LunTask records and passes them with the metadata to callBack. callBack looks up the
 * containers of each SVM once and reuses them for later LUNs of the same SVM. For each container
 * whose volume UUIDs include the LUN's volume, an offline LUN raises a RED STATE alarm and any
 * other state clears it. An exception that escapes callBack marks the task FAILED.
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
import com.soltevo.vasa.discovery.model.LunTask;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LunDiscoveryUpdateCallBack implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(LunDiscoveryUpdateCallBack.class);
	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	MessagesLoadConfig messages;

	@Autowired
	AlarmsService alarmsService;

	/**
	 * Supplies the containers linked to an SVM UUID, and callBack queries it once per distinct SVM
	 * in a task.
	 */
	@Autowired
	ContainersService containersService;
	private ObjectMapper objectMapper = new ObjectMapper();
	
	@SuppressWarnings("unchecked")
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		List<LunTask> completeTask = null;
		logger.info("LunDiscoveryUpdate Started execution");

		try {
			Object content = task.getContent();
			logger.info("LunDiscoveryUpdate content:" + content.toString());
			// The anonymous TypeReference keeps the element type, so each item becomes a LunTask
			// rather than a raw map; content that does not fit that shape throws and ends as
			// FAILED.
			completeTask = objectMapper.convertValue(content, new TypeReference<List<LunTask>>() {
			});

			if (null != completeTask) {
				// COMPLETED is set only after callBack returns, so errors that callBack logs and
				// skips still leave the task COMPLETED.
				callBack(completeTask,task.getMetadata());
				response.setStatus(Status.COMPLETED);
			}

		} catch (Exception e) {
			logger.error("LunDiscoveryUpdate : Invalid content:", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}

		logger.info("LunDiscoveryUpdate task status " + response.getStatus());

		return response;
	}

	/**
	 * Returns a new list that is empty when the lookup throws; the error is logged at info level
	 * and not passed on.
	 */
	private List<Container> fetchAllContainersForSvm(LunTask completeTask) {
		String svmUUid = completeTask.getSvm().getUuid();
		List<Container> containers = new ArrayList<Container>();
		try {
			containers.addAll(containersService.getContainersFromSVMs(svmUUid));
		} catch (Exception ex) {
			logger.info("LunDiscoveryUpdate compliance No datastore is available for svm.uuid:" + svmUUid
					+ ",lun.uuid:" + completeTask.getUuid());
		}

		return containers;
	}

	/**
	 * The metadata is only logged, by its keys, and has no other effect here.
	 */
	public void callBack(List<LunTask> lunTaskList, Map<String, Object> metadata) {
		logger.debug("LunDiscoveryUpdate compliance callback starts");
		logger.info("LunDiscoveryUpdate metadata: " + (null != metadata ? metadata.keySet() : null));
		// A failed lookup caches an empty list too, so with two LUNs on one SVM the second skips
		// the fetch and is also skipped for having no containers.
		Map<String, List<Container>> svmToContainerMap = new HashMap<String, List<Container>>();
		List<Container> containers = null;
		for (LunTask completeTask : lunTaskList) {
			// Without an SVM there is no cache key and no container lookup, so the LUN is skipped.
			if (null == completeTask.getSvm()) {
				logger.info("LunDiscoveryUpdate compliance svm is null");
				continue;
			}
			logger.debug("LunDiscoveryUpdate compliance svm.uuid:" + completeTask.getSvm().getUuid() + ",lun.uuid:"
					+ completeTask.getUuid());

			// prepare svmToContainerMap
			if (svmToContainerMap.containsKey(completeTask.getSvm().getUuid())) {
				containers = svmToContainerMap.get(completeTask.getSvm().getUuid());
			} else {
				containers = fetchAllContainersForSvm(completeTask);
				svmToContainerMap.put(completeTask.getSvm().getUuid(), containers);
			}

			if (null == containers || 0 == containers.size()) {
				logger.info("LunDiscoveryUpdate: No containers found for svmUuid " + completeTask.getSvm().getUuid()
						+ ". Continue to next record");
				continue;
			}
			for (Container container : containers) {
				logger.debug("LunDiscoveryUpdate : entering for loop for container records");
				try {
					// A null container, or one with no volume UUIDs, cannot hold this LUN's volume
					// and is passed over.
					if (container == null || container.getVolumeUUIDS() == null
							|| container.getVolumeUUIDS().size() <= 0) {
						logger.debug("LunDiscoveryUpdate No volumes linked to container: "
								+ (container == null ? null : container.getUuid()));
						// No volumes for this container. Do nothing
						continue;
					}

					logger.debug("LunDiscoveryUpdate compliance svm.uuid:" + completeTask.getSvm().getUuid()
							+ ",lun.uuid:" + completeTask.getUuid() + ",vcenterGuid:" + container.getVcguid()
							+ ",containerUUid:" + container.getUuid());

					// A LUN whose volume is null throws here, and the catch below logs it once for
					// each container.
					if (container.getVolumeUUIDS().contains(completeTask.getVolume().getUuid())) {
						// The check ignores case, so "offline" or "OFFLINE" raises the alarm,
						// while any other value, including null or empty, clears the STATE alarm.
						if (StringUtils.isNotEmpty(completeTask.getState())
								&& completeTask.getState().equalsIgnoreCase("offline")) {
							alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE,
									completeTask.getUuid(), EntityTypeEnum.LUN, container,
									"Protocol endpoint is offline: ");

						} else {
							// A failed removal is logged without the exception, and the loop goes
							// on to the next container.
							try {
								alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.STATE);
							} catch (DBOperationFailedException ex) {
								logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
										completeTask.getUuid(), container.getUuid(), CauseTypeEnum.STATE);
							}
						}
					}
				} catch (Exception e) {
					// Any other error is logged with its stack trace, and the loop moves on to the
					// next container of the same LUN.
					logger.error("Exception occurred in LunDiscoveryUpdate compliance for container:"
							+ container.getUuid() + ",lun.uuid:" + completeTask.getUuid() + ",vcenterGuid:"
							+ container.getVcguid(), e);
					logger.error("Continue LunDiscoveryUpdate compliance to next conatiner");

				}
			}

		}
		logger.debug("LunDiscoveryUpdate compliance callback ends");
	}

}
