/*
 * Filters a list of storage containers down to those that can be advertised, using SVM and volume
 * data from the storage client service. getAccessibleContainers runs three filters in a fixed
 * order, and each one feeds its output list to the next: volume presence, NFS export paths, then
 * SVM protocol licensing. Each filter writes a status and reason pair into a map keyed by
 * container, which all three share. A later filter overwrites an earlier entry for the same
 * container, and one that drops a container without writing leaves the earlier entry in place.
 * Separately, protocol endpoints for an SVM and vCenter are fetched from the provisioning client
 * service.
 */
package com.soltevo.vasa.vvol.persistence.exposed;

import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.provisioning.service.ProvisioningClientService;
import com.soltevo.vasa.provider.externalservice.storage.model.Protocol;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.util.Constants;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("vvolEndPointMapper")
@Scope("prototype")
public class VvolEndpointMapper {
  private static final Logger logger = LoggerFactory.getLogger(VvolEndpointMapper.class);

  @Autowired
  private StorageClientService storageClientService;

  @Autowired
  private ProvisioningClientService provisioningClientService;

  /**
   * Licensed means at least one of the FCP, iSCSI or NFS flags is true. A null flag counts as
   * false, so a Protocol whose three flags are all null is unlicensed. The container's own
   * protocol is not compared with the flag that matched.
   */
  private boolean checkContainerProtocolIsLicensed(Protocol protocol) {
    boolean retVal = false;

    if ((protocol.getFcp() != null && protocol.getFcp())||
        (protocol.getIscsi() != null && protocol.getIscsi()) ||
        (protocol.getNfs() != null && protocol.getNfs())) {
      retVal =  true;
    }
    return retVal;
  }

  /**
   * The filters need a non-null map to write into, so this seeds a HashMap with a single null key
   * mapped to [""]. HashMap accepts that key. The map is not returned, so callers of this overload
   * never see the statuses.
   */
  public List<Container> getAccessibleContainers(Svm controller,List<Container> storageContainerBeans) throws StorageFaultException, InvalidArgumentException, NotFoundException {
    logger.info("in the getAccessibleContainers with storageContainerBeans : " + storageContainerBeans);
    Map<Container, List<String>> map =  new HashMap<Container, List<String>>();
    map.put(null, Arrays.asList(""));
    return this.getAccessibleContainers(controller,storageContainerBeans, map);
  }

  /**
   * Each stage builds a new list, so the caller's list is not changed. If Utils.isReal rejects the
   * input, that same reference is returned untouched. The license check runs last, so SVMs are
   * fetched only for containers that passed the volume and export checks.
   */
  public List<Container> getAccessibleContainers(final Svm controller,List<Container> storageContainerBeans,Map<Container, List<String>> storageContainerStatusMap) throws
  StorageFaultException, InvalidArgumentException,NotFoundException {
    logger.info("in the getAccessibleContainers with storageContainerBeans {} and statusMap {} ",storageContainerBeans,storageContainerStatusMap);


    if(Utils.isReal(storageContainerBeans)){
      int oldListSizeCheck = 0;
      oldListSizeCheck = storageContainerBeans.size();
      logger.debug("getAccessibleContainers - originally have " + oldListSizeCheck + " beans of " + storageContainerBeans);


      // Containers dropped here with a warning status never reach the later stages, so their
      // warning entry stays in the map.
      storageContainerBeans = getContainersWithFlexvols(storageContainerBeans,storageContainerStatusMap);
      oldListSizeCheck = storageContainerBeans.size();
      logger.debug("getAccessibleContainers - scrubbed no flexvol containers ");

      storageContainerBeans = getContainersWithValidJunctionPathsIfNFS(storageContainerBeans,storageContainerStatusMap);
      oldListSizeCheck = storageContainerBeans.size();
      logger.debug("getAccessibleContainers - scrubbed no flexvol junction paths for NFS containers ");

      storageContainerBeans = getContainersWithLicensedProtocol(storageContainerBeans,storageContainerStatusMap);
      oldListSizeCheck = storageContainerBeans.size();
      logger.debug("getAccessibleContainers - scrubbed no matching protocol license on storage controller");
      oldListSizeCheck = storageContainerBeans.size();
      logger.debug("getAccessibleContainers - scrubbed no valid pes " + oldListSizeCheck + " beans of " + storageContainerBeans);

      // When every container is filtered out, an error is recorded through ErrorMapper but no
      // exception is thrown. For example, two containers whose SVM lacks all three protocol
      // licenses give an empty list plus that error.
      if(storageContainerBeans.size() == 0){
        String controllerName="";
        if(controller!=null)
          controllerName=controller.getName();
        ErrorMapper.addError(Messages.get("no.storage.containers.to.advertise"), null);

      }
    }
    return storageContainerBeans;

  }


