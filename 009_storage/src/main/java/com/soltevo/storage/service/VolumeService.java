/*
 * Declares volume and snapshot operations: listing and lookup by filter map, create, clone, modify
 * and delete by cluster and volume UUID, and snapshot create, get and delete. Input for create,
 * clone and modify is the mongo FlexVolume, while results come back as the model Volume.
 * getAndSaveVolumeFromONTAP is the one method that returns a FlexVolume.
 */
package com.soltevo.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.SnapshotResponse;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.model.VolumeSnapshot;
import com.soltevo.storage.mongo.model.FlexVolume;

import java.net.URISyntaxException;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.dao.DataAccessResourceFailureException;

public interface VolumeService {

	/**
	 * Declares only JsonProcessingException and URISyntaxException, not Exception.
	 */
	public VolumeResponse getVolume(Map<String, Object> filter) throws JsonProcessingException, URISyntaxException;

	public Volume createVolume(String clusterUUID, FlexVolume volume)
			throws URISyntaxException, JsonProcessingException, Exception;
	
	public Volume cloneVolume(String clusterUUID, FlexVolume volume)
			throws Exception;

	/**
	 * Declares only StorageServiceGenericException and, unlike getVolume, returns the mongo
	 * FlexVolume.
	 */
	public FlexVolume getAndSaveVolumeFromONTAP(Map<String, Object> filter) throws StorageServiceGenericException;

	public Volume getVolumeById(Map<String, Object> filter) throws URISyntaxException, StorageServiceGenericException;

	/**
	 * isOntapUpgrade is a primitive boolean, so callers must always pass a value. Argument order
	 * is clusterUuid, request, volumeId.
	 */
	public Volume volumeModify(@Valid String clusterUuid, FlexVolume request, @Valid String volumeId, boolean isOntapUpgrade)
			throws Exception;
	
	/**
	 * The NAS variant takes a policy name and an SVM UUID instead of a FlexVolume body, and
	 * returns nothing.
	 */
	public void volumeModifyForNAS(@Valid String clusterUuid, @Valid String volumeId, String svmUuid, String policyName)
			throws Exception;

	public void deleteVolume(@Valid String clusterUuid, @Valid String volumeUuid)
			throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception;

	public SnapshotResponse getSnapshot(Map<String, Object> filter)
			throws JsonProcessingException, URISyntaxException, Exception;

	/**
	 * The snapshot UUID comes before the volume UUID here, while createSnapshot and deleteSnapshot
	 * put the volume UUID first. All three are Strings, so a swap still compiles.
	 */
	public VolumeSnapshot getSnapshotByUuid(@Valid String clusterUuid, @Valid String snapshotUuid, @Valid String volumeUuid)
			throws JsonProcessingException, URISyntaxException;

	public VolumeSnapshot createSnapshot(@Valid String clusterUuid, @Valid String volumeUuid,
			VolumeSnapshot volumeSnapshotRequest) throws URISyntaxException, Exception;

	public void deleteSnapshot(@Valid String clusterUuid, @Valid String volumeUuid, @Valid String snapshotUuid)
			throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception;

	/**
	 * Takes only a cluster UUID and returns the same VolumeResponse wrapper as getVolume.
	 */
	VolumeResponse getAllSVMPeeredVolumes(String clusterUuid) throws Exception;
}
