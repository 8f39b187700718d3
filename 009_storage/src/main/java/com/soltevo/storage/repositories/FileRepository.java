/*
 * Repository for File documents, found and deleted by SVM uuid and path. findAll is narrowed to
 * return ArrayList, and the derived delete returns how many documents it removed.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.File;

import java.util.ArrayList;
import java.util.UUID;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface FileRepository extends MongoRepository<File, UUID> {
	@Override
	ArrayList<File> findAll();

	File findBysvmUuidAndPath(String svmUuid, String path);

	Long deleteBysvmUuidAndPath(String svm_uuid, String path);
}
