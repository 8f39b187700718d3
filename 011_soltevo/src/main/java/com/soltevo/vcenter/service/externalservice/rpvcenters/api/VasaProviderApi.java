package com.soltevo.vcenter.service.externalservice.rpvcenters.api;

import com.soltevo.vcenter.service.externalservice.rpvcenters.ApiClient;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.Job;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersPostVasaProviderRequest;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVasaProvider;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVasaProviderCredentials;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for the VASA provider integration of a vCenter Server. None of these calls take
 * query parameters, so there is no query map class or map overload here. The DELETE carries a JSON
 * credentials body, which is why it declares Content-Type like the POST does. DELETE and POST both
 * return a Job, while GET returns the provider details directly. Per the GET description, those
 * details include the VASA provider user name and password, so the response should be handled as
 * sensitive.
 */
public interface VasaProviderApi extends ApiClient.Api {


  /**
   * Delete vCenter Server Details
   * This API deletes the details of the existing VASA provider integration with vCenter Server. This API does not delete any details from the storage system associated with Virtual Machine Disk Format (VMDK).  This API will not work if Virtual Machine Disk Format (VMDK)  has been mounted.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/vasa-provider")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job apiV1VcentersVcguidVasaProviderDelete(@Param("vcguid") String vcguid, VcentersVasaProviderCredentials resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get vCenter Server Details of the VASA Provider
   * This API retrieves VASA provider integration information for the vCenter Server.  This includes the VASA provider user name and password, storage pool and the default datastore type Virtual Machine Disk Format (VMDK)  or Virtual Volume (vVol).
   * @param vcguid the GUID of the vCenter Server (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return VcentersVasaProvider
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vasa-provider")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVasaProvider apiV1VcentersVcguidVasaProviderGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Register vCenter Server Details with VASA Provider
   * This API enables you to register the details of the VASA provider integration with the vCenter Server. In this API, you register with the VASA provider by specifying the storage pool and the default datastore type. One of the parameters, either an s3-bucket or a capacity-pool should be specified and it is mandatory to provide the storage-pool.  * s3-bucket is used to configure the S3 bucket types for use with Virtual Volume datastore types.  * capacity-pool is used to configure the Virtual Machine Disk Format (VMDK)  datastore types.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/vasa-provider")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job apiV1VcentersVcguidVasaProviderPost(@Param("vcguid") String vcguid, VcentersPostVasaProviderRequest resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

}
