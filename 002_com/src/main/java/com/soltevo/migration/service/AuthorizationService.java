/*
 * Contract of two lookups: getVcenterGuid, and getVmwareSessionId given a Credentials object.
 */
package com.soltevo.migration.service;

import com.soltevo.migration.externalservice.auth.model.Credentials;

public interface AuthorizationService {

	String getVcenterGuid();

	String getVmwareSessionId(Credentials credentials);
}
