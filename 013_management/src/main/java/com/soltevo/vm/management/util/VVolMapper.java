/*
 * Converts persisted vVol records and datastore descriptions into the service's API models.
 * convertVVolFromDbModel copies only the fields that are present and normalises the stored type
 * and ancestor-relationship strings into enums. It reads the storage profile through the supplied
 * repository only when the record references one. mapDatastoreWithContainer turns UUIDs into
 * strings and fills defaults for optional datastore fields.
 */
package com.soltevo.vm.management.util;

import com.soltevo.vm.management.externalservice.datastore.model.DataStore;
import com.soltevo.vm.management.model.AncestorRelationship;
import com.soltevo.vm.management.model.ConsistencyGroupConcise;
import com.soltevo.vm.management.model.Container;
import com.soltevo.vm.management.model.KeyValuePair;
import com.soltevo.vm.management.model.Protocol;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VVolSaz;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VMStorageProfileRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VVolMapper {

   private static final Logger logger = LoggerFactory.getLogger(VVolMapper.class);

    /**
     * The repository is only queried when the record carries a storage-profile UUID, so it matters
     * only for such records. Null source fields are skipped, leaving the VVol's own defaults in
     * place.
     */
    public static VVol convertVVolFromDbModel(VVolCollection dbModel, VMStorageProfileRepository vmStorageProfileRepository) {

        logger.debug("vvolMapper: convertVVolFromDbModel: vmStorageProfileRepository: " + vmStorageProfileRepository);
        try {
        VVol responseModel = new VVol();
        if (null != dbModel.getvVolUUID()) {
            responseModel.setUuid(dbModel.getvVolUUID());
        }

        if (null != dbModel.getPath()) {
            responseModel.setPath(dbModel.getPath());
        }

        if (null != dbModel.getContainerUUID()) {
            responseModel.setContainerUuid(dbModel.getContainerUUID());
        }

        if (null != dbModel.getFlexVolUUID()) {
            responseModel.setVolumeUuid(dbModel.getFlexVolUUID());
        }

        if (null != dbModel.getSvmUUID()) {
            responseModel.setStorageArrayUuid(dbModel.getSvmUUID());
        }

        if (null != dbModel.getVvolType()) {
            // Stored type "METADATA" is shown as CONFIG; any other value must match a VVolType
            // constant after upper-casing, or valueOf throws IllegalArgumentException.
            if (dbModel.getVvolType().toUpperCase().equals("METADATA")) {
                responseModel.setvVolType(VVolType.CONFIG);
            } else {
                responseModel.setvVolType(VVolType.valueOf(dbModel.getVvolType().toUpperCase()));
            }
        }

        if (null != dbModel.getSizeInMB()) {
            responseModel.setSizeInMB(dbModel.getSizeInMB());
        }

        if(null != dbModel.getIsSan()) {
            responseModel.setIsSAN(dbModel.getIsSan());
        }

        if(null != dbModel.getVcGuid()) {
            responseModel.setVcGuid(dbModel.getVcGuid());
        }

        if(null != dbModel.getLunUUID()) {
            responseModel.setLunUUID(dbModel.getLunUUID());
        }

         if(null != dbModel.getAncestor()) {
            responseModel.setAncestor(dbModel.getAncestor());
        }

        if(null != dbModel.getConsistencyGroup()) {
            ConsistencyGroupConcise consistencyGroup = new ConsistencyGroupConcise();
            consistencyGroup.setName(dbModel.getConsistencyGroup().getName());
            consistencyGroup.setUuid(dbModel.getConsistencyGroup().getUuid());
            responseModel.setConsistencyGroupConcise(consistencyGroup);
        }

        if(null != dbModel.getAncestorRelationship() && !dbModel.getAncestorRelationship().isEmpty()) {
            // Accepts either a numeric code or the enum name in any case: "0" or "clone_of" gives
            // CLONE_OF, "1" gives FAST_CLONE_OF, and "2" gives SNAPSHOT_OF. Anything else throws,
            // which ends the whole conversion.
            switch(dbModel.getAncestorRelationship().toLowerCase()) {
                case "0":
                    responseModel.setAncestorRelationship(AncestorRelationship.CLONE_OF);
                    break;
                case "clone_of":
                    responseModel.setAncestorRelationship(AncestorRelationship.CLONE_OF);
                    break;
                case "1":
                    responseModel.setAncestorRelationship(AncestorRelationship.FAST_CLONE_OF);
                    break;
                case "fast_clone_of":
                    responseModel.setAncestorRelationship(AncestorRelationship.FAST_CLONE_OF);
                    break;
                case "2":
                    responseModel.setAncestorRelationship(AncestorRelationship.SNAPSHOT_OF);
                    break;
                case "snapshot_of":
                    responseModel.setAncestorRelationship(AncestorRelationship.SNAPSHOT_OF);
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected value: " + dbModel.getAncestorRelationship());
            }
        }

        // The profile found by UUID is turned into the API profile by TransformUtil, and the
        // result is set even if it holds no tuples.
        if (dbModel.getVmStorageProfileUUID() != null) {
            VMStorageProfile vmStorageProfile = TransformUtil.transformDBProfileTuplesToVMProfileTuples(
                    vmStorageProfileRepository.findByUuid(dbModel.getVmStorageProfileUUID()));
            responseModel.setVmStorageProfile(vmStorageProfile);
        }

        // The zone object is always attached when the record has one, even if its UUID and name
        // are both null.
        if(null != dbModel.getStorageAvailabilityZone()) {
            VVolSaz saz = new VVolSaz();
            if(dbModel.getStorageAvailabilityZone().getUuid() != null) {
                saz.setUuid(dbModel.getStorageAvailabilityZone().getUuid());
            }             
            if(dbModel.getStorageAvailabilityZone().getName() != null) {
                saz.setName(dbModel.getStorageAvailabilityZone().getName());
            }             
            responseModel.setSaz(saz);
        }
        // The metadata list is set only when the record has at least one pair, so an empty or null
        // source leaves the VVol's metadata untouched. A null key or value inside a pair is left
        // unset rather than skipping the pair.
        if (Utils.isReal(dbModel.getvVolMetadata())) {
            List<VVolMetadata> vVolMetadataList = new ArrayList<VVolMetadata>();
            for(KeyValuePair pair : dbModel.getvVolMetadata()) {
                VVolMetadata metadata = new VVolMetadata();
                if (Objects.nonNull(pair.getKey())){
                    metadata.setKey(pair.getKey());
                }
                if (Objects.nonNull(pair.getValue())){
                    metadata.setValue(pair.getValue());
                }
            	vVolMetadataList.add(metadata);
    	    }
    	    responseModel.setMetadata(vVolMetadataList);
        }
        logger.debug("vvolMapper: convertVVolFromDbModel: responseModel: " + responseModel.toString());
	return responseModel;
        }catch(Exception e) {
            logger.error("VVolMapper: Exception", e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * UUID fields are converted with toString; a null disaggregated flag becomes false.
     */
    public static Container mapDatastoreWithContainer(DataStore datastore) {
        Container container = new Container();
        container.setUuid(datastore.getUuid().toString());
        container.setName(datastore.getName());
        container.setDescription(datastore.getDescription());
        container.setVcenterUuid(datastore.getVcenterGuid().toString());
        container.setProtocol(Protocol.fromValue(datastore.getProtocol()));
        container.setStorageArrayUuid(datastore.getStorageArrayUuid().toString());
        if (datastore.getDisaggregated() != null) {
            container.setDisaggregated(datastore.getDisaggregated());
        } else {
            container.setDisaggregated(false);
        }
        // When the datastore has no volume UUIDs, the container gets null rather than an empty
        // list.
        List<String> volumeUuids = null;
        if (datastore.getVolumeUuids() != null) {
            volumeUuids = datastore.getVolumeUuids().stream().map(s -> s.toString())
                    .collect(Collectors.toList());
        }
        container.setVolumeUuids(volumeUuids);

        return container;
    }
}
