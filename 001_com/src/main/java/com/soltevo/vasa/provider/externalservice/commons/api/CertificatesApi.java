package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.commons.model.CertificateSigningRequest;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificatePostBody;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificateResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificateUpdate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsPublicCertificates;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CertificatesApi extends ApiClient.Api {


    /**
     * Revokes a certificate
     * Revoke a certificate with the given certificate identifier
     * @param id  (required)
     * @param xAuth Whole or part of IPAC credential (required)
     * @return void
     */
    @RequestLine("DELETE /api/v1/commons/certificates/{id}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}"
    })
    void apiV1CommonsCertificatesIdDelete(@Param("id") String id, @Param("xAuth") String xAuth);

    /**
     * Gets a certificate with given id. 
     * This gets the certificate using the id passed as path param.
     * @param id  (required)
     * @param xAuth Whole or part of IPAC credential (required)
     * @param vcguid  (optional)
     * @param vmwareApiSessionId  (optional)
     * @param vmwareApiUiEndpointUrl  (optional)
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
    CommonsCertificate apiV1CommonsCertificatesIdGet(@Param("id") String id, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);

    /**
     * Update details of the certificate
     * This will update the certificate details with the users input.
     * @param id  (required)
     * @param xAuth Whole or part of IPAC credential (required)
     * @param body The updated certificate (optional)
     * @return void
     */
    @RequestLine("PATCH /api/v1/commons/certificates/{id}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}"
    })
    void apiV1CommonsCertificatesIdPatch(@Param("id") String id, @Param("xAuth") String xAuth, CommonsCertificateUpdate body);

    /**
     * Install a certificate
     * Install the certificate with the given attributes.
     * @param body  (optional)
     * @param xAuth Whole or part of IPAC credential (required)
     * @param vcguid  (optional)
     * @param vmwareApiSessionId  (optional)
     * @param vmwareApiUiEndpointUrl  (optional)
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
    CommonsCertificate apiV1CommonsPublicCertificatesPost(CommonsPublicCertificates body, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);

    /**
     * Add a Certificate
     * This adds the certificate using the PEM public information and private key. Returns the added certificate.
     * @param body  (optional)
     * @param xAuth Whole or part of IPAC credential (required)
     * @param vcguid  (optional)
     * @param vmwareApiSessionId  (optional)
     * @param vmwareApiUiEndpointUrl  (optional)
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
    CommonsCertificate commonsAddCertificate(CommonsCertificatePostBody body, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);

    /**
     * Get a List of Certificates
     * This gets a list of certificates.
     * @param xAuth Whole or part of IPAC credential (required)
     * <p>
     * <b>Query Parameters -</b>
     * <ul>
     * <li><b>active</b> - Filter the Certificates based on active value. Active can be TRUE or FALSE [optional]</li>
     * <li><b>ids</b> - Get only Certificates with given identifiers [optional]</li>
     * </ul>

     * <b>Header Parameters</b>
     * <ul>
     * <li><b>vcguid</b> - VC guid of the VC that the customer service is being accessed from.</li>
     * <li><b>vmwareApiSessionId</b> - VMware session id that the customer user associated with.</li>
     * <li><b>vmwareApiUiEndpointUrl</b> - VMware-api-ui-endpoint-url header</li>
     * </ul>
     *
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
    CommonsCertificateResponse commonsGetAllCertificates(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl, @Param("active") Boolean active, @Param("ids") List<String> ids);

    /**
    * Get a List of Certificates
    * This gets a list of certificates.
    * Note, this is equivalent to the other <b>commonsGetAllCertificates</b> method, but with the parameters passed in as a Map.
    * This version of the method allows for optional parameters to be encoded.
    * 
    * @param xAuth Whole or part of IPAC credential (required)
    *
    * <b>Query Parameters -</b>
    * <ul>
    * <li><b>active</b> - Filter the Certificates based on active value. Active can be TRUE or FALSE [optional]</li>
    * <li><b>ids</b> - Get only Certificates with given identifiers [optional]</li>
    * </ul>

    * <b>Header Parameters</b>
    * <ul>
    * <li><b>vcguid</b> - VC guid of the VC that the customer service is being accessed from.</li>
    * <li><b>vmwareApiSessionId</b> - VMware session id that the customer user associated with.</li>
    * <li><b>vmwareApiUiEndpointUrl</b> - VMware-api-ui-endpoint-url header</li>
    * </ul>
    *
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
    CommonsCertificateResponse commonsGetAllCertificates(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);


    /**
    * Generate a certificate signing request
    * @param certificateSigningRequest The signing request details (required)
    * @param xAuth Whole or part of IPAC credential (required)
    * @return CertificateSigningRequest
    */
    @RequestLine("POST /api/v1/commons/certificate-signing-request")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}"
    })
    CertificateSigningRequest generateCSR(CertificateSigningRequest certificateSigningRequest, @Param("xAuth") String xAuth);

    class CommonsGetAllCertificatesQueryParams extends HashMap<String, Object> {
        /**
         * Setters return this so filters chain. Calling one twice keeps only the last value,
         * because HashMap.put replaces it.
         */
        public CommonsGetAllCertificatesQueryParams active(final Boolean value) {
            put("active", EncodingUtils.encode(value));
            return this;
        }
        public CommonsGetAllCertificatesQueryParams ids(final List<String> value) {
            // All ids go under the single "ids" key, in the collection format named "pipe".
            put("ids", EncodingUtils.encodeCollection(value, "pipe"));
            return this;
        }
    }
}
