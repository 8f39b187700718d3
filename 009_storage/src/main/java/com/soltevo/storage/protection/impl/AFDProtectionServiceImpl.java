/*
 * Coordinates creating and deleting replication relationships between a source SVM and a target
 * SVM for a consistency group, and replicates or unreplicates igroups first when uniform host
 * access is requested. Deletion reads the stored relationship to learn the destination SVM and CG
 * path, removes the relationship, then cleans up the secondary site: the CG, then its volumes
 * (unified SVM) or LUNs (disaggregated SVM) through the batch service, then the igroups by name.
 * Creation builds the relationship in the IN_SYNC state and writes the relationship UUID, state
 * and target CG back onto the request. The request objects double as outputs: failures in the
 * relationship step are stored on their error field instead of being thrown, while earlier
 * failures propagate.
 */
package com.soltevo.storage.protection.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.StorageBackendNotFoundException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupChild;
import com.soltevo.storage.model.ConsistencyGroupVolume;
import com.soltevo.storage.model.ConsistencyGroupsResponse;
import com.soltevo.storage.model.IgroupResponse;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.model.protection.ConsistencyGroupConcise;
import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.DeleteReplication;
import com.soltevo.storage.model.protection.SnapMirrorStateEnum;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.protection.service.ProtectionService;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.SnapmirrorRelationshipRepository;
import com.soltevo.storage.service.ConsistencyGroupService;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.IgroupUtil;
import com.soltevo.storage.util.SnapmirrorUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named afdProtectionServiceImpl, so an injection point that
 * qualifies ProtectionService by that name receives this implementation.
 */
@Service(value="afdProtectionServiceImpl")
public class AFDProtectionServiceImpl implements ProtectionService{
	
	@Autowired
	DBResourceFetcher dbResourceFetcher;
	
	@Autowired
	private IgroupsService igroupService;
	
	@Autowired
	private SnapmirrorService snapmirrorService;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	private SnapmirrorUtil snapmirrorUtil;

	@Autowired
	SnapmirrorRelationshipRepository snapmirrorRelationshipRepository;

	@Autowired
	private ClusterRepository ontapClusterRepository;
	
	@Autowired
	StorageBackendMapUtility sbMapUtil;
	
	@Autowired
	private AuthorizationUtil authUtil;
	
	@Autowired
	private ConsistencyGroupService cgService;
	
	@Autowired
	private BatchService batchService;
	
	@Autowired
	private LunRepository ontapLunRepository;

	@Autowired
	IgroupUtil igroupUtil;
	
	@Autowired
	Environment env;
	
	@Autowired
	ConsistencyGroupRepository consistencyGroupRepository;
	
	/**
	 * Retry interval in seconds, read from the property snapmirror.retry.interval.secs and set to
	 * 10 when the property is absent.
	 */
	@Value("${snapmirror.retry.interval.secs:10}")
	private int snapmirrorRetryInterval;
	
	private static final Logger logger = LogManager.getLogger( AFDProtectionServiceImpl.class );

