package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeerResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapmirrorRelationshipsResponse;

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
   * Delete Peered Snapmirror Relationship API
   * 
   * @param svmUuid SVM uuid (required)
   * @param uuid Snapmirror relationship uuid (required)
   * @param listDestinationsOnly If set to true, Deletes the snapmirror relationship from the destination cluster without contacting the source (optional)
   * @param sourceInfoOnly Set to true to release soft delete relationships from the source cluster. (optional)
   * @param deleteLunMapOnDestination The lun-maps from the destination cluster are not deleted by default unless set to true (optional)
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/snapmirror/relationships/{uuid}?list_destinations_only={listDestinationsOnly}&source_info_only={sourceInfoOnly}&delete_lun_map_on_destination={deleteLunMapOnDestination}")
  @Headers({
    "Accept: application/json",
  })
  void deleteSnapmirrorRelationship(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @Param("listDestinationsOnly") Boolean listDestinationsOnly, @Param("sourceInfoOnly") Boolean sourceInfoOnly, @Param("deleteLunMapOnDestination") Boolean deleteLunMapOnDestination);

  /**
   * Delete Peered Snapmirror Relationship API
   * Note, this is equivalent to the other <code>deleteSnapmirrorRelationship</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DeleteSnapmirrorRelationshipQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid SVM uuid (required)
   * @param uuid Snapmirror relationship uuid (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>listDestinationsOnly - If set to true, Deletes the snapmirror relationship from the destination cluster without contacting the source (optional)</li>
   * <li>sourceInfoOnly - Set to true to release soft delete relationships from the source cluster. (optional)</li>
   * <li>deleteLunMapOnDestination - The lun-maps from the destination cluster are not deleted by default unless set to true (optional)</li>
   * </ul>
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/snapmirror/relationships/{uuid}?list_destinations_only={listDestinationsOnly}&source_info_only={sourceInfoOnly}&delete_lun_map_on_destination={deleteLunMapOnDestination}")
  @Headers({
    "Accept: application/json",
  })
  void deleteSnapmirrorRelationship(@Param("svmUuid") String svmUuid, @Param("uuid") UUID uuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve Peered Cluster&#x27;s Snapmirror relationships API
   * 
   * @param svmUuid SVM uuid of the peered cluster (required)
   * @param peerUuid Cluster peer uuid (required)
   * @return SnapmirrorRelationshipsResponse
   */
  @RequestLine("GET /api/v1/storage/cluster/peers/{peerUuid}/snapmirror/relationships?svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid);

  /**
   * Retrieve Peered Cluster&#x27;s Snapmirror relationships API
   * Note, this is equivalent to the other <code>getPeeredClusterSnapmirrorRelationships</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetPeeredClusterSnapmirrorRelationshipsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param peerUuid Cluster peer uuid (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>svmUuid - SVM uuid of the peered cluster (required)</li>
   * </ul>
   * @return SnapmirrorRelationshipsResponse
   */
  @RequestLine("GET /api/v1/storage/cluster/peers/{peerUuid}/snapmirror/relationships?svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(@Param("peerUuid") UUID peerUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve Peered SVM&#x27;s Snapmirror policies API
   * 
   * @param svmUuid SVM uuid of the peered cluster (required)
   * @param peerUuid Peer Cluster uuid (required)
   * @param type Snapmirror policy type (required)
   * @param returnAllRecords Retrieve all policies from the peer cluster (optional)
   * @return SnapMirrorPoliciesResponse
   */
  @RequestLine("GET /api/v1/storage/svm/{svmUuid}/peers/{peerUuid}/snapmirror/policies?type={type}&return_all_records={returnAllRecords}")
  @Headers({
    "Accept: application/json",
  })
  SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @Param("type") String type, @Param("returnAllRecords") Boolean returnAllRecords);

  /**
   * Retrieve Peered SVM&#x27;s Snapmirror policies API
   * Note, this is equivalent to the other <code>getPeeredSVMSnapmirrorPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetPeeredSVMSnapmirrorPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid SVM uuid of the peered cluster (required)
   * @param peerUuid Peer Cluster uuid (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>type - Snapmirror policy type (required)</li>
   * <li>returnAllRecords - Retrieve all policies from the peer cluster (optional)</li>
   * </ul>
   * @return SnapMirrorPoliciesResponse
   */
  @RequestLine("GET /api/v1/storage/svm/{svmUuid}/peers/{peerUuid}/snapmirror/policies?type={type}&return_all_records={returnAllRecords}")
  @Headers({
    "Accept: application/json",
  })
  SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve SVM peers
   * 
   * @param svmUuid SVM uuid (optional)
   * @param svmUuids SVM uuids multiple (optional)
   * @return SVMPeerResponse
   */
  @RequestLine("GET /api/v1/storage/svm/peers?svm.uuid={svmUuid}&svm.uuids={svmUuids}")
  @Headers({
    "Accept: application/json",
  })
  SVMPeerResponse getSVMPeers(@Param("svmUuid") UUID svmUuid, @Param("svmUuids") List<String> svmUuids);

  /**
   * Retrieve SVM peers
   * Note, this is equivalent to the other <code>getSVMPeers</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetSVMPeersQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>svmUuid - SVM uuid (optional)</li>
   * <li>svmUuids - SVM uuids multiple (optional)</li>
   * </ul>
   * @return SVMPeerResponse
   */
  @RequestLine("GET /api/v1/storage/svm/peers?svm.uuid={svmUuid}&svm.uuids={svmUuids}")
  @Headers({
    "Accept: application/json",
  })
  SVMPeerResponse getSVMPeers(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve the Snapmirror policies API
   * 
   * @param svmUuid SVM uuid (optional)
   * @return SnapMirrorPoliciesResponse
   */
  @RequestLine("GET /api/v1/storage/snapmirror/policies?svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SnapMirrorPoliciesResponse getSnapmirrorPolicies(@Param("svmUuid") UUID svmUuid);

  /**
   * Retrieve the Snapmirror policies API
   * Note, this is equivalent to the other <code>getSnapmirrorPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetSnapmirrorPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>svmUuid - SVM uuid (optional)</li>
   * </ul>
   * @return SnapMirrorPoliciesResponse
   */
  @RequestLine("GET /api/v1/storage/snapmirror/policies?svm.uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  SnapMirrorPoliciesResponse getSnapmirrorPolicies(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve the Snapmirror relationships API
   * 
   * @param svmUuid SVM uuid (optional)
   * @param listDestinationsOnly Retrieve snapmirror relationships belonging to destination side only (optional)
   * @param preferredSite Retrieve snapmirror relationships belonging to a particular preferred site (optional)
   * @param uuids Snapmirror relationship uuids multiple (optional)
   * @return SnapmirrorRelationshipsResponse
   */
  @RequestLine("GET /api/v1/storage/snapmirror/relationships?svm.uuid={svmUuid}&list_destinations_only={listDestinationsOnly}&preferred_site={preferredSite}&uuids={uuids}")
  @Headers({
    "Accept: application/json",
  })
  SnapmirrorRelationshipsResponse getSnapmirrorRelationships(@Param("svmUuid") UUID svmUuid, @Param("listDestinationsOnly") Boolean listDestinationsOnly, @Param("preferredSite") String preferredSite, @Param("uuids") List<String> uuids);

  /**
   * Retrieve the Snapmirror relationships API
   * Note, this is equivalent to the other <code>getSnapmirrorRelationships</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetSnapmirrorRelationshipsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>svmUuid - SVM uuid (optional)</li>
   * <li>listDestinationsOnly - Retrieve snapmirror relationships belonging to destination side only (optional)</li>
   * <li>preferredSite - Retrieve snapmirror relationships belonging to a particular preferred site (optional)</li>
   * <li>uuids - Snapmirror relationship uuids multiple (optional)</li>
   * </ul>
   * @return SnapmirrorRelationshipsResponse
   */
  @RequestLine("GET /api/v1/storage/snapmirror/relationships?svm.uuid={svmUuid}&list_destinations_only={listDestinationsOnly}&preferred_site={preferredSite}&uuids={uuids}")
  @Headers({
    "Accept: application/json",
  })
  SnapmirrorRelationshipsResponse getSnapmirrorRelationships(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Query map for the map form of deleteSnapmirrorRelationship. It is a HashMap, so it can be
   * passed straight as the Map argument, and every setter returns this so calls chain. Keys are
   * the names as sent, for example list_destinations_only, not the camelCase names listed in the
   * method docs. Setting the same option twice keeps only the last value.
   */
  class DeleteSnapmirrorRelationshipQueryParams extends HashMap<String, Object> {
    /**
     * The map parameter is declared with encoded=true, so Feign sends stored values as given. That
     * is why each setter stores the EncodingUtils result and not the raw Boolean.
     */
    public DeleteSnapmirrorRelationshipQueryParams listDestinationsOnly(final Boolean value) {
      put("list_destinations_only", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stored under source_info_only, the same name the typed delete method uses in its query
     * string.
     */
    public DeleteSnapmirrorRelationshipQueryParams sourceInfoOnly(final Boolean value) {
      put("source_info_only", EncodingUtils.encode(value));
      return this;
    }
    /**
     * If this setter is never called, the key is absent from the map rather than set to false.
     */
    public DeleteSnapmirrorRelationshipQueryParams deleteLunMapOnDestination(final Boolean value) {
      put("delete_lun_map_on_destination", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the map form of getPeeredClusterSnapmirrorRelationships. The svm.uuid key is
   * documented as required, but nothing here enforces it, so callers must set it before the call.
   * peerUuid stays a separate path argument.
   */
  class GetPeeredClusterSnapmirrorRelationshipsQueryParams extends HashMap<String, Object> {
    /**
     * The key is svm.uuid with the dot, matching the query name in the request line.
     */
    public GetPeeredClusterSnapmirrorRelationshipsQueryParams svmUuid(final UUID value) {
      put("svm.uuid", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the map form of getPeeredSVMSnapmirrorPolicies. svmUuid and peerUuid still go in
   * the path as separate arguments; only type and return_all_records belong in this map.
   */
  class GetPeeredSVMSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * type is documented as required, yet the map accepts any subset of keys, so callers must set
     * it themselves.
     */
    public GetPeeredSVMSnapmirrorPoliciesQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stored as return_all_records. If left unset, the key is absent from the map.
     */
    public GetPeeredSVMSnapmirrorPoliciesQueryParams returnAllRecords(final Boolean value) {
      put("return_all_records", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the map form of getSVMPeers. Both keys are documented as optional, so this builder
   * allows an empty instance.
   */
  class GetSVMPeersQueryParams extends HashMap<String, Object> {
    /**
     * Single-SVM filter under svm.uuid. It can be combined with svm.uuids, since each is stored
     * under its own key.
     */
    public GetSVMPeersQueryParams svmUuid(final UUID value) {
      put("svm.uuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The list goes through encodeCollection with the "multi" format, as every list-valued key in
     * these builders does, not through the scalar encode.
     */
    public GetSVMPeersQueryParams svmUuids(final List<String> value) {
      put("svm.uuids", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }

  /**
   * Builder for the map form of getSnapmirrorPolicies, holding only the optional svm.uuid filter.
   */
  class GetSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Stores the encoded form because the map is sent with encoded=true.
     */
    public GetSnapmirrorPoliciesQueryParams svmUuid(final UUID value) {
      put("svm.uuid", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the map form of getSnapmirrorRelationships. Example: new
   * GetSnapmirrorRelationshipsQueryParams().svmUuid(id).listDestinationsOnly(true) yields a map
   * with exactly two keys, svm.uuid and list_destinations_only. Filters that are not set are
   * absent.
   */
  class GetSnapmirrorRelationshipsQueryParams extends HashMap<String, Object> {
    /**
     * The svm.uuid key mirrors the query name of the typed method.
     */
    public GetSnapmirrorRelationshipsQueryParams svmUuid(final UUID value) {
      put("svm.uuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Same wire name as the delete builder's option, but here it filters the listing.
     */
    public GetSnapmirrorRelationshipsQueryParams listDestinationsOnly(final Boolean value) {
      put("list_destinations_only", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The setter is camelCase while the stored key is preferred_site.
     */
    public GetSnapmirrorRelationshipsQueryParams preferredSite(final String value) {
      put("preferred_site", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Relationship UUIDs are passed as strings and encoded with the "multi" collection format,
     * like the other list filters.
     */
    public GetSnapmirrorRelationshipsQueryParams uuids(final List<String> value) {
      put("uuids", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }
}
