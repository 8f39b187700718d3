/*
 * Implements AuthorizationService by delegation. The guid lookup goes straight to
 * AuthorizationUtil, and the session lookup calls validateLogin on the auth Feign client and takes
 * the session id from the response body.
 */
package com.soltevo.migration.service.impl;

import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.externalservice.auth.model.Credentials;
import com.soltevo.migration.externalservice.auth.model.Session;
import com.soltevo.migration.feign.client.AuthFeignClient;
import com.soltevo.migration.service.AuthorizationService;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * The caller's vCenter comes from its token; a vCenter session comes from the auth service's login.
 */
@Service
public class AuthorizationServiceImpl implements AuthorizationService {

	private static final Logger logger = LogManager.getLogger(AuthorizationServiceImpl.class);

	@Autowired
	private AuthorizationUtil authorizationUtil;

	@Autowired
	private AuthFeignClient authFeignClient;

	@Override
	public String getVcenterGuid() {
		return authorizationUtil.getVcenterGuid();
	}

	@Override
	public String getVmwareSessionId(Credentials credentials) {
		// Only the hostname is logged, not the username or password.
		logger.info("Logging in to vCenter " + credentials.getVcenterHostname());
		// The call is synchronous, and the body is read here without checking the status code.
		ResponseEntity<Session> response = authFeignClient.validateLogin(credentials);
		// A missing body and a body without a session id both end in MigrationException with
		// target vcenter, so this method never returns null.
		if (null == response.getBody() || null == response.getBody().getVmwareApiSessionId()) {
			throw new MigrationException("vCenter login returned no session", "vcenter");
		}
		return response.getBody().getVmwareApiSessionId();
	}
}
