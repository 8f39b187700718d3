/*
 * Resolves a cluster from one of three identifiers and reads its licences from the storage
 * system's REST API. getlicensesList finds a Cluster by IP or UUID, or an Svm by UUID, in the
 * repositories. It then passes the owning cluster UUID to fetchClusterLicenses, which resolves the
 * tenant's REST connection and calls the licence endpoint through the Feign client. The mapper
 * turns that response and the five protocol flags into the licence list. The result is wrapped as
 * a single-record response tagged with the identifier the caller used.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.feign.client.ClusterLicenseFeignClient;
import com.soltevo.storage.mapper.ClusterLicensesMapper;
import com.soltevo.storage.model.ClusterLicenses;
import com.soltevo.storage.model.ClusterLicensesResponse;
import com.soltevo.storage.model.Licenses;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.LicenseListService;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description Service Implementation for License List service
 */
@Service("ClusterLicenseService")
public class LicenseListServiceImpl implements LicenseListService {

	private static final Logger logger = LoggerFactory.getLogger(LicenseListServiceImpl.class);

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	@Autowired
	private ClusterLicenseFeignClient clusterLicenseFeignClient;
	@Autowired
	private SVMRepository ontapSVMRepository;
	@Autowired
	private ClusterRepository ontapClusterRepository;
	@Autowired
	private ClusterLicensesMapper mapper;
	@Autowired
	private StorageBackendMapUtility sbMapUtil;
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	@Autowired
	private AuthorizationUtil authUtil;

