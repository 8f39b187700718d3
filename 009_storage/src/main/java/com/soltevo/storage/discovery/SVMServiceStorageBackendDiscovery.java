/*
 * Writes protocol service details from the storage backend's REST API onto stored SVM documents.
 * Both public methods build a request URI from the backend's host, port and a service path, add
 * svm.uuid and fields query parameters, and call a Feign client with the backend's auth header.
 * They then apply field-level Mongo updates. The iSCSI method upserts one SVM document per
 * returned record, while the NFS method only updates an SVM already stored and resets its NFS
 * flags when the backend reports no NFS service.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.ISCSIFeignClient;
import com.soltevo.storage.feign.client.NFSFeignClient;
import com.soltevo.storage.mapper.ISCSIServiceMapper;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.IscsiService;
import com.soltevo.storage.ontap.model.IscsiServiceResponse;
import com.soltevo.storage.ontap.model.NfsService;
import com.soltevo.storage.ontap.model.NfsServiceResponse;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Component;

@Component
public class SVMServiceStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(SVMServiceStorageBackendDiscovery.class);

	private ISCSIServiceMapper iSCSIServiceMapper;

	private StorageURIAppenderUtil storageUriAppenderUtil;

	private ISCSIFeignClient  iSCSIFeignClient;

	private NFSFeignClient nfsFeignClient;

	private MongoTemplate mongoTemplate;

	@Autowired
	public SVMServiceStorageBackendDiscovery(ISCSIServiceMapper iSCSIServiceMapper,
			ISCSIFeignClient iSCSIFeignClient,
			StorageURIAppenderUtil storageUriAppenderUtil,
			MongoTemplate mongoTemplate , NFSFeignClient nfsFeignClient){
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.iSCSIFeignClient = iSCSIFeignClient;
		this.iSCSIServiceMapper = iSCSIServiceMapper;
		this.mongoTemplate = mongoTemplate;
		this.nfsFeignClient = nfsFeignClient;

	}

	/**
	 *-This method will do the population of iscsi service of SVM
	 *-Only the iscsi fields that are available are written to that SVM.
	 * @param storageDiscoveryRequest
	 * @param storageBackendMapModel
	 */
	public void populatingSVMwithISCSIservice(
			StorageBackendDiscoveryRequest storageDiscoveryRequest,
			StorageBackendMapModel storageBackendMapModel) throws Exception {

		logger.info("populatingSVMwithISCSIservice: Start");
		// Query parameters appended to the service URI: the SVM filter and the field list taken
		// from Constants.
		Map<String, Object> iscsiParams = new HashMap<String, Object>();
		iscsiParams.put("svm.uuid", storageDiscoveryRequest.getUuid());
		iscsiParams.put("fields", Constants.strArrayIscsi);
		Svm svm = new Svm();
		Query query = null;
		Update update = null;
		String baseStringURIIscsi = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(), 
				storageBackendMapModel.getRestConnectionDetails().getPort() , "/api/protocols/san/iscsi/services");
		baseStringURIIscsi = storageUriAppenderUtil.appendURI(baseStringURIIscsi,iscsiParams);

		// Collect iscsi response.
		IscsiServiceResponse iscsiServiceResponse = iSCSIFeignClient.getAllISCSIServices(new URI(baseStringURIIscsi), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
		if(null != iscsiServiceResponse && null != iscsiServiceResponse.getRecords()) {
			for(IscsiService iscsiService : iscsiServiceResponse.getRecords()) {
				svm = iSCSIServiceMapper.mappingISCSIServices(iscsiService);	
				logger.debug("populatingSVMwithISCSIservice svm: " + svm);
				// Each record is matched to the SVM document whose _id equals the mapped UUID.
				query = new Query().addCriteria(Criteria.where("_id").is(svm.getUuid()));
				
				update = new Update();

				// Only non-null mapped fields are set, so fields the mapper left null keep their
				// stored values and the document's other fields stay untouched.
				if(svm.getUuid() != null) {
					update.set("_id", svm.getUuid());
				}

				if(svm.getName() != null) {
					update.set("name", svm.getName());
				}

				if(svm.getIscsi() != null) {
					update.set("iscsi", svm.getIscsi());
				}
				
				logger.debug("populatingSVMwithISCSIservice query: " + query);
				logger.debug("populatingSVMwithISCSIservice update: " + update);
				
				// Upsert creates the SVM document with just these fields if no document has that
				// _id yet.
				mongoTemplate.upsert(query, update, Svm.class);
				
			}
		}
		
		logger.info("populatingSVMwithISCSIservice: Finished");
	}

	public void populatingSVMWithNFSservice(
			StorageBackendDiscoveryRequest storageDiscoveryRequest,
			StorageBackendMapModel storageBackendMapModel) throws Exception {

		String svmUUID = storageDiscoveryRequest.getUuid();
		logger.info("populatingSVMWithNFSservice: SVM {}: start", svmUUID);
		//Find the SVM with given svm uuid
		Svm svm = mongoTemplate.findById(svmUUID, Svm.class);
		NfsServiceResponse nfsServiceResponse=null;
		if (svm != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("svm.uuid", svmUUID);
			params.put("fields", Constants.strArrayNfsService);
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(), 
					storageBackendMapModel.getRestConnectionDetails().getPort() , "/api/protocols/nfs/services");
			baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
			
			try {
				nfsServiceResponse= nfsFeignClient.getNFSServices(new URI(baseStringURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
			}
			catch(Exception ex) {
				// A failed fetch is rethrown as a DiscoveryException before the document is
				// touched.
				logger.error("populatingSVMWithNFSservice: Exception while fetching nfs service for SVM {}: Error {}", svmUUID, ex.getMessage());
				throw new DiscoveryException(ex.getLocalizedMessage(),"Storage Discovery");
			}

			logger.debug("populatingSVMWithNFSservice: NfsServiceResponse:" + nfsServiceResponse);
			// A null response or record list leaves the stored flags as they are; only an empty
			// list is treated as NFS being disabled.
			if(null != nfsServiceResponse && null != nfsServiceResponse.getRecords()) {
				Query query = new Query().addCriteria(Criteria.where("_id").is(svmUUID));
				if(nfsServiceResponse.getRecords().size() > 0) {
					// Only the first record is read; the request was filtered by this SVM's UUID.
					NfsService nfsService = nfsServiceResponse.getRecords().get(0);
					// Add this flag in DB, if this is NFS enabled on SVM.

					Update update= new Update();
					// Each flag is written only when the backend reported it, so a missing
					// protocol block or vStorage value keeps the stored value.
					if(null != nfsService.getProtocol()) {
						update.set("protocol.nfs3", nfsService.getProtocol().isV3Enabled());
						update.set("protocol.nfs41", nfsService.getProtocol().isV41Enabled());
					}

					if(null != nfsService.isVstorageEnabled()) {
						update.set("isNfsVaaiSupported",nfsService.isVstorageEnabled());
					}

					logger.debug("populatingSVMWithNFSservice: update query for nfs fields: " + update);
					// updateFirst never inserts, which keeps the rule that only an existing SVM is
					// updated.
					mongoTemplate.updateFirst(query, update, Svm.class);
				}
				else {
					logger.info("populatingSVMWithNFSservice: nfs service is not enabled for SVM {}", svmUUID);
					//NFS service is disabled on SVM, reset the protocol to false NFS 3 and NFS 4.1
					Update update = new Update();
					// With no NFS service on the SVM, both protocol flags, NFS VAAI support and
					// Kerberos are all forced to false.
					update.set("protocol.nfs3", false);
					update.set("protocol.nfs41", false);
					update.set("isNfsVaaiSupported", false);
					update.set("isKerberosEnabled", false);
					mongoTemplate.updateFirst(query, update, Svm.class);
				}
			}
		}

		else {
			logger.info("populatingSVMWithNFSservice: SVM {} doesn't exist in db", svmUUID);
		}
		logger.info("populatingSVMWithNFSservice: SVM {}: end", svmUUID);
	}

}
