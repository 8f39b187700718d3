/*
 * Repository for NvmeNamespace documents with derived finders by uuid, name and SVM. findAll is
 * narrowed to ArrayList, and one method builds an in-memory map of an SVM's namespaces keyed by
 * uuid.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.NvmeNamespace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface NvmeNamespaceRepository extends MongoRepository<NvmeNamespace, UUID> {
    public NvmeNamespace findByuuid(String uuid);

    public List<NvmeNamespace> findBySvmUuid(String svmUuid);

    public NvmeNamespace findByName(String name);

    public NvmeNamespace findByuuidAndSvmUuid(String uuid, String svmUuid);

    @Override
    ArrayList<NvmeNamespace> findAll();

    /**
     * Each namespace needs a non-null svm, and a repeated uuid makes toMap throw
     * IllegalStateException.
     */
    default Map<String, NvmeNamespace> findAllNvmeNamespacesBySvm(String svmUUID) {
        return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(svmUUID))
                .collect(Collectors.toMap(NvmeNamespace::getUuid, v -> v));
    }
}
