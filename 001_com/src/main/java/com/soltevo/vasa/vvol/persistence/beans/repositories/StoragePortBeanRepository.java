/*
 * Spring Data MongoDB repository providing only inherited CRUD for StoragePort documents with Long
 * ids.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.mongo.model.StoragePort;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StoragePortBeanRepository extends MongoRepository<StoragePort, Long>{

}
