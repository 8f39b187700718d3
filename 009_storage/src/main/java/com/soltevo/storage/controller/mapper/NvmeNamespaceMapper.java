/*
 * Maps NVMe namespaces between the service model and the REST model, mostly in the outbound
 * direction. toRestModel copies identity, volume, SVM, OS type, status, space, subsystem mapping,
 * QoS and availability-zone location into new REST objects, skipping absent parts. It wraps any
 * failure in a StorageMappingException whose text comes from the injected message configuration.
 * toServiceModel carries across only the requested size. The static helper copies
 * availability-zone space figures for the location branch.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.LunQos;
import com.soltevo.storage.model.NvmeNamespace;
import com.soltevo.storage.model.NvmeNamespaceLocation;
import com.soltevo.storage.model.NvmeOsType;
import com.soltevo.storage.model.NvmeSpace;
import com.soltevo.storage.model.NvmeSpaceGuarantee;
import com.soltevo.storage.model.NvmeSubsystemConcise;
import com.soltevo.storage.model.NvmeSubsystemMap;
import com.soltevo.storage.model.StorageAvailabilityZone;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.service.model.Space;
import com.soltevo.storage.service.model.StorageAvailabilityZoneSpace;

import java.util.Objects;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RestNvmeNamespaceMapper")
public class NvmeNamespaceMapper
        implements RestMapper<NvmeNamespace, com.soltevo.storage.service.model.NvmeNamespace> {

    private static final Logger logger = LogManager.getLogger(NvmeNamespace.class);
    /**
     * Supplies the text of the mapping-failure error, looked up by key.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    /**
     * Spring injects the dependency through the constructor, so the field can stay final.
     */
    @Autowired
    public NvmeNamespaceMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public NvmeNamespace toRestModel(com.soltevo.storage.service.model.NvmeNamespace nvmeNamespace) {
        NvmeNamespace nvmeNamespaceRest = new NvmeNamespace();

        // Everything, including the null check, sits inside the try. Any runtime exception raised
        // while copying is therefore turned into a StorageMappingException instead of escaping as
        // it is.
        try {
            // A null service namespace yields null, not an empty REST object.
            if (null == nvmeNamespace) {
                return null;
            }

            if (null != nvmeNamespace.getName()) {
                nvmeNamespaceRest.setName(nvmeNamespace.getName());
            }

            if (null != nvmeNamespace.getUuid()) {
                nvmeNamespaceRest.setUuid(nvmeNamespace.getUuid());
            }

            if (null != nvmeNamespace.getVolume()) {
                VolumeConcise volume = new VolumeConcise();
                volume.setUuid(nvmeNamespace.getVolume().getUuid());
                volume.setName(nvmeNamespace.getVolume().getName());
                nvmeNamespaceRest.setVolume(volume);
            }

            if (null != nvmeNamespace.getSvm()) {
                SvmConcise svm = new SvmConcise();
                svm.setName(nvmeNamespace.getSvm().getName());
                svm.setUuid(nvmeNamespace.getSvm().getUuid());
                nvmeNamespaceRest.setSvm(svm);
            }

            if (null != nvmeNamespace.getOsType()) {
                // OS type and status cross over through the string form of the service value,
                // which the REST type's fromValue looks up. The two types are therefore matched by
                // text, not by position.
                nvmeNamespaceRest.setOsType(NvmeOsType.fromValue(nvmeNamespace.getOsType().toString()));
            }

            if (null != nvmeNamespace.getStatus()) {
                nvmeNamespaceRest.setStatus(NvmeNamespace.StatusEnum.fromValue(nvmeNamespace.getStatus().toString()));
            }

            if (null != nvmeNamespace.getSpace()) {
                NvmeSpace namespaceSpace = new NvmeSpace();

                // Each space figure is copied only when present, so missing service values leave
                // the REST fields unset.
                if (null != nvmeNamespace.getSpace().getAvailableInBytes()) {
                    namespaceSpace.setAvailableInBytes(nvmeNamespace.getSpace().getAvailableInBytes());
                }

                if (null != nvmeNamespace.getSpace().getUsedInBytes()) {
                    namespaceSpace.setUsedInBytes(nvmeNamespace.getSpace().getUsedInBytes());
                }

                if (null != nvmeNamespace.getSpace().getGuarantee()) {
                    // The guarantee is rebuilt with its requested and reserved values copied as
                    // given.
                    NvmeSpaceGuarantee spaceGuarantee = new NvmeSpaceGuarantee();
                    spaceGuarantee.setRequested(nvmeNamespace.getSpace().getGuarantee().getRequested());
                    spaceGuarantee.setReserved(nvmeNamespace.getSpace().getGuarantee().getReserved());
                    namespaceSpace.setGuarantee(spaceGuarantee);
                }

                if (null != nvmeNamespace.getSpace().getBlockSize()) {
                    // Block size is matched the same way, through its string form, into the REST
                    // BlockSizeEnum.
                    namespaceSpace.setBlockSize(NvmeSpace.BlockSizeEnum.fromValue(nvmeNamespace.getSpace().getBlockSize().toString()));
                }

                if (null != nvmeNamespace.getSpace().getSizeInBytes()) {
                    namespaceSpace.setSizeInBytes(nvmeNamespace.getSpace().getSizeInBytes());
                }
                nvmeNamespaceRest.setSpace(namespaceSpace);
            }

            if (null != nvmeNamespace.getSubsystemMap()) {
                NvmeSubsystemMap subsystemMap = new NvmeSubsystemMap();
                // Namespace ID and ANA group ID are copied only when a subsystem is present. A
                // mapping without a subsystem produces an empty NvmeSubsystemMap that is still
                // attached to the result.
                if (null != nvmeNamespace.getSubsystemMap().getSubsystem()) {
                    NvmeSubsystemConcise subsystem = new NvmeSubsystemConcise();
                    if (null != nvmeNamespace.getSubsystemMap().getSubsystem().getName()) {
                        subsystem.setName(nvmeNamespace.getSubsystemMap().getSubsystem().getName());
                    }
                    if (null != nvmeNamespace.getSubsystemMap().getSubsystem().getUuid()) {
                        subsystem.setUuid(nvmeNamespace.getSubsystemMap().getSubsystem().getUuid());
                    }
                    subsystemMap.setSubsystem(subsystem);
                    subsystemMap.setNsid(nvmeNamespace.getSubsystemMap().getNsid());
                    subsystemMap.setAnagrpid(nvmeNamespace.getSubsystemMap().getAnagrpid());
                }
                nvmeNamespaceRest.setSubsystemMap(subsystemMap);
            }

            if (null != nvmeNamespace.getQos()) {
                // Policy group UUID and name are copied as given, including null. The throughput
                // limits are converted to double and left unset when absent.
                LunQos qos = new LunQos();
                qos.setPolicyGroupUuid(nvmeNamespace.getQos().getPolicyGroupUuid());
                qos.setPolicyGroupName(nvmeNamespace.getQos().getPolicyGroupName());
                if (null != nvmeNamespace.getQos().getMaxThroughput()) {
                    qos.setMaxThroughput(nvmeNamespace.getQos().getMaxThroughput().doubleValue());
                }
                if (null != nvmeNamespace.getQos().getMinThroughput()) {
                    qos.setMinThroughput(nvmeNamespace.getQos().getMinThroughput().doubleValue());
                }
                nvmeNamespaceRest.setQos(qos);
            }

            // The location is built only when both the location and its storage availability zone
            // exist, so a location without a zone is dropped entirely. The zone's space is filled
            // in through the static helper only when present.
            if (Objects.nonNull(nvmeNamespace.getNvmeNamespaceLocation())
                    && Objects.nonNull(nvmeNamespace.getNvmeNamespaceLocation().getStorageAvailabilityZone())) {
                NvmeNamespaceLocation nvmeNamespaceLocation = new NvmeNamespaceLocation();
                StorageAvailabilityZone storageAvailabilityZone = new StorageAvailabilityZone();
                storageAvailabilityZone.setName(nvmeNamespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getName());
                storageAvailabilityZone.setUuid(nvmeNamespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getUuid());
                if (nvmeNamespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace() != null) {
                    Optional.ofNullable(nvmeNamespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace()).ifPresent(storageAvailabilityZoneSpace -> {
                        com.soltevo.storage.model.StorageAvailabilityZoneSpace availabilityZoneSpace = toRestStorageAvailabilityZoneSpaceModel(storageAvailabilityZoneSpace);
                        storageAvailabilityZone.setSpace(availabilityZoneSpace);
                    });
                }
                nvmeNamespaceLocation.setStorageAvailabilityZone(storageAvailabilityZone);
                nvmeNamespaceRest.setLocation(nvmeNamespaceLocation);
            }
            return nvmeNamespaceRest;
        } catch (Exception ex) {
            // Only the exception message is logged, not the stack trace. The thrown
            // StorageMappingException carries text built from the mapping.error.failure key with
            // the original message as its argument, plus the label "NVMe Namespace".
            logger.error("NvmeNamespaceMapper: error while mapping service NvmeNamespace model to rest model: Exception: {}",
                    ex.getMessage());
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Namespace");
        }
    }

    @Override
    public com.soltevo.storage.service.model.NvmeNamespace toServiceModel (NvmeNamespace nvmeNamespace){
        // Only the space's size in bytes is carried inbound, and every other REST field, such as
        // name or SVM, is ignored. A space object without a size still produces an empty service
        // Space.
        com.soltevo.storage.service.model.NvmeNamespace nvmeNamespaceService = new com.soltevo.storage.service.model.NvmeNamespace();

        try {

            if (null != nvmeNamespace.getSpace()) {
                Space namespaceSpace = new Space();

                if (null != nvmeNamespace.getSpace().getSizeInBytes()) {
                    namespaceSpace.setSizeInBytes(nvmeNamespace.getSpace().getSizeInBytes());
                }
                nvmeNamespaceService.setSpace(namespaceSpace);
            }

            return nvmeNamespaceService;
        } catch (Exception ex) {
            // The exception is logged and rethrown unchanged, so callers see the original
            // exception type rather than a StorageMappingException.
            logger.error("NvmeNamespaceMapper: error while mapping REST NVMe namespace model to service model: Exception {0}", ex);
            throw ex;
        }
    }

    /**
     * Copies the four zone space figures as given, including nulls; its only caller passes a
     * non-null argument.
     */
    private static com.soltevo.storage.model.StorageAvailabilityZoneSpace toRestStorageAvailabilityZoneSpaceModel(final StorageAvailabilityZoneSpace storageAvailabilityZoneSpace) {
        com.soltevo.storage.model.StorageAvailabilityZoneSpace availabilityZoneSpace = new com.soltevo.storage.model.StorageAvailabilityZoneSpace();
        availabilityZoneSpace.setSizeInBytes(storageAvailabilityZoneSpace.getSizeInBytes());
        availabilityZoneSpace.setAvailableInBytes(storageAvailabilityZoneSpace.getAvailableInBytes());
        availabilityZoneSpace.setPhysicalUsedInBytes(storageAvailabilityZoneSpace.getPhysicalUsedInBytes());
        availabilityZoneSpace.setPercentageUsed(storageAvailabilityZoneSpace.getPercentageUsed());
        return availabilityZoneSpace;
    }
}
