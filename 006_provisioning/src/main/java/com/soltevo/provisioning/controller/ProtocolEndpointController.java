/*
 * A Spring REST controller that implements ProtocolEndpointApi by validating request parameters
 * and delegating to ProtocolEndpointService. The update requires a non-blank vCenter GUID before
 * the service is called. The iSCSI lookup picks one of two queries: a container UUID alone, or a
 * vCenter GUID plus any optional filters. Each path returns HTTP 200 with a
 * ProtocolEndpointsResponse, even when nothing matched.
 */
package com.soltevo.provisioning.controller;

import com.soltevo.provisioning.api.ProtocolEndpointApi;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.ProtocolEndpointsResponse;
import com.soltevo.provisioning.service.ProtocolEndpointService;
import com.soltevo.provisioning.util.ProvisioningErrorCodes;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "protocolEndPoint", description = "protocolEndPoint operations")
@RestController
public class ProtocolEndpointController extends BaseController implements ProtocolEndpointApi {
	private static final Logger logger = LoggerFactory.getLogger(ProtocolEndpointController.class);

	/**
	 * Injected by Spring; both handlers read and write protocol endpoints only through this
	 * service.
	 */
	@Autowired
	ProtocolEndpointService protocolEndpointService;
	
	@Override
	public ResponseEntity<ProtocolEndpoint> updateProtocolEndpointByUuid(String vcGuid, String uuid, ProtocolEndpoint protocolEndpoint) throws Exception {
		logger.debug("REST request to update ProtocolEndpoint : {}", protocolEndpoint.getUuid());

		// StringUtils.isBlank treats null, "" and whitespace alike, so any of them is rejected
		// with a ProvisioningException before the service runs.
		if (StringUtils.isBlank(vcGuid)) {
			logger.error("PEController: updateProtocolEndpoint: vcGuid = " + vcGuid);
			throw new ProvisioningException("vCenter Uuid found to be null!");
		}

		return ResponseEntity.ok().body(protocolEndpointService.update(vcGuid, protocolEndpoint));
		
	}

	/**
	 * The container UUID takes priority: when it is non-blank, every other parameter is ignored,
	 * including vcguid, which is then not required.
	 */
	@Override
	public ResponseEntity<ProtocolEndpointsResponse> getIscsiProtocolEndpoints(String vcguid, String uuid,
			String storageArrayUuid, String containerUuid, String naaIdentifier, String volumeUuid)
					throws Exception {
		logger.debug("PEController: getProtocolEndpoint: REST request to get ProtocolEndpoint start");
		Map<String, Object> params = new HashMap<>(); 
		ProtocolEndpointsResponse peResponse = new ProtocolEndpointsResponse();
		List<ProtocolEndpoint> protocolEndpoints = new ArrayList<>();
		Set<ProtocolEndpoint> protocolEndpointsSet;
	
		/******* priority 1 query *********/
		if (StringUtils.isNotBlank(containerUuid)) {
			protocolEndpointsSet = protocolEndpointService.findByContainerUUID(containerUuid);
			// A null or empty set leaves records and numRecords unset, so the caller still gets
			// 200 with an empty response body object.
			if (protocolEndpointsSet != null && !protocolEndpointsSet.isEmpty()) {
				protocolEndpoints.addAll(protocolEndpointsSet);
				peResponse.setRecords(protocolEndpoints);
				peResponse.setNumRecords((long) protocolEndpoints.size());
				logger.debug("PEController: getProtocolEndpoint: response sent: {}", peResponse);
			} 
		} else {
			/******* priority 2 query *********/
			if (StringUtils.isBlank(vcguid)) {
				logger.error("PEController: getProtocolEndpoint: vcguid passed is empty, vcguid is mandatory");
				throw new ProvisioningException(ProvisioningErrorCodes.InvalidRequestException.errorCodeLevel(),
						"Exception occurred : Mandatory Param vcguid not passed");
			}
			// Only non-blank filters are put in the map, so the service sees just the keys that
			// were supplied; for example vcguid "vc1" and naaIdentifier "naa.6" give {vcguid=vc1,
			// naaIdentifier=naa.6}.
			params.put("vcguid",vcguid);
			if (StringUtils.isNotBlank(uuid)) {
				params.put("uuid",uuid);
			}
			if (StringUtils.isNotBlank(storageArrayUuid)) {
				params.put("storageArrayUuid",storageArrayUuid);
			} 
			if (StringUtils.isNotBlank(naaIdentifier)) {
				params.put("naaIdentifier",naaIdentifier);
			}
			
			if (StringUtils.isNotBlank(volumeUuid)) {
				params.put("volumeUuid",volumeUuid);
			}
			
			// This replaces the empty list made earlier with the service's result, which may be
			// null; the check below handles that case.
			protocolEndpoints = protocolEndpointService.findBy(params);
			
			// Records and the count are set only when there is at least one match, so numRecords
			// equals the list size, and no match leaves both unset.
			if (protocolEndpoints != null  && protocolEndpoints.size() > 0) {
				peResponse.setRecords(protocolEndpoints);
				peResponse.setNumRecords((long) protocolEndpoints.size());
			} 
			logger.debug("PEController: getProtocolEndpoint: response sent: {}", peResponse);
		}
		return ResponseEntity.ok().body(peResponse);
	}

}
