/*
 * Declares a Feign client for the commons vasa-providers resource, where each abstract method
 * becomes one HTTP call whose verb, path and headers come from its RequestLine and Headers
 * annotations. Every method takes the caller's token as xAuth and sends it in the x-auth header.
 * The one unannotated parameter, where present, is encoded as the JSON request body. Creating and
 * listing use the collection path. Both PATCH calls put the id argument into the path: one
 * replaces the provider and returns a Job, the other updates its certificates sub-resource.
 */
package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsVasaProvider;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsVasaProviders;
import com.soltevo.vasa.provider.externalservice.commons.model.Job;
import com.soltevo.vasa.provider.externalservice.commons.model.PatchVasaProviderCertReq;
import com.soltevo.vasa.provider.externalservice.commons.model.PatchVasaProviderRes;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * No method here takes query parameters, so there are no query-map overloads. getVasaProvider
 * takes no id and returns the plural CommonsVasaProviders type.
 */
public interface VasaProvidersApi extends ApiClient.Api {


  /**
   * 
   * Creates a `vasa-provider` object.
   * @param xAuth 
   * @param commonsVasaProvider 
   * @return CommonsVasaProvider
   */
  @RequestLine("POST /api/v1/commons/vasa-providers")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  CommonsVasaProvider createVasaProvider(@Param("xAuth") String xAuth, CommonsVasaProvider commonsVasaProvider);



  /**
   * 
   * Get a VASA Provider
   * @param xAuth 
   * @return CommonsVasaProviders
   */
  @RequestLine("GET /api/v1/commons/vasa-providers")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  CommonsVasaProviders getVasaProvider(@Param("xAuth") String xAuth);



  /**
   * 
   * Update/Replace a VASA Provider
   * @param id 
   * @param xAuth 
   * @param commonsVasaProvider 
   * @return Job
   */
  @RequestLine("PATCH /api/v1/commons/vasa-providers/{id}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  Job replaceVasaProvider(@Param("id") String id, @Param("xAuth") String xAuth, CommonsVasaProvider commonsVasaProvider);



  /**
   * 
   * Update Vasa Provider Certificate
   * @param id 
   * @param xAuth 
   * @param patchVasaProviderCertReq 
   * @return PatchVasaProviderRes
   */
  @RequestLine("PATCH /api/v1/commons/vasa-providers/{id}/certificates")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  PatchVasaProviderRes updateVasaProviderCertificates(@Param("id") String id, @Param("xAuth") String xAuth, PatchVasaProviderCertReq patchVasaProviderCertReq);


}
