/*
 * Declares the HTTP calls for initiator groups under the cluster's /api/protocols/san/igroups
 * path, made into a working client by Spring Cloud OpenFeign with OntapFeignConfiguration applied.
 * Every method takes a java.net.URI first, and Feign uses such an argument as the request target
 * in place of the annotated url, so the caller builds the host and any query string while the
 * mapping's own path segment is appended after it. Each call passes the Authorization header value
 * verbatim. Several methods share one mapping and differ only in return type, so the caller's URI
 * and the method chosen together decide what is fetched and how the reply is decoded.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.ontap.model.IgroupInitiator;
import com.soltevo.storage.ontap.model.IgroupInitiatorNoRecords;
import com.soltevo.storage.ontap.model.IgroupNested;
import com.soltevo.storage.ontap.model.IgroupNestedResponse;
import com.soltevo.storage.ontap.model.IgroupResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "igroupsFeignClient", url = "https://{clusterIP}/api/protocols/san/igroups", configuration = OntapFeignConfiguration.class)
public interface IgroupsFeignClient {

    /**
     * Same bare GET as getSANIgroupByname; any name filter must already be in the URI's query
     * string, since no parameter here adds one.
     */
    @GetMapping
    IgroupResponse getSANIgroupsResponse(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    IgroupResponse getSANIgroupByname(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * Returns the igroup model from the ontap package, not the com.soltevo.storage.model.Igroup
     * used for creation; the variant below is the identical request, so any lun-map fields must be
     * asked for through the URI.
     */
    @GetMapping("/{uuid}")
    com.soltevo.storage.ontap.model.Igroup getSANIgroupsResponseByid(URI uri, @RequestHeader("Authorization") String authHeader,
            @PathVariable("uuid") String uuid);

    @GetMapping("/{uuid}")
    com.soltevo.storage.ontap.model.Igroup getSANIgroupsResponseByIdWithLunMaps(URI uri, @RequestHeader("Authorization") String authHeader,
            @PathVariable("uuid") String uuid);

    /**
     * Posts the service-side Igroup model and returns the raw response body as a String, leaving
     * any parsing to the caller.
     */
    @PostMapping
    String createIgroup(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody Igroup igroup);

    @PatchMapping("/{uuid}")
    void modifyIgroupById(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("uuid") String uuid,
            @RequestBody com.soltevo.storage.ontap.model.Igroup igroup);

    /**
     * Sends a caller-built JSON string unchanged, with consumes set so it goes out as
     * application/json.
     */
    @PatchMapping(value = "/{uuid}", consumes = "application/json")
    void unreplicateIgroupById(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("uuid") String uuid,
            @RequestBody String payload);

    @DeleteMapping("/{uuid}")
    void deleteIgroup(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("uuid") String uuid);

    /**
     * The return_records flag is a primitive and so is always sent as a query parameter; the
     * parent group is addressed by the igroup.uuid path variable.
     */
    @PostMapping("/{igroup.uuid}/igroups")
    IgroupNestedResponse addNestedIgroups(URI uri, @RequestHeader("Authorization") String authHeader,
            @PathVariable("igroup.uuid") String igroupUuid, @RequestBody IgroupNested igroupNested,
            @RequestParam("return_records") boolean returnRecords);

    @DeleteMapping("/{igroup.uuid}/igroups/{uuid}")
    void deleteNestedIgroup(URI uri, @RequestHeader("Authorization") String authHeader,
            @PathVariable("igroup.uuid") String igroupUuid, @PathVariable("uuid") String uuid);

    /**
     * The initiator methods declare no path of their own, so the initiators endpoint and any name
     * selection have to come from the URI.
     */
    @PostMapping
    void addIgroupIntiator(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody IgroupInitiator initiator);

    @GetMapping
    IgroupInitiatorNoRecords getIgroupIntiatorByName(URI uri, @RequestHeader("Authorization") String authHeader);

    @PatchMapping
    void patchIgroupIntiatorByName(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody IgroupInitiatorNoRecords initiator);

    /**
     * Unlike the other deletes, the last path segment here is a name, and
     * allow_delete_while_mapped travels as a query parameter.
     */
    @DeleteMapping("/{name}")
    void deleteIgroupIntiator(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("name") String name,
            @RequestParam("allow_delete_while_mapped") Boolean allowDeleteWhileMapped);
}
