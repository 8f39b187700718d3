/*
 * Feign client with a single operation that fetches the storage policies; Feign builds the
 * implementation from the annotations, so the interface itself holds no logic.
 */
package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;
import com.soltevo.provisioning.externalservice.storage.model.StoragePolicies;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign client for StoragePoliciesApi.
 */
public interface StoragePoliciesApi extends ApiClient.Api {


  /**
   * Takes no parameters or query map, so every call sends the same fixed request with only a JSON
   * Accept header and decodes the reply into StoragePolicies.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/policies")
  /**
   * Retrieves the storage policies.
   * @return StoragePolicies
   */
  StoragePolicies getPolicies();

}
