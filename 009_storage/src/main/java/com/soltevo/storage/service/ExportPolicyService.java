/*
 * Contract for export policies within an SVM: create, fetch, delete, modify and a query-parameter
 * listing. Create takes svmUUID first, while fetch, delete and modify take the policy ID and then
 * svmUUID.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.ExportPolicy;
import com.soltevo.storage.model.ExportPolicyResponse;

import java.net.URISyntaxException;
import java.util.Map;

public interface ExportPolicyService {
     public ExportPolicy createExportPolicy(String svmUUID ,ExportPolicy exportPolicy) throws URISyntaxException, Exception;
     public ExportPolicy getExportPolicyById(String ID ,String svmUUID ) throws URISyntaxException, Exception;
     public void deleteExportPolicyById(String ID ,String svmUUID) throws Exception;
     public ExportPolicyResponse getAllexportpolicies(Map<String, Object> queryParams);
     public ExportPolicy modifyExportPolicy(String ID ,String svmUUID, ExportPolicy exportPolicy) throws Exception;
}
