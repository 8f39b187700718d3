/*
 * Plain Feign interface that asks rpvcenters whether a vCenter managed object is eligible for
 * datastore provisioning; it extends ApiClient.Api.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastoreProvisioningEligibilityResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface DatastoreEligibilityApi extends ApiClient.Api {


    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}/datastore-provisioning-eligibility")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersDatastoreProvisioningEligibilityResponse apiV1VcentersVcguidManagedObjectsMorefDatastoreProvisioningEligibilityGet(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
}
