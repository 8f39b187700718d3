/*
 * Turns stored storage availability zone documents into the service-layer response.
 * mapToServiceModel streams the list through mapSAZDBToServiceModel, which uses two private
 * helpers for the nested space and cluster parts. Each helper returns null for null input, so
 * missing parts stay null in the result. All methods are static and keep no state, and each logs a
 * start and end line at info and the full objects at debug.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.data.PSLEnumeration;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.service.model.ClusterConcise;
import com.soltevo.storage.service.model.StorageAvailabilityZoneResponse;
import com.soltevo.storage.service.model.StorageAvailabilityZoneSpace;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class StorageAvailabilityZoneDBServiceMapper {

  private static final Logger logger = LoggerFactory.getLogger(StorageAvailabilityZoneDBServiceMapper.class);

  /**
   * The list itself must not be null because it is streamed directly; an empty list gives a
   * response with zero records and an empty record list.
   */
  public static StorageAvailabilityZoneResponse mapToServiceModel(final List<StorageAvailabilityZone> dbModelList) {
    logger.info("StorageAvailabilityZone mapToServiceModel: started");
    logger.debug("StorageAvailabilityZone mapToServiceModel: started with dbModelList {}", dbModelList);

    // A null element maps to a null record rather than being skipped, so it still counts: three
    // documents with one null give numRecords 3.
    final List<com.soltevo.storage.service.model.StorageAvailabilityZone> serviceModelList = dbModelList.stream()
        .map(StorageAvailabilityZoneDBServiceMapper::mapSAZDBToServiceModel)
        .collect(Collectors.toList());

    final StorageAvailabilityZoneResponse response = new StorageAvailabilityZoneResponse();
    // numRecords is taken from the mapped list, so it always equals the size of the records set on
    // the next line.
    response.setNumRecords(serviceModelList.size());
    response.setRecords(serviceModelList);

    logger.info("StorageAvailabilityZone mapToServiceModel: completed");
    logger.debug("StorageAvailabilityZone mapToServiceModel: completed with response {}", response);

    return response;
  }

  public static com.soltevo.storage.service.model.StorageAvailabilityZone mapSAZDBToServiceModel(final StorageAvailabilityZone dbModel) {
    logger.info("StorageAvailabilityZone mapSAZDBToServiceModel: started");
    logger.debug("StorageAvailabilityZone mapSAZDBToServiceModel: started with dbModel {}", dbModel);
    // Null input returns null before any field is read, which is what lets null list elements pass
    // through mapToServiceModel.
    if(Objects.isNull(dbModel)) {
      return null;
    }
    final com.soltevo.storage.service.model.StorageAvailabilityZone serviceModel = new com.soltevo.storage.service.model.StorageAvailabilityZone();
    serviceModel.setId(dbModel.getId());
    serviceModel.setUuid(dbModel.getUuid());
    serviceModel.setName(dbModel.getName());
    serviceModel.setSpace(mapSAZSpaceDBToServiceModel(dbModel.getSpace()));
    serviceModel.setCluster(mapSAZClusterDBToServiceModel(dbModel.getCluster()));
    // An empty or null pslType becomes null instead of being passed to PSLEnumeration.fromValue.
    serviceModel.setPslType(StringUtils.isNotEmpty(dbModel.getPslType()) ? PSLEnumeration.fromValue(dbModel.getPslType()) : null);
    logger.info("StorageAvailabilityZone mapSAZDBToServiceModel: completed");
    logger.debug("StorageAvailabilityZone mapSAZDBToServiceModel: completed with serviceModel {}", serviceModel);

    return serviceModel;
  }

  private static StorageAvailabilityZoneSpace mapSAZSpaceDBToServiceModel(final com.soltevo.storage.mongo.model.StorageAvailabilityZoneSpace dbModelSpace) {
    logger.info("StorageAvailabilityZone mapSAZSpaceDBToServiceModel: started");
    logger.debug("StorageAvailabilityZone mapSAZSpaceDBToServiceModel: started with dbModelSpace {}", dbModelSpace);

    if(Objects.isNull(dbModelSpace)){
      return null;
    }
    StorageAvailabilityZoneSpace serviceModelSpace =  new StorageAvailabilityZoneSpace();
    // Each figure is copied unchanged, nulls included; no unit or percentage conversion happens
    // here.
    serviceModelSpace.setSizeInBytes(dbModelSpace.getSizeInBytes());
    serviceModelSpace.setAvailableInBytes(dbModelSpace.getAvailableInBytes());
    serviceModelSpace.setPhysicalUsedInBytes(dbModelSpace.getPhysicalUsedInBytes());
    serviceModelSpace.setPercentageUsed(dbModelSpace.getPercentageUsed());
    serviceModelSpace.setEfficiency(dbModelSpace.getEfficiency());
    logger.info("StorageAvailabilityZone mapSAZSpaceDBToServiceModel: started");
    logger.debug("StorageAvailabilityZone mapSAZSpaceDBToServiceModel: started with serviceModelSpace {}", serviceModelSpace);

    return serviceModelSpace;
  }

  private static ClusterConcise mapSAZClusterDBToServiceModel(final com.soltevo.storage.mongo.model.ClusterConcise dbModelCluster) {
    logger.info("StorageAvailabilityZone mapSAZClusterDBToServiceModel: started");
    logger.debug("StorageAvailabilityZone mapSAZClusterDBToServiceModel: started with dbModelCluster {}", dbModelCluster);

    if(Objects.isNull(dbModelCluster)){
      return null;
    }
    ClusterConcise serviceModelCluster =  new ClusterConcise();
    // Only uuid and name are carried over into the concise cluster reference.
    serviceModelCluster.setUuid(dbModelCluster.getUuid());
    serviceModelCluster.setName(dbModelCluster.getName());
    logger.info("StorageAvailabilityZone mapSAZClusterDBToServiceModel: started");
    logger.debug("StorageAvailabilityZone mapSAZClusterDBToServiceModel: started with serviceModelCluster {}", serviceModelCluster);

    return serviceModelCluster;
  }
}
