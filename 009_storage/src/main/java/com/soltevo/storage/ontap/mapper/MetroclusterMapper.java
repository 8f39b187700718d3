/*
 * Converts an ONTAP MetroCluster record into the service model, handling the local and remote
 * sides the same way. Each side that is present becomes a MetroClusterConfiguration holding its
 * cluster name and UUID, mode and configuration state, and a missing side is left unset. Enum
 * values pass between the two models through their string values. The reverse direction returns
 * null whatever it is given.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.ontap.model.Metrocluster;
import com.soltevo.storage.ontap.model.MetroclusterLocal;
import com.soltevo.storage.ontap.model.MetroclusterLocalCluster;
import com.soltevo.storage.ontap.model.MetroclusterRemote;

import org.springframework.stereotype.Component;

@Component
public class MetroclusterMapper implements OntapMapper<Metrocluster, MetroCluster> {
    @Override
    public MetroCluster toServiceModel(Metrocluster metrocluster) {
        // A null input maps to null rather than to an empty MetroCluster.
        if (metrocluster == null) {
            return null;
        }
        MetroCluster metroCluster = new MetroCluster();
        MetroclusterLocal local = metrocluster.getLocal();
        if (local != null) {
            MetroClusterConfiguration localMCCConfig = new MetroClusterConfiguration();

            MetroclusterLocalCluster cluster = local.getCluster();
            if (cluster != null) {
                // ClusterConcise is filled through its fluent setters, and the cluster name and
                // UUID are copied as they are, nulls included.
                localMCCConfig.setCluster(new ClusterConcise().name(cluster.getName()).uuid(cluster.getUuid()));
            }

            if (local.getMode() != null) {
                // The ONTAP mode is converted to the service enum by matching its string value
                // through fromValue, so the two enums are linked only by their value strings.
                localMCCConfig.setMode(MetroClusterConfiguration.ModeEnum.fromValue(local.getMode().getValue()));
            }

            if (local.getConfigurationState() != null) {
                localMCCConfig.setConfigurationState(
                    MetroClusterConfiguration.ConfigurationStateEnum.fromValue(local.getConfigurationState().getValue()));
            }

            metroCluster.setLocal(localMCCConfig);
        }

        MetroclusterRemote remote = metrocluster.getRemote();

        if (remote != null) {
            MetroClusterConfiguration remoteMCCConfig = new MetroClusterConfiguration();

            // The remote side exposes its cluster through the same MetroclusterLocalCluster type
            // as the local side, so it is copied the same way.
            MetroclusterLocalCluster remoteCluster = remote.getCluster();
            if (remoteCluster != null) {
                remoteMCCConfig.setCluster(new ClusterConcise().name(remoteCluster.getName()).uuid(remoteCluster.getUuid()));
            }

            if (remote.getMode() != null) {
                remoteMCCConfig.setMode(MetroClusterConfiguration.ModeEnum.fromValue(remote.getMode().getValue()));
            }

            if (remote.getConfigurationState() != null) {
                remoteMCCConfig.setConfigurationState(
                    MetroClusterConfiguration.ConfigurationStateEnum.fromValue(remote.getConfigurationState().getValue()));
            }

            metroCluster.setRemote(remoteMCCConfig);
        }

        return metroCluster;
    }

    @Override
    public Metrocluster toOntapModel(MetroCluster metroCluster) {
        return null;
    }
}
