/*
 * Creates and removes NVMe subsystem maps through /api/protocols/nvme/subsystem-maps. Creation
 * posts an NvmeSubsystemMap and decodes an NvmeSubsystemMapResponse; deletion sends no body and no
 * path variables, so the URI must carry whatever identifies the map to remove.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.NvmeSubsystemMap;
import com.soltevo.storage.ontap.model.NvmeSubsystemMapResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "nvmeSubsystemMapFeignClient", url = "https://{clusterIP}/api/protocols/nvme/subsystem-maps", configuration = OntapFeignConfiguration.class)
public interface NvmeSubsystemMapFeignClient {

    @PostMapping
    NvmeSubsystemMapResponse createSubsystemMap(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody NvmeSubsystemMap subsystemMap);

    @DeleteMapping
    void deleteNVMeSubsystemMap(URI uri, @RequestHeader("Authorization") String authHeader);
}
