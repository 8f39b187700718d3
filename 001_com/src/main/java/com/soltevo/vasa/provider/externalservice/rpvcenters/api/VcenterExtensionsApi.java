package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDynamicExtensionRequest;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDynamicExtensionResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDynamicExtensionsScope;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface VcenterExtensionsApi extends ApiClient.Api {

  /**
   * Register dynamic extension
   * @param scope dynamic extension scope
   * @param request Dynamic extension registration
   * @param vmwareApiSessionId value of the vmware-api-session-id header
   * @param vmwareApiUiEndpointUrl value of the vmware-api-ui-endpoint-url header
   * @return VcentersDynamicExtensionResponse
   */
  @RequestLine("POST /api/v1/vcenter-extensions?scope={scope}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersDynamicExtensionResponse apiV1VcenterExtensionsPost(@Param("scope") VcentersDynamicExtensionsScope scope, VcentersDynamicExtensionRequest request, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
  /**
   * Register dynamic extension
   * Note, this is equivalent to the other <code>apiV1VcenterExtensionsPost</code> method,
   * but with the query parameters collected into a single Map parameter. It can be
   * used with the {@link ApiV1VcenterExtensionsPostQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param request Dynamic extension registration
   * @param vmwareApiSessionId value of the vmware-api-session-id header
   * @param vmwareApiUiEndpointUrl value of the vmware-api-ui-endpoint-url header
   * @param queryParams Map of query parameters as name-value pairs
   * @return VcentersDynamicExtensionResponse
   */
  @RequestLine("POST /api/v1/vcenter-extensions?scope={scope}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersDynamicExtensionResponse apiV1VcenterExtensionsPost(VcentersDynamicExtensionRequest request, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link ApiV1VcenterExtensionsPostQueryParams} builder can be used to build up
   * a map of query parameters in a fluent style that can be used with the
   * {@link VcenterExtensionsApi#apiV1VcenterExtensionsPost(VcentersDynamicExtensionRequest, String, String, Map)} method.
   */
  class ApiV1VcenterExtensionsPostQueryParams extends HashMap<String, Object> {
    /**
     * Because the map is a HashMap, calling this twice keeps only the last scope.
     */
    public ApiV1VcenterExtensionsPostQueryParams scope(final VcentersDynamicExtensionsScope value) {
      // The value is encoded here because the encoded=true query map passes it to the URL as
      // given.
      put("scope", EncodingUtils.encode(value));
      // Returns this so calls can be chained.
      return this;
    }
    
  }
}
