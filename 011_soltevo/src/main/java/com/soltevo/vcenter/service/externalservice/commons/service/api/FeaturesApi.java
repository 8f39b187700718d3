/*
 * Declares a Feign HTTP client for the commons feature-flag endpoints: it reads all flags with a
 * GET and changes one flag's status with a PATCH. Each @Param value fills the {name} path segment
 * or one of the x-auth, vcguid, session-id and UI-endpoint header templates. The one unannotated
 * argument, _body, is encoded as the JSON request body. Responses are decoded into CommonsFeature
 * or CommonsFeaturesResponse.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsFeature;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsFeaturesResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsPatchFeatureRequestBody;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface FeaturesApi extends ApiClient.Api {

    /**
     * 
     * Update feature flag status
     * @param name The name of the feature flag. (required)
     * @param _body The Request body to update flag status. (required)
     * @return CommonsFeature
     */
    @RequestLine("PATCH /api/v1/commons/features/{name}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsFeature apiV1CommonsFeaturesNamePatch(@Param("name") String name, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, CommonsPatchFeatureRequestBody _body);

    /**
     * 
     * List all feature flags
     * @return CommonsFeaturesResponse
     */
    @RequestLine("GET /api/v1/commons/features")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsFeaturesResponse getAllFeatureFlags(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

}
