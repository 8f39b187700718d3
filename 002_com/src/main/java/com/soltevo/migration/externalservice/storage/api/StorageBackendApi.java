package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.JobStatusResponse;
import com.soltevo.migration.externalservice.storage.model.StorageBackend;
import com.soltevo.migration.externalservice.storage.model.StorageBackends;
import com.soltevo.migration.externalservice.storage.model.StorageDiscovery;
import com.soltevo.migration.externalservice.storage.model.StorageJob;
import com.soltevo.migration.externalservice.storage.model.Type;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for storage backend records and discovery jobs. The backend id is a String in the
 * path for get, modify and delete, while the storageId, credentialId, parentStorageId and
 * metadataTenantId filters are UUIDs. addStorageBackend and modifyStorageBackend send the same
 * StorageBackend type as the JSON body; modify returns nothing. The cleanup and discovery calls
 * return JobStatusResponse and StorageJob rather than backend records.
 */
public interface StorageBackendApi extends ApiClient.Api {

    /**
     * Add the specific list of object stores registered with ONTAP cluster.
     * Add the specific list of object stores registered with ONTAP cluster.
     * 
     * @param body  (required)
     */
    @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    })
    @RequestLine("POST /api/v1/storage/storage-backends")
    StorageBackend addStorageBackend(StorageBackend body);

    /**
     * Resource clean-up job trigger.
     * Triggers resource clean up job.
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("POST /api/v1/storage/storage-backends/resource-cleanup-jobs")
    JobStatusResponse cleanupStorageBackendsResources();

    /**
     * Triggers a job to perform storage discovery
     * Triggers a job to perform discovery of storage with given storage credentials.
     * 
     * @param body  (required)
     */
    @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    })
    @RequestLine("POST /api/v1/storage/discovery-jobs")
    StorageJob createStorageDiscoveryJob(StorageDiscovery body);

    /**
     * Delete the specific list of object stores registered with ONTAP cluster.
     * Delete the specific list of object stores registered with ONTAP cluster.
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("DELETE /api/v1/storage/storage-backends/{id}")
    void deleteStorageBackend(@Param("id") String id);

    /**
     * Get the list of all of the object stores registered with ONTAP cluster.
     * Get the list of all of the object stores registered with ONTAP cluster.
     * 
     * @param id Object Store ID. (required)
     * @param name Name of the Object store. (required)
     * @param hostname Filter by hostname. (required)
     * @param storageId Filter by storage_id. (required)
     * @param credentialId Filter by credential_id. (required)
     * @param parentId Provider ID of the parent storage. (required)
     * @param parentStorageId Object Store ID of parent storage. (required)
     * @param type Filter by type. (required)
     * @param metadataTenantId Filter by metadata.tenant_id. (required)
     * @param metadataCreateTime Filter by create_time. (required)
     * @param metadataUpdateTime Filter by update_time. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/storage-backends?id={id}&name={name}&hostname={hostname}&storage_id={storageId}&credential_id={credentialId}&parent_id={parentId}&parent_storage_id={parentStorageId}&type={type}&metadata.tenant_id={metadataTenantId}&metadata.create_time={metadataCreateTime}&metadata.update_time={metadataUpdateTime}")
    StorageBackends getAllStorageBackends(@Param("id") String id, @Param("name") String name, @Param("hostname") String hostname, @Param("storageId") UUID storageId, @Param("credentialId") UUID credentialId, @Param("parentId") String parentId, @Param("parentStorageId") UUID parentStorageId, @Param("type") Type type, @Param("metadataTenantId") UUID metadataTenantId, @Param("metadataCreateTime") OffsetDateTime metadataCreateTime, @Param("metadataUpdateTime") OffsetDateTime metadataUpdateTime);

    /**
     * Get the list of all of the object stores registered with ONTAP cluster.
     * Get the list of all of the object stores registered with ONTAP cluster.
     * 
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `id` is set by calling `param.id(...)`;;The param `name` is set by calling
     * `param.name(...)`;;The param `hostname` is set by calling `param.hostname(...)`;;The param
     * `storageId` is set by calling `param.storageId(...)`;;The param `credentialId` is set by
     * calling `param.credentialId(...)`;;The param `parentId` is set by calling
     * `param.parentId(...)`;;The param `parentStorageId` is set by calling
     * `param.parentStorageId(...)`;;The param `type` is set by calling
     * `param.type(...)`;;The param `metadataTenantId` is set by calling
     * `param.metadataTenantId(...)`;;The param `metadataCreateTime` is set by calling
     * `param.metadataCreateTime(...)`;;The param `metadataUpdateTime` is set by calling
     * `param.metadataUpdateTime(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/storage-backends?id={id}&name={name}&hostname={hostname}&storage_id={storageId}&credential_id={credentialId}&parent_id={parentId}&parent_storage_id={parentStorageId}&type={type}&metadata.tenant_id={metadataTenantId}&metadata.create_time={metadataCreateTime}&metadata.update_time={metadataUpdateTime}")
    StorageBackends getAllStorageBackends(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getAllStorageBackends operation
    */
    class GetAllStorageBackendsQueryParams extends HashMap<String, Object> {
        /**
         * This id is a query filter on the listing, distinct from the {id} path value of
         * getStorageBackendsByID. Each setter maps one of the eleven template placeholders to its
         * server name, and the map is passed with encoded=true, so every value goes through encode
         * first.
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
         * storage_id, credential_id and parent_storage_id take UUIDs, while parent_id stays a
         * String. Keep these types in step with the positional overload, which uses the same ones.
         */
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
        /**
         * Type is an enum and goes through the same encode helper as the other values, so its wire
         * text is whatever that helper produces.
         */
        public GetAllStorageBackendsQueryParams type(final Type value) {
          put("type", EncodingUtils.encode(value));
          return this;
        }
        /**
         * The dotted names under metadata (tenant_id, create_time, update_time) are single
         * parameter names, not nesting.
         */
        public GetAllStorageBackendsQueryParams metadataTenantId(final UUID value) {
          put("metadata.tenant_id", EncodingUtils.encode(value));
          return this;
        }
        /**
         * OffsetDateTime text carries an offset sign such as +05:30. Sent raw, a '+' in a query is
         * read as a space by form decoding, so encode must escape the value before it enters this
         * encoded=true map.
         */
        public GetAllStorageBackendsQueryParams metadataCreateTime(final OffsetDateTime value) {
          put("metadata.create_time", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Same escaping need as create_time, because the offset sign appears here too.
         */
        public GetAllStorageBackendsQueryParams metadataUpdateTime(final OffsetDateTime value) {
          put("metadata.update_time", EncodingUtils.encode(value));
          return this;
        }
    }

    /**
     * Get the details of given object store.
     * Get the details of given object store.
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/storage-backends/{id}")
    StorageBackend getStorageBackendsByID(@Param("id") String id);

    /**
     * Modify an Storage Backends
     * Modify an existing Storage Backends.
     * 
     * @param body  (required)
     */
    @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    })
    @RequestLine("PATCH /api/v1/storage/storage-backends/{id}")
    void modifyStorageBackend(@Param("id") String id, StorageBackend body);
}
