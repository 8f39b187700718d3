/*
 * Exposes the storage REST calls of StorageFeignClient through the StorageService interface, and
 * Spring creates this bean only when the property storage.provider equals ONTAPVP. Most methods
 * hand their arguments straight to the Feign client and return its result. The two cluster lookups
 * receive raw JSON text and parse it into Cluster with a shared Jackson ObjectMapper, returning
 * null when parsing fails. Calls that return a response wrapper are unwrapped here, either to its
 * records list or to its first record, with null standing for no match.
 */
package com.soltevo.vcenter.externalservice.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.provider.externalservice.storage.model.Aggregate;
import com.soltevo.vasa.provider.externalservice.storage.model.Cluster;
import com.soltevo.vasa.provider.externalservice.storage.model.Igroup;
import com.soltevo.vasa.provider.externalservice.storage.model.IgroupResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Initiator;
import com.soltevo.vasa.provider.externalservice.storage.model.InterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.LunMap;
import com.soltevo.vasa.provider.externalservice.storage.model.LunResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageBackend;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageBackends;
import com.soltevo.vasa.provider.externalservice.storage.model.StoragePolicies;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;
import com.soltevo.vcenter.externalservice.storage.StorageFeignClient;
import com.soltevo.vcenter.service.StorageService;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

/**
 * Implementation of Storage client service.
 *
 */
@Service
@ConditionalOnProperty(value="storage.provider", havingValue="ONTAPVP")
public class StorageClientServiceImpl implements StorageService {
    
    private Logger logger = LogManager.getLogger(StorageClientServiceImpl.class);
    
    /**
     * Default-configured mapper used only by the two cluster parsers; a Jackson ObjectMapper can
     * be shared across threads for reading once set up, so one instance serves every call.
     */
    private ObjectMapper objectMapper = new ObjectMapper();
    
    /**
     * Field-injected Feign proxy; each method below makes its HTTP call through it.
     */
    @Autowired
    StorageFeignClient storageFeignClient;

    /**
     * Parses the JSON text returned for the given IP; a JSON error is logged and null is returned,
     * so callers must check for null. The JsonMappingException catch has to stay before the
     * JsonProcessingException one because it is a subclass, and the reverse order does not
     * compile.
     */
    public Cluster getClusterByIP(String clusterIP) {
        String clusterJson = storageFeignClient.getClusterByIP(clusterIP);
        Cluster cluster = null;
        try {
            cluster = objectMapper.readValue(clusterJson, Cluster.class);
        } catch (JsonMappingException e) {
            logger.error("caught JsonMappingException ", e);
        } catch (JsonProcessingException e) {
            logger.error("caught JsonProcessingException ", e);
        }
        return cluster;
    }

    /**
     * Same parse-or-null handling as getClusterByIP, keyed by cluster UUID instead of IP.
     */
    public Cluster getClusterByUuid(UUID clusterUuid) {
        String clusterJson = storageFeignClient.getClusterByUuid(clusterUuid);
        Cluster cluster = null;
        try {
            cluster = objectMapper.readValue(clusterJson, Cluster.class);
        } catch (JsonMappingException e) {
            logger.error("caught JsonMappingException", e);
        } catch (JsonProcessingException e) {
            logger.error("caught JsonProcessingException", e);
        }
        return cluster;
    }

    public Svm getSvmByName(UUID clusterId, String name) {
        return storageFeignClient.getSvmByName(clusterId, name);
    }
    
    @Override
    public Svm getSvmByUuid(String svmUuid) {
        return storageFeignClient.getSvmByUuid(svmUuid);
    }

    public Igroup createIGroup(String svmUuid, Igroup argIgroup) {
        return storageFeignClient.createIGroup(svmUuid, argIgroup);
    }

    /**
     * Only the first record is returned when several match, so records [lunA, lunB] give lunA;
     * CollectionUtils.isEmpty treats a null list as empty, so both null and empty records give
     * null.
     */
    public Lun getLunByName(String svmUuid, String lunName) {
        LunResponse lunResponse = storageFeignClient.getLunByName(svmUuid, lunName);
        if(CollectionUtils.isEmpty(lunResponse.getRecords())) {
            logger.info("StorageClientService::getLunByName : Lun " + lunName + " not present");
            return null;
        }
        return lunResponse.getRecords().get(0);
    }

