package com.soltevo.vm.management.externalservice.datastore.api;

import com.soltevo.vm.management.externalservice.datastore.ApiClient;
import com.soltevo.vm.management.externalservice.datastore.EncodingUtils;
import com.soltevo.vm.management.externalservice.datastore.model.DataStore;
import com.soltevo.vm.management.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vm.management.externalservice.datastore.model.Hal;
import com.soltevo.vm.management.externalservice.datastore.model.MountDataStoreRequest;
import com.soltevo.vm.management.externalservice.datastore.model.TaskStatusResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface DatastoresApi extends ApiClient.Api {


  /**
   * Creates the datastore
   * @param version  (required)
   * @param dataStore The argument for create datastore. (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @return Hal
   */

  @RequestLine("POST /api/v{version}/astra/datastores")
  @Headers({
	    "Content-Type: application/json",
	    "Accept: application/json",
      "vmware-api-session-id: {vmwareApiSessionId}",    
     "vcenter_guid: {vcenterGuid}"})
   Hal createDatastore(@Param("version") String version, DataStore dataStore, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid);
  

  /**
   * Delete the datastore
   * Delete the datastore
   * @param datastoreMoref MOREF of the  datastore (required)
   * @param vcenterGuid  (required)
   * @return TaskStatusResponse
   */

  @RequestLine("DELETE /api/v1/astra/datastores/{datastoreMoref}")
  @Headers({
	    "Accept: application/json",
   "vcenter_guid: {vcenterGuid}"})
   TaskStatusResponse deleteOrUnmountDatastore(@Param("datastoreMoref") String datastoreMoref, @Param("vcenterGuid") UUID vcenterGuid);

  /**
   * gets the datastores
   * Query list of datastores by the specified filters.
   * @param version  (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @param uuid  (optional)
   * @param name  (optional)
   * @return DataStoreResponse
   */

  @RequestLine("GET /api/v{version}/astra/datastores?uuid={uuid}&name={name}")
  @Headers({
	    "Accept: application/json",
  "vmware-api-session-id: {vmwareApiSessionId}",
  "vcenter_guid: {vcenterGuid}"})
   DataStoreResponse getDatastores(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") List<UUID> uuid, @Param("name") List<String> name);
  
  /**
   * gets the datastores
   * Query list of datastores by the specified filters.
   * @param version  (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   <p>The following elements may be specified in the query map:</p>
   *   <ul>
   *     <li>uuid - (optional)</li>
   *     <li>name - (optional)</li>
   *   </ul>
   * @return DataStoreResponse
   */

  @RequestLine("GET /api/v{version}/astra/datastores?uuid={uuid}&name={name}")
  @Headers({
	    "Accept: application/json",
  "vmware-api-session-id: {vmwareApiSessionId}",
  "vcenter_guid: {vcenterGuid}"})
   DataStoreResponse getDatastores(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Add nodes to the datastore / mounts the datastore to the nodes
   * @param version  (required)
   * @param mountDataStoreRequest update request parameters (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @return TaskStatusResponse
   */

  @RequestLine("PATCH /api/v{version}/astra/datastores")
  @Headers({
  "Content-Type: application/json",
	    "Accept: application/json",
      "vmware-api-session-id: {vmwareApiSessionId}",
     "vcenter_guid: {vcenterGuid}"})
   TaskStatusResponse provisionOrMountDatastore(@Param("version") String version, MountDataStoreRequest mountDataStoreRequest, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid);
  

  /**
   * This builds the map for the query-map overload of getDatastores. Each method returns this so
   * calls can chain.
   */
  class GetDatastoresQueryParams extends HashMap<String, Object> {
    public GetDatastoresQueryParams uuid(final List<UUID> value) {
      // This replaces any earlier uuid entry. The value stored is whatever EncodingUtils produces
      // for the "multi" format, and the encoded query map then sends it as is.
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
        return this;
}
    public GetDatastoresQueryParams name(final List<String> value) {
	      // This follows the same rule as uuid: a second call overwrites the earlier name entry.
	      put("name", EncodingUtils.encodeCollection(value, "multi"));
	        return this;
	}
  }
}
