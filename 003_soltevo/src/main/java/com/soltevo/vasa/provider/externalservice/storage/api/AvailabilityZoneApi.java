package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageAvailabilityZone;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageAvailabilityZoneResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for availability zones. getAvailabilityZoneByUUID puts the UUID in the path. The
 * list call filters by cluster through the cluster.uuid query parameter, which it takes as a
 * String rather than a UUID.
 */
public interface AvailabilityZoneApi extends ApiClient.Api {


  /**
   * 
   * 
   * @param uuid  (required)
   * @return StorageAvailabilityZone
   */
  @RequestLine("GET /api/v1/storage/availability-zones/{uuid}")
  @Headers({
      "Accept: application/json",
  })
  StorageAvailabilityZone getAvailabilityZoneByUUID(@Param("uuid") UUID uuid);

  /**
   * 
   * 
   * @param clusterUuid  (required)
   * @return StorageAvailabilityZoneResponse
   */
  @RequestLine("GET /api/v1/storage/availability-zones?cluster.uuid={clusterUuid}")
  @Headers({
      "Accept: application/json",
  })
  StorageAvailabilityZoneResponse getAvailabilityZones(@Param("clusterUuid") String clusterUuid);
  /**
   * 
   * 
   * Note, this is equivalent to the other <code>getAvailabilityZones</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetAvailabilityZonesQueryParams} class that allows for building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>clusterUuid - </li>
   * </ul>
   * @return StorageAvailabilityZoneResponse
   */
  @RequestLine("GET /api/v1/storage/availability-zones?cluster.uuid={clusterUuid}")
  @Headers({
      "Accept: application/json",
  })
  StorageAvailabilityZoneResponse getAvailabilityZones(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Builds the map for the encoded=true overload. clusterUuid stores the key cluster.uuid already
   * encoded, and a second call replaces the first value.
   */
  @SuppressWarnings("serial")
  static class GetAvailabilityZonesQueryParams extends HashMap<String, Object> {
    public GetAvailabilityZonesQueryParams clusterUuid(final String value) {
      put("cluster.uuid", EncodingUtils.encode(value));
      return this;
    }
  }
}
