package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.JobStatusResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageBackend;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageBackends;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageDiscovery;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageJob;
import com.soltevo.vasa.provider.externalservice.storage.model.Type;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for storage backends. The POST and PATCH methods carry their model argument as the
 * JSON body, which is why only they declare a Content-Type header. Backend ids are Strings in the
 * path, while storage, credential, parent-storage and tenant ids are UUIDs in the query.
 */
public interface StorageBackendApi extends ApiClient.Api {


  /**
   * Add a Storage Backend API
   * 
   * @param StorageBackend (required)
   * @return StorageBackend
   */
  @RequestLine("POST /api/v1/storage/storage-backends")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  StorageBackend addStorageBackend(StorageBackend StorageBackend);

  /**
   * Trigger Storage Backends Resource Cleanup API
   * 
   * @return JobStatusResponse
   */
  @RequestLine("POST /api/v1/storage/storage-backends/resource-cleanup-jobs")
  @Headers({
    "Accept: application/json",
  })
  JobStatusResponse cleanupStorageBackendsResources();

  /**
   * Trigger Storage Discovery API
   * 
   * @param StorageDiscovery (required)
   * @return StorageJob
   */
  @RequestLine("POST /api/v1/storage/discovery-jobs")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  StorageJob createStorageDiscoveryJob(StorageDiscovery StorageDiscovery);

  /**
   * Delete a Storage Backend API
   * 
   * @param id The Storage Backend ID (required)
   */
  @RequestLine("DELETE /api/v1/storage/storage-backends/{id}")
  @Headers({
    "Accept: application/json",
  })
  void deleteStorageBackend(@Param("id") String id);

  /**
   * Retrieve All Storage Backend API
   * 
   * @param id The Storage Backend ID (optional)
   * @param name The name of the Storage backend configured in management server (optional)
   * @param hostname Hostname/IP address of the Storage backend configured in management server (optional)
   * @param storageId The storage id returned by management server in registration API (optional)
   * @param credentialId The Internal storage credential id configured in management server (optional)
   * @param parentId Parent storage backedn id (optional)
   * @param parentStorageId Parent storage storage id (optional)
   * @param type The Type of Storage Backend (optional)
   * @param metadataTenantId The Tenant Group ID of this record (optional)
   * @param metadataCreateTime The time at which this record was created (optional)
   * @param metadataUpdateTime The time at which this record was last updated (optional)
   * @return StorageBackends
   */
  @RequestLine("GET /api/v1/storage/storage-backends?id={id}&name={name}&hostname={hostname}&storage_id={storageId}&credential_id={credentialId}&parent_id={parentId}&parent_storage_id={parentStorageId}&type={type}&metadata.tenant_id={metadataTenantId}&metadata.create_time={metadataCreateTime}&metadata.update_time={metadataUpdateTime}")
  @Headers({
    "Accept: application/json",
  })
  StorageBackends getAllStorageBackends(@Param("id") String id, @Param("name") String name, @Param("hostname") String hostname, @Param("storageId") UUID storageId, @Param("credentialId") UUID credentialId, @Param("parentId") String parentId, @Param("parentStorageId") UUID parentStorageId, @Param("type") Type type, @Param("metadataTenantId") UUID metadataTenantId, @Param("metadataCreateTime") OffsetDateTime metadataCreateTime, @Param("metadataUpdateTime") OffsetDateTime metadataUpdateTime);

