/*
 * Declares SnapMirror policy and relationship operations, including lookups on peered clusters and
 * SVMs. Three relationship types are involved and differ only by package and by the case of the M.
 * The model SnapmirrorRelationship is returned by create and modify. The ontap model version is
 * returned by the UUID lookups from the storage system. The mongo SnapMirrorRelationship is
 * returned by getSnapmirrorRelationshipByUUID.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.storage.model.SnapmirrorRelationship;
import com.soltevo.storage.model.SnapmirrorRelationshipsResponse;
import com.soltevo.storage.model.protection.ModifySnapmirrorRelationshipRequest;
import com.soltevo.storage.model.request.CreateAndProtectSnapMirrorRequest;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;

import java.util.Map;

public interface SnapmirrorService {
	public SnapMirrorPoliciesResponse getSnapmirrorPolicies(Map<String, Object> requestParams) throws Exception;

	/**
	 * includeTransferStatus is a boxed Boolean, so null is a possible value.
	 */
	public SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(String clusterUuid, String instanceUuid,
			String svmUuid, Boolean includeTransferStatus) throws Exception;

	public SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(String clusterUuid,
			String instanceUuid) throws Exception;

	public SnapmirrorRelationshipsResponse getSnapmirrorRelationships(Map<String, Object> queryParams) throws Exception;

	public SnapmirrorRelationship createSnapMirrorRelationship(
			CreateAndProtectSnapMirrorRequest createAndProtectSnapMirrorRequest) throws Exception;

	/**
	 * isDetailsRequired is a primitive boolean, so it cannot be null. The result is the ontap
	 * model, not the model type returned by create.
	 */
	public com.soltevo.storage.ontap.model.SnapmirrorRelationship getSnapMirrorRelationByUUIDFromOntap(String sbUUID,
			String svmID, String uuid, boolean isDetailsRequired) throws Exception;

	/**
	 * Argument order is clusterUUID, sbUUID, svmID, uuid. The non-peered lookup above takes the
	 * same last three without the cluster.
	 */
	public com.soltevo.storage.ontap.model.SnapmirrorRelationship getPeeredSnapMirrorRelationshipByUUID(
			String clusterUUID, String sbUUID, String svmID, String uuid) throws Exception;

	/**
	 * Returns the mongo SnapMirrorRelationship type, which differs from the ontap type the two
	 * lookups above return.
	 */
	public SnapMirrorRelationship getSnapmirrorRelationshipByUUID(String clusterUUID, String uuid) throws Exception;

	/**
	 * The relationship uuid comes before clusterUUID here, and extra options travel in the query
	 * map.
	 */
	public void deleteSnapmirrorRelationship(String uuid, String clusterUUID, Map<String, Object> queryParams)
			throws Exception;

	public SnapmirrorRelationship modifySnapMirrorRelationship(ModifySnapmirrorRelationshipRequest request)
			throws Exception;
}
