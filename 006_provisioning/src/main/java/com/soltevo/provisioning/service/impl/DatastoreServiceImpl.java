/*
 * Validates identifiers, then delegates each call to the datastore Feign client. A null or blank
 * id is rejected with IllegalArgumentException before any remote call. A null single-datastore
 * lookup becomes NotFoundException. A null vVol listing by SVM is only logged and replaced by the
 * list of a newly built, empty response.
 */
package com.soltevo.provisioning.service.impl;

import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.GetAllVvolDatastoreResponse;
import com.soltevo.provisioning.model.datastore.VvolDatastore;
import com.soltevo.provisioning.service.DatastoreService;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatastoreServiceImpl implements DatastoreService {

	private Logger logger = LogManager.getLogger(DatastoreServiceImpl.class);

	@Autowired
	public DatastoreFeignClient datastoreFeignClient;

	@Override
	public Datastore getDatastore(String datastoreId) throws Exception {

		// Get Datastore by datastoreId from Microservice
		if (datastoreId == null || datastoreId.isBlank()) {
			throw new IllegalArgumentException("Invalid Datastore Id");
		}

		// A null response means the datastore is absent, so the caller gets NotFoundException
		// carrying the requested id.
		Datastore datastore = datastoreFeignClient.getDatastoreByID(datastoreId);
		if (datastore == null) {
			throw new NotFoundException("Datastore doesn't exist. Id: " + datastoreId);
		}

		return datastore;
	}

	@Override
	public void updateDatastore(Datastore datastore) throws Exception {
		// Update the datastore by datastoreId
		if (datastore == null || datastore.getId().isBlank()) {
			throw new IllegalArgumentException("Invalid argument");
		}

		datastoreFeignClient.patchDatastore(datastore.getId(), datastore);

	}

	@Override
	public List<VvolDatastore> getAllVvolDatastoresBySvmId(String svmId) {
		if (svmId == null || svmId.isBlank()) {
			throw new IllegalArgumentException("Invalid Datastore Id");
		}

		// This instance is always replaced, either by the client result or by the fresh instance
		// built in the first catch.
		GetAllVvolDatastoreResponse vvolDatastore = new GetAllVvolDatastoreResponse();
		try {
			vvolDatastore = datastoreFeignClient.getAllVvolDatastoreBySvmId(svmId);
			// A null result goes through NotFoundException so that it lands in the first catch,
			// which logs it and returns the empty response's list instead of failing.
			if (vvolDatastore == null) {
				throw new NotFoundException("Datastore doesn't exist. Id: " + svmId);
			}
		} catch (NotFoundException e) {
			logger.error("DatastoreServiceImpl::getAllVvolDatastoresBySvmId Error : ", e);
			vvolDatastore = new GetAllVvolDatastoreResponse();
		} catch (Exception e) {
			logger.error("DatastoreServiceImpl::getAllVvolDatastoresBySvmId Error : ", e);
			throw e;
		}
		return vvolDatastore.getDatastoreList();
	}

}
