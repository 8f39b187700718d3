/*
 * Declares lookups that resolve either a cluster UUID or one SVM UUID to its containers.
 */
package com.soltevo.compliance.service;

import com.soltevo.compliance.model.Container;

import java.util.List;

public interface ContainersService {
    List<Container> getAllContainersByClusterUUID(String clusterUUID) throws Exception;
    List<Container> getContainersFromSVMs(String svmUUID) throws Exception;

}
