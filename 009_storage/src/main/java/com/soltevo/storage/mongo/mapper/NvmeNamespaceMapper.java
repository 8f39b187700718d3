/*
 * Converts NVMe namespace records in both directions between the MongoDB document model and the
 * service model. toServiceModel and toDbModel each build a new target object and copy only the
 * non-null parts of the source. A nested target object (svm, space, subsystem map, QoS, location)
 * is created only when the matching source object exists, and two static helpers copy the
 * availability-zone space block. Enum fields are held as strings in the database model and parsed
 * back with fromValue; block size is an Integer there, and QoS throughput a double-valued number.
 * Any exception during conversion is logged and rethrown as StorageMappingException, whose text
 * comes from the injected MessagesLoadConfig.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.mongo.model.NvmeNamespace;
import com.soltevo.storage.mongo.model.NvmeNamespaceSpace;
import com.soltevo.storage.mongo.model.NvmeNamespaceSpaceGuarantee;
import com.soltevo.storage.mongo.model.NvmeNamespaceSubsystemMap;
import com.soltevo.storage.mongo.model.NvmeNamespaceSubsystemMapSubsystem;
import com.soltevo.storage.mongo.model.Qos;
import com.soltevo.storage.service.model.NvmeNamespaceLocation;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.service.model.OsTypeEnum;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.Space;
import com.soltevo.storage.service.model.SpaceGuarantee;
import com.soltevo.storage.service.model.StorageAvailabilityZone;
import com.soltevo.storage.service.model.StorageAvailabilityZoneSpace;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered under an explicit bean name, which is the name to use when injecting this mapper by
 * qualifier.
 */
@Component("DbNvmeNamespaceMapper")
public class NvmeNamespaceMapper implements DbMapper<NvmeNamespace, com.soltevo.storage.service.model.NvmeNamespace> {

    /**
     * The logger is obtained for the database model class NvmeNamespace, not for this mapper, so
     * its messages appear under that class's logger name.
     */
    private final static Logger logger=  LogManager.getLogger(NvmeNamespace.class);
    /**
     * Resolves the "mapping.error.failure" message text used when a conversion fails; it is the
     * mapper's only instance field and is set once by constructor injection.
     */
    private final MessagesLoadConfig messagesLoadConfig;


