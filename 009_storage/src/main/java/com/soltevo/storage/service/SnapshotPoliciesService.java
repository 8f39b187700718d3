/*
 * Declares a single lookup of snapshot policies by a filter map.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.SnapshotPoliciesResponse;

import java.util.Map;

public interface SnapshotPoliciesService {
	public SnapshotPoliciesResponse getSnapshotPolicies(Map<String, Object> filters) throws Exception;
}
