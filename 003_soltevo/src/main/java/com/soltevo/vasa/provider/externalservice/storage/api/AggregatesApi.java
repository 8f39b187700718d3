package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.Aggregate;
import com.soltevo.vasa.provider.externalservice.storage.model.AggregateReference;
import com.soltevo.vasa.provider.externalservice.storage.model.AggregateResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for aggregate lookups. Each request is built from its RequestLine template, so
 * every placeholder name must equal a Param name exactly. A renamed Param no longer fills its
 * placeholder.
 */
public interface AggregatesApi extends ApiClient.Api {


  /**
   * 
   * Get the Aggregate data for a storage
   * @param aggregateUuid (required)
   * @param clusterUuid  (required)
   * @return Aggregate
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates/{aggregateUuid}")
  @Headers({
      "Accept: application/json",
  })
  Aggregate getAggregateByuuid(@Param("aggregateUuid") String aggregateUuid, @Param("clusterUuid") UUID clusterUuid);

  /**
   * 
   * Get the aggregate
   * @param clusterUuid  (required)
   * @param uuids  (optional)
   * @param name  (optional)
   * @param state  (optional)
   * @param type  (optional)
   * @param diskCount  (optional)
   * @param nodeHomeUuid  (optional)
   * @param nodeOwnerUuid  (optional)
   * @param nodeIsAFF  (optional)
   * @param capacityTotal  (optional)
   * @param capacityUnit  (optional)
   * @param capacityUsed  (optional)
   * @param capacityAvailable  (optional)
   * @param capacityPercentageUsed  (optional)
   * @param isAggregateHome  (optional)
   * @return AggregateResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates?uuids={uuids}&name={name}&state={state}&type={type}&diskCount={diskCount}&node.homeUuid={nodeHomeUuid}&node.ownerUuid={nodeOwnerUuid}&node.isAFF={nodeIsAFF}&capacity.total={capacityTotal}&capacity.unit={capacityUnit}&capacity.used={capacityUsed}&capacity.available={capacityAvailable}&capacity.percentageUsed={capacityPercentageUsed}&is_aggregate_home={isAggregateHome}")
  @Headers({
      "Accept: application/json",
  })
  AggregateResponse getAllAggregates(@Param("clusterUuid") UUID clusterUuid, @Param("uuids") List<String> uuids, @Param("name") String name, @Param("state") String state, @Param("type") String type, @Param("diskCount") Integer diskCount, @Param("nodeHomeUuid") String nodeHomeUuid, @Param("nodeOwnerUuid") String nodeOwnerUuid, @Param("nodeIsAFF") Boolean nodeIsAFF, @Param("capacityTotal") Double capacityTotal, @Param("capacityUnit") String capacityUnit, @Param("capacityUsed") Double capacityUsed, @Param("capacityAvailable") Double capacityAvailable, @Param("capacityPercentageUsed") Integer capacityPercentageUsed, @Param("isAggregateHome") Boolean isAggregateHome);
  /**
   * 
   * Get the aggregate
   * Note, this is equivalent to the other <code>getAllAggregates</code> method, but with the query parameters collected into a single Map parameter. This is convenient for services with optional query parameters, especially when used with the {@link GetAllAggregatesQueryParams} class that allows for building up this map in a fluent style.
   * @param clusterUuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>uuids - </li>
   * <li>name - </li>
   * <li>state - </li>
   * <li>type - </li>
   * <li>diskCount - </li>
   * <li>nodeHomeUuid - </li>
   * <li>nodeOwnerUuid - </li>
   * <li>nodeIsAFF - </li>
   * <li>capacityTotal - </li>
   * <li>capacityUnit - </li>
   * <li>capacityUsed - </li>
   * <li>capacityAvailable - </li>
   * <li>capacityPercentageUsed - </li>
   * <li>isAggregateHome - </li>
   * </ul>
   * @return AggregateResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates?uuids={uuids}&name={name}&state={state}&type={type}&diskCount={diskCount}&node.homeUuid={nodeHomeUuid}&node.ownerUuid={nodeOwnerUuid}&node.isAFF={nodeIsAFF}&capacity.total={capacityTotal}&capacity.unit={capacityUnit}&capacity.used={capacityUsed}&capacity.available={capacityAvailable}&capacity.percentageUsed={capacityPercentageUsed}&is_aggregate_home={isAggregateHome}")
  @Headers({
      "Accept: application/json",
  })
  AggregateResponse getAllAggregates(@Param("clusterUuid") UUID clusterUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Gets the mapped Aggregates to SVMs
   * @param svmUuid (required)
   * @return AggregateReference
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/aggregates")
  @Headers({
      "Accept: application/json",
  })
  AggregateReference getSVMMappedAggregates(@Param("svmUuid") UUID svmUuid);

  /**
   * Fluent builder for the map overload of getAllAggregates. Keys are the wire names from the
   * request line, such as node.homeUuid or is_aggregate_home, not the Java parameter names listed
   * in that method's documentation. Values are encoded here because the map is declared
   * encoded=true, so Feign does not encode them again. Each setter overwrites any earlier value
   * for its key. The serial warning is suppressed because HashMap is serializable and no
   * serialVersionUID is declared.
   */
  @SuppressWarnings("serial")
  static class GetAllAggregatesQueryParams extends HashMap<String, Object> {
    public GetAllAggregatesQueryParams uuids(final List<String> value) {
      // The list goes through encodeCollection with the "multi" format rather than encode, so
      // several uuids are handled as a collection instead of one single value.
      put("uuids", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    public GetAllAggregatesQueryParams name(final String value) {
      put("name", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams state(final String value) {
      put("state", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams diskCount(final Integer value) {
      put("diskCount", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams nodeHomeUuid(final String value) {
      // The key keeps the dotted form used in the query string. A map key written as nodeHomeUuid
      // would not match the server's parameter name.
      put("node.homeUuid", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams nodeOwnerUuid(final String value) {
      put("node.ownerUuid", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams nodeIsAFF(final Boolean value) {
      put("node.isAFF", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams capacityTotal(final Double value) {
      put("capacity.total", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams capacityUnit(final String value) {
      put("capacity.unit", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams capacityUsed(final Double value) {
      put("capacity.used", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams capacityAvailable(final Double value) {
      put("capacity.available", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams capacityPercentageUsed(final Integer value) {
      put("capacity.percentageUsed", EncodingUtils.encode(value));
      return this;
    }
    public GetAllAggregatesQueryParams isAggregateHome(final Boolean value) {
      // This key is snake_case, unlike the dotted and camelCase keys around it, to match
      // is_aggregate_home in the request line.
      put("is_aggregate_home", EncodingUtils.encode(value));
      return this;
    }
  }
}
