/*
 * Spring Data repository for protocol endpoints. It joins the standard CRUD methods with the
 * custom query and bulk-update methods, plus three finders of its own.
 */
package com.soltevo.provisioning.repository;

import com.soltevo.provisioning.model.ProtocolEndpointDAO;

import java.util.List;
import java.util.Set;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ProtocolEndpointRepository extends MongoRepository<ProtocolEndpointDAO, String>, CustomProtocolEndpointRepository  {
    /**
     * The vcguid argument is a case-insensitive regular expression, so it also matches longer
     * values that contain it. The array uuid must match exactly.
     */
    @Query("{ 'vcguid' : { $regex: ?0, $options: 'i' }, 'storageArrayUuid' : ?1 }")
    Set<ProtocolEndpointDAO> findByVcguidAndStorageArrayUuid(String vcGuid, String storageArrayUuid);

    @Query("{ 'vcguid' : { $regex: ?0, $options: 'i' }, 'volumeUuid' : ?1 }")
    List<ProtocolEndpointDAO> findByVcguidAndVolumeUuid(String vcguid, String volumeUuid);

    List<ProtocolEndpointDAO> findPEsByDatastoreUuid(String datastoreUuid);
}
