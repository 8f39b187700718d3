package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersStorageCluster;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.UUID;

public interface VcenterStorageClustersApi extends ApiClient.Api {

  

    /**
     * 
     * Returns the provided storage cluster.
     * @param vcguid Vcguid of the VCenter (required)
     * @param storageId VCaaS storage UUID of the storage cluster. (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @return VcentersStorageCluster
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/storage/clusters/{storageId}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersStorageCluster apiV1VcentersVcguidStorageClustersStorageIdGet(@Param("vcguid") String vcguid, @Param("storageId") UUID storageId, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

}
