/*
 * Custom query fragment that SVMPeerRepository extends to search SVM peers by a parameter map.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.SVMPeer;

import java.util.List;
import java.util.Map;

public interface CustomSvmPeerRepository {
    List<SVMPeer> findAllByParams(Map<String, Object> parameters);
}
