/*
 * Converts rows from a legacy relational store into new model documents for virtual volumes,
 * protocol endpoints, containers and storage profiles, and checks whether that store can be
 * converted at all. Each public method opens its own EntityManager through JpaEntityManagerFactory
 * at the given address and password, registers only the entity classes its queries need, runs
 * JPQL, and closes the manager in a finally block via MigrationUtility. Volume conversion joins
 * database rows with key/value metadata and a string table fetched over a feign client, and
 * resolves container and endpoint uuids from name maps the caller passes in. Container conversion
 * also asks the storage feign client for cluster platform data and saves svm id mappings into a
 * repository as it goes.
 */
package com.soltevo.migration.service.impl;

import com.soltevo.migration.beans.BoundHandleBean;
import com.soltevo.migration.beans.ContainerBean;
import com.soltevo.migration.beans.DatastoreCapabilityProfileBean;
import com.soltevo.migration.beans.FlexVolInContainerBean;
import com.soltevo.migration.beans.FlexVolumeBean;
import com.soltevo.migration.beans.LunMappingBean;
import com.soltevo.migration.beans.PEBean;
import com.soltevo.migration.beans.ProfileDataTupleBean;
import com.soltevo.migration.beans.ReplicationGroupBean;
import com.soltevo.migration.beans.ReplicationGroupDeviceBean;
import com.soltevo.migration.beans.StorageControllerBean;
import com.soltevo.migration.beans.VMStorageProfileBean;
import com.soltevo.migration.beans.VvolsBean;
import com.soltevo.migration.config.JpaEntityManagerFactory;
import com.soltevo.migration.externalservice.storage.model.Cluster;
import com.soltevo.migration.feign.client.ApplianceFeignClient;
import com.soltevo.migration.feign.client.StorageFeignClient;
import com.soltevo.migration.model.KeyValue;
import com.soltevo.migration.model.KeyValueMigration;
import com.soltevo.migration.model.Migration;
import com.soltevo.migration.model.Profiles;
import com.soltevo.migration.model.ProtocolEndpoint;
import com.soltevo.migration.mongo.model.BoundHandleDAO;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.DataElement;
import com.soltevo.migration.mongo.model.KeyValuePair;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.mongo.model.Svm;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.soltevo.migration.repositories.mongo.SvmIdMapMongoRepository;
import com.soltevo.migration.repositories.mongo.SvmMongoRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileRepository;
import com.soltevo.migration.service.DerbyService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.util.MigrationConstants;
import com.soltevo.migration.util.MigrationUtility;
import com.soltevo.migration.util.Misc;
import com.soltevo.migration.util.RestEndPointConstants;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.utils.MigrationUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

/**
 * Spring service bean; all collaborators below are field-injected, so the class works only when
 * built by the Spring container.
 */
@Service
public class DerbyServiceImpl implements DerbyService {

  private static final Logger logger = LogManager.getLogger(DerbyServiceImpl.class);
  /**
   * Set only through setEntityManager; every public method here declares a local EntityManager of
   * the same name that shadows this field, so the shown methods never read it.
   */
  EntityManager entityManager;

  /**
   * Supplies the per-volume key/value metadata and the string table used to resolve flexvol uuids,
   * through getVvolMigrationData.
   */
  @Autowired
  private ApplianceFeignClient applianceFeignclient;

  @Autowired
  @Lazy
  private MigrationApplicationService migrationApplicationService;

  /**
   * Maps a legacy storage profile id plus a profile id string to the uuid of an already stored
   * profile document.
   */
  @Autowired
  private VmStorageProfileRepository vmStorageProfileRepository;
  
  /**
   * Looked up by storage array uuid in getAllContainers to decide whether an svm id mapping is
   * recorded.
   */
  @Autowired
  private SvmMongoRepository svmMongoRepository;
  
  /**
   * Receives the SVM_IDMap entries built in getAllContainers.
   */
  @Autowired 
  private SvmIdMapMongoRepository svmIdMapMongoRepository;
  
  @Autowired
  private VaultUtil vaultUtil;

  /**
   * Used only by updateContainerForASA to fetch the svm and its cluster for platform data.
   */
  @Autowired
  private StorageFeignClient storageFeignClient;
  
  /**
   * Replaces the field but does not affect the shown public methods, which each open and close
   * their own manager.
   */
  @Override
  public void setEntityManager(EntityManager entManager) {    
    entityManager = entManager;
  }

