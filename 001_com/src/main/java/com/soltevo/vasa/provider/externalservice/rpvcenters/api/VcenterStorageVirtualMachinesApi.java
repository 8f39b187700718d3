/*
 * Declares a Feign client whose single call sends GET to the templated storage-VM path under a
 * vCenter and decodes the JSON reply into a VcentersStorageVm. Arguments fill the path and header
 * placeholders whose names match their @Param values.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersStorageVm;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.UUID;

/**
 * storageId is a UUID; Feign's default expansion writes its toString form into the path.
 */
public interface VcenterStorageVirtualMachinesApi extends ApiClient.Api {

  /**
   * Gets the details of a storage VM
   * @param vcguid
   * @param storageId
   * @param xAuth
   * @param vmwareApiSessionId
   * @param vmwareApiUiEndpointUrl
   * @return VcentersStorageVm
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/storage/svms/{storageId}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersStorageVm apiV1VcentersVcguidStorageSvmsStorageIdGet(@Param("vcguid") String vcguid, @Param("storageId") UUID storageId, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
}
