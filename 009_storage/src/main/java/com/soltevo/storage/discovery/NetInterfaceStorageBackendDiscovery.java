/*
 * Reconciles the network interfaces stored in MongoDB for one cluster or SVM with the interfaces
 * reported by the storage system's REST API, and publishes the resulting update, delete and NFS
 * policy-engine tasks. The public entry method loads the stored interfaces into a map keyed by
 * interface UUID. It fetches the IP interfaces and, for SVM-scoped requests, NVMe, Kerberos and FC
 * interface data, then hands each fetched record to a per-record helper. Each helper saves the
 * mapped entity and removes a matched UUID from the map. Anything still in the map afterwards is
 * deleted from the repository and announced as deleted. The map and the two task lists belong to
 * the entry method and are filled in place by the helpers, while SVM protocol flags are written
 * straight onto the Svm document through MongoTemplate.
 */
package com.soltevo.storage.discovery;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.util.DiscoveryMapUtility;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.KerbInterfaceFeignClient;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.mapper.FcInterfaceONTAPDBMapper;
import com.soltevo.storage.mapper.IpInterfaceONTAPDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.FcInterface;
import com.soltevo.storage.ontap.model.FcInterfaceResponse;
import com.soltevo.storage.ontap.model.IpInterface;
import com.soltevo.storage.ontap.model.IpInterfaceResponse;
import com.soltevo.storage.ontap.model.KerberosInterface;
import com.soltevo.storage.ontap.model.KerberosInterfaceResponse;
import com.soltevo.storage.ontap.operations.FCPOperations;
import com.soltevo.storage.ontap.operations.NVMeInterfacesOperations;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.IpInterfaceRepository;
import com.soltevo.storage.service.model.InterfaceTypeEnum;
import com.soltevo.storage.service.model.NvmeInterface;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.DiscoveryStorageCompareString;
import com.soltevo.storage.util.ObjectComparisionUtility;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.discovery.model.NetworkInterfacePEUpdateTask;
import com.soltevo.vasa.discovery.model.NetworkInterfaceTask;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;
import com.soltevo.vasa.discovery.model.TaskOperationEnum;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Component;

/**
 * Spring-managed bean; every collaborator arrives through the constructor, and no discovery state
 * is kept in fields between calls.
 */
@Component
public class NetInterfaceStorageBackendDiscovery {

    private static final Logger logger = LogManager.getLogger(NetInterfaceStorageBackendDiscovery.class);

    /**
     * REST client used for both the IP interface and the FC interface listings.
     */
    private NetInterfaceFeignClient netInterfaceFeignClient;

    /**
     * Turns an IP interface REST record plus cluster and Kerberos data into the stored
     * LogicalInterface entity.
     */
    private IpInterfaceONTAPDBMapper ipInterfaceONTAPDBMapper;

    private StorageURIAppenderUtil storageUriAppenderUtil;

    /**
     * Repository holding the stored LogicalInterface entities; it supplies the UUID-keyed maps and
     * receives saves and deletes.
     */
    private IpInterfaceRepository ontapipInterfaceRepository;

    private ClusterRepository ontapClusterRepository;

    /**
     * Publishes the update, delete and policy-engine task batches built during one discovery run.
     */
    private StorageServiceTaskPublisher storageServicePublisher;

    /**
     * Supplies the routing keys for the three published task batches.
     */
    TaskManagerProperty taskManagerProperty;

    private Mapper mapper;

    /**
     * Converts entities and changed-property lists into the task payloads sent to other services.
     */
    private DiscoveryMapUtility discoveryMapUtility;

    private KerbInterfaceFeignClient kerbInterfaceFeignClient;

    /**
     * Used for partial updates of protocol and Kerberos flags on the Svm document, leaving its
     * other fields untouched.
     */
    private MongoTemplate mongoTemplate;

    /**
     * Counterpart of the IP mapper for FC interface records.
     */
    private FcInterfaceONTAPDBMapper fcInterfaceONTAPDBMapper;

    private NVMeInterfacesOperations nvmeOps;

    private FCPOperations fcOps;

    /**
     * Its VP-services check gates the update and delete publications, but not the policy-engine
     * publication.
     */
    private final AppManagementUtil appManagementUtil;

