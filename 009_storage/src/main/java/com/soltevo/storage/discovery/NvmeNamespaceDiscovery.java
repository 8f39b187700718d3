/*
 * Brings the stored NVMe namespace records of one SVM into line with ONTAP. It builds a namespaces
 * query URI whose field list depends on whether the SVM is disaggregated, and loads the stored
 * namespaces for that SVM. It then fetches the ONTAP records and groups them by QoS policy UUID,
 * resolving each policy from the cluster's policy list when the backend scope calls for it. Each
 * namespace is saved with its QoS details and removed from the map of stored records as it is
 * handled. Whatever is left in that map is then deleted. Any exception is logged and rethrown as a
 * DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.feign.client.NvmeNamespaceFeignClient;
import com.soltevo.storage.mapper.NvmeNamespaceMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.NvmeNamespace;
import com.soltevo.storage.mongo.model.Qos;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.NvmeNamespaceResponse;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.repositories.NvmeNamespaceRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageErrorConstants;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * This class is responsible for discovery of NVME namespaces in Ontap and persisting them to DB
 */


@Component
public class NvmeNamespaceDiscovery {
    private static final Logger logger = LogManager.getLogger(NvmeNamespaceDiscovery.class);
    private NvmeNamespaceFeignClient nvmeNamespaceFeignClient;
    SvmUtility svmUtility;
    private NvmeNamespaceMapper nvmeNamespaceMapper;
    private QOSPolicyUtil qosPolicyUtil;
    private NvmeNamespaceRepository nvmeNamespaceRepository;
    private StorageURIAppenderUtil storageUriAppenderUtil;

    public NvmeNamespaceDiscovery(NvmeNamespaceFeignClient nvmeNamespaceFeignClient,
                                  NvmeNamespaceMapper nvmeNamespaceMapper,
                                  NvmeNamespaceRepository nvmeNamespaceRepository,
                                  StorageURIAppenderUtil storageUriAppenderUtil,
                                  QOSPolicyUtil qosPolicyUtil,
                                  SvmUtility svmUtility) {
        this.nvmeNamespaceFeignClient = nvmeNamespaceFeignClient;
        this.nvmeNamespaceMapper = nvmeNamespaceMapper;
        this.nvmeNamespaceRepository = nvmeNamespaceRepository;
        this.storageUriAppenderUtil = storageUriAppenderUtil;
        this.svmUtility = svmUtility;
        this.qosPolicyUtil = qosPolicyUtil;
    }

