/*
 * Resolves containers through two remote clients. For a cluster, it asks the storage client for
 * the cluster's SVMs, collects their uuids and asks the datastore client for the datastores on
 * them. For a single SVM, it asks the datastore client directly. Each datastore record is mapped
 * to a Container by ContainerMapper. A missing response or any other failure is rethrown as an
 * Exception whose text comes from the container.fetch.error message key, with the original kept as
 * the cause.
 */
package com.soltevo.compliance.service.impl;

import com.soltevo.compliance.MessagesLoadConfig;
import com.soltevo.compliance.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.compliance.externalservice.storage.StorageFeignClient;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.compliance.utility.ContainerMapper;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContainersServiceImpl implements ContainersService {
@Autowired
StorageFeignClient storageFeignClient;

@Autowired
DatastoreFeignClient datastoreFeignClient;

@Autowired
MessagesLoadConfig messages;

    private static final Logger logger = LogManager.getLogger(AlarmsServiceImpl.class);

    @Override
    public List<Container> getAllContainersByClusterUUID(String clusterID) throws Exception {
        try {
            // UUID.fromString throws IllegalArgumentException for a malformed clusterID; the catch
            // below rewraps it like any other failure.
            SvmResponse svmResponse = storageFeignClient.getSvmsByClusterUuid(UUID.fromString(clusterID));

            // A null response or a null records list counts as failure, but an empty records list
            // passes on with no SVM uuids to query.
            if (svmResponse == null || svmResponse.getRecords() == null) {
                throw new Exception(messages.getMessage("container.fetch.error","SVMs not found for the passed cluster"));
            }
            List<String> svmUUIDs = svmResponse.getRecords().stream().map(Svm::getUuid).collect(Collectors.toList());
            logger.debug("getAllContainersForCluster: SVMs {} present in cluster {}", String.join(", ", svmUUIDs), clusterID);

            DataStoreResponse datastoreResponse =  datastoreFeignClient.getAllDatastoresByStorageArrayUUID(svmUUIDs);
            if (datastoreResponse == null || datastoreResponse.getRecords() == null) {
                throw new Exception("Container not found");
            }
            logger.debug("getAllContainersForCluster: found {} containers", datastoreResponse.getNumRecords());
            // Returns one Container per datastore record, in the order the client returned them.
            return datastoreResponse.getRecords().stream().map(ContainerMapper::mapDatastoreToContainer).collect(Collectors.toList());

        }catch (Exception ex){
            logger.error("getAllContainersByClusterUUID: failed to fetch nfs containers based on cluster is {}", ex.getMessage(), ex);
            // The exceptions thrown inside the try are caught here too, so their text is wrapped
            // again with the container.fetch.error message.
            throw new Exception(messages.getMessage("container.fetch.error",ex.getMessage()),ex);
        }
    }

  @Override
  public List<Container> getContainersFromSVMs(String svmUUID) throws Exception {

    try {
      // The single SVM uuid is sent as a one-element list to the same lookup the cluster path
      // uses. A null svmUUID makes List.of throw NullPointerException, which is wrapped below.
      DataStoreResponse datastoreResponse =  datastoreFeignClient.getAllDatastoresByStorageArrayUUID(List.of(svmUUID));
      if (datastoreResponse == null || datastoreResponse.getRecords() == null) {
        throw new Exception("Container not found");
      }
      logger.debug("getContainersFromSVMs: received {} container", datastoreResponse.getRecords());
      // Null records are dropped before mapping, so an empty list comes back when no datastores
      // are found.
      return datastoreResponse.getRecords().stream()
          .filter(Objects::nonNull).map(ContainerMapper::mapDatastoreToContainer)
          .collect(Collectors.toList());
    }catch (Exception ex){
      logger.error("getContainersFromSVMs: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
      throw new Exception(messages.getMessage("container.fetch.error", ex.getMessage()),ex);
    }
  }
}