    /**
     * Injection constructor; it only stores its arguments and makes no calls.
     */
    @Autowired
    public NetInterfaceStorageBackendDiscovery(NetInterfaceFeignClient netInterfaceFeignClient,
            IpInterfaceONTAPDBMapper ipInterfaceONTAPDBMapper, StorageURIAppenderUtil storageUriAppenderUtil,
            IpInterfaceRepository ontapipInterfaceRepository, StorageServiceTaskPublisher storageServicePublisher,
            TaskManagerProperty taskManagerProperty, Mapper mapper, DiscoveryMapUtility discoveryMapUtility,
            KerbInterfaceFeignClient kerbInterfaceFeignClient, MongoTemplate mongoTemplate,
            ClusterRepository ontapClusterRepository, FcInterfaceONTAPDBMapper fcInterfaceONTAPDBMapper,
            NVMeInterfacesOperations nvmeOps, FCPOperations fcOps, AppManagementUtil appManagementUtil) {
        this.discoveryMapUtility = discoveryMapUtility;
        this.netInterfaceFeignClient = netInterfaceFeignClient;
        this.ipInterfaceONTAPDBMapper = ipInterfaceONTAPDBMapper;
        this.storageUriAppenderUtil = storageUriAppenderUtil;
        this.ontapipInterfaceRepository = ontapipInterfaceRepository;
        this.storageServicePublisher = storageServicePublisher;
        this.taskManagerProperty = taskManagerProperty;
        this.mapper = mapper;
        this.kerbInterfaceFeignClient = kerbInterfaceFeignClient;
        this.mongoTemplate = mongoTemplate;
        this.ontapClusterRepository = ontapClusterRepository;
        this.fcInterfaceONTAPDBMapper = fcInterfaceONTAPDBMapper;
        this.nvmeOps = nvmeOps;
        this.fcOps = fcOps;
        this.appManagementUtil = appManagementUtil;
    }

    /**
     * Runs one interface discovery pass for the backend and request. This must be the only caller
     * of the private helpers, because they depend on the map and task lists it creates. Any REST,
     * mapping or repository failure propagates, and it does so before any publishing takes place.
     */
    public void populatingFcAndIpInterfaceObject(StorageBackendMapModel storageBackend,
            StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
        // For an SVM backend the parent id is the cluster UUID; a cluster backend replaces it with
        // its own id just below.
        String clusterUuid = storageBackend.getParentStorageId();
        String discoveredSvmUuid = null;
        HashMap<String, Boolean> kerberosMap = new HashMap<>();
        Map<String, Object> paramsLifs = new HashMap<String, Object>();
        // The same query parameters serve the IP interface request, and SVM scope adds an svm.uuid
        // filter to them.
        paramsLifs.put("fields", DiscoveryConstants.strLif);
        // The request type is passed through unchanged as the REST scope filter.
        paramsLifs.put("scope", storageDiscoveryRequest.getType());

        Map<String, LogicalInterface> logicalInterfaceMap = null;

        if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER)
            clusterUuid = storageBackend.getStorageId();

        // Case-insensitive match on the cluster scope value; any other type is treated as SVM
        // scope. Only the SVM branch sets discoveredSvmUuid, and that non-null value later
        // switches on the NVMe, Kerberos and FC steps.
        if (storageDiscoveryRequest.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
            logicalInterfaceMap = ontapipInterfaceRepository.findAllMapByClusterScope(clusterUuid);
        } else {
            discoveredSvmUuid = storageDiscoveryRequest.getUuid();
            paramsLifs.put("svm.uuid", storageDiscoveryRequest.getUuid());
            // In SVM scope, only that SVM's stored interfaces can end up in the leftover map, so
            // the final delete cannot touch interfaces of other SVMs.
            logicalInterfaceMap = ontapipInterfaceRepository.findAllMapBySvm(discoveredSvmUuid);
        }

        // Getting ClusterConcise
        Cluster cluster = ontapClusterRepository.findByuuid(clusterUuid);
        // The concise cluster always carries the UUID; the name is set only when the cluster
        // document exists and has one, so a missing cluster still yields an entity with a null
        // name.
        ClusterConcise clusterConcise = new ClusterConcise();
        clusterConcise.setUuid(clusterUuid);
        if (null != cluster && null != cluster.getName()) {
            clusterConcise.setName(cluster.getName());
        }

