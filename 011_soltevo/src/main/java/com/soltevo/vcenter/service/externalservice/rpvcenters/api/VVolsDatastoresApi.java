package com.soltevo.vcenter.service.externalservice.rpvcenters.api;

import com.soltevo.vcenter.service.externalservice.rpvcenters.ApiClient;
import com.soltevo.vcenter.service.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.Job;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersHostsResponse;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersModifyVvolDatastoreRequest;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersMountVvolDatastoreRequest;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVvolsDatastore;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVvolsDatastoreVolumeResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface VVolsDatastoresApi extends ApiClient.Api {


  /**
   * Get ESX hosts
   * Lists the ESX hosts and whether they have mounted the vVols datastore or not.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param notMounted If you select not_mounted, you will see the list of servers to which the vVols datastore can be mounted. If you omit not_mounted or deselect it, you will see the list of servers that are already mounted to this vVols datastore. (required)
   * @return VcentersHostsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/hosts?not_mounted={notMounted}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersHostsResponse getMountableHosts(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("notMounted") Boolean notMounted);
  /**
   * Get ESX hosts
   * Lists the ESX hosts and whether they have mounted the vVols datastore or not.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param queryParams Map of query parameters as names and values. Note that multiple-valued query parameters are not supported with this method.
   * @return VcentersHostsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/hosts?not_mounted={notMounted}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersHostsResponse getMountableHosts(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Create vVols datastore
   * This API creates a vVols datastore associated with a new Storage Service ONTAP volume on the storage system associated with VASA Provider.  After creating the datastore on vCenter, this API mounts the datastore to the ESXi host and issues a rescan to reflect it in vCenter.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return Job
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/vvols/datastores")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersCreateVvolDatastore(@Param("vcguid") String vcguid, VcentersVvolsDatastore resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Delete vVols datastore
   * This API deletes a vVols datastore and associated Storage Service ONTAP volume on the storage system associated with VASA Provider.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref  (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param deleteVolumes   (optional)
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}?delete_volumes={deleteVolumes}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersDeleteVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("deleteVolumes") Boolean deleteVolumes);
  /**
   * Delete vVols datastore
   * This API deletes a vVols datastore and associated Storage Service ONTAP volume on the storage system associated with VASA Provider.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref  (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param queryParams Map of query parameters as names and values. Note that multiple-valued query parameters are not supported with this method.
   * @return Job
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}?delete_volumes={deleteVolumes}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersDeleteVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get vVols datastore
   * Retrieve information about the vVols datastore.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return VcentersVvolsDatastore
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVvolsDatastore vcentersGetVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get mounted volumes
   * Retrieve information about mounted volumes in the vVols datastore.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return VcentersVvolsDatastoreVolumeResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/volumes")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVvolsDatastoreVolumeResponse vcentersGetVvolDatastoreVolumes(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Modify vVols datastore
   * This API grows or shrinks the disk size of the Storage Service ONTAP volume and datastore on the storage system associated with VASA provider. You can increase the performance IOPS for the volume as well if needed for better performance.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref  (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param deleteVolumes   (optional)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/volumes?delete_volumes={deleteVolumes}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersModifyVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersModifyVvolDatastoreRequest resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("deleteVolumes") Boolean deleteVolumes);
  /**
   * Modify vVols datastore
   * This API grows or shrinks the disk size of the Storage Service ONTAP volume and datastore on the storage system associated with VASA provider. You can increase the performance IOPS for the volume as well if needed for better performance.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref  (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @param queryParams Map of query parameters as names and values. Note that multiple-valued query parameters are not supported with this method.
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/volumes?delete_volumes={deleteVolumes}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersModifyVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersModifyVvolDatastoreRequest resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Mount vVols datastore
   * Mounts an existing vVols datastore to a selected list of ESX hosts.
   * @param vcguid the GUID of the vCenter Server (required)
   * @param moref (required)
   * @param resource (required)
   * @param xAuth customer-specific ID required in every request to vCenter Server (required)
   * @param vmwareApiSessionId vCenter session ID required in every request to vCenter Server (required)
   * @param vmwareApiUiEndpointUrl UI endpoint URL required only in API request to vCenter to retrieve plug-in files (or) nothing (optional, default to )
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/vvols/datastores/{moref}/hosts")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job vcentersMountVvolDatastore(@Param("vcguid") String vcguid, @Param("moref") String moref, VcentersMountVvolDatastoreRequest resource, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Query map for the getMountableHosts overload that takes a map. The suppression is needed
   * because HashMap is Serializable and this subclass declares no serialVersionUID.
   */
  @SuppressWarnings("serial")
  static class GetMountableHostsQueryParams extends HashMap<String, Object> {
      /**
       * Sets the not_mounted flag and returns this so calls chain, e.g. new
       * GetMountableHostsQueryParams().notMounted(true). Calling it again replaces the earlier
       * value, since the key is the same. If it is never called, the map has no not_mounted entry.
       */
      public GetMountableHostsQueryParams notMounted(final Boolean value) {
        // The key must be the wire name not_mounted, not the Java name notMounted. The map
        // overload has no @Param bound to {notMounted}, so this entry is what carries the flag.
        // The value is encoded here because the map is passed with encoded=true, which tells Feign
        // not to encode it again.
        put("not_mounted", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Query map for the map-taking vcentersDeleteVvolDatastore overload. The serial warning is
   * suppressed for the same HashMap reason as the other query maps.
   */
  @SuppressWarnings("serial")
  static class VcentersDeleteVvolDatastoreQueryParams extends HashMap<String, Object> {
      /**
       * Sets delete_volumes for the delete call and returns this for chaining. A repeated call
       * overwrites the earlier value, and leaving it out leaves the key absent from the map.
       */
      public VcentersDeleteVvolDatastoreQueryParams deleteVolumes(final Boolean value) {
        // The key must match the delete_volumes name in the request line. The value is encoded
        // before insertion because encoded=true stops Feign from encoding map values.
        put("delete_volumes", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Writes the same delete_volumes key as the delete params class but is used with the PATCH to
   * /volumes. Either map would produce the same query string; the type only names the call it goes
   * with.
   */
  @SuppressWarnings("serial")
  static class VcentersModifyVvolDatastoreQueryParams extends HashMap<String, Object> {
      /**
       * Sets delete_volumes for the modify call. It chains and overwrites like the other setters.
       */
      public VcentersModifyVvolDatastoreQueryParams deleteVolumes(final Boolean value) {
        // Follows the same rules as the delete params: the key is the wire name delete_volumes,
        // and the value goes through EncodingUtils.encode because the map is passed with
        // encoded=true.
        put("delete_volumes", EncodingUtils.encode(value));
        return this;
      }
  }
}
