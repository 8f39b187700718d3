package com.soltevo.vm.management.externalservice.provisioning.api;

import com.soltevo.vm.management.externalservice.provisioning.ApiClient;
import com.soltevo.vm.management.externalservice.provisioning.EncodingUtils;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpointsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Both getIscsiProtocolEndpoints overloads use a fixed v1 path with six optional filters, more
 * than the Javadoc lists. updateProtocolEndpointByUuid uses the same PATCH path as
 * ProvisioningFeignClient.updateProtocolEndpointByUuid and sends the endpoint as a JSON body.
 */
public interface ProtocolEndpointApi extends ApiClient.Api {

	  /**
	   * Get Configured Protocol Endpoints
	   * Get a list of configured protocol endpoints. Filter using query parameters passed in to request a specific subset of configured items.
	   * @param vcguid vCenter Globally Unique Identifier. (optional)
	   * @param uuid An universally unique identifier (optional)
	   * @param naaIdentifier naaIdentifier (optional)
	   * @return ProtocolEndpointsResponse
	   */
	  @RequestLine("GET /api/v1/provisioning/protocolendpoints?vcguid={vcguid}&uuid={uuid}&storage_array_uuid={storageArrayUuid}&container_uuid={containerUuid}&naa_identifier={naaIdentifier}&volume_uuid={volumeUuid}")
	  @Headers({
	    "Accept: application/json",
	  })
	  ProtocolEndpointsResponse getIscsiProtocolEndpoints(@Param("vcguid") String vcguid, @Param("uuid") String uuid, @Param("storageArrayUuid") String storageArrayUuid, @Param("containerUuid") String containerUuid, @Param("naaIdentifier") String naaIdentifier, @Param("volumeUuid") String volumeUuid);
	  
	  /**
	   * Get Configured Protocol Endpoints
	   * Get a list of configured protocol endpoints. Filter using query parameters passed in to request a specific subset of configured items.
	   * @param queryParams Map of query parameters as name-value pairs
	   * The following elements may be specified in the query map:
	   * <ul>
	   * <li>vcguid - vCenter Globally Unique Identifier. (optional)</li>
	   * <li>uuid - An universally unique identifier (optional)</li>
	   * <li>naaIdentifier - naaIdentifier (optional)</li>
	   * </ul>
	   * @return ProtocolEndpointsResponse
	   */
	  @RequestLine("GET /api/v1/provisioning/protocolendpoints?vcguid={vcguid}&uuid={uuid}&storage_array_uuid={storageArrayUuid}&container_uuid={containerUuid}&naa_identifier={naaIdentifier}&volume_uuid={volumeUuid}")
	  @Headers({
	    "Accept: application/json",
	  })
	  ProtocolEndpointsResponse getIscsiProtocolEndpoints(@QueryMap(encoded=true) Map<String, Object> queryParams);
	  
	  class GetIscsiProtocolEndpointsQueryParams extends HashMap<String, Object> {
	    public GetIscsiProtocolEndpointsQueryParams vcguid(final String value) {
	      put("vcguid", EncodingUtils.encode(value));
	      return this;
	    }
	    public GetIscsiProtocolEndpointsQueryParams uuid(final String value) {
	      put("uuid", EncodingUtils.encode(value));
	      return this;
	    }
	    public GetIscsiProtocolEndpointsQueryParams storageArrayUuid(final String value) {
	      // storage_array_uuid is accepted here, although the Javadoc list names only vcguid, uuid
	      // and naaIdentifier.
	      put("storage_array_uuid", EncodingUtils.encode(value));
	      return this;
	    }
	    public GetIscsiProtocolEndpointsQueryParams containerUuid(final String value) {
		      // container_uuid is another filter missing from the Javadoc list.
		      put("container_uuid", EncodingUtils.encode(value));
		      return this;
		    }
	    public GetIscsiProtocolEndpointsQueryParams naaIdentifier(final String value) {
		      // The wire key is naa_identifier, not the naaIdentifier name shown in the Javadoc
		      // list.
		      put("naa_identifier", EncodingUtils.encode(value));
		      return this;
		    }
	    public GetIscsiProtocolEndpointsQueryParams volumeUuid(final String value) {
		      // volume_uuid is also absent from the Javadoc list but is part of the request line.
		      put("volume_uuid", EncodingUtils.encode(value));
		      return this;
		    }
	  }

	  /**
	   * Update Existing Protocol Endpoint Based on UUID
	   * @param vcguid vCenter Globally Unique Identifier. (required)
	   * @param id An universally unique identifier (required)
	   * @param protocolEndpoint  Protocol Endpoint to Update (optional)
	   * @return ProtocolEndpoint
	   */
	  @RequestLine("PATCH /api/v1/provisioning/protocolendpoints/vcenters/{vcguid}/id/{id}")
	  @Headers({
	    "Content-Type: application/json",
	    "Accept: application/json",
	  })
	  ProtocolEndpoint updateProtocolEndpointByUuid(@Param("vcguid") String vcguid, @Param("id") String id, ProtocolEndpoint protocolEndpoint);
	}
