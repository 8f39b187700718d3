/*
 * Handles a task that updates a LUN and then checks that the change took effect. It copies the
 * tenant, vcGUID and auth token from the task into thread-local state first, so they are in place
 * for the service calls that follow. It then turns the task content into a LUN and checks the QoS
 * policy already on the parent volume before sending the update. Afterwards it reads the LUN back
 * by storage array UUID and name and compares the thin-provisioning flag. A failed conversion or a
 * failed check returns a FAILED response, while an error during the QoS check or the update call
 * is rethrown as a plain Exception.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mapper.LunMapper;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.util.QoSAttachedState;
import com.soltevo.storage.util.VolumeUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * StorageLunUpdateCallback for Lun Update task.
 *
 */
@Component("storageLunUpdateCallback")
public class StorageLunUpdateCallback implements DeliveryCallback {
	@Autowired
	LunService lunService;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	AuthorizationUtil authUtil;
	
	@Autowired
	VolumeUtil volumeUtil;

	/** Logger */
	private static final Logger logger = LogManager.getLogger(StorageLunUpdateCallback.class);
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("StorageLunUpdateCallback: executeTask: starts");
		// The response starts empty, and each path that returns normally sets its status before
		// returning.
		TaskResponse taskResponse = new TaskResponse();
		ObjectMapper objectMapper = new ObjectMapper();
		Lun lun = null;
		// Metadata may be null, so each header lookup below checks for null first.
		Map<String, Object> header = task.getMetadata();
		
		if (task.getTenantId() != null) {
			logger.debug("StorageLunUpdateCallback: tenantID: " + task.getTenantId());
			authUtil.setTenantIDinThreadLocal(task.getTenantId());
		}
				
		//set vcGuid in threadLocal
		if (null != header && null != header.get("vcGUID")) {
			logger.debug("StorageLunUpdateCallback: vcGuid: " + header.get("vcGUID"));
			String vcGuid = (String)header.get("vcGUID");
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
		}
		
		//set auth token in threadLocal
		if (null != header && null != header.get("authHeader")) {
			logger.debug("StorageLunUpdateCallback: auth token received");
			String token = (String)header.get("authHeader");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
		}
		
		try {
			// If conversion throws, `lun` stays null and the error message is recorded here, so
			// the null check below returns FAILED. Null content also converts to null and takes
			// the same path.
			lun = objectMapper.convertValue(task.getContent(), Lun.class);
			logger.debug("StorageLunUpdateCallback: executeTask lun = {}", lun);
		} catch(Exception e) {
			logger.error("StorageLunUpdateCallback : deserialization error for lun object:", e);
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
				
		if (lun == null) {
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setContent("");
			return taskResponse;
		}
		// The commons model is mapped to the business model that the update call takes.
		// Identifying fields are then read from the original `lun`.
		com.soltevo.storage.model.Lun businessModelLun = LunMapper.map(lun);
		
		// The SVM, SVM UUID and volume are cleared so the update body does not carry them. The
		// target LUN is named by the UUID and storage array UUID passed to `updateLunUsingRest`
		// instead.
		businessModelLun.setSvm(null);
		businessModelLun.setSvmUuid(null);
		businessModelLun.setVolume(null);
		
		try {

			// Both throughputs stay null when the request has no QoS, and they are passed as null
			// to the volume check.
			Double minThroughput = null;
            Double maxThroughput = null;
            if(businessModelLun.getQos() != null) {
                minThroughput = businessModelLun.getQos().getMinThroughput();
                maxThroughput = businessModelLun.getQos().getMaxThroughput();
            }
            // The arguments go as max, then min. This is the reverse of the order in which the
            // values are read above.
            QoSAttachedState qoSAttachedState = volumeUtil.doesVolumeHaveQosAttached(lun.getVolumeUUID(), maxThroughput, minThroughput);
            logger.debug(qoSAttachedState);

            if (qoSAttachedState.equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {
               
                logger.debug("StorageLunUpdateCallback: Parent volume found to have QoS policy attached. Workflow will not create a QoS Policy.");
                logger.warn("StorageLunUpdateCallback: Volume already has qos policy with maxThroughput: {} and minThroughput: {}", maxThroughput, minThroughput);
                // A volume policy that matches is left in place. Clearing QoS keeps the update
                // from creating or assigning another policy.
                businessModelLun.setQos(null);          
            } else if(qoSAttachedState.equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {

                logger.error("StorageLunUpdateCallback: Found unmatching QoS policy attached to the volume {}. Cannot continue lun provisioning.", lun.getVolumeUUID());
                logger.info("StorageLunUpdateCallback: End");

                // This exception is caught by the catch below and replaced with a generic message
                // that names only the LUN UUID. The configured message text appears only in the
                // log.
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("parent.volume.unmatching.qos.attached", lun.getVolumeUUID()),"file");
            } else {
                logger.debug("no qos policy attached to the volume");
            }

			logger.debug("LunUpdateHandler: update: lun object being sent for update = {}", businessModelLun);
		    // The response is logged but not inspected. Success is judged by the read-back that
		    // follows.
		    ResponseEntity<com.soltevo.storage.model.Lun> response =lunService.updateLunUsingRest(businessModelLun, lun.getUuid(), lun.getStorageArrayUUID());
			logger.debug("LunUpdateHandler: update: lunupdate Response = {}", response);
		}catch(Exception ex) {
			logger.error("LunUpdateHandler: update: Error updatig lun object with lun Id {} and error is {}", lun.getUuid(),ex.getMessage(), ex);
			// The new exception does not carry the cause, so callers see only the UUID-based
			// message.
			throw new Exception("Failed to update lun uuid " + lun.getUuid());
		}

		Map<String, Object> lunParams = new HashMap<String, Object>();
		// The LUN is looked up again by the storage array UUID, stored under the key "svmUuid",
		// together with the LUN name.
		lunParams.put("svmUuid", lun.getStorageArrayUUID());
		lunParams.put("name", lun.getName());

		try {
			// map response back from bizmodel to vapimodel
			LunResponse response = lunService.getLun(lunParams);
			// Only the first record is used. An empty record list throws
			// IndexOutOfBoundsException, which the catch below turns into FAILED.
			Lun lunOutput = response.getRecords().stream().map(LunMapper::map).collect(Collectors.toList()).get(0);

			logger.debug(
					"LunUpdateHandler: update: isThinProvisioned expected after update = {} and after actual update = {}",
					lun.getIsThinProvisioned(), lunOutput.getIsThinProvisioned());

			boolean lunUpdated = true;
			StringBuffer lunUpdateFailureReason = new StringBuffer();
			// Thin provisioning is the only setting checked after the update. A mismatch fails the
			// task with the configured space-guarantee message.
			if (lun.getIsThinProvisioned() != lunOutput.getIsThinProvisioned()) {
				lunUpdated = false;
				lunUpdateFailureReason = lunUpdateFailureReason
						.append(messagesLoadConfig.getMessage("space.gurantee.apply.on.lun.failed"));
			}
			if (!lunUpdated) {
				throw new Exception(lunUpdateFailureReason.toString());
			}

			// COMPLETED with 100 percent is reached only when the read-back matches the request.
			taskResponse.setStatus(Status.COMPLETED);
			taskResponse.setPercentageComplete(100);
		} catch (Exception ex) {
			logger.error("LunUpdateHandler: update: Error updating lun object for lun with path {} and error is {}}",
					lun.getName(), ex);
			taskResponse.setErrorMessage(ex.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}

		// The content is an empty string on every path that does not throw.
		taskResponse.setContent("");
		return taskResponse;
	}
}
