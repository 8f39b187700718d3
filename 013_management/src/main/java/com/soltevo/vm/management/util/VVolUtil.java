package com.soltevo.vm.management.util;

import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vm.management.data.VvolType;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.model.Cluster;
import com.soltevo.vm.management.externalservice.storage.model.Svm;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.externalservice.vcenter.model.DSandVMStatus;
import com.soltevo.vm.management.externalservice.vcenter.service.VCenterClientService;
import com.soltevo.vm.management.mapper.JobObjectMapper;
import com.soltevo.vm.management.model.AncestorRelationship;
import com.soltevo.vm.management.model.Container;
import com.soltevo.vm.management.model.KeyValuePair;
import com.soltevo.vm.management.model.ProfileTuplesDAO;
import com.soltevo.vm.management.model.TaskStatusResponse;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VMStorageProfileRepository;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.service.ContainerService;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Utility class for VVOL code
 *
 */
@Component
public class VVolUtil {

    private static final String RUNNING = "running";

    private static final Logger logger = LoggerFactory.getLogger(VVolUtil.class);

    @Autowired
    VvolRepository vvolRepository;

    @Autowired
    StorageClientService storageClientService;

    @Autowired
    VCenterClientService vCenterClientService;

    @Autowired
    VMStorageProfileRepository vmStorageProfileRepository;

    @Autowired
    JobUtility jobUtility;

    @Autowired
    JobObjectMapper jobMapper;

    @Autowired
    VvolConfig vvolConfig;

    @SuppressWarnings("rawtypes")
    @Autowired
    ContainerService containerService;

    /**
     * Static, so all instances share one cache. Entries are never removed or refreshed, so the
     * first Cluster fetched for a UUID is returned from then on.
     */
    private static Map<String, Cluster> clusterMap = new ConcurrentHashMap<>(4); // TODO Check if we need the capacity 4.

    /**
     * The get and put are not atomic. Two threads that miss at the same time may both call the
     * storage service, and the later put replaces the earlier entry.
     */
    public Cluster getCluster(String clusterUuid) {
        Cluster cluster = clusterMap.get(clusterUuid);
        if (cluster == null) {
            cluster = storageClientService.getCluster(clusterUuid);
            clusterMap.put(clusterUuid, cluster);
        }
        return cluster;
    }

    /**
     * Get volume given the vVol UUID
     * @param vVolUUID
     * @return
     */
    public Volume getVolumeByVVolUUID(String vVolUUID) {

        // Returns null when the vVol is unknown, the volume is not found, or the storage call
        // throws. Exceptions are logged, not propagated.
        VVolCollection vVol = vvolRepository.findVvolByvVolUUID(vVolUUID);
        if (vVol != null) {
            try {
                Volume volume = storageClientService.getVolumeByUuid(vVol.getSvmUUID(), vVol.getFlexVolUUID());
                if (volume != null) {
                    return volume;
                }
            } catch (Exception e) {
                logger.error("getVolumeByVVolUUID: Encountered exception : {}", e);
            }
        }
        return null;
    }

    /**
     * Utility method to check if any running jobs present for the provide vVolUUID
     * @param vVolUuid
     * @throws VMManagementException
     */
    public void isJobRunningForVVolMove(String vVolUuid) throws VMManagementException {

        // Throws 400 when any job for this UUID is Running. A URISyntaxException from the lookup
        // is only logged, and the method then returns normally.
        try {
            List<Job> jobs = jobUtility.getJobByStatusAndResourceId(JobStatus.Running, vVolUuid);
            if (CollectionUtils.isNotEmpty(jobs)) {
                logger.error("VMManagementServiceImpl: vVolMove: found jobs in running state for the " +
                        "provided vVolUuid: " + vVolUuid + jobs);
                throw new VMManagementException(400, 
                        Messages.get("vvol.move.job.running.for.vvol", vVolUuid));
            }
        } catch (URISyntaxException e1) {
            logger.error("VMManagementServiceImpl: vVolMove: Caught exception when trying to get jobs: ", e1);
        }
    }

