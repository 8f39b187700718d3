/*
 * Declares one call that returns all SVM peers matching a filter map, with no checked exceptions.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.SVMPeerResponse;

import java.util.Map;

public interface SVMPeerService {
	public SVMPeerResponse getAllSvmPeers(Map<String, Object> filter);
}