  /**
   * Builds one VVolCollection per VvolsBean row, filling uuids, type, size, path, bound handles,
   * ancestry and profile uuid. If the appliance returns no migration data, no query runs and an
   * empty list comes back. Any failure, including a bad address, is wrapped once in a new
   * Exception, so callers find the real error as its cause.
   */
  @Override
  public List<VVolCollection> getAllVvolsEntity(String uvaIp, String vpPassword,String vCenterIdentifier, Map<String, String> nameToUuidMap,
      Map<String, String> peNameToUuidMap, String sessionId) throws Exception {
    // Starts as null so the finally block still has a value to pass when URI building fails before
    // the manager is opened.
    EntityManager entityManager = null;
    try {
      logger.info("-------------entering getAllVvolsEntity vvols migration----------------");
      URI uri = null;
      try {
        // The port is fixed at 8143. If the address does not parse, the call fails before any
        // feign call.
        uri = new URI("https://" + uvaIp + ":" + RestEndPointConstants.VSC_REST_API_ENDPOINT_PORT);
      } catch (URISyntaxException e) {
        logger.error("Invalid url syntax", e);
        // Rethrown into the outer try, whose catch wraps it in a plain Exception like every other
        // failure here.
        throw e;
      }

      // The eight entity classes cover every query in this method and in its helpers createPath,
      // getContainerUuid, getSvmUUID and getPath, which reuse this same manager.
      entityManager = new JpaEntityManagerFactory(new Class[] {VvolsBean.class, PEBean.class, ContainerBean.class, 
          FlexVolInContainerBean.class, FlexVolumeBean.class, StorageControllerBean.class, BoundHandleBean.class, LunMappingBean.class})
              .getEntityManager(uvaIp, vpPassword);
      List<VVolCollection> vvolMongoList = new ArrayList<>();
      // The reply carries both the key/value rows (getMigrationData) and the string table
      // (getStringsByIndex) that flexvol uuid indexes point into.
      Migration migrationData = applianceFeignclient.getVvolMigrationData(uri, sessionId);
      logger.info("migrationData retrieved " + migrationData);
      // A null reply or a null data list skips the whole loop, so the method returns the empty
      // list built above.
      if (null != migrationData && null != migrationData.getMigrationData()) {

        // Grouping once by vvol id lets each volume below fetch its metadata with a single map
        // lookup instead of scanning all rows.
        Map<Long, List<KeyValue>> processedData = fetchProcessedData(migrationData.getMigrationData());

        @SuppressWarnings("unchecked")
        List<VvolsBean> vvols = entityManager.createQuery("Select a from VvolsBean a").getResultList();
        logger.debug("Vvol retrieved: " +vvols);
        for (VvolsBean vvolsBean : vvols) {
          VVolCollection tempVvolCollection = new VVolCollection();
          // The bean stores an index into the string table, not the uuid itself; fetchFlexvolUuid
          // turns it into the string.
          String flexVolUuid = fetchFlexvolUuid(migrationData.getStringsByIndex(), vvolsBean.getFlexvolUuidAtomicString());
          logger.info("flexVolUuid retrieved " + flexVolUuid);
          tempVvolCollection.setFlexVolUUID(flexVolUuid);
          tempVvolCollection.setvVolUUID(vvolsBean.getUuid());
          // Yields "" when the container row is missing, or null when the container's name is not
          // a key in nameToUuidMap.
          tempVvolCollection.setContainerUUID(
              getContainerUuid(vvolsBean.getContainerId(), nameToUuidMap, entityManager));
          // The svm uuid comes from the storage controller row's exposed uuid, not its plain uuid.
          tempVvolCollection.setSvmUUID(getSvmUUID(vvolsBean.getStorageControllerId(), entityManager).getVmwareExposedUuid());
          // METADATA becomes "config" and DATA becomes "data"; any other type keeps its toString
          // form and a null type stays null. The ".vmdk" suffix rule below depends on the "data"
          // value.
          if (null != vvolsBean.getType() && vvolsBean.getType().equals(VvolsBean.VvolType.METADATA)) {
            tempVvolCollection.setVvolType("config");
          }else if (null != vvolsBean.getType() && vvolsBean.getType().equals(VvolsBean.VvolType.DATA)) {
            tempVvolCollection.setVvolType("data");
          }else {
            tempVvolCollection.setVvolType(null != vvolsBean.getType() ? vvolsBean.getType().toString() : null);
          }
          
          tempVvolCollection.setIsSan(vvolsBean.isSan());
          tempVvolCollection.setSizeInMB(vvolsBean.getSizeInMB());
          // Volumes with no metadata rows get an empty list, so the stream filters below simply
          // find nothing.
          List<KeyValuePair> keyValuePairList = getVvolKeyValuePairList(processedData.getOrDefault(vvolsBean.getId(), new ArrayList<>()));          
          logger.debug("keyValuePairList: " +keyValuePairList);
          // Only the first pair with the vm id key is used; later pairs with the same key are
          // ignored.
          Optional<KeyValuePair> vmUuidPair =
              keyValuePairList.stream().filter(kv -> kv.getKey().equals(MigrationConstants.PUBLIC_KEY_VMWARE_VM_ID)).findFirst();
          if (vmUuidPair.isPresent()) {
            logger.debug("vmUuidPair: " +vmUuidPair);
            tempVvolCollection.setVmUuid(vmUuidPair.get().getValue());
          } else {
            // The vm uuid is simply left unset; conversion of this volume continues.
            logger.warn("getAllVvolsEntity: VMW_VmID not found in migrated data, setting vmUuid as Null");
          }
          tempVvolCollection.setvVolMetadata(keyValuePairList);
          // Both a null list and an empty list mean "no bound handles" for the path choice and the
          // handle list below.
          List<BoundHandleBean> boundHandleBeans = null;
          try {
            boundHandleBeans = entityManager.createQuery("Select a from BoundHandleBean a where a.vvolId = " +vvolsBean.getId()).getResultList();
          }catch(NoResultException nre) {
              logger.debug("No BoundHandle found");
          }
          logger.debug("DerbyService: boundHandleBean: "+boundHandleBeans);          
          // SAN volumes take their path from the first bound handle (or "" when there is none);
          // other volumes use their uuid, with ".vmdk" added for data volumes, e.g. uuid "abc" of
          // type data gives "abc.vmdk".
          if (vvolsBean.isSan()) {
            tempVvolCollection
                .setPath(getPath(!CollectionUtils.isNotEmpty(boundHandleBeans)? null : boundHandleBeans.get(0)));
          } else {
            logger.debug("DerbyService: path: " +vvolsBean.getUuid());
            tempVvolCollection.setPath(vvolsBean.getUuid());
            if("data".equalsIgnoreCase(tempVvolCollection.getVvolType())) {
              tempVvolCollection.setPath(tempVvolCollection.getPath()+ ".vmdk");
            }            
          }
          
          // A path still empty here, e.g. a SAN volume with no handle or a handle of another
          // protocol, falls back to createPath, such as "/vol/vol1/abc.vmdk", or null when its
          // inputs are empty.
          if(StringUtils.isEmpty(tempVvolCollection.getPath()) && null != vvolsBean) {
            logger.debug("DerbyService: path: " +tempVvolCollection.getPath());
            tempVvolCollection.setPath(createPath(vvolsBean, entityManager));
          }
          tempVvolCollection.setVcGuid(vCenterIdentifier);
          tempVvolCollection.setSpaceSetting(vvolsBean.getSpaceSetting()); 
          tempVvolCollection.setAncestor(vvolsBean.getAncestorOf()); 
          // Only the three listed relationships are copied, as their enum names; any other value,
          // including null, leaves the field unset.
          VvolsBean.AncestorRelationship ancestorRelationship = vvolsBean.getAncestorRelationship();
          if(VvolsBean.AncestorRelationship.CLONE_OF.equals(ancestorRelationship)) {
            tempVvolCollection.setAncestorRelationship(VvolsBean.AncestorRelationship.CLONE_OF.name());
          }
          else if(VvolsBean.AncestorRelationship.FAST_CLONE_OF.equals(ancestorRelationship)) {
            tempVvolCollection.setAncestorRelationship(VvolsBean.AncestorRelationship.FAST_CLONE_OF.name());
          }
          else if(VvolsBean.AncestorRelationship.SNAPSHOT_OF.equals(ancestorRelationship)) {
            tempVvolCollection.setAncestorRelationship(VvolsBean.AncestorRelationship.SNAPSHOT_OF.name());
          }
          // The handle list is stored only when at least one handle exists; otherwise the field on
          // the collection stays unset rather than empty.
          List<BoundHandleDAO> boundHandleDAOs = new ArrayList<>();
          if (CollectionUtils.isNotEmpty(boundHandleBeans)) {
            for (BoundHandleBean boundHandleBean : boundHandleBeans) {
              BoundHandleDAO boundHandleDAO = new BoundHandleDAO();
              boundHandleDAO.setHostUuid(boundHandleBean.getHostUuid());
              boundHandleDAO.setPeLUNIdentifier(boundHandleBean.getPeIdentifier());
              boundHandleDAO.setPeType(boundHandleBean.getProtocolEndPointType());
              boundHandleDAO.setSecondaryId(boundHandleBean.getSecondaryIdentifier());              
              // The endpoint uuid is looked up by the handle's PE identifier in the caller's map
              // and is null when that identifier is absent.
              boundHandleDAO.setPeUuid(getPeUUid(boundHandleBean.getPeIdentifier(),peNameToUuidMap));
              boundHandleDAO.setBindType(boundHandleBean.getBindType().toString());
              logger.debug("DerbyService: boundHandleDAO: "+boundHandleDAO);
              boundHandleDAOs.add(boundHandleDAO);
            }
            tempVvolCollection.setBoundHandle(boundHandleDAOs);
          }          
          // The profile uuid is set only when the profile id pair exists with a non-empty value
          // and the bean has a storage profile id; the repository lookup may still give null.
          try {
            Optional<KeyValuePair> vmwareProfileId =
                keyValuePairList.stream().filter(kv -> kv.getKey().equals(MigrationConstants.PUBLIC_KEY_VMWARE_Profile_ID)).findFirst();
            if(vmwareProfileId.isPresent()) {
              logger.debug("DerbyServiceImpl: getAllVvolsEntity: vmwareProfileId.get(): "+ vmwareProfileId.get().toString());
              if(StringUtils.isNotEmpty(vmwareProfileId.get().getValue()) && null!=vvolsBean.getVmStorageProfileId()) {
                tempVvolCollection.setVmStorageProfileUUID(getVmStorageProfileUUIDByProfileIdAndVmWareProfileId(vvolsBean.getVmStorageProfileId(),vmwareProfileId.get().getValue()));
              }
              
            }
          }catch(Exception e){
            // Logged here with the method name, then rethrown so the outer catch wraps it like any
            // other failure.
            logger.error("DerbyServiceImpl: getAllVvolsEntity: failed with error: ",e);
            throw e;
          }                 
          vvolMongoList.add(tempVvolCollection);
        }
        logger.info("-------------exiting getAllVvolsEntity vvols migration----------------");
        logger.debug("DerbyServiceImpl: getAllVvolsEntity: vvolMongoList: " +vvolMongoList);
      }
      // Holds one entry per VvolsBean row in query order, or is empty when no migration data came
      // back.
      return vvolMongoList;
    } catch (Exception e) {
      logger.error("DerbyServiceImpl: getAllVvolsEntity: failed",e);
      // The wrapper carries the original exception as its cause; the finally block still closes
      // the manager.
      throw new Exception(e);
    } finally {
      MigrationUtility.closeEntityManagerUtility(entityManager);
    }      
  }

