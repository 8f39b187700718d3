package com.soltevo.vasa.provider.externalservice.datastore.api;

import com.soltevo.vasa.provider.externalservice.datastore.ApiClient;
import com.soltevo.vasa.provider.externalservice.datastore.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStore;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vasa.provider.externalservice.datastore.model.Hal;
import com.soltevo.vasa.provider.externalservice.datastore.model.MountDataStoreRequest;
import com.soltevo.vasa.provider.externalservice.datastore.model.TaskStatusResponse;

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
   * Creates a datastore.
   * @param version  (required)
   * @param body  (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @return Hal
   */
  @RequestLine("POST /api/v{version}/astra/datastores")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
  "vmware-api-session-id: {vmwareApiSessionId}",
  "vcenter_guid: {vcenterGuid}",
  })
  Hal createDatastore(@Param("version") String version, DataStore body, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid);


  /**
   * Deletes or unmounts a datastore
   * @param datastoreMoref  (required)
   * @param vcenterGuid  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("DELETE /api/v1/astra/datastores/{datastoreMoref}")
  @Headers({
      "Accept: application/json",
	  "vcenter_guid: {vcenterGuid}",
  })
  TaskStatusResponse deleteOrUnmountDatastore(@Param("datastoreMoref") String datastoreMoref, @Param("vcenterGuid") UUID vcenterGuid);


  /**
   * Gets the datastores
   * @param version  (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @param uuid The datastore uuid  (optional)
   * @param name The datastore name  (optional)
   * @return DataStoreResponse
   */
  @RequestLine("GET /api/v{version}/astra/datastores?uuid={uuid}&name={name}")
  @Headers({
  "Accept: application/json",
  "vmware-api-session-id: {vmwareApiSessionId}",
  "vcenter_guid: {vcenterGuid}",
  })
  DataStoreResponse getDatastores(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") List<UUID> uuid, @Param("name") List<String> name);

  /**
   * Gets the datastores
   * Query params map can also contain &lt;String, Collection&lt;String&gt;&gt; encoded param key values. e.g &lt;"status", ["snapshot_in_progress", "online"]&gt;
   * @param version  (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return DataStoreResponse
   */
  @RequestLine("GET /api/v{version}/astra/datastores?uuid={uuid}&name={name}")
  @Headers({
  "Accept: application/json",
  "vmware-api-session-id: {vmwareApiSessionId}",
  "vcenter_guid: {vcenterGuid}",
  })
  DataStoreResponse getDatastores(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter abstraction that can be used with the <code>getDatastores</code>
   * method that accepts a map of optional query parameters.
   *
   */
  public class GetDatastoresQueryParams extends HashMap<String, Object> {

    public GetDatastoresQueryParams uuid(final List<UUID> value) {
      // Asks for the OpenAPI "multi" collection format, in which each element is a separate
      // repeated parameter.
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
      // Returns this so calls chain. Calling again replaces the earlier value for the same key.
      return this;
    }

    public GetDatastoresQueryParams name(final List<String> value) {
      put("name", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }

  /**
   * Provisions or mounts a datastore
   * @param version  (required)
   * @param datastoreMountRequest  (required)
   * @param vmwareApiSessionId  (required)
   * @param vcenterGuid  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("PATCH /api/v{version}/astra/datastores")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
  "vmware-api-session-id: {vmwareApiSessionId}",
  "vcenter_guid: {vcenterGuid}",
  })
  TaskStatusResponse provisionOrMountDatastore(@Param("version") String version, MountDataStoreRequest datastoreMountRequest, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid);


}
