/*
 * Serves SnapMirror policy and relationship requests for storage VMs by combining local MongoDB
 * records with REST calls to the storage clusters. Plain reads come from MongoDB through Spring
 * Data queries and are mapped into REST model objects. Peered reads go out through Feign clients
 * to the backend resolved for the SVM. Create, modify and delete each resolve a storage backend,
 * send the request, poll the returned cluster job until its state is "success", and then read back
 * or remove the relationship. Create saves the result to MongoDB, delete removes MongoDB records
 * only after its job succeeds, and modify returns the cluster's view without writing to MongoDB.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageBackendNotFoundException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.ClusterPeerFeignClient;
import com.soltevo.storage.feign.client.SVMPeerFeignClient;
import com.soltevo.storage.feign.client.SnapMirrorFeignClient;
import com.soltevo.storage.mapper.SnapmirrorPolicyPROXYDBMapper;
import com.soltevo.storage.mapper.SnapmirrorRelationshipsONTAPDBMapper;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.storage.model.SnapmirrorRelationship;
import com.soltevo.storage.model.SnapmirrorRelationshipsResponse;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.model.protection.ModifySnapmirrorRelationshipRequest;
import com.soltevo.storage.model.protection.SnapMirrorPolicyTypeEnum;
import com.soltevo.storage.model.request.CreateAndProtectSnapMirrorRequest;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.SnapmirrorPolicyResponse;
import com.soltevo.storage.ontap.model.SnapmirrorRelationshipResponse;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.SnapmirrorRelationshipRepository;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.storage.service.ClusterService;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.SnapmirrorUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.storage.util.VersionComparatorUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean registered as "snapmirrorService". Apart from the injected collaborators it
 * keeps no state between calls, so each operation resolves its backend, URLs and auth header
 * again.
 */
@Service("snapmirrorService")
public class SnapmirrorServiceImpl implements SnapmirrorService {
    private static final Logger logger = LogManager.getLogger(SnapmirrorServiceImpl.class);

    /**
     * Turns message keys such as "resource.not.found.in.db" and "db.operation.failed" into
     * exception text. This field, smPolicyDBMapper, dbResourceFetcher and smRelDBMapper are also
     * assigned by the constructor, so an instance built with new has them even without field
     * injection.
     */
    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private SnapmirrorPolicyPROXYDBMapper smPolicyDBMapper;

    /**
     * Set only by the constructor. Used for the ad-hoc policy and relationship queries and for the
     * targeted removes in deleteRelationshipFromDb, where the repository interfaces are not used.
     */
    private final MongoTemplate mongoTemplate;

    @Autowired
    private DBResourceFetcher dbResourceFetcher;

    /**
     * Holds the stored SVM peer records that getPeerBySVMUUIDAndUUID searches by SVM UUID and peer
     * UUID before any peered policy call is made.
     */
    @Autowired
    private SVMPeerRepository svmPeerRepository;

    @Autowired
    private SVMPeerFeignClient svmPeerFeignClient;

    /**
     * Used only on the PATCH path, to load the full backend record whose version decides whether
     * force=true is sent.
     */
    @Autowired
    StorageBackendRepository sbRepository;

    /**
     * Resolves an SVM UUID and tenant into connection details (host, port, auth header) at SVM or
     * CLUSTER scope. The URLs this class builds itself all start from such a result.
     */
    @Autowired
    private StorageBackendMapUtility sbMapUtil;

    /**
     * Supplies the tenant ID of the current request. Every backend lookup here, including the
     * repository lookup on the PATCH path, is scoped by it.
     */
    @Autowired
    private AuthorizationUtil authUtil;

    @Autowired
    private StorageBackendVersionUtil sbVersionUtil;

    /**
     * Builds absolute URLs from host, port and path with createURI, and adds request parameters
     * with appendURI or appendURIForDelete.
     */
    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    /**
     * Converts relationships between the cluster model, the MongoDB entity and the REST model. It
     * also turns incoming create and modify requests into the cluster request body.
     */
    @Autowired
    private SnapmirrorRelationshipsONTAPDBMapper smRelDBMapper;

    /**
     * Source of the SVM existence checks that create, delete and modify run before any remote
     * call.
     */
    @Autowired
    private SVMRepository ontapSVMRepository;

    /**
     * findAllMapBySvm returns the SVM's volumes keyed by volume UUID. Request validation checks
     * the consistency-group volumes against it and copies their stored names.
     */
    @Autowired
    private FlexVolRepository flexVolRepository;

    @Autowired
    private SnapMirrorFeignClient snapMirrorFeignClient;

    @Autowired
    SnapmirrorRelationshipRepository snapmirrorRelationshipRepository;

    /**
     * Polls a cluster job URL with an auth header and a maximum attempt count. The returned job's
     * state, message and description drive the create, modify and delete flows.
     */
    @Autowired
    private StorageClient storageClient;

    /**
     * The properties read here must hold integers: the job-poll and GET-retry attempt counts, and
     * the retry sleep in milliseconds. Each one is passed straight to Integer.parseInt, which
     * throws on a missing or non-numeric value.
     */
    @Autowired
    Environment env;

    @Autowired
    private ClusterPeerFeignClient clusterPeerFeignClient;

    @Autowired
    private ClusterService clusterService;

    @Autowired
    private SvmUtility svmUtility;

    @Autowired
    @Lazy
    private SnapmirrorUtil snapmirrorUtil;

    /**
     * compare(version, "9.17.1") decides whether the PATCH URL gets force=true; a result of zero
     * or more counts as at or above the threshold.
     */
    @Autowired
    private VersionComparatorUtil versionComparator;

    @Autowired
    public SnapmirrorServiceImpl(MongoTemplate mongoTemplate, SnapmirrorPolicyPROXYDBMapper smPolicyDBMapper,
            DBResourceFetcher dbResourceFetcher, MessagesLoadConfig messagesLoadConfig,
            SnapmirrorRelationshipsONTAPDBMapper smRelDBMapper) {
        this.mongoTemplate = mongoTemplate;
        this.smPolicyDBMapper = smPolicyDBMapper;
        this.dbResourceFetcher = dbResourceFetcher;
        this.messagesLoadConfig = messagesLoadConfig;
        this.smRelDBMapper = smRelDBMapper;
    }

    /**
     * Reads SnapMirror policies from MongoDB using filters that QueryUtil builds from params, maps
     * each record to the REST model, and returns them with their count. A MongoDB failure becomes
     * DBOperationFailedException and a null list becomes DBResourceEntryMissingException. A failed
     * mapping of any single record aborts the whole request with MappingException rather than
     * skipping that record.
     */
    @Override
    public SnapMirrorPoliciesResponse getSnapmirrorPolicies(Map<String, Object> params) throws Exception {
        logger.info("getSnapmirrorPolicies: Service Layer: Start");
        logger.debug("getSnapmirrorPolicies:  Service Layer: params: {} ", params.toString());

        List<SnapMirrorPolicy> snapmirrorPolicyDBList = new ArrayList<>();
        SnapMirrorPoliciesResponse snapmirrorPoliciesResp = new SnapMirrorPoliciesResponse();
        QueryUtil queryUtil = new QueryUtil();
        Query query = new Query();
        queryUtil.generateQueryUtility(query, params);

        try {
            logger.debug("getSnapmirrorPolicies: Fetching the DB records for Snapmirror Policies");
            // When svm.uuid is given and that SVM's record names a cluster UUID, the query built
            // from params is replaced. The new query matches policies owned by that SVM, or
            // policies of the same cluster that have no svm field. No other filter from params is
            // kept in that case. Example: svm.uuid=S on cluster C returns S's own policies plus
            // C's policies without an svm field, but not the policies of another SVM on C.
            if (params.get("svm.uuid") != null) {
                Svm svm = dbResourceFetcher.getSvm(((String) params.get("svm.uuid")));

                if (svm.getCluster() != null && svm.getCluster().getUuid() != null) {
                    query = new Query();
                    query.addCriteria(new Criteria().orOperator(
                            Criteria.where("svm.uuid").is(params.get("svm.uuid").toString()),
                            Criteria.where("clusterUUID").is(svm.getCluster().getUuid()).and("svm").exists(false)));
                }

            }
            snapmirrorPolicyDBList = mongoTemplate.find(query, SnapMirrorPolicy.class);
            logger.debug("getSnapmirrorPolicies: Service Layer: response from db: {}", snapmirrorPolicyDBList);

            // mongoTemplate.find returns a list, so an empty result passes through as zero
            // records. This branch is reached only when the list is null.
            if (null == snapmirrorPolicyDBList) {
                logger.error("getSnapmirrorPolicies:  Service Layer: records not found");
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "Snapmirror Policy"),
                        "Snapmirror Policy");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("getSnapmirrorPolicies: Exception while fetching snapmirror policy. Resource not found: {}",
                    ex.getMessage());
            throw ex;
        } catch (Exception ex) {
            logger.error("getSnapmirrorPolicies: Exception while fetching snapmirror policy: {}", ex.getMessage());
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Snapmirror Policy");
        }
        List<com.soltevo.storage.model.SnapMirrorPolicy> records = new ArrayList<>();

