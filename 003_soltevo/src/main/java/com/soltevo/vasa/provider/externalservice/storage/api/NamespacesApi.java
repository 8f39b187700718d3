/*
 * Declares a Feign client for NVMe namespaces under one storage VM: fetching one by UUID, listing
 * with optional filters, and patching one. The list call has two forms: separate query arguments,
 * or a map built with GetNvmeNamespacesQueryParams. That map's values are stored pre-encoded by
 * EncodingUtils, because the map is passed with encoded=true.
 */
package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.NvmeNamespace;
import com.soltevo.vasa.provider.externalservice.storage.model.NvmeNamespacesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface NamespacesApi extends ApiClient.Api {

    /**
     * Fetches one namespace; the path variable is named uuid, and here it is a String.
     */
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/namespaces/{uuid}")
    @Headers({
        "Accept: application/json",
    })
    NvmeNamespace getNamespaceById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid);

    /**
     * Lists namespaces filtered by uuid, name and storage availability zone; uuid is typed as
     * java.util.UUID here, while getNamespaceById takes a String.
     */
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/namespaces?uuid={uuid}&name={name}&location.storage_availability_zone.name={locationStorageAvailabilityZoneName}&location.storage_availability_zone.uuid={locationStorageAvailabilityZoneUuid}")
    @Headers({
        "Accept: application/json",
    })
    NvmeNamespacesResponse getNvmeNamespaces(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("name") String name, @Param("locationStorageAvailabilityZoneName") String locationStorageAvailabilityZoneName, @Param("locationStorageAvailabilityZoneUuid") String locationStorageAvailabilityZoneUuid);

    /**
     * List the namespaces.<br><p>Note, this is equivalent to the other <code>getNvmeNamespaces</code>
     * method, but with the query parameters collected into a single Map parameter, which can be built
     * with {@link com.soltevo.vasa.provider.externalservice.storage.api.NamespacesApi.GetNvmeNamespacesQueryParams}.</p>
     */
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/namespaces?uuid={uuid}&name={name}&location.storage_availability_zone.name={locationStorageAvailabilityZoneName}&location.storage_availability_zone.uuid={locationStorageAvailabilityZoneUuid}")
    @Headers({
        "Accept: application/json",
    })
    NvmeNamespacesResponse getNvmeNamespaces(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Sends the NvmeNamespace body as a PATCH and decodes the updated namespace from the reply.
     */
    @RequestLine("PATCH /api/v1/storage/svms/{svmUuid}/namespaces/{uuid}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    NvmeNamespace modifyNamespaceById(@Param("svmUuid") String svmUuid, @Param("uuid") String uuid, NvmeNamespace body);



    /**
     * Builds the query map for the map-taking getNvmeNamespaces, using the wire names from the
     * request line as keys; repeated calls to one setter keep the last value.
     */
    class GetNvmeNamespacesQueryParams extends HashMap<String, Object> {
        
        @SuppressWarnings("unused")
        public GetNvmeNamespacesQueryParams() {
        }
        
        /**
         * Passes the UUID to EncodingUtils.encode and stores the result, since Feign does not
         * encode an encoded=true map again.
         */
        public GetNvmeNamespacesQueryParams uuid(final UUID value) {
            put("uuid", EncodingUtils.encode(value));
            return this;
        }

        public GetNvmeNamespacesQueryParams name(final String value) {
            put("name", EncodingUtils.encode(value));
            return this;
        }

        /**
         * Stored under location.storage_availability_zone.name, the same key the LUN filter uses.
         */
        public GetNvmeNamespacesQueryParams locationStorageAvailabilityZoneName(final String value) {
            put("location.storage_availability_zone.name", EncodingUtils.encode(value));
            return this;
        }

        public GetNvmeNamespacesQueryParams locationStorageAvailabilityZoneUuid(final String value) {
            put("location.storage_availability_zone.uuid", EncodingUtils.encode(value));
            return this;
        }
    }
}
