/*
 * Contract for SAN initiator groups and their initiators: listing, create, fetch, patch and delete
 * of groups and nested groups, initiator add, lookup and host proximity, and replication of groups
 * to a storage availability zone. Most methods are scoped by a cluster UUID. The model Igroup type
 * serves requests and results, while the Mongo IGroup document type is returned only by the
 * unmapped-group lookup.
 */
package com.soltevo.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupResponse;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.model.Initiator;
import com.soltevo.storage.model.InitiatorResponse;
import com.soltevo.storage.model.protection.HostProximityTypeEnum;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.IgroupRequestResponse;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public interface IgroupsService {

	/**
	 * Declares only JSON processing and URI syntax failures, narrower than the other methods.
	 */
	public IgroupResponse getSANIgroups(String igroupUUID, Map<String, Object> queryParams)
			throws JsonProcessingException, URISyntaxException;

	public Igroup createIgroup(String igroupUUID, Igroup igroup) throws Exception;

	public Igroup getIgroupByuuid(String igroupUUID, String clusterUUID) throws URISyntaxException, Exception;

	public void deleteIgroupByUuid(String igroupUUID, String clusterUUID) throws FeignException, URISyntaxException,
			DBOperationFailedException, DBResourceEntryMissingException, Exception;

	public void deleteNestedIgroupByUuid(String igroupUUID, String clusterUUID, String nestedIgroupUUID)
			throws FeignException, URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException,
			Exception;

	public Igroup patchIgroupByUuid(String igroupUUID, String clusterUUID, Igroup igroup) throws FeignException,
			URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException, Exception;

	public Igroup unreplicateIgroupByUuid(String igroupUUID, String clusterUUID) throws FeignException,
			URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException, Exception;

	/**
	 * isForward is a boxed Boolean and so can be null, and the Task comes from the caller.
	 */
	public void modifyIgroupIntiator(Task task, Igroup igroup, Boolean isForward) throws Exception;

	/**
	 * Overloaded: this form returns the request-response object, while the Igroup form at the end
	 * returns void and also takes the removed groups.
	 */
	public IgroupRequestResponse createOrUpdateIgroup(IgroupRequestResponse igroupRequestResponse) throws Exception;

	/**
	 * Returns Mongo IGroup documents rather than model Igroup objects, and canDeviceRole is a
	 * primitive flag.
	 */
	public List<IGroup> getUnmappedIgroupByNameAndSVMUUID(String igroupName, String clusterUUID, boolean canDeviceRole)
			throws Exception;

	public Initiator getInitiatorByName(String igroupUUID, String initiatorName, String clusterUUID) throws Exception;

	/**
	 * Scoped by svmUUID rather than clusterUUID, and its Initiator argument is named
	 * aggregateBody.
	 */
	public void addIgroupIntiator(String igroupUUID, String svmUUID, Initiator aggregateBody) throws Exception;

	public Initiator setInitiatorHostProximity(String igroupUUID, String initiatorName, String clusterUUID,
			HostProximityTypeEnum hostProximityTypeEnum, String hostName) throws Exception;

	public InitiatorResponse getAllIntiatorsOfIgroup(String igroupUUID, String clusterUUID) throws Exception;

	public Initiator getInitiatorByNameAndSvmUUID(String initiatorName, String clusterUUID) throws Exception;

	/**
	 * Only replication takes a storage availability zone UUID; unreplicateIGroups needs just the
	 * cluster and the groups.
	 */
	public void replicateIGroups(String clusterUUID, String storageAvailabilityZoneUUID,
			List<IgroupWithErrorConcise> igroups) throws Exception;

	public void unreplicateIGroups(String clusterUUID, List<IgroupWithErrorConcise> igroups) throws Exception;
	
	public void createOrUpdateIgroup(Igroup igroup, List<Igroup> removedIgroups) throws Exception;

}
