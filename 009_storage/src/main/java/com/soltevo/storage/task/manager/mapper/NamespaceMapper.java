/*
 * Converts NVMe namespace records between the task-layer model and the service-layer model, field
 * by field. It builds fresh nested objects (svm, space, subsystem map and the like) rather than
 * passing the source objects through. Each direction runs inside one try block, so any runtime
 * failure during copying, such as a null dereference, is logged and rethrown as a
 * StorageMappingException. That exception carries a message looked up through MessagesLoadConfig
 * and the label "NVMe Namespace". Optional source fields are skipped when null, so the target
 * keeps its defaults for them.
 */
package com.soltevo.storage.task.manager.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.PSLEnumeration;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.service.model.OsTypeEnum;
import com.soltevo.storage.service.model.ProvisioningOptions;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.Space;
import com.soltevo.storage.service.model.SpaceGuarantee;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;
import com.soltevo.vasa.commons.storage.model.NvmeNamespace;
import com.soltevo.vasa.commons.storage.model.StatusEnum;
import com.soltevo.vasa.commons.storage.model.StorageAvailabilityZone;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("TaskNamespaceMapper")
public class NamespaceMapper implements TaskMapper<NvmeNamespace, com.soltevo.storage.service.model.NvmeNamespace> {

	private static final Logger logger = LogManager.getLogger(NamespaceMapper.class);

	/**
	 * Source of the error text; both mapping methods use it only when wrapping a failure into a
	 * StorageMappingException.
	 */
	private final MessagesLoadConfig messagesLoadConfig;

	/**
	 * Constructor
	 * 
	 * @param messagesLoadConfig
	 */
	@Autowired
	public NamespaceMapper(MessagesLoadConfig messagesLoadConfig) {
		this.messagesLoadConfig = messagesLoadConfig;
	}

