/*
 * Declares a lookup by vmwareProfileID and an upsert for storage profile documents.
 */
package com.soltevo.vm.management.repositories;

import com.soltevo.vm.management.model.VMStorageProfileDAO;

public interface CustomVMStorageProfileRepository {

	VMStorageProfileDAO findByVmwareProfileID(String vmStorageProfileId);

	VMStorageProfileDAO upsert(VMStorageProfileDAO vmStorageProfile);

}
