package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageUnit;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for storage units under an SVM. Both deleteStorageUnit forms send the storage type
 * as the type query parameter, which is documented as required. The map form does not check that
 * it was set.
 */
public interface StorageUnitApi extends ApiClient.Api {


  /**
   * Create Storage-Unit API
   * 
   * @param svmUuid SVM uuid (required)
   * @param StorageUnit (required)
   * @return StorageUnit
   */
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/storage-units")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  StorageUnit createStorageUnit(@Param("svmUuid") String svmUuid, StorageUnit StorageUnit);

  /**
   * Delete Storage Unit by ID
   * 
   * @param svmUuid SVM UUID (required)
   * @param uuid Storage Unit UUID (required)
   * @param type Storage type (required)
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/storage-units/{uuid}?type={type}")
  @Headers({
    "Accept: application/json",
  })
  void deleteStorageUnit(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, @Param("type") String type);

  /**
   * Delete Storage Unit by ID
   * Note, this is equivalent to the other <code>deleteStorageUnit</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DeleteStorageUnitQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid SVM UUID (required)
   * @param uuid Storage Unit UUID (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>type - Storage type (required)</li>
   * </ul>
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/storage-units/{uuid}?type={type}")
  @Headers({
    "Accept: application/json",
  })
  void deleteStorageUnit(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the map form of deleteStorageUnit, with the single key type, stored encoded
   * because the map is declared with encoded=true.
   */
  class DeleteStorageUnitQueryParams extends HashMap<String, Object> {
    /**
     * Call this before passing the map; without it the map carries no type key.
     */
    public DeleteStorageUnitQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }
}
