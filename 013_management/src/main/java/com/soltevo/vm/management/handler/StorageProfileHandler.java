/*
 * Declares the contract for applying a VM storage profile to a VVol storage object as part of a
 * task.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolStorageObject;

public interface StorageProfileHandler {

    void updateStorageProfile(VVolStorageObject storageObject,
                              VMStorageProfile vmStorageProfile, Task task) throws Exception;

}
