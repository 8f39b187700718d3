package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersHostsResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersModifyVvolDatastoreRequest;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersMountVvolDatastoreRequest;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVvolsDatastore;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVvolsDatastoreVolumeResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface VVolsDatastoresApi extends ApiClient.Api {









  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref VVol Datastore Identifier for managed object reference. You can get a list of
   * supported datastore references from the field &#39;moref&#39; for VVol datastore type in the /datastore
   * API. (required)
   * @param notMounted Query parameter to retrieve list of hosts for the given vvols datastore that are not
   * yet mounted. (optional)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersHostsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/hosts?not_mounted={notMounted}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersHostsResponse getMountableHosts(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("notMounted") Boolean notMounted);

  /**
   * 
   * Note, this is equivalent to the other <code>getMountableHosts</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetMountableHostsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param moref VVol Datastore Identifier for managed object reference. You can get a list of
   * supported datastore references from the field &#39;moref&#39; for VVol datastore type in the /datastore
   * API. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>notMounted - Query parameter to retrieve list of hosts for the given vvols datastore that are not yet mounted.</li>
   * </ul>
   * @return VcentersHostsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/hosts?not_mounted={notMounted}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersHostsResponse getMountableHosts(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  /**
   * Fluent builder for the map form of getMountableHosts. The wire key is not_mounted, not the
   * Java name notMounted. The value is encoded here because the map is sent with encoded=true and
   * Feign will not encode it again.
   */
  public static class GetMountableHostsQueryParams extends HashMap<String, Object> {
    /**
     * Asks only for hosts where the VVol datastore is not yet mounted. A repeat call replaces the
     * earlier value.
     */
    public GetMountableHostsQueryParams notMounted(final Boolean value) {
      put("not_mounted", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param vcentersVvolsDatastore Request body to provide the configuration for creating a new VVol datastore
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/vvols/datastores")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersCreateVvolDatastore(@Param("vcguid") String vcguid, VcentersVvolsDatastore vcentersVvolsDatastore, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref VVol Datastore Identifier for managed object reference. You can get a list of
   * supported datastore references from the field &#39;moref&#39; for VVol datastore type in the /datastore
   * API. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param deleteVolumes Flag to specify whether or not the volumes backing the VVol datastore will be
   * deleted. (optional)
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}?delete_volumes={deleteVolumes}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersDeleteVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("deleteVolumes") Boolean deleteVolumes);

  /**
   * 
   * Note, this is equivalent to the other <code>vcentersDeleteVvolDatastore</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VcentersDeleteVvolDatastoreQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param moref VVol Datastore Identifier for managed object reference. You can get a list of
   * supported datastore references from the field &#39;moref&#39; for VVol datastore type in the /datastore
   * API. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>deleteVolumes - Flag to specify whether or not the volumes backing the VVol datastore will be deleted.</li>
   * </ul>
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}?delete_volumes={deleteVolumes}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersDeleteVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  /**
   * Fluent builder for the map form of vcentersDeleteVvolDatastore. The key delete_volumes must
   * match the RequestLine's query name, and the value is stored already encoded because the map
   * goes out with encoded=true. If the setter is never called, the map stays empty.
   */
  public static class VcentersDeleteVvolDatastoreQueryParams extends HashMap<String, Object> {
    /**
     * Decides whether the volumes backing the VVol datastore are deleted along with it.
     */
    public VcentersDeleteVvolDatastoreQueryParams deleteVolumes(final Boolean value) {
      put("delete_volumes", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref VVol Datastore Identifier for managed object reference. You can get a list of
   * supported datastore references from the field &#39;moref&#39; for VVol datastore type in the /datastore
   * API. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersVvolsDatastore
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVvolsDatastore vcentersGetVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref VVol Datastore Identifier for managed object reference. You can get a list of
   * supported datastore references from the field &#39;moref&#39; for VVol datastore type in the /datastore
   * API. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersVvolsDatastoreVolumeResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/volumes")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVvolsDatastoreVolumeResponse vcentersGetVvolDatastoreVolumes(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref Identifier for managed object reference. You can get a list of managed object
   * references from the &#39;moref&#39; field in the /vcenters API. (required)
   * @param vcentersModifyVvolDatastoreRequest Request body to provide the configuration for resizing a vCenter datastore.
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param deleteVolumes Flag to specify whether or not the VVol volume will be deleted for remove volumes
   * operation. (optional)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/volumes?delete_volumes={deleteVolumes}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersModifyVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersModifyVvolDatastoreRequest vcentersModifyVvolDatastoreRequest, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("deleteVolumes") Boolean deleteVolumes);

  /**
   * 
   * Note, this is equivalent to the other <code>vcentersModifyVvolDatastore</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VcentersModifyVvolDatastoreQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param moref Identifier for managed object reference. You can get a list of managed object
   * references from the &#39;moref&#39; field in the /vcenters API. (required)
   * @param vcentersModifyVvolDatastoreRequest Request body to provide the configuration for resizing a vCenter datastore.
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>deleteVolumes - Flag to specify whether or not the VVol volume will be deleted for remove volumes operation.</li>
   * </ul>
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/volumes?delete_volumes={deleteVolumes}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersModifyVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersModifyVvolDatastoreRequest vcentersModifyVvolDatastoreRequest, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  /**
   * Fluent builder for the map form of vcentersModifyVvolDatastore. It uses the same
   * delete_volumes key as the delete builder, but here the flag applies to volumes removed by a
   * modify request. It is kept as a separate class so each map overload names its own builder.
   * Values are stored encoded because the map is passed with encoded=true.
   */
  public static class VcentersModifyVvolDatastoreQueryParams extends HashMap<String, Object> {
    /**
     * Decides whether VVol volumes dropped by a remove-volumes modify are deleted. A repeat call
     * replaces the earlier value.
     */
    public VcentersModifyVvolDatastoreQueryParams deleteVolumes(final Boolean value) {
      put("delete_volumes", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref Identifier for managed object reference. You can get a list of managed object
   * references from the &#39;moref&#39; field in the /vcenters API. (required)
   * @param vcentersMountVvolDatastoreRequest Request body to provide the configuration for mounting a datastore on a range of
   * hosts. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/hosts")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersMountVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersMountVvolDatastoreRequest vcentersMountVvolDatastoreRequest, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  
}
