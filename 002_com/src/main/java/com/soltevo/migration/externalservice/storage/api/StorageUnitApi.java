package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.StorageUnit;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for storage units under an SVM. svmUuid and uuid are Strings here, so neither is
 * checked for UUID format before the call. On delete, the unit type is sent as a query parameter,
 * not in the path. Create posts the StorageUnit as the JSON body and returns the created unit.
 */
public interface StorageUnitApi extends ApiClient.Api {

    /**
     * Create a storage unit.
     * Create a storage unit.
     * 
     * @param svmUuid The UUID of the SVM that owns the namespace. (required)
     * @param storageUnit  (required)
     */
    @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    })
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/storage-units")
    StorageUnit createStorageUnit(@Param("svmUuid") String svmUuid, StorageUnit storageUnit);

    /**
     * Delete a storage unit.
     * Delete a storage unit.
     * 
     * @param svmUuid The UUID of the SVM that owns the namespace. (required)
     * @param uuid The UUID of the namespace which needs to be deleted. (required)
     * @param type The type of namespace which needs to be deleted. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/storage-units/{uuid}?type={type}")
    void deleteStorageUnit(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, @Param("type") String type);

    /**
     * Delete a storage unit.
     * Delete a storage unit.
     * 
     * @param svmUuid The UUID of the SVM that owns the namespace. (required)
     * @param uuid The UUID of the namespace which needs to be deleted. (required)
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `type` is set by calling `param.type(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/storage-units/{uuid}?type={type}")
    void deleteStorageUnit(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for deleteStorageUnit operation
    */
    class DeleteStorageUnitQueryParams extends HashMap<String, Object> {
        /**
         * Only query entry for delete. If it is left unset the map carries no type entry, whereas
         * the positional overload always names type in its template.
         */
        public DeleteStorageUnitQueryParams type(final String value) {
          put("type", EncodingUtils.encode(value));
          return this;
        }
    }
}
