/*
 * Declares the JAX-WS service endpoint interface for a storage-provider SOAP service. A client
 * proxy or server implementation built on it turns each method into one SOAP operation, taking its
 * SOAPAction and WS-Addressing input, output and fault actions from the annotations. Most
 * operations use document/literal wrapped style, with request and response wrapper beans from the
 * sibling xsd package. Those marked BARE instead take or return one whole body element. Checked
 * exceptions map to per-operation fault action URNs. Long-running calls return TaskInfo, which
 * getTaskUpdate and getTaskUpdateEx poll, and most migration calls share a migrationId string.
 */
package vasa.vim.vmware.com._2_0;

import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.MigrationCleanupAllResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import com.vmware.vim.vasa.data.migration.xsd.MigrationPrepareParam;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VasaProviderEvent;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaBatchSize;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.DiscoveryFcTransport;
import com.vmware.vim.vasa.data.xsd.DiscoveryIpTransport;
import com.vmware.vim.vasa.data.xsd.DiscoverySvcInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import vasa.vim.vmware.com._2_0.xsd.CreateVirtualHost;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import com.vmware.vim.vasa.data.migration.xsd.DiskStoragePolicyContainerMapping;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import vasa.vim.vmware.com._2_0.xsd.RegisterESXClientCertificates;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASAClientCertificates;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.xsd.StorageLun;
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import vasa.vim.vmware.com._2_0.xsd.MigrationSwitchover;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;

