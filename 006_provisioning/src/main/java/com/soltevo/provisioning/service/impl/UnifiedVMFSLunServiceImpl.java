/*
 * Creates one LUN for a VMFS datastore on the storage system, records it, and maps it to an
 * initiator group. If any step fails, it undoes the partial work. createLunAndLunMap first checks
 * that the datastore names exactly one volume and looks up that flexvol. It then builds and
 * creates the LUN through createLun, which gets its size from getCapacity. Next it patches the
 * datastore record with the LUN and igroup, stores premount state in the job data, and finally
 * calls the inherited createLunMaps. On any exception it tries to delete the LUN through the
 * lazily injected PreMountService, deletes "otv_"-prefixed igroups, and rethrows as
 * ProtocolException.
 */
package com.soltevo.provisioning.service.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.externalservice.storage.model.Capacity;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunVolume;
import com.soltevo.provisioning.externalservice.storage.model.SvmConcise;
import com.soltevo.provisioning.externalservice.storage.model.Volume;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.LunMetadata;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.service.PreMountVMFSLunService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.Arrays;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("unified")
public class UnifiedVMFSLunServiceImpl extends PreMountVMFSLunService {

    private static final Logger logger = LogManager.getLogger(UnifiedVMFSLunServiceImpl.class);
    @Autowired
    public StorageClientService storageClientService;
    private final ObjectMapper objectMapper = new ObjectMapper();
    @Autowired
    public DatastoreFeignClient datastoreFeignClient;
    @Autowired
    ProvisioningTaskPublisher taskPublisher;
    @Autowired
    JobUtility jobUtil;

    @Qualifier("preMountServiceImpl")
    @Autowired
    @Lazy
    private PreMountService preMountService;

