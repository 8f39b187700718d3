/*
 * Converts a Mongo-stored SVM document into the service-layer Svm. Simple values are copied when
 * non-null, string cluster uuids are parsed into UUID, and string platform type and PSL values go
 * through the service enums' fromValue. Nested parts are handed to the injected Version, Protocol,
 * QoS policy, snapshot policy and space mappers, while the iSCSI service, aggregates and cluster
 * summary are built inline. All of this runs in one try block, so an exception from any step ends
 * the mapping as a StorageMappingException.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.AggrNode;
import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.ISCSIService;
import com.soltevo.storage.model.PSL;
import com.soltevo.storage.model.PlatformType;
import com.soltevo.storage.model.Protocol;
import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.SnapshotPolicy;
import com.soltevo.storage.model.SvmAggr;
import com.soltevo.storage.model.SvmSpace;
import com.soltevo.storage.model.Target;
import com.soltevo.storage.model.Version;
import com.soltevo.storage.mongo.model.Svm;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("DbSvmMapper")
public class SvmMapper implements DbMapper<com.soltevo.storage.mongo.model.Svm, com.soltevo.storage.model.Svm> {

    private static final Logger logger = LogManager.getLogger(LunMapper.class);

    /**
     * Supplies the failure message text. It is the only dependency taken through the constructor;
     * Spring injects the mapper fields below after construction.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    /**
     * The sub-mappers are field-injected by bean name, so they are null until Spring finishes
     * wiring this bean, and toServiceModel relies on them being set.
     */
    @Autowired
    @Qualifier("DbVersionMapper")
    VersionMapper versionMapper;

    @Autowired
    @Qualifier("DbSvmSpaceMapper")
    SvmSpaceMapper svmSpaceMapper;

    @Autowired
    @Qualifier("DbSnapshotPolicyMapper")
    SnapshotPolicyMapper snapshotPolicyMapper;

    @Autowired
    @Qualifier("DbProtocolMapper")
    ProtocolMapper protocolMapper;

    @Autowired
    @Qualifier("DbQosPolicyMapper")
    QosPolicyMapper qosPolicyMapper;

    public SvmMapper(MessagesLoadConfig messagesLoadConfig){
        this.messagesLoadConfig=messagesLoadConfig;
    }
    @Override
    public com.soltevo.storage.model.Svm toServiceModel(com.soltevo.storage.mongo.model.Svm svm) throws StorageMappingException {
        // A null document yields null without touching any sub-mapper.
        if(svm ==null){
            return null;
        }
        com.soltevo.storage.model.Svm storageSvm = new com.soltevo.storage.model.Svm();

        try {

        if(svm.getUuid() != null) {
            storageSvm.setUuid(svm.getUuid());
        }
        // The stored cluster uuid is a string. UUID.fromString rejects a malformed value with
        // IllegalArgumentException, which the catch turns into a StorageMappingException.
        if(svm.getClusterUuid() != null) {
            storageSvm.setClusterUuid(UUID.fromString(svm.getClusterUuid()));
        }
        if(svm.getName() != null){
            storageSvm.setName(svm.getName());
        }

        if(svm.getClusterIp() != null) {
            storageSvm.setClusterIp(svm.getClusterIp());
        }
        if(svm.getState() != null) {
            storageSvm.setState(svm.getState());
        }
        if(svm.getType() != null) {
            storageSvm.setType(svm.getType());
        }
        if(svm.getVersion() != null) {
            Version storageVersion=versionMapper.toServiceModel(svm.getVersion());
            storageSvm.setVersion(storageVersion);
        }

        if(svm.getProtocol() != null) {
            Protocol storageProtocol = protocolMapper.toServiceModel(svm.getProtocol());
            storageSvm.setProtocol(storageProtocol);
        }

        // Each stored policy maps to one entry in the same order. Because QosPolicyMapper returns
        // null for a null element, a stored list [p1, null] becomes [mapped p1, null].
        if(svm.getQosPolicies() != null) {
            List<QosPolicy> qosPolicies = svm.getQosPolicies().stream().map(qosPolicy -> {
                return qosPolicyMapper.toServiceModel(qosPolicy);
            }).collect(Collectors.toList());
            storageSvm.setQosPolicies(qosPolicies);
        }

        // This is called only when a policy is present, so SnapshotPolicyMapper, which does not
        // null-check its input, never receives null from here.
        if(svm.getSnapshotPolicy() != null) {
            SnapshotPolicy storageSnapshotPolicy = snapshotPolicyMapper.toServiceModel(svm.getSnapshotPolicy());
            storageSvm.setSnapshotPolicy(storageSnapshotPolicy);
        }

        if(svm.getHasAFFCapability() != null) {
            storageSvm.setHasAFFCapability(svm.getHasAFFCapability());
        }
        if(svm.getHasFASCapability() != null) {
            storageSvm.setHasFASCapability(svm.getHasFASCapability());
        }

        // The iSCSI service and its target are built inline. An iSCSI object with only enabled set
        // yields an ISCSIService without a target rather than with an empty one.
        if(svm.getIscsi() != null) {
            ISCSIService iscsiService = new ISCSIService();
            if(svm.getIscsi().getEnabled() != null) {
                iscsiService.setEnabled(svm.getIscsi().getEnabled());
            }
            if(svm.getIscsi().getTarget() != null) {
                Target target = new Target();
                if (svm.getIscsi().getTarget().getAlias() != null) {
                    target.setAlias(svm.getIscsi().getTarget().getAlias());
                }
                if (svm.getIscsi().getTarget().getName() != null) {
                    target.setName(svm.getIscsi().getTarget().getName());
                }
                iscsiService.setTarget(target);
            }
            storageSvm.setIscsi(iscsiService);
        }

        // Each stored aggregate becomes one SvmAggr, and its node, when present, becomes an
        // AggrNode carrying name, uuid and system model. These uuids are copied as stored, not
        // parsed.
        if(svm.getAggrs() != null) {
            List<SvmAggr> aggrs = svm.getAggrs().stream().map(aggr -> {
                SvmAggr svmAggr = new SvmAggr();
                if (aggr.getName() != null) {
                    svmAggr.setName(aggr.getName());
                }
                if (aggr.getUuid() != null) {
                    svmAggr.setUuid(aggr.getUuid());
                }
                if (aggr.getNode() != null) {
                    AggrNode node = new AggrNode();
                    if (aggr.getNode().getName() != null) {
                        node.setName(aggr.getNode().getName());
                    }
                    if (aggr.getNode().getUuid() != null) {
                        node.setUuid(aggr.getNode().getUuid());
                    }
                    if (aggr.getNode().getSystemModel() != null) {
                        node.setSystemModel(aggr.getNode().getSystemModel());
                    }
                    svmAggr.setNode(node);
                }

                return svmAggr;

            }).collect(Collectors.toList());
            storageSvm.setAggrs(aggrs);
        }

        if(svm.getSpace() !=null) {
            SvmSpace storageSpace = svmSpaceMapper.toServiceModel(svm.getSpace());
            storageSvm.setSpace(storageSpace);
        }
        if(svm.getSvmQos() !=null) {
            QosPolicy storageQosPolicy = qosPolicyMapper.toServiceModel(svm.getSvmQos());
            storageSvm.setSvmQos(storageQosPolicy);
        }

        if(svm.getAsymmetric() != null) {
            storageSvm.setIsAsymmetric(svm.getIsAsymmetric());
        }
        if(svm.getDisaggregated() != null) {
            storageSvm.setDisaggregated(svm.getDisaggregated());
        }

        // The stored platform type and each PSL are strings turned into enums by fromValue. A list
        // of n PSL strings becomes n PSL values in the same order.
        if(svm.getPlatformType() != null) {
            storageSvm.setPlatformType(PlatformType.fromValue(svm.getPlatformType()));
        }
        if(svm.getIsNfsVaaiSupported() != null) {
            storageSvm.setIsNfsVaaiSupported(svm.getIsNfsVaaiSupported());
        }
        if(svm.getIsKerberosEnabled() != null) {
            storageSvm.setIsKerberosEnabled(svm.getIsKerberosEnabled());
        }

        if(svm.getPsls() != null) {
            List<PSL> psls = svm.getPsls().stream().map(psl -> PSL.fromValue(psl)).collect(Collectors.toList());
            storageSvm.setPsls(psls);

        }

        // The cluster summary is built inline and its uuid is parsed like the top-level cluster
        // uuid, so both need the standard UUID text form.
        if(svm.getCluster() != null) {
            ClusterConcise clusterConcise = new ClusterConcise();
            if (svm.getCluster().getName() != null) {
                clusterConcise.setName(svm.getCluster().getName());
            }
            if (svm.getCluster().getUuid() != null) {
                clusterConcise.setUuid(UUID.fromString(svm.getCluster().getUuid()));
            }
            storageSvm.setCluster(clusterConcise);
        }

        }catch(Exception ex){
            // The original exception is logged, then only its message is passed into the
            // mapping.error.failure text of the thrown StorageMappingException, along with the svm
            // API path.
            logger.error("error while mapping db lun model to service model: Exception {0}",ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure",ex.getMessage()),
                    "/api/svm/svms");
        }

        return storageSvm;
    }

    @Override
    public com.soltevo.storage.mongo.model.Svm toDbModel(com.soltevo.storage.model.Svm dbModel) {
        return null;
    }
}