    @Autowired
    public NvmeNamespaceMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    public com.soltevo.storage.service.model.NvmeNamespace toServiceModel(NvmeNamespace source) {
        com.soltevo.storage.service.model.NvmeNamespace namespace = new com.soltevo.storage.service.model.NvmeNamespace();
        try {
            // A null source returns null instead of an empty service object; the namespace
            // allocated above is then discarded.
            if (null == source) {
                return null;
            }
            if (null != source.getName()) {
                namespace.setName(source.getName());
            }
            if (null != source.getUuid()) {
                namespace.setUuid(source.getUuid());
            }
            // Only the volume object itself is null-checked; its name and uuid are copied as they
            // are, nulls included.
            if (null != source.getVolume()) {
                VolumeConcise volume = new VolumeConcise();
                volume.setName(source.getVolume().getName());
                volume.setUuid(source.getVolume().getUuid());
                namespace.setVolume(volume);
            }
            if (null != source.getSvm()) {
                SvmConcise svm = new SvmConcise();
                svm.setName(source.getSvm().getName());
                svm.setUuid(source.getSvm().getUuid());
                namespace.setSvm(svm);
            }
            // The stored string must be a value that OsTypeEnum.fromValue accepts; any exception
            // the parse raises is caught below and reported as StorageMappingException.
            if (null != source.getOsType()) {
                namespace.setOsType(OsTypeEnum.fromValue(source.getOsType()));
            }
            if (null != source.getStatus()) {
                namespace.setStatus(com.soltevo.storage.service.model.NvmeNamespace.StatusEnum.fromValue(source.getStatus()));
            }
            if (null != source.getSpace()) {
                Space namespaceSpace = new Space();
                if (null != source.getSpace().getAvailableInBytes()) {
                    namespaceSpace.setAvailableInBytes(source.getSpace().getAvailableInBytes());
                }
                if (null != source.getSpace().getUsedInBytes()) {
                    namespaceSpace.setUsedInBytes(source.getSpace().getUsedInBytes());
                }
                if (null != source.getSpace().getGuarantee()) {
                    SpaceGuarantee spaceGuarantee = new SpaceGuarantee();
                    // The guarantee flags are read through isRequested and isReserved and copied
                    // without their own null checks.
                    spaceGuarantee.setRequested(source.getSpace().getGuarantee().isRequested());
                    spaceGuarantee.setReserved(source.getSpace().getGuarantee().isReserved());
                    namespaceSpace.setGuarantee(spaceGuarantee);
                }
                // Block size is stored as a number and the service enum is looked up by text, so
                // the number goes through toString first: a stored Integer 512 becomes the string
                // "512" before fromValue looks it up.
                if (null != source.getSpace().getBlockSize()) {
                    namespaceSpace.setBlockSize(Space.BlockSizeEnum.fromValue(source.getSpace().getBlockSize().toString()));
                }
                if (null != source.getSpace().getSizeInBytes()) {
                    namespaceSpace.setSizeInBytes(source.getSpace().getSizeInBytes());
                }
                namespace.setSpace(namespaceSpace);
            }
            if (null != source.getSubsystemMap()){
                NvmeSubsystemMap subsystemMap = new NvmeSubsystemMap();
                if (null != source.getSubsystemMap().getSubsystem()){
                    NvmeSubsystem subsystem = new NvmeSubsystem();
                    if (null != source.getSubsystemMap().getSubsystem().getName()){
                        subsystem.setName(source.getSubsystemMap().getSubsystem().getName());
                    }
                    if (null != source.getSubsystemMap().getSubsystem().getUuid()){
                        subsystem.setUuid(source.getSubsystemMap().getSubsystem().getUuid());
                    }
                    subsystemMap.setSubsystem(subsystem);
                }
                // Nsid and anagrpid are copied whether or not the stored map has a subsystem.
                subsystemMap.setNsid(source.getSubsystemMap().getNsid());
                subsystemMap.setAnagrpid(source.getSubsystemMap().getAnagrpid());
                namespace.setSubsystemMap(subsystemMap);
            }
            // Policy group uuid and name are copied even when null. The throughputs are converted
            // with longValue, which drops any fraction: a stored 1500.9 becomes 1500.
            if (null != source.getQos()) {
                QoS qos = new QoS();
                qos.setPolicyGroupUuid(source.getQos().getPolicyGroupUuid());
                qos.setPolicyGroupName(source.getQos().getPolicyGroupName());
                if (null != source.getQos().getMaxThroughput()) {
                    qos.setMaxThroughput(source.getQos().getMaxThroughput().longValue());
                }
                if (null != source.getQos().getMinThroughput()) {
                    qos.setMinThroughput(source.getQos().getMinThroughput().longValue());
                }
                namespace.setQos(qos);
            }
            // A location is produced only when the stored location also has an availability zone;
            // a location without a zone is dropped entirely rather than mapped as an empty
            // location.
            if (source.getLocation() != null && source.getLocation().getStorageAvailabilityZone() != null){

                NvmeNamespaceLocation nvmeNamespaceLocation = new NvmeNamespaceLocation();
                StorageAvailabilityZone storageAvailabilityZone = new StorageAvailabilityZone();
                storageAvailabilityZone.setName(source.getLocation().getStorageAvailabilityZone().getName());
                storageAvailabilityZone.setUuid(source.getLocation().getStorageAvailabilityZone().getUuid());
                // The helper reads the same location, zone and space path from source again, so it
                // depends on the null checks made here.
                if (source.getLocation().getStorageAvailabilityZone().getSpace() != null){
                    StorageAvailabilityZoneSpace storageAvailabilityZoneSpace = toServiceStorageAvailabilityZoneSpace(source);
                    storageAvailabilityZone.setSpace(storageAvailabilityZoneSpace);
                }
                nvmeNamespaceLocation.setStorageAvailabilityZone(storageAvailabilityZone);
                namespace.setNvmeNamespaceLocation(nvmeNamespaceLocation);
            }
        }catch (Exception ex){
            // Only the exception message is logged, with no stack trace. The rethrown exception
            // carries the localized "mapping.error.failure" text filled with that message and the
            // label "NVMe Namespace".
            logger.error("Error while mapping db namespace model to service model: Exception: {}", ex.getMessage());
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Namespace");
        }
        return namespace;
    }

