/*
 * Declares the Spring Cloud OpenFeign HTTP client for the policy service, covering datastore
 * profile maps and datastore capability profiles. Every method returns the raw response body as a
 * String. Callers such as PolicyClientService parse that body with Jackson themselves. The two
 * POST methods send their argument as the JSON request body.
 */
package com.soltevo.vasa.provider.externalservice.policy;

import com.soltevo.mongo.model.DatastoreCapabilityProfile;
import com.soltevo.mongo.model.DatastoreProfileMap;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The base URL is fixed in this annotation and is not read from a configuration property, unlike
 * the provisioning client.
 */
@FeignClient(name = "policy-client",url = "http://<PolicyServiceDns>/")
public interface PolicyFeignClient {

    @GetMapping("/datastoreprofilemap/{uuid}")
    public String getDatastoreProfileMapByByUuid(@PathVariable("uuid") String uuid);

    /**
     * This builds the same request path form as the uuid lookup above: the capability profile uuid
     * goes into the single path segment after /datastoreprofilemap.
     */
    @GetMapping("/datastoreprofilemap/{dsCapabilityProfileUuid}")
    public String getDatastoreProfileMapByStorageCapabilityProfileUuid(@PathVariable("dsCapabilityProfileUuid") String dsCapabilityProfileUuid);

    @GetMapping("/datastoreprofilemap")
    public String getAllDatastoreProfileMap();

    @PostMapping("/datastoreprofilemap")
    public String createDatastoreProfileMapObject(@RequestBody DatastoreProfileMap datastoreProfileMap);

    @GetMapping("/datastoreCapabilityProfile/{uuid}")
    public String getDatastoreProfileCapabilityProfileByByUuid(@PathVariable("uuid") String uuid);

    @GetMapping("/datastorecpabilityprofiles")
    public String getAllDatastoreCapabilityProfiles();

    @PostMapping("/datastorecpabilityprofiles")
    public String createDSCapabilityProfileObject(@RequestBody DatastoreCapabilityProfile dsCapabilityProfile);


}
