/*
 * Declares a Spring Cloud OpenFeign client whose base URL comes from the
 * datastore.service.scaleout.uri property and whose calls share ServiceFeignConfiguration. Every
 * method is a GET on /datastores that returns a DataStoreResponse. The methods differ only in the
 * query filter they send: a list of UUIDs, one UUID, a name, or a name together with a
 * vcenter_guid.
 */
package com.soltevo.vm.management.externalservice.datastore;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vm.management.externalservice.datastore.model.DataStoreResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "datastore-client", url = "${datastore.service.scaleout.uri}", configuration = ServiceFeignConfiguration.class)
public interface DatastoreFeignClient {

    @GetMapping(value = {"/datastores"})
    DataStoreResponse getDatastoresByUuids(@RequestParam List<String> uuids);

    @GetMapping(value = "/datastores")
    DataStoreResponse getDatastores();

    /**
     * The ds_uuid placeholder sits in the query string, so the single UUID goes out under the same
     * uuids parameter that the list variant fills.
     */
    @GetMapping(value = "/datastores?uuids={ds_uuid}")
    DataStoreResponse getDatastoreByUUID(@PathVariable("ds_uuid") String uuid);

    @GetMapping(value = "/datastores?name={name}")
    DataStoreResponse getDatastoreByName(@PathVariable String name);

    /**
     * Both placeholders are filled from the arguments, so the name and vcguid filters are always
     * sent together.
     */
    @GetMapping(value = "/datastores?name={name}&vcenter_guid={vcguid}")
    DataStoreResponse getDatastoreByVCGUIDAndName(@PathVariable String name,
                                                  @PathVariable String vcguid);

}
