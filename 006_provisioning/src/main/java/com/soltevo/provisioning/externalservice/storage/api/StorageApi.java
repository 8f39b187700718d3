package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign client for StorageApi.
 */
public interface StorageApi extends ApiClient.Api {


  /**
   * PATCH with no body and no parameters. The underlying HTTP client must support PATCH; the JDK's
   * HttpURLConnection does not.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("PATCH /api/v1/storage/ssl-context")
  /**
   * Refreshes the SSL context of the storage service.
   * @return void
   */
  void refreshsslContext();

}