/**
 * VASA 2.0 service port interface. Each operation is declared with its web service binding,
 * fault actions and wrapper metadata.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // The bare ObjectFactory here resolves through the import to the migration data package's
    // factory, not to this package's own xsd factory, which is listed fully qualified further
    // down. Editing the imports can therefore change which factory is registered without any other
    // visible change. @XmlSeeAlso makes the JAXB context that JAX-WS builds for this interface
    // also load every listed factory. That way each data, policy, replication, statistics and
    // fault schema package has its element and type declarations known even when no method
    // signature reaches them directly, for example subtypes that appear inside a response.
    ObjectFactory.class,
    com.vmware.vim.vasa.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.fault.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class,
    vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class,
    com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class
})
public interface VasaServicePortType {


    /**
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryCACertificateRevocationLists")
    @Action(input = "urn:queryCACertificateRevocationLists", output = "urn:queryCACertificateRevocationListsResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificateRevocationListsVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:queryCACertificateRevocationListsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificateRevocationListsInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "queryCACertificateRevocationListsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists()
        throws InvalidSession, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @param arrayUniqueId
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws NotFound
     * @throws InvalidArgument
     * @throws StorageFault
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForLuns")
    @RequestWrapper(localName = "queryUniqueIdentifiersForLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForLuns")
    @ResponseWrapper(localName = "queryUniqueIdentifiersForLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForLunsResponse")
    @Action(input = "urn:queryUniqueIdentifiersForLuns", output = "urn:queryUniqueIdentifiersForLunsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryUniqueIdentifiersForLunsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForLunsStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryUniqueIdentifiersForLunsNotFound"), @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForLunsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForLunsInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<String> queryUniqueIdentifiersForLuns(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayUniqueId)
        throws InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault
    ;

    /**
     * 
     * @param refreshCACertificatesAndCRLs
     * @throws PermissionDenied
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:refreshCACertificatesAndCRLs")
    @Action(input = "urn:refreshCACertificatesAndCRLs", output = "urn:refreshCACertificatesAndCRLsResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:refreshCACertificatesAndCRLsVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:refreshCACertificatesAndCRLsInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:refreshCACertificatesAndCRLsPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:refreshCACertificatesAndCRLsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:refreshCACertificatesAndCRLsInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void refreshCACertificatesAndCRLs(
        @WebParam(partName = "parameters", name = "refreshCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        RefreshCACertificatesAndCRLs refreshCACertificatesAndCRLs)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @param arrayId
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(action = "urn:queryStorageContainerForArray")
    @RequestWrapper(localName = "queryStorageContainerForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerForArray")
    @ResponseWrapper(localName = "queryStorageContainerForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerForArrayResponse")
    @Action(input = "urn:queryStorageContainerForArray", output = "urn:queryStorageContainerForArrayResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryStorageContainerForArrayVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryStorageContainerForArrayInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageContainerForArrayStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageContainerForArrayInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryStorageContainerForArrayNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:queryStorageContainerForArrayNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageContainerForArrayInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<String> queryStorageContainerForArray(
        @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @param uuids
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec>
     */
    @WebMethod(action = "urn:queryVASAClientCertificates")
    @RequestWrapper(localName = "queryVASAClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVASAClientCertificates")
    @ResponseWrapper(localName = "queryVASAClientCertificatesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVASAClientCertificatesResponse")
    @Action(input = "urn:queryVASAClientCertificates", output = "urn:queryVASAClientCertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryVASAClientCertificatesVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:queryVASAClientCertificatesPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:queryVASAClientCertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryVASAClientCertificatesInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<VASAClientCertificateSpec> queryVASAClientCertificates(
        @WebParam(name = "uuids", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> uuids)
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @param lastEventId
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws StorageFault
     * @throws LostEvent
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageEvent>
     */
    @WebMethod(action = "urn:getEvents")
    @RequestWrapper(localName = "getEvents", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEvents")
    @ResponseWrapper(localName = "getEventsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEventsResponse")
    @Action(input = "urn:getEvents", output = "urn:getEventsResponse", fault = {@FaultAction(className = LostEvent.class, value = "urn:getEventsLostEvent"), @FaultAction(className = StorageFault.class, value = "urn:getEventsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getEventsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getEventsInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageEvent> getEvents(
        @WebParam(name = "lastEventId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        Long lastEventId)
        throws InvalidArgument, InvalidSession, LostEvent, StorageFault
    ;

    /**
     * 
     * @param spUniqueId
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws StorageFault
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageProcessor>
     */
    @WebMethod(action = "urn:queryStorageProcessors")
    @RequestWrapper(localName = "queryStorageProcessors", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessors")
    @ResponseWrapper(localName = "queryStorageProcessorsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessorsResponse")
    @Action(input = "urn:queryStorageProcessors", output = "urn:queryStorageProcessorsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageProcessorsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageProcessorsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageProcessorsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageProcessorsInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageProcessor> queryStorageProcessors(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     * 
     * @param deleteVirtualVolume
     * @throws PermissionDenied
     * @throws InactiveProvider
     * @throws NotFound
     * @throws InvalidSession
     * @throws ResourceInUse
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:deleteVirtualVolume")
    @Action(input = "urn:deleteVirtualVolume", output = "urn:deleteVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:deleteVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:deleteVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:deleteVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:deleteVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:deleteVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:deleteVirtualVolumeNotImplemented"), @FaultAction(className = ResourceInUse.class, value = "urn:deleteVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:deleteVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:deleteVirtualVolumeInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void deleteVirtualVolume(
        @WebParam(partName = "parameters", name = "deleteVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DeleteVirtualVolume deleteVirtualVolume)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws NotSupported
     * @throws InvalidSession
     * @throws StorageFault
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.MigrationCleanupAllResponse
     */
    @WebMethod(action = "urn:migrationCleanupAll")
    @Action(input = "urn:migrationCleanupAll", output = "urn:migrationCleanupAllResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCleanupAllVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:migrationCleanupAllInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:migrationCleanupAllStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:migrationCleanupAllNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:migrationCleanupAllInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:migrationCleanupAllNotSupported")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "migrationCleanupAllResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    public MigrationCleanupAllResponse migrationCleanupAll()
        throws InactiveProvider, InvalidSession, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @param taskIds
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws StorageFault
     * @throws TooMany
     * @throws InvalidArgument
     * @throws NotImplemented
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult>
     */
    @WebMethod(action = "urn:getTaskUpdateEx")
    @RequestWrapper(localName = "getTaskUpdateEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateEx")
    @ResponseWrapper(localName = "getTaskUpdateExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateExResponse")
    @Action(input = "urn:getTaskUpdateEx", output = "urn:getTaskUpdateExResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateExVasaProviderBusy"), @FaultAction(className = TooMany.class, value = "urn:getTaskUpdateExTooMany"), @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateExStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateExInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateExNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateExInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<BatchTaskInfoResult> getTaskUpdateEx(
        @WebParam(name = "taskIds", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> taskIds)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * 
     * @param segmentStartOffsetBytes
     * @param vvolId
     * @param baseVvolId
     * @param segmentLengthBytes
     * @throws NotSupported
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws IncompatibleVolume
     * @throws NotFound
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult
     */
    @WebMethod(action = "urn:unsharedChunksVirtualVolume")
    @RequestWrapper(localName = "unsharedChunksVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolume")
    @ResponseWrapper(localName = "unsharedChunksVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolumeResponse")
    @Action(input = "urn:unsharedChunksVirtualVolume", output = "urn:unsharedChunksVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedChunksVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unsharedChunksVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unsharedChunksVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unsharedChunksVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unsharedChunksVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedChunksVirtualVolumeIncompatibleVolume"), @FaultAction(className = NotFound.class, value = "urn:unsharedChunksVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unsharedChunksVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:unsharedChunksVirtualVolumeNotSupported")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "baseVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String baseVvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes)
        throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    /**
     * 
     * @throws InvalidSession
     * @throws StorageFault
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse
     */
    @WebMethod(action = "urn:queryCatalog")
    @Action(input = "urn:queryCatalog", output = "urn:queryCatalogResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryCatalogStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCatalogInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "queryCatalogResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    public QueryCatalogResponse queryCatalog()
        throws InvalidSession, StorageFault
    ;

    /**
     * 
     * @param usageContext
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws StorageFault
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     */
    @WebMethod(action = "urn:setContext")
    @RequestWrapper(localName = "setContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContext")
    @ResponseWrapper(localName = "setContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContextResponse")
    @Action(input = "urn:setContext", output = "urn:setContextResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:setContextStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:setContextInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:setContextInvalidSession")})
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public VasaProviderInfo setContext(
        @WebParam(name = "usageContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UsageContext usageContext)
        throws InvalidArgument, InvalidSession, StorageFault
    ;


    /**
     * 
     * @param subject
     * @param container
     * @param profile
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo>
     * @throws NotImplemented
     * @throws InvalidProfile
     * @throws InvalidSession
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryMatchingContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryMatchingContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainer")
    @ResponseWrapper(localName = "queryMatchingContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainerResponse")
    @Action(input = "urn:queryMatchingContainer", output = "urn:queryMatchingContainerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryMatchingContainerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryMatchingContainerInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryMatchingContainerStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryMatchingContainerInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryMatchingContainerNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:queryMatchingContainerInvalidProfile"), @FaultAction(className = InvalidSession.class, value = "urn:queryMatchingContainerInvalidSession")  })
    public List<MatchingContainerInfo> queryMatchingContainer(
        @WebParam(name = "profile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile profile,
        @WebParam(name = "subject", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MatchingSubject subject,
        @WebParam(name = "container", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ContainerId> container)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile, InvalidSession
    ;

    /**
     * 
     * @param arrayUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageArray>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryArrays")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryArrays", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArrays")
    @ResponseWrapper(localName = "queryArraysResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArraysResponse")
    @Action(input = "urn:queryArrays", output = "urn:queryArraysResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryArraysStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryArraysInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryArraysInvalidSession")  })
    public List<StorageArray> queryArrays(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> arrayUniqueId)
        throws StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param arrayUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedProcessorsForArray")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedProcessorsForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArray")
    @ResponseWrapper(localName = "queryAssociatedProcessorsForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArrayResponse")
    @Action(input = "urn:queryAssociatedProcessorsForArray", output = "urn:queryAssociatedProcessorsForArrayResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedProcessorsForArrayNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedProcessorsForArrayStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedProcessorsForArrayInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedProcessorsForArrayInvalidSession")  })
    public List<VasaAssociationObject> queryAssociatedProcessorsForArray(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> arrayUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param entityType
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForEntity")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntity")
    @ResponseWrapper(localName = "queryUniqueIdentifiersForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntityResponse")
    @Action(input = "urn:queryUniqueIdentifiersForEntity", output = "urn:queryUniqueIdentifiersForEntityResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForEntityStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForEntityInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForEntityInvalidSession")  })
    public List<String> queryUniqueIdentifiersForEntity(
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityType)
        throws StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws NotFound
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws PermissionDenied
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:updateVirtualVolumeMetaData")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:updateVirtualVolumeMetaData", output = "urn:updateVirtualVolumeMetaDataResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetaDataVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:updateVirtualVolumeMetaDataPermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetaDataInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetaDataStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetaDataInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetaDataNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:updateVirtualVolumeMetaDataNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetaDataInvalidSession")  })
    public void updateVirtualVolumeMetaData(
        @WebParam(partName = "parameters", name = "updateVirtualVolumeMetaData", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UpdateVirtualVolumeMetaData parameters)
        throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:activateProvider")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:activateProvider", output = "urn:activateProviderResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:activateProviderStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:activateProviderInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:activateProviderInvalidSession")  })
    public void activateProvider(
        @WebParam(partName = "parameters", name = "activateProvider", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        ActivateProvider parameters)
        throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param migrationPrepareParam
     * @param migrationId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws NotFound
     * @throws NotSupported
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:migrationPrepare")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "migrationPrepare", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepare")
    @ResponseWrapper(localName = "migrationPrepareResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepareResponse")
    @Action(input = "urn:migrationPrepare", output = "urn:migrationPrepareResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationPrepareVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:migrationPrepareInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:migrationPrepareStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:migrationPrepareInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:migrationPrepareNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:migrationPrepareNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:migrationPrepareInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:migrationPrepareNotSupported")  })
    public TaskInfo migrationPrepare(
        @WebParam(name = "migrationPrepareParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MigrationPrepareParam migrationPrepareParam,
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /**
     * 
     * @param groupId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:reverseReplicateGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "reverseReplicateGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroup")
    @ResponseWrapper(localName = "reverseReplicateGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroupResponse")
    @Action(input = "urn:reverseReplicateGroup", output = "urn:reverseReplicateGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:reverseReplicateGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:reverseReplicateGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:reverseReplicateGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:reverseReplicateGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:reverseReplicateGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:reverseReplicateGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:reverseReplicateGroupInvalidSession")  })
    public TaskInfo reverseReplicateGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * 
     * @param alarmFilter
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.AlarmResult
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:getActiveAlarm")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getActiveAlarm", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarm")
    @ResponseWrapper(localName = "getActiveAlarmResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarmResponse")
    @Action(input = "urn:getActiveAlarm", output = "urn:getActiveAlarmResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:getActiveAlarmNotImplemented"), @FaultAction(className = VasaProviderBusy.class, value = "urn:getActiveAlarmVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:getActiveAlarmStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getActiveAlarmInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getActiveAlarmInvalidSession")  })
    public AlarmResult getActiveAlarm(
        @WebParam(name = "alarmFilter", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        AlarmFilter alarmFilter)
        throws NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param capabilityUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageCapability>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryStorageCapabilities")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageCapabilities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilities")
    @ResponseWrapper(localName = "queryStorageCapabilitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilitiesResponse")
    @Action(input = "urn:queryStorageCapabilities", output = "urn:queryStorageCapabilitiesResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageCapabilitiesNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageCapabilitiesStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageCapabilitiesInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageCapabilitiesInvalidSession")  })
    public List<StorageCapability> queryStorageCapabilities(
        @WebParam(name = "capabilityUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse
     * @throws InvalidSession
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:queryCACertificates")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "queryCACertificatesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryCACertificates", output = "urn:queryCACertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificatesVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:queryCACertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificatesInvalidSession")  })
    public QueryCACertificatesResponse queryCACertificates()
        throws VasaProviderBusy, StorageFault, InvalidSession
    ;

    /**
     * 
     * @param clientCertificateSpec
     * @param batchSize
     * @param batchTaskInfoResult
     * @param providerEvent
     * @return
     *     returns int
     */
    @WebMethod(action = "urn:masterMethod7")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "masterMethod7", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod7")
    @ResponseWrapper(localName = "masterMethod7Response", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod7Response")
    @Action(input = "urn:masterMethod7", output = "urn:masterMethod7Response")
    public int masterMethod7(
        @WebParam(name = "args0", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VASAClientCertificateSpec clientCertificateSpec,
        @WebParam(name = "args1", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VasaBatchSize batchSize,
        @WebParam(name = "args2", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        BatchTaskInfoResult batchTaskInfoResult,
        @WebParam(name = "args3", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VasaProviderEvent providerEvent);


    /**
     * Discovery call taking the FC transport, IP transport and service information.
     *
     * @param args2
     * @param args1
     * @param args0
     * @return
     *     returns int
     */
    @WebMethod(action = "urn:masterMethod6")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:masterMethod6", output = "urn:masterMethod6Response")
    @RequestWrapper(localName = "masterMethod6", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod6")
    @ResponseWrapper(localName = "masterMethod6Response", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod6Response")
    public int masterMethod6(
        @WebParam(name = "args0", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DiscoveryFcTransport args0,
        @WebParam(name = "args1", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DiscoveryIpTransport args1,
        @WebParam(name = "args2", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DiscoverySvcInfo args2);

    /**
     * This method is used to make snapshots of the Virtual Volumes described in the snapshotInfo argument.
     *
     * @param timeoutMS
     * @param containerCookie
     * @param snapshotInfo
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws ResourceInUse
     * @throws PermissionDenied
     * @throws InactiveProvider
     * @throws NotSupported
     * @throws InvalidSession
     * @throws TooMany
     * @throws Timeout
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws NotFound
     */
    @WebMethod(action = "urn:snapshotVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:snapshotVirtualVolume", output = "urn:snapshotVirtualVolumeResponse", fault = {
        @FaultAction(className = TooMany.class, value = "urn:snapshotVirtualVolumeTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:snapshotVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:snapshotVirtualVolumeStorageFault"),
        @FaultAction(className = Timeout.class, value = "urn:snapshotVirtualVolumeTimeout"),
        @FaultAction(className = NotImplemented.class, value = "urn:snapshotVirtualVolumeNotImplemented"),
        @FaultAction(className = NotSupported.class, value = "urn:snapshotVirtualVolumeNotSupported"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:snapshotVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:snapshotVirtualVolumePermissionDenied"),
        @FaultAction(className = InvalidArgument.class, value = "urn:snapshotVirtualVolumeInvalidArgument"),
        @FaultAction(className = ResourceInUse.class, value = "urn:snapshotVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:snapshotVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:snapshotVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "snapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SnapshotVirtualVolume")
    @ResponseWrapper(localName = "snapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SnapshotVirtualVolumeResponse")
    public List<BatchReturnStatus> snapshotVirtualVolume(
        @WebParam(name = "snapshotInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeInfo> snapshotInfo,
        @WebParam(name = "timeoutMS", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long timeoutMS,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, TooMany, Timeout, VasaProviderBusy
    ;

    /**
     * This method returns the Storage Containers with the given ids.
     * 
     * @param containerId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageContainer>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:queryStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryStorageContainer", output = "urn:queryStorageContainerResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageContainerNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryStorageContainerVasaProviderBusy"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageContainerStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageContainerInvalidSession")
    })
    @RequestWrapper(localName = "queryStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainer")
    @ResponseWrapper(localName = "queryStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerResponse")
    public List<StorageContainer> queryStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> containerId)
        throws InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * This method is used to bind the Virtual Volumes with the given vvolIds.
     * 
     * @param containerCookie
     * @param bindContext
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult>
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws TooMany
     * @throws NotImplemented
     * @throws NoAvailablePaths
     */
    @WebMethod(action = "urn:bindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:bindVirtualVolume", output = "urn:bindVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:bindVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:bindVirtualVolumePermissionDenied"),
        @FaultAction(className = TooMany.class, value = "urn:bindVirtualVolumeTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:bindVirtualVolumeInactiveProvider"),
        @FaultAction(className = NoAvailablePaths.class, value = "urn:bindVirtualVolumeNoAvailablePaths"),
        @FaultAction(className = StorageFault.class, value = "urn:bindVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:bindVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:bindVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:bindVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "bindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindVirtualVolume")
    @ResponseWrapper(localName = "bindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindVirtualVolumeResponse")
    public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId,
        @WebParam(name = "bindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String bindContext,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidSession, NoAvailablePaths, NotImplemented, PermissionDenied, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * This method will query the state of the given Replication Group.
     * 
     * @param groupId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult>
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:queryReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryReplicationGroup", output = "urn:queryReplicationGroupResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationGroupVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationGroupInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryReplicationGroupTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryReplicationGroupStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationGroupNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "queryReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroup")
    @ResponseWrapper(localName = "queryReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroupResponse")
    public List<GroupOperationResult> queryReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * This method creates a virtual host. The request is sent bare, without a wrapper element.
     * 
     * @param parameters
     * @throws StorageFault
     * @throws PermissionDenied
     * @throws NotImplemented
     * @throws InvalidLogin
     */
    @WebMethod(action = "urn:createVirtualHost")
    @Action(input = "urn:createVirtualHost", output = "urn:createVirtualHostResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:createVirtualHostNotImplemented"),
        @FaultAction(className = InvalidLogin.class, value = "urn:createVirtualHostInvalidLogin"),
        @FaultAction(className = PermissionDenied.class, value = "urn:createVirtualHostPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:createVirtualHostStorageFault")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void createVirtualHost(
        @WebParam(partName = "parameters", name = "createVirtualHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        CreateVirtualHost parameters)
        throws InvalidLogin, NotImplemented, PermissionDenied, StorageFault
    ;

    /**
     * This method is used to make Clones of Virtual Volumes.
     * 
     * @param containerCookie
     * @param metadata
     * @param newProfile
     * @param newContainerId
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws ResourceInUse
     * @throws PermissionDenied
     * @throws InactiveProvider
     * @throws NotSupported
     * @throws InvalidSession
     * @throws InvalidProfile
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws OutOfResource
     * @throws NotImplemented
     * @throws NotFound
     */
    @WebMethod(action = "urn:cloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:cloneVirtualVolume", output = "urn:cloneVirtualVolumeResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:cloneVirtualVolumeInactiveProvider"),
        @FaultAction(className = OutOfResource.class, value = "urn:cloneVirtualVolumeOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:cloneVirtualVolumeStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:cloneVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidProfile.class, value = "urn:cloneVirtualVolumeInvalidProfile"),
        @FaultAction(className = NotSupported.class, value = "urn:cloneVirtualVolumeNotSupported"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:cloneVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:cloneVirtualVolumePermissionDenied"),
        @FaultAction(className = InvalidArgument.class, value = "urn:cloneVirtualVolumeInvalidArgument"),
        @FaultAction(className = ResourceInUse.class, value = "urn:cloneVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:cloneVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:cloneVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "cloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CloneVirtualVolume")
    @ResponseWrapper(localName = "cloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CloneVirtualVolumeResponse")
    public TaskInfo cloneVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newContainerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String newContainerId,
        @WebParam(name = "newProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newProfile,
        @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<NameValuePair> metadata,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * This method will cancel an existing migration task, identified by migrationId.
     * 
     * @param migrationId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotSupported
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:migrationCancel")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:migrationCancel", output = "urn:migrationCancelResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCancelVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:migrationCancelInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:migrationCancelStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:migrationCancelInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:migrationCancelNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:migrationCancelNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:migrationCancelInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:migrationCancelNotSupported")
    })
    @RequestWrapper(localName = "migrationCancel", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCancel")
    @ResponseWrapper(localName = "migrationCancelResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCancelResponse")
    public TaskInfo migrationCancel(
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    /**
     * This method will query a storage's capability for performance-based migrations for the given entity IDs.
     * 
     * @param entityId
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryDrsMigrationCapabilityForPerformanceEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryDrsMigrationCapabilityForPerformanceEx", output = "urn:queryDrsMigrationCapabilityForPerformanceExResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInvalidSession")
    })
    @RequestWrapper(localName = "queryDrsMigrationCapabilityForPerformanceEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceEx")
    @ResponseWrapper(localName = "queryDrsMigrationCapabilityForPerformanceExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceExResponse")
    public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * This method will set the storage container context for the given container and user.
     * 
     * @param userId
     * @param containerId
     * @return
     *     returns java.lang.String
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotFound
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:setStorageContainerContext")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:setStorageContainerContext", output = "urn:setStorageContainerContextResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:setStorageContainerContextVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:setStorageContainerContextInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:setStorageContainerContextStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:setStorageContainerContextInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:setStorageContainerContextNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:setStorageContainerContextNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:setStorageContainerContextInvalidSession")
    })
    @RequestWrapper(localName = "setStorageContainerContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContext")
    @ResponseWrapper(localName = "setStorageContainerContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContextResponse")
    public String setStorageContainerContext(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "userId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String userId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;


    /**
     * Add new certificates or certificate revocations for new or existing CAs.
     *
     * @param caCRL A list of CA certificate revocation lists.
     * @param providerPassword VASA provider password.
     * @param providerUserName User for login.
     * @param caRootCert A list of CA Root Certificates.
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws VasaProviderBusy
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:registerCACertificatesAndCRLs")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLs")
    @ResponseWrapper(localName = "registerCACertificatesAndCRLsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLsResponse")
    @Action(input = "urn:registerCACertificatesAndCRLs", output = "urn:registerCACertificatesAndCRLsResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCACertificatesAndCRLsVasaProviderBusy"),
        @FaultAction(className = InvalidLogin.class, value = "urn:registerCACertificatesAndCRLsInvalidLogin"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerCACertificatesAndCRLsInvalidCertificate"),
        @FaultAction(className = StorageFault.class, value = "urn:registerCACertificatesAndCRLsStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerCACertificatesAndCRLsInvalidSession")
    })
    public VasaProviderInfo registerCACertificatesAndCRLs(
        @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerUserName,
        @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerPassword,
        @WebParam(name = "caRootCert", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caRootCert,
        @WebParam(name = "caCRL", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caCRL)
        throws VasaProviderBusy, InvalidLogin, InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     * Unbind the given virtual volumes.
     * @param unbindContext Context related to the unbind operation.
     * @param vvolHandle The handles of the virtual volumes to unbind.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws NotFound
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:unbindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolume")
    @ResponseWrapper(localName = "unbindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeResponse")
    @Action(input = "urn:unbindVirtualVolume", output = "urn:unbindVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeInvalidSession")
    })
    public List<BatchReturnStatus> unbindVirtualVolume(
        @WebParam(name = "vvolHandle", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeHandle> vvolHandle,
        @WebParam(name = "unbindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String unbindContext)
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Query information about fault domains which are identified by an id.
     * @param immediateChildrenOnly Indicates whether only immediate children should be returned.
     * @param faultDomainId A list of fault domain Ids with which to query.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryFaultDomain")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryFaultDomain", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomain")
    @ResponseWrapper(localName = "queryFaultDomainResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomainResponse")
    @Action(input = "urn:queryFaultDomain", output = "urn:queryFaultDomainResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryFaultDomainVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryFaultDomainInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryFaultDomainTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryFaultDomainStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryFaultDomainNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryFaultDomainInvalidSession")
    })
    public List<QueryFaultDomainResult> queryFaultDomain(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId,
        @WebParam(name = "immediateChildrenOnly", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean immediateChildrenOnly)
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Request fail over of replication groups.
     *
     * @param failoverParam The failover parameters.
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:failoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "failoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroup")
    @ResponseWrapper(localName = "failoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroupResponse")
    @Action(input = "urn:failoverReplicationGroup", output = "urn:failoverReplicationGroupResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:failoverReplicationGroupVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:failoverReplicationGroupInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:failoverReplicationGroupTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:failoverReplicationGroupOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:failoverReplicationGroupStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:failoverReplicationGroupNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:failoverReplicationGroupInvalidSession")
    })
    public TaskInfo failoverReplicationGroup(
        @WebParam(name = "failoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam failoverParam)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Collect statistics from the storage provider on storage entities.
     * @param entityId A list of identifiers of the entities of the given entity type for which to collect
     * statistics.
     * @param entityTypeName Entity type name for which to collect statistics.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws InvalidStatisticsContext
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryAssociatedStatisticsForEntity")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedStatisticsForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntity")
    @ResponseWrapper(localName = "queryAssociatedStatisticsForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntityResponse")
    @Action(input = "urn:queryAssociatedStatisticsForEntity", output = "urn:queryAssociatedStatisticsForEntityResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsForEntityVasaProviderBusy"),
        @FaultAction(className = InvalidStatisticsContext.class, value = "urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext"),
        @FaultAction(className = TooMany.class, value = "urn:queryAssociatedStatisticsForEntityTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsForEntityInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsForEntityStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsForEntityInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsForEntityNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsForEntityInvalidSession")
    })
    public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(
        @WebParam(name = "entityTypeName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityTypeName,
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId)
        throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument,
            NotImplemented, InvalidSession
    ;

    /**
     * Unbind the given virtual volumes from all hosts.
     *
     * @param vvolId Virtual volume IDs to unbind.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws NotFound
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:unbindVirtualVolumeFromAllHost")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolumeFromAllHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHost")
    @ResponseWrapper(localName = "unbindVirtualVolumeFromAllHostResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHostResponse")
    @Action(input = "urn:unbindVirtualVolumeFromAllHost", output = "urn:unbindVirtualVolumeFromAllHostResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeFromAllHostVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeFromAllHostTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeFromAllHostInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeFromAllHostStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeFromAllHostNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeFromAllHostNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidSession")
    })
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Query default profiles of the specified entity types for a storage container.
     * @param entityType The entity types for which the default profiles are to be retrieved.
     * @param containerId ID of the storage container.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotFound
     * @throws InvalidSession
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryDefaultProfileForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryDefaultProfileForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainer")
    @ResponseWrapper(localName = "queryDefaultProfileForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainerResponse")
    @Action(input = "urn:queryDefaultProfileForStorageContainer", output = "urn:queryDefaultProfileForStorageContainerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryDefaultProfileForStorageContainerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryDefaultProfileForStorageContainerInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryDefaultProfileForStorageContainerStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryDefaultProfileForStorageContainerInvalidArgument"),
        @FaultAction(className = NotFound.class, value = "urn:queryDefaultProfileForStorageContainerNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryDefaultProfileForStorageContainerInvalidSession")
    })
    public List<DefaultProfile> queryDefaultProfileForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityType)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

    /**
     * Register a new VASA certificate.
     *
     * @param userName User for login.
     * @param newCertificate The new certificate.
     * @param password Password for authentication.
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:registerVASACertificate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificate")
    @ResponseWrapper(localName = "registerVASACertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificateResponse")
    @Action(input = "urn:registerVASACertificate", output = "urn:registerVASACertificateResponse", fault = {
        @FaultAction(className = InvalidLogin.class, value = "urn:registerVASACertificateInvalidLogin"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerVASACertificateInvalidCertificate"),
        @FaultAction(className = StorageFault.class, value = "urn:registerVASACertificateStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerVASACertificateInvalidSession")
    })
    public VasaProviderInfo registerVASACertificate(
        @WebParam(name = "userName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String userName,
        @WebParam(name = "password", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String password,
        @WebParam(name = "newCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String newCertificate)
        throws InvalidLogin, InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     * Update metadata of a list of virtual volumes.
     *
     * @param vvolInfo Information for each individual virtual volume.
     * @param containerCookie Container cookie.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws StorageFault
     */
    @WebMethod(action = "urn:updateVirtualVolumeMetadataEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateVirtualVolumeMetadataEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataEx")
    @ResponseWrapper(localName = "updateVirtualVolumeMetadataExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataExResponse")
    @Action(input = "urn:updateVirtualVolumeMetadataEx", output = "urn:updateVirtualVolumeMetadataExResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetadataExVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetadataExInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:updateVirtualVolumeMetadataExTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetadataExStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetadataExInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetadataExNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetadataExInvalidSession")
    })
    public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(
        @WebParam(name = "vvolInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeInfo> vvolInfo,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    // Wrapped operation whose four string parameters become the child elements srcVVolId,
    // srcBaseVVolId, dstVVolId and containerCookie of the CopyDiffsToVirtualVolume request bean,
    // all in the shared xsd namespace. These element names spell VVol with two capitals, unlike
    // the vvolId and baseVvolId elements of unsharedChunksVirtualVolume. XML names are
    // case-sensitive, so keep them exactly as written. The call returns a TaskInfo rather than a
    // finished result; the interface offers getTaskUpdate and getTaskUpdateEx for polling task
    // status. Each of the eleven declared faults appears in both the throws clause and the
    // FaultAction array.
    @WebMethod(action = "urn:copyDiffsToVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "copyDiffsToVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolume")
    @ResponseWrapper(localName = "copyDiffsToVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolumeResponse")
    @Action(input = "urn:copyDiffsToVirtualVolume", output = "urn:copyDiffsToVirtualVolumeResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:copyDiffsToVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:copyDiffsToVirtualVolumePermissionDenied"),
            @FaultAction(className = InactiveProvider.class, value = "urn:copyDiffsToVirtualVolumeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:copyDiffsToVirtualVolumeStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:copyDiffsToVirtualVolumeInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:copyDiffsToVirtualVolumeNotImplemented"),
            @FaultAction(className = IncompatibleVolume.class, value = "urn:copyDiffsToVirtualVolumeIncompatibleVolume"),
            @FaultAction(className = ResourceInUse.class, value = "urn:copyDiffsToVirtualVolumeResourceInUse"),
            @FaultAction(className = NotFound.class, value = "urn:copyDiffsToVirtualVolumeNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:copyDiffsToVirtualVolumeInvalidSession"),
            @FaultAction(className = NotSupported.class, value = "urn:copyDiffsToVirtualVolumeNotSupported") })
    public TaskInfo copyDiffsToVirtualVolume(@WebParam(name = "srcVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String srcVVolId,
                                             @WebParam(name = "srcBaseVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String srcBaseVVolId,
                                             @WebParam(name = "dstVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String dstVVolId,
                                             @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
            throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported,
            PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy;

    // Wrapped query that sends port id strings as repeated portUniqueId elements and returns the
    // StoragePort beans taken from the return element of QueryStoragePortsResponse. It declares
    // only four faults: NotImplemented, StorageFault, InvalidArgument and InvalidSession.
    // queryAssociatedLunsForPort and queryAssociatedPortsForProcessor declare the same four.
    // Unlike the volume operations, it declares neither VasaProviderBusy nor InactiveProvider.
    // queryAssociatedLunsForPort also uses the element name portUniqueId, so the same id list fits
    // both calls' request beans.
    @WebMethod(action = "urn:queryStoragePorts")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStoragePorts", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePorts")
    @ResponseWrapper(localName = "queryStoragePortsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePortsResponse")
    @Action(input = "urn:queryStoragePorts", output = "urn:queryStoragePortsResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryStoragePortsNotImplemented"),
            @FaultAction(className = StorageFault.class, value = "urn:queryStoragePortsStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryStoragePortsInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryStoragePortsInvalidSession") })
    public List<StoragePort> queryStoragePorts(@WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") List<String> portUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault;

    // Wrapped variant of activateProvider. activateProvider is BARE, takes a whole
    // ActivateProvider body and returns nothing. This one takes an ActivationSpec in the
    // activationSpec element and returns a TaskInfo, so activation is reported as a task that
    // getTaskUpdate can poll. Its five faults include ActivateProviderFailed, which no other
    // operation in this interface declares. Like activateProvider, it declares no InactiveProvider
    // fault. The throws clause and the FaultAction list name the same five classes; keep them in
    // step so each fault keeps its own explicit action URN.
    @WebMethod(action = "urn:activateProviderEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "activateProviderEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderEx")
    @ResponseWrapper(localName = "activateProviderExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderExResponse")
    @Action(input = "urn:activateProviderEx", output = "urn:activateProviderExResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderExVasaProviderBusy"),
            @FaultAction(className = ActivateProviderFailed.class, value = "urn:activateProviderExActivateProviderFailed"),
            @FaultAction(className = StorageFault.class, value = "urn:activateProviderExStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:activateProviderExInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:activateProviderExInvalidSession") })
    public TaskInfo activateProviderEx(@WebParam(name = "activationSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") ActivationSpec activationSpec)
            throws ActivateProviderFailed, InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy;

    // Wrapped query keyed by pool id strings. Because the parameter is a List, the wrapper bean
    // maps it to one storagePoolUniqueId element per id rather than a single element holding them
    // all. The answer is the list of BackingStoragePool beans carried in the return element of
    // QueryBackingStoragePoolsResponse. Unlike the port and LUN queries, it also declares
    // VasaProviderBusy and InactiveProvider, six faults in all, each listed in both the throws
    // clause and the FaultAction array.
    @WebMethod(action = "urn:queryBackingStoragePools")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryBackingStoragePools", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePools")
    @ResponseWrapper(localName = "queryBackingStoragePoolsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePoolsResponse")
    @Action(input = "urn:queryBackingStoragePools", output = "urn:queryBackingStoragePoolsResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryBackingStoragePoolsVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryBackingStoragePoolsInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryBackingStoragePoolsStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryBackingStoragePoolsInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:queryBackingStoragePoolsNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryBackingStoragePoolsInvalidSession") })
    public List<BackingStoragePool> queryBackingStoragePools(
            @WebParam(name = "storagePoolUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") List<String> storagePoolUniqueId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy;

    // BARE operation with no input part. The request carries no parameters, and the whole response
    // body is the QueryResourceMetadataResponse element, named by @WebResult with part name
    // parameters, which is returned unchanged. Callers therefore read the metadata from that
    // bean's own properties instead of from an unwrapped return value. queryCatalog,
    // queryCACertificates, queryCACertificateRevocationLists, migrationCleanupAll and requestCSR
    // use the same shape. It declares five faults: NotImplemented, VasaProviderBusy,
    // InactiveProvider, StorageFault and InvalidSession.
    @WebMethod(action = "urn:queryResourceMetadata")
    @WebResult(name = "queryResourceMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryResourceMetadata", output = "urn:queryResourceMetadataResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryResourceMetadataNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryResourceMetadataVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryResourceMetadataInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryResourceMetadataStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryResourceMetadataInvalidSession") })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryResourceMetadataResponse queryResourceMetadata()
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy;

    // Wrapped query that sends port ids as repeated portUniqueId elements and returns
    // VasaAssociationObject beans. queryAssociatedProcessorsForArray,
    // queryAssociatedPortsForProcessor, queryAssociatedCapabilityForLun and
    // queryAssociatedCapabilityForFileSystem return the same type, so one result handler can serve
    // all of them. The input element name matches queryStoragePorts. It declares the same four
    // faults as queryStoragePorts and has no busy or inactive-provider fault.
    @WebMethod(action = "urn:queryAssociatedLunsForPort")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedLunsForPort", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPort")
    @ResponseWrapper(localName = "queryAssociatedLunsForPortResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPortResponse")
    @Action(input = "urn:queryAssociatedLunsForPort", output = "urn:queryAssociatedLunsForPortResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedLunsForPortNotImplemented"),
            @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedLunsForPortStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedLunsForPortInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedLunsForPortInvalidSession") })
    public List<VasaAssociationObject> queryAssociatedLunsForPort(
            @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") List<String> portUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault;

    // BARE call: the SetStatisticsContext bean is the entire request body under the element
    // setStatisticsContext, and the response carries no value, so success is known only from the
    // absence of a fault. One of its seven faults is InvalidStatisticsContext, which in this
    // interface only this operation and queryAssociatedStatisticsForEntity declare. A client
    // collecting statistics must be ready for that fault from both calls. Renaming the Java
    // parameter is harmless, but changing the WebParam name changes the body element on the wire.
    @WebMethod(action = "urn:setStatisticsContext")
    @Action(input = "urn:setStatisticsContext", output = "urn:setStatisticsContextResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:setStatisticsContextVasaProviderBusy"),
            @FaultAction(className = InvalidStatisticsContext.class, value = "urn:setStatisticsContextInvalidStatisticsContext"),
            @FaultAction(className = InactiveProvider.class, value = "urn:setStatisticsContextInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:setStatisticsContextStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:setStatisticsContextInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:setStatisticsContextNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:setStatisticsContextInvalidSession") })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void setStatisticsContext(
            @WebParam(partName = "parameters", name = "setStatisticsContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") SetStatisticsContext setStatisticsContext)
            throws InactiveProvider, InvalidArgument, InvalidSession, InvalidStatisticsContext, NotImplemented, StorageFault, VasaProviderBusy;

    // BARE void call whose whole request body is the UnregisterVASACertificate element. By name it
    // pairs with registerVASACertificate, which is instead wrapped, takes userName, password and
    // newCertificate strings, and returns VasaProviderInfo. Only three faults are declared:
    // InvalidCertificate, StorageFault and InvalidSession. Unlike registerVASACertificate, it has
    // no InvalidLogin, and it declares no VasaProviderBusy either. With a void return, completion
    // is known only from the absence of a fault.
    @WebMethod(action = "urn:unregisterVASACertificate")
    @Action(input = "urn:unregisterVASACertificate", output = "urn:unregisterVASACertificateResponse", fault = {
            @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASACertificateInvalidCertificate"),
            @FaultAction(className = StorageFault.class, value = "urn:unregisterVASACertificateStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASACertificateInvalidSession") })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASACertificate(
            @WebParam(partName = "parameters", name = "unregisterVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") UnregisterVASACertificate unregisterVASACertificate)
            throws InvalidCertificate, InvalidSession, StorageFault;

    // Wrapped operation that takes the same FailoverParam type as failoverReplicationGroup, sent
    // in a testFailoverParam element, and returns a TaskInfo to poll. Its eight faults are the
    // seven of failoverReplicationGroup plus InvalidArgument. The stop call,
    // testFailoverReplicationGroupStop, takes a list of ReplicationGroupId values and a force flag
    // instead of a FailoverParam. It also declares NotSupported rather than InvalidArgument, so
    // code that drives both calls handles slightly different fault sets.
    @WebMethod(action = "urn:testFailoverReplicationGroupStart")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStart", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStart")
    @ResponseWrapper(localName = "testFailoverReplicationGroupStartResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStartResponse")
    @Action(input = "urn:testFailoverReplicationGroupStart", output = "urn:testFailoverReplicationGroupStartResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStartVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:testFailoverReplicationGroupStartInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:testFailoverReplicationGroupStartTooMany"),
            @FaultAction(className = OutOfResource.class, value = "urn:testFailoverReplicationGroupStartOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:testFailoverReplicationGroupStartStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:testFailoverReplicationGroupStartInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:testFailoverReplicationGroupStartNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:testFailoverReplicationGroupStartInvalidSession") })
    public TaskInfo testFailoverReplicationGroupStart(@WebParam(name = "testFailoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") FailoverParam testFailoverParam)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy;

    // Wrapped operation whose vvolId, newStorageProfile and containerCookie become elements of the
    // UpdateStorageProfileForVirtualVolume request. The StorageProfile bean is marshalled through
    // the profile schema package, whose factory @XmlSeeAlso registers. It returns a TaskInfo, so
    // the profile change is reported as a task. Eleven faults appear in both lists, including
    // InvalidProfile, OutOfResource and NotSupported. Unlike createVirtualVolume and
    // cloneVirtualVolume, it declares no NotImplemented fault. A containerCookie element appears
    // here as it does in the create, clone, resize and revert calls.
    @WebMethod(action = "urn:updateStorageProfileForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateStorageProfileForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolume")
    @ResponseWrapper(localName = "updateStorageProfileForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolumeResponse")
    @Action(input = "urn:updateStorageProfileForVirtualVolume", output = "urn:updateStorageProfileForVirtualVolumeResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:updateStorageProfileForVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:updateStorageProfileForVirtualVolumePermissionDenied"),
            @FaultAction(className = InactiveProvider.class, value = "urn:updateStorageProfileForVirtualVolumeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:updateStorageProfileForVirtualVolumeStorageFault"),
            @FaultAction(className = OutOfResource.class, value = "urn:updateStorageProfileForVirtualVolumeOutOfResource"),
            @FaultAction(className = InvalidArgument.class, value = "urn:updateStorageProfileForVirtualVolumeInvalidArgument"),
            @FaultAction(className = ResourceInUse.class, value = "urn:updateStorageProfileForVirtualVolumeResourceInUse"),
            @FaultAction(className = InvalidProfile.class, value = "urn:updateStorageProfileForVirtualVolumeInvalidProfile"),
            @FaultAction(className = NotFound.class, value = "urn:updateStorageProfileForVirtualVolumeNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:updateStorageProfileForVirtualVolumeInvalidSession"),
            @FaultAction(className = NotSupported.class, value = "urn:updateStorageProfileForVirtualVolumeNotSupported") })
    public TaskInfo updateStorageProfileForVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String vvolId,
            @WebParam(name = "newStorageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") StorageProfile newStorageProfile,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy;


    /**
     * Prepares the given virtual volumes for a binding change to the destination host.
     *
     * @param destHostId
     * @param vvolId
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:prepareForBindingChange")
    @Action(input = "urn:prepareForBindingChange", output = "urn:prepareForBindingChangeResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareForBindingChangeVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:prepareForBindingChangeInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:prepareForBindingChangeStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:prepareForBindingChangeInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:prepareForBindingChangeNotImplemented"),
                    @FaultAction(className = NotFound.class, value = "urn:prepareForBindingChangeNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:prepareForBindingChangeInvalidSession")
            }
    )
    @RequestWrapper(localName = "prepareForBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChange")
    @ResponseWrapper(localName = "prepareForBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChangeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo prepareForBindingChange(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> vvolId,
            @WebParam(name = "destHostId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String destHostId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;



    /**
     * Queries the policies of the given devices.
     *
     * @param deviceId
     * @return returns List<QueryPolicyResult>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryPolicy")
    @Action(input = "urn:queryPolicy", output = "urn:queryPolicyResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPolicyVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryPolicyInactiveProvider"),
                    @FaultAction(className = TooMany.class, value = "urn:queryPolicyTooMany"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryPolicyStorageFault"),
                    @FaultAction(className = NotImplemented.class, value = "urn:queryPolicyNotImplemented"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryPolicyInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryPolicy", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicy")
    @ResponseWrapper(localName = "queryPolicyResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicyResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<QueryPolicyResult> queryPolicy(
            @WebParam(name = "deviceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<DeviceId> deviceId)
            throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Query the Storage File Systems.
     * @param fsUniqueId unique identifiers for the Storage File Systems
     * @return Details about the Storage File System
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryStorageFileSystems")
    @Action(input = "urn:queryStorageFileSystems", output = "urn:queryStorageFileSystemsResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class, value = "urn:queryStorageFileSystemsNotImplemented"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryStorageFileSystemsStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageFileSystemsInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryStorageFileSystemsInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryStorageFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystems")
    @ResponseWrapper(localName = "queryStorageFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystemsResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageFileSystem> queryStorageFileSystems(
            @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> fsUniqueId)
            throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /***
     * Starts a migration query for the given disk to storage container mappings
     * and returns a <tt>TaskInfo</tt> to track it.
     * @param diskMapping Disk to storage container bindings to be queried.
     * @param migrationId Global migration ID.
     * @return return a <tt>TaskInfo</tt>
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws NotSupported
     */
    @WebMethod(action = "urn:migrationQuery")
    @Action(input = "urn:migrationQuery", output = "urn:migrationQueryResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationQueryVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:migrationQueryInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:migrationQueryStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:migrationQueryInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:migrationQueryNotImplemented"),
                    @FaultAction(className = NotFound.class, value = "urn:migrationQueryNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:migrationQueryInvalidSession"),
                    @FaultAction(className = NotSupported.class, value = "urn:migrationQueryNotSupported")
            }
    )
    @RequestWrapper(localName = "migrationQuery", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationQuery")
    @ResponseWrapper(localName = "migrationQueryResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationQueryResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo migrationQuery(
            @WebParam(name = "diskMapping", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<DiskStoragePolicyContainerMapping> diskMapping,
            @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String migrationId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /***
     *  This operation is used to find PEs associated with the Array.
     *
     * @param arrayId id of the Array whose PE information is inquired
     * @return returns a list of the PEs associated with arrayId
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws InvalidSession
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryProtocolEndpointForArray")
    @Action(input = "urn:queryProtocolEndpointForArray", output = "urn:queryProtocolEndpointForArrayResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointForArrayVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointForArrayInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointForArrayStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryProtocolEndpointForArrayInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointForArrayNotImplemented"),
                    @FaultAction(className = NotFound.class, value = "urn:queryProtocolEndpointForArrayNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointForArrayInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryProtocolEndpointForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArray")
    @ResponseWrapper(localName = "queryProtocolEndpointForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArrayResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<String> queryProtocolEndpointForArray(
            @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String arrayId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Returns the statistics manifests associated with the given arrays.
     *
     * @param arrayStatisticsManifest
     * @return returns a list of ArrayStatisticsManifest objects
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws InactiveProvider An inactive provider exception is thrown to notify the client that Vasa provider is in inactive state.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedStatisticsManifestForArray")
    @Action(input = "urn:queryAssociatedStatisticsManifestForArray", output = "urn:queryAssociatedStatisticsManifestForArrayResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsManifestForArrayVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsManifestForArrayInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsManifestForArrayStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsManifestForArrayInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsManifestForArrayNotImplemented"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsManifestForArrayInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryAssociatedStatisticsManifestForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArray")
    @ResponseWrapper(localName = "queryAssociatedStatisticsManifestForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArrayResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
            @WebParam(name = "arrayStatisticsManifest", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ArrayStatisticsManifest> arrayStatisticsManifest)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * Returns the storage alarms of the vasa provider. The parameter lastAlarmId
     * states the last alarm already received.
     *
     * @param lastAlarmId
     * @return returns a list of objects of type <tt>StorageAlarm</tt>
     * @throws LostAlarm Indicates that an alarm was lost.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:getAlarms")
    @Action(input = "urn:getAlarms", output = "urn:getAlarmsResponse",
            fault = {
                    @FaultAction(className = LostAlarm.class, value = "urn:getAlarmsLostAlarm"),
                    @FaultAction(className = StorageFault.class, value = "urn:getAlarmsStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:getAlarmsInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:getAlarmsInvalidSession")
            }
    )
    @RequestWrapper(localName = "getAlarms", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetAlarms")
    @ResponseWrapper(localName = "getAlarmsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetAlarmsResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageAlarm> getAlarms(
            @WebParam(name = "lastAlarmId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            Long lastAlarmId)
            throws LostAlarm, StorageFault, InvalidArgument, InvalidSession
    ;

    /***
     * Returns the capabilities associated with the requested Storage File Systems.
     * @param fsUniqueId unique identifiers for the Storage File Systems
     * @return Policy for associated with the Storage File System
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForFileSystem")
    @Action(input = "urn:queryAssociatedCapabilityForFileSystem", output = "urn:queryAssociatedCapabilityForFileSystemResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForFileSystemNotImplemented"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForFileSystemStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForFileSystemInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForFileSystemInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryAssociatedCapabilityForFileSystem", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystem")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForFileSystemResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystemResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(
            @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> fsUniqueId)
            throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * Checks whether migration is optimal for source and destination combination
     * with regard to performance.
     *
     * @param srcUniqueId
     * @param dstUniqueId
     * @param entityType
     * @return returns True or False based on performance criteria for migration
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws NotFound    This exception is thrown when an entity is not found.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryDRSMigrationCapabilityForPerformance")
    @Action(input = "urn:queryDRSMigrationCapabilityForPerformance", output = "urn:queryDRSMigrationCapabilityForPerformanceResponse",
            fault = {
                    @FaultAction(className = StorageFault.class, value = "urn:queryDRSMigrationCapabilityForPerformanceStorageFault"),
                    @FaultAction(className = NotFound.class, value = "urn:queryDRSMigrationCapabilityForPerformanceNotFound"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryDRSMigrationCapabilityForPerformanceInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryDRSMigrationCapabilityForPerformanceInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryDRSMigrationCapabilityForPerformance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformance")
    @ResponseWrapper(localName = "queryDRSMigrationCapabilityForPerformanceResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformanceResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public Boolean queryDRSMigrationCapabilityForPerformance(
            @WebParam(name = "srcUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcUniqueId,
            @WebParam(name = "dstUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String dstUniqueId,
            @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String entityType)
            throws StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    /**
     * Returns the capability profile associations of the given resources.
     *
     * @param resourceId
     * @return returns a list of association objects between entity and capability profile.
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws InactiveProvider An inactive provider exception is thrown to notify the client that Vasa provider is in inactive state.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws NotFound The referenced entity does not exist.
     * @throws InvalidSession User session is invalid or timed out.
     */
    @WebMethod(action = "urn:queryCapabilityProfileForResource")
    @Action(input = "urn:queryCapabilityProfileForResource", output = "urn:queryCapabilityProfileForResourceResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileForResourceVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileForResourceInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileForResourceStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryCapabilityProfileForResourceInvalidArgument"),
                    @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileForResourceNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileForResourceInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryCapabilityProfileForResource", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResource")
    @ResponseWrapper(localName = "queryCapabilityProfileForResourceResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResourceResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ResourceAssociation> queryCapabilityProfileForResource(
            @WebParam(name = "resourceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> resourceId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

	/**
	 * Sets protocol endpoints related context for the vasa provider
	 *
	 * @param body
	 * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
	 * @throws VasaProviderBusy In case the storage provider is busy and cannot
	 *       execute an operation at the moment.
	 * @throws StorageFault    The operation failed due to a fault on the storage array.
	 * @throws InvalidSession
	 */
	@WebMethod(action = "urn:setPEContext")
	@Action(input = "urn:setPEContext", output = "urn:setPEContextResponse",
			fault = {
					@FaultAction(className = NotImplemented.class, value = "urn:setPEContextNotImplemented"),
					@FaultAction(className = VasaProviderBusy.class, value = "urn:setPEContextVasaProviderBusy"),
					@FaultAction(className = StorageFault.class, value = "urn:setPEContextStorageFault"),
					@FaultAction(className = InvalidSession.class, value = "urn:setPEContextInvalidSession")
			}
	)
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void setPEContext(
			@WebParam(partName = "parameters", name = "setPEContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
			SetPEContext body)
			throws NotImplemented, VasaProviderBusy, StorageFault, InvalidSession
	;


    /**
     * 
     * @param parameters
     * @throws InvalidSession
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotCancellable
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:cancelTask")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:cancelTask", output = "urn:cancelTaskResponse", fault = {
        @FaultAction(className = InvalidSession.class, value = "urn:cancelTaskInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:cancelTaskNotFound"),
        @FaultAction(className = NotImplemented.class, value = "urn:cancelTaskNotImplemented"),
        @FaultAction(className = InvalidArgument.class, value = "urn:cancelTaskInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:cancelTaskStorageFault"),
        @FaultAction(className = NotCancellable.class, value = "urn:cancelTaskNotCancellable"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:cancelTaskVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:cancelTaskInactiveProvider")
    })
    public void cancelTask(
        @WebParam(partName = "parameters", name = "cancelTask", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        CancelTask parameters)
        throws InvalidSession, NotFound, NotImplemented, InvalidArgument, StorageFault, NotCancellable, VasaProviderBusy, InactiveProvider
    ;

    /**
     * Return block addresses that don\u2019t have the same data as their corresponding blocks in \u201cbaseVvolId\u201d.
     * 
     * @param chunkSizeBytes
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param baseVvolId
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws NotFound
     * @throws NotSupported
     * @throws IncompatibleVolume
     * @throws InvalidArgument
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:unsharedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unsharedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolume")
    @ResponseWrapper(localName = "unsharedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolumeResponse")
    @Action(input = "urn:unsharedBitmapVirtualVolume", output = "urn:unsharedBitmapVirtualVolumeResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:unsharedBitmapVirtualVolumeInactiveProvider"),
        @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedBitmapVirtualVolumeIncompatibleVolume"),
        @FaultAction(className = NotSupported.class, value = "urn:unsharedBitmapVirtualVolumeNotSupported"),
        @FaultAction(className = InvalidSession.class, value = "urn:unsharedBitmapVirtualVolumeInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:unsharedBitmapVirtualVolumeNotFound"),
        @FaultAction(className = NotImplemented.class, value = "urn:unsharedBitmapVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidArgument.class, value = "urn:unsharedBitmapVirtualVolumeInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:unsharedBitmapVirtualVolumeStorageFault"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedBitmapVirtualVolumeVasaProviderBusy")
    })
    public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "baseVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String baseVvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes,
        @WebParam(name = "chunkSizeBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long chunkSizeBytes)
        throws VasaProviderBusy, StorageFault, NotImplemented, InvalidSession, NotFound, NotSupported, IncompatibleVolume, InvalidArgument, InactiveProvider
    ;

    /**
     * Triggers the synchronization of the replication groups.
     * 
     * @param groupId
     * @param pitName
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws OutOfResource
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws TooMany
     * @throws StorageFault
     */
    @WebMethod(action = "urn:syncReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "syncReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroup")
    @ResponseWrapper(localName = "syncReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroupResponse")
    @Action(input = "urn:syncReplicationGroup", output = "urn:syncReplicationGroupResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:syncReplicationGroupInactiveProvider"),
        @FaultAction(className = OutOfResource.class, value = "urn:syncReplicationGroupOutOfResource"),
        @FaultAction(className = InvalidSession.class, value = "urn:syncReplicationGroupInvalidSession"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:syncReplicationGroupVasaProviderBusy"),
        @FaultAction(className = NotImplemented.class, value = "urn:syncReplicationGroupNotImplemented"),
        @FaultAction(className = TooMany.class, value = "urn:syncReplicationGroupTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:syncReplicationGroupStorageFault")
    })
    public TaskInfo syncReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "pitName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String pitName)
        throws InactiveProvider, OutOfResource, InvalidSession, VasaProviderBusy, NotImplemented, TooMany, StorageFault
    ;

    /**
     * Notify the Storage Engine that we are about to create a snapshot.
     * 
     * @param vvolId
     * @param storageProfile
     * @param containerCookie
     * @param snapType
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidSession
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidProfile
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws ResourceInUse
     * @throws OutOfResource
     * @throws SnapshotTooMany
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:prepareToSnapshotVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareToSnapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolume")
    @ResponseWrapper(localName = "prepareToSnapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolumeResponse")
    @Action(input = "urn:prepareToSnapshotVirtualVolume", output = "urn:prepareToSnapshotVirtualVolumeResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:prepareToSnapshotVirtualVolumeInactiveProvider"),
        @FaultAction(className = OutOfResource.class, value = "urn:prepareToSnapshotVirtualVolumeOutOfResource"),
        @FaultAction(className = NotSupported.class, value = "urn:prepareToSnapshotVirtualVolumeNotSupported"),
        @FaultAction(className = InvalidSession.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:prepareToSnapshotVirtualVolumeNotFound"),
        @FaultAction(className = SnapshotTooMany.class, value = "urn:prepareToSnapshotVirtualVolumeSnapshotTooMany"),
        @FaultAction(className = PermissionDenied.class, value = "urn:prepareToSnapshotVirtualVolumePermissionDenied"),
        @FaultAction(className = NotImplemented.class, value = "urn:prepareToSnapshotVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidArgument.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:prepareToSnapshotVirtualVolumeStorageFault"),
        @FaultAction(className = ResourceInUse.class, value = "urn:prepareToSnapshotVirtualVolumeResourceInUse"),
        @FaultAction(className = InvalidProfile.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidProfile"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareToSnapshotVirtualVolumeVasaProviderBusy")
    })
    public TaskInfo prepareToSnapshotVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile storageProfile,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie,
        @WebParam(name = "snapType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String snapType)
        throws InvalidSession, NotFound, NotImplemented, InvalidArgument, StorageFault, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, ResourceInUse, OutOfResource, SnapshotTooMany, InactiveProvider
    ;

    /**
     * Provides a mechanism to poll for task status.
     * 
     * @param taskId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidSession
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:getTaskUpdate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getTaskUpdate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdate")
    @ResponseWrapper(localName = "getTaskUpdateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateResponse")
    @Action(input = "urn:getTaskUpdate", output = "urn:getTaskUpdateResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:getTaskUpdateInactiveProvider"),
        @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:getTaskUpdateNotFound"),
        @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateNotImplemented"),
        @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateStorageFault"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateVasaProviderBusy")
    })
    public TaskInfo getTaskUpdate(
        @WebParam(name = "taskId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String taskId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Get the current number of entities of the requested type.
     * 
     * @param entityType
     * @return
     *     returns Integer
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws StorageFault
     */
    @WebMethod(action = "urn:getNumberOfEntities")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getNumberOfEntities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntities")
    @ResponseWrapper(localName = "getNumberOfEntitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntitiesResponse")
    @Action(input = "urn:getNumberOfEntities", output = "urn:getNumberOfEntitiesResponse", fault = {
        @FaultAction(className = InvalidSession.class, value = "urn:getNumberOfEntitiesInvalidSession"),
        @FaultAction(className = InvalidArgument.class, value = "urn:getNumberOfEntitiesInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:getNumberOfEntitiesStorageFault")
    })
    public Integer getNumberOfEntities(
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityType)
        throws InvalidSession, InvalidArgument, StorageFault
    ;

    /**
     * Query compliance results with the provided compliance subjects.
     * 
     * @param compliance
     *     identifies the objects for which the user is querying the compliance result
     * @return
     *     returns List<ComplianceResult>
     * @throws InvalidSession
     * @throws NotFound
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:queryComplianceResult")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryComplianceResult", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResult")
    @ResponseWrapper(localName = "queryComplianceResultResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResultResponse")
    @Action(input = "urn:queryComplianceResult", output = "urn:queryComplianceResultResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:queryComplianceResultInactiveProvider"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryComplianceResultInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:queryComplianceResultNotFound"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryComplianceResultInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:queryComplianceResultStorageFault"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryComplianceResultVasaProviderBusy")
    })
    public List<ComplianceResult> queryComplianceResult(
        @WebParam(name = "compliance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ComplianceSubject> compliance)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

    /**
     * Call the Vasa to notify that the VM or vvol migration is completed.
     * 
     * @param migrationId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidSession
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:migrationComplete")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "migrationComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationComplete")
    @ResponseWrapper(localName = "migrationCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCompleteResponse")
    @Action(input = "urn:migrationComplete", output = "urn:migrationCompleteResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:migrationCompleteInactiveProvider"),
        @FaultAction(className = InvalidSession.class, value = "urn:migrationCompleteInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:migrationCompleteNotFound"),
        @FaultAction(className = NotSupported.class, value = "urn:migrationCompleteNotSupported"),
        @FaultAction(className = NotImplemented.class, value = "urn:migrationCompleteNotImplemented"),
        @FaultAction(className = InvalidArgument.class, value = "urn:migrationCompleteInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:migrationCompleteStorageFault"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCompleteVasaProviderBusy")
    })
    public TaskInfo migrationComplete(
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /**
     * 
     * 
     * @throws InvalidSession
     * @throws StorageFault
     * @throws PermissionDenied
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:removeVirtualHost")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:removeVirtualHost", output = "urn:removeVirtualHostResponse", fault = {
        @FaultAction(className = InvalidSession.class, value = "urn:removeVirtualHostInvalidSession"),
        @FaultAction(className = StorageFault.class, value = "urn:removeVirtualHostStorageFault"),
        @FaultAction(className = PermissionDenied.class, value = "urn:removeVirtualHostPermissionDenied"),
        @FaultAction(className = NotImplemented.class, value = "urn:removeVirtualHostNotImplemented")
    })
    public void removeVirtualHost()
        throws InvalidSession, StorageFault, PermissionDenied, NotImplemented
    ;

    /**
     * Call the Vasa to notify that the binding changes are complete for the virtual volumes.
     * 
     * @param vvolId
     * @return
     *     returns List<BatchReturnStatus>
     * @throws InvalidSession
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:bindingChangeComplete")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "bindingChangeComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeComplete")
    @ResponseWrapper(localName = "bindingChangeCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeCompleteResponse")
    @Action(input = "urn:bindingChangeComplete", output = "urn:bindingChangeCompleteResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:bindingChangeCompleteInactiveProvider"),
        @FaultAction(className = InvalidSession.class, value = "urn:bindingChangeCompleteInvalidSession"),
        @FaultAction(className = NotFound.class, value = "urn:bindingChangeCompleteNotFound"),
        @FaultAction(className = NotImplemented.class, value = "urn:bindingChangeCompleteNotImplemented"),
        @FaultAction(className = InvalidArgument.class, value = "urn:bindingChangeCompleteInvalidArgument"),
        @FaultAction(className = StorageFault.class, value = "urn:bindingChangeCompleteStorageFault"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:bindingChangeCompleteVasaProviderBusy")
    })
    public List<BatchReturnStatus> bindingChangeComplete(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;


    /**
     * Requests information on the protocol endpoints available at the VASA provider.
     * 
     * @param peId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint>
     * @throws StorageFault
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:queryProtocolEndpoint")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryProtocolEndpoint", output = "urn:queryProtocolEndpointResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointInvalidSession")
    })
    @RequestWrapper(localName = "queryProtocolEndpoint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpoint")
    @ResponseWrapper(localName = "queryProtocolEndpointResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointResponse")
    public List<ProtocolEndpoint> queryProtocolEndpoint(
            @WebParam(name = "peId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> peId)
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * Registers the client (VC) certificate with the VASA provider.
     * 
     * @param vcCertificateSpec
     * @param providerUserName
     * @param providerPassword
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws InvalidLogin
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     */
    @WebMethod(action = "urn:registerVCClientCertificate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:registerVCClientCertificate", output = "urn:registerVCClientCertificateResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerVCClientCertificateVasaProviderBusy"),
        @FaultAction(className = InvalidLogin.class, value = "urn:registerVCClientCertificateInvalidLogin"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerVCClientCertificateInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:registerVCClientCertificatePermissionDenied"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerVCClientCertificateInvalidSession")
    })
    @RequestWrapper(localName = "registerVCClientCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificate")
    @ResponseWrapper(localName = "registerVCClientCertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificateResponse")
    public VasaProviderInfo registerVCClientCertificate(
            @WebParam(name = "vcCertificateSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            VASAClientCertificateSpec vcCertificateSpec,
            @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerUserName,
            @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerPassword)
            throws InvalidCertificate, InvalidLogin, InvalidSession, PermissionDenied, VasaProviderBusy
    ;

    /**
     * Retrieves the allocated bitmap for a virtual volume from the VASA provider.
     * 
     * @param vvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param chunkSizeBytes
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotFound
     * @throws NotSupported
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:allocatedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:allocatedBitmapVirtualVolume", output = "urn:allocatedBitmapVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:allocatedBitmapVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:allocatedBitmapVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:allocatedBitmapVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:allocatedBitmapVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:allocatedBitmapVirtualVolumeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:allocatedBitmapVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:allocatedBitmapVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:allocatedBitmapVirtualVolumeNotSupported")
    })
    @RequestWrapper(localName = "allocatedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolume")
    @ResponseWrapper(localName = "allocatedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolumeResponse")
    public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentStartOffsetBytes,
            @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentLengthBytes,
            @WebParam(name = "chunkSizeBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long chunkSizeBytes)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    /**
     * This method operation is used to create the virtual volume.
     * 
     * @param containerId
     * @param vvolType
     * @param storageProfile
     * @param sizeInMB
     * @param metadata
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws InvalidProfile
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws OutOfResource
     * @throws InactiveProvider
     * @throws PermissionDenied
     */
    @WebMethod(action = "urn:createVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:createVirtualVolume", output = "urn:createVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:createVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:createVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:createVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:createVirtualVolumeStorageFault"),
        @FaultAction(className = OutOfResource.class, value = "urn:createVirtualVolumeOutOfResource"),
        @FaultAction(className = InvalidArgument.class, value = "urn:createVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:createVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidProfile.class, value = "urn:createVirtualVolumeInvalidProfile"),
        @FaultAction(className = NotFound.class, value = "urn:createVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:createVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "createVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolume")
    @ResponseWrapper(localName = "createVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolumeResponse")
    public TaskInfo createVirtualVolume(
            @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerId,
            @WebParam(name = "vvolType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolType,
            @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            StorageProfile storageProfile,
            @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long sizeInMB,
            @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<NameValuePair> metadata,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, OutOfResource, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Unregisters the provided client certificates with the VASA provider.
     * 
     * @param parameters
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws StorageFault
     */
    @WebMethod(action = "urn:unregisterVASAClientCertificates")
    @Action(input = "urn:unregisterVASAClientCertificates", output = "urn:unregisterVASAClientCertificatesResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unregisterVASAClientCertificatesVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASAClientCertificatesInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:unregisterVASAClientCertificatesPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:unregisterVASAClientCertificatesStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASAClientCertificatesInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASAClientCertificates(
            @WebParam(partName = "parameters", name = "unregisterVASAClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            UnregisterVASAClientCertificates parameters)
            throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Registers the certificates provided by the ESX server with the VASA provider.
     * 
     * @param parameters
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws StorageFault
     */
    @WebMethod(action = "urn:registerESXClientCertificates")
    @Action(input = "urn:registerESXClientCertificates", output = "urn:registerESXClientCertificatesResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerESXClientCertificatesVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerESXClientCertificatesInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:registerESXClientCertificatesPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:registerESXClientCertificatesStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerESXClientCertificatesInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerESXClientCertificates(
            @WebParam(partName = "parameters", name = "registerESXClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            RegisterESXClientCertificates parameters)
            throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries capability profiles from the VASA provider.
     * 
     * @param profileId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile>
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:queryCapabilityProfile")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryCapabilityProfile", output = "urn:queryCapabilityProfileResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileInvalidSession")
    })
    @RequestWrapper(localName = "queryCapabilityProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfile")
    @ResponseWrapper(localName = "queryCapabilityProfileResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileResponse")
    public List<StorageProfile> queryCapabilityProfile(
            @WebParam(name = "profileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> profileId)
            throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries the capability associations of the LUNs whose identifiers are passed.
     * 
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForLun")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryAssociatedCapabilityForLun", output = "urn:queryAssociatedCapabilityForLunResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForLunNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForLunStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForLunInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForLunInvalidSession")
    })
    @RequestWrapper(localName = "queryAssociatedCapabilityForLun", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLun")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForLunResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLunResponse")
    public List<VasaAssociationObject> queryAssociatedCapabilityForLun(
            @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> lunUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     * Reverts a virtual volume to the given snapshot.
     * 
     * @param vvolId
     * @param snapshotVvolId
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws NotSupported
     * @throws InvalidArgument
     * @throws NotFound
     * @throws StorageFault
     * @throws IncompatibleVolume
     * @throws ResourceInUse
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws PermissionDenied
     */
    @WebMethod(action = "urn:revertVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:revertVirtualVolume", output = "urn:revertVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:revertVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:revertVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:revertVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:revertVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:revertVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:revertVirtualVolumeNotImplemented"),
        @FaultAction(className = IncompatibleVolume.class, value = "urn:revertVirtualVolumeIncompatibleVolume"),
        @FaultAction(className = ResourceInUse.class, value = "urn:revertVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:revertVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:revertVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:revertVirtualVolumeNotSupported")
    })
    @RequestWrapper(localName = "revertVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolume")
    @ResponseWrapper(localName = "revertVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolumeResponse")
    public TaskInfo revertVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "snapshotVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String snapshotVvolId,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries the current tasks at the VASA provider.
     * 
     * @param arrayId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.TaskInfo>
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:getCurrentTask")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:getCurrentTask", output = "urn:getCurrentTaskResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:getCurrentTaskVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:getCurrentTaskInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:getCurrentTaskStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:getCurrentTaskInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:getCurrentTaskNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:getCurrentTaskNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:getCurrentTaskInvalidSession")
    })
    @RequestWrapper(localName = "getCurrentTask", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetCurrentTask")
    @ResponseWrapper(localName = "getCurrentTaskResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetCurrentTaskResponse")
    public List<TaskInfo> getCurrentTask(
            @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String arrayId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;


    /**
     * Cancel any in-progress binding change for the specified VVol.
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:cancelBindingChange")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:cancelBindingChange", output = "urn:cancelBindingChangeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:cancelBindingChangeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:cancelBindingChangeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:cancelBindingChangeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:cancelBindingChangeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:cancelBindingChangeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:cancelBindingChangeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:cancelBindingChangeInvalidSession")
    })
    @RequestWrapper(localName = "cancelBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChange")
    @ResponseWrapper(localName = "cancelBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChangeResponse")
    public List<BatchReturnStatus> cancelBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * Query the provider for a Certificate Signing Request (CSR).
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse
     * @throws StorageFault
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:requestCSR")
    @WebResult(name = "requestCSRResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:requestCSR", output = "urn:requestCSRResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:requestCSRVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:requestCSRPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:requestCSRStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:requestCSRInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RequestCSRResponse requestCSR()
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Promote a replication group.
     * 
     * @param promoteParam
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws OutOfResource
     * @throws TooMany
     */
    @WebMethod(action = "urn:promoteReplicationGroup")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:promoteReplicationGroup", output = "urn:promoteReplicationGroupResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:promoteReplicationGroupVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:promoteReplicationGroupInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:promoteReplicationGroupTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:promoteReplicationGroupOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:promoteReplicationGroupStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:promoteReplicationGroupNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:promoteReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "promoteReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroup")
    @ResponseWrapper(localName = "promoteReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroupResponse")
    public TaskInfo promoteReplicationGroup(
        @WebParam(name = "promoteParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        PromoteParam promoteParam)
        throws InactiveProvider, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Prepare replication groups for failover.
     * 
     * @param groupId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws OutOfResource
     * @throws TooMany
     */
    @WebMethod(action = "urn:prepareFailoverReplicationGroup")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:prepareFailoverReplicationGroup", output = "urn:prepareFailoverReplicationGroupResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareFailoverReplicationGroupVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:prepareFailoverReplicationGroupInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:prepareFailoverReplicationGroupTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:prepareFailoverReplicationGroupOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:prepareFailoverReplicationGroupStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:prepareFailoverReplicationGroupNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:prepareFailoverReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "prepareFailoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroup")
    @ResponseWrapper(localName = "prepareFailoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroupResponse")
    public TaskInfo prepareFailoverReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws InactiveProvider, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Query for a given set of unique LUN identifiers.
     * 
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageLun>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryStorageLuns")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryStorageLuns", output = "urn:queryStorageLunsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageLunsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageLunsStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageLunsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageLunsInvalidSession")
    })
    @RequestWrapper(localName = "queryStorageLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLuns")
    @ResponseWrapper(localName = "queryStorageLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLunsResponse")
    public List<StorageLun> queryStorageLuns(
        @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> lunUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     * Obtain information about capabilities and properties of the VASA provider.
     * 
     * @param schemaId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryCapabilityMetadata")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryCapabilityMetadata", output = "urn:queryCapabilityMetadataResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityMetadataVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityMetadataInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityMetadataStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryCapabilityMetadataNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityMetadataInvalidSession")
    })
    @RequestWrapper(localName = "queryCapabilityMetadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadata")
    @ResponseWrapper(localName = "queryCapabilityMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadataResponse")
    public List<CapabilitySchema> queryCapabilityMetadata(
        @WebParam(name = "schemaId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> schemaId)
        throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     * Obtain detailed information about a VASA 2.0 VVol
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:queryVirtualVolumeInfo")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryVirtualVolumeInfo", output = "urn:queryVirtualVolumeInfoResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeInfoVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:queryVirtualVolumeInfoTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInfoInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeInfoStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeInfoNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInfoInvalidSession")
    })
    @RequestWrapper(localName = "queryVirtualVolumeInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfo")
    @ResponseWrapper(localName = "queryVirtualVolumeInfoResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfoResponse")
    public List<VirtualVolumeInfo> queryVirtualVolumeInfo(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Get information about storage array replication peers.
     *             
     * 
     * @param faultDomainId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:queryReplicationPeer")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryReplicationPeer", output = "urn:queryReplicationPeerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationPeerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationPeerInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryReplicationPeerTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryReplicationPeerStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationPeerNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationPeerInvalidSession")
    })
    @RequestWrapper(localName = "queryReplicationPeer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeer")
    @ResponseWrapper(localName = "queryReplicationPeerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeerResponse")
    public List<QueryReplicationPeerResult> queryReplicationPeer(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Returns space statistics (capacity and storage consumption)
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.SpaceStats>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:spaceStatsForVirtualVolume")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:spaceStatsForVirtualVolume", output = "urn:spaceStatsForVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:spaceStatsForVirtualVolumeTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForVirtualVolumeStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "spaceStatsForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolume")
    @ResponseWrapper(localName = "spaceStatsForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolumeResponse")
    public List<SpaceStats> spaceStatsForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Resize a virtual volume.
     *             
     * 
     * @param containerCookie
     * @param vvolId
     * @param sizeInMB
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws ResourceInUse
     * @throws InactiveProvider
     * @throws PermissionDenied
     * @throws InvalidArgument
     * @throws OutOfResource
     * @throws NotFound
     * @throws NotSupported
     */
    @WebMethod(action = "urn:resizeVirtualVolume")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:resizeVirtualVolume", output = "urn:resizeVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:resizeVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:resizeVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:resizeVirtualVolumeInactiveProvider"),
        @FaultAction(className = OutOfResource.class, value = "urn:resizeVirtualVolumeOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:resizeVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:resizeVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:resizeVirtualVolumeNotImplemented"),
        @FaultAction(className = ResourceInUse.class, value = "urn:resizeVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:resizeVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:resizeVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:resizeVirtualVolumeNotSupported")
    })
    @RequestWrapper(localName = "resizeVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolume")
    @ResponseWrapper(localName = "resizeVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolumeResponse")
    public TaskInfo resizeVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long sizeInMB,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * Register CA Signed Provider Certificate.
     * 
     * @param parameters
     * @throws StorageFault
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws VasaProviderBusy
     * @throws InvalidCertificate
     */
    @WebMethod(action = "urn:registerCASignedProviderCertificate")
    @Action(input = "urn:registerCASignedProviderCertificate", output = "urn:registerCASignedProviderCertificateResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCASignedProviderCertificateVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerCASignedProviderCertificateInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:registerCASignedProviderCertificatePermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:registerCASignedProviderCertificateStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerCASignedProviderCertificateInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerCASignedProviderCertificate(
        @WebParam(name = "registerCASignedProviderCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        RegisterCASignedProviderCertificate parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    // BARE void operation whose entire input is the UnbindAllVirtualVolumesFromHost element. The
    // fully qualified exception classes in the FaultAction list are the same classes named
    // unqualified in the throws clause, since both live in this interface's package.
    // unbindVirtualVolume and unbindVirtualVolumeFromAllHost return a BatchReturnStatus list and
    // can raise TooMany. This call returns nothing and has no TooMany fault, so any failure
    // arrives as one of its seven faults for the request as a whole.
    @WebMethod(action = "urn:unbindAllVirtualVolumesFromHost")
    @Action(
        input = "urn:unbindAllVirtualVolumesFromHost",
        output = "urn:unbindAllVirtualVolumesFromHostResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:unbindAllVirtualVolumesFromHostVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:unbindAllVirtualVolumesFromHostInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:unbindAllVirtualVolumesFromHostStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:unbindAllVirtualVolumesFromHostNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:unbindAllVirtualVolumesFromHostNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unbindAllVirtualVolumesFromHost(
        @WebParam(partName = "parameters", name = "unbindAllVirtualVolumesFromHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnbindAllVirtualVolumesFromHost parameters
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    // Wrapped query that sends repeated groupId elements of ReplicationGroupId together with one
    // QueryPointInTimeReplicaParam, and gets back GroupOperationResult beans.
    // queryReplicationGroup returns the same result type, so the two can share result handling.
    // Placing @RequestWrapper before @Action and @ResponseWrapper after it has no effect, since
    // annotation order is not significant in Java. It declares six faults, including TooMany. Like
    // queryReplicationGroup, queryReplicationPeer and queryFaultDomain, it has no InvalidArgument.
    @WebMethod(action = "urn:queryPointInTimeReplica")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPointInTimeReplica", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplica")
    @Action(
        input = "urn:queryPointInTimeReplica",
        output = "urn:queryPointInTimeReplicaResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryPointInTimeReplicaVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryPointInTimeReplicaInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.TooMany.class, value = "urn:queryPointInTimeReplicaTooMany"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryPointInTimeReplicaStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryPointInTimeReplicaNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryPointInTimeReplicaInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryPointInTimeReplicaResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplicaResponse")
    public List<GroupOperationResult> queryPointInTimeReplica(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "queryParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        QueryPointInTimeReplicaParam queryParam
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    // BARE void call: the PostPolicyReconfigureNotify bean is the whole request body, and nothing
    // comes back, so success is the absence of a fault. Its six faults are VasaProviderBusy,
    // InactiveProvider, StorageFault, InvalidArgument, NotImplemented and InvalidSession, each
    // given its own action URN in the FaultAction array. Unlike most operations that act on named
    // entities, it declares no NotFound. As with the other BARE calls, the WebParam name is the
    // body element name on the wire, so it must not change.
    @WebMethod(action = "urn:postPolicyReconfigureNotify")
    @Action(
        input = "urn:postPolicyReconfigureNotify",
        output = "urn:postPolicyReconfigureNotifyResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:postPolicyReconfigureNotifyVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:postPolicyReconfigureNotifyInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:postPolicyReconfigureNotifyStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:postPolicyReconfigureNotifyInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:postPolicyReconfigureNotifyNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:postPolicyReconfigureNotifyInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void postPolicyReconfigureNotify(
        @WebParam(partName = "parameters", name = "postPolicyReconfigureNotify", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        PostPolicyReconfigureNotify parameters
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    // Wrapped clone call that differs from cloneVirtualVolume in its inputs: it takes vvolId,
    // newProfile, metadata and containerCookie but no newContainerId element. The NameValuePair
    // list goes out as repeated metadata elements. It returns a TaskInfo and declares thirteen
    // faults: the twelve of cloneVirtualVolume plus SnapshotTooMany. Apart from this call, only
    // prepareToSnapshotVirtualVolume declares SnapshotTooMany. Both the throws clause and the
    // FaultAction array list all thirteen.
    @WebMethod(action = "urn:fastCloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "fastCloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolume")
    @Action(
        input = "urn:fastCloneVirtualVolume",
        output = "urn:fastCloneVirtualVolumeResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:fastCloneVirtualVolumeInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.SnapshotTooMany.class, value = "urn:fastCloneVirtualVolumeSnapshotTooMany"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.OutOfResource.class, value = "urn:fastCloneVirtualVolumeOutOfResource"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:fastCloneVirtualVolumeStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:fastCloneVirtualVolumeNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidProfile.class, value = "urn:fastCloneVirtualVolumeInvalidProfile"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:fastCloneVirtualVolumeNotSupported"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:fastCloneVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.PermissionDenied.class, value = "urn:fastCloneVirtualVolumePermissionDenied"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:fastCloneVirtualVolumeInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.ResourceInUse.class, value = "urn:fastCloneVirtualVolumeResourceInUse"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:fastCloneVirtualVolumeNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:fastCloneVirtualVolumeInvalidSession")
        }
    )
    @ResponseWrapper(localName = "fastCloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolumeResponse")
    public TaskInfo fastCloneVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newProfile,
        @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<NameValuePair> metadata,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie
    )
        throws InactiveProvider, SnapshotTooMany, OutOfResource, StorageFault, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession
    ;

    // Wrapped call that sends repeated groupId elements and one force flag, and returns a TaskInfo
    // to poll. force is a primitive boolean, so it cannot be null and is always present in the
    // request. testFailoverReplicationGroupStart takes a FailoverParam, but this call names the
    // groups directly. Its eight faults swap the start call's InvalidArgument for NotSupported, so
    // a caller pairing the two must handle both sets.
    @WebMethod(action = "urn:testFailoverReplicationGroupStop")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStop", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStop")
    @Action(
        input = "urn:testFailoverReplicationGroupStop",
        output = "urn:testFailoverReplicationGroupStopResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStopVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:testFailoverReplicationGroupStopInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.TooMany.class, value = "urn:testFailoverReplicationGroupStopTooMany"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.OutOfResource.class, value = "urn:testFailoverReplicationGroupStopOutOfResource"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:testFailoverReplicationGroupStopStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:testFailoverReplicationGroupStopNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:testFailoverReplicationGroupStopInvalidSession"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:testFailoverReplicationGroupStopNotSupported")
        }
    )
    @ResponseWrapper(localName = "testFailoverReplicationGroupStopResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStopResponse")
    public TaskInfo testFailoverReplicationGroupStop(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "force", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean force
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession, NotSupported
    ;

    // BARE void step of the migration flow. migrationPrepare, migrationQuery, migrationCancel and
    // migrationComplete take a migrationId string and return a TaskInfo. This call's whole input
    // is the MigrationSwitchover element and it returns nothing, so there is no task to poll, and
    // the outcome is known when the call returns or faults. Its nine faults include Timeout;
    // elsewhere in this interface only snapshotVirtualVolume declares Timeout, so callers of this
    // step need a handler for it.
    @WebMethod(action = "urn:migrationSwitchover")
    @Action(
        input = "urn:migrationSwitchover",
        output = "urn:migrationSwitchoverResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:migrationSwitchoverVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:migrationSwitchoverInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:migrationSwitchoverStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:migrationSwitchoverInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.Timeout.class, value = "urn:migrationSwitchoverTimeout"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:migrationSwitchoverNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:migrationSwitchoverNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:migrationSwitchoverInvalidSession"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:migrationSwitchoverNotSupported")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void migrationSwitchover(
        @WebParam(partName = "parameters", name = "migrationSwitchover", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MigrationSwitchover parameters
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, Timeout, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    // Wrapped query that takes a single fsUniqueId string, not a list, and returns the list of
    // strings from the return element. queryStorageFileSystems and
    // queryAssociatedCapabilityForFileSystem use the same element name fsUniqueId as a List, so
    // their wrapper beans differ in cardinality even though the names match. Passing a list here
    // requires a different wrapper. Its five faults add NotFound to the four that those two
    // file-system queries declare.
    @WebMethod(action = "urn:queryUniqueIdentifiersForFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystems")
    @Action(
        input = "urn:queryUniqueIdentifiersForFileSystems",
        output = "urn:queryUniqueIdentifiersForFileSystemsResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryUniqueIdentifiersForFileSystemsStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryUniqueIdentifiersForFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystemsResponse")
    public List<String> queryUniqueIdentifiersForFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String fsUniqueId
    )
        throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    // Wrapped search that sends repeated searchConstraint elements of QueryConstraint and returns
    // plain strings rather than detail beans. queryVirtualVolumeInfo, which takes a list of vvolId
    // strings, is the operation here that returns VirtualVolumeInfo beans. It declares six faults.
    // Unlike queryVirtualVolumeInfo, it has InvalidArgument but no TooMany, so callers of the two
    // need different catch blocks.
    @WebMethod(action = "urn:queryVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolume")
    @Action(
        input = "urn:queryVirtualVolume",
        output = "urn:queryVirtualVolumeResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryVirtualVolumeInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryVirtualVolumeStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryVirtualVolumeInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryVirtualVolumeNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryVirtualVolumeInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeResponse")
    public List<String> queryVirtualVolume(
        @WebParam(name = "searchConstraint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<QueryConstraint> searchConstraint
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    // Wrapped query that takes one containerId string and a list of capabilityProfileId strings,
    // and returns ContainerSpaceStats beans. spaceStatsForVirtualVolume instead takes a list of
    // vvolId strings, returns SpaceStats and declares TooMany. This call declares InvalidArgument
    // and NotFound in its place, seven faults in all. The containerId element name is the one
    // createVirtualVolume and queryStorageContainer also use.
    @WebMethod(action = "urn:spaceStatsForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainer")
    @Action(
        input = "urn:spaceStatsForStorageContainer",
        output = "urn:spaceStatsForStorageContainerResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:spaceStatsForStorageContainerVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:spaceStatsForStorageContainerInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:spaceStatsForStorageContainerStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:spaceStatsForStorageContainerInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:spaceStatsForStorageContainerNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:spaceStatsForStorageContainerNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:spaceStatsForStorageContainerInvalidSession")
        }
    )
    @ResponseWrapper(localName = "spaceStatsForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainerResponse")
    public List<ContainerSpaceStats> spaceStatsForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "capabilityProfileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityProfileId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    // Wrapped query that sends repeated spUniqueId elements, the element name
    // queryStorageProcessors also takes, and returns VasaAssociationObject beans like the other
    // queryAssociated operations. Its neighbour queryAssociatedLunsForPort takes portUniqueId
    // elements, the name queryStoragePorts uses, and queryAssociatedProcessorsForArray takes
    // arrayUniqueId. It declares only NotImplemented, StorageFault, InvalidArgument and
    // InvalidSession, each with a fully qualified FaultAction class from this interface's own
    // package.
    @WebMethod(action = "urn:queryAssociatedPortsForProcessor")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedPortsForProcessor", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessor")
    @Action(
        input = "urn:queryAssociatedPortsForProcessor",
        output = "urn:queryAssociatedPortsForProcessorResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryAssociatedPortsForProcessorNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryAssociatedPortsForProcessorStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryAssociatedPortsForProcessorInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryAssociatedPortsForProcessorInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryAssociatedPortsForProcessorResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessorResponse")
    public List<VasaAssociationObject> queryAssociatedPortsForProcessor(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId
    )
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

}