    /**
     * Returns true or throws, never false.
     */
    public boolean validateVPStatus(String vcGuid) throws VMManagementException {

        // Check VC is registered with VM Management service.
        boolean isVPOnline = vCenterClientService.checkVPStatusForVCGuid(vcGuid);
        if (!isVPOnline) {
            throw new VMManagementException(400, 
                    Messages.get("vvol.move.vvol.vc.guid.not.found", vcGuid));
        }
        return isVPOnline;
    }

    /**
     * Returns true for every DATA vVol, with or without an ancestor. Only the type decides,
     * compared case-insensitively.
     */
    private boolean isDatavVol(VVolCollection vvol) {

        if (!VvolType.DATA.toString().equalsIgnoreCase(vvol.getVvolType())) {
            return false;
        }
        // DATA VVol with no ancestor IDs
        if (VvolType.DATA.toString().equalsIgnoreCase(vvol.getVvolType()) && vvol.getAncestor() == null) {
            return true;
        } 
        // VVol is a CLONE of VVOl-X
        return true;
    }

    /**
     * Check if its a valid VVol for move operation
     * @param vVol
     * @param forceVVolMove
     * @return
     */
    public boolean isValidVVolForMove(final VVolCollection vVol, boolean forceVVolMove)
            throws VMManagementException {

        // Checks in order: DATA type, detachment (skipped when forced), not a snapshot, and no
        // snapshot children. Snapshot rules apply even to a forced move.
        if (!isDatavVol(vVol)) {
            throw new VMManagementException(400, 
                    Messages.get("vvol.move.config.vvol.found", vVol.getvVolUUID()));
        }

        // Unless the move is forced, the VVol should be detached.
        if (!forceVVolMove) {

            // Check if VVol is attached to a VM.
            // Only detached VVOls can be moved.
            if (CollectionUtils.isNotEmpty(vVol.getvVolMetadata())) {
                List<KeyValuePair> vVolMetadata = vVol.getvVolMetadata();
                // Only a VMW_VmID key with a non-blank value counts as attached. A present but
                // blank value is treated as detached.
                if(vVolMetadata.stream().anyMatch(currKeyValuePair -> (currKeyValuePair.getKey().
                        equals("VMW_VmID") && StringUtils.isNotBlank(currKeyValuePair.getValue())))){
                    throw new VMManagementException(400, 
                            Messages.get("vvol.move.vvol.not.detached", vVol.getvVolUUID()));
                }
            }
        }

        // Check if its a snapshot VVol that need to be moved
        // We will not move an individual snapshot VVol in this phase.
        if (StringUtils.isNotEmpty(vVol.getAncestorRelationship()) && vVol.getAncestorRelationship().
                equalsIgnoreCase(AncestorRelationship.SNAPSHOT_OF.toString())) {
            throw new VMManagementException(400,     // TODO: 412 ?
                    Messages.get("vvol.move.snapshot.vvol.found", vVol.getvVolUUID()));  
        }

        // Loads every vVol to find any whose ancestor is this UUID.
        List<VVolCollection> allVVols = vvolRepository.findAll();

        // Check if its a parent of snapshot VVol
        // We will not move a parent VVol if its snapshot VVol exist in this phase.
        if (allVVols.stream().anyMatch(currentVVol -> vVol.getvVolUUID().equals(currentVVol.getAncestor()))) { 
            throw new VMManagementException(400,      // TODO: 412 ?
                    Messages.get("vvol.move.snapshot.parent.vvol.found", vVol.getvVolUUID()));  
        }
        return true;
    }