  /**
   * Builds "/vol/<flexvol name>/<uuid>.vmdk", e.g. flexvol "vol1" and uuid "abc" give
   * "/vol/vol1/abc.vmdk", and returns null when the uuid or flexvol name is empty. getSingleResult
   * throws if no row or more than one row matches, and that exception reaches the caller's catch.
   */
  private String createPath(VvolsBean vvolsBean, EntityManager entityManager2) {
    String guid = vvolsBean.getUuid();
    FlexVolumeBean flexVolumeBean = (FlexVolumeBean) entityManager2
        .createQuery("Select a from FlexVolumeBean a where a.id = " + vvolsBean.getFlexvolId()).getSingleResult();

    if (StringUtils.isNotEmpty(guid) && null != flexVolumeBean && StringUtils.isNotEmpty(flexVolumeBean.getName())) {
      return "/vol/" + flexVolumeBean.getName() + "/" + guid + ".vmdk";
    }
    return null;
  }

  /**
   * Matches on both the legacy profile id and the profile id string together; returns the stored
   * profile's uuid, or null when no document matches.
   */
  private  String getVmStorageProfileUUIDByProfileIdAndVmWareProfileId(Long vmStorageProfileId, String vmWareprofileId) {
    VMStorageProfile vmStorageProfile = vmStorageProfileRepository.findByLegacyVmStorageProfileIdAndVmwareProfileID(vmStorageProfileId, vmWareprofileId);
    logger.debug("getVmStorageProfileUUIDByProfileId: vmStorageProfile: " +vmStorageProfile);
    if(null!=vmStorageProfile) {
        return vmStorageProfile.getUuid();
    }
    return null;
  }

  /**
   * Index 0 gives "", index -1 gives null, and any other index reads the string table directly,
   * e.g. index 3 returns the fourth string. An index outside the table makes Vector.get throw
   * ArrayIndexOutOfBoundsException.
   */
  private String fetchFlexvolUuid(Vector<String> stringsByIndex, int stringIndex) {
    if (stringIndex == 0) {
      return "";
    }
    if (stringIndex == -1) {
      return null;
    }
    return stringsByIndex.get(stringIndex);
  }


  /**
   * Groups flat key/value rows by vvol id, e.g. rows (1,a), (2,b), (1,c) give {1:[a,c], 2:[b]}.
   * Each unique id rescans the whole list, so the work grows with ids times rows.
   */
  private Map<Long, List<KeyValue>> fetchProcessedData(List<KeyValueMigration> migrationData) {
    Map<Long, List<KeyValue>> processedData = new HashMap<>();
    Set<Long> uniqueVvolIds = new HashSet<>();
    for (KeyValueMigration keyValueMigration : migrationData) {
      uniqueVvolIds.add(keyValueMigration.getVvolId());
    }
    for (Long vvolId : uniqueVvolIds) {
      List<KeyValue> dataForVvolId = getDataForVvolId(vvolId, migrationData);
      processedData.put(vvolId, dataForVvolId);
    }

    return processedData;
  }


