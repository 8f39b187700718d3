/*
 * Declares a Spring Cloud OpenFeign client for the vcenters service at the rpvcenters.service.uri
 * base URL, using ServiceFeignConfiguration for its request settings. It lists every vcenter,
 * reads one by its vcguid, and patches one with a list of patch requests, returning the vcenter
 * the service sends back.
 */
package com.soltevo.vcenter.externalservice.rpvcenters;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.commons.misc.models.VcentersResponse;
import com.soltevo.vasa.commons.misc.models.VcentersVcenter;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVcenterPatchRequest;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The single read and the patch share the /v1/vcenters/{vcguid} path and differ only by HTTP
 * method; a patch for vcguid vc1 sends the whole list as one body to /v1/vcenters/vc1.
 */
@FeignClient(name = "rpvcenters-client",
url = "${rpvcenters.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface RPVcentersFeignClient {
    
    /**
     * Gets all vcenters.
     * 
     * @return all vcenter details
     */
    @GetMapping(value = "/v1/vcenters")
    VcentersResponse getAllVcenters();
    
    /**
     * patches vasa provider sub doc.
     * 
     * @param vcguid
     * @param vcentersVcenterPatchRequest
     */
    @PatchMapping(value = "/v1/vcenters/{vcguid}")
    VcentersVcenter patchVasaProviderSubDoc(@PathVariable String vcguid, @RequestBody List<VcentersVcenterPatchRequest> vcentersVcenterPatchRequest);
   
    /**
     * Gets vcenter by ID.
     * 
     * @param vcguid
     * @return
     */
    @GetMapping(value = "/v1/vcenters/{vcguid}")
    VcentersVcenter getVcenter(@PathVariable String vcguid);
}
