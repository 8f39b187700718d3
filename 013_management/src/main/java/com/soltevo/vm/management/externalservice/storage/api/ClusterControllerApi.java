package com.soltevo.vm.management.externalservice.storage.api;

import com.soltevo.vm.management.externalservice.storage.ApiClient;
import com.soltevo.vm.management.externalservice.storage.EncodingUtils;
import com.soltevo.vm.management.externalservice.storage.model.Cluster;
import com.soltevo.vm.management.externalservice.storage.model.ClusterPeerResponse;
import com.soltevo.vm.management.externalservice.storage.model.ClusterResponse;
import com.soltevo.vm.management.externalservice.storage.model.SchedulesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plain Feign interface for clusters, cluster peers and schedules. Each call has a per-parameter
 * overload and a query-map overload fed by the matching nested QueryParams class. getClusterByIP
 * targets the singular /cluster path and returns one Cluster. getCluster targets /clusters and
 * returns a ClusterResponse.
 */
public interface ClusterControllerApi extends ApiClient.Api {


  /**
   * Get the details of all Clusters
   * Get the details of all Clusters filtered by query parameters.
   * Note: <a href=\"#section/Filtering-Queries\">To help you compose and read query parameters, please check this section</a>
   * @param name The name of the cluster to return.
   * @param uuid The uuid of the cluster to return.
   * @param ip The ip address of the cluster to return.
   * @param hasAFFCapability A Boolean flag indicating whether the cluster has AFF capability.
   * @param hasFASCapability A Boolean flag indicating whether the cluster has FAS capability.
   * @param versionValue The current version of the cluster's storage OS to return.
   * @param versionMajor The major version component of the cluster's storage OS to return.
   * @param versionMinor The minor version component of the cluster's storage OS to return.
   * @param versionGeneration The generation version component of the cluster's storage OS to return.
   * @param state The current state of the cluster to return.
   * @param nodesUuid The unique identifier of the node to return.
   * @param nodesName The name of the node to return.
   * @param nodesIsAFF An boolean indicating whether the node is AFF to return.
   * @param nodesState The state of the node to return.
   * @param nodesCurrentLunCount The count of currently configured luns on the node to return.
   * @param nodesMaxLunCount The max number of luns supported by the node to return.
   * @param nodesSystemModel The system model of the node to return.
   * @return ClusterResponse
   */
  @RequestLine("GET /api/v1/storage/clusters?name={name}&uuid={uuid}&ip={ip}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&state={state}&nodes.uuid={nodesUuid}&nodes.name={nodesName}&nodes.isAFF={nodesIsAFF}&nodes.state={nodesState}&nodes.currentLunCount={nodesCurrentLunCount}&nodes.maxLunCount={nodesMaxLunCount}&nodes.systemModel={nodesSystemModel}")
  @Headers({
    "Accept: application/json",
  })
  ClusterResponse getCluster(@Param("name") String name, @Param("uuid") UUID uuid, @Param("ip") String ip, @Param("hasAFFCapability") Boolean hasAFFCapability, @Param("hasFASCapability") Boolean hasFASCapability, @Param("versionValue") String versionValue, @Param("versionMajor") String versionMajor, @Param("versionMinor") String versionMinor, @Param("versionGeneration") String versionGeneration, @Param("state") String state, @Param("nodesUuid") UUID nodesUuid, @Param("nodesName") String nodesName, @Param("nodesIsAFF") Boolean nodesIsAFF, @Param("nodesState") String nodesState, @Param("nodesCurrentLunCount") Integer nodesCurrentLunCount, @Param("nodesMaxLunCount") Integer nodesMaxLunCount, @Param("nodesSystemModel") String nodesSystemModel);

