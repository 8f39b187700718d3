/*
 * Client that reads the iSCSI services list with one GET decoded into IscsiServiceResponse. The
 * basuri argument overrides the url placeholder as the request target, and the Authorization
 * header is sent exactly as the caller passes it.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.IscsiServiceResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "ISCSIClient",
        url = "https://{clusterIP}/api/protocols/san/iscsi/services",
        configuration = OntapFeignConfiguration.class
)
public interface ISCSIFeignClient {

    @RequestMapping(method = RequestMethod.GET)
    IscsiServiceResponse getAllISCSIServices(URI basuri, @RequestHeader("Authorization") String authorization);


}
