/*
 * Manages SAN initiator groups (igroups) and their initiators on a storage cluster through its
 * REST API, while keeping MongoDB copies in step. A typical call looks up the SVM in Mongo and
 * resolves the tenant's storage backend to get host, port and auth header. It then calls an
 * endpoint under /api/protocols/san/igroups through the Feign client and updates Mongo afterwards.
 * Reads answer from Mongo first and fall back to the cluster, saving what they fetch. Bulk work
 * fans out over fixed thread pools sized from Environment properties; nested igroups are
 * replicated children before parents and unreplicated parents before children.
 */
package com.soltevo.storage.service.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.IgroupsFeignClient;
import com.soltevo.storage.mapper.IGroupMapper;
import com.soltevo.storage.mapper.IgroupONTAPDBMapper;
import com.soltevo.storage.mapper.InitiatorONTAPDBMapper;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupPeerSVM;
import com.soltevo.storage.model.IgroupProtocol;
import com.soltevo.storage.model.IgroupResponse;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.model.Initiator;
import com.soltevo.storage.model.InitiatorResponse;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.protection.HostProximityTypeEnum;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.IGroupConcise;
import com.soltevo.storage.mongo.model.IgReplication;
import com.soltevo.storage.mongo.model.IgReplicationPeerSvm;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.FcLoginIgroups;
import com.soltevo.storage.ontap.model.IgroupInitiator;
import com.soltevo.storage.ontap.model.IgroupInitiatorNoRecords;
import com.soltevo.storage.ontap.model.IgroupInitiatorRecords;
import com.soltevo.storage.ontap.model.IgroupNested;
import com.soltevo.storage.ontap.model.IgroupNestedResponse;
import com.soltevo.storage.ontap.model.IgroupReplication;
import com.soltevo.storage.ontap.model.IgroupReplicationPeerSvm;
import com.soltevo.storage.repositories.IGroupRepository;
import com.soltevo.storage.repositories.InitiatorRepository;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.zapi.Utils;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.IgroupRequestResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "igroupsService" implementing IgroupsService. Its fields are injected
 * collaborators and constant log tags set once, so calls share no per-request state inside this
 * class. Request data travels only through parameters, locals and the thread pools that the bulk
 * methods create per call.
 */
@Service("igroupsService")
public class IgroupsServiceImpl implements IgroupsService {

  private static final Logger logger = LogManager.getLogger(IgroupsServiceImpl.class);

  /**
   * Injected helper whose generateQueryUtility fills a Mongo Query from a map of filter
   * parameters. getSANIgroups uses this instance, while getAllIntiatorsOfIgroup builds a local one
   * of its own.
   */
  @Autowired private QueryUtil queryUtil;

  @Autowired private IGroupRepository igroupRepository;

  @Autowired private InitiatorRepository initiatorRepository;

  @Autowired private SVMPeerRepository svmPeerRepository;

  /**
   * Resolves the tenant's storage backend for an SVM. The returned model's REST connection details
   * supply the host name, port and auth header for every cluster call. Its type and storage ids
   * give the cluster uuid in getUnmappedIgroupByNameAndSVMUUID and setInitiatorHostProximity.
   */
  @Autowired private StorageBackendMapUtility sbMapUtil;

  /**
   * Builds cluster URIs from host, port and a path with createURI, and adds query parameters with
   * appendURI, as in the "fields" lookups below.
   */
  @Autowired private StorageURIAppenderUtil storageUriAppenderUtil;

  @Autowired private AuthorizationUtil authUtil;

  @Autowired private InitiatorONTAPDBMapper initiatorONTAPDBMapper;

  /**
   * Feign client for the cluster's SAN igroup endpoints. Each call takes the full base URI and the
   * auth header explicitly, so the same client serves whichever cluster the backend lookup points
   * at.
   */
  @Autowired private IgroupsFeignClient igroupsFeignClient;

  /**
   * Dozer mapper that copies Mongo entities into API models. Some fields (os type, proximity, svm
   * uuid) are set again by hand after mapping in the methods below.
   */
  @Autowired private Mapper mapper;

  /**
   * Injected through the constructor. It is used for criteria queries and partial Updates, while
   * whole-document saves and derived lookups go through the repositories.
   */
  private MongoTemplate mongoTemplate;

  @Autowired private IgroupONTAPDBMapper igroupONTAPDBMapper;

  /**
   * SVM records in Mongo. A null result from findByuuid is reported as
   * DBResourceEntryMissingException before any cluster call.
   */
  @Autowired private SVMRepository ontapSVMRepository;

  /**
   * Resolves message keys such as "resource.not.found.in.db", with optional arguments, into the
   * text used in logs and exception messages.
   */
  @Autowired private MessagesLoadConfig messagesLoadConfig;

  @Autowired JobUtility jobUtil;

  @Autowired IGroupMapper iGroupMapper;

  /**
   * Its getSvm is the SVM check used by patchIgroupByUuid and unreplicateIgroupByUuid, instead of
   * the repository lookup used elsewhere.
   */
  @Autowired DBResourceFetcher dbResourceFetcher;

  /**
   * Supplies the pool sizes (storage.igroup.thread.limit, generic.thread.create.limit,
   * igroup.thread.create.limit) and the retry pause igroup.get.time.to.sleep. Each is parsed on
   * use, so a missing or non-numeric property fails with NumberFormatException at that point.
   */
  @Autowired
  Environment env;

  /**
   * Prefixes for the log lines of the delete, nested-delete, patch and unreplicate paths.
   * PATCH_IG_TAG is also used by the error logs of the nested-unmapping helpers.
   */
  private static final String DELETE_IG_TAG = "deleteIgroupByUuid: ServiceLayer: ";

  private static final String DELETE_NESTED_IG_TAG = "deleteNestedIgroupByUuid: ServiceLayer: ";

  private static final String PATCH_IG_TAG = "patchIgroupByUuid: ServiceLayer: ";

  private static final String UNREPLICATE_IG_TAG = "unreplicateIgroupByUuid: ServiceLayer: ";

  /**
   * Field injection runs only after construction, so the MongoTemplate given here is the only
   * collaborator usable inside the constructor.
   */
  @Autowired
  public IgroupsServiceImpl(MongoTemplate mongoTemplate) {
    this.mongoTemplate = mongoTemplate;
  }

