/*
 * Spring Data MongoDB repository for Aggregate documents keyed by UUID. Spring implements the
 * abstract finders from their method names, and the one default method builds a lookup map from
 * findAll.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.Aggregate;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface AggregateRepository extends MongoRepository<Aggregate, UUID> {
  public List <Aggregate> findByclusterUuid(String clusterUUID);

  public Aggregate findByUuid(String uuid);

  public Aggregate findByclusterUuidAndUuid(String clusterUUID, String uuid);

  /**
   * Loads every aggregate and filters it in memory. Each aggregate needs a non-null cluster uuid,
   * and a repeated uuid makes toMap throw IllegalStateException.
   */
  default Map<String, Aggregate> findAllMap(String clusterUUID) {
    return this.findAll().stream().filter(c -> c.getClusterUuid().equals(clusterUUID))
        .collect(Collectors.toMap(Aggregate::getUuid, v -> v));
  }

  public List <Aggregate> findByUuidIn(List<String> uuids);

  public List<Aggregate> findByName(String name);

  public Aggregate findByUuidAndName(String uuid, String name);

}
