/*
 * Creates, deletes and updates LUNs on the storage system and mirrors each change into MongoDB.
 * Each operation first resolves the tenant's REST connection at SVM scope, then calls the ONTAP
 * operations class, and only after that call returns writes the database. Create saves a new LUN
 * document and update upserts one keyed by LUN and SVM UUID. Delete removes the document, then
 * updates the parent consistency group's LUN list and the igroups the LUN was mapped to. Before
 * saving, create and update look up the LUN's parent consistency group so the stored document
 * carries it. QoS limits on a create request are first turned into a policy group by setLunQoS.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.mapper.LunONTAPDBMapper;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.mapper.LunMapper;
import com.soltevo.storage.mongo.model.ConsistencyGroup;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.LunMap;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.operations.LunOntapOperations;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.util.CGCommonUtils;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.Collections;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.FindAndReplaceOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * lunService is field-injected, while the other collaborators are supplied through the
 * constructor.
 */
@Service("LunManagerDisaggregated")
public class LunManagerDisaggregated extends LunManager {

    private static final Logger logger = LogManager.getLogger(LunManagerDisaggregated.class);

    private final LunMapper lunMapper;
    private final MongoTemplate mongoTemplate;
    private final StorageBackendMapUtility sbMapUtil;
    private final AuthorizationUtil authUtil;
    private final LunOntapOperations lunOntapOperations;
    private final MessagesLoadConfig messagesLoadConfig;
    private final QOSPolicyUtil qosPolicyUtil;
    private final SVMRepository svmRepository;
    private final CGCommonUtils cgCommonUtils;
    private final ConsistencyGroupRepository consistencyGroupRepository;

    @Autowired
    LunService lunService;

