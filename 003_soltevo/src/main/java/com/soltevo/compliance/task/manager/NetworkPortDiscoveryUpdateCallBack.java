/*
 * Processes a task whose content is a list of network port records by converting it and handing
 * each record, with the task metadata, to callBack. callBack copies the vcGUID and authHeader
 * metadata entries into the thread-local map. For each record it fetches the SVMs of the record's
 * cluster and looks up the containers of each SVM. When an SVM has containers, it also fetches the
 * SVM's flexible volumes before visiting each container. Errors are caught per container, per SVM
 * lookup and per record so one bad item does not stop the rest. The thread-local map is emptied
 * when callBack finishes or throws.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.externalservice.storage.StorageFeignClient;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.discovery.model.NetworkPortTask;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NetworkPortDiscoveryUpdateCallBack implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(NetworkPortDiscoveryUpdateCallBack.class);
	@Autowired
	StorageFeignClient storageFeignClient;
	
	@Autowired
	ContainersService containersService;
	
	/**
	 * One mapper per bean, used only to turn the raw task content into typed records.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();
	
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("NetworkPortDiscoveryUpdate Started execution");
		try {
			Object content = task.getContent();
			// A null content throws here; the catch below turns that into a FAILED response
			// carrying the exception message.
			logger.info("NetworkPortDiscoveryUpdate content:" + content.toString());
			// The anonymous TypeReference keeps the generic element type, so Jackson builds
			// NetworkPortTask objects rather than plain maps for each list entry.
			List<NetworkPortTask> completeTask = objectMapper.convertValue(content, new TypeReference<List<NetworkPortTask>>() {});
			if (null != completeTask) {
				callBack(completeTask, task.getMetadata());
				// Only a non-null list marks the task COMPLETED; if the conversion yields null, no
				// status is set here.
				response.setStatus(Status.COMPLETED);
			}
		} catch (Exception e) {
			logger.error("NetworkPortDiscoveryUpdate : Invalid content: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("NetworkPortDiscoveryUpdate task status " + response.getStatus());
		return response;
	}

	public void callBack(List<NetworkPortTask> npTaskList, Map<String, Object> metadata) {
		logger.debug("NetworkPortDiscoveryUpdate compliance callback starts");

		// Only the metadata keys are logged, so the authHeader value never reaches the debug log.
		logger.debug("NetworkInterfaceDiscoveryUpdate metadata: " + (null != metadata ? metadata.keySet() : null));

		if (null != metadata && null != metadata.get("vcGUID")) {
			logger.info("NetworkInterfaceDiscoveryUpdate : Setting vcGUID " + metadata.get("vcGUID") + " in thread");
			// The value is stored under the same key it had in the metadata, so later code on this
			// thread can read it until the finally block clears the map.
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
			logger.debug("NetworkInterfaceDiscoveryUpdate : Setting vcGUID complete");
		}

		if (null != metadata && null != metadata.get("authHeader")) {
			logger.info("NetworkInterfaceDiscoveryUpdate : Setting authHeader in thread");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
			logger.debug("NetworkInterfaceDiscoveryUpdate : Setting authHeader complete");
		}

		// Both are declared outside the loops, but each is reassigned before it is used. flexvols
		// is either set for the current SVM or the SVM is skipped, so containers never see another
		// SVM's volumes.
		SvmResponse svmResp =null;
		VolumeResponse flexvols=null;
		// The finally block runs even if iteration itself throws. For example, a null list raises
		// an exception after the map is cleared, and executeTask then reports FAILED.
		try {
			for (NetworkPortTask completeTask : npTaskList) {
				try {

					svmResp = storageFeignClient.getSvmsByClusterUuid(completeTask.getClusterUUID());
					if (null != svmResp && null != svmResp.getRecords()) {
						for (Svm svm : svmResp.getRecords()) {
							logger.debug("NetworkPortDiscoveryUpdate compliance svm.uuid:"+svm.getUuid() +",np.uuid:"+completeTask.getUuid());
							List<Container> containers = new ArrayList<>();
							// A failed container lookup is logged and leaves the list empty, so
							// the size check below skips this SVM as if it had no datastores.
							try {
								containers.addAll(containersService.getContainersFromSVMs(svm.getUuid()));
							} catch (Exception e) {
								logger.error("NetworkPortDiscoveryUpdate compliance No datastore is available for svm.uuid:"+svm.getUuid()+",np.uuid:"+completeTask.getUuid());
							}
							
							if (0 == containers.size()) {
								logger.info(
										"NetworkPortDiscoveryUpdate: No containers found for svmUuid " + svm.getUuid() + "Continue to next record");
								continue;
							}
							// A failed volume fetch skips this SVM's containers and moves on to
							// the next SVM.
							try {
								flexvols = storageFeignClient.getAllFlexVolumeBySvmUuid(svm.getUuid());	
							} catch (Exception e) {
								logger.error("NetworkPortDiscoveryUpdate compliance No Volume is available for svm.uuid:"+svm.getUuid()+",np.uuid:"+completeTask.getUuid());
								continue;
							}
							for (Container container : containers) {
								logger.debug("NetworkPortDiscoveryUpdate compliance svm.uuid:"+svm.getUuid() +",np.uuid:"+completeTask.getUuid() +",vcenterGuid:"+container.getVcguid() +" ,containerUUid:"+container.getUuid() );
								try {
									if (null != flexvols && null != flexvols.getRecords()) {
										
									}
								} catch (Exception e) {
									logger.error("Exception occurred in NetworkPortDiscoveryUpdate compliance for conatiner:"+container.getUuid()+",svm.uuid:"+svm.getUuid() +",np.uuid:"+completeTask.getUuid() +",vcenterGuid:"+container.getVcguid(), e);
									logger.error("Continue NetworkPortDiscoveryUpdate compliance to next conatiner");
								}
							}
						}
					}
				} catch (Exception e) {
					// Any failure in this record's SVM processing is logged here, and the loop
					// continues with the next port record.
					logger.error("NetworkPortDiscoveryUpdate compliance method error cluster.uuid "+completeTask.getClusterUUID() +",np.uuid:"+completeTask.getUuid(), e);
				}
			}
		} finally {
			logger.debug("NetworkPortDiscoveryUpdate : Clearing all the values set at thread level");
			// clear() removes every entry in the thread-local map, not just the two keys set
			// above.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.debug("NetworkPortDiscoveryUpdate compliance callback ends");
	}
}
