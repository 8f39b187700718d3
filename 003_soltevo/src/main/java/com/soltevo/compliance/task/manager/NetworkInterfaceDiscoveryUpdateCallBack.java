/*
 * Raises or clears the STATE alarm of each network interface after a discovery update, for the
 * containers on its SVM that use the same protocol. executeTask converts the task content into
 * NetworkInterfaceTask records and passes them with the metadata to callBack. callBack puts vcGUID
 * and authHeader into the thread-local map of ThreadLocalInfo. It looks up each SVM's containers
 * once and reuses them, then empties that map in a finally block. An interface whose up or home
 * flag is false raises a RED alarm; otherwise the alarm is removed.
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
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.discovery.model.NetworkInterfaceTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NetworkInterfaceDiscoveryUpdateCallBack implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(NetworkInterfaceDiscoveryUpdateCallBack.class);
	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	MessagesLoadConfig messages;

	@Autowired
	private AlarmsService alarmsService;
	
	/**
	 * Supplies containers by SVM UUID and is called at most once per distinct SVM in one callBack
	 * run.
	 */
	@Autowired
	ContainersService containersService;
	
	private ObjectMapper objectMapper = new ObjectMapper();

	@SuppressWarnings("unchecked")
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		List<NetworkInterfaceTask> completeTask = null;
		logger.info("NetworkInterfaceDiscoveryUpdate Started execution");

		try {
			Object content = task.getContent();
			logger.info("NetworkInterfaceDiscoveryUpdate content:" + content.toString());
			// A null content fails earlier at toString, and badly shaped content throws here; both
			// are reported as FAILED with the exception message.
			completeTask = objectMapper.convertValue(content, new TypeReference<List<NetworkInterfaceTask>>() {
			});

			if (null != completeTask) {
				// COMPLETED follows a normal return from callBack, which itself logs and skips
				// errors for each record and each container.
				callBack(completeTask,task.getMetadata());
				response.setStatus(Status.COMPLETED);
			}

		} catch (Exception e) {
			logger.error("NetworkInterfaceDiscoveryUpdate : Invalid content: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		
		logger.info("NetworkInterfaceDiscoveryUpdate task status " + response.getStatus());
		return response;
	}

	/**
	 * Called only for records with a non-null SVM; a failed lookup is logged at info level and
	 * yields an empty list, which callBack caches.
	 */
	private List<Container> fetchAllContainersForSVM(NetworkInterfaceTask completeTask){
		List<Container> containers = new ArrayList<Container>();
		String svmUUid = completeTask.getSvm().getUuid();
		logger.debug("NetworkInterfaceDiscoveryUpdate compliance svm.uuid:" + svmUUid + ",ni.uuid:"
				+ completeTask.getUuid());
		
		try {
			containers.addAll(containersService.getContainersFromSVMs(svmUUid));
		} catch (Exception ex) {
			logger.info("NetworkInterfaceDiscoveryUpdate compliance No datastore is available for svm.uuid:" + svmUUid
					+ ",ni.uuid:" + completeTask.getUuid());
		}
		
		logger.info("NetworkInterfaceDiscoveryUpdate : records fetched: " + containers.size());
		return containers;
	}
	
	public void callBack(List<NetworkInterfaceTask> netIntTaskList, Map<String, Object> metadata) {		
		logger.debug("NetworkInterfaceDiscoveryUpdate compliance callback starts");
		logger.debug("NetworkInterfaceDiscoveryUpdate metadata keys: " + (null != metadata ? metadata.keySet() : null));
		Map<String, List<Container>> svmToContainersMap = new HashMap<String, List<Container>>();
		List<Container> containers = null;

		// Each value is copied only when present, so a missing vcGUID or authHeader leaves that
		// thread-local entry untouched until the final clear.
		if (null != metadata && null != metadata.get("vcGUID")) {
			logger.info("NetworkInterfaceDiscoveryUpdate : Setting vcGUID " + metadata.get("vcGUID") + " in thread");
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
			logger.debug("NetworkInterfaceDiscoveryUpdate : Setting vcGUID complete");
		}

		if (null != metadata && null != metadata.get("authHeader")) {
			logger.info("NetworkInterfaceDiscoveryUpdate : Setting authHeader in thread");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
			logger.debug("NetworkInterfaceDiscoveryUpdate : Setting authHeader complete");
		}
		
		// The finally covers the whole loop, so the values set above are removed however the loop
		// ends.
		try {
		for (NetworkInterfaceTask completeTask : netIntTaskList) {
			try {
				// Without an SVM there is no key for the container cache, so the record is
				// skipped.
				if (null == completeTask.getSvm()) {
					logger.info("NetworkInterfaceDiscoveryUpdate compliance svm is null");
					continue;
				}
				logger.debug("NetworkInterfaceUpdate compliance svm.uuid:" + completeTask.getSvm().getUuid()
						+ ",ni.uuid:" + completeTask.getUuid());
				String svmUuid = completeTask.getSvm().getUuid();

				// prepare svmToContainersMap
				if (svmToContainersMap.keySet().contains(svmUuid)) {
					// An empty list cached after a failed lookup also skips later records of the
					// same SVM without fetching again.
					containers = svmToContainersMap.get(svmUuid);
				} else {
					containers = fetchAllContainersForSVM(completeTask);
					svmToContainersMap.put(svmUuid, containers);
				}

				if (null == containers || 0 == containers.size()) {
					logger.info("NetworkInterfaceDiscoveryUpdate: No containers found for svmUuid " + svmUuid
							+ ". Continue to next record");
					continue;
				}

				for (Container container : containers) {
					logger.debug("NetworkInterfaceDiscoveryUpdate compliance svm uuid:" + svmUuid + ", ni.uuid:"							
							+ completeTask.getUuid() +",vcenterGuid:"+container.getVcguid() + " ,containerUUid:"+container.getUuid());
					logger.debug("NetworkInterfaceDiscoveryUpdate compliance ni.uuid:"
							+ completeTask.getUuid() + ", protocol:" + completeTask.getProtocol()
							+ ", containerProtocol:" + container.getProtocol());
					try {
						
						// Only containers whose protocol equals the interface's protocol are
						// touched; a container with a null protocol throws here and is logged by
						// the catch below.
						if (container.getProtocol().equals(completeTask.getProtocol())) {
							logger.debug("NetworkInterfaceDiscoveryUpdate: ni.uuid:" + completeTask.getUuid()
									+ ", containerName:" + container.getName() );
							// A null flag does not count as down. With up true and home false, the
							// alarm is raised; with up and home both null, the alarm is removed.
							if ((null != completeTask.getUp() && !completeTask.getUp())
									|| (null != completeTask.getHome() && !completeTask.getHome())) {
								alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE,
										completeTask.getUuid(), EntityTypeEnum.LIF, container, "LIF is down: ");
							} else {
								// A failed removal is logged without its stack trace, and
								// processing goes on with the next container.
								try {
									alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.STATE);
								} catch (DBOperationFailedException ex) {
									logger.error(
											"Failed to remove the alarm for entityId {} container {} and cause {}",
											completeTask.getUuid(), container.getUuid(), CauseTypeEnum.STATE);
								}
							}
						}
					} catch (Exception e) {
						// Any other failure for this container, such as one from persistAlarm, is
						// logged with its stack trace before the next container.
						logger.error("Exception occurred in alarm NetworkInterfaceDiscoveryUpdate compliance for container:" +
								container.getUuid() + ",svm.uuid:" + svmUuid + ",ni.uuid:" + completeTask.getUuid() +
								",vcenterGuid:" +container.getVcguid(),e
								);
						logger.error("Continue NetworkInterfaceDiscoveryUpdate compliance to next container");
						continue;
					}
				}

			} catch (Exception e) {
				// Catches errors outside the per-container try, such as a failing cache step, so
				// the next record is still processed.
				logger.error("NetworkInterfaceDiscoveryUpdate compliance callback method error svm.uuid:" + completeTask.getSvm().getUuid() +
						",ni.uuid:" + completeTask.getUuid(), e);
			}
		}
		}finally {
			logger.debug("NetworkInterfaceDiscoveryUpdate : Clearing all the values set at thread level");
			// Empties the entire thread-local map, including entries the caller set before this
			// method ran.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.debug("NetworkInterfaceDiscoveryUpdate compliance callback ends");
	}

}
