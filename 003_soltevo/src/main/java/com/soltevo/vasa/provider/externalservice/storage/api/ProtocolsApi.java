package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.model.NfsService;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for the NFS service, addressed by an SVM UUID in the path. In patchNfsService, the
 * unannotated NfsService argument becomes the JSON request body.
 */
public interface ProtocolsApi extends ApiClient.Api {


  /**
   * Get NFS Service
   * Retrieve the NFS service configuration for ONTAP SVMs.
   * @param svmUuid  (required)
   * @return NfsService
   */
  @RequestLine("GET /api/v1/storage/protocols/nfs/services/{svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  NfsService getNfsService(@Param("svmUuid") String svmUuid);



  /**
   * Modify NFS Service
   * Modify the NFS Service configuration for ONTAP SVMs.
   * @param svmUuid  (required)
   * @param nfsService  (required)
   * @return NfsService
   */
  @RequestLine("PATCH /api/v1/storage/protocols/nfs/services/{svmUuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  NfsService patchNfsService(@Param("svmUuid") String svmUuid, NfsService nfsService);

}
