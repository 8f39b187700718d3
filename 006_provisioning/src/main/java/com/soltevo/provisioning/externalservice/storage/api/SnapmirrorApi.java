package com.soltevo.provisioning.externalservice.storage.api;

import com.soltevo.provisioning.externalservice.storage.ApiClient;
import com.soltevo.provisioning.externalservice.storage.EncodingUtils;
import com.soltevo.provisioning.externalservice.storage.model.SVMPeerResponse;
import com.soltevo.provisioning.externalservice.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.provisioning.externalservice.storage.model.SnapmirrorRelationshipsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for SnapmirrorApi.
 */
public interface SnapmirrorApi extends ApiClient.Api {


  @Headers({
    "Accept: application/json",
  })
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/snapmirror/relationships/{uuid}?list_destinations_only={listDestinationsOnly}&source_info_only={sourceInfoOnly}&delete_lun_map_on_destination={deleteLunMapOnDestination}")
  /**
   * Deletes the specified snapmirror relationship.
   * @param svmUuid  (required)
   * @param uuid  (required)
   * @param listDestinationsOnly Value of list_destinations_only (optional)
   * @param sourceInfoOnly Value of source_info_only (optional)
   * @param deleteLunMapOnDestination Value of delete_lun_map_on_destination (optional)
   * @return void
   */
  void deleteSnapmirrorRelationship(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("listDestinationsOnly") Boolean listDestinationsOnly, @Param("sourceInfoOnly") Boolean sourceInfoOnly, @Param("deleteLunMapOnDestination") Boolean deleteLunMapOnDestination);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/snapmirror/relationships/{uuid}?list_destinations_only={listDestinationsOnly}&source_info_only={sourceInfoOnly}&delete_lun_map_on_destination={deleteLunMapOnDestination}")
  /**
   * Deletes the specified snapmirror relationship.
   * @param svmUuid  (required)
   * @param uuid  (required)
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   list_destinations_only <br>
   *   source_info_only <br>
   *   delete_lun_map_on_destination <br>
   * @return void
   */
  void deleteSnapmirrorRelationship(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the deleteSnapmirrorRelationship operation.
   */
  class DeleteSnapmirrorRelationshipQueryParams extends HashMap<String, Object> {


    /**
     * Every setter encodes its value before storing it, which the encoded query map depends on. As
     * a HashMap, setting the same flag twice keeps only the last value. The order of parameters in
     * the URL follows hash order, not the order of the calls.
     */
    public DeleteSnapmirrorRelationshipQueryParams listDestinationsOnly(final Boolean value) {
        put("list_destinations_only", EncodingUtils.encode(value));
        return this;
      }

    public DeleteSnapmirrorRelationshipQueryParams sourceInfoOnly(final Boolean value) {
        put("source_info_only", EncodingUtils.encode(value));
        return this;
      }

    public DeleteSnapmirrorRelationshipQueryParams deleteLunMapOnDestination(final Boolean value) {
        put("delete_lun_map_on_destination", EncodingUtils.encode(value));
        return this;
      }

  }


  /**
   * The peer cluster UUID goes in the path and the SVM UUID in the query. The local relationship
   * lookup instead takes svm.uuid as a query value with no path variable.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/cluster/peers/{peerUuid}/snapmirror/relationships?svm.uuid={svmUuid}")
  /**
   * Retrieves the snapmirror relationships on a peer cluster.
   * @param svmUuid SVM UUID (required)
   * @param peerUuid Peer cluster UUID (required)
   * @return SnapmirrorRelationshipsResponse
   */
  SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/cluster/peers/{peerUuid}/snapmirror/relationships?svm.uuid={svmUuid}")
  /**
   * Retrieves the snapmirror relationships on a peer cluster.
   * @param peerUuid Peer cluster UUID (required)
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   svm.uuid - SVM UUID <br>
   * @return SnapmirrorRelationshipsResponse
   */
  SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(@Param("peerUuid") UUID peerUuid, @QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getPeeredClusterSnapmirrorRelationships operation.
   */
  class GetPeeredClusterSnapmirrorRelationshipsQueryParams extends HashMap<String, Object> {


    /**
     * The key contains a dot and must match the svm.uuid name in the request line.
     */
    public GetPeeredClusterSnapmirrorRelationshipsQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

  }


  /**
   * This path uses "svm" in the singular, while the delete and storage-unit routes use "svms".
   * Keep each spelling as written. type is a free String with no client-side check of allowed
   * policy types.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svm/{svmUuid}/peers/{peerUuid}/snapmirror/policies?type={type}&return_all_records={returnAllRecords}")
  /**
   * Retrieves the snapmirror policies on a peer SVM.
   * @param svmUuid SVM UUID (required)
   * @param peerUuid Peer SVM UUID (required)
   * @param type The type of the policy (optional)
   * @param returnAllRecords Value of return_all_records (optional)
   * @return SnapMirrorPoliciesResponse
   */
  SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @Param("type") String type, @Param("returnAllRecords") Boolean returnAllRecords);

  /**
   * Map form. The svmUuid and peerUuid path values stay positional; type and return_all_records
   * come only from the map.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svm/{svmUuid}/peers/{peerUuid}/snapmirror/policies?type={type}&return_all_records={returnAllRecords}")
  /**
   * Retrieves the snapmirror policies on a peer SVM.
   * @param svmUuid SVM UUID (required)
   * @param peerUuid Peer SVM UUID (required)
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   type - The type of the policy <br>
   *   return_all_records <br>
   * @return SnapMirrorPoliciesResponse
   */
  SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getPeeredSVMSnapmirrorPolicies operation.
   */
  class GetPeeredSVMSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {


    public GetPeeredSVMSnapmirrorPoliciesQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
      }

    public GetPeeredSVMSnapmirrorPoliciesQueryParams returnAllRecords(final Boolean value) {
        put("return_all_records", EncodingUtils.encode(value));
        return this;
      }

  }


