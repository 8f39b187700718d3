/*
 * Answers the storage-provider queries a vCenter makes (arrays, storage containers, NFS protocol
 * endpoints, capabilities, space stats, events, alarms, catalogs and unshared-chunk scans) by
 * calling injected Astra cluster, datastore, NFS and VM-management clients and mapping their
 * results into the provider's bean types. The array is always the single cluster returned by
 * getCluster("1"), fetched again on each call. Containers and protocol endpoints are scoped to the
 * vCenter GUID read from the current VASA session. Only the injected collaborators are shared, so
 * each call works from fresh data. The LUN, bitmap and resource-metadata queries return null, and
 * fault domains return an empty list.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.provider.externalservice.datastore.astra.service.AstraDatastoreClientService;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStore;
import com.soltevo.vasa.provider.externalservice.nfs.astra.service.AstraNfsClientService;
import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.storage.astra.StorageAstraFeignClient;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.CapabilitiesResponse;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.Capability;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.ClusterResponse;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.DataAddress;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.vvol.data.CapabilitySchemaBean;
import com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.data.MessageCatalogBean;
import com.soltevo.vasa.vvol.data.ProtocolEndpointInbandIdBean;
import com.soltevo.vasa.vvol.data.ProtocolEndpointObjectBean;
import com.soltevo.vasa.vvol.data.QueryCatalogResponseBean;
import com.soltevo.vasa.vvol.data.QueryFaultDomainBean;
import com.soltevo.vasa.vvol.data.SpaceStatsBean;
import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.data.StorageArrayBean;
import com.soltevo.vasa.vvol.data.StorageCapabilityBean;
import com.soltevo.vasa.vvol.data.StorageCatalogEnumeration;
import com.soltevo.vasa.vvol.data.StorageContainerBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.StorageLunBean;
import com.soltevo.vasa.vvol.data.VasaAssociationObjectBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeBitmapResultBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeUnsharedChunksResultBean;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.persistence.exposed.VvolEndpointMapper;
import com.soltevo.vasa.vvol.security.CertUtils;
import com.soltevo.vasa.vvol.support.profiles.astra.StorageProfileUtilAstra;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.StringUtils;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.xsd.StorageCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;

/**
 * Registered under the bean name "ASTRAVP" with prototype scope, so each lookup from the Spring
 * context gets a new instance with its own injected collaborators.
 */
@Component("ASTRAVP")
@Scope("prototype")
public class AstraVasaProvider extends VMWareFacingManager implements StorageProvider {

    /**
     * Source of the vendor id written into every StorageArrayBean built by convertToStorageArray.
     */
    @Autowired
    private VvolConfig vvolConfig;

    /**
     * REST client for the cluster; each call in this class passes the same "1" argument to
     * getCluster and getStorageCapabilities.
     */
    @Autowired
    StorageAstraFeignClient storageAstraFeignClient;

    /**
     * Gives access to the current VASA session, whose vCenter GUID scopes every datastore and
     * protocol-endpoint lookup.
     */
    @Autowired
    VasaProviderServiceUtil vasaProviderServiceUtil;

    /**
     * Looks up datastores per vCenter GUID; they are exposed to vCenter as storage containers.
     */
    @Autowired
    AstraDatastoreClientService astraDatastoreClientService;

    /**
     * Looks up NFS protocol endpoints per vCenter GUID.
     */
    @Autowired
    AstraNfsClientService astraNfsClientService;

    /**
     * Supplies VVol records used for vvol space stats and for the snapshot checks in
     * unsharedChunksVirtualVolume.
     */
    @Autowired
    VMMgmtClientService vmMgmtClientService;

    /**
     * Answers capability-schema metadata queries on behalf of this provider.
     */
    @Autowired
    StorageProfileUtilAstra storageProfileUtilAstra;

    private static Logger logger = LogManager.getLogger(AstraVasaProvider.class);

    @Autowired
    VvolEndpointMapper vvolEndpointMapper;

    /**
     * Holds the event feed that getEvents delegates to after validating the caller's last event
     * id.
     */
    @Autowired
    private EventDetector eventDetector;

    /**
     * Holds the alarm feed that getAlarms delegates to after validating the caller's last seen
     * alarm id.
     */
    @Autowired
    private AlarmDetector alarmDetector;

    /**
     * Unit label handed to Utils.convertSizeToMB so the cluster capacity figures are read as byte
     * counts.
     */
    private static final String Bytes = "bytes";
    /**
     * Chunk size in bytes reported by unsharedChunksVirtualVolume and used to count the chunks in
     * a segment.
     */
    public static final long CHUNK_SIZE = 4096L;

    /**
     * ***************** Overriden methods ****************
     */

    @Override
    public List<CapabilitySchemaBean> queryCapabilityMetadata(List<String> schemaId)
            throws InvalidSessionException, NotFoundException, StorageFaultException {
        // Delegates entirely, so schema filtering and empty-list handling follow
        // StorageProfileUtilAstra.
        return storageProfileUtilAstra.queryCapabilityMetadata(schemaId);
    }

    @Override
    public List<String> getSupportedProfiles() {
        // Advertises file-system, profile-based-management and virtual-volume profiles at provider
        // level, while arrays get only two of these via getSupportedProfilesForArrays.
        return Utils.toList(new String[]{SupportedProfiles.FileSystemProfile.name(),
                SupportedProfiles.ProfileBasedManagementProfile.name(),
                SupportedProfiles.VirtualVolumeProfile.name()});
    }

