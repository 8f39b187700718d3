/*
 * Manages storage initiator groups (igroups) for datastore provisioning and protection. Igroups
 * are created directly through the storage client, one per initiator where no leaf igroup already
 * exists. For unmount, child igroups under a datastore's parent igroup are matched to target
 * hosts. Datastore-igroup mapping documents are deleted from MongoDB. For protection, a parent
 * igroup request with one child per host is published as a task under a newly created sub-job.
 */
package com.soltevo.provisioning.service.impl;

import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.externalservice.storage.model.IGroupConcise;
import com.soltevo.provisioning.externalservice.storage.model.Igroup;
import com.soltevo.provisioning.externalservice.storage.model.SvmConcise;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.mapper.IgroupMapper;
import com.soltevo.provisioning.model.IGroup;
import com.soltevo.provisioning.model.IgroupDatastoreMapping;
import com.soltevo.provisioning.model.IgroupLunMap;
import com.soltevo.provisioning.model.IgroupsToUnmount;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.provisioning.service.IgroupService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.provisioning.taskmanager.impl.IgroupUpdateTaskPublisher;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Igroup service implementation
 * 
 */
@Service
public class IgroupServiceImpl implements IgroupService {

	@Autowired
	StorageClientService storageClientService;

	@Qualifier("IgroupUpdateTaskPublisher")
	@Autowired
	IgroupUpdateTaskPublisher igroupUpdateTaskPublisher;

	@Autowired
	ProvisioningTaskProperties provisioningTaskProperties;

	@Autowired
	IgroupMapper igroupMapper;

	@Autowired
	JobUtility jobUtil;

	@Autowired
	MongoTemplate mongoTemplate;

	private final Logger logger = LoggerFactory.getLogger(IgroupServiceImpl.class);

	/**
	 * Builds the create request with the given initiators, SVM UUID and protocol, always with
	 * osType vmware. Any storage-client failure becomes a ProtocolException, and the message says
	 * whether the igroup already existed.
	 */
	public Igroup createIGroup(String igroupName, List<String> initiators, String storageArrayUUID, String protocol)
			throws ProtocolException {
		logger.info("createIGroup: Starting: " + igroupName);
		Igroup argIgroup = new Igroup();
		argIgroup.setInitiators(initiators);
		argIgroup.setName(igroupName);

		// Only names with the otv_ prefix get deleteOnUnmap set. The per-initiator igroups made in
		// fetchOrCreateIgroupsPerInitiator use this prefix, so "otv_<uuid>" is flagged and other
		// names are left as they are.
		if (igroupName.startsWith("otv_")) {
			argIgroup.setDeleteOnUnmap(true);
		}

		SvmConcise svmConcise = new SvmConcise();
		svmConcise.setUuid(storageArrayUUID);
		argIgroup.setSvm(svmConcise);
		argIgroup.setOsType("vmware");
		argIgroup.setProtocol(protocol);

		logger.debug("createIGroup: Creating iGroup " + argIgroup.toString());
		Igroup iGroup = null;

		try {
			iGroup = storageClientService.createIGroup(storageArrayUUID, argIgroup);
		} catch (Exception e) {
			logger.error("createIGroup: exception encountered: ", e);
			// The name is quoted so regex characters in it match literally, and the null check
			// keeps Pattern.matches from failing on a message-less exception. For name otv_a, the
			// message "igroup otv_a already exists on svm" takes this branch.
			if (e.getMessage() != null && Pattern.matches(".*" + Pattern.quote(igroupName) + ".*already exists.*", e.getMessage())) {
				throw new ProtocolException(igroupName + " creation failed. It already exists. Error : ", e);
			}
			throw new ProtocolException(igroupName + " creation failed. with error: ", e);
		}

		logger.info("createIGroup: iGroup " + igroupName + " created.");

		return iGroup;
	}

