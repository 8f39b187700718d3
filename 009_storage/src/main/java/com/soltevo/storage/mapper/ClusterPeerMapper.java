/*
 * Converts cluster peer data in two one-way steps. An ONTAP peer record plus the local ONTAP
 * cluster become a Mongo ClusterPeer document, and such a document becomes the REST ClusterPeer
 * response. In the first step numeric version parts are turned into strings and the peer state is
 * stored as a string. In the second step uuid strings are parsed back into UUID objects and the
 * state string is turned back into the REST enum, so the stored forms must be parseable by the
 * reverse step.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ClusterPeerReference;
import com.soltevo.storage.model.ClusterPeerStatus;
import com.soltevo.storage.model.ClusterReference;
import com.soltevo.storage.model.PeerCluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ClusterPeer;
import com.soltevo.storage.mongo.model.ClusterStatus;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.ontap.model.Cluster;
import com.soltevo.storage.ontap.model.ClusterPeers;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class ClusterPeerMapper {

    // Map ONTAP response POJO to DB Model POJO
    public ClusterPeer mapONTAPPeerToDBPeer(ClusterPeers ontapClusterPeer, Cluster ontapCluster) {
        // The targets are created before the null check, but they are returned only when both
        // inputs are present.
        ClusterPeer dbClusterPeer = new ClusterPeer();
        com.soltevo.storage.mongo.model.Cluster dbPeer = new com.soltevo.storage.mongo.model.Cluster();
        ClusterConcise dbCluster = new ClusterConcise();

        // When either input is null the whole mapping yields null instead of a partly filled peer.
        if (null != ontapClusterPeer && null != ontapCluster) {
            // The same ONTAP peer uuid is written both as the document's own uuid and as the
            // nested peer cluster's uuid.
            dbClusterPeer.setUuid(ontapClusterPeer.getUuid());
            if (null != ontapCluster) {
                // The local cluster's uuid and name go into the concise cluster reference, which
                // identifies the side that owns this peer relationship.
                dbCluster.setUuid(ontapCluster.getUuid());
                dbCluster.setName(ontapCluster.getName());
                dbClusterPeer.setCluster(dbCluster);
            }
            if (null != ontapClusterPeer.getUuid()) {
                dbPeer.setUuid(ontapClusterPeer.getUuid());
            }
            if (null != ontapClusterPeer.getName()) {
                dbPeer.setName(ontapClusterPeer.getName());
            }
            // Each version part is copied only if present; major, minor and generation are
            // converted with toString, so for example major 9 is stored as "9".
            if (null != ontapClusterPeer.getVersion()) {
                Version version = new Version();
                if (null != ontapClusterPeer.getVersion().getFull()) {
                    version.setValue(ontapClusterPeer.getVersion().getFull());
                }
                if (null != ontapClusterPeer.getVersion().getMajor()) {
                    version.setMajor(ontapClusterPeer.getVersion().getMajor().toString());
                }
                if (null != ontapClusterPeer.getVersion().getMinor()) {
                    version.setMinor(ontapClusterPeer.getVersion().getMinor().toString());
                }
                if (null != ontapClusterPeer.getVersion().getGeneration()) {
                    version.setGeneration(ontapClusterPeer.getVersion().getGeneration().toString());
                }
                dbPeer.setVersion(version);
            }

            if (null != ontapClusterPeer.getStatus()) {
                ClusterStatus status = new ClusterStatus();
                // A status without a state is not allowed, because getState() is dereferenced
                // directly. The toString form stored here is what mapDBPeerToRESTPeer later passes
                // to StateEnum.fromValue.
                status.setState(ontapClusterPeer.getStatus().getState().toString());
                dbClusterPeer.setStatus(status);
            }
            if (dbPeer != null) {
                dbClusterPeer.setPeer(dbPeer);
            }
            return dbClusterPeer;
        } else {
            return null;
        }
    }

    // Map DB Model POJO to REST API response POJO
    public com.soltevo.storage.model.ClusterPeer mapDBPeerToRESTPeer(ClusterPeer dbClusterPeer) {
        // Takes a non-null document and always returns a response whose peer reference is set,
        // even if it is empty. The cluster reference is set only when the document has a cluster.
        com.soltevo.storage.model.ClusterPeer clusterPeerResp = new com.soltevo.storage.model.ClusterPeer();
        ClusterPeerReference clusterPeer = new ClusterPeerReference();
        if (null != dbClusterPeer.getCluster()) {
            ClusterReference cluster = new ClusterReference();
            if (null != dbClusterPeer.getCluster().getUuid()) {
                // UUID.fromString throws IllegalArgumentException when the stored uuid is not in
                // standard UUID form, for example when it is empty.
                cluster.setUuid(UUID.fromString(dbClusterPeer.getCluster().getUuid()));
            }
            if (null != dbClusterPeer.getCluster().getName()) {
                cluster.setName(dbClusterPeer.getCluster().getName());
            }
            clusterPeerResp.setCluster(cluster);
        }

        if (null != dbClusterPeer.getPeer()) {
            PeerCluster peer = new PeerCluster();
            if (null != dbClusterPeer.getPeer().getUuid()) {
                peer.setUuid(UUID.fromString(dbClusterPeer.getPeer().getUuid()));
            }

            if (null != dbClusterPeer.getPeer().getName()) {
                peer.setName(dbClusterPeer.getPeer().getName());
            }

            // Version strings are copied unchanged, because the Mongo version already stores every
            // part as a string.
            if (null != dbClusterPeer.getPeer().getVersion()) {
                com.soltevo.storage.model.Version version = new com.soltevo.storage.model.Version();
                if (null != dbClusterPeer.getPeer().getVersion().getValue()) {
                    version.setValue(dbClusterPeer.getPeer().getVersion().getValue());
                }

                if (null != dbClusterPeer.getPeer().getVersion().getMajor()) {
                    version.setMajor(dbClusterPeer.getPeer().getVersion().getMajor());
                }

                if (null != dbClusterPeer.getPeer().getVersion().getMinor()) {
                    version.setMinor(dbClusterPeer.getPeer().getVersion().getMinor());
                }

                if (null != dbClusterPeer.getPeer().getVersion().getGeneration()) {
                    version.setGeneration(dbClusterPeer.getPeer().getVersion().getGeneration());
                }

                peer.setVersion(version);
            }

            // The status is attached to the nested peer, so a document with a status but no peer
            // yields a response without any status.
            if (null != dbClusterPeer.getStatus()) {
                ClusterPeerStatus clusterPeerStatus = new ClusterPeerStatus();
                clusterPeerStatus.setState(ClusterPeerStatus.StateEnum.fromValue(dbClusterPeer.getStatus().getState()));
                peer.setStatus(clusterPeerStatus);
            }

            clusterPeer.setCluster(peer);

        }

        // The peer wrapper is attached unconditionally; when the document has no peer, its cluster
        // stays unset.
        clusterPeerResp.setPeer(clusterPeer);

        return clusterPeerResp;
    }
}
