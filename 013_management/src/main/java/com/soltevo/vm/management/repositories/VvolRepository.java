/*
 * Declares the Spring Data repository for VVolCollection documents with Long ids. Every finder and
 * counter except one is derived from its method name. The custom queries come from
 * CustomVVolRepository.
 */
package com.soltevo.vm.management.repositories;

import com.soltevo.vm.management.model.VVolCollection;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface VvolRepository extends MongoRepository<VVolCollection, Long>, CustomVVolRepository {

	List<VVolCollection> findByFlexVolUUIDAndVvolType(String flexVolUUID, String vvolType);

	List<VVolCollection> findByContainerUUIDAndVvolType(String containerUUID, String vvolType);

	VVolCollection findVvolById(String id);

	VVolCollection findVvolByvVolUUID(String vVolUUID);

	long countByVmStorageProfileUUID(String vmStorageProfileUUID);

	long countByAncestorAndAncestorRelationship(String ancestor, String ancestorRelationship);

	long countByContainerUUIDAndVvolType(String containerUUID, String vvolType);

	/**
	 * This counter returns int, while the other counters return long.
	 */
	int countByFlexVolUUIDAndVvolType(String flexVolUUID, String vvolType);
	
	long countByFlexVolUUID(String flexVolUUID);

	/**
	 * The second argument is used as a case-insensitive regular expression, so it matches anywhere
	 * in vcGuid unless anchored. For example, "ab" matches "xABy". Regex characters in the
	 * argument keep their special meaning.
	 */
	@Query(value = "{ 'flexVolUUID': ?0, 'vcGuid' : { $regex: ?1, $options: 'i' } }", count = true)
	long countByFlexVolUUIDAndVcGuid(String flexVolUUID, String vcGuid);

	long countByContainerUUID(String containerUUID);

	long countByVvolType(String vvolType);

	long countByIsSan(boolean isSan);
	
	long countByProtocol(String protocol);

}
