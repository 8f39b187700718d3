/*
 * Creates iSCSI vVol snapshots in two steps. prepareToSnapshotProcess checks the parent's flex
 * volume and storage profile, then saves a new snapshot record with the parent as its SNAPSHOT_OF
 * ancestor, a LUN path and the snapshot-committed flag set to false. snapshotProcess later finds
 * that record by UUID and asks the storage service to create a LUN cloned from the parent's LUN
 * path. prepareToSnapshotProcess must run first, because snapshotProcess reads the ancestor and
 * path it saved. The committed flag turns true only after the clone LUN is created and the record
 * is saved again.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vm.management.exception.InvalidArgumentException;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunClone;
import com.soltevo.vm.management.externalservice.storage.model.LunCloneSource;
import com.soltevo.vm.management.externalservice.storage.model.SvmConcise;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.flexvolume.selection.FlexVolumeSelectionManager;
import com.soltevo.vm.management.model.AncestorRelationship;
import com.soltevo.vm.management.model.SnapshotResult;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VirtualVolumeInfo;
import com.soltevo.vm.management.service.ContainerService;
import com.soltevo.vm.management.task.manager.VMTaskPublisher;
import com.soltevo.vm.management.util.ProfileUtil;
import com.soltevo.vm.management.util.TransformUtil;
import com.soltevo.vm.management.util.VVolUtil;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Handles iSCSI snapshot operations
 */
@Component("IscsiSnapshotHandler")
public class IscsiSnapshotHandler extends SnapshotHandler {

    private static final Logger logger = LoggerFactory.getLogger(IscsiSnapshotHandler.class);

    @Autowired
    FlexVolumeSelectionManager volumeManager;

    @Autowired
    ProfileUtil profileUtil;

    @Autowired
    VMTaskPublisher vmPublisher;

    @Autowired
    VVolUtil vvolUtil;

    @Autowired
    ContainerService containerService;

    @Override
    public SnapshotResult snapshotProcess(VirtualVolumeInfo snapshotVVol) {
        SnapshotResult result = new SnapshotResult();
        result.setSnapshotUuid(snapshotVVol.getVvolUuid());
        result.setResult(snapshotVVol);
        try{
            // The record is the one saved by prepareToSnapshotProcess under this UUID. A missing
            // record throws, and the catch below turns that into a StorageFault result.
            VVolCollection vVol= vvolRepository.findVvolByvVolUUID(snapshotVVol.getVvolUuid());
            if(vVol==null){
                logger.error("snapshotProcess: VVol not found for vvol: {}",snapshotVVol.getVvolUuid());
                throw new VMManagementException("VVol not found for vvol: " + snapshotVVol.getVvolUuid());
            }
            // The caller's metadata is applied to the record here, but it is only stored by the
            // save after the LUN is created.
            setSnapshotMetadata(snapshotVVol.getMetadata(), vVol);

            // The ancestor is the parent vVol UUID set during prepare. The parent's path becomes
            // the clone source.
            VVolCollection parentSnapshotVVol = vvolRepository.findVvolByvVolUUID(vVol.getAncestor());

            LunCloneSource lunCloneSource = new LunCloneSource().name(parentSnapshotVVol.getPath());
            LunClone lunClone = new LunClone().lunCloneSource(lunCloneSource);
            // The new LUN takes the snapshot record's path and SVM, with the parent LUN path as
            // its clone source, so the storage side makes a clone rather than an empty LUN.
            Lun lun = new Lun().lunClone(lunClone).name(vVol.getPath()).svm(new SvmConcise().uuid(vVol.getSvmUUID()));
            logger.debug("snapShotIscsiVVol: Lun request {} ",lun);
            storageClientService.createLun(vVol.getSvmUUID(),lun);
            // The flag is set only after createLun returns. If createLun throws, the record stays
            // saved with committed false.
            vVol.getMetadata().setSnapshotCommitted(true);
            vvolRepository.saveVVol(vVol);
            logger.info("snapShotIscsiVVol: Lun {} snapshot created successfully",vVol.getPath());
        }
        catch(Exception e) {
            logger.error("snapShotIscsiVVol: Exception while trying to snapshot vvol" + e.getMessage());
            VASAException vasaException = new VASAException(VasaExceptionEnum.StorageFault, e.getMessage());
            result.setResult(vasaException);
        }
        return result;
    }

