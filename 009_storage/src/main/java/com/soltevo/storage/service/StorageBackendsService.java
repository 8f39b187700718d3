/*
 * Declares storage backend management: add, delete, list, get and modify by UUID, followed by
 * discovery and its many result handlers. Discovery starts with initiateOnDemandDiscovery or
 * initiateScheduledDiscovery, both of which return a Long. It then continues through methods that
 * take a StorageBackendDiscoveryRequest. The PopulateSBTaskResponse methods each handle one kind
 * of resource and return nothing, so they report failures only through unchecked exceptions or
 * side effects. The rest are pending-data discovery for SVMs and clusters, alarm and SAZ
 * publishing built on task-manager Task objects, resource cleanup and secret refresh.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.JobStatusResponse;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.StorageBackends;
import com.soltevo.storage.model.StorageDiscovery;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.Task;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Map;

public interface StorageBackendsService {
    /**
     * Unlike modifyStorageBackendByID, add returns the StorageBackend it was given or created.
     */
    StorageBackend addStorageBackend(StorageBackend storageBackend) throws Exception;

    void deleteStorageBackendByID(String uuid) throws Exception;

    StorageBackends getAllStorageBackends(Map<String, Object> queryParams) throws Exception;

    StorageBackend getStorageBackendByID(String uuid) throws Exception;

    void modifyStorageBackendByID(String uuid, StorageBackend storageBackend) throws Exception;
    
    /**
     * Takes an existing jobId alongside the cluster UUID and discovery settings, and returns a
     * Long.
     */
    Long initiateOnDemandDiscovery(String clusterUuid, StorageDiscovery storageDiscovery, Long jobId) throws Exception;

	/**
	 * Declares only URISyntaxException, unlike the on-demand variant, which declares Exception.
	 */
	Long initiateScheduledDiscovery(StorageDiscovery storageDiscovery) throws URISyntaxException;
	
	/**
	 * Both this method and executeDeepDiscoveryForSVM take the same request type and may throw.
	 * The populate methods below take that request and throw nothing checked.
	 */
	void discoverStorageBackendSubJob(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest) throws Exception;
	
	void executeDeepDiscoveryForSVM(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest) throws Exception;

	/**
	 * Each populate method handles one resource kind from the shared request type, and none of
	 * them declares checked exceptions.
	 */
	void netInterfacePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void igroupPopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void nvmeNamespacePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void flexVolumePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void exportPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void lunPopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void clusterPopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void clusterNodePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void aggregatePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void svmPopulateSBTaskResponse(StorageBackendDiscoveryRequest request);

	void svmIscsiServicePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);
	void svmNfsServicePopulateSBTaskResponse(StorageBackendDiscoveryRequest request);	
	
	/**
	 * Pending-data discovery is keyed by serial number, plus an SVM UUID for the SVM variant,
	 * rather than by a request object.
	 */
	void discoverPendingDataforSVM(String serialNumber, String svmUuid) throws Exception;
	
	void updateSpaceDataforConsistencyGroup(String uuid) throws Exception;
	
	void discoverPendingDataforCluster(String serialNumber) throws Exception;

	/**
	 * The second argument here is a correlationId, while publishSvmAlarmProcessor takes a
	 * subTaskId.
	 */
	void publishAlarmProcessor(Task task, String correlationId);

    void publishSvmAlarmProcessor(Task task, String subTaskId);

	/**
	 * Takes no arguments and reports its result as a JobStatusResponse.
	 */
	JobStatusResponse cleanupStorageBackendResources() throws Exception;

	/**
	 * Status values come as a concrete ArrayList of Strings keyed by serial number. Unlike most
	 * populate methods, this one declares Exception.
	 */
	void statusPopulateSBTaskResponse(String serialNumber, ArrayList<String> status) throws Exception;

    void refreshSecrets() throws Exception;

    void snapmirrorPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

    void svmPeersPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

    void schedulePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

    void svmParentPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

    void clusterPeersPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

	void snapshotPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

	void consistencyGroupsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

	void snapmirrorRelationshipsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

	/**
	 * Takes only the privilege list, with no request or serial number, and declares Exception.
	 */
	void privilegePopulateSBTaskResponse(ArrayList<String> privilege) throws Exception;

    void nvmeSubsystemsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

    void availabilityZonePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageBackendDiscoveryRequest);

	/**
	 * publishSazUpdate and sazUpdatePopulateSBTaskResponse both take a Task with a subTaskId
	 * instead of a discovery request.
	 */
	void publishSazUpdate(Task task, String subTaskId);
	
	void sazUpdatePopulateSBTaskResponse(Task task, String subTaskId);

	void updatePeerDataForConsistencyGroup(String cgUuid) throws Exception;
}
