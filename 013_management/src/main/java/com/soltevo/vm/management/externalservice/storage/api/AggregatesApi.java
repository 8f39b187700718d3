package com.soltevo.vm.management.externalservice.storage.api;

import com.soltevo.vm.management.externalservice.storage.ApiClient;
import com.soltevo.vm.management.externalservice.storage.EncodingUtils;
import com.soltevo.vm.management.externalservice.storage.model.Aggregate;
import com.soltevo.vm.management.externalservice.storage.model.AggregateReference;
import com.soltevo.vm.management.externalservice.storage.model.AggregateResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain Feign interface used through ApiClient. The list call has two overloads: one with a
 * parameter per filter, and one taking a query map, normally built with
 * GetAllAggregatesQueryParams.
 */
public interface AggregatesApi extends ApiClient.Api {


  /**
   * Get the details of a specific aggregate
   * Get the details of a specific aggregate for the given cluster uuid.
   * @param aggregateUuid Aggregate UUID (required)
   * @param clusterUuid The cluster uuid. For imported clusters, the cluster.uuid is the same as [officialName](/docs/models.html#/officialName). For discovered clusters, the cluster.uuid is the same as [serial_number](/docs/models.html#/serial_number). (required)
   * @return Aggregate
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates/{aggregateUuid}")
  @Headers({
    "Accept: application/json",
  })
  Aggregate getAggregateByuuid(@Param("aggregateUuid") String aggregateUuid, @Param("clusterUuid") UUID clusterUuid);

  
  /**
   * Get the details of all aggregates
   * Get the details of all aggregates filtered by specified query params.
   * Note: [To help you compose and read query parameters, please check this section](#section/Filtering-Queries)
   * @param clusterUuid The cluster uuid. For imported clusters, the cluster.uuid is the same as [officialName](/docs/models.html#/officialName). For discovered clusters, the cluster.uuid is the same as [serial_number](/docs/models.html#/serial_number). (required)
   * @param uuids The uuid(s) of the aggregate to return when aggregate uuids are known.
   * @param name The name(s) of the aggregate to return when aggregate names are known.
   * @param state The state of the aggregate to return. Valid values are <code>online</code>, <code>searching</code>, <code>offline</code>, and <code>failed</code>.
   * @param type The type of the aggregate to return. Valid values are <code>hdd</code>, <code>hybrid</code>, <code>lun</code>, or <code>ssd</code>.
   * @param diskCount The number of disks to return. Accepts a minimum and maximum value.
   * @param nodeHomeUuid The home node UUID of the aggregate to return when node home UUIDs are known.
   * @param nodeOwnerUuid The owner node UUID of the aggregate to return when node owner UUIDs are known.
   * @param nodeIsAFF Flag to determine if the node property is AFF or not.
   * @param capacityTotal The total capacity, used and available for the aggregates to return between the range specified by minimum and maximum values.
   * @param capacityUnit The unit in which capacity values are specified.
   * @param capacityUsed The used capacity of the aggregates to return between the range specified by minimum and maximum values. Only the used capacity is accepted as a minimum and maximum query parameter value. The unit is the capacity.unit.
   * @param capacityAvailable The available capacity of the aggregates to return between the range specified by minimum and maximum values. Only the available capacity is accepted as a minimum and maximum query parameter value. The unit is the capacity.unit.
   * @param capacityPercentageUsed The percentage used capacity of the aggregates to return between the range specified by minimum and maximum values..
   * @param isAggregateHome Shows whether the aggregate is home or current to the owner volume.
   * @return AggregateResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates?uuids={uuids}&name={name}&state={state}&type={type}&diskCount={diskCount}&node.homeUuid={nodeHomeUuid}&node.ownerUuid={nodeOwnerUuid}&node.isAFF={nodeIsAFF}&capacity.total={capacityTotal}&capacity.unit={capacityUnit}&capacity.used={capacityUsed}&capacity.available={capacityAvailable}&capacity.percentageUsed={capacityPercentageUsed}&is_aggregate_home={isAggregateHome}")
  @Headers({
    "Accept: application/json",
  })
  AggregateResponse getAllAggregates(@Param("clusterUuid") UUID clusterUuid, @Param("uuids") List<String> uuids, @Param("name") String name, @Param("state") String state, @Param("type") String type, @Param("diskCount") Integer diskCount, @Param("nodeHomeUuid") String nodeHomeUuid, @Param("nodeOwnerUuid") String nodeOwnerUuid, @Param("nodeIsAFF") Boolean nodeIsAFF, @Param("capacityTotal") Double capacityTotal, @Param("capacityUnit") String capacityUnit, @Param("capacityUsed") Double capacityUsed, @Param("capacityAvailable") Double capacityAvailable, @Param("capacityPercentageUsed") Integer capacityPercentageUsed, @Param("isAggregateHome") Boolean isAggregateHome);

  /**
   * Get the details of all aggregates
   * Get the details of all aggregates filtered by specified query params.
   * Note: <a href="#section/Filtering-Queries">To help you compose and read query parameters, please check this section</a>
   * <p><b>200</b> - OK
   * @param clusterUuid The cluster uuid. For imported clusters, the cluster.uuid is the same as [officialName](/docs/models.html#/officialName). For discovered clusters, the cluster.uuid is the same as [serial_number](/docs/models.html#/serial_number). (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>uuids - The uuid(s) of the aggregate to return when aggregate uuids are known.</li>
   * <li>name - The name(s) of the aggregate to return when aggregate names are known.</li>
   * <li>state - The state of the aggregate to return. Valid values are <code>online</code>, <code>searching</code>, <code>offline</code>, and <code>failed</code>.</li>
   * <li>type - The type of the aggregate to return. Valid values are <code>hdd</code>, <code>hybrid</code>, <code>lun</code>, or <code>ssd</code>.</li>
   * <li>diskCount - The number of disks to return. Accepts a minimum and maximum value.</li>
   * <li>nodeHomeUuid - The home node UUID of the aggregate to return when node home UUIDs are known.</li>
   * <li>nodeOwnerUuid - The owner node UUID of the aggregate to return when node owner UUIDs are known.</li>
   * <li>nodeIsAFF - Flag to determine if the node property is AFF or not.</li>
   * <li>capacityTotal - The total capacity, used and available for the aggregates to return between the range specified by minimum and maximum values.</li>
   * <li>capacityUnit - The unit in which capacity values are specified.</li>
   * <li>capacityUsed - The used capacity of the aggregates to return between the range specified by minimum and maximum values. Only the used capacity is accepted as a minimum and maximum query parameter value. The unit is the capacity.unit.</li>
   * <li>capacityAvailable - The available capacity of the aggregates to return between the range specified by minimum and maximum values. Only the available capacity is accepted as a minimum and maximum query parameter value. The unit is the capacity.unit.</li>
   * <li>capacityPercentageUsed - The percentage used capacity of the aggregates to return between the range specified by minimum and maximum values..</li>
   * <li>isAggregateHome - Shows whether the aggregate is home or current to the owner volume.</li>
   * </ul>
   * @return AggregateResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates?uuids={uuids}&name={name}&state={state}&type={type}&diskCount={diskCount}&node.homeUuid={nodeHomeUuid}&node.ownerUuid={nodeOwnerUuid}&node.isAFF={nodeIsAFF}&capacity.total={capacityTotal}&capacity.unit={capacityUnit}&capacity.used={capacityUsed}&capacity.available={capacityAvailable}&capacity.percentageUsed={capacityPercentageUsed}&is_aggregate_home={isAggregateHome}")
  @Headers({
    "Accept: application/json",
  })
  AggregateResponse getAllAggregates(@Param("clusterUuid") UUID clusterUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get all the aggregates associated with a Storage Virtual Machine
   * Get all the aggregates associated with a Storage Virtual Machine
   * @param svmUuid The Storage Virtual Machine UUID (required)
   * @return AggregateReference
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/aggregates")
  @Headers({
    "Accept: application/json",
  })
  AggregateReference getSVMMappedAggregates(@Param("svmUuid") UUID svmUuid);



  /**
   * Builder for the query-map overload of getAllAggregates. Keys are the wire names from the
   * request line, not the Java names. Each value is encoded here because the map is declared
   * encoded=true, so Feign passes it on unchanged. Setters return this for chaining. Being HashMap
   * puts, a second call for the same key replaces the first. For example, new
   * GetAllAggregatesQueryParams().state("online").diskCount(12) holds two entries, state and
   * diskCount.
   */
  class GetAllAggregatesQueryParams extends HashMap<String, Object> {
    public GetAllAggregatesQueryParams uuids(final List<String> value) {
      // This is the only setter that encodes a collection, using the "multi" format instead of
      // single-value encoding.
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
      // The dotted key node.homeUuid differs from the setter name nodeHomeUuid. The key is what
      // the service matches, so keep it in step with the request line.
      put("node.homeUuid", EncodingUtils.encode(value));
      return this;
    }
    
    public GetAllAggregatesQueryParams nodeOwnerUuid(final String value) {
      // Same dotted pattern as node.homeUuid: sent as node.ownerUuid.
      put("node.ownerUuid", EncodingUtils.encode(value));
      return this;
    }
    
    public GetAllAggregatesQueryParams nodeIsAFF(final Boolean value) {
      // The key is node.isAFF, with the casing used in the request line.
      put("node.isAFF", EncodingUtils.encode(value));
      return this;
    }
    
    public GetAllAggregatesQueryParams capacityTotal(final Double value) {
      // Capacity filters are plain numbers read in the unit given by capacityUnit, so the two are
      // meant to be set together.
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
      // An Integer percentage, sent under the key capacity.percentageUsed.
      put("capacity.percentageUsed", EncodingUtils.encode(value));
      return this;
    }
    
    public GetAllAggregatesQueryParams isAggregateHome(final Boolean value) {
      // The snake-case key is_aggregate_home, unlike the camel-case keys around it, must match the
      // request line as written.
      put("is_aggregate_home", EncodingUtils.encode(value));
      return this;
    }
    
  }
}
