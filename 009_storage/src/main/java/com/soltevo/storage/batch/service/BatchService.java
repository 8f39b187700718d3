/*
 * Declares the batch operations the storage layer runs against a cluster. Each takes its jobs as a
 * list or map and returns a list of per-item result objects. Every method declares a checked
 * Exception that callers must handle.
 */
package com.soltevo.storage.batch.service;

import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.batch.BatchCGItem;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.model.batch.BatchVolumeItem;
import com.soltevo.storage.model.batch.BatchVolumeMountItemResponse;
import com.soltevo.storage.model.batch.CGDelete;
import com.soltevo.storage.model.batch.VolumeDelete;
import com.soltevo.storage.model.batch.VolumeMount;
import com.soltevo.storage.model.batch.VolumeUnmount;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.task.manager.model.BatchCGCloneRequest;

import java.util.List;
import java.util.Map;

public interface BatchService {

	/**
	 * Takes a map from each FlexVolume to a String, plus one target SVM UUID and one IGroup for
	 * the whole call.
	 */
	public List<BatchVolumeItem> batchVolumeCloneAndModify(String clusterUuid,Map<FlexVolume, String> clonedFlexVolumes, String targetSvmUuid,IGroup initiatorGroup) throws Exception;

	public List<BatchItemResponse> batchVolumeDelete(String clusterUuid, List<VolumeDelete> deleteList) throws Exception;

	public List<BatchVolumeMountItemResponse> batchVolumeMount(String clusterUuid,
			List<VolumeMount> batchVolumeMountJobs) throws Exception ;

	public List<BatchItemResponse> batchVolumeUnmountAndLunUnmap(String clusterUuid,
			List<VolumeUnmount> batchVolumeUnmountJobs) throws Exception;

	/**
	 * The only method without a clusterUuid parameter; its inputs are the BatchCGCloneRequest and
	 * the target IGroup.
	 */
	public List<BatchCGItem> batchCGCloneAndMapLUNs(BatchCGCloneRequest batchCGCloneRequest, IGroup targetIgroup)
			throws Exception;

	public List<BatchItemResponse> batchCGAndIGroupDelete(String clusterUuid, List<CGDelete> cgDeleteList)
			throws Exception;

	/**
	 * Unlike batchVolumeDelete, this takes volumes in a String-keyed map rather than a list of
	 * VolumeDelete jobs.
	 */
	List<BatchItemResponse> deleteVolumes(String clusterUuid, Map<String, Volume> volumesToDelete) throws Exception;


	List<BatchItemResponse> batchUpdateLuns(String clusterUuid, List<Lun> luns) throws Exception;

	/**
	 * Takes LUNs keyed by String, whereas batchUpdateLuns takes a plain list.
	 */
	List<BatchItemResponse> deleteLunsDisaggregated(String clusterUuid, Map<String, Lun> luns) throws Exception;
}
