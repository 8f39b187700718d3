package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.Aggregate;
import com.soltevo.migration.externalservice.storage.model.AggregateReference;
import com.soltevo.migration.externalservice.storage.model.AggregateResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for the storage aggregate endpoints. Each method is one GET that accepts JSON.
 * getAggregateByuuid takes the aggregate id as a String but the cluster id as a UUID. The Map
 * overload of getAllAggregates is declared with encoded = true. Its values must therefore already
 * be percent-encoded, which GetAllAggregatesQueryParams does through EncodingUtils.
 */
public interface AggregatesApi extends ApiClient.Api {

	/**
	 * Get an aggregate
	 * 
	 * @param aggregateUuid UUID of the Aggregate (required)
	 * @param clusterUuid   UUID of the Cluster (required)
	 * @return Aggregate
	 */
	@RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates/{aggregateUuid}")
	@Headers({ "Accept: application/json" })
	Aggregate getAggregateByuuid(@Param("aggregateUuid") String aggregateUuid, @Param("clusterUuid") UUID clusterUuid);

	/**
	 * Get all aggregates within the specified cluster that match the query
	 * criteria
	 * 
	 * @param clusterUuid          UUID of the Cluster (required)
	 * @param uuids                search by list of aggregate UUIDs (optional)
	 * @param name                 search by aggregate name (optional)
	 * @param state                search by aggregate state (optional)
	 * @param type                 search by aggregate type (optional)
	 * @param diskCount            search by disk count (optional)
	 * @param nodeHomeUuid         search by aggregate home node UUID (optional)
	 * @param nodeOwnerUuid        search by aggregate owner node UUID (optional)
	 * @param nodeIsAFF            search by aggregate nodes' AFF status
	 *                             (optional)
	 * @param capacityTotal        search by aggregate total capacity (optional)
	 * @param capacityUnit         search by aggregate capacity unit (optional)
	 * @param capacityUsed         search by aggregate used capacity (optional)
	 * @param capacityAvailable    search by aggregate available capacity
	 *                             (optional)
	 * @param capacityPercentageUsed search by aggregate capacity percentage used
	 *                             (optional)
	 * @param isAggregateHome      search by the is_aggregate_home flag (optional)
	 * @return AggregateResponse
	 */
	@RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates?uuids={uuids}&name={name}&state={state}&type={type}"
			+ "&diskCount={diskCount}&node.homeUuid={nodeHomeUuid}&node.ownerUuid={nodeOwnerUuid}&node.isAFF={nodeIsAFF}"
			+ "&capacity.total={capacityTotal}&capacity.unit={capacityUnit}&capacity.used={capacityUsed}"
			+ "&capacity.available={capacityAvailable}&capacity.percentageUsed={capacityPercentageUsed}&is_aggregate_home={isAggregateHome}")
	@Headers({ "Accept: application/json" })
	AggregateResponse getAllAggregates(@Param("clusterUuid") UUID clusterUuid, @Param("uuids") List<String> uuids,
			@Param("name") String name, @Param("state") String state, @Param("type") String type,
			@Param("diskCount") Integer diskCount, @Param("nodeHomeUuid") String nodeHomeUuid,
			@Param("nodeOwnerUuid") String nodeOwnerUuid, @Param("nodeIsAFF") Boolean nodeIsAFF,
			@Param("capacityTotal") Double capacityTotal, @Param("capacityUnit") String capacityUnit,
			@Param("capacityUsed") Double capacityUsed, @Param("capacityAvailable") Double capacityAvailable,
			@Param("capacityPercentageUsed") Integer capacityPercentageUsed,
			@Param("isAggregateHome") Boolean isAggregateHome);

	/**
	 * Get all aggregates within the specified cluster that match the query
	 * criteria Note, this is equivalent to the other <b>getAllAggregates</b> method,
	 * but with the query parameters collected into a single Map parameter. This is
	 * convenient for services with optional query parameters, especially when used
	 * with the {@link GetAllAggregatesQueryParams} class that allows for building
	 * up this map in a fluent style.
	 * 
	 * @param clusterUuid The cluster identifier. (required)
	 * @param queryParams Map of query parameters as collection object
	 *                    (optional)
	 * @return AggregateResponse
	 */
	@RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/aggregates?uuids={uuids}&name={name}&state={state}&type={type}"
			+ "&diskCount={diskCount}&node.homeUuid={nodeHomeUuid}&node.ownerUuid={nodeOwnerUuid}&node.isAFF={nodeIsAFF}"
			+ "&capacity.total={capacityTotal}&capacity.unit={capacityUnit}&capacity.used={capacityUsed}"
			+ "&capacity.available={capacityAvailable}&capacity.percentageUsed={capacityPercentageUsed}&is_aggregate_home={isAggregateHome}")
	@Headers({ "Accept: application/json" })
	AggregateResponse getAllAggregates(@Param("clusterUuid") UUID clusterUuid,
			@QueryMap(encoded = true) Map<String, Object> queryParams);

	/**
	 * A convenience class for generating query parameters for the
	 * <b>getAllAggregates</b> method in a fluent style.
	 */
	public static class GetAllAggregatesQueryParams extends HashMap<String, Object> {
		/**
		 * The builder is a HashMap, so setting the same parameter twice keeps only the last value.
		 * Keys are the wire names from the request template, e.g. "node.homeUuid", not the Java
		 * parameter names. uuids alone is encoded as a collection with the "multi" format; every
		 * other value goes through the scalar encode.
		 */
		public GetAllAggregatesQueryParams uuids(final List<String> value) {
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
			// Dotted key; it must match the query name exactly or the filter is sent under the
			// wrong name.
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

		/**
		 * This key is snake_case, unlike the camelCase and dotted keys above. Keep it as written.
		 */
		public GetAllAggregatesQueryParams isAggregateHome(final Boolean value) {
			put("is_aggregate_home", EncodingUtils.encode(value));
			return this;
		}
	}

	/**
	 * Get the aggregate reference for a provided storage svm
	 * 
	 * @param svmUuid UUID of the storage svm(required)
	 * @return AggregateReference
	 */
	@RequestLine("GET /api/v1/storage/svms/{svmUuid}/aggregates")
	@Headers({ "Accept: application/json" })
	AggregateReference getSVMMappedAggregates(@Param("svmUuid") UUID svmUuid);

}
