package com.soltevo.vm.management.externalservice.nfs.api;

import com.soltevo.vm.management.externalservice.nfs.ApiClient;
import com.soltevo.vm.management.externalservice.nfs.EncodingUtils;
import com.soltevo.vm.management.externalservice.nfs.model.Hal;
import com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpointResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Both getProtocolEndpoints overloads hit the same URL: one takes uuid as a typed list, the other
 * a prebuilt query map such as GetProtocolEndpointsQueryParams. Every path is prefixed with
 * /api/v{version}.
 */
public interface ProtocolEndpointsApi extends ApiClient.Api {

	  /**
	   * Create a New Protocol Endpoint
	   * 
	   * @param version vCenter Version (required)
	   * @return Hal
	   */
	  @RequestLine("POST /api/v{version}/astra/protocols/nfs/protocol-endpoints")
	  @Headers({
	    "Accept: application/json",
	  })
	  Hal createProtocolEndpoint(@Param("version") String version);
	  

	  /**
	   * Get Configured Protocol Endpoints
	   * Get a list of configured protocol endpoints. Filter using query parameters passed in to request a specific subset of configured items.
	   * @param version vCenter Version (required)
	   * @param vmwareApiSessionId Session authentication key. (required)
	   * @param vcenterGuid vCenter Globally Unique Identifier. (required)
	   * @param uuid UUID of Protocol Endpoint. Optional. (optional)
	   * @return ProtocolEndpointResponse
	   */
	  @RequestLine("GET /api/v{version}/astra/protocols/nfs/protocol-endpoints?uuid={uuid}")
	  @Headers({
	    "Accept: application/json",
	    "vmware-api-session-id: {vmwareApiSessionId}",
	    "vcenter_guid: {vcenterGuid}",
	  })
	  ProtocolEndpointResponse getProtocolEndpoints(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") List<UUID> uuid);
	  
	  /**
	   * Get Configured Protocol Endpoints
	   * Get a list of configured protocol endpoints. Filter using query parameters passed in to request a specific subset of configured items.
	   * @param version vCenter Version (required)
	   * @param vmwareApiSessionId Session authentication key. (required)
	   * @param vcenterGuid vCenter Globally Unique Identifier. (required)
	   * @param queryParams Map of query parameters as name-value pairs
	   * The following elements may be specified in the query map:
	   * <ul>
	   * <li>uuid - UUID of Protocol Endpoint. Optional. (optional)</li>
	   * </ul>
	   * @return ProtocolEndpointResponse
	   */
	  @RequestLine("GET /api/v{version}/astra/protocols/nfs/protocol-endpoints?uuid={uuid}")
	  @Headers({
	    "Accept: application/json",
	    "vmware-api-session-id: {vmwareApiSessionId}",
	    "vcenter_guid: {vcenterGuid}",
	  })
	  ProtocolEndpointResponse getProtocolEndpoints(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @QueryMap(encoded=true) Map<String, Object> queryParams);
		  
	  class GetProtocolEndpointsQueryParams extends HashMap<String, Object> {
	    public GetProtocolEndpointsQueryParams uuid(final List<UUID> value) {
	      // The list is passed with the "multi" collection format, which matches the typed
	      // overload's List<UUID> uuid filter.
	      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
	      return this;
	    }
	  }
	}
