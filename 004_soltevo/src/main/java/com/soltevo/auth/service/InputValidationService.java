package com.soltevo.auth.service;

import com.google.common.net.InetAddresses;
import com.soltevo.auth.exception.InvalidPropertyException;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Validates user input data
 *
 */
@Service
public class InputValidationService {

	/**
	 * Initialize the log4j instance
	 */
	private static final Logger logger = LogManager.getLogger(InputValidationService.class);

	/**
	 * Validates the username
	 * 
	 * @param username username to be validated.
	 * @return
	 */
	public boolean validateUsername(String username) {
		// Blank means null, empty or whitespace only. Every validator here either returns true or
		// throws InvalidPropertyException, never false.
		if (StringUtils.isBlank(username)) {
			logger.info("validateUsername: Controller Layer: username invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException("Invalid username : " + username, "username");
		}
		return true;
	}

	/**
	 * Validates the password
	 * 
	 * @param password user password to validate
	 * @return
	 */
	public boolean validatePassword(String password) {
		if (StringUtils.isBlank(password)) {
			logger.info("validatePassword: Controller Layer: password invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException("Invalid password : " + password, "password");
		}
		return true;
	}

	/**
	 * Validates the role
	 * 
	 * @param role user role to validate
	 * @return
	 */
	public boolean validateUserRole(String role) {
		// Only the exact lowercase roles "application", "admin" and "vcenter-admin" pass. This
		// list must stay in step with UserManagementService.getVaultSecretByRole.
		if (StringUtils.isBlank(role)
				|| !(StringUtils.equalsAny(role, "application", "admin", "vcenter-admin"))) {
			logger.error("validateRole: Controller Layer: role invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException("Invalid role : " + role, "role");
		}
		return true;
	}

	/**
	 * Validate the vcenter guid
	 * 
	 * @param guid guid to validate
	 * @return
	 */
	public boolean validateGuiId(String guid) {
		if (StringUtils.isBlank(guid)) {
			logger.info("validateGuiId: Controller Layer: guiid invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException("Invalid vcenter-guid : " + guid, "guid");
		}
		return true;
	}

	/**
	 * Validates the hostname of vcenter
	 * 
	 * @param vCenterHostName
	 * @return
	 */
	public boolean validateVcenterHostName(String vCenterHostName) {
		if (StringUtils.isBlank(vCenterHostName)) {
			logger.info("validateVcenterHostName: Controller Layer: vCenterHostName is missing ControllerLayer:End");
			throw new InvalidPropertyException("Missing vcenter-hostname", vCenterHostName);
		}
		if (vCenterHostName.matches("[0-9][0-9.]*") && !InetAddresses.isInetAddress(vCenterHostName)) {
			logger.info("validateVcenterHostName: Controller Layer: vCenterHostName is invalid ControllerLayer:End");
			throw new InvalidPropertyException("Invalid vcenter-hostname : ", vCenterHostName);
		}
		return true;
	}

	/**
	 * Validates the port of the vcenter
	 * 
	 * @param vCenterPort
	 * @return
	 */
	public boolean validateVcenterPort(String vCenterPort) {
		if (StringUtils.isBlank(vCenterPort)) {
			logger.info("validateVcenterPort: Controller Layer: vCenterPort invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException("Invalid vcenter-port : ", vCenterPort);
		}
		return true;
	}

	/**
	 * Validates the vmware api session given by the vcenter
	 * 
	 * @param vmwareApiSessionId
	 * @return
	 */
	public boolean validateSessionId(String vmwareApiSessionId) {
		if (StringUtils.isBlank(vmwareApiSessionId)) {
			logger.info(
					"validateSessionId: Controller Layer: vmwareApiSessionId invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException("Invalid vmware-api-session-id : ", vmwareApiSessionId);
		}
		return true;
	}

}
