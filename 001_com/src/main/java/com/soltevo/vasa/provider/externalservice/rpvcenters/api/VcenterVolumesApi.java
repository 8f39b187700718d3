package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVolumesList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Both volume list methods share one endpoint and the same four headers. They differ only in how
 * the name, datastore_type_eligible and target_moref filters are supplied.
 */
public interface VcenterVolumesApi extends ApiClient.Api {


  /**
   * This is a builder for the map overload. Keys are the wire names with underscores
   * ("datastore_type_eligible", "target_moref"), not the camelCase Java names. A key the server
   * does not recognise is still sent as given.
   */
  public static class ApiV1VcentersVcguidStorageSvmsStorageIdVolumesGetQueryParams extends HashMap<String, Object> {
    /**
     * Each setter stores into the HashMap, so a repeated call replaces the earlier value rather
     * than adding a second "name" parameter.
     */
    public ApiV1VcentersVcguidStorageSvmsStorageIdVolumesGetQueryParams name(final String value) {
      // The value is encoded here because the map is passed with @QueryMap(encoded=true), and
      // Feign then sends it without encoding it again.
      put("name", EncodingUtils.encode(value));
      return this;
    }

/**
 * The argument is a plain String, so no set of allowed values is enforced on this side.
 */
public ApiV1VcentersVcguidStorageSvmsStorageIdVolumesGetQueryParams datastoreTypeEligible(final String value) {
      put("datastore_type_eligible", EncodingUtils.encode(value));
      return this;
    }

/**
 * This follows the same rule as the other setters: the key must equal the query name in the
 * request line, and the value is stored already encoded.
 */
public ApiV1VcentersVcguidStorageSvmsStorageIdVolumesGetQueryParams targetMoref(final String value) {
      put("target_moref", EncodingUtils.encode(value));
      return this;
    }
}

  /**
   * Gets a filtered list of volumes
   * @param vcguid
   * @param storageId
   * @param xAuth
   * @param vmwareApiSessionId
   * @param vmwareApiUiEndpointUrl
   * @param name Volume name
   * @param datastoreTypeEligible
   * @param targetMoref Target moref
   * @return VcentersVolumesList
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/storage/svms/{storageId}/volumes?name={name}&datastore_type_eligible={datastoreTypeEligible}&target_moref={targetMoref}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVolumesList apiV1VcentersVcguidStorageSvmsStorageIdVolumesGet(@Param("vcguid") String vcguid, @Param("storageId") UUID storageId, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("name") String name, @Param("datastoreTypeEligible") String datastoreTypeEligible, @Param("targetMoref") String targetMoref);
  
  /**
   * Gets a filtered list of volumes
   * Note, this is equivalent to the other <code>apiV1VcentersVcguidStorageSvmsStorageIdVolumesGet</code> method,
   * but takes the query parameters as a map.
   * @param vcguid
   * @param storageId
   * @param xAuth
   * @param vmwareApiSessionId
   * @param vmwareApiUiEndpointUrl
   * @param queryParams query parameters, see ApiV1VcentersVcguidStorageSvmsStorageIdVolumesGetQueryParams
   * @return VcentersVolumesList
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/storage/svms/{storageId}/volumes?name={name}&datastore_type_eligible={datastoreTypeEligible}&target_moref={targetMoref}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
  })
  VcentersVolumesList apiV1VcentersVcguidStorageSvmsStorageIdVolumesGet(@Param("vcguid") String vcguid, @Param("storageId") UUID storageId, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);
}
