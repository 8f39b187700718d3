/*
 * Wraps the Astra NFS Feign client so callers get plain lists of protocol endpoints or volume data
 * paths instead of response envelopes. Every method follows the same steps: call the client with
 * the vCenter GUID and API version "1", return an empty list when the response reports zero
 * records, and otherwise return its records. Feign errors are passed to
 * ExceptionUtility.exceptionFeignClient, and any other failure is logged and rethrown as
 * StorageFaultException. The class holds no state of its own beyond its injected collaborators.
 */
package com.soltevo.vasa.provider.externalservice.nfs.astra.service;

import com.soltevo.vasa.provider.externalservice.nfs.astra.feign.AstraNfsFeignClient;
import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpointResponse;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPath;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPathResponse;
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
public class AstraNfsClientService {

	@Autowired
	VasaProviderServiceUtil vasaProviderServiceUtil;

	@Autowired
	AstraNfsFeignClient astraNfsFeignClient;

	@Autowired
	ExceptionUtility exceptionUtility;

	private final static Logger logger = LogManager.getLogger(AstraNfsClientService.class);

	public List<ProtocolEndpoint> getAllProtocolEndpoints(String vCenterGuid)
			throws StorageFaultException, NotFoundException {
		// Declared before the try so the return after the catch blocks can read it.
		ProtocolEndpointResponse protocolEndpointsResponse = null;
		try {
			protocolEndpointsResponse = astraNfsFeignClient.getAllProtocolEndpoints(vCenterGuid,
					"1");
			// A zero count returns an immutable empty list without touching the records.
			if (protocolEndpointsResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllProtocolEndpoints - Exception when getAllProtocolEndpoints ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return protocolEndpointsResponse.getRecords();
	}

	public List<ProtocolEndpoint> getProtocolEndpointsByUuids(String vCenterGuid, List<String> uuids)
			throws StorageFaultException, NotFoundException {
		ProtocolEndpointResponse protocolEndpointsResponse = null;
		try {
			// The uuid list is passed through as given and goes out as repeated uuid query
			// parameters.
			protocolEndpointsResponse = astraNfsFeignClient.getProtocolEndpointsByUuids(vCenterGuid,
					"1", uuids);
			if (protocolEndpointsResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getProtocolEndpointsByUuid - Exception when getProtocolEndpointsByUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return protocolEndpointsResponse.getRecords();
	}

	public List<VolumeDataPath> getAllVolumeDataPaths(String vCenterGuid)
			throws StorageFaultException, NotFoundException {
		VolumeDataPathResponse volumeDataPathResponse = null;
		try {
			// Version "1" targets /api/v1/astra/protocols/nfs/volume-data-paths.
			volumeDataPathResponse = astraNfsFeignClient.getAllVolumeDataPaths(vCenterGuid,
					"1");
			if (volumeDataPathResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllProtocolEndpoints - Exception when getAllProtocolEndpoints ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return volumeDataPathResponse.getRecords();
	}

}
