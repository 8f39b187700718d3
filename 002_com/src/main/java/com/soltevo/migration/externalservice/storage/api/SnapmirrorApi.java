package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.SVMPeerResponse;
import com.soltevo.migration.externalservice.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.migration.externalservice.storage.model.SnapmirrorRelationshipsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface SnapmirrorApi extends ApiClient.Api {

    /**
     * Delete a SnapMirror relationship
     * Deletes a SnapMirror relationship object.
     * 
     * @param svmUuid The UUID of the SVM to which this object belongs. (required)
     * @param uuid The unique identifier of the mirror relationship. (required)
     * @param listDestinationsOnly When you enable this option, unreachable
     * destination will not be returned. (required)
     * @param sourceInfoOnly When you enable this option, source information only
     * will be retrieved. (required)
     * @param deleteLunMapOnDestination When you enable this option, destination
     * lun-map will be deleted. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/snapmirror/relationships/{uuid}?list_destinations_only={listDestinationsOnly}&source_info_only={sourceInfoOnly}&delete_lun_map_on_destination={deleteLunMapOnDestination}")
    void deleteSnapmirrorRelationship(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("listDestinationsOnly") Boolean listDestinationsOnly, @Param("sourceInfoOnly") Boolean sourceInfoOnly, @Param("deleteLunMapOnDestination") Boolean deleteLunMapOnDestination);

    /**
     * Delete a SnapMirror relationship
     * Deletes a SnapMirror relationship object.
     * 
     * @param svmUuid The UUID of the SVM to which this object belongs. (required)
     * @param uuid The unique identifier of the mirror relationship. (required)
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `listDestinationsOnly` is set by calling `param.listDestinationsOnly(...)`;;The param
     * `sourceInfoOnly` is set by calling `param.sourceInfoOnly(...)`;;The param
     * `deleteLunMapOnDestination` is set by calling `param.deleteLunMapOnDestination(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/snapmirror/relationships/{uuid}?list_destinations_only={listDestinationsOnly}&source_info_only={sourceInfoOnly}&delete_lun_map_on_destination={deleteLunMapOnDestination}")
    void deleteSnapmirrorRelationship(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for deleteSnapmirrorRelationship operation
    */
    class DeleteSnapmirrorRelationshipQueryParams extends HashMap<String, Object> {
        /**
         * Builder for the delete overload's query map. Keys are the server's snake_case names, not
         * the Java names. The map is passed with encoded=true, so Feign appends values without
         * escaping them. Every value must therefore go through EncodingUtils first; a raw put()
         * would send its text unescaped. As with any HashMap, calling a setter twice keeps only
         * the last value.
         */
        public DeleteSnapmirrorRelationshipQueryParams listDestinationsOnly(final Boolean value) {
          put("list_destinations_only", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Same pattern as the flag above. A flag that is never set leaves no entry in the map.
         */
        public DeleteSnapmirrorRelationshipQueryParams sourceInfoOnly(final Boolean value) {
          put("source_info_only", EncodingUtils.encode(value));
          return this;
        }
        /**
         * This flag exists only for delete and has no counterpart in the relationship listing
         * builder below.
         */
        public DeleteSnapmirrorRelationshipQueryParams deleteLunMapOnDestination(final Boolean value) {
          put("delete_lun_map_on_destination", EncodingUtils.encode(value));
          return this;
        }
    }

    /**
     * Retrieves a list of source relationships from the peered cluster
     * Retrieves a list of source relationships from the peered cluster.
     * 
     * @param svmUuid Filter the collection by SVM UUID (required)
     * @param peerUuid The UUID of the cluster that is the peer of the specified cluster or SVM.
     * (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/cluster/peers/{peerUuid}/snapmirror/relationships?svm.uuid={svmUuid}")
    SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid);

    /**
     * Retrieves a list of source relationships from the peered cluster
     * Retrieves a list of source relationships from the peered cluster.
     * 
     * @param peerUuid The UUID of the cluster that is the peer of the specified cluster or SVM.
     * (required)
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `svmUuid` is set by calling `param.svmUuid(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/cluster/peers/{peerUuid}/snapmirror/relationships?svm.uuid={svmUuid}")
    SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(@Param("peerUuid") UUID peerUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getPeeredClusterSnapmirrorRelationships operation
    */
    class GetPeeredClusterSnapmirrorRelationshipsQueryParams extends HashMap<String, Object> {
        /**
         * Sole query entry for the peered-cluster listing. The peer UUID is a path value passed as
         * its own argument, and this builder has no setter for it. The dot in "svm.uuid" is part
         * of the parameter name.
         */
        public GetPeeredClusterSnapmirrorRelationshipsQueryParams svmUuid(final UUID value) {
          put("svm.uuid", EncodingUtils.encode(value));
          return this;
        }
    }

    /**
     * Retrieves the policies of the specified peered SVM
     * Retrieves the policies of the specified peered SVM.
     * 
     * @param svmUuid Filter the collection by SVM UUID. (required)
     * @param peerUuid The UUID of the cluster that is the peer of the specified cluster or SVM.
     * (required)
     * @param type Filter the collection by policy type. (required)
     * @param returnAllRecords Include all policies from peered SVM. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svm/{svmUuid}/peers/{peerUuid}/snapmirror/policies?type={type}&return_all_records={returnAllRecords}")
    SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @Param("type") String type, @Param("returnAllRecords") Boolean returnAllRecords);

    /**
     * Retrieves the policies of the specified peered SVM
     * Retrieves the policies of the specified peered SVM.
     * 
     * @param svmUuid Filter the collection by SVM UUID. (required)
     * @param peerUuid The UUID of the cluster that is the peer of the specified cluster or SVM.
     * (required)
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `type` is set by calling `param.type(...)`;;The param `returnAllRecords` is set by calling
     * `param.returnAllRecords(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svm/{svmUuid}/peers/{peerUuid}/snapmirror/policies?type={type}&return_all_records={returnAllRecords}")
    SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getPeeredSVMSnapmirrorPolicies operation
    */
    class GetPeeredSVMSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {
        /**
         * type is a free-form String here. Nothing limits it to known policy types before the
         * request is sent.
         */
        public GetPeeredSVMSnapmirrorPoliciesQueryParams type(final String value) {
          put("type", EncodingUtils.encode(value));
          return this;
        }
        /**
         * The wire name return_all_records must match the template's name so that both overloads
         * send the same parameter.
         */
        public GetPeeredSVMSnapmirrorPoliciesQueryParams returnAllRecords(final Boolean value) {
          put("return_all_records", EncodingUtils.encode(value));
          return this;
        }
    }

    /**
     * Retrieves peer relationships.
     * Retrieves peer relationships.
     * 
     * @param svmUuid Filter the collection by SVM UUID (required)
     * @param svmUuids Filter the collection by SVM UUID (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svm/peers?svm.uuid={svmUuid}&svm.uuids={svmUuids}")
    SVMPeerResponse getSVMPeers(@Param("svmUuid") UUID svmUuid, @Param("svmUuids") List<String> svmUuids);

    /**
     * Retrieves peer relationships.
     * Retrieves peer relationships.
     * 
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `svmUuid` is set by calling `param.svmUuid(...)`;;The param `svmUuids` is set by calling
     * `param.svmUuids(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/svm/peers?svm.uuid={svmUuid}&svm.uuids={svmUuids}")
    SVMPeerResponse getSVMPeers(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getSVMPeers operation
    */
    class GetSVMPeersQueryParams extends HashMap<String, Object> {
        /**
         * svm.uuid and svm.uuids are two distinct parameters, and setting one does not touch the
         * other.
         */
        public GetSVMPeersQueryParams svmUuid(final UUID value) {
          put("svm.uuid", EncodingUtils.encode(value));
          return this;
        }
        /**
         * The list goes through encodeCollection with the "multi" format instead of encode, so it
         * does not take the single-value path. A null or empty list is handed to EncodingUtils as
         * is.
         */
        public GetSVMPeersQueryParams svmUuids(final List<String> value) {
          put("svm.uuids", EncodingUtils.encodeCollection(value, "multi"));
          return this;
        }
    }

    /**
     * Retrieves a collection of SnapMirror policies
     * Retrieves a collection of SnapMirror policies.
     * 
     * @param svmUuid Filter by SVM UUID. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/snapmirror/policies?svm.uuid={svmUuid}")
    SnapMirrorPoliciesResponse getSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid);

    /**
     * Retrieves a collection of SnapMirror policies
     * Retrieves a collection of SnapMirror policies.
     * 
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `svmUuid` is set by calling `param.svmUuid(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/snapmirror/policies?svm.uuid={svmUuid}")
    SnapMirrorPoliciesResponse getSnapmirrorPolicies(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getSnapmirrorPolicies operation
    */
    class GetSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {
        /**
         * Only filter for the policy collection. An empty builder adds no query entries.
         */
        public GetSnapmirrorPoliciesQueryParams svmUuid(final UUID value) {
          put("svm.uuid", EncodingUtils.encode(value));
          return this;
        }
    }

    /**
     * Returns a list of SnapMirror relationships
     * Returns a list of SnapMirror relationships.
     * 
     * @param svmUuid Filter by SVM UUID. (required)
     * @param listDestinationsOnly When you enable this option, unreachable
     * destination will not be returned. (required)
     * @param preferredSite Filter by preferred_site. (required)
     * @param uuids Filter by uuid. (required)
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/snapmirror/relationships?svm.uuid={svmUuid}&list_destinations_only={listDestinationsOnly}&preferred_site={preferredSite}&uuids={uuids}")
    SnapmirrorRelationshipsResponse getSnapmirrorRelationships(@Param("svmUuid") UUID svmUuid, @Param("listDestinationsOnly") Boolean listDestinationsOnly, @Param("preferredSite") String preferredSite, @Param("uuids") List<String> uuids);

    /**
     * Returns a list of SnapMirror relationships
     * Returns a list of SnapMirror relationships.
     * 
     * @param queryParams Map of query parameters as encoded name-value pairs (optional). The param
     * `svmUuid` is set by calling `param.svmUuid(...)`;;The param `listDestinationsOnly` is set by
     * calling `param.listDestinationsOnly(...)`;;The param `preferredSite` is set by calling
     * `param.preferredSite(...)`;;The param `uuids` is set by calling `param.uuids(...)`
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/snapmirror/relationships?svm.uuid={svmUuid}&list_destinations_only={listDestinationsOnly}&preferred_site={preferredSite}&uuids={uuids}")
    SnapmirrorRelationshipsResponse getSnapmirrorRelationships(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
    * Query parameter builder for getSnapmirrorRelationships operation
    */
    class GetSnapmirrorRelationshipsQueryParams extends HashMap<String, Object> {
        /**
         * Same svm.uuid wire name as the other builders. The four setters here match the four
         * query placeholders of the getSnapmirrorRelationships template one to one.
         */
        public GetSnapmirrorRelationshipsQueryParams svmUuid(final UUID value) {
          put("svm.uuid", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Same wire name as the delete builder's flag, but it is a separate copy. Renaming one
         * does not change the other.
         */
        public GetSnapmirrorRelationshipsQueryParams listDestinationsOnly(final Boolean value) {
          put("list_destinations_only", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Free-form text. Spaces or '&' are only safe in the query because encode escapes them
         * before they reach the encoded=true map.
         */
        public GetSnapmirrorRelationshipsQueryParams preferredSite(final String value) {
          put("preferred_site", EncodingUtils.encode(value));
          return this;
        }
        /**
         * Relationship UUIDs are taken as Strings, not UUID, so their format is not checked here.
         * Like svm.uuids, they use the "multi" collection format.
         */
        public GetSnapmirrorRelationshipsQueryParams uuids(final List<String> value) {
          put("uuids", EncodingUtils.encodeCollection(value, "multi"));
          return this;
        }
    }
}
