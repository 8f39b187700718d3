package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.ClusterPeerFeignClient;
import com.soltevo.storage.feign.client.ConsistencyGroupsFeignClient;
import com.soltevo.storage.feign.client.LunFeignClient;
import com.soltevo.storage.mapper.ConsistencyGroupMapper;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupProvisioningOptions;
import com.soltevo.storage.model.ConsistencyGroupVolume;
import com.soltevo.storage.model.ConsistencyGroupsResponse;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.model.batch.CGClone;
import com.soltevo.storage.model.protection.ConsistencyGroupActionEnum;
import com.soltevo.storage.model.protection.ConsistencyGroupChild;
import com.soltevo.storage.model.protection.ConsistencyGroupLun;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.mongo.model.CGLun;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.mapper.LunMapper;
import com.soltevo.storage.ontap.model.ConsistencyGroupLuns;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.LunLunMaps;
import com.soltevo.storage.ontap.operations.LunOntapOperations;
import com.soltevo.storage.provider.StorageProviderFactory;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.SnapshotPolicyRepository;
import com.soltevo.storage.service.ConsistencyGroupService;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.util.CGCommonUtils;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.FindAndReplaceOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.MissingPathVariableException;

/**
 * service class for ConsistencyGroups REST API controller
 */
@Service(value = "ConsistencyGroupService")
public class ConsistencyGroupServiceImpl implements ConsistencyGroupService {

    private static final Logger logger = LogManager.getLogger(ConsistencyGroupServiceImpl.class);

    @Autowired
    private MongoTemplate mongoTemplate;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
	ConsistencyGroupMapper consistencyGroupMapper;

    @Autowired
    private QueryUtil queryUtil;

    @Autowired
    private SVMRepository ontapSVMRepository;

    @Autowired
    private SnapshotPolicyRepository snapshotPolicyRepository;

    @Autowired
    private FlexVolRepository flexVolRepository;

    @Autowired
    private LunRepository lunRepository;

    @Autowired
    private ConsistencyGroupRepository consistencyGroupRepository;

    @Autowired
    private ClusterRepository ontapClusterRepository;
    @Autowired
    SvmUtility svmUtility;

    @Autowired
    ClusterUtil clusterUtil;

    @Autowired
    private StorageBackendMapUtility sbMapUtil;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    private ConsistencyGroupsFeignClient consistencyGroupsFeignClient;

    @Autowired
    private StorageClient storageClient;

    @Autowired
    private AuthorizationUtil authUtil;

    @Autowired
    Environment env;

    @Autowired
    DBResourceFetcher dbResourceFetcher;

    @Autowired
    ClusterPeerFeignClient clusterPeerFeignClient;

    @Autowired
    LunFeignClient lunFeignClient;

    @Autowired
    private LunService lunService;

    @Autowired
    LunOntapOperations lunOntapOperations;

    /**
     * Three LUN mappers are used: this one turns ONTAP LUNs into service models,
     * lunControllerMapper turns service models into REST models, and dbLunMapper converts between
     * service and DB models.
     */
    @Autowired @Qualifier("OntapLunMapper")
    LunMapper lunMapper;

    /**
     * Dozer copies a DB child CG into a full DB CG document so children are stored as CGs in their
     * own right.
     */
    @Autowired
    private Mapper dozermapper;

    @Autowired
    private com.soltevo.storage.controller.mapper.LunMapper lunControllerMapper;

    @Autowired
    private com.soltevo.storage.mongo.mapper.LunMapper dbLunMapper;

    @Autowired
    private StorageProviderFactory storageProviderFactory;

    @Autowired
    private CGCommonUtils cgCommonUtils;

    /**
     * Retrieves a ConsistencyGroup by its UUID.
     * This method queries the database to find a ConsistencyGroup that matches the given UUID.
     * If found, it maps the database model to a REST model and returns it.
     * If not found, it throws an DBResourceEntryMissingException.
     *
     * @param uuid The UUID of the ConsistencyGroup to retrieve.
     * @return The ConsistencyGroup if found, otherwise throws DBResourceEntryMissingException.
     */
    @Override
    public ConsistencyGroup getConsistencyGroupByUUID(UUID uuid) {
        logger.info("ConsistencyGroupServiceImpl: getConsistencyGroupByUUID Started");
        ConsistencyGroup consistencyGroup = null;

        // construct the query for mongo db & get the response
        com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = mongoTemplate.findOne(
                new Query().addCriteria(Criteria.where("uuid").is(uuid.toString())),
                com.soltevo.storage.mongo.model.ConsistencyGroup.class);
        logger.debug("getConsistencyGroupByUUID: Service Layer: response from db for consistency group: {}", dbConsistencyGroup);

        // A missing CG raises DBResourceEntryMissingException; this method never returns null.
        if (dbConsistencyGroup == null) {
            logger.error("getConsistencyGroupByUUID:  Service Layer: consistency group records not found");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"),
                    "Consistency Group");
        }
        consistencyGroup = consistencyGroupMapper.ConsistencyGroupDBRestMapper(dbConsistencyGroup);

        logger.info("ConsistencyGroupServiceImpl: getConsistencyGroupByUUID Completed");

