package com.soltevo.vcenter.service.externalservice.rpvcenters.api;

import com.soltevo.vcenter.service.externalservice.rpvcenters.ApiClient;
import com.soltevo.vcenter.service.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.Job;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersHosts;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVaaiPlugin;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVaaiPluginHosts;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the NFS VAAI plug-in. Upload and plug-in lookup live under
 * /api/v1/utility/vcenters/..., while host listing and installation use /api/v1/vcenters/...; the
 * two prefixes are not interchangeable. Install works on a plug-in that has already been uploaded
 * and returns a Job. Upload returns nothing. Upload sends a File under the form field name file
 * with multipart/form-data, so the client needs an encoder able to write a File as a multipart
 * part.
 */
public interface VaaiPluginApi extends ApiClient.Api {


  /**
   * Get NFS VAAI Plug-in 
   * This API retrieves information about the NetApp NFS VAAI Plug-in
   * @param vcguid the GUID of the vCenter Server (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return VcentersVaaiPlugin
   */
  @RequestLine("GET /api/v1/utility/vcenters/{vcguid}/nfs-vaai-plugin")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVaaiPlugin getVcentersVaaiPlugin(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get Hosts list
   * This API retrieves list of hosts from vCenter server and indicates eligibility of ESX hosts for VAAI Plugin installation.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param eligible This parameter represents eligibility of ESXi Host for VAAI Plugin installation (required)
   * @return VcentersVaaiPluginHosts
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/nfs-vaai-plugin/hosts?eligible={eligible}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVaaiPluginHosts getVcentersVaaiPluginHosts(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("eligible") Boolean eligible);
  /**
   * Get Hosts list
   * This API retrieves list of hosts from vCenter server and indicates eligibility of ESX hosts for VAAI Plugin installation.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param queryParams Map of query parameters as names and values. Note that multiple-valued query parameters are not supported with this method.
   * @return VcentersVaaiPluginHosts
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/nfs-vaai-plugin/hosts?eligible={eligible}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVaaiPluginHosts getVcentersVaaiPluginHosts(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Install VAAI Plugin 
   * This API associates the NFS VAAI Plug-in that are already uploaded into OCV to the selected list of ESX hosts.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/nfs-vaai-plugin/hosts")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersInstallVaaiPlugin(@Param("vcguid") String vcguid, VcentersHosts resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Upload VAAI Plugin
   * This API can be used to upload the NetApp NFS VAAI Plug-in to OCV.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param file the file to upload (required)
   */
  @RequestLine("POST /api/v1/utility/vcenters/{vcguid}/nfs-vaai-plugin")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  void vcentersUploadVaaiPlugin(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("file") File file);

  /**
   * Query map for the map-taking getVcentersVaaiPluginHosts overload. The serial warning is
   * suppressed because HashMap is Serializable and no serialVersionUID is declared.
   */
  @SuppressWarnings("serial")
  static class GetVcentersVaaiPluginHostsQueryParams extends HashMap<String, Object> {
      /**
       * Sets the eligible filter and returns this for chaining. A second call replaces the first,
       * and omitting it leaves no eligible entry in the map.
       */
      public GetVcentersVaaiPluginHostsQueryParams eligible(final Boolean value) {
        // The key must stay eligible to match the request line. The value is encoded before it
        // goes in because the map is passed with encoded=true, so Feign sends it as is.
        put("eligible", EncodingUtils.encode(value));
        return this;
      }
  }
}
