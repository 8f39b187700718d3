/*
 * Contract for reading clusters by UUID or IP, listing clusters, and fetching schedules and
 * cluster peers through query-parameter maps. Every method declares Exception.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.Cluster;
import com.soltevo.storage.model.ClusterPeerResponse;
import com.soltevo.storage.model.ClusterResponse;
import com.soltevo.storage.model.SchedulesResponse;

import java.util.Map;

public interface ClusterService {
   public Cluster getCluster(String uuid) throws Exception;
   public Cluster getClusterByIP(String ip) throws Exception;
   public ClusterResponse getAllCluster(Map<String, Object> queryParams) throws Exception;
   public SchedulesResponse getSchedules(Map<String, Object> queryParams) throws Exception;
   public ClusterPeerResponse getClusterPeers(Map<String, Object> queryParams) throws Exception;
}
