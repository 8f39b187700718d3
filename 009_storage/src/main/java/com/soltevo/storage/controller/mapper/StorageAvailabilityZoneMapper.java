/*
 * Builds REST availability-zone responses from service-model responses. toRestModel passes every
 * record through mapSAZServiceToRestModel and carries the record count over unchanged. Each zone
 * is rebuilt field by field, using private helpers for the space figures, the cluster reference
 * and the PSL enum. Each helper returns null for null input, so the caller can skip that field.
 * Every mapping step logs a start and a completion message at info level, and the object contents
 * at debug level.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.data.PSLEnumeration;
import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.PSL;
import com.soltevo.storage.model.StorageAvailabilityZone;
import com.soltevo.storage.model.StorageAvailabilityZoneResponse;
import com.soltevo.storage.model.StorageAvailabilityZoneSpace;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("StorageAvailabilityZoneMapper")
public class StorageAvailabilityZoneMapper
    implements RestMapper<StorageAvailabilityZoneResponse, com.soltevo.storage.service.model.StorageAvailabilityZoneResponse> {

    private static final Logger logger = LoggerFactory.getLogger(StorageAvailabilityZoneMapper.class);

    @Override
    public com.soltevo.storage.service.model.StorageAvailabilityZoneResponse toServiceModel(StorageAvailabilityZoneResponse restModel) {
        return null;
    }

    @Override
    public StorageAvailabilityZoneResponse toRestModel(
            com.soltevo.storage.service.model.StorageAvailabilityZoneResponse storageAvailabilityZoneResponse) {
        logger.info("StorageAvailabilityZoneMapper toRestModel: started");
        logger.debug("StorageAvailabilityZoneMapper toRestModel: started with storageAvailabilityZoneResponse {}",
                storageAvailabilityZoneResponse);
        // A null input yields an empty response object rather than null, so callers of this method
        // always get a non-null response.
        if (Objects.isNull(storageAvailabilityZoneResponse)) {
            return new StorageAvailabilityZoneResponse();
        }

        // getRecords() must be non-null here, because stream() is called on it directly. Records
        // map in list order, and a null record maps to a null element, so the output keeps the
        // input's length and positions.
        List<StorageAvailabilityZone> restModelList = storageAvailabilityZoneResponse.getRecords().stream().map(
                StorageAvailabilityZoneMapper::mapSAZServiceToRestModel).collect(
                Collectors.toList());

        StorageAvailabilityZoneResponse response = new StorageAvailabilityZoneResponse();
        // numRecords is copied from the service response, not recounted from the mapped list.
        response.setNumRecords(storageAvailabilityZoneResponse.getNumRecords());
        response.setRecords(restModelList);
        logger.info("StorageAvailabilityZoneMapper toRestModel: completed");
        logger.debug("StorageAvailabilityZoneMapper toRestModel: completed with storageAvailabilityZoneResponse {}", response);
        return response;
    }

    /**
     * Maps one zone and returns null for null input. Uuid, name and space are copied only when
     * non-null, so absent source values leave the new REST object's own defaults in place.
     */
    public static StorageAvailabilityZone mapSAZServiceToRestModel(final com.soltevo.storage.service.model.StorageAvailabilityZone serviceModel) {
        logger.info("StorageAvailabilityZoneMapper mapSAZServiceToRestModel: started");
        logger.debug("StorageAvailabilityZoneMapper mapSAZServiceToRestModel: started with serviceModel {}", serviceModel);
        if (Objects.isNull(serviceModel)) {
            return null;
        }
        StorageAvailabilityZone restModel = new StorageAvailabilityZone();
        if (serviceModel.getUuid() != null) {
            restModel.setUuid(serviceModel.getUuid());
        }
        if (serviceModel.getName() != null) {
            restModel.setName(serviceModel.getName());
        }
        if (serviceModel.getSpace() != null) {
            restModel.setSpace(mapSAZSpaceServiceToRestModel(serviceModel.getSpace()));
        }
        // The cluster helper returns null exactly when the service cluster is null, so this test
        // amounts to a null check on getCluster(). The helper is then called a second time to
        // produce the value that is stored.
        if(mapSAZClusterServiceToRestModel(serviceModel.getCluster()) != null) {
            restModel.setCluster(mapSAZClusterServiceToRestModel(serviceModel.getCluster()));
        }
        // The same pattern as the cluster: the PSL is set only when the service zone has a PSL
        // type, and the helper is called again to produce the value.
        if (mapSAZPslServiceToRestModel(serviceModel.getPslType()) != null) {
            restModel.setPsl(mapSAZPslServiceToRestModel(serviceModel.getPslType()));
        }
        logger.info("StorageAvailabilityZoneMapper mapSAZServiceToRestModel: completed");
        logger.debug("StorageAvailabilityZoneMapper mapSAZServiceToRestModel: completed with StorageAvailabilityZone response {}",
                restModel);
        return restModel;
    }

    private static StorageAvailabilityZoneSpace mapSAZSpaceServiceToRestModel(
            final com.soltevo.storage.service.model.StorageAvailabilityZoneSpace serviceModelSpace) {
        logger.info("StorageAvailabilityZoneMapper mapSAZSpaceServiceToRestModel: started");
        logger.debug("StorageAvailabilityZoneMapper mapSAZSpaceServiceToRestModel: started with serviceModelSpace {}",
                serviceModelSpace);
        if (Objects.isNull(serviceModelSpace)) {
            return null;
        }
        StorageAvailabilityZoneSpace restModelSpace = new StorageAvailabilityZoneSpace();
        // The four space figures are copied as they are, with no unit conversion. percentageUsed
        // is taken from the service model, not derived from size and used bytes.
        restModelSpace.setSizeInBytes(serviceModelSpace.getSizeInBytes());
        restModelSpace.setAvailableInBytes(serviceModelSpace.getAvailableInBytes());
        restModelSpace.setPhysicalUsedInBytes(serviceModelSpace.getPhysicalUsedInBytes());
        restModelSpace.setPercentageUsed(serviceModelSpace.getPercentageUsed());
        logger.info("StorageAvailabilityZoneMapper mapSAZSpaceServiceToRestModel: completed");
        logger.debug("StorageAvailabilityZoneMapper mapSAZSpaceServiceToRestModel: completed with response {}", restModelSpace);
        return restModelSpace;
    }

    private static ClusterConcise mapSAZClusterServiceToRestModel(final com.soltevo.storage.service.model.ClusterConcise serviceModelCluster) {
        logger.info("StorageAvailabilityZoneMapper mapSAZClusterServiceToRestModel: started");
        logger.debug("StorageAvailabilityZoneMapper mapSAZClusterServiceToRestModel: started with serviceModelCluster {}",
                serviceModelCluster);
        if (Objects.isNull(serviceModelCluster)) {
            return null;
        }
        ClusterConcise restModelCluster = new ClusterConcise();
        // The service cluster holds its uuid as a string, and the REST cluster as java.util.UUID.
        // UUID.fromString throws IllegalArgumentException for a string not in the 8-4-4-4-12 hex
        // form, and that exception ends the whole response mapping.
        restModelCluster.setUuid(UUID.fromString(serviceModelCluster.getUuid()));
        restModelCluster.setName(serviceModelCluster.getName());
        logger.info("StorageAvailabilityZoneMapper mapSAZClusterServiceToRestModel: completed");
        logger.debug("StorageAvailabilityZoneMapper mapSAZClusterServiceToRestModel: completed with response {}", restModelCluster);
        return restModelCluster;
    }

    private static PSL mapSAZPslServiceToRestModel(final PSLEnumeration serviceModelPsl) {
        logger.info("StorageAvailabilityZoneMapper mapSAZPslServiceToRestModel: started");
        logger.debug("StorageAvailabilityZoneMapper mapSAZPslServiceToRestModel: started with serviceModelPsl {}", serviceModelPsl);
        if (Objects.isNull(serviceModelPsl)) {
            return null;
        }
        // The PSL crosses enums by the service enum's value() string, looked up with
        // PSL.fromValue, so both enums need matching value strings.
        PSL psl = PSL.fromValue(serviceModelPsl.value());
        logger.info("StorageAvailabilityZoneMapper mapSAZPslServiceToRestModel: completed");
        logger.debug("StorageAvailabilityZoneMapper mapSAZPslServiceToRestModel: completed with response psl : {}", psl);
        return psl;
    }

}
