/*
 * Converts LUN records between the ONTAP API model and the service model in both directions, as a
 * Spring bean whose only dependency is the message source. toServiceModel copies identity, type,
 * state, SVM, igroup maps, QoS, capacity, consistency group, location and provisioning data out of
 * an ONTAP LUN. toOntapModel builds an ONTAP LUN holding only the fields set on the service LUN,
 * so absent values stay unset rather than being copied as nulls. Each direction runs its whole
 * body inside one try block and turns any runtime failure into a StorageMappingException built
 * from the "mapping.error.failure" message. The two methods share no state besides the message
 * source and the logger.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.ontap.model.Lun;
import com.soltevo.storage.ontap.model.LunIgroup;
import com.soltevo.storage.ontap.model.LunLocationStorageAvailabilityZone;
import com.soltevo.storage.ontap.model.LunLunMaps;
import com.soltevo.storage.ontap.model.LunProvisioningOptionsStorageService;
import com.soltevo.storage.ontap.model.LunQosPolicy;
import com.soltevo.storage.ontap.model.LunSpace;
import com.soltevo.storage.ontap.model.LunSpaceGuarantee;
import com.soltevo.storage.ontap.model.LunSvm;
import com.soltevo.storage.service.model.ConsistencyGroupConcise;
import com.soltevo.storage.service.model.LunCapacity;
import com.soltevo.storage.service.model.LunLocation;
import com.soltevo.storage.service.model.LunMap;
import com.soltevo.storage.service.model.LunProvisioningOptions;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.StorageAvailabilityZone;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("OntapLunMapper")
public class LunMapper implements OntapMapper<Lun, com.soltevo.storage.service.model.Lun> {
    /**
     * Message source used only to build the text of the StorageMappingException raised when a
     * mapping fails.
     */
    private final MessagesLoadConfig messagesLoadConfig;
    private static final Logger logger = LogManager.getLogger(LunMapper.class);

    @Autowired
    public LunMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    /**
     * Maps an incoming ontap lun model to service model
     */
    @Override
    public com.soltevo.storage.service.model.Lun toServiceModel(Lun ontapLun) {
        // Created before the try so it can be returned after it; a null ontapLun fails at the
        // first getter and is reported through the catch as a mapping error rather than as a raw
        // NullPointerException.
        com.soltevo.storage.service.model.Lun lun = new com.soltevo.storage.service.model.Lun();
        try {
            lun.setUuid(ontapLun.getUuid());
            lun.setName(ontapLun.getName());
            // Enum-typed fields (class, state, OS type) are copied as their string values, and
            // each is skipped when absent so the service field stays null.
            if (null != ontapLun.getPropertyClass()) {
                lun.setLunType(ontapLun.getPropertyClass().getValue());
            }
            if (null != ontapLun.getStatus() && null != ontapLun.getStatus().getState()) {
                lun.setState(ontapLun.getStatus().getState().getValue());
            }
            if (ontapLun.getSerialNumber() != null) {
                lun.setSerialNumber(ontapLun.getSerialNumber());
            }
            if (null != ontapLun.getOsType()) {
                lun.setOsType(ontapLun.getOsType().getValue());
            }
            if (ontapLun.getSvm() != null) {
                SvmConcise svm = new SvmConcise();
                svm.setUuid(ontapLun.getSvm().getUuid());
                svm.setName(ontapLun.getSvm().getName());
                lun.setSvm(svm);
            }
            // The list is built only when the ONTAP LUN has at least one map; a null or empty list
            // leaves lunMaps unset on the service side instead of setting an empty list.
            if (!CollectionUtils.isEmpty(ontapLun.getLunMaps())) {
                List<LunMap> lunMapList = new ArrayList<>();
                for (LunLunMaps lunmapRecord : ontapLun.getLunMaps()) {
                    LunMap lunMap = new LunMap();
                    // Each map record is expected to carry an igroup; a record without one throws
                    // here, and the whole conversion then ends in the catch below.
                    lunMap.setIgroupName(lunmapRecord.getIgroup().getName());
                    lunMap.setIgroupUuid(lunmapRecord.getIgroup().getUuid());
                    lunMapList.add(lunMap);
                }
                lun.setLunMaps(lunMapList);
            }
            if (null != ontapLun.getQosPolicy()) {
                QoS qos = new QoS();
                qos.setPolicyGroupUuid(ontapLun.getQosPolicy().getUuid());
                qos.setPolicyGroupName(ontapLun.getQosPolicy().getName());
                lun.setQos(qos);
            }
            // Size, used and the physical figures are copied even when null; only the
            // thin-provisioning flag needs its own guard, because it is derived by negation.
            if (null != ontapLun.getSpace()) {
                LunCapacity capacity = new LunCapacity();
                capacity.setSize(ontapLun.getSpace().getSize());
                capacity.setUsed(ontapLun.getSpace().getUsed());
                capacity.setSpaceAllocation(ontapLun.getSpace().isScsiThinProvisioningSupportEnabled());
                // Unboxing a null reserved flag would throw, so both the guarantee and its flag
                // must be present, otherwise thinProvisioned stays unset; for example
                // reserved=true gives thinProvisioned=false.
                if (ontapLun.getSpace().getGuarantee() != null && ontapLun.getSpace().getGuarantee().isReserved() != null) {
                    capacity.setThinProvisioned(!ontapLun.getSpace().getGuarantee().isReserved());// thin provisioned is the negation of the ontap guarantee "reserved"
                }
                capacity.setPhysicalUsed(ontapLun.getSpace().getPhysicalUsed());
                capacity.setPhysicalUsedBySnapshot(ontapLun.getSpace().getPhysicalUsedBySnapshots());
                lun.setCapacity(capacity);
            }
            if (null != ontapLun.getConsistencyGroup()) {
                ConsistencyGroupConcise consistencyGroupConcise = new ConsistencyGroupConcise();
                consistencyGroupConcise.setName(ontapLun.getConsistencyGroup().getName());
                consistencyGroupConcise.setUuid(ontapLun.getConsistencyGroup().getUuid());
                lun.setConsistencyGroup(consistencyGroupConcise);
            }
            // Volume and node both come from the ONTAP location but land in different service
            // fields: the volume becomes a top-level VolumeConcise, and the node UUID goes into
            // LunLocation.
            if (null != ontapLun.getLocation()) {
                if (null != ontapLun.getLocation().getVolume()) {
                    VolumeConcise volume = new VolumeConcise();
                    volume.setUuid(ontapLun.getLocation().getVolume().getUuid());
                    volume.setName(ontapLun.getLocation().getVolume().getName());
                    lun.setVolume(volume);
                }
                if (null != ontapLun.getLocation().getNode()) {
                    LunLocation location = new LunLocation();
                    location.setNodeUuid(ontapLun.getLocation().getNode().getUuid());
                    lun.setLocation(location);
                }
                // Reuses the LunLocation created for the node so the zone is added to it rather
                // than replacing it; when there is no node a fresh, possibly empty LunLocation is
                // made, so any ONTAP location yields a non-null service location.
                LunLocation lunLocation = Optional.ofNullable(lun.getLocation()).orElseGet(LunLocation::new);
                Optional.ofNullable(ontapLun.getLocation().getStorageAvailabilityZone())
                        .map(storageAvailabilityZone -> {
                            logger.info("Storage Availability Zone: toServiceModel: name: {}", storageAvailabilityZone.toString());
                            StorageAvailabilityZone serviceStorageAvailabilityZone = new StorageAvailabilityZone();
                            serviceStorageAvailabilityZone.setUuid(storageAvailabilityZone.getUuid());
                            serviceStorageAvailabilityZone.setName(storageAvailabilityZone.getName());
                            return serviceStorageAvailabilityZone;
                        })
                        .ifPresent(lunLocation::setStorageAvailabilityZone);
                lun.setLocation(lunLocation);
            }
            // Only the secondary flag is carried across; the ONTAP storage service is not mapped
            // back into the service model.
            if (null != ontapLun.getProvisioningOptions()) {
                LunProvisioningOptions provisioningOptions = new LunProvisioningOptions();
                provisioningOptions.setSecondary(ontapLun.getProvisioningOptions().getSecondary());
                lun.setProvisioningOptions(provisioningOptions);
            }
        } catch (Exception ex) {
            logger.error("error while mapping ontap lun model to service model: Exception {0}", ex);
            // The failure text is looked up under "mapping.error.failure" with the cause's message
            // filled in, and the exception is tagged "lun".
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "lun");
        }
        // Reached only on success, because the catch always throws.
        logger.info("LunMapper: Service Lun from ONTAP: {}", lun.toString());
        return lun;

    }

    /**
     * maps incoming service model to an ontap lun model
     */
    @Override
    public Lun toOntapModel(com.soltevo.storage.service.model.Lun lun) {
        Lun ontapLun = new Lun();
        try {
            // Each field is copied only when set, so the resulting ONTAP object holds just the
            // properties the caller supplied.
            if (lun.getUuid() != null) {
                ontapLun.setUuid(lun.getUuid());
            }
            if (lun.getName() != null) {
                ontapLun.setName(lun.getName());
            }
            // OS type and LUN type are converted to the ONTAP enums by their string values through
            // fromValue.
            if (null != lun.getOsType()) {
                ontapLun.setOsType(Lun.OsTypeEnum.fromValue(lun.getOsType()));
            }
            if (null != lun.getLunType()) {
                ontapLun.setPropertyClass(Lun.PropertyClassEnum.fromValue(lun.getLunType()));
            }
            if (null != lun.getSvm()) {
                LunSvm lunSvm = new LunSvm();
                if (null != lun.getSvm().getUuid()) {
                    lunSvm.setUuid(lun.getSvm().getUuid());
                }
                if (null != lun.getSvm().getName()) {
                    lunSvm.setName(lun.getSvm().getName());
                }
                ontapLun.setSvm(lunSvm);
            }
            // Size is copied even when null; the guarantee is added only when thinProvisioned is
            // set, so an unset flag leaves the guarantee out of the ONTAP model.
            if (null != lun.getCapacity()) {
                LunSpace lunSpace = new LunSpace();
                lunSpace.setSize(lun.getCapacity().getSize());
                if (null != lun.getCapacity().getThinProvisioned()) {
                    LunSpaceGuarantee gaurantee = new LunSpaceGuarantee();
                    gaurantee.setRequested(!lun.getCapacity().getThinProvisioned());// a space guarantee is requested only when not thin provisioned
                    lunSpace.setGuarantee(gaurantee);
                }
                ontapLun.setSpace(lunSpace);
            }
            // Only the igroup UUID is sent, and entries without one are dropped; a non-null input
            // list always produces a list, which is empty when no entry has a UUID, for example
            // two maps with null UUIDs give an empty list.
            if (null != lun.getLunMaps()) {
                List<LunLunMaps> ontapLunMaps = new ArrayList<>();
                for (LunMap lunMap : lun.getLunMaps()) {
                    if (null != lunMap.getIgroupUuid()) {
                        LunLunMaps ontapLunMap = new LunLunMaps();
                        LunIgroup ontapIgroup = new LunIgroup();
                        ontapIgroup.setUuid(lunMap.getIgroupUuid());
                        ontapLunMap.setIgroup(ontapIgroup);
                        ontapLunMaps.add(ontapLunMap);
                    }
                }
                ontapLun.setLunMaps(ontapLunMaps);
            }
            if (null != lun.getQos()) {
                LunQosPolicy lunQosPolicy = new LunQosPolicy();
                // isNotEmpty treats null and "" alike; a QoS object with neither a UUID nor a name
                // maps to the policy name "none" instead of being omitted, while a null QoS leaves
                // the policy unset.
                if (StringUtils.isNotEmpty(lun.getQos().getPolicyGroupUuid()) || StringUtils.isNotEmpty(lun.getQos().getPolicyGroupName())) {
                    lunQosPolicy.setUuid(lun.getQos().getPolicyGroupUuid());
                    lunQosPolicy.setName(lun.getQos().getPolicyGroupName());
                    ontapLun.setQosPolicy(lunQosPolicy);
                } else {
                    lunQosPolicy.setName("none");
                    ontapLun.setQosPolicy(lunQosPolicy);
                }
            }
            if (Objects.nonNull(lun.getProvisioningOptions())) {
                com.soltevo.storage.ontap.model.LunProvisioningOptions ontapLunProvisioningOptions = new com.soltevo.storage.ontap.model.LunProvisioningOptions();
                Optional.ofNullable(lun.getProvisioningOptions().getSecondary())
                        .ifPresent(ontapLunProvisioningOptions::setSecondary);
                // The service PSL value selects the ONTAP storage-service name by its string
                // value; a storage service with no PSL fails on getPsl() and surfaces as a mapping
                // error.
                Optional.ofNullable(lun.getProvisioningOptions().getStorageService())
                        .map(storageService -> {
                            logger.info("Storage Service: toOntapModel: psl: {}", storageService.getPsl().value());
                            LunProvisioningOptionsStorageService ontapStorageService = new LunProvisioningOptionsStorageService();
                            ontapStorageService.setName(LunProvisioningOptionsStorageService.NameEnum.fromValue(storageService.getPsl().value()));
                            return ontapStorageService;
                        })
                        .ifPresent(ontapLunProvisioningOptions::setStorageService);
                ontapLun.setProvisioningOptions(ontapLunProvisioningOptions);
            }
            if (null != lun.getEnabled()) {
                ontapLun.setEnabled(lun.getEnabled());
            }
            // A location is sent only to carry a non-empty availability-zone UUID; the zone name
            // and the node UUID are not copied, so a location holding only a node produces no
            // ONTAP location.
            if (lun.getLocation() != null && lun.getLocation().getStorageAvailabilityZone() != null
                    && StringUtils.isNotEmpty(lun.getLocation().getStorageAvailabilityZone().getUuid())){
                com.soltevo.storage.ontap.model.LunLocation lunLocationOntap = new com.soltevo.storage.ontap.model.LunLocation();
                LunLocationStorageAvailabilityZone lunLocationStorageAvailabilityZone = new LunLocationStorageAvailabilityZone();
                lunLocationStorageAvailabilityZone.setUuid(lun.getLocation().getStorageAvailabilityZone().getUuid());
                lunLocationOntap.setStorageAvailabilityZone(lunLocationStorageAvailabilityZone);
                ontapLun.setLocation(lunLocationOntap);
            }
        } catch (Exception ex) {
            logger.error("error while mapping service lun model to ontap model: Exception {0}", ex);
            // Same handling as in toServiceModel: the failure text comes from the message key with
            // the cause's message and is tagged "lun".
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "lun");
        }
        return ontapLun;

    }
}
