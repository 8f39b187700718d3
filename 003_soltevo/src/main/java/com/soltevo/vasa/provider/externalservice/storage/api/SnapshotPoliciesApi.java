package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapshotPoliciesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface SnapshotPoliciesApi extends ApiClient.Api {


  /**
   * Retrieve Snapshot Policies API
   * 
   * @param clusterUuid Clsuter uuid (optional)
   * @param svmUuid SVM uuid (optional)
   * @return SnapshotPoliciesResponse
   */
  @RequestLine("GET /api/v1/storage/snapshot-policies?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SnapshotPoliciesResponse getSnapshotPolicies(@Param("clusterUuid") UUID clusterUuid, @Param("svmUuid") UUID svmUuid);

  /**
   * Retrieve Snapshot Policies API
   * Note, this is equivalent to the other <code>getSnapshotPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetSnapshotPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>clusterUuid - Clsuter uuid (optional)</li>
   * <li>svmUuid - SVM uuid (optional)</li>
   * </ul>
   * @return SnapshotPoliciesResponse
   */
  @RequestLine("GET /api/v1/storage/snapshot-policies?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SnapshotPoliciesResponse getSnapshotPolicies(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Map-form builder. Keys are cluster.uuid and svm.uuid as sent, and values are stored already
   * encoded because the map is declared with encoded=true. Each setter returns this, and a
   * repeated call replaces the earlier value.
   */
  class GetSnapshotPoliciesQueryParams extends HashMap<String, Object> {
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
