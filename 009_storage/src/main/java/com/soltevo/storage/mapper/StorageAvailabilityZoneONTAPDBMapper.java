/*
 * Builds the stored storage availability zone document from an ONTAP zone and the cluster it
 * belongs to. Besides copying uuid, name, nodes and space figures, it looks up the zone's uuid in
 * a map of already stored zones and reuses that record's id, so the result lines up with the
 * existing document. Nested parts are created only when their ONTAP source is present, and most
 * scalar fields are set only when non-null.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.NodeConcise;
import com.soltevo.storage.mongo.model.SpaceEfficiency;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.mongo.model.StorageAvailabilityZoneSpace;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class StorageAvailabilityZoneONTAPDBMapper {

  /**
   * Converts a storage availability zone ONTAP model to the DB model.
   */
  public StorageAvailabilityZone storageAvailabilityZoneONTAPDBMapper(
      final Cluster cluster, final com.soltevo.storage.ontap.model.StorageAvailabilityZone storageAvailabilityZone,  Map<String, StorageAvailabilityZone> sazDBMap) {
    // A null ONTAP zone yields null; sazDBMap is read before anything else is set and must be
    // non-null, and it is looked up by zone uuid.
    if(Objects.isNull(storageAvailabilityZone)) {
      return null;
    }
    StorageAvailabilityZone storageAvailabilityZoneResponse = new StorageAvailabilityZone();
    // A zone whose uuid is not in the map gets no id; one that is found keeps the stored record's
    // id.
    Optional.ofNullable(sazDBMap.get(storageAvailabilityZone.getUuid()))
    .ifPresent(existingSaz -> storageAvailabilityZoneResponse.setId(existingSaz.getId()));

    Optional.ofNullable(storageAvailabilityZone.getUuid())
    .ifPresent(storageAvailabilityZoneResponse::setUuid);

    Optional.ofNullable(storageAvailabilityZone.getName())
    .ifPresent(storageAvailabilityZoneResponse::setName);

    // A null cluster leaves the cluster reference unset; otherwise only its uuid and name are
    // copied, each when non-null.
    Optional.ofNullable(cluster)
    .ifPresent(dbCluster -> {
      final ClusterConcise clusterConcise = new ClusterConcise();
      Optional.ofNullable(dbCluster.getUuid()).ifPresent(clusterConcise::setUuid);
      Optional.ofNullable(dbCluster.getName()).ifPresent(clusterConcise::setName);
      storageAvailabilityZoneResponse.setCluster(clusterConcise);
    });

    // A null node list leaves nodes unset, while an empty one stores an empty list; each node's
    // uuid and name are copied even when null.
    if(Objects.nonNull(storageAvailabilityZone.getNodes())) {
      final List<NodeConcise> nodes = storageAvailabilityZone.getNodes().stream()
          .map(node -> { final NodeConcise nodeConcise = new NodeConcise();
            nodeConcise.setUuid(node.getUuid());
            nodeConcise.setName(node.getName());
            return nodeConcise;
          })
          .collect(Collectors.toList());

      Optional.of(nodes).ifPresent(storageAvailabilityZoneResponse::setNodes);
    }

    if(Objects.nonNull(storageAvailabilityZone.getSpace())) {
      final StorageAvailabilityZoneSpace space = new StorageAvailabilityZoneSpace();
      Optional.ofNullable(storageAvailabilityZone.getSpace().getSize()).ifPresent(space::setSizeInBytes);
      Optional.ofNullable(storageAvailabilityZone.getSpace().getAvailable()).ifPresent(space::setAvailableInBytes);
      Optional.ofNullable(storageAvailabilityZone.getSpace().getPhysicalUsed()).ifPresent(space::setPhysicalUsedInBytes);
      // ONTAP's physical used percentage becomes percentageUsed, which
      // StorageAvailabilityZoneDBServiceMapper later passes through unchanged.
      Optional.ofNullable(storageAvailabilityZone.getSpace().getPhysicalUsedPercent()).ifPresent(space::setPercentageUsed);
      // Only the efficiency figure that excludes snapshots is kept, as a ratio converted with
      // doubleValue; an efficiency object with no ratio still yields an empty SpaceEfficiency.
      Optional.ofNullable(storageAvailabilityZone.getSpace().getEfficiencyWithoutSnapshots())
      .ifPresent(efficiency -> {
        final SpaceEfficiency spaceEfficiency = new SpaceEfficiency();
        Optional.ofNullable(efficiency.getRatio())
        .ifPresent(ratio -> spaceEfficiency.setRatio(ratio.doubleValue()));
        space.setEfficiency(spaceEfficiency);
      });
      // The space block is set whenever ONTAP reports space, even if every figure inside it was
      // null.
      Optional.of(space).ifPresent(storageAvailabilityZoneResponse::setSpace);
    }

    return storageAvailabilityZoneResponse;
  }

}
