/*
 * Declares the initiator-group operations used in provisioning: creating an igroup for a task,
 * resolving igroups for a list of host initiators on an SVM, creating igroups with LUN maps under
 * protection, and cleaning up datastore igroup mappings.
 */
package com.soltevo.provisioning.service;

import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.externalservice.storage.model.Igroup;
import com.soltevo.provisioning.model.IGroup;
import com.soltevo.provisioning.model.IgroupLunMap;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;

import java.util.List;

public interface IgroupService {
	
	void createInitiatorGroup(Task task, IGroup iGroup,String provider,String igroupPrefix) throws ProvisioningException;
	
	/**
	 * Returns the external storage-model Igroup type, not the provisioning-model IGroup that
	 * createInitiatorGroup takes.
	 */
	List<Igroup> fetchOrCreateIgroupsPerInitiator(List<String> initiators, String svmUuid, String vcguid)throws ProvisioningException;

	void createIgroupAndLunMapInProtection(Task parentTask, IgroupLunMap igroupLunMap) throws Exception;

	void cleanupDatastoreIGroupMapping(StorageCleanupRequest storageCleanupRequest) throws ProvisioningException;
	
}
