package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CertificateSigningRequest;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificate;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificatePostBody;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateUpdate;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsPublicCertificates;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CertificatesApi extends ApiClient.Api {


  /**
   * Delete the certificate for the given certificate ID.
   * 
   * @param id  (id is UUID or &#39;default&#39;, to get the default system certificate.) (required)
   * @return void
   */
  @RequestLine("DELETE /api/v1/commons/certificates/{id}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}"
  })
  void apiV1CommonsCertificatesIdDelete(@Param("id") String id, @Param("xAuth") String xAuth);

  /**
   * Get the certificate for the given certificate ID.
   * 
   * @param id  (id is UUID or &#39;default&#39;, to get the default system certificate.) (required)
   * @return CommonsCertificate
   */
  @RequestLine("GET /api/v1/commons/certificates/{id}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  CommonsCertificate apiV1CommonsCertificatesIdGet(@Param("id") String id, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Activate or deactivate a certificate.
   * 
   * @param id  (id is UUID or &#39;default&#39;, to get the default system certificate.) (required)
   * @param commonsCertificateUpdate  (required)
   * @return void
   */
  @RequestLine("PATCH /api/v1/commons/certificates/{id}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}"
  })
  void apiV1CommonsCertificatesIdPatch(@Param("id") String id, @Param("xAuth") String xAuth, CommonsCertificateUpdate commonsCertificateUpdate);

  /**
   * Install the given public certificate and its private key to the Virtual Appliance.
   * 
   * @param commonsPublicCertificates  (required)
   * @return CommonsCertificate
   */
  @RequestLine("POST /api/v1/commons/public-certificates")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  CommonsCertificate apiV1CommonsPublicCertificatesPost(CommonsPublicCertificates commonsPublicCertificates, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Add a custom certificate. Either certificate or all components within certificate should be provided, and not both
   * 
   * @param certificate  (required)
   * @return CommonsCertificate
   */
  @RequestLine("POST /api/v1/commons/certificates")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  CommonsCertificate commonsAddCertificate(CommonsCertificatePostBody certificate, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get a list of all certificates.
   * 
   * @param active  (required)
   * @param ids  (base64 encoded pipe seperated uuids.) (required)
   * @return CommonsCertificateResponse
   */
  @RequestLine("GET /api/v1/commons/certificates?active={active}&ids={ids}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  CommonsCertificateResponse commonsGetAllCertificates(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("active") Boolean active, @Param("ids") List<String> ids);

  /**
   * Get a list of all certificates.
   * Note, this is equivalent to the other <code>commonsGetAllCertificates</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CommonsGetAllCertificatesQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   * <ul>
   * <li>active - (required)</li>
   * <li>ids - (base64 encoded pipe seperated uuids.) (required)</li>
   * </ul>
   * @return CommonsCertificateResponse
   */
  @RequestLine("GET /api/v1/commons/certificates?active={active}&ids={ids}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vcguid: {vcguid}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
  })
  CommonsCertificateResponse commonsGetAllCertificates(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Generate Certificate Signing Request(CSR). 
   * 
   * @param certificateSigningRequest Request Body (required)
   * @return CertificateSigningRequest
   */
  @RequestLine("POST /api/v1/commons/certificate-signing-request")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}"
  })
  CertificateSigningRequest generateCSR(CertificateSigningRequest certificateSigningRequest, @Param("xAuth") String xAuth);


  @SuppressWarnings("serial")
  class CommonsGetAllCertificatesQueryParams extends HashMap<String, Object>  {
    /**
     * Both parameters are marked required, so callers should set both. A setter that is never
     * called leaves its key absent from the map. Calling a setter twice keeps only the last value,
     * because put overwrites.
     */
    public CommonsGetAllCertificatesQueryParams active(final Boolean value) {
      put("active", EncodingUtils.encode(value));
      // Returning this allows chaining, for example new
      // CommonsGetAllCertificatesQueryParams().active(true).ids(list).
      return this;
    }
    public CommonsGetAllCertificatesQueryParams ids(final List<String> value) {
      // The whole list becomes one query value, and "pipe" names the joining format passed to
      // EncodingUtils. For example, ids(listOfTwo) stores a single entry, not two.
      put("ids", EncodingUtils.encodeCollection(value, "pipe"));
      return this;
    }
  }
}
