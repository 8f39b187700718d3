/*
 * MongoDB repository for SVM_IDMap documents. Each query matches vcGuid case-insensitively and can
 * further filter by the storage controller's legacy id or its ONTAP UUID.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.SVM_IDMap;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

public interface SvmIdMapMongoRepository extends MongoRepository<SVM_IDMap, String> {

    /**
     * The argument is used as an unanchored regex, so it also matches values that merely contain
     * it. Regex metacharacters in it change what matches.
     */
    @Query("{'vcGuid' : { $regex: ?0, $options: 'i' }}")
    List<SVM_IDMap> findByVcGuid(String vcGuid);

    /**
     * storageControllerLegacyId, passed as ?1, must match exactly, with no regex or case folding.
     */
    @Query("{'vcGuid' : { $regex: ?0, $options: 'i' }, 'storageControllerLegacyId' : ?1}")
    SVM_IDMap findByVcGuidAndStorageControllerLegacyId(String vcGuid, String storageControllerLegacyId);

    @Query("{'vcGuid' : { $regex: ?0, $options: 'i' }, 'storageControllerOntapUuid' : ?1}")
    SVM_IDMap findByVcGuidAndStorageControllerOntapUuid(String vcGuid, String storageControllerOntapUuid);

}