  /**
   * Keeps the containers that have volumes or whose SVM is disaggregated.
   * @param storageContainerBeans
   * @param storageContainerStatusMap
   * @return
   * @throws StorageFaultException
   * @throws NotFoundException 
   */
  public List<Container> getContainersWithFlexvols(List<Container> storageContainerBeans,Map<Container, List<String>> storageContainerStatusMap) throws StorageFaultException, NotFoundException{

    // A container is kept when its SVM is disaggregated, or when its SVM is not disaggregated and
    // it has more than zero volume uuids. Each kept container is marked online and each rejected
    // one is marked warning. The SVM cache lives only for this call.
    List<Container> containersWithFlexvols = new ArrayList<Container>();

    Map<String, Svm> svmCacheMap = new HashMap<>();

    String svmUuid = null;

    if(storageContainerBeans != null) {
      for (Container curr : storageContainerBeans) {
        // A null storage array uuid makes orElseThrow raise NoSuchElementException. That happens
        // outside the try and is not caught, so it aborts the whole filter rather than skipping
        // one container.
        svmUuid = Optional.ofNullable(curr.getStorageArrayUuid()).orElseThrow();
        Svm svm = null;
        try {
          // Optional.orElse evaluates its argument first, so getSvmByUuid is called for every
          // container even on a cache hit. The cached Svm is then used in place of the freshly
          // fetched one.
          svm = Optional.ofNullable(svmCacheMap.get(svmUuid))
              .orElse(storageClientService.getSvmByUuid(svmUuid));
        }catch (StorageFaultException | NotFoundException e) {
          logger.error("getContainersWithFlexvols - Failed in fetching SVM for container: {}. Skipping this container.",curr.getName());
          continue;
        }
        
        // A null Svm from the service drops the container without writing any status for it.
        if (svm != null ) {
          Optional.ofNullable(svm);
          // A null disaggregated flag is treated as not disaggregated, which makes the volume
          // count decide.
          Boolean isDisaggregated = Optional.ofNullable(svm.getDisaggregated()).orElse(false);
          svmCacheMap.putIfAbsent(svmUuid, svm);
          if (!isDisaggregated) {
            if(Utils.getSize(curr.getVolumeUuids()) > 0){
              containersWithFlexvols.add(curr);
              storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.online"), Messages.get("storageContainer.status.online.reason")));
            }else{
              storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.warning"), Messages.get("storageContainer.status.warning.reason")));
            }
          }else {
            containersWithFlexvols.add(curr);
            storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.online"), Messages.get("storageContainer.status.online.reason")));
          }
        }
      }
    }
    return containersWithFlexvols;
  }
  /**
   * get all online volumes of this container
   * @param container
   * @return
   * @throws StorageFaultException 
   * @throws NotFoundException 
   */
  public Collection<Volume> getFlexvols(Container container) throws StorageFaultException, NotFoundException{
    List<Volume> temp = new ArrayList<>();
    temp.addAll(this.getFlexVols(container.getVolumeUuids(), container.getStorageArrayUuid()));
    return temp;
  }

