package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;
import com.soltevo.provisioning.externalservice.storage.EncodingUtils;
import com.soltevo.provisioning.externalservice.storage.model.SnapshotPoliciesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for SnapshotPoliciesApi.
 */
public interface SnapshotPoliciesApi extends ApiClient.Api {


  /**
   * Both the cluster UUID and the SVM UUID are required, and both travel as query values rather
   * than path segments. UUIDs expand through toString(), which gives the hyphenated 36-character
   * form.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/snapshot-policies?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}")
  /**
   * Fetches the snapshot policies.
   * @param clusterUuid Cluster UUID (required)
   * @param svmUuid SVM UUID (required)
   * @return SnapshotPoliciesResponse
   */
  SnapshotPoliciesResponse getSnapshotPolicies(@Param("clusterUuid") UUID clusterUuid, @Param("svmUuid") UUID svmUuid);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/snapshot-policies?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}")
  /**
   * Fetches the snapshot policies.
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   cluster.uuid - Cluster UUID <br>
   *   svm.uuid - SVM UUID <br>
   * @return SnapshotPoliciesResponse
   */
  SnapshotPoliciesResponse getSnapshotPolicies(@QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getSnapshotPolicies operation.
   */
  class GetSnapshotPoliciesQueryParams extends HashMap<String, Object> {


    /**
     * The key is the dotted query name from the request line, not the camelCase setter name.
     */
    public GetSnapshotPoliciesQueryParams clusterUuid(final UUID value) {
        put("cluster.uuid", EncodingUtils.encode(value));
        return this;
      }

    public GetSnapshotPoliciesQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

  }

}