  /**
   * Retrieve All Storage Backend API
   * Note, this is equivalent to the other <code>getAllStorageBackends</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetAllStorageBackendsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>id - The Storage Backend ID (optional)</li>
   * <li>name - The name of the Storage backend configured in management server (optional)</li>
   * <li>hostname - Hostname/IP address of the Storage backend configured in management server (optional)</li>
   * <li>storageId - The storage id returned by management server in registration API (optional)</li>
   * <li>credentialId - The Internal storage credential id configured in management server (optional)</li>
   * <li>parentId - Parent storage backedn id (optional)</li>
   * <li>parentStorageId - Parent storage storage id (optional)</li>
   * <li>type - The Type of Storage Backend (optional)</li>
   * <li>metadataTenantId - The Tenant Group ID of this record (optional)</li>
   * <li>metadataCreateTime - The time at which this record was created (optional)</li>
   * <li>metadataUpdateTime - The time at which this record was last updated (optional)</li>
   * </ul>
   * @return StorageBackends
   */
  @RequestLine("GET /api/v1/storage/storage-backends?id={id}&name={name}&hostname={hostname}&storage_id={storageId}&credential_id={credentialId}&parent_id={parentId}&parent_storage_id={parentStorageId}&type={type}&metadata.tenant_id={metadataTenantId}&metadata.create_time={metadataCreateTime}&metadata.update_time={metadataUpdateTime}")
  @Headers({
    "Accept: application/json",
  })
  StorageBackends getAllStorageBackends(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve a Storage Backend API
   * 
   * @param id The Storage Backend ID (required)
   * @return StorageBackend
   */
  @RequestLine("GET /api/v1/storage/storage-backends/{id}")
  @Headers({
    "Accept: application/json",
  })
  StorageBackend getStorageBackendsByID(@Param("id") String id);

  /**
   * Modify a Storage Backend API
   * 
   * @param id The Storage Backend ID (required)
   * @param StorageBackend (required)
   */
  @RequestLine("PATCH /api/v1/storage/storage-backends/{id}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void modifyStorageBackend(@Param("id") String id, StorageBackend StorageBackend);


  /**
   * Map-form builder for getAllStorageBackends. Every filter is optional, and one that is not set
   * is simply absent from the map. Keys are the wire names, some snake_case (storage_id) and some
   * dotted (metadata.tenant_id), and must match the request line exactly. Values are stored
   * already encoded because the map is declared with encoded=true.
   */
  class GetAllStorageBackendsQueryParams extends HashMap<String, Object> {
    /**
     * Here id is a query filter, unlike the path id of getStorageBackendsByID.
     */
    public GetAllStorageBackendsQueryParams id(final String value) {
      put("id", EncodingUtils.encode(value));
      return this;
    }
    public GetAllStorageBackendsQueryParams name(final String value) {
      put("name", EncodingUtils.encode(value));
      return this;
    }
    public GetAllStorageBackendsQueryParams hostname(final String value) {
      put("hostname", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The setter name is camelCase, but the key is storage_id.
     */
    public GetAllStorageBackendsQueryParams storageId(final UUID value) {
      put("storage_id", EncodingUtils.encode(value));
      return this;
    }
    public GetAllStorageBackendsQueryParams credentialId(final UUID value) {
      put("credential_id", EncodingUtils.encode(value));
      return this;
    }
    /**
     * parent_id takes a String, while parent_storage_id below takes a UUID.
     */
    public GetAllStorageBackendsQueryParams parentId(final String value) {
      put("parent_id", EncodingUtils.encode(value));
      return this;
    }
    public GetAllStorageBackendsQueryParams parentStorageId(final UUID value) {
      put("parent_storage_id", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The query value is whatever EncodingUtils.encode produces for a Type.
     */
    public GetAllStorageBackendsQueryParams type(final Type value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Dotted key; the dot is part of the query name metadata.tenant_id.
     */
    public GetAllStorageBackendsQueryParams metadataTenantId(final UUID value) {
      put("metadata.tenant_id", EncodingUtils.encode(value));
      return this;
    }
    /**
     * EncodingUtils decides the text form of the timestamp, not the caller.
     */
    public GetAllStorageBackendsQueryParams metadataCreateTime(final OffsetDateTime value) {
      put("metadata.create_time", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Same encoding path as metadataCreateTime. Both time filters can be set on one map.
     */
    public GetAllStorageBackendsQueryParams metadataUpdateTime(final OffsetDateTime value) {
      put("metadata.update_time", EncodingUtils.encode(value));
      return this;
    }
  }
}
