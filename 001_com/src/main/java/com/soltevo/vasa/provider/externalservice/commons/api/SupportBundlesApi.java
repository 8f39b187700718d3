package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsSupportBundleBody;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsSupportBundleResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.Job;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface SupportBundlesApi extends ApiClient.Api {


  /**
   * 
   * Create support bundle for vcguid
   * @param body 
   * @param xAuth 
   * @param vmwareApiSessionId 
   * @param vmwareApiUiEndpointUrl 
   * @param vcguid Unique identifier for vCenter Server instance.
   * @return Job
   */
  @RequestLine("POST /api/v1/commons/support-bundles?vcguid={vcguid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job createSupportBundle(CommonsSupportBundleBody body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("vcguid") String vcguid);

  /**
   * 
   * Create support bundle for vcguid
   * Note, this is equivalent to the other <code>createSupportBundle</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateSupportBundleQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param body 
   * @param xAuth 
   * @param vmwareApiSessionId 
   * @param vmwareApiUiEndpointUrl 
   * @param queryParams Map of query parameters as name-value pairs.
   *            The following elements may be specified in the query map:
   *              <ul><li>vcguid -  Unique identifier for vCenter Server instance.</li>
   *            </ul>
   * @return Job
   */
  @RequestLine("POST /api/v1/commons/support-bundles?vcguid={vcguid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  Job createSupportBundle(CommonsSupportBundleBody body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>createSupportBundle</code> method in a fluent style.
   */
  public static class CreateSupportBundleQueryParams extends HashMap<String, Object> {
    /**
     * Stores the value under the key vcguid, the same name as the {vcguid} placeholder in the
     * request line, and returns this map so calls can be chained. Calling it twice keeps only the
     * last value, because HashMap.put replaces.
     */
    public CreateSupportBundleQueryParams vcguid(final String value) {
        // The value goes through EncodingUtils.encode here because the map parameter is declared
        // @QueryMap(encoded=true), which makes Feign send entries as given. Putting a raw vcguid
        // into the map directly skips this step.
        put("vcguid", EncodingUtils.encode(value));
        return this;
    }
  }


  /**
   * 
   * Get the support bundle for vcguid 
   * @param xAuth 
   * @param vmwareApiSessionId 
   * @param vmwareApiUiEndpointUrl 
   * @param vcguid Unique identifier for vCenter Server instance.
   * @return CommonsSupportBundleResponse
   */
  @RequestLine("GET /api/v1/commons/support-bundles?vcguid={vcguid}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  CommonsSupportBundleResponse getSupportBundle(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("vcguid") String vcguid);

  /**
   * 
   * Get the support bundle for vcguid 
   * Note, this is equivalent to the other <code>getSupportBundle</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetSupportBundleQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xAuth 
   * @param vmwareApiSessionId 
   * @param vmwareApiUiEndpointUrl 
   * @param queryParams Map of query parameters as name-value pairs.
   *            The following elements may be specified in the query map:
   *              <ul><li>vcguid -  Unique identifier for vCenter Server instance.</li>
   *            </ul>
   * @return CommonsSupportBundleResponse
   */
  @RequestLine("GET /api/v1/commons/support-bundles?vcguid={vcguid}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  CommonsSupportBundleResponse getSupportBundle(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>getSupportBundle</code> method in a fluent style.
   */
  public static class GetSupportBundleQueryParams extends HashMap<String, Object> {
    /**
     * Same contract as the create variant: one vcguid entry, the last call wins, and it returns
     * this for chaining.
     */
    public GetSupportBundleQueryParams vcguid(final String value) {
        // Encoded here for the same reason: getSupportBundle takes the map with encoded=true, so
        // Feign adds no encoding of its own.
        put("vcguid", EncodingUtils.encode(value));
        return this;
    }
  }
}
