package com.soltevo.vcenter.service.externalservice.rpvcenters.api;

import com.soltevo.vcenter.service.externalservice.rpvcenters.ApiClient;
import com.soltevo.vcenter.service.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersDynamicExtensionRequest;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersDynamicExtensionResponse;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersDynamicExtensionsScope;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for registering or deregistering the plug-in extension. Unlike the other clients in
 * this package, its calls send no x-auth header and take no vcguid, so the vCenter session ID is
 * the only caller identity sent. The scope and the body are both optional.
 */
public interface VcenterExtensionsApi extends ApiClient.Api {


  /**
   * Register or deregister the vCenter Server extensions
   * This API enables you to register or deregister vCenter Server extensions. Register the OnCommand Virtual Console vCenter plug-in to vCenter and associate or disassociate Storage Service storage systems with vCenter Server and vSphere datacenters.
   * @param scope Register or deregister the OnCommand Virtual Console vCenter plug-in. (optional)
   * @param resource Register extension body (optional)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return VcentersDynamicExtensionResponse
   */
  @RequestLine("POST /api/v1/vcenter-extensions?scope={scope}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersDynamicExtensionResponse apiV1VcenterExtensionsPost(@Param("scope") VcentersDynamicExtensionsScope scope, VcentersDynamicExtensionRequest resource, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
  /**
   * Register or deregister the vCenter Server extensions
   * This API enables you to register or deregister vCenter Server extensions. Register the OnCommand Virtual Console vCenter plug-in to vCenter and associate or disassociate Storage Service storage systems with vCenter Server and vSphere datacenters.
   * @param resource Register extension body (optional)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param queryParams Map of query parameters as names and values. Note that multiple-valued query parameters are not supported with this method.
   * @return VcentersDynamicExtensionResponse
   */
  @RequestLine("POST /api/v1/vcenter-extensions?scope={scope}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersDynamicExtensionResponse apiV1VcenterExtensionsPost(VcentersDynamicExtensionRequest resource, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Query map for the map-taking apiV1VcenterExtensionsPost overload, which has no scope parameter
   * of its own. The serial warning is suppressed for the same HashMap reason as the other query
   * maps.
   */
  @SuppressWarnings("serial")
  static class ApiV1VcenterExtensionsPostQueryParams extends HashMap<String, Object> {
      /**
       * Sets scope and returns this for chaining. A repeated call overwrites the earlier value,
       * and without it the map carries no scope entry.
       */
      public ApiV1VcenterExtensionsPostQueryParams scope(final VcentersDynamicExtensionsScope value) {
        // The enum goes through EncodingUtils.encode before insertion because encoded=true makes
        // Feign send map values without encoding them again.
        put("scope", EncodingUtils.encode(value));
        return this;
      }
  }
}
