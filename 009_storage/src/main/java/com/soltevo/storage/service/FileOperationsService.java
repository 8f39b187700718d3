/*
 * Contract for file and directory operations inside an SVM, each keyed by an id and svmUUID: read,
 * create, update, delete, clone, copy and directory creation.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.DataFile;
import com.soltevo.storage.model.FileResponse;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;

import javax.validation.Valid;

import org.springframework.context.NoSuchMessageException;
import org.springframework.http.ResponseEntity;

public interface FileOperationsService {

    public FileResponse getFile(String id, String svmUUID, String path) throws Exception;

    /**
     * Only this method returns a ResponseEntity, so its result carries an HTTP status along with
     * the body.
     */
    public ResponseEntity<FileResponse> createFile(String id, String svmUUID, DataFile file) throws StorageServiceGenericException, NoSuchMessageException, Exception;

    void deleteFile(String id, String svmUUID, String path) throws Exception;

    public FileResponse updateFile(String id, String svmUUID, @Valid DataFile file) throws Exception;

    /**
     * The destination path comes before the source path here, the reverse of copyFile.
     */
    public FileResponse cloneFile(String id, String svmUUID, String destPath, String srcPath, boolean overwrite) throws Exception;
  
    public FileResponse copyFile(String id, String svmUUID, String sourcePath, String destPath, String mode) throws Exception;

    void createDirectory(String id, String svmUUID, FileProvisionRequest fileProvisionRequest) throws Exception;
}