  /**
   * Keeps the non-NFS containers and the NFS containers with at least one volume that has an export path
   * @param storageContainerBeans
   * @param storageContainerStatusMap 
   * @return
   * @throws InvalidArgumentException 
   * @throws StorageFaultException 
   * @throws NotFoundException 
   */
  public List<Container> getContainersWithValidJunctionPathsIfNFS(List<Container> storageContainerBeans,Map<Container, List<String>> storageContainerStatusMap) throws InvalidArgumentException, StorageFaultException, NotFoundException {

    List<Container> containersWithFlexvolsWithValidJPs = new ArrayList<Container>();

    if(storageContainerBeans != null)
    {
      for(Container curr: storageContainerBeans)
      {
        try
        {
          if (curr.getProtocol() != null && 
              (com.soltevo.vasa.vvol.model.Protocol.NFS3.equals(curr.getProtocol()) || 
                  com.soltevo.vasa.vvol.model.Protocol.NFS4_1.equals(curr.getProtocol())))
          {
            boolean valid = false;

            Collection<Volume> flexVolList = getFlexvols(curr);

            for(Volume flexVol : flexVolList)
            {
              // A volume with a null export throws a NullPointerException here. The catch below
              // then drops the whole container, even if a later volume has a path, and writes no
              // status in this stage.
              if(Utils.isRealOrNot(flexVol.getExport().getPath()))
              {
                valid = true;
                break;
              }
              else
              {
                valid = false;
              }
            }

            if(valid == true)
            {
              containersWithFlexvolsWithValidJPs.add(curr);
              storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.online"), Messages.get("storageContainer.status.online.reason")));
            }
            else
            {
              storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.offline"), Messages.get("storageContainer.status.offline.reason4")));
            }
          }
          else
          {
            //Not NFS
            //Add it by default
            containersWithFlexvolsWithValidJPs.add(curr);
            storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.online"), Messages.get("storageContainer.status.online.reason")));
          }
        }
        catch(Exception ex)
        {
          logger.error("getContainersWithValidJunctionPathsIfNFS: Not a valid container {}",curr);
          logger.debug("getContainersWithValidJunctionPathsIfNFS: {} ",ex);
        }
      }
    }
    return containersWithFlexvolsWithValidJPs;
  }


  /**
   * The SVM is fetched per container with no cache. When the lookup returns null or throws, the
   * container is skipped without a status write, so its earlier online entry remains although it
   * is dropped. When no protocol is licensed, the container gets offline reason3, which carries
   * the container's protocol and the SVM uuid.
   */
  public List<Container> getContainersWithLicensedProtocol(List<Container> storageContainerBeans,Map<Container, List<String>> storageContainerStatusMap) throws StorageFaultException, InvalidArgumentException,NotFoundException {
    List<Container> containersWithLicensedProtocol = new ArrayList<Container>();
    if(storageContainerBeans != null)
    {
      Svm svm = null;
      for(Container curr: storageContainerBeans)
      {
        try
        {
          svm = this.findStorageControllersByStorageContainer(curr);
          if(null == svm) {
            logger.debug("VvolEndpointMapper: getContainersWithLicensedProtocol: No Svm Found for container: "+curr.getName());
            continue;
          }
        }
        catch(Exception ex)
        {
          logger.error("getContainersWithLicensedProtocol: Failed on SVM fetch with exception {}",ex);
          continue;
        }
         
        if(checkContainerProtocolIsLicensed(svm.getProtocol())){
          containersWithLicensedProtocol.add(curr);
        } else {
          storageContainerStatusMap.put(curr, Arrays.asList(Messages.get("storageContainer.status.offline"), Messages.get("storageContainer.status.offline.reason3", curr.getProtocol(), svm.getUuid().toString())));
        }

      }
    }
    return containersWithLicensedProtocol;
  }


