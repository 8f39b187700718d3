/*
 * Builds the Mongo Metrocluster document from the service MetroCluster, filling a local and a
 * remote site by the same steps. For each site the configuration state and mode are stored as
 * their getValue strings, and the cluster is stored as a concise UUID and name, with the UUID
 * turned into a string. A null input returns null, and any null site, state, mode, cluster or
 * cluster UUID leaves the matching document field null rather than failing.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.Metrocluster;
import com.soltevo.storage.mongo.model.MetroclusterSite;

import org.springframework.stereotype.Component;

@Component
public class MetroclusterDBMapper implements DbMapper<Metrocluster, MetroCluster> {
    @Override
    public MetroCluster toServiceModel(Metrocluster metrocluster) {
        return null;
    }

    @Override
    public Metrocluster toDbModel(MetroCluster metroCluster) {
        // Callers must handle a null result, since a null service model maps to no document at
        // all.
        if (metroCluster == null) {
            return  null;
        }
        Metrocluster dbModel = new Metrocluster();

        MetroClusterConfiguration local = metroCluster.getLocal();
        if (local != null) {
            MetroclusterSite metroclusterSite = new MetroclusterSite();
            // The service-side configuration state is stored in the document field named
            // configurationMode.
            metroclusterSite.setConfigurationMode(local.getConfigurationState() == null ? null : local.getConfigurationState().getValue());
            metroclusterSite.setMode(local.getMode() == null? null : local.getMode().getValue());
            if (local.getCluster() != null) {
                ClusterConcise clusterConcise = new ClusterConcise();
                clusterConcise.setUuid(local.getCluster().getUuid() == null ? null : local.getCluster().getUuid().toString());
                clusterConcise.setName(local.getCluster().getName());

                metroclusterSite.setCluster(clusterConcise);
            }
            dbModel.setLocal(metroclusterSite);
        }
        // Remote is built independently of local, so a document may hold either site without the
        // other.
        MetroClusterConfiguration remote = metroCluster.getRemote();
        if (remote != null) {
            MetroclusterSite metroclusterSite = new MetroclusterSite();
            metroclusterSite.setConfigurationMode(remote.getConfigurationState() == null ? null : remote.getConfigurationState().getValue());
            metroclusterSite.setMode(remote.getMode() == null? null : remote.getMode().getValue());
            if (remote.getCluster() != null) {
                ClusterConcise clusterConcise = new ClusterConcise();
                clusterConcise.setUuid(remote.getCluster().getUuid() == null ? null : remote.getCluster().getUuid().toString());
                clusterConcise.setName(remote.getCluster().getName());

                metroclusterSite.setCluster(clusterConcise);
            }
            dbModel.setRemote(metroclusterSite);
        }

        return dbModel;
    }

}
