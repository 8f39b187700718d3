/*
 * Provisions files and directories on storage volumes, attaches QoS and space-reservation
 * settings, and undoes partial work when a step fails. doFileProvisioning creates a directory for
 * config requests or a file otherwise, checks the parent volume's existing QoS, creates a policy
 * only when the volume has none, then updates the file with the policy and thin flag and reads it
 * back as a FileProvisionRequest. createFileByCopyOrClone clones within one volume or copies
 * across volumes and, unless reverting, passes the result to updateQosAndSpaceReserve, which uses
 * the same QoS check and update helpers. rollbackFileAndQos is the shared undo step: it deletes
 * the file first, then the QoS policy, and logs its own failures instead of rethrowing them.
 * updateFileSize resizes a file by sending an update that carries the new size.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mapper.DataFileMapper;
import com.soltevo.storage.model.DataFile;
import com.soltevo.storage.model.FileResponse;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.service.FileOperationsService;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.storage.model.QOS;
import com.soltevo.vasa.vvol.model.FileCloneRequest;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.MissingPathVariableException;

/**
 * Spring singleton whose injected services do the storage calls; the class keeps no per-request
 * state, so every method works only on its arguments and on what those services return.
 */
@Component
public class FileUtility {

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private QOSPolicyUtil qosPolicyUtil;

	@Autowired
	private FileOperationsService fileService;

	@Autowired
	private QOSPolicyService qosPolicyService;

	@Autowired
	private DataFileMapper dataFileMapper;

	/**
	 * Used only by createQosPolicy, to look up the SVM record that supplies the uuid and name the
	 * policy is created under.
	 */
	@Autowired
	private DBResourceFetcher dbResourceFetcher;

	/**
	 * Reports whether the parent volume already has a QoS policy and whether its throughput limits
	 * match the requested ones.
	 */
	@Autowired
	private VolumeUtil volumeUtil;

	private static final Logger logger = LogManager.getLogger(FileUtility.class);

	/**
	 * Matches a hex UUID in 8-4-4-4-12 form, optionally wrapped in braces, so both a bare UUID and
	 * the same value in {} pass; rollbackFileAndQos uses it to reject a malformed policy uuid
	 * before deleting.
	 */
	Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

