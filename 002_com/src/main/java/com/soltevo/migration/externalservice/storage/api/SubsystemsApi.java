package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.NvmeHost;
import com.soltevo.migration.externalservice.storage.model.NvmeSubsystem;
import com.soltevo.migration.externalservice.storage.model.NvmeSubsystemHostResponse;
import com.soltevo.migration.externalservice.storage.model.NvmeSubsystemResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for NVMe subsystems and their host maps under an SVM. The path svmUuid and uuid are
 * Strings throughout, but the uuid filter of getNvmeSubsystems is a UUID. addSubsystemHosts posts
 * the whole List<NvmeHost> as one request body, so several hosts are added in a single call. It
 * shares the NvmeSubsystemHostResponse type with getSubsystemHosts. Deleting a subsystem returns
 * nothing, so only the response status reaches the caller.
 */
public interface SubsystemsApi extends ApiClient.Api {

    /**
     * Add one or more host entries to subsystem map.
     * Add one or more host entries to subsystem map.
     * 
     * @param svmUuid The UUID of the SVM that owns this subsystem. (required)
     * @param uuid The UUID of the NVMe subsystem. (required)
     * @param nvmeHosts  (required)
     */
    @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    })
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}/hosts")
    NvmeSubsystemHostResponse addSubsystemHosts(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, List<NvmeHost> nvmeHosts);

    /**
     * Create NVMe subsystem.
     * Create NVMe subsystem.
     * 
     * @param svmUuid The UUID of the targeted SVM. (required)
     * @param nvmeSubsystem  (required)
     */
    @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    })
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/subsystems")
    NvmeSubsystem createNvmeSubsystem(@Param("svmUuid") String svmUuid, NvmeSubsystem nvmeSubsystem);

    /**
     * Delete NVMe subsystem.
     * Delete NVMe subsystem.
     * 
     * @param svmUuid The UUID of the SVM that owns this subsystem. (required)
     * @param uuid The UUID of SVM NVMe subsystem to delete. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}")
    void deleteSubsystemById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);

    /**
     * Retrieve all the subsystems based on uuid and query parameters.
     * Retrieve all the subsystems based on uuid and query parameters.
     * 
     * @param svmUuid The UUID of SVM. (required)
     * @param uuid The UUID of SVM NVMe subsystem. (required)
     * @param name The name of the subsystem. (required)
     * @param hostNqn A list of hosts to map with the subsystem. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems?uuid={uuid}&name={name}&host.nqn={hostNqn}")
    NvmeSubsystemResponse getNvmeSubsystems(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("name") String name, @Param("hostNqn") List<String> hostNqn);

    /**
     * Retrieve all the subsystems based on uuid and query parameters.
     * Retrieve all the subsystems based on uuid and query parameters.
     * 
     * @param svmUuid The UUID of SVM. (required)
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `uuid` is set by calling `param.uuid(...)`;;The param `name` is set by calling
     * `param.name(...)`;;The param `hostNqn` is set by calling `param.hostNqn(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems?uuid={uuid}&name={name}&host.nqn={hostNqn}")
    NvmeSubsystemResponse getNvmeSubsystems(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getNvmeSubsystems operation
    */
    class GetNvmeSubsystemsQueryParams extends HashMap<String, Object> {
        /**
         * This uuid is a query filter, separate from the {svmUuid} path value. It takes a UUID,
         * whose hex digits and hyphens pass URL encoding unchanged.
         */
        public GetNvmeSubsystemsQueryParams uuid(final UUID value) {
          put("uuid", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Subsystem names are free text and rely on encode for escaping, since the map is passed
         * with encoded=true.
         */
        public GetNvmeSubsystemsQueryParams name(final String value) {
          put("name", EncodingUtils.encode(value));
          return this;
        }
        /**
         * host.nqn is a list filter that uses the "multi" collection format, like svm.uuids. The
         * list goes through encodeCollection, not encode, and a null or empty list is passed to it
         * as is.
         */
        public GetNvmeSubsystemsQueryParams hostNqn(final List<String> value) {
          put("host.nqn", EncodingUtils.encodeCollection(value, "multi"));
          return this;
        }
    }

    /**
     * Retrieve details of NVMe subsystem details of particular subsystem.
     * Retrieve details of NVMe subsystem details of particular subsystem.
     * 
     * @param svmUuid The UUID of the SVM that owns this subsystem. (required)
     * @param uuid The UUID of the NVMe subsystem. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}")
    NvmeSubsystem getSubsystemById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);

    /**
     * Get subsystem hosts.
     * Get subsystem hosts.
     * 
     * @param svmUuid The UUID of the SVM that owns this subsystem. (required)
     * @param uuid The UUID of the NVMe subsystem. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/subsystems/{uuid}/hosts")
    NvmeSubsystemHostResponse getSubsystemHosts(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);
}
