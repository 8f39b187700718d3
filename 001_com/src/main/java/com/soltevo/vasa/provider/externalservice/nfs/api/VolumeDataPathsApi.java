package com.soltevo.vasa.provider.externalservice.nfs.api;

import com.soltevo.vasa.provider.externalservice.nfs.ApiClient;
import com.soltevo.vasa.provider.externalservice.nfs.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.nfs.model.Hal;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPath;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPathResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface VolumeDataPathsApi extends ApiClient.Api {


  /**
   * Create a volume data path
   * @param version Version of the API that the client expects (required)
   * @param volumeDataPath The volume data path to be created (required)
   * @return Hal
   */
  @RequestLine("POST /api/v{version}/astra/protocols/nfs/volume-data-paths")
  @Headers({
          "Content-Type: application/json",
          "Accept: application/json",
  })
  Hal createVolumeDataPath(@Param("version") String version, VolumeDataPath volumeDataPath);

  /**
   * Delete a volume data path
   * Deletes a specific volume data path by its UUID.
   * Method for deleteVolumeDataPath
   * @param version Version of the API that the client expects (required)
   * @param volumeDataPathUuid The ID of the volume-data-path to delete. (required)
   * @param vmwareApiSessionId Value sent in the vmware-api-session-id header (required)
   * @param vcenterGuid Value sent in the vcenter_guid header (required)
   * @return void
   */
  @RequestLine("DELETE /api/v{version}/astra/protocols/nfs/volume-data-paths/{volumeDataPathUuid}")
  @Headers({
          "Accept: application/json",
          "vmware-api-session-id: {vmwareApiSessionId}",
          "vcenter_guid: {vcenterGuid}",
  })
  void deleteVolumeDataPath(@Param("version") String version, @Param("volumeDataPathUuid") UUID volumeDataPathUuid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid);
    

  /**
   * Retrieve volume data paths
   * Method for getVolumeDataPaths
   * @param version Version of the API that the client expects (required)
   * @param vmwareApiSessionId Value sent in the vmware-api-session-id header (required)
   * @param vcenterGuid Value sent in the vcenter_guid header (required)
   * @param uuid uuid (optional)
   * @param protocol The protocol used to access the data (optional)
   * @param ipAddress The IP address the volume is mounted on (optional)
   * @param volumeUuid The UUID of the volume that this volume data path belongs to. (optional)
   * @return VolumeDataPathResponse
   */
  @RequestLine("GET /api/v{version}/astra/protocols/nfs/volume-data-paths?uuid={uuid}&protocol={protocol}&ip_address={ipAddress}&volume_uuid={volumeUuid}")
  @Headers({
          "Accept: application/json",
          "vmware-api-session-id: {vmwareApiSessionId}",
          "vcenter_guid: {vcenterGuid}",
  })
  VolumeDataPathResponse getVolumeDataPaths(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") List<UUID> uuid, @Param("protocol") String protocol, @Param("ipAddress") String ipAddress, @Param("volumeUuid") UUID volumeUuid);
  /**
   * Retrieve volume data paths
   * Method for getVolumeDataPaths
   * Note, this is equivalent to the other <code>getVolumeDataPaths</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetVolumeDataPathsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param version Version of the API that the client expects (required)
   * @param vmwareApiSessionId Value sent in the vmware-api-session-id header (required)
   * @param vcenterGuid Value sent in the vcenter_guid header (required)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>uuid - (optional)</li>
   * <li>protocol - The protocol used to access the data (optional)</li>
   * <li>ip_address - The IP address the volume is mounted on (optional)</li>
   * <li>volume_uuid - The UUID of the volume that this volume data path belongs to. (optional)</li>
   * </ul>
   * @return VolumeDataPathResponse
   */
  @RequestLine("GET /api/v{version}/astra/protocols/nfs/volume-data-paths?uuid={uuid}&protocol={protocol}&ip_address={ipAddress}&volume_uuid={volumeUuid}")
  @Headers({
          "Accept: application/json",
          "vmware-api-session-id: {vmwareApiSessionId}",
          "vcenter_guid: {vcenterGuid}",
  })
  VolumeDataPathResponse getVolumeDataPaths(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link QueryMap @QueryMap} implementation of the GetVolumeDataPathsParams parameters.
   */
  class GetVolumeDataPathsQueryParams extends HashMap<String, Object>  {
    /**
     * Each builder returns this for chaining. Calling one twice keeps only the last value, since
     * put overwrites by key.
     */
    public GetVolumeDataPathsQueryParams uuid(final List<UUID> value) {
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    /**
     * Values are encoded here because the map is declared encoded=true.
     */
    public GetVolumeDataPathsQueryParams protocol(final String value) {
      put("protocol", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The map key must be the wire name "ip_address", not the Java name, because the map's keys
     * become the query parameter names.
     */
    public GetVolumeDataPathsQueryParams ipAddress(final String value) {
      put("ip_address", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key is the wire name "volume_uuid", and the value is encoded before it is stored.
     */
    public GetVolumeDataPathsQueryParams volumeUuid(final UUID value) {
      put("volume_uuid", EncodingUtils.encode(value));
      return this;
    }
  }
}