    @Override
    public void createLunAndLunMap(Datastore datastore, InitiatorGroup igroup, Job job, Task task,
                               PreMountCreateDS preMountDS) throws Exception {
        // The mapper is an instance field, so this setting is applied again on every call and
        // stays set for later calls.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            logger.info("createLunAndLunMap: Starting lun map");
            // The same SVM id is used for the flexvol lookup, LUN creation, the lun maps and both
            // rollback deletes.
            String svmUUID = datastore.getSvmId();
            // 1. Create Lun on ONTAP
            if (datastore.getVolumeIDs() == null
                    || datastore.getVolumeIDs().length != 1) {
                // A null array or one with, for example, two ids is rejected. Like every failure
                // inside this try, it is caught below, triggers the rollback and reaches the
                // caller as a ProtocolException.
                throw new IllegalArgumentException("Invalid volume id: "
                        + Arrays.toString(datastore.getVolumeIDs()));
            }
            String volId = datastore.getVolumeIDs()[0];
            Volume flexVol = storageClientService
                    .getFlexVolBySvmUuidAndFlexvolumeUuid(svmUUID, volId);
            if (flexVol == null) {
                throw new NotFoundException(
                        "Can't find flexvol details for the given vol uuid(s). Id: "
                                + volId);
            }
            // The metadata stored on the job supplies the thin-provisioning flag used when sizing
            // the LUN.
            LunMetadata lunMetadata = super.getLunMetadata(job);
            Lun lun = createLun(datastore, flexVol, lunMetadata);
            // The LUN UUID is recorded before any later step so the rollback can delete it. If the
            // failure comes earlier and no UUID is set, the delete attempt fails inside its own
            // try and is only logged.
            preMountDS.setLunUUID(UUID.fromString(lun.getUuid()));
            updateDatastoreWithLunAndIGroup(datastore, igroup, lun);
            // Task job ids must be numeric strings, since Long.valueOf throws otherwise; that
            // would also roll back a LUN that was already created.
            jobUtil.updateJobData(Long.valueOf(task.getJobId()), preMountDS, "preMountDS");
            jobUtil.updateJobData(Long.valueOf(task.getJobId()), Boolean.TRUE, "IsNewLunCreated");
            // Lun maps are created last, after the datastore record and the job data already name
            // the LUN.
            super.createLunMaps(svmUUID, lun, igroup, task);
        } catch (Exception e) {
            // Each rollback step has its own try, so a failed LUN delete neither skips the igroup
            // delete nor replaces the original error.
            try {
                preMountService.deleteLun(job.getId().toString(), datastore.getSvmId(), preMountDS.getLunUUID().toString());
            } catch (Exception e1) {
                logger.error("createLunAndLunMap failed rollback while deleting lun from storage for LUN {}!, {}", preMountDS.getLunUUID(), e.getMessage(), e1);
            }
            // Only igroups named with the "otv_" prefix are deleted; ProvisioningTaskPublisher
            // generates that prefix for the igroups it names.
            if (igroup.getName().startsWith("otv_")) {
                try {
                    storageClientService.deleteIgroup(datastore.getSvmId(), igroup.getUuid());
                } catch (Exception e1) {
                    logger.error("createLunAndLunMap failed rollback while deleting parent igroup from storage for igroup {}!, {}", igroup.getName(), e.getMessage(), e1);
                }
            }
            // Only the original exception's toString is kept in the message; it is not attached as
            // the cause.
            throw new ProtocolException("Pre-mount error while creating lun and lunmap for datastore " + datastore.getId() + " " + e);
        }

    }

    /**
     * Builds the LUN path as "/vol/<flexvol name>/<datastore name>", so flexvol "vol1" and
     * datastore "ds01" give "/vol/vol1/ds01". Every failure, including a missing response, is
     * rethrown as StorageFaultException carrying only the message text.
     */
    private Lun createLun(Datastore datastore, Volume flexVol, LunMetadata lunMetadata) throws Exception {

        logger.info("igroupCreatedTask: createLunOnStorage: started...");

        String lunName = "/vol/" + flexVol.getName() + "/" + datastore.getName();

        SvmConcise svmConcise = new SvmConcise();
        svmConcise.setUuid(datastore.getSvmId());

        LunVolume volume = new LunVolume();
        volume.setUuid(flexVol.getUuid());
        volume.setName(flexVol.getName());

        Capacity lunCapacity = getCapacity(datastore, lunMetadata);
        Lun lun = new Lun();
        lun.setCapacity(lunCapacity);
        lun.setName(lunName);
        lun.setLunType("regular");
        lun.setOsType("vmware");
        lun.setVolume(volume);
        lun.setSvm(svmConcise);

        logger.debug("createLunOnStorage: Creating lun " + lun);
        try {
            Lun lunResponse = storageClientService.createLun(datastore.getSvmId(), lun);
            // The caller parses this UUID with UUID.fromString, so a response without one is
            // treated as a failed creation.
            if (null == lunResponse || lunResponse.getUuid() == null) {
                throw new StorageFaultException("Lun " + lunName + " creation failed.");
            }
            logger.debug("createLunOnStorage:Lun created = " + lunResponse);
            logger.info("createLunOnStorage: Lun " + lunName + " created.");
            return lunResponse;
        } catch (Exception e) {
            logger.error("PreMountServiceImpl::createLunOnStorage: Failed to create lun for vol", e);
            // The StorageFaultException thrown just above is also caught here and wrapped again
            // with the same message.
            throw new StorageFaultException(e.getMessage());
        }
    }

    /**
     * Parses the datastore's total byte count as a double and divides it by 1073741824 (1024^3),
     * without rounding. For example, 10737418240 bytes gives a size of 10.0 with unit "GB". A
     * value that is not numeric makes parseDouble throw.
     */
    private static Capacity getCapacity(Datastore datastore, LunMetadata metadata) {
        Capacity lunCapacity = new Capacity();
        double datastoreSize = Double.parseDouble(datastore.getDatastoreSpace().getTotalInBytes());
        Double lunSize = datastoreSize / 1.073741824E09;
        lunCapacity.setSize(lunSize);
        lunCapacity.setUnit("GB");
        lunCapacity.setThinProvisioned(metadata.getThinProvisioned());
        return lunCapacity;
    }

    /**
     * Sends a new, mostly empty Datastore carrying only the igroup id and name, the LUN id and the
     * LUN serial number, not the datastore object passed in.
     */
    private void updateDatastoreWithLunAndIGroup(Datastore datastore, InitiatorGroup igroup,
                                                 Lun lun) {
        Datastore datastoreUpdateRequest = new Datastore();
        DatastoreStoragePolicy datastoreStoragePolicy = new DatastoreStoragePolicy();
        datastoreStoragePolicy.setIgroupID(igroup.getUuid());
        datastoreStoragePolicy.setIgroupName(igroup.getName());
        datastoreUpdateRequest.setIgroupPolicy(datastoreStoragePolicy);
        datastoreUpdateRequest.setLunId(UUID.fromString(lun.getUuid()));
        datastoreUpdateRequest.setLunSerialNumber(lun.getSerialNumber());

        logger.debug("updateDatastoreWithLunAndIGroup: updating datastore. Id : {}", datastore.getId());
        logger.debug("updateDatastoreWithLunAndIGroup: update datastore request: {}", datastoreUpdateRequest);
        datastoreFeignClient.patchDatastore(datastore.getId(), datastoreUpdateRequest);
        logger.info("updateDatastoreWithLunAndIGroup: updated datastore. Id : {}", datastore.getId());
    }

}
