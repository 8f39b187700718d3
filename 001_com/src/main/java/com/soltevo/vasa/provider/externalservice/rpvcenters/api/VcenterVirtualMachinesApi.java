package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersMoveVvolRequest;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVvolType;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVvolsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * The two list methods hit the same endpoint. One takes the filters as typed arguments; the other
 * takes them as a prebuilt map.
 */
public interface VcenterVirtualMachinesApi extends ApiClient.Api {


  /**
   * This is a fluent builder for the map overload's query string. Each key must match the wire
   * name exactly ("vvol_type", "return_tags"), not the Java parameter name.
   */
  public static class ApiV1VcentersVcguidVirtualMachinesUuidVvolsGetQueryParams extends HashMap<String, Object> {
    /**
     * Because this is a HashMap, calling a setter twice keeps only the last value.
     */
    public ApiV1VcentersVcguidVirtualMachinesUuidVvolsGetQueryParams vvolType(final VcentersVvolType value) {
      // Values are run through EncodingUtils.encode before they are stored. The map is consumed
      // with @QueryMap(encoded=true), which tells Feign not to encode them a second time.
      put("vvol_type", EncodingUtils.encode(value));
      return this;
    }

/**
 * Adding a filter means adding a setter here whose key is the exact query name the server expects.
 * Each setter returns this so calls can be chained.
 */
public ApiV1VcentersVcguidVirtualMachinesUuidVvolsGetQueryParams returnTags(final Boolean value) {
      put("return_tags", EncodingUtils.encode(value));
      return this;
    }
}

  /**
   * Get a list of vvols by vvol_type
   * @param vcguid
   * @param uuid
   * @param xAuth
   * @param vvolType Type of Vvol
   * @param returnTags Flag determines if the list of Vvols must include tags
   * @return VcentersVvolsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/virtual-machines/{uuid}/vvols?vvol_type={vvolType}&return_tags={returnTags}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  VcentersVvolsResponse apiV1VcentersVcguidVirtualMachinesUuidVvolsGet(@Param("vcguid") String vcguid, @Param("uuid") String uuid, @Param("xAuth") String xAuth, @Param("vvolType") VcentersVvolType vvolType, @Param("returnTags") Boolean returnTags);
  
  /**
   * Get a list of vvols by vvol_type
   * Note, this is equivalent to the other <code>apiV1VcentersVcguidVirtualMachinesUuidVvolsGet</code> method,
   * but takes the query parameters as a map.
   * @param vcguid
   * @param uuid
   * @param xAuth
   * @param queryParams query parameters, see ApiV1VcentersVcguidVirtualMachinesUuidVvolsGetQueryParams
   * @return VcentersVvolsResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/virtual-machines/{uuid}/vvols?vvol_type={vvolType}&return_tags={returnTags}")
  @Headers({
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  VcentersVvolsResponse apiV1VcentersVcguidVirtualMachinesUuidVvolsGet(@Param("vcguid") String vcguid, @Param("uuid") String uuid, @Param("xAuth") String xAuth, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Move virtual volumes to the target location
   * @param vcguid
   * @param uuid
   * @param moveVvolRequest
   * @param xAuth
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/virtual-machines/{uuid}/vvols")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "x-auth: {xAuth}",
  })
  Job moveVirtualVolumes(@Param("vcguid") String vcguid, @Param("uuid") String uuid, VcentersMoveVvolRequest moveVvolRequest, @Param("xAuth") String xAuth);
}
