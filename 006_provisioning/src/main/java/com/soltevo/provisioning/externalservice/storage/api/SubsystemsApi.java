package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;
import com.soltevo.provisioning.externalservice.storage.EncodingUtils;
import com.soltevo.provisioning.externalservice.storage.model.NvmeHost;
import com.soltevo.provisioning.externalservice.storage.model.NvmeSubsystem;
import com.soltevo.provisioning.externalservice.storage.model.NvmeSubsystemHostResponse;
import com.soltevo.provisioning.externalservice.storage.model.NvmeSubsystemResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for SubsystemsApi.
 */
public interface SubsystemsApi extends ApiClient.Api {


  /**
   * The body is a JSON array of hosts, not a single object. The response type is the same one
   * getSubsystemHosts returns.
   */
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}/hosts")
  /**
   * Adds hosts to an NVME subsystem.
   * @param svmUuid Unique identifier of the SVM (required)
   * @param uuid Unique identifier of the NVME Subsystem (required)
   * @param nvmeHosts NVME Hosts to be added to Subsystem (required)
   * @return NvmeSubsystemHostResponse
   */
  NvmeSubsystemHostResponse addSubsystemHosts(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, List<NvmeHost> nvmeHosts);


  /**
   * The unannotated subsystem is the JSON body. The created subsystem is returned, so its uuid can
   * feed the path-based calls below.
   */
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/subsystems")
  /**
   * Creates an NVME subsystem and returns it.
   * @param svmUuid Unique identifier of SVM where NVME subsystem is to be created (required)
   * @param nvmeSubsystem Nvme subsystem create request body (required)
   * @return NvmeSubsystem
   */
  NvmeSubsystem createNvmeSubsystem(@Param("svmUuid") String svmUuid, NvmeSubsystem nvmeSubsystem);


  /**
   * Both identifiers are path segments and are Strings, so neither is checked as a UUID before the
   * call.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}")
  /**
   * Deletes the specified NVME subsystem.
   * @param svmUuid Unique Identifier for the SVM where the Subsystem is to be deleted (required)
   * @param uuid Unique identifier of the NVME Subsystem to be deleted (required)
   * @return void
   */
  void deleteSubsystemById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);


  /**
   * uuid is a UUID here but a String in the path-based subsystem calls. hostNqn is a list filter
   * under the dotted name host.nqn. All three filters are optional; only svmUuid is required.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems?uuid={uuid}&name={name}&host.nqn={hostNqn}")
  /**
   * Retrieves the NVME subsystems by query parameters.
   * @param svmUuid Unique Identifier of the SVM (required)
   * @param uuid Unique identifier of the NVME Subsystem (optional)
   * @param name NVME Subsystem Name (optional)
   * @param hostNqn NQN identifiers of the NVME Hosts (optional)
   * @return NvmeSubsystemResponse
   */
  NvmeSubsystemResponse getNvmeSubsystems(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("name") String name, @Param("hostNqn") List<String> hostNqn);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems?uuid={uuid}&name={name}&host.nqn={hostNqn}")
  /**
   * Retrieves the NVME subsystems by query parameters.
   * @param svmUuid Unique Identifier of the SVM (required)
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   uuid - Unique identifier of the NVME Subsystem <br>
   *   name - NVME Subsystem Name <br>
   *   host.nqn - NQN identifiers of the NVME Hosts <br>
   * @return NvmeSubsystemResponse
   */
  NvmeSubsystemResponse getNvmeSubsystems(@Param("svmUuid") String svmUuid, @QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getNvmeSubsystems operation.
   */
  class GetNvmeSubsystemsQueryParams extends HashMap<String, Object> {


    /**
     * The UUID is encoded the same way as the other single-valued setters. A second call replaces
     * the first.
     */
    public GetNvmeSubsystemsQueryParams uuid(final UUID value) {
        put("uuid", EncodingUtils.encode(value));
        return this;
      }

    public GetNvmeSubsystemsQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
      }

    /**
     * The host NQN list uses the "multi" collection format, like the other list filters in these
     * clients.
     */
    public GetNvmeSubsystemsQueryParams hostNqn(final List<String> value) {
        put("host.nqn", EncodingUtils.encodeCollection(value, "multi"));
        return this;
      }

  }


  /**
   * This fetches one subsystem by path. getNvmeSubsystems with a uuid filter returns a response
   * wrapper instead of a bare subsystem.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}")
  /**
   * Retrieves the specified NVME subsystem.
   * @param svmUuid Unique Identifier for the SVM where the Subsystem is to be retrieved (required)
   * @param uuid Unique identifier of the NVME Subsystem (required)
   * @return NvmeSubsystem
   */
  NvmeSubsystem getSubsystemById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);


  /**
   * This reads the same hosts resource that addSubsystemHosts posts to, and returns the same
   * response type.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}/hosts")
  /**
   * Retrieves the hosts of an NVME subsystem.
   * @param svmUuid Unique Identifier for the SVM where the Subsystem is to be retrieved (required)
   * @param uuid Unique identifier of the NVME Subsystem (required)
   * @return NvmeSubsystemHostResponse
   */
  NvmeSubsystemHostResponse getSubsystemHosts(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);

}