	/**
	 * Runs igroup unreplication, relationship deletion and secondary-site cleanup in that order,
	 * and each later step only runs when the earlier one allows it.
	 */
	@Override
	public void deleteReplication(DeleteReplication deleteReplicationRequest) throws Exception {
		
		logger.info("AFDProtectionServiceImpl: deleteReplication service layer starts");
		logger.info("AFDProtectionServiceImpl: delete replication request: {}", deleteReplicationRequest.toString());
		// Starts false, so relationship deletion happens only when unreplication reports no igroup
		// errors or when uniform host access is off.
		boolean isSnapmirrorEligibleToBeDeleted = false;
		
		try {

			// The returned SVM is not kept; any exception from this lookup reaches the outer catch
			// and is rethrown before anything is changed.
			dbResourceFetcher.getSvm(deleteReplicationRequest.getSvmUUID());
			//Get the relationship and the secondary Svm UUID from the DB
			SnapMirrorRelationship snapmirrorRelationship = getSnapmirrorRelationshipByUUID(deleteReplicationRequest.getSvmUUID(), deleteReplicationRequest.getRelationshipUUID());
			// The destination SVM and CG path are read from the stored relationship before
			// deletion, because the cleanup step needs both once the relationship is gone.
			String targetSvmUUID = snapmirrorRelationship.getDestination().getSvm().getUuid();
			String targetCGPath = snapmirrorRelationship.getDestination().getPath();

			// Call unreplication API in case of uniform host access
			if (deleteReplicationRequest.getIsUniformHostAccess() != null && deleteReplicationRequest.getIsUniformHostAccess()) {
				try {
					logger.debug("AFDProtectionServiceImpl: unreplicating the igroups: {}",deleteReplicationRequest.getIGroups().toString());
					// Per-igroup failures are not read from an exception here; the next line
					// checks the error fields on the same list objects passed in.
					igroupService.unreplicateIGroups(deleteReplicationRequest.getSvmUUID(), deleteReplicationRequest.getIGroups());

					// One igroup carrying an error makes this false and skips both deletion and
					// cleanup; an empty list gives true.
					isSnapmirrorEligibleToBeDeleted = checkIGroupErrors(deleteReplicationRequest.getIGroups());
				} catch (Exception e) {
					logger.error("AFDProtectionServiceImpl: error occurred while unreplicating the igroups, reluuid: {}, err: {}", deleteReplicationRequest.getRelationshipUUID(), e.getMessage());
					// An exception from unreplication is rethrown unchanged and, through the outer
					// catch, leaves the method with no relationship deleted.
					throw e;
				}
				
			} else {
				logger.info("AFDProtectionServiceImpl: deleteReplication: Uniform host access is not enabled, hence proceeding for snapmirror deletion");
				isSnapmirrorEligibleToBeDeleted = true;
			}

			if (isSnapmirrorEligibleToBeDeleted) {
				// Delete the replication relationship
				try {
					logger.debug("AFDProtectionServiceImpl: deleting the AFD sm relationship with deleteLunMapOnDestination flag, Rel UUID: {}",deleteReplicationRequest.getRelationshipUUID());
					
					Map<String, Object> params = new HashMap<String, Object>();
					// The empty map created above is replaced by the parameters built from the
					// request's destination-only, source-only, source-info-only and
					// delete-LUN-maps flags.
					params = snapmirrorUtil.getParamsMap(deleteReplicationRequest.getDestinationOnly(), deleteReplicationRequest.getSourceOnly(), 
							deleteReplicationRequest.getSourceInfoOnly(), deleteReplicationRequest.getDeleteLunMapsInDestination());
					// The delete is addressed by relationship UUID together with the target SVM
					// UUID taken from the stored relationship.
					snapmirrorService.deleteSnapmirrorRelationship(deleteReplicationRequest.getRelationshipUUID(),
							targetSvmUUID, params);
					
					// Cleanup on the next line is reached only when the delete call returned
					// without throwing.
					logger.info("AFDProtectionServiceImpl: Snapmirror relationship deleted successfully. Cleaning up resources on secondary SVM: {}", targetSvmUUID);
					
					//Perform cleanup on the secondary site
					cleanupSecondarySiteResources(targetSvmUUID, targetCGPath, deleteReplicationRequest.getIGroups(), deleteReplicationRequest.getCleanupSecondarySiteResources());
				} catch (Exception e) {
					// Errors from deletion or cleanup are not rethrown; the message is stored on
					// the request's error field and the method returns normally, so callers must
					// inspect that field.
					logger.error("AFDProtectionServiceImpl: error occurred while deleting AFD relationship or cleaning up resources from secondary SVM, reluuid: {}, err: {}",
									deleteReplicationRequest.getRelationshipUUID(), e.getMessage());
					com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
					error.setMessage(e.getMessage());
					deleteReplicationRequest.setError(error);
				}
			} else {
				// No exception is thrown on this path; the igroup entries in the request already
				// carry the errors that caused the skip.
				logger.warn("deleteReplication: IGroup unreplication is not successful, hence skipping snapmirror delete of Snapmirror Relationship and cleanup on secondary site");
			}
		} catch (Exception e) {
			logger.error("AFDProtectionServiceImpl: Error occurred while deleting the replication for AFD relationship, err: {}",e.getMessage());
			throw e;
		}
		logger.info("AFDProtectionServiceImpl: service layer ends");
	}
	
