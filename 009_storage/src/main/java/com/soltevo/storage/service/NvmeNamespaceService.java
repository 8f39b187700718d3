/*
 * Declares namespace listing, lookup, creation, change, deletion and subsystem mapping. The
 * lookups take filter maps and create takes a namespace object, and none of these declares checked
 * exceptions. The remaining methods take String identifiers and throw Exception.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.service.model.NvmeSubsystemMap;

import java.util.List;
import java.util.Map;

public interface NvmeNamespaceService {
	public List<NvmeNamespace> getAllNamespaces(Map<String, Object> filter);
	public NvmeNamespace getNamespaceById(Map<String, Object> filter);
	public NvmeNamespace createNamespace(NvmeNamespace namespace);
	public NvmeSubsystemMap createNamespaceSubsystemMapping(String id, String instanceId, String namespaceId)
			throws Exception;
	/**
	 * namespaceId comes before clusterUuid, matching deleteNamespaceById, which also inserts an
	 * instanceId between them.
	 */
	public NvmeNamespace modifyNamespaceById(String namespaceId, String clusterUuid, NvmeNamespace nvmeNamespace) throws Exception;
	public void deleteNamespaceById(String namespaceId, String instanceId, String clusterUuid) throws Exception;
}
