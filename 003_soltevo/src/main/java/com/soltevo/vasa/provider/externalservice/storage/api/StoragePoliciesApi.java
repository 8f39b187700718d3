/*
 * Feign client with one call: a GET with no parameters on the storage policies endpoint, whose
 * JSON reply is decoded into a StoragePolicies object.
 */
package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.model.StoragePolicies;

import feign.Headers;
import feign.RequestLine;

public interface StoragePoliciesApi extends ApiClient.Api {


  /**
   * Retrieve Policies API
   * 
   * @return StoragePolicies
   */
  @RequestLine("GET /api/v1/storage/policies")
  @Headers({
    "Accept: application/json",
  })
  StoragePolicies getPolicies();

}