	/**
	 * Looks up the parent igroup by SVM UUID and policy name, then maps child names to UUIDs. Each
	 * target moref is turned into an expected child name. Found children are returned for unmount,
	 * and morefs with no matching child are returned as invalid targets.
	 */
	public IgroupsToUnmount getIgroupsToUnmount(Task task, PreUnmountDS dsContent) throws Exception {
		IgroupsToUnmount response = new IgroupsToUnmount();
		try {
			Igroup igroup = storageClientService.getIgroupBySvmUuidAndName(dsContent.getStorageArrayUUID().toString(),
					dsContent.getIgroupPolicy().getIgroupName());
			logger.debug("Parent Igroup for DS: {} Igroup: {}", dsContent.getDsMORef(), igroup);

			Map<String, String> allChildIgroupsMap = new HashMap<String, String>();
			List<String> childIgroupUUIDsToUnmount = new ArrayList<String>();
			List<String> targetMorefsOnWhichDatastoreIsNotMounted = new ArrayList<String>();

			if (igroup == null) {
				logger.error("Igroup not found: {}", dsContent.getIgroupPolicy().getIgroupID());
				throw new ProvisioningException(
						"No Child Igroups found for igroup : " + dsContent.getIgroupPolicy().getIgroupID());
			}

			// Writes the resolved parent UUID back into the caller's dsContent policy, so the
			// caller sees the storage UUID after this call.
			dsContent.getIgroupPolicy().setIgroupID(igroup.getUuid());
			// A parent with no children is an error, because there is nothing to unmount from.
			if (igroup.getIgroups().size() == 0) {
				logger.error("No child Igroups present for parent igroup : {}",
						dsContent.getIgroupPolicy().getIgroupName());
				throw new ProvisioningException(
						"No Child Igroups found for igroup : " + dsContent.getIgroupPolicy().getIgroupName());
			}

			for (IGroupConcise childIgroup : igroup.getIgroups()) {
				allChildIgroupsMap.put(childIgroup.getName(), childIgroup.getUuid());
			}
			logger.debug("ALl child igroup map : " + allChildIgroupsMap);

			if (!CollectionUtils.isEmpty(dsContent.getTargetMORefs())) {
				for (String targetMoref : dsContent.getTargetMORefs()) {
					if (targetMoref.contains("HostSystem:")) {
						// Strips the type prefix: "HostSystem:host-42" becomes "host-42", and a
						// bare "HostSystem:" becomes "" because split yields only one element.
						targetMoref = Arrays.stream(targetMoref.split(":")).skip(1).findFirst().orElse("");
					}

					// Must match the child naming used when children were created, e.g. moref
					// host-42 and vcguid abc give "otv_host-42_abc".
					String targetChildIgroupName = "otv_" + targetMoref + "_" + dsContent.getVcguid();
					String childIgroupUUID = allChildIgroupsMap.get(targetChildIgroupName);
					if (childIgroupUUID != null) {
						childIgroupUUIDsToUnmount.add(childIgroupUUID);
						// The entry is removed once matched, so a target moref listed twice is
						// added once and then reported as not mounted on its second occurrence.
						allChildIgroupsMap.remove(targetChildIgroupName);
					} else {
						targetMorefsOnWhichDatastoreIsNotMounted.add(targetMoref);
					}
				}
			}

			response.setIgroupUUIDs(childIgroupUUIDsToUnmount);
			// A delete request asks for unmount on all hosts, regardless of which targets matched.
			response.setUnmountOnAllHosts(dsContent.isDeleteRequest());
			response.setInvalidTargetMorefs(targetMorefsOnWhichDatastoreIsNotMounted);

			return response;
		} catch (Exception ex) {
			logger.error("getTargetIQNEvaluationForRemove: Exception occured: ", ex);
			throw ex;
		}
	}

	/**
	 * Deletes every IgroupDatastoreMapping document whose igroupUUID is in the request's deleted
	 * list. Any failure is rethrown as a ProvisioningException carrying only the original message.
	 */
	@Override
	public void cleanupDatastoreIGroupMapping(StorageCleanupRequest storageCleanupRequest)
			throws ProvisioningException {
		try {
			logger.info("cleanupDatastoreIGroupMapping :: started");
			logger.debug("cleanupDatastoreIGroupMapping :: received igroup uuids : {}",
					storageCleanupRequest.getDeletedIGroupUUID());
			Query q = new Query();
			q.addCriteria(new Criteria("igroupUUID").in(storageCleanupRequest.getDeletedIGroupUUID()));
			mongoTemplate.findAllAndRemove(q, IgroupDatastoreMapping.class);
			logger.info("cleanupDatastoreIGroupMapping :: completed");
		} catch (Exception ex) {
			logger.error("Exception while deleting the igroup datastore mapping");
			throw new ProvisioningException(ex.getMessage());
		}
	}

