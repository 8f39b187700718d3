/*
 * Grows a volume when an incoming change would not fit, and looks up volume records in the
 * repository, including their QoS state. growVolumeIfRequired fetches the volume through
 * VolumeService and normalizes its sizes to MB with normalizeFlexVolumeSizetoMB. It then checks
 * the available space with isVolumeEligibleToExpand. If space is short, it sends a capacity-only
 * modify request sized to cover the shortfall plus the snapshot reserve. Repository and service
 * errors are wrapped in StorageServiceGenericException, while an absent record gives
 * DBResourceEntryMissingException.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.FlexVolumeCapacity;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.service.VolumeService;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.stereotype.Component;

@Component
public class VolumeUtil {
	
	@Autowired
	VolumeService volumeOperationsService;
	
	@Autowired
	FlexVolRepository volumeRepository;
	
	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	private static Logger logger = LogManager.getLogger(VolumeUtil.class);
	
	/**
	 * Scales values in place: GB by 1024 and TB by 1024*1024, with any other unit left as is, so 2
	 * GB becomes 2048. The unit fields are not changed, so a second call on the same object scales
	 * again. Size and available both follow the capacity unit, while the auto-size maximum follows
	 * its own unit.
	 */
	public void normalizeFlexVolumeSizetoMB(Volume flexVolume){
		
		if(flexVolume.getAutoSize().getUnit().equals("GB")) {
			flexVolume.getAutoSize().setMaximum((flexVolume.getAutoSize().getMaximum()*1024));
		}else if(flexVolume.getAutoSize().getUnit().equals("TB")) {
			flexVolume.getAutoSize().setMaximum((flexVolume.getAutoSize().getMaximum()*1024*1024));
		}
		
		//volume Size
		if(flexVolume.getCapacity().getUnit().equals("GB")) {
			flexVolume.getCapacity().setSize((flexVolume.getCapacity().getSize()*1024));
		}else if(flexVolume.getCapacity().getUnit().equals("TB")) {
			flexVolume.getCapacity().setSize((flexVolume.getCapacity().getSize()*1024*1024));
		}
		
		//volumeAvailable Size
		if(flexVolume.getCapacity().getUnit().equals("GB")) {
			flexVolume.getCapacity().setAvailable((flexVolume.getCapacity().getAvailable()*1024));
		}else if(flexVolume.getCapacity().getUnit().equals("TB")) {
			flexVolume.getCapacity().setAvailable((flexVolume.getCapacity().getAvailable()*1024*1024));
		}
	
	}
		
	/**
	 * Returns true when the available space, in MB after normalizing, is smaller than the delta,
	 * meaning the volume must grow. Equal values give false.
	 */
	public boolean isVolumeEligibleToExpand(Volume flexVolume, Double deltaSizeInMB) {
		return (flexVolume.getCapacity().getAvailable() < deltaSizeInMB);
	}
	
	/**
	 * Does nothing when the available space already covers the delta. deltaSizeInMB must be in MB
	 * because it is compared with and added to normalized values.
	 */
	public void growVolumeIfRequired(Double deltaSizeInMB, String volumeUUID, String storageArrayUUID)  throws NoSuchMessageException, StorageServiceGenericException {
		
		Map<String, Object> params = new HashMap<>();
		// The storage array uuid is passed under the svm.uuid lookup key.
		params.put("svm.uuid", storageArrayUUID);
		params.put("uuid", volumeUUID);
		Volume flexVolume = null;

		try {
			flexVolume = volumeOperationsService.getVolumeById(params);
			logger.debug("VolumeUtil: growVolumeIfRequired: volume = {}", flexVolume);
		} catch(Exception ex) {
			logger.error("VolumeUtil: growVolumeIfRequired: Failed to query volume with uuid {}", volumeUUID);
			// A fetch failure stops here before any normalizing, so no modify request is sent.
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("volume.fetch.failed", volumeUUID), ex.getMessage());
		}

		/* normalize volume size(autogrow to max, avaialbe and size) from GB or TB to mb 
		 * 
		 * */
		normalizeFlexVolumeSizetoMB(flexVolume);	

		/* Determine if the volume can hold new incoming changes */
		if(isVolumeEligibleToExpand(flexVolume,deltaSizeInMB)) {
			logger.debug("VolumeUtil: growVolumeIfRequired: volume available sizein MB {}", flexVolume.getCapacity().getAvailable());
			logger.debug("VolumeUtil: growVolumeIfRequired: delta size of vvol in MB {}", deltaSizeInMB);
			// Only capacity is set on the request object, in MB, so the modify call carries just
			// the new size.
			FlexVolume flexVolume1 = new FlexVolume();
			FlexVolumeCapacity capacity = new FlexVolumeCapacity();
			capacity.setUnit("MB");
			
			/* Compute the new volume size. Here volume size = volume size in db + delta size of vvol - available size of volume*/
			Double newVolumeSize = flexVolume.getCapacity().getSize() + deltaSizeInMB - flexVolume.getCapacity().getAvailable();
			logger.debug("VolumeUtil: growVolumeIfRequired: volume patch request with new size = {}", newVolumeSize);
			
			/* Compute the new volume size(on box) by accounting snapshot  */
			Double newVolumeSizeAccountingSnapshot=newVolumeSize + newVolumeSize*flexVolume.getSnapshot().getReservePercent().intValue()/100.0;
			logger.debug("VolumeUtil: growVolumeIfRequired: volume patch request with newSizeAccountingSnapshot = {}", newVolumeSizeAccountingSnapshot);
			capacity.setSize(newVolumeSizeAccountingSnapshot);
			flexVolume1.setCapacity(capacity);
			
			logger.debug("VolumeUtil: growVolumeIfRequired: volume expand request {}", flexVolume1);
			
			/* Submit the request to increase volume size */ 
 			try {
				volumeOperationsService.volumeModify(storageArrayUUID, flexVolume1, volumeUUID, false);
				logger.info("VolumeUtil: growVolumeIfRequired: successfully increased volume with uuid {} to sizeinMB {}", flexVolume.getUuid(), newVolumeSizeAccountingSnapshot);
			} catch(Exception ex) {
				logger.error("VolumeUtil: growVolumeIfRequired: for volume with uuid = {}, failed for resize to size {}", volumeUUID, deltaSizeInMB);
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("volume.resize.failed", volumeUUID, deltaSizeInMB), ex.getMessage());
			}		
		}
	}
	
	/**
	 * The null check sits outside the try, so a missing record surfaces as
	 * DBResourceEntryMissingException. Repository errors become StorageServiceGenericException.
	 */
	public FlexVolume getVolumeByNameFromDB(String clusterUuid, String volumeName, String svmName) throws StorageServiceGenericException {
		FlexVolume flexVolume = null;

		try {
			flexVolume = volumeRepository.findByClusterUuidAndNameAndSvmName(clusterUuid, volumeName, svmName);
			logger.debug("VolumeUtil: getVolumeByNameFromDB: volume = {}", flexVolume);
		} catch(Exception ex) {
			logger.error("VolumeUtil: getVolumeByNameFromDB: Failed to query volume with name {}", volumeName);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("volume.fetch.failed", volumeName), ex.getMessage());
		}
		if (flexVolume == null) {
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db"), volumeName);
		}
		return flexVolume;
	}

	/**
	 * Returns ATTACHED_AND_MATCHED when a policy uuid is present and both stored throughputs equal
	 * the given ones. Returns ATTACHED_BUT_MISMATCHED when either differs, and NOT_ATTACHED when
	 * there is no QoS block or no policy uuid. Comparison uses Double.equals, so values must match
	 * exactly, and a null argument counts as a mismatch.
	 */
	public QoSAttachedState doesVolumeHaveQosAttached(String volumeUUID, Double maxThroughput, Double minThroughput)
			throws DBResourceEntryMissingException, StorageServiceGenericException {
		logger.info("VolumeUtil.doesVolumeHaveQosAttached start");
		FlexVolume flexVolume = null;
		try{
			flexVolume = volumeRepository.findByUuid(volumeUUID);
		} catch(Exception ex) {
			logger.error("VolumeUtil: doesVolumeHaveQosAttached: Failed to query volume with UUID {}", volumeUUID);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("volume.fetch.failed", volumeUUID), ex.getMessage());
		}
		if(flexVolume != null) {
			if(flexVolume.getQos() != null && flexVolume.getQos().getPolicyUuid() != null) {
				//check to see its the same Qos spec
				if(flexVolume.getQos().getMinThroughput().equals(minThroughput) && flexVolume.getQos().getMaxThroughput().equals(maxThroughput)) {
					logger.info("VolumeUtil: doesVolumeHaveQosAttached: Found matching QoS Policy attached to the volume {}", volumeUUID);
					logger.info("VolumeUtil.doesVolumeHaveQosAttached end");
					return QoSAttachedState.ATTACHED_AND_MATCHED;
				} else {
					logger.warn("VolumeUtil: doesVolumeHaveQosAttached: Found unmatching QoS policy attached to the volume {}", volumeUUID);
					logger.info("VolumeUtil.doesVolumeHaveQosAttached end");
					return QoSAttachedState.ATTACHED_BUT_MISMATCHED;
				}
			} else {
				logger.debug("VolumeUtil: doesVolumeHaveQosAttached: No QoS Policy attached to the volume {}", volumeUUID);
				logger.info("VolumeUtil.doesVolumeHaveQosAttached end");
				return QoSAttachedState.NOT_ATTACHED;
			}
		}else {
			// A missing volume is treated as an error, not as NOT_ATTACHED.
			logger.error("VolumeUtil: doesVolumeHaveQosAttached: Could not find volume with UUID {}", volumeUUID);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db"),volumeUUID);
		}
	}
}
