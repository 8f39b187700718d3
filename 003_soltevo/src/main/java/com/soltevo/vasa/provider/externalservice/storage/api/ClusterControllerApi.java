package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.Cluster;
import com.soltevo.vasa.provider.externalservice.storage.model.ClusterPeerResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.ClusterResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SchedulesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for cluster, peer and schedule queries. getClusterByIP uses the singular /cluster
 * path and returns one Cluster. getCluster uses /clusters and returns a ClusterResponse. Each map
 * overload shares its request line with the typed overload, so a query name changed in one must
 * also change in the other and in the matching builder.
 */
public interface ClusterControllerApi extends ApiClient.Api {


  /**
   * 
   * Get all clusters
   * @param name  (optional)
   * @param uuid  (optional)
   * @param ip  (optional)
   * @param hasAFFCapability  (optional)
   * @param hasFASCapability  (optional)
   * @param versionValue  (optional)
   * @param versionMajor  (optional)
   * @param versionMinor  (optional)
   * @param versionGeneration  (optional)
   * @param state  (optional)
   * @param nodesUuid  (optional)
   * @param nodesName  (optional)
   * @param nodesIsAFF  (optional)
   * @param nodesState  (optional)
   * @param nodesCurrentLunCount  (optional)
   * @param nodesMaxLunCount  (optional)
   * @param nodesSystemModel  (optional)
   * @return ClusterResponse
   */
  @RequestLine("GET /api/v1/storage/clusters?name={name}&uuid={uuid}&ip={ip}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&state={state}&nodes.uuid={nodesUuid}&nodes.name={nodesName}&nodes.isAFF={nodesIsAFF}&nodes.state={nodesState}&nodes.currentLunCount={nodesCurrentLunCount}&nodes.maxLunCount={nodesMaxLunCount}&nodes.systemModel={nodesSystemModel}")
  @Headers({
      "Accept: application/json",
  })
  ClusterResponse getCluster(@Param("name") String name, @Param("uuid") UUID uuid, @Param("ip") String ip, @Param("hasAFFCapability") Boolean hasAFFCapability, @Param("hasFASCapability") Boolean hasFASCapability, @Param("versionValue") String versionValue, @Param("versionMajor") String versionMajor, @Param("versionMinor") String versionMinor, @Param("versionGeneration") String versionGeneration, @Param("state") String state, @Param("nodesUuid") UUID nodesUuid, @Param("nodesName") String nodesName, @Param("nodesIsAFF") Boolean nodesIsAFF, @Param("nodesState") String nodesState, @Param("nodesCurrentLunCount") Integer nodesCurrentLunCount, @Param("nodesMaxLunCount") Integer nodesMaxLunCount, @Param("nodesSystemModel") String nodesSystemModel);
  /**
   * 
   * Get all clusters
   * Note, this is equivalent to the other <code>getCluster</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetClusterQueryParams} class that allows for building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>name - </li>
   * <li>uuid - </li>
   * <li>ip - </li>
   * <li>hasAFFCapability - </li>
   * <li>hasFASCapability - </li>
   * <li>versionValue - </li>
   * <li>versionMajor - </li>
   * <li>versionMinor - </li>
   * <li>versionGeneration - </li>
   * <li>state - </li>
   * <li>nodesUuid - </li>
   * <li>nodesName - </li>
   * <li>nodesIsAFF - </li>
   * <li>nodesState - </li>
   * <li>nodesCurrentLunCount - </li>
   * <li>nodesMaxLunCount - </li>
   * <li>nodesSystemModel - </li>
   * </ul>
   * @return ClusterResponse
   */
  @RequestLine("GET /api/v1/storage/clusters?name={name}&uuid={uuid}&ip={ip}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&state={state}&nodes.uuid={nodesUuid}&nodes.name={nodesName}&nodes.isAFF={nodesIsAFF}&nodes.state={nodesState}&nodes.currentLunCount={nodesCurrentLunCount}&nodes.maxLunCount={nodesMaxLunCount}&nodes.systemModel={nodesSystemModel}")
  @Headers({
      "Accept: application/json",
  })
  ClusterResponse getCluster(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Get the cluster
   * @param clusterIp  (required)
   * @return Cluster
   */
  @RequestLine("GET /api/v1/storage/cluster?cluster.ip={clusterIp}")
  @Headers({
      "Accept: application/json",
  })
  Cluster getClusterByIP(@Param("clusterIp") String clusterIp);
  /**
   * 
   * Get the cluster
   * Note, this is equivalent to the other <code>getClusterByIP</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetClusterByIPQueryParams} class that allows for building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterIp - </li>
   * </ul>
   * @return Cluster
   */
  @RequestLine("GET /api/v1/storage/cluster?cluster.ip={clusterIp}")
  @Headers({
      "Accept: application/json",
  })
  Cluster getClusterByIP(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Get the cluster
   * @param clusterUuid  (required)
   * @return Cluster
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}")
  @Headers({
      "Accept: application/json",
  })
  Cluster getClusterByUUID(@Param("clusterUuid") UUID clusterUuid);

  /**
   * 
   * Get the cluster peers for Ont Storage
   * @param clusterUuid  (required)
   * @return ClusterPeerResponse
   */
  @RequestLine("GET /api/v1/storage/cluster/peers?cluster.uuid={clusterUuid}")
  @Headers({
      "Accept: application/json",
  })
  ClusterPeerResponse getClusterPeers(@Param("clusterUuid") UUID clusterUuid);
  /**
   * 
   * Get the cluster peers for Ont Storage
   * Note, this is equivalent to the other <code>getClusterPeers</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetClusterPeersQueryParams} class that allows for building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterUuid - </li>
   * </ul>
   * @return ClusterPeerResponse
   */
  @RequestLine("GET /api/v1/storage/cluster/peers?cluster.uuid={clusterUuid}")
  @Headers({
      "Accept: application/json",
  })
  ClusterPeerResponse getClusterPeers(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Get the schedules for Ont Storage
   * @param svmUuid  (required)
   * @return SchedulesResponse
   */
  @RequestLine("GET /api/v1/storage/schedules?svm.uuid={svmUuid}")
  @Headers({
      "Accept: application/json",
  })
  SchedulesResponse getSchedules(@Param("svmUuid") UUID svmUuid);
  /**
   * 
   * Get the schedules for Ont Storage
   * Note, this is equivalent to the other <code>getSchedules</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetSchedulesQueryParams} class that allows for building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>svmUuid - </li>
   * </ul>
   * @return SchedulesResponse
   */
  @RequestLine("GET /api/v1/storage/schedules?svm.uuid={svmUuid}")
  @Headers({
      "Accept: application/json",
  })
  SchedulesResponse getSchedules(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Builder for the map overload of getCluster. Keys are the wire names from the request line,
   * such as version.major or nodes.currentLunCount, not the Java names in the method
   * documentation. Values are encoded here because encoded=true tells Feign not to encode map
   * values again, so raw values put into this map directly skip encoding entirely. A repeated
   * setter call replaces the earlier value.
   */
  @SuppressWarnings("serial")
  static class GetClusterQueryParams extends HashMap<String, Object> {
    public GetClusterQueryParams name(final String value) {
      put("name", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams uuid(final UUID value) {
      // Unlike getClusterPeers and getSchedules, this filter key has no cluster. prefix; it is
      // plain uuid in the request line.
      put("uuid", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams ip(final String value) {
      put("ip", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams hasAFFCapability(final Boolean value) {
      put("hasAFFCapability", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams hasFASCapability(final Boolean value) {
      put("hasFASCapability", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams versionValue(final String value) {
      put("version.value", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams versionMajor(final String value) {
      put("version.major", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams versionMinor(final String value) {
      put("version.minor", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams versionGeneration(final String value) {
      put("version.generation", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams state(final String value) {
      put("state", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesUuid(final UUID value) {
      // Node filters use the plural nodes. prefix, while AggregatesApi uses node., so the key must
      // match this request line, not the other interface.
      put("nodes.uuid", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesName(final String value) {
      put("nodes.name", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesIsAFF(final Boolean value) {
      put("nodes.isAFF", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesState(final String value) {
      put("nodes.state", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesCurrentLunCount(final Integer value) {
      put("nodes.currentLunCount", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesMaxLunCount(final Integer value) {
      put("nodes.maxLunCount", EncodingUtils.encode(value));
      return this;
    }
    public GetClusterQueryParams nodesSystemModel(final String value) {
      put("nodes.systemModel", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getClusterByIP. Its only key is cluster.ip, the one query parameter that request
   * line defines.
   */
  @SuppressWarnings("serial")
  static class GetClusterByIPQueryParams extends HashMap<String, Object> {
    /**
     * Because the overload is encoded=true, Feign passes this value through unchanged. Any
     * escaping the address text needs happens only in this call.
     */
    public GetClusterByIPQueryParams clusterIp(final String value) {
      put("cluster.ip", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getClusterPeers. It takes a UUID like the typed overload and stores it under
   * cluster.uuid.
   */
  @SuppressWarnings("serial")
  static class GetClusterPeersQueryParams extends HashMap<String, Object> {
    public GetClusterPeersQueryParams clusterUuid(final UUID value) {
      put("cluster.uuid", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getSchedules. The filter is an SVM, not a cluster, and is stored under svm.uuid.
   */
  @SuppressWarnings("serial")
  static class GetSchedulesQueryParams extends HashMap<String, Object> {
    public GetSchedulesQueryParams svmUuid(final UUID value) {
      put("svm.uuid", EncodingUtils.encode(value));
      return this;
    }
  }
}
