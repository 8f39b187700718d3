/*
 * Runs file and directory operations on a volume through a storage cluster's REST API, reaching
 * the cluster through the SVM that owns the volume. Each public method validates or looks up the
 * SVM, resolves the tenant's storage backend at SVM scope, and builds request URLs from that
 * backend's host and port, sending its auth header. Most calls go through a Feign client. File
 * creation and resize use a multipart OkHttp request, while clone and copy go through
 * StorageClient and check the state of the job the cluster returns. Successful writes request an
 * asynchronous volume refresh, and results are read back with getFile, which maps the cluster's
 * reply into a FileResponse.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.OkhttpConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.exception.StorageSystemNotReachableException;
import com.soltevo.storage.feign.client.FileOperationsFeignClient;
import com.soltevo.storage.mapper.FileONTAPDBMapper;
import com.soltevo.storage.model.DataFile;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.FileResponse;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.AzureKeyVaultSvm;
import com.soltevo.storage.ontap.model.CifsShareVolume;
import com.soltevo.storage.ontap.model.FileAccessEventVolume;
import com.soltevo.storage.ontap.model.FileClone;
import com.soltevo.storage.ontap.model.FileCopy;
import com.soltevo.storage.ontap.model.FileCopyFilesToCopy;
import com.soltevo.storage.ontap.model.FileInfo;
import com.soltevo.storage.ontap.model.FileInfoResponse;
import com.soltevo.storage.ontap.model.FileReference;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.service.FileOperationsService;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageObjectsUpdateUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.storage.util.URLEncoderUtil;
import com.soltevo.storage.validator.ResourceValidator;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service("FileOperationsService")
public class FileOperationsServiceImpl implements FileOperationsService {

	private static final Logger logger = LogManager.getLogger(FileOperationsServiceImpl.class);

	/**
	 * Used by cloneFile and copyFile to load the SVM and volumes directly, so a missing entry
	 * shows up as null and is reported as not found by those methods.
	 */
	@Autowired
	private DBResourceFetcher dbResourceFetcher;

	@Autowired
	private StorageClient storageClient;

	@Autowired
	private SvmUtility svmUtil;

	@Autowired
	ResourceValidator resourceValidator;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private FileONTAPDBMapper fileOntapDbMapper;

	@Autowired
	QOSPolicyUtil qosPolicyUtil;

	@Autowired
	FlexVolRepository flexVolRepository;

	@Autowired
	QOSPolicyService qosPolicyService;

	@Autowired
	QueryUtil queryUtil;

	@Autowired
	private FileOperationsFeignClient fileOperationsFeignClient;

	@Autowired
	private OkhttpConfig okhttpConfig;

	/**
	 * Supplies the host, port and auth header of the backend serving an SVM for the caller's
	 * tenant; every cluster call here takes its URL and credentials from it.
	 */
	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private AuthorizationUtil authUtil;

	/**
	 * Requests the asynchronous volume refresh that follows a successful write.
	 */
	@Autowired
	StorageObjectsUpdateUtility storageObjectsUpdateUtility;

	/**
	 * Creates a directory at fileProv's path in the volume. SVM lookup and backend resolution run
	 * outside the try, so their failures reach the caller unchanged and are not logged here.
	 * Inside the try, an unreachable cluster becomes FeignException for field cluster, and
	 * anything else is logged and rethrown as it is.
	 */
	@Override
	public void createDirectory(String svmUuid, String volumeUuid, FileProvisionRequest fileProv) throws Exception {

		logger.info("createFileDirectory: Service Layer Start");

		// Validate SVM ID
		logger.debug("createFileDirectory: ServiceLayer: svm:" + svmUuid + " params:" + fileProv);
		svmUuid = svmUtil.validateSvmUuid(svmUuid);
		Svm svm = null;

		// Fetch SVM details from DB
		svm = svmUtil.getSvmFromDB(svmUuid, svm);

		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/" + volumeUuid + "/files/");

		try {

			// A trailing slash is added before encoding, so a path of dir1 is sent as dir1/ after
			// the files segment. Only this method encodes the path with URLEncoderUtil.
			baseStringURI = baseStringURI + URLEncoderUtil.encodePath(fileProv.getPath() + "/");
			logger.debug("DirectoryService: createDirectory: baseStringURI: " + baseStringURI);

			FileInfo fileInfo = new FileInfo();
			fileInfo.setType(FileInfo.TypeEnum.DIRECTORY);
			if (StringUtils.isNotEmpty(fileProv.getPermission())) {
				// The permission string is parsed as a decimal integer, so "755" is sent as 755. A
				// non-numeric value throws NumberFormatException, which the generic catch logs and
				// rethrows. A null or empty permission leaves the field unset.
				fileInfo.setUnixPermissions(Integer.parseInt(fileProv.getPermission()));
			}
			logger.debug("DirectoryService: createDirectory: baseStringURI: " + baseStringURI);

			// Create the file directory on ONTAP
			fileOperationsFeignClient.createFile(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), fileInfo);

			// This runs only after the create call returns, so a failed create never triggers a
			// refresh.
			storageObjectsUpdateUtility.doVolumeUpdateAsync(svmUuid, volumeUuid);

			logger.debug("DirectoryService: createDirectory: Directory Created");

		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"), ex);
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		} catch (Exception ex) {
			logger.error("createFileDirectory: ServiceLayer : unable to create file directory: " + ex.getMessage()
					+ "  Service Layer:End", ex);
			throw ex;
		}
	}

	/**
	 * Creates a file, reads it back so the 201 response carries the cluster's view of it, then
	 * requests a volume refresh. A failure in the create step propagates before any read-back is
	 * attempted.
	 */
	@Override
	public ResponseEntity<FileResponse> createFile(String svmUuid, String volumeUuid, DataFile file) throws Exception {
		logger.info("createFile: Service Layer Start");

		// Validate SVM ID
		logger.debug("createFile: ServiceLayer: svm:" + svmUuid + " file:" + file);

		svmUuid = svmUtil.validateSvmUuid(svmUuid);
		Svm svm = null;

		// Fetch SVM details from DB
		svm = svmUtil.getSvmFromDB(svmUuid, svm);

		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		createFile(volumeUuid, file, storageBackend);

		Map<String, Object> params = new HashMap<>();
		params.put("svmUuid", svmUuid);
		params.put("path", file.getPath());

		// If the cluster accepted the create but this read fails, getFile's exception reaches the
		// caller and the refresh below is never requested.
		FileResponse response = getFile(svmUuid, file.getPath(), volumeUuid);

		logger.debug("createFile: final response: " + response);
		ResponseEntity<FileResponse> fileResponse = new ResponseEntity<FileResponse>(response, HttpStatus.CREATED);
		logger.debug("createFile: Controller Layer: End");
		// The volume refresh uses the validated svmUuid, not the SVM from the request body.
		storageObjectsUpdateUtility.doVolumeUpdateAsync(svmUuid, volumeUuid);
		return fileResponse;
	}

	/**
	 * Checks that a path is present before any request is built, then sends the create as a POST.
	 * A null path throws InvalidRequestBodyException naming file.path. The URL built here holds
	 * the raw path, which the OkHttp helper replaces.
	 */
	private void createFile(String volumeUuid, DataFile file, StorageBackendMapModel storageBackend)
			throws Exception, StorageServiceGenericException

	{

		// Required Field Validation
		if (null == file.getPath()) {
			logger.error(
					"writeFile: Service Layer:Error: Missing required parameter in request body: file path ControllerLayer:End");
			throw new InvalidRequestBodyException(
					messagesLoadConfig.getMessage("directory.missing.param", "file.path"), "file.path");
		}

		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(),
				"/api/storage/volumes/" + volumeUuid + "/files/" + file.getPath());

		doFileRestOperationWithOkHttp(volumeUuid, file, baseStringURI, "POST", storageBackend);
	}

	// Sends a multipart request for the file via OkHttp
	private void doFileRestOperationWithOkHttp(String volumeUuid, DataFile file, String baseStringURI,
			String restCallMethod, StorageBackendMapModel storageBackend) throws Exception, StorageServiceGenericException

	{

		// This changes the caller's DataFile, so "dir/a.txt" becomes "dir%2Fa.txt" for every later
		// read of getPath(). Callers go on to call getFile with this encoded path, and the request
		// URL takes the same encoded path in place of the raw one the caller built it from.
		file.setPath(file.getPath().replace("/", "%2F"));
		// Keeps everything up to and including the first /files/ and appends the encoded path, so
		// .../volumes/V/files/dir/a.txt becomes .../volumes/V/files/dir%2Fa.txt.
		baseStringURI = baseStringURI.substring(0, baseStringURI.indexOf("/files/") + "/files/".length()) + file.getPath();

		// A query marker is always added. With a size of 1024 the URL ends in ?byte_offset=1024&,
		// and with no size it ends in a bare ?. The same helper serves POST for create and PATCH
		// for resize.
		baseStringURI += "?";

		if (null != file.getSize()) {
			baseStringURI += "byte_offset=" + file.getSize() + "&";
		}

		Response response = null;

		logger.debug("baseStringURI: " + baseStringURI);

		try {
			OkHttpClient client = okhttpConfig.generateDefaultOkHttp();

			// The form has a single part named file holding a fixed one-character string; from the
			// DataFile, only its path and size reach the request.
			RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
					.addFormDataPart("file", new String(new byte[] { 0 })).build();
			Request request = new Request.Builder().url(baseStringURI).method(restCallMethod, body)
					.addHeader("Content-Type", "multipart/form-data")
					.addHeader("Authorization", storageBackend.getRestConnectionDetails().getAuthHeader()).build();

			try {
				// execute() returns a Response for any HTTP status. Only I/O failures throw here,
				// so a non-2xx reply from the cluster is turned into an error below.
				response = client.newCall(request).execute();
				logger.debug("Response: " + response.toString());
				// Closing releases the body. The status code and message read afterwards are kept
				// on the Response itself, so they stay available.
				response.close();
				if (!response.isSuccessful()) {
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("generic.error.occurred",
							response.code() + " " + response.message()), "file");
				}
			} catch (Exception e) {
				logger.error("FileOperationServiceImpl: createFile: exception occured: ", e);
				throw e;
			}
		} catch (RetryableException e) {
			logger.error("POST writeFile Service: End with RetryableException for file: " + file.getPath(), e);
			throw new Exception(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), e);

		} catch (Exception e) {
			// Every other failure, including the non-2xx error thrown above, is wrapped again in
			// StorageServiceGenericException with field file, keeping only the localized message.
			logger.error("writeFile: Service : createFileResponse: failed for file: " + file.getPath(), e);
			throw new StorageServiceGenericException(e.getLocalizedMessage(), "file");
		}

	}

	/**
	 * Reads one file's metadata from the cluster and maps it into a FileResponse whose numRecords
	 * equals the size of the mapped list. The path is placed into the URL without encoding,
	 * followed by return_metadata=true and fields=**.
	 */
	@Override
	public FileResponse getFile(String svmUuid, String path, String volumeUuid) throws Exception {
		try {
			logger.info("getFile: Service Layer Start");

			// Validate SVM ID
			svmUuid = svmUtil.validateSvmUuid(svmUuid);
			Svm svm = null;

			// Fetch SVM details from DB
			svm = svmUtil.getSvmFromDB(svmUuid, svm);

			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
					authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			// The null-path check comes after the backend lookup, so an unknown SVM is reported
			// before a missing path. The outer catch rethrows this unchanged.
			if (null == path) {
				logger.error(
						"getFile: Controller Layer: Required parameter file path required : End");
				throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.invalid.path"),
						"file.path");
			} 

			FileInfoResponse response = new FileInfoResponse();

			// Get the file in the desired location path

			
			try {
				String baseStringURI = storageUriAppenderUtil.createURI(
						storageBackend.getRestConnectionDetails().getHostName(),
						storageBackend.getRestConnectionDetails().getPort(),
						"/api/storage/volumes/" + volumeUuid + "/files/" + path + "?return_metadata=true&fields=**");
				logger.debug("GetFile baseStringURI: " + baseStringURI);

				response = fileOperationsFeignClient.getFile(new URI(baseStringURI),
						storageBackend.getRestConnectionDetails().getAuthHeader());
				logger.debug("GetFile Response: " + response.toString());

			} catch (RetryableException ex) {
				logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"), ex);
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "file");

			} catch (Exception ex) {
				// Any failure other than an unreachable cluster, including a URISyntaxException
				// when the path makes the URI malformed, is reported as DataNotFoundException for
				// file.
				logger.error(
						"getFiles: ServiceLayer : unable to get file from the cluster: Service Layer:End" + ex);
				throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "file"), "file");
			}

			// Transforming Response to data file format
			String svmId = svmUtil.validateSvmUuid(svmUuid);
			Svm dbSVM = null;
			dbSVM = svmUtil.getSvmFromDB(svmUuid, dbSVM);

			List<DataFile> filesToReturn = fileOntapDbMapper.ontapToStorageFileMapper(svmId,
					storageBackend.getStorageId(), response, dbSVM);
			FileResponse responseToReturn = new FileResponse();
			responseToReturn.setNumRecords(filesToReturn.size());
			responseToReturn.setRecords(filesToReturn);

			logger.info("GET File Service: End");

			return responseToReturn;

		} catch (Exception e) {
			// Every exception, whichever step raised it, is logged again and rethrown as it is.
			logger.error("GetFiles: Exception occured: ", e);
			throw e;
		}

	}

	/**
	 * Deletes a file after first reading it. When the file had a QoS policy, that policy goes to
	 * the cleanup step afterwards, except on a direct-SVM backend. The null-path check runs after
	 * UUID validation but before the SVM is loaded from the DB.
	 */
	@Override
	public void deleteFile(String svmUuid, String volumeUuid, String filePath) throws Exception {
		logger.info("deleteFile: Service Layer Start");

		// Validate SVM ID
		svmUuid = svmUtil.validateSvmUuid(svmUuid);

		if (null == filePath) {
			logger.error(
					"deleteFile: Controller Layer: Required valid file path ControllerLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.invalid.path"),
					"file.path");

		}
		logger.debug("deleteFile: ServiceLayer: svm:" + svmUuid + " filePath:" + filePath);
		Svm svm = null;
		svm = svmUtil.getSvmFromDB(svmUuid, svm);

		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		FileResponse fileResponse = null;

		try {
			// Reading first both proves the file exists and captures its QoS UUID, which is needed
			// after the delete. A missing file stops here, and no delete is sent.
			fileResponse = getFile(svmUuid, filePath, volumeUuid);
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/" + volumeUuid + "/files/" + filePath);

			// Delete File
			fileOperationsFeignClient.deleteFile(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
			
			// The refresh is requested only after the delete call has returned.
			storageObjectsUpdateUtility.doVolumeUpdateAsync(svmUuid, volumeUuid);

		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"), ex);
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "file");

		} catch (DBResourceEntryMissingException ex) {
			logger.error("deleteFile: ServiceLayer : unable to get cluster details from the db :"
					+ ex.getMessage() + "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
		} 
		
		catch (Exception ex) {
			// getFile converts a RetryableException before it gets here, so the first catch only
			// sees failures of the delete call itself. Other failures become DataNotFoundException
			// unless they are DBResourceEntryMissingException.
			logger.error("deleteFile: ServiceLayer : unable to delete file from the cluster: Service Layer:End"
					+ ex);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "file"), "file");
		}

		// Only the first record's QoS is checked, and only when it has a UUID. This runs after the
		// delete, once the file no longer holds the policy.
		if (null != fileResponse && null != fileResponse.getRecords() && null != fileResponse.getRecords().get(0).getQos()
				&& null != fileResponse.getRecords().get(0).getQos().getUuid()) {

			logger.debug("FileService: DeleteFile: If QOS attached with 0 Objects then only delete the QOS: "
					+ fileResponse.getRecords().get(0).getQos());
			
			// QoS deletion is skipped for Direct SVM storage backend type
			if(sbMapUtil.isSBDirectSVM(storageBackend)) {
				logger.info("FileService: DeleteFile: skip QoS deletion for Direct SVM storage backend");
			}else {
				qosPolicyUtil.deleteUnusedQosPolicy(fileResponse.getRecords().get(0).getQos().getUuid(), svmUuid);
			}
		}
	}

	/**
	 * Updates a file and returns it as read back from the cluster. When a size is given, the
	 * change goes as a PATCH through the OkHttp helper with byte_offset set to that size.
	 * Otherwise the DataFile is mapped to a FileInfo and sent through the Feign client.
	 */
	@Override
	public FileResponse updateFile(String svmUuid, String volumeUuid, DataFile dataFile) throws Exception {

		logger.info("updateFile: Service Layer Start");

		// Validate SVM ID
		svmUuid = svmUtil.validateSvmUuid(svmUuid);

		if (null == dataFile.getPath()) {
			logger.error("UpdateFile: service Layer: Required vaild file path ServiceLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.invalid.path"),
					"file.path");
		}

		// A QoS block that names a policy but has an empty UUID is rejected. Name gold with uuid
		// "" throws, while a UUID with no name, or neither field set, passes.
		if (null != dataFile && null != dataFile.getQos() && StringUtils.isEmpty(dataFile.getQos().getUuid())
				&& !StringUtils.isEmpty(dataFile.getQos().getName())) {
			logger.error("UpdateFile: Qos Uuid is Required for QOS Policy update");
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("QOS.UUID.required"),
					"file");

		}
		Svm svm = null;
		svm = svmUtil.getSvmFromDB(svmUuid, svm);

		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		try {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/" + volumeUuid + "/files/" + dataFile.getPath());

			// If Size is provided, make resize via okhttp
			if (null != dataFile.getSize()) {

				// This rewrites dataFile's path to its encoded form, so the read-back below looks
				// up dir%2Fa.txt rather than dir/a.txt.
				doFileRestOperationWithOkHttp(volumeUuid, dataFile, baseStringURI, "PATCH", storageBackend);

			} else {

				FileInfo fileInfo = new FileInfo();
				fileInfo = fileOntapDbMapper.ontapFileMapper(dataFile, fileInfo);

				logger.debug("updateFile: baseStringURI: " + baseStringURI);
				logger.debug("updateFile: fileInfo: " + fileInfo);
				// Update file directory on ONTAP
				fileOperationsFeignClient.updateFile(new URI(baseStringURI),
						storageBackend.getRestConnectionDetails().getAuthHeader(), fileInfo);

			}


		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"), ex);
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "file");
		} catch (Exception ex) {
			// Other failures, including those already wrapped by the OkHttp helper, are wrapped
			// again as StorageServiceGenericException, with the message built from the exception
			// object.
			logger.error("update: Service Layer:End", ex);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("generic.error.occurred", ex), "file");
		}

		// Get the response for the file
		try {
			// A read-back failure is reported as DataNotFoundException, even though the update
			// itself has already gone through.
			FileResponse response = getFile(svmUuid, dataFile.getPath(), volumeUuid);
			return response;
		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"), ex);
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "file");
		} catch (Exception ex) {
			logger.error("updateFile: Service Layer:End" + ex);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "file"), "file");
		}
	}

	/**
	 * Clones srcPath to destPath within one volume through the cluster's clone endpoint, and
	 * returns the destination as read back after the job succeeds. The SVM and volume must exist
	 * in the DB, and the source file must exist on the cluster. When overwriteDestination is true,
	 * the destination must exist too, so overwriting a missing file fails before any request is
	 * sent.
	 */
	@Override
	public FileResponse cloneFile(String svmUuid, String volumeUuid, String srcPath, String destPath,
			boolean overwriteDestination) throws Exception {
		logger.debug("cloneFile: service started...");
		logger.debug(String.format(
				"cloneFile: svmUuid: %s , volumeUuid: %s , srcPath: %s , destPath: %s , overwriteDestination: %b",
				svmUuid, volumeUuid, srcPath, destPath, overwriteDestination));
		// Validate SVM UUID
		svmUuid = svmUtil.validateSvmUuid(svmUuid);

		// Both lookups run before either null check, and a missing SVM or a missing volume gives
		// the same svm.or.volume.not.found error.
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		FileResponse getResponse = null;
		FlexVolume volume = dbResourceFetcher.getFlexVolume(svmUuid, volumeUuid);

		if (svm != null) {
			if (volume != null) {

				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
						authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				try {
					logger.debug("cloneFile: Geting src file: " + srcPath);
					getResponse = getFile(svmUuid, srcPath, volumeUuid);
				} catch (Exception e) {
					logger.error("cloneFile: Could not find source file: " + srcPath);
					throw e;
				}

				if (overwriteDestination) {
					try {
						logger.debug("cloneFile: Geting dest file: " + destPath);
						getResponse = getFile(svmUuid, destPath, volumeUuid);
					} catch (Exception e) {
						logger.error("cloneFile: Could not find destination file: " + destPath
								+ " Destination file is required as overwriteDestination is set to true");
						throw e;
					}
				}
				// The lookups above only prove existence. Clearing the result means the returned
				// value comes only from the read-back after a successful job, so a reply that is
				// neither ErrorResponse nor JobLinkResponse returns null.
				getResponse = null;

				if (storageBackend != null) {
					String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
					FileClone fileClone = new FileClone();
					fileClone.setSourcePath(srcPath);
					fileClone.setDestinationPath(destPath);
					CifsShareVolume cifsShareVolume = new CifsShareVolume();
					cifsShareVolume.setName(volume.getName());
					cifsShareVolume.setUuid(volumeUuid);
					fileClone.setVolume(cifsShareVolume);

					fileClone.setOverwriteDestination(overwriteDestination);

					logger.debug("cloneFile: File clone final object : " + fileClone);

					try {
						String uri = storageUriAppenderUtil.createURI(
								storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(), "/api/storage/file/clone");
						Object response = storageClient.cloneFile(uri, authHeader, fileClone);
						// An ErrorResponse becomes StorageServiceGenericException carrying the
						// cluster's error message and code.
						if (response instanceof ErrorResponse) {
							throw new StorageServiceGenericException("cloneFile: Storage exception - "
									+ ((ErrorResponse) response).getError().getMessage() + " with code: "
									+ ((ErrorResponse) response).getError().getCode(), null);
						} else if (response instanceof JobLinkResponse) {
							GetJobByIdDTO job = null;
							JobLinkResponse jobResponse = (JobLinkResponse) response;
							if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
								logger.error("cloneFile: Job response was found to be null.");
								throw new StorageServiceGenericException(
										messagesLoadConfig.getMessage("job.response.found.null"), null);
							}
							UUID jobUuid = jobResponse.getJob().getUuid();

							logger.info("cloneFile: Polling for the job: " + jobUuid);

							String jobUrl = storageUriAppenderUtil.createURI(
									storageBackend.getRestConnectionDetails().getHostName(),
									storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);

							// The job status is fetched with one call to getStorageJobStatus. Only
							// a state of exactly success counts; any other state, or no job, ends
							// in failed.to.create.job.
							job = storageClient.getStorageJobStatus(jobUrl, authHeader, null);

							if (job != null && job.getState().equals("success")) {
								// SUCCESS
								logger.debug("cloneFile: getting the newly cloned file: "
										+ fileClone.getDestinationPath());

								// The destination is read back by its path exactly as sent in the
								// clone request.
								getResponse = getFile(svmUuid, fileClone.getDestinationPath(), volumeUuid);
								logger.debug("cloneFile: final response: " + response.toString());
							} else {
								logger.error("cloneFile: Job either not found or failed.");
								throw new StorageServiceGenericException(
										messagesLoadConfig.getMessage("failed.to.create.job"), null);
							}
						}
					} catch (Exception ex) {
						logger.error("cloneFile: Error at ONTAP to clone file");
						throw ex;
					}
					// Reached only when the clone path threw no exception.
					storageObjectsUpdateUtility.doVolumeUpdateAsync(svmUuid, volumeUuid);

					logger.debug("cloneFile: service completed...");
					return getResponse;
				} else {
					logger.error("cloneFile: Cluster does not exist.");
					throw new StorageSystemNotReachableException(
							messagesLoadConfig.getMessage("cluster.not.found"));
				}

			} else {
				logger.error("cloneFile: SVM/Volume does not exist in storage DB");
				throw new StorageSystemNotReachableException(
						messagesLoadConfig.getMessage("svm.or.volume.not.found"));
			}

		} else {
			logger.error("cloneFile: SVM/Volume does not exist in storage DB");
			throw new StorageSystemNotReachableException(
					messagesLoadConfig.getMessage("svm.or.volume.not.found"));
		}
	}

	/**
	 * Copies one file from a source volume to a destination volume in the same SVM using the copy
	 * endpoint, then reads the destination back. svmUUID is used as given, without
	 * validateSvmUuid. The checks run in order: SVM, then source volume, then destination volume,
	 * each with its own not-found message. The source file must exist, but the destination file is
	 * not checked beforehand.
	 */
	@Override
	public FileResponse copyFile(String svmUUID, String srcVolumeUUID, String destVolumeUUID, String srcPath,
			String destPath) throws Exception {
		logger.debug("copyFile: service started...");
		Svm svm = dbResourceFetcher.getSvm(svmUUID);
		FileResponse getResponse = null;
		FlexVolume sourceVolume = dbResourceFetcher.getFlexVolume(svmUUID, srcVolumeUUID);
		FlexVolume destinationVolume = dbResourceFetcher.getFlexVolume(svmUUID, destVolumeUUID);

		if (svm != null) {

			if (sourceVolume != null) {

				if (destinationVolume != null) {
					try {
						// This read proves the source exists. Its result is replaced when the
						// reply is a successful job. If the reply is neither ErrorResponse nor
						// JobLinkResponse, this source result is what gets returned.
						getResponse = getFile(svmUUID, srcPath, srcVolumeUUID);
					} catch (Exception e) {
						logger.error("copyFile: Error while fetching source File.");
						throw e;
					}
				} else {
					logger.error("copyFile: Destination Volume does not exist in storage DB");
					throw new StorageSystemNotReachableException(
							messagesLoadConfig.getMessage("volume.not.found", destVolumeUUID));
				}

			} else {
				logger.error("copyFile: Source Volume does not exist in storage DB");
				throw new StorageSystemNotReachableException(
						messagesLoadConfig.getMessage("volume.not.found", srcVolumeUUID));
			}
		} else {
			logger.error("copyFile: SVM does not exist in storage DB");
			throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("svm.uuid.not.found"));
		}

		// The backend is resolved only after every DB check has passed.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		if (storageBackend != null) {
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

			FileCopy fileCopy = new FileCopy();
			List<FileCopyFilesToCopy> filesToCopy = new ArrayList<>();

			FileCopyFilesToCopy fileToCopy = new FileCopyFilesToCopy();
			// Both ends are identified by SVM UUID, volume UUID and path, and are placed in a
			// single filesToCopy entry.
			FileReference sourceFile = createFileReferenceObject(svmUUID, srcVolumeUUID, srcPath);
			FileReference destinationFile = createFileReferenceObject(svmUUID, destVolumeUUID, destPath);

			fileToCopy.setSource(sourceFile);
			fileToCopy.setDestination(destinationFile);

			filesToCopy.add(fileToCopy);
			fileCopy.setFilesToCopy(filesToCopy);

			try {

				String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
						storageBackend.getRestConnectionDetails().getPort(), "/api/storage/file/copy");
				Object response = storageClient.copyFile(baseStringURI, authHeader, fileCopy);

				if (response instanceof ErrorResponse) {
					throw new StorageServiceGenericException(
							"copyFile: Storage exception - " + ((ErrorResponse) response).getError().getMessage()
									+ " with code: " + ((ErrorResponse) response).getError().getCode(),
							null);
				} else if (response instanceof JobLinkResponse) {
					GetJobByIdDTO job = null;
					JobLinkResponse jobResponse = (JobLinkResponse) response;
					if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
						logger.error("copyFile: Job response was found to be null.");
						throw new StorageServiceGenericException(
								messagesLoadConfig.getMessage("job.response.found.null"), null);
					}
					UUID jobUuid = jobResponse.getJob().getUuid();

					logger.info("copyFile: Polling for the job: " + jobUuid);

					String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
							storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);

					job = storageClient.getStorageJobStatus(jobUrl, authHeader, null);

					logger.debug("copyFile: getting the newly created copied file: " + "Volume: " + destVolumeUUID
							+ "File Path: " + destPath);
					// As with clone, only a job state of exactly success leads to the read-back;
					// anything else throws failed.to.create.job.
					if (job != null && job.getState().equals("success")) {

						getResponse = getFile(svmUUID, destPath, destVolumeUUID);

						logger.debug("copyFile: final response: " + response.toString());
					} else {
						logger.error("copyFile: Failed to create job.");
						throw new StorageServiceGenericException(
								messagesLoadConfig.getMessage("failed.to.create.job"), null);
					}
				}
			} catch (Exception ex) {
				logger.error("copyFile: Error at ONTAP to copy file");
				throw ex;
			}
			// Only the destination volume is refreshed.
			storageObjectsUpdateUtility.doVolumeUpdateAsync(svmUUID, destVolumeUUID);
			logger.debug("copyFile: service completed...");
			return getResponse;
		} else {
			logger.error("copyFile: Cluster does not exist.");
			throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("cluster.not.found"));
		}
	}

	/**
	 * Builds the reference for one end of a copy: the path, plus SVM and volume objects that carry
	 * only their UUIDs, with names left unset.
	 */
	private FileReference createFileReferenceObject(String svmUUID, String volUUID, String filePath) {
		AzureKeyVaultSvm svmToUse = new AzureKeyVaultSvm().uuid(svmUUID);
		svmToUse.setUuid(svmUUID);

		FileReference fileRef = new FileReference();
		fileRef.setPath(filePath);
		fileRef.setSvm(svmToUse);

		FileAccessEventVolume volToUse = new FileAccessEventVolume();
		volToUse.setUuid(volUUID);
		fileRef.setVolume(volToUse);

		return fileRef;
	}

}
