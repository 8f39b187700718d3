package com.soltevo.vm.management.externalservice.storage.api;

import com.soltevo.vm.management.externalservice.storage.ApiClient;
import com.soltevo.vm.management.externalservice.storage.model.Capabilities;

import feign.Headers;
import feign.RequestLine;

/**
 * A single call with no parameters, reporting which Storage SDK API version the service supports.
 */
public interface CapabilitiesApi extends ApiClient.Api {


  /**
   * Get Storage SDK API capabilities
   * Show the supported Storage SDK API version.
   * @return Capabilities
   */
  @RequestLine("GET /api/v1/storage/capabilites")
  @Headers({
    "Accept: application/json",
  })
  Capabilities getCapabilities();




}
