/*
 * Looks up storage VM records in the repository and validates storage VM identifiers. Missing
 * records and lookup errors become the storage exceptions, with message text from
 * MessagesLoadConfig. getSvmByUuid feeds isSAZSupportedBySvmUUID, which builds a dotted version
 * string from the stored record and asks StorageBackendVersionUtil whether availability zones are
 * supported. Peer lookups go through SVMPeerRepository and return the first matching peer's uuid.
 * The class is a Spring component whose collaborators are field-injected, so its methods work only
 * on a container-managed instance.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.validator.ResourceValidator;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.MissingPathVariableException;

@Component
public class SvmUtility {

	private static final Logger logger = LogManager.getLogger(SvmUtility.class);

	@Autowired
	private SVMRepository ontapSVMRepository;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private ResourceValidator resourceValidator;

	@Autowired
	private SVMPeerRepository svmPeerRepository;

	@Autowired
	private StorageBackendVersionUtil storageBackendVersionUtil;

	/**
	 * Returns the uuid unchanged once checked. Null fails at once. A value matching the 8-4-4-4-12
	 * hex pattern, optionally wrapped in braces, passes with no further check. Anything else goes
	 * to ResourceValidator.validateUuid, whose outcome decides the rest.
	 */
	public String validateSvmUuid(String svmUuid)
			throws MissingPathVariableException, NoSuchMethodException, SecurityException {
		if (null == svmUuid) {
			logger.error(
					"Directory: validateUtility: Controller Layer: svm.uuid missing or invalid ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "svm.uuid") + svmUuid,
					"svm.uuid");
		}
		// The pattern is compiled on every call and accepts both upper and lower case hex digits.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		if (!pattern.matcher(svmUuid).matches()) {
			logger.debug("SvmUtility: validateUtility: Controller Layer: svmId is "+svmUuid);
			resourceValidator.validateUuid(svmUuid, "svmUuid");
		}
		return svmUuid;
	}

	/**
	 * Fetches the record by uuid; the incoming value of dbSVM is replaced by the lookup result. A
	 * missing record raises DBResourceEntryMissingException inside the try, and the catch converts
	 * it. Callers therefore see DataNotFoundException both for a missing record and for a
	 * repository error.
	 */
	public Svm getSvmFromDB(String svmUuid, Svm dbSVM) {
		// fetch svm details from the db
		try {
			dbSVM = ontapSVMRepository.findByuuid(svmUuid);
			if (null == dbSVM) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (Exception ex) {
			logger.error("SvmUtility: ServiceLayer : unable to get svm details from the db : Service Layer:End",
					ex);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db", "svm"),
					"svm");
		}
		return dbSVM;
	}

	/**
	 * Uses the same conversion as getSvmFromDB, but matches the record by cluster uuid together
	 * with name.
	 */
	public Svm getSvmByNameFromDB(String clusterUuid, String svmName, Svm dbSVM) {
		// fetch svm details from the db
		try {
			dbSVM = ontapSVMRepository.findByclusterUuidAndName(clusterUuid, svmName);
			if (null == dbSVM) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (Exception ex) {
			logger.error("SvmUtility: ServiceLayer : unable to get svm details from the db : Service Layer:End", ex);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db", "svm"), "svm");
		}
		return dbSVM;
	}
	
	/*
	 * Find Svm entity by uuid.
	 * Throws DBOperationFailedException if not found or the lookup fails
	 * */
	public Svm getSvmByUuid(String svmUuid) {
		try {
			Svm svm = ontapSVMRepository.findByuuid(svmUuid);
			if (null == svm) {
				logger.error("getSvmByUuid: could not find svm by Uuid: " + svmUuid);
				throw new DBResourceEntryMissingException("No data found in the db", "svm.uuid");
			}
			return svm;
		} catch(Exception ex) {
			logger.error("getSvmByUuid: unable to connect to the db for svmUuid: " + svmUuid + " reason: " + ex.getMessage(), ex);
			// Both the not-found case and a repository error end here. The message joins the
			// configured text with the cause's message, which for a missing record is "No data
			// found in the db".
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ex.getMessage(), "svm");
		}
	}
	
	/**
	 * Several peer records may match the source and destination pair, and only the first in
	 * repository order is used. A null or empty result raises StorageServiceGenericException, with
	 * its message keyed by the destination uuid.
	 */
	public String fetchSVMPeerUUIDFromSourceAndDestSVM(String sourceSvmUUID, String destSvmUUID) throws Exception {
		List<SVMPeer> svmPeer = svmPeerRepository.findAllSVMPeersMapBySourceSvmAndDestinationSvm(sourceSvmUUID, destSvmUUID);
		logger.debug("fetchSVMPeerUUIDFromSourceAndDestSVM - svmPeer: " + svmPeer);
		if(svmPeer != null && !CollectionUtils.isEmpty(svmPeer)) {
			SVMPeer peerSVM = svmPeer.get(0);
			logger.info("SvmUtility: PeerUUID for the provided destination SVM: {} is: {}", destSvmUUID, peerSVM.getUuid());
			return peerSVM.getUuid();
		}
		else {
			logger.error("SvmUtility: Peer returned empty/null record from DB for destination SVM: {}, hence failing as peer svm id cannot be determined", destSvmUUID);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.not.found.in.db", destSvmUUID), "SVM Peer");
		}
	}
	
	/**
	 * Answers whether the stored storage VM supports storage availability zones. Lookup failures
	 * arrive from getSvmByUuid as DBOperationFailedException and are logged and rethrown
	 * unchanged.
	 */
	public boolean isSAZSupportedBySvmUUID(String svmUUID) {
		logger.info("isSAZSupportedBySvmUUID: started with SVM UUID: {}", svmUUID);
		try {
			Svm svm = getSvmByUuid(svmUUID);
			Version version = svm.getVersion();
			// Joins the version parts with dots, so generation 9, major 14, minor 1 gives
			// "9.14.1". The disaggregated flag is passed alongside it.
			String svmVersion = version.getGeneration() + "." + version.getMajor() + "." + version.getMinor();
			logger.debug("isSAZSupportedBySvmUUID: svmVersion: {}", svmVersion);
			boolean isSAZSupport = storageBackendVersionUtil.isStorageAvailabilityZoneSupported(svmVersion, svm.getDisaggregated());
			logger.info("isSAZSupportedBySvmUUID: completed with isSAZSupport: "+isSAZSupport);
			return isSAZSupport;
		} catch(Exception ex) {
			logger.error("isSAZSupportedBySvmUUID: failed for svmUUID: " + svmUUID + " reason: "+ex.getMessage(), ex);
			// Rethrowing the caught Exception compiles without a throws clause because the try
			// block can raise only unchecked exceptions.
			throw ex;
		}
	}
}
