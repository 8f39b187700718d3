/*
 * Handles a task that modifies a LUN through `LunManager`. It sets the tenant in thread-local
 * state, then copies the UUID, name, storage array and QoS from the task content into a
 * service-model LUN. It compares the requested throughputs with any policy already on the LUN, and
 * clears the QoS when they match. Otherwise it either blanks the policy or finds or creates a QoS
 * policy on the SVM before calling `updateLun`. All failures inside the outer try, including the
 * exception rethrown by the QoS check, end as a FAILED response rather than propagating.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.controller.mapper.LunMapper;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.LunUtility;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.QoSAttachedState;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageLunUpdateDisaggregatedCallback implements DeliveryCallback {
	  private static final Logger logger = LogManager.getLogger(StorageLunUpdateDisaggregatedCallback.class);

	  @Autowired
		LunManager lunManagerDisaggregated;
	  
	  @Autowired
	  AuthorizationUtil authUtil;
	  
	  @Autowired
	  DBResourceFetcher dbResourceFetcher;
	  
	  @Autowired
	  LunUtility lunUtility;
	  
	  @Autowired
	  QOSPolicyUtil qosPolicyUtil;
	  
	  @Autowired
	  private LunMapper lunControllerMapper;
	  
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("StorageLunUpdateDisaggregatedCallback subscription callback starts");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		logger.debug("StorageLunUpdateDisaggregatedCallback Content: " + content);
		TaskResponse taskResponse = new TaskResponse();
		
		try {
			if (task.getTenantId() != null) {
				logger.info("StorageLunUpdateDisaggregatedCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			
			logger.info("Executing in StorageLunUpdateDisaggregatedCallback subscription callback");
			// Null content converts to null. The conversion call that follows then throws
			// NullPointerException, and the outer catch marks the task FAILED.
			Lun lunModifyRequest = objectMapper.convertValue(content, Lun.class);

			
			// Throughputs are truncated to long during conversion; for example, 150.9 becomes 150.
			com.soltevo.storage.service.model.Lun lun = convertLunRequestDTOIntoLunServiceModel(lunModifyRequest);
	
			//Check QoS policy attached to the lun
			QoSAttachedState qoSAttachedState = null;
			try {
				Long minThroughput = null;
				Long maxThroughput = null;
				if (lun.getQos() != null) {
					minThroughput = lun.getQos().getMinThroughput();
					maxThroughput = lun.getQos().getMaxThroughput();
				}
				// The LUN UUID is null when the request carried none. It is passed on as is.
				qoSAttachedState = lunUtility.doesLunHaveQosAttached(lun.getUuid(), maxThroughput,
						minThroughput);
				logger.debug(qoSAttachedState);

				if (qoSAttachedState.equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {

					logger.debug(
							"StorageLunUpdateDisaggregatedCallback: Lun found to have QoS policy attached. Workflow will not create a QoS Policy.");
					logger.warn(
							"StorageLunUpdateDisaggregatedCallback: lun already has qos policy with maxThroughput: {} and minThroughput: {}",
							maxThroughput, minThroughput);
					// A matching policy already on the LUN is kept. Clearing QoS skips both policy
					// branches below and sends no QoS in the update.
					lun.setQos(null);
				} else if (qoSAttachedState.equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {

					logger.error(
							"StorageLunUpdateDisaggregatedCallback: Found unmatching QoS policy attached to the lun {}. Cannot continue lun provisioning.",
							lun.getUuid());
					logger.info("StorageLunUpdateDisaggregatedCallback: End");

				} else {
					logger.debug("no qos policy attached to the lun");
				}
			
			}catch (Exception ex) {
				logger.error(
						"StorageLunUpdateDisaggregatedCallback: update: Error updatig lun object with lun Id {} and error is {}",
						lun.getUuid(), ex.getMessage(), ex);
				// This error reaches the outer catch, so the task fails with "Failed to update lun
				// uuid …" and the original message only in the log.
				throw new Exception("Failed to update lun uuid " + lun.getUuid());
			}
			
			// `getSvm()` is null when the request had no storage array UUID. That leads to a
			// NullPointerException, which the outer catch turns into FAILED.
			Svm svm = dbResourceFetcher.getSvm((lun.getSvm().getUuid()));
			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setUuid(svm.getUuid());
			svmConcise.setName(svm.getName());
			//Create QoS Policy
			if(lun.getQos() != null && lun.getQos().getMaxThroughput() == null && lun.getQos().getMinThroughput() == null) {
				lun.getQos().setPolicyGroupName("");
				lun.getQos().setPolicyGroupUuid("");
			} else if (lun.getQos() != null && lun.getQos().getMaxThroughput() != null && (lun.getQos().getPolicyGroupUuid() == null || lun.getQos().getPolicyGroupName() == null)) {
				QosPolicy qosPolicy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(svmConcise, lun.getQos().getMaxThroughput().doubleValue(),
								lun.getQos().getMinThroughput()!=null ? lun.getQos().getMinThroughput().doubleValue() : 0.0);
				lun.getQos().setPolicyGroupName(qosPolicy.getName());
				lun.getQos().setPolicyGroupUuid(qosPolicy.getUuid());
			}
		
			
			// The SVM was needed only for the lookup above. The storage array UUID goes to
			// `updateLun` separately.
			lun.setSvm(null);

			com.soltevo.storage.service.model.Lun serviceLun = lunManagerDisaggregated.updateLun(lun, lunModifyRequest.getStorageArrayUUID());
			// The mapped result is discarded, and the response content stays an empty string.
			lunControllerMapper.toRestModel(serviceLun);
			
			taskResponse.setContent("");
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			// Only the message is logged here, without the stack trace.
			logger.error("StorageLunUpdateDisaggregatedCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}

		logger.info("StorageLunUpdateDisaggregatedCallback subscription callback ends");

		return taskResponse;
	}
	
	/**
	 * Copies only the UUID, name, storage array (as an SVM UUID) and QoS, skipping null fields.
	 * The request QoS UUID and name become the policy group UUID and name.
	 */
	private com.soltevo.storage.service.model.Lun convertLunRequestDTOIntoLunServiceModel(Lun lunModifyRequest) {
		com.soltevo.storage.service.model.Lun lun = new com.soltevo.storage.service.model.Lun();
		if(lunModifyRequest.getUuid() != null) {
			lun.setUuid(lunModifyRequest.getUuid());
		}
		if(lunModifyRequest.getName() != null) {
			lun.setName(lunModifyRequest.getName());
		}
		if(lunModifyRequest.getStorageArrayUUID() != null) {
			com.soltevo.storage.service.model.SvmConcise svm = new com.soltevo.storage.service.model.SvmConcise();
			svm.setUuid(lunModifyRequest.getStorageArrayUUID());
			lun.setSvm(svm);
		}
		if(lunModifyRequest.getQos() != null) {
			QoS qos = new QoS();
			qos.setPolicyGroupUuid(lunModifyRequest.getQos().getUuid());
			qos.setPolicyGroupName(lunModifyRequest.getQos().getName());
			if(lunModifyRequest.getQos().getMinThroughput() != null) {
				qos.setMinThroughput(lunModifyRequest.getQos().getMinThroughput().longValue());
			}
			if(lunModifyRequest.getQos().getMaxThroughput() != null) {
				qos.setMaxThroughput(lunModifyRequest.getQos().getMaxThroughput().longValue());
			}
			
			lun.setQos(qos);
		}
		return lun;
	}
}