  /**
   * Returns the initiator stored for this SVM, igroup and name. On a Mongo miss it fetches the
   * initiator from the cluster, maps and saves it, and appends the name to the stored igroup's
   * initiator list, so the next call is answered from Mongo. A missing SVM or backend raises
   * DBResourceEntryMissingException, failed lookups and saves raise DBOperationFailedException,
   * and cluster call errors propagate as thrown.
   */
  @Override
  public Initiator getInitiatorByName(String svmUuid, String igroupUuid, String name)
      throws Exception {

    logger.info(
        "getInitiatorByName: Service Layer Start. svm:"
            + svmUuid
            + " igroupUuid:"
            + igroupUuid
            + "name:"
            + name);
    Svm svm;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
            messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error(
          "getInitiatorByName: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      // This handler sits before the generic one so that a missing SVM stays a not-found error;
      // without it the catch below would turn the case into DBOperationFailedException.
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    } catch (Exception ex) {
      logger.error(
          "getInitiatorByName: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }
    // The SVM's cluster uuid is what initiatorMapper stores on a newly fetched initiator.
    String clusterUUID = svm.getClusterUuid();
    com.soltevo.storage.mongo.model.Initiator dbInitiator;
    try {
      dbInitiator =
          this.initiatorRepository.findFirstBySvmUuidAndIgroupUuidAndName(
              svmUuid, igroupUuid, name);
    } catch (Exception ex) {
      logger.error(
          "getInitiatorByName: ServiceLayer : unable to get Initiator details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "initiator");
    }

    logger.debug(
        "getInitiatorByName: ServiceLayer : initator found in db " + (dbInitiator != null));

    // Only a Mongo miss reaches the cluster. A stored record is returned without refresh, so it
    // reflects the last time it was written.
    if (dbInitiator == null) {
      dbInitiator = new com.soltevo.storage.mongo.model.Initiator();

      StorageBackendMapModel storageBackend;
      try {
        // The backend is resolved for this SVM and the current tenant id. A null result is turned
        // into a not-found error by the handler below.
        storageBackend =
            this.sbMapUtil.getStorageBackendDetail(
                svm.getUuid(), this.authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

        if (null == storageBackend) {
          throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
        }
      } catch (DBResourceEntryMissingException ex) {
        logger.error(
            "getInitiatorByName: ServiceLayer : unable to get cluster details from the db :"
                + ex.getMessage()
                + "  Service Layer:End");
        throw new DBResourceEntryMissingException(
            this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
      } catch (Exception ex) {
        logger.error(
            "getInitiatorByName: ServiceLayer : unable to get cluster details from the db :"
                + ex.getMessage()
                + "  Service Layer:End");
        throw new DBOperationFailedException(
            this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
      }

      String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
      // The initiator name is appended to the path as given. For igroup "ig-1" and name "iqn.a"
      // the path is /api/protocols/san/igroups/ig-1/initiators/iqn.a.
      String baseStringURI =
          this.storageUriAppenderUtil.createURI(
              storageBackend.getRestConnectionDetails().getHostName(),
              storageBackend.getRestConnectionDetails().getPort(),
              "/api/protocols/san/igroups/" + igroupUuid + "/initiators/" + name);
      logger.debug("getInitiatorByName: ServiceLayer : ONTAP call URI: " + baseStringURI);
      try {
        com.soltevo.storage.ontap.model.IgroupInitiatorNoRecords initiatorResponse =
            this.igroupsFeignClient.getIgroupIntiatorByName(new URI(baseStringURI), authHeader);
        logger.debug(
            "getInitiatorByName: ServiceLayer : ONTAP call response " + initiatorResponse);

        try {
          // initiatorMapper fills the fresh entity created above from the cluster response, the
          // cluster uuid, the SVM and the igroup uuid.
          dbInitiator =
              this.initiatorONTAPDBMapper.initiatorMapper(
                  initiatorResponse, clusterUUID, svm, igroupUuid, dbInitiator);

          try {
            // If a record with the same unique key already exists, the DuplicateKeyException is
            // logged and the mapped but unsaved entity is still used for the response.
            dbInitiator = this.initiatorRepository.save(dbInitiator);
          } catch (DuplicateKeyException ex) {
            logger.error("Initator record is already persisted in DB, Name: {}", dbInitiator.getName());
          }

          // Keeps the igroup's initiators list in step with the new record. The name is added only
          // when absent, so repeated fallbacks do not duplicate it, and an igroup missing from
          // Mongo is left alone.
          IGroup igroup = this.igroupRepository.findFirstByuuid(igroupUuid);
          if (null != igroup) {
            List<String> initiators = igroup.getInitiators();
            if (!initiators.contains(name)) {
              initiators.add(name);
              igroup.setInitiators(initiators);
              this.igroupRepository.save(igroup);
            }
          }
        } catch (Exception ex) {
          // Any failure while mapping, saving or updating the igroup becomes
          // DBOperationFailedException. The outer handler logs it and rethrows it unchanged, as it
          // does with cluster call failures.
          throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage(
                  "resource.could.not.be.saved", "initiator", ex.getMessage()),
              "initiator");
        }
      } catch (Exception ex) {
        logger.error(
            "getInitiatorByName: ServiceLayer : unable to complete getting Initiator details from ONTAP cluster : "
                + ex.getMessage()
                + "  Service Layer:End");
        throw ex;
      }
    }
    // Proximity settings are mapped separately from the Dozer copy, and only when the stored
    // initiator has them.
    Initiator initiatorResponseDTO = this.mapper.map(dbInitiator, Initiator.class);
    if (dbInitiator.getProximity() != null) {
      initiatorResponseDTO =
          initiatorONTAPDBMapper.mapProximitySettings(initiatorResponseDTO, dbInitiator);
    }
    logger.info("getInitiatorByName: ServiceLayer : End. response:" + initiatorResponseDTO);
    return initiatorResponseDTO;
  }

  /**
   * Finds an initiator by name across the SVM without naming an igroup, using Mongo only. The same
   * name can have one record per igroup, and the first record whose igroup is still stored wins.
   * Example: records for igroup A (deleted from Mongo) and igroup B (stored) return B's record. No
   * records raises a missing-initiator error; records with no stored igroup raise a missing-igroup
   * error.
   */
  @Override
  public Initiator getInitiatorByNameAndSvmUUID(String svmUuid, String name) throws Exception {
    logger.info("getInitiatorByNameAndSvmUUID: Service Layer Start. svm:" + svmUuid + "name:" + name);
    com.soltevo.storage.mongo.model.Initiator dbInitiator = null;
    try {
      List<com.soltevo.storage.mongo.model.Initiator> dbInitiatorsList = this.initiatorRepository
          .findBySvmUuidAndName(svmUuid, name);
      if (dbInitiatorsList == null || CollectionUtils.isEmpty(dbInitiatorsList)) {
        logger.error("getInitiatorByNameAndSvmUUID: ServiceLayer: unable to find the Initiator details in db with given name: {}", name);
        throw new DBResourceEntryMissingException(
            this.messagesLoadConfig.getMessage("resource.not.found.in.db", "initiator"), "initiator");
      }
      // Iteration follows the repository's result order and stops at the first match, so later
      // records are not examined.
      for (com.soltevo.storage.mongo.model.Initiator initiator: dbInitiatorsList) {
        IGroup igroup = igroupRepository.findByUuid(initiator.getIgroupUuid());
        if (null != igroup) {
          //If mapped Igroup is found for the initiator then no need to check for other initiators
          logger.debug("getInitiatorByNameAndSvmUUID: Initiator: {} mapped Igroup found, IGroup UUID: {}. Hence using it for setting proximity", name, igroup.getUuid());
          dbInitiator = initiator;
          break;
        }
      }
    } catch (DBResourceEntryMissingException ex) {
      // Rethrown as is so the generic handler below does not wrap the not-found case into
      // DBOperationFailedException.
      throw ex;
    } catch (Exception ex) {
      logger.error(
          "getInitiatorByNameAndSvmUUID: ServiceLayer : unable to get Initiator details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "initiator");
    }
    // Reached when records exist but none of them points to a stored igroup.
    if (dbInitiator == null) {
      logger.error("getInitiatorByNameAndSvmUUID: unable to find the Initiator Group mapped with initiator details in db with given name: {}, svm: {}", name, svmUuid);
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
    }
    logger.debug(
        "getInitiatorByNameAndSvmUUID: ServiceLayer : initator found in db " + (dbInitiator != null));
    Initiator initiatorResponseDTO = this.mapper.map(dbInitiator, Initiator.class);
    if (dbInitiator.getProximity() != null) {
      initiatorResponseDTO =
          initiatorONTAPDBMapper.mapProximitySettings(initiatorResponseDTO, dbInitiator);
    }
    logger.info("getInitiatorByNameAndSvmUUID: ServiceLayer : End. response:" + initiatorResponseDTO);
    return initiatorResponseDTO;
  }

  /**
   * Adds one initiator to the igroup on the cluster with a POST to its initiators path. Mongo is
   * not written here; getInitiatorByName's fallback can persist the initiator later, when it is
   * asked for.
   */
  @Override
  public void addIgroupIntiator(String svmUuid, String igroupUuid, Initiator info)
      throws Exception {
    logger.info(
        "addIgroupIntiator: Service Layer Start. svm:"
            + svmUuid
            + " igroupUuid:"
            + igroupUuid
            + "Initiator details:"
            + info);
    Svm svm;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
            messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error(
          "addIgroupIntiator: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    } catch (Exception ex) {
      logger.error(
          "addIgroupIntiator: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }
    StorageBackendMapModel storageBackend;
    try {
      storageBackend =
          this.sbMapUtil.getStorageBackendDetail(
              svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

      if (null == storageBackend) {
        // This text does not reach the caller, because the handler below replaces it with the
        // localized "cluster" not-found message.
        throw new DBResourceEntryMissingException("Error: Cluster not found", "cluster");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error(
          "addIgroupIntiator: ServiceLayer : unable to get cluster details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
    } catch (Exception ex) {
      logger.error(
          "addIgroupIntiator: ServiceLayer : unable to get cluster details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
    }
    String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
    // The POST goes to the igroup's initiators collection, e.g.
    // /api/protocols/san/igroups/ig-1/initiators for igroup "ig-1".
    String baseStringURI =
        this.storageUriAppenderUtil.createURI(
            storageBackend.getRestConnectionDetails().getHostName(),
            storageBackend.getRestConnectionDetails().getPort(),
            "/api/protocols/san/igroups/" + igroupUuid + "/initiators");
    logger.debug("addIgroupIntiator: ServiceLayer : ONTAP call URI: " + baseStringURI);
    try {
      // The request body carries only the name; other fields of info are not sent.
      IgroupInitiator ontapInitiator = new IgroupInitiator();
      ontapInitiator.setName(info.getName());
      this.igroupsFeignClient.addIgroupIntiator(
          new URI(baseStringURI), authHeader, ontapInitiator);
    } catch (Exception ex) {
      logger.error(
          "addIgroupIntiator: ServiceLayer : unable to complete adding Initiator to ONTAP cluster : "
              + ex.getMessage()
              + "  Service Layer:End");
      throw ex;
    }
    logger.info("addIgroupIntiator: ServiceLayer : End. response:");
  }

  /**
   * Lists an igroup's initiators from Mongo only. The SVM and the igroup must both exist; the
   * initiators are then filtered by igroup uuid and by the SVM's cluster uuid. Each result carries
   * the requested SVM uuid and, where stored, proximity settings. An igroup with no stored
   * initiators yields zero records, not an error.
   */
  @Override
  public InitiatorResponse getAllIntiatorsOfIgroup(String svmUuid, String igroupUuid)
      throws Exception {
    logger.info(
        "getAllIntiatorsOfIgroup: Service Layer Start. svm:" + svmUuid + " igroupUuid:" + igroupUuid);
    Svm svm;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
            messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error(
          "getAllIntiatorsOfIgroup: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    } catch (Exception ex) {
      logger.error(
          "getAllIntiatorsOfIgroup: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }
    String clusterUUID = svm.getClusterUuid();
    try {
      // Existence check only; the fetched igroup is not used further.
      IGroup igroup = this.mongoTemplate.findOne( new Query().addCriteria(Criteria.where("uuid").is(igroupUuid)), IGroup.class);
      if (null == igroup) {
        throw new DBResourceEntryMissingException(
            this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error("Data not found in DB : igroup.uuid Service Layer:End");
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
    } catch (Exception ex) {
      logger.error("DB operation failed : igroup.uuid" + ex.getMessage() + " Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "igroup");
    }
    // These two entries are handed to QueryUtil as the filter for the initiator query.
    Map<String, Object> params = new HashMap<>();
    params.put("igroupUuid", igroupUuid);
    params.put("clusterUuid", clusterUUID);
    List<com.soltevo.storage.mongo.model.Initiator> initiators = new ArrayList<>();
    // This local instance shadows the injected queryUtil field for the rest of the method.
    QueryUtil queryUtil = new QueryUtil();
    Query query = new Query();
    queryUtil.generateQueryUtility(query, params);
    try {
      initiators = this.mongoTemplate.find(query, com.soltevo.storage.mongo.model.Initiator.class);
    } catch (Exception ex) {
      logger.error(
          "getAllIntiatorsOfIgroup: ServiceLayer : unable to get initiators list from the db :"
              + ex.getMessage()
              + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "initiators");
    }
    logger.debug("getAllIntiatorsOfIgroup: ServiceLayer : response from db " + initiators);
    List<Initiator> listInitiatorResponse = new ArrayList<>();
    for (com.soltevo.storage.mongo.model.Initiator dbInitiator : initiators) {
      Initiator initiatorResponseDTO = this.mapper.map(dbInitiator, Initiator.class);
      // Overwrites the mapped SVM uuid with the one from the request. The mapped DTO must already
      // hold an svm object for this call to succeed.
      initiatorResponseDTO.getSvm().setUuid(svmUuid);
      if (dbInitiator.getProximity() != null) {
        initiatorResponseDTO = initiatorONTAPDBMapper.mapProximitySettings(initiatorResponseDTO, dbInitiator);
      }
      listInitiatorResponse.add(initiatorResponseDTO);
    }
    InitiatorResponse responseDTO = new InitiatorResponse();
    // numRecords is the size of the returned list, 0 when nothing matched.
    responseDTO.setNumRecords(listInitiatorResponse.size());
    responseDTO.setRecords(listInitiatorResponse);
    logger.info(
        "getAllIntiatorsOfIgroup: ServiceLayer : End. response:" + responseDTO);
    return responseDTO;
  }

  /**
   * Lists an SVM's igroups from Mongo only, after checking that the SVM exists. Extra filters come
   * in params. The cluster is not contacted, and records are mapped through IGroupMapper in the
   * order Mongo returns them.
   */
  @Override
  public IgroupResponse getSANIgroups(String svmUuid, Map<String, Object> params) throws JsonProcessingException {

    logger.info("Service Layer Start");
    logger.debug("Igroup Service:get igroups: svm  " + svmUuid);
    try {
      Svm svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
            messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
      }
    } catch (DBResourceEntryMissingException ex) {

      logger.error(
          "getSANIgroups: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");

      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    } catch (Exception ex) {

      logger.error(
          "getSANIgroups: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");

      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }

    // Writes into the caller's map, so params must be mutable, and the caller sees the added
    // "svm.uuid" entry after the call. Any "svm.uuid" value it passed is overwritten.
    params.put("svm.uuid", svmUuid);

    List<IGroup> dbIgroups = new ArrayList<>();

    List<Igroup> listIgroupResponse = new ArrayList<>();

    Query query = new Query();

    try {
      // Uses the injected QueryUtil, whose generateQueryUtility returns the filled query that is
      // passed straight to find.
      dbIgroups = mongoTemplate.find(queryUtil.generateQueryUtility(query, params), IGroup.class);
    } catch (Exception ex) {

      logger.error(
          "getSANIgroups: ServiceLayer : unable to get igroups list from the db :"
              + ex.getMessage()
              + "  Service Layer:End");

      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "igroups");
    }

    logger.debug("Igroup Service:get igroups: from db  " + dbIgroups.toString());

    for (IGroup dbIgroup : dbIgroups) {
      Igroup igroup = iGroupMapper.mapDBToStorageResponseModel(dbIgroup);
      listIgroupResponse.add(igroup);
    }

    IgroupResponse igroupResponse = new IgroupResponse();
    igroupResponse.setNumRecords(listIgroupResponse.size());
    igroupResponse.setRecords(listIgroupResponse);
    logger.info("Service Layer End");

    return igroupResponse;
  }

  /**
   * Returns an igroup from Mongo. On a miss it fetches the igroup from the cluster by uuid, maps
   * it with the SVM's cluster uuid, saves it and returns the saved entity's model. Only the SVM
   * lookup is wrapped in error translation.
   */
  @Override
  public Igroup getIgroupByuuid(String svmUuid, String uuid) throws Exception {

    logger.info("Service Layer Start");
    logger.debug("Igroup Service:get igroupbyid: svm  " + svmUuid);
    String baseStringURI;
    String clusterUuid;

    Svm svm;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
            messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
      }
    } catch (DBResourceEntryMissingException ex) {

      logger.error(
          "getIgroupByuuid: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");

      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    } catch (Exception ex) {

      logger.error(
          "getIgroupByuuid: ServiceLayer : unable to get svm details from the db :"
              + ex.getMessage()
              + "  Service Layer:End");

      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }

    clusterUuid = svm.getClusterUuid();

    // Unlike the SVM lookup above, this lookup and the backend lookup below are not wrapped, so
    // their exceptions surface as thrown.
    IGroup igroup = igroupRepository.findByUuid(uuid);
    logger.debug("Igroup Service:get igroupbyid: in db  " + (igroup != null));
    Igroup igroupModel = null;
    if (null == igroup) {
      StorageBackendMapModel storageBackend =
          sbMapUtil.getStorageBackendDetail(
              svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

      baseStringURI =
          storageUriAppenderUtil.createURI(
              storageBackend.getRestConnectionDetails().getHostName(),
              storageBackend.getRestConnectionDetails().getPort(),
              "/api/protocols/san/igroups");
      Map<String, Object> paramMap = new HashMap<>();
      // The "fields" query parameter asks the cluster for the property set named by
      // DiscoveryConstants.strIgroup, the same set used when creating and nesting igroups.
      paramMap.put("fields", DiscoveryConstants.strIgroup);

      baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, paramMap);

      logger.debug("Igroup Service:get igroupbyid: REST  " + baseStringURI);
      // The igroup uuid is passed to the client as its own argument rather than inside the URI
      // string.
      com.soltevo.storage.ontap.model.Igroup igroupResponse =
          igroupsFeignClient.getSANIgroupsResponseByid(
              new URI(baseStringURI),
              storageBackend.getRestConnectionDetails().getAuthHeader(),
              uuid);

      logger.debug("Igroup Service:get igroupbyid: REST response " + igroupResponse.toString());

      igroup = igroupONTAPDBMapper.igroupmapper(clusterUuid, igroupResponse);

      // save returns the stored entity, and that entity is what gets mapped into the response.
      igroup = igroupRepository.save(igroup);
    }
    igroupModel = iGroupMapper.mapDBToStorageResponseModel(igroup);
    logger.info("getIgroupByuuid: Service Layer End");

    return igroupModel;
  }

  /**
   * Creates a new igroup on the cluster and in Mongo from the request. The client's uuid and
   * cluster uuid are cleared first, so the values the cluster assigns are the ones stored and
   * returned. The SVM must exist, and createIgroupOnOntap forces the protocol to "mixed".
   */
  @Override
  public Igroup createIgroup(String svmUuid, Igroup igroupRequest) throws Exception {

    logger.info("Service Layer Start");
    logger.debug("Igroup Service:createIgroup: svm uuid " + svmUuid);

    igroupRequest.setClusterUuid(null);
    igroupRequest.setUuid(null);
    Svm svm = ontapSVMRepository.findByuuid(svmUuid);
    if (null == svm) {
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    }
    String clusterUuid = svm.getClusterUuid();
    StorageBackendMapModel storageBackend =
        sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
    IGroup iGroup = createIgroupOnOntap(storageBackend, clusterUuid, svmUuid, igroupRequest);
    // Dozer copies the saved entity. The os type is then copied from the entity's os_type field,
    // and the SVM uuid from the argument.
    Igroup igroupDTO = this.mapper.map(iGroup, Igroup.class);
    igroupDTO.setOsType(iGroup.getOs_type());
    if (null != svmUuid) {
      igroupDTO.getSvm().setUuid(svmUuid);
    }
    logger.info("Service Layer End");
    return igroupDTO;
  }

  /**
   * Deletes an igroup. It checks the Mongo igroup, the SVM and the storage backend in that order,
   * deletes on the cluster, then deletes the Mongo record. If the cluster call throws, Mongo is
   * untouched. If the Mongo delete fails after the cluster delete, DBOperationFailedException is
   * raised and the record remains.
   */
  @Override
  public void deleteIgroupByUuid(String svmUuid, String igroupUuid)
          throws FeignException, URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException, Exception {
    logger.info(DELETE_IG_TAG + "Igroup Service Layer Start");
    logger.debug(DELETE_IG_TAG + "svmUuid: " + svmUuid + ", igroupUuid: " + igroupUuid);

    // Check whether igroup exists
    IGroup igroup = null;
    try {
      // The igroup is checked before the SVM, so a request naming both a missing igroup and a
      // missing SVM reports the igroup.
      igroup = this.igroupRepository.findByUuid(igroupUuid);
    } catch (Exception ex) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage("db.operation.failed")
                      + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "igroup");
    }
    if (null == igroup) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"));
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
    }

    // Check whether svm exists
    Svm svm = null;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
    } catch (Exception ex) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage("db.operation.failed")
                      + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }
    if (null == svm) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage(
                      "resource.not.found.in.db", "svm.uuid"));
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    }

    // Fetch storage backend detail
    StorageBackendMapModel storageBackend = null;
    try {
      storageBackend =
              this.sbMapUtil.getStorageBackendDetail(
                      svm.getUuid(), this.authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
    } catch (Exception ex) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage("db.operation.failed")
                      + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
    }
    if (null == storageBackend) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage(
                      "resource.not.found.in.db", "cluster.uuid"));
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
    }

    String baseURI =
            this.storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/protocols/san/igroups");
    logger.debug(DELETE_IG_TAG + " Ontap REST api:  " + baseURI);
    // Not wrapped: Feign and URI errors reach the caller unchanged, and the Mongo delete below
    // does not run.
    igroupsFeignClient.deleteIgroup(
            new URI(baseURI), storageBackend.getRestConnectionDetails().getAuthHeader(), igroupUuid);

    // Delete record from DB
    try {
      this.igroupRepository.delete(igroup);
    } catch (Exception ex) {
      logger.error(
              DELETE_IG_TAG
                      + this.messagesLoadConfig.getMessage(
                      "resource.could.not.be.deleted", "igroup", ex.getMessage()));
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage(
                      "resource.could.not.be.deleted", "igroup", ex.getMessage()),
              "igroup");
    }

  }

  /**
   * Removes a nested igroup from its parent. Both records are checked in Mongo first. If either is
   * missing, the link is removed from the surviving record in Mongo and a not-found error is
   * raised without contacting the cluster. Otherwise the cluster DELETE runs first, then the
   * parent's children list and the child's parents list are both updated.
   */
  @Override
  public void deleteNestedIgroupByUuid(
          String svmUuid, String igroupUuid, String nestedIgroupUuid)
          throws FeignException, URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException, Exception {
    logger.info(DELETE_NESTED_IG_TAG + "Igroup Service Layer Start");
    logger.debug(
            DELETE_NESTED_IG_TAG
                    + "svmUuid: "
                    + svmUuid
                    + ", parent igroupUuid: "
                    + igroupUuid
                    + ", nested igroup uuid: "
                    + nestedIgroupUuid);

    // Check whether parent and nested igroups exists
    IGroup igroup = null, nestedIgroup = null;
    try {
      igroup = this.igroupRepository.findByUuid(igroupUuid);
      nestedIgroup = this.igroupRepository.findByUuid(nestedIgroupUuid);
    } catch (Exception ex) {
      logger.error(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage("db.operation.failed")
                      + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "igroup");
    }
    if (null == igroup) {
      logger.warn(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"));
      // If parent ig is not found then remove it from nested ig parent_igroup mapping.
      igroup = new IGroup();
      // A stub holding only the uuid lets the helper match the child's parent_igroups entry and
      // fill the name from it. If the child is also missing, the helper does nothing.
      igroup.setUuid(igroupUuid);
      removeParentIgroupFromChildIgroupInDB(nestedIgroupUuid, igroup, nestedIgroup);
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
    }

    if (null == nestedIgroup) {
      logger.warn(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"));
      // If nested ig is not found then remove it from parent ig child_igroup mapping.
      nestedIgroup = new IGroup();
      // The helper fills the stub's name from the parent's igroups entry. Its initiators stay
      // null, so no initiators are removed from the parent.
      nestedIgroup.setUuid(nestedIgroupUuid);
      removeChildIgroupFromParentIgroupInDB(igroupUuid, igroup, nestedIgroup);
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
    }

    // Check whether svm exists
    Svm svm = null;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
    } catch (Exception ex) {
      logger.error(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage("db.operation.failed")
                      + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }
    if (null == svm) {
      logger.error(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage(
                      "resource.not.found.in.db", "svm.uuid"));
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    }

    // Fetch storage backend detail
    StorageBackendMapModel storageBackend = null;
    try {
      storageBackend =
              this.sbMapUtil.getStorageBackendDetail(
                      svm.getUuid(), this.authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
    } catch (Exception ex) {
      logger.error(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage("db.operation.failed")
                      + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
    }
    if (null == storageBackend) {
      logger.error(
              DELETE_NESTED_IG_TAG
                      + this.messagesLoadConfig.getMessage(
                      "resource.not.found.in.db", "cluster.uuid"));
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
    }

    String baseURI =
            this.storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/protocols/san/igroups");
    logger.debug(DELETE_NESTED_IG_TAG + " Ontap REST api:  " + baseURI);
    // The call takes both uuids. If it throws, Mongo is left unchanged.
    igroupsFeignClient.deleteNestedIgroup(
            new URI(baseURI),
            storageBackend.getRestConnectionDetails().getAuthHeader(),
            igroupUuid,
            nestedIgroupUuid);

    // Delete child ig from parent ig mapping.
    removeChildIgroupFromParentIgroupInDB(igroupUuid, igroup, nestedIgroup);

    // Delete parent ig from child ig mapping.
    removeParentIgroupFromChildIgroupInDB(nestedIgroupUuid, igroup, nestedIgroup);

  }

  /**
   * Public helper that removes a child from a parent's igroups list in Mongo and, if the child has
   * initiators, removes those from the parent's initiators list too. It does nothing unless both
   * igroups are given and the parent has children. The whole igroups and initiators arrays are
   * rewritten on the parent document matched by igroupUuid.
   */
  public void removeChildIgroupFromParentIgroupInDB(
          String igroupUuid, IGroup igroup, IGroup nestedIgroup) {
    if (null != igroup
            && null != nestedIgroup
            && CollectionUtils.isNotEmpty(igroup.getIgroups())) {
      IGroupConcise childIgroupToBeRemoved = new IGroupConcise();
      childIgroupToBeRemoved.setUuid(nestedIgroup.getUuid());
      // A stub child has no name, so it is taken from the parent's entry with the same uuid; this
      // also sets it on the passed nestedIgroup. The removal below depends on IGroupConcise.equals
      // matching the stored entry against this uuid-and-name object.
      if (nestedIgroup.getName() == null) {
        for (IGroupConcise ig : igroup.getIgroups()) {
          if (ig.getUuid().equals(nestedIgroup.getUuid())) nestedIgroup.setName(ig.getName());
        }
      }
      childIgroupToBeRemoved.setName(nestedIgroup.getName());
      igroup.getIgroups().remove(childIgroupToBeRemoved);

      // Manually unmapping the initiators of nested igroup from parent igroup
      if (CollectionUtils.isNotEmpty(nestedIgroup.getInitiators())) {
        logger.debug(
                DELETE_NESTED_IG_TAG
                        + " Mongo delete child igroup  initiators from parent: "
                        + nestedIgroup.getInitiators()
                        + " : name "
                        + nestedIgroup.getName());
        // Removes every occurrence of each child initiator from the parent's list in memory. The
        // parent's initiators list must be non-null when the child has initiators.
        igroup.getInitiators().removeAll(nestedIgroup.getInitiators());
      }
      logger.debug(DELETE_NESTED_IG_TAG + " Mongo unmapping child igroup : " + igroup.getIgroups());
      Update updateParentRecord = new Update();
      // Both arrays are set from the in-memory lists, so the update replaces the stored arrays
      // rather than pulling single entries.
      updateParentRecord.set("igroups", igroup.getIgroups());
      updateParentRecord.set("initiators", igroup.getInitiators());
      try {
        Query query = new Query();
        query.addCriteria(Criteria.where("uuid").is(igroupUuid));
        this.mongoTemplate.updateFirst(query, updateParentRecord, IGroup.class);
      } catch (Exception ex) {
        logger.error(
                PATCH_IG_TAG
                        + " exception while updating database : "
                        + ex.getMessage()
                        + " Failed",
                ex);
        throw new DBOperationFailedException(
                messagesLoadConfig.getMessage(
                        "resource.could.not.be.saved", "igroup", ex.getMessage()),
                "igroup");
      }
    }
  }

  /**
   * Mirror of the helper above for the child side. It removes the parent from the child's
   * parent_igroups list and rewrites only that array on the child document matched by
   * nestedIgroupUuid. It does nothing unless both igroups are given and the child has parents.
   */
  public void removeParentIgroupFromChildIgroupInDB(
          String nestedIgroupUuid, IGroup igroup, IGroup nestedIgroup) {
    if (null != igroup
            && null != nestedIgroup
            && CollectionUtils.isNotEmpty(nestedIgroup.getParent_igroups())) {
      IGroupConcise parentIgroupToBeRemoved = new IGroupConcise();
      parentIgroupToBeRemoved.setUuid(igroup.getUuid());
      // A stub parent's name is filled from the child's matching entry before the equals-based
      // removal below.
      if (igroup.getName() == null) {
        for (IGroupConcise ig : nestedIgroup.getParent_igroups()) {
          if (ig.getUuid().equals(igroup.getUuid())) igroup.setName(ig.getName());
        }
      }
      parentIgroupToBeRemoved.setName(igroup.getName());
      nestedIgroup.getParent_igroups().remove(parentIgroupToBeRemoved);

      logger.debug(
              DELETE_NESTED_IG_TAG
                      + " Mongo unmapping parent igroup : "
                      + nestedIgroup.getParent_igroups());
      Update updateChildRecord = new Update();
      updateChildRecord.set("parent_igroups", nestedIgroup.getParent_igroups());
      try {
        Query query = new Query();
        query.addCriteria(Criteria.where("uuid").is(nestedIgroupUuid));
        this.mongoTemplate.updateFirst(query, updateChildRecord, IGroup.class);
      } catch (Exception ex) {
        logger.error(
                PATCH_IG_TAG
                        + " exception while updating database : "
                        + ex.getMessage()
                        + " Failed",
                ex);
        throw new DBOperationFailedException(
                messagesLoadConfig.getMessage(
                        "resource.could.not.be.saved", "igroup", ex.getMessage()),
                "igroup");
      }
    }
  }

  /**
   * Clears replication on one igroup. It validates the SVM, the igroup and the backend, sends the
   * cluster a PATCH with an explicit null replication, then unsets igroupReplication in Mongo and
   * returns the re-read record. A cluster failure is logged and rethrown before Mongo is touched.
   */
  @Override
  public Igroup unreplicateIgroupByUuid(String svmUuid, String igroupUuid)
          throws FeignException, URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException, Exception {

    logger.info(UNREPLICATE_IG_TAG + "Igroup Service Layer Start");
    logger.debug(UNREPLICATE_IG_TAG + "svmUuid: " + svmUuid + ", igroupUuid: " + igroupUuid);

    // A new ObjectMapper per call keeps the inclusion setting below from affecting any shared
    // mapper.
    ObjectMapper objectMapper = new ObjectMapper();

    // Validate SVM
    dbResourceFetcher.getSvm(svmUuid);

    // Validate igroup
    findIgroupByUUID(igroupUuid);

    // Fetch storage backend detail
    StorageBackendMapModel storageBackend = fetchStorageBackendMap(svmUuid, StorageBackendScopeEnumeration.SVM);

    //Invoking ontap call to Un-replicate IG.
    try {
      String baseURI =
              this.storageUriAppenderUtil.createURI(
                      storageBackend.getRestConnectionDetails().getHostName(),
                      storageBackend.getRestConnectionDetails().getPort(),
                      "/api/protocols/san/igroups");
      logger.debug(UNREPLICATE_IG_TAG + " Ontap REST api:  " + baseURI);

      Map<String, Object> payloadFields = new HashMap<>();
      // HashMap accepts the null value, and with inclusion ALWAYS Jackson writes it, so the body
      // is {"replication":null} rather than {}.
      payloadFields.put("replication", null);

      logger.debug(UNREPLICATE_IG_TAG + " ONTAP call to Unreplicate with Igroup: {}", igroupUuid);

      objectMapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
      String payload = objectMapper.writeValueAsString(payloadFields);

      igroupsFeignClient.unreplicateIgroupById(
              new URI(baseURI), storageBackend.getRestConnectionDetails().getAuthHeader(), igroupUuid, payload);
    } catch (Exception e) {
      logger.error(UNREPLICATE_IG_TAG + "error occurred while unreplicating the igroup, igroupUUID: {}, err: {}",
              igroupUuid, e.getMessage());
      throw e;
    }

    // Runs only after the cluster call returned. If this update fails, the cluster is already
    // unreplicated while Mongo still shows replication.
    try {
      Query query = new Query();
      query.addCriteria(Criteria.where("uuid").is(igroupUuid));
      Update updateRecord = new Update ();
      updateRecord.set("igroupReplication", null);
      this.mongoTemplate.updateFirst(query, updateRecord, IGroup.class);
    } catch (Exception ex) {
      logger.error(
              UNREPLICATE_IG_TAG
                      + " unable to connect to the db : "
                      + ex.getMessage()
                      + " Failed",
              ex);
      throw new DBOperationFailedException(
              messagesLoadConfig.getMessage(
                      "resource.could.not.be.saved", "igroup", ex.getMessage()),
              "igroup");
    }
    // Re-read after the update so the response reflects what Mongo now holds.
    IGroup patchedIgroup = igroupRepository.findByUuid(igroupUuid);
    Igroup igroupModel = null;
    igroupModel = iGroupMapper.mapDBToStorageResponseModel(patchedIgroup);
    logger.info(UNREPLICATE_IG_TAG + " End");
    return igroupModel;
  }

  /**
   * Applies a partial change to an igroup. Only a non-null name and a replication with a non-null
   * peer SVM uuid are copied, both into the cluster PATCH body and into a matching Mongo Update.
   * The cluster call runs first, and the Mongo update follows only if it returns. If the request
   * has neither field, the PATCH is still sent and the Update carries no field changes.
   */
  @Override
  public Igroup patchIgroupByUuid(String svmUuid, String igroupUuid, Igroup igroupRequest)
          throws FeignException, URISyntaxException, DBOperationFailedException, DBResourceEntryMissingException, Exception {

    logger.info(PATCH_IG_TAG + "Igroup Service Layer Start");
    logger.debug(PATCH_IG_TAG + "svmUuid: " + svmUuid + ", igroupUuid: " + igroupUuid);

    // Validate SVM
    dbResourceFetcher.getSvm(svmUuid);

    // Validate igroup
    findIgroupByUUID(igroupUuid);

    // Fetch storage backend detail
    StorageBackendMapModel storageBackend = fetchStorageBackendMap(svmUuid, StorageBackendScopeEnumeration.SVM);

    //Invoking ontap call to modify IG (patch).
    String baseURI =
            this.storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/protocols/san/igroups");
    logger.debug(PATCH_IG_TAG + " Ontap REST api:  " + baseURI);
    com.soltevo.storage.ontap.model.Igroup ontapIgroup = new com.soltevo.storage.ontap.model.Igroup();
    Update updateRecord = new Update();

    if (igroupRequest.getName() != null) {
      ontapIgroup.setName(igroupRequest.getName());
      updateRecord.set("name", igroupRequest.getName());
    }

    // All three links must be non-null; a replication without a peer SVM uuid is ignored rather
    // than rejected.
    if (igroupRequest.getReplication() != null &&
            igroupRequest.getReplication().getPeerSvm() != null &&
            igroupRequest.getReplication().getPeerSvm().getUuid() != null) {
      logger.debug(PATCH_IG_TAG + " - Replication found in the request hence patching the igroup: {} with replication with peer svm: {}",
              igroupUuid, igroupRequest.getReplication().getPeerSvm().getUuid());
      IgroupReplication igroupReplication = new IgroupReplication ();
      IgroupReplicationPeerSvm igroupReplicationPeerSvm = new IgroupReplicationPeerSvm();
      igroupReplicationPeerSvm.setUuid(igroupRequest.getReplication().getPeerSvm().getUuid());
      igroupReplication.setPeerSvm(igroupReplicationPeerSvm);
      ontapIgroup.setReplication(igroupReplication);

      // Update the DB
      IgReplicationPeerSvm dbIgReplicationPeerSvm = new IgReplicationPeerSvm();
      dbIgReplicationPeerSvm.setUuid(igroupRequest.getReplication().getPeerSvm().getUuid());

      IgReplication dbIgReplication = new IgReplication();
      dbIgReplication.setPeerSvm(dbIgReplicationPeerSvm);
      // Mongo keeps replication under igroupReplication as an IgReplication entity, the field
      // unreplicateIgroupByUuid later sets to null.
      updateRecord.set("igroupReplication", dbIgReplication);
    }
    ontapIgroup.setProtocol(null);

    logger.debug(PATCH_IG_TAG + " ONTAP call to PATCH with Igroup: " + ontapIgroup);
    igroupsFeignClient.modifyIgroupById(
            new URI(baseURI),
            storageBackend.getRestConnectionDetails().getAuthHeader(),
            igroupUuid,
            ontapIgroup);

    try {
      Query query = new Query();
      query.addCriteria(Criteria.where("uuid").is(igroupUuid));
      this.mongoTemplate.updateFirst(query, updateRecord, IGroup.class);
    } catch (Exception ex) {
      logger.error(
              PATCH_IG_TAG
                      + " unable to connect to the db : "
                      + ex.getMessage()
                      + " Failed",
              ex);
      throw new DBOperationFailedException(
              messagesLoadConfig.getMessage(
                      "resource.could.not.be.saved", "igroup", ex.getMessage()),
              "igroup");
    }
    IGroup patchedIgroup = igroupRepository.findByUuid(igroupUuid);
    Igroup igroupModel = null;
    igroupModel = iGroupMapper.mapDBToStorageResponseModel(patchedIgroup);
    logger.info(PATCH_IG_TAG + " End");
    return igroupModel;
  }

  /**
   * Builds a parent igroup over a set of child igroups. It throws IllegalArgumentException for a
   * missing parent, for a parent that has initiators while children are given, and for a parent
   * without an SVM uuid. Children are found or created in parallel first, and their uuids and
   * names replace the parent's igroups list. After a one-second pause the parent is created or
   * extended.
   */
  @Override
  public void createOrUpdateIgroup(Igroup parentIgroup, List<Igroup> childIgroups)
      throws Exception {
    logger.info("Igroup Service: createOrUpdateIgroup start.");

    if (parentIgroup == null) {
      logger.error("createOrUpdateIgroup: ServiceLayer : " + this.messagesLoadConfig.getMessage("parent.igroup.not.null") + " Service Layer: End");
      throw new IllegalArgumentException(this.messagesLoadConfig.getMessage("parent.igroup.not.null"));
    }

    // The test is on a non-null list, not a non-empty one, so a parent with initiators [] and one
    // child is still rejected.
    if (parentIgroup.getInitiators() != null && childIgroups != null && childIgroups.size() > 0) {
      logger.error("createOrUpdateIgroup: ServiceLayer : " + this.messagesLoadConfig.getMessage("parent.igroup.cannot.have.both.initiators.and.igroups") + " Service Layer: End");
      throw new IllegalArgumentException(this.messagesLoadConfig.getMessage("parent.igroup.cannot.have.both.initiators.and.igroups"));
    }

    if (parentIgroup.getSvm() != null && parentIgroup.getSvm().getUuid() != null) {
      String svmUuid = parentIgroup.getSvm().getUuid();

      Svm svm = ontapSVMRepository.findByuuid(svmUuid);
      if (svm == null) {
        logger.error("createOrUpdateIgroup: ServiceLayer : unable to get svm details from the db. Service Layer: End");
        throw new DBResourceEntryMissingException(this.messagesLoadConfig.getMessage("resource.not.found.in.db", svmUuid), "svm");
      }
      String clusterUuid = svm.getClusterUuid();
      StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), this.authUtil.getTenantId(),
          StorageBackendScopeEnumeration.SVM);

      if (storageBackend == null) {
        logger.error("createOrUpdateIgroup: ServiceLayer : No storage backend found. Service Layer: End");
        throw new DBResourceEntryMissingException(this.messagesLoadConfig.getMessage("storage.backend.not.available"), "Storage Backend");
      }

      // check for child igroups and create one if does not exists
      if (childIgroups != null && childIgroups.size() > 0) {
        List<Igroup> igroups = createOrUpdateChildIgroups(storageBackend, clusterUuid, svmUuid, childIgroups);
        if (igroups != null && igroups.size() > 0) {
          // The list is replaced, not merged. igroups already on the request parent are dropped
          // when child results come back, and kept when none do.
          parentIgroup.setIgroups(new ArrayList<>());
          for (Igroup igroupItem: igroups) {
            com.soltevo.storage.model.IGroupConcise igConcise = new com.soltevo.storage.model.IGroupConcise();
            igConcise.setUuid(igroupItem.getUuid());
            igConcise.setName(igroupItem.getName());
            parentIgroup.addIgroupsItem(igConcise);
          }
        }
      }

      // Blocks the calling thread for one second between the child step and the parent step.
      Thread.sleep(1000);
      // check for parent igroup and create one if does not exists
      createOrUpdateParentIgroup(storageBackend, clusterUuid, svmUuid, parentIgroup);
    } else {
      throw new IllegalArgumentException(this.messagesLoadConfig.getMessage("svm.null.error"));
    }
    logger.info("Igroup Service: createOrUpdateIgroup end.");
  }

  /**
   * Finds the parent by name in the SVM. If it is absent, it is created with the request's igroups
   * as children, and the request gets its uuid. If it exists, the request gets the stored uuid,
   * and only requested children not already nested (by name) are added on the cluster.
   */
  private void createOrUpdateParentIgroup(StorageBackendMapModel storageBackend, String clusterUuid, String svmUuid, Igroup igroupRequest) throws Exception {
    logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup start.");

    logger.info("igroupRequest: " + igroupRequest.toString());
    IGroup parentIgroup = null;
    // The lookup is by name within the SVM, so a parent created earlier under the same name is
    // extended instead of a second one being created.
    parentIgroup = igroupRepository.findByNameAndSvmUuid(igroupRequest.getName(), svmUuid);
    if (parentIgroup == null) {
      // if parent igroup does not exists, create a new one
      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: creating new parent igroup. name: " + igroupRequest.getName());
      parentIgroup = createIgroupOnOntap(storageBackend, clusterUuid, svmUuid, igroupRequest);
      igroupRequest.setUuid(parentIgroup.getUuid());
      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: created new parent igroup and saved successfully: name:" + igroupRequest.getName());
    } else {
      // if parent igroup exists, add child igroups to it
      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: updating existing parent igroup. name: " + igroupRequest.getName() + " uuid: " + parentIgroup.getUuid());
      igroupRequest.setUuid(parentIgroup.getUuid());
      IgroupNested igNested = new IgroupNested();
      if (igroupRequest.getIgroups() != null) {
        Set<String> existingChildIgroups;
        if (null != parentIgroup.getIgroups()) {
          // Matching is by name only. Example: stored children [c1] and requested [c1, c2] send
          // only c2.
          existingChildIgroups = parentIgroup.getIgroups()
              .stream()
              .map(IGroupConcise::getName)
              .collect(Collectors.toSet());
        } else {
          existingChildIgroups = new HashSet<>();
        }
        for (com.soltevo.storage.model.IGroupConcise entry : igroupRequest.getIgroups()) {
          if (!existingChildIgroups.contains(entry.getName())) {
            FcLoginIgroups igChild = new FcLoginIgroups();
            igChild.setName(entry.getName());
            igChild.setUuid(entry.getUuid());
            igNested.addRecordsItem(igChild);
          }
        }
      }
      // Nothing new to nest means no cluster call, and the stored parent is left unchanged.
      if (igNested.getRecords() != null && igNested.getRecords().size() > 0) {
        if (parentIgroup.getIgroupReplication() != null) {
          // When the parent has replication, the new children are first replicated to the same
          // peer SVM; the records to nest are returned unchanged.
          igNested = checkAndReplicateChildIgroups(parentIgroup, igNested);
        }
        parentIgroup = addNestedIgroupsOnOntap(storageBackend, clusterUuid, parentIgroup.getUuid(), igNested);
        logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: updated existing parent igroup and saved successfully: name: " + igroupRequest.getName());
      } else {
        logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: no nested igroups to add in parent igroup: name: " + igroupRequest.getName());
      }
    }
    logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup end.");
  }

  /**
   * Collects the children that are stored in Mongo without replication and replicates them to the
   * parent's peer SVM. A child missing from Mongo is treated as already replicated.
   * replicateIGroups logs per-igroup failures rather than throwing, so the rethrow below covers
   * only errors raised outside those per-igroup waits.
   */
  private IgroupNested checkAndReplicateChildIgroups(IGroup parentIgroup, IgroupNested igNested) throws Exception {
    logger.info("Igroup Service: checkAndReplicateChildIgroups start.");
    logger.debug("parentIgroup: {}; igNested: {}", parentIgroup, igNested);
    List<IgroupWithErrorConcise> iGroups = new ArrayList<>();
    for (FcLoginIgroups childIgroupFromRequest : igNested.getRecords()) {
      IGroup childIG = igroupRepository.findFirstByuuid(childIgroupFromRequest.getUuid());
      if (childIG != null && childIG.getIgroupReplication() == null) {
        logger.debug("checkAndReplicateChildIgroups: Found igroup that is not replicated: {}, {} ", childIG.getUuid(), childIG.getName());
        IgroupWithErrorConcise igToReplicate = new IgroupWithErrorConcise();
        igToReplicate.setName(childIG.getName());
        igToReplicate.setUuid(childIG.getUuid());
        iGroups.add(igToReplicate);
      } else {
        logger.info("child Igroup: {}; is already relplicated. UUID: {}", childIgroupFromRequest.getName(), childIgroupFromRequest.getUuid());
      }
    }
    if (iGroups.size() > 0) {
      logger.debug("One or more child Igroups need replication: {}", iGroups);
      try {
        // Uses the parent's SVM uuid and peer SVM uuid, both of which must be set on the parent
        // record.
        replicateIGroups(parentIgroup.getSvm().getUuid(), parentIgroup.getIgroupReplication().getPeerSvm().getUuid(), iGroups);
      } catch (Exception e) {
        logger.error("Exception occurred while replicating IGroups : {}", e.getMessage());
        throw e;
      }
    }
    logger.info("Igroup Service: checkAndReplicateChildIgroups end.");
    return igNested;
  }

  /**
   * Finds or creates each requested child igroup in its own task and gathers the resulting
   * igroups. Each child is looked up through the repository's name-prefix query. If matches exist,
   * they are returned, and initiators none of them holds go into a new igroup named with a time
   * suffix. If none exist, the child is created under its own name. The first task failure aborts
   * the collection.
   */
  private List<Igroup> createOrUpdateChildIgroups(StorageBackendMapModel storageBackend,  String clusterUuid, String svmUuid, List<Igroup> igroups) throws ExecutionException, InterruptedException {
    logger.debug("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups start.");
    List<Igroup> igroupsResponse = new ArrayList<>();
    ExecutorService executor = Executors.newFixedThreadPool(
        Integer.parseInt(env.getProperty("storage.igroup.thread.limit")));
    CompletionService<List<Igroup>> completionExecutor =
        new ExecutorCompletionService<>(executor);

    try {
      String tenantID = authUtil.getTenantId();
      // ThreadContext values live in the calling thread, so they are read here and put again
      // inside each task. Worker logs then carry the same jobId, taskId and correlationId, and the
      // tenant id is passed along the same way.
      String jobId = ThreadContext.get("jobId");
      String taskId = ThreadContext.get("taskId");
      String correlationId = ThreadContext.get("correlationId");

      List<Future<List<Igroup>>> allFutures = new ArrayList<>();
      for (Igroup igroupEntry : igroups) {
        Future<List<Igroup>> future = completionExecutor.submit( new Callable<List<Igroup>>() {
          @Override
          public List<Igroup> call() throws Exception {
            ThreadContext.put("jobId", jobId);
            ThreadContext.put("taskId", taskId);
            ThreadContext.put("correlationId", correlationId);
            String igroupName = igroupEntry.getName();
            logger.debug("Thread " + Thread.currentThread().getName() + " started for igroup:" + igroupName);
            authUtil.setTenantIDinThreadLocal(tenantID);
            IGroup igroup = null;
            List<Igroup> response = new ArrayList<>();
            Igroup igroupRequest = getIgroupRequest(igroupName, igroupEntry, svmUuid);
            // The result is a list, so one requested child can match several stored igroups, all
            // of which are returned.
            List<IGroup> iGroups = igroupRepository.findByNamePrefixAndSvmUuid(igroupName, svmUuid);
            if (iGroups != null && !iGroups.isEmpty() ) {
              logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups: child igroup already exists: name:{}", igroupName);
              response.addAll(
                  iGroups.stream()
                      .map(iGroupMapper::mapDBToStorageResponseModel)
                      .collect(Collectors.toList()));
              // Every matching igroup must have a non-null initiators list. The comparison below
              // ignores case. Example: stored ["IQN.A"] and requested ["iqn.a", "iqn.b"] leave new
              // initiators ["iqn.b"].
              List<String> existingInitiators = iGroups.stream().parallel()
                  .flatMap(ig -> ig.getInitiators().stream())
                  .collect(Collectors.toList());

              logger.info("createOrUpdateChildIgroups :: existing initiators : {}",existingInitiators);

              List<String> newInitiators = igroupRequest.getInitiators().stream()
                      .filter(initiator -> existingInitiators.stream()
                              .noneMatch( e -> e.equalsIgnoreCase(initiator)))
                      .collect(Collectors.toList());

              logger.info("createOrUpdateChildIgroups :: new initiators : {}",newInitiators);
              igroupRequest.setInitiators(newInitiators);
              if (!newInitiators.isEmpty()) {
                try {
                  // The new igroup is named with the child name, "_" and the current epoch
                  // milliseconds, e.g. "host1_" followed by that number, so it differs from the
                  // existing igroup's name.
                  igroupRequest.setName(igroupName + "_" + System.currentTimeMillis());
                  igroup = createIgroupOnOntap(storageBackend, clusterUuid, svmUuid, igroupRequest);
                  response.add(iGroupMapper.mapDBToStorageResponseModel(igroup));
                } catch (Exception ex) {
                logger.error("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups: Error while creating child igroup {}", igroupName);
                throw ex;
                }
              }

            } else {
              // if child igroup does not exists, create a new one
              logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups: creating new child igroup: name:{}", igroupName);
              try {
                igroup = createIgroupOnOntap(storageBackend, clusterUuid, svmUuid,
                    igroupRequest);
                response.add(iGroupMapper.mapDBToStorageResponseModel(igroup));
              } catch (Exception ex) {
                logger.error("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups: Error while creating child igroup {}", igroupName);
                throw ex;
              }
              logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups: created new child igroup and saved successfully: name:{}", igroupName);
            }
            logger.debug("createOrUpdateChildIgroups :: igroup list : {}",response);
            logger.debug("Thread " + Thread.currentThread().getName() + " ends");
            return response;
          }
        });
        allFutures.add(future);
      }
      // The loop variable only counts. Each pass takes whichever task finished next from the
      // completion service, so results arrive in completion order, not request order. The first
      // failed task makes get throw ExecutionException and ends the loop.
      for (Future<List<Igroup>> future : allFutures) {
        future = completionExecutor.take();
        igroupsResponse.addAll(future.get());
      }
    } catch (Exception e) {
      logger.error(
          "Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups: Error while fetching or creating child igroups {}",
          e.getMessage());
      throw e;
    } finally {
      // shutdown stops new submissions but lets tasks that are already running finish, also after
      // a failure above.
      executor.shutdown();
    }
    logger.debug("Igroup Service: createOrUpdateIgroup: createOrUpdateChildIgroups end. {}", igroupsResponse);
    return igroupsResponse;
  }

  /**
   * Builds the create request for one child: uuid left null, the given name, deleteOnUnmap true,
   * the entry's os type, protocol mixed and the SVM uuid. The entry's initiators are copied one by
   * one, so the entry must have a non-null initiators list.
   */
  private static Igroup getIgroupRequest(String igroupName, Igroup igroupEntry, String svmUuid) {
    Igroup igroupRequest = new Igroup();
    igroupRequest.setUuid(null);
    igroupRequest.setName(igroupName);
    igroupRequest.setDeleteOnUnmap(Boolean.TRUE);
    igroupRequest.setOsType(igroupEntry.getOsType());
    igroupRequest.setProtocol(IgroupProtocol.MIXED.toString());
    SvmConcise svmConcise = new SvmConcise();
    svmConcise.setUuid(svmUuid);
    igroupRequest.setSvm(svmConcise);
    for (String initiator: igroupEntry.getInitiators()) {
      igroupRequest.addInitiatorsItem(initiator);
    }
    return igroupRequest;
  }

  /**
   * Search for a given initiator in the initiators present in the list. A WWN (FC initiator)
   * is compared case-insensitively with the list entries; any other initiator matches when
   * a list entry contains it.
   *
   * @param stringList the String List in which search to be performed
   * @param stringToMatch the String toMatch
   * @return true if match found else false
   */
  public static boolean containsString(List<String> stringList, String stringToMatch) {
    if ((stringList == null) || (stringToMatch == null)) {
      return false;
    }

    // A WWN here is eight two-digit hex groups joined by colons, such as 10:00:00:90:fa:12:34:56,
    // and it is compared whole, ignoring case. Anything else matches by substring, so "iqn.1998"
    // matches an entry "iqn.1998-01.com.example:host". Null entries never match.
    boolean isWWN = Pattern.matches("([0-9a-fA-F]{2}:){7}[0-9a-fA-F]{2}", stringToMatch);
    if (isWWN) {
      logger.debug("Igroup Service: containsString: Initiator is WWN. FC Initiator: " + stringToMatch);
      String wwnToMatchLowerCase = stringToMatch.toLowerCase();
      return stringList.stream()
              .anyMatch(s -> s != null && s.toLowerCase().equals(wwnToMatchLowerCase));
    } else {
      return stringList.stream()
              .anyMatch(s -> s != null && s.contains(stringToMatch));
    }
  }

  /**
   * Creates an igroup on the cluster, reads it back by name and SVM, maps it with the cluster uuid
   * and saves it in Mongo. The request's protocol is overwritten with "mixed" before sending. The
   * Mongo entity mapped from the cluster record is returned.
   */
  private IGroup createIgroupOnOntap(StorageBackendMapModel storageBackend, String clusterUuid, String svmUuid, Igroup igroupRequest) throws Exception {
    logger.info("Igroup Service: createIgroupOnOntap start.");

    igroupRequest.setProtocol("mixed");
    String baseStringURI =
        this.storageUriAppenderUtil.createURI(
            storageBackend.getRestConnectionDetails().getHostName(),
            storageBackend.getRestConnectionDetails().getPort(),
            "/api/protocols/san/igroups");
    logger.debug("Igroup Service: createIgroupOnOntap: REST  " + baseStringURI);
    String response = null;
    try {
      response = this.igroupsFeignClient.createIgroup(
          new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader(),
          igroupRequest);
    } catch (feign.FeignException e) {
      // The catch is the library's feign.FeignException, not the project's FeignException. A 409
      // Conflict means the igroup already exists, and the flow goes on to read it back, so the
      // existing igroup is returned without the request's settings applied. Other statuses are
      // rethrown, and other exception types leave the method directly.
      if (e.status() == HttpStatus.CONFLICT.value()) {
        logger.warn("Igroup Service: createIgroupOnOntap: igroup {} already exists", igroupRequest.getName());
      } else {
        logger.error("Igroup Service: createIgroupOnOntap: FeignException while creating igroup {}", igroupRequest.getName());
        throw e;
      }
    }

    logger.debug("Igroup Service: createIgroupOnOntap: REST response " + response);
    Map<String, Object> paramsIgroup = new HashMap<>();
    paramsIgroup.put("name", igroupRequest.getName());
    paramsIgroup.put("svm.uuid", svmUuid);
    paramsIgroup.put("fields", DiscoveryConstants.strIgroup);

    // Query parameters name, svm.uuid and fields select the one igroup just created in this SVM.
    baseStringURI = this.storageUriAppenderUtil.appendURI(baseStringURI, paramsIgroup);
    logger.debug("Igroup Service: createIgroupOnOntap: get REST URI " + baseStringURI);
    int retryCount = 0;
    com.soltevo.storage.ontap.model.IgroupResponse igroupfromFeign;
    // Polls until the igroup shows up. The first GET runs with retryCount 0, and the
    // post-increment test passes for 0 through 15, so there are at most 17 GETs. Each empty
    // result, including the last, is followed by a pause of igroup.get.time.to.sleep milliseconds.
    do{
      igroupfromFeign = this.igroupsFeignClient.getSANIgroupByname(
          new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader());
      logger.debug("Igroup Service: createIgroupOnOntap: Igroup get from ONTAP: " + igroupfromFeign);
      if(null == igroupfromFeign || (CollectionUtils.isEmpty(igroupfromFeign.getRecords()))) {
        logger.info("Igroup Service: createIgroupOnOntap: Could not get igroup {} from ONTAP. retrying, current retry count: {}", igroupRequest.getName(), retryCount);
        Thread.sleep(Long.parseLong(env.getProperty("igroup.get.time.to.sleep")));
      }
    } while ((igroupfromFeign == null || CollectionUtils.isEmpty(igroupfromFeign.getRecords())) && retryCount++ <= 15);

    if (null != igroupfromFeign && !CollectionUtils.isEmpty(igroupfromFeign.getRecords())) {
      logger.debug("Igroup Service: createIgroupOnOntap: get REST response " + igroupfromFeign.toString());
      // Only the first record is used, the query being narrowed to one name in one SVM.
      IGroup iGroup = igroupONTAPDBMapper.igroupmapper(clusterUuid, igroupfromFeign.getRecords().get(0));
      try {
        // DuplicateKeyException means Mongo already holds this igroup; it is logged and the mapped
        // entity is returned anyway.
        this.igroupRepository.save(iGroup);
      } catch (DuplicateKeyException ex) {
        logger.error("iGroup record is already persisted in DB via discovery, Name: {}", iGroup.getName());
      }
      logger.info("Igroup Service: createIgroupOnOntap end.");
      return iGroup;
    } else {
      logger.error("Igroup Service: createIgroupOnOntap: get igroup {} REST response is empty. igroup request {}", igroupRequest.getName(), igroupRequest);
      // Reached when every poll returned nothing; it surfaces as DataNotFoundException with the
      // "resource.not.found" message.
      throw new DataNotFoundException(this.messagesLoadConfig.getMessage("resource.not.found", "igroup"), "igroup");
    }
  }

  /**
   * Posts the nested child records to the parent on the cluster. It then reads the parent back
   * with the fields set, maps it with the cluster uuid and saves it in Mongo, so the stored parent
   * shows the cluster's view of its children after the change. The final true argument is passed
   * to the client as given.
   */
  private IGroup addNestedIgroupsOnOntap(StorageBackendMapModel storageBackend, String clusterUuid, String parentIgroupUuid, IgroupNested igroupNestedRequest) throws Exception {
    logger.info("Igroup Service: addNestedIgroupsOnOntap start.");
    String baseStringURI = this.storageUriAppenderUtil.createURI(
        storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/san/igroups");
    IgroupNestedResponse response = this.igroupsFeignClient.addNestedIgroups(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader(), parentIgroupUuid, igroupNestedRequest, true);
    logger.debug("Igroup Service: addNestedIgroupsOnOntap: post REST response  " + response);

    Map<String, Object> paramsIgroup = new HashMap<>();
    paramsIgroup.put("fields", DiscoveryConstants.strIgroup);
    baseStringURI = this.storageUriAppenderUtil.appendURI(baseStringURI, paramsIgroup);
    com.soltevo.storage.ontap.model.Igroup igroupResponse = igroupsFeignClient.getSANIgroupsResponseByid(new URI(baseStringURI),
        storageBackend.getRestConnectionDetails().getAuthHeader(), parentIgroupUuid);
    logger.debug("Igroup Service: addNestedIgroupsOnOntap: get REST response  " + igroupResponse.toString());

    IGroup iGroup = igroupONTAPDBMapper.igroupmapper(clusterUuid, igroupResponse);
    igroupRepository.save(iGroup);

    logger.info("Igroup Service: addNestedIgroupsOnOntap end.");
    return iGroup;
  }

  /**
   * Request/response variant of createOrUpdateIgroup. The response starts as a copy of the
   * request, and the child list is copied into a new list so appending uuids leaves the request's
   * list unchanged. Children named in the name-to-initiator map are found or created in parallel,
   * and their uuids are appended to the response. The parent is then created or extended from the
   * request.
   */
  @Override
  public IgroupRequestResponse createOrUpdateIgroup(IgroupRequestResponse request) throws Exception {
    logger.info("Igroup Service: createOrUpdateIgroup start.");

    IgroupRequestResponse response = new IgroupRequestResponse();
    response.setParentIgroupUUID(request.getParentIgroupUUID());
    response.setParentIgroupName(request.getParentIgroupName());
    response.setProtocol(request.getProtocol());
    response.setOsType(request.getOsType());
    response.setSvmUUID(request.getSvmUUID());
    response.setDeleteOnUnmap(request.isDeleteOnUnmap());
    response.setIgroupNameToInitiatorMap(request.getIgroupNameToInitiatorMap());
    if (null != request.getChildIgroups()) {
      response.setChildIgroups(new ArrayList<>(request.getChildIgroups()));
    } else {
      response.setChildIgroups(new ArrayList<>());
    }

    String svmUuid = request.getSvmUUID();
    Svm svm = ontapSVMRepository.findByuuid(svmUuid);
    if (null == svm) {
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    }
    String clusterUuid = svm.getClusterUuid();
    StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
        StorageBackendScopeEnumeration.SVM);

    // check for child igroups and create one if does not exists
    if (null != request.getIgroupNameToInitiatorMap()) {
      // Only the response's child list grows here. The parent step reads children from the
      // request, so map children reach the parent by name and request uuids by uuid.
      findOrCreateChildIgroups(storageBackend, clusterUuid, svmUuid, request, response);
    }

    // check for parent igroup and create one if does not exists
    createOrUpdateParentIgroup(storageBackend, clusterUuid, svmUuid, request, response);

    logger.info("Igroup Service: createOrUpdateIgroup end.");
    return response;
  }

  /**
   * Runs one task per map entry; each entry names a child igroup and its single initiator. A child
   * found by exact name in the SVM is returned as stored, without comparing initiators. Otherwise
   * it is created with that initiator, deleteOnUnmap true and the request's os type and protocol;
   * createIgroupOnOntap then forces the protocol to mixed.
   */
  private void findOrCreateChildIgroups(StorageBackendMapModel storageBackend, String clusterUuid, String svmUuid,
                                        IgroupRequestResponse request, IgroupRequestResponse response) throws ExecutionException, InterruptedException {
    logger.info("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups start.");
    ExecutorService executor = Executors.newFixedThreadPool(
            Integer.parseInt(env.getProperty("storage.igroup.thread.limit")));
    CompletionService<IGroup> completionExecutor =
            new ExecutorCompletionService<IGroup>(executor);

    try {
      String tenantID = authUtil.getTenantId();
      String jobId = ThreadContext.get("jobId");
      String taskId = ThreadContext.get("taskId");
      String correlationId = ThreadContext.get("correlationId");

      List<Future<IGroup>> allFutures = new ArrayList<>();
      for (Map.Entry<String, String> entry : request.getIgroupNameToInitiatorMap().entrySet()) {
        // if child igroup does not exists, create a new one
        Future<IGroup> future = completionExecutor.submit( new Callable<IGroup>() {
          @Override
          public IGroup call() throws Exception {
            logger.debug("Thread " + Thread.currentThread().getName() + " starts");
            authUtil.setTenantIDinThreadLocal(tenantID);
            ThreadContext.put("jobId", jobId);
            ThreadContext.put("taskId", taskId);
            ThreadContext.put("correlationId", correlationId);

            IGroup igroup = null;
            String igroupName = entry.getKey();
            String igroupInitiator = entry.getValue();

            // Exact name lookup, unlike the name-prefix query used by createOrUpdateChildIgroups.
            igroup = igroupRepository.findByNameAndSvmUuid(igroupName, request.getSvmUUID());
            if (igroup == null) {
              // if child igroup does not exists, create a new one
              logger.info("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups: creating new child igroup: name:" + igroupName);
              Igroup igroupRequest = new Igroup();
              igroupRequest.setUuid(null);
              igroupRequest.setName(igroupName);
              igroupRequest.addInitiatorsItem(igroupInitiator);
              igroupRequest.setDeleteOnUnmap(Boolean.TRUE);
              igroupRequest.setOsType(request.getOsType());
              igroupRequest.setProtocol(request.getProtocol());
              SvmConcise svmConcise = new SvmConcise();
              svmConcise.setUuid(svmUuid);
              igroupRequest.setSvm(svmConcise);
              try {
                igroup = createIgroupOnOntap(storageBackend, clusterUuid, svmUuid, igroupRequest);
              } catch (Exception ex) {
                logger.error("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups: Error while creating child igroups {}", igroupName);
                throw ex;
              }
              logger.info("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups: created new child igroup and saved successfully: name:" + igroupName);
            } else {
              logger.info("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups: child igroup already exist: name:" + igroupName);
            }
            logger.debug("Thread " + Thread.currentThread().getName() + " ends");
            return igroup;
          }
        });
        allFutures.add(future);
      }
      for (Future<IGroup> future : allFutures) {
        future = completionExecutor.take();
        // Appends to the response's list only from this calling thread, in completion order; the
        // tasks themselves do not touch it. A failed task makes get throw and stops the loop.
        response.getChildIgroups().add(future.get().getUuid());
      }
    } catch (Exception e) {
      logger.error("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups: Error while fetching or creating child igroups {}", e.getMessage());
      throw e;
    } finally {
      executor.shutdown();
    }
    logger.info("Igroup Service: createOrUpdateIgroup: findOrCreateChildIgroups end.");
  }

  /**
   * Parent step of the request/response variant. If no parent with that name exists in the SVM, it
   * is created with one igroups entry per map key (name only) and per request child uuid (uuid
   * only). If it exists, the map keys not already nested by name and every request child uuid are
   * posted as nested records. Nothing is posted when that list stays empty.
   */
  private void createOrUpdateParentIgroup(StorageBackendMapModel storageBackend, String clusterUuid, String svmUuid,
                                          IgroupRequestResponse request, IgroupRequestResponse response) throws Exception {
    logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup start.");

    IGroup parentIgroup = null;
    parentIgroup = igroupRepository.findByNameAndSvmUuid(request.getParentIgroupName(), request.getSvmUUID());
    if (null == parentIgroup) {
      // if parent igroup does not exists, create a new one
      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: creating new parent igroup: name:" + request.getParentIgroupName());
      Igroup igroupRequest = new Igroup();
      igroupRequest.setUuid(null);
      igroupRequest.setName(request.getParentIgroupName());
      if (null != request.getIgroupNameToInitiatorMap()) {
        for (Map.Entry<String, String> entry : request.getIgroupNameToInitiatorMap().entrySet()) {
          com.soltevo.storage.model.IGroupConcise ig = new com.soltevo.storage.model.IGroupConcise();
          ig.setName(entry.getKey());
          igroupRequest.addIgroupsItem(ig);
        }
      }

      if (null != request.getChildIgroups() && request.getChildIgroups().size() > 0) {
        for (String childIGUUID : request.getChildIgroups()) {
          com.soltevo.storage.model.IGroupConcise ig = new com.soltevo.storage.model.IGroupConcise();
          ig.setUuid(childIGUUID);
          igroupRequest.addIgroupsItem(ig);
        }
      }
      igroupRequest.setOsType(request.getOsType());
      igroupRequest.setProtocol(request.getProtocol());
      SvmConcise svmConcise = new SvmConcise();
      svmConcise.setUuid(svmUuid);
      igroupRequest.setSvm(svmConcise);
      parentIgroup = createIgroupOnOntap(storageBackend, clusterUuid, svmUuid, igroupRequest);
      response.setParentIgroupUUID(parentIgroup.getUuid());
      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: created new parent igroup and saved successfully: name:" + request.getParentIgroupName());
    } else {
      // if parent igroup exists, add child igroups to it
      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: updating existing parent igroup: name:" + request.getParentIgroupName());

      response.setParentIgroupUUID(parentIgroup.getUuid());
      IgroupNested igNested = new IgroupNested();
      if (null != request.getIgroupNameToInitiatorMap()) {
        Set<String> existingChildIgroups;
        if (null != parentIgroup.getIgroups()) {
          existingChildIgroups = parentIgroup.getIgroups()
                  .stream()
                  .map(IGroupConcise::getName)
                  .collect(Collectors.toSet());
        } else {
          existingChildIgroups = new HashSet<>();
        }
        for (Map.Entry<String, String> entry : request.getIgroupNameToInitiatorMap().entrySet()) {
          if (!existingChildIgroups.contains(entry.getKey())) {
            FcLoginIgroups igChild = new FcLoginIgroups();
            igChild.setName(entry.getKey());
            igNested.addRecordsItem(igChild);
          }
        }
      }
      // Request uuids are added without checking the stored children. Example: stored children
      // [a], map keys {a, b} and request uuids [u1] give records b (by name) and u1 (by uuid).
      if (null != request.getChildIgroups() && request.getChildIgroups().size() > 0) {
        for (String childIGUUID : request.getChildIgroups()) {
          FcLoginIgroups igChild = new FcLoginIgroups();
          igChild.setUuid(childIGUUID);
          igNested.addRecordsItem(igChild);
        }
      }

      logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: child igroups list: " + igNested.getRecords());
      if (null != igNested.getRecords() && igNested.getRecords().size() > 0) {
        parentIgroup = addNestedIgroupsOnOntap(storageBackend, clusterUuid, parentIgroup.getUuid(), igNested);
        logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: updated existing parent igroup and saved successfully: name:" + request.getParentIgroupName());
      } else {
        logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup: no nested igroups to add in parent igroup: name:" + request.getParentIgroupName());
      }
    }
    logger.info("Igroup Service: createOrUpdateIgroup: createOrUpdateParentIgroup end.");
  }

  /**
   * Brings one igroup to the requested name and initiator set. The request must carry the igroup
   * uuid and an SVM with a uuid. A non-empty name is patched on the cluster and then stored in
   * Mongo. A non-null initiators list is reconciled against the initiators the cluster currently
   * reports, and delete failures during that step mark the task WARNING instead of failing the
   * call.
   */
  @Override
  public void modifyIgroupIntiator(Task task, Igroup igroupRequest, Boolean allowDeleteWhileMapped) throws Exception {

    logger.info("modifyIgroupIntiator: Service Layer Start.");
    String igroupUuid = igroupRequest.getUuid();
    String svmUuid = igroupRequest.getSvm().getUuid();

    logger.info(
            "modifyIgroupIntiator: started with svm:"
                    + svmUuid
                    + " igroupUuid:"
                    + igroupUuid
                    + "Igroup details:"
                    + igroupRequest);
    Update updateRecord = new Update();

    Svm svm;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
                this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"),
                "svm");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error(
              "modifyIgroupIntiator: ServiceLayer : unable to get svm details from the db :"
                      + ex.getMessage()
                      + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"),
              "svm");
    } catch (Exception ex) {
      logger.error(
              "modifyIgroupIntiator: ServiceLayer : unable to get svm details from the db :"
                      + ex.getMessage()
                      + "  Service Layer:End");
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
              "svm");
    }

    // Not wrapped, so a lookup failure propagates as thrown; a null result becomes not-found.
    IGroup igroup = this.igroupRepository.findByUuid(igroupUuid);
    logger.debug("modifyIgroupIntiator: igroup {} fetched from mongodb", igroup);
    if (null == igroup) {
      logger.error(
              "modifyIgroupIntiator: " + " Service Layer: end: no records found ");
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"),
              "igroup");
    }

    StorageBackendMapModel storageBackend;
    try {
      storageBackend =
              this.sbMapUtil.getStorageBackendDetail(
                      svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
      if (null == storageBackend) {
        throw new DBResourceEntryMissingException(
                "Error: Cluster not found", "cluster");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error(
              "modifyIgroupIntiator: ServiceLayer : unable to get cluster details from the db :"
                      + ex.getMessage()
                      + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"),
              "cluster");
    } catch (Exception ex) {
      logger.error(
              "modifyIgroupIntiator: ServiceLayer : unable to get cluster details from the db :"
                      + ex.getMessage()
                      + "  Service Layer:End");
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
              "cluster");
    }

    String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
    // Utils.isEmpty decides whether a rename happens; without a name, only initiators are
    // considered.
    if (!Utils.isEmpty(igroupRequest.getName())) {
      String baseStringURI =
              this.storageUriAppenderUtil.createURI(
                      storageBackend.getRestConnectionDetails().getHostName(),
                      storageBackend.getRestConnectionDetails().getPort(),
                      "/api/protocols/san/igroups");
      logger.debug("modifyIgroupIntiator: ServiceLayer : ONTAP call URI: " + baseStringURI);
      try {
        com.soltevo.storage.ontap.model.Igroup ontapIgroup =
                new com.soltevo.storage.ontap.model.Igroup();
        ontapIgroup.setName(igroupRequest.getName());
        logger.debug(
                "modifyIgroupIntiator: ServiceLayer : ONTAP call to PATCH with Igroup: " + ontapIgroup);
        ontapIgroup.setProtocol(null);
        // deleteOnUnmap follows the new name's prefix: "otv_host1" sets it true, "host1" sets it
        // false.
        if (ontapIgroup.getName().startsWith("otv_")){
          ontapIgroup.setDeleteOnUnmap(true);
        } else {
          ontapIgroup.setDeleteOnUnmap(false);
        }
        logger.debug(
                "modifyIgroupIntiator: ServiceLayer : ONTAP call to PATCH with Igroup: " + ontapIgroup);
        logger.debug(
                "modifyIgroupIntiator: ServiceLayer : ONTAP call to PATCH with Igroup Name: " + ontapIgroup.getName());
        this.igroupsFeignClient.modifyIgroupById(
                new URI(baseStringURI), authHeader, igroupUuid, ontapIgroup);
      } catch (FeignException ex) {
        // This FeignException is the project's exception type imported above, not
        // feign.FeignException. Both handlers log and rethrow unchanged, so the Mongo update below
        // is skipped.
        logger.error(
                "modifyIgroupIntiator: ServiceLayer : Igroup with given UUID was not found."
                        + "unable to complete modify Igroup Name on ONTAP cluster  : "
                        + ex.getMessage()
                        + "  Service Layer:End");
        throw ex;
      } catch (Exception ex) {
        logger.error(
                "modifyIgroupIntiator: ServiceLayer : unable to complete modify Igroup Name on ONTAP cluster : "
                        + ex.getMessage()
                        + "  Service Layer:End");
        throw ex;
      }

      // Update the db record if ONTAP call is successful
      updateRecord.set("name", igroupRequest.getName());
      try {
        IGroup updatedRecord;
        Query query = new Query();
        query.addCriteria(Criteria.where("uuid").is(igroupUuid));
        // The Mongo name changes only after the cluster accepted the rename.
        this.mongoTemplate.updateFirst(query, updateRecord, IGroup.class);
        updatedRecord = this.mongoTemplate.findOne(query, IGroup.class);
        mapper.map(updatedRecord, Igroup.class);
      } catch (Exception ex) {
        logger.error("modifyIgroupIntiator: unable to connect to the db : "+ ex.getMessage() + " Failed", ex);
        throw new DBOperationFailedException(
                this.messagesLoadConfig.getMessage(
                        "resource.could.not.be.saved", "igroup", ex.getMessage()),
                "igroup");
      }
      logger.info("modifyIgroupIntiator: modify igroup name in DB success.");
    }

    //update iqns if chanage in initaitors
    if (null != igroupRequest.getInitiators()) {
      // A null initiators list leaves initiators untouched. An empty list removes every initiator
      // the cluster reports, because the desired set is then empty.
      try {
        String baseStringURI =
                this.storageUriAppenderUtil.createURI(
                        storageBackend.getRestConnectionDetails().getHostName(),
                        storageBackend.getRestConnectionDetails().getPort(),
                        "/api/protocols/san/igroups");
        logger.debug("modifyIgroupIntiator: ServiceLayer : ONTAP call URI: " + baseStringURI);
        // Current initiators come from the cluster, not Mongo, so the diff is taken against the
        // cluster's state.
        com.soltevo.storage.ontap.model.Igroup igroupResponse =
                this.igroupsFeignClient.getSANIgroupsResponseByid(
                        new URI(baseStringURI), authHeader, igroupRequest.getUuid());
        logger.debug("modifyIgroupIntiator :get igroupbyid: REST response " + igroupResponse.toString());
        updateIQNsToDesiredState(
                task,
                igroupResponse.getInitiators(),
                igroupRequest.getInitiators(),
                storageBackend,
                igroupUuid,
                allowDeleteWhileMapped);
      } catch (Exception ex) {
        logger.error(
                "modifyIgroupIntiator: ServiceLayer : unable to complete modify Igroup Name on ONTAP cluster : "
                        + ex.getMessage()
                        + "  Service Layer:End");
        throw ex;
      }
    }
    logger.info("modifyIgroupIntiator: ServiceLayer : Ended");
  }

  /**
   * Reconciles the igroup's initiators on the cluster with the desired list, then records the
   * changes in Mongo. Additions are sent in one POST, and removals go out as one DELETE per
   * initiator in parallel. Example: current {a, b} and desired [b, c] give add {c} and delete {a}.
   * A failed add throws before anything is deleted or stored; a failed delete only marks the task
   * and is left out of the Mongo update.
   */
  private void updateIQNsToDesiredState(
          Task task,
          List<IgroupInitiatorNoRecords> currentIQNs,
          List<String> desiredIQNs,
          StorageBackendMapModel storageBackend,
          String igroupUuid,
          Boolean allowDeleteWhileMapped)
          throws Exception {

    logger.info("updateIQNsToDesiredState: Started...");
    // Appended to from the asynchronous delete lambdas, hence a CopyOnWriteArrayList. It ends up
    // holding only the initiators the cluster removed without error.
    List<String> iqnsToDeleteFromDB = new CopyOnWriteArrayList<>();
    String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
    Set<String> currentIQNsSet = new HashSet<>();
    for (IgroupInitiatorNoRecords currentIQN : currentIQNs) {
      currentIQNsSet.add(currentIQN.getName());
    }
    // Both sets start as copies so the two differences below can be taken without changing
    // currentIQNsSet; duplicates in the desired list collapse here.
    Set<String> iqnsToDelete = new HashSet<>(currentIQNsSet);
    Set<String> iqnsToAdd = new HashSet<>(desiredIQNs);

    // ONTAP URI for the initiators of the igroup
    String baseStringURI =
            this.storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/protocols/san/igroups/" + igroupUuid + "/initiators");

    URI baseURI = new URI(baseStringURI);

    // Add new iqns if not exists in current iqns
    iqnsToAdd.removeAll(currentIQNsSet);
    if (!iqnsToAdd.isEmpty()) {

      // All additions go in one request, whose records list holds one entry per new initiator.
      IgroupInitiator igroupInitiator = mapIgroupInitiatorToOntapRequest(iqnsToAdd);
      logger.debug("updateIQNs: ONTAP call to ADD initiators " + igroupInitiator + " with URI: " + baseStringURI);

      try {
        this.igroupsFeignClient.addIgroupIntiator(baseURI, authHeader, igroupInitiator);
      } catch (FeignException ex) {
        logger.error(
                "updateIQNs: Igroup with given UUID was not found."
                        + "unable to complete modify Igroup Name on ONTAP cluster  : "
                        + ex.getMessage());
        throw ex;
      } catch (Exception ex) {
        logger.error("updateIQNs: unable to complete add initiators on ONTAP cluster : " + ex.getMessage());
        throw ex;
      }
    }

    // Remove Igroups iqns
    desiredIQNs.forEach(iqnsToDelete::remove);
    if (!iqnsToDelete.isEmpty()) {
      List<CompletableFuture<Void>> futures = new ArrayList<CompletableFuture<Void>>();

      for (String iqn : iqnsToDelete) {
        // runAsync without an executor runs each delete on the common ForkJoinPool.
        CompletableFuture<Void> future =
                CompletableFuture.runAsync(
                        () -> {
                          try {
                            // The worker thread gets the task's correlation id under
                            // "x-correlation-id", a different key from the "correlationId" used by
                            // the thread-pool paths above.
                            ThreadContext.put("x-correlation-id", task.getCorrelationId());
                            logger.debug("updateIQNs: ONTAP call to Remove initiator " + iqn + " with URI: " + baseStringURI);
                            this.igroupsFeignClient.deleteIgroupIntiator(
                                    baseURI, authHeader, iqn, allowDeleteWhileMapped);
                            iqnsToDeleteFromDB.add(iqn);
                          } catch (Exception e) {
                            logger.warn("updateIQNs failed during delete of initiator {} : {}", iqn, e);
                            // Set from several threads at once: the status becomes WARNING, and
                            // the message names whichever failed initiator was written last.
                            task.setTaskStatus(Status.WARNING);
                            task.setErrorMessage("updateIQNs failed during delete of initiator (Ignore Warning for Delete Datastore Request)" + iqn);
                          }
                        });
        futures.add(future);
      }
      // Each lambda catches its own exceptions, so join returns normally once every delete has
      // finished, whatever the outcome.
      CompletableFuture.allOf(futures.toArray(new CompletableFuture[futures.size()])).join();
    }
    // Mongo gets all planned additions, since the add call returned or the method would have
    // thrown, and only the deletions that succeeded.
    updateIQNsInDB(iqnsToAdd,iqnsToDeleteFromDB, igroupUuid);
    logger.info("updateIQNsToDesiredState: Ended.");
  }

  /**
   * Applies additions with $addToSet and $each, which skips values already present, and removals
   * with $pullAll, which removes every occurrence. The two updates are separate calls on the
   * document matched by uuid, so a failure in the second leaves the first applied. Either failure
   * becomes DBOperationFailedException, and the final read is only logged.
   */
  private void updateIQNsInDB(Set<String> addInitiatorsToDB,List<String> iqnsToDeleteFromDB, String igroupUuid)
          throws RuntimeException {
    logger.info(
            "updateIQNsInDB: Started with iqns to add: {} , and iqns to remove : {}",
            addInitiatorsToDB,
            iqnsToDeleteFromDB);
    try {
      Query query = new Query(Criteria.where("uuid").is(igroupUuid));
      if (!addInitiatorsToDB.isEmpty()) {
        logger.info("updateIQNsInDB: addInitiatorsToDB DB for igroup {} : {}", igroupUuid, addInitiatorsToDB);
        Update addRecord = new Update();
        addRecord.addToSet("initiators").each(addInitiatorsToDB.toArray());
        mongoTemplate.updateFirst(query, addRecord, IGroup.class);
      }

      if (!iqnsToDeleteFromDB.isEmpty()) {
        logger.info(
                "updateIQNsInDB: iqnsToDeleteFromDB DB for igroup {} : {}",
                igroupUuid,
                iqnsToDeleteFromDB);
        Update removeRecord = new Update();
        removeRecord.pullAll("initiators", iqnsToDeleteFromDB.toArray(new String[0]));
        logger.debug("updateIQNsInDB: iqnsToDeleteFromDB records to remove : {}", removeRecord);
        logger.debug("updateIQNsInDB: iqnsToDeleteFromDB Igroup query: {}", query);
        mongoTemplate.updateFirst(query, removeRecord, IGroup.class);
      }

      IGroup updatedRecord = mongoTemplate.findOne(query, IGroup.class);
      logger.info("updateIQNsInDB: Updated Record in DB :{}", updatedRecord);
    } catch (Exception ex) {
      logger.error("updateIQNsInDB: unable to connect to the db : " + ex.getMessage() + " Failed", ex);
      throw new DBOperationFailedException(
              messagesLoadConfig.getMessage(
                      "resource.could.not.be.saved", "igroup", ex.getMessage()),
              "igroup");
    }
    logger.info("updateIQNsInDB: Ended.");
  }

  /**
   * Wraps each initiator name in a record. The records follow the set's iteration order, which for
   * a HashSet is unspecified.
   */
  private IgroupInitiator mapIgroupInitiatorToOntapRequest(Set<String> initiators) {
    logger.debug("mapIgroupInitiatorToOntapRequest started with input: " + initiators);
    IgroupInitiator igroupInitiator = new IgroupInitiator();
    List<IgroupInitiatorRecords> recordsList = new ArrayList<>();
    for (String initiator : initiators) {
      IgroupInitiatorRecords igroupInitiatorRecord = new IgroupInitiatorRecords();
      igroupInitiatorRecord.setName(initiator);
      recordsList.add(igroupInitiatorRecord);
    }
    igroupInitiator.setRecords(recordsList);
    logger.debug("mapIgroupInitiatorToOntapRequest ended with response: " + igroupInitiator);
    return igroupInitiator;
  }

  /**
   * Asks the cluster directly, not Mongo, for igroups with this name in the SVM, and returns those
   * of one of two shapes, mapped but not saved. With parentIgroup true it keeps igroups that have
   * no children and no parents. Otherwise it keeps igroups without LUN maps that have parents but
   * no children. A response without a records list raises StorageServiceGenericException; an empty
   * list returns an empty list.
   */
  @Override
  public List<IGroup>
  getUnmappedIgroupByNameAndSVMUUID(String svmUUID, String name, boolean parentIgroup)
      throws Exception {
    logger.info("getUnmappedIgroupByNameAndSVMUUID :: Start.");
    List<IGroup> list = new ArrayList<IGroup>();

    Svm svm = ontapSVMRepository.findByuuid(svmUUID);

    if (null == svm) {
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    }

    StorageBackendMapModel storageBackend =
        sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

    logger.debug("getAllIgroupByNameAndStorageArrayUUID :: name received : {}", name);
    String baseStringIgroup =
        this.storageUriAppenderUtil.createURI(
            storageBackend.getRestConnectionDetails().getHostName(),
            storageBackend.getRestConnectionDetails().getPort(),
            "/api/protocols/san/igroups");

    String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

    // URIBuilder adds and encodes the three query parameters; "fields" set to "**" asks the
    // cluster for every field.
    URIBuilder builder = new URIBuilder(baseStringIgroup);
    builder
        .addParameter("name", name)
        .addParameter("svm.uuid", svmUUID)
        .addParameter("fields", "**");
    baseStringIgroup = builder.build().toString();

    logger.debug(
        "getAllIgroupByNameAndStorageArrayUUID :: api being called :: {}", baseStringIgroup);

    com.soltevo.storage.ontap.model.IgroupResponse igroupResponse =
        this.igroupsFeignClient.getSANIgroupsResponse(new URI(baseStringIgroup), authHeader);

    logger.debug(
        "getAllIgroupByNameAndStorageArrayUUID :: igroupResponse received :: {}", igroupResponse);

    if (igroupResponse != null && igroupResponse.getRecords() != null) {
      String clusterUuid;
      // The cluster uuid depends on the backend's scope: a cluster-scoped backend is the cluster
      // itself, and any other type uses its parent storage id.
      if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
        clusterUuid = storageBackend.getStorageId();
      } else {
        clusterUuid = storageBackend.getParentStorageId();
      }
      if (parentIgroup) {

        list =
            igroupResponse.getRecords().stream()
                .filter(
                    igroup ->
                        (igroup.getIgroups() == null || igroup.getIgroups().isEmpty())
                            && igroup.getParentIgroups() == null)
                .map(igroup -> igroupONTAPDBMapper.igroupmapper(clusterUuid, igroup))
                .collect(Collectors.toList());

        logger.debug(
            "getAllIgroupByNameAndStorageArrayUUID :: list of parent igroups :: " + list);
      } else {

        list =
            igroupResponse.getRecords().stream()
                .filter(
                    igroup ->
                        (igroup.getLunMaps() == null || igroup.getLunMaps().isEmpty())
                            && igroup.getParentIgroups() != null
                            && igroup.getIgroups() == null)
                .map(igroup -> igroupONTAPDBMapper.igroupmapper(clusterUuid, igroup))
                .collect(Collectors.toList());

        logger.debug("getAllIgroupByNameAndStorageArrayUUID :: list of child igroups :: " + list);
      }
      logger.debug(
          "getAllIgroupByNameAndStorageArrayUUID :: returning the list of igroups :: {}", list);
      logger.info("getUnmappedIgroupByNameAndSVMUUID :: End.");
      return list;
    }
    throw new StorageServiceGenericException(
        "getAllIgroupByNameAndStorageArrayUUID :: Error while fetching the iGroups from ONTAP",
            "igroup");
  }

  /**
   * Sets a host proximity on one initiator. The SVM, the igroup and, when peerUUID is given, an
   * SVM peer for that SVM must exist in Mongo, as must the storage backend. The cluster is patched
   * first and the initiator is read back. Its proximity is written to every stored record with
   * that name in the SVM, and the record for this igroup is returned.
   */
  @Override
  public Initiator setInitiatorHostProximity(String svmUuid, String igroupUuid, String name,
      HostProximityTypeEnum hostProximity, String peerUUID) throws Exception {

    // hostProximity must be non-null, since its value is already read for this log line.
    logger.info("setInitiatorHostProximity: Service Layer Start. svm:" + svmUuid
        + " igroupUuid:" + igroupUuid + " name:" + name + " hostProximity: " + hostProximity.getValue() + " peerUUID: " + peerUUID);
    Svm svm;
    try {
      svm = ontapSVMRepository.findByuuid(svmUuid);
      if (null == svm) {
        throw new DBResourceEntryMissingException(
            messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error("setInitiatorHostProximity: ServiceLayer : unable to get svm details from the DB :" + svmUuid
          + ex.getMessage() + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
    } catch (Exception ex) {
      logger.error("setInitiatorHostProximity: ServiceLayer : unable to get svm details from the DB :" + svmUuid +
          ex.getMessage() + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
    }
    logger.info("setInitiatorHostProximity: svm fetched from mongodb {}", svm);

    IGroup igroup = this.igroupRepository.findByUuid(igroupUuid);
    if (null == igroup) {
      logger.error("setInitiatorHostProximity: " + " Service Layer: end: igroup with UUID could not be found in DB " + igroupUuid);
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "igroup"), "igroup");
    }
    logger.info("setInitiatorHostProximity: igroup fetched from mongodb: {} ", igroup);

    if (peerUUID != null) {
      SVMPeer svmPeer;
      try {
        // The peer is looked up only to confirm it exists for this SVM; it is logged and not used
        // further.
        svmPeer = getPeerBySVMUUIDAndUUID(svmUuid, peerUUID);
      } catch (DBResourceEntryMissingException ex) {
        logger.error("setInitiatorHostProximity: ServiceLayer : unable to get SVM Peer details from the DB :" + peerUUID
            + ex.getMessage() + "  Service Layer:End");
        throw new DBResourceEntryMissingException(
            this.messagesLoadConfig.getMessage("resource.not.found.in.db", "SVM Peer"), "SVM Peer");
      } catch (Exception ex) {
        logger.error("setInitiatorHostProximity: ServiceLayer : unable to find SVM Peer by UUID :" + peerUUID +
            ex.getMessage() + "  Service Layer:End");
        throw new DBOperationFailedException(
            this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "SVM Peer");
      }
      logger.info("setInitiatorHostProximity: ServiceLayer : SVM Peer found in DB " + svmPeer);
    }

    StorageBackendMapModel storageBackend;
    try {
      storageBackend =
          this.sbMapUtil.getStorageBackendDetail(
              svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
      if (null == storageBackend) {
        logger.error("setInitiatorHostProximity: ServiceLayer : unable to get Storage Backend details from the DB with name: "
            + " Service Layer:End");
        throw new DBResourceEntryMissingException(
            this.messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
      }
    } catch (DBResourceEntryMissingException ex) {
      logger.error("setInitiatorHostProximity: ServiceLayer : unable to get Storage Backend details from the DB with name:"
          + ex.getMessage() + "  Service Layer:End");
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
    } catch (Exception ex) {
      logger.error("setInitiatorHostProximity: ServiceLayer : Exception occurred while getting Storage Backend from DB :" +
          ex.getMessage() + "  Service Layer:End");
      throw new DBOperationFailedException(
          this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Storage Backend");
    }

    String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
    String baseStringURI = this.storageUriAppenderUtil.createURI(
        storageBackend.getRestConnectionDetails().getHostName(),
        storageBackend.getRestConnectionDetails().getPort(),
        "/api/protocols/san/igroups/" + igroupUuid + "/initiators/" + name);
    // The mapper builds the PATCH body from the proximity type and the peer uuid.
    IgroupInitiatorNoRecords initiatorPATCHRequest = initiatorONTAPDBMapper.getInitiatorRequestforProximity(hostProximity, peerUUID);
    try {
      logger.info("setInitiatorHostProximity: ServiceLayer : ONTAP PATCH call URI: " + baseStringURI);
      this.igroupsFeignClient.patchIgroupIntiatorByName(new URI(baseStringURI), authHeader, initiatorPATCHRequest);
    } catch (RetryableException ex) {
      // Feign raises RetryableException for failures such as I/O errors; it is converted into the
      // project's FeignException with the "failed.to.patch.initiator" message. Other failures are
      // rethrown as they are.
      logger.error(this.messagesLoadConfig.getMessage("failed.to.patch.initiator"), "initiator", ex);
      throw new FeignException(this.messagesLoadConfig.getMessage("failed.to.patch.initiator", ex.getMessage()), "initiator");
    } catch (Exception ex) {
      logger.error("setInitiatorHostProximity: ServiceLayer : unable to complete PATCH Initiator on ONTAP cluster : "
          + ex.getMessage() + "  Service Layer:End");
      throw ex;
    }

    // The fresh entity only carries the mapped proximity into the update below; it is never saved
    // as a document of its own.
    com.soltevo.storage.mongo.model.Initiator dbInitiator = new com.soltevo.storage.mongo.model.Initiator();
    com.soltevo.storage.mongo.model.Initiator dbInitiatorRecord;
    try {
      logger.info("setInitiatorHostProximity: ServiceLayer : ONTAP GET call URI: " + baseStringURI);
      com.soltevo.storage.ontap.model.IgroupInitiatorNoRecords initiatorResponse =
          this.igroupsFeignClient.getIgroupIntiatorByName(
              new URI(baseStringURI), authHeader);
      logger.debug("setInitiatorHostProximity: ServiceLayer : ONTAP GET call response " + initiatorResponse);

      try {
        // An SVM-scoped backend takes its parent storage id as the cluster uuid, and any other
        // type its own storage id.
        String clusterUUID = storageBackend.getType().equals(StorageBackendScopeEnumeration.SVM) ? storageBackend.getParentStorageId() : storageBackend.getStorageId();
        dbInitiator = initiatorONTAPDBMapper.initiatorMapper(initiatorResponse, clusterUUID, svm, igroupUuid, dbInitiator);

        try {
          Query query = new Query();
          query.addCriteria(Criteria.where("svm.uuid").is(svmUuid));
          query.addCriteria(Criteria.where("name").is(name));

          Update update = new Update();
          update.set("proximity", dbInitiator.getProximity());

          // updateMulti copies the proximity to every initiator document with this SVM uuid and
          // name, so the same initiator listed under igroups A and B gets the same setting in
          // both. It updates existing documents only; none are inserted.
          mongoTemplate.updateMulti(query, update, com.soltevo.storage.mongo.model.Initiator.class);
        }  catch (DuplicateKeyException ex) {
          logger.error("setInitiatorHostProximity: Initiator record is already persisted in DB, Name: {}", dbInitiator.getName());
        }

        try {
          dbInitiatorRecord =
              this.initiatorRepository.findFirstBySvmUuidAndIgroupUuidAndName(
                  svmUuid, igroupUuid, name);
          // If this igroup has no stored record for the initiator, the call ends in not-found even
          // though the cluster was patched.
          if (dbInitiatorRecord == null) {
            throw new DBResourceEntryMissingException(
                this.messagesLoadConfig.getMessage("resource.not.found.in.db"), "initiator");
          }
        } catch (DBResourceEntryMissingException ex) {
          logger.error("setInitiatorHostProximity: ServiceLayer : unable to get Initiator details from the DB :" + name
              + ex.getMessage() + "  Service Layer:End");
          throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage("resource.not.found.in.db", "initiator"), "initiator");
        } catch (Exception ex) {
          logger.error("setInitiatorHostProximity: ServiceLayer : unable to get Initiator details from the DB :" + name +
              ex.getMessage() + "  Service Layer:End");
          throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "initiator");
        }
        logger.info("setInitiatorHostProximity: dbInitiatorRecord after saving in DB:" + dbInitiatorRecord);
      } catch (DBResourceEntryMissingException ex) {
        // Rethrown unchanged so the handler below does not turn not-found into
        // DBOperationFailedException. The outermost handler logs and rethrows either kind.
        throw ex;
      } catch (Exception ex) {
        throw new DBOperationFailedException(
            this.messagesLoadConfig.getMessage(
                "resource.could.not.be.saved", "initiator", ex.getMessage()),
            "initiator");
      }
    } catch (Exception ex) {
      logger.error("setInitiatorHostProximity: ServiceLayer : unable to complete getting"
          + " Initiator proximity details on ONTAP cluster {}: " + ex.getMessage() + "  Service Layer:End", name);
      throw ex;
    }

    // The response comes from the re-read record for this igroup, not from the entity mapped from
    // the cluster.
    Initiator initiatorResponseDTO = this.mapper.map(dbInitiatorRecord, Initiator.class);
    if (dbInitiatorRecord.getProximity() != null) {
      initiatorResponseDTO = initiatorONTAPDBMapper.mapProximitySettings(initiatorResponseDTO, dbInitiatorRecord);
    }

    logger.info("setInitiatorHostProximity: ServiceLayer : End. response:" + initiatorResponseDTO);
    return initiatorResponseDTO;
  }

  /**
   * Returns the first peer found for the SVM and peer uuid. A null or empty result raises
   * DBResourceEntryMissingException on field "peer_uuid".
   */
  private SVMPeer getPeerBySVMUUIDAndUUID(String svmUUID, String peerUUID) throws Exception {
    logger.info("getPeerBySVMUUIDAndUUID: Service Method: Start");
    List<SVMPeer> svmPeers = this.svmPeerRepository.findAllSVMPeersMapBySvmAndUUID(svmUUID, peerUUID);
    if (svmPeers == null || svmPeers.size() == 0) {
      logger.error("getPeerByUUID: Could not find the SVM Peer by UUID: " + peerUUID);
      throw new DBResourceEntryMissingException(
          this.messagesLoadConfig.getMessage("resource.not.found.in.db", "SVM Peers"), "peer_uuid");
    }
    SVMPeer svmPeer = svmPeers.get(0);
    logger.info("getPeerBySVMUUIDAndUUID: Found the SVM Peer by UUID: " + peerUUID);
    logger.info("getPeerBySVMUUIDAndUUID: Service Method: End");
    return svmPeer;
  }

  /**
   * Replicates the given igroups, and their children first, to the peer SVM. Top-level tasks run
   * in one pool and child tasks in another, so a parent blocked waiting on its children does not
   * hold a slot the children need. A shared map from uuid to future makes an igroup reached twice
   * replicate once. Outcomes are recorded on each IgroupWithErrorConcise (error, isReplicated);
   * per-igroup failures are logged, not thrown.
   */
  @Override
  public void replicateIGroups(String svmUUID, String peerSVMUUID, List<IgroupWithErrorConcise> iGroups) throws Exception {
    logger.info("IgroupsServiceImpl: replicateIGroups service layer starts...");
    logger.debug("IgroupsServiceImpl: Incoming igroups are: {}", iGroups.toString());
    // A ConcurrentHashMap, because tasks in both pools register uuids in it at the same time.
    Map<String, Future<Void>> visitedIGroups = new ConcurrentHashMap<>();
    ExecutorService parentExecutor = Executors.newFixedThreadPool(Integer.parseInt(env.getProperty("generic.thread.create.limit")));
    ExecutorService childExecutor = Executors.newFixedThreadPool(Integer.parseInt(env.getProperty("igroup.thread.create.limit")));
    List<Future<Void>> futures = new ArrayList<>();
    try {
      for (IgroupWithErrorConcise igroup : iGroups) {
        futures.add(replicateIgroups(svmUUID, peerSVMUUID, igroup, visitedIGroups, parentExecutor, childExecutor));
      }
      for (Future<Void> future : futures) {
        // A failed top-level task is logged and the wait goes on, so one failure does not stop the
        // wait for the rest.
        try {
          future.get();
        } catch (Exception e) {
          logger.error("IgroupsServiceImpl: replicateIGroups: error occurred while replicating parent igroup, err: {}",
                  e.getMessage());
        }
      }
    } catch (Exception e) {
      logger.error("IgroupsServiceImpl: replicateIGroups: error occurred during igroups replication, err: {}", e.getMessage());
      throw e;
    } finally {
      // finally shuts both pools down even when an exception escapes; tasks already running still
      // finish.
      parentExecutor.shutdown();
      childExecutor.shutdown();
    }

    logger.debug("IgroupsServiceImpl: replicateIGroups: Igroups are replicated, igroups: {}", iGroups.toString());
    logger.info("IgroupsServiceImpl: replicateIGroups service layer ends...");
  }

  /**
   * Clears replication on the given igroups and on those of their children that are not listed
   * themselves: parents first, then children. Each listed igroup must be found in Mongo, or its
   * error is set and the method throws before any cluster call. A child whose parent failed is
   * skipped with an error. On return, the caller's list holds the original entries, with errors
   * set where needed, plus each child whose own unreplication threw.
   */
  @Override
  public void unreplicateIGroups(String svmUUID, List<IgroupWithErrorConcise> iGroups) throws Exception {
    logger.info("IgroupsServiceImpl: unreplicateIGroups service layer starts...");

    if (CollectionUtils.isEmpty(iGroups)) {
      logger.error("IgroupsServiceImpl: unreplicateIgroupNewWay is empty");
      return;
    }

    logger.info("IgroupsServiceImpl: Incoming igroups to be unreplicated are: {}", iGroups);

    // The CopyOnWriteArrayList copy accepts appends from the child tasks; the caller's list is
    // rebuilt from it at the end.
    CopyOnWriteArrayList<IgroupWithErrorConcise> threadSafeIGroups = new CopyOnWriteArrayList<>(iGroups);
    logger.info("IgroupsServiceImpl: Incoming igroups to be unreplicated are: {}", threadSafeIGroups);

    Set<String> parentIgroupUuids = new HashSet<>();
    Set<String> childIgroupUuids = new HashSet<>();
    // Written concurrently by the parent unreplication tasks
    Set<String> failedParents = ConcurrentHashMap.newKeySet();
    // Maps each child uuid to the listed parents that contain it. Example: for listed [P1, P2],
    // where P1 has children [C1, P2] and P2 has children [C1], parents are {P1, P2}. Children are
    // {C1} once P2 is removed below, and C1 maps to {P1, P2}.
    Map<String, Set<String>> childToParentsMap = new HashMap<>();
    Map<String, IgroupWithErrorConcise> igroupMap = new HashMap<>();

    for (IgroupWithErrorConcise igroup : threadSafeIGroups) {
      parentIgroupUuids.add(igroup.getUuid());
      igroupMap.put(igroup.getUuid(), igroup);

      IGroup dbIgroup = new IGroup();
      try {
        dbIgroup = findIgroupByUUID(igroup.getUuid());
      } catch (Exception e) {
        logger.error("IgroupsServiceImpl: error occured while retriving the igorup details, err: {}", e.getMessage());
        com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
        error.setMessage(e.getMessage());
        igroup.setError(error);
        igroup.setIsReplicated(false);
        throw e;
      }
      logger.debug("IgroupsServiceImpl: Igroup details received from db {}", dbIgroup);

      if (dbIgroup.getIgroups() != null) {
        for (IGroupConcise child : dbIgroup.getIgroups()) {
          childIgroupUuids.add(child.getUuid());
          // The double-brace anonymous subclass creates an entry holding only the uuid;
          // putIfAbsent keeps the caller's entry when the child is also listed.
          igroupMap.putIfAbsent(child.getUuid(), new IgroupWithErrorConcise() {{ setUuid(child.getUuid()); }});
          childToParentsMap.computeIfAbsent(child.getUuid(), k -> new HashSet<>()).add(igroup.getUuid());
        }
      }
    }
    logger.debug("IgroupsServiceImpl: Igroups for which unreplication to be done {}", igroupMap);

    // A child that is also listed is handled once, as a parent.
    childIgroupUuids.removeAll(parentIgroupUuids);
    logger.info("IgroupsServiceImpl: Parent and child igroup uuids are  {} {}", parentIgroupUuids, childIgroupUuids);

    ExecutorService parentExecutor = Executors.newFixedThreadPool(Integer.parseInt(env.getProperty("igroup.thread.create.limit")));

    List<Future<?>> parentFutures = new ArrayList<>();

    for (String parentUuid : parentIgroupUuids) {
      // Each parent task catches its own failure. It records the error on the caller's entry and
      // adds the uuid to failedParents, which the child phase reads after all parents finish.
      parentFutures.add(parentExecutor.submit(() -> {
        IgroupWithErrorConcise parentIgroup = igroupMap.get(parentUuid);
        if (parentIgroup != null) {
          try {
            unreplicateIgroupByUuid(svmUUID, parentUuid);
            logger.info("Unreplicated parent igroup: {}", parentUuid);
          } catch (Exception e1) {
            logger.error("Failed to unreplicate parent igroup {}: {}", parentUuid, e1.getMessage());
            com.soltevo.storage.model.Error error1 = new com.soltevo.storage.model.Error();
            error1.setMessage("Failed to unreplicate parent igroup: " + e1.getMessage());
            parentIgroup.setError(error1);
            failedParents.add(parentUuid);
          }
        }
      }));
    }
    for (Future<?> future : parentFutures) {
      // Every parent future is awaited before the child pool starts, so failedParents is complete
      // by the time children check it.
      future.get();
    }
    parentExecutor.shutdown();

    logger.info("IgroupServiceImpl: All parent igroup unreplication completed, Starting with child igroup unreplication now");
    logger.debug("IgroupsServiceImpl: child to parent igroup map  {}", childToParentsMap);

    ExecutorService childExecutor = Executors.newFixedThreadPool(Integer.parseInt(env.getProperty("igroup.thread.create.limit")));

    List<Future<?>> childFutures = new ArrayList<>();

    for (String childUuid : childIgroupUuids) {
      childFutures.add(childExecutor.submit(() -> {
        IgroupWithErrorConcise childIgroup = igroupMap.get(childUuid);

        if (childIgroup == null) {
          logger.warn("Child igroup {} not found in input list, skipping.", childUuid);
          return;
        }

        Set<String> parents = childToParentsMap.getOrDefault(childUuid, Collections.emptySet());
        // A child is skipped if any listed parent containing it failed, not only when all of them
        // did.
        boolean anyParentFailed = parents.stream().anyMatch(failedParents::contains);

        if (anyParentFailed) {
          logger.warn("Skipping unreplication of child igroup {} because one or more parents failed.", childUuid);
          com.soltevo.storage.model.Error error1 = new com.soltevo.storage.model.Error();
          error1.setMessage("Skipped unreplication because one or more parent igroups failed.");
          childIgroup.setError(error1);
          return;
        }

        try {
          unreplicateIgroupByUuid(svmUUID, childUuid);
          logger.info("Unreplicated child igroup: {}", childUuid);
        } catch (Exception e1) {
          logger.error("Failed to unreplicate child igroup {}: {}", childUuid, e1.getMessage());
          com.soltevo.storage.model.Error error1 = new com.soltevo.storage.model.Error();
          error1.setMessage("Failed to unreplicate child igroup: " + e1.getMessage());
          childIgroup.setError(error1);
          // Only failing children are appended here; children skipped above get an error but are
          // not added to the list, and neither are successful ones.
          threadSafeIGroups.add(childIgroup);
        }
      }));
    }

    for (Future<?> future : childFutures) {
      future.get();
    }
    childExecutor.shutdown();

    // The caller's list must be mutable, because it is rebuilt in place from the copy.
    iGroups.clear();  // Clear the original list
    iGroups.addAll(threadSafeIGroups);  //No need to sync here as we are not consrently modifying it here

    logger.info("IgroupsServiceImpl: unreplicateIGroups service layer ends...");
  }

  /**
   * Returns the future that replicates one igroup after its children, reusing any future already
   * registered for the uuid. The task loads the igroup, starts a child replication per child in
   * childExecutor and waits for all of them. It replicates the igroup itself only if every child
   * succeeded. The outcome is written to the passed IgroupWithErrorConcise.
   */
  private Future<Void> replicateIgroups(
          String svmUUID,
          String peerSVMUUID,
          IgroupWithErrorConcise iGroup,
          Map<String, Future<Void>> visitedIgroups,
          ExecutorService executor,
          ExecutorService childExecutor) {
    logger.info("IgroupsServiceImpl: replicateIgroups started for igroup uuid: {}", iGroup.getUuid());
    // Fast path: an igroup already being handled returns the existing future without submitting
    // anything.
    Future<Void> existingFuture = visitedIgroups.get(iGroup.getUuid());
    if (existingFuture != null) {
      logger.debug("IgroupsServiceImpl: replicateIgroups: IGroup with UUID: {}, is already picked by other thread, hence skipping", iGroup.getUuid());
      return existingFuture;
    }
    // Generate future only for new IG id
    authUtil.getTenantId();
    String jobId = ThreadContext.get("jobId");
    String taskId = ThreadContext.get("taskId");
    String correlationId = ThreadContext.get("correlationId");

    // The logging context read on the submitting thread above is put again inside the worker.
    Future<Void> newFuture = executor.submit( ()->{
      ThreadContext.put("jobId", jobId);
      ThreadContext.put("taskId", taskId);
      ThreadContext.put("correlationId", correlationId);
      logger.debug("Tenant ID from threadlocal :" + ThreadLocalInfo.getThreadLocalMap().get("x-tenant-id"));

      logger.info("replicateIgroups started for igroup:{}",iGroup.getUuid());
      IGroup dbIgroup = new IGroup();
      try {
        // If the igroup cannot be loaded, the error is recorded on the entry and the exception
        // fails this future.
        dbIgroup = findIgroupByUUID(iGroup.getUuid());
      } catch (Exception e) {
        com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
        error.setMessage(e.getMessage());
        iGroup.setError(error);
        iGroup.setIsReplicated(false);
        throw e;
      }

      List<Future<Void>> childFutures = new ArrayList<>();
      // Check if the parent IG is having child IGs
      if (dbIgroup.getIgroups() != null) {
        for (IGroupConcise childIgroup : dbIgroup.getIgroups()) {
          logger.debug("IgroupsServiceImpl: child igroup found and replicating it, parent igroup uuid: {}, child igroup: {}", iGroup.getUuid(), childIgroup.toString());
          IgroupWithErrorConcise childIgroupRequest = new IgroupWithErrorConcise();
          childIgroupRequest.setUuid(childIgroup.getUuid());
          // Child entries are new objects outside the caller's list, so a child's error reaches
          // the caller only through the parent's combined message.
          childFutures.add(replicateIgroups(svmUUID, peerSVMUUID , childIgroupRequest , visitedIgroups, childExecutor, null));
        }
      } else {
        logger.info("IgroupsServiceImpl: replicateIgroups: no child igroups for igroup: {}", dbIgroup.getUuid());
      }
      // Wait for all child Igroups
      StringBuilder childErrors = new StringBuilder();
      for (Future<Void> future1 : childFutures) {
        try {
          future1.get();
        } catch (Exception e) {
          logger.error("IgroupsServiceImpl:replicateIgroups: error occurred while replicating child igroup, err: {}", e.getMessage());
          childErrors.append(e.getMessage()).append("\n");
        }
      }
      // Child failures stop the parent. Its error lists each child message on its own line,
      // isReplicated is false, and the task completes normally, so the caller's get does not throw
      // in this case.
      if (StringUtils.isNotEmpty(childErrors.toString())) {
        com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
        error.setMessage("Replication for IGroup " + iGroup.getUuid() + " has failed because: " + childErrors.toString());
        iGroup.setError(error);
        iGroup.setIsReplicated(false);
        return null;
      }

      try {
        // The igroup itself is replicated after its children, so nesting is replicated bottom-up.
        replicateIgroup(svmUUID, dbIgroup, peerSVMUUID);
        iGroup.setIsReplicated(true);
      } catch (Exception e) {
        logger.error("IgroupsServiceImpl: replicateIgroups: service layer - " + messagesLoadConfig.getMessage("igroup.patch.failed", e.getMessage()));
        com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
        error.setMessage(messagesLoadConfig.getMessage("igroup.patch.failed", e.getMessage()));
        iGroup.setError(error);
        iGroup.setIsReplicated(false);
        throw e;
      }
      return null;
    });
    // putIfAbsent covers the gap between the get above and this submit. If another thread
    // registered first, the new task is cancelled, and interrupted if it has started, and the
    // other thread's future is returned.
    Future<Void> future = visitedIgroups.putIfAbsent(iGroup.getUuid(), newFuture);
    if (future != null) {
      logger.debug("IgroupsServiceImpl: replicateIgroups: IGroup with UUID: {}, is already picked by other thread hence cancelling the thread", iGroup.getUuid());
      newFuture.cancel(true); // Cancels if a task with the same IG ID exists
      return future;
    }
    return newFuture;
  }

  /**
   * Replicates one igroup by sending a patch whose only content is the peer SVM uuid.
   * patchIgroupByUuid then patches the cluster and stores the replication in Mongo.
   */
  private void replicateIgroup(String svmUUID, IGroup igroup, String peerSVMUUID) throws Exception {
    logger.info("IgroupsServiceImpl: replicateIgroup starts for igroup uuid: {}", igroup.getUuid());
    try {
      // Replicate the IG PATCH call
      Igroup igroupRequest = new Igroup();

      com.soltevo.storage.model.IgroupReplication igroupReplication = new com.soltevo.storage.model.IgroupReplication();
      IgroupPeerSVM igroupPeerSVM = new IgroupPeerSVM();
      igroupPeerSVM.setUuid(peerSVMUUID);
      igroupReplication.setPeerSvm(igroupPeerSVM);
      igroupRequest.setReplication(igroupReplication);

      logger.debug("IgroupsServiceImpl: replicateIgroup: patch igroup by uuid: {}, igroup request:{}", igroup.getUuid(), igroupRequest.toString());
      patchIgroupByUuid(svmUUID, igroup.getUuid(), igroupRequest);
      logger.debug("IgroupsServiceImpl: Replication for IGroup UUID: {} is successfull", igroup.getUuid());
    } catch (Exception e) {
      logger.error("IgroupsServiceImpl: replicateIgroup: error occurred while patching the igroup, igroup: {}, err: {}", igroup.getUuid(), e.getMessage());
      throw e;
    }
    logger.info("IgroupsServiceImpl: replicateIgroup ends for igroup uuid: {}", igroup.getUuid());
  }

  /**
   * Loads an igroup by uuid. A lookup failure becomes DBOperationFailedException, and a missing
   * record becomes DBResourceEntryMissingException, whose message does not include the uuid.
   */
  private IGroup findIgroupByUUID (String igroupUUID) throws Exception {
    logger.info("IgroupsServiceImpl: findIgroupByUUID starts for igroupUUID: {}", igroupUUID);
    IGroup dbIgroup = new IGroup();
    try {
      dbIgroup = igroupRepository.findByUuid(igroupUUID);
    } catch (Exception ex) {
      logger.error("IgroupsServiceImpl: findIgroupByUUID service layer - " + messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage());
      throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),"igroup");
    }
    if (dbIgroup == null) {
      logger.error("IgroupsServiceImpl: findIgroupByUUID service layer - " + messagesLoadConfig.getMessage("resource.not.found.in.db") + igroupUUID);
      throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db"), "igroup");
    }
    logger.info("IgroupsServiceImpl: findIgroupByUUID ends for igroupUUID: {}, DB Igroup: {}", igroupUUID, dbIgroup.toString());
    return dbIgroup;
  }

  /**
   * Resolves the backend for the given id and scope under the current tenant. A lookup failure
   * becomes DBOperationFailedException, and a null result becomes DBResourceEntryMissingException
   * for "Storage Backend".
   */
  private StorageBackendMapModel fetchStorageBackendMap(String svmUuid, StorageBackendScopeEnumeration scope) throws Exception {
    StorageBackendMapModel storageBackend = null;
    try {
      storageBackend =
              sbMapUtil.getStorageBackendDetail(svmUuid, authUtil.getTenantId(), scope);
    } catch (Exception ex) {
      logger.error("IgroupsServiceImpl: fetchStorageBackendMap - " + this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage());
      throw new DBOperationFailedException(
              this.messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Storage Backend");
    }
    if (null == storageBackend) {
      logger.error("IgroupsServiceImpl: fetchStorageBackendMap -" + this.messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster.uuid"));
      throw new DBResourceEntryMissingException(
              this.messagesLoadConfig.getMessage(
                      "resource.not.found.in.db", "storage backend"),
              "Storage Backend");
    }
    return storageBackend;
  }

}
