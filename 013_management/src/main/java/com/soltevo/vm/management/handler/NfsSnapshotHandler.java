/*
 * Creates NFS vVol snapshots in two steps. prepareToSnapshotProcess saves a new snapshot record
 * under a fresh GUID, copying the parent's placement, type, profile, protocol and vVol metadata.
 * It also sets the parent as the SNAPSHOT_OF ancestor and the committed flag to false.
 * snapshotProcess then finds that record and its parent and clones the parent's file to
 * "/<snapshot uuid>.vmdk" in the same flex volume through the storage Feign client. It saves the
 * record again with that path and committed set to true. snapshotProcess reads and saves through
 * its own VvolRepository field, while persistSnapshotVvol saves through the inherited
 * vvolRepository.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vm.management.externalservice.storage.StorageFeignClient;
import com.soltevo.vm.management.externalservice.storage.model.CloneFileRequest;
import com.soltevo.vm.management.model.AncestorRelationship;
import com.soltevo.vm.management.model.NameValuePair;
import com.soltevo.vm.management.model.SnapshotResult;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VirtualVolumeInfo;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.util.VVolMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Handles NFS snapshot operations
 */
@Component(value = "NfsSnapshotHandler")
public class NfsSnapshotHandler extends SnapshotHandler {

    private static final Logger logger = LoggerFactory.getLogger(NfsSnapshotHandler.class);
    @Autowired
    private StorageFeignClient storageFeignClient;

    @Autowired
    private VvolRepository vVolRepository;

    @Override
    public SnapshotResult snapshotProcess(VirtualVolumeInfo snapshotInfo) {
        logger.info("snapshotProcess: started for NFS vVol {}", snapshotInfo.getVvolUuid());
        String snapshotVvolUuid = snapshotInfo.getVvolUuid();
        SnapshotResult retVal = new SnapshotResult();
        long startTimeInner = System.currentTimeMillis();
        VVolCollection snapshotVvol = null;
        try {
            if (snapshotVvolUuid == null || snapshotVvolUuid.isEmpty()) {
                logger.error("snapshotProcess: snapshot vVol UUID is null or empty.");
                throw new VASAException(VasaExceptionEnum.InvalidArgument, "Snapshot vVol UUID is null or empty.");
            }
            snapshotVvol = vVolRepository.findVvolByvVolUUID(snapshotVvolUuid);
            if (snapshotVvol == null) {
                logger.error("snapshotProcess: pre allocated snapshot vVol {} not found in database.", snapshotVvolUuid);
                throw new VASAException(VasaExceptionEnum.InvalidArgument, "pre allocated snapshot vVol {} not found in database.", snapshotVvolUuid);
            }
            // The ancestor UUID was set by persistSnapshotVvol, so prepareToSnapshotProcess must
            // have run for this snapshot UUID.
            VVolCollection parentVvol = vVolRepository.findVvolByvVolUUID(snapshotVvol.getAncestor());
            if (parentVvol == null) {
                logger.error("snapshotProcess: parent vVol {} not found in database.", snapshotVvol.getAncestor());
                throw new VASAException(VasaExceptionEnum.InvalidArgument, "Parent vVol {} not found in database.", snapshotVvol.getAncestor());
            }
            // On success the result holds the input info, not the saved record this call returns.
            snapshotVvol = takeSnapshotVirtualVolume(snapshotInfo.getMetadata(), snapshotVvol, parentVvol);
            retVal.setResult(snapshotInfo);
            retVal.setSnapshotUuid(snapshotInfo.getVvolUuid());
        } catch (Exception ex) {
            logger.error("snapshotProcess: Exception occurred for vvol {}. {}", snapshotInfo.getVvolUuid(), ex);
            retVal.setResult(ex);
            retVal.setSnapshotUuid(snapshotInfo.getVvolUuid());
        } finally {
            // The time is logged in finally, so both outcomes report it. For example, 2750 ms
            // becomes 2.75, floors to 2.0 and logs as 2 secs.
            long duration = System.currentTimeMillis() - startTimeInner;
            double flooredDuration = Math.floor(duration / 1000.0);
            long roundedDuration = Math.round(flooredDuration);
            logger.debug("snapshotProcess: finished in {} secs for vvol {}", roundedDuration, snapshotInfo.getVvolUuid());
        }
        logger.info("snapshotProcess: completed for NFS vvol {}", snapshotInfo.getVvolUuid());
        return retVal;
    }

