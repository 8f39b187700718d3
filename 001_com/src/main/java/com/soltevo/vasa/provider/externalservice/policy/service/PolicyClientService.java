/*
 * Wraps PolicyFeignClient and turns its raw JSON string replies into mongo model objects with one
 * shared Jackson ObjectMapper. Three methods call the remote service: the profile map lookup by
 * uuid, the profile map lookup by capability profile uuid, and capability profile creation. The
 * other methods build and return in-memory objects from fixed values without any remote call.
 * Parse failures are handled in two ways: the single-object methods log and return null, while the
 * list lookup throws IllegalStateException.
 */
package com.soltevo.vasa.provider.externalservice.policy.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.mongo.model.DatastoreCapabilityProfile;
import com.soltevo.mongo.model.DatastoreProfileMap;
import com.soltevo.vasa.provider.externalservice.policy.PolicyFeignClient;
import com.soltevo.vasa.provider.externalservice.policy.model.DatastoreProfileMapList;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PolicyClientService {
    /**
     * This one mapper is shared by every call and is never reconfigured, which keeps concurrent
     * readValue calls valid.
     */
    ObjectMapper objectMapper= new ObjectMapper();
    private static Logger logger = LogManager.getLogger(PolicyClientService.class);

    @Autowired
    PolicyFeignClient policyFeignClient;

    @Autowired
    StorageClientService storageClientService;

    /**
     * Returns null when the reply cannot be parsed; the error is logged, not rethrown, so callers
     * must check for null. Exceptions from the Feign call itself are not caught and propagate.
     */
    public DatastoreProfileMap getDatastoreProfileMapByUuid(String uuid){
        String datastoreProfilemaps = policyFeignClient.getDatastoreProfileMapByByUuid(uuid);
        DatastoreProfileMap datastoreProfileMap= null;
        try {
            // JsonMappingException is a subclass of JsonProcessingException, so it must be caught
            // first for this to compile; both branches do the same thing.
            datastoreProfileMap = objectMapper.readValue(datastoreProfilemaps, DatastoreProfileMap.class);
        } catch (JsonMappingException e) {
            logger.error("Json Exception at getClusterAdminByUuid" , e);
        } catch (JsonProcessingException e) {
            logger.error("Json Exception at getClusterAdminByUuid" , e);
        }
        return datastoreProfileMap;

    }
    /**
     * Makes no remote call: each call returns a new one-element list holding a map built from
     * fixed uuid strings.
     */
    public List<DatastoreProfileMap> getAllDatastoreprofileMaps() {
        DatastoreProfileMap d1 = new DatastoreProfileMap();
        d1.setUuid("77k580c0-128d-11eb-a7d9-005156ac3d11");
        d1.setDatastoreCapabilityProfileUuid("97d580c0-128d-11eb-a7d9-005156ac3b12");
        List<DatastoreProfileMap> datastoreProfileMap = new ArrayList<>();
        datastoreProfileMap.add(d1);
        return datastoreProfileMap;
    }

    /**
     * Throws IllegalStateException on a parse failure. An empty list means the reply had no "records" field.
     */
    public List<DatastoreProfileMap> getDatastoreProfileMapByDSCapabilityProfileUuid(String dsCapability_uuid) {
        String datastoreProfilemaps = policyFeignClient.getDatastoreProfileMapByStorageCapabilityProfileUuid(dsCapability_uuid);
        List<DatastoreProfileMap> datastoreProfileMap= null;
        try {
            DatastoreProfileMapList obj = objectMapper.readValue(datastoreProfilemaps, DatastoreProfileMapList.class);
            // The result is the deserialized list itself, so an explicit JSON null for "records"
            // gives null here instead of an empty list.
            datastoreProfileMap = obj.getRecords();
        } catch (JsonMappingException e) {
            throw new IllegalStateException("Could not parse datastore profile map records", e);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Could not parse datastore profile map records", e);
        }
        return datastoreProfileMap;
    }

    /**
     * Makes no remote call: it overwrites the argument's uuid with a fixed value and returns that
     * same instance, so the caller's object is changed. A null argument throws
     * NullPointerException.
     */
    public DatastoreProfileMap saveDatastoreprofileMap(DatastoreProfileMap dsProfileMapObject) {
        dsProfileMapObject.setUuid("77k580c0-128d-11eb-a7d9-005156ac3d11");
        return dsProfileMapObject;
    }

    /**
     * Posts the profile and parses the service's reply as the saved profile; on a parse failure it
     * logs and returns null.
     */
    public DatastoreCapabilityProfile saveDatastoreCapabilityProfile(DatastoreCapabilityProfile dsCapabilityProfileObject) {
        String datastoreCapProfObjs = policyFeignClient.createDSCapabilityProfileObject(dsCapabilityProfileObject);
        DatastoreCapabilityProfile datastoreCapabiltyProfileObj= null;
        try {
            datastoreCapabiltyProfileObj = objectMapper.readValue(datastoreCapProfObjs, DatastoreCapabilityProfile.class);
        } catch (JsonMappingException e) {
            logger.error("Json Exception at getClusterAdminByUuid" , e);
        } catch (JsonProcessingException e) {
            logger.error("Json Exception at getClusterAdminByUuid" , e);
        }
        return datastoreCapabiltyProfileObj;
    }

    /**
     * Makes no remote call: it echoes the given uuid, even null, in a new profile with a fixed
     * name and description.
     */
    public DatastoreCapabilityProfile getDatastoreCapablityProfileByUuid(String uuid) {
        DatastoreCapabilityProfile datastoreCapablityProfile = new DatastoreCapabilityProfile();
        datastoreCapablityProfile.setUuid(uuid);
        datastoreCapablityProfile.setName("Bronze");
        datastoreCapablityProfile.setDescription("For testing");
        return datastoreCapablityProfile;
    }

    /**
     * Makes no remote call: it returns a one-element list with a fixed system-defined profile
     * whose uuid matches the capability profile uuid used in getAllDatastoreprofileMaps.
     */
    public List<DatastoreCapabilityProfile> getAllDatastoreCapabilityprofiles() {
        DatastoreCapabilityProfile d1 = new DatastoreCapabilityProfile();
        d1.setUuid("97d580c0-128d-11eb-a7d9-005156ac3b12");
        d1.setDescription("This is test for DS");
        d1.setName("Bronze");
        d1.setSystemDefined(true);
        List<DatastoreCapabilityProfile> datastoreCapabilityProfileList = new ArrayList<>();
        datastoreCapabilityProfileList.add(d1);
        return datastoreCapabilityProfileList;
    }
}
