/*
 * Reads and changes the NFS service of a storage VM through the backend REST API, with a Mongo
 * record of the SVM as a precondition. Both public methods first load the SVM by uuid: a missing
 * record becomes DBResourceEntryMissingException and any other lookup error becomes
 * DBOperationFailedException. Each then resolves the backend connection for that SVM and the
 * current tenant. getNfsService reads the service and maps it to the service model.
 * patchNfsService runs only for SVMs with NFS enabled: when the vstorage flag differs from the
 * stored one it sends a change, records the new flag on the SVM document, and then reads the
 * service back through the same private read.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.RetryableGenericException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.NFSFeignClient;
import com.soltevo.storage.mapper.NfsserviceMapper;
import com.soltevo.storage.model.NfsService;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.NfsserviceService;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

@Service("NfsserviceSerivce")
public class NfsserviceServiceImpl implements NfsserviceService {

	private static final Logger logger = LoggerFactory.getLogger(NfsserviceServiceImpl.class);

	/**
	 * Each of these fields is marked for field injection and is also set by the constructor;
	 * mongoTemplate is final and is set only through the constructor.
	 */
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	@Autowired
	private NFSFeignClient nfsFeignClient;
	@Autowired
	private SVMRepository ontapSVMRepository;
	@Autowired
	private NfsserviceMapper nfsserviceMapper;
	@Autowired
	private StorageBackendMapUtility sbMapUtil;
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	@Autowired
	private AuthorizationUtil authUtil;
	private final MongoTemplate mongoTemplate;

	@Autowired
	public NfsserviceServiceImpl(MongoTemplate mongoTemplate, SVMRepository ontapSVMRepository,
			StorageURIAppenderUtil storageUriAppenderUtil, NfsserviceMapper nfsserviceMapper,
			NFSFeignClient nfsFeignClient, StorageBackendMapUtility sbMapUtil, AuthorizationUtil authUtil,
			MessagesLoadConfig messagesLoadConfig) {
		super();
		this.mongoTemplate = mongoTemplate;
		this.ontapSVMRepository = ontapSVMRepository;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.nfsserviceMapper = nfsserviceMapper;
		this.nfsFeignClient = nfsFeignClient;
		this.sbMapUtil = sbMapUtil;
		this.authUtil = authUtil;
		this.messagesLoadConfig = messagesLoadConfig;
	}

	@Override
	public NfsService getNfsService(String svmUuid) throws Exception {
		logger.info("getNfsService: Service Layer starts");
		logger.debug("getNfsService: svm  " + svmUuid);

		Svm svm;
		try {
			// The exception thrown here for a null result is caught by the first catch and
			// rethrown with the same message, so it never reaches the generic catch. That is why
			// the more specific catch must stay first.
			svm = ontapSVMRepository.findByuuid(svmUuid);
			if (null == svm) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getNfsService: ServiceLayer : unable to get svm details from the db :" + ex.getMessage()
					+ "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
		} catch (Exception ex) {
			logger.error("getNfsService: ServiceLayer : unable to connect to the db :" + ex.getMessage()
					+ "  Service Layer:End");
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}

		// If no backend is found, the dereference in getNfsServiceFromOntap happens inside its
		// try, so the caller gets StorageServiceGenericException.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);

		com.soltevo.storage.ontap.model.NfsService nfsServiceFromOntap = getNfsServiceFromOntap(svmUuid,
				storageBackend);

		logger.debug("getNfsServiceFromOntap: REST response " + nfsServiceFromOntap.toString());

		NfsService nfsService = new NfsService();
		// The mapper fills the fresh NfsService from the backend model, and its return value is
		// what is sent back.
		nfsService = nfsserviceMapper.nfsServiceMapper(nfsServiceFromOntap, nfsService);
		logger.info("getNfsService: Service Layer End");
		return nfsService;
	}

	@Override
	public NfsService patchNfsService(String svmUuid, NfsService nfsServiceRequest) throws Exception {
		logger.info("patchNfsService: Service Layer starts");
		logger.debug("patchNfsService: svm  " + svmUuid);

		Svm svm;
		try {
			svm = ontapSVMRepository.findByuuid(svmUuid);
			if (null == svm) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("patchNfsService: ServiceLayer : unable to get svm details from the db :" + ex.getMessage()
					+ "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
		} catch (Exception ex) {
			logger.error("patchNfsService: ServiceLayer : unable to connect to the db :" + ex.getMessage()
					+ "  Service Layer:End");
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}

		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);
		
		// An SVM without NFS enabled makes no backend call and gets ResourceConflictException from
		// the else branch.
		if (svm.getProtocol().getNfs()) {
			// The change is sent only when the stored isNfsVaaiSupported flag differs from the
			// requested vstorage flag. Otherwise nothing is written, but the current service is
			// still read back and returned.
			if (svm.getIsNfsVaaiSupported() != nfsServiceRequest.getVstorageEnabled()) {

				// The request is converted into the backend model before being sent.
				com.soltevo.storage.ontap.model.NfsService nfsServiceOntapRequest = nfsserviceMapper.convertNfsToOntap(nfsServiceRequest);

				try {

					logger.debug("patchNfsService: Making rest call to ONTAP : {}", nfsServiceOntapRequest);

					String baseStringURI = storageUriAppenderUtil.createURI(
							storageBackend.getRestConnectionDetails().getHostName(),
							storageBackend.getRestConnectionDetails().getPort(),
							"/api/protocols/nfs/services/{svm.uuid}");
					// Puts the SVM uuid in place of the placeholder, so for uuid abc the path ends
					// in /api/protocols/nfs/services/abc.
					baseStringURI = baseStringURI.replace("{svm.uuid}", svmUuid);
					logger.debug("patchNfsService:" + baseStringURI);

					// Feign's RetryableException becomes RetryableGenericException; any other
					// failure, including a malformed URI, becomes StorageServiceGenericException.
					// In both cases the method exits before the database update.
					nfsFeignClient.modifyNFSServicesBySvm(new URI(baseStringURI),
							storageBackend.getRestConnectionDetails().getAuthHeader(),
							nfsServiceOntapRequest);
				} catch (RetryableException ex) {
					logger.error("patchNfsService:" + ex.getMessage(), "nfs service");
					throw new RetryableGenericException(
							messagesLoadConfig.getMessage("feign.call.failed") + ex.getMessage(), "nfs service");
				} catch (Exception ex) {
					logger.error("patchNfsService: " + ex.getMessage(), "nfs service");
					throw new StorageServiceGenericException(
							messagesLoadConfig.getMessage("rest.call.exception") + ex.getMessage(), "nfs service");
				}

				// The database is updated only after the backend call returned without error, so
				// the stored flag follows the backend. When the requested flag is null, the update
				// sets nothing.
				Update update = new Update();
				if (nfsServiceRequest.getVstorageEnabled() != null)
					update.set("isNfsVaaiSupported", nfsServiceRequest.getVstorageEnabled());

				// Matches the SVM document whose _id equals the SVM uuid and changes at most the
				// first match.
				mongoTemplate.updateFirst(
						new Query().addCriteria(Criteria.where("_id").is(svmUuid)), update,
						Svm.class);

			} else {
				logger.info("patchNfsService: " + messagesLoadConfig.getMessage("vstorage.already.set"));
			}

			// Reading back after the change returns the state the backend reports, not the request
			// values.
			com.soltevo.storage.ontap.model.NfsService nfsServiceFromOntap = getNfsServiceFromOntap(svmUuid,
					storageBackend);

			logger.debug("getNfsServiceFromOntap: REST response " + nfsServiceFromOntap.toString());

			NfsService nfsService = new NfsService();
			nfsService = nfsserviceMapper.nfsServiceMapper(nfsServiceFromOntap, nfsService);
			logger.info("patchNfsService: Service Layer End");

			return nfsService;
		} else {
			logger.error("patchNfsService: NFS Protocol not enabled on SVM with Uuid:" + svmUuid);
			throw new ResourceConflictException(
					messagesLoadConfig.getMessage("nfs.not.enabled"), svmUuid);
		}
	}

	/**
	 * Used by both public methods. It takes the backend already resolved by the caller and builds
	 * the same services URI as the patch call.
	 */
	private com.soltevo.storage.ontap.model.NfsService getNfsServiceFromOntap(String svmUuid,
			StorageBackendMapModel storageBackend) throws Exception {

		com.soltevo.storage.ontap.model.NfsService nfsService = null;
		try {
			String baseStringURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(),
					"/api/protocols/nfs/services/{svm.uuid}");
			baseStringURI = baseStringURI.replace("{svm.uuid}", svmUuid);

			logger.debug("getNfsService:" + baseStringURI);

			// The GET sends the backend's auth header. Failures are translated as in
			// patchNfsService: RetryableException becomes RetryableGenericException, and
			// everything else becomes StorageServiceGenericException.
			nfsService = nfsFeignClient.getNFSServicesBySvm(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());

		} catch (RetryableException ex) {
			logger.error("getNfsService:" + ex.getMessage(), "nfs service");
			throw new RetryableGenericException(messagesLoadConfig.getMessage("feign.call.failed") + ex.getMessage(),
					"nfs service");
		} catch (Exception ex) {
			logger.error("getNfsService: " + ex.getMessage(), "nfs service");
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("rest.call.exception") + ex.getMessage(), "nfs service");
		}
		logger.debug("getNfsService Response:" + nfsService);
		return nfsService;
	}

}