        logger.info("NetInterfaceStorageBackendDiscovery: populatingFcAndIpInterfaceObject: start");
        // Builds the base URI from host and port, and the next line appends the query parameters.
        String baseStringIpInterface = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(),
                storageBackend.getRestConnectionDetails().getPort(),
                "/api/network/ip/interfaces");
        baseStringIpInterface = storageUriAppenderUtil.appendURI(baseStringIpInterface, paramsLifs);
        logger.info("Storage System Service: populatingIpInterfaceObject: REST path " + baseStringIpInterface);
        // The auth header from the connection details is sent with every REST call in this class.
        IpInterfaceResponse ipInterfaceResponse = netInterfaceFeignClient.getInterfaces(new URI(baseStringIpInterface),
                storageBackend.getRestConnectionDetails().getAuthHeader());
        logger.debug("ip interface response:" + ipInterfaceResponse);

        // Kerberos Interface Processing
        if (discoveredSvmUuid != null) {
            //Data Protocol NVMe/fc and NVMe/Tcp
            populatingSVMWithNvmeFcAndNvmeTcp(discoveredSvmUuid, storageBackend);
            // Kerberos data is fetched only for SVM scope. A failure here raises
            // DiscoveryException before any interface has been processed.
            KerberosInterfaceResponse kerberosInterfaceResponse = getKerberosInterfacesFromOntap(storageBackend);
            logger.debug("kerberos interface response: {}", kerberosInterfaceResponse);
            // Runs before the lookup map is built, so the SVM flag is updated even though the map
            // is only used for IP records.
            populatingSVMWithKerberos(discoveredSvmUuid, kerberosInterfaceResponse);
            // Builds a map from LIF UUID to its Kerberos enabled flag. If a UUID appears twice,
            // the later record overwrites the earlier one.
            if (null != kerberosInterfaceResponse && null != kerberosInterfaceResponse.getRecords()) {
                for (KerberosInterface kerberosInterface : kerberosInterfaceResponse.getRecords()) {
                    logger.debug("kerberosInterface uuid : {}, kerberos enabled : {}",
                            kerberosInterface.getInterface().getUuid(), kerberosInterface.isEnabled());
                    kerberosMap.put(kerberosInterface.getInterface().getUuid(), kerberosInterface.isEnabled());
                }
            }
        }
        // Ip Interface Processing
        List<NetworkInterfaceTask> networkInterfaceTasks = new ArrayList<>();
        List<NetworkInterfacePEUpdateTask> networkInterfacePETasks = new ArrayList<>();
        for (IpInterface record : ipInterfaceResponse.getRecords()) {
            // Null means no Kerberos record exists for this LIF, which is different from an
            // explicit false; the mapper receives that null unchanged.
            Boolean isKerberosEnabled = null;
            if (kerberosMap.containsKey(record.getUuid())) {
                isKerberosEnabled = kerberosMap.get(record.getUuid());
            }
            // interfaceChanges is the list of property names whose change justifies an update
            // task. Each call may remove the record's UUID from logicalInterfaceMap and may append
            // to both task lists.
            populatingIPInterface(discoveredSvmUuid, clusterConcise, DiscoveryStorageCompareString.interfaceChanges,
                    logicalInterfaceMap, record, isKerberosEnabled, networkInterfaceTasks, networkInterfacePETasks);
        }
        // Fc interface processing for SVM scoped discovery
        if (discoveredSvmUuid != null) {
            // FC interfaces are fetched only in SVM scope, so cluster-scope runs never call the FC
            // helper.
            String baseStringFcInterface = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/network/fc/interfaces");
            Map<String, Object> fcParamsLifs = new HashMap<>();
            // The "**" field selector asks the REST API for all fields of each FC interface.
            fcParamsLifs.put("fields", new String[] { "**" });
            fcParamsLifs.put("svm.uuid", discoveredSvmUuid);
            baseStringFcInterface = storageUriAppenderUtil.appendURI(baseStringFcInterface, fcParamsLifs);
            logger.info("NetInterfaceStorageBackendDiscovery: populatingFcInterfaceObject: REST path "
                    + baseStringFcInterface);
            FcInterfaceResponse fcInterfaceResponse = netInterfaceFeignClient.getFCInterfaces(
                    new URI(baseStringFcInterface), storageBackend.getRestConnectionDetails().getAuthHeader());
            logger.debug("fcinterface response" + fcInterfaceResponse);

            // The FCP flag is written before the per-record loop and uses the whole response,
            // including records without a UUID.
            populatingSVMWithFcp(discoveredSvmUuid, fcInterfaceResponse);

            if (fcInterfaceResponse != null && fcInterfaceResponse.getRecords() != null) {
                for (FcInterface fcrecord : fcInterfaceResponse.getRecords()) {
                    // Records without a UUID are skipped because both the lookup map and the saved
                    // entity are keyed by UUID.
                    if (fcrecord.getUuid() == null) {
                        continue;
                    }
                    populatingFCInterface(clusterConcise, DiscoveryStorageCompareString.interfaceChanges,
                            logicalInterfaceMap, fcrecord, networkInterfaceTasks);
                }
            }
        }
        // Update tasks are published only when at least one exists and VP services are enabled.
        // Otherwise the collected tasks are dropped, but the saves made by the helpers remain.
        if (CollectionUtils.isNotEmpty(networkInterfaceTasks) && appManagementUtil.isVPServicesEnabled()) {
            // Each batch gets a fresh random message id while reusing the request's job id, which
            // lets the three batches of one run be correlated.
            storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
                    "NETWORK_INTERFACE_DISCOVERY_UPDATE_COMPLETE", false,
                    taskManagerProperty.getNetinterface_update_data_routing_key(), null, null, false,
                    networkInterfaceTasks);
        }

        // After the loops, the map holds only stored interfaces that no fetched record matched.
        // They are deleted first, and the same map values are then read again to build the delete
        // tasks.
        ontapipInterfaceRepository.deleteAll(logicalInterfaceMap.values());
        // interfaces left in the db map no longer exist on the storage: send delete to storage service
        List<StorageDeleteRecordTask> deleteRecordTasks = new ArrayList<>();
        // Builds one delete record per leftover interface, carrying the cluster UUID, the
        // interface UUID and, when known, the SVM UUID.
        for (LogicalInterface logicalInterface : logicalInterfaceMap.values()) {
            try {
                StorageDeleteRecordTask deleteRecordTask = new StorageDeleteRecordTask();
                deleteRecordTask.setClusterUUID(clusterUuid);
                deleteRecordTask.setUuid(logicalInterface.getUuid());

                // associated Policy Engine Update
                if (logicalInterface.getServices().contains("data_nfs")
                        && logicalInterface.getSvm() != null
                        && logicalInterface.getSvm().getUuid().equalsIgnoreCase(discoveredSvmUuid)) {
                    // Emits a policy-engine DELETE only for an NFS LIF of the discovered SVM. In
                    // cluster scope discoveredSvmUuid is null and String.equalsIgnoreCase(null)
                    // returns false, so no PE delete is produced there.
                    addToNetInterfacePETasks(networkInterfacePETasks, logicalInterface, TaskOperationEnum.DELETE);
                }

                // The SVM UUID stays unset for interfaces that have no SVM reference.
                if (null != logicalInterface.getSvm()) {
                    deleteRecordTask.setSvmUuid(logicalInterface.getSvm().getUuid());
                }

                deleteRecordTasks.add(deleteRecordTask);
            } catch (Exception ex) {
                // Any failure while building a delete record aborts the run as a
                // DiscoveryException. The repository delete above has already happened, but
                // nothing has been published yet.
                logger.error("NetInterfaceStorageBackendDiscovery: Exception: populatingFcAndIpInterfaceObject: REST response ",ex);
                throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
            }
        }
        // publish delete interface message to storage service
        if (CollectionUtils.isNotEmpty(deleteRecordTasks) && appManagementUtil.isVPServicesEnabled()) {
            // Delete tasks go out on the delete routing key under the same VP-services gate as the
            // update tasks.
            storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
                    "NETWORK_INTERFACE_DISCOVERY_DELETE_COMPLETE", false,
                    taskManagerProperty.getNetinterface_delete_data_routing_key(), null, null, false,
                    deleteRecordTasks);
        }
        // Policy-engine tasks are published whenever any exist, regardless of the VP-services
        // flag.
        if (CollectionUtils.isNotEmpty(networkInterfacePETasks)) {
            logger.info("NetInterfaceStorageBackendDiscovery: networkInterfacePETasks: Publishing the message to nfs service");
            storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
                    "NETWORK_INTERFACE_DISCOVERY_PE_UPDATE_COMPLETE", false,
                    taskManagerProperty.getNfs_lif_update_routing_key(), null, null, false,
                    networkInterfacePETasks);
        }
    }

    /**
     * Reconciles one IP interface record. A new LIF is saved and, if it is an NFS LIF of the
     * discovered SVM, queued as a PE NEW with no update task. An existing LIF is removed from the
     * map, compared, and may yield an update task plus a PE NEW, DELETE or UPDATE. Any failure
     * after the save is rethrown as DiscoveryException.
     */
    private void populatingIPInterface(String discoveredSvmUuid, ClusterConcise cluster, List<String> changes,
            Map<String, LogicalInterface> logicalInterfaceMap, IpInterface record, Boolean isKerberosEnabled,
            List<NetworkInterfaceTask> networkInterfaceTasks,
            List<NetworkInterfacePEUpdateTask> networkInterfacePETasks) {
        // A null result means the repository has no entity with this UUID in the current scope.
        LogicalInterface existingNetInterface = logicalInterfaceMap.get(record.getUuid());
        logger.debug("NetInterfaceStorageBackendDiscovery: existingNetInterface: {}", existingNetInterface);
        boolean newRecord = false;
        if (null == existingNetInterface) {
            newRecord = true;
            // A blank entity acts as the mapping target for a new LIF, so the comparison below is
            // skipped for it.
            existingNetInterface = new LogicalInterface();
        }
        // The mapper receives the stored entity together with the REST record and the Kerberos
        // flag, and returns the entity to persist and compare.
        LogicalInterface newNetInterface = ipInterfaceONTAPDBMapper.interfacemapper(cluster, record,
                isKerberosEnabled, existingNetInterface);
        logger.debug("populatingIPInterface newNetInterface: {}", newNetInterface.toString());

        // The save happens before any comparison or task building, so the database reflects the
        // fetched state even when task building later fails.
        try {
            ontapipInterfaceRepository.save(newNetInterface);
        } catch (DuplicateKeyException ex) {
            // A duplicate key is only logged, and processing continues with the in-memory entity.
            logger.error("LIF record is already persisted in DB during create, UUID: {}", newNetInterface.getUuid());
        }

        List<String> changedProperties = new ArrayList<>();
        try {
            // New LIF: nothing to compare against
            if (newRecord) {
                logger.debug("in populatingIPInterface: new record! logicalmapperuuid = {}", newNetInterface);
                if (newNetInterface.getSvm() != null
                        && newNetInterface.getSvm().getUuid().equalsIgnoreCase(discoveredSvmUuid)
                        && newNetInterface.getServices().contains("data_nfs")) {
                    addToNetInterfacePETasks(networkInterfacePETasks, newNetInterface, TaskOperationEnum.NEW);
                }
                // New LIFs are never in logicalInterfaceMap, so returning here cannot cause them
                // to be deleted at the end.
                return;
            }
            // Removing the UUID marks this stored interface as still present, which keeps it out
            // of the final delete pass.
            logicalInterfaceMap.remove(newNetInterface.getUuid());
            // Fills changedProperties with the names of properties that differ between the stored
            // entity and the freshly mapped one.
            ObjectComparisionUtility.difference(existingNetInterface, newNetInterface, changedProperties, null);

            // An update task is built only when at least one changed property is in the supplied
            // list; changes to other properties fall through to the PE UPDATE branch.
            if (!(CollectionUtils.isEmpty(changedProperties))
                    && CollectionUtils.containsAny(changedProperties, changes)) {
                try {
                    // The task starts as a Dozer copy of the entity, and mapNetInterface then
                    // adjusts it using the changed property names.
                    NetworkInterfaceTask networkInterfaceTask = mapper.map(newNetInterface,
                            NetworkInterfaceTask.class);
                    networkInterfaceTask = discoveryMapUtility.mapNetInterface(networkInterfaceTask, changedProperties);

                    // Protocol precedence is NFS, then iSCSI, then NVMe/TCP. For example, a LIF
                    // with services data_nfs and data_iscsi gets nfs3. If none of the three
                    // services is present, the protocol is left as mapped.
                    if (newNetInterface.getServices().contains("data_nfs")) {
                        networkInterfaceTask.setProtocol("nfs3");
                    } else if (newNetInterface.getServices().contains("data_iscsi")) {
                        networkInterfaceTask.setProtocol("iscsi");
                    } else if (newNetInterface.getServices().contains("data_nvme_tcp")) {
                        networkInterfaceTask.setProtocol("nvme_tcp");
                    }

                    logger.info("NetInterface properties to update: {}", networkInterfaceTask.toString());
                    // The update task is queued before the PE decision, so the early return
                    // further down does not drop it.
                    networkInterfaceTasks.add(networkInterfaceTask);

                    // If the up state did not change, PE handling depends on services: an NFS LIF
                    // is queued as NEW, and a LIF that just lost data_nfs is queued as DELETE.
                    // Both cases are limited to the discovered SVM.
                    if (!changedProperties.contains("LogicalInterface.up")) {
                        if (newNetInterface.getSvm() != null
                                && newNetInterface.getSvm().getUuid().equalsIgnoreCase(discoveredSvmUuid)) {
                            if (newNetInterface.getServices().contains("data_nfs")) {
                                logger.debug("in IpAdd condition for existing record ={}", newNetInterface);
                                addToNetInterfacePETasks(networkInterfacePETasks, newNetInterface, TaskOperationEnum.NEW);
                            } else if (existingNetInterface.getServices().contains("data_nfs")
                                    && !newNetInterface.getServices().contains("data_nfs")) {
                                addToNetInterfacePETasks(networkInterfacePETasks, newNetInterface,
                                        TaskOperationEnum.DELETE);
                            }
                        }
                    } else {
                        // Add LIF for PE Update flow
                        logger.debug("populatingIPInterface :: network interface discovery update :: record :: {}",
                                record);
                        // When up changed on a LIF without data_nfs, no policy-engine task is
                        // needed, so the method ends with only the update task queued.
                        if (!newNetInterface.getServices().contains("data_nfs")) {
                            return;
                        }
                        if (newNetInterface.getSvm().getUuid().equalsIgnoreCase(discoveredSvmUuid)) {
                            // An NFS LIF that came up is queued as NEW and one that went down as
                            // DELETE, so the policy engine follows its state.
                            if (newNetInterface.getUp()) {
                                addToNetInterfacePETasks(networkInterfacePETasks, newNetInterface, TaskOperationEnum.NEW);
                            } else {
                                addToNetInterfacePETasks(networkInterfacePETasks, newNetInterface,
                                        TaskOperationEnum.DELETE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Failures while building the tasks are rethrown as DiscoveryException, which
                    // the outer catch wraps once more.
                    logger.error("Exception Storage System Service: populatingIPInterface: ", ex);
                    throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
                }
            } else if (newNetInterface.getSvm() != null
                    && newNetInterface.getSvm().getUuid().equalsIgnoreCase(discoveredSvmUuid)
                    && newNetInterface.getServices().contains("data_nfs") && newNetInterface.getUp()) {
                // No relevant change: refresh the PE entry of an up NFS LIF
                addToNetInterfacePETasks(networkInterfacePETasks, newNetInterface, TaskOperationEnum.UPDATE);
            }
        } catch (Exception ex) {
            // This outer catch also covers the comparison, so a comparison failure surfaces as
            // DiscoveryException with the original message.
            logger.error("Exception Storage System Service: populatingIPInterface:API", ex);
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
    }

    /**
     * Appends one PE task built from the entity and tagged with the given operation; the list is
     * owned by the entry method.
     */
    private void addToNetInterfacePETasks(List<NetworkInterfacePEUpdateTask> networkInterfacePETasks,
            LogicalInterface newNetInterface, TaskOperationEnum operation) {
        logger.debug("Adding record to NetworkInterfacePEUpdateTasks for {} operation", operation);
        NetworkInterfacePEUpdateTask networkInterfacePEUpdateTask = discoveryMapUtility
                .mapNetInterfacePEUpdate(newNetInterface);
        networkInterfacePEUpdateTask.setOperation(operation);
        networkInterfacePETasks.add(networkInterfacePEUpdateTask);
    }

    /**
     * Fetches every Kerberos interface record from the NFS Kerberos endpoint, with no SVM filter.
     * Any client failure is rethrown as DiscoveryException with the client's message.
     */
    private KerberosInterfaceResponse getKerberosInterfacesFromOntap(StorageBackendMapModel storageBackendMapModel)
            throws Exception {
        logger.info("getKerberosInterfacesFromOntap: start");
        Map<String, Object> params = new HashMap<String, Object>();

        String baseStringURI = storageUriAppenderUtil.createURI(
                storageBackendMapModel.getRestConnectionDetails().getHostName(),
                storageBackendMapModel.getRestConnectionDetails().getPort(),
                "/api/protocols/nfs/kerberos/interfaces");

        // Replaces the map created above, so only the fields parameter is sent.
        params = new HashMap<>();
        params.put("fields", Constants.strArrayKerberosService);
        baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);

        KerberosInterfaceResponse kerberosInterfaceResponse;
        try {
            // The response is returned as is and may be null; callers check for null before
            // reading records.
            kerberosInterfaceResponse = kerbInterfaceFeignClient.getKerbInterfaces(new URI(baseStringURI),
                    storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
        } catch (Exception ex) {
            logger.error("getKerberosInterfacesFromOntap: Exception while fetching kerberos interfaces: Error {}",
                    ex.getMessage());
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
        logger.debug("getKerberosInterfacesFromOntap: KerberosInterfaceResponse:" + kerberosInterfaceResponse);

        logger.info("getKerberosInterfacesFromOntap: end");
        return kerberosInterfaceResponse;
    }

    /**
     * Derives the SVM's isKerberosEnabled flag from the Kerberos records that belong to it. If no
     * record belongs to the SVM, or the response is null or empty, no update is issued and the
     * stored flag stays as it was.
     */
    private void populatingSVMWithKerberos(String svmUUID, KerberosInterfaceResponse kerberosInterfaceResponse)
            throws Exception {
        logger.info("populatingSVMWithKerberos: start");

        if (null != kerberosInterfaceResponse
                && CollectionUtils.isNotEmpty(kerberosInterfaceResponse.getRecords())) {
            // Records lacking an SVM or SVM UUID are filtered out, so the UUID comparison never
            // runs on null.
            List<KerberosInterface> svmKerberosRecords = kerberosInterfaceResponse.getRecords().stream()
                    .filter(i -> i.getSvm() != null && i.getSvm().getUuid() != null
                            && i.getSvm().getUuid().equals(svmUUID))
                    .collect(Collectors.toList());

            if (null != svmKerberosRecords && CollectionUtils.isNotEmpty(svmKerberosRecords)) {
                // The Svm document is matched by _id equal to the SVM UUID.
                Query query = new Query().addCriteria(Criteria.where("_id").is(svmUUID));
                Update update = new Update();
                Boolean isKerberosEnabled = false;
                // One enabled record is enough. For example, with records enabled false and then
                // TRUE_FLAG, the flag becomes true and the loop stops at the second record.
                for (KerberosInterface kerberosInterface : svmKerberosRecords) {
                    if (kerberosInterface.isEnabled() != null
                            && kerberosInterface.isEnabled().equals(Constants.TRUE_FLAG)) {
                        isKerberosEnabled = true;
                        break;
                    }
                }
                update.set("isKerberosEnabled", isKerberosEnabled);

                logger.debug("populatingSVMWithKerberos: update query for kerberos field: " + update);
                // updateFirst sets only this field and changes nothing if no Svm has that id.
                mongoTemplate.updateFirst(query, update, Svm.class);
            }
        }

        logger.info("populatingSVMWithKerberos: end");
    }

    /**
     * Computes the SVM's NVMe/FC and NVMe/TCP flags from the NVMe interface listing. Unlike the
     * Kerberos flag, both flags are always written and fall back to false when nothing matches.
     */
    private void populatingSVMWithNvmeFcAndNvmeTcp(String svmUUID, StorageBackendMapModel storageBackendMapModel)
            throws Exception {
        logger.info("populatingSVMWithNvmeFcAndNvmeTcp: start");
        // The listing covers what nvmeOps returns for the backend, and it is narrowed to this SVM
        // below.
        List<NvmeInterface> nvmeInterfaces = nvmeOps.getNVMeInterfaces(storageBackendMapModel);
        logger.debug("populatingSVMWithNvmeFcAndNvmeTcp: getNVMeInterfaces Response: " + nvmeInterfaces);

        Query query = new Query().addCriteria(Criteria.where("_id").is(svmUUID));
        Update update = new Update();
        Boolean isNvmeFcEnabled = false;
        Boolean isNvmeTcpEnabled = false;

        if (CollectionUtils.isNotEmpty(nvmeInterfaces)) {
            List<NvmeInterface> svmNvmeInterfaces = nvmeInterfaces.stream()
                    .filter(i -> i.getSvm() != null && i.getSvm().getUuid() != null
                            && i.getSvm().getUuid().equals(svmUUID))
                    .collect(Collectors.toList());
            if (null != svmNvmeInterfaces && CollectionUtils.isNotEmpty(svmNvmeInterfaces)) {
                // A flag becomes true only if some interface of this SVM has a non-null true
                // enabled value and the matching type. For example, one enabled FC-type interface
                // and one disabled IP-type interface give nvmeFc true and nvmeTcp false.
                if (svmNvmeInterfaces.stream().anyMatch(
                        nvmeInterface -> nvmeInterface.getEnabled() != null && nvmeInterface.getEnabled()
                                && InterfaceTypeEnum.FC_INTERFACE.equals(nvmeInterface.getInterfaceType()))) {
                    isNvmeFcEnabled = true;
                }
                if (svmNvmeInterfaces.stream()
                        .anyMatch(nvmeInterface -> nvmeInterface.getEnabled() != null && nvmeInterface.getEnabled()
                                && InterfaceTypeEnum.IP_INTERFACE.equals(nvmeInterface.getInterfaceType()))) {
                    isNvmeTcpEnabled = true;
                }
            }
        }
        // Both flags are set in a single update, so they always change together.
        update.set("protocol.nvmeFc", isNvmeFcEnabled);
        update.set("protocol.nvmeTcp", isNvmeTcpEnabled);

        logger.debug("populatingSVMWithNvmeFcAndNvmeTcp: update query for protocol.nvmeFc and protocol.nvmeTcp fields: "
                + update);
        mongoTemplate.updateFirst(query, update, Svm.class);
        logger.info("populatingSVMWithNvmeFcAndNvmeTcp: end");
    }

    /**
     * Sets the SVM's protocol.fcp flag from the FC interface listing, writing it on every call. A
     * null or empty response therefore stores false.
     */
    private void populatingSVMWithFcp(String svmUUID, FcInterfaceResponse fcInterfaceResponse) throws Exception {
        logger.info("populatingSVMWithFcp: start");
        Query query = new Query().addCriteria(Criteria.where("_id").is(svmUUID));
        Update update = new Update();
        Boolean isFcpEnabled = false;

        if (null != fcInterfaceResponse && CollectionUtils.isNotEmpty(fcInterfaceResponse.getRecords())) {
            List<FcInterface> svmFcInterfaces = fcInterfaceResponse.getRecords().stream()
                    .filter(i -> i.getSvm() != null && i.getSvm().getUuid() != null
                            && i.getSvm().getUuid().equals(svmUUID))
                    .collect(Collectors.toList());
            if (null != svmFcInterfaces && CollectionUtils.isNotEmpty(svmFcInterfaces)) {
                // FCP counts as enabled only when some interface of this SVM is both in the up
                // state and uses the fcp data protocol; an up FC-NVMe interface does not count.
                if (svmFcInterfaces.stream().anyMatch(fcInterface -> (FcInterface.StateEnum.up.equals(fcInterface.getState()) &&
                        FcInterface.DataProtocolEnum.fcp.equals(fcInterface.getDataProtocol())))){
                    isFcpEnabled = true;
                }
            }
        }
        update.set("protocol.fcp", isFcpEnabled);

        logger.debug("populatingSVMWithFcp: update query for protocol.fcp field: " + update);
        mongoTemplate.updateFirst(query, update, Svm.class);
        logger.info("populatingSVMWithFcp: end");
    }

    /**
     * Reconciles one FC interface record. New records are only saved. Existing ones are removed
     * from the map and compared, and a relevant change adds an update task with protocol fcp.
     * There is no policy-engine handling for FC interfaces.
     */
    private void populatingFCInterface(ClusterConcise cluster, List<String> changes,
            Map<String, LogicalInterface> logicalInterfaceMap, FcInterface fcrecord,
            List<NetworkInterfaceTask> networkInterfaceTasks) {
        LogicalInterface logicalFCInterfaceEntity = logicalInterfaceMap.get(fcrecord.getUuid());
        boolean newRecord = false;
        if (null == logicalFCInterfaceEntity) {
            newRecord = true;
            logicalFCInterfaceEntity = new LogicalInterface();
        }
        // The FC mapper has no Kerberos input and receives the stored or blank entity as its
        // target.
        LogicalInterface logicalFCMapper = fcInterfaceONTAPDBMapper.interfacemapper(cluster, fcrecord,
                logicalFCInterfaceEntity);
        List<String> changedProperties = new ArrayList<>();

        try {
            if (!(newRecord)) {
                // Removing the UUID keeps this FC interface out of the final delete pass.
                logicalInterfaceMap.remove(logicalFCMapper.getUuid());
                ObjectComparisionUtility.difference(logicalFCInterfaceEntity, logicalFCMapper, changedProperties,
                        null);
                logger.debug("populatingFCInterface :: changed properties : {}", changedProperties);
                // Uses the same relevant-property list as IP interfaces to decide whether an
                // update task is queued.
                if (!(CollectionUtils.isEmpty(changedProperties))
                        && CollectionUtils.containsAny(changedProperties, changes)) {
                    try {
                        NetworkInterfaceTask networkInterfaceTask = mapper.map(logicalFCMapper,
                                NetworkInterfaceTask.class);
                        networkInterfaceTask = discoveryMapUtility.mapNetInterface(networkInterfaceTask,
                                changedProperties);

                        try {
                            networkInterfaceTask.getSvm().setUuid((networkInterfaceTask.getSvm().getUuid()));
                        } catch (Exception ex) {
                            logger.error("populatingFCInterface: Unable to find legacyUuid for svm: {}", networkInterfaceTask.getSvm().getUuid());
                        }

                        // The protocol is always fcp, whatever the services of the FC interface
                        // are.
                        networkInterfaceTask.setProtocol(FcInterface.DataProtocolEnum.fcp.getValue());

                        logger.debug("populatingFCInterface :: NetFCInterface properties to update: {}", networkInterfaceTask);
                        networkInterfaceTasks.add(networkInterfaceTask);
                    } catch (Exception ex) {
                        logger.error("Exception Storage System Service: populatingFCInterface: {}", ex.getMessage());
                        throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
                    }
                }
            }
        } catch (Exception ex) {
            logger.error("Exception Storage System Service: populatingFCInterface:API {}", ex.getMessage());
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
        logger.debug("logicalFCMapper : {}", logicalFCMapper);
        // Saved only after a successful comparison; a DiscoveryException above skips the save.
        // Unlike the IP path, a duplicate key here is not caught.
        ontapipInterfaceRepository.save(logicalFCMapper);
    }
}