    /**
     * Unwraps the response to its records list with none of the empty or null handling that
     * getLunByName applies.
     */
    public List<Igroup> getIgroupBySvmUuid(String svmUuid) {
        IgroupResponse iGroupResponse = storageFeignClient.getIgroupBySvmUuid(svmUuid);
        return iGroupResponse.getRecords();
    }

    public Igroup getIgroupBySvmUuidAndName(String svmUuid, String igroupName) {
        IgroupResponse resp = storageFeignClient.getIgroupBySvmUuidAndName(svmUuid, igroupName);
        // As in getLunByName, null or empty records give null.
        if(CollectionUtils.isEmpty(resp.getRecords())) {
            logger.info("StorageClientService::getIgroupBySvmUuidAndName : Igroup " + igroupName + " not present");
            return null;
        }
        return resp.getRecords().get(0);
    }

    public Igroup getIgroupBySvmUuidAndIgroupUuid(String svmUuid, String igroupUuid) {
        return storageFeignClient.getIgroupBySvmUuidAndIgroupUuid(svmUuid, igroupUuid);
    }

    /**
     * Sends the one initiator as the POST body and returns the Initiator the service responds
     * with; the plural method name maps to the singular client call.
     */
    public Initiator setInitiatorsToIGroup(String svmUuid, String igroupUuid, Initiator initiator) {
        return storageFeignClient.setInitiatorToIGroup(svmUuid, igroupUuid, initiator);
    }

    /**
     * The cluster UUID goes out as a query parameter rather than a path segment, and the records
     * list is returned as received.
     */
    public List<Svm> getAllSvms (UUID clusterUuid) {
        SvmResponse response = storageFeignClient.getAllSvms(clusterUuid);
        return response.getRecords();
    }
    
    @Override
    public List<LogicalInterface> getLogicalInterfaceBySvmUuid(String svmuuid) {
        InterfaceResponse interfaceResponse = storageFeignClient.getLogicalInterfaceBySvmUuid(svmuuid);
        return interfaceResponse.getRecords();
    }

    /**
     * Like getAllSvms and getLogicalInterfaceBySvmUuid, returns the response's records list
     * unchanged.
     */
    public List<Volume> getFlexVolBySvmUuid(String svmUuid) {
        VolumeResponse flexVolResponse = storageFeignClient.getFlexVolBySvmUuid(svmUuid);
        return flexVolResponse.getRecords();
    }
    
    public Aggregate getAggregateByClusterAndAggregateUuid(UUID clusterUuid, String aggrUuid) {
        return storageFeignClient.getAggregateByClusterAndAggregateUuid(clusterUuid, aggrUuid);
    }

    /**
     * lunId is placed in the {lunUuid} path segment of the lun-maps request, and the result is the
     * Lun the service returns.
     */
    public Lun createLunMap(String svmUuid, String lunId, LunMap argLunMap) {
        return storageFeignClient.createLunMap(svmUuid, lunId, argLunMap);
    }
    

    /**
     * The remote endpoint is called twice, once to test for a 2xx status and again to read the
     * body, so the returned policies come from a second, separate request; a non-2xx status on the
     * first call gives Optional.empty().
     */
    @Override
    public Optional<StoragePolicies> getStoragePolicies() {
        if(storageFeignClient.getStoragePolicies().getStatusCode().is2xxSuccessful())
            return Optional.of(storageFeignClient.getStoragePolicies().getBody());
        return Optional.empty();
    }
    
    /**
     * Returns the response's records list unchanged; the arguments are swapped on the way out,
     * with vcguid filling the vcenter-guid header and svmUuid the second parameter.
     */
    public List<StorageBackend> getStorageBackendsBySvmUuidAndVcguid(String svmUuid, String vcguid) {
        // the SVM uuid is sent as the storage_id query parameter
        StorageBackends storageBackendResponse = storageFeignClient.getStorageBackends(vcguid, svmUuid);
        return storageBackendResponse.getRecords();
    }
}