	/*
	 * @description this method is implemented for Get Cluster License API
	 *
	 * @returns ClusterLicensesResponse
	 *
	 * @throws URISyntaxException
	 */
	@Override
	public ClusterLicensesResponse getlicensesList(String clusterIp, UUID clusterUuid, UUID storageArrayUuid, Boolean isNfs, Boolean isIscsi, Boolean isFcp,
												   Boolean isFlexclone, Boolean isSnapmirror) throws URISyntaxException {

		logger.info("getlicensesList: Service layer: start");

		ClusterLicensesResponse clusterLicensesResponse = new ClusterLicensesResponse();
		ClusterLicenses clusterLicenses = new ClusterLicenses();
		List<ClusterLicenses> clusterLicensesList = new ArrayList<>();

		// Identifiers are tried in a fixed order: IP, then cluster UUID, then SVM UUID, and only
		// the first non-null one is used. For example, a call with both clusterIp and
		// storageArrayUuid looks up by IP and leaves storageArrayUuid unset on the result.
		if (clusterIp != null) {
			try {
				Cluster cluster = ontapClusterRepository.findByip(clusterIp);
				if (cluster == null) {
					logger.error("getlicensesList:  Service Layer: end: clusterUuid not found ");
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"),
							"cluster");
				}
				// Licences are fetched by the UUID stored on the found record, while the result is
				// tagged with the IP the caller passed.
				clusterLicenses = fetchClusterLicenses(cluster.getUuid(), isNfs, isIscsi, isFcp, isFlexclone, isSnapmirror);
				clusterLicenses.setClusterIp(clusterIp);
			} catch (DBResourceEntryMissingException ex) {
				// The missing-entry case is caught first so it keeps its own exception type; it is
				// rebuilt with the same message instead of being reported as a database failure.
				logger.error("getlicensesList:  Service Layer: end: clusterUuid not found " + ex);
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"),
						"cluster");
			} catch (Exception ex) {
				// Any exception not caught above, including failures raised from
				// fetchClusterLicenses, is rethrown as DBOperationFailedException with the
				// original message appended to the configured text.
				logger.error("getlicensesList:  Service Layer: end: records not found " + ex);
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
			}
		} else if (clusterUuid != null) {
			try {
				// The repository is queried by the UUID's string form, and the result is tagged
				// with the caller's UUID object.
				Cluster cluster = ontapClusterRepository.findByuuid(clusterUuid.toString());
				if (cluster == null) {
					logger.error("getlicensesList:  Service Layer: end: clusterUuid not found ");
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"),
							"cluster");
				}
				clusterLicenses = fetchClusterLicenses(cluster.getUuid(), isNfs, isIscsi, isFcp, isFlexclone, isSnapmirror);
				clusterLicenses.setClusterUuid(clusterUuid);
			} catch (DBResourceEntryMissingException ex) {
				logger.error("getlicensesList:  Service Layer: end: clusterUuid not found " + ex);
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"),
						"cluster");
			} catch (Exception ex) {
				logger.error("getlicensesList:  Service Layer: end: records not found " + ex);
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
			}
		} else if (storageArrayUuid != null) {
			try {
				Svm svm = ontapSVMRepository.findByuuid(storageArrayUuid.toString());
				if (svm == null) {
					logger.error("getlicensesList:  Service Layer: end: storageArrayUuid not found ");
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"),
							"svm");
				}
				// The SVM record is used only to find its owning cluster, so licences are read for
				// the SVM's clusterUuid and the result is tagged with the SVM UUID instead.
				clusterLicenses = fetchClusterLicenses(svm.getClusterUuid(), isNfs, isIscsi, isFcp, isFlexclone, isSnapmirror);
				clusterLicenses.setStorageArrayUuid(storageArrayUuid);
			} catch (DBResourceEntryMissingException ex) {
				logger.error("getlicensesList:  Service Layer: end: storageArrayUuid not found " + ex);
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"),
						"svm");
			} catch (Exception ex) {
				logger.error("getlicensesList:  Service Layer: end: records not found " + ex);
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
			}
		} else {
			// With none of the three identifiers present, the request is rejected before any
			// repository or storage access.
			logger.error("getlicensesList:  Service Layer: end: invalid request ");
			throw new InvalidRequestBodyException(
					"Either of clusterIp, clusterUuid or storageArrayUuid is required", "cluster");
		}
		// Exactly one ClusterLicenses is added, so numRecords is 1 on every successful return.
		clusterLicensesList.add(clusterLicenses);
		clusterLicensesResponse.setNumRecords(clusterLicensesList.size());
		clusterLicensesResponse.setRecords(clusterLicensesList);
		logger.info("getlicensesList: Service layer: end");
		return clusterLicensesResponse;
	}

	/**
	 * Reads licences for one cluster UUID. The flags are unboxed, so each must be non-null and at
	 * least one must be true. The REST connection is resolved at CLUSTER scope for the current
	 * tenant, the licence path is joined to its host and port, and the fields constant is appended
	 * as the fields query parameter before the Feign call.
	 */
	private ClusterLicenses fetchClusterLicenses(String clusterUUID, Boolean isNfs, Boolean isIscsi, Boolean isFcp, Boolean isFlexclone, Boolean isSnapmirror) throws URISyntaxException {
		ClusterLicenses clusterLicenses = new ClusterLicenses();
		// The flag check sits outside the try, so its rejection is not turned into
		// DataNotFoundException below. Example: all five false is rejected; only isFcp true
		// passes.
		if (!(isNfs || isIscsi || isFcp || isFlexclone || isSnapmirror)) {
			logger.error("getlicensesList:  Service Layer: end: invalid request ");
			throw new InvalidRequestBodyException("Atleast one value should be true from is_nfs,is_iscsi,is_fcp, is_flexclone and is_snapmirror");
		}
		try {
			Map<String, Object> params = new HashMap<>();
			params.put("fields", Constants.CLUSTER_LICENSE_FIELD);
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(clusterUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/licensing/licenses");
			baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
			com.soltevo.storage.ontap.model.ClusterLicensesResponse response = clusterLicenseFeignClient.getClusterLicenses(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
			// The flags go to the mapper together with the raw response, and the list it returns
			// becomes the result's licences.
			List<Licenses> licensesList = mapper.clusterLicensesMapper(response, isNfs, isIscsi, isFcp, isFlexclone, isSnapmirror);
			clusterLicenses.setLicenses(licensesList);
		} catch (RetryableException ex) {
			// A RetryableException from the Feign call is reported as the cluster being
			// unreachable, kept apart from other failures.
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable", ex));
			throw new FeignException(
					messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		} catch (Exception ex) {
			// Any other failure in the block, such as a backend lookup error or a URI that fails
			// to parse, is reported as cluster licences not found.
			logger.error("No Cluster Licenses Found : Service: End" + ex);
			throw new DataNotFoundException(
					messagesLoadConfig.getMessage("resource.not.found", "cluster"), "cluster");
		}
		return clusterLicenses;
	}
}
