package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.ClusterLicensesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for cluster license queries. Its query names are snake_case (cluster_ip, is_nfs),
 * unlike the dotted names in the other storage interfaces. Every filter is optional, so a call may
 * pass any mix of IP, cluster UUID and storage array UUID.
 */
public interface ClusterLicensesApi extends ApiClient.Api {


  /**
   * 
   * Get the cluster licenses
   * @param clusterIp  (optional)
   * @param clusterUuid  (optional)
   * @param storageArrayUuid  (optional)
   * @param isNfs  (optional)
   * @param isIscsi  (optional)
   * @param isFcp  (optional)
   * @param isFlexclone  (optional)
   * @param isSnapmirror  (optional)
   * @return ClusterLicensesResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/licenses?cluster_ip={clusterIp}&cluster_uuid={clusterUuid}&storage_array_uuid={storageArrayUuid}&is_nfs={isNfs}&is_iscsi={isIscsi}&is_fcp={isFcp}&is_flexclone={isFlexclone}&is_snapmirror={isSnapmirror}")
  @Headers({
      "Accept: application/json",
  })
  ClusterLicensesResponse getClusterLicenses(@Param("clusterIp") String clusterIp, @Param("clusterUuid") UUID clusterUuid, @Param("storageArrayUuid") UUID storageArrayUuid, @Param("isNfs") Boolean isNfs, @Param("isIscsi") Boolean isIscsi, @Param("isFcp") Boolean isFcp, @Param("isFlexclone") Boolean isFlexclone, @Param("isSnapmirror") Boolean isSnapmirror);
  /**
   * 
   * Get the cluster licenses
   * Note, this is equivalent to the other <code>getClusterLicenses</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetClusterLicensesQueryParams} class that allows for building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterIp - </li>
   * <li>clusterUuid - </li>
   * <li>storageArrayUuid - </li>
   * <li>isNfs - </li>
   * <li>isIscsi - </li>
   * <li>isFcp - </li>
   * <li>isFlexclone - </li>
   * <li>isSnapmirror - </li>
   * </ul>
   * @return ClusterLicensesResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/licenses?cluster_ip={clusterIp}&cluster_uuid={clusterUuid}&storage_array_uuid={storageArrayUuid}&is_nfs={isNfs}&is_iscsi={isIscsi}&is_fcp={isFcp}&is_flexclone={isFlexclone}&is_snapmirror={isSnapmirror}")
  @Headers({
      "Accept: application/json",
  })
  ClusterLicensesResponse getClusterLicenses(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Builder for the map overload. Keys must be the snake_case wire names, and values are encoded
   * here because the map is declared encoded=true. Each boolean license flag is its own key, and a
   * repeated setter call overwrites the earlier value.
   */
  @SuppressWarnings("serial")
  static class GetClusterLicensesQueryParams extends HashMap<String, Object> {
    public GetClusterLicensesQueryParams clusterIp(final String value) {
      put("cluster_ip", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterLicensesQueryParams clusterUuid(final UUID value) {
      put("cluster_uuid", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterLicensesQueryParams storageArrayUuid(final UUID value) {
      put("storage_array_uuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The boolean filters from here on all use the is_ prefix from the request line.
     */
    public GetClusterLicensesQueryParams isNfs(final Boolean value) {
      put("is_nfs", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterLicensesQueryParams isIscsi(final Boolean value) {
      put("is_iscsi", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterLicensesQueryParams isFcp(final Boolean value) {
      put("is_fcp", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterLicensesQueryParams isFlexclone(final Boolean value) {
      put("is_flexclone", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterLicensesQueryParams isSnapmirror(final Boolean value) {
      put("is_snapmirror", EncodingUtils.encode(value));
      return this;
    }
  }
}
