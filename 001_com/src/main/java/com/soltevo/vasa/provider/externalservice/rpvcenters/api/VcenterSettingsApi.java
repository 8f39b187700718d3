package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersIpWhitelistSettings;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for a vCenter's IP whitelist settings. GET and PATCH share one URL. The PATCH sends
 * the whole VcentersIpWhitelistSettings object as plain application/json, unlike the json-patch
 * list used for the vCenter itself, and returns no body. The session-id and UI-endpoint headers
 * are documented as optional for GET but required for PATCH.
 */
public interface VcenterSettingsApi extends ApiClient.Api {

  

    /**
     * 
     * Returns the IP address whitelisting configuration for the vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (optional)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (optional)
     * @return VcentersIpWhitelistSettings
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/settings/ip-whitelist")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersIpWhitelistSettings vcentersGetIpWhitelistingForVcenter(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Updates IP Whitelist configuration for the specified vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param body IP whitelist configuration to be updated. (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     */
    @RequestLine("PATCH /api/v1/vcenters/{vcguid}/settings/ip-whitelist")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    void vcentersUpdateIpWhitelistingForVcenter(@Param("vcguid") String vcguid, VcentersIpWhitelistSettings body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

}
