package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersPostVasaProviderRequest;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVasaProvider;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVasaProviderCredentials;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface VasaProviderApi extends ApiClient.Api {

  /**
   * Remove and un-register the VASA provider of a vCenter.
   * @param vcguid vCenter Guid
   * @param body vCenter VASA provider credentials
   * @param xAuth value of the x-auth header
   * @param vmwareApiSessionId value of the vmware-api-session-id header
   * @param vmwareApiUiEndpointUrl value of the vmware-api-ui-endpoint-url header
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/vasa-provider")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job apiV1VcentersVcguidVasaProviderDelete(@Param("vcguid") String vcguid, VcentersVasaProviderCredentials body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get information about vCenter VASA Provider.
   * @param vcguid vCenter Guid
   * @param xAuth value of the x-auth header
   * @param vmwareApiSessionId value of the vmware-api-session-id header
   * @param vmwareApiUiEndpointUrl value of the vmware-api-ui-endpoint-url header
   * @return VcentersVasaProvider
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vasa-provider")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVasaProvider apiV1VcentersVcguidVasaProviderGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Register a VASA provider for a vCenter.
   * @param vcguid vCenter Guid
   * @param request VASA provider registration request
   * @param xAuth value of the x-auth header
   * @param vmwareApiSessionId value of the vmware-api-session-id header
   * @param vmwareApiUiEndpointUrl value of the vmware-api-ui-endpoint-url header
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/vasa-provider")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job apiV1VcentersVcguidVasaProviderPost(@Param("vcguid") String vcguid, VcentersPostVasaProviderRequest request, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
}
