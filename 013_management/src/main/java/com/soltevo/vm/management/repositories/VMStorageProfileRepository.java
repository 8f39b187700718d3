/*
 * Combines the generated MongoDB repository for storage profiles, which uses String ids, with the
 * custom lookup and upsert; findByUuid is derived from its method name.
 */
package com.soltevo.vm.management.repositories;

import com.soltevo.vm.management.model.VMStorageProfileDAO;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface VMStorageProfileRepository extends MongoRepository<VMStorageProfileDAO, String>, CustomVMStorageProfileRepository {

	VMStorageProfileDAO findByUuid(String uuid);

	@Override
	VMStorageProfileDAO findByVmwareProfileID(String vmStorageProfileId);

	@Override
	VMStorageProfileDAO upsert(VMStorageProfileDAO vmStorageProfile);

}