	/**
	 * Returns a new service namespace in which only the task fields that are non-null have been
	 * copied, each nested reference rebuilt as a service-model object.
	 */
	@Override
	public com.soltevo.storage.service.model.NvmeNamespace toServiceModel(final NvmeNamespace taskNamespace)
			throws StorageMappingException {
		com.soltevo.storage.service.model.NvmeNamespace namespace = new com.soltevo.storage.service.model.NvmeNamespace();
		try {
			// The null check sits inside the try, after the target object is created; a null input
			// simply yields null and the new object is discarded.
			if (null == taskNamespace) {
				return null;
			}
			if (null != taskNamespace.getName()) {
				namespace.setName(taskNamespace.getName());
			}
			if (null != taskNamespace.getUuid()) {
				namespace.setUuid(taskNamespace.getUuid());
			}

			// Only the volume uuid is available on the task model, so the service volume reference
			// carries that uuid alone.
			if (null != taskNamespace.getVolumeUUID()) {
				VolumeConcise volume = new VolumeConcise();
				volume.setUuid(taskNamespace.getVolumeUUID());
				namespace.setVolume(volume);
			}
			// Svm name and uuid are copied without their own null checks, so a null in the task
			// svm stays null in the service svm.
			if (null != taskNamespace.getSvm()) {
				SvmConcise svm = new SvmConcise();
				svm.setName(taskNamespace.getSvm().getName());
				svm.setUuid(taskNamespace.getSvm().getUuid());
				namespace.setSvm(svm);
			}
			// Both enums are matched through their string value, so the service enum must accept
			// every value the task enum can produce; if a lookup throws, the catch below turns it
			// into a StorageMappingException.
			if (null != taskNamespace.getOsType()) {
				namespace.setOsType(OsTypeEnum.fromValue(taskNamespace.getOsType().getValue()));
			}
			if (null != taskNamespace.getStatus()) {
				namespace.setStatus(com.soltevo.storage.service.model.NvmeNamespace.StatusEnum
						.fromValue(taskNamespace.getStatus().getValue()));
			}

			// Each space field is copied only when non-null, but the Space is attached even if
			// every field turned out null.
			if (null != taskNamespace.getSpace()) {
				Space namespaceSpace = new Space();
				if (null != taskNamespace.getSpace().getAvailableInBytes()) {
					namespaceSpace.setAvailableInBytes(taskNamespace.getSpace().getAvailableInBytes());
				}
				if (null != taskNamespace.getSpace().getUsedInBytes()) {
					namespaceSpace.setUsedInBytes(taskNamespace.getSpace().getUsedInBytes());
				}
				// Requested and reserved guarantees are copied as they are once the guarantee
				// object exists, even when they are null.
				if (null != taskNamespace.getSpace().getGuarantee()) {
					SpaceGuarantee spaceGuarantee = new SpaceGuarantee();
					spaceGuarantee.setRequested(taskNamespace.getSpace().getGuarantee().getRequested());
					spaceGuarantee.setReserved(taskNamespace.getSpace().getGuarantee().getReserved());
					namespaceSpace.setGuarantee(spaceGuarantee);
				}
				// The task block size is turned into its text form with String.valueOf and matched
				// against Space.BlockSizeEnum by that text.
				if (null != taskNamespace.getSpace().getBlockSize()) {
					namespaceSpace.setBlockSize(
							Space.BlockSizeEnum.fromValue(String.valueOf(taskNamespace.getSpace().getBlockSize())));
				}
				if (null != taskNamespace.getSpace().getSizeInBytes()) {
					namespaceSpace.setSizeInBytes(taskNamespace.getSpace().getSizeInBytes());
				}
				namespace.setSpace(namespaceSpace);
			}

			// Throughput limits are converted to long through longValue(); an absent limit leaves
			// the service field unset.
			if (null != taskNamespace.getQos()) {
				QoS qos = new QoS();
				if (null != taskNamespace.getQos().getMaxThroughput()) {
					qos.setMaxThroughput(taskNamespace.getQos().getMaxThroughput().longValue());
				}
				if (null != taskNamespace.getQos().getMinThroughput()) {
					qos.setMinThroughput(taskNamespace.getQos().getMinThroughput().longValue());
				}
				namespace.setQos(qos);
			}

			// A subsystem map object is attached whenever the task map exists, but nsid and
			// anagrpid are copied only inside the subsystem branch, so a task map without a
			// subsystem yields an empty service map.
			if (null != taskNamespace.getSubsystemMap()) {
				NvmeSubsystemMap subsystemMap = new NvmeSubsystemMap();
				if (null != taskNamespace.getSubsystemMap().getSubsystem()) {

					NvmeSubsystem subsystem = new NvmeSubsystem();
					if (null != taskNamespace.getSubsystemMap().getSubsystem().getName()) {
						subsystem.setName(taskNamespace.getSubsystemMap().getSubsystem().getName());
					}
					if (null != taskNamespace.getSubsystemMap().getSubsystem().getUuid()) {
						subsystem.setUuid(taskNamespace.getSubsystemMap().getSubsystem().getUuid());
					}

					subsystemMap.setSubsystem(subsystem);
					subsystemMap.setNsid(taskNamespace.getSubsystemMap().getNsid());
					subsystemMap.setAnagrpid(taskNamespace.getSubsystemMap().getAnagrpid());
				}
				namespace.setSubsystemMap(subsystemMap);
			}

            // Provisioning options are attached only when the storage service has a non-blank
            // name; a null, empty or whitespace-only name leaves the namespace without
            // provisioning options even though the task carried a storage service. The name is
            // resolved with PSLEnumeration.fromValue, and isPSLSet becomes true only when that
            // branch ran.
            if (Objects.nonNull(taskNamespace.getProvisioningOptions()) && Objects.nonNull(taskNamespace.getProvisioningOptions().getStorageService())) {
                ProvisioningOptions provisioningOptions = new ProvisioningOptions();
                boolean isPSLSet = Optional
                        .ofNullable(taskNamespace.getProvisioningOptions()
                                .getStorageService()
                                .getName())
                        .filter(StringUtils::isNotBlank).map(psl -> {
                                    ProvisioningOptions.StorageService storageService = new ProvisioningOptions.StorageService();
                                    storageService.setPsl(PSLEnumeration.fromValue(psl));
                                    provisioningOptions.setStorageService(storageService);
                                    return true;})
                        .orElse(false);
                if (isPSLSet) {
                    namespace.setProvisioningOptions(provisioningOptions);
                }
            }

			return namespace;
		} catch (Exception ex) {
			// Catches every Exception and logs only its message, not the stack trace, before
			// wrapping it.
			logger.error("error while mapping task model to service namespace model: Exception {}", ex.getMessage());
			throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()),
					"NVMe Namespace");
		}
	}

	/**
	 * Builds a new task namespace from a service namespace. A null argument fails on the first
	 * getter inside the try, so it surfaces as a StorageMappingException rather than a null
	 * result.
	 */
	@Override
	public NvmeNamespace toTaskModel(com.soltevo.storage.service.model.NvmeNamespace namespace)
			throws StorageMappingException {
		NvmeNamespace taskNamespace = new NvmeNamespace();
		try {
			if (null != namespace.getUuid()) {
				taskNamespace.setUuid(namespace.getUuid());
			}

			if (null != namespace.getName()) {
				taskNamespace.setName(namespace.getName());
			}

			if (null != namespace.getSvm()) {
				com.soltevo.vasa.commons.storage.model.SvmConcise svmConcise = new com.soltevo.vasa.commons.storage.model.SvmConcise();
				svmConcise.setName(namespace.getSvm().getName());
				// The svm name is copied even when null, while the uuid is copied only when
				// present.
				if (null != namespace.getSvm().getUuid()) {
					svmConcise.setUuid(namespace.getSvm().getUuid());
				}
				taskNamespace.setSvm(svmConcise);
			}
			if (null != namespace.getOsType()) {
				taskNamespace.setOsType(
						com.soltevo.vasa.commons.storage.model.OsTypeEnum.fromValue(namespace.getOsType().getValue()));
			}

			// The task Space is attached whenever the service space exists, even if none of its
			// fields were set.
			if (null != namespace.getSpace()) {
				com.soltevo.vasa.commons.storage.model.Space space = new com.soltevo.vasa.commons.storage.model.Space();
				if (null != namespace.getSpace().getSizeInBytes()) {
					space.setSizeInBytes(namespace.getSpace().getSizeInBytes());
				}
				if (null != namespace.getSpace().getUsedInBytes()) {
					space.setUsedInBytes(namespace.getSpace().getUsedInBytes());
				}
				// Available space is already free space and is copied as is, only when both values
				// are present. If either value is null, availableInBytes stays unset.
				if (null != namespace.getSpace().getAvailableInBytes()
						&& null != namespace.getSpace().getUsedInBytes()) {
					space.setAvailableInBytes(
					        namespace.getSpace().getAvailableInBytes());
				}
				// The service enum's text value is fed to the task-side BlockSizeEnum.fromValue,
				// so both enums must share the same textual values.
				if (null != namespace.getSpace().getBlockSize()) {
					String blockSize = namespace.getSpace().getBlockSize().getValue();
					space.setBlockSize(com.soltevo.vasa.commons.storage.model.Space.BlockSizeEnum.fromValue(blockSize));
				}
				if (null != namespace.getSpace().getGuarantee()) {
					com.soltevo.vasa.commons.storage.model.SpaceGuarantee nvmeNamespaceSpaceGuarantee = new com.soltevo.vasa.commons.storage.model.SpaceGuarantee();
					if (null != namespace.getSpace().getGuarantee().getReserved()) {
						nvmeNamespaceSpaceGuarantee.setReserved(namespace.getSpace().getGuarantee().getReserved());
					}
					if (null != namespace.getSpace().getGuarantee().getRequested()) {
						nvmeNamespaceSpaceGuarantee.setRequested(namespace.getSpace().getGuarantee().getRequested());
					}
					space.setGuarantee(nvmeNamespaceSpaceGuarantee);
				}
				taskNamespace.setSpace(space);
			}

			// Unlike the task-to-service direction, nsid and anagrpid are copied whether or not a
			// subsystem is present.
			if (null != namespace.getSubsystemMap()) {
				com.soltevo.vasa.commons.storage.model.NvmeSubsystemMap nvmeNamespaceSubsystemMap = new com.soltevo.vasa.commons.storage.model.NvmeSubsystemMap();
				if (null != namespace.getSubsystemMap().getAnagrpid()) {
					nvmeNamespaceSubsystemMap.setAnagrpid(namespace.getSubsystemMap().getAnagrpid());
				}
				if (null != namespace.getSubsystemMap().getNsid()) {
					nvmeNamespaceSubsystemMap.setNsid(namespace.getSubsystemMap().getNsid());
				}
				if (null != namespace.getSubsystemMap().getSubsystem()) {
					com.soltevo.vasa.commons.storage.model.NvmeSubsystem subsystem = new com.soltevo.vasa.commons.storage.model.NvmeSubsystem();
					if (null != namespace.getSubsystemMap().getSubsystem().getName()) {
						subsystem.setName(namespace.getSubsystemMap().getSubsystem().getName());
					}
					if (null != namespace.getSubsystemMap().getSubsystem().getUuid()) {
						subsystem.setUuid(namespace.getSubsystemMap().getSubsystem().getUuid());
					}

					nvmeNamespaceSubsystemMap.setSubsystem(subsystem);
				}
				taskNamespace.setSubsystemMap(nvmeNamespaceSubsystemMap);
			}

			if (null != namespace.getStatus()) {
				taskNamespace.setStatus(StatusEnum.fromValue(namespace.getStatus().getValue()));
			}

            // The availability zone is built only when both the namespace location and its zone
            // exist; zone name and uuid are copied unconditionally, and the zone space is added
            // only when the service zone has one.
            if (Objects.nonNull(namespace.getNvmeNamespaceLocation()) &&
                    Objects.nonNull(namespace.getNvmeNamespaceLocation().getStorageAvailabilityZone())) {
                StorageAvailabilityZone availabilityZone = new StorageAvailabilityZone();
                availabilityZone.setName(namespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getName());
                availabilityZone.setUuid(namespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getUuid());
                Optional.ofNullable(
                        namespace.getNvmeNamespaceLocation().getStorageAvailabilityZone().getSpace()
                ).ifPresent(
                        storageAvailabilityZoneSpace -> {
                            com.soltevo.vasa.commons.storage.model.StorageAvailabilityZoneSpace availabilityZoneSpace =
                                    new com.soltevo.vasa.commons.storage.model.StorageAvailabilityZoneSpace();
                            availabilityZoneSpace.setSizeInBytes(storageAvailabilityZoneSpace.getSizeInBytes());
                            availabilityZoneSpace.setAvailableInBytes(storageAvailabilityZoneSpace.getAvailableInBytes());
                            availabilityZoneSpace.setPhysicalUsedInBytes(storageAvailabilityZoneSpace.getPhysicalUsedInBytes());
                            // The service zone's percentageUsed feeds the task field
                            // physicalUsedPercent; the field names differ across the two models.
                            availabilityZoneSpace.setPhysicalUsedPercent(storageAvailabilityZoneSpace.getPercentageUsed());
                            availabilityZone.setSpace(availabilityZoneSpace);
                        });
                taskNamespace.setStorageAvailabilityZone(availabilityZone);
            }

			return taskNamespace;
		} catch (Exception ex) {
			// Same wrapping as in toServiceModel: the message goes to the log and into the thrown
			// StorageMappingException.
			logger.error("Error while mapping service namespace model to task model: Exception {}", ex.getMessage());
			throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()),
					"NVMe Namespace");
		}
	}
}
