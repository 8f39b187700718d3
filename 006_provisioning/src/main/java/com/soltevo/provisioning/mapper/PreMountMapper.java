/*
 * Converts task and datastore models into the request objects used for pre-mount, pre-unmount and
 * iGroup expansion steps. Each method builds a new target and copies plain fields across directly.
 * It parses string identifiers into UUIDs, and turns a protocol string into ProtocolEnum only when
 * StringUtils.isReal accepts it. Apart from its logger the class holds no state, so its methods
 * can be called in any order.
 */
package com.soltevo.provisioning.mapper;

import com.soltevo.provisioning.model.ProtocolEnum;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.provisioning.util.StringUtils;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.vasa.commons.storage.model.IgroupRequestResponse;
import com.soltevo.vasa.commons.task.model.HostInfo;
import com.soltevo.vasa.commons.task.model.HostInitiatorDetails;
import com.soltevo.vasa.commons.task.model.HostInitiators;
import com.soltevo.vasa.commons.task.model.PreMountDSTask;
import com.soltevo.vasa.commons.task.model.PreMountExpandTask;
import com.soltevo.vasa.commons.task.model.PreUnmountDSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class PreMountMapper {
    private static Logger logger = LogManager.getLogger(PreMountMapper.class);

    /**
     * Copies a PreMountDSTask into a new PreMountCreateDS. The datastore UUID is optional, but the
     * storage array UUID is parsed unconditionally, so a null or malformed value makes
     * UUID.fromString throw.
     */
    public PreMountCreateDS mapPreMountTask(PreMountDSTask dsTask) {
        PreMountCreateDS createDS = new PreMountCreateDS();
        createDS.setVcguid(dsTask.getVcguid());
        if (dsTask.getDsUUID() != null) {
            createDS.setDsUUID(UUID.fromString(dsTask.getDsUUID()));
        }
        createDS.setDsName(dsTask.getDsName());
        createDS.setDsMORef(dsTask.getDsMORef());
        createDS.setIGroupName(dsTask.getIGroupName());
        if (StringUtils.isReal(dsTask.getProtocol())) {
            createDS.setProtocol(ProtocolEnum.fromValue(dsTask.getProtocol()));
        }
        createDS.setStorageArrayUUID(UUID.fromString(dsTask.getStorageArrayUUID()));
        // CollectionUtils.isEmpty is true for both a null and an empty list, and either leaves the
        // volume UUIDs unset. Otherwise, entries that StringUtils.isEmpty flags are dropped, so
        // only the rest reach UUID.fromString.
        if (!CollectionUtils.isEmpty(dsTask.getVolumeUUIDs())) {
            createDS.setVolumeUUIDs(dsTask.getVolumeUUIDs().stream().filter(i -> !StringUtils.isEmpty(i))
                    .map(s -> UUID.fromString(s)).collect(Collectors.toList()));
        }
        // The target-to-initiators map is passed through as is, whereas mapDatastoreToPreMount
        // builds it from HostInfo entries.
        createDS.setTargetMORefToInitiatiorsMap(dsTask.getTargetMORefDetails());
        createDS.setDatacenterMoref(dsTask.getDatacenterMoref());
        createDS.setMigrated(dsTask.isMigrated());
        return createDS;
    }


    /**
     * Maps information retrieved from {@link Datastore} object to
     * {@link PreMountCreateDS}
     *
     * @param datastore
     * @param initiatiorDetail
     * @return Returns the content of PreMountModel that was mapped from Datastore
     */
    public PreMountCreateDS mapDatastoreToPreMount(Datastore datastore, HostInitiatorDetails initiatiorDetail) {

        logger.debug("mapDatastoreToPreMount: Datastore: {}, HostInitiatorDetails: {}", datastore, initiatiorDetail);

        // Both arguments must be non-null: datastore is read at once, and initiatiorDetail is
        // dereferenced below even when it carries no host info.
        PreMountCreateDS preMountContent = new PreMountCreateDS();
        preMountContent.setVcguid(datastore.getVcenterGuid());
        if (datastore.getId() != null) {
            preMountContent.setDsUUID(UUID.fromString(datastore.getId()));
        }
        preMountContent.setDsName(datastore.getName());
        preMountContent.setDsMORef(datastore.getDsMoref());
        // The iGroup name and UUID both come from the igroup policy, so without a policy both stay
        // unset.
        if (null != datastore.getIgroupPolicy()) {
            preMountContent.setIGroupName(datastore.getIgroupPolicy().getIgroupName());
            preMountContent.setIGroupUUID(datastore.getIgroupPolicy().getIgroupID());
        }
        if (StringUtils.isReal(datastore.getProtocol())) {
            preMountContent.setProtocol(ProtocolEnum.fromValue(datastore.getProtocol()));
        }
        // The storage array UUID comes from the datastore's SVM id and is parsed unconditionally,
        // so that id must be a well-formed UUID string.
        preMountContent.setStorageArrayUUID(UUID.fromString(datastore.getSvmId()));
        if (datastore.getVolumeIDs() != null && datastore.getVolumeIDs().length > 0) {
            preMountContent.setVolumeUUIDs(Arrays.stream(datastore.getVolumeIDs()).filter(i -> !StringUtils.isEmpty(i))
                    .map(uuid -> UUID.fromString(uuid)).collect(Collectors.toList()));
        }

        // The LUN id is copied unchanged, but only when its string form passes Utils.isReal.
        if (datastore.getLunId() != null && Utils.isReal(datastore.getLunId().toString())) {
            preMountContent.setLunUUID(datastore.getLunId());
        }

        // Each host's moref maps to the list of its initiator strings; for example, host h1 with
        // initiators i1 and i2 plus host h2 with i3 gives {h1:[i1,i2], h2:[i3]}. A repeated moref
        // overwrites the earlier entry, and each host's initiator list must be non-null. With no
        // host info the map setter is not called.
        if (null != initiatiorDetail.getHostInfo()) {
            Map<String, List<String>> targetMORefToInitiatiorsMap = new HashMap<>();
            for (HostInfo hostInfo : initiatiorDetail.getHostInfo()) {
                List<String> initiators = new ArrayList<>();
                for (HostInitiators initiator : hostInfo.getInitiators()) {
                    initiators.add(initiator.getInitiator());
                }
                targetMORefToInitiatiorsMap.put(hostInfo.getMoref(), initiators);
            }
            preMountContent.setTargetMORefToInitiatiorsMap(targetMORefToInitiatiorsMap);
        }
        preMountContent.setDatacenterMoref(datastore.getDatacenterMoref());

        // The Boolean is unboxed only when present, so a null flag leaves migrated as the new
        // object set it.
        if (null != datastore.getIsMigrated()) {
            preMountContent.setMigrated(datastore.getIsMigrated());
        }
        logger.debug("mapDatastoreToPreMount: PreMountCreateDS {}", preMountContent);
        return preMountContent;
    }

    /**
     * Mirrors mapPreMountTask for unmounting, and also copies target morefs, host details, the
     * iGroup policy, the LUN UUID and the delete flag.
     */
    public PreUnmountDS mapUnmountTask(PreUnmountDSTask dsTask) {
        PreUnmountDS unmountDS = new PreUnmountDS();
        unmountDS.setVcguid(dsTask.getVcguid());
        if (dsTask.getDsUUID() != null) {
            unmountDS.setDsUUID(UUID.fromString(dsTask.getDsUUID()));
        }
        unmountDS.setDsName(dsTask.getDsName());
        unmountDS.setDsMORef(dsTask.getDsMORef());
        // The datastore type is lower-cased using the default locale, so it must be non-null, and
        // an upper-case type is stored in lower case.
        unmountDS.setDsType(dsTask.getDsType().toLowerCase());
        if (StringUtils.isReal(dsTask.getProtocol())) {
            unmountDS.setProtocol(ProtocolEnum.fromValue(dsTask.getProtocol()));
        }
        unmountDS.setStorageArrayUUID(UUID.fromString(dsTask.getStorageArrayUUID()));
        unmountDS.setTargetMORefs(dsTask.getTargetMORefs());
        if (!CollectionUtils.isEmpty(dsTask.getVolumeUUIDs())) {
            unmountDS.setVolumeUUIDs(dsTask.getVolumeUUIDs().stream().filter(i -> !StringUtils.isEmpty(i))
                    .map(s -> UUID.fromString(s)).collect(Collectors.toList()));
        }
        unmountDS.setHostDetails(dsTask.getHostDetails());
        unmountDS.setIgroupPolicy(dsTask.getIgroupPolicy());
        unmountDS.setLunUUID(dsTask.getLunUUID());
        unmountDS.setMigrated(dsTask.isMigrated());
        unmountDS.setDeleteRequest(dsTask.isDeleteRequest());
        return unmountDS;
    }

    /**
     * Builds an iGroup expansion request from the task's iGroup policy, which must be non-null,
     * and from its storage array UUID, which is copied as is rather than parsed.
     */
    public IgroupRequestResponse mapExpandPreMountTask(PreMountExpandTask dsTask) {
        IgroupRequestResponse expandDS = new IgroupRequestResponse();
        expandDS.setParentIgroupName(dsTask.getIgroupPolicy().getIgroupName());
        expandDS.setParentIgroupUUID(dsTask.getIgroupPolicy().getIgroupID());
        expandDS.setSvmUUID(dsTask.getStorageArrayUUID());
        // The protocol is always set to the ISCSI value, and nothing from the task is consulted
        // for it.
        expandDS.setProtocol(ProtocolEnum.ISCSI.getValue());
        return expandDS;
    }
}
