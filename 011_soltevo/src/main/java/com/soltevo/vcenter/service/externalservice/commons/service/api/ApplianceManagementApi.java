/*
 * Feign client for the appliance configuration resource. A GET reads the
 * CommonsApplianceConfiguration, and a PATCH sends one as the JSON body and gets back a Job. Feign
 * builds each HTTP call from the @RequestLine path. It fills every {name} header from the @Param
 * argument with that name, so both calls need the same four header values.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsApplianceConfiguration;
import com.soltevo.vcenter.service.externalservice.commons.service.model.Job;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ApplianceManagementApi extends ApiClient.Api {


  /**
   * Update Virtual Appliance Configuration
   * 
   * @param commonsApplianceConfiguration  (required)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/commons/appliance/configuration")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job apiV1CommonsApplianceConfigurationPatch(CommonsApplianceConfiguration commonsApplianceConfiguration, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get Virtual Appliance Configuration
   * 
   * @return CommonsApplianceConfiguration
   */
  @RequestLine("GET /api/v1/commons/appliance/configuration")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  CommonsApplianceConfiguration getApplianceConfiguration(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
}
