/*
 * Converts a cluster document read from MongoDB into the service-layer cluster model, field by
 * field, skipping each source value that is null so the target keeps its own default. Strings
 * become UUIDs and enums through fromValue lookups. The version and each node are handed to the
 * injected VersionMapper and ClusterNodeMapper, and the space and metrocluster sub-objects are
 * rebuilt here by hand. Any exception raised along the way is logged and rethrown as a
 * StorageMappingException.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.ClusterNode;
import com.soltevo.storage.model.ClusterSpace;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.model.PSL;
import com.soltevo.storage.model.PlatformType;
import com.soltevo.storage.model.SpaceEfficiency;
import com.soltevo.storage.model.State;
import com.soltevo.storage.model.Type;
import com.soltevo.storage.model.Version;
import com.soltevo.storage.mongo.model.Cluster;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("DbClusterMapper")
public class ClusterMapper implements DbMapper<Cluster, com.soltevo.storage.model.Cluster> {
    private static final Logger logger = LogManager.getLogger(ClusterMapper.class);

    /**
     * Supplies the text for the mapping.error.failure message key used when a conversion fails.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    public ClusterMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    /**
     * Field-injected after the constructor runs, unlike messagesLoadConfig, so both nested mappers
     * are set only once Spring has populated the bean.
     */
    @Autowired
    @Qualifier("DbClusterNodeMapper")
    ClusterNodeMapper clusterNodeMapper;

    @Autowired
    @Qualifier("DbVersionMapper")
    VersionMapper versionMapper;

    @Override
    public com.soltevo.storage.model.Cluster toServiceModel(Cluster cluster) throws StorageMappingException {
        com.soltevo.storage.model.Cluster storageCluster = new com.soltevo.storage.model.Cluster();
        // The try covers every conversion below, so a malformed UUID string, a failed enum lookup
        // or an exception from a nested mapper all end in the single catch at the bottom.
        try {
            // Null input yields null rather than an empty model; the model allocated just above is
            // discarded.
            if (cluster == null) {
                return null;
            }

            // UUID.fromString throws IllegalArgumentException on a badly formed string, which the
            // catch wraps. The uuid must be set here before the metrocluster block, which reads it
            // back.
            if (cluster.getUuid() != null) {
                storageCluster.setUuid(UUID.fromString(cluster.getUuid()));
            }
            if (cluster.getName() != null) {
                storageCluster.setName(cluster.getName());
            }
            if (cluster.getIp() != null) {
                storageCluster.setIp(cluster.getIp());
            }
            if (cluster.getSslEnabled() != null) {
                storageCluster.setSslEnabled(cluster.getSslEnabled());
            }
            if (cluster.getState() != null) {
                storageCluster.setState(com.soltevo.storage.model.State.fromValue(cluster.getState()));
            }
            if (cluster.getType() != null) {
                storageCluster.setType(Type.fromValue(cluster.getType()));
            }
            if (cluster.getVersion() != null) {
                Version storageVersion = versionMapper.toServiceModel(cluster.getVersion());
                storageCluster.setVersion(storageVersion);
            }
            // Each stored node is converted by ClusterNodeMapper, which returns null for a null
            // element, so such entries stay null in the list. Its StorageMappingException must be
            // unchecked, because DbMapper.toServiceModel declares no checked exceptions, so it
            // escapes the stream and is caught and rewrapped below.
            if (cluster.getNodes() != null) {
                List<ClusterNode> storageNodes =
                        cluster.getNodes().stream().map(clusterNodeMapper::toServiceModel).collect(Collectors.toList());
                storageCluster.setNodes(storageNodes);
            }
            if (cluster.getHasAFFCapability() != null) {
                storageCluster.setHasAFFCapability(cluster.getHasAFFCapability());
            }
            if (cluster.getHasFASCapability() != null) {
                storageCluster.setHasFASCapability(cluster.getHasFASCapability());
            }
            // Each byte count is copied only if present, so a stored space whose counts are all
            // null still yields an empty ClusterSpace rather than none.
            if (cluster.getSpace() != null) {
                ClusterSpace storageSpace = new ClusterSpace();
                if (cluster.getSpace().getAvailableInBytes() != null) {
                    storageSpace.setAvailableInBytes(cluster.getSpace().getAvailableInBytes());
                }
                if (cluster.getSpace().getUsedInBytes() != null) {
                    storageSpace.setUsedInBytes(cluster.getSpace().getUsedInBytes());
                }
                if (cluster.getSpace().getTotalInBytes() != null) {
                    storageSpace.setTotalInBytes(cluster.getSpace().getTotalInBytes());
                }
                // Only the presence of the efficiency object is checked; its ratio is copied as
                // is, null included.
                if (cluster.getSpace().getEfficiency() != null) {
                    SpaceEfficiency storageSpaceEfficiency = new SpaceEfficiency();
                    storageSpaceEfficiency.setRatio(cluster.getSpace().getEfficiency().getRatio());
                    storageSpace.setEfficiency(storageSpaceEfficiency);
                }
                storageCluster.setSpace(storageSpace);
            }
            if (cluster.getIsAsymmetric() != null) {
                storageCluster.setIsAsymmetric(cluster.getIsAsymmetric());
            }
            if (cluster.getDisaggregated() != null) {
                storageCluster.setDisaggregated(cluster.getDisaggregated());
            }
            if (cluster.getPlatformType() != null) {
                storageCluster.setPlatformType(PlatformType.fromValue(cluster.getPlatformType()));
            }

            // Each side is built only when present, so a document with only a remote side gets a
            // MetroCluster whose local side is left unset; configuration and mode strings go
            // through the nested enums' fromValue lookups.
            if (cluster.getMetrocluster() != null) {
                MetroCluster storageMetroCluster = new MetroCluster();
                if (cluster.getMetrocluster().getLocal() != null) {
                    MetroClusterConfiguration localConfiguration = new MetroClusterConfiguration();
                    if (cluster.getMetrocluster().getLocal().getConfigurationMode() != null) {
                        localConfiguration.setConfigurationState(MetroClusterConfiguration.ConfigurationStateEnum
                                .fromValue(cluster.getMetrocluster().getLocal().getConfigurationMode()));
                    }
                    if (cluster.getMetrocluster().getLocal().getMode() != null) {
                        localConfiguration.setMode(MetroClusterConfiguration.ModeEnum
                                .fromValue(cluster.getMetrocluster().getLocal().getMode()));
                    }
                    // A ClusterConcise is always attached to the local side, empty when the stored
                    // local cluster is absent. Its uuid depends on the cluster uuid already having
                    // been mapped above, so moving this block earlier would leave it null.
                    ClusterConcise localClusterConcise = new ClusterConcise();
                    if (cluster.getMetrocluster().getLocal().getCluster() != null) {
                        // The local side takes the uuid of the cluster being mapped
                        localClusterConcise.setUuid(storageCluster.getUuid());
                        localClusterConcise.setName(cluster.getMetrocluster().getLocal().getCluster().getName());
                    }
                    localConfiguration.setCluster(localClusterConcise);
                    storageMetroCluster.setLocal(localConfiguration);
                }
                if (cluster.getMetrocluster().getRemote() != null) {
                    MetroClusterConfiguration remoteConfiguration = new MetroClusterConfiguration();
                    if (cluster.getMetrocluster().getRemote().getConfigurationMode() != null) {
                        remoteConfiguration.setConfigurationState(MetroClusterConfiguration.ConfigurationStateEnum
                                .fromValue(cluster.getMetrocluster().getRemote().getConfigurationMode()));
                    }
                    if (cluster.getMetrocluster().getRemote().getMode() != null) {
                        remoteConfiguration.setMode(MetroClusterConfiguration.ModeEnum
                                .fromValue(cluster.getMetrocluster().getRemote().getMode()));
                    }
                    ClusterConcise remoteClusterConcise = new ClusterConcise();
                    // Unlike the local side, the remote uuid comes from the stored remote cluster
                    // itself and is parsed, so a malformed value fails the whole mapping; the name
                    // is copied even when null.
                    if (cluster.getMetrocluster().getRemote().getCluster() != null) {
                        if (cluster.getMetrocluster().getRemote().getCluster().getUuid() != null) {
                            remoteClusterConcise.setUuid(
                                    UUID.fromString(cluster.getMetrocluster().getRemote().getCluster().getUuid()));
                        }
                        remoteClusterConcise
                                .setName(cluster.getMetrocluster().getRemote().getCluster().getName());
                    }
                    remoteConfiguration.setCluster(remoteClusterConcise);
                    storageMetroCluster.setRemote(remoteConfiguration);
                }
                storageCluster.setMetrocluster(storageMetroCluster);
            }

            // Each stored PSL string is looked up with PSL.fromValue; any exception from one
            // lookup fails the whole mapping rather than dropping that entry.
            if(cluster.getPsls() != null) {
                List<PSL> psls = cluster.getPsls()
                                        .stream()
                                        .map(PSL::fromValue)
                                        .collect(Collectors.toList());
                storageCluster.setPsls(psls);
            }

        } catch (Exception ex) {
            logger.error("error while mapping db cluster model to service model: Exception {0}", ex);
            // Rewraps every failure, including a StorageMappingException already thrown by a
            // nested mapper, using the mapping.error.failure text filled with the original message
            // and /api/cluster as the second argument.
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "/api/cluster");
        }
        return storageCluster;
    }

    @Override
    public Cluster toDbModel(com.soltevo.storage.model.Cluster cluster) {
        return null;
    }
}
