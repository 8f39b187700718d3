/*
 * Converts LUNs both ways between the task model and the storage service model. toServiceModel
 * builds each nested service object (SVM, capacity, LUN maps, volume, QoS, provisioning options)
 * only from non-null task fields, and it always sets the OS type to "vmware". toTaskModel flattens
 * a service LUN back, including the state, serial number, QoS policy group and availability-zone
 * space. Neither direction restores every field the other one writes: for example, the storage
 * service is written but never read back. In both methods any exception is logged and rethrown as
 * a StorageMappingException built from the "mapping.error.failure" message and the entity name
 * "lun".
 */
package com.soltevo.storage.task.manager.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.PSLEnumeration;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.service.model.LunCapacity;
import com.soltevo.storage.service.model.LunMap;
import com.soltevo.storage.service.model.LunProvisioningOptions;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.QOS;
import com.soltevo.vasa.commons.storage.model.StorageAvailabilityZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("TaskLunMapper")
public class LunMapper implements TaskMapper<Lun, com.soltevo.storage.service.model.Lun>
{

    private static final Logger logger = LogManager.getLogger(LunMapper.class);

    /**
     * Source of the localized error text used when either mapping fails.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public LunMapper(MessagesLoadConfig messagesLoadConfig)
    {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    /**
     * A null argument throws NullPointerException inside the try block, so the caller receives a
     * StorageMappingException instead.
     */
    @Override
    public com.soltevo.storage.service.model.Lun toServiceModel(Lun taskLun) throws StorageMappingException
    {
        com.soltevo.storage.service.model.Lun lun = new com.soltevo.storage.service.model.Lun();
        try {
            // A null or empty task UUID leaves the service UUID unset rather than copying the
            // empty value.
            if (taskLun.getUuid() != null && !taskLun.getUuid().isEmpty())
                lun.setUuid(taskLun.getUuid());
            lun.setName(taskLun.getName());
            lun.setLunType(taskLun.getLunType());
            lun.setOsType("vmware");
            if (null != taskLun.getStorageArrayUUID()) {
                SvmConcise svm = new SvmConcise();
                svm.setUuid(taskLun.getStorageArrayUUID());
                lun.setSvm(svm);
            }
            // A capacity object is always attached, even when the task size is null, and thin
            // provisioning is set only when the task specifies it.
            LunCapacity capacity = new LunCapacity();
            capacity.setSize(taskLun.getSizeInBytes());
            if(null != taskLun.getIsThinProvisioned()) {
                capacity.setThinProvisioned(taskLun.getIsThinProvisioned());
            }
            lun.setCapacity(capacity);
            if (CollectionUtils.isNotEmpty(taskLun.getLunMapIgroups())) {
                List<LunMap> lunMaps = new ArrayList<>();
                // Each igroup UUID becomes its own LunMap carrying only that UUID, in list order,
                // with duplicates kept.
                for (String igroupUuid : taskLun.getLunMapIgroups()) {
                    LunMap lunMap = new LunMap();
                    lunMap.setIgroupUuid(igroupUuid);
                    lunMaps.add(lunMap);
                }
                lun.setLunMaps(lunMaps);
            }
            if (null != taskLun.getVolumeUUID()) {
                VolumeConcise volumeConcise = new VolumeConcise();
                volumeConcise.setUuid(taskLun.getVolumeUUID());
                lun.setVolume(volumeConcise);
            }
            if (null != taskLun.getQos()) {
                QoS qos = new QoS();
                if (null != taskLun.getQos().getMaxThroughput()) {
                    // longValue drops any fractional part, so a task throughput of 1500.7 is sent
                    // as 1500; toTaskModel converts back with doubleValue, giving 1500.0.
                    qos.setMaxThroughput(taskLun.getQos().getMaxThroughput().longValue());
                }
                if (null != taskLun.getQos().getMinThroughput()) {
                    qos.setMinThroughput(taskLun.getQos().getMinThroughput().longValue());
                }
                lun.setQos(qos);
            }
            if (null != taskLun.getIsSecondary()) {
                LunProvisioningOptions provisioningOptions = new LunProvisioningOptions();
                provisioningOptions.setSecondary(taskLun.getIsSecondary());

                lun.setProvisioningOptions(provisioningOptions);
            }
            if(Objects.nonNull(taskLun.getProvisioningOptions())) {
                // The options object created for the secondary flag above is reused here, so both
                // the secondary flag and the storage service end up on one object. If the task has
                // options but no storage service, an options object is still set.
                LunProvisioningOptions provisioningOptions = Optional.ofNullable(lun.getProvisioningOptions())
                        .orElseGet(LunProvisioningOptions::new);
                Optional.ofNullable(taskLun.getProvisioningOptions().getStorageService())
                        .map(storageService -> {
                            LunProvisioningOptions.StorageService lunStorageService = new LunProvisioningOptions.StorageService();
                            // The storage service name is converted through
                            // PSLEnumeration.fromValue, and any exception it raises becomes a
                            // StorageMappingException.
                            lunStorageService.setPsl(PSLEnumeration.fromValue(storageService.getName()));
                            return lunStorageService;
                        }).ifPresent(provisioningOptions::setStorageService);
                lun.setProvisioningOptions(provisioningOptions);
            }
            return lun;
        }catch(Exception ex ){
            logger.error("error while mapping task model to service lun model: Exception:",ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure",ex.getMessage()),"lun");
        }
    }

    @Override
    public Lun toTaskModel(com.soltevo.storage.service.model.Lun lun) throws StorageMappingException{
        Lun taskLun = new Lun();
        try {
            taskLun.setUuid(lun.getUuid());
            taskLun.setName(lun.getName());
            taskLun.setLunType(lun.getLunType());
            // State and serial number are mapped only in this direction; toServiceModel never sets
            // them.
            taskLun.setState(lun.getState());
            taskLun.setSerialNumber(lun.getSerialNumber());
            if (null != lun.getCapacity()){
                taskLun.setSizeInBytes(lun.getCapacity().getSize());
                if (null != lun.getCapacity().getThinProvisioned()) {
                    taskLun.setIsThinProvisioned(lun.getCapacity().getThinProvisioned());
                }
            }
            if (null != lun.getQos()){
                QOS qos = new QOS();
                // The QoS policy group UUID and name map onto the task QoS UUID and name. Each
                // throughput value is widened to double only when it is present.
                if (null != lun.getQos().getPolicyGroupUuid()) {
                    qos.setUuid(lun.getQos().getPolicyGroupUuid());
                }
                if(null != lun.getQos().getPolicyGroupName())
                    qos.setName(lun.getQos().getPolicyGroupName());
                if (null != lun.getQos().getMinThroughput()) {
                    qos.setMinThroughput(lun.getQos().getMinThroughput().doubleValue());
                }
                if (null != lun.getQos().getMaxThroughput()) {
                    qos.setMaxThroughput(lun.getQos().getMaxThroughput().doubleValue());
                }
                taskLun.setQos(qos);
            }
            if (null != lun.getSvm() && null != lun.getSvm().getUuid()) {
                taskLun.setStorageArrayUUID(lun.getSvm().getUuid());
            }
            if (null != lun.getVolume()) {
                taskLun.setVolumeUUID(lun.getVolume().getUuid());
            }
            if (CollectionUtils.isNotEmpty(lun.getLunMaps())) {
                // Null igroup UUIDs from the LUN maps pass through into the list unchanged.
                taskLun.setLunMapIgroups(lun.getLunMaps().stream().map(lunMap -> lunMap.getIgroupUuid())
                        .collect(Collectors.toList()));
            }
            if (null != lun.getProvisioningOptions()) {
                // The secondary flag is copied as-is, so it can be null even when an options
                // object exists.
                taskLun.setIsSecondary(lun.getProvisioningOptions().getSecondary());
            }
            // The availability zone is built only when both the location and the zone are present.
            // Its space block is added only when the zone reports space.
            if (Objects.nonNull(lun.getLocation()) && Objects.nonNull(lun.getLocation().getStorageAvailabilityZone())) {
                StorageAvailabilityZone availabilityZone = new StorageAvailabilityZone();
                availabilityZone.setUuid(lun.getLocation().getStorageAvailabilityZone().getUuid());
                availabilityZone.setName(lun.getLocation().getStorageAvailabilityZone().getName());
                Optional.ofNullable(lun.getLocation().getStorageAvailabilityZone().getSpace()).ifPresent(storageAvailabilityZoneSpace -> {
                    com.soltevo.vasa.commons.storage.model.StorageAvailabilityZoneSpace availabilityZoneSpace = new com.soltevo.vasa.commons.storage.model.StorageAvailabilityZoneSpace();
                    availabilityZoneSpace.setSizeInBytes(storageAvailabilityZoneSpace.getSizeInBytes());
                    availabilityZoneSpace.setAvailableInBytes(storageAvailabilityZoneSpace.getAvailableInBytes());
                    availabilityZoneSpace.setPhysicalUsedInBytes(storageAvailabilityZoneSpace.getPhysicalUsedInBytes());
                    // The service's percentageUsed is stored as the task's physical-used percent.
                    availabilityZoneSpace.setPhysicalUsedPercent(storageAvailabilityZoneSpace.getPercentageUsed());
                    availabilityZone.setSpace(availabilityZoneSpace);
                });
                taskLun.setStorageAvailabilityZone(availabilityZone);
            }
        }catch(Exception ex ){
            logger.error("Error while mapping service lun model to task model: Exception: ",ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure",ex.getMessage()),"lun");
        }
        logger.info("LunMapper: Task Lun: {}",taskLun.toString());
        return taskLun;
    }
}
