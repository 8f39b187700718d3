/*
 * Turns SVM records read from ONTAP into the stored Svm document, filling in cluster data, a
 * derived status, protocol flags, snapshot policy, QoS policies and per-aggregate node details.
 * svmMapper is the full path: for cluster-scoped backends it calls the ONTAP QoS policies endpoint
 * through QosFeignClient, and it reads stored aggregates and cluster nodes through the two
 * repositories, so its result depends on what has already been saved. setSvmDetails builds the
 * core fields without remote calls or repository reads. populatePlatformInformation derives the
 * AFF and FAS capability flags for svmMapper from stored aggregates, falling back to the cluster's
 * own flags.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.feign.client.QosFeignClient;
import com.soltevo.storage.mongo.model.AggrNode;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.Protocol;
import com.soltevo.storage.mongo.model.QosPolicy;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.StorageBackendStatus;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmAggr;
import com.soltevo.storage.ontap.model.DiskAggregates;
import com.soltevo.storage.ontap.model.QosPolicyResponse;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendStatusReasonUtil;
import com.soltevo.storage.util.StorageBackendStatusUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SvmONTAPDBMapper {
	
	private final static Logger logger = LogManager.getLogger(SvmONTAPDBMapper.class);
	
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	
	@Autowired
	private QosFeignClient qosFeignClient;
	
	@Autowired
	private AggregateRepository aggrRepository;
	
	@Autowired
	private ClusterRepository ontapClusterRepository;
	
	@Autowired
    private MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	private StorageBackendStatusUtil storageBackendStatusUtil;
	
	@Autowired
	private StorageBackendStatusReasonUtil storageBackendStatusReasonUtil;

	/**
	 * The record and sbMapModel must be non-null, and sbMapModel's type must be non-null for the
	 * scope check below; the cluster may be null.
	 */
	public Svm svmMapper(Cluster ontapCluster, com.soltevo.storage.ontap.model.Svm record, StorageBackendMapModel sbMapModel) {
		Svm dbSVM = new Svm();
		//set SVM details
		dbSVM.setName(record.getName());
		dbSVM.setUuid(record.getUuid());
		//set SVM's cluster details
		if (ontapCluster != null) {
			ClusterConcise clusterConcise = new ClusterConcise();
			clusterConcise.setName(ontapCluster.getName());
			clusterConcise.setUuid(ontapCluster.getUuid());
			dbSVM.setCluster(clusterConcise);
			dbSVM.setClusterUuid(ontapCluster.getUuid());
			dbSVM.setClusterIp(ontapCluster.getIp());
			dbSVM.setVersion(ontapCluster.getVersion());
			dbSVM.setPlatformType(ontapCluster.getPlatformType());
			dbSVM.setIsAsymmetric(ontapCluster.getIsAsymmetric());
			if(ontapCluster.getPsls() != null) {
			   dbSVM.setPsls(ontapCluster.getPsls());
			}
			dbSVM.setDisaggregated(ontapCluster.getDisaggregated());
            populatePlatformInformation(ontapCluster, record, dbSVM);
		} else {
			dbSVM.setClusterUuid(sbMapModel.getParentStorageId());
		}
		
		//set SVM's state
		if (record.getState() != null) {
			// The raw ONTAP state is kept, and the status value is derived by mapping that state
			// for SVM scope. The reasons are then looked up from the derived status, not from the
			// raw state, so the two calls must run in this order.
			dbSVM.setState(record.getState().getValue());
			String svmStatus = storageBackendStatusUtil.getStatus(record.getState().getValue(), StorageBackendScopeEnumeration.SVM);
			StorageBackendStatus status = new StorageBackendStatus();
			status.setValue(svmStatus);
			status.setReasons(storageBackendStatusReasonUtil.getStatusReason(svmStatus, StorageBackendScopeEnumeration.SVM));
			dbSVM.setStatus(status);
		}
		if (record.getSubtype() != null) {
			dbSVM.setType(record.getSubtype().toString());
		}
		//set protocols
		Protocol protocol = new Protocol();
		// Each protocol flag is set only when ONTAP returned that section, so absent protocols
		// keep the Protocol defaults; FCP is not copied here, unlike in setSvmDetails.
		if (record.getNfs() != null) {
			protocol.setNfs(record.getNfs().isEnabled());
		}
		if (record.getIscsi() != null) {
			protocol.setIscsi(record.getIscsi().isEnabled());
		}
		if (record.getNvme() != null) {
			protocol.setNvme(record.getNvme().isEnabled());
		}
		dbSVM.setProtocol(protocol);
		//set snapshot policy
		SnapshotPolicy snapshotPolicy = new SnapshotPolicy();
		// The snapshot policy object is always attached, empty when the record has none.
		if (null != record.getSnapshotPolicy()) {
			snapshotPolicy.setName(record.getSnapshotPolicy().getName());
			snapshotPolicy.setUuid(record.getSnapshotPolicy().getUuid());
		}
		dbSVM.setSnapshotPolicy(snapshotPolicy);
		
		//get QOS policy details
		Map<String, Object> params = new HashMap<String, Object>();
		// Asks the endpoint for only the uuid, name and svm fields of each policy.
		String[] fieldsArray = {"uuid", "name", "svm"};
		params.put("fields", fieldsArray);
		// GET QOS POLICY INFORMATION
		if(sbMapModel.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
			try {
				String baseStringURI = storageUriAppenderUtil
						.createURI(sbMapModel.getRestConnectionDetails().getHostName(),
								sbMapModel.getRestConnectionDetails().getPort(), "/api/storage/qos/policies");
				baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
				// The SVM UUID is read back from dbSVM, so setUuid above must run before this
				// call.
				QosPolicyResponse qosPolicyResponse = qosFeignClient
						.getQosPolicyWithSVMUUID(new URI(baseStringURI),
								sbMapModel.getRestConnectionDetails().getAuthHeader(), dbSVM.getUuid(), Boolean.TRUE);
				// A null response leaves the list unset and an empty record list gives an empty
				// list. Null records throw NullPointerException, which the general catch below
				// turns into a FeignException.
				if (null != qosPolicyResponse) {
					List<QosPolicy> qosPolicies = new ArrayList<>();
					for (com.soltevo.storage.ontap.model.QosPolicy qosPolicy : qosPolicyResponse.getRecords()) {
						QosPolicy policy = new QosPolicy();
						policy.setName(qosPolicy.getName());						
						policy.setUuid(qosPolicy.getUuid());				
						qosPolicies.add(policy);
					}
					dbSVM.setQosPolicies(qosPolicies);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}  catch (Exception e) {
                // Any other failure, including an error from the remote call, aborts the mapping
                // with a FeignException carrying the "cluster.unreachable" message and the
                // original error text, tagged "svm".
                throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", new Object[] {e.getMessage()}), "svm");
            }
		}
		// The SVM's own assigned QoS policy comes from the record itself, separate from the list
		// fetched above, and each of its fields is copied only when present.
		if (null != record.getQosPolicy()) {
			QosPolicy svmQosPolicy = new QosPolicy();
			if (null != record.getQosPolicy().getName()) {
				svmQosPolicy.setName(record.getQosPolicy().getName());
			}
			if (null != record.getQosPolicy().getUuid()) {
				svmQosPolicy.setUuid(record.getQosPolicy().getUuid());
			}
			dbSVM.setSvmQos(svmQosPolicy);
		}
		
		//set aggregates of SVM
		List<SvmAggr> aggrs = new ArrayList<>();
		// The aggregate list is always set, and is empty when the record has no aggregates.
		if (record.getAggregates() != null) {
			for (DiskAggregates diskAggr : record.getAggregates()) {
				SvmAggr aggr = new SvmAggr();
				aggr.setName(diskAggr.getName());
				aggr.setUuid(diskAggr.getUuid());
				// Each aggregate costs one repository read, plus one cluster node read when the
				// stored aggregate has a home node and a cluster UUID. An aggregate not found in
				// the repository is still listed, with name and UUID only. A node is attached only
				// when a home node UUID is stored, and it gets its name and system model only when
				// that node is found in the stored cluster.
				Aggregate aggrFromDb = aggrRepository.findByUuid(diskAggr.getUuid());
				if (null != aggrFromDb && null != aggrFromDb.getNode() && null != aggrFromDb.getNode().getHomeUuid()) {
					AggrNode node = new AggrNode();
					node.setUuid(aggrFromDb.getNode().getHomeUuid());
					if (null != aggrFromDb.getClusterUuid()) {
						ClusterNode clusterNode = ontapClusterRepository.findNodeByUuid(aggrFromDb.getClusterUuid(), aggrFromDb.getNode().getHomeUuid());
						if (null != clusterNode) {
							node.setName(clusterNode.getName());
							node.setSystemModel(clusterNode.getSystemModel());
						}
					}
					aggr.setNode(node);
				}
				aggrs.add(aggr);
			}
		}
		dbSVM.setAggrs(aggrs);

		return dbSVM;
	}
	
    /**
     * A lighter variant of svmMapper: the cluster must be non-null because it is read without a
     * check. It makes no remote call and no repository read, so it sets no QoS policies,
     * aggregates, cluster IP or capability flags, but it does copy the FCP flag.
     */
    public Svm setSvmDetails(Cluster ontapCluster, com.soltevo.storage.ontap.model.Svm record) {
        Svm dbSVM = new Svm();
        //set SVM details
        dbSVM.setName(record.getName());
        dbSVM.setUuid(record.getUuid());
        //set SVM's cluster details
        ClusterConcise clusterConcise = new ClusterConcise();
        clusterConcise.setName(ontapCluster.getName());
        clusterConcise.setUuid(ontapCluster.getUuid());
        dbSVM.setCluster(clusterConcise);
        dbSVM.setClusterUuid(ontapCluster.getUuid());
        dbSVM.setVersion(ontapCluster.getVersion());
        dbSVM.setIsAsymmetric(ontapCluster.getIsAsymmetric());
        dbSVM.setPlatformType(ontapCluster.getPlatformType());
        if(ontapCluster.getPsls() != null) {
           dbSVM.setPsls(ontapCluster.getPsls());
        }
        dbSVM.setDisaggregated(ontapCluster.getDisaggregated());
        
        //set SVM's state
        if (record.getState() != null) {
            dbSVM.setState(record.getState().getValue());
            String svmStatus = storageBackendStatusUtil.getStatus(record.getState().getValue(), StorageBackendScopeEnumeration.SVM);
            StorageBackendStatus status = new StorageBackendStatus();
            status.setValue(svmStatus);
            status.setReasons(storageBackendStatusReasonUtil.getStatusReason(svmStatus, StorageBackendScopeEnumeration.SVM));
            dbSVM.setStatus(status);
        }
        if (record.getSubtype() != null) {
            dbSVM.setType(record.getSubtype().toString());
        }
        //set protocols
        Protocol protocol = new Protocol();
        if (record.getNfs() != null) {
            protocol.setNfs(record.getNfs().isEnabled());
        }
        if (record.getIscsi() != null) {
            protocol.setIscsi(record.getIscsi().isEnabled());
        }
        if (record.getFcp() != null) {
            protocol.setFcp(record.getFcp().isEnabled());
        }
        if (record.getNvme() != null) {
            protocol.setNvme(record.getNvme().isEnabled());
        }
        dbSVM.setProtocol(protocol);
        //set snapshot policy
        SnapshotPolicy snapshotPolicy = new SnapshotPolicy();
        if (null != record.getSnapshotPolicy()) {
            snapshotPolicy.setName(record.getSnapshotPolicy().getName());
            snapshotPolicy.setUuid(record.getSnapshotPolicy().getUuid());
        }
        dbSVM.setSnapshotPolicy(snapshotPolicy);
        return dbSVM;
    }

    /**
     * Both flags start false. With no aggregates on the record, the cluster's own flags are used
     * as they are and may be null. Otherwise the stored aggregates decide: for example, one stored
     * aggregate with isAFF true and one with isAFF false give AFF true and FAS true, while only
     * true values give AFF true and FAS false.
     */
    private void populatePlatformInformation(Cluster ontapCluster, com.soltevo.storage.ontap.model.Svm record,
            Svm dbSVM) {
        Boolean hasAFFCapability = false;
        Boolean hasFASCapability = false;
        if(CollectionUtils.isEmpty(record.getAggregates())) {
            hasAFFCapability = ontapCluster.getHasAFFCapability();
            hasFASCapability = ontapCluster.getHasFASCapability();
        } else {
            List<String> aggrUuids = record.getAggregates().stream().map(DiskAggregates::getUuid).collect(Collectors.toList());
            // All UUIDs are fetched in one findByUuidIn query; if none of them is stored, both
            // flags stay false and the cluster's flags are not used.
            List<Aggregate> aggrs = aggrRepository.findByUuidIn(aggrUuids);
            if(!CollectionUtils.isEmpty(aggrs)) {
                // A stored aggregate without a node or an isAFF value counts as neither.
                hasAFFCapability = aggrs.stream().anyMatch(aggr -> aggr.getNode() != null && Boolean.TRUE.equals(aggr.getNode().getIsAFF()));
                hasFASCapability = aggrs.stream().anyMatch(aggr -> aggr.getNode() != null && Boolean.FALSE.equals(aggr.getNode().getIsAFF()));
            }
        }
        dbSVM.setHasAFFCapability(hasAFFCapability);
        dbSVM.setHasFASCapability(hasFASCapability);
    }
	
}
