package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;
import com.soltevo.provisioning.externalservice.storage.EncodingUtils;
import com.soltevo.provisioning.externalservice.storage.model.StorageUnit;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for StorageUnitApi.
 */
public interface StorageUnitApi extends ApiClient.Api {


  /**
   * svmUuid is a String path value with no format check. The single unannotated StorageUnit is
   * sent as the JSON body, and the created unit is returned.
   */
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/storage-units")
  /**
   * Creates a storage unit on the given SVM.
   * @param svmUuid Unique Identifier of the Backend SVM (required)
   * @param storageUnit Storage unit to be created (required)
   * @return StorageUnit
   */
  StorageUnit createStorageUnit(@Param("svmUuid") String svmUuid, StorageUnit storageUnit);


  /**
   * type is a query value, not part of the path, so it does not take part in identifying the unit.
   * Its Javadoc marks it neither required nor optional.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/storage-units/{uuid}?type={type}")
  /**
   * Deletes a storage unit.
   * @param svmUuid Unique Identifier of the Backend SVM (required)
   * @param uuid Unique Identifier of the storage unit (required)
   * @param type Storage unit type to be deleted
   * @return void
   */
  void deleteStorageUnit(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, @Param("type") String type);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/storage-units/{uuid}?type={type}")
  /**
   * Deletes a storage unit.
   * @param svmUuid Unique Identifier of the Backend SVM (required)
   * @param uuid Unique Identifier of the storage unit (required)
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   type - Storage unit type to be deleted <br>
   * @return void
   */
  void deleteStorageUnit(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, @QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the deleteStorageUnit operation.
   */
  class DeleteStorageUnitQueryParams extends HashMap<String, Object> {


    /**
     * The value is encoded before storing, as the encoded query map requires.
     */
    public DeleteStorageUnitQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
      }

  }

}
