/*
 * Turns the scale-out NFS Feign client's protocol-endpoint responses into plain lists, looking
 * endpoints up by storage array UUID, by a UUID list or by an IP address list. Each method calls
 * the client, returns an empty list when the response reports zero records, and otherwise returns
 * the response's records. Feign errors are passed to ExceptionUtility.exceptionFeignClient. Other
 * exceptions are logged and rethrown as StorageFaultException with the caught exception's message
 * and cause.
 */
package com.soltevo.vasa.provider.externalservice.nfs.otv.service;

import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpointResponse;
import com.soltevo.vasa.provider.externalservice.nfs.otv.feign.OTVNFSFeignClient;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import feign.FeignException;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OTVNFSClientService {

	@Autowired
	OTVNFSFeignClient oTVNFSFeignClient;

	@Autowired
	ExceptionUtility exceptionUtility;

	private final static Logger logger = LogManager.getLogger(OTVNFSClientService.class);

	public List<ProtocolEndpoint> getProtocolEndpointsByStorageArrayUUID(String vCenterGuid, String storageArrayUUID)
			throws StorageFaultException, NotFoundException {
		// Declared before the try so the return after the catch blocks can read it.
		ProtocolEndpointResponse protocolEndpointsResponse = null;
		try {
			protocolEndpointsResponse = oTVNFSFeignClient.getProtocolEndpointsByStorageArrayUUID(vCenterGuid,
					storageArrayUUID);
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

	public List<ProtocolEndpoint> getProtocolEndpointsByUUIDs(String vCenterGuid, List<String> uuids)
			throws StorageFaultException, NotFoundException {
		ProtocolEndpointResponse protocolEndpointsResponse = null;
		try {
			protocolEndpointsResponse = oTVNFSFeignClient.getProtocolEndpointsByUUIDs(vCenterGuid, uuids);
			// This is the only method here that checks for a null body, so a missing response
			// yields an empty list rather than a StorageFaultException from the catch-all.
			if (protocolEndpointsResponse == null || protocolEndpointsResponse.getNumRecords() == 0) {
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

	public List<ProtocolEndpoint> getProtocolEndpointsByIpAddresses(String vCenterGuid, List<String> ipAddresses)
			throws StorageFaultException, NotFoundException {
		ProtocolEndpointResponse protocolEndpointsResponse = null;
		try {
			protocolEndpointsResponse = oTVNFSFeignClient.getProtocolEndpointsByIpAddresses(vCenterGuid, ipAddresses);
			if (protocolEndpointsResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllProtocolEndpoints - Exception when getAllProtocolEndpoints ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return protocolEndpointsResponse.getRecords();
	}
}