    @Override
    public VVolCollection prepareToSnapshotProcess(String vcGuid, VVolCollection vvol, String hostGuid, Task task) throws Exception{
        logger.debug("prepareToSnapshotProcessSnapshot entered with {} and {} and {}",vvol.getContainerUUID(),vvol.getSizeInMB(), vvol.getVvolType());
        if (vvol.getSizeInMB()!=null&&vvol.getSizeInMB() > 0){
            Volume volume = storageClientService.getVolumeByUuid(vvol.getSvmUUID(),vvol.getFlexVolUUID());
            if(volume==null){
                logger.error("prepareToSnapshotProcessVolume not found {} ",vvol.getFlexVolUUID());
                throw new InvalidArgumentException("prepareToSnapshotProcessVolume not found: " + vvol.getFlexVolUUID());
            }
            // The parent UUID goes into the task metadata under "parentVVolId", so later steps
            // that share this task can find the parent.
            task.getMetadata().put("parentVVolId", vvol.getvVolUUID());
            VMStorageProfile vmStorageProfile = TransformUtil.transformDBProfileTuplesToVMProfileTuples(vmStorageProfileRepository.findByUuid(vvol.getVmStorageProfileUUID()));
            logger.info("prepareToSnapshotProcessprofile Persisted : {}", vmStorageProfile.getFriendlyName() );
            // A validation exception reaches the caller here, and no snapshot record has been
            // saved yet.
            volumeManager.validateForSnapshotOrFastcloneVolume(true, vvol.getSizeInMB(),vvol.getVvolType(),vmStorageProfile,volume);
            VVolCollection snapshotVvol= new VVolCollection();
            snapshotVvol.setFlexVolUUID(vvol.getFlexVolUUID());
            snapshotVvol.setSvmUUID(vvol.getSvmUUID());
            snapshotVvol.setSizeInMB(vvol.getSizeInMB());
            snapshotVvol.setVvolType(vvol.getVvolType());
            snapshotVvol.setVmStorageProfileUUID(vvol.getVmStorageProfileUUID());
            snapshotVvol.setContainerUUID(vvol.getContainerUUID());
            snapshotVvol.setVcGuid(vcGuid);
            // The SAN flag is always true on this path, while the protocol is copied from the
            // parent.
            snapshotVvol.setIsSan(true);
            snapshotVvol.setProtocol(vvol.getProtocol());
            snapshotVvol.setvVolMetadata(vvol.getvVolMetadata());
            snapshotVvol.setAncestor(vvol.getvVolUUID());
            snapshotVvol.setAncestorRelationship(AncestorRelationship.SNAPSHOT_OF.getValue());
            VVolCollection.Metadata metadata = new VVolCollection.Metadata();
            metadata.setSnapshotCommitted(false);
            snapshotVvol.setMetadata(metadata);
            // The UUID is "naa." followed by the 32 hex digits of a random UUID with the hyphens
            // removed, 36 characters in all.
            String vvolUUID = "naa."+UUID.randomUUID().toString().replace("-", "");
            snapshotVvol.setvVolUUID(vvolUUID);
            // For a flex volume named "vv1" this gives "/vol/vv1/naa.<32 hex>.vmdk".
            // snapshotProcess later uses this path as the new LUN's name.
            String lunName = "/vol/"+volume.getName()+"/"+vvolUUID+".vmdk";
            snapshotVvol.setPath(lunName);
            vvolRepository.saveVVol(snapshotVvol);
            logger.info("prepareToSnapshotProcessPersisted vVol: {}", snapshotVvol.getvVolUUID() );
            return snapshotVvol;
        } else{
            logger.error("prepareToSnapshotProcessVolume size is invalid.");
            throw new VMManagementException("Exception occured: Volume in negative..");
        }
    }
}
