/*
 * Declares a Feign client with a single parameterless GET call that asks for JSON and returns the
 * reply decoded as a Capabilities object.
 */
package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.model.Capabilities;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign builds the request only from the annotations, so the route string is sent unchanged and
 * must match the server's path exactly.
 */
public interface CapabilitiesApi extends ApiClient.Api {


  /**
   * 
   * Get the storage capabilities
   * @return Capabilities
   */
  @RequestLine("GET /api/v1/storage/capabilites")
  @Headers({
      "Accept: application/json",
  })
  Capabilities getCapabilities();
}
