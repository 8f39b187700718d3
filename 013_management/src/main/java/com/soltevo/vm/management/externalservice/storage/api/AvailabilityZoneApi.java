package com.soltevo.vm.management.externalservice.storage.api;

import com.soltevo.vm.management.externalservice.storage.ApiClient;
import com.soltevo.vm.management.externalservice.storage.EncodingUtils;
import com.soltevo.vm.management.externalservice.storage.model.StorageAvailabilityZone;
import com.soltevo.vm.management.externalservice.storage.model.StorageAvailabilityZoneResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign interface for availability zones. The list call's own description says it returns all
 * zones when no cluster filter is supplied, and the map overload takes its filter from
 * GetAvailabilityZonesQueryParams.
 */
public interface AvailabilityZoneApi extends ApiClient.Api {


  /**
   * Get details of an availability Zone
   * Get details of an availability Zone for a given uuid
   * @param uuid Availability Zone UUID (required)
   * @return StorageAvailabilityZone
   */
  @RequestLine("GET /api/v1/storage/availability-zones/{uuid}")
  @Headers({
    "Accept: application/json",
  })
  StorageAvailabilityZone getAvailabilityZoneByUUID(@Param("uuid") UUID uuid);


  /**
   * Get the details of all availabilityZones
   * Get the details of all availabilityZones filtered by query params. If the query params are not supplied, all the availabilityZones are returned.
   * Note: <a href="#section/Filtering-Queries">To help you compose and read query parameters, please check this section</a>
   * @param clusterUuid The cluster uuid. For imported clusters, the cluster.uuid is the same as [officialName](/docs/models.html#/officialName). For discovered clusters, the cluster.uuid is the same as [serial_number](/docs/models.html#/serial_number).
   * @return StorageAvailabilityZoneResponse
   */
  @RequestLine("GET /api/v1/storage/availability-zones?cluster.uuid={clusterUuid}")
  @Headers({
    "Accept: application/json",
  })
  StorageAvailabilityZoneResponse getAvailabilityZones(@Param("clusterUuid") String clusterUuid);

  /**
   * Get the details of all availabilityZones
   * Get the details of all availabilityZones filtered by query params. If the query params are not supplied, all the availabilityZones are returned.
   * Note: <a href="#section/Filtering-Queries">To help you compose and read query parameters, please check this section</a>
   * <p><b>200</b> - OK
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterUuid - The cluster uuid. For imported clusters, the cluster.uuid is the same as [officialName](/docs/models.html#/officialName). For discovered clusters, the cluster.uuid is the same as [serial_number](/docs/models.html#/serial_number).</li>
   * </ul>
   * @return StorageAvailabilityZoneResponse
   */
  @RequestLine("GET /api/v1/storage/availability-zones?cluster.uuid={clusterUuid}")
  @Headers({
    "Accept: application/json",
  })
  StorageAvailabilityZoneResponse getAvailabilityZones(@QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Builder for the map overload of getAvailabilityZones. Its one key, cluster.uuid, is the wire
   * name, not the setter name. The value is encoded here because the map is declared encoded=true.
   * Calling clusterUuid twice keeps only the last value, since each call is a HashMap put.
   */
  class GetAvailabilityZonesQueryParams extends HashMap<String, Object> {
    public GetAvailabilityZonesQueryParams clusterUuid(final String value) {
      put("cluster.uuid", EncodingUtils.encode(value));
      return this;
    }
    
  }
}
