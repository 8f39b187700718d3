package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.EncodingUtils;
import com.soltevo.migration.externalservice.storage.model.StorageAvailabilityZone;
import com.soltevo.migration.externalservice.storage.model.StorageAvailabilityZoneResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for availability zones. The cluster filter is passed as a String here, while
 * getAvailabilityZoneByUUID takes a UUID.
 */
public interface AvailabilityZoneApi extends ApiClient.Api {

	/**
	 * Get an availability zone based on uuid
	 * 
	 * @param uuid UUID of the Availability Zone information (required)
	 * @return StorageAvailabilityZone
	 */
	@RequestLine("GET /api/v1/storage/availability-zones/{uuid}")
	@Headers({ "Accept: application/json" })
	StorageAvailabilityZone getAvailabilityZoneByUUID(@Param("uuid") UUID uuid);

	/**
	 * Get all the availability zones
	 * 
	 * @param clusterUuid Cluster UUID (optional)
	 * @return StorageAvailabilityZoneResponse
	 */
	@RequestLine("GET /api/v1/storage/availability-zones?cluster.uuid={clusterUuid}")
	@Headers({ "Accept: application/json" })
	StorageAvailabilityZoneResponse getAvailabilityZones(@Param("clusterUuid") String clusterUuid);

	/**
	 * Get all the availability zones
	 * 
	 * @param queryParams Map of query parameters as collection object
	 *                    (optional)
	 * @return StorageAvailabilityZoneResponse
	 */
	@RequestLine("GET /api/v1/storage/availability-zones?cluster.uuid={clusterUuid}")
	@Headers({ "Accept: application/json" })
	StorageAvailabilityZoneResponse getAvailabilityZones(@QueryMap(encoded = true) Map<String, Object> queryParams);

	/**
	 * A convenience class for generating query parameters for the
	 * <b>getAvailabilityZones</b> method in a fluent style.
	 */
	public static class GetAvailabilityZonesQueryParams extends HashMap<String, Object> {
		/**
		 * The map overload is declared with encoded = true, so the value is encoded here first.
		 * The key is the dotted wire name "cluster.uuid".
		 */
		public GetAvailabilityZonesQueryParams clusterUuid(final String value) {
			put("cluster.uuid", EncodingUtils.encode(value));
			return this;
		}
	}
}
