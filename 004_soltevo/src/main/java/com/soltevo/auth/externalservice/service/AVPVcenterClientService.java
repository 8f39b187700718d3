/*
 * Resolves a vCenter guid to the UI API base URL of that vCenter. It forwards the caller's JWT as
 * a bearer token to AVPVcenterFeignClient and scans the returned records in order. It builds the
 * URL from the first record whose guid matches, and no match ends in a 400
 * ResponseStatusException.
 */
package com.soltevo.auth.externalservice.service;

import com.soltevo.auth.model.Vcenter;
import com.soltevo.auth.model.VcentersResponse;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class AVPVcenterClientService {

	private static Logger logger = LogManager.getLogger(AVPVcenterClientService.class);
	
	@Autowired
	AVPVcenterFeignClient avpVcenterFeignClient; 
	
	/**
	 * The jwtToken must be the raw token, since the Bearer prefix is added here.
	 */
	public String getVCenterEndPointUrl(String jwtToken, String vcguid) throws Exception {

		logger.info("in the getvCenterEndPointUrlName: ");
		logger.debug("getvCenterEndPointUrl: vcguid is : {}", vcguid);
		logger.debug("getvCenterEndPointUrl: apiKeyToken received");

		// Call getvCenters to fetch the vCenter details block
		VcentersResponse vCenters = avpVcenterFeignClient.getVcentersDetails("Bearer " + jwtToken);
		logger.info("getvCenterEndPointUrl: fetched vcenters details");
		logger.debug("getvCenterEndPointUrl: vCenters are --  : {}", vCenters.toString());		

			
		// Records are checked in list order and the first match wins, so a duplicate guid resolves
		// to the earliest record.
		List<Vcenter> records = vCenters.getRecords();
		for(int i=0; i< records.size(); i++) {
				// The record id is turned into a string and compared exactly, so case and spacing
				// must match the given vcguid.
				String recordVcguid = records.get(i).getVcguid().toString();					
				if(recordVcguid.equals(vcguid)) {
					logger.info("getvCenterEndPointUrl: given vcguid found in get vCenters response");
					return ("https://" +records.get(i).getHostnameOrIp() +"/" + "api" + "/" + "ui");
				}
		}
		
		logger.error("Vcguid not found in Get vCenters API response");
		// This exception reaches the caller as a 400 rather than a not-found status.
		throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Vcguid not found in Get vCenters API response");
	}
}
