package com.soltevo.vasa.provider.externalservice.provisioning.api;

import com.soltevo.vasa.provider.externalservice.provisioning.ApiClient;
import com.soltevo.vasa.provider.externalservice.provisioning.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpointsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProtocolEndpointApi extends ApiClient.Api {

  /**
   * getIscsiProtocolEndpoints
   * Returns protocolendpoint for iSCSI
   * @param vcguid Unique vcenter id
   * @param uuid UUID of protocolendpoint
   * @param storageArrayUuid UUID of storagearray associated with protocolendpoint
   * @param containerUuid UUID of volume container associated with protocolendpoint
   * @param naaIdentifier NAA identifier associated with protocolendpoint
   * @param volumeUuid UUID of volume associated with protocolendpoint
   * @return ProtocolEndpointsResponse
   */
  @RequestLine("GET /api/v1/provisioning/protocolendpoints?vcguid={vcguid}&uuid={uuid}&storage_array_uuid={storageArrayUuid}&container_uuid={containerUuid}&naa_identifier={naaIdentifier}&volume_uuid={volumeUuid}")
  @Headers({
    "Accept: application/json",
  })
  ProtocolEndpointsResponse getIscsiProtocolEndpoints(@Param("vcguid") String vcguid, @Param("uuid") String uuid, @Param("storageArrayUuid") String storageArrayUuid, @Param("containerUuid") String containerUuid, @Param("naaIdentifier") String naaIdentifier, @Param("volumeUuid") String volumeUuid);

  /**
   * getIscsiProtocolEndpoints
   * Returns protocolendpoint for iSCSI
   * Note, this is equivalent to the other <code>getIscsiProtocolEndpoints</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetIscsiProtocolEndpointsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * @return ProtocolEndpointsResponse
   */
  @RequestLine("GET /api/v1/provisioning/protocolendpoints?vcguid={vcguid}&uuid={uuid}&storage_array_uuid={storageArrayUuid}&container_uuid={containerUuid}&naa_identifier={naaIdentifier}&volume_uuid={volumeUuid}")
  @Headers({
    "Accept: application/json",
  })
  ProtocolEndpointsResponse getIscsiProtocolEndpoints(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Query Param helper for getIscsiProtocolEndpoints
   */

  class GetIscsiProtocolEndpointsQueryParams extends HashMap<String, Object> {
    public GetIscsiProtocolEndpointsQueryParams vcguid(final String value) {
      // Encodes here because the map is sent with encoded=true. A value placed with a plain put()
      // goes out without this encoding.
      put("vcguid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The map key is the name used on the wire, which is not always the Java name. Calling a
     * setter twice keeps only the last value.
     */
    public GetIscsiProtocolEndpointsQueryParams uuid(final String value) {
      put("uuid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The key is snake_case to match the query string, while the method name is camelCase.
     * Renaming the key breaks the filter.
     */
    public GetIscsiProtocolEndpointsQueryParams storageArrayUuid(final String value) {
      put("storage_array_uuid", EncodingUtils.encode(value));
      return this;
    }

    public GetIscsiProtocolEndpointsQueryParams containerUuid(final String value) {
      put("container_uuid", EncodingUtils.encode(value));
      return this;
    }

    public GetIscsiProtocolEndpointsQueryParams naaIdentifier(final String value) {
      put("naa_identifier", EncodingUtils.encode(value));
      return this;
    }

    public GetIscsiProtocolEndpointsQueryParams volumeUuid(final String value) {
      put("volume_uuid", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * updateProtocolEndpointByUuid
   * Update details of a protocolendpoint
   * @param vcguid Unique vcenter id
   * @param id ProtocolEndpoint identifier
   * @param protocolEndpoint ProtocolEndpoint process for Update
   * @return ProtocolEndpoint
   */
  @RequestLine("PATCH /api/v1/provisioning/protocolendpoints/vcenters/{vcguid}/id/{id}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProtocolEndpoint updateProtocolEndpointByUuid(@Param("vcguid") String vcguid, @Param("id") String id, ProtocolEndpoint protocolEndpoint);
}
