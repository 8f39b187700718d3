/*
 * Fetches the licenses of a cluster, filtered by node, serial number and five boxed Boolean flags,
 * each of which can be passed as null.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.ClusterLicensesResponse;

import java.net.URISyntaxException;
import java.util.UUID;

public interface LicenseListService {
	
	public ClusterLicensesResponse getlicensesList(String clusterUUID, UUID nodeUUID, UUID serialNo, Boolean isActive, Boolean isUnLicensed, Boolean isExpired, Boolean isDelegate, Boolean isCompliance) throws URISyntaxException;
}
