/*
 * Declares a Feign client that creates or updates one vvol by sending PUT to the vvol's path under
 * a vCenter, returning the service's VcentersVvol reply.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVvol;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * The unannotated vvol argument becomes the request body; the other three fill placeholders.
 */
public interface VcenterVvolsApi extends ApiClient.Api {

  /**
   * Create or update Vvol
   * @param vcguid
   * @param uuid
   * @param vvol
   * @param xAuth
   * @return VcentersVvol
   */
  @RequestLine("PUT /api/v1/vcenters/{vcguid}/vvols/{uuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  VcentersVvol upsertVvol(@Param("vcguid") String vcguid, @Param("uuid") String uuid, VcentersVvol vvol, @Param("xAuth") String xAuth);
}