    /**
     * A null or blank name is accepted. Otherwise the name must end with ".vmdk", and the match is
     * case-sensitive. Example: "disk.vmdk" passes, but "disk.vmdk.vmdk" and "disk.VMDK" are
     * rejected.
     */
    public boolean isValidDestinationVVolName(String vVolName) throws VMManagementException {

        if (vVolName != null && !vVolName.isBlank()) {
            // The name must end with .vmdk and contain it only once.
            if (!vVolName.endsWith(".vmdk") || vVolName.indexOf(".vmdk") != vVolName.lastIndexOf(".vmdk")) {
                logger.error("VVolUtil: isValidDestinationVVolName: found invalid Vvol name in the request: {}", vVolName);
                throw new VMManagementException(400, 
                        Messages.get("invalid.vvolname", vVolName));
            }
        }
        return true;
    }

    /**
     * Throws unless the UUID resolves to a vVol whose type equals CONFIG, compared
     * case-insensitively.
     */
    public boolean isValidDestConfigVVol(String destConfigVVolUuid) throws VMManagementException {

        VVolCollection destConfigVVol = vvolRepository.findVvolByvVolUUID(destConfigVVolUuid);

        if (destConfigVVol == null) {
            logger.error("VVolUtil: isValidDestConfigVVol: config vVol with uuid: {} "
                    + "not found. ", destConfigVVolUuid);
            throw new VMManagementException(400,
                    Messages.get("config.vvol.not.found", destConfigVVolUuid));
        }

        logger.debug("VVolUtil: isValidDestConfigVVol: VVolType.CONFIG.toString(): " + VVolType.CONFIG.toString());
        logger.debug("VVolUtil: isValidDestConfigVVol: destConfigVVol.getVvolType() " + destConfigVVol.getVvolType());
        logger.debug("VVolUtil: isValidDestConfigVVol: destConfigVVol " + destConfigVVol);

        if (!VVolType.CONFIG.toString().equalsIgnoreCase(destConfigVVol.getVvolType())) {
            logger.error("VVolUtil: isValidDestConfigVVol: vVol with uuid: {} is of type: {} "
                    ,destConfigVVolUuid, destConfigVVol.getVvolType());
            throw new VMManagementException(400, 
                    Messages.get("vvol.is.not.config", destConfigVVol.getvVolUUID()));
        }

        return true;
    }

    /**
     * Validate that the VM Profile used by the current vVol is same as the destination VM profile.
     * @param vVol
     * @param destinationVCGuid
     * @param vmUuid
     * @return
     * @throws VMManagementException
     */
    public boolean validatePolicyAtSourceAndDestinationVM(final VVolCollection vVol, 
            String destinationVCGuid, String vmUuid) throws VMManagementException {

        VMStorageProfileDAO sourceProfile = vmStorageProfileRepository.findByUuid(vVol.getVmStorageProfileUUID());
        // Fetch the profile of the destination VM
        VMStorageProfileDAO destinationProfile = getProfileByVMUuid(destinationVCGuid, vmUuid);

        // A null destination profile is rejected here, so compareVMStorageProfiles is only called
        // with a non-null destination.
        if (destinationProfile != null) {
            compareVMStorageProfiles(sourceProfile, destinationProfile);
            return true;
        } else {
            throw new VMManagementException(400,
                    Messages.get("vvol.move.invalid.profile.destination.vm"));
        }
    }