  /**
   * Both the single svm.uuid and the list svm.uuids are documented as required. They are separate
   * query names, so one cannot stand in for the other.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svm/peers?svm.uuid={svmUuid}&svm.uuids={svmUuids}")
  /**
   * Retrieves the SVM peers.
   * @param svmUuid SVM UUID (required)
   * @param svmUuids SVM UUIDs (required)
   * @return SVMPeerResponse
   */
  SVMPeerResponse getSVMPeers(@Param("svmUuid") UUID svmUuid, @Param("svmUuids") List<String> svmUuids);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/svm/peers?svm.uuid={svmUuid}&svm.uuids={svmUuids}")
  /**
   * Retrieves the SVM peers.
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   svm.uuid - SVM UUID <br>
   *   svm.uuids - SVM UUIDs <br>
   * @return SVMPeerResponse
   */
  SVMPeerResponse getSVMPeers(@QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getSVMPeers operation.
   */
  class GetSVMPeersQueryParams extends HashMap<String, Object> {


    public GetSVMPeersQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

    /**
     * The list goes through encodeCollection with the "multi" format instead of encode, which
     * every single-valued setter here uses.
     */
    public GetSVMPeersQueryParams svmUuids(final List<String> value) {
        put("svm.uuids", EncodingUtils.encodeCollection(value, "multi"));
        return this;
      }

  }


  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/snapmirror/policies?svm.uuid={svmUuid}")
  /**
   * Retrieves the snapmirror policies on the SVM specified.
   * @param svmUuid SVM UUID (required)
   * @return SnapMirrorPoliciesResponse
   */
  SnapMirrorPoliciesResponse getSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid);

  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/snapmirror/policies?svm.uuid={svmUuid}")
  /**
   * Retrieves the snapmirror policies on the SVM specified.
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   svm.uuid - SVM UUID <br>
   * @return SnapMirrorPoliciesResponse
   */
  SnapMirrorPoliciesResponse getSnapmirrorPolicies(@QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getSnapmirrorPolicies operation.
   */
  class GetSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {


    public GetSnapmirrorPoliciesQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

  }


  /**
   * Only svmUuid is required. The other three filters are optional, and uuids narrows the result
   * to specific relationship identifiers.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/snapmirror/relationships?svm.uuid={svmUuid}&list_destinations_only={listDestinationsOnly}&preferred_site={preferredSite}&uuids={uuids}")
  /**
   * Retrieves the snapmirror relationships on the SVM.
   * @param svmUuid SVM UUID (required)
   * @param listDestinationsOnly Value of list_destinations_only (optional)
   * @param preferredSite Value of preferred_site (optional)
   * @param uuids Relationship identifiers (optional)
   * @return SnapmirrorRelationshipsResponse
   */
  SnapmirrorRelationshipsResponse getSnapmirrorRelationships(@Param("svmUuid") UUID svmUuid, @Param("listDestinationsOnly") Boolean listDestinationsOnly, @Param("preferredSite") String preferredSite, @Param("uuids") List<String> uuids);

  /**
   * Map form with no path variables. svm.uuid must be set in the map like any optional filter,
   * even though the positional form requires it.
   */
  @Headers({
    "Accept: application/json",
  })
  @RequestLine("GET /api/v1/storage/snapmirror/relationships?svm.uuid={svmUuid}&list_destinations_only={listDestinationsOnly}&preferred_site={preferredSite}&uuids={uuids}")
  /**
   * Retrieves the snapmirror relationships on the SVM.
   * @param queryParams Map of query parameters as encoded name-value pairs (optional)
   *   svm.uuid - SVM UUID <br>
   *   list_destinations_only <br>
   *   preferred_site <br>
   *   uuids - Relationship identifiers <br>
   * @return SnapmirrorRelationshipsResponse
   */
  SnapmirrorRelationshipsResponse getSnapmirrorRelationships(@QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Fluent builder of query parameters for the getSnapmirrorRelationships operation.
   */
  class GetSnapmirrorRelationshipsQueryParams extends HashMap<String, Object> {


    public GetSnapmirrorRelationshipsQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

    public GetSnapmirrorRelationshipsQueryParams listDestinationsOnly(final Boolean value) {
        put("list_destinations_only", EncodingUtils.encode(value));
        return this;
      }

    public GetSnapmirrorRelationshipsQueryParams preferredSite(final String value) {
        put("preferred_site", EncodingUtils.encode(value));
        return this;
      }

    /**
     * Like svm.uuids for SVM peers, the uuids list uses the "multi" collection format.
     */
    public GetSnapmirrorRelationshipsQueryParams uuids(final List<String> value) {
        put("uuids", EncodingUtils.encodeCollection(value, "multi"));
        return this;
      }

  }

}
