/*
 * Builds task-manager messages for vVol work and sends each one through the shared publish method.
 * The self-publishing methods start a new correlation id and put their identifiers in a header
 * map, which travels as the task metadata. The storage-facing methods take an incoming Task, build
 * a LUN or file create or clone request, and store it as that task's content. They add vVol
 * identifiers to the task's metadata, then republish under the same job id and correlation id.
 * Because the builders change the passed Task in place, each one has to run before publish reads
 * task.getContent() and task.getMetadata(). The rollback helpers forward a task's existing content
 * as it is.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.task.model.DeletevVolTask;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.vvol.model.FileCloneRequest;
import com.soltevo.vasa.vvol.model.MobilityVVol;
import com.soltevo.vasa.vvol.model.PolicyCapabilities;
import com.soltevo.vasa.vvol.model.SpaceEfficiencyEnum;
import com.soltevo.vasa.vvol.model.VMProfileCapabilitiesEnum;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.model.Capacity;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunClone;
import com.soltevo.vm.management.externalservice.storage.model.LunCloneSource;
import com.soltevo.vm.management.externalservice.storage.model.LunQos;
import com.soltevo.vm.management.externalservice.storage.model.LunVolume;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.model.ProfileTuplesDAO;
import com.soltevo.vm.management.model.TaskStatusResponse;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VMStorageProfileRepository;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.util.Messages;
import com.soltevo.vm.management.util.ProfileUtil;
import com.soltevo.vm.management.util.VVolUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VMTaskPublisher implements TaskPublisher {
	private static final Logger logger = LoggerFactory.getLogger(VMTaskPublisher.class);
	/**
	 * Sends each finished TaskMessage. The client it uses comes from taskConnectionProvider and is
	 * fetched again on every call.
	 */
	@Autowired
	private PublishTaskMessage messagePublisher;
	/**
	 * Holds every routing key used here, so changing where a task goes means changing this
	 * property source rather than this class.
	 */
	@Autowired
	private TaskManagerProperty taskManagerProperty;
	
	@Autowired
	TaskConnectionProvider taskConnectionProvider;

	@Autowired
	ProfileUtil profileUtil;
	
	@Autowired
	VVolUtil vVolUtil;

	/** The vvol repository. */
	@Autowired
	VvolRepository vvolRepository;

	/** The vm storage profile repository. */
	@Autowired
	VMStorageProfileRepository vmStorageProfileRepository;

	/**
	 * Every other method in the class ends here. The single rollbackRoutingKey becomes the failed,
	 * cancelled and timed-out route of the task, so passing null leaves all three routes unset.
	 * New tasks always start in Status.NEW. Any failure is logged and rethrown unchanged, so
	 * checked exceptions reach the caller.
	 */
	@Override
	public void publish(String jobId, String correlationId, String taskName, Boolean isAsync, String routingKey,
			String responseRoutingKey, String responseTaskName, Boolean responseIsAsync, Object content,
			Map<String, Object> metadata, String rollbackRoutingKey) throws Exception {
		try {
			Task task = new Task();
			task.setJobId(jobId);
			task.setCorrelationId(correlationId);
			task.setName(taskName);
			task.setIsAsync(isAsync);
			task.setTaskStatus(Status.NEW);
			task.setResponseRoutingKey(responseRoutingKey);
			task.setResponseTaskName(responseTaskName);
			task.setResponseIsAsync(responseIsAsync);
			task.setMetadata(metadata);
			task.setContent(content);
			task.setFailedRoutingKey(rollbackRoutingKey);
			task.setCancelledRoutingKey(rollbackRoutingKey);
			task.setTimedoutRoutingKey(rollbackRoutingKey);
			// Every task gets the same timeout value of 5, whatever kind of work it carries.
			task.setTimeout(5);
	
			TaskMessage taskMessage = new TaskMessage();
			taskMessage.setTask(task);
			taskMessage.setRoutingKey(routingKey);
			// A fresh ObjectMapper is built on each call only to log the JSON form. A
			// serialization failure here throws before anything is sent, and it is rethrown like a
			// publish error.
			ObjectMapper mapper = new ObjectMapper();
			logger.info("VMTaskPublisher : publishing task with details : {}", task);
			logger.info("VMTaskPublisher : publishing taskMessage with details : {}", mapper.writeValueAsString(taskMessage));
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("VMTaskPublisher : Error in publishing task. ", ex);
			throw ex;
		}
	}

	/**
	 * Failures are logged and rethrown, so callers see any publish error from this method.
	 */
	public void publishCreateVVolSelf(String vcGuid, VVol vvol, String hostGuid,
			TaskStatusResponse taskStatusResponse) throws Exception {
		try {
			logger.info("create vm : publishCreateVVolSelf starting... ");
			// A random UUID per call means every self-published task starts its own correlation
			// chain.
			String correlationId = UUID.randomUUID().toString();
			String taskName = "create VVol Task";
			Map<String, Object> header = new HashMap<>();
			header.put("vcGUID", vcGuid);
			header.put("hostGUID", hostGuid);
			// The job id comes from taskStatusResponse.getId(). If that id is null, toString()
			// throws before anything is sent, and the error is logged and rethrown. The whole VVol
			// is the content, and no response routing is requested.
			this.publish(taskStatusResponse.getId().toString(), correlationId, taskName, false,
					taskManagerProperty.getCreate_vvol_routing_key(), null, null, false, vvol, header,
					taskManagerProperty.getRollback_vvol_routing_key());
			logger.info("create vm : publishCreateVVolSelf completed... ");

		} catch (Exception e) {
			logger.error("create vm : publishCreateVVolSelf threw exception : {}", e);
			throw e;
		}
	}

	/**
	 * Sends only identifiers, in the header, with the new vVol collection as content. It passes no
	 * rollback key, so a failed, cancelled or timed-out move has no route. A null jobId throws on
	 * toString() inside the try block and is rethrown.
	 */
	public void publishVVolMoveSelf(String srcVcGuid, String srcConfigVVolUuid, String srcVVolUuid, String srcVMName,
			String destConfigVVolUuid, VVolCollection newVVol, String destVMName, boolean forceVVolMove, Long jobId)
			throws Exception {
		try {
			logger.info("VVol move : publishVVolMoveSelf starting... ");
			String correlationId = UUID.randomUUID().toString();
			String taskName = "Move vVol Task";
			Map<String, Object> header = new HashMap<>();
			header.put("srcVcGuid", srcVcGuid);
			header.put("sourceVVolUuid", srcVVolUuid);
			header.put("sourceConfigVVolUuid", srcConfigVVolUuid);
			header.put("destinationConfigVVolUuid", destConfigVVolUuid);
			header.put("sourceVMName", srcVMName);
			header.put("destinationVMName", destVMName);
			// The flag is autoboxed into the header map as a Boolean.
			header.put("forceVVolMove", forceVVolMove);
			this.publish(jobId.toString(), correlationId, taskName, false,
					taskManagerProperty.getMove_vvol_routing_key(), null, null, false, newVVol, header, null);
			logger.info("VVol move : publishVVolMoveSelf completed... ");
		} catch (Exception e) {
			logger.error("VVol move : publishVVolMoveSelf threw exception : {}", e);
			throw e;
		}
	}

	/**
	 * Like publishCreateVVolSelf, errors are logged and passed to the
	 * caller.
	 */
	public void publishPrepareToSnapshotVVolSelf(String vcGuid, String vvolUuid, String hostGuid, Long jobId)
			throws Exception {
		try {
			logger.info("create vm : publishPrepareToSnapshotVVolSelf starting... ");
			String correlationId = UUID.randomUUID().toString();
			String taskName = "prepareSnapshotVVol Task";
			Map<String, Object> header = new HashMap<>();
			header.put("vcGUID", vcGuid);
			header.put("hostGUID", hostGuid);
			header.put("vVolUUID", vvolUuid);
			// The auth header is read from the calling thread's thread-local map. It is only
			// present when this runs on the thread that stored it; otherwise a null value goes
			// into the header, which HashMap accepts.
			header.put("authHeader", ThreadLocalInfo.getThreadLocalMap().get("authHeader"));
			// Content is null, so the receiving side must rely on the header entries alone.
			this.publish(jobId.toString(), correlationId, taskName, false,
					taskManagerProperty.getPrepare_snapshot_vvol_routing_key(), null, null, false, null, header,
					taskManagerProperty.getRollback_vvol_routing_key());
			logger.info("prepartosnapshot vm : publishPrepareToSnapshotVvolSelf completed... ");

		} catch (Exception e) {
			logger.error("prepartosnapshot vm : publishPrepareToSnapshotVvolSelf threw exception : {}", e);
			e.printStackTrace();
			throw e;

		}
	}

	// create VM - send lun or file create request to storage-service
	public void publishCreateLunOrFileAndQos(Task task, VVolCollection vvol, Volume flexVolume,
			boolean isResponseRequied) {
		// Checked failures from building or publishing are wrapped in a RuntimeException, so
		// callers do not declare them.
		logger.info("create VM : publishCreateLunOrFileAndQos : starting... ");
		String createLunTaskName = "Create Lun for vVol";
		String lunResponseTaskName = "Update Lun QOS for vVol";

		String createFileTaskName = "Create File for vVol";
		String filResponseTaskName = "Update File QOS for vVol";

		try {
			// The SAN flag selects a LUN request or a file request. Each builder replaces the task
			// content and adds metadata before publish reads them, so that order is required.
			if (vvol.getIsSan()) {
				createLunCreateRequest(vvol, flexVolume, task);

				// When a response is wanted, the storage result is routed to the update-storage
				// key with the QoS response task name. Otherwise nothing is sent back.
				if (isResponseRequied) {
					publish(task.getJobId(), task.getCorrelationId(), createLunTaskName, false,
							taskManagerProperty.getCreate_lun_for_vvol_routing_key(),
							taskManagerProperty.getUpdate_storage_for_vvol_routing_key(), lunResponseTaskName, false,
							task.getContent(), task.getMetadata(), taskManagerProperty.getRollback_vvol_routing_key());
				} else {
					publish(task.getJobId(), task.getCorrelationId(), createLunTaskName, false,
							taskManagerProperty.getCreate_lun_for_vvol_routing_key(), null, null, false,
							task.getContent(), task.getMetadata(), taskManagerProperty.getRollback_vvol_routing_key());
				}

			} else {
				// The file branch always passes a null response routing key while still naming the
				// response task.
				createFilecreateRequest(vvol, flexVolume, task);
				publish(task.getJobId(), task.getCorrelationId(), createFileTaskName, false,
						taskManagerProperty.getCreate_file_for_vvol_routing_key(), null, filResponseTaskName, false,
						task.getContent(), task.getMetadata(), taskManagerProperty.getRollback_vvol_routing_key());

			}

		} catch (Exception e) {
			logger.error("create VM : Encountered exception when publishing message to create lun or file with qos: "
					+ e.getMessage());
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		logger.info("create VM : publishCreateLunOrFileAndQos : completed... ");
	}

	// prepare storage request for file create
	private void createFilecreateRequest(VVolCollection vvol, Volume flexVolume, Task task) {

		logger.info("create vm : createFileCreateRequest starting... ");

		FileProvisionRequest fileCreateRequest = new FileProvisionRequest();
		// Example: for flex volume "vol1" and vVol path "abc", METADATA and CONFIG vVols get the
		// directory "/vol/vol1/abc/", and other types get the file "/vol/vol1/abc".
		String directoryName = "/vol/" + flexVolume.getName() + "/";
		String filename = null;
		// The vVol's path value is used as the name segment here; it is not a full path.
		String guid = vvol.getPath();

		if ("METADATA".equalsIgnoreCase(vvol.getVvolType()) || "CONFIG".equalsIgnoreCase(vvol.getVvolType())) {
			directoryName += guid + "/";
			logger.debug("VMTaskPublisher: createFileCreateRequest: directoryName = " + directoryName);
			filename = directoryName;
		} else {
			filename = directoryName + guid;
			logger.debug("VMTaskPublisher: createFileCreateRequest: filename = " + filename);
		}

		// set thin or thick file provisioning
		if (VVolType.CONFIG.toString().equalsIgnoreCase(vvol.getVvolType())) {
			fileCreateRequest.setIsThinProvisioned(true);
		} else if (List.of(VVolType.MEMORY.toString(), VVolType.SWAP.toString()).contains(vvol.getVvolType())) {
			fileCreateRequest.setIsThinProvisioned(false);
		}

		fileCreateRequest.setPath(filename);
		fileCreateRequest.setVolumeUUID(flexVolume.getUuid());
		fileCreateRequest.setSizeInMB(vvol.getSizeInMB().longValue());
		// Every created file gets the same fixed octal permission string.
		fileCreateRequest.setPermission("0755");
		fileCreateRequest.setStorageArrayUUID(flexVolume.getSvm().getUuid());

		// QoS values are filled onto the request from the vVol by profileUtil after the base
		// fields are set.
		profileUtil.setFileQosDetails(vvol, fileCreateRequest);

		// The task metadata map must be non-null and mutable. Existing entries with the same key
		// are overwritten.
		task.getMetadata().put("vVolUUID", vvol.getId());
		task.getMetadata().put("vvolType", vvol.getVvolType());
		// The incoming content is replaced, so the original payload of the task is no longer in
		// the message.
		task.setContent(fileCreateRequest);

		logger.info("create vm : createFileCreateRequest completed... ");
	}

	private void createLunCreateRequest(VVolCollection vvol, Volume flexVolume, Task task) {
		logger.info("create vm : createLunCreateRequest starting... ");
		Lun lunRequest = new Lun();
		// A null or empty path leaves the LUN name unset, and the storage side then receives an
		// unnamed LUN.
		if ((vvol.getPath() != null) && (!vvol.getPath().isEmpty())) {
			lunRequest.setName(vvol.getPath());
		}
		lunRequest.setLunType("vvol");
		lunRequest.setUuid(vvol.getId());

		LunVolume lunVolume = new LunVolume();
		lunVolume.setName(flexVolume.getName());
		lunVolume.setUuid(flexVolume.getUuid());
		lunRequest.setVolume(lunVolume);

		lunRequest.setSvm(flexVolume.getSvm());

		Capacity lunCapacity = new Capacity();
		LunQos qos = new LunQos();
		// profileUtil fills both objects. Capacity is always attached, but QoS goes on the request
		// only for DATA vVols.
		profileUtil.setLunQoSAndCapacity(vvol, qos, lunCapacity);
		if (VVolType.DATA.toString().equalsIgnoreCase(vvol.getVvolType())) {
			logger.info("create VM : createLunRequest for DATA vVol. Attaching QoS.");
			lunRequest.setQos(qos);
		}

		// set thin or thick LUN prov
		if (VVolType.CONFIG.toString().equalsIgnoreCase(vvol.getVvolType())) {
			lunCapacity.setThinProvisioned(true);
		} else if (List.of(VVolType.MEMORY.toString(), VVolType.SWAP.toString()).contains(vvol.getVvolType())) {
			lunCapacity.setThinProvisioned(false);
		}

		// The unit "mb" pairs with the size, which is taken from getSizeInMB as a double.
		lunCapacity.setUnit("mb");
		lunCapacity.setSize(vvol.getSizeInMB().doubleValue());
		lunRequest.setCapacity(lunCapacity);
		lunRequest.setOsType("vmware");

		// Only vVolUUID is added here, while the file builder also records vvolType.
		task.getMetadata().put("vVolUUID", vvol.getId());
		task.setContent(lunRequest);
		logger.info("create vm : createLunCreateRequest completed... ");
	}

	/**
	 * Works like publishCreateVVolSelf but uses the clone routing key. A null JobId throws on
	 * toString() inside the try block and is rethrown.
	 */
	public void publishCloneVVolSelf(String vcGuid, VVol cloneVVol, String hostGuid, Long JobId) throws Exception {
		try {
			logger.info("clone vm : publishCloneVVolSelf starting... ");
			String correlationId = UUID.randomUUID().toString();
			String taskName = "clone VVol Task";
			Map<String, Object> header = new HashMap<>();
			header.put("vcGUID", vcGuid);
			header.put("hostGUID", hostGuid);
			this.publish(JobId.toString(), correlationId, taskName, false,
					taskManagerProperty.getClone_vvol_routing_key(), null, null, false, cloneVVol, header,
					taskManagerProperty.getRollback_vvol_routing_key());
			logger.info("clone vm : publishCloneVVolSelf completed... ");

		} catch (Exception e) {
			logger.error("clone vm : publishCloneVVolSelf threw exception : ", e);
			throw e;
		}
	}

	// clone VM - send file clone details to storage-service
	public void publishFileCloneAndQos(Task task, VVolCollection vvol, Volume flexVolume, String srcVvolUuid, String sourceVVolPathForMove) throws Exception {

		logger.info("publishCloneFileAndQos : starting... ");
		String cloneFileTaskName = "Clone File for vVol";
		String responseTaskName = "Update File QOS for vVol";

		try {
			// The source record is looked up even when a move path is given, because
			// createFileCloneRequest always reads its flex volume UUID. A missing record therefore
			// fails with an exception.
			VVolCollection srcVVol = vvolRepository.findVvolByvVolUUID(srcVvolUuid);
			createFileCloneRequest(vvol, flexVolume, task, srcVVol, sourceVVolPathForMove, false);
			String rollbackRoutingKey = taskManagerProperty.getRollback_vvol_routing_key(); 
			// Both branches publish the same message. The only difference is the rollback key,
			// which switches to the move rollback key when a non-blank move path is given. A blank
			// but non-null path is still used as the source path by createFileCloneRequest, which
			// tests only for null, yet it keeps the normal rollback key here.
			if (StringUtils.isNotBlank(sourceVVolPathForMove)) {
				logger.debug("publishCloneFileAndQos : entered move vVol path! Updating rollback routing key.");
				rollbackRoutingKey = taskManagerProperty.getMove_vvol_rollback_routing_key();
				publish(task.getJobId(), task.getCorrelationId(), cloneFileTaskName, false,
						taskManagerProperty.getFile_clone_routing_key(),
						taskManagerProperty.getUpdate_storage_for_vvol_file_routing_key(), responseTaskName, false,
						task.getContent(), task.getMetadata(), rollbackRoutingKey);
				
			} else {
				
				publish(task.getJobId(), task.getCorrelationId(), cloneFileTaskName, false,
						taskManagerProperty.getFile_clone_routing_key(),
						taskManagerProperty.getUpdate_storage_for_vvol_file_routing_key(), responseTaskName, false,
						task.getContent(), task.getMetadata(), rollbackRoutingKey);
			}

		} catch (Exception e) {
			logger.error("publishFileCloneAndQos : Encountered exception when publishing message to clone file: ", e);
			throw e;
		}
		logger.info("publishFileCloneAndQos: completed... ");
	}

	// call storage service to clone the file for revert
	public void publishFileRevert(Task task, VVolCollection destinationVvol, Volume flexVolume,
			VVolCollection sourceVvol) throws Exception {
		logger.info("publishFileRevert: starting... ");
		// The task name includes the source vVol UUID, so each revert is visible by source in
		// logs.
		String cloneFileTaskName = "Revert File: " + sourceVvol.getvVolUUID();
		try {
			// With revert set to true, no destination capabilities are attached. The message has
			// no response and no rollback route.
			createFileCloneRequest(destinationVvol, flexVolume, task, sourceVvol, null, true);

			publish(task.getJobId(), task.getCorrelationId(), cloneFileTaskName, false,
					taskManagerProperty.getFile_clone_routing_key(), null, null, false, task.getContent(),
					task.getMetadata(), null);
		} catch (Exception e) {
			logger.error("publishFileRevert: Encountered exception when publishing message to clone file: ", e);
			throw e;
		}
		logger.info("publishFileRevert: completed... ");
	}

	private void createFileCloneRequest(VVolCollection destinationVvol, Volume volume, Task task,
			VVolCollection sourceVvol, String sourceVVolPathForMove, boolean isRevert) {

		// Builds a clone request from destination and source vVols. The rest of the clone flow
		// reads the destination from destinationVvol and the source from sourceVvol or an explicit
		// move path.
		FileCloneRequest fileCloneRequest = new FileCloneRequest();

		// dest details for clone operation
		fileCloneRequest.setDestinationFilePath(destinationVvol.getPath());
		fileCloneRequest.setDestinationVolumeUuid(volume.getUuid());

		// src-details for clone operation
		if (sourceVVolPathForMove != null) {
			fileCloneRequest.setSourceFilePath(sourceVVolPathForMove);
		} else {
			fileCloneRequest.setSourceFilePath(sourceVvol.getPath());
		}

		// The source volume UUID always comes from the source record, even when the path came from
		// the move argument.
		fileCloneRequest.setSourceVolumeUuid(sourceVvol.getFlexVolUUID());

		// SVM of the destination
		fileCloneRequest.setSvmUuid(destinationVvol.getSvmUUID());
		fileCloneRequest.setRevert(isRevert);

		if (!isRevert) {
			// capabilities for destination file qos update operation
			PolicyCapabilities capabilities = new PolicyCapabilities();
			capabilities.setSpaceEfficency(SpaceEfficiencyEnum.THIN);
			VMStorageProfileDAO vmStorageProfile = vmStorageProfileRepository.findByUuid(destinationVvol.getVmStorageProfileUUID());
			logger.debug("VMTaskPublisher: createFileCloneRequest: vmStorageProfile: " + vmStorageProfile);
			if (vmStorageProfile != null && vmStorageProfile.getTuples() != null) {

				logger.debug("VMTaskPublisher: createFileCloneRequest: vmStorageProfile.getTuples: "
						+ vmStorageProfile.getTuples());
				for (ProfileTuplesDAO tuple : vmStorageProfile.getTuples()) {
					logger.debug("createFileCloneRequest: createFileCloneRequest: tuple: " + tuple.getFieldName());
					if (VMProfileCapabilitiesEnum.MAX_THROUGHPUT_IOPS.getValue().equalsIgnoreCase(tuple.getFieldName())) {
						// Double.valueOf throws NumberFormatException on a non-numeric value,
						// which ends the build and reaches the publishing caller.
						capabilities.setMaxThroughput(Double.valueOf(tuple.getFieldValue()));
					} else if (VMProfileCapabilitiesEnum.MIN_THROUGHPUT_IOPS.getValue()
							.equalsIgnoreCase(tuple.getFieldName())) {
						capabilities.setMinThroughput(Double.valueOf(tuple.getFieldValue()));
					} else if (VMProfileCapabilitiesEnum.SPACE_EFFICIENCY.getValue()
							.equalsIgnoreCase(tuple.getFieldName())) {
						if (SpaceEfficiencyEnum.THIN.getValue().equalsIgnoreCase(tuple.getFieldValue())) {
							capabilities.setSpaceEfficency(SpaceEfficiencyEnum.THIN);
						} else if (SpaceEfficiencyEnum.THICK.getValue().equalsIgnoreCase(tuple.getFieldValue())) {
							capabilities.setSpaceEfficency(SpaceEfficiencyEnum.THICK);
						}
					}
				}

				logger.debug("createFileCloneRequest: createFileCloneRequest: capabilities: MaxThroughput: "
						+ capabilities.getMaxThroughput());

			} else {
				// A missing profile or tuple list is only logged. The request still carries the
				// default THIN capabilities.
				logger.error("createFileCloneRequest: profile is not set for clone vVol: " + destinationVvol);
			}
			// Add capabilities
			fileCloneRequest.setDestinationPolicyCapabilities(capabilities);
		}
		logger.debug("VMTaskPublisher: createFileCloneRequest: fileCloneRequest: " + fileCloneRequest);
		// add vvolid to the task metadata
		task.getMetadata().put("vVolUUID", destinationVvol.getId());
		task.getMetadata().put("vcGUID", destinationVvol.getVcGuid());
		task.setContent(fileCloneRequest);
		logger.info("clone VM : publishCloneLunAndQos : completed... ");
	}

	// clone VM - send lun clone details to storage-service
	public void publishLunCloneAndQos(Task task, VVolCollection vvol, Volume flexVolume, String sourceVVolPathForMove ,boolean isResponseRequired) throws Exception {

		logger.info("clone VM : publishCloneLunAndQos : starting... ");
		String createLunTaskName = "Clone Lun for vVol";
		String responseTaskName = "Update Lun QOS for vVol";
		try {
			// The builder throws when no source path can be found, so nothing is published in that
			// case.
			createLunCloneRequest(vvol, flexVolume, task, sourceVVolPathForMove);	
			String rollbackRoutingKey = taskManagerProperty.getRollback_vvol_routing_key(); 
			// Moves use the move rollback key so that a failure is undone by the move flow rather
			// than the general vVol rollback.
			if (StringUtils.isNotBlank(sourceVVolPathForMove)) {
				logger.debug("clone VM : publishCloneLunAndQos : entered move vVol path! Updating rollback routing key.");
				rollbackRoutingKey = taskManagerProperty.getMove_vvol_rollback_routing_key();
			}
			if (isResponseRequired) {
				publish(task.getJobId(), task.getCorrelationId(), createLunTaskName, false,
						taskManagerProperty.getClone_lun_for_vvol_routing_key(),
						taskManagerProperty.getUpdate_storage_for_vvol_routing_key(), responseTaskName, false,
						task.getContent(), task.getMetadata(), rollbackRoutingKey);
			} else {
				// Without a response, the response task name is still passed but with a null
				// routing key.
				publish(task.getJobId(), task.getCorrelationId(), createLunTaskName, false,
						taskManagerProperty.getClone_lun_for_vvol_routing_key(), null, responseTaskName, false,
						task.getContent(), task.getMetadata(), rollbackRoutingKey);
			}

		} catch (Exception e) {
			logger.error("clone VM : Encountered exception when publishing message to clone lun with qos: ", e);
			throw e;
		}
		logger.info("clone VM : publishCloneLunAndQos : completed... ");
	}

	// prepare storage request for lun clone
	private void createLunCloneRequest(VVolCollection vvol, Volume flexVolume, Task task, String sourceVVolPathForMove)
			throws Exception {

		logger.info("clone vm : createLunCloneRequest starting... ");
		Lun lunCloneRequest = new Lun();

		// Default name example: flex volume "vol1" and vVol id "v-1" give "/vol/vol1/v-1.vmdk". A
		// non-empty vVol path replaces this default.
		String fileName = "/vol/" + flexVolume.getName() + "/" + vvol.getId() + ".vmdk";
		if ((vvol.getPath() != null) && (!vvol.getPath().isEmpty())) {
			fileName = vvol.getPath();
		}
		logger.debug("clone VM : createLunCloneRequest : getVvolName: returning path = " + fileName);
		lunCloneRequest.setName(fileName);

		String sourceVVolPath = null;
		VVolCollection srcVVol = null;
		// A non-blank move path wins over the ancestor. In that case srcVVol stays null, so the
		// srcSvmUuid entry below is never added for moves.
		if (StringUtils.isNotBlank(sourceVVolPathForMove)) {
			sourceVVolPath = sourceVVolPathForMove;
			logger.info("clone VM : createLunCloneRequest : vvolMove: sourceVVolPath = " + sourceVVolPath);
		} else if (vvol.getAncestor() != null) {
			logger.info("clone VM : createLunCloneRequest : ancestor is: " + vvol.getAncestor());
			// The ancestor is resolved from the repository. If no record is found, the source path
			// stays null and the blank check below throws.
			srcVVol = vvolRepository.findVvolByvVolUUID(vvol.getAncestor());
			if (srcVVol != null) {
				sourceVVolPath = srcVVol.getPath();
			}

			logger.info("clone VM : createLunCloneRequest : sourceVVolPath = " + sourceVVolPath);
		}

		// Both a blank move path with no ancestor and an ancestor without a stored path end here.
		if (StringUtils.isBlank(sourceVVolPath)) {
			// no source path to clone from
			throw new Exception(Messages.get("clone.vm.source.flexVol.not.found", vvol.getAncestor()));
		}
		LunCloneSource lunCloneSource = new LunCloneSource();
		lunCloneSource.setName(sourceVVolPath);

		LunClone lunClone = new LunClone();
		lunClone.setLunCloneSource(lunCloneSource);

		lunCloneRequest.setVolume(new LunVolume().name(flexVolume.getName()).uuid(flexVolume.getUuid()));
		lunCloneRequest.setLunClone(lunClone);
		lunCloneRequest.setSvm(flexVolume.getSvm());

		Capacity lunCapacity = new Capacity();
		LunQos qos = new LunQos();
		// Unlike createLunCreateRequest, no thin-provisioning override is applied. Capacity is
		// exactly what profileUtil produced, and QoS is still attached only for DATA vVols.
		profileUtil.setLunQoSAndCapacity(vvol, qos, lunCapacity);
		lunCloneRequest.setCapacity(lunCapacity);
		if (VVolType.DATA.toString().equalsIgnoreCase(vvol.getVvolType())) {
			logger.info("clone VM : createLunCloneRequest for DATA vVol. Attaching QoS.");
			lunCloneRequest.setQos(qos);
		}

		// add vvolid to the task metadata
		task.getMetadata().put("vVolUUID", vvol.getId());
		
		// The source SVM is recorded only when the ancestor's SVM differs from the target flex
		// volume's SVM, so the receiver can tell a cross-SVM clone apart.
		if (srcVVol != null && !srcVVol.getSvmUUID().equals(flexVolume.getSvm().getUuid())) {
			task.getMetadata().put("srcSvmUuid", srcVVol.getSvmUUID());
		}
		
		task.setContent(lunCloneRequest);
		logger.info("clone vm : clone task : {} ", task);
		logger.info("clone vm : createLunCloneRequest completed... ");
	}

	// create a new vvol request for existing lun(being cloned from snapshot or
	// reverted)
	private void createVvolRequestForExistingLuns(VVolCollection srcVVol, VVolCollection destVvol, Volume flexVolume,
			Task task) throws Exception {
		logger.info("Snapshot/revert vm : createVvolRequestForExistingLuns starting... ");

		// The new LUN is named after the destination path and cloned from the source path. It sets
		// no volume, capacity or QoS, unlike the clone builder.
		Lun lunRevertRequest = new Lun();
		lunRevertRequest.setName(destVvol.getPath());
		// A null source vVol throws, and the task is left unchanged.
		if (srcVVol != null) {
			LunCloneSource lunCloneSource = new LunCloneSource();
			lunCloneSource.setName(srcVVol.getPath());

			LunClone lunClone = new LunClone();
			lunClone.setLunCloneSource(lunCloneSource);

			lunRevertRequest.setLunClone(lunClone);
			lunRevertRequest.setSvm(flexVolume.getSvm());
			// Metadata here holds the source vVol's id and vCenter, not the destination's.
			task.getMetadata().put("vVolUUID", srcVVol.getId());
			task.getMetadata().put("vcGUID", srcVVol.getVcGuid());
			task.setContent(lunRevertRequest);
		} else {
			// source vVol is missing
			throw new Exception(Messages.get("clone.vm.source.flexVol.not.found", srcVVol));
		}

		logger.info("Snapshot/revert vm : task : {} ", task);
		logger.info("Snapshot/revert vm : createRevertVvolRequest completed... ");
	}

	/**
	 * Only the two ids travel, in the header, with null content and no rollback route. A null job
	 * id, or any publish failure, surfaces as a RuntimeException.
	 */
	public void publishRevertVVolSelf(String vVolUuid, String snapshotVVolId, Job jobCreateResponse) {

		try {
			logger.info("revert vm : publishRevertVVolSelf starting... ");
			String correlationId = UUID.randomUUID().toString();
			String taskName = "revert VVol Task";
			Map<String, Object> header = new HashMap<>();
			header.put("vVolUUID", vVolUuid);
			header.put("snapshotVVolId", snapshotVVolId);
			this.publish(jobCreateResponse.getId().toString(), correlationId, taskName, false,
					taskManagerProperty.getRevert_vvol_routing_key(), null, null, false, null, header, null);
			logger.info("revert vm : publishRevertVVolSelf completed... ");

		} catch (Exception e) {
			logger.error("revert vm : publishRevertVVolSelf threw exception : {}", e);
			e.printStackTrace();
			throw new RuntimeException(e);

		}
	}

	// snapshot/revert operation - existing flex volume
	public void publishExistingLun(Task task, VVolCollection srcVvol, VVolCollection destVvol, Volume vvolflexVolume) {
		// The message reuses the clone-LUN routing key with the standard vVol rollback key. It
		// names a response task but gives no response routing key.
		logger.info("Snapshot/Revert VM : publishExistingLun : starting... ");
		String createLunTaskName = "Clone existing Lun for vVol";
		String responseTaskName = "Update Lun QOS for vVol";

		try {
			createVvolRequestForExistingLuns(srcVvol, destVvol, vvolflexVolume, task);
			// Failures in building or publishing are logged and passed to the caller as an
			// unchecked error.
			publish(task.getJobId(), task.getCorrelationId(), createLunTaskName, false,
					taskManagerProperty.getClone_lun_for_vvol_routing_key(), null, responseTaskName, false,
					task.getContent(), task.getMetadata(), taskManagerProperty.getRollback_vvol_routing_key());

		} catch (Exception e) {
			logger.error("Snapshot/revert VM : Encountered exception when publishing message to clone existing lun "
					+ e.getMessage());
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		logger.info("Snapshot/revert VM : publishExistingLun : completed... ");
	}

	/**
	 * Forwards the given task's content and metadata unchanged to the LUN rollback route. It
	 * passes a null rollback key, so a failing rollback has no further route. Errors are logged
	 * and rethrown.
	 */
	public void publishStorageRollbackCallback(Task task) throws Exception {

		logger.info("VM rollback : publishStorageRollbackCallback : starting... ");
		String rollbackLunTaskName = "Rollback Lun for vVol";

		try {

			publish(task.getJobId(), task.getCorrelationId(), rollbackLunTaskName, false,
					taskManagerProperty.getRollback_lun_routing_key(), null, null, false, task.getContent(),
					task.getMetadata(), null);

		} catch (Exception e) {
			logger.error("VM rollback : Encountered exception when publishing message to storage for rollback: "
					+ e.getMessage());
			e.printStackTrace();
			throw e;
		}
		logger.info("clone VM : publishStorageRollbackCallback : completed... ");
	}

	public void publishImportandAddVVol(String vcGuid, String dsName, String vmName, String vVolName,
			String configVVolUuid, String destVcGuid, String destDSName, String destVmName, String destVVolName,
			String destConfigVVolUuid, String clonedVVolUuid, double sizeInBytes, Task task) throws Exception {
		logger.info("publishImportandAddVVol : starting... ");
		// These are the vasa VVol model, a different type from the imported management VVol. Both
		// are created before the try block so that the error message can include newVVol.
		com.soltevo.vasa.vvol.model.VVol newVVol = new com.soltevo.vasa.vvol.model.VVol();
		com.soltevo.vasa.vvol.model.VVol sourceVVol = new com.soltevo.vasa.vvol.model.VVol();
		MobilityVVol vvolRequest = new MobilityVVol();

		try {
			// The source and destination vCenter ids are added to the caller's task metadata,
			// which is then sent as the metadata of the new task.
			task.getMetadata().put("sourceVCGuid", vcGuid);
			task.getMetadata().put("destVCGuid", destVcGuid);

			sourceVVol.setConfigVVolUuid(configVVolUuid);
			sourceVVol.setVVolName(vVolName);
			sourceVVol.setDsName(dsName);
			sourceVVol.setVmName(vmName);

			newVVol.setVVolName(destVVolName);
			newVVol.setConfigVVolUuid(destConfigVVolUuid);
			newVVol.setVmName(destVmName);
			newVVol.setDsName(destDSName);
			// Only the new vVol carries the size and the cloned UUID. The source side is
			// identified by its config vVol UUID, name, datastore and VM.
			newVVol.setSizeInBytes(sizeInBytes);
			newVVol.setVVolUuid(clonedVVolUuid);

			vvolRequest.setSourceVVol(sourceVVol);
			vvolRequest.setNewVVol(newVVol);
			publish(task.getJobId(), task.getCorrelationId(), "Add vVol to VM from vCenter Task", false,
					taskManagerProperty.getVcenter_vvol_move_routing_key(), null, null, false, vvolRequest,
					task.getMetadata(), null);
			logger.info("publishImportandAddVVol : completed... ");

		} catch (Exception e) {
			logger.error("publishImportandAddVVol : threw exception : ", e);
			// Any failure is wrapped in VMManagementException with the target vVol in the message.
			// The original exception is kept as the cause.
			throw new VMManagementException(
					"failed to publish Import and Add vVol task to vCenter- service for vVol: " + newVVol, e);
		}
	}

	/**
	 * Same as publishStorageRollbackCallback, but sent to the file rollback route for file-based
	 * vVols.
	 */
	public void publishStorageRollbackCallbackForStorageFile(Task task) throws Exception {
		logger.info("VM rollback : publishStorageRollbackCallbackForStorageFile : starting... ");
		String rollbackFileTaskName = "Rollback File for vVol";
		try {
			publish(task.getJobId(), task.getCorrelationId(), rollbackFileTaskName, false,
					taskManagerProperty.getRollback_file_vvol_routing_key(), null, null, false, task.getContent(),
					task.getMetadata(), null);

		} catch (Exception e) {
			logger.error("VM rollback : Encountered exception when publishing message to storage for rollback: "
					+ e.getMessage());
			e.printStackTrace();
			throw e;
		}
		logger.info("clone VM : publishStorageRollbackCallbackForStorageFile : completed... ");

	}

	public void publishDeleteVVolCallback(String vcguid, String jobId, DeletevVolTask deletevVolTask) throws Exception {
		logger.info("publishDeleteVVolCallback: starting... ");
		String deleteVVolTaskName = "Delete vVol";
		// A fresh metadata map carries only the vCenter id. None of the caller's task metadata is
		// forwarded.
		Map<String, Object> metadata = new HashMap<>();
		metadata.put("vcGUID", vcguid);
		try {

			// The correlation id is read from the log4j ThreadContext of the current thread
			// instead of being generated. It is null when the caller never set one on this thread.
			publish(jobId, ThreadContext.get("correlationId"), deleteVVolTaskName, false,
					taskManagerProperty.getDelete_vvol_routing_key(), null, null, false, deletevVolTask, metadata,
					null);

		} catch (Exception e) {
			logger.error("publishDeleteVVolCallback: Encountered exception when publishing message to delete vVol callback: {}", e.getMessage());
			throw e;
		}
		logger.info("publishDeleteVVolCallback: completed... ");
	}
	
}
