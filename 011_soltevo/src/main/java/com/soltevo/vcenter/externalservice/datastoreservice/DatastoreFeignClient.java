package com.soltevo.vcenter.externalservice.datastoreservice;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * The version argument fills the v{version} segment, so "1" gives /api/v1/astra/datastores.
 */
@FeignClient(name = "datastore-client-astra",
url = "${datastore.service.astra.uri}", configuration = ServiceFeignConfiguration.class)
public interface DatastoreFeignClient {
	
    /** 
     * To retrieve all K8s astra datastore.
     * 
     * @param vcguid source vcenter guid 
     * @param version api version
     * @return Collection of DataStore
     */
    @GetMapping(value = "/api/v{version}/astra/datastores")
    public DataStoreResponse getDatastores(@RequestHeader(value = "vcguid", required = true) String vcguid, @PathVariable String version);
}