    /**
     * Fetch the destination VM(vmUuid) and its associated destination profile
     * from the db if present.
     * @param destinationVCGuid
     * @param vmUuid
     * @return
     * @throws VMManagementException
     */
    public VMStorageProfileDAO getProfileByVMUuid(String destinationVCGuid, String vmUuid)
            throws VMManagementException {

        // Looks up vVols by VMW_VmID and vcGuid and uses the profile of the first match. May
        // return null when that profile UUID is not in the repository.
        VMStorageProfileDAO destinationProfile;

        // Fetch destination VVol for the VM to fetch the profile
        Map<String, Object> params = new HashMap<>();
        params.put("VMW_VmID", vmUuid);
        params.put("vcGuid", destinationVCGuid);
        List<VVolCollection> destination = null;
        try {
            destination = vvolRepository.findByQueryParams(params);
        } catch (Exception e) {
            logger.error("getProfileByVMUuid: caught exception when fetching destination VVol: ", e);
            // Any repository failure is reported as "destination VM not found", the same as an
            // empty result.
            throw new VMManagementException(400,  
                    Messages.get("vvol.move.destination.vm.not.found", vmUuid));
        }

        if(CollectionUtils.isEmpty(destination)) {
            logger.error("getProfileByVMUuid: found destination VM by uuid empty or null: " + destination);
            throw new VMManagementException(400,  
                    Messages.get("vvol.move.destination.vm.not.found", vmUuid));
        }

        destinationProfile = null;
        destinationProfile = vmStorageProfileRepository.findByUuid(destination.get(0).getVmStorageProfileUUID());
        return destinationProfile;
    }

    /**
     * Only source tuples in the configured VP namespace are checked. Each must appear in the
     * destination with the same name and namespace and an equal value. Extra destination tuples
     * are ignored. Example: source {A=1} against destination {A=1, B=2} passes, and against {A=2}
     * it fails. When both tuple lists are null the check passes silently.
     */
    private void compareVMStorageProfiles(VMStorageProfileDAO sourceProfile, 
            VMStorageProfileDAO destinationProfile) throws VMManagementException {

        List<ProfileTuplesDAO> sourceTuples = sourceProfile.getTuples();
        if (sourceTuples != null && destinationProfile.getTuples() != null) {
            for (ProfileTuplesDAO currentSourceTuple : sourceTuples) {

                // equals is called on the configured value, so a source tuple with a null
                // namespace is skipped rather than failing.
                if (!vvolConfig.getVPNameSpaceVvol().equals(currentSourceTuple.getFieldNamespace())) {
                    continue;
                }
                // Compare source and destination profile tuples.
                boolean found = false;
                for (ProfileTuplesDAO currentDestTuple : destinationProfile.getTuples()) {
                    if(currentSourceTuple.getFieldName().equals(currentDestTuple.getFieldName()) &&
                            currentSourceTuple.getFieldNamespace().equals(currentDestTuple.getFieldNamespace())) {
                        found = true;
                        if (!currentSourceTuple.getFieldValue().equals(currentDestTuple.getFieldValue())) { 
                            // Profile tuple mismatch between source and destination VVol.
                            logger.error("compareVMStorageProfiles: Encountered profile tuples mismatch!");
                            throw new VMManagementException(400, 
                                    Messages.get("vvol.move.profile.mismatch", currentSourceTuple.getFieldName()));
                        }
                        break;
                    }
                }
                if (!found) {
                    throw new VMManagementException(400, 
                            Messages.get("vvol.move.profile.mismatch", currentSourceTuple.getFieldName()));
                }
            }
        } else if ((sourceTuples == null && destinationProfile.getTuples() != null) ||
                (sourceTuples != null && destinationProfile.getTuples() == null)) {
            logger.error("compareVMStorageProfiles: Encountered policy mismatch!");
            // Profile tuple mismatch between source and destination VVol.                        
            throw new VMManagementException(400, 
                    Messages.get("vvol.move.policy.mismatch"));
        }
    }

    /**
     * A null container, an empty volume list, and a list without the vVol's FlexVol UUID all get
     * the same "not shared" error.
     */
    public boolean isVolumeSharedBetweenSourceAndDestination(
            VVolCollection vVol,
            String destinationVCGuid,
            String destinationDSName) throws VMManagementException {

        // Fetch datastore 
        @SuppressWarnings("unchecked")
        Container<String, Volume> destinationContainer = (Container<String, Volume>) 
        containerService.getContainerByVCGUIDAndName(destinationVCGuid, destinationDSName);

        if (destinationContainer == null || CollectionUtils.isEmpty(destinationContainer.getVolumeUuids()) ||
                !destinationContainer.getVolumeUuids().contains(vVol.getFlexVolUUID())) {
            throw new VMManagementException(400, 
                    Messages.get("vvol.move.volume.not.shared", vVol.getFlexVolUUID(), vVol.getvVolUUID(),
                            destinationDSName));
        }
        return true;
    }

