/*
 * Looks up vCenter data by fetching the full vCenter list through VcenterFeignClient. Each call
 * sends a bearer token freshly made by configuration.createToken. One method maps a guid to a
 * host, one maps a host to a guid, and one checks whether a guid is present. Each method logs any
 * exception and rethrows it unchanged, so callers see the original failure.
 */
package com.soltevo.auth.externalservice.service;

import com.soltevo.auth.JwkAuthorizationServerConfiguration;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VCenterDetails;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VCenterInfo;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VcenterClientService {

	private static Logger logger = LogManager.getLogger(VcenterClientService.class);
	
	@Autowired
	VcenterFeignClient vcenterFeignClient;
	
	@Autowired
	JwkAuthorizationServerConfiguration configuration;
	
	/**
	 * Returns the IP of the first record without comparing its guid; the guid is used only as an
	 * argument to createToken.
	 */
	public String getvCenterHostName(String vcenter_guid) throws Exception {
		
		logger.info("in the getvCenterHostName: ");
		logger.debug("getvCenterHostName: vcenter_guid is: {}",vcenter_guid);
		
		try {
			VCenterDetails vCenterDetails = vcenterFeignClient
					.getVcenterDetails("Bearer " + configuration.createToken("", vcenter_guid, null));

			VCenterInfo vcenter = null;
			// A null response, a missing count or a count of zero or less all fail here, before
			// the records are read.
			if (vCenterDetails == null || vCenterDetails.getNumRecords() == null || vCenterDetails.getNumRecords().intValue() <= 0) {
				logger.error("getvCenterHostName: No vCenterDetails found");
				throw new Exception("Unable to find vCenterDetails by guid: " + vcenter_guid );
			}
			// A count of one or more selects a record, and the first list entry is taken.
			if (vCenterDetails.getNumRecords().intValue() >= 1) {
				// A positive count with a null or empty record list still ends in the exception
				// below.
				if (vCenterDetails.getRecords() != null && vCenterDetails.getRecords().size() > 0)
					vcenter = vCenterDetails.getRecords().get(0);
				if (vcenter == null) {
					logger.error("getvCenterHostName: No vcenter found");
					throw new Exception("Unable to find vcenter by guid: " + vcenter_guid );
				}
			}
			
			logger.info("fetched the getvCenterHostName:" + vcenter.getIp());
			return vcenter.getIp();
		} catch (Exception e) {
			logger.error("Encountered Exception at getvCenterHostName: ", e);
			throw e;
		}
	}
	
	/**
	 * Matches the given host name against each record's IP exactly; a host name that differs from
	 * the stored IP text finds nothing.
	 */
	public String getvCenterGUID(String vCenterHostName) throws Exception {
		
		logger.info("in the getvCenterGUID: ");
		logger.debug("getvCenterGUID: vCenterHostName is: {}",vCenterHostName);
		
		try {
			VCenterDetails vCenterDetails = vcenterFeignClient
					.getVcenterDetails("Bearer " + configuration.createToken("", "", null));

			if (vCenterDetails == null || vCenterDetails.getNumRecords() == null || vCenterDetails.getNumRecords().intValue() <= 0) {
				logger.error("getvCenterGUID: No vCenterDetails found");
				throw new Exception("Unable to find vCenterDetails by hostname: " + vCenterHostName);
			}

			List<VCenterInfo> records = vCenterDetails.getRecords();
			String vcguid= null;

			// The loop stops at the first match, so with duplicate IPs the earliest record's guid
			// is returned.
			for(int i=0; i< records.size(); i++) {
				String ip = records.get(i).getIp();					
				if(vCenterHostName.equals(ip)) {
					vcguid = records.get(i).getVcguid();
					break;
				}
			}
			
			// No match and a matching record with a null guid both end here in the same exception.
			if (vcguid == null) {
				logger.error("getvCenterGUID: No vCenterDetails matched");
				throw new Exception("Unable to find vCenterDetails by hostname: " + vCenterHostName);
			}
			return vcguid;
			
		} 
		catch (Exception e) {
			logger.error("Encountered Exception at getvCenterGUID: ", e);
			throw e;
		}
	}
	
	/**
	 * Returns true only when some record's guid equals the given one exactly; otherwise it returns
	 * false, and it throws only when the fetch or the scan fails.
	 */
	public boolean isvCenterOnboarded(String vCenterGuid) throws Exception {
		logger.info("VcenterClientService: In isvCenterOnboarded");
		logger.debug("VcenterClientService: VcenterGuid is: {}", vCenterGuid);
		try {
				VCenterDetails vCenterDetails = vcenterFeignClient
					.getVcenterDetails("Bearer " + configuration.createToken("", "", null));

				// Unlike the other methods, a count of zero passes this check, and the answer then
				// comes from the loop below.
				if (vCenterDetails == null || vCenterDetails.getNumRecords() == null || vCenterDetails.getNumRecords().intValue() < 0) {
					logger.info("isvCenterOnboarded: No vCenterDetails found");
					return false;
				}

				List<VCenterInfo> records = vCenterDetails.getRecords();

				for(VCenterInfo record : records) {
					String vcguid = record.getVcguid();					
					// The record's guid is the receiver of equals, so a null argument gives false
					// rather than an exception.
					if(vcguid.equals(vCenterGuid)) 
					{
						logger.info("isvCenterOnboarded: "+ "vcenter is onboarded");
						return true;
					}
				
				}
				return false;
		}
		catch (Exception e) {
			logger.error("Encountered Exception at isvCenterOnboarded: ", e);
			throw e;
		}
	}
	
}