	/**
	 * Returns the existing leaf igroups first, then a new single-initiator igroup for each
	 * initiator that has none. For example, with initiators [a, b, c] and a lookup that covers a
	 * and b, only one igroup is created, for c.
	 */
	@Override
	public List<Igroup> fetchOrCreateIgroupsPerInitiator(List<String> initiators, String storageArrayUUID,
			String protocol) throws ProvisioningException {
		Map<String, Igroup> igroupMap;
		try {
			igroupMap = storageClientService.getLeafIgroupsByInitiators(storageArrayUUID, initiators);
		} catch (Exception e) {
			logger.error("fetchOrCreateIgroupsPerInitiator: exception occured while getting leafIgroups {}", e);
			throw new ProvisioningException(e.getMessage());
		}

		List<Igroup> igroups = new ArrayList<Igroup>();
		if (Utils.isReal(igroupMap)) {
			igroups.addAll(igroupMap.values());
		}

		// The set also collapses duplicate initiators in the input, so each missing initiator gets
		// exactly one new igroup.
		Set<String> inputInitiators = new HashSet<String>(initiators);
		if (Utils.isReal(igroupMap)) {
			inputInitiators.removeAll(igroupMap.keySet());
		}
		logger.debug("fetchOrCreateIgroupsPerInitiator: Initiators for which Igroup could not be found : {}",
				inputInitiators);

		// The first failed creation aborts the loop and the whole call. Igroups already created in
		// earlier iterations are not removed here.
		for (String initiator : inputInitiators) {
			try {
				// A random UUID keeps names unique. The otv_ prefix makes createIGroup mark them
				// deleteOnUnmap.
				Igroup newlyCreatedIgroup = createIGroup("otv_" + UUID.randomUUID().toString(),
						List.of(initiator), storageArrayUUID, protocol);
				igroups.add(newlyCreatedIgroup);
			} catch (Exception e) {
				logger.error("fetchOrCreateIgroupsPerInitiator: exception occured :{}", e);
				throw new ProvisioningException(e.getMessage());
			}
		}
		return igroups;
	}

	/**
	 * Converts the model igroup into the storage InitiatorGroup, replaces the task's content with
	 * it, and publishes the task. The response arrives asynchronously on responseRoutingKey.
	 */
	@Override
	public void createInitiatorGroup(Task task, IGroup igroupCreate, String routingKey, String responseRoutingKey)
			throws ProvisioningException {
		logger.info("IgroupServiceImpl:: createInitiatorGroup starting");
		try {
			InitiatorGroup storageIgroup = igroupMapper.igroupToStorageInitiatorGroup(igroupCreate);
			task.setContent(storageIgroup);
			igroupUpdateTaskPublisher.publishCreateIgroup(task, routingKey, responseRoutingKey);
		} catch (Exception e) {
			logger.error("createInitiatorGroup: exception occured :{}", e);
			throw new ProvisioningException(e);
		}
	}

