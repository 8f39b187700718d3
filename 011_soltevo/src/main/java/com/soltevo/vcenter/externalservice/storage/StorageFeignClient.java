package com.soltevo.vcenter.externalservice.storage;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.storage.model.Aggregate;
import com.soltevo.vasa.provider.externalservice.storage.model.Igroup;
import com.soltevo.vasa.provider.externalservice.storage.model.IgroupResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Initiator;
import com.soltevo.vasa.provider.externalservice.storage.model.InterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.LunMap;
import com.soltevo.vasa.provider.externalservice.storage.model.LunResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.StorageBackends;
import com.soltevo.vasa.provider.externalservice.storage.model.StoragePolicies;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;

import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * getAllCluster, getClusterByIP and getClusterByUuid return the raw JSON as a String. Callers map
 * it to Cluster themselves.
 */
@FeignClient(name = "storage-client",
url = "${storage.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface StorageFeignClient {
    
    /**
     * Method to retrieve all ONTAP cluster.
     * 
     * @return cluster json details
     */
    @GetMapping(value = "/v1/storage/clusters")
    String getAllCluster();
    
    /**
     * Method to retrieve ONTAP cluster by IP.
     * 
     * @param clusterIp ip address
     * @return cluster json details
     */
    @GetMapping(value = "/v1/storage/cluster?cluster.ip={cluster.ip}")
    String getClusterByIP(@PathVariable(value = "cluster.ip") String clusterIp);
    
    /**
     * Method to invoke storage microservices client to retrieve cluster by storage UUID.
     * 
     * @param clusterUuid ONTAP cluster identifier
     * @return cluster details
     */
    @GetMapping(value = "/v1/storage/clusters/{cluster.uuid}")
    String getClusterByUuid(@PathVariable(value = "cluster.uuid") UUID clusterUuid);
    
    
    /**
     * Method to invoke storage microservices client to retrieve SVM by name.
     * 
     * @param clusterUuid ONTAP cluster identifier
     * @param svmName name of the SVM.
     * 
     * @return SVM details
     */
    @GetMapping(value = "/v1/storage/clusters/{cluster.uuid}/svm?svm.name={svm.name}")
    Svm getSvmByName(@PathVariable (value = "cluster.uuid") UUID clusterUuid,
            @PathVariable (value = "svm.name") String svmName);
    
    /**
     * Method to invoke storage microservices client to retrieve SVM by UUID.
     * 
     * @param svmUuid ONTAP SVM identifier
     * 
     * @return SVM details
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}")
    Svm getSvmByUuid(@PathVariable (value = "svm.uuid") String svmUuid);
    
    /**
     * Method to invoke storage microservices client to create an IGroup.
     * 
     * @param svmUuid SVM uuid
     * @param argIgroup igroup to be created
     * 
     * @return created IGroup
     */
    @PostMapping(value = "/v1/storage/svms/{svmUuid}/igroups")
    Igroup createIGroup (@PathVariable String svmUuid, @RequestBody Igroup argIgroup);
    
    /**
     * Method to invoke storage microservices client to get a lun by name.
     * 
     * @param svmUuid SVM uuid
     * 
     * @param name name of the lun
     * 
     * @return array object of lun
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns?name={name}")
    LunResponse getLunByName(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable String name);
    
    /**
     * Method to retrieve all IGroup belongs to an SVM.
     * 
     * @param svmUuid ONTAP SVM identifier
     * 
     * @return IGroupResponse
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups")
    IgroupResponse getIgroupBySvmUuid(@PathVariable("svm.uuid") String svmUuid);
    
    /**
     * Method to retrieve an IGroup belongs to an SVM by name.
     * 
     * @param svmUuid ONTAP SVM identifier
     * @param name name of the igroup
     * 
     * @return Igroup response
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups?name={name}")
    IgroupResponse getIgroupBySvmUuidAndName(@PathVariable("svm.uuid") String svmUuid,
            @PathVariable String name);
    
    /**
     * Method to retrieve an IGroup belongs to an SVM by uuid.
     * 
     * @param svmUuid ONTAP SVM identifier
     * @param igroupUuid ONTAP igroup identifier
     * 
     * @return IGroup details
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}")
    Igroup getIgroupBySvmUuidAndIgroupUuid(@PathVariable("svm.uuid") String svmUuid,
            @PathVariable("igroup.uuid") String igroupUuid);
    
    /**
     * Method to invoke storage microservices client to set initiator id to the igroup.
     * 
     * @param svmUuid SVM uuid
     * 
     * @param igroupUuid igroup uuid
     * 
     * @param initiator IQN and Port set
     * 
     * @return IQN and Port set
     */
    @PostMapping(value = "/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/initiators")
    Initiator setInitiatorToIGroup(@PathVariable(value = "svm.uuid") String svmUuid,
            @PathVariable(value = "igroup.uuid") String igroupUuid,
            @RequestBody Initiator initiator);
    
    /**
     * Method to invoke storage microservices client to get a list of svms.
     * 
     * @param clusterUuid cluster uuid
     * 
     * @return List of svms
     */
    @GetMapping(value = "/v1/storage/svms")
    SvmResponse getAllSvms (@RequestParam UUID clusterUuid);
    
    
    /**
     * Method to invoke storage microservices client to Logical interfaces of the SVM.
     * 
     * @param svmuuid uuid of the svm.
     * 
     * @return List of Logical interfaces.
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/network/interfaces")
    InterfaceResponse getLogicalInterfaceBySvmUuid(@PathVariable(value = "svm.uuid") String svmuuid);
    
    /**
     * Method to invoke storage microservices client to Flexible volume of this SVM.
     * 
     * @param svmUuid uuid of the svm.
     * 
     * @return List of Flexible volume.
     */
    @GetMapping(value = "/v1/storage/svms/{svmUuid}/volumes")
    VolumeResponse getFlexVolBySvmUuid(@PathVariable String svmUuid);
    
    
    /**
     * Method to retrieve Aggregate details by cluster and aggregateUuid.
     * 
     * @param clusterUuid ONTAP cluster identifier
     * @param aggregateUuid ONTAP aggregate identifier
     * 
     * @return Aggregate details
     */
    @GetMapping(value = "/v1/storage/clusters/{cluster.uuid}/aggregates/{aggregate.uuid}")
    Aggregate getAggregateByClusterAndAggregateUuid(@PathVariable(value = "cluster.uuid") UUID clusterUuid,
            @PathVariable(value = "aggregate.uuid") String aggregateUuid);
    
    /**
     * Method to invoke storage microservices client to create a lun map.
     * 
     * @param svmUuid  SVM uuid.
     * @param lunId Lun id.
     * @param argLunMap lunmap to be created.
     * 
     * @return created lun with lunmap.
     */
    @PostMapping(value = "/v1/storage/svms/{svmUuid}/luns/{lunUuid}/lun-maps")
    Lun createLunMap (@PathVariable String svmUuid, @PathVariable(value = "lunUuid") String lunId, @RequestBody LunMap argLunMap);
    
    
    /**
     * fetch storage polices
     * 
     * @return response with the storage policies
     */
    @GetMapping(value = "/v1/storage/policies")
    ResponseEntity<StoragePolicies> getStoragePolicies();
    
    /**
     * Method to retrieve all Storage backends for an svm.
     * 
     * @param vcguid Vcenter GUID
     * @param storageId storage identifier
     * @return StorageBackend list
     */
    @GetMapping(value = "v1/storage/storage-backends")
    StorageBackends getStorageBackends(@RequestHeader(value = "vcenter-guid") String vcguid, @RequestParam(value = "storage_id") String storageId);

}