    /**
     * The UUID of the discovery request is used as the SVM UUID throughout, for the query filter,
     * the SVM lookup and the stored-record lookup.
     */
    public void populatingNvmeNamespaces(StorageBackendMapModel storageBackend,
                                          StorageBackendDiscoveryRequest storageDiscoveryRequest,
                                          Cluster cluster)
            throws Exception {
        try {
            Map<String, Object> paramsNvmeNamespace = new HashMap<>();
            // The svm.uuid filter is added only for cluster-scoped backends. For other scopes the
            // query carries only the fields parameter.
            if(storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
                paramsNvmeNamespace.put("svm.uuid", storageDiscoveryRequest.getUuid());
            }
            // Throws InvalidRequestBodyException when the SVM is not found. The catch below turns
            // that into a DiscoveryException.
            getParamsBasedOnStorageProvider(storageDiscoveryRequest.getUuid(), paramsNvmeNamespace);

            String baseStringNvmeNamespace = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/storage/namespaces");
            baseStringNvmeNamespace = storageUriAppenderUtil.appendURI(baseStringNvmeNamespace, paramsNvmeNamespace);

            // The stored map is loaded before the ONTAP call and shrinks as each ONTAP record is
            // handled. Entries still in it at the end are deleted, so order matters: removal must
            // come before the final deleteAll.
            Map<String, NvmeNamespace> nvmeNamespaceMap = nvmeNamespaceRepository.findAllNvmeNamespacesBySvm(storageDiscoveryRequest.getUuid());
            logger.debug("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: nvmeNamespaceMap {}", nvmeNamespaceMap);

            // API call to collect NVME Namespaces
            logger.info("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: REST path " + baseStringNvmeNamespace);
            NvmeNamespaceResponse nvmeNamespaceResponse = nvmeNamespaceFeignClient.getNamespace(new URI(baseStringNvmeNamespace),
                    storageBackend.getRestConnectionDetails().getAuthHeader());
            logger.info("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: REST response " + nvmeNamespaceResponse.getNumRecords());
            logger.info("NvmeNamespaceStorageBackendDiscovery: ontap namespace response: " + nvmeNamespaceResponse);
            List<QosPolicy> qosList = null;
            //List of Qos in case of cluster
            if(storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER || null != storageBackend.getParentId()) {
                qosList = qosPolicyUtil.getAllQosPoliciesForClusterSB(cluster.getUuid());
            }
            //Segregating namespaces by qos
            Map<String, List<com.soltevo.storage.ontap.model.NvmeNamespace>> ontapNamespacesGroupedByQos =
                    nvmeNamespaceResponse.getRecords().stream()
                            .collect(Collectors.groupingByConcurrent(o -> o.getQosPolicy() != null ? o.getQosPolicy().getUuid() : "null"));
            logger.info("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: ontapNamespacesGroupedByQos: " + ontapNamespacesGroupedByQos);

            //Persisting namespaces on basis of qos
            for (Map.Entry<String, List<com.soltevo.storage.ontap.model.NvmeNamespace>> entry : ontapNamespacesGroupedByQos.entrySet()) {
                // Each group key is a QoS policy UUID, or the string "null" for namespaces without
                // a policy. The policy lookup below therefore runs once per group, not once per
                // namespace.
                QosPolicy qosPolicy = null;
                if (entry.getKey() != null && qosList != null) {
                    //Getting qos policy for this namespace
                    logger.info("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: finding Qos for UUID: " + entry.getKey());
                    // Takes the first cluster policy with a matching UUID. If none matches, an
                    // error is logged and the namespaces in that group are saved with a null QoS.
                    qosPolicy = qosList.stream().filter(qos -> qos.getUuid().equals(entry.getKey())).findFirst().orElse(null);
                    logger.info("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: QosPolicy: " + qosPolicy);
                    if (qosPolicy == null) {
                        logger.error("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: Qos policy not found for UUID: {} and namespace: {}", entry.getKey(), entry.getValue());
                    }
                }
                if(entry.getValue() != null && !entry.getValue().isEmpty()) {
                    for(com.soltevo.storage.ontap.model.NvmeNamespace record: entry.getValue()) {
                        NvmeNamespace nvmeNamespaceRecord = nvmeNamespaceMapper.mapToDbModel(record, null);
                        // A fresh Qos object is built for every namespace, so records in the same
                        // group do not share one instance.
                        Qos qos = getQos(qosPolicy);
                        nvmeNamespaceRecord.setQos(qos);
                        logger.debug("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: persisting namespace: " + nvmeNamespaceRecord);
                        //Removing from nvmeNamespaceMap so that only namespaces no longer in ONTAP get deleted
                        nvmeNamespaceMap.remove(nvmeNamespaceRecord.getUuid());
                        try {
                            // A duplicate key is logged and skipped. Any other save failure leaves
                            // the loop, so the deletion of stale namespaces does not run.
                            nvmeNamespaceRepository.save(nvmeNamespaceRecord);
                        } catch (DuplicateKeyException ex) {
                            logger.error("nvmeNamespace record is already persisted in DB during create, UUID: {}", nvmeNamespaceRecord.getUuid());
                        }
                    }
                }
            }

            //Deleting namespaces which are not present in ONTAP
            nvmeNamespaceRepository.deleteAll(nvmeNamespaceMap.values());
        } catch (Exception ex) {
            logger.error("Exception Storage System Service: populatingNvmeNamespaces: ", ex);
            // Only the localized message is carried into the DiscoveryException; the full original
            // exception is logged just above.
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
    }

    /**
     * Sets the fields parameter of the namespaces query, using the ASA field set for disaggregated
     * SVMs and the standard set otherwise.
     */
    private void getParamsBasedOnStorageProvider(String svmUuid, Map<String, Object> paramsNvmeNamespace) {
        Svm svm = svmUtility.getSvmByUuid(svmUuid);
        if (svm == null){
            logger.error("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: Error: SVM not found: svm.uuid");
            throw new InvalidRequestBodyException(StorageErrorConstants.messagesLoadConfig.getMessage("property.invalid.missing", "svm.uuid"), "svm.uuid");
        }
        logger.info("NvmeNamespaceStorageBackendDiscovery: populatingNvmeNamespaces: disaggregated: {}", svm.getDisaggregated());
        if(svm.getDisaggregated()){
            paramsNvmeNamespace.put("fields", DiscoveryConstants.NVME_NAMESPACE_QUERY_PARAMETERS_ASA);
        }else{
            paramsNvmeNamespace.put("fields", DiscoveryConstants.NVME_NAMESPACE_QUERY_PARAMETERS);
        }
    }

    /**
     * Returns null for a null policy. Otherwise it copies the UUID and name, and it sets the
     * limits only when the fixed block and that value are present. For example, a fixed maximum of
     * 5000 IOPS with no minimum gives maxThroughput 5000.0 and leaves minThroughput unset.
     */
    private Qos getQos(QosPolicy qosPolicy) {
        if (qosPolicy == null) {
            return null;
        }
        Qos qos = new Qos();
        qos.setPolicyGroupUuid(qosPolicy.getUuid());
        qos.setPolicyGroupName(qosPolicy.getName());

        if(null != qosPolicy.getFixed() && null != qosPolicy.getFixed().getMaxThroughputIops()) {
            qos.setMaxThroughput(qosPolicy.getFixed().getMaxThroughputIops().doubleValue());
        }

        if(null != qosPolicy.getFixed() && null != qosPolicy.getFixed().getMinThroughputIops()) {
            qos.setMinThroughput(qosPolicy.getFixed().getMinThroughputIops().doubleValue());
        }
        return qos;
    }
}
