/*
 * Repository for NvmeSubsystem documents with derived finders by uuid, name and SVM uuid. findAll
 * is overridden only to narrow its return type to ArrayList.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.NvmeSubsystem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface NvmeSubsystemRepository extends MongoRepository<NvmeSubsystem, UUID> {
    public NvmeSubsystem findByuuid(String uuid);

    public NvmeSubsystem findByName(String name);

    @Override
    ArrayList<NvmeSubsystem> findAll();

    public List<NvmeSubsystem> findBySvmUuid(String svmUuid);
}
