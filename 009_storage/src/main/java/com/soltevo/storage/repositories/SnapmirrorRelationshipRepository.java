/*
 * Looks up SnapMirror relationship documents by SVM. The two default methods load every
 * relationship with findAll(), filter in memory and return maps keyed by relationship id. The
 * declared finder is a Spring Data derived query that returns one match or null.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.SnapMirrorRelationship;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface SnapmirrorRelationshipRepository extends MongoRepository<SnapMirrorRelationship, UUID> {

	/**
	 * Matches on both the relationship's own svm and its destination svm, while the source-SVM
	 * variant below checks the source instead. Duplicate ids make Collectors.toMap throw
	 * IllegalStateException.
	 */
	default public Map<String, SnapMirrorRelationship> findAllSnapmirrorRelationshipsByDestSVM(String svmUUID) {

		return this.findAll().stream()
				.filter(r -> ((r.getSvm().getUuid().equals(svmUUID))
						&& (r.getDestination().getSvm().getUuid().equals(svmUUID))))
				.collect(Collectors.toMap(SnapMirrorRelationship::getId, v -> v));
	}

	default public Map<String, SnapMirrorRelationship> findAllSnapmirrorRelationshipsBySourceSVM(String svmUUID) {

		return this.findAll().stream()
				.filter(r -> ((r.getSvm().getUuid().equals(svmUUID))
						&& (r.getSource().getSvm().getUuid().equals(svmUUID))))
				.collect(Collectors.toMap(SnapMirrorRelationship::getId, v -> v));
	}

	public SnapMirrorRelationship findByuuidAndSvmUuid(String uuid, String svmUuid);

}
