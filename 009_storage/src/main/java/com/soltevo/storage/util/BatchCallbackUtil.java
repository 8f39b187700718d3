/*
 * Runs batch clone requests for consistency groups and for FlexVolumes and maps the results back
 * to request ids. The CG path validates the request, forwards only the SAN entries and one shared
 * IGroup to BatchService, and matches the response items by clone CG name. The volume path looks
 * up each parent volume's UUID through VolumeService to build FlexVolume clone descriptors, then
 * passes them with one export policy id and one IGroup to BatchService. Response items whose names
 * are not in the request are dropped. Both paths log and rethrow any exception.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.model.batch.BatchCGItem;
import com.soltevo.storage.model.batch.BatchVolumeItem;
import com.soltevo.storage.model.batch.BatchVolumeOrCGCloneItemResponse;
import com.soltevo.storage.model.batch.CGClone;
import com.soltevo.storage.model.batch.VolumeClone;
import com.soltevo.storage.mongo.model.Clone;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.Snapshot;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.mongo.model.Volume;
import com.soltevo.storage.service.VolumeService;
import com.soltevo.storage.task.manager.model.BatchCGCloneRequest;
import com.soltevo.storage.task.manager.model.BatchVolumeClone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BatchCallbackUtil {

	@Autowired
	BatchService batchService;

	@Autowired
	VolumeService volumeOperationsService;


	private static Logger logger = LogManager.getLogger(VolumeUtil.class);

	/**
	 * Validation runs before any batch work, so a bad request throws InvalidPropertyException and
	 * the batch service is never called.
	 */
	public List<BatchVolumeOrCGCloneItemResponse> batchCloneConsistencyGroup(
			BatchCGCloneRequest batchCGCloneRequest) throws Exception {
		logger.info("batchCloneConsistencyGroup starts");
		// One IGroup is shared by the whole batch. Each SAN entry with an IGroup overwrites it, so
		// the last such entry's IGroup applies to all.
		IGroup iGroup = new IGroup();
		// Maps clone CG name to request id; the response carries no ids, so this map is the only
		// way back to them. If a name appears twice, the later id wins.
		Map<String, String> cloneNameIDMap = new HashMap<>();
		List<BatchCGItem> batchCGResponse = new ArrayList<>();
		List<BatchVolumeOrCGCloneItemResponse> cgCloneItemResponse= new ArrayList<>();
		try {
			logger.debug("batchCloneConsistencyGroup: SVM UUID " + batchCGCloneRequest.getSvmUUID());
			// The checks here guarantee a non-empty access type, so the equals call in the loop
			// cannot hit null.
			validateCGCloneRequest(batchCGCloneRequest);
			BatchCGCloneRequest batchSANCGCloneRequest= new BatchCGCloneRequest();
			List<CGClone> cgCloneSANList= new ArrayList<>();
			batchSANCGCloneRequest.setSvmUUID(batchCGCloneRequest.getSvmUUID());
			for (CGClone cgClone : batchCGCloneRequest.getCgClone()) {
				// The comparison is exact and case-sensitive, so "san" is dropped just as "NAS"
				// is.
				if(cgClone.getAccessType().equals("SAN")) {
					if(cgClone.getIGroup()!=null) {
						iGroup.setName(cgClone.getIGroup().getName());
						iGroup.setUuid(cgClone.getIGroup().getUuid());
					}
					cloneNameIDMap.put(cgClone.getCloneCGName(), cgClone.getId());// mapping clone-CG-name with DB-id
					cgCloneSANList.add(cgClone);
				}
				else {
					logger.error("Found NAS Batch CG Clone Request: Excluding the CG Clone For NAS as this is not Supported");
				}
			}//End for loop
			// The list is empty when every entry was non-SAN.
			batchSANCGCloneRequest.setCgClone(cgCloneSANList);
			
			// CG cloning and attach LUN-Igroup mapping
			batchCGResponse = batchService.batchCGCloneAndMapLUNs(batchSANCGCloneRequest, iGroup);
			logger.info("CG Cloning and attach lun-igroup mapping is done");

			//mapping response id with request id as in batch response not present.
			for (BatchCGItem batchCGItem : batchCGResponse) {
				// Response items whose names were not forwarded are skipped, so the result can be
				// shorter than the response.
				if(cloneNameIDMap.containsKey(batchCGItem.getCloneCGName())) {
					BatchVolumeOrCGCloneItemResponse cgCloneItem= new BatchVolumeOrCGCloneItemResponse();
					cgCloneItem.setId(cloneNameIDMap.get(batchCGItem.getCloneCGName()));
					// LUN serials and errors are copied only when present, so a successful item
					// has no error set.
					if(batchCGItem.getLunSerialMap()!=null) {
						cgCloneItem.setLunSerial(batchCGItem.getLunSerialMap());
					}
					if(batchCGItem.getError()!=null) {
						cgCloneItem.setError(batchCGItem.getError());
					}
					cgCloneItemResponse.add(cgCloneItem);
				}
			}
			
		} catch (Exception e) {
			logger.error("Error occurred during batchCloneConsistencyGroup. Exception: "+e.getMessage());
			// Only the message is logged; the same exception is rethrown unchanged to the caller.
			throw e;
		}
		logger.info("batchCloneConsistencyGroup ends");
		return cgCloneItemResponse;
	}
	
	/**
	 * Checks run in order and the first failure throws, carrying the offending value as the second
	 * argument.
	 */
	public void validateCGCloneRequest(BatchCGCloneRequest batchCGCloneRequest)throws InvalidPropertyException {
		if(StringUtils.isEmpty(batchCGCloneRequest.getSvmUUID())) {
			logger.error("validateCGCloneRequest: Invalid svmUuid in CG Clone request- "+batchCGCloneRequest.getSvmUUID());
			throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request.svm.uuid"),batchCGCloneRequest.getSvmUUID());
		}
		if(CollectionUtils.isEmpty(batchCGCloneRequest.getCgClone())) {
			logger.error("validateCGCloneRequest: No Clone Data found in List- "+batchCGCloneRequest.getCgClone());
			// CollectionUtils.size gives 0 for a null list, so the reported value is "0" in both
			// the null and the empty case.
			throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request"),String.valueOf(CollectionUtils.size(batchCGCloneRequest.getCgClone())));
		}
		for (CGClone cgClone : batchCGCloneRequest.getCgClone()) {
			if(StringUtils.isEmpty(cgClone.getCloneCGName())) {
				logger.error("validateCGCloneRequest: Invalid clone CG name in request- "+cgClone.getCloneCGName());
				throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request"),cgClone.getCloneCGName());
			}
			if(StringUtils.isEmpty(cgClone.getParentCGName())) {
				logger.error("validateCGCloneRequest: Invalid parent CG UUID in CG clone request- "+cgClone.getParentCGName());
				throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request"),cgClone.getParentCGName());
			}
			if(StringUtils.isEmpty(cgClone.getAccessType())) {
				logger.error("validateCGCloneRequest: Invalid Access Type in CG clone request- "+cgClone.getAccessType());
				throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request"),cgClone.getAccessType());
			}
			if(StringUtils.isEmpty(cgClone.getParentSnapshotName())) {
				logger.error("validateCGCloneRequest: Invalid Parent Snapshot name in CG clone request- "+cgClone.getParentSnapshotName());
				throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request"),cgClone.getParentSnapshotName());
			}
			// A null IGroup passes. An IGroup fails only when both uuid and name are empty: {name
			// "ig1", uuid ""} passes, while {name "", uuid null} throws.
			if(cgClone.getIGroup()!= null && StringUtils.isEmpty(cgClone.getIGroup().getUuid()) && StringUtils.isEmpty(cgClone.getIGroup().getName())){
				logger.error("validateCGCloneRequest: Invalid IGroup Details in CG clone request- "+cgClone.getAccessType());
				throw new InvalidPropertyException(StorageErrorConstants.messagesLoadConfig.getMessage("invalid.cg.clone.request"),cgClone.getIGroup().getName());
			}

		}
	}


	/**
	 * No validation is run here, so each entry needs a non-null access type or the equals call
	 * throws NullPointerException. Every entry goes into the name-to-id map, whatever its access
	 * type.
	 */
	public List<BatchVolumeOrCGCloneItemResponse> batchCloneFlexVolume(BatchVolumeClone batchVolumeRequest)
			throws Exception {
		logger.info("batchCloneFlexVolume: volume util starts");
		Map<String, String> cloneNameIDMap = new HashMap<>(); //contains mapping of clone-volume-name and DB id of that volume in Batch Request
		IGroup iGroup = new IGroup();
		String exportPolicyID=null;
		Map<FlexVolume, String> flexVolumes = new HashMap<>();
		List<BatchVolumeItem> batchVolumeResponse = new ArrayList<>();
		List<BatchVolumeOrCGCloneItemResponse> batchResponse = new ArrayList<>();
		String svmUUID=batchVolumeRequest.getSvmUUID();
		try {
			logger.debug("batchCloneFlexVolume: SVM UUID " + svmUUID);
			for (VolumeClone volClone : batchVolumeRequest.getVolumeClone()) {
				cloneNameIDMap.put(volClone.getCloneVolumeName(), volClone.getId());// mapping clone-flex-volume-name with DB-id

				if (volClone.getAccessType().equals("SAN")) {
					if (volClone.getIGroup() != null) {
						iGroup.setName(volClone.getIGroup().getName());
						iGroup.setUuid(volClone.getIGroup().getUuid());
					}
				} else if(volClone.getAccessType().equals("NAS")) {
					// Each NAS entry overwrites this value, even with null, so only the last NAS
					// entry's export policy id reaches the batch service.
					exportPolicyID = volClone.getExportPolicyId();
				}
			}
			// Builds one clone descriptor per entry, each paired with its access type for the
			// batch service.
			flexVolumes = mapRequestToBatchRequest(svmUUID, batchVolumeRequest);
			batchVolumeResponse = batchService.batchVolumeCloneAndModify(svmUUID, flexVolumes, exportPolicyID, iGroup);
			logger.info("Cloning and attach export-policy/lun-igroup mapping is done");
			for(BatchVolumeItem batchItem:batchVolumeResponse) {
				// Response items are matched back by the clone volume name taken from the
				// request's clone name.
				if(cloneNameIDMap.containsKey(batchItem.getFlexVolume().getName())) {
					BatchVolumeOrCGCloneItemResponse resp= new BatchVolumeOrCGCloneItemResponse();
					resp.setId(cloneNameIDMap.get(batchItem.getFlexVolume().getName()));
					if(batchItem.getLunSerialMap()!=null) {
						resp.setLunSerial(batchItem.getLunSerialMap());
					}
					if(batchItem.getError()!=null) {
						resp.setError(batchItem.getError());
					}
					batchResponse.add(resp);
				}
			}
		}catch(Exception e) {
			logger.error("Error occurred during batchCloneFlexVolume. Exception: "+e.getMessage());
			throw e;
		}
		logger.info("batchCloneFlexVolume: volume util ends");
		return batchResponse;
	}

	/**
	 * Makes one getVolume call per entry, filtered by svm.uuid and parent volume name, and takes
	 * the first record's UUID. When there are no records, the parent Volume is sent without a
	 * UUID.
	 */
	private Map<FlexVolume, String> mapRequestToBatchRequest(String svmUUID, BatchVolumeClone batchVolumeClone) throws Exception {
		Map<FlexVolume, String> flexVolMap= new HashMap<>();
		for (VolumeClone volClone : batchVolumeClone.getVolumeClone()) {
			Map<String, Object> params = new HashMap<>();
			Volume volume= new Volume();
			params.put("svm.uuid", svmUUID);
			params.put("name", volClone.getParentVolumeName());
			VolumeResponse response = volumeOperationsService.getVolume(params);
			if (CollectionUtils.isNotEmpty(response.getRecords())) {
				volume.setUuid(response.getRecords().get(0).getUuid());
			}

			FlexVolume flexVol= new FlexVolume();
			Clone clone= new Clone();
			// The parent SVM is the clone's own SVM, and the same SvmConcise instance is shared by
			// the clone parent and the new volume.
			clone.setIs_flexclone(true);
			SvmConcise svm= new SvmConcise();
			svm.setUuid(svmUUID);
			clone.setParent_svm(svm);
			clone.setParent_volume(volume);
			Snapshot snapshot= new Snapshot();
			snapshot.setName(volClone.getParentSnapshotName());
			clone.setParent_snapshot(snapshot);

			flexVol.setClone(clone);
			flexVol.setName(volClone.getCloneVolumeName());
			flexVol.setSvm(svm);
			// The value is the entry's access type, which tells the batch service how to treat
			// each volume.
			flexVolMap.put(flexVol, volClone.getAccessType());
		}

		return flexVolMap;
	}


}