    /**
     * Validate SVM state for the VVol.
     * For source DS we have a valid storage system associated as several valiations are carried out for it.
     * But Destination is a OCUM managed system. Do not have the friendly name for the datastore,
     * so hitting actual ONTAP. And only thing needed at ONTAP is SVM.
     * @param vVol
     * @return
     * @throws VMManagementException
     */
    public boolean validateSVM(VVolCollection vVol) throws VMManagementException {

        Svm svm = storageClientService.getSvmByUuid(vVol.getSvmUUID());
        // The state is compared case-insensitively with "running". A null SVM falls to the
        // exception, and its message then carries null.
        if(svm != null && RUNNING.equalsIgnoreCase(svm.getState())) {
            return true;
        } else {
            throw new VMManagementException(400,     // 409
                    Messages.get("vvol.move.invalid.svm.found", vVol.getvVolUUID(), svm));
        }
    }

    /**
     * Checks in order: the volume exists, it is "online" (case-insensitive), and the vVol's size
     * in MB fits in the available capacity. Returns true or throws, never false.
     */
    public boolean validateVolume(VVolCollection vVol) throws VMManagementException {

        Volume volume = storageClientService.getVolumeBySvmAndVolumeUuid(vVol.getSvmUUID(),
                vVol.getFlexVolUUID());
        if (volume == null) {
            throw new VMManagementException(400,   // Or 404
                    Messages.get("vvol.move.volume.not.found", vVol.getFlexVolUUID(), vVol));
        } else if (!"online".equalsIgnoreCase(volume.getState())) {              // TODO: Check if we should compare with "online"
            throw new VMManagementException(400,    // TODO: Or 412
                    Messages.get("vvol.move.volume.not.online", volume, vVol));            
        } else if (vVol.getSizeInMB() > getSizeInMB(volume)) {
            logger.error("validateVolume: No space on the volume " + vVol.getvVolUUID());
            throw new VMManagementException(400,   // Or 404
                    Messages.get("vvol.move.no.space.on.volume", volume.getName(), vVol.getSizeInMB(), vVol.getvVolUUID()));
        }
        return true;
    }

    public void validateDSandVMAccessible(
            String destinationVCGuid, 
            String destinationDSName,
            String destinationVMName,
            String destinationConfigVvolUuid) throws VMManagementException {

        // Check if VM is accessible in vCenter
        DSandVMStatus isDSandVMAccessible = vCenterClientService.validateDSandVMAccessible(destinationVCGuid, 
                destinationDSName, destinationVMName, destinationConfigVvolUuid);

        // A null status from vCenter is reported as the datastore being inaccessible.
        if(null == isDSandVMAccessible){
            logger.error("validateVMAccessible: Error : "+ isDSandVMAccessible);
            logger.error("validateVMAccessible: found VM state as inaccessible for VM : "+destinationDSName);
            throw new VMManagementException(400,  
                    Messages.get("ds.is.inaccessible", destinationDSName, destinationVCGuid));
        }
        else if(!isDSandVMAccessible.getIsAccessible()){
            logger.error("validateVMAccessible: found VM state as inaccessible for VM : "+destinationVMName);
            // The message is vCenter's own error text.
            throw new VMManagementException(400, isDSandVMAccessible.getError());
        }

        logger.debug("validateDSandVMAccessible: is "+ isDSandVMAccessible.getIsAccessible());
    }

