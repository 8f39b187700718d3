package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersHosts;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVaaiPlugin;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVaaiPluginHosts;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface VaaiPluginApi extends ApiClient.Api {









  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersVaaiPlugin
   */
  @RequestLine("GET /api/v1/utility/vcenters/{vcguid}/nfs-vaai-plugin")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVaaiPlugin getVcentersVaaiPlugin(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param eligible [Required] Flag to indicate whether to fetch only eligible hosts. (optional)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersVaaiPluginHosts
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/nfs-vaai-plugin/hosts?eligible={eligible}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVaaiPluginHosts getVcentersVaaiPluginHosts(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("eligible") Boolean eligible);

  /**
   * 
   * Note, this is equivalent to the other <code>getVcentersVaaiPluginHosts</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetVcentersVaaiPluginHostsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>eligible - [Required] Flag to indicate whether to fetch only eligible hosts.</li>
   * </ul>
   * @return VcentersVaaiPluginHosts
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/nfs-vaai-plugin/hosts?eligible={eligible}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVaaiPluginHosts getVcentersVaaiPluginHosts(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  /**
   * Fluent builder for the map form of getVcentersVaaiPluginHosts. The wire key eligible happens
   * to equal the Java name. Its value is still encoded here because the map is sent with
   * encoded=true.
   */
  public static class GetVcentersVaaiPluginHostsQueryParams extends HashMap<String, Object> {
    /**
     * Asks for only the hosts eligible for the plugin. A repeat call replaces the earlier value.
     */
    public GetVcentersVaaiPluginHostsQueryParams eligible(final Boolean value) {
      put("eligible", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param vcentersHosts Request body to provide host makrefs where the plugin must be installed. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/nfs-vaai-plugin/hosts")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersInstallVaaiPlugin(@Param("vcguid") String vcguid, VcentersHosts vcentersHosts, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return void
   */
  @RequestLine("POST /api/v1/utility/vcenters/{vcguid}/nfs-vaai-plugin")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  void vcentersUploadVaaiPlugin(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("file") File file);
  
  
}
