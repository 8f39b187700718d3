/*
 * Declares the hand-written protocol endpoint queries and bulk updates: a parameter-driven find, a
 * grouped read in fixed-size lists, and two ways to set the storage availability zone uuid.
 */
package com.soltevo.provisioning.repository;

import com.soltevo.provisioning.model.ProtocolEndpointDAO;

import java.util.List;
import java.util.Map;

public interface CustomProtocolEndpointRepository {
    List<ProtocolEndpointDAO> findByQueryParams(Map<String, Object> params) throws Exception;

    List<List<ProtocolEndpointDAO>> getProtocolEndpointInBatches(Map<String, Object> params, int batchSize) throws Exception;

    void bulkUpdateProtocolEndpointSAZ(Map<String, String> updateSAZ) throws Exception;

    void bulkUpdatePESazUsingPagination(Map<String, Object> params, int pageSize, String sazUUID) throws Exception;
}