	/**
	 * Mutates the caller's request: its QoS is cleared, its size reduced and, for non-config
	 * types, its path shortened; the result is re-read from storage and may be null when the read
	 * returns no records.
	 */
	public FileProvisionRequest doFileProvisioning(FileProvisionRequest fileRequest, String vvolType) throws Exception {
		FileResponse response = null;
		ResponseEntity<FileResponse> createdFileResponse = null;
		FileProvisionRequest fileResponse = null;
		logger.info("doFileProvisioning: start");
		if (null != fileRequest.getStorageArrayUUID()
				&& !pattern.matcher(fileRequest.getStorageArrayUUID()).matches()) {
			logger.info("doFileProvisioning: trying to get svmUuid for legacy id: " + fileRequest.getStorageArrayUUID());
		}

		Double maxThroughput = null;
		Double minThroughput = null;
		Boolean thinProvisioning = null;
		
		// fileTask and fileRequest are the same object, so path and size changes made through
		// either are visible through both, including in the rollback path below.
		FileProvisionRequest fileTask = fileRequest;
		logger.info("doFileProvisioning: start");
		// set Qos information
		if (null != fileRequest.getQos()) {
			// Throughput limits are copied out before the QoS is cleared, because the request
			// object is later mapped into the create call.
			if (null != fileRequest.getQos().getMaxThroughput()) {
				maxThroughput = fileRequest.getQos().getMaxThroughput();
			}
			if (null != fileRequest.getQos().getMinThroughput()) {
				minThroughput = null != fileRequest.getQos().getMinThroughput()
						? fileRequest.getQos().getMinThroughput().doubleValue() : 0.0;
			}
			// Clearing QoS here means the file is created without a policy; the policy is attached
			// afterwards through the update request.
			fileRequest.setQos(null);
		}
		// set thinProvisioning information
		if (null == fileRequest.getIsThinProvisioned()) {
			thinProvisioning = true;
		} else {
			thinProvisioning = fileRequest.getIsThinProvisioned();
		}

		// Reduce the requested size by one byte before creating the file
		if (fileTask.getSizeInMB() != null) {
			// Converts MB to bytes, takes one byte off and converts back through ConversionUtil,
			// so the stored size depends on how that conversion rounds.
			long offsetSizeInBytes = ConversionUtil.convertSizeInMBToBytes(fileTask.getSizeInMB()) - 1;
			fileTask.setSizeInMB(ConversionUtil.convertSizeInBytesToMB(offsetSizeInBytes));
		}
		String path = null;
		try {
			// For config vvols a directory is created instead of a file and createdFileResponse
			// stays null, which is why QoS creation below is skipped for config.
			if (StringUtils.isNotEmpty(vvolType) && vvolType.equalsIgnoreCase("config")) {
				// Takes the text after the slash that nthLastIndexOf(2) finds and drops the final
				// character, so for a path ending in a slash the directory name is kept without
				// its trailing slash.
				path = fileTask.getPath().substring(BytesConversionUtil.nthLastIndexOf(2, "/", fileTask.getPath()) + 1,
						fileTask.getPath().length() - 1);
				createDirectory(fileRequest, path);
			} else {
				// Keeps the text starting at the slash nthLastIndexOf(1) finds; the shortened
				// value replaces the request path and is used for create, update and rollback.
				path = fileTask.getPath().substring(BytesConversionUtil.nthLastIndexOf(1, "/", fileTask.getPath()));
				fileTask.setPath(path); // updating path name
				createdFileResponse = fileService.createFile(fileTask.getStorageArrayUUID(), fileTask.getVolumeUUID(),
						dataFileMapper.mapFileProvisionRequestToDataFile(fileTask));
			}

		} catch (Exception e) {
			// The rollback passes no policy uuid because no policy exists yet at this stage; only
			// the file at the request path is deleted, and the original exception is rethrown.
			logger.error("doFileProvisioning: Create File or Direcory Failed, initiating rollback", e);
			rollbackFileAndQos(fileRequest.getStorageArrayUUID(), fileRequest.getVolumeUUID(), null,
					fileRequest.getPath());
			throw e;
		}
		logger.debug("doFileProvisioning: createdFileResponse {}", createdFileResponse);

		QosPolicy policy = null;
		// QoS handling starts only when a maximum is given; a minimum alone creates nothing, and a
		// missing minimum is sent as 0.0.
		if (maxThroughput != null) {
			if (!(StringUtils.isNotEmpty(vvolType) && vvolType.equalsIgnoreCase("config"))) {
				// Three outcomes: matched policy on the volume means no file-level policy,
				// mismatched fails the request, anything else creates a file policy.
				QoSAttachedState doesVolumeHaveQoS = volumeUtil.doesVolumeHaveQosAttached(
						fileRequest.getVolumeUUID(), maxThroughput,
						null == minThroughput ? 0.0 : minThroughput.doubleValue());
				if (doesVolumeHaveQoS.equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {
					logger.debug(
							"doFileProvisioning: Parent volume found to have QoS policy attached. Workflow will not create a QoS Policy.");
					logger.warn(
							"doFileProvisioning: Volume already has qos policy with maxThroughput: {} and minThroughput: {}",
							maxThroughput, minThroughput);
				} else if (doesVolumeHaveQoS.equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {
					logger.error(
							"doFileProvisioning: Found unmatching QoS policy attached to the volume {}. Cannot continue lun provisioning.",
							fileRequest.getVolumeUUID());
					logger.info("doFileProvisioning: End");
					// Thrown after the file was already created and without a rollback, so the new
					// file is left on the volume.
					throw new StorageServiceGenericException(
							messagesLoadConfig.getMessage("parent.volume.unmatching.qos.attached",
									fileRequest.getVolumeUUID()),
							"file");
				} else {
					policy = createQosPolicy(fileTask, createdFileResponse.getBody(), maxThroughput,
							null == minThroughput ? 0.0 : minThroughput.doubleValue());
				}
			}
		}

		// Config and metadata vvols skip the QoS and space-reserve update and are only read back,
		// so a policy created for a metadata file is not attached by this method.
		if (!("config".equalsIgnoreCase(vvolType)
				|| "metadata".equalsIgnoreCase(vvolType))) {
			// Set QOS in file
			response = updateFileQoSAndSpaceReserve(fileRequest, policy, path, thinProvisioning);
			// Only the first returned record is mapped; an empty response leaves fileResponse
			// null.
			if (!CollectionUtils.isEmpty(response.getRecords())) {
				fileResponse = dataFileMapper.mapDataFileToFileProvisionRequest(response.getRecords().get(0));
			}
		} else {
			logger.debug(
					"doFileProvisioning: Not updating file for QOS as it is directory in case of vvol of type {}",
					vvolType);
			response = fileService.getFile(fileRequest.getStorageArrayUUID(), path, fileRequest.getVolumeUUID());
			if (!CollectionUtils.isEmpty(response.getRecords())) {
				fileResponse = dataFileMapper.mapDataFileToFileProvisionRequest(response.getRecords().get(0));
			}
		}

		if (null != fileResponse && null != fileResponse.getStorageArrayUUID()
				&& pattern.matcher(fileResponse.getStorageArrayUUID()).matches()) {
				logger.info("doFileProvisioning: trying to get svmId for ontap uuid: " + fileResponse.getStorageArrayUUID());
				String svmId = fileResponse.getStorageArrayUUID();
				fileResponse.setStorageArrayUUID(svmId);
		}

		return fileResponse;
	}

	/**
	 * With a non-null thin flag, sends an update carrying the path, optional policy and thin flag;
	 * with a null flag nothing is changed and the file is only read back.
	 */
	private FileResponse updateFileQoSAndSpaceReserve(FileProvisionRequest fileRequest, QosPolicy policy, String path,
			Boolean thinProvisioning) throws Exception {
		FileResponse fileResponse = null;

		if (null != thinProvisioning) {
			try {
				FileProvisionRequest fileToModify = null;
				fileToModify = createFileUpdateRequest(policy, path, thinProvisioning);
				// createFileUpdateRequest leaves the storage array unset, so it is copied from the
				// original request before mapping.
				fileToModify.setStorageArrayUUID(fileRequest.getStorageArrayUUID());
				logger.info("updateFileQoSAndSpaceReserve: Moving and Updating qos for File" + fileToModify);

				fileResponse = fileService.updateFile(fileRequest.getStorageArrayUUID(), fileRequest.getVolumeUUID(),
						dataFileMapper.mapFileProvisionRequestToDataFile(fileToModify));
				logger.info(
						"updateFileQoSAndSpaceReserve: Finished Moving and Updating File qos for file" + fileRequest.getPath());
			} catch (Exception e) {
				logger.error("updateFileQoSAndSpaceReserve: Failed reason:" + e.getLocalizedMessage(), e);
				// Rollback deletes both the file and any policy created for it; a rollback error
				// is logged so the wrapped update error is the one the caller sees.
				try {
					rollbackFileAndQos(fileRequest.getStorageArrayUUID(), fileRequest.getVolumeUUID(),
							policy != null ? policy.getUuid() : null, path);
				} catch (Exception ex) {
					logger.error("updateFileQoSAndSpaceReserve: Rollback failed for File:" + fileRequest.getPath(), ex);
				}

				throw new StorageServiceGenericException(
						"FileProvisioning failed for file" + fileRequest.getPath(),
						"file", e);
			}
		} else {
			try {

				fileResponse = fileService.getFile(fileRequest.getStorageArrayUUID(), path, fileRequest.getVolumeUUID());

			} catch (Exception e) {
				logger.error("updateFileQoSAndSpaceReserve: updateQosDetailsIntoFile: Exception occured", e);
				// Here the read failed rather than an update, yet the file is still deleted and
				// the original exception rethrown.
				rollbackFileAndQos(fileRequest.getStorageArrayUUID(), fileRequest.getVolumeUUID(), null, path);
				throw e;
			}

		}
		return fileResponse;
	}

	/**
	 * Only permission and path are copied into the directory request; the SVM and volume come from
	 * the original request and are passed as call arguments.
	 */
	private void createDirectory(FileProvisionRequest fileRequest, String path) throws Exception {
		FileProvisionRequest directory = new FileProvisionRequest();
		try {
			directory.setPermission(fileRequest.getPermission());
			logger.debug("FileUtility: createDirectory: Directory name: " + fileRequest.toString());
			directory.setPath(path);
			logger.debug("FileUtility: createDirectory: Directory name: " + fileRequest.toString());
			fileService.createDirectory(fileRequest.getStorageArrayUUID(), fileRequest.getVolumeUUID(), directory);
		} catch (Exception e) {
			logger.error("doFileProvisioning: Create directory failed, rollback started");
			// Cleanup deletes the directory path; if this delete itself throws, that exception
			// propagates instead of the wrapped one below.
			fileService.deleteFile(fileRequest.getStorageArrayUUID(), fileRequest.getVolumeUUID(), directory.getPath());
			logger.error("doFileProvisioning: end");
			throw new StorageServiceGenericException(
					"Create Directory failed for path: " + fileRequest.getPath(), "file", e);
		}
	}

	/**
	 * Each field is set only when supplied, so a null policy or flag leaves that property unset in
	 * the update.
	 */
	private FileProvisionRequest createFileUpdateRequest(QosPolicy policy, String path,
			Boolean thinProvisioning) {
		FileProvisionRequest file = new FileProvisionRequest();
		file.setPath(path);
		if (null != policy) {
			QOS fileQosPolicy = new QOS();
			fileQosPolicy.setName(policy.getName());
			fileQosPolicy.setUuid(policy.getUuid());
			file.setQos(fileQosPolicy);
		}
		if (null != thinProvisioning) {
			file.setIsThinProvisioned(thinProvisioning);
		}
		return file;
	}

	/**
	 * Returns null without contacting storage when maxThroughput is null; otherwise the SVM is
	 * resolved from the database and qosPolicyUtil either reuses a matching policy or creates one.
	 */
	private QosPolicy createQosPolicy(FileProvisionRequest file, FileResponse createdFileResponse, Double maxThroughput,
			Double minThroughput) throws Exception, URISyntaxException, MissingPathVariableException, NoSuchMethodException {
		logger.info("createQosPolicy: started for File: " + file.getPath());
		QosPolicy policy = null;
		if (null != maxThroughput) {
			try {
				Svm svm = dbResourceFetcher.getSvm(file.getStorageArrayUUID());
				SvmConcise svmConcise = new SvmConcise();
				// Only the SVM uuid and name are passed on to the policy lookup.
				svmConcise.setUuid(svm.getUuid());
				svmConcise.setName(svm.getName());
				
				policy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(svmConcise, maxThroughput, minThroughput);
				
			} catch (Exception e) {
				FileProvisionRequest dataFile = file;
				// The SVM, volume and path used for rollback come from the first record of the
				// create response when it has one, else from the file argument.
				if(!CollectionUtils.isEmpty(createdFileResponse.getRecords())) {
					dataFile = dataFileMapper.mapDataFileToFileProvisionRequest(createdFileResponse.getRecords().get(0));
				}
				String svmUuid = dataFile.getStorageArrayUUID();
				logger.error("createQosPolicy:caught Exception ", e);
				logger.error("createQosPolicy: Exception occured, initiating rollback: Start");
				if (policy != null) {
					rollbackFileAndQos(svmUuid, dataFile.getVolumeUUID(), policy.getUuid(), dataFile.getPath());
				} else {
					rollbackFileAndQos(svmUuid, dataFile.getVolumeUUID(), null, dataFile.getPath());
				}
				logger.error("createQosPolicy: Exception occured, rollback completed: End");
				logger.error("createQosPolicy: End");
				// The exception is rethrown after the file rollback, so the caller's own error
				// handling still runs.
				throw e;
			}
		}
		logger.info("createQosPolicy: finished for file: " + file.getPath() + " policy:" + policy);
		return policy;
	}

	/**
	 * Each step runs only when its inputs are non-null: the file delete needs SVM, volume and
	 * path, the policy delete needs SVM and policy uuid. Because a single catch wraps both, a
	 * failed file delete skips the policy delete, and no exception ever leaves this method despite
	 * the throws clause.
	 */
	public void rollbackFileAndQos(String svmUuid, String volumeUuid, String qosPolicyUuid, String filePath)
			throws Exception {
		logger.info("RollbackFileAndQos: started  for file:" + filePath);
		try {
			if (svmUuid != null && filePath != null && volumeUuid != null) {
				logger.debug("RollbackFileAndQos: Rolling back file");
				fileService.deleteFile(svmUuid, volumeUuid, filePath);
			}
			if (qosPolicyUuid != null && svmUuid != null) {
				// A policy uuid that fails the pattern throws InvalidPropertyException, which the
				// catch below turns into a log entry, so the policy is left in place.
				if (!pattern.matcher(qosPolicyUuid).matches()) {
					logger.error("RollbackFileAndQos: Invalid QoS Policy UUID");
					throw new InvalidPropertyException(
							messagesLoadConfig.getMessage("property.invalid", "qos.policyUuid") + qosPolicyUuid,
							"qos.policyUuid");
				}
				logger.debug("RollbackFileAndQos: Rolling back QosPolicy");
				qosPolicyService.deleteQOSPolicy(svmUuid, qosPolicyUuid);
			}

		} catch (Exception e) {
			logger.error("RollbackFileAndQos: Rollback failed for file:" + filePath, e);
		}
		logger.info("RollbackFileAndQos: finished for file:" + filePath);
	}
	
	 /**
     * Create a ONTAP file by copy and clone.
     * @return {@link FileProvisionRequest}
     */
	public FileProvisionRequest createFileByCopyOrClone(FileCloneRequest fileCloneRequest) throws InvalidPropertyException, StorageServiceGenericException, Exception {
		logger.debug("createFileByCopyOrClone: started. ");
		validateFileCloneRequest(fileCloneRequest);  
		
		QosPolicy policy = null;
		FileResponse createdFileResponse = null;
		
		Double maxThroughput = null;
		Double minThroughput = null;
		Boolean thinProvisioning = null;
		
		// A null revert flag counts as false, so a plain copy or clone is the default.
		Boolean isRevert = fileCloneRequest.getRevert() == null ? false : fileCloneRequest.getRevert().booleanValue();

		String svmUuid = fileCloneRequest.getSvmUuid();
		String sourcePath = fileCloneRequest.getSourceFilePath();
		String destinationPath = fileCloneRequest.getDestinationFilePath();
		String sourceVolumeUuid = fileCloneRequest.getSourceVolumeUuid();
		String destinationVolumeUuid = fileCloneRequest.getDestinationVolumeUuid();

		if (!isRevert) {
			
			// Only non-revert requests need destination capabilities; a revert ignores QoS and
			// space settings entirely.
			if(fileCloneRequest.getDestinationPolicyCapabilities() == null) {
				logger.error("createFileByCopyOrClone: Destination Volume capabilities cannot be null");
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("invalid.file.clone.request.destination.volume.capabilities"), null);
			}
			
			maxThroughput = fileCloneRequest.getDestinationPolicyCapabilities().getMaxThroughput();
			minThroughput = fileCloneRequest.getDestinationPolicyCapabilities().getMinThroughput() == null ? 0.0
					: fileCloneRequest.getDestinationPolicyCapabilities().getMinThroughput().doubleValue();
			// Thin provisioning is true unless the space efficiency value equals thick in any
			// letter case: THICK gives false, and a missing value gives true.
			thinProvisioning = fileCloneRequest.getDestinationPolicyCapabilities() == null
					|| fileCloneRequest.getDestinationPolicyCapabilities().getSpaceEfficency() == null
					|| !fileCloneRequest.getDestinationPolicyCapabilities().getSpaceEfficency().getValue().equalsIgnoreCase("thick");
		}
		// A destination file that is there before the copy or clone is not removed by the
		// rollback below.
		boolean destinationExisted = false;
		if (!isRevert) {
			try {
				// A lookup that throws is treated the same as no file found, leaving
				// destinationExisted false.
				FileResponse existing = fileService.getFile(svmUuid, destinationPath, destinationVolumeUuid);
				destinationExisted = existing != null && !CollectionUtils.isEmpty(existing.getRecords());
			} catch (Exception e) {
				logger.debug("createFileByCopyOrClone: destination file not found before copy or clone");
			}
		}
		try {
			// Same source and destination volume means a clone, which also carries the revert
			// flag; different volumes always go through a copy, which receives no revert flag.
			if (sourceVolumeUuid.equals(destinationVolumeUuid)) {
				logger.debug("createFileByCopyOrClone: Trying to perform clone. isRevert: " + isRevert);
				createdFileResponse = fileService.cloneFile(svmUuid, sourceVolumeUuid, sourcePath, destinationPath,
						isRevert);
			} else {
				createdFileResponse = fileService.copyFile(svmUuid, sourceVolumeUuid, destinationVolumeUuid, sourcePath,
						destinationPath);
			}

			// A null response or zero records counts as failure; the exception thrown here is
			// caught by the block below and replaced with a fresh one using the same message key.
			if (createdFileResponse == null || createdFileResponse.getNumRecords().intValue() == 0) {
				if(isRevert) {
				logger.error("createFileByCopyOrClone: Storage exception while creating clone for revert");
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("revert.file.failed"), null);
				}
				logger.error("createFileByCopyOrClone: Storage exception while creating the file by copy or clone");
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("create.file.failed"), null);
			}
		} catch (Exception e) {
			logger.error("createFileByCopyOrClone: Exception occurred while file clone/copy", e.getMessage());
			logger.error("createFileByCopyOrClone: Exception occured, initiating file rollback");
			// On revert the destination is not deleted. Only a non-revert failure removes the
			// partially created file, and only when no file was at the destination before.
			if (!isRevert) {
				if (!destinationExisted) {
					rollbackFileAndQos(svmUuid, destinationVolumeUuid, null, destinationPath);
				}
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("create.file.failed"), null);
			}
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("revert.file.failed"), null);
		}
		logger.debug("createFileByCopyOrClone: completed. ");

		if (isRevert) {
			logger.debug(
					"createFileByCopyOrClone: isRevert found to be true. method will return with the cloned file response.");
			// A revert returns the first cloned record directly, with no QoS or space-reserve
			// update.
			return dataFileMapper.mapDataFileToFileProvisionRequest(createdFileResponse.getRecords().get(0));
		}
		
		// policy is still null here; updateQosAndSpaceReserve decides from the volume check
		// whether to create one.
		return updateQosAndSpaceReserve(policy, createdFileResponse, destinationPath, maxThroughput, minThroughput, thinProvisioning);
	}

	/**
	 * Sends only volume, SVM, path and size in the update, so other file properties are not part
	 * of the request; the size value is passed to setSize exactly as received.
	 */
	public FileResponse updateFileSize(String filePath, Long expectedSizeInMB, String volumeUUID,
			String storageArrayUUID) throws NoSuchMessageException, StorageServiceGenericException {
		DataFile dataFile = new DataFile();
		VolumeConcise volume = new VolumeConcise();
		volume.setUuid(volumeUUID);
		dataFile.setVolume(volume);
		SvmConcise svmConcise = new SvmConcise();
		svmConcise.setUuid(storageArrayUUID);
		dataFile.setSvm(svmConcise);
		dataFile.setPath(filePath);
		dataFile.setSize(expectedSizeInMB);
		logger.debug("FileUtility: updateFileSize: DataFile object for file update {}", dataFile);
		FileResponse fileResponse = null;
		try {
			fileResponse = fileService.updateFile(storageArrayUUID, volumeUUID, dataFile);
			
			logger.debug("FileUtility: updateFileSize: fileResponse after update {}", fileResponse);
			return fileResponse;
		} catch (Exception ex) {
			logger.error("FileUtility: updateFileSize: for file with path = {}, failed for resize to size {}",
					filePath, expectedSizeInMB);
			// The localized message receives the path and size, and the original error's message
			// is passed as the second argument.
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("file.resize.failed", filePath, expectedSizeInMB), ex.getMessage());
		}
	}
	
	/**
	 * Maps the first created record to find the volume and storage array, resolves QoS like
	 * doFileProvisioning, then updates the file at destinationPath and returns the first updated
	 * record.
	 */
	public FileProvisionRequest updateQosAndSpaceReserve(QosPolicy policy, FileResponse createdFileResponse, String destinationPath, Double maxThroughput, Double minThroughput, Boolean thinProvisioning) throws Exception, URISyntaxException, MissingPathVariableException, NoSuchMethodException, StorageServiceGenericException {
		logger.debug("updateQosAndSpaceReserve: started. ");
		FileResponse response = null;
		FileProvisionRequest fileRequest = null;
		if(!CollectionUtils.isEmpty(createdFileResponse.getRecords())) {
			fileRequest = dataFileMapper.mapDataFileToFileProvisionRequest(createdFileResponse.getRecords().get(0));
		}
		if (maxThroughput != null) {
			// The volume check runs once for the matched case and again for the mismatched case,
			// so up to two queries are made before a policy is created.
			if (volumeUtil
					.doesVolumeHaveQosAttached(fileRequest.getVolumeUUID(), maxThroughput,
							null == minThroughput ? 0.0 : minThroughput)
					.equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {
				logger.debug("updateQosAndSpaceReserve: Parent volume found to have QoS policy attached. Workflow will not create a QoS Policy.");
				logger.warn(
						"updateQosAndSpaceReserve: Volume already has qos policy with maxThroughput: {} and minThroughput: {}",
						maxThroughput, minThroughput);
			} else if (volumeUtil
					.doesVolumeHaveQosAttached(fileRequest.getVolumeUUID(), maxThroughput,
							null == minThroughput ? 0.0 : minThroughput)
					.equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {
				logger.error(
						"updateQosAndSpaceReserve: Found unmatching QoS policy attached to the volume {}. Cannot continue lun provisioning.",
						fileRequest.getVolumeUUID());
				logger.info("updateQosAndSpaceReserve: End");
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("parent.volume.unmatching.qos.attached",
								fileRequest.getVolumeUUID()),
						"file");
			} else {
				
				policy = createQosPolicy(fileRequest, createdFileResponse, maxThroughput, minThroughput);
			}
		}
		// The policy passed in is forwarded unchanged when no new policy was created, including
		// when the volume already has a matching one.
		response = updateFileQoSAndSpaceReserve(fileRequest, policy, destinationPath, thinProvisioning);
		logger.debug("updateQosAndSpaceReserve: completed");
		return dataFileMapper.mapDataFileToFileProvisionRequest(response.getRecords().get(0));
	}
	
	

	/**
	 * Checks five fields in fixed order (SVM, source path, destination path, source volume,
	 * destination volume), and the first one that fails isReal throws with its own message key.
	 */
	private void validateFileCloneRequest(FileCloneRequest fileCloneRequest) throws InvalidPropertyException {
		if (!com.soltevo.storage.zapi.StringUtils.isReal(fileCloneRequest.getSvmUuid())) {
			logger.error("validateFileCloneRequest: Invalid svmUuid in Clone request- " + fileCloneRequest.getSvmUuid());
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("invalid.file.clone.request.svm.uuid"), fileCloneRequest.getSvmUuid());
		}
		if (!com.soltevo.storage.zapi.StringUtils.isReal(fileCloneRequest.getSourceFilePath())) {
			logger.error("validateFileCloneRequest: Invalid sourcePath in Clone request- " + fileCloneRequest.getSourceFilePath());
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("invalid.file.clone.request.source.path"), fileCloneRequest.getSourceFilePath());
		}
		if (!com.soltevo.storage.zapi.StringUtils.isReal(fileCloneRequest.getDestinationFilePath())) {
			logger.error("validateFileCloneRequest: Invalid sourcePath in Clone request- " + fileCloneRequest.getDestinationFilePath());
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("invalid.file.clone.request.destination.path"), fileCloneRequest.getDestinationFilePath());
		}
		if (!com.soltevo.storage.zapi.StringUtils.isReal(fileCloneRequest.getSourceVolumeUuid())) {
			logger.error("validateFileCloneRequest: Invalid sourceVolumeUuid in Clone request- " + fileCloneRequest.getSourceVolumeUuid());
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("invalid.file.clone.request.source.volume.uuid"), fileCloneRequest.getSourceVolumeUuid());
		}
		if (!com.soltevo.storage.zapi.StringUtils.isReal(fileCloneRequest.getDestinationVolumeUuid())) {
			logger.error("validateFileCloneRequest: Invalid sourcePath in Clone request- " + fileCloneRequest.getDestinationVolumeUuid());
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("invalid.file.clone.request.destination.volume.uuid"), fileCloneRequest.getDestinationVolumeUuid());
		}
		
		
	}

}
