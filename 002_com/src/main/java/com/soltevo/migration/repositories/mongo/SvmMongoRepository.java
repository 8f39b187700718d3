/*
 * Spring Data repository for Svm documents, with a full listing and an exact derived lookup by
 * uuid.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.Svm;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * SVM repository.
 */
public interface SvmMongoRepository extends MongoRepository<Svm, String> {
    @Override
    List<Svm> findAll();

    Svm findByUuid(String clusterTableUuid);
}
