/*
 * Checks whether a vVol storage object may take a new VM storage profile and, if so, applies it.
 * The task content is converted to a VVolStorageObject, and the vcGUID and authHeader metadata are
 * copied into the thread-local map. The parent volume is fetched through StorageClientService, and
 * ProfileUtil evaluates the profile tuples against it for QoS and platform type. The update then
 * goes to the iSCSI handler for SAN objects and to the NFS handler otherwise. Parse failures,
 * empty content and handler errors return FAILED, while a failed QoS or platform check throws out
 * of executeTask.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.handler.ISCSIStorageProfileHandler;
import com.soltevo.vm.management.handler.NFSStorageProfileHandler;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolStorageObject;
import com.soltevo.vm.management.util.ProfileUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EvaluateVVolStorageObjectCallback implements DeliveryCallback {

	private static Logger logger = LogManager
			.getLogger(EvaluateVVolStorageObjectCallback.class);

	@Autowired
	ProfileUtil profileUtil;

	@Autowired
	VMTaskPublisher vmPublisher;

	@Autowired
	TaskManagerProperty taskManagerProperty;

	@Autowired
	ISCSIStorageProfileHandler iscsiStorageProfileHandler;

	@Autowired
	NFSStorageProfileHandler nfsStorageProfileHandler;

	@Autowired
	StorageClientService storageClientService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug(
				"EvaluateVVolStorageObjectCallback: executeTask: receives task {}",
				task);
		TaskResponse taskResponse = new TaskResponse();
		VVolStorageObject vvolStorageObject = null;
		try {
			// Any conversion error returns FAILED at once, before metadata or storage are touched.
			vvolStorageObject = new ObjectMapper().convertValue(
					task.getContent(), VVolStorageObject.class);
		} catch (Exception ex) {
			logger.error("EvaluateVVolStorageObjectCallback: executeTask: Failed to parse task content as VVolResizeMetadata");
			taskResponse.setStatus(Status.FAILED);
			taskResponse
					.setErrorMessage("Failed to parse task content as VVolStorageObjectReadCallback");
			return taskResponse;
		}

		// Null content, for which Jackson's convertValue returns null, is reported separately from
		// a parse error.
		if (null == vvolStorageObject) {
			logger.error("EvaluateVVolStorageObjectCallback: executeTask: task content is empty");
			taskResponse.setStatus(Status.FAILED);
			taskResponse
					.setErrorMessage("Task content is empty for VVolStorageObject");
			return taskResponse;
		}

		Map<String, Object> header = task.getMetadata();

		// Each header is copied only when both the map and the value are non-null; the value must
		// be a String or the cast throws.
		if (null != header && null != header.get("vcGUID")) {
			logger.debug("VVolResizeCallback: executeTask: vcGuid: "
					+ header.get("vcGUID"));
			String vcGuid = (String) header.get("vcGUID");
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
		}

		if (null != header && null != header.get("authHeader")) {
			logger.debug("VVolResizeCallback: executeTask: token received");
			String token = (String) header.get("authHeader");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
		}

		VMStorageProfile vmStorageProfile = vvolStorageObject
				.getVmStorageProfile();
		// Looked up by SVM UUID and FlexVol UUID; the result feeds both evaluations below.
		Volume volume = storageClientService.getVolumeByUuid(vvolStorageObject.getSvmUUID(),
				vvolStorageObject.getFlexVolUUID());
		logger.debug("EvaluateVVolStorageObjectCallback: executeTask: volume: "
				+ volume);
		// Both checks are evaluated before either result is tested, so both ProfileUtil calls
		// always run.
		boolean allowToAttachQos = profileUtil
				.evaluateApplicableForQosUpdate(
						vmStorageProfile.getProfileTuples(), volume);

		boolean supportsPlatFormType = profileUtil.evaluatePlatformType(volume,
				vmStorageProfile.getProfileTuples());

		// The QoS check is tested first; when both checks fail, only the QoS message is thrown.
		if (!allowToAttachQos) {
			String errMsg = "Parent volume is already attached with QOS, cannot attach qos at LUN / File level";
			logger.error("EvaluateVVolStorageObjectCallback::executeTask:"
					+ errMsg);
			// Thrown rather than returned as FAILED, so it leaves executeTask as an exception.
			throw new Exception(
					"EvaluateVVolStorageObjectCallback::executeTask:" + errMsg);
		}
		if (!supportsPlatFormType) {
			String errMsg = "Platform type mismatch , doesn't support modifying platform type";
			logger.error("EvaluateVVolStorageObjectCallback::executeTask:"
					+ errMsg);
			throw new Exception(
					"EvaluateVVolStorageObjectCallback::executeTask:" + errMsg);
		}

		try {
			// True selects the iSCSI handler, false the NFS handler; both receive the same object,
			// profile and task.
			if (vvolStorageObject.getIsSan()) {
				iscsiStorageProfileHandler.updateStorageProfile(
						vvolStorageObject, vmStorageProfile, task);
			} else {
				nfsStorageProfileHandler.updateStorageProfile(
						vvolStorageObject, vmStorageProfile, task);
			}
		} catch (Exception ex) {
			logger.error("Exception caught: {}", ex);
			// Handler exceptions become FAILED with the exception's message as the error text.
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(ex.getMessage());
			return taskResponse;
		}
		taskResponse.setStatus(Status.COMPLETED);
		return taskResponse;

	}

}
