package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.SnapshotPoliciesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface SnapshotPoliciesApi extends ApiClient.Api {

    /**
     * Returns a list of snapshot policies (schedule) available on a cluster
     * Returns a list of snapshot policies (schedule) available on a cluster.
     * 
     * @param clusterUuid Filter by Cluster UUID. (required)
     * @param svmUuid Filter by SVM UUID. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/snapshot-policies?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}")
    SnapshotPoliciesResponse getSnapshotPolicies(@Param("clusterUuid") UUID clusterUuid, @Param("svmUuid") UUID svmUuid);

    /**
     * Returns a list of snapshot policies (schedule) available on a cluster
     * Returns a list of snapshot policies (schedule) available on a cluster.
     * 
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `clusterUuid` is set by calling `param.clusterUuid(...)`;;The param `svmUuid` is set by
     * calling `param.svmUuid(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/snapshot-policies?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}")
    SnapshotPoliciesResponse getSnapshotPolicies(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getSnapshotPolicies operation
    */
    class GetSnapshotPoliciesQueryParams extends HashMap<String, Object> {
        /**
         * cluster.uuid and svm.uuid are independent filters. A UUID holds only hex digits and
         * hyphens, which URL encoding leaves as they are.
         */
        public GetSnapshotPoliciesQueryParams clusterUuid(final UUID value) {
          put("cluster.uuid", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Same wire name as the SVM filters in the SnapMirror builders.
         */
        public GetSnapshotPoliciesQueryParams svmUuid(final UUID value) {
          put("svm.uuid", EncodingUtils.encode(value));
          return this;
        }
    }
}
