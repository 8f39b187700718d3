/*
 * Declares LUN lookups and LUN-map creation for storage VMs: single or batched reads of LUNs by
 * UUID, and creating maps that tie LUNs to igroups under a parent task.
 */
package com.soltevo.provisioning.service;

import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunResponse;
import com.soltevo.provisioning.model.IGroup;
import com.soltevo.provisioning.model.LunConcise;
import com.soltevo.taskmanager.contract.model.Task;

import java.util.List;

public interface LunService {

	/**
	 * Creates Parent Igroup and LunMap
	 * 
	 * @param iGroup
	 * @param lunConcises
	 */
	public void createLunMap(Task parentTask, IGroup iGroup, List<LunConcise> lunConcises) throws Exception;

	public void createLunMapsInProtection(IGroup iGroup, Task parentTask) throws Exception;
	
	/**
	 * The lookups declare only StorageFaultException, while the map-creating methods declare any
	 * Exception.
	 */
	public Lun getLunByID(String svmuuid, String lunUuid) throws StorageFaultException;

	public void createLunMaps(String svmUuid, List<Lun> createdLuns, List<String> igroups, Task parentTask) throws Exception;
	
	/**
	 * The batch lookup returns one LunResponse wrapper for all requested UUIDs rather than a list.
	 */
	public LunResponse getLunByUUIDs(String svmUuid, List<String> lunUuids) throws StorageFaultException;
	
}
