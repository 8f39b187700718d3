/*
 * Declares plain Feign calls for reading and updating appliance configuration in the Commons
 * service. Each method's request line and header templates are filled from its @Param values by
 * name. The single unannotated argument becomes the request body. Both calls use the same path:
 * the PATCH returns a Job and the GET returns the configuration itself.
 */
package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsApplianceConfiguration;
import com.soltevo.vasa.provider.externalservice.commons.model.Job;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ApplianceManagementApi extends ApiClient.Api {


    /**
     * Update system configuration of appliance
     * This will update the configuration of the appliance.
     * @param body  (optional)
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
    Job apiV1CommonsApplianceConfigurationPatch(CommonsApplianceConfiguration body, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);

    /**
     * Get system configuration information of appliance
     * This will get the configuration of the appliance.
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
    CommonsApplianceConfiguration getApplianceConfiguration(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);


}
