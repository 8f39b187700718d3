/*
 * Declares get, create, modify and delete of QosPolicy objects within a cluster. It also declares
 * list methods that return a QosPolicyResponse filtered by a query map. Plain and SB-suffixed
 * versions exist for listing and deleting.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.QosPolicyResponse;

import java.net.URISyntaxException;
import java.util.Map;

public interface QOSPolicyService {

	QosPolicy getQOSPolicyById(String clusterUuid, String uuid) throws URISyntaxException, Exception;

	QosPolicy modifyQOSPolicyById(String clusterUuid, String uuid, QosPolicy request)
			throws URISyntaxException, Exception ;

	QosPolicy createQOSPolicy(String clusterUuid, QosPolicy request) throws URISyntaxException, Exception;

	void deleteQOSPolicy(String clusterUuid, String uuid) throws URISyntaxException,
			StorageServiceGenericException, Exception;

    /**
     * Also declares URISyntaxException, while the SB variant below declares only Exception.
     */
    QosPolicyResponse getALLQOSPolicies(String clusterUuid, Map<String, Object> queryVariables)
			throws URISyntaxException, Exception;
	
	QosPolicyResponse getALLQOSPoliciesSB(String clusterUuid, Map<String, Object> queryVariables) throws Exception;
	
	/**
	 * Same parameters and throws list as deleteQOSPolicy.
	 */
	void deleteQOSPolicySB(String clusterUuid, String uuid) throws URISyntaxException,
	StorageServiceGenericException, Exception;

}
