/*
 * Applies a VM storage profile to the LUN behind a vVol storage object. It fetches the LUN by SVM
 * and path, then asks ProfileUtil whether the profile's capabilities require a change. If they do,
 * it builds a modify request holding only identity fields plus whatever ProfileUtil fills in, and
 * publishes it as a LUN update task whose completion routes to the complete-update-storage-profile
 * key. When no change is needed, a completion message carrying the storage object is published
 * instead.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunQos;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.mapper.LunMapper;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolStorageObject;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.task.manager.TaskManagerProperty;
import com.soltevo.vm.management.task.manager.VMTaskPublisher;
import com.soltevo.vm.management.util.ProfileUtil;

import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ISCSIStorageProfileHandler implements StorageProfileHandler {

    private final static Logger logger = LoggerFactory.getLogger(ISCSIStorageProfileHandler.class);

    @Autowired
    ProfileUtil profileUtil;

    @Autowired
    VMTaskPublisher vmPublisher;

    @Autowired
    TaskManagerProperty taskManagerProperty;

    @Autowired
	StorageClientService storageClientService;

    /*
     * @param VVolStorageObject vVolStorageObject
     * @param VMStorageProfile vmStorageProfile
     * @param Task task
     * @return void
     */
    @Override
    public void updateStorageProfile(VVolStorageObject vVolStorageObject, VMStorageProfile vmStorageProfile,
            Task task) throws Exception {

		logger.info("updateStorageProfileForISCI started");

		Lun lun = storageClientService.getLunByPath(vVolStorageObject.getSvmUUID(), vVolStorageObject.getPath());

		// Both ProfileUtil calls receive this flag, so the evaluation and the request for a data
		// vVol use the same vVol type.
		boolean isDataVvol = VVolType.DATA.getValue().equalsIgnoreCase(vVolStorageObject.getVvolType());
		boolean lunUpdateRequired = profileUtil.evaluateCapabilitiesForLunUpdate(lun, vmStorageProfile.getProfileTuples(),isDataVvol);

		if (lunUpdateRequired) {
			// The request starts with identity fields only: uuid, name, volume and svm. QoS and
			// capacity stay null unless prepareLunUpdateRequest sets them, and the later null
			// checks rely on this to tell whether anything is to change.
			Lun lunModifyRequest = new Lun();
			lunModifyRequest.setUuid(lun.getUuid());
			lunModifyRequest.setName(lun.getName());
			lunModifyRequest.setVolume(lun.getVolume());
			lunModifyRequest.setSvm(lun.getSvm());

			profileUtil.prepareLunUpdateRequest(vmStorageProfile.getProfileTuples(), lunModifyRequest, lun,isDataVvol);

			// Covers the case where the current LUN has a QoS policy but the new profile put none
			// in the request.
			if (lun.getQos() != null && lunModifyRequest.getQos() == null) {
				LunQos qos = new LunQos();
				qos.setPolicyGroupName(""); // empty string is being set to remove
												// policy group
				lunModifyRequest.setQos(qos);
			}
		
			logger.debug("EvaluateVVolStorageObjectCallback :: executeTask :: {}", lunModifyRequest);
			// If neither QoS nor capacity is set on the request, this branch publishes nothing.
			if (lunModifyRequest.getQos() != null || lunModifyRequest.getCapacity() != null) {
				// Converts the request to the commons Lun model, which is the type that gets
				// published.
				com.soltevo.vasa.commons.storage.model.Lun modifiedCmnLun = LunMapper
						.convertStorgaeSvcLuntoCommonLun(lunModifyRequest);
				logger.debug("ISCSIStorageProfileHandler: updateStorageProfile lunmodify request getting passed = {}",
						modifiedCmnLun);
				try {
										
					// Takes the correlation id from the log4j ThreadContext, so it is null unless
					// something set it earlier on this thread.
					vmPublisher.publish(task.getJobId(), ThreadContext.get("correlationId"),
							"Update vvol storage object lun with uuid - " + modifiedCmnLun.getUuid(), false,
							taskManagerProperty.getUpdate_storage_lun_routing_key(),
							taskManagerProperty.getVvol_complete_update_storage_profile_routing_key(),
							"Complete update storage profile object", false, modifiedCmnLun, task.getMetadata(),
							taskManagerProperty.getVvol_complete_update_storage_profile_routing_key());

				} catch (Exception e1) {
					logger.error("Error while publish the lun :: {}", e1.getMessage(), e1);
					// Wraps the failure in a checked Exception with the original as its cause, so
					// the caller sees that publishing failed.
					throw new Exception("Error while publish the lun :: ", e1);
				}
			}

		} else {
			// lun is not getting updated complete the task.
			vmPublisher.publish(task.getJobId(), ThreadContext.get("correlationId"),
					"Complete update storage profile object" + vmStorageProfile.getVmwareProfileId(), false,
					taskManagerProperty.getVvol_complete_update_storage_profile_routing_key(), null, null, false,
					vVolStorageObject, task.getMetadata(), null);
		}
	}

}
