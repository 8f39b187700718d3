/*
 * Declares a Feign HTTP client named compliance-client for the compliance service; it declares no
 * request methods.
 */
package com.soltevo.vasa.provider.externalservice.compliance;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "compliance-client", url = "http://<ComplianceServiceDns>/")
public interface ComplianceFeignClient {

}
