/*
 * Declares the datastore contract: fetch one datastore by UUID, write back a changed one, and list
 * the vVol datastores of one SVM.
 */
package com.soltevo.provisioning.service;

import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.VvolDatastore;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface DatastoreService {

	Datastore getDatastore(String datastoreUuid) throws Exception;

	void updateDatastore(Datastore ds) throws Exception;

	List<VvolDatastore> getAllVvolDatastoresBySvmId(String svmUuid) throws Exception;

}