    /**
     * Determine whether the storage controller exists on this storage provider (null if not)
     */
    @Override
    public Svm getStorageController(String storageControllerId) {
        return null;
    }

    @Override
    public boolean isStorageControllerPresent(String storageControllerId) throws StorageFaultException {
        // Any failure reaching the cluster becomes a StorageFaultException instead of a false
        // result, so callers can tell "not this array" apart from "could not ask".
        ClusterResponse cluster = null;
        try {
            cluster = storageAstraFeignClient.getCluster("1");
        } catch (Exception e) {
            logger.error("getStorageCapabilities getStorageCapabilities Exception:", e);
            throw new StorageFaultException(e);
        }
        // The comparison is exact and case-sensitive on the cluster UUID string, unlike
        // queryProtocolEndPointIdentifier, which ignores case.
        if (null != cluster && cluster.getUuid().toString().equals(storageControllerId)) {
            return true;
        } else {
            return false;
        }
    }

    // HELPERS

    private StorageArrayBean convertToStorageArray(ClusterResponse clusterResponse)
            throws StorageFaultException {
        // Maps the cluster into the array bean: the UUID becomes the unique identifier, the
        // management IP is added as an alternate name, NFS is the only file system listed, and the
        // model id, priority and vendor id are fixed values.
        StorageArrayBean toReturn = new StorageArrayBean();
        toReturn.setUniqueIdentifier(clusterResponse.getUuid().toString());
        toReturn.setArrayName(clusterResponse.getName());
        toReturn.setFirmware(clusterResponse.getVersions().getAds());
        toReturn.setModelId("Astra");
        toReturn.getSupportedProfile().addAll(getSupportedProfilesForArrays());
        toReturn.getAlternateName().add(clusterResponse.getManagementIp());
        toReturn.getSupportedFileSystem().add("NFS");
        Integer priority = new Integer(255);
        toReturn.setPriority(priority);
        toReturn.setVendorId(vvolConfig.getVendorID());
        return toReturn;
    }

    private StorageContainerBean convertToStorageContainer(DataStore dataStore)
            throws StorageFaultException {
        // If any getter throws, the error is logged and the bean is returned with whatever fields
        // were set before the failure, so callers always receive a non-null bean.
        StorageContainerBean toReturn = new StorageContainerBean();
        try {
            toReturn.setUniqueIdentifier(dataStore.getUuid().toString());
            toReturn.setName(dataStore.getName());
            // The maximum vvol size is the same fixed MB value for every container, not read from
            // the datastore.
            toReturn.setMaxVvolSizeMB(67108864L);
        } catch (Exception e) {
            logger.error("AstraVasaProvider.convertToStorageContainer() - Exception:", e);
        }
        return toReturn;
    }

    /**
     * Arrays report two profiles, leaving out the profile-based-management profile that
     * getSupportedProfiles advertises for the provider.
     */
    public static List<String> getSupportedProfilesForArrays() {
        return Utils.toList(new String[]{SupportedProfiles.FileSystemProfile.name(),
                SupportedProfiles.VirtualVolumeProfile.name()});
    }

    @Override
    public List<StorageArrayBean> queryStorageArrays(List<String> spUniqueId)
            throws InvalidSessionException, InvalidArgumentException, StorageFaultException {
        // The result always holds exactly one entry for the single cluster, whatever ids
        // spUniqueId holds.
        List<StorageArrayBean> retVal = new ArrayList<>();
        ClusterResponse clusterResponse = new ClusterResponse();
        clusterResponse = storageAstraFeignClient.getCluster("1");
        StorageArrayBean toReturn = convertToStorageArray(clusterResponse);
        retVal.add(toReturn);
        return retVal;
    }

    @Override
    public List<String> queryStorageContainerIdentifierForArray(String arrayId)
            throws InvalidSessionException, StorageFaultException, NotFoundException, InvalidArgumentException {
        logger.info("Input for queryStorageContainerIdentifierForArray : " + arrayId);
        // A missing or blank array id is rejected before any remote call is made.
        if (!Utils.isReal(arrayId)) {
            logger.error("AstraVasaProvider::queryStorageContainerIdentifierForArray : Storage array id is null");
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.invalid.storage.array.identifier"));
        }

        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
        logger.info("Received queryStorageContainerIdentifierForArray request from vCenter with Guid: " + vCenterGuid);

        // All datastores visible to this vCenter are returned; the arrayId is used only in
        // messages, since there is one cluster.
        List<DataStore> dataStores = astraDatastoreClientService.getAllDataStores(vCenterGuid);
        if (!Utils.isReal(dataStores)) {
            // An empty result is reported as a warning through ErrorMapper rather than as an
            // exception.
            ErrorMapper.addWarning(Messages.get("astra.vasa.provider.no.container.found", arrayId));
        }

        // Only datastore UUIDs are returned, in the order the datastore service gave them.
        List<String> dataStoresUuids = dataStores.stream()
                .map(dataStore -> dataStore.getUuid().toString())
                .collect(Collectors.toList());

        return dataStoresUuids;
    }

