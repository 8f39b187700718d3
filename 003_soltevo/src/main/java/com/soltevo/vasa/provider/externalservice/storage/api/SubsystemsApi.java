package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.NvmeHost;
import com.soltevo.vasa.provider.externalservice.storage.model.NvmeSubsystem;
import com.soltevo.vasa.provider.externalservice.storage.model.NvmeSubsystemHostResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.NvmeSubsystemResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for NVMe subsystems under an SVM. addSubsystemHosts sends the whole host list as
 * one JSON array body, so several hosts are added in one request. svmUuid and uuid are Strings in
 * the path, but the uuid query filter of getNvmeSubsystems is a UUID.
 */
public interface SubsystemsApi extends ApiClient.Api {


  /**
   * Add Hosts to Subsystem API
   * 
   * @param svmUuid SVM uuid (required)
   * @param uuid Subsystem uuid (required)
   * @param NvmeHost (required)
   * @return NvmeSubsystemHostResponse
   */
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}/hosts")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  NvmeSubsystemHostResponse addSubsystemHosts(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, List<NvmeHost> NvmeHost);

  /**
   * Create Subsystem API
   * 
   * @param svmUuid SVM uuid (required)
   * @param NvmeSubsystem (required)
   * @return NvmeSubsystem
   */
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/subsystems")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  NvmeSubsystem createNvmeSubsystem(@Param("svmUuid") String svmUuid, NvmeSubsystem NvmeSubsystem);

  /**
   * Delete Subsystem by ID API
   * 
   * @param svmUuid SVM uuid (required)
   * @param uuid Subsystem uuid (required)
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteSubsystemById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);

  /**
   * Retrieve Subsystems API
   * 
   * @param svmUuid SVM uuid (required)
   * @param uuid Subsystem uuid (optional)
   * @param name Subsystem name (optional)
   * @param hostNqn Host qualified names multiple (optional)
   * @return NvmeSubsystemResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems?uuid={uuid}&name={name}&host.nqn={hostNqn}")
  @Headers({
    "Accept: application/json",
  })
  NvmeSubsystemResponse getNvmeSubsystems(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("name") String name, @Param("hostNqn") List<String> hostNqn);

  /**
   * Retrieve Subsystems API
   * Note, this is equivalent to the other <code>getNvmeSubsystems</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetNvmeSubsystemsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid SVM uuid (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>uuid - Subsystem uuid (optional)</li>
   * <li>name - Subsystem name (optional)</li>
   * <li>hostNqn - Host qualified names multiple (optional)</li>
   * </ul>
   * @return NvmeSubsystemResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems?uuid={uuid}&name={name}&host.nqn={hostNqn}")
  @Headers({
    "Accept: application/json",
  })
  NvmeSubsystemResponse getNvmeSubsystems(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve Subsystem by ID API
   * 
   * @param svmUuid SVM uuid (required)
   * @param uuid Subsystem uuid (required)
   * @return NvmeSubsystem
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}")
  @Headers({
    "Accept: application/json",
  })
  NvmeSubsystem getSubsystemById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);

  /**
   * Retrieve Subsystem Hosts by Subsystem ID API
   * 
   * @param svmUuid SVM uuid (required)
   * @param uuid Subsystem uuid (required)
   * @return NvmeSubsystemHostResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}/hosts")
  @Headers({
    "Accept: application/json",
  })
  NvmeSubsystemHostResponse getSubsystemHosts(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);


  /**
   * Map-form builder for getNvmeSubsystems. svmUuid stays a path argument and is never put in this
   * map. All three filters are optional, and ones that are not set are absent.
   */
  class GetNvmeSubsystemsQueryParams extends HashMap<String, Object> {
    /**
     * Stored under uuid. It filters the listing, unlike the path uuid of getSubsystemById.
     */
    public GetNvmeSubsystemsQueryParams uuid(final UUID value) {
      put("uuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Name filter, stored encoded because the map is declared with encoded=true.
     */
    public GetNvmeSubsystemsQueryParams name(final String value) {
      put("name", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key is host.nqn with a dot. The list uses the "multi" collection format, so several host
     * NQNs can be given at once.
     */
    public GetNvmeSubsystemsQueryParams hostNqn(final List<String> value) {
      put("host.nqn", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }
}
