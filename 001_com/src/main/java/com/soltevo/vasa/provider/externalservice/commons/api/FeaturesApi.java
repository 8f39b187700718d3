package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsFeature;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsFeaturesResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsPatchFeatureRequestBody;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface FeaturesApi extends ApiClient.Api {


    /**
     * Update details of the feature flag
     * This will update the feature flag with the given attributes.
     * @param name The name of the feature flag (required)
     * @param xAuth Whole or part of IPAC credential (required)
     * @param vcguid VC guid (optional)
     * @param vmwareApiSessionId VMware session id that the customer user associated with (optional)
     * @param vmwareApiUiEndPointUrl VMware-api-ui-endpoint-url header (optional)
     * @param body The request object (optional)
     * @return CommonsFeature
     */
    @RequestLine("PATCH /api/v1/commons/features/{name}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsFeature apiV1CommonsFeaturesNamePatch(@Param("name") String name, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl, CommonsPatchFeatureRequestBody body);

    /**
     * Get a list of all feature flag records
     * This gets a list of all feature flag records.
     * @param xAuth Whole or part of IPAC credential (required)
     * @param vcguid VC guid (optional)
     * @param vmwareApiSessionId VCSA session identifier (optional)
     * @param vmwareApiUiEndPointUrl Vmware UI endPoint Url (optional)
     * @return CommonsFeaturesResponse
     */
    @RequestLine("GET /api/v1/commons/features")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsFeaturesResponse getAllFeatureFlags(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);


}