    @Override
    public List<StorageContainerBean> queryStorageContainer(List<String> containerIds)
            throws InvalidSessionException, StorageFaultException, InvalidArgumentException, NotFoundException {

        logger.info("Input for queryStorageContainer : " + containerIds);

        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
        logger.info("Received queryStorageContainer request from vCenter with Guid: " + vCenterGuid);

        List<StorageContainerBean> storageContainerBeans = new ArrayList<>();

        List<DataStore> dataStoreList = new ArrayList<>();

        // With ids, the service result is filtered again so only datastores whose UUID string
        // exactly matches a requested id are kept; an empty or null id list means all datastores
        // for this vCenter.
        if (Utils.isReal(containerIds)) {
            List<DataStore> datastoresTemp = astraDatastoreClientService.getDataStoresByUuids(containerIds, vCenterGuid);
            dataStoreList = datastoresTemp.stream()
                    .filter(ds -> containerIds.contains(ds.getUuid().toString()))
                    .collect(Collectors.toList());
        } else {
            dataStoreList = astraDatastoreClientService.getAllDataStores(vCenterGuid);
        }

        // Ids with no matching datastore produce no bean, so the result can be shorter than
        // containerIds.
        for (DataStore dataStore : dataStoreList) {
            StorageContainerBean toReturn = convertToStorageContainer(dataStore);
            storageContainerBeans.add(toReturn);
        }

        return storageContainerBeans;
    }

    @Override
    public List<ProtocolEndpointObjectBean> queryProtocolEndPoints(List<String> peIdList)
            throws InvalidSessionException, StorageFaultException, InvalidArgumentException, NotFoundException {

        List<ProtocolEndpoint> protocolEndPointList = new ArrayList<>();

        logger.info("AstraVasaProvider::queryProtocolEndPoint : peIds in request are : " + peIdList);

        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
        logger.info("AstraVasaProvider::queryProtocolEndPoint : Current vCenter Guid is : " + vCenterGuid);

        // An empty id list means all endpoints for this vCenter; otherwise only the requested
        // UUIDs are fetched.
        if (!peIdList.isEmpty()) {
            protocolEndPointList = astraNfsClientService.getProtocolEndpointsByUuids(vCenterGuid, peIdList);
        } else {
            protocolEndPointList = astraNfsClientService.getAllProtocolEndpoints(vCenterGuid);
        }

        List<ProtocolEndpointObjectBean> retVal = new ArrayList<>();
        // The cluster is fetched once per call and passed to each conversion, because NFS 4.1
        // endpoints take their server scope and major id from it.
        ClusterResponse cluster = storageAstraFeignClient.getCluster("1");
        for (ProtocolEndpoint curr : protocolEndPointList) {
            // Null entries are kept as null placeholders, so the output stays the same length and
            // order as the service result.
            if (curr == null) {
                retVal.add(null);
                continue;
            }

            ProtocolEndpointObjectBean toReturn = convertToProtocolEndPoint(curr, cluster);

            // An endpoint with no in-band id is logged and its slot set to null rather than
            // removed, which keeps positions aligned.
            if (toReturn.getInBandId() == null) {
                logger.error("ProtocolEndpointInBandID is null for PE : " + toReturn.getUniqueIdentifier());
                retVal.add(null);
            } else {
                retVal.add(toReturn);
            }

        }
        // Since every service result yields one slot, this only fires when the service returns a
        // different count than was asked for; for example, asking for 3 ids and getting 2
        // endpoints throws InvalidArgumentException.
        if (Utils.isReal(peIdList) && peIdList.size() != retVal.size()) {
            logger.error("AstraVasaProvider::queryProtocolEndPoint : There is a mismatch between peId list passed and being"
                    + " returned : peList count : " + peIdList.size() + " returnPEList count : " + retVal.size());
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.bad.pe.id", peIdList));
        }
        return retVal;
    }


    @Override
    public List<String> queryProtocolEndPointIdentifier(String arrayId)
            throws InvalidSessionException, StorageFaultException, NotFoundException, InvalidArgumentException {
        ClusterResponse cluster = storageAstraFeignClient.getCluster("1");
        // The array id must match the cluster UUID ignoring case; any other id gives
        // NotFoundException before endpoints are listed.
        if (!cluster.getUuid().toString().equalsIgnoreCase(arrayId)) {
            logger.error("AstraVasaProvider::queryProtocolEndPointIdentifier : Mismatch in array id passed" + " Passed : "
                    + arrayId + " Actual : " + cluster.getUuid());
            throw ErrorMapper.newNotFoundException(Messages.get("astra.vasa.provider.array.id.not.found", arrayId));
        }
        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();

        logger.info("AstraVasaProvider::queryProtocolEndPoint : Current vCenter Guid is : " + vCenterGuid);

        List<String> peIdentifiersList = new ArrayList<String>();

        // Every endpoint for this vCenter is listed, since all of them belong to the one cluster.
        List<ProtocolEndpoint> peObjList = astraNfsClientService.getAllProtocolEndpoints(vCenterGuid);
        for (ProtocolEndpoint peObj : peObjList) {
            peIdentifiersList.add(peObj.getUuid().toString());
        }

        return peIdentifiersList;

    }

    // PE HELPERS

