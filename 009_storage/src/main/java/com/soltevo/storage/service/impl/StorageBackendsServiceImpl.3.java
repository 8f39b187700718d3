package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.SVMStorageBackendDiscovery;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.OperationNotAllowedException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.mapper.StorageBackendONTAPDBMapper;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.StorageBackends;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterPeer;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.validator.StorageBackendValidator;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.FeignException;
import feign.RetryableException;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.springframework.context.NoSuchMessageException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

@Service(value = "storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

    private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

    private final StorageBackendRepository storageBackendRepository;

    private final ClusterRepository ontapClusterRepository;
    
    private final SVMRepository ontapSVMRepository;

    private final StorageBackendONTAPDBMapper storageBackendONTAPDBMapper;

    private final Mapper mapper;

    private final MessagesLoadConfig messagesLoadConfig;

    private final MongoTemplate mongoTemplate;

    private final QueryUtil queryUtil;

    private final AuthorizationUtil authUtil;

    private final StorageBackendMapUtility sbMapUtil;

    private final SVMStorageBackendDiscovery svmSBDiscovery;


    private final StorageURIAppenderUtil storageUriAppenderUtil;

    private final ClusterFeignClient clusterFeignClient;

    private final StorageBackendValidator sbValidator;

    /**
     * Tears down what discovery stored for a cluster backend. An SVM of the cluster that is still
     * registered as its own storage backend keeps its data: its backend only loses parentID. Every
     * other SVM is deleted together with its discovered data. Any failure is rethrown as
     * StorageServiceGenericException with a "Delete" message, so the declared checked exceptions
     * surface only in that wrapped form.
     */
    private void removeClusterDiscoveredData(com.soltevo.storage.mongo.model.StorageBackend clusterBackend) throws URISyntaxException, OperationNotAllowedException, NoSuchMessageException, StorageServiceGenericException {
        
        logger.info("removeClusterDiscoveredData: Service Layer Start: Cluster UUID: {}",clusterBackend.getStorageID());
		
        try {
            List<Svm> svms = ontapSVMRepository.findByclusterUuid(clusterBackend.getStorageID());
            Boolean isClusterRecordRequired = false;
            // This loop has to finish before the cluster record is handled, because
            // isClusterRecordRequired is only known once every SVM is checked. With no SVMs the
            // loop is skipped and the cluster record is removed.
            for(Svm svm : svms){
			    Long svmSBCount = this.mongoTemplate.count(
                    new Query().addCriteria(Criteria.where("storageID")
                                                    .is(svm.getUuid())),
                    com.soltevo.storage.mongo.model.StorageBackend.class);			
                // A count of 1 or more means this SVM has a backend of its own (storageID equal to
                // the SVM uuid). That backend outlives the cluster backend and is detached from
                // it.
                if(svmSBCount >= 1){
                    this.mongoTemplate.updateMulti(
                    new Query().addCriteria(Criteria.where("storageID")
                                                    .is(svm.getUuid())),
                    new Update().unset("parentID"), 
                    com.soltevo.storage.mongo.model.StorageBackend.class);
                    isClusterRecordRequired = true;
                }else{
			        this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("uuid")
                                                    .is(svm.getUuid())),
                        Svm.class);
                    svmSBDiscovery.removeSVMDiscoveredData(svm.getUuid());
                    logger.info("removeClusterDiscoveredData: removed svm discovered data: SVM UUID: {}",svm.getUuid());
                }
            }
            if(isClusterRecordRequired){
                logger.info("removeClusterDiscoveredData: cluster minimal data record is required for direct svm case: Cluster UUID: {}",clusterBackend.getStorageID());
                //Save Minimal cluster data
				Cluster clusterDBEntity = ontapClusterRepository.findByuuid(clusterBackend.getStorageID());
				if(Objects.nonNull(clusterDBEntity)){
					Cluster updatedClusterDBEntity = new Cluster();
					updatedClusterDBEntity.setUuid(clusterDBEntity.getUuid());
					updatedClusterDBEntity.setName(clusterDBEntity.getName());
					updatedClusterDBEntity.setVersion(clusterDBEntity.getVersion());
					updatedClusterDBEntity.setState(clusterDBEntity.getState());
					ontapClusterRepository.save(updatedClusterDBEntity);
					logger.info("removeClusterDiscoveredData: cluster minimal data record is saved in db for direct svm case: Cluster UUID: {}",clusterBackend.getStorageID());
				}
			}else{
                //Remove cluster data
                this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("_id")
                                                    .is(clusterBackend.getStorageID())),
                        Cluster.class);
                logger.info("removeClusterDiscoveredData: removed cluster record: Cluster UUID: {}",clusterBackend.getStorageID());
            }			
			// These collections are cleared for the cluster in every case, even when the reduced
			// cluster record is kept. Aggregates match on "clusterUuid", the policies and
			// schedules on "clusterUUID", and peers, interfaces and zones on "cluster.uuid".
			this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUuid")
                                                    .is(clusterBackend.getStorageID())),
                    Aggregate.class);
			this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUUID")
                                                    .is(clusterBackend.getStorageID())),
                    SnapshotPolicy.class);
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUUID")
                                                    .is(clusterBackend.getStorageID())),
                    SnapMirrorPolicy.class);
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUUID")
                                                    .is(clusterBackend.getStorageID())),
                    Schedule.class);
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("cluster.uuid")
                                                    .is(clusterBackend.getStorageID())),
                    SVMPeer.class); 
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("cluster.uuid")
                                                    .is(clusterBackend.getStorageID())),
                    ClusterPeer.class);
            this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("cluster.uuid")
                                                        .is(clusterBackend.getStorageID())),
                        LogicalInterface.class);
            this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("cluster.uuid")
                                                        .is(clusterBackend.getStorageID())),
                        StorageAvailabilityZone.class);  
            
            // The cached entry keyed by cluster uuid and credentials ID is dropped last, after all
            // database removals have succeeded.
            sbMapUtil.removeValueFromUtilityMap(clusterBackend.getStorageID(),clusterBackend.getCredentialsID());
        } catch (Exception ex) {
            logger.error("removeClusterDiscoveredData: Exception ", ex);
            throw new StorageServiceGenericException(
            messagesLoadConfig.getMessage("storage.backend.operation.failed", "Delete", ex.getLocalizedMessage()), "Storage Backend");
        }
        logger.info("removeClusterDiscoveredData: Service Layer End"); 
    }

    /**
     * get all Storage Backends service layer method.
     */
    @Override
    public StorageBackends getAllStorageBackends(final Map<String, Object> params  )  throws Exception  {
        logger.info("getAllStorageBackends: Started for params:" + params.toString());
        List<com.soltevo.storage.mongo.model.StorageBackend> backends = new ArrayList<>();
        Map<String, Cluster> clusterMap = new HashMap<>() ;
        StorageBackends responseDTO = new StorageBackends();
        Query query = new Query();
        try {
            queryUtil.generateQueryUtility(query, params);
            backends = this.mongoTemplate.find(query, com.soltevo.storage.mongo.model.StorageBackend.class);

            Query cquery = new Query();
            List<Cluster>  clusters = this.mongoTemplate.find(cquery, Cluster.class);
            if (CollectionUtils.isNotEmpty(clusters)) {
                for (Cluster cluster : clusters) {
                    // Clusters are keyed by uuid and looked up with the backend's storageID. Only
                    // backends whose storageID is a cluster uuid get a cluster, and the rest pass
                    // null to the mapper.
                    clusterMap.put(cluster.getUuid(), cluster);
                }
            }
            logger.debug("getAllStorageBackends: GET All backends: body " + backends);
        } catch (DBResourceEntryMissingException ex) {
            logger.error("getAllStorageBackends: ServiceLayer : No data found in the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
            return responseDTO;
        } catch (Exception ex) {
            logger.error("getAllStorageBackends: ServiceLayer : unable to connect to the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
             // DBOperationFailed shall be returned if not able to query DB
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm.uuid");
        }

        logger.debug("getAllStorageBackends: ServiceLayer: Backends in db " + (backends != null));
        List<StorageBackend> listStorageBackendsResponse = new ArrayList<>();
        // Convert the Storage Backend to API Model
        for (com.soltevo.storage.mongo.model.StorageBackend backend : backends) {
            logger.debug("getAllStorageBackends: ServiceLayer: clusterMap " + clusterMap);
            StorageBackend response = this.storageBackendONTAPDBMapper.ConvertDbModelToApiModel(backend, clusterMap.get(backend.getStorageID()), sbMapUtil);
            listStorageBackendsResponse.add(response);
        }
        responseDTO.setNumRecords(listStorageBackendsResponse.size());
        responseDTO.setRecords(listStorageBackendsResponse);
        logger.info("getAllStorageSystem: Service Layer Finished");
        return responseDTO;
    }

    /**
     * Get Storage Backend By ID implementation.
     *
     * @param id
     */
    @Override
    public StorageBackend getStorageBackendByID(String id) throws Exception {

        logger.info("getStorageBackendByID: Started for id:" + id );
        // Validate whether storage backend for the id exist in the DB.

        com.soltevo.storage.mongo.model.StorageBackend backend = this.storageBackendRepository.findById(id);
        if (Objects.isNull(backend)) {
            logger.error("getStorageBackendByID: Storage Backend not found");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("storage.backend.id.not.found"), "Storage Backend");
        }
        Cluster cluster = null;
        // Only cluster-scoped backends are enriched with cluster data. For any other type the
        // mapper receives a null cluster.
        if (StorageBackendScopeEnumeration.CLUSTER.value().equalsIgnoreCase(backend.getType())) {
            cluster = this.ontapClusterRepository.findByuuid(backend.getStorageID());
            logger.debug("getStorageBackendByID: cluster:{}", cluster);
        }
		
        // Convert the Storage Backend to API Model
        StorageBackend response = this.storageBackendONTAPDBMapper.ConvertDbModelToApiModel(backend, cluster, sbMapUtil);
        logger.info("getStorageBackendByID: Finished StorageBackend:" + response);
        return response;
    }

    /**
     * Modify Storage Backend By Id Service
     *
     * @param storageBackend
     */
    @Override
    public void modifyStorageBackendByID(String id , StorageBackend storageBackend) throws Exception {

        logger.info("modifyStorageBackendByID: started storageBackend:");
        com.soltevo.storage.mongo.model.StorageBackend backendPresent  = null;
        try {
                backendPresent = this.storageBackendRepository.findById(id);

            logger.debug("Storage Backend Service:modifyStorageBackendByID: storage backend in db " + (backendPresent != null));
            // Check if the Storage Backend already exist
            if (Objects.isNull(backendPresent)) {
                logger.error("Storage Backend Check in Storage Backend Service: Failed");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","Storage Backend"), "Storage Backend");
            }
            logger.info("modifyStorageBackendByID: backendPresent:" + backendPresent);

            // Tenant ownership and a running discovery are checked before any credentials are read
            // from the vault. ResourceConflictException and UnauthorizedException pass through
            // unchanged. Other failures become StorageServiceGenericException.
            sbValidator.validateTenant(backendPresent,authUtil.getTenantId());
            sbValidator.validateDiscoveryRunning(backendPresent.getStorageID(),authUtil.getTenantId());
            //Getting the username from vault if not present in payLoad
            if(StringUtils.isEmpty(storageBackend.getUsername())){
                // StringUtils.isEmpty counts both null and "" as missing, so an empty username or
                // password in the payload keeps the stored one.
                String username = sbMapUtil.getStorageBackendUserNameFromVault(backendPresent.getCredentialsID());
                storageBackend.setUsername(username);
            }
            //Getting the password from vault if not present in payLoad
            if(StringUtils.isEmpty(storageBackend.getPassword())){
                storageBackend.setPassword(sbMapUtil.getDecodedStorageBackendPasswordFromVault(backendPresent.getCredentialsID()));
            }
            //Keep existing port if not provided in the payLoad
            if(storageBackend.getPort()==null){
                storageBackend.setPort(backendPresent.getPort());
            }
            //Keep existing Security Certificate if not provided in the payLoad
            if(storageBackend.getSecurityCertificate()==null){
                storageBackend.setSecurityCertificate(backendPresent.getSecurityCertificate());
            }
            //Always use the stored hostname, ignoring the one in the payLoad
            storageBackend.setHostname(backendPresent.getHostname());            
        } catch (DBResourceEntryMissingException ex) {
            logger.error("modifyStorageBackendByID: ServiceLayer : resource not found in db : " + ex.getMessage() + "  Service Layer: Failed", ex);
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db") + ex.getMessage(), "Storage Backend");
        } catch (ResourceConflictException ex) {
            logger.error("modifyStorageBackendByID: ServiceLayer : unable to run modify operation due to this exception" , ex);
            throw ex;
        } catch (UnauthorizedException ex) {
            logger.error("modifyStorageBackendByID: ServiceLayer : User is unauthorized." , ex);
            throw ex;
        } catch (Exception ex) {
            logger.error("modifyStorageBackendByID: ServiceLayer : unable to connect to the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("storage.backend.operation.failed", id, ex.getMessage()),"Storage Backend");

        }
        
        // The Dozer copy is what gets saved, so the fields set on it below are the only changes
        // persisted.
        com.soltevo.storage.mongo.model.StorageBackend backendMongoModel = (com.soltevo.storage.mongo.model.StorageBackend) mapper.map(backendPresent,com.soltevo.storage.mongo.model.StorageBackend.class);        
        logger.debug("modifyStorageBackendByID: Get backend  for backend: " + backendMongoModel);

        // Built from the effective credentials, either from the payload or from the vault, so the
        // probe below checks exactly what will be stored.
        String authHeader = sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword());

        com.soltevo.storage.ontap.model.Cluster storageBackendObj=null;
        String storageBackendUri = this.storageUriAppenderUtil.createURI(storageBackend.getHostname(), storageBackend.getPort(), "/api/cluster");
        logger.debug("Storage Backend Service: modifyStorageBackendByID: REST path: " + storageBackendUri);
        // Call to fetch the details of the storage backend.

        try {

                // This GET on /api/cluster checks reachability and credentials. If it fails,
                // nothing in the vault, cache or database has been changed yet.
                storageBackendObj = clusterFeignClient.getClusterResponse(new URI(storageBackendUri), authHeader , Boolean.TRUE);
            
            // A null response throws here and ends in the generic catch, so it is reported as
            // FeignException.
            logger.info("Storage Backend Service: modifyStorageBackendByID: storageBackendObj call completed: " + storageBackendObj.getName() );
        }catch (FeignException.Unauthorized ex) {
            logger.error("Unauthorized Storage Backend Service:  Failed", ex);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"),"Storage Backend");
        } catch (RetryableException e) {
            logger.error("RetryableException Storage Backend Service:  Failed", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + e.getMessage(),"Storage Backend");
        } catch (FeignException.FeignClientException e) {
            logger.error("FeignClientException Storage Backend Service:  Failed", e);
            // An HTML error page is reduced to its visible text by Jsoup, so the message holds no
            // markup.
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + doc.text(),"Storage Backend");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + "[404 Not Found]","Storage Backend");
            } else {
                // Other 4xx responses are rethrown with the same status, request, body and
                // headers. The generic catch does not apply to them, because this exception is
                // thrown from inside a catch clause.
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("Generic Exception Storage Backend Service:  Failed", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(),"Storage Backend");
        }
        logger.debug("Storage Backend Service: modifyStorageBackendByID: REST response " + storageBackendObj);

        // Save Storage Backend credentials in vault

        Boolean vaultUpdate = Boolean.TRUE;
        // fromValue converts the stored type string into the scope passed to the cache entry.
        StorageBackendScopeEnumeration scope = StorageBackendScopeEnumeration.fromValue(backendMongoModel.getType());
        StorageBackendMapModel sbMap = sbMapUtil.putUtilityMap(backendMongoModel.getId(),  backendMongoModel.getStorageID(), backendMongoModel.getParentID(), backendMongoModel.getParentStorageID(), backendMongoModel.getHostname(), storageBackend.getPort(), null, scope,
                storageBackend.getUsername(), storageBackend.getPassword(), vaultUpdate);

        // The credential ID returned by the cache update replaces the stored one, so the database
        // record points to where the credentials were just written.
        backendMongoModel.setCredentialsID(sbMap.getCredentialId());
        backendMongoModel.setPort(storageBackend.getPort());
        logger.debug("Storage Backend Service: Setting the security certificate");
        backendMongoModel.setSecurityCertificate(storageBackend.getSecurityCertificate());
        
        // Only the update time is touched, and creation metadata stays as stored.
        backendMongoModel.getMetadata().setUpdateTime(OffsetDateTime.now().toString());
        this.storageBackendRepository.save(backendMongoModel);
        logger.info("modifyStorageBackendByID Service Layer End");
    }

	
}