    /**
     * Blank is checked first, so equals is never called on a null source. Then the source must
     * differ from the destination, exist, and be of CONFIG type.
     */
    public boolean isValidSourceConfigVvolUuid(String sourceConfigVvolUuid,
            String destinationConfigVvolUuid) throws VMManagementException {

        if (StringUtils.isBlank(sourceConfigVvolUuid)) {
            logger.error("VVolUtil: isValidSourceConfigVvolUuid: source-config-vvol-uuid found null or "
                    + "empty: {}.", sourceConfigVvolUuid);
            throw new VMManagementException(400,
                    Messages.get("config.vvol.not.found",sourceConfigVvolUuid));
        }

        if (sourceConfigVvolUuid.equals(destinationConfigVvolUuid)) {
            logger.error("VVolUtil: isValidSourceConfigVvolUuid: source-config-vvol-uuid and destination-"
                    + "config-vvol-uuid are same");
            throw new VMManagementException(400,
                    Messages.get("same.src.desti.vvol.uuid"));
        }

        VVolCollection srcConfigVVol = vvolRepository.findVvolByvVolUUID(sourceConfigVvolUuid);
        // Check if source config vVol exists or not.
        if (srcConfigVVol == null) {
            logger.error("VVolUtil: isValidSourceConfigVvolUuid: config vVol with uuid: {} "
                    + "not found. ", sourceConfigVvolUuid);
            throw new VMManagementException(400,
                    Messages.get("config.vvol.not.found", sourceConfigVvolUuid));   
        }

        if (!VVolType.CONFIG.toString().equalsIgnoreCase(srcConfigVVol.getVvolType())) {
            logger.error("VVolUtil: isValidSourceConfigVvolUuid: vVol with uuid: {} "
                    + "is of type: {} ", sourceConfigVvolUuid, srcConfigVVol.getVvolType());
            throw new VMManagementException(400, 
                    Messages.get("vvol.is.not.config", srcConfigVVol.getvVolUUID()));
        }
        return true;
    }

    public boolean isValidSourceVMName(String sourceVMName) throws VMManagementException {

        // Check if VM is specified in the source-vm-name field.
        if (StringUtils.isBlank(sourceVMName)) {
            logger.error("VVolUtil: isValidSourceVMName: source-vm-name found null or empty: {}.", sourceVMName);
            throw new VMManagementException(400, Messages.get("vm.name.null.or.empty", sourceVMName));
        }
        return true;
    }

    /**
     * Returns the available capacity of the volume in MB.
     * @param volume
     * @return
     */
    private double getSizeInMB(Volume volume) {

        // Convert size to MB and then compare.
        double size;
        // Converts the available capacity to MB using factors of 1024. Example: 2 GB gives 2048,
        // and 1 TB gives 1048576. Any unit other than GB, TB or PB, including "MB", is returned
        // unscaled and treated as MB. A null unit makes the string switch throw
        // NullPointerException.
        String unit = volume.getCapacity().getUnit();
        size = volume.getCapacity().getAvailable();

        switch (unit) {
        case "GB": size = size * 1024;
        break;
        case "TB": size = size * 1024 * 1024;
        break;
        case "PB": size = size * 1024 * 1024 * 1024;
        break;
        }
        return size;
    }

    public String getVVolName(VVolCollection vVol) {

        logger.info("vVolUtil:: getVVolName : Starting.");

        // The first VMW_VVolName entry wins. Returns null when the metadata is empty or has no
        // such key.
        String vVolName = null;
        if (CollectionUtils.isNotEmpty(vVol.getvVolMetadata())) {
            for (KeyValuePair kv : vVol.getvVolMetadata()) {
                if ("VMW_VVolName".equals(kv.getKey())) {
                    vVolName = kv.getValue();
                    logger.info("vVolUtil:: getVVolName : found vVolName: " + vVolName);
                    break;
                }
            }
        }

        logger.info("vVolUtil:: getVVolName : complete.");
        return vVolName;
    }

