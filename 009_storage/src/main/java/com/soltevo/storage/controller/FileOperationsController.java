/*
 * Handles file endpoints under an SVM and volume (delete, fetch details and clone) by delegating
 * to FileOperationsService. getFile exists in two forms: the API form takes the path as an
 * argument, while a hidden GET mapping catches any path under /files/, pulls the SVM UUID and file
 * path out of the raw URI through svmUuidAndFilepath, reads volume.uuid from the query string, and
 * then calls the API form. The API getFile checks both UUIDs with ResourceValidator, and cloneFile
 * checks only that the body names a destination path.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.FileApi;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.CloneFileRequest;
import com.soltevo.storage.model.FileResponse;
import com.soltevo.storage.service.FileOperationsService;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.Hidden;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handles all endpoint requests that are related to files
 */

@RestController
@Tag(name = "file", description = "File Operations")
public class FileOperationsController implements FileApi {

	private static final Logger logger = LogManager.getLogger(FileOperationsController.class);

	@Autowired
	FileOperationsService fileService;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private ResourceValidator resourceValidator;

	@Override
	public ResponseEntity<Void> deleteFile(String svmUuid, String volumeUuid, String path) throws Exception {
		logger.info("deleteFile: Controller Layer: Start svm" + svmUuid + " filePath:" + path);
		fileService.deleteFile(svmUuid,volumeUuid, path);
		logger.info("deleteFile: Controller Layer: End");
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Retrieves details of a file/directory
	 *
	 * @param svmUuid    The UUID of the SVM
	 * @param volumeUuid The UUID of the volume
	 * @param path       the path of the file
	 * @return FileResponse object
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<FileResponse> getFile(String svmUuid, String volumeUuid, String path) throws Exception {

		logger.info("getFile: Controller Layer: Start." + " svmUuid: " + svmUuid + " filePath: " + path
				+ " volumeUuid: " + volumeUuid);
		resourceValidator.validateUuid(svmUuid, "svm.uuid");
		resourceValidator.validateUuid(volumeUuid, "volume.uuid");
		try {

			// The service's getFile takes the path before the volume UUID, which is the reverse of
			// the order deleteFile uses.
			ResponseEntity<FileResponse> fileResponse = new ResponseEntity<FileResponse>(
					fileService.getFile(svmUuid, path, volumeUuid), HttpStatus.OK);
			logger.debug("getFile: Controller Layer: End");
			return fileResponse;
		} catch (Exception ex) {
			logger.error("getFile: Controller Layer: End");
			throw ex;
		}

	}

	/**
	 * Returns a two-element array holding the SVM UUID and the decoded file path with a leading
	 * slash. Only the path part is URL-decoded.
	 */
	public String[] svmUuidAndFilepath(HttpServletRequest request) throws Exception {

		String uri = request.getRequestURI();

		// For "/api/v1/storage/svms/abc/files/vol/a.txt" this gives ["", "abc/files/vol/a.txt"],
		// so index 1 holds everything after the prefix.
		String[] stringStartingWithSvmUuid = uri.split("/api/v1/storage/svms/");
		// Splitting "abc/files/vol/a.txt" gives ["abc", "vol/a.txt"]. Any other length is
		// rejected: split drops trailing empty strings, so "abc/files/" gives one element, and a
		// path that itself contains "/files/" gives more than two.
		String[] svmUuidAndFilepath = stringStartingWithSvmUuid[1].split("/files/");
		if (svmUuidAndFilepath.length != 2) {
			logger.error(
					"FileOperationsController Layer: Required parameter file path should start with \"/vol\"/ ControllerLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.invalid.path"),
					"file.path");
		}
		// Decoding turns escapes such as "%3F" back into "?" and, as URLDecoder does, turns '+'
		// into a space.
		svmUuidAndFilepath[1] = URLDecoder.decode(svmUuidAndFilepath[1], StandardCharsets.UTF_8.toString());
		// Prefixing a slash normalises the path, so "vol/a.txt" becomes "/vol/a.txt".
		if ('/' != (svmUuidAndFilepath[1].charAt(0))) {
			svmUuidAndFilepath[1] = "/" + svmUuidAndFilepath[1];
		}

		return svmUuidAndFilepath;
	}

	/**
	 * Overload of getFile() that reads the SVM UUID and the file path from the
	 * request URI, since a path variable cannot carry special characters such as
	 * '?'.
	 *
	 * @param request
	 *
	 * @return FileResponse object
	 * @throws Exception
	 */
	@Hidden
	@GetMapping("/api/v1/storage/svms/{svm.uuid}/files/**")
	public ResponseEntity<FileResponse> getFile(HttpServletRequest request) throws Exception {
		String[] svmUuidAndFilepath = svmUuidAndFilepath(request);
		// volume.uuid comes from the query string and is null when absent; it is then checked by
		// the validator inside the other getFile.
		return getFile(svmUuidAndFilepath[0], request.getParameter("volume.uuid"), svmUuidAndFilepath[1]);
	}

	@Override
	public ResponseEntity<FileResponse> cloneFile(String svmUuid, String volumeUuid, String path,
			CloneFileRequest cloneFileRequest) throws Exception {
		logger.debug("cloneFile: controller started..");
		ResponseEntity<FileResponse> response = null;
		FileResponse fileResponse=null;
		try {
			// A missing body or destination path yields a 400 with an empty body rather than an
			// exception.
			if (!validateInputsForNull(cloneFileRequest)) {
				logger.error("cloneFile: Input validations fail: {}", cloneFileRequest);
				return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
			}
			fileResponse = fileService.cloneFile(svmUuid, volumeUuid,path,
					cloneFileRequest.getDestinationPath(), false);
		} catch (Exception ex) {
			logger.error("cloneFile: exception: {}", ex);
			throw ex;
		}
		logger.debug("cloneFile: controller completed..");
		// The clone result is returned with 201, since the clone creates a new file.
		response = new ResponseEntity<>(fileResponse, HttpStatus.CREATED);
		return response;
	}

	/**
	 * This returns true only when both the body and its destination path are non-null; an empty
	 * destination string still passes.
	 */
	private boolean validateInputsForNull(CloneFileRequest cloneFileRequest) {
		return cloneFileRequest != null && cloneFileRequest.getDestinationPath() != null;
	}

}
