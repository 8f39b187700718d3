/*
 * Wraps the Feign datastore client in a Spring service and always requests API version "1". The
 * Feign client returns a DataStoreResponse, and the service returns its record list. When the
 * response reports zero records, it returns an immutable empty list instead. Feign errors go to
 * ExceptionUtility.exceptionFeignClient. Any other exception is logged and rethrown as
 * StorageFaultException.
 */
package com.soltevo.vasa.provider.externalservice.datastore.astra.service;

import com.soltevo.vasa.provider.externalservice.datastore.astra.feign.AstraDatastoreFeignClient;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStore;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;

import feign.FeignException;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AstraDatastoreClientService {
    

	@Autowired
	VasaProviderServiceUtil vasaProviderServiceUtil;

    @Autowired
	AstraDatastoreFeignClient astraDatastoreFeignClient;

	@Autowired
    ExceptionUtility exceptionUtility;

	private static Logger logger = LogManager.getLogger(AstraDatastoreClientService.class);

    /**
     * The vCenterGuid is sent as the vcguid header.
     */
    public List<DataStore> getAllDataStores(String vCenterGuid) throws StorageFaultException, NotFoundException {

        DataStoreResponse datastoreResponse = null;
		try {
			datastoreResponse = astraDatastoreFeignClient.getAllDatastores(vCenterGuid,"1");
			// Uses the reported record count rather than the list itself, so a count of 0 returns
			// Collections.emptyList(), which cannot be modified.
			if (datastoreResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
        } catch (FeignException.FeignClientException e) {
			// FeignClientException is a subtype of FeignException, so both catch blocks pass the
			// error to the same handler.
			exceptionUtility.exceptionFeignClient(e);
        } catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
        } catch (Exception e) {
			logger.error("getAllDataStores - Exception when getAllDataStores ", e);
            // The new exception takes the caught exception's message and that exception's own
            // cause.
            throw new StorageFaultException(e.getMessage(),e.getCause());
        }
		return datastoreResponse.getRecords();
    }

    /**
     * Behaves like getAllDataStores, but narrows the request to the given datastore uuids.
     */
    public List<DataStore> getDataStoresByUuids(List<String> uuids, String vCenterGuid) throws StorageFaultException, NotFoundException {

        DataStoreResponse datastoreResponse = null;
		try {
			// Note the argument order: the header comes first, then the version, then the uuid
			// list.
			datastoreResponse = astraDatastoreFeignClient.getDatastoresByUuids(vCenterGuid,"1", uuids);
			if (datastoreResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
        } catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
        } catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
        } catch (Exception e) {
			logger.error("getDataStoresByUuid - Exception when getDataStoresByUuid ", e);
            throw new StorageFaultException(e.getMessage(),e.getCause());
        }
		return datastoreResponse.getRecords();
    }
}
