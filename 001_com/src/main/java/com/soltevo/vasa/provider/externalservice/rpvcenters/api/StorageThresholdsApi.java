/*
 * Plain Feign interface that reads and updates a vCenter's storage threshold settings. Both calls
 * send the same x-auth and VMware session headers, and both exchange
 * VcentersStorageThresholdSettings.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersStorageThresholdSettings;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface StorageThresholdsApi extends ApiClient.Api {


    /**
     * Fetches the current settings. vcguid fills the path and the other three arguments fill the
     * headers of the same name.
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/storage-thresholds")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageThresholdSettings apiV1VcentersVcguidStorageThresholdsGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    @RequestLine("PATCH /api/v1/vcenters/{vcguid}/storage-thresholds")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageThresholdSettings apiV1VcentersVcguidStorageThresholdsPatch(@Param("vcguid") String vcguid, VcentersStorageThresholdSettings storageThresholdSettings, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
}