  /**
   * Returns null instead of failing only when the exception's class is exactly
   * StorageFaultException and its message contains the "invalid.uri.parameter" text. Subclasses do
   * not match, because getClass().equals is used. Any other exception is logged and rethrown.
   * Java's precise rethrow lets `throw e` compile, because the try block throws only the declared
   * checked types.
   */
  public Svm findStorageControllersByStorageContainer(Container container) throws StorageFaultException, InvalidArgumentException, NotFoundException {
    Svm retVal = null;
    try {
      logger.debug("VvolEndpointMapper: findStorageControllersByStorageContainer: container: "+container.toString());
      retVal = storageClientService.getSvmByUuid(container.getStorageArrayUuid());
    }catch (Exception e) {
      if ((e.getClass().equals(StorageFaultException.class)) && 
          (e.getMessage().contains(Messages.get("invalid.uri.parameter")) ))
      {
        return retVal;
      }
      else
      { 
        logger.error("VvolEndpointMapper: findStorageControllersByStorageContainer: Exception occurred", e);
        throw e;
      }
    }
    return retVal;
    
  }

  /**
   * Keeps volumes that are non-null, online (case-insensitive) and have a uuid equal to a non-null
   * id. For example, ids [a, b] with a service result of a online, b offline and c online give
   * [a]. Null or empty ids give an empty list even when the service returns volumes. Every
   * exception is caught, so the declared exceptions never reach callers.
   */
  public List<Volume> getFlexVols(List<String> ids, String svmUuid) throws StorageFaultException, NotFoundException {
    List<Volume> listOneList = new ArrayList<Volume>();
    List<Volume> volumes;
    try {
      volumes = storageClientService.getVolumeBySvmUuidAndVolumeUUID(svmUuid, ids);
      if(null != volumes && !volumes.isEmpty()) {
        if (null!=ids && !ids.isEmpty()) {
          listOneList = volumes.stream()
              .filter(vols -> vols!=null && vols.getState().equalsIgnoreCase(Constants.ONLINE))
              .filter(vols -> ids.stream().filter(id -> id!=null).anyMatch(id -> id.equals(vols.getUuid())))
              .collect(Collectors.toList());          
        }        
      }
    }catch(Exception ex) {
      logger.error("getFlexVols: No valid SVM/volumes found with exception {}", ex);
    }
    return listOneList;
  }



  /**
   * Compares the value string of the container's protocol with the provisioning model's ISCSI and
   * FCP values. This works across the two Protocol enums, which are different types.
   */
  public boolean isSan(Container container) {
    if (container.getProtocol() == null) {
      return false;
    }
    return com.soltevo.vasa.provider.externalservice.provisioning.model.Protocol.ISCSI.getValue().equals(container.getProtocol().getValue()) ||
        com.soltevo.vasa.provider.externalservice.provisioning.model.Protocol.FCP.getValue().equals(container.getProtocol().getValue());
  }


  /**
   * Despite the name, endpoints are not filtered by protocol. Every endpoint returned for the
   * vCenter guid and the controller's uuid is included. A null controller gives an empty set.
   * Duplicates are removed by ProtocolEndpoint's equals and hashCode, and a new HashSet is
   * returned.
   */
  public Collection<ProtocolEndpoint> findISCSIProtocolEndpoints(Svm controller, String vcguid) throws InvalidSessionException, StorageFaultException, NotFoundException {

    HashSet<ProtocolEndpoint> retVal = new HashSet<ProtocolEndpoint>();

    if (controller != null) {
      List<ProtocolEndpoint> peBeans = provisioningClientService.getPEsByVcguidAndSvmUUID(vcguid,controller.getUuid());
      if (CollectionUtils.isNotEmpty(peBeans)) {
        retVal.addAll(peBeans);
      }
    }

    return new HashSet<>(retVal);
  }


  /*
   * The protocol argument is not used; returns the protocol endpoints of the controller for the given vCenter.
   */
  public Collection<ProtocolEndpoint> findDistinctProtocolEndpoints(Svm controller, String protocol, String vcGuid) throws InvalidSessionException, StorageFaultException, NotFoundException {
    Collection<ProtocolEndpoint> pes = findISCSIProtocolEndpoints(controller, vcGuid);
    return pes;
  }



}
