package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastore;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastorePatch;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastoreVmsReponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastoresList;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastoresMountTargets;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersHostsResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVolume;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface TraditionalDatastoresNfsVmfsApi extends ApiClient.Api {









  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param vcentersDatastore Request body to provide the configuration for creating a new vCenter managed NFS or
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/traditional/datastores")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job createVcentersDatastore(@Param("vcguid") String vcguid, VcentersDatastore vcentersDatastore, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersDatastoreVmsReponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}/virtual-machines")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersDatastoreVmsReponse getDatastoreVirtualMachines(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersHostsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}/hosts")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersHostsResponse getMountedHosts(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersDatastore
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersDatastore getVcentersDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return VcentersVolume
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}/volume")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersVolume getVcentersDatastoreVolume(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param vcentersDatastorePatch Request body to provide the configuration for resizing a vCenter managed NFS or
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcenterResizeDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersDatastorePatch vcentersDatastorePatch, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  



  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param deleteVolumes Flag to specify whether or not the volumes backing the datastore will be deleted.
   * (optional)
   * @param cleanupPeerArtifacts Flag to specify whether or not to clean up the replicated peer cluster SnapMirror
   * relationship. (optional)
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}?delete_volumes={deleteVolumes}&cleanup_peer_artifacts={cleanupPeerArtifacts}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersDeleteDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("deleteVolumes") Boolean deleteVolumes, @Param("cleanupPeerArtifacts") Boolean cleanupPeerArtifacts);

  /**
   * 
   * Note, this is equivalent to the other <code>vcentersDeleteDatastore</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VcentersDeleteDatastoreQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>deleteVolumes - Flag to specify whether or not the volumes backing the datastore will be deleted.</li>
   * <li>cleanupPeerArtifacts - Flag to specify whether or not to clean up the replicated peer cluster SnapMirror relationship.</li>
   * </ul>
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/traditional/datastores/{moref}?delete_volumes={deleteVolumes}&cleanup_peer_artifacts={cleanupPeerArtifacts}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersDeleteDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  public static class VcentersDeleteDatastoreQueryParams extends HashMap<String, Object> {
    /**
     * Sets delete_volumes, which decides whether the volumes backing the datastore are deleted
     * along with it. A second call replaces the earlier value, and returning this lets calls
     * chain.
     */
    public VcentersDeleteDatastoreQueryParams deleteVolumes(final Boolean value) {
      put("delete_volumes", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Sets cleanup_peer_artifacts, the flag for removing the replicated peer cluster SnapMirror
     * relationship. The key must stay identical to the name in the delete RequestLine's query
     * string.
     */
    public VcentersDeleteDatastoreQueryParams cleanupPeerArtifacts(final Boolean value) {
      put("cleanup_peer_artifacts", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param type Name of the managed object type of the datastores to be listed. One of \&#39;HostSystem\&#39;,
   * \&#39;ComputeResource\&#39; or \&#39;Folder\&#39;. (optional)
   * @param mountable Flag to indicate whether to only return mountable datastores. (optional)
   * @param targetMoref Managed objectreference of the vCenter cluster or data center for which mountable datastores must be listed. (optional)
   * @param isPlaceholder Flag to indicate whether to only return datastores that are in a placeholder state.
   * (optional)
   * @param isProtectable Flag to indicate whether to only return protectable datastores. (optional)
   * @return VcentersDatastoresList
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}/datastores?type={type}&mountable={mountable}&target_moref={targetMoref}&is_placeholder={isPlaceholder}&is_protectable={isProtectable}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersDatastoresList vcentersGetDatastores(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type, @Param("mountable") Boolean mountable, @Param("targetMoref") String targetMoref, @Param("isPlaceholder") Boolean isPlaceholder, @Param("isProtectable") Boolean isProtectable);

  /**
   * 
   * Note, this is equivalent to the other <code>vcentersGetDatastores</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VcentersGetDatastoresQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param moref The identifier for the managed object. You can get a list of supported managed object references from the &#39;moref&#39; field in the /vcenters API 
   * (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>type - Name of the managed object type of the datastores to be listed. One of \&#39;HostSystem\&#39;, \&#39;ComputeResource\&#39; or \&#39;Folder\&#39;.</li>
   * <li>mountable - Flag to indicate whether to only return mountable datastores.</li>
   * <li>targetMoref - Managed objectreference of the vCenter cluster or data center for which mountable datastores must be listed.</li>
   * <li>isPlaceholder - Flag to indicate whether to only return datastores that are in a placeholder state.</li>
   * <li>isProtectable - Flag to indicate whether to only return protectable datastores.</li>
   * </ul>
   * @return VcentersDatastoresList
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}/datastores?type={type}&mountable={mountable}&target_moref={targetMoref}&is_placeholder={isPlaceholder}&is_protectable={isProtectable}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  VcentersDatastoresList vcentersGetDatastores(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  /**
   * Fluent builder for the map form of vcentersGetDatastores. Three keys differ from their Java
   * setter names: targetMoref goes out as target_moref, isPlaceholder as is_placeholder and
   * isProtectable as is_protectable. The wire name is the one that must match the server. Every
   * value is encoded before it is stored, because the map is passed with encoded=true and Feign
   * will not escape it again. Setters that are never called add no key.
   */
  public static class VcentersGetDatastoresQueryParams extends HashMap<String, Object> {
    /**
     * Documented values are HostSystem, ComputeResource or Folder. The parameter is a plain String
     * and nothing here checks it, so any text is encoded and sent.
     */
    public VcentersGetDatastoresQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Flag for listing only mountable datastores. It is documented alongside target_moref, which
     * names the cluster or data center the datastores would be mounted on.
     */
    public VcentersGetDatastoresQueryParams mountable(final Boolean value) {
      put("mountable", EncodingUtils.encode(value));
      return this;
    }
    /**
     * A moref is free-form text, so any reserved characters in it have to be escaped by this
     * encode call; Feign leaves map values alone.
     */
    public VcentersGetDatastoresQueryParams targetMoref(final String value) {
      put("target_moref", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Limits the list to datastores in a placeholder state.
     */
    public VcentersGetDatastoresQueryParams isPlaceholder(final Boolean value) {
      put("is_placeholder", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Limits the list to datastores that can be protected.
     */
    public VcentersGetDatastoresQueryParams isProtectable(final Boolean value) {
      put("is_protectable", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * 
   * 
   * @param vcguid vCenter GUID. (required)
   * @param vcentersDatastoresMountTargets Request body to provide the configuration for mounting a datastore on a range of
   * hosts. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param forceUnmount If set to true, then in the case of an NFS datastore, the mount policy will
   * override and unmount the datastore from the target hosts if the host specification
   * . (optional)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/traditional/datastores?force_unmount={forceUnmount}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersMountDatastores(@Param("vcguid") String vcguid, VcentersDatastoresMountTargets vcentersDatastoresMountTargets, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("forceUnmount") Boolean forceUnmount);

  /**
   * 
   * Note, this is equivalent to the other <code>vcentersMountDatastores</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VcentersMountDatastoresQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid vCenter GUID. (required)
   * @param vcentersDatastoresMountTargets Request body to provide the configuration for mounting a datastore on a range of
   * hosts. (required)
   * @param xAuth GuidSign based on body and timestamp (optional)
   * @param vmwareApiSessionId The vmware-api-session-id header of the vCenter. (optional)
   * @param vmwareApiUiEndpointUrl GUI endpoint URL of the vCenter. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>forceUnmount - If set to true, then in the case of an NFS datastore, the mount policy will override and unmount the datastore from the target hosts if the host specification
   * .</li>
   * </ul>
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/traditional/datastores?force_unmount={forceUnmount}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  Job vcentersMountDatastores(@Param("vcguid") String vcguid, VcentersDatastoresMountTargets vcentersDatastoresMountTargets, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  





  /**
   * Fluent builder for the map form of vcentersMountDatastores. It holds only force_unmount,
   * stored encoded for the same encoded=true reason as the other builders. The mount body is not
   * part of this map; it still travels as the separate request argument.
   */
  public static class VcentersMountDatastoresQueryParams extends HashMap<String, Object> {
    /**
     * Sets force_unmount. It is documented as applying to NFS datastores, where it lets the mount
     * policy unmount the datastore from target hosts.
     */
    public VcentersMountDatastoresQueryParams forceUnmount(final Boolean value) {
      put("force_unmount", EncodingUtils.encode(value));
      return this;
    }
  }
}
