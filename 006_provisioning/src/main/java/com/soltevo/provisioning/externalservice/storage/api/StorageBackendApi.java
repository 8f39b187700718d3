package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;
import com.soltevo.provisioning.externalservice.storage.EncodingUtils;
import com.soltevo.provisioning.externalservice.storage.model.JobStatusResponse;
import com.soltevo.provisioning.externalservice.storage.model.StorageBackend;
import com.soltevo.provisioning.externalservice.storage.model.StorageBackends;
import com.soltevo.provisioning.externalservice.storage.model.StorageDiscovery;
import com.soltevo.provisioning.externalservice.storage.model.StorageJob;
import com.soltevo.provisioning.externalservice.storage.model.Type;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for StorageBackendApi.
 */
public interface StorageBackendApi extends ApiClient.Api {


  /**
   * The one unannotated parameter becomes the JSON request body, and Feign allows only one such
   * body parameter per method. The response is the backend as the service created it.
   */
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  @RequestLine("POST /api/v1/storage/storage-backends")
  /**
   * Creates a new storage backend.
   * @param storageBackend Storage Backend Info (required)
   * @return StorageBackend
   */
  StorageBackend addStorageBackend(StorageBackend storageBackend);


  /**
   * POST with no body, so unlike the other POSTs here it declares no Content-Type header. The call
   * returns a JobStatusResponse, not the cleanup outcome itself.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("POST /api/v1/storage/storage-backends/resource-cleanup-jobs")
  /**
   * Starts a resource cleanup job for the storage backends.
   * @return JobStatusResponse
   */
  JobStatusResponse cleanupStorageBackendsResources();


  /**
   * The body is the discovery request. The returned StorageJob describes the discovery job that
   * was created.
   */
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  @RequestLine("POST /api/v1/storage/discovery-jobs")
  /**
   * Creates a storage discovery job.
   * @param storageDiscovery Storage discovery data (required)
   * @return StorageJob
   */
  StorageJob createStorageDiscoveryJob(StorageDiscovery storageDiscovery);


  /**
   * id is a String here, while several backend filters in the listing are UUIDs. Nothing checks
   * its format before it is placed in the path.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("DELETE /api/v1/storage/storage-backends/{id}")
  /**
   * Deletes a storage backend.
   * @param id ID of the Storage backend (required)
   * @return void
   */
  void deleteStorageBackend(@Param("id") String id);


  /**
   * Eleven positional filters, all optional. Several share a type (String or UUID), so passing two
   * in the wrong order still compiles and filters on the wrong field.
   * GetAllStorageBackendsQueryParams names each filter instead. The OffsetDateTime values expand
   * through toString(), which gives ISO-8601 text with an offset.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/storage-backends?id={id}&name={name}&hostname={hostname}&storage_id={storageId}&credential_id={credentialId}&parent_id={parentId}&parent_storage_id={parentStorageId}&type={type}&metadata.tenant_id={metadataTenantId}&metadata.create_time={metadataCreateTime}&metadata.update_time={metadataUpdateTime}")
  /**
   * Retrieves all storage backends.
   * 
   * @param id  (optional)
   * @param name Storage backend name (optional)
   * @param hostname  (optional)
   * @param storageId  (optional)
   * @param credentialId  (optional)
   * @param parentId  (optional)
   * @param parentStorageId  (optional)
   * @param type  (optional)
   * @param metadataTenantId  (optional)
   * @param metadataCreateTime  (optional)
   * @param metadataUpdateTime  (optional)
   * @return StorageBackends
   */
  StorageBackends getAllStorageBackends(@Param("id") String id, @Param("name") String name, @Param("hostname") String hostname, @Param("storageId") UUID storageId, @Param("credentialId") UUID credentialId, @Param("parentId") String parentId, @Param("parentStorageId") UUID parentStorageId, @Param("type") Type type, @Param("metadataTenantId") UUID metadataTenantId, @Param("metadataCreateTime") OffsetDateTime metadataCreateTime, @Param("metadataUpdateTime") OffsetDateTime metadataUpdateTime);

  /**
   * Map form. Only keys present in the map reach the query, so an empty map applies no filter from
   * the client side.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/storage-backends?id={id}&name={name}&hostname={hostname}&storage_id={storageId}&credential_id={credentialId}&parent_id={parentId}&parent_storage_id={parentStorageId}&type={type}&metadata.tenant_id={metadataTenantId}&metadata.create_time={metadataCreateTime}&metadata.update_time={metadataUpdateTime}")
  /**
   * Retrieves all storage backends.
   * 
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   id <br>
   *   name - Storage backend name <br>
   *   hostname <br>
   *   storage_id <br>
   *   credential_id <br>
   *   parent_id <br>
   *   parent_storage_id <br>
   *   type <br>
   *   metadata.tenant_id <br>
   *   metadata.create_time <br>
   *   metadata.update_time <br>
   * @return StorageBackends
   */
  StorageBackends getAllStorageBackends(@QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getAllStorageBackends operation.
   */
  class GetAllStorageBackendsQueryParams extends HashMap<String, Object> {


    /**
     * Each setter stores an already encoded value under the snake_case or dotted name used in the
     * request line. Calling a setter twice keeps only the last value.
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

    public GetAllStorageBackendsQueryParams storageId(final UUID value) {
        put("storage_id", EncodingUtils.encode(value));
        return this;
      }

    public GetAllStorageBackendsQueryParams credentialId(final UUID value) {
        put("credential_id", EncodingUtils.encode(value));
        return this;
      }

    public GetAllStorageBackendsQueryParams parentId(final String value) {
        put("parent_id", EncodingUtils.encode(value));
        return this;
      }

    public GetAllStorageBackendsQueryParams parentStorageId(final UUID value) {
        put("parent_storage_id", EncodingUtils.encode(value));
        return this;
      }

    public GetAllStorageBackendsQueryParams type(final Type value) {
        put("type", EncodingUtils.encode(value));
        return this;
      }

    public GetAllStorageBackendsQueryParams metadataTenantId(final UUID value) {
        put("metadata.tenant_id", EncodingUtils.encode(value));
        return this;
      }

    /**
     * Time filters go through EncodingUtils here, while the positional overload expands them
     * through toString().
     */
    public GetAllStorageBackendsQueryParams metadataCreateTime(final OffsetDateTime value) {
        put("metadata.create_time", EncodingUtils.encode(value));
        return this;
      }

    public GetAllStorageBackendsQueryParams metadataUpdateTime(final OffsetDateTime value) {
        put("metadata.update_time", EncodingUtils.encode(value));
        return this;
      }

  }


  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/storage-backends/{id}")
  /**
   * Retrieves the storage backend matching the ID.
   * 
   * @param id ID of the Storage backend (required)
   * @return StorageBackend
   */
  StorageBackend getStorageBackendsByID(@Param("id") String id);


  /**
   * PATCH with a JSON body, so the same PATCH support is needed as for the SSL context refresh. It
   * returns void, so a caller that needs the updated backend must fetch it again with
   * getStorageBackendsByID.
   */
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  @RequestLine("PATCH /api/v1/storage/storage-backends/{id}")
  /**
   * Modifies a storage backend.
   * @param id ID of the Storage backend (required)
   * @param storageBackend Storage Backend Info (required)
   * @return void
   */
  void modifyStorageBackend(@Param("id") String id, StorageBackend storageBackend);

}