	/*
	 * Method to perform cleanup on secondary site resources
	 */
	private void cleanupSecondarySiteResources(String targetSvmUUID,
			String targetCGPath, List<IgroupWithErrorConcise> igroupList, Boolean cleanupSecondarySiteResources) throws Exception {
		// Both error strings stay null for any step that is skipped, and null is read below as no
		// error.
		logger.info("cleanupSecondarySiteResources: Service Method: Start");
		String storageUnitErrorMessages = null;
		String igroupDeleteErrorMessages = null;
		
		try {
			// The secondary storage backend is checked first, so a missing backend throws before
			// any CG, volume, LUN or igroup is touched.
			validateSecondaryStorageBackend(targetSvmUUID);
			Svm targetSvm = dbResourceFetcher.getSvm(targetSvmUUID);

			// Only the storage units and the CG depend on this flag; a null flag counts as false,
			// and the igroup deletion after this block runs either way.
			if(cleanupSecondarySiteResources != null && cleanupSecondarySiteResources) {
				
				logger.info("cleanupSecondarySiteResources: Deleting secondary site storage artefacts. cleanupSecondarySiteResources flag: {}", cleanupSecondarySiteResources);
				
				// A true disaggregated flag selects the LUN-based cleanup; false or null selects
				// the volume-based one.
				if(targetSvm.getDisaggregated() != null && targetSvm.getDisaggregated()) {
					logger.info("SVM: "+targetSvm.getUuid() + " is disaggregated.");
					storageUnitErrorMessages = cleanupLunAndCGDisaggregated(targetSvmUUID, targetCGPath);
				} else {
					logger.info("SVM: "+targetSvm.getUuid() + " is unified.");
					storageUnitErrorMessages = cleanupVolumeAndCGUnified(targetSvmUUID, targetCGPath);
				}
			} else {
				logger.info("cleanupSecondarySiteResources: Skipping the cleanup for secondary site storage artefacts. cleanupSecondarySiteResources flag: {}", cleanupSecondarySiteResources);
			}
			
			//Delete Igroups on Secondary
			igroupDeleteErrorMessages = deleteIgroupsFromSecondarySB(targetSvmUUID, igroupList);
			
		} catch (Exception e) {
			// Exceptions from the backend check, the SVM lookup or the CG deletion are logged and
			// rethrown, so the per-item error strings below are never examined in that case.
			logger.error("cleanupSecondarySiteResources: Error while cleaning up secondary site resources for peer SVM: "+targetSvmUUID,e);
			throw e;
		}
		
		// Storage-unit errors are checked before igroup errors, so when both exist only the
		// storage-unit message is thrown, though igroup deletion has already been attempted; an
		// empty string from the delete helpers counts as success.
		if (storageUnitErrorMessages != null && !storageUnitErrorMessages.isEmpty()) {
			logger.debug("Error messages thrown while deleting Storage Units: " + storageUnitErrorMessages);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("delete.storageunit.failed", storageUnitErrorMessages), "volume");
		} 
		if (igroupDeleteErrorMessages != null && !igroupDeleteErrorMessages.isEmpty()) {
			logger.debug("Error messages thrown while deleting igroups: " + igroupDeleteErrorMessages);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("delete.igroups.failed", igroupDeleteErrorMessages), "igroup");
		} 
		logger.info("cleanupSecondarySiteResources: Service Method: End");
	}
	
	/*
	 * cleanupVolumeAndCGUnified deletes the Volumes in the Consistency Group and later the Consistency Group for unified systems.
	 * 
	 * @param String svmUUID
	 * @param String targetCGPath
	 * @return String volumeDeleteErrorMessages
	 */
	private String cleanupVolumeAndCGUnified(String targetSvmUUID, String targetCGPath) throws Exception {
		// The volume list is fetched first because it is found through the CG by name, and the CG
		// is deleted next.
		logger.info("cleanupVolumeAndCGUnified: Service Method: Start");
		String volumeDeleteErrorMessages;
		
		// Returns null when no CG matches the name, which the volume delete step treats as nothing
		// to delete.
		List<ConsistencyGroupVolume> volumeList = getVolumesFromCG(targetSvmUUID, targetCGPath);
		deleteTargetCG(targetSvmUUID, targetCGPath);
		volumeDeleteErrorMessages = deleteVolumesFromSecondarySB(targetSvmUUID, volumeList);
		logger.info("cleanupVolumeAndCGUnified: Service Method: End");
		return volumeDeleteErrorMessages;
	}
	
	/*
	 * cleanupLunAndCGDisaggregated deletes the LUNs in the Consistency Group and later the Consistency Group for Disaggregated systems.
	 * 
	 * @param String svmUUID
	 * @param String targetCGPath
	 * @return String lunDeleteErrorMessages
	 */
	private String cleanupLunAndCGDisaggregated(String targetSvmUUID, String targetCGPath) throws Exception {
		// The LUN list is read before the CG is deleted, as the lookup goes through the CG name.
		logger.info("cleanupLunAndCGDisaggregated: Service Method: Start");
		String lunDeleteErrorMessages;
		LunResponse luns = getLunsFromCG(targetSvmUUID, targetCGPath);
		deleteTargetCG(targetSvmUUID, targetCGPath);
		lunDeleteErrorMessages = deleteLUNsFromSecondarySB(targetSvmUUID, luns);
		logger.info("cleanupLunAndCGDisaggregated: Service Method: End");
		return lunDeleteErrorMessages;
	}

	/**
	 * Looks up each primary site igroup by name on the secondary SVM and deletes it. Failures are
	 * collected into a consolidated error message.
	 * 
	 * @param String targetSVMUUID
	 * @param List<IgroupWithErrorConcise> igroupList
	 * @return String consolidatedIgroupError
	 */
	private String deleteIgroupsFromSecondarySB(String targetSVMUUID, List<IgroupWithErrorConcise> igroupList) {

		// The returned string lists every failed igroup; null or an empty string means nothing
		// failed.
		logger.info("deleteIgroupsFromSecondarySB: Service Method: Start");
		// A null or empty list returns null, which the caller treats the same as no errors.
		if (igroupList == null || igroupList.size() == 0) {
			logger.error("deleteIgroupsFromSecondarySB: igroup list from primary site is either null or size is 0. No igroups to be deleted");
			return null;
		} else {
			logger.info("deleteIgroupsFromSecondarySB: targetSVMUUID: " + targetSVMUUID + " igroupList: " + igroupList.toString());
			StringBuilder consolidatedIgroupError = new StringBuilder();
			// Each primary-site igroup is matched on the secondary SVM by name only, since only
			// the primary-site objects are passed in.
			for (IgroupWithErrorConcise primarySiteIgroup : igroupList) {
				Map<String, Object> params = new HashMap<String, Object>();
				// The name is passed as a query filter, so the lookup returns only igroups on the
				// target SVM with that name.
				params.put("name", primarySiteIgroup.getName());
				try {
					IgroupResponse igroupResponse = igroupService.getSANIgroups(targetSVMUUID, params);
					logger.debug("deleteIgroupsFromSecondarySB: igroup list: " + igroupResponse + " ::: targetSvmUUID: "
							+ targetSVMUUID + "::: primarySiteIgroup: " + primarySiteIgroup.getName());
					// A missing igroup is recorded as an error rather than ignored; when several
					// records match, only the first one returned is deleted.
					if (igroupResponse == null || igroupResponse.getRecords() == null
							|| igroupResponse.getRecords().size() <= 0) {
						// Igroup is not found on the secondary SVM, so error out here
						String errMsg = "deleteIgroupsFromSecondarySB: igroup with name " + primarySiteIgroup.getName()
								+ " could not be found on secondary site SVM: " + targetSVMUUID;
						logger.error(errMsg);

						consolidatedIgroupError = appendErrorsToConsolidate(primarySiteIgroup, consolidatedIgroupError, errMsg);
					} else {
						// Delete the secondary site igroup
						igroupService.deleteIgroupByUuid(targetSVMUUID, igroupResponse.getRecords().get(0).getUuid());
					}
				} catch (Exception e) {
					// A failure on one igroup is recorded and the loop moves on, so every igroup
					// in the list gets a delete attempt.
					logger.error("deleteIgroupsFromSecondarySB: igroup {} Delete failed due to an error.",primarySiteIgroup.getUuid(), e);
					consolidatedIgroupError = appendErrorsToConsolidate(primarySiteIgroup, consolidatedIgroupError, e.getMessage());
				}
			}
			logger.debug("deleteIgroupsFromSecondarySB: Consolidated Error: " + consolidatedIgroupError.toString());
			logger.info("deleteIgroupsFromSecondarySB: Service Method: End");
			// Returns an empty string, not null, when every igroup was deleted.
			return consolidatedIgroupError.toString();
		}
	}
	
	/*
	 * appendErrorsToConsolidate appends the error message for an igroup to the consolidated error message.
	 *  
	 * @param IgroupWithErrorConcise primarySiteIgroup
	 * @param StringBuilder consolidatedIgroupError
	 * @param String errorMessage
	 * 
	 * @return StringBuilder consolidatedIgroupError with errorMessage appended to existing message.
	 */
	private StringBuilder appendErrorsToConsolidate(IgroupWithErrorConcise primarySiteIgroup,
			StringBuilder consolidatedIgroupError, String errorMessage) {
		// For an igroup named ig1 with message "not found" this appends "Deleting of igroup ig1
		// failed due to error: not found" followed by the platform line separator, one line per
		// failure.
		consolidatedIgroupError.append("Deleting of igroup "
				+ primarySiteIgroup.getName() + " failed due to error: "
				+ errorMessage
				+ System.getProperty("line.separator"));
		// The same builder passed in is returned after being changed in place, so the caller's
		// reassignment keeps the same object.
		return consolidatedIgroupError;
	}
	
	/**
	 * Gets the Consistency Group and the Volumes associated with it.
	 * 
	 * @param String svmUUID
	 * @param String targetCGPath
	 * 
	 * @return List<ConsistencyGroupVolume> 
	 */
	private @Valid List<ConsistencyGroupVolume> getVolumesFromCG(String svmUUID, String targetCGPath) throws Exception {
		logger.info("getVolumesFromCG: Service Method: Start");
		// Only the last segment of the path is used to find the CG, together with the SVM UUID.
		String cgName = getCGNameFromPath(targetCGPath);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("svm.uuid", svmUUID);
		params.put("name", cgName);
		ConsistencyGroupsResponse cgList = cgService.getAllConsistencyGroups(params, null, false);
		
		// A missing CG returns null instead of throwing, which lets the volume delete step treat
		// it as an empty list.
		if(cgList == null || cgList.getRecords() == null || cgList.getRecords().size() == 0) {
			logger.error("getVolumesFromCG: Error finding the CG with path: "+targetCGPath);
			return null;
			
		} else {
			logger.debug("getVolumesFromCG: CG Volumes: "+cgList.getRecords().get(0).getVolumes());
			logger.info("getVolumesFromCG: Service Method: End");
			// Only the first matching record is used; any further records with the same name are
			// ignored.
			return cgList.getRecords().get(0).getVolumes();
		}
	}
	
	/**
	 * Gets the LUNs associated with the Consistency Group.
	 * 
	 * @param String svmUUID
	 * @param String targetCGPath
	 * 
	 * @return LunResponse
	 */
	private @Valid LunResponse getLunsFromCG(String svmUUID, String targetCGPath) throws Exception {
		logger.info("getLunsFromCG: Service Method: Start svmUUID: {}, targetCGPath: {}", svmUUID, targetCGPath);
		String cgName = getCGNameFromPath(targetCGPath);
		LunResponse luns;
		Map<String, Object> params = new HashMap<String, Object>();
		// The CG is selected by SVM UUID and the name taken from the path, as in the volume
		// lookup.
		params.put("svm.uuid", svmUUID);
		params.put("name", cgName);
		// Any failure is logged with the CG path and rethrown unchanged.
		try {
			luns = cgService.getLunsInConsistencyGroups(params, Boolean.TRUE, svmUUID);
		}   catch (Exception e) {
			logger.error("getLunsFromCG: Error getting LUNs from the CG: "+ targetCGPath);
			throw e;
		}

		logger.debug("getLunsFromCG: CG LUNs: "+luns);
		logger.info("getLunsFromCG: Service Method: End");
		return luns;

	}

	
	/**
	 * Fetches the Consistency Group Name from the CG path using token "/". 
	 * 
	 * @param String targetCGPath
	 * 
	 * @return String
	 */
	private String getCGNameFromPath(String path) {
		logger.info("getCGNameFromPath: Service Method: Start");
		logger.info("getCGNameFromPath: CG path - "+path);
		// The name is everything after the last slash, so x/y/grpA gives grpA and a trailing slash
		// gives an empty string.
		int lastSlashIndex = path.lastIndexOf('/');
		// A path with no slash yields null, which is then used as the CG name by the callers.
		if(lastSlashIndex == -1) {
			logger.error("getCGNameFromPath: Could not parse CG name from path - "+path);
			return null;
		}
		logger.info("getCGNameFromPath: Service Method: End");
		return path.substring(lastSlashIndex + 1);
	}
	
	/**
	 * Create the LUNs Map in batchIDMap format to pass to Batch Service for deletion,
	 * and aggregate the error messages from the delete response.
	 * 
	 * @param String svmUUID
	 * @param LunResponse luns
	 * 
	 * @return String
	 */
	private String deleteLUNsFromSecondarySB(String svmUUID, LunResponse luns) throws Exception {
		logger.info("deleteLUNsFromSecondarySB: Service Method: Start");
		// Null or empty input returns null so the caller sees no error and no batch call is made.
		if(luns == null || luns.getRecords() == null || luns.getRecords().size() == 0) {
			logger.error("deleteLUNsFromSecondarySB: LUN list passed is null or has no records.");
			return null;
		} else {
			// The map is keyed by LUN UUID, which is the ID the batch responses refer to.
			Map<String, Lun> batchIDLUNDeleteMap = createLUNsMap(svmUUID, luns);
			List<BatchItemResponse> deleteResponse = null;
			try {
				// Unlike the volume path, a failure of the whole batch call is wrapped in a
				// StorageServiceGenericException with the delete.luns.failed message and the field
				// lun.
				deleteResponse = batchService.deleteLunsDisaggregated(svmUUID, batchIDLUNDeleteMap);
			} catch (Exception e) {
				logger.error("deleteLUNsFromSecondarySB: Error occurred while calling the batch service to delete LUNs ");
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("delete.luns.failed", e.getMessage()),"lun");
			}
			
			StringBuilder aggregatedErrors = new StringBuilder();
			// Only items whose response has an error contribute; two failed LUNs give two lines,
			// and all successful items add nothing.
			for(BatchItemResponse resp : deleteResponse) {
				if(resp.getError() != null) {
					logger.error("deleteLUNsFromSecondarySB: Error occurred while deleting LUN: "+ resp.getId() +"; Error Code: "+ resp.getError().getCode() +"; Message: "+resp.getError().getMessage());
					aggregatedErrors.append(resp.getError().getMessage() + System.getProperty("line.separator"));

				}
			}
			logger.debug("deleteLUNsFromSecondarySB: aggregated Error messages for delete LUN: "+ aggregatedErrors.toString());
			logger.info("deleteLUNsFromSecondarySB: Service Method: End");
			// An empty string is returned when every LUN was deleted, which the caller treats as
			// success.
			return aggregatedErrors.toString();
		}
	}
	
	/**
	 * Create the LUNs Map in batchIDMap format to pass to Batch Service.
	 * 
	 * @param String svmUUID
	 * @param LunResponse luns
	 * 
	 * @return Map<String, Lun> batchIDLunDeleteMap
	 */
	private Map<String, Lun> createLUNsMap(String svmUUID, LunResponse luns) {
		logger.info("createLUNsMap: Service Method: Start");
		Map<String, Lun> batchIDLunDeleteMap = new HashMap<String, Lun>();
		// Each LUN from the CG response is copied into the service-layer LUN type with its name,
		// UUID and serial number.
		for (com.soltevo.storage.model.Lun cgLun : luns.getRecords()) {
			Lun lun = new Lun();
			lun.setName(cgLun.getName());
			lun.setUuid(cgLun.getUuid());
			lun.setSerialNumber(cgLun.getSerialNumber());
			SvmConcise svm = new SvmConcise();
			// Every LUN is assigned the target SVM passed in, not the SVM recorded on the source
			// record.
			svm.setUuid(svmUUID);
			lun.setSvm(svm);
			// Entries are keyed by UUID, so two records with the same UUID collapse into one entry
			// and the later one wins.
			batchIDLunDeleteMap.put(lun.getUuid(), lun);
		}
		logger.info("createLUNsMap: Service Method: End");
		return batchIDLunDeleteMap;
	}
		
	/**
	 * Create the Volumes Map in batchIDMap format to pass to Batch Service for deletion,
	 * and aggregate the error messages from the delete response.
	 * 
	 * @param String svmUUID
	 * @param List<ConsistencyGroupVolume> volumeList
	 * 
	 * @return String
	 */
	private String deleteVolumesFromSecondarySB(String svmUUID, List<ConsistencyGroupVolume> volumeList) throws Exception {
		logger.info("deleteVolumesFromSecondarySB: Service Method: Start");
		// Null or empty input returns null and no batch call is made.
		if(volumeList == null || volumeList.size() == 0) {
			logger.error("deleteVolumesFromSecondarySB: Volume list passed is null or has no records.");
			return null;
		} else {
			Map<String, Volume> batchIDVolumeDeleteMap = createVolumeMap(volumeList);
			List<BatchItemResponse> deleteResponse = null;
			try {
				// A failure of the whole batch call is logged and rethrown unchanged, not wrapped
				// as on the LUN path.
				deleteResponse = batchService.deleteVolumes(svmUUID, batchIDVolumeDeleteMap);
			} catch (Exception e) {
				logger.error("deleteVolumesFromSecondarySB: Error occurred while calling the"
						+ "batch service to delete Volumes ");
				throw e;
			}
			
			StringBuilder aggregatedErrors = new StringBuilder();
			// Errors are collected per response item, one line each, so a partial failure still
			// lets the other volumes be deleted.
			for(BatchItemResponse resp : deleteResponse) {
				if(resp.getError() != null) {
					logger.error("deleteVolumesFromSecondarySB: Error occurred while deleting volume: "+ resp.getId() +"; Error Code: "+ resp.getError().getCode() +"; Message: "+resp.getError().getMessage());
					aggregatedErrors.append(resp.getError().getMessage() + System.getProperty("line.separator"));

				}
			}
			logger.debug("deleteVolumesFromSecondarySB: aggregated Error messages for delete Volume: "+ aggregatedErrors.toString());
			logger.info("deleteVolumesFromSecondarySB: Service Method: End");
			// An empty string means every volume was deleted.
			return aggregatedErrors.toString();
		}
	}
	
	/**
	 * Create the Volumes Map in batchIDMap format to pass to Batch Service.
	 * 
	 * @param List<ConsistencyGroupVolume> volumeList
	 * 
	 * @return Map<String, Volume> batchIDVolumeDeleteMap
	 */
	private Map<String, Volume> createVolumeMap(List<ConsistencyGroupVolume> volumeList) {
		logger.info("createVolumeMap: Service Method: Start");

		Map<String, Volume> batchIDVolumeDeleteMap = new HashMap<String, Volume>();
		// Only the name and UUID are copied into each volume sent to the batch service.
		for (ConsistencyGroupVolume volume : volumeList) {
			Volume vol = new Volume();
			vol.setName(volume.getName());
			vol.setUuid(volume.getUuid());
			// Keyed by UUID; duplicate UUIDs in the CG list leave a single entry, the last one
			// seen.
			batchIDVolumeDeleteMap.put(vol.getUuid(), vol);
		}
		logger.info("createVolumeMap: Service Method: End");

		return batchIDVolumeDeleteMap;
	}
	
	/**
	 * Deletes the target Consistency Group and, for a hierarchical root, its child CGs from DB.
	 * 
	 * @param String svmUUID
	 * @param String targetCGPath
	 * @throws Exception
	 */
	private void deleteTargetCG(String svmUUID, String targetCGPath) throws Exception {
		logger.info("deleteTargetCG: Service Method: Start");
		String cgName = getCGNameFromPath(targetCGPath);
		try {
			//Get the root CG by name
			ConsistencyGroup rootCG = cgService.getConsistencyGroupByName(UUID.fromString(svmUUID), cgName);
			List<ConsistencyGroup> childCGList = new ArrayList<ConsistencyGroup>();
			// Children are collected only for a hierarchical root and before the root is deleted,
			// because the list is built from the root's child references.
			if(rootCG.getIsHierarchicalCgRoot() != null && rootCG.getIsHierarchicalCgRoot().equals(Boolean.TRUE)) {
				childCGList = createChildCGList(rootCG);
			}
			
			// The root is deleted through deleteConsistencyGroupByUUID, while the children go
			// through the separate database-only delete below.
			cgService.deleteConsistencyGroupByUUID(rootCG.getUuid());
			// Children are removed after the root; an empty list, the case for a non-hierarchical
			// CG, deletes nothing.
			deleteChildCGsFromDB(childCGList);			
			
		} catch(DBResourceEntryMissingException e) {
			// A missing CG is logged separately from other failures but rethrown the same way.
			logger.error("deleteTargetCG: Could not find CG in the database. SVM UUID: "+ svmUUID +"; cgName "+cgName);
			throw e;
			
		} catch(Exception e) {
			logger.error("deleteTargetCG: Error occurred while cleaning up the CG(s). SVM UUID: "+ svmUUID +"; cgName "+cgName);
			throw e;
		}
		logger.info("deleteTargetCG: Service Method: End");
	}
	
	/*
	 * deleteChildCGsFromDB helping method to delete children CG(s) of Root CG in Hierarchical CG set up
	 * 
	 * @param List<ConsistencyGroup> childCGList
	 * 
	 * @return void
	 */
	private void deleteChildCGsFromDB(List<ConsistencyGroup> childCGList) throws Exception {
		logger.info("deleteChildCGsFromDB: Service Method: Start");
		// The first child that fails to delete stops the loop and is rethrown, so later children
		// in the list are not attempted.
		for(ConsistencyGroup childCG: childCGList) {
			try {
				cgService.deleteConsistencyGroupByUUIDFromDB(childCG.getUuid());
			} catch (Exception e) {
				logger.error("deleteTargetCG: Error occurred while deleting the CG from DB. SVM UUID: {}, cgName: {} , cgUUID: {}", childCG.getSvm().getUuid(), childCG.getName(), childCG.getUuid());
				throw e;
			}
			logger.info("deleteTargetCG: Service Method: End");
		}
	}
	
	/*
	 * createChildCGList helping method to create the chilren CG(s) of Root CG in Hierarchical CG set up
	 * 
	 * @param ConsistencyGroup rootCG
	 * 
	 * @return List<ConsistencyGroup>
	 */
	private List<ConsistencyGroup> createChildCGList(ConsistencyGroup rootCG) {
		logger.info("createChildCGMap: Service Method: Start");

		List<ConsistencyGroup> childCGList = new ArrayList<ConsistencyGroup>();

		// A null root or a root with no children gives an empty list, so only the root itself gets
		// deleted.
		if(rootCG != null && rootCG.getConsistencyGroups() != null && rootCG.getConsistencyGroups().size() != 0) {
			for(ConsistencyGroupChild childCG : rootCG.getConsistencyGroups()) {
				ConsistencyGroup cCG = new ConsistencyGroup();
				try {
					// Each child reference is resolved to a full CG by UUID; a child that cannot
					// be resolved is logged and left out, so it does not stop the root deletion.
					cCG = cgService.getConsistencyGroupByUUID(UUID.fromString(childCG.getUuid()));
					childCGList.add(cCG);
				} catch (Exception e) {
					logger.error("createChildCGList: Could not find Consistency group by UUID: "+childCG.getUuid(), e);
				}
			}
			logger.info("createChildCGMap: Service Method: End");
			return childCGList;
		} else {
			logger.warn("createChildCGMap: Root CG or its children found to be null");
			return childCGList;
		}
	}
	

	
	/**
	 * Checks if Storage Backend exists for the passed secondarySVMUUID peer SVM.
	 * 
	 * @param String targetSvmUUID
	 */
	private void validateSecondaryStorageBackend(String targetSvmUUID) {
		logger.info("validateSecondaryStorageBackend: Service Method: Start");
		// The backend lookup is scoped to the current tenant from the authorization utility and to
		// the SVM scope.
		StorageBackendMapModel secondarySiteSB = sbMapUtil.getStorageBackendDetail(targetSvmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
				
		// A null result throws StorageBackendNotFoundException, which stops cleanup before any
		// deletion.
		if(secondarySiteSB == null) {
			logger.error("validateSecondaryStorageBackend: Could not find Storage Backend for secondary site: "+targetSvmUUID);
			throw new StorageBackendNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
		} 
		logger.info("validateSecondaryStorageBackend: Service Method: End");
	}
	
	/**
	 * Fetches and returns the Snapmirror Relationship by UUID and SVM UUID from DB.
	 * 
	 * @param String svmUUID
	 * @param String uuid
	 * 
	 * @return SnapMirrorRelationship
	 */
	public SnapMirrorRelationship getSnapmirrorRelationshipByUUID(String svmUUID, String uuid) throws Exception{
		logger.info("getSnapmirrorRelationshipByUUID: Service Method: Start");
		// The repository method takes the relationship UUID first and the SVM UUID second, the
		// reverse of this method's parameters.
		SnapMirrorRelationship smRelationship =  snapmirrorRelationshipRepository.findByuuidAndSvmUuid(uuid, svmUUID);
		
		// A missing relationship throws DBResourceEntryMissingException with the field uuid rather
		// than returning null.
		if(smRelationship == null ) {
			logger.error("getSnapmirrorRelationshipByUUID: Could not find the Snapmirror Relationship by UUID: "+uuid);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Snapmirror Relationship"),"uuid");
		}
		logger.info("getSnapmirrorRelationshipByUUID: Found the Snapmirror Relationship by UUID: "+uuid);
		logger.info("getSnapmirrorRelationshipByUUID: Service Method: End");

		return smRelationship;
	}

	@Override
	public void createReplication(CreateReplication createReplicationRequest) throws Exception {
		logger.info("AFDProtectionServiceImpl: createReplication: service layer starts");
		logger.info("AFDProtectionServiceImpl: createReplication request: {}", createReplicationRequest.toString());
		// Starts false so the relationship is created only when igroup replication reports no
		// errors or uniform host access is off.
		boolean isSnapmirrorEligibleToBeCreated = false;
		
		try {
			// The source SVM is looked up first and the result discarded; any exception it throws
			// reaches the outer catch and is rethrown.
			dbResourceFetcher.getSvm(createReplicationRequest.getSourceSvm().getUuid());

			// Call replication API in case of uniform host access
			if (createReplicationRequest.getIsUniformHostAccess() != null && createReplicationRequest.getIsUniformHostAccess()) {
				try {
					logger.debug("AFDProtectionServiceImpl: createReplication: replicating the igroups: {}",createReplicationRequest.getIGroups().toString());
					// Igroups are replicated from the source SVM to the target SVM before the
					// relationship exists; per-igroup failures are read from the igroups' error
					// fields on the next line.
					igroupUtil.replicateIgroups(createReplicationRequest.getSourceSvm().getUuid(), createReplicationRequest.getTargetSVM().getUuid(), 
												createReplicationRequest.getIGroups());

					isSnapmirrorEligibleToBeCreated = checkIGroupErrors(createReplicationRequest.getIGroups());
				} catch (Exception e) {
					logger.error("AFDProtectionServiceImpl: createReplication: error occurred while replicating the igroups, CG: {}, err: {}", 
									createReplicationRequest.getSourceConsistencyGroup().getName(), e.getMessage());
					// An exception from replication is rethrown, so no relationship is created.
					throw e;
				}
			} else {
				logger.info("AFDProtectionServiceImpl: createReplication: Uniform host access is not enabled, hence proceeding for snapmirror creation");
				isSnapmirrorEligibleToBeCreated = true;
			}

			if (isSnapmirrorEligibleToBeCreated) {
				// Create the replication relationship
				try {
					logger.debug("AFDProtectionServiceImpl: createReplication: creating the AFD SM Relationship for CG: {}",
									createReplicationRequest.getSourceConsistencyGroup().getName());
					// The relationship is requested in the IN_SYNC state.
					SnapmirrorRelationship snapmirrorRelationshipResponse = snapmirrorUtil.createSnapmirrorRelationship(createReplicationRequest, SnapMirrorStateEnum.IN_SYNC);
					// The UUID and state are copied onto the request only when the response
					// carries them, leaving the request's previous values otherwise.
					if (snapmirrorRelationshipResponse != null && snapmirrorRelationshipResponse.getUuid() != null) {
						createReplicationRequest.setRelationshipUUID(snapmirrorRelationshipResponse.getUuid().toString());
					}
					if (snapmirrorRelationshipResponse != null && snapmirrorRelationshipResponse.getState() != null) {
						createReplicationRequest.setState(SnapMirrorStateEnum.fromValue(snapmirrorRelationshipResponse.getState().toString()));
					}

					//Fetch target CG details from ONTAP
					logger.info("AFDProtectionServiceImpl: fetch target CG details from ONTAP");
					// The target CG name comes from the last path segment of the created
					// relationship's destination.
					String targetCGName = getCGNameFromPath(snapmirrorRelationshipResponse.getDestination().getPath());

					// The target cluster is loaded from the repository so the CG can be queried on
					// the target side.
					Cluster targetCluster = ontapClusterRepository.findByuuid(createReplicationRequest.getTargetCluster().getUuid());

					ConsistencyGroupResponseRecords targetCG =  cgService.getConsistencyGroupByNameFromOntap(targetCluster, 
																												createReplicationRequest.getTargetSVM().getUuid(), 
																												targetCGName);
					
					// The target CG is set on the request only when one is found; otherwise the
					// request's target CG field is left as it was.
					Optional.ofNullable(targetCG).map(cg -> {
						ConsistencyGroupConcise targetConsistencyGroup = new ConsistencyGroupConcise();
						targetConsistencyGroup.setUuid(cg.getUuid());
						targetConsistencyGroup.setName(targetCGName);
						return targetConsistencyGroup;
					}).ifPresent(createReplicationRequest::setTargetConsistencyGroup);

				} catch (Exception e) {
					logger.error("AFDProtectionServiceImpl: createReplication: error occurred while creating AFD relationship for CG: {}, err: {}",
									createReplicationRequest.getSourceConsistencyGroup().getName(), e.getMessage());
					// If the failure comes after the relationship was created, the UUID and state
					// already set stay on the request next to this error, and the method returns
					// normally.
					com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
					error.setMessage(e.getMessage());
					createReplicationRequest.setError(error);
				}
			} else
				logger.warn("createReplication: IGroup replication is not successful, hence skipping snapmirror creation for CG: {}", createReplicationRequest.getSourceConsistencyGroup().getName());
		} catch (Exception e) {
			// Failures from the SVM lookup or igroup replication end up here and are rethrown to
			// the caller.
			logger.error("AFDProtectionServiceImpl: createReplication: Error occurred while creating the replication for AFD relationship, err: {}",e.getMessage());
			throw e;
		}
		logger.info("AFDProtectionServiceImpl: createReplication: service layer ends");
	
	}

	/**
	 * Checks if there are any errors set on the IGroups after the replication or unreplication call.
	 * @param iGroups - IGroups passed to the replication or unreplication call
	 * @return true if none of the IGroups has an error
	 */
	public boolean checkIGroupErrors(List<IgroupWithErrorConcise> iGroups) {
		// True for an empty list; with three igroups where one has an error set, noneMatch finds
		// that one and returns false.
		return iGroups.stream().noneMatch(igroup -> igroup.getError() != null);
	}
	
}