  /**
   * Copies every row whose vvol id matches into a new KeyValue, keeping the input order and any
   * duplicate keys.
   */
  private List<KeyValue> getDataForVvolId(Long vvolId, List<KeyValueMigration> migrationData) {
    List<KeyValue> dataForVvolId = new ArrayList<KeyValue>();
    for (KeyValueMigration keyValueMigration : migrationData) {
      // longValue() makes the comparison numeric, not a reference comparison between boxed Long
      // objects.
      if (vvolId.longValue() == keyValueMigration.getVvolId()) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey(keyValueMigration.getKey());
        keyValue.setValue(keyValueMigration.getValue());
        dataForVvolId.add(keyValue);
      }
    }
    return dataForVvolId;
  }

  /**
   * Returns null when the identifier is not a key in the map.
   */
  private String getPeUUid(String boundHandlePeIdentifier, Map<String, String> peNameToUuidMap) {
    return peNameToUuidMap.get(boundHandlePeIdentifier);
  }

  /**
   * Returns "" when no container row has this id, otherwise whatever nameToUuidMap holds for the
   * container's name.
   */
  private String getContainerUuid(Long containerId, Map<String, String> nameToUuidMap,
      EntityManager entityManager) {
    String containerUuid = "";
    ContainerBean containerBean=null;
    logger.debug("DerbyService: getContainerUuid: getting container uuid");
    try {
    // getSingleResult throws NoResultException when no row matches, which the catch below turns
    // into the "" result.
    containerBean = (ContainerBean) entityManager
        .createQuery("Select a from ContainerBean a where a.id = " + containerId).getSingleResult();
      logger.debug("DerbyService: getContainerUuid: containerBean: "+containerBean);
    }catch(NoResultException nre) {
      logger.debug("Containers Not Found..");
    }
    if(null!= containerBean) {
      logger.debug("DerbyService: getContainerUuid: nameToUuidMap: " +nameToUuidMap);
      containerUuid=nameToUuidMap.get(containerBean.getName());
      }
    logger.debug("DerbyService: getContainerUuid: containerUuid: "+containerUuid);
    return containerUuid;
  }

  /**
   * SCSI handles (any letter case) yield the lun path of one LUN mapping, NFS handles yield the PE
   * identifier, and a null handle or any other type yields "". iterator().next() throws
   * NoSuchElementException if a SCSI handle has no LUN mappings.
   */
  private String getPath(BoundHandleBean boundHandleBean) {
    if (null != boundHandleBean) {
      if (boundHandleBean.getProtocolEndPointType().equalsIgnoreCase("SCSI")) {
        // only the first LUN mapping of the bound handle is used
        LunMappingBean lunMappingBean = boundHandleBean.getLunMappingBeans().iterator().next();
        return lunMappingBean.getLunPath();

      } else if (boundHandleBean.getProtocolEndPointType().equalsIgnoreCase("NFS")) {
        return boundHandleBean.getPeIdentifier();
      }
    }
    return "";
  }

  /**
   * Copies each KeyValue into a KeyValuePair in the same order; an empty input gives an empty
   * list.
   */
  private  List<KeyValuePair> getVvolKeyValuePairList(List<KeyValue> keyValueList) {
    List<KeyValuePair> keyValuePairList = new ArrayList<KeyValuePair>();
    for (KeyValue keyValue : keyValueList) {
      KeyValuePair kvPair = new KeyValuePair();
      kvPair.setKey(keyValue.getKey());
      kvPair.setValue(keyValue.getValue());
      keyValuePairList.add(kvPair);
    }
    logger.info("Built size keyValuePairList  : " + keyValuePairList.size());
    return keyValuePairList;
  }

  /**
   * Returns the whole storage controller row, not a uuid, or null after logging a warning and an
   * error when no row has this id.
   */
  private StorageControllerBean getSvmUUID(Long storageControllerId, EntityManager entityManager) {
    logger.info("Entered getSvmUUID with: " + storageControllerId);
    StorageControllerBean storageControllerBean = null;
    try {
      storageControllerBean = (StorageControllerBean) entityManager
          .createQuery("Select s from StorageControllerBean s where s.id =" + storageControllerId).getSingleResult();
    } catch (NoResultException nre) {
      logger.warn("DerbyService: getSvmUUID: Dta not found for storageControllerId: " + storageControllerId, nre);
    }
    if (null == storageControllerBean)
      logger.error("Error occured as storageControllerId {} is found empty", storageControllerId);

    return storageControllerBean;
  }

  /**
   * Builds one ProtocolEndpoint per PEBean row whose protocolEndpoint value is non-zero. Unlike
   * getAllVvolsEntity, errors are logged and rethrown unchanged rather than wrapped. The manager
   * is closed in the finally block on both paths.
   */
  @Override
  public List<ProtocolEndpoint> getAllPEBeansEntity(String uvaIp, String vpPassword) {
    EntityManager entityManager = null;
    try {
      entityManager =
          new JpaEntityManagerFactory(new Class[] {PEBean.class, StorageControllerBean.class}).getEntityManager(uvaIp, vpPassword);
      List<ProtocolEndpoint> peBeansMongoList = new ArrayList<>();
      @SuppressWarnings("unchecked")
      List<PEBean> peBeans = entityManager.createQuery("Select a from PEBean a").getResultList();
      logger.info("peBeans reteived: " +peBeans);
      for (PEBean peBeanRow : peBeans) {
        // Rows with protocolEndpoint 0 are skipped entirely, so no record with a false endpoint
        // flag is produced.
        if(peBeanRow.getProtocolEndpoint()!=0) {
        ProtocolEndpoint peBeanCollection = new ProtocolEndpoint();
        StorageControllerBean storageControllerBean = getSvmUUID(peBeanRow.getControllerId(), entityManager);
        peBeanCollection.setDtype(peBeanRow.getdType());
        peBeanCollection.setStorageArrayUuid(storageControllerBean.getVmwareExposedUuid());
        peBeanCollection.setVolumeUuid(peBeanRow.getFlexVolUuid());
        peBeanCollection.setNaaIdentifier(peBeanRow.getUuid());
        peBeanCollection.setPath(peBeanRow.getPath());
        // This is always true here, because of the filter above.
        peBeanCollection.setProtocolEndpoint(peBeanRow.getProtocolEndpoint() != 0);
        peBeanCollection.setLegacyId(String.valueOf(peBeanRow.getId()));
        // New records start as not migrated.
        peBeanCollection.setIsMigrated(false);
        peBeanCollection.setCluster_uuid(storageControllerBean.getClusterUuid());
        peBeanCollection.setIpAddress(peBeanRow.getIpAddress());
        // The uuid combines the row id with the first 20 characters of the controller's exposed
        // uuid; substring throws StringIndexOutOfBoundsException if that uuid is shorter than 20
        // characters.
        peBeanCollection.setUuid(Misc.convertLongToGuid(peBeanRow.getId(), storageControllerBean.getVmwareExposedUuid().substring(0, 20)));
        peBeansMongoList.add(peBeanCollection);
        }
      }
      logger.info("DerbyService: peBeansMongoList" + peBeansMongoList);
      return peBeansMongoList;
    } catch (Exception ex) {
      logger.error(ex.getLocalizedMessage());
      throw ex;
    } finally {
      MigrationUtility.closeEntityManagerUtility(entityManager);
    }
  }


  /**
   * Builds one ContainerCollection per ContainerBean row, with its flexvol uuids, svm and cluster
   * uuids, protocol and platform data, and records one SVM_IDMap per svm found in the repository.
   * The database password is fetched from migrationApplicationService and Base64-decoded before
   * use. Errors are logged and rethrown unchanged.
   */
  @Override
  public List<ContainerCollection> getAllContainers(MigrationRequest migrationRequest) throws Exception {
    List<ContainerCollection> containerCollections = new ArrayList<>();
    HashMap<String, SVM_IDMap> map = new HashMap<>();
    String uvaIp = migrationRequest.getUvaIp();
    // new String(byte[]) decodes the bytes with the platform default charset.
    String dbPassword = new String(
        Base64Utils.decodeFromString(migrationApplicationService.getDbPassword(migrationRequest)));
    EntityManager entityManager = null;
    try {
      entityManager = new JpaEntityManagerFactory(new Class[] {ContainerBean.class, 
          FlexVolInContainerBean.class, FlexVolumeBean.class, StorageControllerBean.class}).getEntityManager(uvaIp, dbPassword);
      @SuppressWarnings("unchecked")
      List<ContainerBean> containerBeans = entityManager.createQuery("Select a from ContainerBean a").getResultList();
      logger.info("number of containers fetched is: " + containerBeans.size());
     
      for (ContainerBean containersEntity : containerBeans) {
        String legacySvmId = null;
        ContainerCollection mongoContainer = new ContainerCollection();
        List<Long> fvIds = new ArrayList<Long>();
        List<String> fvUuids = new ArrayList<String>();
        Set<FlexVolInContainerBean> fvsInContainer = containersEntity.getFlexvolInContainers();
        for (FlexVolInContainerBean fc : fvsInContainer) {
          // Ids from every flexvol-in-container row are merged into one list, so a single IN query
          // below fetches all of them.
          fvIds.addAll(fc.getFlexVolumeIds());
        }
        // For ids [4, 7] this gives "4,7" and the query "... where f.id in (4,7)".
        String commaSeparatedFvIds = fvIds.stream().map(x -> String.valueOf(x)).collect(Collectors.joining(","));
         // An empty id list would produce "in ()", so the query is skipped and an empty list is
         // used instead.
         List<FlexVolumeBean> flexVolBeans = fvIds.isEmpty() ? new ArrayList<>() :
             entityManager.createQuery("Select f from FlexVolumeBean f where f.id in "
                 + "(" + commaSeparatedFvIds +")").getResultList();
        fvUuids.addAll(flexVolBeans.stream().map(FlexVolumeBean::getUuid).collect(Collectors.toList()));
        // The document id is derived from the container's exposed uuid by MigrationUtil.
        mongoContainer.set_id(MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(containersEntity.getVmwareExposedUuid()));
          String vserverId = "";
          // Only the first flexvol's vserver id picks the svm; with no flexvols, storage array
          // uuid, cluster uuid and legacySvmId all stay unset.
          if(Objects.nonNull(flexVolBeans) && !flexVolBeans.isEmpty()) {
            vserverId = flexVolBeans.get(0).getvServerId().toString();
            List<StorageControllerBean> storageControllerBean =
                    entityManager.createQuery("Select s from StorageControllerBean s where s.id =" + vserverId).getResultList();
            if(CollectionUtils.isNotEmpty(storageControllerBean)) {
              // below code is to get svm uuid using vserver id
              mongoContainer.setStorageArrayUUID(storageControllerBean.get(0).getUuid());
              mongoContainer.setClusterUUID(storageControllerBean.get(0).getClusterUuid());
            //below code is to get legacy SVM Id by passing controller id.
              legacySvmId = getSvmUUID(storageControllerBean.get(0).getId(), entityManager).getVmwareExposedUuid();
              logger.info("mongoContainer " + mongoContainer);
            }
          }
        mongoContainer.setVcenterGuid(migrationRequest.getvCenterIdentifier());
        mongoContainer.setDescription(containersEntity.getDescription());
        mongoContainer.setName(containersEntity.getName());
        // "nfs" becomes "nfs3", "iscsi" and "fcp" stay as they are, matched ignoring case; any
        // other protocol, e.g. "nvme", throws IllegalArgumentException and aborts the whole
        // conversion.
        switch(containersEntity.getProtocol().toLowerCase()) {
        case "nfs": 
          mongoContainer.setProtocol("nfs3");
          break;
        case "iscsi":
          mongoContainer.setProtocol("iscsi");
          break;
        case "fcp":
          mongoContainer.setProtocol("fcp");
          break;
        default:
          throw new IllegalArgumentException("Unexpected value: " + containersEntity.getProtocol().toLowerCase());
        }
        mongoContainer.setVolumeUUIDs(fvUuids);
        mongoContainer.setMigrated(true);
        // Passing false means is_asymmetric is copied from the cluster, not cleared.
        updateContainerForASA(mongoContainer, false);
        // The repository lookup uses the storage array uuid set above, which may be unset when the
        // container has no flexvols.
        Svm svm = svmMongoRepository.findByUuid(mongoContainer.getStorageArrayUUID());
        if (null != svm) {
          logger.debug("MigrationApplicationService: MigrateContainers: svm: " +svm);
          // The first container seen for each svm uuid decides the mapping's legacy svm id; later
          // containers on the same svm do not replace it.
          if(!map.containsKey(mongoContainer.getStorageArrayUUID())) {
            map.put(mongoContainer.getStorageArrayUUID(), new SVM_IDMap(svm.getName(),mongoContainer.getStorageArrayUUID(),legacySvmId,migrationRequest.getvCenterIdentifier()));
            logger.info(" updating the SVM_IDMap hashmap by svmUuid" + map.toString());
            logger.info("List of unique svm id " + map.size());
          }
        }     
        // saveAll gets every entry gathered so far after each container, so earlier entries are
        // passed again on each later pass.
        if(!map.values().isEmpty()) {
          svmIdMapMongoRepository.saveAll(map.values());
        }
        containerCollections.add(mongoContainer);
      }
      return containerCollections;
    } catch (Exception ex) {
      logger.error(ex.getLocalizedMessage());
      throw ex;
    } finally {
      MigrationUtility.closeEntityManagerUtility(entityManager);
    }
  }
  
  /**
   * Fills platform_type and is_asymmetric only when the svm has a cluster uuid and the cluster
   * reports both a platform type and an asymmetry flag. Platform values "performance", "capacity"
   * and "fas" are copied; any other value leaves platform_type as it was. With isRollback true,
   * is_asymmetric is set to null instead of the cluster's value.
   */
  @Override
  public void updateContainerForASA(ContainerCollection mongoContainer, boolean isRollback) {
    com.soltevo.migration.externalservice.storage.model.Svm svm = storageFeignClient.getSvmByUUid(mongoContainer.getStorageArrayUUID());
    if (null != svm &&  null != svm.getClusterUuid()) {
      Cluster cluster = storageFeignClient.getClusterByUuid(svm.getClusterUuid());
      logger.debug("MigrationApplicationService: MigrateContainers: cluster: " +cluster);
      if (null != cluster && null != cluster.getPlatformType() && null != cluster.getIsAsymmetric()) {
          switch(cluster.getPlatformType().getValue()) {
          case "performance":
            mongoContainer.setPlatform_type("performance");
            break;
          case "capacity":
            mongoContainer.setPlatform_type("capacity");
            break;
          case "fas":
            mongoContainer.setPlatform_type("fas");
            break;
          default:
            break;
          }
          mongoContainer.setIs_asymmetric(isRollback? null : cluster.getIsAsymmetric());
       }
     }else {
        // Reached only when the svm is null or has no cluster uuid; a cluster missing platform
        // data falls through without a log line.
        logger.info("MigrationApplicationService: updateContainerForASA: Direct SVM, Cluster Not found");
     }
  }

  /**
   * Produces one VMStorageProfile per index pairing of a bean's friendly names and profile ids,
   * taking both in their collections' iteration order. For example, 2 names and 3 ids give 3
   * records, the third with a null friendly name; a bean with neither gives one record with both
   * null. Errors are logged and rethrown, and the manager is closed in the finally block.
   */
  @Override
  public List<VMStorageProfile> getVmStorageProfiles(String uvaIp, String vpPassword,String vCenterIdentifier) {
    EntityManager entityManager = null;
    try {
      List<VMStorageProfile> vmStorageProfileList = new ArrayList<VMStorageProfile>();
      entityManager = new JpaEntityManagerFactory(new Class[] {
          ProfileDataTupleBean.class, VMStorageProfileBean.class, DatastoreCapabilityProfileBean.class})
              .getEntityManager(uvaIp, vpPassword);
      @SuppressWarnings("unchecked")
      List<VMStorageProfileBean> vmStorageProfileBeanList =
          entityManager.createQuery("Select a from VMStorageProfileBean a").getResultList();
      @SuppressWarnings("unchecked")
      List<DatastoreCapabilityProfileBean> datastoreCapabilityProfileBeanList =
          entityManager.createQuery("Select a from DatastoreCapabilityProfileBean a").getResultList();

      logger.debug("DerbyServiceImpl: getVmStorageProfiles: vmStorageProfileBeanList: " +vmStorageProfileBeanList);
      logger.debug("DerbyServiceImpl: getVmStorageProfiles: datastoreCapabilityProfileBeanList: "+datastoreCapabilityProfileBeanList);

      for (VMStorageProfileBean vmStorageProfileBean : vmStorageProfileBeanList) {
        logger.debug("DerbyServiceImpl: getVmStorageProfiles: vmStorageProfileBean: "+vmStorageProfileBean);
        logger.debug("DerbyServiceImpl: getVmStorageProfiles: vmStorageProfileBean.getFriendlyNames(): "+ vmStorageProfileBean.getFriendlyNames().toString());
        logger.debug("DerbyServiceImpl: getVmStorageProfiles: vmStorageProfileBean.getVMWareProfileIds(): "+ vmStorageProfileBean.getVMWareProfileIds().toString());
        Object[] friendlyNameIterator =vmStorageProfileBean.getFriendlyNames().toArray();         
        Object[] profileIdIterator = vmStorageProfileBean.getVMWareProfileIds().toArray();
        
        // The larger of the two counts, so neither list loses entries when their sizes differ.
        int loopcount = profileIdIterator.length > friendlyNameIterator.length ? profileIdIterator.length : friendlyNameIterator.length;
          logger. debug("DerbyServiceImpl: getVmStorageProfiles: loop for vmStorageProfile will iterate "+loopcount +" times for id: "+vmStorageProfileBean.getId());  
        if(loopcount>0) {
         for (int i=0;i<loopcount;i++) { 
          VMStorageProfile vmStorageProfile = new VMStorageProfile();
          vmStorageProfile.setVersion(vmStorageProfileBean.getVersion());
          String frndlyName = null;     
          try {
          // Indexing past an array's end throws ArrayIndexOutOfBoundsException, a subclass of
          // IndexOutOfBoundsException, so this catch leaves the name null for the shorter list.
          frndlyName =friendlyNameIterator[i].toString();          
          }catch(IndexOutOfBoundsException e){
            logger.debug("DerbyServiceImpl: getVmStorageProfiles: frndlyName list is empty, so setting it null");
          }
          logger.debug("DerbyServiceImpl: getVmStorageProfiles: frndlyName: "+frndlyName);
          vmStorageProfile.setFriendlyNames(frndlyName);
          String profId = null;
          try {
            profId=profileIdIterator[i].toString();
          }catch(IndexOutOfBoundsException e){
            logger.debug("DerbyServiceImpl: getVmStorageProfiles: profId list is empty, so setting it null");
          }
          logger.debug("DerbyServiceImpl: getVmStorageProfiles: pprofId: "+profId);
          vmStorageProfile.setVmwareProfileIDs(profId);
          vmStorageProfile.setLegacyVmStorageProfileId(vmStorageProfileBean.getId());
          // Recomputed for each pair, but it depends only on the bean, so every record from one
          // bean carries the same flag.
          boolean isSCPMigration = isSCPMigration(vmStorageProfileBean.getDataElements());
          vmStorageProfile.setScpMigration(isSCPMigration);
          logger.debug("DerbyServiceImpl: getVmStorageProfiles: Before Getting Data Elements: vmStorageProfileBean: "+vmStorageProfileBean
              +":  datastoreCapabilityProfileBeanList: "+datastoreCapabilityProfileBeanList);
          // Also depends only on the bean, so each pair from the same bean gets equal data
          // elements and legacy profile names.
          Profiles profiles = getDataElements(vmStorageProfileBean.getDataElements(), datastoreCapabilityProfileBeanList);
          vmStorageProfile.setDataElements(profiles.getDataElementList());
          vmStorageProfile.setVcGuid(vCenterIdentifier);
          vmStorageProfile.setLegacyProfileName(profiles.getProfiles());
          logger.debug("DerbyServiceImpl: getVmStorageProfiles:vmStorageProfile: "+vmStorageProfile);
          vmStorageProfileList.add(vmStorageProfile);
         }
        }
        else {
          // Handles a bean with no names and no ids, so it still yields exactly one record.
          VMStorageProfile vmStorageProfile = new VMStorageProfile();
          vmStorageProfile.setVersion(vmStorageProfileBean.getVersion());       
          vmStorageProfile.setFriendlyNames(null);
          vmStorageProfile.setVmwareProfileIDs(null);
          vmStorageProfile.setLegacyVmStorageProfileId(vmStorageProfileBean.getId());
          boolean isSCPMigration = isSCPMigration(vmStorageProfileBean.getDataElements());
          vmStorageProfile.setScpMigration(isSCPMigration);
          Profiles profiles = getDataElements(vmStorageProfileBean.getDataElements(), datastoreCapabilityProfileBeanList);
          vmStorageProfile.setDataElements(profiles.getDataElementList());
          vmStorageProfile.setVcGuid(vCenterIdentifier);
          vmStorageProfile.setLegacyProfileName(profiles.getProfiles());
          logger.debug("DerbyServiceImpl: getVmStorageProfiles:vmStorageProfile: "+vmStorageProfile);
          vmStorageProfileList.add(vmStorageProfile);
         }
       }

      logger.info("vmStorageProfileBeanList  : " +vmStorageProfileBeanList);
      logger.info("vmStorageProfileBeanList  size : " + vmStorageProfileBeanList.size());
      logger.info("datastoreCapabilityProfileBeanList  : "+ datastoreCapabilityProfileBeanList);
      logger.info("datastoreCapabilityProfileBeanList  size : "+ datastoreCapabilityProfileBeanList.size());

      logger.info("------------------------------------------------------------------------------------------");

      logger.info("vmStorageProfileList  : "+ vmStorageProfileList);
      logger.info("vmStorageProfileList  size : "+ vmStorageProfileList.size());
      return vmStorageProfileList;
    } catch (Exception e) {
      logger.error(
          "DerbyServiceImpl: getVmStorageProfiles: failed",e);
      throw e;
    } finally {
      MigrationUtility.closeEntityManagerUtility(entityManager);
    }
  }

  /**
   * True as soon as any tuple's field name equals "ProfileName" ignoring case; an empty set gives
   * false.
   */
  private boolean isSCPMigration(Set<ProfileDataTupleBean> dataElements) {
    for (ProfileDataTupleBean profileDataTupleBean : dataElements) {
      if (profileDataTupleBean.getFieldName().equalsIgnoreCase("ProfileName"))
        return true;
    }
    return false;
  }

  /**
   * A ProfileName tuple adds its profile's elements to dataElementList, keeping elements added from
   * other tuples. Every profile name goes into profilesList.
   */
  private Profiles getDataElements(Set<ProfileDataTupleBean> dataElements,
      List<DatastoreCapabilityProfileBean> datastoreCapabilityProfileBeanList) {
    try {
      List<DataElement> dataElementList = new ArrayList<DataElement>();
      List<String> profilesList = new ArrayList<>();
      Profiles profiles = new Profiles();
      for (ProfileDataTupleBean profileDataTupleBean : dataElements) {
        
        logger.debug("DerbyServive: getDataElements: profileDataTupleBean: "+profileDataTupleBean);
        // The three checks are independent ifs, so one tuple can match at most one of them. For
        // tuples ProfileName=Gold and spaceEfficiency=thin, the list holds Gold's capability
        // elements plus "Space Efficiency"=thin, and profiles holds ["Gold"].
        if (profileDataTupleBean.getFieldName().equalsIgnoreCase("ProfileName")) {
          // get the list of data elements for the profile
          dataElementList.addAll(getDataElementListForProfile(profileDataTupleBean.getFieldValue(),
              datastoreCapabilityProfileBeanList));
          profilesList.add(profileDataTupleBean.getFieldValue());
        }
        // Directly attached values are added under display names ("Space Efficiency", "Platform
        // Type") in the same namespace used for profile elements; if the named profile carries the
        // same field, both entries are kept.
        if (profileDataTupleBean.getFieldName().equalsIgnoreCase("spaceEfficiency")) {
          DataElement dataElement = new DataElement();
          dataElement.setFieldName("Space Efficiency");
          dataElement.setFieldNamespace("NetApp.clustered.Data.ONTAP.VP.vvol");
          dataElement.setFieldValue(profileDataTupleBean.getFieldValue());
          dataElementList.add(dataElement);
        }
        if (profileDataTupleBean.getFieldName().equalsIgnoreCase("PlatformType")) {
          DataElement dataElement = new DataElement();
          dataElement.setFieldName("Platform Type");
          dataElement.setFieldNamespace("NetApp.clustered.Data.ONTAP.VP.vvol");
          dataElement.setFieldValue(profileDataTupleBean.getFieldValue());
          dataElementList.add(dataElement);
        }

      }
      profiles.setProfiles(profilesList);
      profiles.setDataElementList(dataElementList);
      return profiles;
    } catch (Exception e) {
      logger.error(
          "DerbyService: getDataElements: failed: ",e);
      // Logged with this method's name and rethrown unchanged to getVmStorageProfiles, which logs
      // it again.
      throw e;
    }
  }

  /**
   * Collects elements from every capability profile whose name matches ignoring case, so two
   * matching profiles contribute both sets. Only PlatformType, spaceEfficiency, MaxThroughput_IOPS
   * and MinThroughput_IOPS are kept, renamed to display names with spaces; no match gives an empty
   * list.
   */
  private List<DataElement> getDataElementListForProfile(String profile,
      List<DatastoreCapabilityProfileBean> datastoreCapabilityProfileBeanList) {
    try {
      List<DataElement> profileDataElementList = new ArrayList<DataElement>();
      for (DatastoreCapabilityProfileBean datastoreCapabilityProfileBean : datastoreCapabilityProfileBeanList) {
        if (datastoreCapabilityProfileBean.getName().equalsIgnoreCase(profile)) {
          Set<ProfileDataTupleBean> profileDataTupleBeanList = datastoreCapabilityProfileBean.getDataElements();
          for (ProfileDataTupleBean profileDataTupleBean : profileDataTupleBeanList) {
            if (profileDataTupleBean.getFieldName().equalsIgnoreCase("PlatformType")) {
              DataElement dataElement = new DataElement();
              dataElement.setFieldName("Platform Type");
              dataElement.setFieldNamespace("NetApp.clustered.Data.ONTAP.VP.vvol");
              dataElement.setFieldValue(profileDataTupleBean.getFieldValue());
              profileDataElementList.add(dataElement);
            }
            if (profileDataTupleBean.getFieldName().equalsIgnoreCase("spaceEfficiency")) {
              DataElement dataElement = new DataElement();
              dataElement.setFieldName("Space Efficiency");
              dataElement.setFieldNamespace("NetApp.clustered.Data.ONTAP.VP.vvol");
              dataElement.setFieldValue(profileDataTupleBean.getFieldValue());
              profileDataElementList.add(dataElement);
            }
            if (profileDataTupleBean.getFieldName().equalsIgnoreCase("MaxThroughput_IOPS")) {
              DataElement dataElement = new DataElement();
              dataElement.setFieldName("MaxThroughput IOPS");
              dataElement.setFieldNamespace("NetApp.clustered.Data.ONTAP.VP.vvol");
              dataElement.setFieldValue(profileDataTupleBean.getFieldValue());
              profileDataElementList.add(dataElement);
            }
            if (profileDataTupleBean.getFieldName().equalsIgnoreCase("MinThroughput_IOPS")) {
              DataElement dataElement = new DataElement();
              dataElement.setFieldName("MinThroughput IOPS");
              dataElement.setFieldNamespace("NetApp.clustered.Data.ONTAP.VP.vvol");
              dataElement.setFieldValue(profileDataTupleBean.getFieldValue());
              profileDataElementList.add(dataElement);
            }
          }
        }
      }
      return profileDataElementList;
    } catch (Exception e) {
      logger.error("DerbyServiceImpl: getDataElementListForProfile: failed",e);
      throw e;
    }

  }

  /**
   * Runs two checks, each with its own entity manager: false if any container's protocol is "nvme"
   * ignoring case, then false if any replication group row exists, otherwise true. The first
   * manager is closed in its finally block, even on the early return, before the local variable is
   * reused for the second.
   */
  @Override
  public boolean isValidvVolDatastores(String uvaIp, String dbPassword) throws Exception {
    EntityManager entityManager = null;
    try {
      logger.info("conainer entity manager: " + uvaIp);
      entityManager = new JpaEntityManagerFactory(new Class[] {ContainerBean.class,
          FlexVolInContainerBean.class, FlexVolumeBean.class, StorageControllerBean.class}).getEntityManager(uvaIp, dbPassword);
      logger.info("conainer query");
      @SuppressWarnings("unchecked")
      List<ContainerBean> containerBeans = entityManager.createQuery("Select a from ContainerBean a").getResultList();
      logger.info("containers fetched are: " + containerBeans);
      if(CollectionUtils.isNotEmpty(containerBeans)) {
        for(ContainerBean container: containerBeans) {
        // The loop returns at the first nvme container; the finally block below still closes the
        // manager.
        if(container.getProtocol().equalsIgnoreCase("nvme")){
          logger.info("isValidvVolDatastores: NVME or FCP Datastore found");
          return false;
         }
        }
       }
      } catch (Exception e) {
      logger.error("DerbyService : isValidDatastore : Exception occured: ", e);
      throw e;
    } finally {
      MigrationUtility.closeEntityManagerUtility(entityManager);
    }
   // Reached only when no container uses nvme; this opens a second manager registered with the
   // replication classes only.
   try {
     logger.info("ReplicationGroupBean entity manager: " + uvaIp);
     entityManager = new JpaEntityManagerFactory(new Class[] {ReplicationGroupBean.class,
         ReplicationGroupDeviceBean.class}).getEntityManager(uvaIp, dbPassword);
     logger.info("ReplicationGroupBean query");
     @SuppressWarnings("unchecked")
     List<ReplicationGroupBean> replicationBeans = entityManager.createQuery("Select a from ReplicationGroupBean a").getResultList();
     // Any replication group row at all makes the store invalid, whatever its contents.
     if(CollectionUtils.isNotEmpty(replicationBeans)) {
       logger.info("isValidvVolDatastores: ReplicationGroupBean found");
       return false;
      }
    }
    catch (Exception e) {
      logger.error("DerbyService : isValidDatastore : Exception occured: ", e);
      throw e;
    } finally {
      MigrationUtility.closeEntityManagerUtility(entityManager);
    }
   // True only when both checks passed without finding a blocking row.
   return true;
   }
}