        return consistencyGroup;
    }

    /**
     * Retrieves a ConsistencyGroup by its name and SVM UUID.
     * This method queries the database to find a ConsistencyGroup that matches the given name and SVM UUID.
     * If found, it maps the database model to a REST model and returns it.
     * If not found, it throws a DBResourceEntryMissingException.
     *
     * @param svmUUID The UUID of the SVM (Storage Virtual Machine) to which the ConsistencyGroup belongs.
     * @param name The name of the ConsistencyGroup to retrieve.
     * @return The ConsistencyGroup if found, otherwise throws DBResourceEntryMissingException.
     * @throws Exception If any error occurs during the retrieval process.
     */
    @Override
    public ConsistencyGroup getConsistencyGroupByName(UUID svmUUID, String name) throws Exception {

        logger.info("ConsistencyGroupServiceImpl: getConsistencyGroupByName Started");
        logger.info("ConsistencyGroupServiceImpl: svmUUID: {}, name: {} ", svmUUID.toString(), name);
        ConsistencyGroup consistencyGroup = null;

        // construct the query for mongo db & get the response
        Query query = new Query();
        // The keys are DB field paths, so the name must match within that SVM.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("svm.uuid", svmUUID.toString());

        com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = mongoTemplate
                .findOne(queryUtil.generateQueryUtility(query, params), com.soltevo.storage.mongo.model.ConsistencyGroup.class);
        logger.info("getConsistencyGroupByName: Service Layer: response from db for consistency group: {}", dbConsistencyGroup);

        if (dbConsistencyGroup != null) {
            consistencyGroup = consistencyGroupMapper.ConsistencyGroupDBRestMapper(dbConsistencyGroup);
            logger.debug("ConsistencyGroupServiceImpl: getConsistencyGroupByName Completed with response : "
                    + consistencyGroup.toString());

        } else {
            logger.error("getConsistencyGroupByName:  Service Layer: consistency group record not found: svmUUID: " + svmUUID + "; name : " + name);
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"),
                    "Consistency Group");
        }
        logger.info("ConsistencyGroupServiceImpl: getConsistencyGroupByName Completed");
        return consistencyGroup;
    }

    /**
     * Retrieves all consistency groups based on the provided parameters and SVM UUID.
     * If `isOntapLiveCall` is true, it makes a live call to ONTAP to fetch the consistency groups.
     * Otherwise, it queries the database for the consistency groups.
     *
     * @param params Map of parameters for querying consistency groups
     * @param svmUUID The UUID of the SVM (Storage Virtual Machine) to which the consistency groups belong
     * @param isOntapLiveCall Boolean indicating whether to fetch consistency groups from ONTAP or the database
     * @return ConstancyGroupsResponse containing the list of consistency groups
     * @throws Exception If any error occurs during the retrieval process
     */
    @Override
    public ConsistencyGroupsResponse getAllConsistencyGroups(Map<String, Object> params, String svmUUID, boolean isOntapLiveCall) throws Exception {

        logger.info("ConsistencyGroupServiceImpl: getAllConsistencyGroups Started");
        logger.debug("getAllConsistencyGroups:: params map passed: " + params);
        ConsistencyGroupsResponse consistencyGroupsResponse = new ConsistencyGroupsResponse();

        List<com.soltevo.storage.mongo.model.ConsistencyGroup> dbCGList = new ArrayList<>();
        // The live path returns ONTAP's answer directly and modifies the caller's params map.
        if (isOntapLiveCall) {
            ConsistencyGroupsResponse ontapCGResponse = getConsistencyGroupsViaOntapLiveCall(params, svmUUID);
            logger.info("getAllConsistencyGroups: Service Layer End");
            return ontapCGResponse;
        } else {
            // construct the query for mongo db & get the response
            QueryUtil queryUtil = new QueryUtil();
            Query query = new Query();
            queryUtil.generateQueryUtility(query, params);
            try {
                dbCGList = mongoTemplate.find(query,
                        com.soltevo.storage.mongo.model.ConsistencyGroup.class);
                logger.debug("getAllConsistencyGroups:  Service Layer: response from db " + dbCGList);

            } catch (Exception ex) {
                logger.error("getAllConsistencyGroups:  Service Layer: end: Exception while fetching Consistency Groups from DB");
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                        + ex.getMessage(), "Consistency Group");
            }
        }

        List<ConsistencyGroup> cgRecordsList = new ArrayList<>();
        // Zero DB matches are not an error: the response carries an empty list and a count of 0.
        if (null != dbCGList && !dbCGList.isEmpty()) {
            // populate the response object
            for (com.soltevo.storage.mongo.model.ConsistencyGroup dbCG : dbCGList) {

                try {
                    ConsistencyGroup cgResource = consistencyGroupMapper.ConsistencyGroupDBRestMapper(dbCG);
                    cgRecordsList.add(cgResource);
                } catch (MappingException ex) {
                    // A mapping failure on any single CG fails the whole list.
                    logger.error("getAllConsistencyGroups:  Service Layer: Mapping Exception ", ex.getMessage());
                    throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "Consistency Group"));
                }

            }
        } else {
            logger.error("getAllConsistencyGroups:  Service Layer: end: records not found ");
        }
        consistencyGroupsResponse.setNumRecords(cgRecordsList.size());
        consistencyGroupsResponse.setRecords(cgRecordsList);
        logger.info("getAllConsistencyGroups:  Service Layer End");
        return consistencyGroupsResponse;
    }

    private ConsistencyGroupsResponse getConsistencyGroupsViaOntapLiveCall(Map<String, Object> params, String svmUUID) throws Exception {
        logger.info("getConsistencyGroupsViaOntapLiveCall: Start");
        ConsistencyGroupsResponse ontapCGResponse;
        try {
            // for multiple uuids passed
            Object uuidValue = params.remove("uuid");
            // A uuid list is joined into one filter value; for example ["a", "b"] becomes "a%2cb".
            if (uuidValue != null && uuidValue instanceof List) {
                String modifiedUuidValue = String.join("%2c", (List<String>) uuidValue);
                params.put("uuid", modifiedUuidValue);
            }

            // for multiple tags passed
            Object tagsValue = params.remove("tags");
            // A tag list is joined the same way and sent as "_tags".
            if (tagsValue != null && tagsValue instanceof List) {
                String modifiedTagsValue = String.join("%2c", (List<String>) tagsValue);
                params.put("_tags", modifiedTagsValue);
            }
            ontapCGResponse = getAllConsistencyGroupsFromONTAP(params, svmUUID);
        } catch (Exception ex) {
            logger.error("getConsistencyGroupsViaOntapLiveCall: Failed to get Consistency Groups from ONTAP");
            throw ex;
        }
        logger.info("getConsistencyGroupsViaOntapLiveCall: End");
        return ontapCGResponse;
    }


    /**
     * This method is used to get consistency group details from peer cluster and transform into ONTAP equivalent response.
     *
     * @param peerUUID    UUID of the cluster peer
     * @param cgName      optional name of the consistency group to filter on
     * @param clusterUUID UUID of the local cluster
     * @return consistency groups of the peered cluster
     * @throws Exception If any error occurs during the retrieval process
     */
    @Override
    public ConsistencyGroupsResponse getPeeredConsistencyGroupById(String peerUUID, String cgName, String clusterUUID) throws Exception {
        logger.info("ConsistencyGroupServiceImpl: getPeeredConsistencyGroupById Started. Params passed: peerUUID: {}, clusterUUID: {}", peerUUID, clusterUUID);
        ConsistencyGroupsResponse consistencyGroupsResponse = new ConsistencyGroupsResponse();

        try {
            StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(clusterUUID,
                    authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
            // The peer query runs through the local cluster's connection, with the peer uuid
            // passed separately to the client.
            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

            String basePath = "/api/cluster/peers/";
            String baseURL = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),basePath);
            logger.debug("baseURL" + baseURL);

            Map<String,Object> requestParams = new HashMap<>();
            if(StringUtils.isNotBlank(cgName)) {
                logger.debug("CG Name: " + cgName);
                requestParams.put("name",cgName);
            }

            Cluster ontapCluster = dbResourceFetcher.getOntapCluster(clusterUUID);
            // The field list follows the local cluster's version, not the peer's.
            requestParams.put("fields",clusterUtil.getConsistencyGroupOntapApiFields(ontapCluster.getVersion()));

            String baseStringCGURI = storageUriAppenderUtil.appendURI(baseURL, requestParams);

            ConsistencyGroupResponse peeredCGs = new ConsistencyGroupResponse();
            try {
                peeredCGs = this.clusterPeerFeignClient.getPeeredConsistencyGroups(new URI(baseStringCGURI), authHeader, peerUUID);
            } catch (Exception e) {
                logger.error("getPeeredConsistencyGroupById: Error while fetching consistency group: " + e.getMessage());
                // This FeignException is also caught by the outer catch and reported as
                // StorageServiceGenericException.
                throw new FeignException("Error while fetching consistency group" + e.getMessage(), "Consistency Group");
            }

            logger.debug("Ontap response for CGs from peered cluster" + peerUUID + " : " + peeredCGs);

            // A null peer answer gives an empty result with a count of 0 instead of an error.
            if (peeredCGs == null) {
                logger.error("getPeeredConsistencyGroupById: Peered Consistency Group not found: ");
                consistencyGroupsResponse.setNumRecords(0);
                List<ConsistencyGroup> cgList = new ArrayList<>(Collections.emptyList());
                consistencyGroupsResponse.setRecords(cgList);
                return consistencyGroupsResponse;
            }

            consistencyGroupsResponse = this.consistencyGroupMapper.ConsistencyGroupONTAPStorageMapper(peeredCGs);

        } catch (Exception e) {
            logger.error("getPeeredConsistencyGroupById: ServiceLayer : Unable to GET  getPeeredConsistencyGroupById. Error: ", e);
            throw new StorageServiceGenericException("Error occurred while getting consistency group for peer cluster : " + peerUUID + e.getMessage(), "Consistency Group");
        }
        logger.info("getPeeredConsistencyGroupById:  Service Layer End");
        return consistencyGroupsResponse;
    }



    @Override
    /**
     * Clones a ConsistencyGroup within a specified SVM.
     * This method performs the following steps:
     * 1. Verifies if the SVM exists in the database.
     * 2. If the SVM exists, it attempts to clone the ConsistencyGroup on the ONTAP system.
     * 3. If the cloning is successful, it saves the cloned ConsistencyGroup in the database.
     * 4. Returns the cloned ConsistencyGroup.
     *
     * @param svmUUID    The UUID of the SVM where the ConsistencyGroup is to be cloned.
     * @param cgClone    The request object containing details for the ConsistencyGroup clone operation.
     * @return The cloned ConsistencyGroup.
     * @throws Exception If any error occurs during the cloning process.
     */
    public ConsistencyGroup cloneConsistencyGroup(String svmUUID, CGClone cgClone) throws Exception {
        logger.info("ConsistencyGroup: cloneConsistencyGroup Service Layer Start");
        logger.debug("ConsistencyGroup Service: cloneConsistencyGroup: svm  " + svmUUID);
        ConsistencyGroup consistencyGroup = null;

        Svm svm = null;
        try {
            svm = ontapSVMRepository.findByuuid(svmUUID);
            if (svm == null) {
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("unable to find svm details in db", "svm.uuid");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("cloneConsistencyGroup: ServiceLayer : unable to connect to the db :" + ex.getMessage() + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                    + ex.getMessage(), "svm");
        }

        // The cluster is taken from the SVM's cluster uuid.
        Cluster cluster = ontapClusterRepository.findByuuid(svm.getClusterUuid());
        // The uuid and name are set from the SVM before mapping, so the stored clone carries the
        // SVM's cluster identity.
        cluster.setUuid(svm.getClusterUuid());
        cluster.setName(svm.getClusterName());

        try {
            ConsistencyGroupResponseRecords consistencyGroupRecord = cloneConsistencyGroupOnOntap(cluster, svmUUID, cgClone);
            com.soltevo.storage.mongo.model.ConsistencyGroup cgDTO = consistencyGroupMapper.consistencyGroupsONTAPDBMapper(consistencyGroupRecord, cluster);

            try {
                // A duplicate key is logged, and the response is still built from the mapped
                // record.
                consistencyGroupRepository.save(cgDTO);
            } catch (DuplicateKeyException ex) {
                logger.error("cloneConsistencyGroup: service layer: Failed to save the Cloned Consistency Group: {} in DB", cgDTO.getUuid());
            }
            consistencyGroup = consistencyGroupMapper.ConsistencyGroupDBRestMapper(cgDTO);
            logger.debug("cloneConsistencyGroup: final response: " + consistencyGroupRecord.toString());
        } catch (Exception e) {
            logger.error("cloneConsistencyGroup: ServiceLayer : Unable to clone ConsistencyGroup. Error: ", e);
            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("error.cloning.consistency.group", e), "Consistency Group");
        }
        return consistencyGroup;
    }

    @Override
    public ConsistencyGroup createConsistencyGroup(ConsistencyGroupDTO consistencyGroupRequest)
            throws Exception {
        logger.info("ConsistencyGroup Service Layer : createConsistencyGroup : Start");
        logger.info("ConsistencyGroup Service: createConsistencyGroup: svm  "
                + (consistencyGroupRequest.getSvm() != null ? consistencyGroupRequest.getSvm().getUuid() : null));
        ConsistencyGroup consistencyGroup = null;
        Svm svm = null;

        // A create must name an SVM before any DB lookup runs.
        if (consistencyGroupRequest.getSvm() == null) {
            logger.error("createConsistencyGroup: Consistency Group SVM details are not valid");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("consistency.group.property.required",
                            consistencyGroupRequest.getSvm()),
                    "svm.uuid");
        }
        try {
            /*
             * verify if the svm UUID exists in db or not.
             */

            svm = ontapSVMRepository.findByuuid(consistencyGroupRequest.getSvm().getUuid()
                    .toString());
            if (svm == null) {
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("unable to find svm details in db", "svm.uuid");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("createConsistencyGroup: ServiceLayer : unable to connect to the db :" + ex.getMessage() + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                    + ex.getMessage(), "svm");
        }

        // fetch the cluster of the svm from mongo
        Cluster cluster = ontapClusterRepository.findByuuid(svm.getClusterUuid());
        /*
         * verify if payload values are existing on db , validations over payload .
         */
        validateAndUpdateCreateConsistencyGroupRequest(consistencyGroupRequest, svm);
        logger.debug("consistencyGroupRequest after validation: " + consistencyGroupRequest);
        try {
            ConsistencyGroupResponseRecords consistencyGroupRecord = createConsistencyGroupOnOntap(cluster, svm, consistencyGroupRequest);
            com.soltevo.storage.mongo.model.ConsistencyGroup cgDTO = consistencyGroupMapper.consistencyGroupsONTAPDBMapper(consistencyGroupRecord, cluster);
            // Children are converted from the ONTAP answer, so they carry the uuids ONTAP
            // assigned.
            List<com.soltevo.storage.mongo.model.ConsistencyGroup> newChildCGDTOList = convertChildConsistencyGroupsToDBModel(consistencyGroupRequest, consistencyGroupRecord, cluster);

            try {
                // Children are saved only when the parent save did not throw. A duplicate key on
                // the parent skips them.
                consistencyGroupRepository.save(cgDTO);
                // Saving child consistency groups
                if (newChildCGDTOList != null && !newChildCGDTOList.isEmpty()) {
                    consistencyGroupRepository.saveAll(newChildCGDTOList);
                }
            } catch (DuplicateKeyException ex) {
                logger.error("createConsistencyGroup: service layer: Failed to save the Consistency Group: {} in DB", cgDTO.getUuid());
            }

            // populate the response object
            consistencyGroup = consistencyGroupMapper.ConsistencyGroupDBRestMapper(cgDTO);

            logger.debug("createConsistencyGroup: final response: " + consistencyGroupRecord.toString());
        } catch (Exception e) {
            logger.error("createConsistencyGroup: ServiceLayer : Unable to create ConsistencyGroup. Error: ", e);
            throw new StorageServiceGenericException(
                    messagesLoadConfig.getMessage("error.creating.consistency.group", e), "Consistency Group");
        }

        logger.info("ConsistencyGroup Service Layer End");
        return consistencyGroup;
    }

    /**
     * Converts child consistency groups to the database model,
     * including only those that are marked for creation or addition, or carry no action.
     */
    private List<com.soltevo.storage.mongo.model.ConsistencyGroup> convertChildConsistencyGroupsToDBModel(
            ConsistencyGroupDTO ontapCGRequest, ConsistencyGroupResponseRecords ontapCGResponse, Cluster cluster) {

        // Initialize a list to hold the new ConsistencyGroup objects
        List<com.soltevo.storage.mongo.model.ConsistencyGroup> newChildCGDTOList = new ArrayList<>();

        // This returns null when the request names no children, and an empty list when none of
        // them match the ONTAP answer.
        if (ontapCGRequest.getConsistencyGroups() != null && !ontapCGRequest.getConsistencyGroups().isEmpty()) {
            // Loop through the consistency groups to find CREATE actions
            for (ConsistencyGroupChild cgChild : ontapCGRequest.getConsistencyGroups()) {
                // A child with no action is treated like CREATE or ADD.
                if (cgChild.getAction() == ConsistencyGroupActionEnum.CREATE || cgChild.getAction() == ConsistencyGroupActionEnum.ADD || cgChild.getAction() == null) {
                    for (com.soltevo.storage.ontap.model.ConsistencyGroupChild ontapChildCG : ontapCGResponse.getConsistencyGroups()) {
                        // Request and ONTAP children are matched by name, since new children have
                        // no uuid in the request.
                        if (Objects.equals(ontapChildCG.getName(), cgChild.getName())) {

                            // Create a new ConsistencyGroupChild object
                            com.soltevo.storage.mongo.model.ConsistencyGroupChild dbChildCG = consistencyGroupMapper
                                    .consistencyGroupChildONTAPDBMapper(ontapChildCG, cluster);

                            // Map ConsistencyGroupChild to ConsistencyGroup
                            com.soltevo.storage.mongo.model.ConsistencyGroup childCGDTO =
                                    dozermapper.map(dbChildCG, com.soltevo.storage.mongo.model.ConsistencyGroup.class);

                            // Add the new object to the list
                            newChildCGDTOList.add(childCGDTO);

                        }
                    }
                }
            }
            return newChildCGDTOList; // Return the list of new ConsistencyGroup objects
        }
        return null;
    }

    @Override
    public void deleteConsistencyGroupByUUID(String consistencyGroupUUID) throws Exception {
        logger.info("ConsistencyGroupServiceImpl: deleteConsistencyGroupByUUID Service Layer Start");
        logger.info("ConsistencyGroupServiceImpl: deleteConsistencyGroupByUUID: CG UUID: {}", consistencyGroupUUID);

        try {
            // The CG must exist in the DB; its SVM decides which backend connection is used.
            com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = getConsistencyGroupByUUID(consistencyGroupUUID);

            StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(dbConsistencyGroup.getSvm().getUuid(),
                    authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

            String baseConsistencyGroupURI = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                    "/api/application/consistency-groups/" + consistencyGroupUUID);
            logger.info("deleteConsistencyGroup: baseSnapMirrorURI: {}", baseConsistencyGroupURI);
            Object deleteCGResponse = consistencyGroupsFeignClient.deleteConsistencyGroup(new URI(baseConsistencyGroupURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());
            if (null == deleteCGResponse) {
                logger.error("deleteConsistencyGroupByUUID: Feign response found to be null while deleting CG UUID: {}", consistencyGroupUUID);
                throw new StorageServiceGenericException("deleteConsistencyGroupByUUID: Storage exception - Feign response found to be null", "Snapmirror Relationship");
            }
            // The delete answer must be a ResponseEntity whose body is an error or a job link.
            ResponseEntity cgDeleteResponse = (ResponseEntity) deleteCGResponse;
            if (cgDeleteResponse.getBody() == null) {
                logger.error("deleteConsistencyGroupByUUID: CG Delete Response body found to be null for CG UUID: {}", consistencyGroupUUID);
                throw new StorageServiceGenericException("deleteConsistencyGroupByUUID: Storage exception - "
                        + "response body found to be null", null);
            }
            // The DB record is removed only after the ONTAP job succeeds.
            pollJobResponseAndDeleteRecordFromDB(storageBackend, cgDeleteResponse, consistencyGroupUUID);
        } catch (Exception e) {
            logger.error("deleteConsistencyGroupByUUID: Error while deleting the consistency group: CGUUID: {}, err: {} ", consistencyGroupUUID, e);
            throw e;
        }
        logger.info("ConsistencyGroupServiceImpl: deleteConsistencyGroupByUUID service layer end");
    }

    @Override
    public void deleteConsistencyGroupByUUIDFromDB(String consistencyGroupUUID) throws Exception {
        logger.info("ConsistencyGroupServiceImpl: deleteConsistencyGroupByUUID Service Layer Start");
        logger.info("ConsistencyGroupServiceImpl: deleteConsistencyGroupByUUID: CG UUID: {}", consistencyGroupUUID);
        try {
            logger.info("pollJobResponseAndDeleteRecordFromDB: Removing record from DB: " + consistencyGroupUUID);
            // This removes only the CG document, with no ONTAP call, and leaves LUNs as they are.
            // No match is not an error.
            mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("uuid").is(consistencyGroupUUID)),
                    com.soltevo.storage.mongo.model.ConsistencyGroup.class);
        } catch (Exception ex) {
            logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer: Failed", ex);
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                    + ex.getMessage(), "Consistency Group");
        }
        logger.info("ConsistencyGroupServiceImpl: deleteConsistencyGroupByUUID service layer end");
    }

    /**
     * Modifies a consistency group based on the provided request and UUID.
     * This method validates the request, evaluates it, and applies the changes to the ONTAP system.
     * It also updates the local database with the modified consistency group and its children.
     * If the request is a multi-update request (i.e., it contains tags along with LUNs or child CGs),
     * it unsets tags in the request and captures them for later updates.
     * If ONTAP reports the consistency group as not found during the update,
     * it deletes the consistency group from the database.
     * If the consistency group is successfully modified, it returns the modified consistency group.
     * If the consistency group is not found, it throws an DBResourceEntryMissingException.
     * If there are any errors during the update, it logs the error and throws an exception.
     *
     * @param uuid The UUID of the consistency group to modify.
     * @param cgRequest The request containing the updates to apply to the consistency group.
     * @return The modified consistency group or null if it no longer exists.
     * @throws Exception If any error occurs during the modification process.
     */
    @Override
    public ConsistencyGroup modifyConsistencyGroup(String uuid, ConsistencyGroup cgRequest) throws Exception {
        logger.info("ConsistencyGroupServiceImpl: modifyConsistencyGroup Service Layer Start");
        logger.debug("ConsistencyGroupServiceImpl: modifyConsistencyGroup: CG UUID: {}, request: {}", uuid, cgRequest.toString());
        ConsistencyGroup consistencyGroup = null;

        try {
            // The lookup throws when the CG is missing, so the null check below is only a second
            // guard.
            com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = getConsistencyGroupByUUID(uuid);

            if (dbConsistencyGroup == null) {
                logger.error(messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"));
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "uuid"),
                        "Consistency Group");
            }

            Svm svm = null;
            try {
                svm = ontapSVMRepository.findByuuid(dbConsistencyGroup.getSvm().getUuid());
                if (svm == null) {
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
                }
            } catch (DBResourceEntryMissingException ex) {
                logger.error("unable to find svm details in db", "svm.uuid");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            } catch (Exception ex) {
                logger.error("modifyConsistencyGroup: ServiceLayer : unable to connect to the db :" + ex.getMessage() + "  Service Layer:End");
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                        + ex.getMessage(), "svm");
            }
            // The cluster comes from the CG's stored cluster uuid, not from the SVM.
            Cluster cluster = ontapClusterRepository.findByuuid(dbConsistencyGroup.getCluster().getUuid());

            // Initialize lists for child LUN UUIDs and flat LUN UUIDs
            List<String> flatLunUuids = new ArrayList<>();
            List<String> childLunUuids = new ArrayList<>();

            /*
             * verify if request values are existing on db , validations over request.
             */
            validateCGRequestVolumeAndLun(cgRequest, svm);
            validateCGRequestChildCG(cgRequest, svm);

            logger.debug("ConsistencyGroupServiceImpl: modifyConsistencyGroup: request after all validation: {}", cgRequest.toString());

            /*
             * In case of Parent CG and child CG with single resource will decide here
             * to use either parent or child CG
             * We will calculate new CG UUID for further operations and also to update the
             * CG in backend(onTap)
             */
            String newUuid = storageProviderFactory.getStorageProvider(svm).evaluateCGRequestForCGHierarchyUpdate(cgRequest);
            // From here on uuid may name a different CG than the one passed in, as chosen by the
            // storage provider. The ONTAP patch, the 404 delete and the tag updates all use it.
            // dbConsistencyGroup still holds the record read with the original uuid.
            if (newUuid != null) {
                uuid = newUuid;
            }
            logger.debug("ConsistencyGroupServiceImpl: modifyConsistencyGroup: request after all evaluate: {}", cgRequest.toString());

            /*
             * converting request body to ONTAP CG request body
             */
            ConsistencyGroupDTO cgDTO = convertConsistencyGroupToConsistencyGroupDTO(cgRequest, svm);
            /**
             * This has been added so that, there is no request going out having multiple
             * updates in a single call.
             * Going further, drop tags of the parent to multi-updated CG and capture them
             * to be updated later.
             * Also capture child CG tags to be updated later.
             * Drop child CG tags in the request to ONTAP.
             */
            logger.debug("modifyConsistencyGroup: cg request before patch from ONTAP is: {}", cgDTO.toString());
            HashMap<String, List<String>> childCGTagMap = null;
            List<String> parentTags = null;
            // Tags are sent in a separate call when the same request also changes LUNs or child
            // CGs. Example: root tags [t1] with LUNs [l1]. The main PATCH carries only the LUN
            // change, and t1 is sent afterwards by updateParentCGTags in a second PATCH.
            if (isMultiUpdateCGRequest(cgDTO)) {
                logger.info("modifyConsistencyGroup: multi update CG request found, unsetting tags in CG request");
                if (cgDTO.getTags() != null && !cgDTO.getTags().isEmpty()) {
                    // An empty tag list is treated like no tags, so no follow-up parent tag call
                    // is made for it.
                    parentTags = cgDTO.getTags();
                }
                // unsetTagsInCGRequest clears the parent and every child, so child tags must be
                // copied before it runs. When nothing is to be deferred the request is left as it
                // is.
                if (!CollectionUtils.isEmpty(cgDTO.getTags()) || hasAnyChildCGTag(cgDTO)) {
                    // capture child CG tags
                    if (hasAnyChildCGTag(cgDTO)) {
                        logger.info("Capturing child CG tags to be updated later.");
                        // The map is keyed by child name because a child created in this request
                        // has no uuid yet. updateChildCGTags resolves each name on ONTAP after the
                        // main patch, and every child of the request with tags becomes a key.
                        childCGTagMap = (HashMap) cgDTO.getConsistencyGroups().stream()
                                .filter(childCG -> !CollectionUtils.isEmpty(childCG.getTags()))
                                .collect(Collectors.toMap(ConsistencyGroupChild::getName,
                                        ConsistencyGroupChild::getTags));
                    }
                    unsetTagsInCGRequest(cgDTO);
                }
            }

            /**
             * Feign errors from ONTAP are caught here so that a CG not found on ONTAP
             * is removed from the DB and the processing continues.
             */
            ConsistencyGroupResponseRecords consistencyGroupRecord = new ConsistencyGroupResponseRecords();
            try {
                // The record returned by ONTAP is also written to the DB inside
                // updateConsistencyGroupAndSave before the child and LUN steps run.
                consistencyGroupRecord = updateConsistencyGroupAndSave(uuid, cluster, svm, cgDTO);
            } catch (feign.FeignException e) {
                logger.error("modifyConsistencyGroup: service layer: printing e not found case", e);
                // In case of CG shrink if all LUns are removed CG will be deleted in ONTAP,
                // hence deleting that from DB also.
                if (e.status() == HttpStatus.NOT_FOUND.value()) {
                    // A 404 means ONTAP no longer holds this CG, as after a shrink that removed
                    // its last LUN. The DB row is deleted under the uuid in use, which may be the
                    // one chosen by the provider. Both references are then set to null, so the
                    // child and LUN steps below see no ONTAP response and the method returns null.
                    consistencyGroupRepository.deleteById(uuid);
                    dbConsistencyGroup = null;
                    consistencyGroupRecord = null;
                } else {
                    throw e;
                }
            }

            /*
             * if user is trying to modify child cg then need to create new child cg if
             * required and also not required child cg will be deleted from db
             * if user is trying to modify flat lun then need to create new lun if required
             * and also not required luns will be deleted from db.
             * */
            if (cgDTO.getConsistencyGroups() != null && !cgDTO.getConsistencyGroups().isEmpty()) {
                try {
                    // These are the uuids of existing LUNs named under child CGs. Entries without
                    // a uuid, which are LUNs being created, are filtered out here and added later
                    // by upsertChildLuns from the ONTAP response.
                    childLunUuids = cgDTO.getConsistencyGroups().stream()
                            .flatMap(ccg -> Optional.ofNullable(ccg.getLuns()).orElse(Collections.emptyList()).stream())
                            .map(ConsistencyGroupLun::getUuid)
                            .filter(Objects::nonNull).collect(Collectors.toList());

                    // Child CGs are reconciled first: new children are saved, and dropped ones are
                    // deleted or re-read. Child LUNs are then written to the DB. Any failure in
                    // these two steps is rethrown wrapped in an unchecked RuntimeException.
                    applyChildCgsChanges(cgDTO, consistencyGroupRecord, svm, cluster);
                    upsertChildLuns(cgDTO, consistencyGroupRecord, childLunUuids, svm);
                } catch (Exception e) {
                    logger.error("modifyConsistencyGroup: service layer: Failed to save the new child Consistency Group in DB");
                    throw new RuntimeException(e);
                }
            }

            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(cgDTO.getLuns())) {
                // Existing flat LUNs carry their uuid in the request, whatever their action, so
                // LUNs marked REMOVE are passed to updateLunsInDB as well. LUNs being created
                // carry only a name.
                flatLunUuids = cgDTO.getLuns().stream().map(ConsistencyGroupLun::getUuid).filter(Objects::nonNull).collect(Collectors.toList());
                List<String> lunNames = cgDTO.getLuns().stream()
                                .filter(cgLun -> cgLun.getAction() == ConsistencyGroupActionEnum.CREATE)
                                .map(ConsistencyGroupLun::getName)
                                .collect(Collectors.toList());

                // New LUN uuids are found by name in the ONTAP response. Example: request LUNs
                // [{uuid u1}, {name "data2", CREATE}] and an ONTAP response with u1 "data1" and u9
                // "data2". The name match adds u9, so updateLunsInDB receives [u1, u9]. After a
                // 404 the response is null and only the uuids from the request are written.
                if (consistencyGroupRecord != null
                        && org.apache.commons.collections.CollectionUtils.isNotEmpty(consistencyGroupRecord.getLuns())) {
                    for (ConsistencyGroupLuns ontapCgLun : consistencyGroupRecord.getLuns()) {
                        if (lunNames.contains(ontapCgLun.getName())) {
                            flatLunUuids.add(ontapCgLun.getUuid());
                        }
                    }
                }
                try {
                    lunService.updateLunsInDB(svm.getUuid(), flatLunUuids);
                } catch (Exception e) {
                    logger.error("modifyConsistencyGroup: service layer: Failed to save the new LUNs in DB");
                    throw e;
                }
            }

            /**
             * Updating parent CG and child CG tags if required.
             */
            updateConsistencyGroupTags(cluster, svm, uuid, parentTags, childCGTagMap);

            /*
             * populating the response model.
             */
            if (dbConsistencyGroup != null) {
                dbConsistencyGroup = getConsistencyGroupByUUID(dbConsistencyGroup.getUuid());
                consistencyGroup = consistencyGroupMapper.ConsistencyGroupDBRestMapper(dbConsistencyGroup);
                logger.debug("modifyConsistencyGroup: final response: " + consistencyGroup.toString());
            }
        } catch (Exception e) {
            logger.error("modifyConsistencyGroup: Error while modifying the consistency group: CGUUID: {}, err: {} ", uuid, e);
            throw e;
        }
        logger.info("ConsistencyGroupServiceImpl: modifyConsistencyGroup Service Layer End");
        return consistencyGroup;
    }

    /**
     * Updates the tags for a Consistency Group (CG) and its child CGs.
     *
     * @param cluster   The ONTAP cluster containing the CG.
     * @param svm       The SVM (Storage Virtual Machine) associated with the CG.
     * @param uuid      The UUID of the parent CG.
     * @param parentTags The list of tags to be added to the parent CG.
     * @param childCGTagMap A map of child CG names to their respective tags.
     * @throws Exception If an error occurs during the update process.
     */
    private void updateConsistencyGroupTags(Cluster cluster, Svm svm, String uuid, List<String> parentTags, HashMap<String, List<String>> childCGTagMap) throws Exception {
        // Nothing was deferred, so no ONTAP calls are made.
        if (parentTags == null && childCGTagMap == null) {
            return;
        }

        // Children are updated before the parent. Each child and the parent costs one GET and one
        // PATCH on ONTAP, plus a job poll when ONTAP answers with a job.
        updateChildCGTags(cluster, svm, childCGTagMap);
        updateParentCGTags(cluster, svm, uuid, parentTags);

    }

    /**
     * Updates the tags for child CGs of a parent CG.
     *
     * @param cluster       The ONTAP cluster containing the CGs.
     * @param svm           The SVM (Storage Virtual Machine) associated with the CGs.
     * @param childCGTagMap A map of child CG names to their respective tags.
     * @throws Exception If an error occurs during the update process.
     */
    private void updateChildCGTags(Cluster cluster, Svm svm, HashMap<String, List<String>> childCGTagMap) throws Exception {
        if (childCGTagMap != null && !childCGTagMap.isEmpty()) {
            for (String childCGName : childCGTagMap.keySet()) {
                // The child is looked up by name within the SVM. This lookup also saves the
                // fetched child to the DB, and it throws FeignException when the name is not
                // found.
                ConsistencyGroupResponseRecords childCG = getConsistencyGroupByNameFromOntap(cluster, svm.getUuid(), childCGName);
                String childCGUUID = childCG.getUuid();

                // fetch the tags and merge them with new tags
                ConsistencyGroupDTO cgDTO = new ConsistencyGroupDTO();
                List<String> newTags = childCGTagMap.get(childCGName);
                // Tags are appended, never replaced or removed. Example: old [a, b] and new [b, c]
                // give tags [a, b, b, c] with verifyTags [a, b]. When ONTAP reports no tags, only
                // the new list is sent and verifyTags stays unset.
                List<String> oldTags = new ArrayList<>();
                if (childCG.getTags() != null) {
                    oldTags = childCG.getTags();
                    cgDTO.setVerifyTags(oldTags);
                    List<String> consolidatedTags = new ArrayList<>();
                    consolidatedTags.addAll(oldTags);
                    consolidatedTags.addAll(newTags);
                    cgDTO.setTags(consolidatedTags);
                } else {
                    cgDTO.setTags(newTags);
                }
                // The uuid comes from ONTAP, since the request only named the child. The patched
                // child is saved to the DB as well.
                updateConsistencyGroupAndSave(childCGUUID, cluster, svm, cgDTO);
            }
        }
    }

    /**
     * Updates the tags for a parent Consistency Group (CG).
     *
     * @param cluster   The ONTAP cluster containing the CG.
     * @param svm       The SVM (Storage Virtual Machine) associated with the CG.
     * @param uuid      The UUID of the parent CG.
     * @param parentTags The list of tags to be added to the parent CG.
     * @throws Exception If an error occurs during the update process.
     */
    private void updateParentCGTags(Cluster cluster, Svm svm, String uuid, List<String> parentTags) throws Exception {
        if (parentTags != null && !parentTags.isEmpty()) {
            logger.info("updateParentCGTags: Updating tags for parent CG with UUID: {}", uuid);
            // getConsistencyGroupByUUIDFromOntap takes a path relative to the host, not a bare
            // uuid.
            String cgURI = "/api/application/consistency-groups/" + uuid;
            ConsistencyGroupResponseRecords parentCG = getConsistencyGroupByUUIDFromOntap(cluster, svm.getUuid(), cgURI);

            // fetch the tags and merge them with new tags
            ConsistencyGroupDTO cgDTO = new ConsistencyGroupDTO();
            List<String> oldTags = new ArrayList<>();
            // The merge rule matches the child case: old tags first, then the deferred ones, with
            // the old list also sent as verifyTags.
            if (parentCG.getTags() != null) {
                oldTags = parentCG.getTags();
                cgDTO.setVerifyTags(oldTags);
                List<String> consolidatedTags = new ArrayList<>();
                consolidatedTags.addAll(oldTags);
                consolidatedTags.addAll(parentTags);
                cgDTO.setTags(consolidatedTags);
            } else {
                cgDTO.setTags(parentTags);
            }
            updateConsistencyGroupAndSave(uuid, cluster, svm, cgDTO);
            logger.info("updateParentCGTags: Tags updated for parent CG with UUID: {}", uuid);
        } else {
            return;
        }
    }

    /**
     * Removes tags from the Consistency Group (CG) request and its child CGs.
     *
     * @param cgDTO The ConsistencyGroupDTO object containing the CG details.
     */
    private void unsetTagsInCGRequest(ConsistencyGroupDTO cgDTO) {
        // A null request is ignored. Otherwise the DTO is changed in place, and its tags are gone
        // for every later step of the caller.
        if (cgDTO == null) {
            return;
        }
        logger.info("unsetTagsInCGRequest: unset tags in cg request: {}", cgDTO.toString());
        // Unset tags in the request if any
        cgDTO.setTags(null);
        if (cgDTO.getConsistencyGroups() != null && !cgDTO.getConsistencyGroups().isEmpty()) {
            cgDTO.getConsistencyGroups().forEach(childCG -> childCG.setTags(null));
        }
    }

    /**
     * Checks if any child Consistency Group (CG) has tags.
     *
     * @param cgDTO The ConsistencyGroupDTO object containing the CG details.
     * @return true if any child CG has tags, false otherwise.
     */
    private boolean hasAnyChildCGTag(ConsistencyGroupDTO cgDTO) {
        if (cgDTO == null || cgDTO.getConsistencyGroups() == null) {
            return false;
        }
        // This is true as soon as one child has a non-empty tag list. Children with null or empty
        // tags do not count.
        boolean isAnyChildCGTagPresent = cgDTO.getConsistencyGroups().stream().anyMatch(childCG -> !CollectionUtils.isEmpty(childCG.getTags()));
        return isAnyChildCGTagPresent;
    }

    /**
     * Checks if the Consistency Group (CG) request is a multi-update request.
     *
     * @param cgDTO The ConsistencyGroupDTO object containing the CG details.
     * @return true if the request is a multi-update request, false otherwise.
     */
    private boolean isMultiUpdateCGRequest(ConsistencyGroupDTO cgDTO) {
        // && binds tighter than ||, so this returns false only for a null DTO or when both the
        // child list and the LUN list are null. An empty list still goes on to the checks below.
        if (cgDTO == null || cgDTO.getConsistencyGroups() == null && cgDTO.getLuns() == null) {
            return false;
        }

        // This is the root case: non-empty root tags together with at least one LUN or child CG.
        if (!CollectionUtils.isEmpty(cgDTO.getTags())
                && (!CollectionUtils.isEmpty(cgDTO.getLuns())
                || !CollectionUtils.isEmpty(cgDTO.getConsistencyGroups()))) {
            logger.debug("isMultiUpdateCGRequest: true for root CG with tags and luns or child CGs");
            return true;
        }
        return isMultiUpdateChildCGRequest(cgDTO);
    }

    /**
     * Checks if the child Consistency Group (CG) request is a multi-update request.
     *
     * @param cgDTO The ConsistencyGroupDTO object containing the CG details.
     * @return true if the child CG request is a multi-update request, false otherwise.
     */
    private boolean isMultiUpdateChildCGRequest(ConsistencyGroupDTO cgDTO) {
        if (cgDTO == null || cgDTO.getConsistencyGroups() == null) {
            return false;
        }
        // This is the child case: a single child must carry both tags and LUNs. Tags on one child
        // with LUNs on another child do not count, and such a request keeps its tags in the main
        // PATCH.
        boolean isMultiUpdateChildCGRequest = cgDTO.getConsistencyGroups().stream().anyMatch(childCG -> !CollectionUtils.isEmpty(childCG.getTags()) && !CollectionUtils.isEmpty(childCG.getLuns()));
        return isMultiUpdateChildCGRequest;
    }

    /**
     * Updates the Consistency Group (CG) in ONTAP and saves it to the database.
     *
     * @param uuid The UUID of the CG to be updated.
     * @param cluster The ONTAP cluster containing the CG.
     * @param svm The SVM (Storage Virtual Machine) associated with the CG.
     * @param cgDTO The ConsistencyGroupDTO object containing the CG details.
     * @return The updated ConsistencyGroupResponseRecords object.
     * @throws Exception If an error occurs during the update or save process.
     */
    private ConsistencyGroupResponseRecords updateConsistencyGroupAndSave(String uuid, Cluster cluster, Svm svm, ConsistencyGroupDTO cgDTO) throws Exception {
        // ONTAP is patched first and the DB is written only from what ONTAP returned. A duplicate
        // key on save is logged, and the ONTAP record is still returned.
        ConsistencyGroupResponseRecords consistencyGroupRecord = new ConsistencyGroupResponseRecords();
        consistencyGroupRecord = modifyConsistencyGroupOnOntap(uuid, cluster, svm, cgDTO);

        logger.debug("modifyConsistencyGroup: cg response after patch from ONTAP is: {}", consistencyGroupRecord.toString());

        com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = consistencyGroupMapper
                .consistencyGroupsONTAPDBMapper(consistencyGroupRecord, cluster);
        try {
            consistencyGroupRepository.save(dbConsistencyGroup);
        } catch (DuplicateKeyException ex) {
            logger.error("modifyConsistencyGroup: service layer: Failed to save the Consistency Group: {} in DB", cgDTO.getUuid());
        }
        return consistencyGroupRecord;
    }

    /**
     * Determines if the Consistency Group (CG) is auto-collapsed based on the request and existing database state.
     *
     * @param cgRequest The ConsistencyGroup object representing the CG request.
     * @param dbRootCg The ConsistencyGroup object representing the root CG in the database.
     * @return true if the CG is auto-collapsed, false otherwise.
     */
    public boolean isCgAutoCollapsed(ConsistencyGroup cgRequest, com.soltevo.storage.mongo.model.ConsistencyGroup dbRootCg) {
        // This decides whether the request leaves the CG with no members, from the DB state and
        // the REMOVE actions in the request. When the root has its own LUNs, child LUNs are not
        // examined at all.
        boolean dbRootHasLuns = dbRootCg.getLuns() != null && !dbRootCg.getLuns().isEmpty();
        boolean dbChildHasLuns = Optional.ofNullable(dbRootCg.getConsistencyGroups())
                .orElse(Collections.emptyList())
                .stream()
                .anyMatch(childCG -> Optional.ofNullable(childCG.getLuns())
                        .map(luns -> !luns.isEmpty())
                        .orElse(false));
        boolean dbRootHasCgs = dbRootCg.getConsistencyGroups() != null && !dbRootCg.getConsistencyGroups().isEmpty();

        boolean isLastLunBeingRemoved = false;
        boolean isLastChildCgBeingRemoved = false;

        if (dbRootHasLuns) {
            // Only LUNs whose provisioning options say REMOVE count. Example: DB root LUNs [u1,
            // u2]. A request removing u1 and u2 leaves 0, which gives true. Removing only u1
            // leaves 1, which gives false. A request without LUN entries removes nothing.
            List<String> lunsToRemove = Optional.ofNullable(cgRequest.getLuns())
                    .orElse(Collections.emptyList()).stream()
                    .filter(lun -> Optional.ofNullable(lun.getProvisioningOptions())
                            .map(ConsistencyGroupProvisioningOptions::getAction)
                            .map(action -> action == ConsistencyGroupProvisioningOptions.ActionEnum.REMOVE)
                            .orElse(false))
                    .map(com.soltevo.storage.model.ConsistencyGroupLun::getUuid)
                    .collect(Collectors.toList());

            int remainingLunsCount = (int) dbRootCg.getLuns().stream()
                    .filter(lun -> !lunsToRemove.contains(lun.getUuid()))
                    .count();
            isLastLunBeingRemoved = remainingLunsCount == 0;
        } else if (dbChildHasLuns) {
            // LUNs of all children are pooled, so this is true only when every LUN of every child
            // is removed by the request.
            List<CGLun> dbChildLuns = Optional.ofNullable(dbRootCg.getConsistencyGroups())
                    .orElse(Collections.emptyList())
                    .stream()
                    .flatMap(ccg -> Optional.ofNullable(ccg.getLuns()).orElse(Collections.emptyList()).stream())
                    .collect(Collectors.toList());

            List<String> lunsToRemove = Optional.ofNullable(cgRequest.getConsistencyGroups())
                    .orElse(Collections.emptyList())
                    .stream()
                    .flatMap(cg -> Optional.ofNullable(cg.getLuns()).orElse(Collections.emptyList()).stream())
                    .filter(lun -> Optional.ofNullable(lun.getProvisioningOptions())
                            .map(ConsistencyGroupProvisioningOptions::getAction)
                            .map(action -> action == ConsistencyGroupProvisioningOptions.ActionEnum.REMOVE)
                            .orElse(false))
                    .map(com.soltevo.storage.model.ConsistencyGroupLun::getUuid)
                    .collect(Collectors.toList());

            int remainingLunsCount = (int) dbChildLuns.stream()
                    .filter(lun -> !lunsToRemove.contains(lun.getUuid()))
                    .count();
            isLastLunBeingRemoved = remainingLunsCount == 0;
        }

        logger.debug("ModifyConsistencyGroup: isCgAutoCollapsed: isLastLunBeingRemoved: {}", isLastLunBeingRemoved);

        if (dbRootHasCgs) {
            List<com.soltevo.storage.mongo.model.ConsistencyGroupChild> dbChildCgs = Optional
                    .ofNullable(dbRootCg.getConsistencyGroups()).orElse(Collections.emptyList());
            List<String> childCgsToRemove = Optional.ofNullable(cgRequest.getConsistencyGroups())
                    .orElse(Collections.emptyList())
                    .stream()
                    .filter(cg -> Optional.ofNullable(cg.getProvisioningOptions())
                            .map(ConsistencyGroupProvisioningOptions::getAction)
                            .map(action -> action == ConsistencyGroupProvisioningOptions.ActionEnum.REMOVE)
                            .orElse(false))
                    .map(com.soltevo.storage.model.ConsistencyGroupChild::getUuid)
                    .collect(Collectors.toList());
            int remainingChildCgsCount = (int) dbChildCgs.stream()
                    .filter(cg -> !childCgsToRemove.contains(cg.getUuid()))
                    .count();
            // The non-empty guard keeps a CG that already had no children from counting as losing
            // its last child. Children are matched by uuid.
            isLastChildCgBeingRemoved = remainingChildCgsCount == 0 && !dbChildCgs.isEmpty();
        }

        logger.debug("ModifyConsistencyGroup: isCgAutoCollapsed: isLastChildCgBeingRemoved: {}", isLastChildCgBeingRemoved);

        // Either condition is enough to report the CG as collapsed.
        return (isLastLunBeingRemoved || isLastChildCgBeingRemoved);
    }

    @Override
    public ConsistencyGroupResponse fetchAndSaveCGFromOntapWithCustomParams(final String svmUUID, final Map<String, Object> cgParams) throws Exception {
        logger.info("fetchCGFromOntapAndSaveWithCustomParams: Start");
        logger.debug("fetchCGFromOntapAndSaveWithCustomParams: svmUUID: {}, cgParams: {}", svmUUID, cgParams);

        Svm svm = dbResourceFetcher.getSvm(svmUUID);
        Cluster cluster = ontapClusterRepository.findByuuid(svm.getClusterUuid());

        StorageBackendMapModel storageBackendMap = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
        // A caller's map is used and changed: svm.uuid and fields are written into it, and they
        // replace any values the caller put under those keys.
        Map<String, Object> paramsMap = Optional.ofNullable(cgParams).orElse(new HashMap<>());

        String baseStringCGURI = storageUriAppenderUtil.createURI(storageBackendMap.getRestConnectionDetails().getHostName(),
                storageBackendMap.getRestConnectionDetails().getPort(), "/api/application/consistency-groups");

        paramsMap.put("svm.uuid", svm.getUuid());
        paramsMap.put("fields", clusterUtil.getConsistencyGroupOntapApiFields(cluster.getVersion()));
        String cgURI = storageUriAppenderUtil.appendURI(baseStringCGURI, paramsMap);
        logger.debug("fetchCGFromOntapAndSaveWithCustomParams: ConsistencyGroup base URI: {}", cgURI);

        // Results are limited to this SVM by the svm.uuid filter. The field list depends on the
        // cluster version.
        ConsistencyGroupResponse cgResponse = consistencyGroupsFeignClient.getConsistencyGroups(new URI(cgURI), storageBackendMap.getRestConnectionDetails().getAuthHeader());
        if (!Objects.isNull(cgResponse) && !CollectionUtils.isEmpty(cgResponse.getRecords())) {
            logger.debug("fetchCGFromOntapAndSaveWithCustomParams: CG from ONTAP response: {}", cgResponse.toString());

            // Preparing dbModel of CGs for saving to db
            List<com.soltevo.storage.mongo.model.ConsistencyGroup> cgDbModels = cgResponse
                    .getRecords()
                    .stream()
                    .map(record -> consistencyGroupMapper.consistencyGroupsONTAPDBMapper(record, cluster))
                    .collect(Collectors.toList());

            // Saving all the CG DB models to db
            try {
                // saveAll is tried first. If it fails, each CG is saved on its own, and the first
                // single failure is rethrown, which stops the rest. CGs saved before that failure
                // stay saved.
                consistencyGroupRepository.saveAll(cgDbModels);
            }
            catch (Exception ex) {
                logger.error("fetchCGFromOntapAndSaveWithCustomParams: exception while saving CGs to DB for SVM UUID: {}, hence trying to save one by one", svmUUID, ex);

                // Saving all CGs one by one to the db in case if saveAll() fails
                cgDbModels.forEach(cgDbModel -> {
                    try {
                        consistencyGroupRepository.save(cgDbModel);
                    } catch (Exception exception) {
                        logger.error("fetchCGFromOntapAndSaveWithCustomParams: exception while saving CG to DB: {}", cgDbModel.getUuid(), exception);
                        throw exception;
                    }
                });
            }
            logger.info("fetchCGFromOntapAndSaveWithCustomParams: CG discovery and save to DB completed successfully");
            return cgResponse;

        } else {
            // A null response or zero records raises DataNotFoundException, and nothing is
            // written.
            logger.error("ConsistencyGroup discovery responded with null records");
            throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"),
                    "Consistency Group");
        }
    }

    private void upsertChildLuns(ConsistencyGroupDTO cgDTO, ConsistencyGroupResponseRecords cgOntapResponse, List<String> childLunUuids, Svm svm) throws Exception {
        if (cgDTO.getConsistencyGroups() != null && !cgDTO.getConsistencyGroups().isEmpty()) {
            // A null or empty list is replaced by a new ArrayList so addAll has a list to append
            // to. When the list has entries it is extended in place, and the caller's list gains
            // the new uuids too.
            if (org.apache.commons.collections4.CollectionUtils.isEmpty(childLunUuids)) {
                childLunUuids = new ArrayList<>();
            }
            logger.debug("upsertChildLuns: Start");

            // When ONTAP reported 404 the response is null, and only the uuids already present in
            // the request are written.
            if (cgOntapResponse != null) {
                childLunUuids.addAll(fetchNewChildLunsUUIDs(cgDTO, cgOntapResponse));
            }

            /**
             * update the child LUNs of the request and the newly created child LUNs in DB
             */
            try {
                lunService.updateLunsInDB(svm.getUuid(), childLunUuids);
            } catch (Exception e) {
                logger.error("saveNewChildLuns: service layer: Failed to save the new child LUNs in DB");
                throw e;
            }
            logger.debug("upsertChildLuns: End");
        }
    }

    private static List<String> fetchNewChildLunsUUIDs(ConsistencyGroupDTO cgDTO, ConsistencyGroupResponseRecords cgOntapResponse) {
        List<String> lunUUIDs = new ArrayList<>();

        // Only children with CREATE or ADD are considered, keyed by name. Two such children with
        // the same name make toMap throw IllegalStateException.
        Map<String, ConsistencyGroupChild> cgChildMap = cgDTO.getConsistencyGroups().stream()
                .filter(cgChild -> cgChild.getAction() == ConsistencyGroupActionEnum.CREATE || cgChild.getAction() == ConsistencyGroupActionEnum.ADD)
                .collect(Collectors.toMap(ConsistencyGroupChild::getName, cgChild -> cgChild));

        // Iterating over the child CGs in the ONTAP response
        for (com.soltevo.storage.ontap.model.ConsistencyGroupChild ontapChildCG : cgOntapResponse.getConsistencyGroups()) {
            ConsistencyGroupChild cgChild = cgChildMap.get(ontapChildCG.getName());

            if (cgChild != null) {
                // Extract LUNs with CREATE action from the child CG in the DTO
                Map<String, ConsistencyGroupLun> cgLunMap = Optional.ofNullable(cgChild.getLuns())
                        .orElse(Collections.emptyList()).stream()
                        .filter(cgChildLun -> cgChildLun.getAction() == ConsistencyGroupActionEnum.CREATE)
                        .collect(Collectors.toMap(ConsistencyGroupLun::getName, cgChildLun -> cgChildLun));

                // Iterating over LUNs in the ONTAP response for the current child CG
                for (ConsistencyGroupLuns ontapChildLun : ontapChildCG.getLuns()) {
                    if (cgLunMap.containsKey(ontapChildLun.getName())) {
                        // If the LUN is found in the map and matches the name, add its UUID to the list
                        lunUUIDs.add(ontapChildLun.getUuid());
                    }
                }
            }
        }
        return lunUUIDs;
    }

    /**
     * This keeps the DB children in step with the ONTAP response after a modify. It does nothing
     * when the request names no child CGs.
     */
    private void applyChildCgsChanges(ConsistencyGroupDTO cgDTO, ConsistencyGroupResponseRecords cgOntapResponse, Svm svm, Cluster cluster) {
        if (cgDTO.getConsistencyGroups() == null || cgDTO.getConsistencyGroups().isEmpty()) {
            return;
        }

        logger.info("applyChildCgsChanges: Start");

        // Initialize lists
        List<com.soltevo.storage.mongo.model.ConsistencyGroup> newChildCGDTOList = new ArrayList<>();
        List<String> autoDeletedChildCgUuids = new ArrayList<>();
        List<String> detachedChildCgUuids = new ArrayList<>();

        List<ConsistencyGroupChild> requestChildCgs = cgDTO.getConsistencyGroups();
        // Names come from the ONTAP response. The list is empty when the response or its child
        // list is null, and a null response makes every request child count as missing.
        List<String> ontapResponseChildCgNames = (cgOntapResponse != null && cgOntapResponse.getConsistencyGroups() != null)
                ? cgOntapResponse.getConsistencyGroups().stream()
                .map(com.soltevo.storage.ontap.model.ConsistencyGroupChild::getName)
                .collect(Collectors.toList())
                : List.of();

        // Identify missing child CGs from the ONTAP response
        List<ConsistencyGroupChild> missingChildCgs = requestChildCgs.stream()
                .filter(cg -> cgOntapResponse == null || !ontapResponseChildCgNames.contains(cg.getName()))
                .collect(Collectors.toList());

        logger.debug("applyChildCgsChanges: Missing Child Cgs from ONTAP Response: {}", missingChildCgs);

        // Handle missing child CGs by categorizing them
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(missingChildCgs)) {
            // A request child missing from the response is looked up in the DB by name and SVM. If
            // it was marked REMOVE, it is treated as detached and kept, and its LUNs are re-read
            // from ONTAP below. Any other missing child is treated as deleted by ONTAP, and its DB
            // row is removed below.
            missingChildCgs.forEach(cg -> {
                com.soltevo.storage.mongo.model.ConsistencyGroup dbCg = consistencyGroupRepository.findByNameAndSvmUuid(cg.getName(), svm.getUuid());
                if (dbCg == null) {
                    return;
                }
                if (cg.getAction() == ConsistencyGroupActionEnum.REMOVE) {
                    detachedChildCgUuids.add(dbCg.getUuid());
                    logger.debug("applyChildCgsChanges: Detached Child Cg UUIDs in case of Shrink CG: {}", detachedChildCgUuids);
                } else {
                    autoDeletedChildCgUuids.add(dbCg.getUuid());
                    logger.debug("applyChildCgsChanges: Auto-deleted Child Cg UUIDs in case of Shrink CG: {}", autoDeletedChildCgUuids);
                }
            });
        }

        if (cgOntapResponse != null) {
            // Converting child consistency groups to DB model
            newChildCGDTOList = convertChildConsistencyGroupsToDBModel(cgDTO, cgOntapResponse, cluster);
        }

        // Save new child CGs to database & delete the auto-deleted child CGs
        try {
            // New children are saved first, then detached children are refreshed, then
            // auto-deleted children are removed. Any failure is logged and not rethrown, so the
            // remaining steps are skipped and the modify goes on.
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(newChildCGDTOList)) {
                consistencyGroupRepository.saveAll(newChildCGDTOList);
            }

            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(detachedChildCgUuids)) {
                // Refreshing the LUNs of the detached child cgs from ONTAP into the DB
                Map<String, Object> params = new HashMap<>();
                // The live call joins this uuid list into one comma-separated ONTAP filter. It
                // also upserts the matching CGs and their LUNs in the DB.
                params.put("uuid", detachedChildCgUuids);
                getLunsInConsistencyGroupsViaOntapLiveCall(params, svm.getUuid());
            }

            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(autoDeletedChildCgUuids)) {
                consistencyGroupRepository.deleteAllById(autoDeletedChildCgUuids);
            }

        } catch (Exception ex) {
            logger.error("applyChildCgsChanges: Failed to apply the CG Changes: {} in DB", cgDTO.getUuid());
        }
        logger.info("applyChildCgsChanges: End");
    }

    @Override
    public ConsistencyGroupResponseRecords getConsistencyGroupByNameFromOntap(Cluster cluster, String svmUUID, String cgName) throws Exception {
        // The CG found by name is saved to the DB before it is returned.
        logger.info("getConsistencyGroupByNameFromOntap: getConsistencyGroupByNameFromOntap name: {} starts", cgName);

        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
        String baseStringCGURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                storageBackend.getRestConnectionDetails().getPort(), "/api/application/consistency-groups");
        Map<String, Object> cgParams = new HashMap<String, Object>();
        cgParams.put("fields", clusterUtil.getConsistencyGroupOntapApiFields(cluster.getVersion()));
        cgParams.put("name", cgName);
        cgParams.put("svm.uuid", svmUUID);

        ConsistencyGroupResponse consistencyGroupsResponse = null;
        baseStringCGURI = storageUriAppenderUtil.appendURI(baseStringCGURI, cgParams);
        logger.info("getConsistencyGroupByNameFromOntap base uri: {}", baseStringCGURI);
        try {
            consistencyGroupsResponse = consistencyGroupsFeignClient.getConsistencyGroups(new URI(baseStringCGURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());

            // Zero records are reported as not found. A name and SVM filter is expected to match
            // at most one CG, and the first record is the one used.
            if (Objects.isNull(consistencyGroupsResponse) || consistencyGroupsResponse.getRecords().size() == 0) {
                logger.error("getConsistencyGroupByNameFromOntap: Consistency Group by name not found: {}", cgName);
                throw new FeignException("Consistency Group by name not found: " + cgName, "Consistency Group");
            }
            logger.debug("getConsistencyGroupByNameFromOntap: Consistency group is: {}", consistencyGroupsResponse.toString());

            // saving CG model to the Database
            com.soltevo.storage.mongo.model.ConsistencyGroup cgDTO = consistencyGroupMapper
                    .consistencyGroupsONTAPDBMapper(consistencyGroupsResponse.getRecords().get(0), cluster);
            try {
                logger.debug("getConsistencyGroupByNameFromOntap: save to DB: {}", consistencyGroupsResponse.getRecords().get(0).toString());
                // A duplicate key on save is logged, and the ONTAP record is still returned.
                consistencyGroupRepository.save(cgDTO);
            } catch (DuplicateKeyException ex) {
                logger.error("createConsistencyGroup: service layer: Failed to save the Consistency Group: {} in DB",
                        cgDTO.getUuid());
            }
        } catch (Exception e) {
            logger.error("getConsistencyGroupByNameFromOntap: Error while fetching consistency group by name: {}", e.getMessage());
            // Every failure here, including the not-found case above, surfaces as the same generic
            // FeignException. The name and the cause are not carried in it.
            throw new FeignException("Error while fetching consistency group by name", "Consistency Group");
        }
        logger.info("getConsistencyGroupByNameFromOntap: getConsistencyGroupByNameFromOntap name: {} ends", cgName);

        return consistencyGroupsResponse.getRecords().get(0);
    }

    /**
     * Retrieves the LUNs of the consistency groups matching the query parameters,
     * either from ONTAP via live call or from the database.
     *
     * @param params    The query parameters.
     * @param isOntapLiveCall If true, retrieves data from ONTAP; otherwise, retrieves from the database.
     * @param svmUUID   Host cluster SVM UUID.
     * @return LUNs of the matching consistency groups.
     */
    @Override
    public LunResponse getLunsInConsistencyGroups(Map<String, Object> params, boolean isOntapLiveCall, String svmUUID) throws Exception {
        logger.info("ConsistencyGroupServiceImpl: getLunsInConsistencyGroups Started");

        LunResponse lunResponse = new LunResponse();
        List<Lun> lunList = new ArrayList<>();

        // The live path reads from ONTAP and upserts into the DB. The DB path below never calls
        // ONTAP.
        if (isOntapLiveCall) {
            lunResponse = getLunsInConsistencyGroupsViaOntapLiveCall(params, svmUUID);
            logger.info("getLunsInConsistencyGroups: Service Layer End");
            return lunResponse;
        }

        logger.info("getLunsInConsistencyGroups: params: {} svmUUID: {}", params, svmUUID);

        QueryUtil queryUtil = new QueryUtil();
        Query query = new Query();
        queryUtil.generateQueryUtility(query, params);
        List<com.soltevo.storage.mongo.model.ConsistencyGroup> cgList;
        try {
            cgList = mongoTemplate.find(query, com.soltevo.storage.mongo.model.ConsistencyGroup.class);
            logger.debug("getLunsInConsistencyGroups:  Service Layer: response from db " + cgList);
        } catch (Exception ex) {
            logger.error("getLunsInConsistencyGroups:  Service Layer: end: Exception while fetching Consistency Groups from DB");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage(
                    "db.operation.failed") + ex.getMessage(), "Consistency Group");
        }

        // The set removes duplicate CG uuids before the LUN query is built.
        HashSet<String> cgUUIDs = new HashSet<>();
        if (null != cgList && !cgList.isEmpty()) {
            for (com.soltevo.storage.mongo.model.ConsistencyGroup dbCG : cgList) {
                cgUUIDs.add(dbCG.getUuid());
            }

            Query queryLuns = new Query();
            Map<String, Object> paramsLuns = new HashMap<>();
            // LUNs are selected by the uuid of the CG stored on each LUN.
            paramsLuns.put("consistencyGroup.uuid", new ArrayList<>(cgUUIDs));
            queryUtil.generateQueryUtility(queryLuns, paramsLuns);
            List<com.soltevo.storage.mongo.model.Lun> lunDBList;
            try {
                lunDBList = mongoTemplate.find(queryLuns,
                        com.soltevo.storage.mongo.model.Lun.class);
                logger.debug("getLunsInConsistencyGroups:  Service Layer: response from db " + lunDBList);
            } catch (Exception ex) {
                logger.error("getLunsInConsistencyGroups:  Service Layer: end: Exception while fetching Consistency Groups from DB");
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Consistency Group");
            }
            try {
                for (com.soltevo.storage.mongo.model.Lun dbLun : lunDBList) {
                    lunList.add(lunControllerMapper.toRestModel(dbLunMapper.toServiceModel(dbLun)));
                }
            } catch (MappingException e) {
                logger.error("getLunsInConsistencyGroups: Failed", e);
                throw new MappingException(
                        messagesLoadConfig.getMessage("mapping.failure", "luns".toUpperCase()));
            }
            lunResponse.setNumRecords(lunList.size());
            lunResponse.setRecords(lunList);
            logger.info("getLunsInConsistencyGroups: found {} LUNs", lunResponse.getNumRecords());
            logger.info("lunResponse: " + lunResponse);
            logger.info("getLunsInConsistencyGroups:  Service Layer End");
            return lunResponse;
        } else {
            // No matching CGs is not an error: the response has zero records and an empty list.
            logger.error("getLunsInConsistencyGroups:  Service Layer: end: records not found ");
            lunResponse.setNumRecords(0);
            lunResponse.setRecords(lunList);
            return lunResponse;
        }
    }

    private LunResponse getLunsInConsistencyGroupsViaOntapLiveCall(Map<String, Object> params, String svmUUID) throws Exception {
        logger.info("getLunsInConsistencyGroupsViaOntapLiveCall: Start");
        LunResponse lunResponse = new LunResponse();
        List<String> lunUuidsList = new ArrayList<>();
        List<Lun> lunList = new ArrayList<>();

        try {
            // for multiple uuids passed
            Object uuidValue = params.remove("uuid");
            if (uuidValue != null && uuidValue instanceof List) {
                String modifiedUuidValue = String.join("%2c", (List<String>) uuidValue);
                params.put("uuid", modifiedUuidValue);
            }

            // for multiple tags passed
            Object tagsValue = params.remove("tags");
            // A tag list is joined the same way and sent under the ONTAP key "_tags" instead of
            // "tags".
            if (tagsValue != null && tagsValue instanceof List) {
                String modifiedTagsValue = String.join("%2c", (List<String>) tagsValue);
                params.put("_tags", modifiedTagsValue);
            }

            ConsistencyGroupsResponse storageCGResponse = this.getAllConsistencyGroupsFromONTAP(params, svmUUID);
            // getAllConsistencyGroupsFromONTAP leaves records unset when ONTAP returns none, and
            // this check treats null and empty alike, raising DataNotFoundException.
            if (!org.apache.commons.collections4.CollectionUtils.isNotEmpty(storageCGResponse.getRecords())) {
                logger.error("getLunsInConsistencyGroupsViaOntapLiveCall: CG responded with null or "
                        + "zero records for storage UUID: {} and params: {}", svmUUID, params.toString());
                throw new DataNotFoundException(messagesLoadConfig.getMessage(
                        "resource.not.found", "Consistency Group".toUpperCase()),
                        "Consistency Group");
            }

            // For each CG in storage response find LUNs and if present populate lun UUIDs
            if (storageCGResponse.getRecords().stream()
                    .anyMatch(record -> org.apache.commons.collections4.CollectionUtils
                            .isNotEmpty(record.getLuns()))) {
                // if luns not empty then fetch LUNs directly
                lunUuidsList = storageCGResponse.getRecords().stream()
                        .map(ConsistencyGroup::getLuns)
                        .filter(Objects::nonNull)
                        .flatMap(Collection::stream)
                        .map(com.soltevo.storage.model.ConsistencyGroupLun::getUuid)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
            } else if (storageCGResponse.getRecords().stream()
                    .anyMatch(record -> org.apache.commons.collections4.CollectionUtils
                            .isNotEmpty(record.getConsistencyGroups()) &&
                            record.getConsistencyGroups().stream().anyMatch(childCg -> org
                                    .apache.commons.collections4.CollectionUtils
                                    .isNotEmpty(childCg.getLuns())))) {
                // if CG is having child CG then fetch LUNs from child CG
                lunUuidsList = storageCGResponse.getRecords().stream()
                        .map(ConsistencyGroup::getConsistencyGroups)
                        .filter(Objects::nonNull)
                        .flatMap(Collection::stream)
                        .map(childCg -> childCg.getLuns())
                        .filter(Objects::nonNull)
                        .flatMap(Collection::stream)
                        .map(childCgLun -> childCgLun.getUuid())
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

            }
        } catch (Exception ex) {
            logger.error("getLunsInConsistencyGroupsViaOntapLiveCall: Failed to get Consistency Groups from ONTAP");
            throw ex;
        }
        // Fetch LUNs by their UUIDs
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(lunUuidsList)) {
            // If any returned CG has flat LUNs, only flat LUN uuids are collected. Child-CG LUNs
            // are used only when no returned CG has flat LUNs, so in a mix the nested LUNs are
            // left out. An empty list makes no LUN call and gives zero records.
            lunList = fetchLunsByUUIDs(svmUUID, lunUuidsList);
        }
        lunResponse.setNumRecords(lunList.size());
        lunResponse.setRecords(lunList);

        logger.info("getLunsInConsistencyGroupsViaOntapLiveCall: End");
        return lunResponse;
    }

    /**
     * Fetch LUNs from ONTAP via live call utilizing LUN UUID and upsert them in the DB
     * @param svmUUID svm used to fetch REST connection details
     * @param lunUuidsList list of LUN uuids used for fetching LUNs
     * @return list of LUNs
     */
    private List<Lun> fetchLunsByUUIDs(String svmUUID, List<String> lunUuidsList) throws Exception {
        logger.info("fetchLunsByUUIDs: Started");
        List<Lun> lunList = new ArrayList<>();
        Map<String, ConsistencyGroupConcise> lunUuidParentCgMap = new HashMap<>();
        try {
            com.soltevo.storage.service.model.Lun lun = null;
            // REST API call to get LUNs by uuid
            Map<String, Object> params = new HashMap<>();
            // All uuids go in one request. Example: [u1, u2] becomes "u1%2cu2".
            params.put("uuid", String.join("%2c", lunUuidsList));
            // LUN maps are left out of this bulk query and fetched per LUN below, which costs one
            // extra ONTAP call for each LUN.
            params.put("fields", Constants.strArrayLunWithoutLunMaps);
            StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID,
                    authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

            String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns");
            String lunGetUri = storageUriAppenderUtil.appendURI(baseStringURI, params);

            com.soltevo.storage.ontap.model.LunResponse ontapLunResponse = this.lunFeignClient.getLun(new URI(lunGetUri), storageBackend.getRestConnectionDetails().getAuthHeader());
            logger.debug("fetchLunsByUUIDs from Ontap: {}", ontapLunResponse.toString());

            // fetch and populate parent CG to LUNs
            if (null != ontapLunResponse
                    && org.apache.commons.collections4.CollectionUtils.isNotEmpty(ontapLunResponse.getRecords())) {
                List<String> lunUuids = new ArrayList<>();
                try {
                    lunUuids = ontapLunResponse.getRecords().stream().map(com.soltevo.storage.ontap.model.Lun::getUuid).collect(Collectors.toList());

                    // fetch lun and parent CG map
                    lunUuidParentCgMap = cgCommonUtils.fetchLunUuidParentCgMap(svmUUID, lunUuids);
                } catch (Exception e) {
                    logger.error("fetchLunsByUUIDs: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunUuids.toString(), e);
                    throw e;
                }
            }
            for (com.soltevo.storage.ontap.model.Lun ontapLun : ontapLunResponse.getRecords()) {
                logger.info("fetchLunsByUUIDs: LUN being processed - {}, svmUUID - {}", ontapLun.getUuid(), svmUUID);
                // LUN map details using live call
                List<LunLunMaps> ontapLunLunMapsList = lunOntapOperations.getLunLunMapsByLunUuid(storageBackend.getRestConnectionDetails(), ontapLun.getUuid());

                ontapLun.setLunMaps(ontapLunLunMapsList);
                lun = lunMapper.toServiceModel(ontapLun);

                if (null != lun) {
                    // Save LUN details to the database
                    Query query = new Query();
                    // The upsert matches on LUN name and SVM, not on uuid.
                    query.addCriteria(Criteria.where("name").is(lun.getName()));
                    query.addCriteria(Criteria.where("svm.uuid").is(svmUUID));
                    com.soltevo.storage.mongo.model.Lun dbLun = dbLunMapper.toDbModel(lun);
                    ConsistencyGroupConcise parentCgConcise = lunUuidParentCgMap.get(lun.getUuid());
                    // The parent CG is set only when the map has an entry. Otherwise the value
                    // produced by toDbModel is kept.
                    if (null != parentCgConcise) {
                        dbLun.setParentConsistencyGroup(parentCgConcise);
                    }
                    // upsert inserts the LUN when no document matches.
                    FindAndReplaceOptions options = new FindAndReplaceOptions().upsert();
                    mongoTemplate.findAndReplace(query, dbLun, options);
                    lunList.add(lunControllerMapper.toRestModel(lun));
                }
            }
        } catch (Exception ex) {
            logger.error("fetchLunsByUUIDs: GET Lun failed. Exception ", ex);
            throw ex;
        }
        logger.info("fetchLunsByUUIDs: End");
        return lunList;
    }

    /**
     * Validates the volume and LUN details in the ConsistencyGroup request.
     *
     * @param cgReq The ConsistencyGroup object to validate.
     * @param svm The SVM (Storage Virtual Machine) associated with the ConsistencyGroup.
     * @throws DBResourceEntryMissingException If any volume or LUN details are not found in the database.
     * @throws DBOperationFailedException If there is an error during database operations.
     * @throws InvalidPropertyException If the ConsistencyGroup request does not contain valid volume or LUN details.
     */
    private void validateCGRequestVolumeAndLun(ConsistencyGroup cgReq, Svm svm) {

        logger.info("SVM Disaggregated Flag: " + svm.getDisaggregated());
        // Disaggregated SVMs are checked on LUNs and, in validateCGRequestChildCG, on child CGs.
        // Other SVMs must name volumes.
        if (svm.getDisaggregated()) {

            // The request must carry at least one non-empty list of LUNs, tags or child CGs.
            validateCgRequestResourcesForDisaggregated(cgReq);

            List<String> notFoundLunsUUIDs = new ArrayList<>();
            if(cgReq.getLuns() !=null && !cgReq.getLuns().isEmpty()){
                try{
                    List<com.soltevo.storage.model.ConsistencyGroupLun> lunsInRequest = cgReq.getLuns();

                    for (com.soltevo.storage.model.ConsistencyGroupLun requestLun : lunsInRequest) {
                        // LUNs being created are skipped, since they are not in the DB yet.
                        if (requestLun.getProvisioningOptions() != null && ConsistencyGroupProvisioningOptions.ActionEnum.CREATE
                                .equals(requestLun.getProvisioningOptions().getAction())) {
                            continue;
                        }
                        // The lookup is scoped to the CG's SVM, so a LUN of another SVM counts as
                        // not found.
                        com.soltevo.storage.mongo.model.Lun dbLun = lunRepository.findByuuidAndSvmUuid(requestLun.getUuid(), svm.getUuid());

                        if (dbLun!= null){
                            logger.debug("validateCGRequestVolumeAndLun: Found LUN in DB " + dbLun.getUuid());
                        } else{
                            notFoundLunsUUIDs.add(requestLun.getUuid());
                        }
                    }
                    // All missing uuids are gathered first, so one error lists every missing LUN.
                    if (!CollectionUtils.isEmpty(notFoundLunsUUIDs)) {
                        logger.error("validateCGRequestVolumeAndLun: Lun details are not found in db :" + notFoundLunsUUIDs.toString());
                        throw new DBResourceEntryMissingException(
                                messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundLunsUUIDs.toString()), "lun.uuid");
                        }
                    }catch(DBResourceEntryMissingException ex){
                        // This catch rethrows the not-found error as itself. Without it, the
                        // general catch below would report it as a DB operation failure.
                        logger.error("validateCGRequestVolumeAndLun: Lun details are not found in db :" + notFoundLunsUUIDs.toString());
                        throw new DBResourceEntryMissingException(
                                messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundLunsUUIDs.toString()), "lun.uuid");
                    } catch(Exception e){
                logger.error("validateCGRequestVolumeAndLun: unable to validate luns for the CG request :" + e.getMessage());
                throw new DBOperationFailedException(
                        messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(), "lun.uuid");
            }
            }
        } else {

            // Throw an exception if the volume list is null or empty
            if (cgReq.getVolumes() == null || cgReq.getVolumes().isEmpty()) {
                // On SVMs that are not disaggregated, a modify must name at least one volume.
                logger.error("validateCGRequestVolumeAndLun: Service Layer: Volume List is null or empty");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("invalid.cg.modify.request.volumes"), "volumes");
            }

            List<String> notFoundVolUUIDs = new ArrayList<>();
            try {
                // Example: request [v1, v2, v3] while the DB returns v1 and v3, so notFound is
                // [v2]. Volumes are looked up by uuid alone, without an SVM filter.
                List<String> volUuids = cgReq.getVolumes().stream().map(ConsistencyGroupVolume::getUuid).collect(Collectors.toList());
                List<String> volumes = flexVolRepository.findByUuidIn(volUuids).stream().map(FlexVolume::getUuid).collect(Collectors.toList());
                for (String volUUID : volUuids) {
                    if (!volumes.contains(volUUID)) {
                        notFoundVolUUIDs.add(volUUID);
                    }
                }
                if (!CollectionUtils.isEmpty(notFoundVolUUIDs)) {
                    logger.error("validateCreateConsistencyGroupRequest: volumes details are not found in db :" + notFoundVolUUIDs.toString());
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundVolUUIDs.toString()), "volume.uuid");
                }
            } catch (DBResourceEntryMissingException ex) {
                // As with LUNs, this keeps the not-found type instead of letting the general catch
                // turn it into a DB failure.
                logger.error("validateCreateConsistencyGroupRequest: volumes details are not found in db :" + notFoundVolUUIDs.toString());
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundVolUUIDs.toString()), "volume.uuid");
            }catch (Exception e) {
                logger.error("validateCreateConsistencyGroupRequest: unable to validate volumes for the CG request :" + e.getMessage());
                throw new DBOperationFailedException(
                        messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(), "volume.uuid");
            }
        }
    }

    /**
     * Validates the child Consistency Group (CG) and its associated LUNs in the request.
     *
     * @param cgReq The ConsistencyGroup object to validate.
     * @param svm The SVM (Storage Virtual Machine) associated with the ConsistencyGroup.
     * @throws DBResourceEntryMissingException If any child CG or LUN details are not found in the database.
     */

    private void validateCGRequestChildCG(ConsistencyGroup cgReq, Svm svm) {
        logger.info("SVM Disaggregated Flag: " + svm.getDisaggregated());
        // Child checks run only on disaggregated SVMs and only when the request names children.
        if (svm.getDisaggregated() && cgReq.getConsistencyGroups() != null && !cgReq.getConsistencyGroups().isEmpty()) {
            for (com.soltevo.storage.model.ConsistencyGroupChild childCg : cgReq.getConsistencyGroups()) {

                // Validate Child Consistency Group exists in the DB or not
                validateChildConsistencyGroup(childCg, svm);

                // Validates if Luns in Child Consistency Group exist on DB or not
                validateChildLuns(childCg, svm);
            }
        }
    }

    /**
     * Validate Child Consistency Group exists in the DB or not
     */
    private void validateChildConsistencyGroup(com.soltevo.storage.model.ConsistencyGroupChild childCg, Svm svm) {
        // Existing children must be in the DB by name within the SVM. Children marked CREATE are
        // skipped.
        if (childCg.getProvisioningOptions() == null ||
                childCg.getProvisioningOptions().getAction() != ConsistencyGroupProvisioningOptions.ActionEnum.CREATE) {
            com.soltevo.storage.mongo.model.ConsistencyGroup dbCG = consistencyGroupRepository.findByNameAndSvmUuid(childCg.getName(), svm.getUuid());
            if (dbCG == null) {
                // Throw an exception if the child Consistency Group does not exist in DB
                logger.error("validateChildConsistencyGroup: Could not find the Consistency Group in DB, name: " + childCg.getName());
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"), "name");
            }
        }
    }

    /**
     * Validates if Luns in Child Consistency Group exist on DB or not
     */
    private void validateChildLuns(com.soltevo.storage.model.ConsistencyGroupChild childCg, Svm svm) {
        if (childCg.getLuns() != null && !childCg.getLuns().isEmpty()) {

            for (com.soltevo.storage.model.ConsistencyGroupLun childLun : childCg.getLuns()) {
                // Child LUNs are checked by name, not uuid, within the SVM. LUNs marked CREATE are
                // skipped.
                if (childLun.getProvisioningOptions() == null ||
                        childLun.getProvisioningOptions().getAction() != ConsistencyGroupProvisioningOptions.ActionEnum.CREATE) {
                    com.soltevo.storage.mongo.model.Lun dbLun = lunRepository.findByNameAndSvmUuid(childLun.getName(), svm.getUuid());
                    if (dbLun == null) {
                        // Throw an exception if the Lun does not exist in DB
                        logger.error("validateChildLuns: Could not find the Lun in DB, name: " + childLun.getName());
                        throw new DBResourceEntryMissingException(
                                messagesLoadConfig.getMessage("resource.not.found.in.db", "lun"), "uuid");
                        }
                    }
                }
            }
    }

    private void validateCgRequestResourcesForDisaggregated(ConsistencyGroup cgReq) {
        // This passes when any of LUNs, tags or child CGs is non-empty, so a tag-only modify is
        // accepted. It throws only when all three are null or empty.
        if (cgReq.getLuns() != null && (cgReq.getLuns() != null && !cgReq.getLuns().isEmpty()) ||
            (cgReq.getTags() != null && (cgReq.getTags() == null || !cgReq.getTags().isEmpty())) ||
            (cgReq.getConsistencyGroups() != null && !cgReq.getConsistencyGroups().isEmpty())) {
            return;
        }
        logger.error("validateCgRequestResourcesForDisaggregated: Service Layer: Validation failed: CG request missing required resources. All of LUNs, Tags and Child CGs are empty. CG uuid: {}", cgReq.getUuid());
        throw new InvalidPropertyException(messagesLoadConfig.getMessage("invalid.cg.request.missingResources"),
                "luns, tags, childCgs");
    }


    /**
     * Converts a ConsistencyGroup to a ConsistencyGroupDTO.
     *
     * @param cgReq The ConsistencyGroup object to convert.
     * @param svm The SVM (Storage Virtual Machine) associated with the ConsistencyGroup.
     * @return The converted ConsistencyGroupDTO object.
     */
    private ConsistencyGroupDTO convertConsistencyGroupToConsistencyGroupDTO(ConsistencyGroup cgReq,
                                                                             Svm svm) {
        // Only fields present in the request are copied, and absent ones stay null in the DTO.
        ConsistencyGroupDTO cg = new ConsistencyGroupDTO();
        if (cgReq.getUuid() != null) {
            cg.setUuid(cgReq.getUuid());
        }
        if (cgReq.getName() != null) {
            cg.setName(cgReq.getName());
        }
        if (cgReq.getSvm() != null) {
            cg.setSvm(cgReq.getSvm());
        }
        // simulate is set only for TRUE. FALSE and null both leave it unset.
        if (cgReq.getSimulate() != null && cgReq.getSimulate() == Boolean.TRUE) {
            cg.setSimulate(Boolean.TRUE);
        }

        List<ConsistencyGroupLun> cgLuns = new ArrayList<>();

        // loop over Lun list from request and fill the Lun details and add to ConsistencyGroupLun list
        if (cgReq.getLuns() != null) {
            for (com.soltevo.storage.model.ConsistencyGroupLun cgReqLun : cgReq.getLuns()) {
                ConsistencyGroupLun cgLun = new ConsistencyGroupLun();
                cgLun.setUuid(cgReqLun.getUuid());
                cgLun.setName(cgReqLun.getName());
                if (cgReqLun.getProvisioningOptions() != null) {
                    // The action is carried over by its enum value, so every provisioning action
                    // must have a matching ConsistencyGroupActionEnum value.
                    cgLun.setAction(
                            ConsistencyGroupActionEnum.fromValue(cgReqLun.getProvisioningOptions().getAction().toString()
                    ));
                }
                if (cgReqLun.getSize() != null) {
                    cgLun.setSize(cgReqLun.getSize());
                }
                if (cgReqLun.getOsType() != null) {
                    cgLun.setOsType(ConsistencyGroupLun.OsTypeEnum.fromValue(cgReqLun.getOsType().getValue()));
                }
                cgLuns.add(cgLun);
            }
            cg.setLuns(cgLuns);
        }

        if (cgReq.getVolumes() != null) {
            List<com.soltevo.storage.model.protection.ConsistencyGroupVolume> cgVolumes = new ArrayList<>();

            // loop over Volume list from request and fill the volume details
            // and add to ConsistencyGroupVolume list
            for (ConsistencyGroupVolume cgVol : cgReq.getVolumes()) {
                com.soltevo.storage.model.protection.ConsistencyGroupVolume cgVolume = new com.soltevo.storage.model.protection.ConsistencyGroupVolume();
                cgVolume.setUuid(cgVol.getUuid());
                cgVolume.setName(cgVol.getName());
                if (cgVol.getProvisioningOptions() != null) {
                    cgVolume.setAction(
                            ConsistencyGroupActionEnum.fromValue(cgVol.getProvisioningOptions().getAction().toString()
                    ));
                }
                cgVolumes.add(cgVolume);
            }
            cg.setVolumes(cgVolumes);
        }
        if( cgReq.getTags()!= null){
            cg.setTags(cgReq.getTags());
        }
        // Fill the ConsistencyGroupDTO with children from request
        if (cgReq.getConsistencyGroups() != null) {
            List<ConsistencyGroupChild> childCGListDTO = new ArrayList<>();

            // loop over consistency group list from request for child CG details and new Lun
            // details then add to ConsistencyGroupDTO
            for (com.soltevo.storage.model.ConsistencyGroupChild childCG : cgReq
                    .getConsistencyGroups()) {
                ConsistencyGroupChild childCGDTO = new ConsistencyGroupChild();
                childCGDTO.setName(childCG.getName());
                // Child tags are copied here and may be cleared later by unsetTagsInCGRequest
                // after being captured for a follow-up call.
                childCGDTO.setTags(childCG.getTags());
                List<ConsistencyGroupLun> lunListDTO = new ArrayList<>();
                if (childCG.getProvisioningOptions() != null) {
                    childCGDTO.setAction(ConsistencyGroupActionEnum
                            .fromValue(childCG.getProvisioningOptions().getAction().getValue()));
                }
                if (childCG.getLuns() != null) {
                    for (com.soltevo.storage.model.ConsistencyGroupLun lun : childCG.getLuns()) {
                        ConsistencyGroupLun lunDTO = new ConsistencyGroupLun();
                        if (lun.getProvisioningOptions() != null) {
                            lunDTO.setAction(ConsistencyGroupActionEnum.fromValue(
                                    lun.getProvisioningOptions().getAction().getValue()));
                        }
                        lunDTO.setUuid(lun.getUuid());
                        lunDTO.setName(lun.getName());
                        if (lun.getSize() != null) {
                            lunDTO.setSize(lun.getSize());
                        }
                        if (lun.getOsType() != null) {
                            lunDTO.setOsType(ConsistencyGroupLun.OsTypeEnum.fromValue(lun.getOsType().getValue()));
                        }
                        lunListDTO.add(lunDTO);
                    }
                    childCGDTO.setLuns(lunListDTO);
                }
                childCGListDTO.add(childCGDTO);
            }
            cg.setConsistencyGroups(childCGListDTO);
        }
        return cg;
    }

    /*
     * Handles delete consistency group job responses for ONTAP. Polls for the Job
     * response up to a configurable number of attempts. In case job
     * response indicates successful completion of the job on ONTAP, detaches its LUNs
     * and deletes the CG from the local database.
     *
     * @param storageBackend
     * @param deleteCGResponse
     * @param consistencyGroupUUID
     */
    public void pollJobResponseAndDeleteRecordFromDB(StorageBackendMapModel storageBackend, ResponseEntity deleteCGResponse, String consistencyGroupUUID)
            throws StorageServiceGenericException, Exception {
        // An ErrorResponse fails the delete. A JobLinkResponse is polled. Any other body is only
        // logged, and the DB record is kept.
        if (deleteCGResponse.getBody() instanceof ErrorResponse) {
            throw new StorageServiceGenericException( "pollJobResponseAndDeleteRecordFromDB: Storage exception - "
                    + ((ErrorResponse)deleteCGResponse.getBody()).getError().getMessage()
                    + " with code: " + ((ErrorResponse)deleteCGResponse.getBody()).getError().getCode(), null);
        } else if (deleteCGResponse.getBody() instanceof JobLinkResponse) {
            GetJobByIdDTO job = null;
            JobLinkResponse jobResponse = (JobLinkResponse) deleteCGResponse.getBody();
            if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                logger.error("pollJobResponseAndDeleteRecordFromDB: Job response was found to be null.");
                throw new StorageServiceGenericException(
                        messagesLoadConfig.getMessage("job.response.found.null"), null);
            }
            UUID jobUuid = jobResponse.getJob().getUuid();
            logger.info("pollJobResponseAndDeleteRecordFromDB: Polling for the job: " + jobUuid);
            String jobUrl = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/cluster/jobs/" + jobUuid
            );
            // Now start polling until retry limit is exceeded or job has
            // finished successfully.
            job = storageClient.getStorageJobStatus(jobUrl,
                    storageBackend.getRestConnectionDetails().getAuthHeader(),
                    Integer.parseInt(env.getProperty("consistency.group.delete.job.poll.retry.max.attempt")));
            // The property consistency.group.delete.job.poll.retry.max.attempt must hold an
            // integer. Only the state "success" allows the DB cleanup, so a failed or unfinished
            // job leaves the DB untouched.
            if (job == null || !job.getState().equals("success")) {
                logger.error("pollJobResponseAndDeleteRecordFromDB: Job either not found or failed.");
                throw new StorageServiceGenericException(
                        messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, job != null ? job.getMessage() : null), "Job");
            }
            logger.info("pollJobResponseAndDeleteRecordFromDB: Delete CG job successfully completed: " + jobUuid);
            /**
             * Removing record from the database.
             */
            try {
                // LUNs are detached before the CG row is removed. If the removal fails afterwards,
                // the LUNs stay detached.
                List<com.soltevo.storage.mongo.model.Lun> lunDBList = new ArrayList<>();
                try{
                    lunDBList = mongoTemplate.find(
                            new Query().addCriteria(Criteria.where("consistencyGroup.uuid").is(consistencyGroupUUID)),
                       com.soltevo.storage.mongo.model.Lun.class);
                       logger.debug("pollJobResponseAndDeleteRecordFromDB:  Service Layer: response from db " + lunDBList);
               } catch(Exception ex){
                       logger.error("pollJobResponseAndDeleteRecordFromDB:  Service Layer: end: Exception while fetching Luns from DB");
                       throw new DBOperationFailedException(messagesLoadConfig.getMessage(
                               "db.operation.failed") + ex.getMessage(), "luns");
               }
                try{
                    for (com.soltevo.storage.mongo.model.Lun dbLun : lunDBList) {
                        // Both the CG and the parent CG reference are cleared, and each LUN is
                        // saved on its own.
                        dbLun.setConsistencyGroup(null);
                        dbLun.setParentConsistencyGroup(null);
                        mongoTemplate.save(dbLun);
                    }
               } catch (MappingException e) {
                       logger.error("pollJobResponseAndDeleteRecordFromDB: Failed", e);
                       throw new MappingException(
                               messagesLoadConfig.getMessage("mapping.failure", "luns".toUpperCase()));
               }
                logger.info("pollJobResponseAndDeleteRecordFromDB: Removing record from DB: " + consistencyGroupUUID);
                mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("uuid").is(consistencyGroupUUID)),
                        com.soltevo.storage.mongo.model.ConsistencyGroup.class);
            } catch (Exception ex) {
                logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer: Failed", ex);
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                        + ex.getMessage(), "Consistency Group");
            }
        } else {
            logger.error("pollJobResponseAndDeleteRecordFromDB: Job response is not valid.");
        }
    }

    /**
     * This method retrieves the Consistency Group (CG) with the specified UUID from the database.
     * If the CG exists, it returns it; otherwise, it throws an exception.
     *
     * @param uuid - The UUID of the Consistency Group to retrieve.
     * @return com.soltevo.storage.mongo.model.ConsistencyGroup - The Consistency Group if found.
     * @exception DBResourceEntryMissingException - Thrown if the Consistency Group is not found in the database.
     */
    public com.soltevo.storage.mongo.model.ConsistencyGroup getConsistencyGroupByUUID(String uuid) throws Exception {
        // This overload returns the DB model through the repository. The UUID overload above
        // returns the REST model through a MongoTemplate query.
        logger.info("getConsistencyGroupByUUID: Service Method: Start");
        com.soltevo.storage.mongo.model.ConsistencyGroup consistencyGroup = consistencyGroupRepository.findByuuid(uuid);
        if (consistencyGroup == null) {
            logger.error("getConsistencyGroupByUUID: Could not find the Consistency Group in DB, CG UUID: " + uuid);
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"), "uuid");
        }

        logger.info("getConsistencyGroupByUUID: Found Consistency Group in DB, CG UUID: {}, CG: {}", uuid, consistencyGroup.toString());
        logger.info("getConsistencyGroupByUUID: Service Method: End");
        return consistencyGroup;
    }

    /**
     * Clones a ConsistencyGroup on ONTAP.
     * This method constructs the base URI for the ONTAP API, converts the clone request to the appropriate format,
     * and sends a request to create the ConsistencyGroup on ONTAP. It polls for job completion and retrieves
     * the cloned ConsistencyGroup details.
     *
     * @param cluster    The ONTAP cluster where the ConsistencyGroup will be cloned.
     * @param svmUUID    The UUID of the SVM (Storage Virtual Machine) where the ConsistencyGroup will be cloned.
     * @param cgClone    The request object containing details for the ConsistencyGroup clone operation.
     * @return The cloned ConsistencyGroup response records.
     * @throws Exception If any error occurs during the cloning process.
     */
    private ConsistencyGroupResponseRecords cloneConsistencyGroupOnOntap(Cluster cluster, String svmUUID, CGClone cgClone) throws Exception {
        // The backend is resolved by SVM, so the clone is created through that SVM's connection.
        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        String baseStringCGURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                "/api/application/consistency-groups");

        logger.debug("ConsistencyGroup Service: cloneConsistencyGroupOnOntap: " + baseStringCGURI);

        // The clone request is built by the mapper from the SVM uuid and the clone payload.
        ConsistencyGroupResponseRecords cloneCGOntapRequest = consistencyGroupMapper.convertToCloneCGONTAPRequest(svmUUID, cgClone);
        ConsistencyGroupResponseRecords consistencyGroupRecord = null;
        try {

            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
            Object response = consistencyGroupsFeignClient.createConsistencyGroups(new URI(baseStringCGURI), authHeader, cloneCGOntapRequest);
            ResponseEntity cgResponse = (ResponseEntity) response;
            // A null body, an ErrorResponse or a failed job all raise
            // StorageServiceGenericException.
            if (cgResponse.getBody() == null) {
                throw new StorageServiceGenericException(
                        "cloneConsistencyGroupOnOntap: Storage exception - response body found to be null", null);
            }
            if (cgResponse.getBody() instanceof ErrorResponse) {
                throw new StorageServiceGenericException(
                        "cloneConsistencyGroupOnOntap: Storage exception - "
                                + ((ErrorResponse) cgResponse.getBody()).getError().getMessage()
                                + " with code: " + ((ErrorResponse) cgResponse.getBody()).getError().getCode(), null);
            }if (cgResponse.getBody() instanceof JobLinkResponse) {
                GetJobByIdDTO job = null;
                JobLinkResponse jobResponse = (JobLinkResponse) cgResponse.getBody();
                if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                    logger.error("cloneConsistencyGroupOnOntap: Job response was found to be null.");
                    throw new StorageServiceGenericException(
                            messagesLoadConfig.getMessage("job.response.found.null"), null);
                }
                UUID jobUuid = jobResponse.getJob().getUuid();
                logger.info("cloneConsistencyGroupOnOntap: Polling for the job: " + jobUuid);
                String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                        storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);
                // Now start polling until retry limit is exceeded or job has
                // finished successfully.
                job = storageClient.getStorageJobStatus(jobUrl, authHeader,
                        Integer.parseInt(env.getProperty("consistency.group.clone.job.poll.retry.max.attempt")));
                // consistency.group.clone.job.poll.retry.max.attempt must hold an integer. Only
                // the state "success" leads to reading the clone.
                if (job == null || !job.getState().equals("success")) {
                    logger.error("cloneConsistencyGroupOnOntap: Job either not found or failed.");
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            cloneCGOntapRequest.getName(), job != null ? job.getMessage() : null), "Consistency Group");
                }
                logger.debug("cloneConsistencyGroupOnOntap: getting the cloned Consistency Group: " + cloneCGOntapRequest.getName());

                // The Location header of the create response gives the path of the new CG, and
                // that path is used to read it back.
                consistencyGroupRecord = getConsistencyGroupByUUIDFromOntap(cluster, svmUUID, cgResponse.getHeaders().getLocation().toString());
            } else {
                // For any other body type nothing is read, and null is returned.
                logger.error("cloneConsistencyGroupOnOntap: Job response is not valid.");
            }
        } catch (Exception e) {
            logger.error("cloneConsistencyGroupOnOntap: Error while creating the consistency group");
            throw e;
        }
        return consistencyGroupRecord;
    }


    /**
     * Creates a ConsistencyGroup on ONTAP.
     * This method constructs the base URI for the ONTAP API, converts the request to the appropriate format,
     * and sends a request to create the ConsistencyGroup on ONTAP. It polls for job completion and retrieves
     * the newly created ConsistencyGroup details.
     *
     * @param cluster                The ONTAP cluster where the ConsistencyGroup will be created.
     * @param svm                    The SVM (Storage Virtual Machine) where the ConsistencyGroup will be created.
     * @param consistencyGroupRequest The request object containing details for the ConsistencyGroup creation.
     * @return The newly created ConsistencyGroup response records.
     * @throws Exception If any error occurs during the creation process.
     */
    private ConsistencyGroupResponseRecords createConsistencyGroupOnOntap(Cluster cluster, Svm svm, ConsistencyGroupDTO consistencyGroupRequest) throws Exception {

        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        String baseStringCGURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                "/api/application/consistency-groups");

        logger.debug("ConsistencyGroup Service: createConsistencyGroup: " + baseStringCGURI);

        // For flat CGs the request already carries LUN names filled in from the DB during
        // validation.
        ConsistencyGroupResponseRecords consistencyGroupOntapRequest = consistencyGroupMapper.convertToONTAPRequest(consistencyGroupRequest);
        logger.info("ONTAP Model for consistency group creation: " + consistencyGroupOntapRequest);

        ConsistencyGroupResponseRecords consistencyGroupRecord = null;
        try {

            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

            Object response = consistencyGroupsFeignClient.createConsistencyGroups(new URI(baseStringCGURI), authHeader, consistencyGroupOntapRequest);
            ResponseEntity cgResponse = (ResponseEntity) response;
            if (cgResponse.getBody() == null) {
                throw new StorageServiceGenericException(
                        "createConsistencyGroup: Storage exception - response body found to be null", null);
            }
            // A null body or an ErrorResponse stops the create before any polling.
            if (cgResponse.getBody() instanceof ErrorResponse) {
                throw new StorageServiceGenericException(
                        "createConsistencyGroup: Storage exception - "
                                + ((ErrorResponse) cgResponse.getBody()).getError().getMessage()
                                + " with code: " + ((ErrorResponse) cgResponse.getBody()).getError().getCode(), null);
            }
            if (cgResponse.getBody() instanceof JobLinkResponse) {
                GetJobByIdDTO job = null;
                JobLinkResponse jobResponse = (JobLinkResponse) cgResponse.getBody();
                if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                    logger.error("createConsistencyGroup: Job response was found to be null.");
                    throw new StorageServiceGenericException(
                            messagesLoadConfig.getMessage("job.response.found.null"), null);
                }
                UUID jobUuid = jobResponse.getJob().getUuid();
                logger.info("createConsistencyGroup: Polling for the job: " + jobUuid);
                String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                        storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);
                // Now start polling until retry limit is exceeded or job has
                // finished successfully.
                job = storageClient.getStorageJobStatus(jobUrl, authHeader,
                        Integer.parseInt(env.getProperty("consistency.group.create.job.poll.retry.max.attempt")));
                // consistency.group.create.job.poll.retry.max.attempt must hold an integer. Only
                // the state "success" leads to reading the new CG.
                if (job == null || !job.getState().equals("success")) {
                    logger.error("createConsistencyGroup: Job either not found or failed.");
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            consistencyGroupRequest.getName(), job != null ? job.getMessage() : null), "Consistency Group");
                }
                logger.debug("createConsistencyGroup: getting the newly created Consistency Group: " + consistencyGroupRequest.getName());

                // The new CG is read from the path in the Location header, because the request
                // carried no uuid.
                consistencyGroupRecord = getConsistencyGroupByUUIDFromOntap(cluster, svm.getUuid(), cgResponse.getHeaders().getLocation().toString());
            } else {
                // For any other body type nothing is read, and null is returned.
                logger.error("createConsistencyGroup: Job response is not valid.");
            }
        } catch (Exception e) {
            logger.error("createConsistencyGroup: Error while creating the consistency group");
            throw e;
        }
        return consistencyGroupRecord;

    }

    /**
     * Modifies a Consistency Group (CG) on ONTAP.
     * This method constructs the base URI for the ONTAP API, converts the request to the appropriate format,
     * and sends a modify request for the Consistency Group to ONTAP. It polls for job completion and retrieves
     * the updated Consistency Group details.
     *
     * @param uuid               The UUID of the Consistency Group to modify.
     * @param cluster            The ONTAP cluster where the Consistency Group exists.
     * @param svm               The SVM (Storage Virtual Machine) where the Consistency Group exists.
     * @param consistencyGroupRequest The request object containing details for the Consistency Group modification.
     * @return The updated Consistency Group response records.
     * @throws Exception If any error occurs during the modification process.
     */
    private ConsistencyGroupResponseRecords modifyConsistencyGroupOnOntap(String uuid, Cluster cluster, Svm svm, ConsistencyGroupDTO consistencyGroupRequest) throws Exception {
        logger.info("ConsistencyGroup Service: modifyConsistencyGroupOnOntap started");
        logger.info("consistencyGroupRequest: " + consistencyGroupRequest);

        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        String baseStringCGURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                "/api/application/consistency-groups/" + uuid);

        logger.debug("ConsistencyGroup Service: modifyConsistencyGroupOnOntap: " + baseStringCGURI);

        ConsistencyGroupResponseRecords consistencyGroupOntapRequest = consistencyGroupMapper.convertToONTAPRequest(consistencyGroupRequest);
        ConsistencyGroupResponseRecords consistencyGroupRecord = null;
        logger.info("consistencyGroupOntapRequest: " + consistencyGroupOntapRequest);

        try {

            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

            // The PATCH goes to the CG's own path, built from the uuid that may have been replaced
            // by the provider.
            Object response = consistencyGroupsFeignClient.modifyConsistencyGroup(new URI(baseStringCGURI), authHeader, consistencyGroupOntapRequest);
            ResponseEntity cgResponse = (ResponseEntity) response;
            logger.info("cgResponse : " + cgResponse);

            // A null body or an ErrorResponse raises StorageServiceGenericException, which the 404
            // handler in modifyConsistencyGroup does not catch.
            if (cgResponse.getBody() == null) {
                throw new StorageServiceGenericException(
                        "modifyConsistencyGroupOnOntap: CG Response body from ONTAP is null", null);
            } else if (cgResponse.getBody() instanceof ErrorResponse) {
                    throw new StorageServiceGenericException(
                            "modifyConsistencyGroupOnOntap: Storage exception - "
                                    + ((ErrorResponse) cgResponse.getBody()).getError().getMessage()
                                    + " with code: " + ((ErrorResponse) cgResponse.getBody()).getError().getCode(), null);
            }
            if (cgResponse.getBody() instanceof JobLinkResponse) {
                GetJobByIdDTO job = null;
                JobLinkResponse jobResponse = (JobLinkResponse) cgResponse.getBody();
                if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                    logger.error("modifyConsistencyGroupOnOntap: Job response was found to be null.");
                    throw new StorageServiceGenericException(
                            messagesLoadConfig.getMessage("job.response.found.null"), null);
                }
                UUID jobUuid = jobResponse.getJob().getUuid();
                logger.info("modifyConsistencyGroupOnOntap: Polling for the job: " + jobUuid);
                String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                        storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);
                // Now start polling until retry limit is exceeded or job has
                // finished successfully.
                job = storageClient.getStorageJobStatus(jobUrl, authHeader,
                        Integer.parseInt(env.getProperty("consistency.group.create.job.poll.retry.max.attempt")));
                if (job == null || !job.getState().equals("success")) {
                    logger.error("modifyConsistencyGroupOnOntap: Job either not found or failed.");
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid,
                            consistencyGroupRequest.getName(), job != null ? job.getMessage() : null), "Consistency Group");
                }
                logger.debug("modifyConsistencyGroupOnOntap: getting the newly created Consistency Group: " + consistencyGroupRequest.getName());

                // After the job, the CG is re-read from its own path so the returned record
                // reflects ONTAP's state.
                consistencyGroupRecord = getConsistencyGroupByUUIDFromOntap(cluster, svm.getUuid(), "/api/application/consistency-groups/" + uuid);
            } else {
                // For any other body type nothing is read, and null is returned.
                logger.error("modifyConsistencyGroupOnOntap: Job response is not valid.");
            }
        } catch (Exception e) {
            logger.error("modifyConsistencyGroupOnOntap: Error while modifying the consistency group");
            throw e;
        }
        logger.info("ConsistencyGroup Service: modifyConsistencyGroupOnOntap completed");
        return consistencyGroupRecord;
    }

    /*
     * This method is used to get the consistency group from ONTAP.
     * */
    private ConsistencyGroupResponseRecords getConsistencyGroupByUUIDFromOntap(Cluster cluster, String svmUUID, String consistencyGroupUuidURI) throws Exception{

        // The last argument is a path relative to the host, such as a Location header or
        // "/api/application/consistency-groups/" plus a uuid.
        logger.debug("getConsistencyGroupByUUIDFromOntap: getConsistencyGroup: " + consistencyGroupUuidURI);
        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        String baseStringCGURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(),
                storageBackend.getRestConnectionDetails().getPort(),
                consistencyGroupUuidURI);

        logger.debug("ConsistencyGroup Service: createConsistencyGroup: " + baseStringCGURI);

        Map<String, Object> cgParams = new HashMap<String, Object>();
        cgParams.put("fields", clusterUtil.getConsistencyGroupOntapApiFields(cluster.getVersion()));

        ConsistencyGroupResponseRecords consistencyGroup = null;
        baseStringCGURI = storageUriAppenderUtil.appendURI(baseStringCGURI, cgParams);
        try {
            consistencyGroup= this.consistencyGroupsFeignClient.getConsistencyGroupByUUID(new URI(baseStringCGURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());

            if (consistencyGroup == null) {
                logger.error("getConsistencyGroupByUUIDFromOntap: Consistency Group not found: " + consistencyGroupUuidURI);
                throw new FeignException("Consistency Group not found: " + consistencyGroupUuidURI, "Consistency Group");
            }
            return consistencyGroup;
        } catch (feign.FeignException e) {
            logger.error("getConsistencyGroupByUUIDFromOntap: FeignException occurred for get CG by UUID. URI: " + consistencyGroupUuidURI);
            throw e;
        } catch (Exception e) {
            logger.error("getConsistencyGroupByUUIDFromOntap: Error while fetching consistency group: " + e.getMessage());
            throw new FeignException("Error while fetching consistency group", "Consistency Group");
        }
    }

    /*
     * Validates the ConsistencyGroupDTO payload
     */
    private void validateAndUpdateCreateConsistencyGroupRequest(ConsistencyGroupDTO createConsistencyGroupRequest, Svm svm) throws MissingPathVariableException, NoSuchMethodException, Exception {

        // A create needs a non-empty name. The error message is built from the same empty value.
        if (StringUtils.isEmpty(createConsistencyGroupRequest.getName())) {
            logger.error("validateCreateConsistencyGroupRequest: Consistency Group Name is not valid");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("consistency.group.property.required",
                            createConsistencyGroupRequest.getName()),
                    "consistency_group.name");
        }

        // The snapshot policy is optional and is checked against the DB only when its uuid is
        // non-empty.
        if (createConsistencyGroupRequest.getSnapshotPolicy() != null && StringUtils.isNotEmpty(createConsistencyGroupRequest.getSnapshotPolicy().getUuid())) {
            try {
                /*
                 * verify if the snapshot policy UUID exists in db or not.
                 */
                SnapshotPolicy snapshotPolicy = snapshotPolicyRepository
                        .findByUuid(createConsistencyGroupRequest.getSnapshotPolicy().getUuid());
                if (snapshotPolicy == null) {
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", createConsistencyGroupRequest.getSnapshotPolicy().getUuid()),
                            "snapshot.uuid");
                }
            } catch (DBResourceEntryMissingException ex) {
                logger.error("unable to find snapshot details in db : ", createConsistencyGroupRequest.getSnapshotPolicy().getUuid());
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", createConsistencyGroupRequest.getSnapshotPolicy().getUuid()),
                        "snapshot.uuid");
            } catch (Exception e) {
                logger.error("validateCreateConsistencyGroupRequest: unable to connect to the db :" + e.getMessage());
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                        + e.getMessage(), "Snapshot Policy");
            }
        } else {
            logger.info("validateCreateConsistencyGroupRequest :: Snapshot policy found to be null during creation of CG");
        }

        logger.info("SVM Disaggregated Flag: " + svm.getDisaggregated());

        if (svm.getDisaggregated()) {

            // A non-null child list counts as hierarchical even when it is empty, and then the
            // flat LUN check is skipped.
            boolean isHierarchicalCG = createConsistencyGroupRequest.getConsistencyGroups() != null;
            if (!isHierarchicalCG) {
                validateFlatCGLunRequest(createConsistencyGroupRequest);
            }

        } else {
            // Throw an exception if the volume list is null or empty
            if (createConsistencyGroupRequest.getVolumes() == null || createConsistencyGroupRequest.getVolumes().isEmpty()) {
                logger.error("validateDisaggregatedSVMPayload: Service Layer: Volume List is null or empty");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("invalid.cg.create.request.volumes"), "volumes");
            }
            List<String> notFoundVolUUIDs = new ArrayList<>();
            try {
                List<String> volUuids = createConsistencyGroupRequest.getVolumes().stream().map(com.soltevo.storage.model.protection.ConsistencyGroupVolume::getUuid).collect(Collectors.toList());
                // Volumes are looked up by uuid alone. Example: request [v1, v2] while the DB
                // returns v1, so notFound is [v2].
                List<String> volumes = flexVolRepository.findByUuidIn(volUuids).stream().map(FlexVolume::getUuid).collect(Collectors.toList());
                for (String volUUID : volUuids) {
                    if (!volumes.contains(volUUID)) {
                        notFoundVolUUIDs.add(volUUID);
                    }
                }
                if (!CollectionUtils.isEmpty(notFoundVolUUIDs)) {
                    logger.error("validateCreateConsistencyGroupRequest: volumes details are not found in db :" + notFoundVolUUIDs.toString());
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundVolUUIDs.toString()), "volume.uuid");
                }
            } catch (DBResourceEntryMissingException ex) {
                logger.error("validateCreateConsistencyGroupRequest: volumes details are not found in db :" + notFoundVolUUIDs.toString());
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundVolUUIDs.toString()), "volume.uuid");
            } catch (Exception e) {
                logger.error("validateCreateConsistencyGroupRequest: unable to validate volumes for the CG request :" + e.getMessage());
                throw new DBOperationFailedException(
                        messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(), "volume.uuid");
            }
        }
    }

    /* Fetches CGs from ONTAP by live call and upserts them in the DB */
    @Override
    public ConsistencyGroupsResponse getAllConsistencyGroupsFromONTAP(Map<String, Object> params, String svmUUID) {

        logger.info("ConsistencyGroupServiceImpl: getAllConsistencyGroups Started");
        logger.debug("getAllConsistencyGroups:: params map passed: " + params + " | SVM UUID: " + svmUUID);

        Svm svm = dbResourceFetcher.getSvm(svmUUID);

        /* Fetching ONTAP cluster Details */
        String clusterUUID = svm.getClusterUuid();
        Cluster ontapCluster = dbResourceFetcher.getOntapCluster(clusterUUID);

        ConsistencyGroupsResponse consistencyGroupResponse = new ConsistencyGroupsResponse();
        StorageBackendMapModel storageBackend = this.sbMapUtil.getStorageBackendDetail(svm.getUuid(),
                this.authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        if (null == ontapCluster) {
            logger.error("Cluster Details Not Found");
            throw new DBResourceEntryMissingException(
                    this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
        }
        // Callers may pass their own field list. The cluster version decides it only when none was
        // given.
        if (params.get("fields") == null) {
            params.put("fields", this.clusterUtil.getConsistencyGroupOntapApiFields(ontapCluster.getVersion()));
        }

        ConsistencyGroupResponse cgResponse = null;
        List<ConsistencyGroup> cgList = new ArrayList<>();
        try {
            String baseStringCGURI = this.storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(), "/api/application/consistency-groups");
            baseStringCGURI = this.storageUriAppenderUtil.appendURI(baseStringCGURI, params);

            logger.info("Storage Service: populatingConsistencyGroupsObject from ontap. Base URL: {}",
                    baseStringCGURI);
            cgResponse = this.consistencyGroupsFeignClient.getConsistencyGroups(new URI(baseStringCGURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());

            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(cgResponse.getRecords())) {
                logger.debug("getAllConsistencyGroupsFromONTAP: Consistency Groups REST response " + cgResponse);
                for (ConsistencyGroupResponseRecords cgRecord : cgResponse.getRecords()) {
                    // Processing CG
                    com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = this.consistencyGroupMapper.consistencyGroupsONTAPDBMapper(cgRecord, ontapCluster);

                    // Adding the 'discovered' CG to the mongo DB
                    Query query = new Query();
                    // The upsert matches on the CG uuid as _id together with the SVM, and inserts
                    // the CG when it is not yet stored.
                    query.addCriteria(Criteria.where("_id").is(dbConsistencyGroup.getUuid()));
                    query.addCriteria(Criteria.where("svm.uuid").is(svmUUID));
                    FindAndReplaceOptions options = (new FindAndReplaceOptions()).upsert();
                    this.mongoTemplate.findAndReplace(query, dbConsistencyGroup, options);

                    // Adding mongoDB entry to list
                    cgList.add(this.consistencyGroupMapper.ConsistencyGroupDBRestMapper(dbConsistencyGroup));
                }
                // The count and the list are set only when ONTAP returned records.
                consistencyGroupResponse.setNumRecords(cgList.size());
                consistencyGroupResponse.setRecords(cgList);
            } else {
                // An empty answer returns a response whose records were never set.
                logger.debug("getAllConsistencyGroupsFromONTAP: CG responded with null or zero records for storage UUID: {}", svmUUID);
            }
            return consistencyGroupResponse;
        } catch (Exception e) {
            logger.error("Exception in getAllConsistencyGroupsFromONTAP for SVM UUID: {}, exception: {}", svmUUID,
                    e);
            // Every failure, including DB and mapping errors, is reported as DiscoveryException
            // with the localized message.
            throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
        }
    }

    private void validateFlatCGLunRequest(ConsistencyGroupDTO createConsistencyGroupRequest) {
        logger.debug("validateFlatCGLunRequest: Start");

        // A flat CG on a disaggregated SVM must name at least one LUN, and each must exist in the
        // DB for the request's SVM.
        if(createConsistencyGroupRequest.getLuns() !=null && !createConsistencyGroupRequest.getLuns().isEmpty()){
            List<String> notFoundLunsUUIDs = new ArrayList<>();
            try{
                List<ConsistencyGroupLun> lunsInRequest = createConsistencyGroupRequest.getLuns();

                // The index keeps each DB name paired with its request entry, so the names written
                // below land on the right LUNs.
                int index = 0;
                for (ConsistencyGroupLun requestLun : lunsInRequest) {
                    com.soltevo.storage.mongo.model.Lun dbLun = lunRepository.findByuuidAndSvmUuid(requestLun.getUuid(), createConsistencyGroupRequest.getSvm().getUuid());

                    if (dbLun!= null){
                        // The DB name replaces the request's name, so the ONTAP create carries the
                        // stored LUN names.
                        createConsistencyGroupRequest.getLuns().get(index).setName(dbLun.getName());
                    } else{
                        notFoundLunsUUIDs.add(requestLun.getUuid());
                    }
                    index++;
                }
                if (!CollectionUtils.isEmpty(notFoundLunsUUIDs)) {
                    logger.error("validateCreateConsistencyGroupRequest: Lun details are not found in db :" + notFoundLunsUUIDs.toString());
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundLunsUUIDs.toString()), "lun.uuid");
                }
            }catch(DBResourceEntryMissingException ex){
                logger.error("validateCreateConsistencyGroupRequest: Lun details are not found in db :" + notFoundLunsUUIDs.toString());
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", notFoundLunsUUIDs.toString()), "lun.uuid");
            } catch(Exception e){
                logger.error("validateCreateConsistencyGroupRequest: unable to validate luns for the CG request :" + e.getMessage());
                throw new DBOperationFailedException(
                        messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(), "lun.uuid");
            }
            logger.debug("validateFlatCGLunRequest: End");
        } else {
            logger.error("validateDisaggregatedSVMPayload: Service Layer: Lun List is null or empty");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("invalid.cg.create.request.luns"), "luns");
        }
    }

    /**
     * The same checks and uuid choice as modifyConsistencyGroup run here, but nothing is written
     * to the DB. Tags of a multi-update request are dropped and never sent.
     */
    @Override
    public void simulateModifyConsistencyGroup(String uuid, ConsistencyGroup cgRequest) throws Exception{
        logger.info("ConsistencyGroupServiceImpl: simulateModifyConsistencyGroup Service Layer Start");
        logger.debug("ConsistencyGroupServiceImpl: simulateModifyConsistencyGroup: CG UUID: {}, request: {}", uuid, cgRequest.toString());

        try {
            com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = getConsistencyGroupByUUID(uuid);

            Svm svm = null;
            try {
                svm = ontapSVMRepository.findByuuid(dbConsistencyGroup.getSvm().getUuid());
                if (svm == null) {
                    throw new DBResourceEntryMissingException(
                            messagesLoadConfig.getMessage("resource.not.found.in.db", "svm.uuid"), "svm");
                }
            } catch (DBResourceEntryMissingException ex) {
                logger.error("unable to find svm details in db", "svm.uuid");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            } catch (Exception ex) {
                logger.error("modifyConsistencyGroup: ServiceLayer : unable to connect to the db :" + ex.getMessage() + "  Service Layer:End");
                throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
                        + ex.getMessage(), "svm");
            }
            Cluster cluster = ontapClusterRepository.findByuuid(dbConsistencyGroup.getCluster().getUuid());

            /*
             * verify if request values are existing on db , validations over request.
             */
            validateCGRequestVolumeAndLun(cgRequest, svm);
            validateCGRequestChildCG(cgRequest, svm);

            /*
             * In case of Parent CG and child CG with single resource will decide here
             * to use either parent or child CG
             * We will calculate new CG UUID for further operations and also to update the
             * CG in backend(onTap)
             */
            String newUuid = storageProviderFactory.getStorageProvider(svm).evaluateCGRequestForCGHierarchyUpdate(cgRequest);
            if (newUuid != null) {
                uuid = newUuid;
            }

            /*
             * converting request body to ONTAP CG request body
             */
            ConsistencyGroupDTO cgDTO = convertConsistencyGroupToConsistencyGroupDTO(cgRequest, svm);

            /**
             * Drop the tags of a multi-update request so that no request goes out
             * having multiple updates in a single call.
             */
            if (isMultiUpdateCGRequest(cgDTO)) {
                // Tags are dropped without being captured, so the simulation covers only the LUN
                // and child changes.
                unsetTagsInCGRequest(cgDTO);
            }
            logger.debug("simulateModifyConsistencyGroup: cg request before patch from ONTAP is: {}", cgDTO.toString());

            simulateModifyConsistencyGroupOnOntap(uuid, cluster, svm, cgDTO);
        } catch (Exception e) {
            logger.error("simulateModifyConsistencyGroup: Error while simulating modify consistency group: CGUUID: {}, err: {} ", uuid, e);
            throw e;
        }
        logger.info("ConsistencyGroupServiceImpl: simulateModifyConsistencyGroup Service Layer End");
    }

    /**
     * Simulates modifying a Consistency Group (CG) on ONTAP.
     * This method constructs the base URI for the ONTAP API, converts the request to the appropriate format,
     * and sends the modify request to ONTAP, expecting an OK status in return.
     *
     * @param uuid               The UUID of the Consistency Group to modify.
     * @param cluster            The ONTAP cluster where the Consistency Group exists.
     * @param svm               The SVM (Storage Virtual Machine) where the Consistency Group exists.
     * @param consistencyGroupRequest The request object containing details for the Consistency Group modification.
     * @throws Exception If any error occurs during the simulation process.
     */
    private void simulateModifyConsistencyGroupOnOntap(String uuid, Cluster cluster, Svm svm, ConsistencyGroupDTO consistencyGroupRequest) throws Exception {
        logger.info("ConsistencyGroup Service: simulateModifyConsistencyGroupOnOntap started");
        logger.debug("consistencyGroupRequest: " + consistencyGroupRequest);

        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        String baseStringCGURI = storageUriAppenderUtil.createURI(
                storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                "/api/application/consistency-groups/" + uuid);

        logger.debug("ConsistencyGroup Service: simulateModifyConsistencyGroupOnOntap: " + baseStringCGURI);

        // The same mapper as the real modify builds the ONTAP body, so the simulation checks the
        // same payload shape.
        ConsistencyGroupResponseRecords consistencyGroupOntapRequest = consistencyGroupMapper.convertToONTAPRequest(consistencyGroupRequest);

        logger.debug("consistencyGroupOntapRequest: " + consistencyGroupOntapRequest);

        try {
            String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

            Object response = consistencyGroupsFeignClient.modifyConsistencyGroup(new URI(baseStringCGURI), authHeader,
                    consistencyGroupOntapRequest);

            ResponseEntity cgResponse = (ResponseEntity) response;
            logger.debug("cgResponse : " + cgResponse);

            // Only HTTP 200 counts as a successful simulation. Any other status raises
            // StorageServiceGenericException.
            if (cgResponse.getStatusCode() != HttpStatus.OK) {
                logger.error("simulateModifyConsistencyGroupOnOntap: CG Simulate call response errored out with status code: {}", cgResponse.getStatusCode());
                throw new StorageServiceGenericException("simulateModifyConsistencyGroupOnOntap: CG Simulate call response errored out with status code: " + cgResponse.getStatusCode(), "Consistency Group");
            }
        } catch (Exception e) {
            logger.error("simulateModifyConsistencyGroupOnOntap: Error while simulating modification of the consistency group: {}", consistencyGroupRequest.getUuid());
            throw e;
        }
        logger.info("ConsistencyGroup Service: simulateModifyConsistencyGroupOnOntap completed");
    }
}
