/*
 * Contract for consistency groups: lookups by UUID or name, listing per SVM, create, clone,
 * modify, a simulated modify, two delete paths, LUN listing and peered-group lookup. Model,
 * request and batch types go in, and both the storage model and a separate response-record model
 * come out.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupsResponse;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.model.batch.CGClone;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;

import java.util.Map;
import java.util.UUID;

public interface ConsistencyGroupService {
    /**
     * Takes a java.util.UUID, while the delete and modify methods take the UUID as a String.
     */
    public ConsistencyGroup getConsistencyGroupByUUID(UUID consistencyGroupUUID) throws Exception;

    ConsistencyGroup getConsistencyGroupByName(UUID clusterUUID, String consistencyGroupName) throws Exception;

    public ConsistencyGroupsResponse getAllConsistencyGroups(Map<String, Object> queryParams, String svmUUID, boolean addDetailedError2Response) throws Exception;

    /**
     * Unlike the sibling listing, it declares no checked exception and has no detailed-error flag.
     */
    public ConsistencyGroupsResponse getAllConsistencyGroupsFromONTAP(Map<String, Object> queryParams, String svmUUID);

    public ConsistencyGroup createConsistencyGroup(ConsistencyGroupDTO consistencyGroupDTO) throws Exception;

    public void deleteConsistencyGroupByUUID(String consistencyGroupUUID) throws Exception;

    public ConsistencyGroup cloneConsistencyGroup(String cgUUID, CGClone cgClone) throws Exception;

    public ConsistencyGroup modifyConsistencyGroup(String consistencyGroupUUID, ConsistencyGroup consistencyGroup) throws Exception;

    public void simulateModifyConsistencyGroup(String consistencyGroupUUID, ConsistencyGroup consistencyGroup) throws Exception;

    /**
     * Takes the Mongo Cluster document type, not the storage model Cluster, and returns response
     * records rather than a ConsistencyGroup.
     */
    ConsistencyGroupResponseRecords getConsistencyGroupByNameFromOntap(Cluster cluster, String consistencyGroupName, String cgID) throws Exception;

    LunResponse getLunsInConsistencyGroups(Map<String, Object> queryParams, boolean isInternalNamespace, String cluserUUId) throws Exception;

    ConsistencyGroupResponse fetchAndSaveCGFromOntapWithCustomParams(String clusterUUID, Map<String, Object> queryParams) throws Exception;

	/**
	 * A second delete entry point beside deleteConsistencyGroupByUUID, taking the same String
	 * argument.
	 */
	void deleteConsistencyGroupByUUIDFromDB(String consistencyGroupUUID) throws Exception;

	public ConsistencyGroupsResponse getPeeredConsistencyGroupById(String cgUUID, String clusterUUID, String svmUUID) throws Exception;
}