        // Mapping happens outside the DB try block, so a mapping failure surfaces as
        // MappingException and not as DBOperationFailedException.
        for (SnapMirrorPolicy dbSmPolicy : snapmirrorPolicyDBList) {
            try {
                com.soltevo.storage.model.SnapMirrorPolicy smPolicy = this.smPolicyDBMapper
                        .snapmirrorPolicyDBRESTMapper(dbSmPolicy);
                records.add(smPolicy);
            } catch (MappingException ex) {
                logger.error("getSnapmirrorPolicies: Service Layer: cannot map db object to model object");
                throw new MappingException(
                        this.messagesLoadConfig.getMessage("mapping.failure", new Object[] { "Snapmirror Policy" }));
            }
        }
        snapmirrorPoliciesResp.setRecords(records);
        snapmirrorPoliciesResp.setNumRecords(records.size());
        logger.info("getSnapmirrorPolicies: Service Layer: End");
        return snapmirrorPoliciesResp;
    }

    /**
     * Asks the cluster behind svmUUID's SVM-scope backend for the relationships it sees through
     * cluster peer peerUUID, and converts each record to the storage model without touching
     * MongoDB. The peer UUID goes straight into the path, so "p1" gives
     * "/api/cluster/peers/p1/snapmirror/relationships", and the fields constant is added through
     * appendURI.
     */
    @Override
    public SnapmirrorRelationshipsResponse getPeeredClusterSnapmirrorRelationships(String svmUUID, String peerUUID)
            throws Exception {
        logger.info("getPeeredClusterSnapmirrorRelationships: Service Layer: Start");
        SnapmirrorRelationshipsResponse snapmirrorRelationshipsResponse = new SnapmirrorRelationshipsResponse();
        List<SnapmirrorRelationship> snapmirrorRelationshipList = new ArrayList<>();
        SnapmirrorRelationshipResponse ontapSnapmirrorRelationshipsResponse = new SnapmirrorRelationshipResponse();
        StorageBackendMapModel storageBackend = null;

        String peeredURI = getClusterPeeredSnapmirrorRelationshipsURI(peerUUID);
        try {
            storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                    StorageBackendScopeEnumeration.SVM);
            String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(), peeredURI);

            Map<String, Object> params = new HashMap<>();
            params.put("fields", Constants.STR_FIELDS_ARRAY_SNAPMIRROR_RELATIONSIPS);
            uri = storageUriAppenderUtil.appendURI(uri, params);

            logger.info("getPeeredClusterSnapmirrorRelationships: URI: " + uri);

            logger.info("Fetch Peered Snapmirror Relationships for Peer Cluster: " + peerUUID);
            try {
                ontapSnapmirrorRelationshipsResponse = clusterPeerFeignClient.getPeeredSnapmirrorRelationships(
                        new URI(uri), storageBackend.getRestConnectionDetails().getAuthHeader());
            } catch (Exception ex) {
                logger.error(
                        "getPeeredClusterSnapmirrorRelationships: Exception while fetching peered Snapmirror Relationships for Cluster Peer {}: Error {}",
                        peerUUID, ex.getMessage());
                throw new FeignException(ex.getLocalizedMessage(), "Snapmirror Relationship");
            }

            logger.debug(" Ontap response for Snapmirror Relationship is : {} ",
                    ontapSnapmirrorRelationshipsResponse);
            // A null body or a null records list is an error. An empty list is a valid answer: it
            // returns the freshly built response without setting records or a count.
            if (ontapSnapmirrorRelationshipsResponse == null
                    || ontapSnapmirrorRelationshipsResponse.getRecords() == null) {
                String errorMessage = "getPeeredClusterSnapmirrorRelationships: ONTAP Feign call returned null or no records.";
                logger.error(errorMessage);
                throw new StorageServiceGenericException(
                        "getPeeredClusterSnapmirrorRelationships: Error occured while getting snapmirror Relationships for peer cluster : "
                                + peerUUID + " Error: " + errorMessage,
                        "Snapmirror Relationship");
            }
            if (ontapSnapmirrorRelationshipsResponse.getRecords().size() == 0) {
                logger.info(
                        "getPeeredClusterSnapmirrorRelationships: ontapSnapmirrorRelationshipsResponse: {}",
                        ontapSnapmirrorRelationshipsResponse);
                return snapmirrorRelationshipsResponse;
            }

            logger.debug(" Ontap response for Snapmirror Relationship on peer cluster " + peerUUID + "is : {} ",
                    ontapSnapmirrorRelationshipsResponse);

            // Each cluster record is converted one by one. An exception from the converter falls
            // into the generic catch below and fails the whole call.
            for (com.soltevo.storage.ontap.model.SnapmirrorRelationship ontapSnapmirror : ontapSnapmirrorRelationshipsResponse
                    .getRecords()) {
                SnapmirrorRelationship snapmirrorRelationship = smRelDBMapper
                        .convertOntapSnapmirrorRelToStorage(ontapSnapmirror);
                snapmirrorRelationshipList.add(snapmirrorRelationship);
            }

            snapmirrorRelationshipsResponse.setRecords(snapmirrorRelationshipList);
            snapmirrorRelationshipsResponse.setNumRecords(snapmirrorRelationshipList.size());

        } catch (StorageBackendNotFoundException e) {
            logger.error(
                    "getPeeredClusterSnapmirrorRelationships: ServiceLayer : Unable to fetch the peered Cluster Storage Backend: {} Error: {}",
                    peerUUID, e);
            throw e;
        } catch (Exception e) {
            logger.error(
                    "getPeeredClusterSnapmirrorRelationships: ServiceLayer : Unable to get SnapmirrorRelationships from peered storage: {}. Error: {}",
                    peerUUID, e);
            throw new StorageServiceGenericException(
                    "Error occurred while getting peered cluster snapmirror relationships for peered svm : "
                            + peerUUID + ". Error: " + e.getMessage(),
                    "Snapmirror Relationship");
        }
        logger.debug(" getPeeredClusterSnapmirrorRelationships response {} ",
                snapmirrorRelationshipsResponse);
        logger.info("getPeeredClusterSnapmirrorRelationships: Service Layer: End");
        return snapmirrorRelationshipsResponse;
    }

    /**
     * Looks up the stored SVM peer first, outside the try, so an unknown svmUUID/peerUUID pair
     * fails with DBResourceEntryMissingException before any backend is resolved. It then chooses
     * the backend and path, fetches the policies over Feign, optionally filters them, and maps the
     * result with smPolicyDBMapper.
     */
    @Override
    public SnapMirrorPoliciesResponse getPeeredSVMSnapmirrorPolicies(String svmUUID, String peerUUID, String type,
            Boolean returnAllRecords) throws Exception {
        logger.info("getPeeredSVMSnapmirrorPolicies: Service Layer: Started with svmUUID :" + svmUUID
                + " and peerUUID : " + peerUUID);

        SVMPeer peer = this.getPeerBySVMUUIDAndUUID(svmUUID, peerUUID);

        SnapMirrorPoliciesResponse peeredSVMsnapmirrorPoliciesResp = new SnapMirrorPoliciesResponse();
        StorageBackendMapModel storageBackend = null;

        String peeredURI = getSVMPeeredSnapmirrorPoliciesURI(peer);
        try {
            storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                    StorageBackendScopeEnumeration.SVM);
            // There are three backend cases. For a direct-SVM backend, the peer SVM's UUID is
            // found from its name and cluster UUID, that SVM's own backend is used, and the path
            // switches to the plain "/api/snapmirror/policies". For a non-direct SVM-scope
            // backend, the local SVM's cluster-scope backend is used with the svm-peer path.
            // Otherwise the SVM-scope result and the svm-peer path are kept.
            if (sbMapUtil.isSBDirectSVM(storageBackend)) {
                storageBackend = sbMapUtil.getStorageBackendDetail(
                        getSVMUUIDFromNameAndClusterUUID(peer.getPeer().getSvm().getName(),
                                peer.getPeer().getCluster().getUuid()),
                        authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
                peeredURI = getSnapmirrorPoliciesURI();
            } else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM) {
                logger.info(
                        "getPeeredSVMSnapmirrorPolicies: cluster is globally onboarded but svm is in local scope, hence fetching cluster storage backend");
                storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                        StorageBackendScopeEnumeration.CLUSTER);
            }
            String uri = this.storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(), peeredURI);

            Map<String, Object> params = new HashMap<>();
            params.put("fields", Constants.STR_FIELDS_ARRAY_SNAPMIRROR_POLICIES);
            uri = this.storageUriAppenderUtil.appendURI(uri, params);

            logger.info("getPeeredSVMSnapmirrorPolicies: URI: " + uri);

            logger.info("Fetch Peered Snapmirror Policies for SVM Peer: " + peer.getUuid());
            SnapmirrorPolicyResponse peeredSVMsnapmirrorPoliciesOntapResp = new SnapmirrorPolicyResponse();
            try {
                peeredSVMsnapmirrorPoliciesOntapResp = svmPeerFeignClient.getPeeredSVMSnapmirrorPolicies(new URI(uri),
                        storageBackend.getRestConnectionDetails().getAuthHeader());
            } catch (Exception ex) {
                logger.error(
                        "getPeeredSVMSnapmirrorPolicies: Exception while fetching peered Snapmirror Policies for SVM Peer {}: Error {}",
                        peer.getUuid(), ex.getMessage());
                throw new FeignException(ex.getLocalizedMessage(), "Snapmirror Policy");
            }

            // Either a null body or a null records list ends the call with an error. The error is
            // thrown inside the try, so it is wrapped again by the generic catch below.
            if (peeredSVMsnapmirrorPoliciesOntapResp == null
                    || peeredSVMsnapmirrorPoliciesOntapResp.getRecords() == null) {
                String errorMessage = "getPeeredSVMSnapmirrorPolicies: ONTAP Feign call returned null or no records.";
                logger.error(errorMessage);
                throw new StorageServiceGenericException(
                        "Error occured while getting snapmirror policy for peer svm : " + peerUUID + " Error: "
                                + errorMessage,
                        "Snapmirror Policy");
            }
            // An empty records list, or a reported count of zero, counts as no policies. The
            // response then gets an explicit empty list and a zero count.
            if (peeredSVMsnapmirrorPoliciesOntapResp.getRecords().size() == 0
                    || peeredSVMsnapmirrorPoliciesOntapResp.getNumRecords() == 0) {
                logger.info(
                        "getPeeredSVMSnapmirrorPolicies: peeredSVMsnapmirrorPoliciesOntapResp: {}",
                        peeredSVMsnapmirrorPoliciesOntapResp);

                List<com.soltevo.storage.model.SnapMirrorPolicy> policy = new ArrayList<>(Collections.emptyList());
                peeredSVMsnapmirrorPoliciesResp.setRecords(policy);
                peeredSVMsnapmirrorPoliciesResp.setNumRecords(policy.size());
                return peeredSVMsnapmirrorPoliciesResp;
            }

            logger.info(" Ontap response for Snapmirror Policy on peer cluster" + peerUUID + "is : {} ",
                    peeredSVMsnapmirrorPoliciesOntapResp);
            logger.info(" getPeeredSVMSnapmirrorPolicies returnAllPolicies is " + returnAllRecords);
            SnapmirrorPolicyResponse filteresOntapPolicies = new SnapmirrorPolicyResponse();
            // When returnAllRecords is true, type is ignored and nothing is filtered. When it is
            // false or null, filterUnSupportedPolcies runs first; then, if type is non-empty, only
            // policies whose type value matches it ignoring case are kept. Example: type "ASYNC"
            // keeps a policy of type "async" and drops one of type "sync".
            if (returnAllRecords != null && returnAllRecords) {
                logger.info(" getPeeredSVMSnapmirrorPolicies: return all policies from svm peer");
                filteresOntapPolicies = peeredSVMsnapmirrorPoliciesOntapResp;
            } else {
                logger.info(" getPeeredSVMSnapmirrorPolicies: return filtered policies from svm peer");
                // filterUnSupportedPolcies narrows and returns the same response object, so the
                // records list changed here is the one received from Feign. That list must
                // therefore be mutable.
                filteresOntapPolicies = this.filterUnSupportedPolcies(peeredSVMsnapmirrorPoliciesOntapResp);

                if (!StringUtils.isEmpty(type)) {
                    filteresOntapPolicies.getRecords().removeIf(policy -> !type.equalsIgnoreCase(policy.getType().getValue()));
                }
            }

            logger.debug(" Filtered Snapmirror Policy on peer cluster" + peerUUID + "is : {} ",
                    peeredSVMsnapmirrorPoliciesOntapResp);
            peeredSVMsnapmirrorPoliciesResp = this.smPolicyDBMapper
                    .snapmirrorPolicyONTAPRESTMapper(filteresOntapPolicies);
        } catch (StorageBackendNotFoundException e) {
            logger.error(
                    "getPeeredSVMSnapmirrorPolicies: ServiceLayer : Unable to fetch the peered SVM/Cluster Storage Backend: {} Error: {}",
                    peer.getPeer().getSvm().getUuid(), e);
            throw e;
        } catch (Exception e) {
            logger.error(
                    "getPeeredSVMSnapmirrorPolicies: ServiceLayer : Unable to get SnapmirrorPolicies from peered storage: {}. Error: {}",
                    peer.getPeer().getSvm().getName(), e);
            throw new StorageServiceGenericException(
                    "Error occured while getting snapmirror policy for peered svm : "
                            + peer.getPeer().getSvm().getUuid() + ". Error: " + e.getMessage(),
                    "Snapmirror Policy");
        }
        logger.debug(" getPeeredSVMSnapmirrorPolicies response {} ", peeredSVMsnapmirrorPoliciesResp);
        logger.info("getPeeredSVMSnapmirrorPolicies: Service Layer: End");
        return peeredSVMsnapmirrorPoliciesResp;
    }

    /**
     * Resolves a peer SVM's UUID from its name and cluster UUID through svmUtility, passing a new
     * Svm object as the third argument, and returns the UUID of the record it gets back. Only the
     * direct-SVM branch of getPeeredSVMSnapmirrorPolicies calls it.
     */
    private String getSVMUUIDFromNameAndClusterUUID(String svmName, String clusterUuid) {
        logger.info("getSVMUUIDFromNameAndClusterUUID: Service Layer: Start");
        logger.info("getPeeredSVMSnapmirrorPolicies: peerSVM name : {}; clusterUUID {} ", svmName, clusterUuid);
        Svm peerSVM = new Svm();
        peerSVM = svmUtility.getSvmByNameFromDB(clusterUuid, svmName, peerSVM);
        if (peerSVM != null) {
            logger.debug("peerSVM Found: {}", peerSVM);
        }
        logger.info("getSVMUUIDFromNameAndClusterUUID: Service Layer: End");
        return peerSVM.getUuid();
    }

    /**
     * Removes four kinds of policy from the response in place, then resets numRecords to the
     * remaining count. Type and sync type are compared with case-sensitive equals, and each record
     * must carry a type. Example: the list [continuous, sync with automated_failover_duplex, async
     * with a schedule, async without a schedule] keeps the middle two, with a count of 2.
     */
    public SnapmirrorPolicyResponse filterUnSupportedPolcies(SnapmirrorPolicyResponse snapmirrorPolicies) {
        // Every policy of type "continuous" is dropped, whatever its other settings.
        snapmirrorPolicies.getRecords()
                .removeIf(policy -> policy.getType().getValue().equals("continuous"));
        // A "sync" policy survives only when its sync type is exactly "automated_failover_duplex".
        // Its sync type is read only for sync policies, because of the && short-circuit.
        snapmirrorPolicies.getRecords()
                .removeIf(policy -> policy.getType().getValue().equals("sync")
                        && !policy.getSyncType().getValue().equals("automated_failover_duplex"));
        // An "async" policy with no transfer schedule is dropped.
        snapmirrorPolicies.getRecords()
                .removeIf(policy -> policy.getType().getValue().equals("async")
                        && policy.getTransferSchedule() == null);
        // An "async" policy is also dropped when its create-snapshot-on-source flag is explicitly
        // false. A null flag keeps the policy.
        snapmirrorPolicies.getRecords()
                .removeIf(policy -> policy.getType().getValue().equals("async")
                        && policy.isCreateSnapshotOnSource() != null && !policy.isCreateSnapshotOnSource());

        snapmirrorPolicies.setNumRecords(snapmirrorPolicies.getRecords().size());
        return snapmirrorPolicies;
    }

    /**
     * Works like getSnapmirrorPolicies, but the query built from params is always used as it is;
     * svm.uuid does not widen it to cluster-level records.
     */
    @Override
    public SnapmirrorRelationshipsResponse getSnapmirrorRelationships(Map<String, Object> params)
            throws Exception {
        logger.info("getSnapmirrorRelationships: Service Layer: Start");
        logger.debug("getSnapmirrorRelationships:  Service Layer: params: {} ", params.toString());

        List<SnapMirrorRelationship> snapmirrorRelationshipDBList = new ArrayList<>();
        SnapmirrorRelationshipsResponse snapmirrorRelationshipResponse = new SnapmirrorRelationshipsResponse();
        QueryUtil queryUtil = new QueryUtil();
        Query query = new Query();
        queryUtil.generateQueryUtility(query, params);

        try {
            logger.debug("getSnapmirrorRelationships: Fetching the DB records for Snapmirror Relationships");
            if (params.get("svm.uuid") != null) {
                // The returned SVM is not used, so the call matters only for any exception it
                // raises. That exception is handled by the catch blocks below.
                dbResourceFetcher.getSvm(params.get("svm.uuid").toString());
            }
            snapmirrorRelationshipDBList = mongoTemplate.find(query, SnapMirrorRelationship.class);
            logger.debug("getSnapmirrorRelationships: Service Layer: response from db: {}",
                    snapmirrorRelationshipDBList);

            if (null == snapmirrorRelationshipDBList) {
                logger.error("getSnapmirrorRelationships:  Service Layer: records not found");
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "Snapmirror Relationship"),
                        "Snapmirror Relationship");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error(
                    "getSnapmirrorRelationships: Exception while fetching snapmirror relationships. Resource not found: {}",
                    ex.getMessage());
            throw ex;
        } catch (Exception ex) {
            logger.error("getSnapmirrorRelationships: Exception while fetching snapmirror relationships: {}",
                    ex.getMessage());
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                    "Snapmirror Relationship");
        }
        List<SnapmirrorRelationship> records = new ArrayList<>();

        for (SnapMirrorRelationship smRel : snapmirrorRelationshipDBList) {
            try {
                logger.debug("getSnapmirrorRelationships: Service Layer: relationship from DB {}", smRel);

                SnapmirrorRelationship smRelationship = this.smRelDBMapper
                        .smRelationshipDBRESTMapper(smRel);
                records.add(smRelationship);
            } catch (Exception e) {
                logger.error(
                        "getSnapmirrorRelationships: Service Layer: Error occurred while mapping db object to rest object {}",
                        e);
                throw new MappingException(this.messagesLoadConfig.getMessage("mapping.failure",
                        new Object[] { "Snapmirror Relationship" }));
            }
        }
        snapmirrorRelationshipResponse.setRecords(records);
        snapmirrorRelationshipResponse.setNumRecords(records.size());
        logger.info("getSnapmirrorRelationships: Service Layer: End");
        return snapmirrorRelationshipResponse;
    }

    /**
     * Builds the svm-peer policies path from the stored peer record's UUID: peer UUID "p1" gives
     * "/api/svm/peers/p1/snapmirror/policies". Host and port are added later by createURI.
     */
    public String getSVMPeeredSnapmirrorPoliciesURI(SVMPeer peer) {
        return "/api/svm/peers/" + peer.getUuid() + "/snapmirror/policies";
    }

    /**
     * Path for the relationships seen through one cluster peer; the peer UUID is inserted as
     * given.
     */
    public String getClusterPeeredSnapmirrorRelationshipsURI(String peerUUID) {
        return "/api/cluster/peers/" + peerUUID + "/snapmirror/relationships";
    }

    /**
     * Path used once the backend has been switched to the peer SVM's own backend in the direct-SVM
     * case.
     */
    public String getSnapmirrorPoliciesURI() {
        return "/api/snapmirror/policies";
    }

    /**
     * Returns the first stored SVM peer that matches both UUIDs; any further matches are ignored.
     * A null or empty result raises DBResourceEntryMissingException tagged "peer_uuid".
     */
    private SVMPeer getPeerBySVMUUIDAndUUID(String svmUUID, String peerUUID)
            throws Exception {
        logger.info("getPeerBySVMUUIDAndUUID: Service Method: Start");
        List<SVMPeer> svmPeers = this.svmPeerRepository.findAllSVMPeersMapBySvmAndUUID(svmUUID,
                peerUUID);

        if (svmPeers == null || svmPeers.size() == 0) {
            logger.error(
                    "getPeerByUUID: Could not find the SVM Peer by SVM UUID {0}, UUID: " + peerUUID);
            throw new DBResourceEntryMissingException(
                    this.messagesLoadConfig.getMessage("resource.not.found.in.db", new Object[] { "SVM Peers" }),
                    "peer_uuid");
        }
        SVMPeer svmPeer = svmPeers.get(0);
        logger.info("getPeerBySVMUUIDAndUUID: Found the SVM Peer by UUID: " + peerUUID);
        logger.info("getPeerBySVMUUIDAndUUID: Service Method: End");
        return svmPeer;
    }

    /**
     * Runs its steps in order: non-empty svm UUID, SVM present in MongoDB, request validation,
     * then creation on the cluster, save and mapping. The first three failures keep their own
     * exception types. Any failure after validation is wrapped in StorageServiceGenericException
     * with the cause passed into the "error.creating.snapmirror.relationship" message.
     */
    @Override
    public SnapmirrorRelationship createSnapMirrorRelationship(CreateAndProtectSnapMirrorRequest snapMirrorRequest)
            throws Exception {
        logger.info("Snapmirror: createSnapMirrorRelationship: Service Layer Start");
        Svm sourceSvm;
        SnapmirrorRelationship snapmirrorRelationship = null;
        if (StringUtils.isEmpty(snapMirrorRequest.getSvmUUID())) {
            logger.error("createSnapMirrorRelationship: SVM UUID is Invalid: " + snapMirrorRequest.getSvmUUID());
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "svm.uuid",
                    snapMirrorRequest.getSvmUUID()), "snapmirror");
        }

        try {
            sourceSvm = ontapSVMRepository.findByuuid(snapMirrorRequest.getSvmUUID());
            if (sourceSvm == null) {
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("unable to find svm details in db", "svm.uuid");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("createSnapMirrorRelationship: ServiceLayer : unable to connect to the db :" + ex.getMessage()
                    + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                    "svm");
        }

        // Validation can change the request: it writes stored volume names onto the
        // consistency-group volumes, and this same request object is then sent to the create call
        // below.
        this.validateCreateAndProtectSnapMirrorRequest(sourceSvm, snapMirrorRequest);

        try {

            com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipOnTap = this
                    .createAndProtectSnapMirrorOnOnTap(sourceSvm.getClusterUuid(),
                            sourceSvm.getUuid(), snapMirrorRequest);

            SnapMirrorRelationship snapMirrorRelationshipDB = smRelDBMapper.smRelationshipONTAPDBMapper(
                    snapmirrorRelationshipOnTap, true, snapMirrorRequest.getSvmUUID());

            try {
                snapmirrorRelationshipRepository.save(snapMirrorRelationshipDB);
            } catch (DuplicateKeyException ex) {
                logger.error("createSnapMirrorRelationship: service layer: Failed to save the SnapMirror Relationship: {} in DB",
                        snapMirrorRelationshipDB.getUuid());
            }

            snapmirrorRelationship = smRelDBMapper.smRelationshipDBRESTMapper(snapMirrorRelationshipDB);

            return snapmirrorRelationship;
        } catch (Exception e) {
            logger.error("createSnapMirrorRelationship: ServiceLayer : Unable to create Snapmirror Relationship. Error: ",
                    e);
            throw new StorageServiceGenericException(messagesLoadConfig
                    .getMessage("error.creating.snapmirror.relationship", e), "Snapmirror Relationship");
        }
    }

    /**
     * POSTs the create request to the source SVM's SVM-scope backend and reads the reply as a
     * ResponseEntity whose body decides the outcome. A null body or an ErrorResponse throws, and a
     * JobLinkResponse is polled to completion. Any other body type is only logged, and the method
     * then returns null. After a successful job, the new relationship UUID is parsed from the job
     * description and the relationship is read back from a place chosen by the policy type.
     */
    private com.soltevo.storage.ontap.model.SnapmirrorRelationship createAndProtectSnapMirrorOnOnTap(
            String clusterUUID,
            String svmUUID, CreateAndProtectSnapMirrorRequest snapMirrorRequest)
            throws Exception {
        logger.info("createAndProtectSnapMirrorOnOnTap method start");
        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                StorageBackendScopeEnumeration.SVM);
        String baseSnapMirrorURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(),
                storageBackend.getRestConnectionDetails().getPort(), "/api/snapmirror/relationships");
        logger.debug(
                "SnapMirror Service: createAndProtectSnapMirrorOnOnTap: " + baseSnapMirrorURI + " || snapMirrorRequest:: "
                        + snapMirrorRequest);

        com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipOnTap = null;
        // The cluster request body is built from the incoming request before the try, so a
        // conversion failure skips the log-and-rethrow below.
        com.soltevo.storage.ontap.model.SnapmirrorRelationship snapMirrorRelationshipOnTapRequest = smRelDBMapper
                .convertToCreateSnapMirrorOnTapRequest(snapMirrorRequest);
        try {
            logger.debug("createAndProtectSnapMirrorOnOnTap:: snapMirrorRelationshipOnTapRequest {}",
                    snapMirrorRelationshipOnTapRequest);
            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
            // The two instants only feed the elapsed Duration in the info logs and do not affect
            // control flow.
            Instant start = Instant.now();
            Object response = snapMirrorFeignClient.createSnapMirrorRelationship(new URI(baseSnapMirrorURI), authHeader,
                    snapMirrorRelationshipOnTapRequest);
            Instant end = Instant.now();
            logger.info(
                    "createAndProtectSnapMirrorOnOnTap: Succefully created Snapmirror relationship for Consistency group path: "
                            + snapMirrorRequest.getPath() + " end time : " + end);
            logger.info(
                    "createAndProtectSnapMirrorOnOnTap: created Snapmirror Relationship time taken for Consistency group: "
                            + snapMirrorRequest.getPath() + " is : " + Duration.between(start, end));

            // The Feign client returns Object. The cast assumes a ResponseEntity; any other type
            // throws ClassCastException, which the catch below logs and rethrows.
            ResponseEntity snapMirrorResponse = (ResponseEntity) response;

            if (snapMirrorResponse.getBody() == null) {
                throw new StorageServiceGenericException(
                        "createAndProtectSnapMirrorOnOnTap: Storage exception - response body found to be null",
                        null);
            }
            if (snapMirrorResponse.getBody() instanceof ErrorResponse) {
                throw new StorageServiceGenericException(
                        "createAndProtectSnapMirrorOnOnTap: Storage exception - "
                                + ((ErrorResponse) snapMirrorResponse.getBody()).getError().getMessage()
                                + " with code: "
                                + ((ErrorResponse) snapMirrorResponse.getBody()).getError().getCode(),
                        null);
            }
            if (snapMirrorResponse.getBody() instanceof JobLinkResponse) {
                GetJobByIdDTO job = null;

                JobLinkResponse jobResponse = (JobLinkResponse) snapMirrorResponse.getBody();
                // A job link without a job or without a job UUID cannot be polled, so it fails
                // here with "job.response.found.null".
                if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                    logger.error("createAndProtectSnapMirrorOnOnTap: Job response was found to be null.");
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.response.found.null"), null);
                }

                UUID jobUuid = jobResponse.getJob().getUuid();
                logger.info("createAndProtectSnapMirrorOnOnTap: Polling for the job: " + jobUuid);

                // The job is polled at "/api/cluster/jobs/{uuid}" on the same backend, and with
                // the same auth header, as the POST. The attempt count comes from
                // cg.snapmirror.create.job.poll.retry.max.attempt, which is parsed only now, after
                // the cluster has already accepted the create request.
                String jobUrl = storageUriAppenderUtil.createURI(
                        storageBackend.getRestConnectionDetails().getHostName(),
                        storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);

                job = storageClient.getStorageJobStatus(jobUrl, authHeader,
                        Integer.parseInt(env.getProperty("cg.snapmirror.create.job.poll.retry.max.attempt")));

                // Only the exact state "success" passes. Any other state, or no job at all, throws
                // with the job UUID and the job's message when a job exists.
                if (job == null || !job.getState().equals("success")) {
                    logger.error("createAndProtectSnapMirrorOnOnTap: Job either not found or failed.");
                    throw new StorageServiceGenericException(
                            messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                                    job == null ? null : job.getMessage()), "Job");
                }

                logger.info("createAndProtectSnapMirrorOnOnTap: fetching the newly created SnapMirror Relationship");
                String jobDesc = job.getDescription();
                logger.info("createAndProtectSnapMirrorOnOnTap: job Data: " + job);

                if (StringUtils.isEmpty(jobDesc)) {
                    logger.error(
                            "createAndProtectSnapMirrorOnOnTap: Job Description is Empty to get the SnapMirror Relationship UUID: "
                                    + jobDesc);
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            "Job", "Job Description is Empty to get the SnapMirror Relationship UUID"), "Job");
                }
                // The relationship UUID is everything after the last '/' in the job description:
                // for a description ending in "/relationships/1a2b" it is "1a2b". With no '/',
                // lastIndexOf returns -1 and the whole description is used. A description ending
                // in '/' yields an empty string, which is rejected just below.
                String snapMirrorUUID = jobDesc.substring(jobDesc.lastIndexOf('/') + 1);

                if (StringUtils.isEmpty(snapMirrorUUID)) {
                    logger.error(
                            "createAndProtectSnapMirrorOnOnTap: SnapMirror Relationship UUID is Invalid : "
                                    + snapMirrorUUID);
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            "Job", "SnapMirror Relationship UUID is Invalid: " + snapMirrorUUID), "Job");
                }
                logger.debug(
                        "createAndProtectSnapMirrorOnOnTap: snapMirrorUUID parsed from the job description: "
                                + snapMirrorUUID);
                logger.debug("createAndProtectSnapMirrorOnOnTap: Policy Type found to be: "
                        + (snapMirrorRequest.getSnapMirrorPolicy() == null ? null
                                : snapMirrorRequest.getSnapMirrorPolicy().getPolicyType()));

                // The policy type decides where the new relationship is read back. An ASYNC policy
                // reads it from the source backend, using the cluster peer that snapmirrorUtil
                // finds for the source SVM and the target cluster. Every other case, including a
                // request with no policy, reads it from the target SVM's own SVM-scope backend
                // with list_destinations_only=false.
                if (snapMirrorRequest.getSnapMirrorPolicy() != null && SnapMirrorPolicyTypeEnum.ASYNC
                        .equals(snapMirrorRequest.getSnapMirrorPolicy().getPolicyType())) {
                    Map<String, Object> params = new HashMap<>();

                    params.put("svm.uuid", snapMirrorRequest.getSvmUUID());
                    // For ASYNC, the relationship is read through the cluster peer of the destination cluster
                    String clusterPeerUUID = snapmirrorUtil.getClusterPeerUUIDForSourceSVMAndDestinationCluster(
                            snapMirrorRequest.getSvmUUID(), snapMirrorRequest.getTargetCluster().getUuid().toString());

                    // The URL points at one relationship: snapmirrorUtil builds the cluster-peer
                    // path from both the peer UUID and the relationship UUID, and host and port
                    // come from the source backend again.
                    baseSnapMirrorURI = storageUriAppenderUtil.createURI(
                            storageBackend.getRestConnectionDetails().getHostName(),
                            storageBackend.getRestConnectionDetails().getPort(),
                            this.snapmirrorUtil.getClusterPeeredSnapmirrorRelationshipsURI(clusterPeerUUID,
                                    snapMirrorUUID));
                    // This peered read is a single GET with no retry, unlike the non-ASYNC branch.
                    snapmirrorRelationshipOnTap = getPeeredSnapMirrorRelationshipByUUID(authHeader, baseSnapMirrorURI,
                            clusterPeerUUID, snapMirrorUUID);
                } else {
                    StorageBackendMapModel storageBackend1 = sbMapUtil.getStorageBackendDetail(
                            snapMirrorRequest.getTargetSvm().getUuid(),
                            authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

                    String baseSnapMirrorURI1 = storageUriAppenderUtil.createURI(
                            storageBackend1.getRestConnectionDetails().getHostName(),
                            storageBackend1.getRestConnectionDetails().getPort(), "/api/snapmirror/relationships");

                    String authHeader1 = storageBackend1.getRestConnectionDetails().getAuthHeader();
                    logger.debug("SnapMirror Service: createAndProtectSnapMirrorOnOnTap: " + baseSnapMirrorURI1
                            + " || snapMirrorRequest:: " + snapMirrorRequest);
                    // Uses the retrying reader, so a relationship that is not returned yet is
                    // polled up to the configured attempt count before the call fails.
                    snapmirrorRelationshipOnTap = getSnapMirrorRelationByUUIDFromOntap(authHeader1, baseSnapMirrorURI1,
                            snapMirrorUUID, false);
                }

            } else {
                // Bodies that are neither ErrorResponse nor JobLinkResponse end here: nothing is
                // thrown and snapmirrorRelationshipOnTap stays null.
                logger.error("createAndProtectSnapMirrorOnOnTap: Job response is not valid.");
            }
        } catch (Exception e) {
            // Exceptions are logged and rethrown with their type unchanged;
            // createSnapMirrorRelationship wraps them.
            logger.error(
                    "createAndProtectSnapMirrorOnOnTap: Error while creating the snapmirror relationship");
            throw e;
        }
        logger.info("createAndProtectSnapMirrorOnOnTap method end");
        return snapmirrorRelationshipOnTap;
    }

    /**
     * Reads one relationship by UUID, retrying while the client returns null or throws. The URL is
     * the collection URL with fields and list_destinations_only added; the UUID is passed to the
     * Feign client as a separate argument. Every failure, including not finding the relationship
     * after all attempts, surfaces as a FeignException with the generic "Error while fetching
     * SnapMirror Relationship" message.
     */
    @Override
    public com.soltevo.storage.ontap.model.SnapmirrorRelationship getSnapMirrorRelationByUUIDFromOntap(
            String authHeader,
            String baseStringURIDest, String snapMirrorUUID, boolean listDestinationOnly) throws Exception {
        logger.info("getSnapMirrorRelationByUUIDFromOntap: getSnapMirror: " + snapMirrorUUID);

        Map<String, Object> params = new HashMap<>();
        params.put("fields", DiscoveryConstants.strSnapmirrorRelationship);
        params.put("list_destinations_only", listDestinationOnly);
        String baseSnapMirrorURI = storageUriAppenderUtil.appendURI(baseStringURIDest, params);
        logger.info(
                "SnapMirror Service: getSnapMirrorRelationByUUIDFromOntap: Snapmirror GET URL" + baseStringURIDest);

        com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipOnTap = null;
        try {
            int retryCount = 0;
            // With snapmirror.get.poll.retry.max.attempt set to 3, the counter runs 1, 2, 3, 4
            // because it is incremented before the call and the exit test uses <=, so up to four
            // GETs are made. A null result sleeps snapmirror.get.poll.retry.time.to.sleep
            // milliseconds before the next try. An exception is logged and the next try follows
            // without sleeping. The max-attempt property is read and parsed again on every pass.
            do {
                try {
                    retryCount++;
                    logger.info(
                            "getSnapMirrorRelationByUUIDFromOntap: Retrying GET by UID for snapmirror relationship: {}, retry: {}.",
                            snapMirrorUUID, retryCount);
                    snapmirrorRelationshipOnTap = snapMirrorFeignClient
                            .getSnapmirrorRelById(new URI(baseSnapMirrorURI), authHeader, snapMirrorUUID);
                    if (snapmirrorRelationshipOnTap != null) {
                        break;
                    }
                    Thread.sleep(
                            Integer.parseInt(env.getProperty("snapmirror.get.poll.retry.time.to.sleep")));
                } catch (Exception ex) {
                    logger.warn(
                            "getSnapMirrorRelationByUUIDFromOntap: Error while fetching SnapMirror Relationship: {}. Exception"
                                    + ex.getMessage(),
                            snapMirrorUUID);
                }
            } while (retryCount <= Integer
                    .parseInt(env.getProperty("snapmirror.get.poll.retry.max.attempt")));

            // A null here means every attempt returned null or failed. The FeignException thrown
            // here is caught by the outer block and replaced by one with the generic message, so
            // the UUID text does not reach the caller.
            if (snapmirrorRelationshipOnTap == null) {
                logger.error(
                        "getSnapMirrorRelationByUUIDFromOntap: SnapMirror not found: " + snapMirrorUUID);
                throw new FeignException(
                        "SnapMirror not found: " + snapMirrorUUID,
                        "snapmirror");
            }
            logger.debug(
                    "getSnapMirrorRelationByUUIDFromOntap: snapmirrorRelationshipOnTap : "
                            + snapmirrorRelationshipOnTap);

        } catch (Exception e) {
            logger.error(
                    "getSnapMirrorRelationByUUIDFromOntap: Error while fetching SnapMirror Relationship: "
                            + e.getMessage());
            throw new FeignException(
                    "Error while fetching SnapMirror Relationship", "snapmirror");
        }
        return snapmirrorRelationshipOnTap;
    }

    /**
     * Makes a single GET with no retry, against a URL the caller has already pointed at one
     * relationship behind a cluster peer; only the fields parameter is added here. A null reply or
     * any error ends as a FeignException with the generic peered-cluster message.
     */
    @Override
    public com.soltevo.storage.ontap.model.SnapmirrorRelationship getPeeredSnapMirrorRelationshipByUUID(
            String authHeader,
            String baseStringURIDest, String clusterPeerUUID, String snapMirrorUUID) throws Exception {
        logger.info("getPeeredSnapMirrorRelationshipByUUID: starts");
        logger.debug(
                "getSnapMirrorRelationshipByUUIDFromPeeredSVM: getSnapMirror: " + snapMirrorUUID);
        logger.debug(
                "SnapMirror Service: getSnapMirrorRelationshipByUUIDFromPeeredSVM: " + baseStringURIDest);
        Map<String, Object> params = new HashMap<>();
        params.put("fields", DiscoveryConstants.strSnapmirrorRelationship);
        String baseSnapMirrorURI = storageUriAppenderUtil.appendURI(baseStringURIDest, params);
        com.soltevo.storage.ontap.model.SnapmirrorRelationship peeredSnapmirrorRelationshipResponse;
        try {
            peeredSnapmirrorRelationshipResponse = clusterPeerFeignClient
                    .getPeeredSnapmirrorRelationshipByUUID(new URI(baseSnapMirrorURI), authHeader);
            if (peeredSnapmirrorRelationshipResponse == null) {
                logger.error(
                        "getSnapMirrorRelationshipByUUIDFromPeeredSVM: SnapMirror not found: " + snapMirrorUUID);
                throw new FeignException(
                        "SnapMirror Relationship not found: " + snapMirrorUUID,
                        "snapmirror");
            }
            logger.debug(
                    "getSnapMirrorRelationshipByUUIDFromPeeredSVM: snapmirrorRelationshipOnTap : "
                            + peeredSnapmirrorRelationshipResponse);

        } catch (Exception e) {
            logger.error(
                    "getSnapMirrorRelationshipByUUIDFromPeeredSVM: Error while fetching SnapMirror Relationship from peered cluster ONTAP: "
                            + e.getMessage());
            throw new FeignException(
                    "Error while fetching SnapMirror Relationship from peered cluster", "snapmirror");
        }
        logger.info("getPeeredSnapMirrorRelationshipByUUID: ends");
        return peeredSnapmirrorRelationshipResponse;
    }

    /**
     * Runs its checks in order and throws on the first failure. It checks that the source path is
     * non-empty and names the source SVM, the consistency-group volumes for non-disaggregated
     * SVMs, the target cluster UUID, that the target SVM has a UUID or a name, that the state is
     * non-empty, and that a policy, when given, has a UUID. Format checks throw
     * InvalidPropertyException with "snapmirror.invalid.property"; volume lookups throw the DB
     * exceptions.
     */
    private void validateCreateAndProtectSnapMirrorRequest(
            Svm sourceSvm, CreateAndProtectSnapMirrorRequest snapMirrorRequest) {
        logger.debug("Snapmirror Service: validateCreateAndProtectSnapMirrorRequest:  " + snapMirrorRequest.toString());
        if (StringUtils.isEmpty(snapMirrorRequest.getPath())) {
            logger.error(
                    "validateCreateAndProtectSnapMirrorRequest: Source Path is Invalid: " + snapMirrorRequest.getPath());
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property",
                    "source.path", snapMirrorRequest.getPath()), "snapmirror");
        }
        // The SVM name is the part of the path before the first ':'. For example, "vs1:/cg/cg1"
        // gives "vs1", which must equal the source SVM's name exactly. A path without ':' is
        // compared whole.
        String svmName = StringUtils.substringBefore(snapMirrorRequest.getPath(), ":");
        if (!svmName.equals(sourceSvm.getName())) {
            logger.error(
                    "validateCreateAndProtectSnapMirrorRequest: Source SVM Name and Path SVM name is not matching");
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "svm.uuid",
                    snapMirrorRequest.getSvmUUID().toString()), "snapmirror");
        }
        // Disaggregated SVMs skip every volume check. For the others, a path containing "/cg/"
        // must come with at least one consistency-group volume.
        if (!sourceSvm.getDisaggregated()) {
            if (snapMirrorRequest.getPath().contains("/cg/")
                    && CollectionUtils.isEmpty(snapMirrorRequest.getConsistencyGroupVolumes())) {
                logger.error("validateCreateAndProtectSnapMirrorRequest: Consistency Group Volumes are empty: "
                        + snapMirrorRequest.getConsistencyGroupVolumes());
                throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property",
                        "volume", snapMirrorRequest.getConsistencyGroupVolumes()), "snapmirror");
            }

            // Every listed volume UUID must belong to the source SVM's volumes in MongoDB. All
            // missing UUIDs are collected first and then reported together in one
            // DBResourceEntryMissingException. Volumes that are found get their stored name
            // written onto the request. The list is checked whatever the path, not only for "/cg/"
            // paths.
            List<String> notFoundVolUUIDs = new ArrayList<>();
            try {
                Map<String, FlexVolume> volumesMap = this.flexVolRepository
                        .findAllMapBySvm(sourceSvm.getUuid());
                for (VolumeConcise volume : snapMirrorRequest.getConsistencyGroupVolumes()) {
                    if (!volumesMap.containsKey(volume.getUuid())) {
                        notFoundVolUUIDs.add(volume.getUuid());
                    } else {
                        volume.setName(volumesMap.get(volume.getUuid()).getName());
                    }
                }
                if (!CollectionUtils.isEmpty(notFoundVolUUIDs)) {
                    logger.error(
                            "validateCreateAndProtectSnapMirrorRequest: volumes details are not found in db :"
                                    + notFoundVolUUIDs.toString());
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundVolUUIDs.toString()),
                            "volume.uuid");
                }
            } catch (DBResourceEntryMissingException ex) {
                logger.error(
                        "validateCreateAndProtectSnapMirrorRequest: volumes details are not found in db :"
                                + notFoundVolUUIDs.toString());
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundVolUUIDs.toString()),
                        "volume.uuid");
            } catch (Exception e) {
                logger.error(
                        "validateCreateAndProtectSnapMirrorRequest: unable to connect to the db :" + e.getMessage());
                throw new DBOperationFailedException(
                        messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(), "volume.uuid");
            }
        }

        // The target cluster must exist and have a UUID whose string form is non-empty; this UUID
        // is used later to find the cluster peer on the ASYNC read-back path.
        if (snapMirrorRequest.getTargetCluster() == null || snapMirrorRequest.getTargetCluster().getUuid() == null
                || StringUtils.isEmpty(snapMirrorRequest.getTargetCluster().getUuid().toString())) {
            logger.error(
                    "validateCreateAndProtectSnapmirrorRequest: Destination Cluster UUID is Invalid "
                            + (snapMirrorRequest.getTargetCluster() == null ? null
                                    : snapMirrorRequest.getTargetCluster().getUuid()));
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property",
                    "cluster.uuid", snapMirrorRequest.getTargetCluster() == null ? null
                            : snapMirrorRequest.getTargetCluster().getUuid()), "snapmirror");
        }
        // A target SVM passes when it has either a non-empty UUID or a non-empty name. It fails
        // only when it is missing, or when both its UUID and its name are empty.
        if (snapMirrorRequest.getTargetSvm() == null
                || ((snapMirrorRequest.getTargetSvm().getUuid() == null
                        || StringUtils.isEmpty(snapMirrorRequest.getTargetSvm().getUuid().toString()))
                        && StringUtils.isEmpty(snapMirrorRequest.getTargetSvm().getName()))) {
            logger.error(
                    "validateCreateAndProtectSnapmirrorRequest: Destination SVM UUID is Invalid "
                            + (snapMirrorRequest.getTargetSvm() == null ? null
                                    : snapMirrorRequest.getTargetSvm().getUuid()));
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "svm.uuid",
                    snapMirrorRequest.getTargetSvm() == null ? null
                            : snapMirrorRequest.getTargetSvm().getUuid()), "snapmirror");
        }
        if (StringUtils.isEmpty(snapMirrorRequest.getState())) {
            logger.error(
                    "validateCreateAndProtectSnapmirrorRequest: State is Invalid: " + snapMirrorRequest.getState());
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "state",
                    snapMirrorRequest.getState()), "snapmirror");
        }
        // A policy is optional, but one that is given must carry a UUID. A request without a
        // policy passes this check and is later read back on the non-ASYNC path.
        if (snapMirrorRequest.getSnapMirrorPolicy() != null
                && StringUtils.isEmpty(snapMirrorRequest.getSnapMirrorPolicy().getUuid())) {
            logger.error("validateCreateAndProtectSnapmirrorRequest: Storage Protection Policy is Invalid: "
                    + snapMirrorRequest.getSnapMirrorPolicy());
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property",
                    "policy.name", snapMirrorRequest.getSnapMirrorPolicy()), "snapmirror");
        }

    }

    /**
     * Loads the MongoDB relationship entity through a repository lookup that takes both the
     * relationship UUID and the SVM UUID. A null result raises DBResourceEntryMissingException
     * tagged "uuid". It returns the MongoDB entity, not the REST model, and
     * deleteSnapmirrorRelationship reads its source and destination SVMs.
     */
    @Override
    public SnapMirrorRelationship getSnapmirrorRelationshipByUUID(String uuid, String svmUUID) throws Exception {
        logger.info("getSnapmirrorRelationshipByUUID: Service Method: Start");
        SnapMirrorRelationship smRelationship = this.snapmirrorRelationshipRepository.findByuuidAndSvmUuid(uuid,
                svmUUID);

        if (smRelationship == null) {
            logger.error("getSnapmirrorRelationshipByUUID: Could not find the Snapmirror Relationship by UUID: " + uuid);
            throw new DBResourceEntryMissingException(
                    this.messagesLoadConfig.getMessage("resource.not.found.in.db", new Object[] { "Snapmirror Relationship" }),
                    "uuid");
        }

        logger.info("getSnapmirrorRelationshipByUUID: Found the Snapmirror Relationship by UUID: " + uuid);
        logger.info("getSnapmirrorRelationshipByUUID: Service Method: End");
        return smRelationship;
    }

    /**
     * Validates both UUIDs, checks that the SVM exists, loads the stored relationship, picks a
     * backend, sends the DELETE, and hands the response to pollJobResponseAndDeleteRecordFromDB.
     * Exceptions raised after the SVM check are logged and rethrown with their types unchanged.
     */
    @Override
    public void deleteSnapmirrorRelationship(String relationshipUUID, String svmUUID, Map<String, Object> params)
            throws Exception {

        logger.info("deleteSnapmirrorRelationship: Service Layer: Start");
        logger.info("deleteSnapmirrorRelationship: snapmirror UUID: " + relationshipUUID);
        logger.info("deleteSnapmirrorRelationship: params passed - " + params);

        // Both UUIDs must be hexadecimal in 8-4-4-4-12 groups, each brace being optional on its
        // own. For example, "0a1b2c3d-0000-1111-2222-333344445555" passes. A name, a null, or a
        // UUID without dashes fails with InvalidPropertyException.
        Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
        if (null == relationshipUUID || !(pattern.matcher(relationshipUUID).matches())) {
            logger.error("deleteSnapmirrorRelationship: relationship.uuid missing");
            throw new InvalidPropertyException(
                    this.messagesLoadConfig.getMessage("property.invalid", new Object[] { "relationship.uuid" })
                            + relationshipUUID,
                    "relationship.uuid");
        }

        if (null == svmUUID || !(pattern.matcher(svmUUID).matches())) {
            logger.error("DELETE deleteLun Service: svm.uuid missing");
            throw new InvalidPropertyException(
                    this.messagesLoadConfig.getMessage("property.invalid", new Object[] { "svm.uuid" }) + svmUUID,
                    "svm.uuid");
        }

        // The same existence check as create: a missing SVM and a MongoDB failure become different
        // exception types.
        try {
            Svm svm = ontapSVMRepository.findByuuid(svmUUID);
            if (svm == null) {
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("unable to find svm details in db", "svm.uuid");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("createSnapMirrorRelationship: ServiceLayer : unable to connect to the db :" + ex.getMessage()
                    + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                    "svm");
        }
        try {
            SnapMirrorRelationship smRelationship = this.getSnapmirrorRelationshipByUUID(relationshipUUID, svmUUID);

            // The backend is chosen from the stored relationship's source SVM. A direct-SVM
            // backend is swapped for the destination SVM's backend; a non-direct SVM-scope backend
            // is swapped for the cluster-scope backend of svmUUID; otherwise the SVM-scope result
            // is kept. The DELETE and the job polling that follows both go to the chosen backend.
            StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(smRelationship.getSvm().getUuid(),
                    authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

            if (sbMapUtil.isSBDirectSVM(storageBackend)) {
                logger.debug("deleteSnapmirrorRelationship: Encountered direct SVM - destination storage backend will be used: {}", smRelationship.getDestination().getSvm().getUuid());
                storageBackend = sbMapUtil.getStorageBackendDetail(smRelationship.getDestination().getSvm().getUuid(),
                        authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
            } else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM) {
                logger.info(
                        "deleteSnapmirrorRelationship: cluster is globally onboarded but svm is in local scope, hence fetching cluster storage backend");
                storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                        StorageBackendScopeEnumeration.CLUSTER);
            }
            String baseSnapMirrorURI = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/snapmirror/relationships/" + relationshipUUID);

            // params go both to appendURIForDelete for the DELETE URL and, later, to
            // deleteRelationshipFromDb. The same map therefore shapes both the cluster request and
            // the local cleanup.
            baseSnapMirrorURI = storageUriAppenderUtil.appendURIForDelete(baseSnapMirrorURI, params);
            logger.info("deleteSnapmirrorRelationship: baseSnapMirrorURI: " + baseSnapMirrorURI);
            Object deleteJobResponse = snapMirrorFeignClient.deleteSnapmirrorRelationship(new URI(baseSnapMirrorURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());

            if (null == deleteJobResponse) {
                throw new StorageServiceGenericException(
                        "deleteSnapmirrorRelationship: Storage exception - Feign response found to be null",
                        "Snapmirror Relationship");
            }
            // A null Feign result is rejected above, before this cast. The cast assumes a
            // ResponseEntity, as on the create path.
            ResponseEntity snapMirrorDeleteResponse = (ResponseEntity) deleteJobResponse;

            if (snapMirrorDeleteResponse.getBody() == null) {
                throw new StorageServiceGenericException(
                        "deleteSnapmirrorRelationship: Storage exception - response body found to be null",
                        null);
            }

            this.pollJobResponseAndDeleteRecordFromDB(storageBackend, snapMirrorDeleteResponse, smRelationship, params);

        } catch (Exception e) {
            logger.error(
                    "deleteSnapmirrorRelationship: Error while deleting the snapmirror relationship: "
                            + relationshipUUID, e);
            throw e;
        }

        logger.info("deleteSnapmirrorRelationship: Service Layer: End");
    }

    /**
     * Handles the DELETE reply. An ErrorResponse throws with the cluster's message and code. A
     * JobLinkResponse is polled with snapmirror.relationship.delete.job.poll.retry.max.attempt,
     * must reach "success", and then the MongoDB records are removed. Any other body type is only
     * logged: no exception is thrown and no record is removed.
     */
    public void pollJobResponseAndDeleteRecordFromDB(
            StorageBackendMapModel storageBackend, ResponseEntity snapMirrorDeleteResponse,
            SnapMirrorRelationship smRelationship, Map<String, Object> params)
            throws StorageServiceGenericException, Exception {
        logger.info("pollJobResponseAndDeleteRecordFromDB: Service Layer: Start");

        if (snapMirrorDeleteResponse.getBody() instanceof ErrorResponse) {
            throw new StorageServiceGenericException(
                    "pollJobResponseAndDeleteRecordFromDB: Storage exception - "
                            + ((ErrorResponse) snapMirrorDeleteResponse.getBody()).getError().getMessage()
                            + " with code: "
                            + ((ErrorResponse) snapMirrorDeleteResponse.getBody()).getError().getCode(),
                    null);
        }

        if (snapMirrorDeleteResponse.getBody() instanceof JobLinkResponse) {
            GetJobByIdDTO job = null;

            JobLinkResponse jobResponse = (JobLinkResponse) snapMirrorDeleteResponse.getBody();
            if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                logger.error("pollJobResponseAndDeleteRecordFromDB: Job response was found to be null.");
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.response.found.null"), null);
            }

            UUID jobUuid = jobResponse.getJob().getUuid();
            logger.info("pollJobResponseAndDeleteRecordFromDB: Polling for the job: " + jobUuid);

            String jobUrl = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);

            // Polls on the same backend and with the same auth header that received the DELETE.
            job = storageClient.getStorageJobStatus(jobUrl,
                    storageBackend.getRestConnectionDetails().getAuthHeader(),
                    Integer.parseInt(env.getProperty("snapmirror.relationship.delete.job.poll.retry.max.attempt")));

            if (job == null || !job.getState().equals("success")) {
                logger.error("pollJobResponseAndDeleteRecordFromDB: Job either not found or failed.");
                throw new StorageServiceGenericException(
                        messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                                job == null ? null : job.getMessage()), "Job");
            }

            logger.info(
                    "pollJobResponseAndDeleteRecordFromDB: Delete Relationship job successfully completed: " + jobUuid);

            logger.info("pollJobResponseAndDeleteRecordFromDB: Removing record(s) from the DB: "
                    + smRelationship.getUuid());
            // MongoDB cleanup runs only after the cluster job reports success, so a failed job or
            // a null job status leaves the stored relationship in place.
            deleteRelationshipFromDb(smRelationship, params);
        } else {
            logger.error("pollJobResponseAndDeleteRecordFromDB: Job response is not valid.");
        }
        logger.info("pollJobResponseAndDeleteRecordFromDB: Service Layer: End");
    }

    /**
     * Removes relationship records by UUID, narrowed by the flags in params. source_info_only is
     * checked first, so when both flags are true only the source-side record goes. Flag values
     * must be Boolean objects: a String such as "true" fails the cast and, like any MongoDB error,
     * becomes DBOperationFailedException.
     */
    private void deleteRelationshipFromDb(SnapMirrorRelationship smRelationship, Map<String, Object> params) {
        logger.info("Snapmirror: deleteRelationshipFromDb: Service Layer Start");
        try {

            // Example: with records (R, S) under the source SVM and (R, D) under the destination
            // SVM, source_info_only removes (R, S), destination_only removes (R, D), and no flag
            // removes every record with uuid R.
            if (params.get("source_info_only") != null && (Boolean) params.get("source_info_only")) {
                logger.debug("Deleting the relationships from source site only: params:" + params);
                mongoTemplate.remove(
                        new Query().addCriteria(new Criteria().andOperator(
                                Criteria.where("uuid").is(smRelationship.getUuid()),
                                Criteria.where("svm.uuid").is(smRelationship.getSvm().getUuid()))),
                        SnapMirrorRelationship.class);

            } else if (params.get("destination_only") != null && (Boolean) params.get("destination_only")) {
                logger.debug("Deleting the relationships from destination site only: params:" + params);
                mongoTemplate.remove(
                        new Query().addCriteria(new Criteria().andOperator(
                                Criteria.where("uuid").is(smRelationship.getUuid()),
                                Criteria.where("svm.uuid").is(smRelationship.getDestination().getSvm().getUuid()))),
                        SnapMirrorRelationship.class);

            } else {
                logger.debug("Deleting the relationships from both source and destination: params:" + params);
                // otherwise delete from both source and destination
                mongoTemplate.remove(
                        new Query(Criteria.where("uuid").is(smRelationship.getUuid())),
                        SnapMirrorRelationship.class);

            }

        } catch (Exception ex) {
            logger.error(this.messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer: Failed", ex);
            throw new DBOperationFailedException(
                    this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Snapmirror Relationship");
        }
        logger.info("Snapmirror: deleteRelationshipFromDb: Service Layer End");

    }

    /**
     * Checks the svm UUID and that the SVM exists in the same way as create, then PATCHes the
     * relationship on the cluster and converts the result with convertOntapSnapmirrorRelToStorage.
     * MongoDB is not updated here. Failures after the SVM check are wrapped in
     * StorageServiceGenericException with the "error.creating.snapmirror.relationship" message
     * key.
     */
    @Override
    public SnapmirrorRelationship modifySnapMirrorRelationship(ModifySnapmirrorRelationshipRequest snapMirrorRequest)
            throws Exception {
        SnapmirrorRelationship snapmirrorRelationship = null;
        logger.info("Snapmirror: modifySnapMirrorRelationship: Service Layer Start");
        if (StringUtils.isEmpty(snapMirrorRequest.getSvmUUID())) {
            logger.error("modifySnapMirrorRelationship: SVM UUID is Invalid: " + snapMirrorRequest.getSvmUUID());
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "svm.uuid",
                    snapMirrorRequest.getSvmUUID()), "snapmirror");
        }
        try {
            Svm svm = ontapSVMRepository.findByuuid(snapMirrorRequest.getSvmUUID());
            if (svm == null) {
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("unable to find svm details in db", "svm.uuid");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("createSnapMirrorRelationship: ServiceLayer : unable to connect to the db :" + ex.getMessage()
                    + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                    "svm");
        }

        try {

            com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipOnTap = this
                    .patchSnapmirrorRelationshipOnONTAP(snapMirrorRequest.getSvmUUID(), snapMirrorRequest);

            snapmirrorRelationship = smRelDBMapper.convertOntapSnapmirrorRelToStorage(snapmirrorRelationshipOnTap);

            return snapmirrorRelationship;
        } catch (Exception e) {
            logger.error("createSnapMirrorRelationship: ServiceLayer : Unable to create Snapmirror Relationship. Error: ",
                    e);
            throw new StorageServiceGenericException(messagesLoadConfig
                    .getMessage("error.creating.snapmirror.relationship", e), "Snapmirror Relationship");
        }
    }

    /**
     * Sends a PATCH for the request's relationship UUID to the collection URL on the SVM's
     * SVM-scope backend, passing the UUID as a separate client argument. It then polls the job,
     * parses the relationship UUID from the job description, and reads the relationship back
     * through the retrying reader. A body that is neither ErrorResponse nor JobLinkResponse is
     * only logged, and null is returned.
     */
    private com.soltevo.storage.ontap.model.SnapmirrorRelationship patchSnapmirrorRelationshipOnONTAP(String svmUUID,
            ModifySnapmirrorRelationshipRequest snapMirrorRequest) throws Exception {
        logger.info("patchSnapmirrorRelationshipOnOnTap method start");
        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                StorageBackendScopeEnumeration.SVM);
        String baseSnapMirrorURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(),
                storageBackend.getRestConnectionDetails().getPort(), "/api/snapmirror/relationships");
        // A separate copy, so that the force parameter added for newer versions applies only to
        // the PATCH. The read-back later uses baseSnapMirrorURI without it.
        String basePatchSnapMirrorURI = baseSnapMirrorURI;
        logger.debug(
                "SnapMirror Service: patchSnapmirrorRelationshipOnOnTap: " + baseSnapMirrorURI + " || snapMirrorRequest:: "
                        + snapMirrorRequest);

        com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipOnTap = null;
        com.soltevo.storage.ontap.model.SnapmirrorRelationship snapMirrorRelationshipOnTapRequest = smRelDBMapper
                .convertToPatchSnapMirrorOnTapRequest(snapMirrorRequest);
        try {
            logger.debug("patchSnapmirrorRelationshipOnOnTap:: snapMirrorRelationshipOnTapRequest {}",
                    snapMirrorRelationshipOnTapRequest);
            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
            // The SVM-scope backend is resolved a second time to get its storage ID. That ID and
            // the tenant then load the full StorageBackend record, and a null at either step
            // throws StorageBackendNotFoundException.
            StorageBackendMapModel mapModel = sbMapUtil.getStorageBackendDetail(
                    svmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

            if (mapModel == null) {
                logger.error("StorageBackendMapModel is null for svmUUID: {}", svmUUID);
                throw new StorageBackendNotFoundException("Storage backend not found for SVM UUID: {}", svmUUID);
            }
            StorageBackend sb = sbRepository.findByStorageIDAndTenantID(mapModel.getStorageId(),
                    authUtil.getTenantId());

            if (sb == null) {
                logger.error("StorageBackend is null for this storageId: {}", mapModel.getStorageId());
                throw new StorageBackendNotFoundException("Storage backend is not found for this storageId: {}",
                        mapModel.getStorageId());
            }
            // The version string is taken from the loaded backend record through sbVersionUtil and
            // compared against the threshold just below.
            String ontapVersion = sbVersionUtil.getSBVersion(sb);
            logger.debug("patchSnapmirrorRelationshipOnOnTap:: ontapVersion {}", ontapVersion);

            // ONTAP 9.17.1 and later: the PATCH is sent with force=true
            if (this.versionComparator.compare(ontapVersion, "9.17.1") >= 0) {
                logger.debug("patchSnapmirrorRelationshipOnOnTap:: ontapVersion {} is 9.17.1 or later", ontapVersion);
                Map<String, Object> params = new HashMap<>();
                params.put("force", true);
                basePatchSnapMirrorURI = storageUriAppenderUtil.appendURI(basePatchSnapMirrorURI, params);
                logger.debug("patchSnapmirrorRelationshipOnOnTap:: Updated URI is  {}", basePatchSnapMirrorURI);
            }

            Instant start = Instant.now();
            Object response = snapMirrorFeignClient.patchSnapmirrorRelationship(new URI(basePatchSnapMirrorURI),
                    authHeader, snapMirrorRequest.getRelationshipUUID(), snapMirrorRelationshipOnTapRequest);
            Instant end = Instant.now();
            logger.info(
                    "patchSnapmirrorRelationshipOnOnTap: Succefully called PATCH Snapmirror relationship for snapmirror relationship: "
                            + snapMirrorRequest.getRelationshipUUID() + " end time : " + end);
            logger.info("patchSnapmirrorRelationshipOnOnTap: patch Snapmirror Relationship time taken for relationship: "
                    + snapMirrorRequest.getRelationshipUUID() + " is : " + Duration.between(start, end));

            // Same body handling as create: a null body or an ErrorResponse throws before any job
            // is polled.
            ResponseEntity snapMirrorResponse = (ResponseEntity) response;

            if (snapMirrorResponse.getBody() == null) {
                throw new StorageServiceGenericException(
                        "patchSnapmirrorRelationshipOnOnTap: Storage exception - response body found to be null",
                        null);
            }
            if (snapMirrorResponse.getBody() instanceof ErrorResponse) {
                throw new StorageServiceGenericException(
                        "patchSnapmirrorRelationshipOnOnTap: Storage exception - "
                                + ((ErrorResponse) snapMirrorResponse.getBody()).getError().getMessage()
                                + " with code: "
                                + ((ErrorResponse) snapMirrorResponse.getBody()).getError().getCode(),
                        null);
            }
            if (snapMirrorResponse.getBody() instanceof JobLinkResponse) {
                GetJobByIdDTO job = null;

                JobLinkResponse jobResponse = (JobLinkResponse) snapMirrorResponse.getBody();
                if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                    logger.error("patchSnapmirrorRelationshipOnOnTap: Job response was found to be null.");
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.response.found.null"), null);
                }

                UUID jobUuid = jobResponse.getJob().getUuid();
                logger.info("patchSnapmirrorRelationshipOnOnTap: Polling for the job: " + jobUuid);

                String jobUrl = storageUriAppenderUtil.createURI(
                        storageBackend.getRestConnectionDetails().getHostName(),
                        storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);

                // The PATCH job is polled with the same attempt property as the create path,
                // cg.snapmirror.create.job.poll.retry.max.attempt.
                job = storageClient.getStorageJobStatus(jobUrl, authHeader,
                        Integer.parseInt(env.getProperty("cg.snapmirror.create.job.poll.retry.max.attempt")));

                if (job == null || !job.getState().equals("success")) {
                    logger.error("patchSnapmirrorRelationshipOnOnTap: Job either not found or failed.");
                    throw new StorageServiceGenericException(
                            messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                                    job == null ? null : job.getMessage()), "Job");
                }

                logger.debug("patchSnapmirrorRelationshipOnOnTap: fetching the patched SnapMirror Relationship");
                String jobDesc = job.getDescription();

                if (StringUtils.isEmpty(jobDesc)) {
                    logger.error(
                            "patchSnapmirrorRelationshipOnOnTap: Job Description is Empty to get the SnapMirror Relationship UUID: "
                                    + jobDesc);
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            "Job", "Job Description is Empty to get the SnapMirror Relationship UUID"), "Job");
                }
                // The UUID is parsed from the job description in the same way as on create: the
                // text after the last '/', which must be non-empty.
                String snapMirrorUUID = jobDesc.substring(jobDesc.lastIndexOf('/') + 1);

                if (StringUtils.isEmpty(snapMirrorUUID)) {
                    logger.error(
                            "patchSnapmirrorRelationshipOnOnTap: SnapMirror Relationship UUID is Invalid : "
                                    + snapMirrorUUID);
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            "Job", "SnapMirror Relationship UUID is Invalid: " + snapMirrorUUID), "Job");
                }
                logger.debug(
                        "patchSnapmirrorRelationshipOnOnTap: snapMirrorUUID parsed from the job description: "
                                + snapMirrorUUID);
                // The read-back goes through the retrying reader with
                // list_destinations_only=false. If the relationship stays unreadable, that reader
                // ends the call with a FeignException, which modifySnapMirrorRelationship wraps.
                snapmirrorRelationshipOnTap = getSnapMirrorRelationByUUIDFromOntap(authHeader, baseSnapMirrorURI, snapMirrorUUID, false);
            } else {
                // Nothing is thrown on this branch, so patchSnapmirrorRelationshipOnONTAP returns
                // null to modifySnapMirrorRelationship.
                logger.error("patchSnapmirrorRelationshipOnOnTap: Job response is not valid.");
            }
        } catch (Exception e) {
            logger.error(
                    "patchSnapmirrorRelationshipOnOnTap: Error while patching the snapmirror relationship");
            throw e;
        }
        logger.info("patchSnapmirrorRelationshipOnOnTap method end");
        return snapmirrorRelationshipOnTap;

    }
}