    @Override
    public List<String> convertProtocolEndPointsToIds(List<ProtocolEndpointObjectBean> vmwarePEs,
                                                      List<String> infoToKeepForDebug) throws StorageFaultException, NotFoundException {
        logger.debug("convertProtocolEndPointsToIds entered with: " + vmwarePEs);
        List<String> retVal = new ArrayList<>();
        String vCenterGuid = null;
        // A session failure is logged and yields an empty list rather than an exception, so
        // vCenter simply gets no matching endpoint ids.
        try {
            vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
            logger.info("Received validateVmwarePEIds request from vCenter with Guid: " + vCenterGuid);
        } catch (InvalidSessionException e) {
            logger.error("InvalidSessionException convertProtocolEndPointsToIds: ", e);
            return retVal;
        }
        List<ProtocolEndpoint> endpoints = astraNfsClientService.getAllProtocolEndpoints(vCenterGuid);
        // A null endpoint list from the service also leaves the result empty.
        if (endpoints != null) {
            retVal = validateVmwarePEIds(vmwarePEs, endpoints);
        }
        logger.debug("convertProtocolEndPointsToIds returning with: " + retVal);
        return retVal;
    }

    // Given the set of Vmware PEs passed from the client, keep the ids of the NFS PEs
    // that match one of the known protocol endpoints.
    private List<String> validateVmwarePEIds(
            List<ProtocolEndpointObjectBean> vmwarePEs,
            List<ProtocolEndpoint> peEndpoints)
            throws StorageFaultException, NotFoundException {
        // Ids come out in the order of vmwarePEs, and an id is added once for each known endpoint
        // with that UUID.
        List<String> validatedIds = new ArrayList<>();
        for(ProtocolEndpointObjectBean pe : vmwarePEs) {
            // Null beans or beans without an in-band id are skipped, because the protocol type is
            // read from the in-band id.
            if (pe == null || pe.getInBandId() == null) continue;
            String nfsProtocol = pe.getInBandId().getProtocolEndpointType();
            String nfsId = pe.getUniqueIdentifier();
            // Only the exact type strings "NFS" and "NFS4x" pass, matching what
            // convertToProtocolEndPoint writes for NFS3 and NFS 4.1.
            if (!StringUtils.isReal(nfsProtocol) || (!(nfsProtocol.equals("NFS")) && !(nfsProtocol.equals("NFS4x")))) continue;
            if (!StringUtils.isReal(nfsId)) continue;
            for (ProtocolEndpoint endPoints : peEndpoints){
                // A bean is accepted only if its unique identifier equals an endpoint UUID string
                // exactly; unknown ids are dropped silently.
                if (endPoints.getUuid().toString().equals(nfsId) ){
                    validatedIds.add(nfsId);
                }
            }
        }
        return validatedIds;
    }


