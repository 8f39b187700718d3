/*
 * Wraps the provisioning Feign client to fetch protocol endpoints (PEs) by container, by vCenter
 * GUID with flex volume UUID, or by GUID with NAA identifier, and to update one. The container and
 * flex volume lookups log and swallow any exception. The NAA lookup and the update let client
 * exceptions reach the caller.
 */
package com.soltevo.vm.management.externalservice.provisioning.service;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vm.management.externalservice.provisioning.ProvisioningFeignClient;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpointsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProvisioningClientService {

	@Autowired
	ProvisioningFeignClient provisioningFeignClient;
	
	private static Logger logger =  LoggerFactory.getLogger(ProvisioningClientService.class);
	/**
	 * Get the PEs for a container UUID
	 */
	public List<ProtocolEndpoint> getPEsByContainerUUID(String containerUuid) {

		// Starts as an empty list so the caller gets an empty list, not null, when the call fails
		// or the response carries no records.
		List<ProtocolEndpoint> pEList = new ArrayList<>();
		try {
			ProtocolEndpointsResponse peResponse = provisioningFeignClient.getPEsByContainerUUID(containerUuid);
			// a container with no PEs is answered without records
			if (peResponse.getRecords() != null) {
				pEList = peResponse.getRecords();
			}
		} catch (Exception e) {
			logger.error("Exception in getPEByContainerUUID", e);
		}
		return pEList;
	}
	
//	Wrapper to invoke Client APIs for PE details by passing Flex Vol UUID as input Parms
	public ProtocolEndpoint getPEsByVcguidAndFlexVolUUID(String vcGuid, String flexVolUUID) {
		
		try {			
		  // A null flexVolUUID throws here and ends in the catch, so the method returns null.
		  flexVolUUID = flexVolUUID.trim();
		  logger.info("Get PE for flexvol in getPEByFlexVolUUID: {}", flexVolUUID);
		
		  // Parsing only checks the format: a malformed value throws IllegalArgumentException,
		  // caught below, and the trimmed string rather than the parsed UUID is what gets sent.
		  UUID uuid = UUID.fromString(flexVolUUID);
		  if (uuid == null) {
					throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid UUID: " + flexVolUUID);
		  }
			
		  ProtocolEndpointsResponse peResponse = provisioningFeignClient.getPEsByVcguidAndFlexVolUUID(vcGuid, flexVolUUID);
		  
		  List<ProtocolEndpoint> peRecords = peResponse.getRecords();
		  if(peRecords == null) {
			  return null;		  
		  }
		  else {
			  // An empty records list throws here and is caught, so null comes back for both a
			  // missing and an empty list.
			  return peRecords.get(0);	
		  }
		  
		}
		catch(Exception e) {
			logger.error("Exception in getPEByFlexVolUUID", e);
		}
		return null;
	}
	
	/**
	 * No try block here: a failed call propagates, and when nothing matches a blank
	 * ProtocolEndpoint is returned rather than null.
	 */
	public ProtocolEndpoint getPEsByVcguidAndNaaIdentifier(String vcGuid, String naaIdentifier) {

		ProtocolEndpointsResponse peResponse = provisioningFeignClient.getPEsByVcguidAndNaaIdentifier(vcGuid, naaIdentifier);
		List<ProtocolEndpoint> peRecords = peResponse.getRecords();
		  if(peRecords != null && !peRecords.isEmpty()) {	
			  return peResponse.getRecords().get(0);
		  }
		  else {
			  return new ProtocolEndpoint();
		  }
	}
	
	public ProtocolEndpoint updateProtocolEndpointByUuid(String vcGuid, String uuid, ProtocolEndpoint protocolEndpoint) {

		return provisioningFeignClient.updateProtocolEndpointByUuid(vcGuid, uuid, protocolEndpoint);
	}

}
