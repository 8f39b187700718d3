/*
 * Gathers every vVol datastore that belongs to the SVMs of one storage cluster. It asks
 * StorageClientService for the cluster's SVMs, then asks DatastoreService for each SVM's vVol
 * datastores, and flattens the results into a single list. Spring injects both services, so the
 * class only works as a managed bean. Failures are logged and rethrown unchanged.
 */
package com.soltevo.provisioning.util;

import com.soltevo.provisioning.externalservice.storage.model.Svm;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.model.Saz;
import com.soltevo.provisioning.model.datastore.VvolDatastore;
import com.soltevo.provisioning.service.DatastoreService;
import com.soltevo.provisioning.taskmanager.impl.CreatePEinSAZUpdateDiscoveryCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreatePEOnSazUpdateUtil {
    /**
     * The logger is registered under CreatePEinSAZUpdateDiscoveryCallback, not under this class,
     * so its lines appear under that category.
     */
    private static final Logger logger = LogManager.getLogger(CreatePEinSAZUpdateDiscoveryCallback.class);

    @Autowired
    public StorageClientService storageClientService;

    @Autowired
    DatastoreService datastoreService;

    /**
     * clusterId must be a UUID string. Otherwise UUID.fromString throws IllegalArgumentException,
     * which the catch below logs and rethrows.
     */
    public List<VvolDatastore> getDatastoresForCreatePE(final List<Saz> sazList,final String clusterId) throws Exception {
        logger.info("getDatastoresForCreatePE: Started for  clusterUuid and SAZs : {} {}", clusterId, sazList);
        try {
            final List<Svm> svms = this.storageClientService.getSvmsByClusterUuid(UUID.fromString(clusterId));
            logger.debug("getDatastoresForCreatePE: getSvmsByClusterUuid : {}, reponse : {}", clusterId, svms);
            // Builds one inner list per SVM, in the order the storage client returned the SVMs. An
            // empty SVM list gives an empty result.
            final List<List<VvolDatastore>> datastoresList = new ArrayList<List<VvolDatastore>>();
            for (final Svm svm : svms){
                final List<VvolDatastore> vvolDatastores = this.datastoreService.getAllVvolDatastoresBySvmId(svm.getUuid());
                logger.debug("getDatastoresForCreatePE: getAllVvolDatastoresBySvmId : {}, response : {}", svm.getUuid(), vvolDatastores);
                datastoresList.add(vvolDatastores);
            }
            // Flattening concatenates the per-SVM lists without removing duplicates.
            final List<VvolDatastore> datastores = datastoresList.stream().flatMap(Collection::stream).collect(Collectors.toList());
            return datastores;
        } catch (Exception e) {
            logger.error("getDatastoresForCreatePE:  exception occurred : {}", e.getMessage());
            throw e;
        }
    }

}
