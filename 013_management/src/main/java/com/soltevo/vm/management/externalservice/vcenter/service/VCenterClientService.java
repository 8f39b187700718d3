/*
 * Wraps two calls on the injected Feign client and logs both the request and the response of each.
 * checkVPStatusForVCGuid reduces the returned status to a boolean. validateDSandVMAccessible
 * passes the client's result back unchanged.
 */
package com.soltevo.vm.management.externalservice.vcenter.service;

import com.soltevo.vm.management.externalservice.vcenter.VCenterFeignClient;
import com.soltevo.vm.management.externalservice.vcenter.model.DSandVMStatus;
import com.soltevo.vm.management.externalservice.vcenter.model.VPStatus;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VCenterClientService {

	@Autowired
	VCenterFeignClient vCenterFeignClient;

	private static Logger logger = LoggerFactory.getLogger(VCenterClientService.class);

	public boolean checkVPStatusForVCGuid(String vcGuid) {
		logger.info("checkVPStatusForVCGuid: Invoking REST for vcGuid: " + vcGuid);
		VPStatus vpStatus = vCenterFeignClient.checkVPByVcGuid(vcGuid);
		logger.info("checkVPStatusForVCGuid: Received status as " + vpStatus + " for vcGuid: " + vcGuid);
		// Returns true only when a response exists and its status reads Online in any letter case.
		// A null response, a blank status or any other value gives false.
		if (vpStatus != null && StringUtils.isNotBlank(vpStatus.getStatus())
				&& ("Online").equalsIgnoreCase(vpStatus.getStatus())) {
			return true;
		}
		return false;
	}

	public DSandVMStatus validateDSandVMAccessible(String vcGuid, String dsName, String vmName, String configVvolUuid) {
		logger.info("validateDSandVMAccessible: Invoking REST for dsName : " + dsName + "vmName : " + vmName
				+ "vmConfigUuid : " + configVvolUuid);
		// Nothing here checks the result or catches errors, so a null result or a client exception
		// reaches the caller as it is.
		DSandVMStatus dsAndVmStatus = vCenterFeignClient.validateDSandVMAccessible(vcGuid, dsName, vmName,
				configVvolUuid);
		logger.info("checkVMStatusForVCGuid: Received status as " + dsAndVmStatus + " for vcGuid: " + vcGuid);
		return dsAndVmStatus;
	}

}