  /**
   * Get the details of all Clusters
   * Get the details of all Clusters filtered by query parameters.
   * Note: <a href=\"#section/Filtering-Queries\">To help you compose and read query parameters, please check this section</a>
   * <p><b>200</b> - OK
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>name - The name of the cluster to return.</li>
   * <li>uuid - The uuid of the cluster to return.</li>
   * <li>ip - The ip address of the cluster to return.</li>
   * <li>hasAFFCapability - A Boolean flag indicating whether the cluster has AFF capability.</li>
   * <li>hasFASCapability - A Boolean flag indicating whether the cluster has FAS capability.</li>
   * <li>versionValue - The current version of the cluster&#39;s storage OS to return.</li>
   * <li>versionMajor - The major version component of the cluster&#39;s storage OS to return.</li>
   * <li>versionMinor - The minor version component of the cluster&#39;s storage OS to return.</li>
   * <li>versionGeneration - The generation version component of the cluster&#39;s storage OS to return.</li>
   * <li>state - The current state of the cluster to return.</li>
   * <li>nodesUuid - The unique identifier of the node to return.</li>
   * <li>nodesName - The name of the node to return.</li>
   * <li>nodesIsAFF - An boolean indicating whether the node is AFF to return.</li>
   * <li>nodesState - The state of the node to return.</li>
   * <li>nodesCurrentLunCount - The count of currently configured luns on the node to return.</li>
   * <li>nodesMaxLunCount - The max number of luns supported by the node to return.</li>
   * <li>nodesSystemModel - The system model of the node to return.</li>
   * </ul>
   * @return ClusterResponse
   */
  @RequestLine("GET /api/v1/storage/clusters?name={name}&uuid={uuid}&ip={ip}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&state={state}&nodes.uuid={nodesUuid}&nodes.name={nodesName}&nodes.isAFF={nodesIsAFF}&nodes.state={nodesState}&nodes.currentLunCount={nodesCurrentLunCount}&nodes.maxLunCount={nodesMaxLunCount}&nodes.systemModel={nodesSystemModel}")
  @Headers({
    "Accept: application/json",
  })
  ClusterResponse getCluster(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the details of a Cluster by IP
   * Get the details of a Cluster for the given cluster IP.
   * @param clusterIp The ip address of the cluster to fetch. (required)
   * @return Cluster
   */
  @RequestLine("GET /api/v1/storage/cluster?cluster.ip={clusterIp}")
  @Headers({
    "Accept: application/json",
  })
  Cluster getClusterByIP(@Param("clusterIp") String clusterIp);

  /**
   * Get the details of a Cluster by IP
   * Get the details of a Cluster for the given cluster IP.
   * <p><b>200</b> - OK
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterIp - The ip address of the cluster to fetch.</li>
   * </ul>
   * @return Cluster
   */
  @RequestLine("GET /api/v1/storage/cluster?cluster.ip={clusterIp}")
  @Headers({
    "Accept: application/json",
  })
  Cluster getClusterByIP(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get details of a Cluster
   * Get details of a Cluster for the given cluster.uuid.
   * @param clusterUuid The cluster UUID. (required)
   * @return Cluster
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}")
  @Headers({
    "Accept: application/json",
  })
  Cluster getClusterByUUID(@Param("clusterUuid") UUID clusterUuid);


  /**
   * Get the information of Cluster Peer
   * Get the information of Cluster Peer
   * @param clusterUuid The cluster UUID. (required)
   * @return ClusterPeerResponse
   */
  @RequestLine("GET /api/v1/storage/cluster/peers?cluster.uuid={clusterUuid}")
  @Headers({
    "Accept: application/json",
  })
  ClusterPeerResponse getClusterPeers(@Param("clusterUuid") UUID clusterUuid);

  /**
   * Get the information of Cluster Peer
   * Get the information of Cluster Peer
   * <p><b>200</b> - OK
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterUuid - The cluster UUID.</li>
   * </ul>
   * @return ClusterPeerResponse
   */
  @RequestLine("GET /api/v1/storage/cluster/peers?cluster.uuid={clusterUuid}")
  @Headers({
    "Accept: application/json",
  })
  ClusterPeerResponse getClusterPeers(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the information of the schedules associated with the SVM
   * Get the information of the schedules associated with the SVM
   * @param svmUuid The SVM UUID. (required)
   * @return SchedulesResponse
   */
  @RequestLine("GET /api/v1/storage/schedules?svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SchedulesResponse getSchedules(@Param("svmUuid") UUID svmUuid);

  /**
   * Get the information of the schedules associated with the SVM
   * Get the information of the schedules associated with the SVM
   * <p><b>200</b> - OK
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>svmUuid - The SVM UUID.</li>
   * </ul>
   * @return SchedulesResponse
   */
  @RequestLine("GET /api/v1/storage/schedules?svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SchedulesResponse getSchedules(@QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Builder for getCluster's map overload. Keys are wire names: version fields become version.*,
   * and node fields become nodes.*. Values are encoded here because the map is declared
   * encoded=true, so Feign sends them unchanged. For example, new
   * GetClusterQueryParams().name("c1").nodesMaxLunCount(512) holds two entries, name and
   * nodes.maxLunCount. Repeating a setter replaces the earlier value.
   */
  class GetClusterQueryParams extends HashMap<String, Object> {
    public GetClusterQueryParams name(final String value) {
      put("name", EncodingUtils.encode(value));
      return this;
    }
    
    public GetClusterQueryParams uuid(final UUID value) {
      // The UUID object itself is handed to EncodingUtils. It is not turned into text in this
      // class.
      put("uuid", EncodingUtils.encode(value));
      return this;
    }
    
    public GetClusterQueryParams ip(final String value) {
      put("ip", EncodingUtils.encode(value));
      return this;
    }
    
    public GetClusterQueryParams hasAFFCapability(final Boolean value) {
      // hasAFFCapability keeps a camel-case key with no dot, unlike the version and node filters.
      put("hasAFFCapability", EncodingUtils.encode(value));
      return this;
    }
    
    public GetClusterQueryParams hasFASCapability(final Boolean value) {
      put("hasFASCapability", EncodingUtils.encode(value));
      return this;
    }
    
    public GetClusterQueryParams versionValue(final String value) {
      // Version filters take strings, so the caller supplies the exact text form the service
      // expects.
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
      // Filters clusters by one of their nodes, under the plural prefix nodes rather than node.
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
      // An Integer count under nodes.currentLunCount. nodesMaxLunCount follows the same pattern
      // with its own key.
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
   * The key here is cluster.ip, not ip as in GetClusterQueryParams. The two builders feed
   * different endpoints and cannot be swapped.
   */
  class GetClusterByIPQueryParams extends HashMap<String, Object> {
    public GetClusterByIPQueryParams clusterIp(final String value) {
      put("cluster.ip", EncodingUtils.encode(value));
      return this;
    }
    
  }

  /**
   * A single key, cluster.uuid, for the peers lookup.
   */
  class GetClusterPeersQueryParams extends HashMap<String, Object> {
    public GetClusterPeersQueryParams clusterUuid(final UUID value) {
      put("cluster.uuid", EncodingUtils.encode(value));
      return this;
    }
    
  }

  /**
   * A single key, svm.uuid, for the schedules lookup.
   */
  class GetSchedulesQueryParams extends HashMap<String, Object> {
    public GetSchedulesQueryParams svmUuid(final UUID value) {
      put("svm.uuid", EncodingUtils.encode(value));
      return this;
    }
    
  }
}