    /**
     * Unlike toServiceModel, there is no null guard here: a null source fails at the first getter,
     * and the catch below turns that NullPointerException into StorageMappingException.
     */
    @Override
    public NvmeNamespace toDbModel(com.soltevo.storage.service.model.NvmeNamespace source) {
        NvmeNamespace dbNvmeNamespace = new NvmeNamespace();
        try {
            if(null != source.getUuid()) {
                dbNvmeNamespace.setUuid(source.getUuid());
            }
            if(null != source.getName()) {
                dbNvmeNamespace.setName(source.getName());
            }
            if(null != source.getSvm()) {
                com.soltevo.storage.mongo.model.SvmConcise svmConcise = new com.soltevo.storage.mongo.model.SvmConcise();
                svmConcise.setName(source.getSvm().getName());
                // The svm name is always copied, but the uuid is set only when it is present.
                if(null != source.getSvm().getUuid()) {
                    svmConcise.setUuid(source.getSvm().getUuid());
                }
                dbNvmeNamespace.setSvm(svmConcise);
            }
            // toServiceModel reads this string back with OsTypeEnum.fromValue, so a round trip
            // depends on toString producing text that fromValue accepts.
            if(null != source.getOsType()) {
                dbNvmeNamespace.setOsType(source.getOsType().toString());
            }
            if(null != source.getSpace()) {
                NvmeNamespaceSpace nvmeNamespaceSpace = new NvmeNamespaceSpace();
                if(null != source.getSpace().getSizeInBytes()) {
                    nvmeNamespaceSpace.setSizeInBytes(source.getSpace().getSizeInBytes());
                }
                if(null != source.getSpace().getUsedInBytes()) {
                    nvmeNamespaceSpace.setUsedInBytes(source.getSpace().getUsedInBytes());
                }
                // Available bytes are written only when used bytes is also present; if used is
                // null, the available value is dropped even though it was set.
                if(null != source.getSpace().getAvailableInBytes() && null != source.getSpace().getUsedInBytes()) {
                    nvmeNamespaceSpace.setAvailableInBytes(source.getSpace().getAvailableInBytes());
                }
                if(null != source.getSpace().getBlockSize()) {
                    // The enum's text value is parsed as a number: "512" becomes Integer 512.
                    // Non-numeric text throws NumberFormatException, which the catch below reports
                    // as StorageMappingException.
                    String blockSize = source.getSpace().getBlockSize().getValue();
                    nvmeNamespaceSpace.setBlockSize(Integer.valueOf(blockSize));
                }
                if(null != source.getSpace().getGuarantee()) {
                    NvmeNamespaceSpaceGuarantee nvmeNamespaceSpaceGuarantee = new NvmeNamespaceSpaceGuarantee();
                    // The boxed getters are used here, so a null flag is left unset instead of
                    // being copied.
                    if(null != source.getSpace().getGuarantee().getReserved()) {
                        nvmeNamespaceSpaceGuarantee.setReserved(source.getSpace().getGuarantee().getReserved());
                    }
                    if(null != source.getSpace().getGuarantee().getRequested()) {
                        nvmeNamespaceSpaceGuarantee.setRequested(source.getSpace().getGuarantee().getRequested());
                    }
                    nvmeNamespaceSpace.setGuarantee(nvmeNamespaceSpaceGuarantee);
                }
                dbNvmeNamespace.setSpace(nvmeNamespaceSpace);
            }
            if(null != source.getQos()) {
                Qos qos = new Qos();
                qos.setPolicyGroupUuid(source.getQos().getPolicyGroupUuid());
                qos.setPolicyGroupName(source.getQos().getPolicyGroupName());
                // doubleValue widens the long: 1500 is stored as 1500.0, and toServiceModel's
                // longValue gives back 1500.
                if(null != source.getQos().getMaxThroughput()) {
                    qos.setMaxThroughput(source.getQos().getMaxThroughput().doubleValue());
                }
                if (null != source.getQos().getMinThroughput()) {
                    qos.setMinThroughput(source.getQos().getMinThroughput().doubleValue());
                }
                dbNvmeNamespace.setQos(qos);
            }
            if(null != source.getSubsystemMap()) {
                NvmeNamespaceSubsystemMap nvmeNamespaceSubsystemMap = new NvmeNamespaceSubsystemMap();
                // As in toServiceModel, nsid and anagrpid are handled here even when the map has
                // no subsystem.
                if(null != source.getSubsystemMap().getAnagrpid()) {
                    nvmeNamespaceSubsystemMap.setAnagrpid(source.getSubsystemMap().getAnagrpid());
                }
                if(null != source.getSubsystemMap().getNsid()) {
                    nvmeNamespaceSubsystemMap.setNsid(source.getSubsystemMap().getNsid());
                }
                if(null != source.getSubsystemMap().getSubsystem()) {
                    NvmeNamespaceSubsystemMapSubsystem nvmeNamespaceSubsystemMapSubsystem = new NvmeNamespaceSubsystemMapSubsystem();
                    if(null != source.getSubsystemMap().getSubsystem().getName()) {
                        nvmeNamespaceSubsystemMapSubsystem.setName(source.getSubsystemMap().getSubsystem().getName());
                    }
                    if(null != source.getSubsystemMap().getSubsystem().getUuid()) {
                        nvmeNamespaceSubsystemMapSubsystem.setUuid(source.getSubsystemMap().getSubsystem().getUuid());
                    }
                    nvmeNamespaceSubsystemMap.setSubsystem(nvmeNamespaceSubsystemMapSubsystem);
                }
                dbNvmeNamespace.setSubsystemMap(nvmeNamespaceSubsystemMap);
            }
            // Stored as text, which toServiceModel parses back through StatusEnum.fromValue.
            if(null != source.getStatus()) {
                dbNvmeNamespace.setStatus(source.getStatus().toString());
            }
            // As in toServiceModel, a location is written only when it has an availability zone.
            if (source.getNvmeNamespaceLocation() != null && source.getNvmeNamespaceLocation().getStorageAvailabilityZone() != null) {
                com.soltevo.storage.mongo.model.NvmeNamespaceLocation nvmeNamespaceLocationDB = new com.soltevo.storage.mongo.model.NvmeNamespaceLocation();
                com.soltevo.storage.mongo.model.StorageAvailabilityZone storageAvailabilityZone = new com.soltevo.storage.mongo.model.StorageAvailabilityZone();
                storageAvailabilityZone.setUuid(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getUuid());
                storageAvailabilityZone.setName(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getName());
                if (source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace() != null) {
                    com.soltevo.storage.mongo.model.StorageAvailabilityZoneSpace storageAvailabilityZoneSpaceDB = toDbStorageAvailabilityZoneSpaceModel(source);
                    storageAvailabilityZone.setSpace(storageAvailabilityZoneSpaceDB);
                }
                nvmeNamespaceLocationDB.setStorageAvailabilityZone(storageAvailabilityZone);
                dbNvmeNamespace.setLocation(nvmeNamespaceLocationDB);
            }
        } catch (Exception ex) {
            // Handled the same way as in toServiceModel: only the message is logged, and the same
            // message key and "NVMe Namespace" label are used.
            logger.error("Error while mapping service namespace model to db model: Exception: {}", ex.getMessage());
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Namespace");
        }
        return dbNvmeNamespace;
    }