    /*
     * Clones the parent vVol's file through the storage API to create the snapshot file.
     */
    private VVolCollection takeSnapshotVirtualVolume(List<NameValuePair> metadata, VVolCollection snapshotVvol, VVolCollection parentvVol) throws Exception {
        // set some required metadata for snapshot vvol
        setSnapshotMetadata(metadata, snapshotVvol);
        // Only the snapshot UUID goes into the path; for UUID "abc" the file is "/abc.vmdk" at the
        // flex volume root.
        String destinationPath = "/" + snapshotVvol.getvVolUUID() + ".vmdk";
        CloneFileRequest cloneFileRequest = new CloneFileRequest();
        cloneFileRequest.setDestinationPath(destinationPath);
        try {
            logger.info("calling clone file storage api with destination path {} for the snapshot vvol {} of parent vvol {}.", destinationPath, snapshotVvol.getvVolUUID(), parentvVol.getvVolUUID());
            // The clone runs in the snapshot record's SVM and flex volume, which prepare copied
            // from the parent, so the source and destination files share a volume.
            storageFeignClient.cloneFile(snapshotVvol.getSvmUUID(), snapshotVvol.getFlexVolUUID(), parentvVol.getPath(), cloneFileRequest);
        } catch (Exception ex) {
            logger.error("exception occurred while cloning file for the snapshot vvol {} of parent vvol {}.", snapshotVvol.getvVolUUID(), parentvVol.getvVolUUID());
            // The exception is rethrown so snapshotProcess records it as the result. The path and
            // committed flag are left unchanged because they are only set after a successful
            // clone.
            throw ex;
        }
        snapshotVvol.setPath(destinationPath);
        snapshotVvol.getMetadata().setSnapshotCommitted(true);
        // The save's return value replaces the local record, so the caller gets the stored copy.
        snapshotVvol = vVolRepository.saveVVol(snapshotVvol);
        return snapshotVvol;
    }

    @Override
    public VVolCollection prepareToSnapshotProcess(String vcGuid, VVolCollection vVolCollection, String hostGuid, Task task) throws Exception {
        VVol vVol = null;
        VVolCollection snapshotVvol = null;
        vVol = VVolMapper.convertVVolFromDbModel(vVolCollection, vmStorageProfileRepository);
        logger.debug("prepareToSnapshotProcess: vvol: {}", vVol);

        // The snapshot UUID is a new GUID from CommonUtils, and the whole record is built from the
        // parent collection passed in.
        snapshotVvol = persistSnapshotVvol(CommonUtils.getGUID(), vVolCollection);
        return snapshotVvol;
    }

    /*
     * This method persist the vvol collection in DB
     */
    private VVolCollection persistSnapshotVvol(String snapshotUuid, VVolCollection parentVvol) {
        // No path is set here; takeSnapshotVirtualVolume assigns it once the file clone succeeds.
        // The vCenter GUID, SAN flag and protocol are all copied from the parent.
        VVolCollection snapshotVvol = new VVolCollection();
        snapshotVvol.setvVolUUID(snapshotUuid);
        snapshotVvol.setFlexVolUUID(parentVvol.getFlexVolUUID());
        snapshotVvol.setSvmUUID(parentVvol.getSvmUUID());
        snapshotVvol.setSizeInMB(parentVvol.getSizeInMB());
        snapshotVvol.setVvolType(parentVvol.getVvolType());
        snapshotVvol.setVmStorageProfileUUID(parentVvol.getVmStorageProfileUUID());
        snapshotVvol.setContainerUUID(parentVvol.getContainerUUID());
        snapshotVvol.setVcGuid(parentVvol.getVcGuid());
        snapshotVvol.setIsSan(parentVvol.getIsSan());
        snapshotVvol.setProtocol(parentVvol.getProtocol());
        snapshotVvol.setvVolMetadata(parentVvol.getvVolMetadata());
        snapshotVvol.setAncestor(parentVvol.getvVolUUID());
        snapshotVvol.setAncestorRelationship(AncestorRelationship.SNAPSHOT_OF.getValue());
        VVolCollection.Metadata metadata = new VVolCollection.Metadata();
        // The flag stays false until snapshotProcess has cloned the file.
        metadata.setSnapshotCommitted(false);
        snapshotVvol.setMetadata(metadata);
        snapshotVvol = vvolRepository.saveVVol(snapshotVvol);
        return snapshotVvol;
    }
}
