/*
 * Declares an OpenFeign client for storage capability lookups with a fixed base URL.
 */
package com.soltevo.vasa.provider.feign.client;

import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;

import java.net.URI;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "profileClient", url = "https://api/profile/")
public interface StorageCapabilityProfileClient {

    /**
     * In OpenFeign a URI parameter replaces the configured base URL for that call, so the caller's
     * uri decides which host is queried. The flag is sent as the is-replication-enable query
     * parameter.
     */
    @GetMapping(value = "/capability")
    public List<BaseStorageCapability> getCapabilityProfiles(URI uri, @RequestParam(value = "is-replication-enable") boolean isReplicationEnabled);

    /**
     * Looks up one capability by the capability.name query parameter, using the same per-call URI
     * override.
     */
    @GetMapping(value = "/capability-name")
    public BaseStorageCapability getStorageCapabilityByName(URI uri, @RequestParam(value = "capability.name") String name);
}
