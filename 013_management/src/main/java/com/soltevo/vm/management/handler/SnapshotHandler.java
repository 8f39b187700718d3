/*
 * Base class for snapshot handlers: it makes "rfc4122."-prefixed identifiers, checks that a
 * container's volumes hold enough space, copies VVol metadata into key/value pairs, and loads a
 * VVol by UUID through the repositories. Subclasses supply the snapshot steps through the two
 * abstract methods. setSnapshotMetadata merges caller metadata into a snapshot VVol collection,
 * with the caller's keys taking precedence over the snapshot's own. The injected repositories are
 * shared state used by populateVVolResult. The file's other methods work only on their arguments.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.model.KeyValuePair;
import com.soltevo.vm.management.model.NameValuePair;
import com.soltevo.vm.management.model.SnapshotResult;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VirtualVolumeInfo;
import com.soltevo.vm.management.repositories.VMStorageProfileRepository;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.util.Utils;
import com.soltevo.vm.management.util.VVolMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class SnapshotHandler {

    private static final Logger logger = LoggerFactory.getLogger(SnapshotHandler.class);
    private static final String PREFIX = "rfc4122.";
    /**
     * Filled by Spring injection, so it is null if the class is built with plain new;
     * populateVVolResult reads it to find the VVol record.
     */
    @Autowired
    VvolRepository vvolRepository;
    @Autowired
    VMStorageProfileRepository vmStorageProfileRepository;
    @Autowired
    JobUtility jobUtility;
    @Autowired
    StorageClientService storageClientService;

    /**
     * The result is the fixed prefix followed by the 36-character text form of a random UUID, so
     * two calls practically never return the same value.
     */
    public String getGUID() {
        UUID randomUUID = UUID.randomUUID();
        return PREFIX + randomUUID.toString();
    }
    /**
     * Implemented by each concrete handler; the base class never calls it itself.
     */
    public abstract SnapshotResult snapshotProcess(VirtualVolumeInfo virtualVolumeInfo);
    public abstract VVolCollection prepareToSnapshotProcess(String snapshotName,VVolCollection parentVvol, String clonedVolumeName, Task task) throws Exception;

    /**
     * A null sizeInMB skips the size comparison, so the check then only demands a positive
     * container size.
     */
    public void checkContainerSize(Long sizeInMB, List<Volume> containerVolumes) throws Exception {
        if ((null == containerVolumes) || (containerVolumes.isEmpty())) {
            throw new Exception("Volumes not passed for container");
        }
        logger.trace("checkContainerSize: Found container");

        // Sums every volume's capacity in bytes and converts the total to MB before comparing it
        // with the requested size.
        long containerSizeInMB = Utils.convertSizeInBytesToMB(getContainerSizeInBytes(containerVolumes));
        // The error text is a message key rather than a sentence. Example: a single 1 gb volume
        // gives 1024 MB, so a request for 2048 MB fails here.
        if (containerSizeInMB <= 0 || (sizeInMB != null && containerSizeInMB < sizeInMB)) {
            throw new Exception("volume.manager.container.not.enough.size");
        }
    }

    /**
     * Each capacity is scaled by powers of 1024 from its unit. Example: one volume of 2 gb and one
     * of 512 mb give 2147483648 + 536870912 = 2684354560 bytes.
     */
    public Long getContainerSizeInBytes(List<Volume> containerVolumes) {
        Long sizeInBytes = 0L;
        for (Volume currentFlexVolume : containerVolumes) {
            Long volumeSize = currentFlexVolume.getCapacity().getSize().longValue();
            Long volumeSizeInBytes = 0L;
            String unit = currentFlexVolume.getCapacity().getUnit();
            // The unit is lowercased first, so "GB" and "gb" match the same case.
            switch (unit.toLowerCase()) {
                case "tb":
                    volumeSizeInBytes =volumeSize * 1024 * 1024 * 1024 * 1024;
                    break;
                case "gb":
                    volumeSizeInBytes =volumeSize * 1024 * 1024 * 1024;
                    break;
                case "mb":
                    volumeSizeInBytes =volumeSize * 1024 * 1024;
                    break;
                case "kb":
                    volumeSizeInBytes =volumeSize * 1024;
                    break;
                // A unit other than tb, gb, mb or kb leaves the value at 0, so that volume adds
                // nothing to the total.
                default:
                    break;
            }
            sizeInBytes += volumeSizeInBytes;
        }
        return sizeInBytes;
    }

    /**
     * The output keeps the input's order. A single bad entry fails the whole call, and no partial
     * list is returned.
     */
    public List<KeyValuePair> transformVVolMetadata(VVol vvol) throws Exception {
        List<VVolMetadata> metadatas = vvol.getMetadata();
        List<KeyValuePair> vVolMetadataToReturn = new ArrayList<KeyValuePair>();

        for (VVolMetadata currentMeta : metadatas) {
            KeyValuePair vvolMetadata = new KeyValuePair();

            // Rejects a null entry and any entry whose key or value is empty.
            if (currentMeta == null || Utils.isEmpty(currentMeta.getKey())
                    || Utils.isEmpty(currentMeta.getValue())) {
                throw new Exception("InvalidArgumentException: found invalid metadata");
            }
            vvolMetadata.setKey(currentMeta.getKey());
            vvolMetadata.setValue(currentMeta.getValue());
            vVolMetadataToReturn.add(vvolMetadata);

        }
        return vVolMetadataToReturn;
    }

    /**
     * Any failure, whether in the lookup or in the mapping, becomes a VMManagementException. Only
     * the original exception's text is kept in its message.
     */
    public VVol populateVVolResult(String uuid) throws VMManagementException {
        VVol vVol = null;
        VVolCollection vVolDbModel;
        try {
            logger.debug("populateVVolResult: uuid to fetch vvol: {}", uuid);
            vVolDbModel = vvolRepository.findVvolByvVolUUID(uuid);
            logger.debug("populateVVolResult: vVolDbModel: " + vVolDbModel);
            vVol = VVolMapper.convertVVolFromDbModel(vVolDbModel, vmStorageProfileRepository);
        } catch (Exception ex) {
            logger.error("populateVVolResult: Exception while populatingVVOl : " + ex);
            logger.error("populateVVolResult: Failed to find VVol with uuid {}", uuid);
            throw new VMManagementException("populateVVolResult: Exception while populatingVVOl : " + ex);
        }
        return vVol;
    }


    /**
     * Set the metadata of the snapshot VVol collection.
     *  @param metadata                 The metadata.
     * @param snapshotVvol             The snapshot VVol.
     *
     */
    protected static void setSnapshotMetadata(List<NameValuePair> metadata, VVolCollection snapshotVvol)
            throws VASAException {
        // With no metadata given, the snapshot's existing metadata is left as it is.
        if (metadata == null) {
            return;
        }

        // get a list of KVPair
        List<KeyValuePair> kvPairList = new ArrayList<>();

        Set<String> keysSet = new HashSet<>();
        for (NameValuePair pair : metadata) {
            KeyValuePair kvPair = new KeyValuePair();
            kvPair.setKey(pair.getParamName());
            // A repeated parameter name fails the whole call before the snapshot is changed.
            if (keysSet.contains(pair.getParamName())) {
                logger.error("takeSnapshotVirtualVolume: " +
                        "Duplicate metadata key {} found.", pair.getParamName());
                throw new VASAException(VasaExceptionEnum.InvalidArgument,
                        "Duplicate metadata key found.");
            }
            keysSet.add(pair.getParamName());
            kvPair.setValue(pair.getParamValue());
            kvPairList.add(kvPair);
        }

        // Overwriting snapshot vvolmetadata with metadata provided
        if (snapshotVvol.getvVolMetadata() != null) {
            for (KeyValuePair vVolKVPair : snapshotVvol.getvVolMetadata()) {
                if (!keysSet.contains(vVolKVPair.getKey())) {
                    kvPairList.add(vVolKVPair);
                }
            }
        }
        snapshotVvol.setvVolMetadata(kvPairList);
    }
}
