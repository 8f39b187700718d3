/*
 * Declares a Feign client that fetches the status list of deployed services; the URI argument
 * supplies the target host at call time, and the mapped path is appended to it.
 */
package com.soltevo.vasa.commons.appmanagement;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.net.URI;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Feign client interface
 */
@FeignClient(name = "appManagementFeignClient", configuration = ServiceFeignConfiguration.class)
public interface AppManagementFeignClient {
    @GetMapping(path = "/deployment/services/status")
    List<AppManagementServiceStatus> getServiceStatus(final URI baseNetAppURL);
}