    /**
     * Callers have already checked that the location, zone and space are non-null. All five space
     * values are copied without checks, so nulls pass through unchanged.
     */
    private static StorageAvailabilityZoneSpace toServiceStorageAvailabilityZoneSpace(NvmeNamespace source) {
        StorageAvailabilityZoneSpace storageAvailabilityZoneSpace = new StorageAvailabilityZoneSpace();
        storageAvailabilityZoneSpace.setAvailableInBytes(source.getLocation().getStorageAvailabilityZone().getSpace().getAvailableInBytes());
        storageAvailabilityZoneSpace.setSizeInBytes(source.getLocation().getStorageAvailabilityZone().getSpace().getSizeInBytes());
        storageAvailabilityZoneSpace.setPercentageUsed(source.getLocation().getStorageAvailabilityZone().getSpace().getPercentageUsed());
        storageAvailabilityZoneSpace.setPhysicalUsedInBytes(source.getLocation().getStorageAvailabilityZone().getSpace().getPhysicalUsedInBytes());
        storageAvailabilityZoneSpace.setEfficiency(source.getLocation().getStorageAvailabilityZone().getSpace().getEfficiency());
        return storageAvailabilityZoneSpace;
    }

    /**
     * This mirrors toServiceStorageAvailabilityZoneSpace for the database direction, under the
     * same precondition that the location, zone and space are non-null.
     */
    private static com.soltevo.storage.mongo.model.StorageAvailabilityZoneSpace toDbStorageAvailabilityZoneSpaceModel(final com.soltevo.storage.service.model.NvmeNamespace source) {
        com.soltevo.storage.mongo.model.StorageAvailabilityZoneSpace storageAvailabilityZoneSpaceDB = new com.soltevo.storage.mongo.model.StorageAvailabilityZoneSpace();
        storageAvailabilityZoneSpaceDB.setAvailableInBytes(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace().getAvailableInBytes());
        storageAvailabilityZoneSpaceDB.setSizeInBytes(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace().getSizeInBytes());
        storageAvailabilityZoneSpaceDB.setPercentageUsed(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace().getPercentageUsed());
        storageAvailabilityZoneSpaceDB.setPhysicalUsedInBytes(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace().getPhysicalUsedInBytes());
        storageAvailabilityZoneSpaceDB.setEfficiency(source.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace().getEfficiency());
        return storageAvailabilityZoneSpaceDB;
    }
}
