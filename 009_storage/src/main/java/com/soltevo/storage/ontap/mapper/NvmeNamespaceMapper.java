/*
 * Converts NVMe namespace objects between the ONTAP client model and the service-layer model, one
 * field group at a time. Each group is copied only when it is present in the source; anything
 * missing stays unset in the result. toServiceModel also calls the injected
 * StorageAvailabilityZoneRepository to attach stored space figures to the availability zone, so it
 * depends on Spring having wired that field. toOntapModel builds a request-shaped object covering
 * location, space, QoS, subsystem map and provisioning options. In both directions any exception
 * is caught, its message logged and rethrown as StorageMappingException, with text from the
 * mapping.error.failure message key.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.ontap.model.ActiveDirectorySvm;
import com.soltevo.storage.ontap.model.NvmeNamespace;
import com.soltevo.storage.ontap.model.NvmeNamespaceLocationVolume;
import com.soltevo.storage.ontap.model.NvmeNamespaceProvisioningOptions;
import com.soltevo.storage.ontap.model.NvmeNamespaceProvisioningOptionsStorageService;
import com.soltevo.storage.ontap.model.NvmeNamespaceQosPolicy;
import com.soltevo.storage.ontap.model.NvmeNamespaceSpace;
import com.soltevo.storage.ontap.model.NvmeNamespaceSpaceGuarantee;
import com.soltevo.storage.ontap.model.NvmeNamespaceSubsystemMap;
import com.soltevo.storage.ontap.model.NvmeNamespaceSubsystemMapSubsystem;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.service.model.NvmeNamespaceLocation;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.service.model.OsTypeEnum;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.Space;
import com.soltevo.storage.service.model.SpaceGuarantee;
import com.soltevo.storage.service.model.StorageAvailabilityZone;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;

import java.util.Objects;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("OntapNvmeNamespaceMapper")

public class NvmeNamespaceMapper implements OntapMapper<NvmeNamespace, com.soltevo.storage.service.model.NvmeNamespace> {

    private static final Logger logger = LogManager.getLogger(NvmeNamespace.class);

    /**
     * Resolves the error text for mapping failures and is set once through the constructor.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    /**
     * This field is injected, not passed to the constructor, so it is only populated on the
     * Spring-managed bean. It is needed whenever an ONTAP namespace carries an availability zone.
     */
    @Autowired
    private StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;

    @Autowired
    public NvmeNamespaceMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    /**
     * A null argument makes the first getter throw inside the try, so the caller gets a
     * StorageMappingException rather than a null result.
     */
    @Override
    public com.soltevo.storage.service.model.NvmeNamespace toServiceModel(NvmeNamespace nvmeNamespace) {
        // The result is created up front and filled in field by field; a field ONTAP did not send
        // leaves the matching service field unset.
        com.soltevo.storage.service.model.NvmeNamespace namespace = new com.soltevo.storage.service.model.NvmeNamespace();
        try {
            if (null != nvmeNamespace.getName()) {
                namespace.setName(nvmeNamespace.getName());
            }
            if (null != nvmeNamespace.getUuid()) {
                namespace.setUuid(nvmeNamespace.getUuid());
            }
            if (null != nvmeNamespace.getLocation()) {

                // The volume reference is copied only when it has a UUID; a volume that has just a
                // name is dropped.
                if (null != nvmeNamespace.getLocation().getVolume() && null != nvmeNamespace.getLocation().getVolume().getUuid()) {
                    VolumeConcise volume = new VolumeConcise();
                    volume.setUuid(nvmeNamespace.getLocation().getVolume().getUuid());
                    volume.setName(nvmeNamespace.getLocation().getVolume().getName());
                    namespace.setVolume(volume);
                }

                // A location object is attached whenever ONTAP sent a location, even one with no
                // availability zone, so callers can receive an empty location.
                NvmeNamespaceLocation nvmeNamespaceLocation = new NvmeNamespaceLocation();

                // Space figures of the availability zone come from the stored copy, not from ONTAP
                Optional.ofNullable(nvmeNamespace.getLocation().getStorageAvailabilityZone()).map(storageAvailabilityZone -> {
                    StorageAvailabilityZone availabilityZone = new StorageAvailabilityZone();
                    availabilityZone.setUuid(storageAvailabilityZone.getUuid());
                    availabilityZone.setName(storageAvailabilityZone.getName());

                    // Looks the zone up by UUID. When there is no stored record, or the record has
                    // no space, the zone keeps only its UUID and name.
                    com.soltevo.storage.mongo.model.StorageAvailabilityZone dbStorageAvailabilityZone = storageAvailabilityZoneRepository.findByUuid(storageAvailabilityZone.getUuid());
                    if (Objects.nonNull(dbStorageAvailabilityZone)) {
                        Optional.ofNullable(dbStorageAvailabilityZone.getSpace()).ifPresent(storageAvailabilityZoneSpace -> {
                            com.soltevo.storage.service.model.StorageAvailabilityZoneSpace space = new com.soltevo.storage.service.model.StorageAvailabilityZoneSpace();
                            space.setSizeInBytes(storageAvailabilityZoneSpace.getSizeInBytes());
                            space.setPhysicalUsedInBytes(storageAvailabilityZoneSpace.getPhysicalUsedInBytes());
                            space.setAvailableInBytes(storageAvailabilityZoneSpace.getAvailableInBytes());
                            space.setPercentageUsed(storageAvailabilityZoneSpace.getPercentageUsed());
                            space.setEfficiency(storageAvailabilityZoneSpace.getEfficiency());
                            availabilityZone.setSpace(space);
                        });
                    }
                    // Returning the zone lets ifPresent set it on the location; the whole lambda
                    // is skipped when ONTAP gives no zone.
                    return availabilityZone;
                }).ifPresent(nvmeNamespaceLocation::setStorageAvailabilityZone);
                namespace.setNvmeNamespaceLocation(nvmeNamespaceLocation);
            }
            // The SVM is reduced to its name and UUID.
            if (null != nvmeNamespace.getSvm()) {
                SvmConcise svm = new SvmConcise();
                svm.setName(nvmeNamespace.getSvm().getName());
                svm.setUuid(nvmeNamespace.getSvm().getUuid());
                namespace.setSvm(svm);
            }

            // OS type is carried across by its string value, so both enums must share the same
            // value strings.
            if (null != nvmeNamespace.getOsType()) {
                namespace.setOsType(OsTypeEnum.fromValue(nvmeNamespace.getOsType().getValue()));
            }
            // The service status is taken from the nested state value, not from the status object
            // itself.
            if (null != nvmeNamespace.getStatus()) {
                namespace.setStatus(com.soltevo.storage.service.model.NvmeNamespace.StatusEnum.fromValue(nvmeNamespace.getStatus().getState().getValue()));
            }

            if (null != nvmeNamespace.getSpace()) {
                Space namespaceSpace = new Space();
                if (null != nvmeNamespace.getSpace().getSize()) {
                    namespaceSpace.setSizeInBytes(nvmeNamespace.getSpace().getSize());
                }
                if (null != nvmeNamespace.getSpace().getUsed()) {
                    namespaceSpace.setUsedInBytes(nvmeNamespace.getSpace().getUsed());
                }
                // Available space is derived only when both figures are known, as size minus used;
                // for example, size 10737418240 and used 2147483648 give 8589934592.
                if (null != nvmeNamespace.getSpace().getSize() && null != nvmeNamespace.getSpace().getUsed()) {
                    namespaceSpace.setAvailableInBytes((nvmeNamespace.getSpace().getSize() - nvmeNamespace.getSpace().getUsed()));
                }

                // Both guarantee flags are copied exactly as ONTAP reports them.
                if (null != nvmeNamespace.getSpace().getGuarantee()) {
                    SpaceGuarantee spaceGuarantee = new SpaceGuarantee();
                    spaceGuarantee.setRequested(nvmeNamespace.getSpace().getGuarantee().isRequested());
                    spaceGuarantee.setReserved(nvmeNamespace.getSpace().getGuarantee().isReserved());
                    namespaceSpace.setGuarantee(spaceGuarantee);
                }
                if (null != nvmeNamespace.getSpace().getBlockSize()) {
                    // Block size is matched by its decimal string; for example, 4096 becomes
                    // "4096" before Space.BlockSizeEnum.fromValue looks it up.
                    namespaceSpace.setBlockSize(Space.BlockSizeEnum.fromValue(nvmeNamespace.getSpace().getBlockSize().toString()));
                }
                namespace.setSpace(namespaceSpace);
            }

            // A subsystem map is attached whenever ONTAP sent one, even when it has no subsystem.
            if (null != nvmeNamespace.getSubsystemMap()) {
                NvmeSubsystemMap subsystemMap = new NvmeSubsystemMap();
                if (null != nvmeNamespace.getSubsystemMap().getSubsystem()) {
                    NvmeSubsystem subsystem = new NvmeSubsystem();
                    if (null != nvmeNamespace.getSubsystemMap().getSubsystem().getName()) {
                        subsystem.setName(nvmeNamespace.getSubsystemMap().getSubsystem().getName());
                    }
                    if (null != nvmeNamespace.getSubsystemMap().getSubsystem().getUuid()) {
                        subsystem.setUuid(nvmeNamespace.getSubsystemMap().getSubsystem().getUuid());
                    }
                    subsystemMap.setSubsystem(subsystem);
                    // Nsid and anagrpid are copied only inside the subsystem branch, so a map
                    // without a subsystem produces an NvmeSubsystemMap with neither set.
                    subsystemMap.setNsid(nvmeNamespace.getSubsystemMap().getNsid());
                    subsystemMap.setAnagrpid(nvmeNamespace.getSubsystemMap().getAnagrpid());
                }
                namespace.setSubsystemMap(subsystemMap);
            }

            if (null != nvmeNamespace.getQosPolicy()) {
                QoS qos = new QoS();
                // Only the QoS policy's UUID and name are carried over.
                qos.setPolicyGroupUuid(nvmeNamespace.getQosPolicy().getUuid());
                qos.setPolicyGroupName(nvmeNamespace.getQosPolicy().getName());
                namespace.setQos(qos);
            }

        } catch (Exception ex) {
            // Only the exception message is logged and passed on; the caught exception object is
            // not handed to StorageMappingException.
            logger.error("error while mapping ontap namespace model to service model: Exception: {}", ex.getMessage());
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Namespace");
        }

        return namespace;
    }

    /**
     * Builds the ONTAP request object from the service namespace. Sections absent from the input
     * stay unset, and the return sits inside the try, so any failure surfaces as
     * StorageMappingException.
     */
    @Override
    public NvmeNamespace toOntapModel(com.soltevo.storage.service.model.NvmeNamespace serviceNvmeNamespace) {
        NvmeNamespace ontapNvmeNamespace = new NvmeNamespace();
        try {

            if (null != serviceNvmeNamespace.getUuid()) {
                ontapNvmeNamespace.setUuid(serviceNvmeNamespace.getUuid());
            }
            if (null != serviceNvmeNamespace.getName()) {
                ontapNvmeNamespace.setName(serviceNvmeNamespace.getName());
            }
            if (null != serviceNvmeNamespace.getSvm()) {
                // The ONTAP model types its SVM reference as ActiveDirectorySvm; only the name and
                // UUID are filled in.
                ActiveDirectorySvm svmConcise = new ActiveDirectorySvm();
                svmConcise.setName(serviceNvmeNamespace.getSvm().getName());
                svmConcise.setUuid(serviceNvmeNamespace.getSvm().getUuid());
                ontapNvmeNamespace.setSvm(svmConcise);
            }

            // The ONTAP location pairs the namespace name with the volume. Only the volume UUID is
            // sent, not the volume's name.
            if (null != serviceNvmeNamespace.getVolume()) {
                com.soltevo.storage.ontap.model.NvmeNamespaceLocation location = new com.soltevo.storage.ontap.model.NvmeNamespaceLocation();
                location.setNamespace(serviceNvmeNamespace.getName());
                NvmeNamespaceLocationVolume volume = new NvmeNamespaceLocationVolume();
                volume.setUuid(serviceNvmeNamespace.getVolume().getUuid());
                location.setVolume(volume);
                ontapNvmeNamespace.setLocation(location);
            }
            // OS type crosses into the ONTAP enum through the same string value.
            if (null != serviceNvmeNamespace.getOsType()) {
                ontapNvmeNamespace.setOsType(NvmeNamespace.OsTypeEnum.fromValue(serviceNvmeNamespace.getOsType().getValue()));
            }
            if (null != serviceNvmeNamespace.getSpace()) {
                NvmeNamespaceSpace nvmeNamespaceSpace = new NvmeNamespaceSpace();
                if (null != serviceNvmeNamespace.getSpace().getSizeInBytes()) {
                    nvmeNamespaceSpace.setSize(serviceNvmeNamespace.getSpace().getSizeInBytes());
                }
                if (null != serviceNvmeNamespace.getSpace().getBlockSize()) {
                    // The block size enum's string value is parsed back to an integer, so "512"
                    // becomes 512. A non-numeric value makes Integer.valueOf throw
                    // NumberFormatException, which is caught below.
                    String blockSize = serviceNvmeNamespace.getSpace().getBlockSize().getValue();
                    nvmeNamespaceSpace.setBlockSize(Integer.valueOf(blockSize));
                }
                if (null != serviceNvmeNamespace.getSpace().getGuarantee()) {
                    NvmeNamespaceSpaceGuarantee nvmeNamespaceSpaceGuarantee = new NvmeNamespaceSpaceGuarantee();
                    // Reserved and requested are each copied only when set; an unset flag is left
                    // untouched on the ONTAP guarantee.
                    if (null != serviceNvmeNamespace.getSpace().getGuarantee().getReserved()) {
                        nvmeNamespaceSpaceGuarantee.setReserved(serviceNvmeNamespace.getSpace().getGuarantee().getReserved());
                    }
                    if (null != serviceNvmeNamespace.getSpace().getGuarantee().getRequested()) {
                        nvmeNamespaceSpaceGuarantee.setRequested(serviceNvmeNamespace.getSpace().getGuarantee().getRequested());
                    }
                    nvmeNamespaceSpace.setGuarantee(nvmeNamespaceSpaceGuarantee);
                }
                ontapNvmeNamespace.setSpace(nvmeNamespaceSpace);
            }
            if (null != serviceNvmeNamespace.getQos()) {
                NvmeNamespaceQosPolicy qos = new NvmeNamespaceQosPolicy();
                qos.setUuid(serviceNvmeNamespace.getQos().getPolicyGroupUuid());
                qos.setName(serviceNvmeNamespace.getQos().getPolicyGroupName());
                ontapNvmeNamespace.setQosPolicy(qos);
            }
            // Only the subsystem's name and UUID go into the ONTAP map; nsid and anagrpid are not
            // copied in this direction.
            if (null != serviceNvmeNamespace.getSubsystemMap()) {
                NvmeNamespaceSubsystemMap nvmeNamespaceSubsystemMap = new NvmeNamespaceSubsystemMap();
                if (null != serviceNvmeNamespace.getSubsystemMap().getSubsystem()) {
                    NvmeNamespaceSubsystemMapSubsystem nvmeNamespaceSubsystemMapSubsystem = new NvmeNamespaceSubsystemMapSubsystem();
                    if (null != serviceNvmeNamespace.getSubsystemMap().getSubsystem().getName()) {
                        nvmeNamespaceSubsystemMapSubsystem.setName(serviceNvmeNamespace.getSubsystemMap().getSubsystem().getName());
                    }
                    if (null != serviceNvmeNamespace.getSubsystemMap().getSubsystem().getUuid()) {
                        nvmeNamespaceSubsystemMapSubsystem.setUuid(serviceNvmeNamespace.getSubsystemMap().getSubsystem().getUuid());
                    }
                    nvmeNamespaceSubsystemMap.setSubsystem(nvmeNamespaceSubsystemMapSubsystem);
                }
                ontapNvmeNamespace.setSubsystemMap(nvmeNamespaceSubsystemMap);
            }
            if (Objects.nonNull(serviceNvmeNamespace.getProvisioningOptions())) {
                NvmeNamespaceProvisioningOptions nvmeProvisioningOptions = new NvmeNamespaceProvisioningOptions();
                Optional.ofNullable(serviceNvmeNamespace.getProvisioningOptions().getStorageService()).map(storageService -> {
                    NvmeNamespaceProvisioningOptionsStorageService provisioningOptionsStorageService = new NvmeNamespaceProvisioningOptionsStorageService();
                    // The storage service name is taken from the psl enum value and converted by
                    // string into the ONTAP NameEnum.
                    provisioningOptionsStorageService.setName(NvmeNamespaceProvisioningOptionsStorageService.NameEnum.fromValue(storageService.getPsl().getValue()));
                    return provisioningOptionsStorageService;
                }).ifPresent(nvmeProvisioningOptions::setStorageService);
                // Provisioning options are attached even when no storage service was given, which
                // yields an empty options object.
                ontapNvmeNamespace.setProvisioningOptions(nvmeProvisioningOptions);
            }

            return ontapNvmeNamespace;
        } catch (Exception ex) {

            // The logged text and the rethrown StorageMappingException both carry only the
            // exception message.
            logger.error("Error while mapping service namespace model to ontap model: Exception: {}", ex.getMessage());
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Namespace");
        }
    }

}