    /**
     * Retrieve the unique identifiers of all entities of the given type
     */
    @Override
    public List<String> queryUniqueIdentifiersForEntity(String entityType)
            throws InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException {
        logger.info("Entity type is: " + entityType);
        List<String> retVals = new ArrayList<>();
        // Capability ids come from the cluster's capability records; a response with no records
        // leaves the list empty.
        if ("StorageCapability".equals(entityType)) {
            try {
                CapabilitiesResponse capabilities = storageAstraFeignClient.getStorageCapabilities("1");
                if (CollectionUtils.isNotEmpty(capabilities.getRecords())) {
                    retVals = capabilities.getRecords().stream()
                            .map(e -> e.getUuid().toString())
                            .collect(Collectors.toList());
                }
            } catch (Exception e) {
                logger.error("queryUniqueIdentifiersForEntity getStorageCapabilities Exception:", e);
                throw new StorageFaultException(e);
            }
        } else if ("StorageContainer".equals(entityType)) {
            // Container ids are all datastore UUIDs for the current vCenter.
            String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
            List<DataStore> containers = astraDatastoreClientService.getAllDataStores(vCenterGuid);
            retVals = containers.stream().map(e -> e.getUuid().toString()).collect(Collectors.toList());
        } else if ("StorageArray".equals(entityType)) {
            try {
                ClusterResponse clusterResponse = storageAstraFeignClient.getCluster("1");
                // The array id is the single cluster UUID; a null response leaves the list empty.
                if (null != clusterResponse) {
                    retVals = Arrays.asList(clusterResponse.getUuid().toString());
                }
            } catch (Exception e) {
                logger.error("queryUniqueIdentifiersForEntity getCluster Exception:", e);
                throw new StorageFaultException(e);
            }
        } else if ("StoragePort".equals(entityType) ||
                "StorageProcessor".equals(entityType)) {
            // Port and processor entities are rejected with InvalidArgumentException, while any
            // other unrecognised type falls through and returns an empty list.
            logger.info("Entity type is not valid:" + entityType);
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.storage.capability.entity.not.valid",
                    entityType));
        }
        logger.info("queryUniqueIdentifiersForEntity retVals:" + retVals);
        return retVals;
    }

    @Override
    public List<QueryFaultDomainBean> getAllFaultDomains(List<String> faultDomainIds) throws Exception {
        // Returns an immutable empty list, so callers must not add to it.
        return List.of();
    }

    /**
     * Retrieve StorageCapabilities of the "capabilityUniqueIds". If list is empty, retrieve all capabilities.
     * The "capabilityUniqueIds" are valid on this storage provider.
     */
    @Override
    public List<StorageCapability> queryStorageCapabilities(List<String> capabilityUniqueId)
            throws StorageFaultException, InvalidArgumentException, InvalidSessionException, NotFoundException {
        ArrayList<StorageCapabilityBean> storageCapabilityBeans = new ArrayList<>();
        CapabilitiesResponse capabilities = null;
        try {
            // A failing capability call becomes a StorageFaultException; a null or record-less
            // response falls through and returns an empty list.
            capabilities = storageAstraFeignClient.getStorageCapabilities("1");
        } catch (Exception e) {
            logger.error("getStorageCapabilities getStorageCapabilities Exception:", e);
            throw new StorageFaultException(e);
        }

        if(null != capabilities && CollectionUtils.isNotEmpty(capabilities.getRecords())) {
            // An empty or null id list selects every capability record.
            if(CollectionUtils.isEmpty(capabilityUniqueId)) {
                List<Capability> capabilites = capabilities.getRecords();
                prepareListofStorageCapability(storageCapabilityBeans, capabilites);
            } else {
                // Matching is on the exact capability UUID string, keeping the cluster's record
                // order rather than the request order.
                List<Capability> finalList = capabilities.getRecords().stream()
                        .filter(e -> capabilityUniqueId.contains(e.getUuid().toString()))
                        .collect(Collectors.toList());
                // Every requested id must match one record. Asking for A and B when only A exists
                // gives 1 against 2 and throws; asking for A twice also throws, because the filter
                // keeps A only once.
                if(finalList.size() != capabilityUniqueId.size()) {
                    logger.info("Size mismatch between finalList:" + finalList.size() + " and capabilityUniqueIdList:"
                            + capabilityUniqueId.size());
                    throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.storage.capability.size.mismatch",
                            finalList.size(), capabilityUniqueId.size()));
                }
                prepareListofStorageCapability(storageCapabilityBeans, finalList);
            }
        }

        // DataUtils.mapBean turns the provider beans into the VMware StorageCapability type; the
        // raw List cast bridges the two element types.
        return (List) DataUtils.mapBean(storageCapabilityBeans);
    }

    private void prepareListofStorageCapability(ArrayList<StorageCapabilityBean> storageCapabilityBeans,
                                                List<Capability> capabilites) {
        // Each record maps description to detail, UUID to identifier and name to capability name,
        // appended to the caller's list in record order.
        for (Capability capability : capabilites) {
            com.soltevo.vasa.vvol.data.StorageCapabilityBean capabilityBean = new com.soltevo.vasa.vvol.data.StorageCapabilityBean();
            capabilityBean.setCapabilityDetail(capability.getDescription());
            capabilityBean.setUniqueIdentifier(capability.getUuid().toString());
            capabilityBean.setCapabilityName(capability.getName());
            storageCapabilityBeans.add(capabilityBean);
        }
    }

    @Override
    public List<VasaAssociationObjectBean> queryAssociatedCapabilityForLun(List<String> lunUniqueIds, boolean noteAdvertisement, boolean queriedByVCenter)
            throws InvalidSessionException, InvalidArgumentException, StorageFaultException {
        return null;
    }


    /**
     * ************* Not applicable support *******************
     */

    @Override
    public List<StorageLunBean> queryStorageLuns(List<String> lunUniqueIds)
            throws NotImplementedException, InvalidSessionException, InvalidArgumentException, StorageFaultException {
        return null;
    }

    @Override
    public List<String> queryUniqueIdentifiersForLuns(String arrayUniqueId)
            throws InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException {
        return null;
    }

    @Override
    public List<SpaceStatsBean> querySpaceStatsForVirtualVolume(List<String> vvolIds)
            throws InvalidSessionException, StorageFaultException, NotImplementedException, VasaProviderBusyException,
            NotFoundException {

        // Stats come from VVol metadata: committed and logical are both the vvol's size in MB, and
        // unshared is always 0.
        List<SpaceStatsBean> spacestatsForVvols = new ArrayList<SpaceStatsBean>();
        List<VVol> vvols = vmMgmtClientService.getVirtualVolumesWithMetadata(vvolIds);
        for (VVol vvol : vvols) {
            SpaceStatsBean spaceStatsBeanForVvol = new SpaceStatsBean();
            spaceStatsBeanForVvol.setCommitted(vvol.getSizeInMB());
            spaceStatsBeanForVvol.setLogical(vvol.getSizeInMB());
            spaceStatsBeanForVvol.setUnshared(0L);
            spaceStatsBeanForVvol.setObjectId(vvol.getUuid());
            spacestatsForVvols.add(spaceStatsBeanForVvol);
        }

        return spacestatsForVvols;
    }

    @Override
    public List<ContainerSpaceStatsBean> querySpaceStatsForStorageContainer(String containerIdentifier,
                                                                            List<String> capabilityProfileList) throws InvalidSessionException, PermissionDeniedException,
            StorageFaultException, NotFoundException, InvalidArgumentException {

        logger.info("AstraVasaProvider::querySpaceStatsForStorageContainer: Recieved containerIdentifier : "
                + containerIdentifier);

        List<ContainerSpaceStatsBean> retVal = new ArrayList<>();
        // A null container id is rejected before any lookup.
        if (containerIdentifier == null) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.bad.container"));
        }

        // The datastore is looked up only to confirm it exists and to supply the object id; all
        // capacity figures come from the cluster.
        DataStore container = findStorageContainerByUUID(containerIdentifier);
        ClusterResponse cluster = null;
        try {
            cluster = storageAstraFeignClient.getCluster("1");
        } catch (Exception e) {
            logger.error("querySpaceStatsForStorageContainer Exception:", e);
            throw new StorageFaultException(e);
        }

        // A missing container or cluster is reported as InvalidArgumentException, not
        // NotFoundException.
        if (container == null || cluster == null) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.no.container.found", containerIdentifier));
        }

        ContainerSpaceStatsBean theStats = new ContainerSpaceStatsBean();
        // Free space is computed on the raw byte values before conversion; for example, a max
        // logical of 3000 bytes and a used logical of 1000 bytes give 2000 bytes, which is then
        // converted to MB.
        theStats.setLogicalFree(Utils.convertSizeToMB(Bytes, cluster
                .getCapacity()
                .getMaxLogical()
                .subtract(
                        cluster.getCapacity().getUsedLogical())
                .doubleValue()));
        theStats.setLogicalLimit(Utils.convertSizeToMB(Bytes, cluster
                .getCapacity().getMaxLogical().doubleValue()));
        theStats.setLogicalUsed(Utils.convertSizeToMB(Bytes, cluster
                .getCapacity().getUsedLogical().doubleValue()));
        // Physical free is max physical minus used physical, computed the same way as logical
        // free.
        theStats.setPhysicalFree(Utils.convertSizeToMB(Bytes, cluster
                .getCapacity()
                .getMaxPhysical()
                .subtract(
                        cluster.getCapacity().getUsedPhysical())
                .doubleValue()));
        theStats.setPhysicalTotal(Utils.convertSizeToMB(Bytes, cluster
                .getCapacity().getMaxPhysical().doubleValue()));
        theStats.setPhysicalUsed(Utils.convertSizeToMB(Bytes, cluster
                .getCapacity().getUsedPhysical().doubleValue()));
        theStats.setObjectId(container.getUuid().toString());
        // The result always holds exactly one stats bean for the requested container.
        retVal.add(theStats);
        return retVal;

    }

    private DataStore findStorageContainerByUUID(String containerIdentifier)
            throws InvalidSessionException, StorageFaultException, NotFoundException {
        // Wraps the single id in a list because the datastore service only offers lookup by a list
        // of UUIDs.
        List<String> containerUUIDList = new ArrayList<>();
        containerUUIDList
                .add(containerIdentifier);
        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
        List<DataStore> datastoreList = astraDatastoreClientService.getDataStoresByUuids(containerUUIDList, vCenterGuid);
        // The first datastore returned is used; an empty or missing result gives null, which the
        // caller turns into an error.
        if (Utils.isReal(datastoreList)) {
            return datastoreList.get(0);
        } else {
            return null;
        }
    }


    @Override
    public String setStorageContainerContext(String containerId, String userId)
            throws InvalidArgumentException, InvalidSessionException, NotFoundException, StorageFaultException {

        logger.info("Input for setStorageContainerContext : " + containerId);

        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
        logger.info("Received setStorageContainerContext request from vCenter with Guid: " + vCenterGuid);

        // The context is not stored anywhere; the call only checks that the container exists for
        // this vCenter, and userId is not consulted.
        List<DataStore> dataStores = astraDatastoreClientService.getDataStoresByUuids(Arrays.asList(containerId), vCenterGuid);

        // Any match returns the fixed string "Success"; a null or empty result throws
        // NotFoundException.
        if (dataStores != null && dataStores.size() > 0) {
            return "Success";
        } else {
            logger.error("setStorageContainerContext : container id not found " + containerId);
            throw ErrorMapper.newNotFoundException(Messages.get("astra.vasa.provider.no.container.found", containerId));
        }
    }

    @Override
    public QueryCatalogResponseBean queryCatalog() throws InvalidSessionException, StorageFaultException {

        QueryCatalogResponseBean response = new QueryCatalogResponseBean();
        try {
            // Beans are added straight to the response's own list, so the response returned below
            // carries them.
            List<MessageCatalogBean> mcList = response.getReturn();

            // Different catalogs we support, each one is a separate URL.
            String catalogNames[] = {StorageCatalogEnumeration.ALARM.value(), StorageCatalogEnumeration.EVENT.value(), StorageCatalogEnumeration.FAULT.value()};

            // One catalog bean is built per catalog name, each with fixed locale, module and
            // version values.
            for (String catalogName : catalogNames) {

                MessageCatalogBean mc = new MessageCatalogBean();
                mc.setLocale("en");
                mc.setCatalogName(catalogName);
                mc.setModuleName("NTAP");
                mc.setCatalogVersion("1.0");
                String protocol = "https";

                String catalogURIFile = "";
                // Names are matched ignoring case to choose the catalog file; a name matching none
                // of the three leaves the file part empty, so the URI ends in a slash.
                if (catalogName.equalsIgnoreCase("Alarm")) {
                    catalogURIFile = "alarm.vmsg";
                } else if (catalogName.equalsIgnoreCase("Event")) {
                    catalogURIFile = "event.vmsg";
                } else if (catalogName.equalsIgnoreCase("fault")) {
                    catalogURIFile = "fault.vmsg";
                }

                logger.debug("queryCatalog entered with host IP: " + CertUtils.getHostIPAddress());
                logger.info("queryCatalog entered with host IP: " + CertUtils.getHostIPAddress());

                mc.setCatalogUri(protocol + "://" + CertUtils.getHostIPAddress() + "/" + catalogURIFile);

                logger.info("queryCatalog URL is : " + mc.getCatalogUri());
                logger.debug("queryCatalog URL is : " + mc.getCatalogUri());

                // Last-modified is set to the current time on every call, so vCenter sees each
                // catalog as freshly changed.
                GregorianCalendar c = new GregorianCalendar();
                c.setTime(new Date());
                XMLGregorianCalendar now = DatatypeFactory.newInstance()
                        .newXMLGregorianCalendar(c);
                mc.setLastModified(now);

                mcList.add(mc);
            }
            return response;
        } catch (Exception e)  {
            throw ErrorMapper.newStorageFaultException("queryCatalog problem", e);
        }
    }

    @Override
    public List<StorageEventBean> getEvents(Long lastEventId)
            throws LostEventException, InvalidSessionException, InvalidArgumentException, StorageFaultException {
        // Event ids must be non-null and at least -1; for example -1 passes and -2 throws
        // InvalidArgumentException. Tracking of which events are new is left to eventDetector.
        if (lastEventId == null || lastEventId < -1) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.bad.event.id", lastEventId));
        }

        List<StorageEventBean> events = eventDetector.getEvents(lastEventId);
        return events;
    }

    @Override
    public List<StorageAlarmBean> getAlarms(Long lastSeenAlarmId)
            throws InvalidSessionException, InvalidArgumentException, StorageFaultException, LostAlarmException {
        // The same rule applies to alarm ids: null or anything below -1 is rejected before
        // alarmDetector is queried.
        if (lastSeenAlarmId == null || lastSeenAlarmId < -1) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("cmode.vasa.provider.bad.alarm.id",
                    lastSeenAlarmId));
        }

        List<StorageAlarmBean> alarms = alarmDetector.getAlarms(lastSeenAlarmId);
        return alarms;
    }

    @Override
    public QueryResourceMetadataResponse queryResourceMetadata() throws StorageFault {
        return null;
    }

    @Override
    public VirtualVolumeUnsharedChunksResultBean unsharedChunksVirtualVolume(String vvolUuid, String baseUuid,
                                                Long segmentStartOffsetBytes, Long segmentLengthBytes)
                                                throws Exception {
        logger.info("unsharedChunksVirtualVolume : starting...");
        VirtualVolumeUnsharedChunksResultBean retVal = new VirtualVolumeUnsharedChunksResultBean();

        // The vvol is added first and the base second, and the code below reads the service result
        // by those positions: index 0 as the snapshot and index 1 as the base.
        ArrayList<String> vVolUUidsList = new ArrayList<>();
        vVolUUidsList.add(vvolUuid);
        if (baseUuid != null) {
            vVolUUidsList.add(baseUuid);
        }
        List<VVol> vvolsList = vmMgmtClientService.getVirtualVolumes(vVolUUidsList);
        // A null result or a null first entry means the requested vvol was not found, reported as
        // a plain Exception.
        if (vvolsList == null || vvolsList.get(0) == null) {
            throw new Exception("Unable to find vVol with UUID: " + vvolUuid);
        }
        VVol snapshotVvol = vvolsList.get(0);
        if (baseUuid != null) {
            VVol baseVvol = vvolsList.get(1);
            // The pair is rejected if both ids are equal or if neither vvol has an ancestor.
            if (vvolUuid.equals(baseUuid) ||
                    !(StringUtils.isReal(baseVvol.getAncestor()) || StringUtils.isReal(snapshotVvol.getAncestor()))) {
                throw ErrorMapper.newIncompatibleVolume(Messages.get("astra.vasa.provider.not.snapshot", vvolUuid,baseUuid));
            }

            // Otherwise the pair passes if the base is the snapshot's direct ancestor, if the base
            // has no ancestor, or if both share the same ancestor; a base whose different ancestor
            // also differs from the snapshot's is rejected.
            if ( !(baseUuid.equals( snapshotVvol.getAncestor())) &&
                    (baseVvol.getAncestor() != null && !baseVvol.getAncestor().equals(snapshotVvol.getAncestor()))) {
                throw ErrorMapper.newIncompatibleVolume(Messages.get("astra.vasa.provider.not.snapshot", vvolUuid, baseUuid));
            }
        }
        // Range checks run after the snapshot checks and only when the snapshot vvol was found.
        validateBitmapParameters(segmentStartOffsetBytes, segmentLengthBytes, snapshotVvol);

        Long chunkSize = CHUNK_SIZE;
        // The chunk count rounds up: a 10000-byte segment gives 10000 / 4096 ≈ 2.44, hence 3
        // chunks, and a 0-byte segment gives 0.
        Long numberOfChunks = (long) Math.ceil((double) segmentLengthBytes / chunkSize);
        retVal.setScannedChunks(numberOfChunks);
        retVal.setChunkSizeBytes(chunkSize);
        // Every scanned chunk is reported as unshared, so the unshared count always equals the
        // scanned count.
        retVal.setUnsharedChunks(numberOfChunks);

        logger.info("unsharedChunksVirtualVolume : completed...");
        return retVal;
    }

    private void validateBitmapParameters(Long segmentStartOffsetBytes, Long segmentLengthBytes, VVol snapshotVvol) throws InvalidArgumentException {
        // Null or negative offsets and lengths are rejected first, which keeps the later
        // arithmetic on non-null, non-negative values.
        if (segmentLengthBytes == null || segmentStartOffsetBytes == null || segmentLengthBytes < 0 || segmentStartOffsetBytes < 0 ) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.unexpected.segment.length", segmentLengthBytes, segmentStartOffsetBytes));
        }

        // The offset alone, converted to MB, may not exceed the vvol's size in MB.
        if (Utils.convertSizeInBytesToMB(segmentStartOffsetBytes.doubleValue()) > snapshotVvol.getSizeInMB()) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.unexpected.segment.length", segmentLengthBytes, segmentStartOffsetBytes));
        }

        // The length alone, converted to MB, may not exceed the vvol's size either.
        if (Utils.convertSizeInBytesToMB(segmentLengthBytes.doubleValue()) > snapshotVvol.getSizeInMB()) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.vasa.provider.unexpected.segment.length", segmentLengthBytes, segmentStartOffsetBytes));
        }

        //Segment offset and length should be within the range of vvol
        if (segmentStartOffsetBytes + segmentLengthBytes > Utils.convertSizeInMBToBytes(snapshotVvol.getSizeInMB())) {
            throw ErrorMapper.newInvalidArgumentException(Messages.get("segment.offset.greater.than.vvol.size",
                    segmentLengthBytes, Utils.convertSizeInMBToBytes(snapshotVvol.getSizeInMB())));
        }
    }

    @Override
    public VirtualVolumeBitmapResultBean unsharedBitmapVirtualVolume(String vvolUuid, String baseUuid, Long
            segmentLengthBytes, Long chunkSizeBytes, Long segmentStartOffsetBytes, boolean demandRelationship) throws
            StorageFaultException, InvalidArgumentException, NotFoundException, IncompatibleVolumeException {
        return null;
    }

    // PE HELPERS

    private ProtocolEndpointObjectBean convertToProtocolEndPoint(ProtocolEndpoint inputPE,
                                                                 ClusterResponse cluster) {
        // Every endpoint gets no in-band bind capability and "System" auth type, and is always
        // given an in-band id bean, even when neither protocol branch fills it.
        ProtocolEndpointObjectBean peObjReturnBean = new ProtocolEndpointObjectBean();
        ProtocolEndpointInbandIdBean peInBandId = new ProtocolEndpointInbandIdBean();
        peObjReturnBean.setUniqueIdentifier(inputPE.getUuid().toString());
        peObjReturnBean.setInBandBindCapability("NONE");
        peObjReturnBean.setAuthType("System");

        // NFS 4.1 endpoints are reported with type "NFS4x", which validateVmwarePEIds accepts
        // alongside "NFS".
        if (inputPE.getProtocol().equals(ProtocolEndpoint.ProtocolEnum.NFS4_1)) {
            peInBandId.setProtocolEndpointType("NFS4x");
            peInBandId.setIpAddress(inputPE.getIpAddress());
            peInBandId.setServerMount(inputPE.getPath());

            String serverMajor = null;
            // The server major id comes from the cluster data address whose address equals the
            // endpoint IP; if no address matches, serverMajor stays null and is passed as null to
            // the formatters.
            for (DataAddress da : cluster.getDataAddresses()) {
                if (da.getAddress().equals(inputPE.getIpAddress())) {
                    serverMajor = da.getUuid().toString();
                    break;
                }
            }
            // The server scope is the cluster UUID, so every NFS 4.1 endpoint on the cluster
            // shares the same scope.
            String serverScope = cluster.getUuid().toString();
            peInBandId.setServerScope(Misc.nfsMajorIdOrScopeFormat(serverScope));
            peInBandId.setServerMajor(Misc.nfsMajorIdOrScopeFormat(serverMajor));
            // The minor id is derived from the same data-address UUID as the major id, using a
            // different formatter.
            peInBandId.setServerMinor(Misc.nfsMinorIdFormat(serverMajor));

            List<String> transportIpAddressList = new ArrayList<>();
            // The endpoint's own IP is the only transport address listed for NFS 4.1.
            transportIpAddressList.add(inputPE.getIpAddress());
            peObjReturnBean.setTransportIpAddress(transportIpAddressList);
        } else if (inputPE.getProtocol().equals(ProtocolEndpoint.ProtocolEnum.NFS3)) {
            // NFS3 endpoints get only a type, IP address and mount path, with no scope,
            // major/minor ids or transport addresses.
            peInBandId.setProtocolEndpointType("NFS"); // NFS
            peInBandId.setIpAddress(inputPE.getIpAddress());
            peInBandId.setServerMount(inputPE.getPath());
        }
        peObjReturnBean.setInBandId(peInBandId);
        return peObjReturnBean;
    }

    @Override
    public String findValidContainerUuid(String containerUuid) throws StorageFaultException, NotFoundException, InvalidSessionException {

        logger.info("Input for findValidContainerUuid : " + containerUuid);

        String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();

        List<DataStore> dataStoreList = new ArrayList<>();

        // A null or blank id returns null without any lookup.
        if (Utils.isReal(containerUuid)) {
            List<String> uuidList = new ArrayList<>();
            uuidList.add(containerUuid);
            dataStoreList = astraDatastoreClientService.getDataStoresByUuids(uuidList, vCenterGuid);
            if (!CollectionUtils.isEmpty(dataStoreList)) {
                // The UUID of the first datastore returned is used, so the result is the service's
                // form of the id rather than the input string.
                return dataStoreList.get(0).getUuid().toString();
            } else {
                // A missing container raises the unchecked IllegalArgumentException, which is not
                // among the checked exceptions this method declares.
                throw new IllegalArgumentException(Messages.get("astra.vasa.provider.no.container.found", containerUuid));
            }
        } else {
            return null;
        }
    }

}
