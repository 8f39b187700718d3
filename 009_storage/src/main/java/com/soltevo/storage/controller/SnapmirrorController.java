/*
 * Exposes SnapMirror and SVM-peer queries, plus relationship deletion, over REST. Each endpoint
 * validates whichever identifiers it needs, then either collects optional filters into a parameter
 * map or passes path values on as strings. It then delegates to SVMPeerService or
 * SnapmirrorService. Lookups answer 200 OK with the service result, while deletion answers 204 No
 * Content with no body. Failures are logged and rethrown unchanged. The compiled UUID pattern is
 * built once per controller and checks each entry of the uuids list in getSnapmirrorRelationships.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.SnapmirrorApi;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.model.SVMPeerResponse;
import com.soltevo.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.storage.model.SnapmirrorRelationshipsResponse;
import com.soltevo.storage.service.SVMPeerService;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.storage.util.SnapmirrorUtil;
import com.soltevo.storage.validator.ClusterValidator;
import com.soltevo.storage.validator.SVMValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(
  name = "snapmirror",
  description = "Storage Virtual Machine Operations"
)
@RestController
public class SnapmirrorController implements SnapmirrorApi {

  private static final Logger logger = LogManager.getLogger(SnapmirrorController.class);

  private SVMPeerService svmPeerService;

  private SnapmirrorService snapmirrorService;

  @Autowired private SVMValidator svmValidator;

  /**
   * Checks cluster-peer UUIDs for the peered-cluster relationship lookup.
   */
  @Autowired private ClusterValidator clusterValidator;

  /**
   * Builds the deletion query-parameter map from its flag arguments.
   */
  @Autowired private SnapmirrorUtil snapmirrorUtil;
  
  @Autowired
  MessagesLoadConfig messagesLoadConfig;

  @Autowired
  public SnapmirrorController(
      SVMPeerService svmPeerService, SnapmirrorService snapmirrorService) {
    this.svmPeerService = svmPeerService;
    this.snapmirrorService = snapmirrorService;
  }
  
  // UUID in 8-4-4-4-12 hex form, optionally wrapped in braces
  Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

  /**
   * Both filters are optional. The single svmUUID is validated, but the entries of svmUuids are
   * not.
   */
  @Override
  public ResponseEntity<SVMPeerResponse> getSVMPeers(UUID svmUUID, List<String> svmUuids)
      throws Exception {
    logger.info("getSVMByUUID: Controller Layer Start uuid" + svmUUID);
    ResponseEntity<SVMPeerResponse> response = null;

    logger.debug("getSVMByUUID: Controller Layer: svm.id : " + svmUUID);

    Map<String, Object> params = new HashMap<>();
    if (null != svmUUID) {
      svmValidator.validateSvmUuid(svmUUID.toString());
      params.put("svm.uuid", svmUUID.toString());
    }

    if(svmUuids != null && !svmUuids.isEmpty()) {
		logger.debug("getSVMPeers:: UUIDs param passed: " + svmUuids);
		// Uses the same svm.uuid key, so when both filters are given, the list replaces the single
		// UUID and the service receives a List instead of a String.
		params.put("svm.uuid", svmUuids);
	}

    try {
      response =
          new ResponseEntity<SVMPeerResponse>(svmPeerService.getAllSvmPeers(params), HttpStatus.OK);
    } catch (Exception e) {
      logger.error(e.toString());
      throw e;
    }

    logger.info("getSVMByUUID: Controller Layer End uuid" + svmUUID);
    return response;
  }

	/**
	 * Without svmUuid the map stays empty, so the service is asked for policies with no filter.
	 */
	@Override
	public ResponseEntity<SnapMirrorPoliciesResponse> getSnapmirrorPolicies(UUID svmUuid) throws Exception {
		logger.info("getSnapmirrorPolicies: Controller Layer Start");

		Map<String, Object> params = new HashMap<>();

		if (svmUuid != null) {
			svmValidator.validateSvmUuid(svmUuid.toString());
			params.put("svm.uuid", svmUuid.toString());
			logger.info("getSnapmirrorPolicies: fetching snapmirror policies filtered with svm.uuid: {}", svmUuid);
		}

		try {
			SnapMirrorPoliciesResponse snapMirrorPoliciesResponse = snapmirrorService.getSnapmirrorPolicies(params);

			logger.info("getSnapmirrorPolicies: Controller Layer End");
			return new ResponseEntity<>(snapMirrorPoliciesResponse, HttpStatus.OK);
		} catch (Exception e) {
		    logger.error("getSnapmirrorPolicies: Error occurred while fetching SnapMirror policies: ", e);
			throw e;
		}
	}

  /**
   * peerUUID is validated as an SVM peer identifier, while svmUuid is only converted to a string.
   * Both are dereferenced without null checks and must be supplied. type and returnAllRecords are
   * passed through unchanged, null included.
   */
  @Override
  public ResponseEntity<SnapMirrorPoliciesResponse> getPeeredSVMSnapmirrorPolicies(UUID svmUuid,
      UUID peerUUID, String type, Boolean returnAllRecords) throws Exception {
    logger.info("getPeeredSVMSnapmirrorPolicies: Controller Layer Start");

    svmValidator.validateSvmPeerUuid(peerUUID.toString());

    try {
      SnapMirrorPoliciesResponse snapMirrorPoliciesResponse = this.snapmirrorService.getPeeredSVMSnapmirrorPolicies(svmUuid.toString(),
          peerUUID.toString(), type, returnAllRecords);

      logger.info("getPeeredSVMSnapmirrorPolicies: Controller Layer End");
      return new ResponseEntity<>(snapMirrorPoliciesResponse, HttpStatus.OK);
    } catch (Exception e) {
      logger.error("getPeeredSVMSnapmirrorPolicies: Error occurred while fetching SnapMirror policies: ", e);
      throw e;
    }
  }

	/**
	 * peerUuid is checked as a cluster peer, not an SVM peer. svmUUID goes to the service
	 * unvalidated, and both must be non-null.
	 */
	@Override
	public ResponseEntity<SnapmirrorRelationshipsResponse> getPeeredClusterSnapmirrorRelationships(UUID svmUUID,
			UUID peerUuid) throws Exception {
		logger.info("getPeeredClusterSnapmirrorRelationships: Controller Layer Start");
		clusterValidator.validateClusterPeerUuid(peerUuid.toString());
		try {
			SnapmirrorRelationshipsResponse snapmirrorRelationshipsResponse = snapmirrorService
					.getPeeredClusterSnapmirrorRelationships(svmUUID.toString(), peerUuid.toString());

			logger.info("getPeeredClusterSnapmirrorRelationships: Controller Layer End");
			return new ResponseEntity<>(snapmirrorRelationshipsResponse, HttpStatus.OK);
		} catch (Exception e) {
			logger.error(
					"getPeeredClusterSnapmirrorRelationships: Error occurred while fetching Peer Cluster SnapMirror Relationships: ",
					e);
			throw e;
		}
	}

  /**
   * Only non-null filters are added, so an absent filter leaves no key in the map.
   */
  @Override
  public ResponseEntity<SnapmirrorRelationshipsResponse> getSnapmirrorRelationships(UUID svmUuid,
      Boolean listDestinationsOnly, String preferredSite, List<String> uuids) throws Exception {
    logger.info("getSnapmirrorRelationships: Controller Layer Start");
    try {
      Map<String, Object> params = new HashMap<>();
      if(svmUuid != null) {
        params.put("svm.uuid", svmUuid.toString());
      }
      if(listDestinationsOnly != null) {
        // The listDestinationsOnly flag reaches the service under the key createdOnDestination.
        params.put("createdOnDestination", listDestinationsOnly);
      } 
      if(null != uuids && !CollectionUtils.isEmpty(uuids)){
    	  for(String uuid:uuids) {
    		  // For example, 123e4567-e89b-12d3-a456-426614174000 passes with or without
    		  // surrounding braces. Each brace is optional on its own, so a value with only an
    		  // opening brace also passes. A 32-digit value without hyphens fails. The first
    		  // failing entry stops the request.
    		  if (!pattern.matcher(uuid).matches()) {
	    			logger.error("getSnapmirrorRelationships: Controller Layer: invalid uuid: " + uuid);
	    			logger.info("getSnapmirrorRelationships: Controller Layer End");
	    			// This throw sits inside the try block, so the catch below logs it again as an
	    			// error before it propagates.
	    			throw new InvalidPropertyException(
	    					messagesLoadConfig.getMessage("property.invalid", "uuid") + uuid, "uuid");
	    		}
    	  }
    	  // The list is stored as given, once every entry has matched the pattern.
    	  params.put("uuid", uuids);
      }
      if(preferredSite !=null) {
    	  params.put("preferredSite", preferredSite);
      }
      ResponseEntity<SnapmirrorRelationshipsResponse> response = new ResponseEntity<>(
          this.snapmirrorService.getSnapmirrorRelationships(params), HttpStatus.OK);
      
      logger.info("getSnapmirrorRelationships: Controller Layer End");
      return response;
    } catch (Exception e) {
      logger.error("getSnapmirrorRelationships: Error occurred while fetching SnapMirror Relationships: ", e);
      throw e;
    }
  }
  
  /**
   * Removes one relationship and answers 204 with an empty body. svmUuid arrives as a plain string
   * and is passed on without validation, and relationshipId must be non-null.
   */
  @Override
  public ResponseEntity<Void> deleteSnapmirrorRelationship(String svmUuid, UUID relationshipId,
      Boolean listDestinationsOnly, Boolean sourceInfoOnly, Boolean deleteLunMapOnDestination)
      throws Exception {
    logger.info("deleteSnapmirrorRelationship: Controller Layer Start");
    try {
      Map<String, Object> params = new HashMap<>();
      // This endpoint always passes null as the second getParamsMap argument. The three flags are
      // passed as received, possibly null.
      params = snapmirrorUtil.getParamsMap(listDestinationsOnly, null, sourceInfoOnly, deleteLunMapOnDestination);
      logger.info("params: " + params);
      this.snapmirrorService.deleteSnapmirrorRelationship(relationshipId.toString(), svmUuid, params);
      ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.NO_CONTENT);

      logger.info("deleteSnapmirrorRelationship: Controller Layer End");
      return response;
    } catch (Exception e) {
      logger.error("deleteSnapmirrorRelationship: Error occurred while deleting SnapMirror Relationships: ", e);
      throw e;
    }
  }
}
