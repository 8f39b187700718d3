/*
 * Handles consistency group requests: fetch one by UUID, list with filters, list the LUNs in
 * matching groups, patch or simulate a patch, delete, and look up a group on a peered cluster.
 * Most handlers validate UUID inputs with ResourceValidator, then call ConsistencyGroupService and
 * wrap its result in a response entity. The two list handlers put only supplied filters into a
 * parameter map and pass a separate live-call flag and SVM UUID string. A live call without an SVM
 * UUID is rejected with InvalidRequestBodyException before the service is reached. Errors from
 * validators or the service propagate unchanged.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.ConsistencyGroupsApi;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupsResponse;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.service.ConsistencyGroupService;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Consistency-Group", description = "Consistency Group Operations")
@RestController
public class ConsistencyGroupController implements ConsistencyGroupsApi {

	private static final Logger logger = LoggerFactory.getLogger(ConsistencyGroupController.class);

	@Autowired
	private ConsistencyGroupService consistencyGroupService;

	@Autowired
	private ResourceValidator resourceValidator;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	/**
	 * API to GET a Consistency group object by UUID
	 * @param uuid
	 * @return OK 200
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<ConsistencyGroup> getConsistencyGroupByUUID(UUID uuid) throws Exception {
		logger.info("ConsistencyGroup controller Layer Start: getConsistencyGroupByUUID");
		// A null uuid fails here with NullPointerException, because toString is called before the
		// validator runs.
		resourceValidator.validateUuid(uuid.toString(), "uuid");
		ResponseEntity<ConsistencyGroup> response = new ResponseEntity<ConsistencyGroup>(
				consistencyGroupService.getConsistencyGroupByUUID(uuid), HttpStatus.OK);
		logger.info("ConsistencyGroup controller Layer End: getConsistencyGroupByUUID");
		return response;
	}

	/**
	 * API to GET Consistency Group list
	 * @param svmUuid
	 * @param clusterUuid
	 * @param name
	 * @param uuids
	 * @param replicationRelationshipsPeerSvmId
	 * @param replicationRelationshipsIsSource
	 * @param tags
	 * @param ontapLiveCall
	 * @return OK 200
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<ConsistencyGroupsResponse> getAllConsistencyGroups(@Valid UUID svmUuid, @Valid UUID clusterUuid,
			@Valid String name, @Valid List<String> uuids, @Valid UUID replicationRelationshipsPeerSvmId,
			@Valid Boolean replicationRelationshipsIsSource, @Valid List<String> tags, @Valid Boolean ontapLiveCall) throws Exception {
		logger.info("ConsistencyGroup controller Layer Start: getAllConsistencyGroups");
		// Only non-null filters are added, so a request with no query values sends an empty map.
		Map<String, Object> params = new HashMap<>();
		boolean isOntapLiveCall = false;
		// Stays null unless svmUuid is given, and is passed to the service separately from the
		// svm.uuid map entry.
		String svmUUID = null;

		if (svmUuid != null) {
			logger.debug("getAllConsistencyGroups:: SVM UUID Passed: " + svmUuid);
			resourceValidator.validateUuid(svmUuid.toString(), "svm.uuid");
			params.put("svm.uuid", svmUuid.toString());
			svmUUID = svmUuid.toString();
		}
		if (clusterUuid != null) {
			logger.debug("getAllConsistencyGroups:: Cluster UUID Passed: " + clusterUuid);
			resourceValidator.validateUuid(clusterUuid.toString(), "cluster.uuid");
			params.put("cluster.uuid", clusterUuid.toString());
		}
		if (replicationRelationshipsPeerSvmId != null) {
			logger.debug("getAllConsistencyGroups:: Peer SVM UUID Passed: " + replicationRelationshipsPeerSvmId);
			resourceValidator.validateUuid(replicationRelationshipsPeerSvmId.toString(), "replicationRelationships.peerSvm.uuid");
			params.put("replicationRelationships.peerSvm.uuid", replicationRelationshipsPeerSvmId.toString());
		}
		if (replicationRelationshipsIsSource != null) {
			logger.debug("getAllConsistencyGroups:: CG is_source Passed: " + replicationRelationshipsIsSource);
			// The Boolean is stored as an object, so false is a real filter value and is not
			// treated as absent.
			params.put("replicationRelationships.IsSource", replicationRelationshipsIsSource);
		}
		if (name != null) {
			logger.debug("getAllConsistencyGroups:: Name param passed: " + name);
			params.put("name", name);
		}
		// An empty list is treated like an absent one and adds no key; a non-empty list is stored
		// as the list itself under the key uuid.
		if (uuids != null && !uuids.isEmpty()) {
			logger.debug("getAllConsistencyGroups:: UUIDs param passed: " + uuids);
			params.put("uuid", uuids);
		}
		if (tags != null && !tags.isEmpty()) {
			logger.debug("getAllConsistencyGroups:: Tags param passed: " + tags);
			params.put("tags", tags);
		}
		// Only Boolean.TRUE enables a live call; null or false leaves isOntapLiveCall false and
		// skips the SVM check. For example, ontapLiveCall=true with svmUuid set reaches the
		// service with true and the SVM string, while ontapLiveCall=true without svmUuid throws.
		if (ontapLiveCall != null && ontapLiveCall) {
			logger.debug("getAllConsistencyGroups:: liveCall param passed. liveCall: " + ontapLiveCall);
			isOntapLiveCall = ontapLiveCall;
			// This check comes after the SVM UUID was validated above, so a malformed svmUuid
			// fails there first.
			if (svmUuid == null) {
				throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("error.missing.svmuuid.ontaplivecall.required.params"));
			}
		}
		ResponseEntity<ConsistencyGroupsResponse> response = new ResponseEntity<ConsistencyGroupsResponse>(
				consistencyGroupService.getAllConsistencyGroups(params, svmUUID, isOntapLiveCall), HttpStatus.OK);
		return response;
	}

	/**
	 * API to DELETE a Consistency group by UUID
	 * @param uuid
	 * @return NO_CONTENT 204
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<Void> deleteConsistencyGroupByUUID(UUID uuid) throws Exception {
		logger.info("ConsistencyGroup controller Layer Start: deleteConsistencyGroupByUUID");
		resourceValidator.validateUuid(uuid.toString(), "uuid");
		consistencyGroupService.deleteConsistencyGroupByUUID(uuid.toString());
		logger.info("ConsistencyGroup controller Layer End: deleteConsistencyGroupByUUID");
		// Returns 204 with no body once the service call returns without throwing.
		return new ResponseEntity(HttpStatus.NO_CONTENT);
	}

	/**
	 * API to PATCH a Consistency group object by UUID
	 * @param uuid
	 * @param consistencyGroup
	 * @return OK 200
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<ConsistencyGroup> patchConsistencyGroupByUUID(UUID uuid, @Valid ConsistencyGroup consistencyGroup) throws Exception {
		logger.info("ConsistencyGroup controller Layer Start: patchConsistencyGroupByUUID");
		resourceValidator.validateUuid(uuid.toString(), "uuid");
		ResponseEntity<ConsistencyGroup> cgModifyResponse = null;
		// Holds only the UUID and is returned for simulations, so the caller gets the identifier
		// back but none of the requested changes.
		ConsistencyGroup responseCG = new ConsistencyGroup();
		responseCG.setUuid(uuid.toString());

		// Only Boolean.TRUE takes the simulation path; null or false performs the real modify. A
		// null request body would throw NullPointerException here.
		if (null != consistencyGroup.getSimulate() && consistencyGroup.getSimulate()) {
			logger.info("patchConsistencyGroupByUUID: simulating PATCH request for CG: " + uuid);
			// The simulation's return value is not used. Success shows as 200 with the UUID-only
			// object, and failure as a thrown exception.
			consistencyGroupService.simulateModifyConsistencyGroup(uuid.toString(), consistencyGroup);
			cgModifyResponse = new ResponseEntity<ConsistencyGroup>(responseCG, HttpStatus.OK);
		} else {
			logger.info("patchConsistencyGroupByUUID: PATCH request for CG: " + uuid);
			// The real path returns whatever object modifyConsistencyGroup produces.
			cgModifyResponse = new ResponseEntity<ConsistencyGroup>(
					consistencyGroupService.modifyConsistencyGroup(uuid.toString(), consistencyGroup),
					HttpStatus.OK);
		}
		logger.info("ConsistencyGroup controller Layer End: patchConsistencyGroupByUUID");
		return cgModifyResponse;
	}

	@Override
	public ResponseEntity<LunResponse> getLunsInConsistencyGroups(@Valid List<String> uuids, @Valid String name, @Valid List<String> tags, @Valid UUID svmUuid, @Valid Boolean ontapLiveCall) throws Exception {
		logger.info("ConsistencyGroup controller Layer Start: getConsistencyGroupLunsByCGUUID");
		Map<String, Object> params = new HashMap<>();
		boolean isOntapLiveCall = false;
		String svmUUID = null;

		// Uses the same filter rules as getAllConsistencyGroups: null values and empty lists add
		// no key.
		if (name != null) {
			logger.debug("getLunsInConsistencyGroups:: Name param passed: " + name);
			params.put("name", name);
		}
		if (uuids != null && !uuids.isEmpty()) {
			logger.debug("getLunsInConsistencyGroups:: UUIDs param passed: " + uuids);
			params.put("uuid", uuids);
		}
		if (tags != null && !tags.isEmpty()) {
			logger.debug("getLunsInConsistencyGroups:: Tags param passed: " + tags);
			params.put("tags", tags);
		}
		if (svmUuid != null) {
			logger.debug("getLunsInConsistencyGroups:: SVM UUID Passed: " + svmUuid);
			resourceValidator.validateUuid(svmUuid.toString(), "svm.uuid");
			params.put("svm.uuid", svmUuid.toString());
			svmUUID = svmUuid.toString();
		}
		// As in the list handler, a live call needs svmUuid, and the SVM string is passed
		// separately as well as being put in the map.
		if (ontapLiveCall != null && ontapLiveCall) {
			logger.debug("getLunsInConsistencyGroups:: liveCall param passed. liveCall: " + ontapLiveCall);
			isOntapLiveCall = ontapLiveCall;
			if (svmUuid == null) {
				throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("error.missing.svmuuid.ontaplivecall.required.params"));
			}
		}
		ResponseEntity<LunResponse> response = new ResponseEntity<LunResponse>(
				consistencyGroupService.getLunsInConsistencyGroups(params, isOntapLiveCall, svmUUID), HttpStatus.OK);
		logger.info("ConsistencyGroup controller Layer End: getConsistencyGroupByUUID");
		return response;
	}

	@Override
	public ResponseEntity<ConsistencyGroupsResponse> getPeeredClusterConsistencyGroupById(UUID clusterUuid, UUID peerUuid, String cgName) throws Exception {
		logger.info("ConsistencyGroup controller Layer Start: getPeeredClusterConsistencyGroupById");
		// No validator runs here, and a null peerUuid or clusterUuid throws NullPointerException
		// on toString. The service takes peer, name and then cluster, unlike the handler's
		// parameter order.
		ResponseEntity<ConsistencyGroupsResponse> response = new ResponseEntity<ConsistencyGroupsResponse>(
				consistencyGroupService.getPeeredConsistencyGroupById(peerUuid.toString(), cgName, clusterUuid.toString()), HttpStatus.OK);
		logger.info("ConsistencyGroup controller Layer End: getPeeredClusterConsistencyGroupById");
		return response;
	}
}
