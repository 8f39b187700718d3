/*
 * Feign client for one storage-service call: a PATCH with no body to the ssl-context endpoint.
 */
package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;

import feign.Headers;
import feign.RequestLine;

/**
 * Its one method returns void, so any response body is discarded.
 */
public interface StorageApi extends ApiClient.Api {


  /**
   * Refreash SSL Context
   * 
   */
  @RequestLine("PATCH /api/v1/storage/ssl-context")
  @Headers({
    "Accept: application/json",
  })
  void refreshsslContext();

}
