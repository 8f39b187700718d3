/*
 * Declares NVMe subsystem operations: listing by a filter map, lookup by id and cluster, and
 * creation and deletion. Host membership is handled by three methods that get, add and remove
 * hosts, each keyed by subsystem id and cluster UUID.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemHostResponse;

import java.util.List;
import java.util.Map;

public interface NvmeSubsystemService {
	/**
	 * Neither this method nor getSubsystemById declares checked exceptions, unlike the host and
	 * delete methods.
	 */
	public List<NvmeSubsystem> getAllSubsystems(Map<String, Object> filter);

	public NvmeSubsystem getSubsystemById(String id, String clusterUuid);

	public NvmeSubsystemHostResponse getSubsystemHosts(String id, String clusterUuid) throws Exception;

	/**
	 * Hosts are passed as a list of Strings and the result is the same NvmeSubsystemHostResponse
	 * type that getSubsystemHosts returns.
	 */
	public NvmeSubsystemHostResponse addSubsystemHosts(String id, String clusterUuid, List<String> hosts)
			throws Exception;

	/**
	 * createSubsystem declares only StorageServiceGenericException, not Exception.
	 */
	public NvmeSubsystem createSubsystem(NvmeSubsystem nvmeSubsystem) throws StorageServiceGenericException;

	public void removeHostsFromSubsystem(String subsystemUuid, String clusterUuid, List<String> hostUuids)
			throws Exception;

	public void deleteSubsystemById(String subsystemUuid, String clusterUuid) throws Exception;
}