	/**
	 * Creates a Replication sub-job under the task's job and stores the igroup/LUN map as its job
	 * data. It then publishes a create-igroup task that carries the sub-job id. Any failure,
	 * including a non-numeric parent job id, is rethrown as a ProtocolException.
	 */
	@Override
	public void createIgroupAndLunMapInProtection(Task task, IgroupLunMap igroupAndLunMap) throws Exception {
		logger.info("IgroupServiceImpl :: Starting createIgroupAndLunMapInProtection:");
		try {
			String parentJobId = task.getJobId();
			Job jobCreateRequest = new Job();

			jobCreateRequest.setName("Create igroup in protection " + igroupAndLunMap.getDsName());
			jobCreateRequest.setJobType(JobType.Replication);
			jobCreateRequest.setJobStatus(JobStatus.Running);
			jobCreateRequest.setDescription("Create Igroup started for " + igroupAndLunMap.getDsName());
			jobCreateRequest.setJobAutoComplete(true);
			jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
			// The parent job id is stored as a string on the task, so Long.valueOf throws
			// NumberFormatException if it is not numeric.
			jobCreateRequest.setParentJobId(Long.valueOf(parentJobId));

			Job jobCreateResponse = jobUtil.JobCreate(jobCreateRequest);
			Long subJobId = jobCreateResponse.getId();
			// The data is saved under this key before the task is published, so whatever handles
			// the protection response can read it from the sub-job.
			jobUtil.updateJobData(subJobId, igroupAndLunMap, "igroupCreateAndLunMapInProtection");

			// Create Igroup request.
			IGroup iGroup = createIgroupCreateRequest(igroupAndLunMap);

			// Prepare subtask
			Task igroupTask = new Task();
			// The subtask reports against the sub-job but keeps the original correlation id and
			// metadata, which links its response to the originating request.
			igroupTask.setJobId(String.valueOf(subJobId));
			igroupTask.setCorrelationId(task.getCorrelationId());
			igroupTask.setMetadata(task.getMetadata());

			createInitiatorGroup(igroupTask, iGroup,
					provisioningTaskProperties.getIgroupCreateOrUpdateIgroupRoutingKey(),
					provisioningTaskProperties.getIgroupCreateIgroupInProtectionResponseRoutingKey());
		} catch (Exception e) {
			logger.error("Exception occured while createIgroupAndLunMapInProtection : " + e);
			throw new ProtocolException("Error while creating igroup   {}", e);
		}
	}

	/**
	 * Builds a parent igroup request with one child per host detail. A null or empty host list
	 * yields a parent with no children.
	 */
	private IGroup createIgroupCreateRequest(IgroupLunMap igroupAndLunMap) {
		logger.info("create Igroup : createIgroupCreateRequest starting... ");
		IGroup createIgroupRequest = new IGroup();
		List<IGroup> childIgroups = new ArrayList<IGroup>();

		String iGroupName = "";
		// With a datacenter moref, an explicit non-empty igroup name wins; otherwise the name is
		// derived from vcguid, datacenter and datastore name. Without a datacenter moref, the SRA
		// naming from host details is used.
		if (igroupAndLunMap.getDatacenterMoref() != null) {
			if (igroupAndLunMap.getIGroupName() != null && !igroupAndLunMap.getIGroupName().isEmpty()) {
				iGroupName = igroupAndLunMap.getIGroupName();
			} else {
				iGroupName = Utils.createParentIgroupName(igroupAndLunMap.getVcguid(),
						igroupAndLunMap.getDatacenterMoref(), igroupAndLunMap.getDsName());
			}
		} else {
			iGroupName = Utils.createParentIgroupNameForSRA(igroupAndLunMap.getVcguid(),
					igroupAndLunMap.getHostDetails());
		}

		logger.debug("createIgroupCreateRequest : ParentIgroupName = {}", iGroupName);

		if (igroupAndLunMap.getHostDetails() != null && igroupAndLunMap.getHostDetails().size() > 0) {
			igroupAndLunMap.getHostDetails().forEach(hostDetail -> {
				IGroup childGroup = new IGroup();
				// Each child is named from vcguid and host moref, and it carries that host's
				// target IQNs as its initiators.
				childGroup.setIGroupName(
						Utils.createChildIgroupName(igroupAndLunMap.getVcguid(), hostDetail.getHostMoref()));
				childGroup.setInitiators(hostDetail.getTargetIQNs());
				// Children are deleted on unmap, while the parent keeps deleteOnUnmap false so it
				// survives removal of individual hosts.
				childGroup.setDeleteOnUnmap(true);
				childIgroups.add(childGroup);
			});
		}

		createIgroupRequest.setIGroupName(iGroupName);
		createIgroupRequest.setChildIgroups(childIgroups);
		createIgroupRequest.setDeleteOnUnmap(false);
		// Requires a non-null storage array UUID; a null value throws here, before anything is
		// published.
		createIgroupRequest.setSvmUUID(igroupAndLunMap.getStorageArrayUUID().toString());
		createIgroupRequest.setOsType("vmware");
		createIgroupRequest.setProtocol("mixed");

		logger.debug("createIgroupCreateRequest : request {}", createIgroupRequest);
		logger.info("createIgroupCreateRequest : completed... ");

		return createIgroupRequest;
	}
}
