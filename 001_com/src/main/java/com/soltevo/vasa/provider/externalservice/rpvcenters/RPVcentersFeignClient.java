/*
 * Declarative Spring Cloud OpenFeign client for the rpvcenters service, with one HTTP call per
 * method under /v1/vcenters. Its base URL comes from the rpvcenters.service.uri property, and
 * ServiceFeignConfiguration supplies its Feign setup.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.commons.misc.models.VcentersResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVcenterPatchRequest;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The name identifies this client within Spring Cloud. The configuration class applies only to the
 * requests this interface sends.
 */
@FeignClient(name="rpvcenters-client", url="${rpvcenters.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface RPVcentersFeignClient {

    /***
     *  vasa_provider on patch operation
     * @param vcguid
     * @param vcenterPatchRequests
     */
    @PatchMapping("/v1/vcenters/{vcguid}")
    void patchVasaProviderOnVcenter(@PathVariable("vcguid") String vcguid, @RequestBody List<VcentersVcenterPatchRequest> vcenterPatchRequests);

    /**
     * Declared void, so any response body is dropped. The call only tells whether the request
     * succeeded or Feign raised an error for it.
     */
    @GetMapping("/v1/vcenters/{vcguid}")
    void getVcenter(@PathVariable("vcguid") String vcguid);
    
    //Used to get the list of vcenters
    @GetMapping("/v1/vcenters")
    VcentersResponse getAllVcenters();

    //Used to trigger the VP Discovery in RPVC
    @PostMapping("/v1/vcenters/vasa-provider/discovery-job")
    void vpDiscovery();
}