    /**
     * Replaces the whole metadata list with a single VMW_VVolName entry. Any other keys already on
     * newVVol, including VMW_VmID, are dropped.
     */
    public void updateVVolNameInMetdataForMove(String vVolName, VVolCollection newVVol) {
        List<KeyValuePair> vVolMetadata = new ArrayList<KeyValuePair>();
        KeyValuePair kv = new KeyValuePair();
        kv.setKey("VMW_VVolName");
        kv.setValue(vVolName);
        vVolMetadata.add(kv);
        newVVol.setvVolMetadata(vVolMetadata);
    }


    /**
     * Method polls on the job status using the jobid provided.
     * @param job
     * @return
     * @throws URISyntaxException
     */
    public TaskStatusResponse getTaskResponse(Job job) throws URISyntaxException {

        // Despite the method comment, this reads the job once rather than polling until it
        // finishes. It returns after the first call that does not throw, even if that call returns
        // null. It makes up to 4 attempts (1 + 3 retries) with no delay between them. After the
        // 4th failure it marks the job Failed and returns null.
        TaskStatusResponse taskStatusResponse = null;
        int retryCount = 0;
        while (taskStatusResponse == null) {
            try {
                taskStatusResponse = getJobStatus(job.getId());
                break;
            } catch (Exception ex) {
                if (retryCount < 3) {
                    retryCount++;
                    logger.error("Get job by id for " + job.getId() + "Failed with exception" + ex +
                            "retry attempt:" + retryCount);
                } else {
                    // Job Polling is failed. Update the error message of the job
                    logger.error("Exception while trying to GET Job" + ex);
                    // Records the last exception's localized message as the job's error.
                    jobUtility.updateJob(job.getId(), JobStatus.Failed, 0, null, 
                            null, null, null, null, ex.getLocalizedMessage());                    
                    break;
                }
            }
        }
        return taskStatusResponse;
    }

    private TaskStatusResponse getJobStatus(Long id) throws URISyntaxException {

        TaskStatusResponse taskResponse = null;

        Job job = jobUtility.getJob(id, false);
        logger.debug("VmManagementServiceImpl: job: " + job);
        taskResponse = jobMapper.mapJobtoStatusResponse(job);

        return taskResponse;
    }

    /**
     * If a new VVol is created during the CLONE, delete the newly created VVol. If
     * there is no other VVol associated with the profile of created VVol, delete it as well.
     * 
     * @param newlyCreatedVVol
     */
    public void deleteVMProfileAndVVol(VVolCollection newlyCreatedVVol) {

        logger.debug("rollbackVMProfileAndVVol : starting...");

        try {
            if (newlyCreatedVVol != null) {
                // Backing up profile id for the delete operation
                String vmProfileId = newlyCreatedVVol.getVmStorageProfileUUID();
                // vVol delete..
                if (newlyCreatedVVol.getId() != null) {
                    vvolRepository.delete(newlyCreatedVVol);
                    logger.debug("rollbackVMProfileAndVVol: vVol deleted ..");
                }

                logger.debug("rollbackVMProfileAndVVol: dbProfile rollback "
                        + "starting for profile with ID : {}", vmProfileId);

                deleteVMProfile(vmProfileId);

            }
        } catch (Exception e) {
            logger.error("rollbackVMProfileAndVVol: Caught exception ", e);
        }

        logger.debug("rollbackVMProfileAndVVol: completed...");
    }


    /**
     * delete vmStorage profile  if there is no other vVols associated with the provided profile.
     * @param vmProfileId
     */
    public void deleteVMProfile(String vmProfileId) {

        logger.info("rollbackVMProfile: starting...");

        try {
            VMStorageProfileDAO dbProfile = vmStorageProfileRepository.findByUuid(vmProfileId);
            logger.debug("rollbackVMProfile: dbProfile is : {}", dbProfile);
            if (dbProfile != null) {
                // check if we have any vvols with this profile
                logger.debug("rollbackVMProfile: finding vVols by dbProfile : {}", dbProfile.getFriendlyName());
                long vvolCount = vvolRepository.countByVmStorageProfileUUID(dbProfile.getUuid());
                logger.info("rollbackVMProfile : found vVols : {}", vvolCount);
                if (vvolCount == 0) {
                    logger.debug("rollbackVMProfile: Profile not associated with any more vVols. Cleaning it up..");
                    vmStorageProfileRepository.delete(dbProfile);
                }
            }
        } catch (Exception e) {
            logger.error("rollbackVMProfile: Caught exception : {} . Ignoring it! {}", e);
        }
        logger.debug("rollbackVMProfile: completed...");
    }

