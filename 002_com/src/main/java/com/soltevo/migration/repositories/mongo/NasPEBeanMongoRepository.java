/*
 * Spring Data repository for Protocol_Endpoint documents. The lookups by uuid and by storage array
 * uuid are exact derived matches that return lists, which may be empty.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.Protocol_Endpoint;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * NAS protocol endpoint repository.
 */
public interface NasPEBeanMongoRepository extends MongoRepository<Protocol_Endpoint, String> {
    @Override
    List<Protocol_Endpoint> findAll();

    List<Protocol_Endpoint> findByUuid(String Uuid);

    List<Protocol_Endpoint> findByStorageArrayUUID(String storageArrayUuid);
}
