package com.soltevo.vasa.provider.externalservice.nfs.api;

import com.soltevo.vasa.provider.externalservice.nfs.ApiClient;
import com.soltevo.vasa.provider.externalservice.nfs.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.nfs.model.Hal;
import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpointResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface ProtocolEndpointsApi extends ApiClient.Api {


  /**
   * Create an NFS protocol endpoint
   * @param version Version of the API that the client expects (required)
   * @return Hal
   */
  @RequestLine("POST /api/v{version}/astra/protocols/nfs/protocol-endpoints")
  @Headers({
          "Accept: application/json",
  })
  Hal createProtocolEndpoint(@Param("version") String version);

  /**
   * Retrieve NFS protocol endpoints
   * Method for getProtocolEndpoints
   * @param version Version of the API that the client expects (required)
   * @param vmwareApiSessionId Value sent in the vmware-api-session-id header (required)
   * @param vcenterGuid Value sent in the vcenter_guid header (required)
   * @param uuid uuid (optional)
   * @return ProtocolEndpointResponse
   */
  @RequestLine("GET /api/v{version}/astra/protocols/nfs/protocol-endpoints?uuid={uuid}")
  @Headers({
          "Accept: application/json",
          "vmware-api-session-id: {vmwareApiSessionId}",
          "vcenter_guid: {vcenterGuid}",
  })
  ProtocolEndpointResponse getProtocolEndpoints(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") List<UUID> uuid);
  /**
   * Retrieve NFS protocol endpoints
   * Method for getProtocolEndpoints
   * Note, this is equivalent to the other <code>getProtocolEndpoints</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetProtocolEndpointsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param version Version of the API that the client expects (required)
   * @param vmwareApiSessionId Value sent in the vmware-api-session-id header (required)
   * @param vcenterGuid Value sent in the vcenter_guid header (required)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>uuid - (optional)</li>
   * </ul>
   * @return ProtocolEndpointResponse
   */
  @RequestLine("GET /api/v{version}/astra/protocols/nfs/protocol-endpoints?uuid={uuid}")
  @Headers({
          "Accept: application/json",
          "vmware-api-session-id: {vmwareApiSessionId}",
          "vcenter_guid: {vcenterGuid}",
  })
  ProtocolEndpointResponse getProtocolEndpoints(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link QueryMap @QueryMap} implementation of the GetProtocolEndpointsParams parameters.
   */
  class GetProtocolEndpointsQueryParams extends HashMap<String, Object>  {
    /**
     * Returns this for chaining. A second call replaces the earlier uuid entry, because
     * HashMap.put overwrites by key.
     */
    public GetProtocolEndpointsQueryParams uuid(final List<UUID> value) {
      // Encoded here because the query map is declared encoded=true and is not encoded again.
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }
}
