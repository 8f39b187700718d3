/*
 * Discovers the storage virtual machines (SVMs) reported by an ONTAP REST endpoint, reconciles
 * them with the Svm documents stored in MongoDB, and publishes task-manager messages about what
 * changed. populatingSvmDetail builds the query URI and delegates to populatingSVMList, which
 * fetches the records, compares each with its stored copy, upserts it through
 * populateSVMDetailsToDB and deletes stored SVMs no longer reported. The caller then gets a
 * completion message and a vCenter association message built from the lists that populatingSVMList
 * filled. populatingSVMDetails is a lighter path that only fetches and upserts.
 * removeSVMDiscoveredData clears the per-SVM child collections.
 */
package com.soltevo.storage.discovery;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.util.DiscoveryMapUtility;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.OperationNotAllowedException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.SVMFeignClient;
import com.soltevo.storage.mapper.SvmONTAPDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ConsistencyGroup;
import com.soltevo.storage.mongo.model.ExportPolicy;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.Initiator;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.SvmResponseOntap;
import com.soltevo.storage.ontap.operations.FCPOperations;
import com.soltevo.storage.ontap.operations.NVMeInterfacesOperations;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.DiscoveryStorageCompareString;
import com.soltevo.storage.util.ObjectComparisionUtility;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.discovery.model.StorageCompleteTask;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;
import com.soltevo.vasa.discovery.model.SvmConciseTask;
import com.soltevo.vasa.discovery.model.VcAssociationsTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SVMStorageBackendDiscovery {

  private static final Logger logger = LogManager.getLogger(SVMStorageBackendDiscovery.class);
  private final AppManagementUtil appManagementUtil;
  private SVMFeignClient svmFeignClient;
  private SvmONTAPDBMapper svmONTAPDBMapper;
  private StorageURIAppenderUtil storageUriAppenderUtil;
  private SVMRepository ontapSVMRepository;
  private StorageServiceTaskPublisher storageServicePublisher;
  private TaskManagerProperty taskManagerProperty;
  private DiscoveryMapUtility discoveryMapUtility;
  private Mapper mapper;
  private QueryUtil queryUtil;
  private MongoTemplate mongoTemplate;
  private NVMeInterfacesOperations nvmeOps;

  private FCPOperations fcOps;

  /**
   * Constructor injection of every collaborator; nvmeOps and fcOps are stored but not read by any
   * method here.
   */
  @Autowired
  public SVMStorageBackendDiscovery(
      SVMFeignClient svmFeignClient,
      NVMeInterfacesOperations nvmeOps,
      FCPOperations fcOps,
      SvmONTAPDBMapper svmONTAPDBMapper,
      StorageURIAppenderUtil storageUriAppenderUtil,
      SVMRepository ontapSVMRepository,
      StorageServiceTaskPublisher storageServicePublisher,
      TaskManagerProperty taskManagerProperty,
      Mapper mapper,
      DiscoveryMapUtility discoveryMapUtility,
      QueryUtil queryUtil,
      MongoTemplate mongoTemplate,
      AppManagementUtil appManagementUtil) {
    this.discoveryMapUtility = discoveryMapUtility;
    this.nvmeOps = nvmeOps;
    this.fcOps = fcOps;
    this.mapper = mapper;
    this.svmFeignClient = svmFeignClient;
    this.svmONTAPDBMapper = svmONTAPDBMapper;
    this.storageUriAppenderUtil = storageUriAppenderUtil;
    this.ontapSVMRepository = ontapSVMRepository;
    this.storageServicePublisher = storageServicePublisher;
    this.taskManagerProperty = taskManagerProperty;
    this.queryUtil = queryUtil;
    this.mongoTemplate = mongoTemplate;
    this.appManagementUtil = appManagementUtil;
  }

  /**
   * Runs a full SVM discovery for one storage backend and returns only the SVMs that had no stored
   * record yet, as built by svmONTAPDBMapper. Existing SVMs are updated in place, and vanished
   * ones are deleted inside populatingSVMList before any message is published here.
   */
  public List<Svm> populatingSvmDetail(
      StorageBackendDiscoveryRequest storageDiscoveryRequest,
      StorageBackendMapModel storageBackendMapModel,
      Cluster cluster)
      throws URISyntaxException, Exception {
    logger.info("populatingSvmDetail: Started for cluster: {}", storageDiscoveryRequest.getUuid());
    Map<String, Object> params = new HashMap<>();
    // The "fields" query parameter limits the ONTAP response to the attribute set in
    // DiscoveryConstants.ONTAP_VSERVER_QUERY_PARAMETERS.
    params.put("fields", DiscoveryConstants.ONTAP_VSERVER_QUERY_PARAMETERS);

    String baseStringURI =
        storageUriAppenderUtil.createURI(
            storageBackendMapModel.getRestConnectionDetails().getHostName(),
            storageBackendMapModel.getRestConnectionDetails().getPort(),
            "/api/svm/svms");
    baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);

    List<Svm> newSVMsList = new ArrayList<>();
    List<String> svmList = new ArrayList<>();
    VcAssociationsTask vcAssociationsTask = new VcAssociationsTask();
    // Cluster may be null, for example when the backend is scoped to a single SVM; the backend's
    // parent storage ID then stands in as the association's cluster UUID.
    if (null != cluster) {
      vcAssociationsTask.setClusterUuid(cluster.getUuid());
    } else {
      vcAssociationsTask.setClusterUuid(storageBackendMapModel.getParentStorageId());
    }

    List<String> vcAssociationContent = new ArrayList<>();

    // The three lists are out-parameters filled here: svmList gets the UUID of each persisted SVM,
    // newSVMsList the SVMs without a stored record, and vcAssociationContent the UUID of each SVM
    // that was not skipped.
    populatingSVMList(
        storageBackendMapModel,
        storageDiscoveryRequest,
        cluster,
        baseStringURI,
        svmList,
        newSVMsList,
        vcAssociationContent);
    // The completion message is sent only outside onboarding and only when VP services are
    // enabled, and it carries every persisted SVM UUID, both new and existing.
    if (!storageDiscoveryRequest
            .getOperation()
            .equals(StorageBackendDiscoveryRequest.OperationEnum.onboarding_storage)
        && appManagementUtil.isVPServicesEnabled()) {
      try {
        StorageCompleteTask storageCompleteTask = new StorageCompleteTask();
        storageCompleteTask.setSvmUUID(svmList);
        storageCompleteTask.setUuid(storageDiscoveryRequest.getUuid());
        storageServicePublisher.publish(
            storageDiscoveryRequest.getJobId(),
            UUID.randomUUID().toString(),
            "SVM_" + storageDiscoveryRequest.getUuid() + "_DISCOVERY_COMPLETE",
            false,
            taskManagerProperty.getSvm_complete_routing_key(),
            null,
            null,
            false,
            storageCompleteTask);
      } catch (Exception ex) {
        logger.error("Exception Storage System Service: populatingSVMList: ", ex);
        // Any publish failure is rethrown as a DiscoveryException carrying the original localized
        // message.
        throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
      }
    }
    vcAssociationsTask.setSvms(vcAssociationContent);
    // Unlike the completion message, the association message is published in every case, including
    // onboarding, on the fixed "vcenters.svm.associations" routing key.
    storageServicePublisher.publish(
        storageDiscoveryRequest.getJobId(),
        UUID.randomUUID().toString(),
        "Task for Publishing SVM model specific to Storage ID "
            + storageDiscoveryRequest.getUuid()
            + ", which is of type "
            + storageBackendMapModel.getType(),
        false,
        "vcenters.svm.associations",
        null,
        null,
        false,
        vcAssociationsTask);
    return newSVMsList;
  }

  /**
   * Reconciles ONTAP records with stored SVMs using a map keyed by UUID. Each reported SVM is
   * removed from the map once handled, so whatever remains afterwards is treated as gone. Every
   * exception, including URISyntaxException from building the URI, ends up wrapped in a
   * DiscoveryException by the outer catch.
   */
  private void populatingSVMList(
      StorageBackendMapModel storageBackendMapModel,
      StorageBackendDiscoveryRequest storageDiscoveryRequest,
      Cluster cluster,
      String baseStringURI,
      List<String> svmList,
      List<Svm> newSVMsList,
      List<String> vcAssociationContent)
      throws URISyntaxException {
    try {
      logger.info("populatingSVMList: REST path {}", baseStringURI);
      SvmResponseOntap svmResponse =
          svmFeignClient.getAllSVM(
              new URI(baseStringURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
      logger.info("populatingSVMList records: {}", svmResponse.getNumRecords());
      Map<String, Svm> svmMap = null;
      // For an SVM-scoped backend, the map holds only that SVM, keyed by the backend's storage ID.
      // For other scopes it holds all stored SVMs under the storage ID, so a cluster run can
      // detect deletions across the whole cluster.
      if (storageBackendMapModel.getType() == StorageBackendScopeEnumeration.SVM) {
        svmMap = new HashMap<>();
        svmMap.put(
            storageBackendMapModel.getStorageId(),
            ontapSVMRepository.findByuuid(storageBackendMapModel.getStorageId()));
      } else {
        svmMap = ontapSVMRepository.findAllMap(storageBackendMapModel.getStorageId());
      }

      for (com.soltevo.storage.ontap.model.Svm record : svmResponse.getRecords()) {
        // Skip switched-over SVMs (stopped sync destinations)
        if (isSVMSwitchovered(record)) {
          logger.error(
              "SVM state is stopped and a sync destination {}, {}",
              record.getUuid(),
              record.getName());
          // A skipped SVM is also never removed from svmMap, so a stored record for it is deleted
          // along with the other leftovers below.
          continue;
        }

        // A missing map entry marks the record as new. Such records go to newSVMsList instead of
        // being compared.
        Svm svmModel = svmMap.get(record.getUuid());
        boolean newRecord = false;
        if (null == svmModel) {
          svmModel = new Svm();
          newRecord = true;
        }
        List<String> changedProperties = new ArrayList<>();

        // The mapped ONTAP record is the single source for the comparison, the published task and
        // the upsert, so all three see the same values.
        Svm svmMapper = svmONTAPDBMapper.svmMapper(cluster, record, storageBackendMapModel);
        vcAssociationContent.add(svmMapper.getUuid());
        try {
          if (!newRecord) {
            logger.debug(
                "populatingSvmDetail: populatingSVMList: printing DB records: {}", svmModel.toString());
            logger.debug(
                "Storage System Service: populatingSvmDetail: printing ontap records: {}",
                svmResponse.toString());
            // difference collects qualified property names such as "Svm.name" into
            // changedProperties wherever the mapped record and the stored document disagree.
            ObjectComparisionUtility.difference(svmMapper, svmModel, changedProperties, null);
            logger.debug(
                "populatingSvmDetail: populatingSVMList: changedProperties: " + changedProperties);
            if (isSVMSwitchovered(record) && record.getName().equals(svmModel.getName() + "-mc")) {
              logger.debug(
                  "populatingSvmDetail: populatingSVMList: ignoring the name change for SVM for metrocluster");
              // Drops the name change when the reported name is the stored name plus "-mc", e.g.
              // stored "vs1" and reported "vs1-mc", so that rename alone publishes nothing.
              changedProperties.remove("Svm.name");
            }

            // An update message is built only when at least one changed property is in svmChanges.
            // Changes to other properties are still written by the upsert below, but nothing is
            // published for them.
            if (!CollectionUtils.isEmpty(changedProperties)
                && CollectionUtils.containsAny(
                    changedProperties, DiscoveryStorageCompareString.svmChanges)) {
              logger.info("Changes in the properties of svm storage Object - {}", changedProperties);

              try {

                // Dozer copies the mapped SVM into the concise task, and mapSvmConcise then shapes
                // it according to changedProperties.
                SvmConciseTask svmTask = mapper.map(svmMapper, SvmConciseTask.class);
                svmTask = discoveryMapUtility.mapSvmConcise(svmTask, changedProperties);

                logger.info("Svm Properties to update: {}", svmTask.toString());
                if (!storageDiscoveryRequest
                        .getOperation()
                        .equals(StorageBackendDiscoveryRequest.OperationEnum.onboarding_storage)
                    && appManagementUtil.isVPServicesEnabled()) {
                  // When the parent is global, the update is computed but not published.
                  if (!storageDiscoveryRequest.getIsParentGlobal())
                    storageServicePublisher.publish(
                        storageDiscoveryRequest.getJobId(),
                        UUID.randomUUID().toString(),
                        "SVM_" + svmModel.getUuid() + "DISCOVERY_UPDATE_COMPLETE",
                        false,
                        taskManagerProperty.getSvm_update_routing_key(),
                        null,
                        null,
                        false,
                        svmTask);
                }
              } catch (Exception ex) {
                logger.error(
                    "Exception Storage System Service: populatingSvmObject: failed ",
                    ex);
                throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
              }
            }
          } else {
            logger.debug(
                "populatingSvmDetail: populatingSVMList: Preparing to publish job for new SVM discovery of : "
                    + svmMapper.getUuid().toString());
            // New SVMs are not published here; they are returned to the caller, which handles
            // them.
            newSVMsList.add(svmMapper);
          }
        } catch (Exception ex) {
          logger.error("Exception Storage System Service: populatingSvmObject: failed ", ex);
          // These nested catches each rewrap as DiscoveryException with the inner localized
          // message, so the original text survives the outer catch as well.
          throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }

        // Removal must happen for every handled SVM. Otherwise a live SVM would stay in the map
        // and be deleted as stale below.
        svmMap.remove(svmMapper.getUuid());
        // Both new and existing SVMs are upserted, so the document is refreshed even when no
        // tracked property changed.
        populateSVMDetailsToDB(svmMapper);
        svmList.add(svmMapper.getUuid());
      }
      // Whatever is left in the map was not reported by ONTAP any more
      ontapSVMRepository.deleteAll(svmMap.values());
      // The leftover Svm documents above are deleted in every mode. Their child data cleanup and
      // delete messages happen only outside onboarding, with VP services enabled and a non-global
      // parent.
      if (!storageDiscoveryRequest
              .getOperation()
              .equals(StorageBackendDiscoveryRequest.OperationEnum.onboarding_storage)
          && appManagementUtil.isVPServicesEnabled()) {
        if (!storageDiscoveryRequest.getIsParentGlobal()) {
          for (Svm svm : svmMap.values()) {
            try {
              // Child documents are removed before the delete message is sent. A failure for one
              // SVM stops the loop, so later leftovers are neither cleaned nor announced.
              removeSVMDiscoveredData(svm.getUuid());
              StorageDeleteRecordTask deleteRecordTask = new StorageDeleteRecordTask();
              // The request UUID, the storage being discovered, is sent as the cluster UUID of the
              // deleted record.
              deleteRecordTask.setClusterUUID(storageDiscoveryRequest.getUuid());
              deleteRecordTask.setUuid(svm.getUuid());

              storageServicePublisher.publish(
                  storageDiscoveryRequest.getJobId(),
                  UUID.randomUUID().toString(),
                  "SVM_" + svm.getUuid() + "DISCOVERY_DELETE_COMPLETE",
                  false,
                  taskManagerProperty.getSvm_delete_routing_key(),
                  null,
                  null,
                  false,
                  deleteRecordTask);
            } catch (Exception ex) {
              logger.error(
                  "Exception Storage System Service: populatingSvmObject: failed ",
                  ex);
              throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
            }
          }
        }
      }
    } catch (Exception ex) {
      logger.error("Exception populatingSVMList: failed ", ex);
      throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
    }
  }

  /**
   * True only when an SVM is both stopped and a sync_destination subtype; for example, a running
   * sync destination or a stopped default SVM returns false.
   */
  private static boolean isSVMSwitchovered(com.soltevo.storage.ontap.model.Svm record) {
    return record.getState().equals(com.soltevo.storage.ontap.model.Svm.StateEnum.stopped)
        && record
            .getSubtype()
            .equals(com.soltevo.storage.ontap.model.Svm.SubtypeEnum.sync_destination);
  }

  /**
   * Upserts one SVM by its UUID as _id, setting only fields that are non-null on the mapped
   * object, so a null from the mapper keeps the stored value. svmQos is the exception: a null
   * value unsets the stored field. Protocol flags are written through dotted paths, so stored
   * protocol sub-fields the mapper left null are kept.
   */
  private void populateSVMDetailsToDB(Svm svmMapper) {
    try {
      Query query =
          new Query()
              .addCriteria(Criteria.where("_id").is(svmMapper.getUuid()));
      Update update = new Update();
      logger.debug("populatingSvmDetail: query: {}", query);
      if (svmMapper.getUuid() != null) {
        // Setting _id explicitly makes an inserted document use the SVM UUID as its key, matching
        // the query.
        update.set("_id", svmMapper.getUuid());
      }
      if (svmMapper.getClusterUuid() != null) {
        update.set("clusterUuid", svmMapper.getClusterUuid());
      }
      if (svmMapper.getName() != null) {
        update.set("name", svmMapper.getName());
      }
      if (svmMapper.getClusterIp() != null) {
        update.set("clusterIp", svmMapper.getClusterIp());
      }
      if (svmMapper.getPort() != null) {
        update.set("port", svmMapper.getPort());
      }
      if (svmMapper.getSslEnabled() != null) {
        update.set("sslEnabled", svmMapper.getSslEnabled());
      }
      if (svmMapper.getState() != null) {
        update.set("state", svmMapper.getState());
      }
      if (svmMapper.getType() != null) {
        update.set("type", svmMapper.getType());
      }
      if (svmMapper.getSystemModel() != null) {
        update.set("systemModel", svmMapper.getSystemModel());
      }
      if (svmMapper.getVersion() != null) {
        update.set("version", svmMapper.getVersion());
      }
      if (svmMapper.getProtocol() != null) {
        if (svmMapper.getProtocol().getNfs() != null) {
          update.set("protocol.nfs", svmMapper.getProtocol().getNfs());
        }
        if (svmMapper.getProtocol().getNfs3() != null) {
          update.set("protocol.nfs3", svmMapper.getProtocol().getNfs3());
        }
        if (svmMapper.getProtocol().getNfs41() != null) {
          update.set("protocol.nfs41", svmMapper.getProtocol().getNfs41());
        }
        if (svmMapper.getProtocol().getIscsi() != null) {
          update.set("protocol.iscsi", svmMapper.getProtocol().getIscsi());
        }
        if (svmMapper.getProtocol().getFcp() != null) {
          update.set("protocol.fcp", svmMapper.getProtocol().getFcp());
        }
        if (svmMapper.getProtocol().getNvme() != null) {
          update.set("protocol.nvme", svmMapper.getProtocol().getNvme());
        }
        if (svmMapper.getProtocol().getNvmeTcp() != null) {
          update.set("protocol.nvmeTcp", svmMapper.getProtocol().getNvmeTcp());
        }
        if (svmMapper.getProtocol().getNvmeFc() != null) {
          update.set("protocol.nvmeFc", svmMapper.getProtocol().getNvmeFc());
        }
      }
      if (svmMapper.getQosPolicies() != null) {
        update.set("qosPolicies", svmMapper.getQosPolicies());
      }
      if (svmMapper.getSnapshotPolicy() != null) {
        update.set("snapshotPolicy", svmMapper.getSnapshotPolicy());
      }
      if (svmMapper.getHasAFFCapability() != null) {
        update.set("hasAFFCapability", svmMapper.getHasAFFCapability());
      }
      if (svmMapper.getHasFASCapability() != null) {
        update.set("hasFASCapability", svmMapper.getHasFASCapability());
      }
      if (svmMapper.getAggrs() != null) {
        update.set("aggrs", svmMapper.getAggrs());
      }
      if (svmMapper.getSpace() != null) {
        update.set("space", svmMapper.getSpace());
      }
      if (svmMapper.getSvmQos() != null) {
        update.set("svmQos", svmMapper.getSvmQos());
      } else {
        update.unset("svmQos");
      }
      if (svmMapper.getPlatformType() != null) {
        update.set("platformType", svmMapper.getPlatformType());
      }
      if (svmMapper.getIsAsymmetric() != null) {
        update.set("isAsymmetric", svmMapper.getIsAsymmetric());
      }
      if (svmMapper.getDisaggregated() != null) {
        update.set("disaggregated", svmMapper.getDisaggregated());
      }
      if (svmMapper.getPsls() != null) {
        update.set("psls", svmMapper.getPsls());
      }
      if (svmMapper.getCluster() != null) {
        update.set("cluster", svmMapper.getCluster());
      }
      if (svmMapper.getNfsVaaiSupported() != null) {
        // Stored under the key "isNfsVaaiSupported", which differs from the getter name; readers
        // of the collection must use this key.
        update.set("isNfsVaaiSupported", svmMapper.getNfsVaaiSupported());
      }
      if (svmMapper.getKerberosEnabled() != null) {
        update.set("isKerberosEnabled", svmMapper.getKerberosEnabled());
      }
      if (svmMapper.getStatus() != null) {
        update.set("status", svmMapper.getStatus());
      }
      logger.debug("populatingSvmDetail: update: {}", update);
      // Upsert inserts the document when no Svm with this _id exists and otherwise updates the
      // listed fields only.
      mongoTemplate.upsert(query, update, Svm.class);
    } catch (DuplicateKeyException ex) {
      logger.error(
          "SVM record is already persisted in DB during create, Name: {}", svmMapper.getName());
    }
  }
  /**
   * Fetches SVMs from a caller-built URI with the caller's auth header and upserts each one
   * through setSvmDetails. It does no comparison, deletion or publishing. Stopped sync
   * destinations are skipped as in populatingSVMList, and every failure is wrapped in a
   * DiscoveryException.
   */
  public void populatingSVMDetails(Cluster clusterDetails, String authHeader, String baseStringURI)
      throws URISyntaxException {
    try {
      logger.info("populatingSvmDetails: REST path {}", baseStringURI);
      SvmResponseOntap svmResponse = svmFeignClient.getAllSVM(new URI(baseStringURI), authHeader);
      logger.info("populatingSvmDetails records: {}", svmResponse.getNumRecords());
      for (com.soltevo.storage.ontap.model.Svm record : svmResponse.getRecords()) {
        // Skip switched-over SVMs (stopped sync destinations)
        if (isSVMSwitchovered(record)) {
          logger.error(
              "SVM state is stopped and a sync destination {}, {}",
              record.getUuid(),
              record.getName());
          continue;
        }
        Svm svmMapper = svmONTAPDBMapper.setSvmDetails(clusterDetails, record);
        populateSVMDetailsToDB(svmMapper);
      }
    } catch (Exception ex) {
      logger.error("Exception: populatingSvmDetails: failed ", ex);
      throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
    }
  }

  /**
   * Deletes all documents whose svm.uuid matches the given UUID from twelve child collections,
   * including volumes, LUNs, igroups, policies, peers and SnapMirror relationships. The Svm
   * document itself is not touched here; populatingSVMList deletes that separately.
   */
  public void removeSVMDiscoveredData(String svmUuid)
      throws URISyntaxException, OperationNotAllowedException, NoSuchMessageException,
          StorageServiceGenericException {
    logger.info("removeStorageBackendBySvmUuid Service Layer Start");
    try {
      Query query = new Query();
      Map<String, Object> params = new HashMap<>();
      params.put("svm.uuid", svmUuid);
      // queryUtil fills the empty query from params; the same query object is then reused for each
      // collection.
      queryUtil.generateQueryUtility(query, params);
      mongoTemplate.remove(query, FlexVolume.class);
      mongoTemplate.remove(query, Lun.class);
      mongoTemplate.remove(query, IGroup.class);
      mongoTemplate.remove(query, Initiator.class);
      mongoTemplate.remove(query, ExportPolicy.class);
      mongoTemplate.remove(query, LogicalInterface.class);
      mongoTemplate.remove(query, Schedule.class);
      mongoTemplate.remove(query, SVMPeer.class);
      mongoTemplate.remove(query, SnapMirrorPolicy.class);
      mongoTemplate.remove(query, SnapshotPolicy.class);
      mongoTemplate.remove(query, ConsistencyGroup.class);
      mongoTemplate.remove(query, SnapMirrorRelationship.class);
    } catch (Exception ex) {
      logger.error("removeStorageBackendBySvmUuid: Exception ", ex);
      // Rethrown unchanged rather than wrapped, so callers see the original exception type, unlike
      // the discovery methods above.
      throw ex;
    }
    logger.info("removeStorageBackendBySvmUuid Service Layer End");
  }

}
