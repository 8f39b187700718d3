/*
 * Brings an NFS vVol file's storage settings in line with a VM storage profile. It reads the file
 * through the storage client and asks ProfileUtil whether the profile's capabilities differ from
 * the file's. If they differ, it builds a FileProvisionRequest with thin provisioning and QoS
 * taken from the profile tuples. It then publishes that request as a file-update task whose next
 * step is the complete-update-storage-profile routing key. If nothing differs, it publishes
 * straight to that completion key with the storage object as the payload. Both paths carry the
 * task's job id and the correlationId from the log4j ThreadContext.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.storage.model.QOS;
import com.soltevo.vm.management.externalservice.provisioning.model.SpaceEfficiency;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.model.File;
import com.soltevo.vm.management.model.ProfileTuple;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolStorageObject;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.task.manager.TaskManagerProperty;
import com.soltevo.vm.management.task.manager.VMTaskPublisher;
import com.soltevo.vm.management.util.ProfileUtil;

import java.util.List;

import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Handles the VVOL storage profile updates for files.
 */
@Service
public class NFSStorageProfileHandler implements StorageProfileHandler {

    private static final Logger logger = LoggerFactory.getLogger(NFSStorageProfileHandler.class);

    @Autowired
    ProfileUtil profileUtil;

    @Autowired
    VMTaskPublisher vmPublisher;

    @Autowired
    TaskManagerProperty taskManagerProperty;

    @Autowired
    StorageClientService storageClientService;

    @Override
    public void updateStorageProfile(VVolStorageObject vVolStorageObject, VMStorageProfile vmStorageProfile, Task task) throws Exception {
        /**
         * this method checks the profile of the file constrains and if different from the vvol storage profile , the file profile will be updated.
         * if the profile is same there is no need to call update storage profile.
         */
        logger.debug("NFSStorageProfileHandler::updateStorageProfile started");
        File file = storageClientService.getFileByPath(vVolStorageObject.getSvmUUID(),vVolStorageObject.getFlexVolUUID(),vVolStorageObject.getPath());
        logger.debug("updateStorageProfile: file: "+ file);
        // The type is compared case-insensitively with the DATA value. Every other type passes
        // false into the capability evaluation.
        boolean isDataVvol = VVolType.DATA.getValue().equalsIgnoreCase(vVolStorageObject.getVvolType()) ? true : false;
        boolean fileUpdateRequired = profileUtil.evaluateCapabilitiesForFileUpdate(file,vmStorageProfile.getProfileTuples(),isDataVvol);
        logger.debug("NFSStorageProfileHandler::updateStorageProfile :: evaluateCapabilitiesForFileUpdate returned {}",fileUpdateRequired);
        if (fileUpdateRequired) {
            FileProvisionRequest fileProvisionRequest = new FileProvisionRequest();
            fileProvisionRequest.setPath(file.getPath());
            fileProvisionRequest.setVolumeUUID(vVolStorageObject.getFlexVolUUID());
            fileProvisionRequest.setStorageArrayUUID(vVolStorageObject.getSvmUUID());
            // Thin provisioning is the default; only a Space Efficiency tuple outside the vmware
            // namespace can change it.
            fileProvisionRequest.setIsThinProvisioned(true);
            QOS qos = new QOS();
            boolean qosPresentInProfile = false;
            List<ProfileTuple> profileTuples = vmStorageProfile.getProfileTuples();
            // Tuples are matched by exact field name, so a later tuple with the same name
            // overwrites an earlier value. IOPS values go through Double.parseDouble, so a
            // non-numeric value throws NumberFormatException out of this method.
            for (ProfileTuple tuple : profileTuples) {
                if(tuple.getFieldName() != null  &&  tuple.getFieldName().equals("MaxThroughput IOPS")){
                    qos.setMaxThroughput(Double.parseDouble(tuple.getFieldValue()));
                    qosPresentInProfile = true;
                } else if (tuple.getFieldName() != null  &&  tuple.getFieldName().equals("MinThroughput IOPS")){
                    qos.setMinThroughput(Double.parseDouble(tuple.getFieldValue()));
                    qosPresentInProfile = true;
                }
                else if (tuple.getFieldName() != null  &&  tuple.getFieldName().equals("Space Efficiency") && tuple.getFieldNamespace() != null  && !tuple.getFieldNamespace().contains("vmware")){
                    logger.debug("updateStorageProfileForNFS:: {}", tuple);
                    boolean thinProvisioned = tuple.getFieldValue().equalsIgnoreCase(SpaceEfficiency.THIN.getValue().toLowerCase()) ? true : false;
                    fileProvisionRequest.setIsThinProvisioned(thinProvisioned);
                }
            }
            // This holds exactly when a maximum is set and the minimum is not. For example,
            // "MaxThroughput IOPS" 5000 with no minimum gives max 5000.0 and min 0.0, while a
            // minimum the profile does set is left as it is.
            if ((qos.getMaxThroughput() != null || qos.getMinThroughput() != null) && null == qos.getMinThroughput()){
                qos.setMinThroughput(0.0);
            }
            // QoS is attached only when a throughput tuple was found, even if its value was set to
            // nothing else.
            if(qosPresentInProfile){
                fileProvisionRequest.setQos(qos);
            }
            // With no throughput tuple in the profile but an existing QoS on the file, a QoS
            // holding only an empty name is sent. The request therefore still carries a QoS value
            // whenever the file already has one.
            if(!qosPresentInProfile && file.getQos() != null){
                QOS qosRemovalRequest = new QOS();
                qosRemovalRequest.setName("");
                fileProvisionRequest.setQos(qosRemovalRequest);
            }
            logger.debug("NFSStorageProfileHandler::updateStorageProfile:: file update request :: {}",fileProvisionRequest);
            try {
                // The completion routing key is given as the follow-on step of the file update. A
                // publish failure is logged and rethrown wrapped in a plain Exception.
                vmPublisher.publish(task.getJobId(), ThreadContext.get("correlationId"), "Update vvol storage object file with uuid - " + vVolStorageObject.getPath(),
                        false, taskManagerProperty.getFile_update_routing_key(), taskManagerProperty.getVvol_complete_update_storage_profile_routing_key(),
                        "Complete update storage profile object", false, fileProvisionRequest, task.getMetadata(), null);
            } catch (Exception e) {
                logger.error("Error while publish the file :: {}", e.getMessage(),e);
                throw new Exception("Error while publish the file :: ",e);
            }
        } else {
            // No file change is needed, so completion is published directly with no follow-on key.
            // An exception from this call reaches the caller unwrapped.
            vmPublisher.publish(task.getJobId(), ThreadContext.get("correlationId"), "Complete update storage profile object" + vmStorageProfile.getVmwareProfileId(),
                    false, taskManagerProperty.getVvol_complete_update_storage_profile_routing_key(), null, null, false, vVolStorageObject, task.getMetadata(), null);
        }

    }
}