    /**
     * Get nth last index of a specified character in a string
     *
     * @param nth n times
     * @param ch specified character
     * @param string given string
     * @return
     */
    public static int nthLastIndexOf(int nth, String ch, String string) {
        // Each step cuts the string at its last occurrence of ch, so the final length is the index
        // of the nth-last occurrence. Example: nth=1, "a/b/c" gives "a/b", so 3. nth=2 gives "a",
        // so 1. nth <= 0 returns the full length. With fewer than nth occurrences, lastIndexOf
        // gives -1 and substring throws StringIndexOutOfBoundsException.
        if (nth <= 0) {
            return string.length(); 
        }
        return nthLastIndexOf(--nth, ch, string.substring(0, string.lastIndexOf(ch)));
    }

    /**
     * generic method to extract the datastore name from underlying storage object path.
     *
     * @param path
     * @return
     */
    public static String extractNameFromPath(String path) {
        // A path with no "/" is returned unchanged.
        if (path.contains("/")) {
            // One trailing slash is removed first so that the last segment is not empty.
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() -1);
            }
            return path.substring(nthLastIndexOf(1, "/", path) + 1);
        }
        return path;
    }

    /**
     * The method returns the name of the VMDK generated for a lun.
     * @param lunNameOrFilePath
     * @return
     */
    public static String getVmdkNameForLunOrFile(String lunNameOrFilePath) {
        // Takes the text after the last "/", or the whole string if there is none. Example:
        // "/vol/v1/abc.vmdk" gives "abc.vmdk", and then "abc".
        String vmdkName = lunNameOrFilePath.substring(lunNameOrFilePath.lastIndexOf("/")+1);
        if (!Utils.isEmpty(vmdkName)) {
            // Cuts at the first ".vmdk". If the segment lacks it, indexOf returns -1 and substring
            // throws StringIndexOutOfBoundsException.
            vmdkName = vmdkName.substring(0, vmdkName.indexOf(".vmdk"));
        }
        return vmdkName;
    }

    /**
     * Returns the name of the file that should be created for the vVol. file is only needed for
     * vvols of type CONFIG.
     *
     * @param vVolType type of vvol
     * @param volumeName the volume to which the file must be created.
     * @param guid guid used for naming the vvol.
     * @return
     */
    public static String getFileNameForVVol(String vVolType, String volumeName, String guid) {
        String filename = guid;
        // Case-insensitive. Only CONFIG gets the bare guid, and every other type, including null,
        // gets ".vmdk" appended.
        if (!"CONFIG".equalsIgnoreCase(vVolType)) {
            filename+=".vmdk";
        }
        return filename;
    }

    /**
     * The method returns the path of the lun which needs to be created for this vvol. OCUM expects
     * only the path of the lun to be specified.
     * @param volumeName
     * @param vvolUUID
     * @return
     */
    public static String getLunPathForVVol(String volumeName, String vvolUUID) {
        // Example: ("vol1", "u1") gives "/vol/vol1/u1.vmdk".
        return "/vol/" + volumeName + "/" +  vvolUUID + ".vmdk";
    }

    /**
     * Returns the name of the LUN that needs to be generated for the vVol. currently this is just
     * a random UUID which has absolutely nothing to do with the other attributes.
     * @return
     */
    public static String getLunNameForVVol() {
        // "naa." followed by the 32 hex digits of a random UUID with dashes removed. Each call
        // returns a new value.
        return "naa." + UUID.randomUUID().toString().replace("-", "");
    }
}