    /**
     * The LunMapper qualified as DbLunMapper is the one that converts storage responses into Mongo
     * documents in create and updateLun.
     */
    @Autowired
    public LunManagerDisaggregated(@Qualifier("DbLunMapper") LunMapper lunMapper,
                                   MongoTemplate mongoTemplate,
                                   StorageBackendMapUtility sbMapUtil,
                                   AuthorizationUtil authUtil,
                                   LunOntapOperations lunOntapOperations,
                                   QOSPolicyUtil qosPolicyUtil, LunONTAPDBMapper lunONTAPDBMapper,
                                   com.soltevo.storage.controller.mapper.LunMapper lunControllerMapper,
                                   SVMRepository svmRepository,
                                   MessagesLoadConfig messagesLoadConfig,
                                   CGCommonUtils  cgCommonUtils,
                                   ConsistencyGroupRepository consistencyGroupRepository) {
        this.lunMapper = lunMapper;
        this.mongoTemplate = mongoTemplate;
        this.sbMapUtil = sbMapUtil;
        this.authUtil = authUtil;
        this.lunOntapOperations = lunOntapOperations;
        this.qosPolicyUtil = qosPolicyUtil;
        this.svmRepository = svmRepository;
        this.messagesLoadConfig = messagesLoadConfig;
        this.cgCommonUtils = cgCommonUtils;
        this.consistencyGroupRepository = consistencyGroupRepository;
    }


  
    @Override
    public Lun create(Lun lun) throws Exception  {
    	logger.info("LunManagerDisaggregated: create lun: service start");
    	logger.debug("LunManagerDisaggregated: create lun request: {}", lun);
    	Lun lunResponse= null;
    	try {
    		// The SVM lookup runs only when the request carries an SVM UUID. A missing SVM fails
    		// before any storage call; a found one has its stored name copied into the request so
    		// later steps such as setLunQoS can use it.
    		if (null != lun.getSvm().getUuid() ) {
   
    			Svm svm = null;
    			svm = svmRepository.findByuuid(lun.getSvm().getUuid());
			if(null == svm ) {
				 logger.error("LunManagerDisaggregated: Unable to fetch svm details from DB");
				throw new DBResourceEntryMissingException(
	                            messagesLoadConfig.getMessage("resource.not.found.in.db", ((lun.getSvm().getUuid()))),
	                            "svm");
			} else {
				// set name
				lun.getSvm().setName(svm.getName());
			}
    		}

    		// The backend is resolved by the request's SVM UUID at SVM scope, and its connection
    		// details serve the storage call below.
    		StorageBackendMapModel storageBackend= sbMapUtil.getStorageBackendDetail(
                    lun.getSvm().getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

    		// lun is replaced by the returned object, which carries the policy group chosen in
    		// setLunQoS, before it is sent to the storage system.
    		if(null != lun.getQos()) {
    			try {
    				lun = setLunQoS(lun);
                } catch (Exception ex) {
                    logger.error("LunManagerDisaggregated: setLunQos: set lun qos failed: Exception: {}", ex.getMessage());
                    throw ex;
                }
    		}

    		// The database is written only when the storage call returns a LUN; a null response is
    		// returned as is, with nothing saved.
    		lunResponse = this.lunOntapOperations.createLunAsync(
    				storageBackend.getRestConnectionDetails(), lun);

                if(null != lunResponse) {
                    com.soltevo.storage.mongo.model.ConsistencyGroupConcise parentCgConcise = null;
                    try {
                        // The parent group is looked up with a one-element list holding the new
                        // LUN's UUID. A failure here is rethrown, so the LUN already created on
                        // the storage system gets no database record.
                        Map<String, ConsistencyGroupConcise> lunUuidParentCgMap = cgCommonUtils.fetchLunUuidParentCgMap(lunResponse.getSvm().getUuid(), Collections.singletonList(lunResponse.getUuid()));
                        parentCgConcise = lunUuidParentCgMap.get(lunResponse.getUuid());
                    } catch (Exception e) {
                        logger.error("LunManagerDisaggregated: create lun: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunResponse.getUuid(), e);
                        throw e;
                    }
                    com.soltevo.storage.mongo.model.Lun dbLun = lunMapper.toDbModel(lunResponse);
                    // A LUN that belongs to no consistency group is saved without a parent.
                    if (null != parentCgConcise) {
                        dbLun.setParentConsistencyGroup(parentCgConcise);
                    }
                    mongoTemplate.save(dbLun);
                }
    	} catch (Exception e) {
                logger.error("LunManagerDisaggregated: create lun: lun creation failed: Exception: {}",e.getMessage());
                throw e;
        }
    	logger.debug("LunManagerDisaggregated: create lun: lun response: {}", lunResponse);
        logger.info("LunManagerDisaggregated: create lun: service end");
    	return lunResponse;
    }

    @Override
    public void delete(Lun lun, Boolean allow_delete_while_mapped) throws Exception  {
        logger.info("LunManagerDisaggregated: delete lun: service started with request {}",lun);
        try {
        	
            StorageBackendMapModel storageBackend = this.sbMapUtil.getStorageBackendDetail(lun.getSvm().getUuid(),
                    this.authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
            // The storage-side delete runs first; if it throws, the database document and related
            // groups are left untouched.
            lunOntapOperations.deleteLunAsync(storageBackend.getRestConnectionDetails(), lun, allow_delete_while_mapped);


            // Name is preferred over UUID when both are present. Either is combined with svm.uuid
            // so that LUNs with the same name on different SVMs are not matched.
            Query query = new Query();
            if (null != lun.getName()) {
                query = query.addCriteria(
                        Criteria.where("name").is(lun.getName()).
                                and("svm.uuid").is(lun.getSvm().getUuid())
                );
            } else if (null != lun.getUuid()) {
                query = query.addCriteria(
                        Criteria.where("uuid").is(lun.getUuid()).
                                and("svm.uuid").is(lun.getSvm().getUuid())
                );
            }

            // Note: This is for LUN - CG update
            // retrieve to remove the luns mapped to Cg
            com.soltevo.storage.mongo.model.Lun mongoLUN = this.mongoTemplate.findOne(query,com.soltevo.storage.mongo.model.Lun.class);
            // remove in mongo
            this.mongoTemplate.remove(query, com.soltevo.storage.mongo.model.Lun.class);

            // The document read before removal still holds the parent group and LUN maps used
            // below. The group's luns list drops every entry whose UUID equals the deleted LUN's,
            // and the group is saved back only when it and its list exist.
            if (null != mongoLUN && null != mongoLUN.getParentConsistencyGroup()) {
                ConsistencyGroupConcise cg = mongoLUN.getParentConsistencyGroup();
                // fetch CG and update luns
                ConsistencyGroup dbcg = this.consistencyGroupRepository.findByuuid(cg.getUuid());
                if (null != dbcg && null != dbcg.getLuns()) {
                    dbcg.getLuns().removeIf(lun1 -> lun1.getUuid().equals(mongoLUN.getUuid()));
                    this.mongoTemplate.save(dbcg);
                }
            }

                // Each igroup the LUN was mapped to is passed to checkAndUpdateIgroup with the
                // same backend and a null third argument. An absent or empty map list skips this
                // step.
                if (mongoLUN != null && mongoLUN.getLunMap() != null && !mongoLUN.getLunMap().isEmpty()) {
                    for (LunMap lunMap : mongoLUN.getLunMap()) {
                        lunService.checkAndUpdateIgroup(storageBackend, lunMap.getIgroupUuid(), null);
                    }
                }

        } catch (Exception e) {
            logger.error("LunManagerDisaggregated: delete lun: lun deletion failed: Exception: {}",e.getMessage());
            throw e;
        }
        logger.info("LunManagerDisaggregated: delete lun: service end for lun {}",lun);
    }

    /**
     * If both throughputs are null, the LUN is returned unchanged. Otherwise a missing bound
     * becomes 0, and both are passed as doubles to the policy utility, which returns an existing
     * or new policy group. Example: max 5000 with min null calls it with 5000.0 and 0.0, then
     * stores max 5000 and min 0. The request's QoS is replaced by a new object holding only the
     * policy group UUID, the policy group name and the two bounds.
     */
    public Lun setLunQoS(Lun lun) throws Exception{

        if (null == lun.getQos().getMaxThroughput() && null == lun.getQos().getMinThroughput()) {
            logger.info("LunManagerDisaggregated: setLunQoS: qos max and min throughput iops are empty so skipping to set qos for lun");

        } else {

            SvmConcise svmConcise = new SvmConcise();
            svmConcise.setUuid(lun.getSvm().getUuid());
            svmConcise.setName(lun.getSvm().getName());
            Long maxThroughput = null != lun.getQos().getMaxThroughput() ? lun.getQos().getMaxThroughput() : 0L;
            Long minThroughput = null != lun.getQos().getMinThroughput() ? lun.getQos().getMinThroughput() : 0L;
            QosPolicy qosPolicy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(svmConcise, maxThroughput.doubleValue(), minThroughput.doubleValue());
            // Set the qos policy to lun
            QoS qos = new QoS();
            qos.setPolicyGroupUuid(qosPolicy.getUuid());
            qos.setPolicyGroupName(qosPolicy.getName());
            qos.setMaxThroughput(maxThroughput);
            qos.setMinThroughput(minThroughput);
            lun.setQos(qos);
            logger.info("LunManagerDisaggregated: setLunQoS: lun {} is set with QoS {} successfully", lun.getName(), lun.getQos());

         }

        return lun;
    }

    /**
     * The backend and the document query use the svmUuid argument, while the parent-group lookup
     * uses the SVM UUID carried in the storage response.
     */
    @Override
    public Lun updateLun(Lun lun, String svmUuid) throws Exception {
        logger.info("updateLun: API lun: " + lun);
        Lun lunResponse = null;
        try {
            // Get Storage backend details
            StorageBackendMapModel storageBackend = this.sbMapUtil.getStorageBackendDetail(
                    svmUuid, this.authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
            lunResponse = this.lunOntapOperations.updateLun(storageBackend.getRestConnectionDetails(), lun);
            // update mongo
            com.soltevo.storage.mongo.model.ConsistencyGroupConcise parentCgConcise = null;
            try {
                Map<String, ConsistencyGroupConcise> lunUuidParentCgMap = cgCommonUtils.fetchLunUuidParentCgMap(lunResponse.getSvm().getUuid(), Collections.singletonList(lunResponse.getUuid()));
                parentCgConcise = lunUuidParentCgMap.get(lunResponse.getUuid());
            } catch (Exception e) {
                logger.error("updateLun: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunResponse.getUuid(), e);
                throw e;
            }
            logger.debug("updateLun: DB Update: {}", lunResponse);
            Query query = new Query();
            query.addCriteria(Criteria.where("uuid").is(lunResponse.getUuid()));
            query.addCriteria(Criteria.where("svm.uuid").is(svmUuid));
            com.soltevo.storage.mongo.model.Lun dbLun = lunMapper.toDbModel(lunResponse);
            if (null != parentCgConcise) {
                dbLun.setParentConsistencyGroup(parentCgConcise);
            }
            // With upsert, a missing document is inserted, so an update also creates a database
            // record for a LUN that had none.
            FindAndReplaceOptions options = FindAndReplaceOptions.options().upsert();
            mongoTemplate.findAndReplace(query, dbLun, options);
        } catch (DuplicateKeyException ex) {
            // A DuplicateKeyException from the upsert is only logged, and the storage response is
            // still returned as a success.
            logger.error("updateLun: Lun record is already persisted, UUID: {}", lunResponse.getUuid());
        } catch (Exception ex) {
            logger.error("updateLun: failed with error: {}", ex.getMessage(), ex);
            throw ex;
        }
        logger.info("updateLun: responseLun lun: " + lunResponse);
        return lunResponse;
    }

}
