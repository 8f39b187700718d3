/*
 * Declares the SOAP endpoint interface that JAX-WS binds to the VASA 2.0 operations, and each
 * method here is one remote operation, selected by a SOAP action of urn: followed by the operation
 * name. Most operations use the wrapped style, where the RequestWrapper and ResponseWrapper
 * classes in the _2_0.xsd package carry each parameter as one child element and the result as an
 * element named return. The BARE operations instead pass one whole request object as the part
 * named parameters, or nothing. Each checked fault in a throws clause is tied by FaultAction to
 * the action urn:<operation><FaultName>. Long-running operations return TaskInfo, the same type
 * getTaskUpdate returns for a task id. Batch operations return one status entry per requested
 * item.
 */
package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;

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
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.MigrationCleanupAllResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import com.vmware.vim.vasa.data.migration.xsd.MigrationPrepareParam;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.VasaProviderEvent;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.DiscoveryFcTransport;
import com.vmware.vim.vasa.data.xsd.DiscoveryIpTransport;
import com.vmware.vim.vasa.data.xsd.DiscoverySvcInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import com.vmware.vim.vasa.data.xsd.VasaBatchSize;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.NoAvailablePaths;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.xsd.CreateVirtualHost;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import com.vmware.vim.vasa.data.migration.xsd.DiskStoragePolicyContainerMapping;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.NotCancellable;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.xsd.RegisterESXClientCertificates;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASAClientCertificates;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.xsd.StorageLun;
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import vasa.vim.vmware.com._2_0.xsd.MigrationSwitchover;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;

/**
 * SOAP port interface of the VASA 2.0 web service.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // Lists the ObjectFactory classes that JAXB binds alongside this interface, so the context can
    // marshal types from each schema package even when no method signature names them directly,
    // such as subclasses or fault details. The first entry is the migration package's factory,
    // which is why it is written without a package here. Every other factory has the same simple
    // name, so each is fully qualified to avoid a clash. If an entry is dropped, types that appear
    // only through that package's factory can no longer be read or written on the wire.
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
     * Queries the certificate revocation lists of the CA certificates.
     *
     * @return an object that consists of CA certificate CRL information
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws VasaProviderBusy
     *         Exception generated when the VASA Provider is busy.
     */
    @WebResult(name = "queryCACertificateRevocationListsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryCACertificateRevocationLists", output = "urn:queryCACertificateRevocationListsResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificateRevocationListsVasaProviderBusy"),
        @FaultAction(className = StorageFault.class, value = "urn:queryCACertificateRevocationListsStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificateRevocationListsInvalidSession")
    })
    @WebMethod(action = "urn:queryCACertificateRevocationLists")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists()
        throws InvalidSession, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries LUN ID's for a storage array
     *
     * @param arrayUniqueId
     * @return returns the list of Lun Id's
     * @throws NotImplemented
     *         Exception generated when an operation is not implemented.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     * @throws InvalidArgument
     *         Exception generated when an argument is invalid.
     * @throws NotFound
     *         Exception generated when the requested object is not found.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForLuns")
    @Action(input = "urn:queryUniqueIdentifiersForLuns", output = "urn:queryUniqueIdentifiersForLunsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryUniqueIdentifiersForLunsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForLunsStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryUniqueIdentifiersForLunsNotFound"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForLunsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForLunsInvalidSession")
    })
    @WebMethod(action = "urn:queryUniqueIdentifiersForLuns")
    @ResponseWrapper(localName = "queryUniqueIdentifiersForLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForLunsResponse")
    public List<String> queryUniqueIdentifiersForLuns(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayUniqueId)
        throws InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault
    ;

    /**
     * Refreshes the CA certificates and certificate revocation lists.
     *
     * @param parameters
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     * @throws InvalidCertificate
     *         Exception generated when a certificate is invalid.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws PermissionDenied
     *         Exception generated when permission is denied.
     * @throws VasaProviderBusy
     *         Exception generated when the VASA Provider is busy.
     */
    @Action(input = "urn:refreshCACertificatesAndCRLs", output = "urn:refreshCACertificatesAndCRLsResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:refreshCACertificatesAndCRLsVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:refreshCACertificatesAndCRLsInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:refreshCACertificatesAndCRLsPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:refreshCACertificatesAndCRLsStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:refreshCACertificatesAndCRLsInvalidSession")
    })
    @WebMethod(action = "urn:refreshCACertificatesAndCRLs")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void refreshCACertificatesAndCRLs(
        @WebParam(name = "refreshCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        RefreshCACertificatesAndCRLs parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries the storage containers of a given storage array.
     *
     * @param arrayId
     * @return returns the list of storage container ids of the storage array.
     * @throws VasaProviderBusy
     *         Exception generated when the VASA Provider is busy.
     * @throws InactiveProvider
     *         Exception generated when the VASA Provider is inactive.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws InvalidArgument
     *         Exception generated when an argument is invalid.
     * @throws NotImplemented
     *         Exception generated when an operation is not implemented.
     * @throws NotFound
     *         Exception generated when the requested object is not found.
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageContainerForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerForArray")
    @ResponseWrapper(localName = "queryStorageContainerForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerForArrayResponse")
    @Action(input = "urn:queryStorageContainerForArray", output = "urn:queryStorageContainerForArrayResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryStorageContainerForArrayVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryStorageContainerForArrayInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageContainerForArrayStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageContainerForArrayInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageContainerForArrayNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:queryStorageContainerForArrayNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageContainerForArrayInvalidSession")
    })
    @WebMethod(action = "urn:queryStorageContainerForArray")
    public List<String> queryStorageContainerForArray(
        @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries the VASA client certificates for the given uuids.
     *
     * @param uuids
     * @return the list of client certificate specs
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     * @throws PermissionDenied
     *         Exception generated when permission is denied.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws VasaProviderBusy
     *         Exception generated when the VASA Provider is busy.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVASAClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVASAClientCertificates")
    @ResponseWrapper(localName = "queryVASAClientCertificatesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVASAClientCertificatesResponse")
    @Action(input = "urn:queryVASAClientCertificates", output = "urn:queryVASAClientCertificatesResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVASAClientCertificatesVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:queryVASAClientCertificatesPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:queryVASAClientCertificatesStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryVASAClientCertificatesInvalidSession")
    })
    @WebMethod(action = "urn:queryVASAClientCertificates")
    public List<VASAClientCertificateSpec> queryVASAClientCertificates(
        @WebParam(name = "uuids", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> uuids)
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries for events that have occurred after the given event ID.
     *
     * @param lastEventId
     * @return List of events
     * @throws LostEvent
     *         Exception generated when events have been lost.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws InvalidArgument
     *         Exception generated when an argument is invalid.
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getEvents", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEvents")
    @Action(input = "urn:getEvents", output = "urn:getEventsResponse", fault = {
        @FaultAction(className = LostEvent.class, value = "urn:getEventsLostEvent"),
        @FaultAction(className = StorageFault.class, value = "urn:getEventsStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:getEventsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:getEventsInvalidSession")
    })
    @WebMethod(action = "urn:getEvents")
    @ResponseWrapper(localName = "getEventsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEventsResponse")
    public List<StorageEvent> getEvents(
        @WebParam(name = "lastEventId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        Long lastEventId)
        throws InvalidArgument, InvalidSession, LostEvent, StorageFault
    ;

    /**
     * Queries Storage Processor info for the given storage processor ids.
     *
     * @param spUniqueId
     * @return returns the list of Storage Processor Info's.
     * @throws NotImplemented
     *         Exception generated when an operation is not implemented.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws InvalidArgument
     *         Exception generated when an argument is invalid.
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageProcessors", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessors")
    @ResponseWrapper(localName = "queryStorageProcessorsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessorsResponse")
    @Action(input = "urn:queryStorageProcessors", output = "urn:queryStorageProcessorsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageProcessorsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageProcessorsStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageProcessorsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageProcessorsInvalidSession")
    })
    @WebMethod(action = "urn:queryStorageProcessors")
    public List<StorageProcessor> queryStorageProcessors(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     * Deletes a VVol Object from Storage Array
     *
     * @param deleteVirtualVolume
     * @throws VasaProviderBusy
     *         Exception generated when the VASA Provider is busy.
     * @throws PermissionDenied
     *         Exception generated when permission is denied.
     * @throws InactiveProvider
     *         Exception generated when the VASA Provider is inactive.
     * @throws StorageFault
     *         Exception generated on a storage fault.
     * @throws InvalidArgument
     *         Exception generated when an argument is invalid.
     * @throws NotImplemented
     *         Exception generated when an operation is not implemented.
     * @throws ResourceInUse
     *         Exception generated when the resource is in use.
     * @throws NotFound
     *         Exception generated when the requested object is not found.
     * @throws InvalidSession
     *         Exception generated when the session is invalid.
     */
    @WebMethod(action = "urn:deleteVirtualVolume")
    @Action(input = "urn:deleteVirtualVolume", output = "urn:deleteVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:deleteVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:deleteVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:deleteVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:deleteVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:deleteVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:deleteVirtualVolumeNotImplemented"),
        @FaultAction(className = ResourceInUse.class, value = "urn:deleteVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:deleteVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:deleteVirtualVolumeInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void deleteVirtualVolume(
        @WebParam(name = "deleteVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        DeleteVirtualVolume deleteVirtualVolume)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * Cleans up all migrations.
     *
     * @return the result of the migration cleanup
     * @throws VasaProviderBusy Exception generated when the VASA Provider is busy.
     * @throws InactiveProvider Exception generated when the VASA Provider is inactive.
     * @throws StorageFault Exception generated on a storage fault.
     * @throws NotImplemented Exception generated when an operation is not implemented.
     * @throws InvalidSession Exception generated when the session is invalid.
     * @throws NotSupported Exception generated when an operation is not supported.
     */
    @WebMethod(action = "urn:migrationCleanupAll")
    @Action(input = "urn:migrationCleanupAll", output = "urn:migrationCleanupAllResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCleanupAllVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:migrationCleanupAllInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:migrationCleanupAllStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:migrationCleanupAllNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:migrationCleanupAllInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:migrationCleanupAllNotSupported")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "migrationCleanupAllResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    public MigrationCleanupAllResponse migrationCleanupAll()
            throws InactiveProvider, StorageFault, VasaProviderBusy, InvalidSession, NotImplemented, NotSupported;

    /**
     * Gets the status of multiple tasks.
     *
     * @param taskIds
     * @return the results for the given task ids
     * @throws VasaProviderBusy Exception generated when the VASA Provider is busy.
     * @throws TooMany Exception generated when too many objects are requested.
     * @throws StorageFault Exception generated on a storage fault.
     * @throws InvalidArgument Exception generated when an argument is invalid.
     * @throws NotImplemented Exception generated when an operation is not implemented.
     * @throws InvalidSession Exception generated when the session is invalid.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getTaskUpdateEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateEx")
    @ResponseWrapper(localName = "getTaskUpdateExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateExResponse")
    @Action(input = "urn:getTaskUpdateEx", output = "urn:getTaskUpdateExResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateExVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:getTaskUpdateExTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateExStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateExInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateExNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateExInvalidSession")
    })
    @WebMethod(action = "urn:getTaskUpdateEx")
    public List<BatchTaskInfoResult> getTaskUpdateEx(
        @WebParam(name = "taskIds", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> taskIds)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Queries the chunks of a virtual volume that are not shared with a base virtual volume,
     * within the given segment.
     *
     * @param vvolId
     * @param baseVvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @return object consisting of unshared chunks
     * @throws VasaProviderBusy Exception generated when the VASA Provider is busy.
     * @throws InactiveProvider Exception generated when the VASA Provider is inactive.
     * @throws StorageFault Exception generated on a storage fault.
     * @throws InvalidArgument Exception generated when an argument is invalid.
     * @throws NotImplemented Exception generated when an operation is not implemented.
     * @throws IncompatibleVolume Exception generated when a volume is incompatible.
     * @throws NotFound Exception generated when the requested object is not found.
     * @throws InvalidSession Exception generated when the session is invalid.
     * @throws NotSupported Exception generated when an operation is not supported.
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unsharedChunksVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolume")
    @ResponseWrapper(localName = "unsharedChunksVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolumeResponse")
    @Action(input = "urn:unsharedChunksVirtualVolume", output = "urn:unsharedChunksVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedChunksVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:unsharedChunksVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:unsharedChunksVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:unsharedChunksVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:unsharedChunksVirtualVolumeNotImplemented"),
        @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedChunksVirtualVolumeIncompatibleVolume"),
        @FaultAction(className = NotFound.class, value = "urn:unsharedChunksVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:unsharedChunksVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:unsharedChunksVirtualVolumeNotSupported")
    })
    @WebMethod(action = "urn:unsharedChunksVirtualVolume")
    public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "baseVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String baseVvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, IncompatibleVolume, StorageFault, VasaProviderBusy, NotSupported
    ;

	/**
	 * @return returns vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse
	 * @throws vasa.vim.vmware.com._2_0.InvalidSession and vasa.vim.vmware.com._2_0.StorageFault
	 */
	@WebMethod(action = "urn:queryCatalog")
	@WebResult(name = "queryCatalogResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
	@Action(input = "urn:queryCatalog", output = "urn:queryCatalogResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:queryCatalogStorageFault"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryCatalogInvalidSession") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public QueryCatalogResponse queryCatalog() throws StorageFault, InvalidSession;

	/**
	 * @param usageContext
	 * @return returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
	 * @throws vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:setContext")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "setContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContext")
	@Action(input = "urn:setContext", output = "urn:setContextResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:setContextStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:setContextInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:setContextInvalidSession") })
	@ResponseWrapper(localName = "setContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContextResponse")
	public VasaProviderInfo setContext(
			@WebParam(name = "usageContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") UsageContext usageContext)
			throws StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param profile
	 * @param subject
	 * @param container
	 * @return returns java.util.List<com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo>
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.NotImplemented
	 *             and vasa.vim.vmware.com._2_0.InvalidProfile and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryMatchingContainer")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryMatchingContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainer")
	@Action(input = "urn:queryMatchingContainer", output = "urn:queryMatchingContainerResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:queryMatchingContainerVasaProviderBusy"),
			@FaultAction(className = InactiveProvider.class, value = "urn:queryMatchingContainerInactiveProvider"),
			@FaultAction(className = StorageFault.class, value = "urn:queryMatchingContainerStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryMatchingContainerInvalidArgument"),
			@FaultAction(className = NotImplemented.class, value = "urn:queryMatchingContainerNotImplemented"),
			@FaultAction(className = InvalidProfile.class, value = "urn:queryMatchingContainerInvalidProfile"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryMatchingContainerInvalidSession") })
	@ResponseWrapper(localName = "queryMatchingContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainerResponse")
	public java.util.List<MatchingContainerInfo> queryMatchingContainer(
			@WebParam(name = "profile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") StorageProfile profile,
			@WebParam(name = "subject", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") MatchingSubject subject,
			@WebParam(name = "container", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<ContainerId> container)
			throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile, InvalidSession;

	/**
	 * @param arrayUniqueId
	 * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageArray>
	 * @throws vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryArrays")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryArrays", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArrays")
	@Action(input = "urn:queryArrays", output = "urn:queryArraysResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:queryArraysStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryArraysInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryArraysInvalidSession") })
	@ResponseWrapper(localName = "queryArraysResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArraysResponse")
	public java.util.List<StorageArray> queryArrays(
			@WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> arrayUniqueId)
			throws StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param arrayUniqueId
	 * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
	 * @throws vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryAssociatedProcessorsForArray")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryAssociatedProcessorsForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArray")
	@Action(input = "urn:queryAssociatedProcessorsForArray", output = "urn:queryAssociatedProcessorsForArrayResponse", fault = {
			@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedProcessorsForArrayNotImplemented"),
			@FaultAction(className = StorageFault.class, value = "urn:queryAssociatedProcessorsForArrayStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedProcessorsForArrayInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedProcessorsForArrayInvalidSession") })
	@ResponseWrapper(localName = "queryAssociatedProcessorsForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArrayResponse")
	public java.util.List<VasaAssociationObject> queryAssociatedProcessorsForArray(
			@WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> arrayUniqueId)
			throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param entityType
	 * @return returns java.util.List<String>
	 * @throws vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryUniqueIdentifiersForEntity")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryUniqueIdentifiersForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntity")
	@Action(input = "urn:queryUniqueIdentifiersForEntity", output = "urn:queryUniqueIdentifiersForEntityResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForEntityStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForEntityInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForEntityInvalidSession") })
	@ResponseWrapper(localName = "queryUniqueIdentifiersForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntityResponse")
	public java.util.List<String> queryUniqueIdentifiersForEntity(
			@WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String entityType)
			throws StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param updateVirtualVolumeMetaData
	 *            (type updateVirtualVolumeMetaData)
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.PermissionDenied and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.NotFound and
	 *             vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	@WebMethod(action = "urn:updateVirtualVolumeMetaData")
	@Action(input = "urn:updateVirtualVolumeMetaData", output = "urn:updateVirtualVolumeMetaDataResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetaDataVasaProviderBusy"),
			@FaultAction(className = PermissionDenied.class, value = "urn:updateVirtualVolumeMetaDataPermissionDenied"),
			@FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetaDataInactiveProvider"),
			@FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetaDataStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetaDataInvalidArgument"),
			@FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetaDataNotImplemented"),
			@FaultAction(className = NotFound.class, value = "urn:updateVirtualVolumeMetaDataNotFound"),
			@FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetaDataInvalidSession") })
	public void updateVirtualVolumeMetaData(
			@WebParam(partName = "parameters", name = "updateVirtualVolumeMetaData", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") UpdateVirtualVolumeMetaData updateVirtualVolumeMetaData)
			throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;

	/**
	 * @param activateProvider
	 *            (type activateProvider)
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	@WebMethod(action = "urn:activateProvider")
	@Action(input = "urn:activateProvider", output = "urn:activateProviderResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderVasaProviderBusy"),
			@FaultAction(className = StorageFault.class, value = "urn:activateProviderStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:activateProviderInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:activateProviderInvalidSession") })
	public void activateProvider(
			@WebParam(partName = "parameters", name = "activateProvider", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") ActivateProvider activateProvider)
			throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param migrationPrepareParam
	 * @param migrationId
	 * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.NotFound and vasa.vim.vmware.com._2_0.InvalidSession
	 *             and vasa.vim.vmware.com._2_0.NotSupported
	 */
	@WebMethod(action = "urn:migrationPrepare")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "migrationPrepare", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepare")
	@Action(input = "urn:migrationPrepare", output = "urn:migrationPrepareResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationPrepareVasaProviderBusy"),
			@FaultAction(className = InactiveProvider.class, value = "urn:migrationPrepareInactiveProvider"),
			@FaultAction(className = StorageFault.class, value = "urn:migrationPrepareStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:migrationPrepareInvalidArgument"),
			@FaultAction(className = NotImplemented.class, value = "urn:migrationPrepareNotImplemented"),
			@FaultAction(className = NotFound.class, value = "urn:migrationPrepareNotFound"),
			@FaultAction(className = InvalidSession.class, value = "urn:migrationPrepareInvalidSession"),
			@FaultAction(className = NotSupported.class, value = "urn:migrationPrepareNotSupported") })
	@ResponseWrapper(localName = "migrationPrepareResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepareResponse")
	public TaskInfo migrationPrepare(
			@WebParam(name = "migrationPrepareParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") MigrationPrepareParam migrationPrepareParam,
			@WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String migrationId) throws VasaProviderBusy, InactiveProvider,
			StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported;

	/**
	 * @param groupId
	 * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.TooMany and vasa.vim.vmware.com._2_0.OutOfResource and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:reverseReplicateGroup")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "reverseReplicateGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroup")
	@Action(input = "urn:reverseReplicateGroup", output = "urn:reverseReplicateGroupResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:reverseReplicateGroupVasaProviderBusy"),
			@FaultAction(className = InactiveProvider.class, value = "urn:reverseReplicateGroupInactiveProvider"),
			@FaultAction(className = TooMany.class, value = "urn:reverseReplicateGroupTooMany"),
			@FaultAction(className = OutOfResource.class, value = "urn:reverseReplicateGroupOutOfResource"),
			@FaultAction(className = StorageFault.class, value = "urn:reverseReplicateGroupStorageFault"),
			@FaultAction(className = NotImplemented.class, value = "urn:reverseReplicateGroupNotImplemented"),
			@FaultAction(className = InvalidSession.class, value = "urn:reverseReplicateGroupInvalidSession") })
	@ResponseWrapper(localName = "reverseReplicateGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroupResponse")
	public TaskInfo reverseReplicateGroup(
			@WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<ReplicationGroupId> groupId)
			throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession;

	/**
	 * @param alarmFilter
	 * @return returns com.vmware.vim.vasa.data.xsd.AlarmResult
	 * @throws vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:getActiveAlarm")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "getActiveAlarm", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarm")
	@Action(input = "urn:getActiveAlarm", output = "urn:getActiveAlarmResponse", fault = {
			@FaultAction(className = NotImplemented.class, value = "urn:getActiveAlarmNotImplemented"),
			@FaultAction(className = VasaProviderBusy.class, value = "urn:getActiveAlarmVasaProviderBusy"),
			@FaultAction(className = StorageFault.class, value = "urn:getActiveAlarmStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:getActiveAlarmInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:getActiveAlarmInvalidSession") })
	@ResponseWrapper(localName = "getActiveAlarmResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarmResponse")
	public AlarmResult getActiveAlarm(@WebParam(name = "alarmFilter", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") AlarmFilter alarmFilter)
			throws NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param capabilityUniqueId
	 * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageCapability>
	 * @throws vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryStorageCapabilities")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryStorageCapabilities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilities")
	@Action(input = "urn:queryStorageCapabilities", output = "urn:queryStorageCapabilitiesResponse", fault = {
			@FaultAction(className = NotImplemented.class, value = "urn:queryStorageCapabilitiesNotImplemented"),
			@FaultAction(className = StorageFault.class, value = "urn:queryStorageCapabilitiesStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryStorageCapabilitiesInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryStorageCapabilitiesInvalidSession") })
	@ResponseWrapper(localName = "queryStorageCapabilitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilitiesResponse")
	public java.util.List<StorageCapability> queryStorageCapabilities(
			@WebParam(name = "capabilityUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> capabilityUniqueId)
			throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

    /**
     * @return returns vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryCACertificates")
    @WebResult(name = "queryCACertificatesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:queryCACertificates", output = "urn:queryCACertificatesResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificatesVasaProviderBusy"),
            @FaultAction(className = StorageFault.class, value = "urn:queryCACertificatesStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificatesInvalidSession") })
    public QueryCACertificatesResponse queryCACertificates()
            throws VasaProviderBusy, StorageFault, InvalidSession;

    // masterMethod7 is a wrapped operation whose four inputs travel as elements args0 to args3,
    // typed as a client certificate spec, a batch size, a batch task result and a provider event,
    // and whose int result comes back in the element named return. It declares no FaultAction and
    // no checked exceptions. A failure in an implementation therefore cannot reach the caller as
    // one of the typed VASA faults the other operations use. Because these types appear in the
    // signature, JAX-WS includes them in the JAXB context built for this interface.
    @WebMethod(action = "urn:masterMethod7")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "masterMethod7", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod7")
    @ResponseWrapper(localName = "masterMethod7Response", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod7Response")
    @Action(input = "urn:masterMethod7", output = "urn:masterMethod7Response")
    public int masterMethod7(
        @WebParam(name = "args0", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VASAClientCertificateSpec args0,
        @WebParam(name = "args1", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VasaBatchSize args1,
        @WebParam(name = "args2", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        BatchTaskInfoResult args2,
        @WebParam(name = "args3", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VasaProviderEvent args3);

    // masterMethod6 follows the same wrapped pattern as masterMethod7. It takes three discovery
    // types, an FC transport, an IP transport and a service info, as elements args0 to args2, and
    // returns an int in the element named return. It has no throws clause and no fault actions, so
    // callers get no typed fault from it. A parameter renamed here changes the element name on the
    // wire, and a client built against the old name stops matching.
    @WebMethod(action = "urn:masterMethod6")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "masterMethod6", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod6")
    @ResponseWrapper(localName = "masterMethod6Response", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod6Response")
    @Action(input = "urn:masterMethod6", output = "urn:masterMethod6Response")
    public int masterMethod6(
        @WebParam(name = "args0", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DiscoveryFcTransport args0,
        @WebParam(name = "args1", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DiscoveryIpTransport args1,
        @WebParam(name = "args2", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DiscoverySvcInfo args2);

    /**
     * @param snapshotInfo
     * @param timeoutMS
     * @param containerCookie
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws ResourceInUse
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws TooMany
     * @throws PermissionDenied
     * @throws NotFound
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws NotSupported
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws Timeout
     */
    @WebMethod(action = "urn:snapshotVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "snapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SnapshotVirtualVolume")
    @ResponseWrapper(localName = "snapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SnapshotVirtualVolumeResponse")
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
            @FaultAction(className = InvalidSession.class, value = "urn:snapshotVirtualVolumeInvalidSession") })
    public List<BatchReturnStatus> snapshotVirtualVolume(
        @WebParam(name = "snapshotInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeInfo> snapshotInfo,
        @WebParam(name = "timeoutMS", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long timeoutMS,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse,
            StorageFault, TooMany, Timeout, VasaProviderBusy;

    /**
     * @param containerId
     * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageContainer>
     * @throws StorageFault
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainer")
    @ResponseWrapper(localName = "queryStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerResponse")
    @Action(input = "urn:queryStorageContainer", output = "urn:queryStorageContainerResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryStorageContainerNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryStorageContainerVasaProviderBusy"),
            @FaultAction(className = StorageFault.class, value = "urn:queryStorageContainerStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryStorageContainerInvalidSession") })
    public List<StorageContainer> queryStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> containerId)
            throws InvalidSession, NotImplemented, StorageFault, VasaProviderBusy;

    /**
     * @param vvolId
     * @param bindContext
     * @param containerCookie
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult>
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws TooMany
     * @throws InactiveProvider
     * @throws NoAvailablePaths
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:bindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "bindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindVirtualVolume")
    @ResponseWrapper(localName = "bindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindVirtualVolumeResponse")
    @Action(input = "urn:bindVirtualVolume", output = "urn:bindVirtualVolumeResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:bindVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:bindVirtualVolumePermissionDenied"),
            @FaultAction(className = TooMany.class, value = "urn:bindVirtualVolumeTooMany"),
            @FaultAction(className = InactiveProvider.class, value = "urn:bindVirtualVolumeInactiveProvider"),
            @FaultAction(className = NoAvailablePaths.class, value = "urn:bindVirtualVolumeNoAvailablePaths"),
            @FaultAction(className = StorageFault.class, value = "urn:bindVirtualVolumeStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:bindVirtualVolumeInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:bindVirtualVolumeNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:bindVirtualVolumeInvalidSession") })
    public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId,
        @WebParam(name = "bindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String bindContext,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidSession, NoAvailablePaths, NotImplemented, PermissionDenied, StorageFault, TooMany,
            VasaProviderBusy;

    /**
     * @param groupId
     * @return returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult>
     * @throws TooMany
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:queryReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroup")
    @ResponseWrapper(localName = "queryReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroupResponse")
    @Action(input = "urn:queryReplicationGroup", output = "urn:queryReplicationGroupResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationGroupVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationGroupInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:queryReplicationGroupTooMany"),
            @FaultAction(className = StorageFault.class, value = "urn:queryReplicationGroupStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationGroupNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationGroupInvalidSession") })
    public List<GroupOperationResult> queryReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
            throws TooMany, StorageFault, InvalidSession, VasaProviderBusy, NotImplemented, InactiveProvider;

    // Uses the BARE style, so the whole CreateVirtualHost request object is the single body part
    // named parameters, and nothing comes back on success. Its fault set is InvalidLogin,
    // NotImplemented, PermissionDenied and StorageFault, and it is one of the few operations here
    // that declares no InvalidSession. This matches a call that can be made before a session
    // exists. Adding InvalidSession later would require a matching FaultAction entry of the form
    // urn:createVirtualHostInvalidSession.
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebMethod(action = "urn:createVirtualHost")
    @Action(input = "urn:createVirtualHost", output = "urn:createVirtualHostResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:createVirtualHostNotImplemented"),
            @FaultAction(className = InvalidLogin.class, value = "urn:createVirtualHostInvalidLogin"),
            @FaultAction(className = PermissionDenied.class, value = "urn:createVirtualHostPermissionDenied"),
            @FaultAction(className = StorageFault.class, value = "urn:createVirtualHostStorageFault") })
    public void createVirtualHost(
        @WebParam(partName = "parameters", name = "createVirtualHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        CreateVirtualHost parameters)
            throws InvalidLogin, NotImplemented, PermissionDenied, StorageFault;

    /**
     * @param vvolId
     * @param newContainerId
     * @param newProfile
     * @param metadata
     * @param containerCookie
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidProfile
     * @throws NotFound
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     * @throws OutOfResource
     * @throws NotImplemented
     * @throws ResourceInUse
     * @throws PermissionDenied
     * @throws NotSupported
     * @throws InactiveProvider
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:cloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "cloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CloneVirtualVolume")
    @ResponseWrapper(localName = "cloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CloneVirtualVolumeResponse")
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
            @FaultAction(className = InvalidSession.class, value = "urn:cloneVirtualVolumeInvalidSession") })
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
            throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, NotSupported, OutOfResource,
            PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy;

    /**
     *
     * @param migrationId
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo<br>
     *         <i>generated in response to input     value: urn:migrationCancel</i> <br>
     *         <i>generated in response to default   value: urn:migrationCancelResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:migrationCancelVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:migrationCancelInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:migrationCancelStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:migrationCancelInvalidArgument</i>     <br>
     *         <i>generated in response to fault NotImplemented value:urn:migrationCancelNotImplemented</i> <br>
     *         <i>generated in response to fault NotFound value:urn:migrationCancelNotFound</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:migrationCancelInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "migrationCancel", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCancel")
    @WebMethod(action = "urn:migrationCancel")
    @ResponseWrapper(localName = "migrationCancelResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCancelResponse")
    @Action(
        input = "urn:migrationCancel",
        output = "urn:migrationCancelResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCancelVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:migrationCancelInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:migrationCancelStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:migrationCancelInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:migrationCancelNotImplemented"),
               @FaultAction(className = NotFound.class, value = "urn:migrationCancelNotFound"),
               @FaultAction(className = InvalidSession.class, value = "urn:migrationCancelInvalidSession"),
               @FaultAction(className = NotSupported.class, value = "urn:migrationCancelNotSupported")
        }
    )
    public TaskInfo migrationCancel(
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /**
     *
     * @param entityId
     * @return returns com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult<br>
     *         <i>generated in response to input     value: urn:queryDrsMigrationCapabilityForPerformanceEx</i> <br>
     *         <i>generated in response to default   value: urn:queryDrsMigrationCapabilityForPerformanceExResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:queryDrsMigrationCapabilityForPerformanceExVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:queryDrsMigrationCapabilityForPerformanceExInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:queryDrsMigrationCapabilityForPerformanceExStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:queryDrsMigrationCapabilityForPerformanceExInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:queryDrsMigrationCapabilityForPerformanceExNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:queryDrsMigrationCapabilityForPerformanceExInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryDrsMigrationCapabilityForPerformanceEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceEx")
    @WebMethod(action = "urn:queryDrsMigrationCapabilityForPerformanceEx")
    @ResponseWrapper(localName = "queryDrsMigrationCapabilityForPerformanceExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceExResponse")
    @Action(
        input = "urn:queryDrsMigrationCapabilityForPerformanceEx",
        output = "urn:queryDrsMigrationCapabilityForPerformanceExResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExNotImplemented"),
               @FaultAction(className = InvalidSession.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInvalidSession")
        }
    )
    public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     *
     * @param containerId
     * @param userId
     * @return returns java.lang.String<br>
     *         <i>generated in response to input     value: urn:setStorageContainerContext</i> <br>
     *         <i>generated in response to default   value: urn:setStorageContainerContextResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:setStorageContainerContextVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:setStorageContainerContextInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:setStorageContainerContextStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:setStorageContainerContextInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:setStorageContainerContextNotImplemented</i> <br>
     *         <i>generated in response to fault NotFound value:urn:setStorageContainerContextNotFound</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:setStorageContainerContextInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "setStorageContainerContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContext")
    @WebMethod(action = "urn:setStorageContainerContext")
    @ResponseWrapper(localName = "setStorageContainerContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContextResponse")
    @Action(
        input = "urn:setStorageContainerContext",
        output = "urn:setStorageContainerContextResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:setStorageContainerContextVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:setStorageContainerContextInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:setStorageContainerContextStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:setStorageContainerContextInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:setStorageContainerContextNotImplemented"),
               @FaultAction(className = NotFound.class, value = "urn:setStorageContainerContextNotFound"),
               @FaultAction(className = InvalidSession.class, value = "urn:setStorageContainerContextInvalidSession")
        }
    )
    public String setStorageContainerContext(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "userId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String userId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     *
     * @param providerUserName
     * @param providerPassword
     * @param caRootCert
     * @param caCRL
     * @return returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo<br>
     *         <i>generated in response to input     value: urn:registerCACertificatesAndCRLs</i> <br>
     *         <i>generated in response to default   value: urn:registerCACertificatesAndCRLsResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:registerCACertificatesAndCRLsVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InvalidLogin value:urn:registerCACertificatesAndCRLsInvalidLogin</i> <br>
     *         <i>generated in response to fault InvalidCertificate value:urn:registerCACertificatesAndCRLsInvalidCertificate</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:registerCACertificatesAndCRLsStorageFault</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:registerCACertificatesAndCRLsInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLs")
    @WebMethod(action = "urn:registerCACertificatesAndCRLs")
    @ResponseWrapper(localName = "registerCACertificatesAndCRLsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLsResponse")
    @Action(
        input = "urn:registerCACertificatesAndCRLs",
        output = "urn:registerCACertificatesAndCRLsResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCACertificatesAndCRLsVasaProviderBusy"),
               @FaultAction(className = InvalidLogin.class, value = "urn:registerCACertificatesAndCRLsInvalidLogin"),
               @FaultAction(className = InvalidCertificate.class, value = "urn:registerCACertificatesAndCRLsInvalidCertificate"),
               @FaultAction(className = StorageFault.class, value = "urn:registerCACertificatesAndCRLsStorageFault"),
               @FaultAction(className = InvalidSession.class, value = "urn:registerCACertificatesAndCRLsInvalidSession")
        }
    )
    public VasaProviderInfo registerCACertificatesAndCRLs(
        @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerUserName,
        @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerPassword,
        @WebParam(name = "caRootCert", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caRootCert,
        @WebParam(name = "caCRL", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caCRL
    )
        throws VasaProviderBusy, InvalidLogin, InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     *
     * @param vvolHandle
     * @param unbindContext
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus><br>
     *         <i>generated in response to input     value: urn:unbindVirtualVolume</i> <br>
     *         <i>generated in response to default   value: urn:unbindVirtualVolumeResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:unbindVirtualVolumeVasaProviderBusy</i> <br>
     *         <i>generated in response to fault TooMany value:urn:unbindVirtualVolumeTooMany</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:unbindVirtualVolumeInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:unbindVirtualVolumeStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:unbindVirtualVolumeInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:unbindVirtualVolumeNotImplemented</i> <br>
     *         <i>generated in response to fault NotFound value:urn:unbindVirtualVolumeNotFound</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:unbindVirtualVolumeInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws TooMany
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolume")
    @WebMethod(action = "urn:unbindVirtualVolume")
    @ResponseWrapper(localName = "unbindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeResponse")
    @Action(
        input = "urn:unbindVirtualVolume",
        output = "urn:unbindVirtualVolumeResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeVasaProviderBusy"),
               @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeTooMany"),
               @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeNotImplemented"),
               @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeNotFound"),
               @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeInvalidSession")
        }
    )
    public List<BatchReturnStatus> unbindVirtualVolume(
        @WebParam(name = "vvolHandle", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeHandle> vvolHandle,
        @WebParam(name = "unbindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String unbindContext
    )
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     *
     * @param faultDomainId
     * @param immediateChildrenOnly
     * @return returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult><br>
     *         <i>generated in response to input     value: urn:queryFaultDomain</i> <br>
     *         <i>generated in response to default   value: urn:queryFaultDomainResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:queryFaultDomainVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:queryFaultDomainInactiveProvider</i> <br>
     *         <i>generated in response to fault TooMany value:urn:queryFaultDomainTooMany</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:queryFaultDomainStorageFault</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:queryFaultDomainNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:queryFaultDomainInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryFaultDomain", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomain")
    @WebMethod(action = "urn:queryFaultDomain")
    @ResponseWrapper(localName = "queryFaultDomainResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomainResponse")
    @Action(
        input = "urn:queryFaultDomain",
        output = "urn:queryFaultDomainResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:queryFaultDomainVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:queryFaultDomainInactiveProvider"),
               @FaultAction(className = TooMany.class, value = "urn:queryFaultDomainTooMany"),
               @FaultAction(className = StorageFault.class, value = "urn:queryFaultDomainStorageFault"),
               @FaultAction(className = NotImplemented.class, value = "urn:queryFaultDomainNotImplemented"),
               @FaultAction(className = InvalidSession.class, value = "urn:queryFaultDomainInvalidSession")
        }
    )
    public List<QueryFaultDomainResult> queryFaultDomain(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId,
        @WebParam(name = "immediateChildrenOnly", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean immediateChildrenOnly
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     *
     * @param failoverParam
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo<br>
     *         <i>generated in response to input     value: urn:failoverReplicationGroup</i> <br>
     *         <i>generated in response to default   value: urn:failoverReplicationGroupResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:failoverReplicationGroupVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:failoverReplicationGroupInactiveProvider</i> <br>
     *         <i>generated in response to fault TooMany value:urn:failoverReplicationGroupTooMany</i> <br>
     *         <i>generated in response to fault OutOfResource value:urn:failoverReplicationGroupOutOfResource</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:failoverReplicationGroupStorageFault</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:failoverReplicationGroupNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:failoverReplicationGroupInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "failoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroup")
    @WebMethod(action = "urn:failoverReplicationGroup")
    @ResponseWrapper(localName = "failoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroupResponse")
    @Action(
        input = "urn:failoverReplicationGroup",
        output = "urn:failoverReplicationGroupResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:failoverReplicationGroupVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:failoverReplicationGroupInactiveProvider"),
               @FaultAction(className = TooMany.class, value = "urn:failoverReplicationGroupTooMany"),
               @FaultAction(className = OutOfResource.class, value = "urn:failoverReplicationGroupOutOfResource"),
               @FaultAction(className = StorageFault.class, value = "urn:failoverReplicationGroupStorageFault"),
               @FaultAction(className = NotImplemented.class, value = "urn:failoverReplicationGroupNotImplemented"),
               @FaultAction(className = InvalidSession.class, value = "urn:failoverReplicationGroupInvalidSession")
        }
    )
    public TaskInfo failoverReplicationGroup(
        @WebParam(name = "failoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam failoverParam
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     *
     * @param entityTypeName
     * @param entityId
     * @return returns java.util.List<com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics><br>
     *         <i>generated in response to input     value: urn:queryAssociatedStatisticsForEntity</i> <br>
     *         <i>generated in response to default   value: urn:queryAssociatedStatisticsForEntityResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:queryAssociatedStatisticsForEntityVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InvalidStatisticsContext value:urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext</i> <br>
     *         <i>generated in response to fault TooMany value:urn:queryAssociatedStatisticsForEntityTooMany</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:queryAssociatedStatisticsForEntityInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:queryAssociatedStatisticsForEntityStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:queryAssociatedStatisticsForEntityInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:queryAssociatedStatisticsForEntityNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:queryAssociatedStatisticsForEntityInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InvalidStatisticsContext
     * @throws TooMany
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedStatisticsForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntity")
    @WebMethod(action = "urn:queryAssociatedStatisticsForEntity")
    @ResponseWrapper(localName = "queryAssociatedStatisticsForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntityResponse")
    @Action(
        input = "urn:queryAssociatedStatisticsForEntity",
        output = "urn:queryAssociatedStatisticsForEntityResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsForEntityVasaProviderBusy"),
               @FaultAction(className = InvalidStatisticsContext.class, value = "urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext"),
               @FaultAction(className = TooMany.class, value = "urn:queryAssociatedStatisticsForEntityTooMany"),
               @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsForEntityInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsForEntityStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsForEntityInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsForEntityNotImplemented"),
               @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsForEntityInvalidSession")
        }
    )
    public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(
        @WebParam(name = "entityTypeName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityTypeName,
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId
    )
        throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;


    /**
     	* 将虚拟磁盘从所有主机上解绑
     	* @param vvolId 虚拟磁盘的id
     	* @return  List<BatchReturnStatus>
     */
    @WebMethod(operationName = "unbindVirtualVolumeFromAllHost", action = "urn:unbindVirtualVolumeFromAllHost")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolumeFromAllHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHost")
    @ResponseWrapper(localName = "unbindVirtualVolumeFromAllHostResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHostResponse")
    @Action(input = "urn:unbindVirtualVolumeFromAllHost", output = "urn:unbindVirtualVolumeFromAllHostResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeFromAllHostStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeFromAllHostVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidSession"), @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeFromAllHostNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeFromAllHostNotFound"), @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeFromAllHostInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeFromAllHostTooMany")})
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> vvolId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     	* 查询 storageContainer 的默认 profile
     	* @param containerId
     	* @param entityType
     	* @return  List<DefaultProfile>
     */
    @WebMethod(action = "urn:queryDefaultProfileForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryDefaultProfileForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainer")
    @ResponseWrapper(localName = "queryDefaultProfileForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainerResponse")
    @Action(input = "urn:queryDefaultProfileForStorageContainer", output = "urn:queryDefaultProfileForStorageContainerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryDefaultProfileForStorageContainerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryDefaultProfileForStorageContainerInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryDefaultProfileForStorageContainerStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryDefaultProfileForStorageContainerInvalidArgument"), @FaultAction(className = NotFound.class, value = "urn:queryDefaultProfileForStorageContainerNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryDefaultProfileForStorageContainerInvalidSession")})
    public List<DefaultProfile> queryDefaultProfileForStorageContainer(
            @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerId,
            @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> entityType)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     	* @param userName
     	* @param password
     	* @param newCertificate
     	* @return  VasaProviderInfo
     */
    @WebMethod(action = "urn:registerVASACertificate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificate")
    @ResponseWrapper(localName = "registerVASACertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificateResponse")
    @Action(input = "urn:registerVASACertificate", output = "urn:registerVASACertificateResponse", fault = {@FaultAction(className = InvalidLogin.class, value = "urn:registerVASACertificateInvalidLogin"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerVASACertificateInvalidCertificate"), @FaultAction(className = StorageFault.class, value = "urn:registerVASACertificateStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerVASACertificateInvalidSession")})
    public VasaProviderInfo registerVASACertificate(
            @WebParam(name = "userName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String userName,
            @WebParam(name = "password", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String password,
            @WebParam(name = "newCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String newCertificate)
            throws InvalidCertificate, InvalidLogin, InvalidSession, StorageFault
    ;

    /**
     	* @param vvolInfo
     	* @param containerCookie
     	* @return  List<BatchReturnStatus>
     */
    @WebMethod(operationName = "updateVirtualVolumeMetadataEx", action = "urn:updateVirtualVolumeMetadataEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateVirtualVolumeMetadataEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataEx")
    @ResponseWrapper(localName = "updateVirtualVolumeMetadataExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataExResponse")
    @Action(input = "urn:updateVirtualVolumeMetadataEx", output = "urn:updateVirtualVolumeMetadataExResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetadataExInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetadataExStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetadataExVasaProviderBusy"), @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetadataExNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetadataExInvalidSession"), @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetadataExInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:updateVirtualVolumeMetadataExTooMany")})
    public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(
            @WebParam(name = "vvolInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<VirtualVolumeInfo> vvolInfo,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     	* @param srcVVolId
     	* @param srcBaseVVolId
     	* @param dstVVolId
     	* @param containerCookie
     	* @return  TaskInfo
     */
    @WebMethod(action = "urn:copyDiffsToVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "copyDiffsToVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolume")
    @ResponseWrapper(localName = "copyDiffsToVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolumeResponse")
    @Action(input = "urn:copyDiffsToVirtualVolume", output = "urn:copyDiffsToVirtualVolumeResponse", fault = {@FaultAction(className = IncompatibleVolume.class, value = "urn:copyDiffsToVirtualVolumeIncompatibleVolume"), @FaultAction(className = InvalidArgument.class, value = "urn:copyDiffsToVirtualVolumeInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:copyDiffsToVirtualVolumeStorageFault"), @FaultAction(className = NotSupported.class, value = "urn:copyDiffsToVirtualVolumeNotSupported"), @FaultAction(className = ResourceInUse.class, value = "urn:copyDiffsToVirtualVolumeResourceInUse"), @FaultAction(className = VasaProviderBusy.class, value = "urn:copyDiffsToVirtualVolumeVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:copyDiffsToVirtualVolumeInvalidSession"), @FaultAction(className = NotImplemented.class, value = "urn:copyDiffsToVirtualVolumeNotImplemented"), @FaultAction(className = PermissionDenied.class, value = "urn:copyDiffsToVirtualVolumePermissionDenied"), @FaultAction(className = NotFound.class, value = "urn:copyDiffsToVirtualVolumeNotFound"), @FaultAction(className = InactiveProvider.class, value = "urn:copyDiffsToVirtualVolumeInactiveProvider")})
    public TaskInfo copyDiffsToVirtualVolume(
            @WebParam(name = "srcVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcVVolId,
            @WebParam(name = "srcBaseVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcBaseVVolId,
            @WebParam(name = "dstVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String dstVVolId,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     	* 查询存储端口列表
     	* @param portUniqueId
     	* @return  List<StoragePort>
     */
    @WebMethod(action = "urn:queryStoragePorts")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStoragePorts", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePorts")
    @ResponseWrapper(localName = "queryStoragePortsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePortsResponse")
    @Action(input = "urn:queryStoragePorts", output = "urn:queryStoragePortsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStoragePortsNotImplemented"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStoragePortsInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:queryStoragePortsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryStoragePortsInvalidSession")})
    public List<StoragePort> queryStoragePorts(
            @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> portUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     	* @param activationSpec
     	* @return  TaskInfo
     */
    @WebMethod(action = "urn:activateProviderEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "activateProviderEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderEx")
    @ResponseWrapper(localName = "activateProviderExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderExResponse")
    @Action(input = "urn:activateProviderEx", output = "urn:activateProviderExResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:activateProviderExInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:activateProviderExStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderExVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:activateProviderExInvalidSession"), @FaultAction(className = ActivateProviderFailed.class, value = "urn:activateProviderExActivateProviderFailed")})
    public TaskInfo activateProviderEx(
            @WebParam(name = "activationSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            ActivationSpec activationSpec)
            throws ActivateProviderFailed, InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy
    ;

    /**
     	* @param storagePoolUniqueId
     	* @return  List<BackingStoragePool>
     */
    @WebMethod(operationName = "queryBackingStoragePools", action = "urn:queryBackingStoragePools")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryBackingStoragePools", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePools")
    @ResponseWrapper(localName = "queryBackingStoragePoolsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePoolsResponse")
    @Action(input = "urn:queryBackingStoragePools", output = "urn:queryBackingStoragePoolsResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:queryBackingStoragePoolsInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:queryBackingStoragePoolsStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:queryBackingStoragePoolsVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:queryBackingStoragePoolsInvalidSession"), @FaultAction(className = NotImplemented.class, value = "urn:queryBackingStoragePoolsNotImplemented"), @FaultAction(className = InactiveProvider.class, value = "urn:queryBackingStoragePoolsInactiveProvider")})
    public List<BackingStoragePool> queryBackingStoragePools(
            @WebParam(name = "storagePoolUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> storagePoolUniqueId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     	* 查询存储资源的metadata
     	* @return  QueryResourceMetadataResponse
     */
    @WebMethod(action = "urn:queryResourceMetadata")
    @WebResult(name = "queryResourceMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryResourceMetadata", output = "urn:queryResourceMetadataResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryResourceMetadataNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryResourceMetadataStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:queryResourceMetadataVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:queryResourceMetadataInvalidSession"), @FaultAction(className = InactiveProvider.class, value = "urn:queryResourceMetadataInactiveProvider")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryResourceMetadataResponse queryResourceMetadata()
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;


    /**
     * Returns the LUN associations for the given port unique ids.
     */
    @WebMethod(action = "urn:queryAssociatedLunsForPort")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedLunsForPort", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPort")
    @ResponseWrapper(localName = "queryAssociatedLunsForPortResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPortResponse")
    @Action(input = "urn:queryAssociatedLunsForPort", output = "urn:queryAssociatedLunsForPortResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedLunsForPortNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedLunsForPortStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedLunsForPortInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedLunsForPortInvalidSession")
    })
    public List<VasaAssociationObject> queryAssociatedLunsForPort(
        @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> portUniqueId
    ) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

    /**
     * Sets the statistics context of the provider.
     */
    @SOAPBinding(parameterStyle= SOAPBinding.ParameterStyle.BARE)
    @WebMethod(action = "urn:setStatisticsContext")
    @Action(input = "urn:setStatisticsContext", output = "urn:setStatisticsContextResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:setStatisticsContextVasaProviderBusy"),
        @FaultAction(className = InvalidStatisticsContext.class, value = "urn:setStatisticsContextInvalidStatisticsContext"),
        @FaultAction(className = InactiveProvider.class, value = "urn:setStatisticsContextInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:setStatisticsContextStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:setStatisticsContextInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:setStatisticsContextNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:setStatisticsContextInvalidSession")
    })
    public void setStatisticsContext(
        @WebParam(partName = "parameters", name = "setStatisticsContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        SetStatisticsContext parameters
    ) throws VasaProviderBusy, InvalidStatisticsContext, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession;

    /**
     * Unregisters a VASA certificate.
     */
    @SOAPBinding(parameterStyle= SOAPBinding.ParameterStyle.BARE)
    @WebMethod(action = "urn:unregisterVASACertificate")
    @Action(input = "urn:unregisterVASACertificate", output = "urn:unregisterVASACertificateResponse", fault = {
        @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASACertificateInvalidCertificate"),
        @FaultAction(className = StorageFault.class, value = "urn:unregisterVASACertificateStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASACertificateInvalidSession")
    })
    public void unregisterVASACertificate(
        @WebParam(partName = "parameters", name = "unregisterVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnregisterVASACertificate parameters
    ) throws InvalidCertificate, StorageFault, InvalidSession;

    /**
     * This method starts a test failover on a replication group.
     */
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
        @FaultAction(className = InvalidSession.class, value = "urn:testFailoverReplicationGroupStartInvalidSession")
    })
    public TaskInfo testFailoverReplicationGroupStart(
        @WebParam(name = "testFailoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam testFailoverParam
    ) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, InvalidArgument, NotImplemented, InvalidSession;

    /**
     * Updates the storage profile of a virtual volume.
     */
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
        @FaultAction(className = NotSupported.class, value = "urn:updateStorageProfileForVirtualVolumeNotSupported")
    })
    public TaskInfo updateStorageProfileForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newStorageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newStorageProfile,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie
    ) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, OutOfResource, InvalidArgument, ResourceInUse, InvalidProfile, NotFound, InvalidSession, NotSupported;

    /**
     * Prepares the given virtual volumes for a binding change to the
     * destination host.
     */
    @WebMethod(action = "urn:prepareForBindingChange")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareForBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChange")
    @ResponseWrapper(localName = "prepareForBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChangeResponse")
    @Action(input = "urn:prepareForBindingChange", output = "urn:prepareForBindingChangeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareForBindingChangeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:prepareForBindingChangeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:prepareForBindingChangeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:prepareForBindingChangeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:prepareForBindingChangeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:prepareForBindingChangeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:prepareForBindingChangeInvalidSession")
    })
    public TaskInfo prepareForBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId,
        @WebParam(name = "destHostId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String destHostId
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;

    /**
     * Queries the policies for the given device ids.
     */
    @WebMethod(action = "urn:queryPolicy")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPolicy", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicy")
    @ResponseWrapper(localName = "queryPolicyResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicyResponse")
    @Action(input = "urn:queryPolicy", output = "urn:queryPolicyResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPolicyVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryPolicyInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryPolicyTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryPolicyStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryPolicyNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryPolicyInvalidSession")
    })
    public List<QueryPolicyResult> queryPolicy(
        @WebParam(name = "deviceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<DeviceId> deviceId
    ) throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession;

    /**
     * Returns the list of storage filesystems for the given ids.
     * <ul>
     * <li>NotImplemented
     * <li>StorageFault
     * <li>InvalidArgument
     * <li>InvalidSession
     * </ul>
     */
    @WebMethod(action = "urn:queryStorageFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystems")
    @ResponseWrapper(localName = "queryStorageFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystemsResponse")
    @Action(input = "urn:queryStorageFileSystems", output = "urn:queryStorageFileSystemsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageFileSystemsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageFileSystemsStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageFileSystemsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageFileSystemsInvalidSession")
    })
    public List<StorageFileSystem> queryStorageFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> fsUniqueId
    ) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

    /**
     * This call queries the migration of the given
     * migrationId
     */
    @WebMethod(action = "urn:migrationQuery")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "migrationQuery", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationQuery")
    @ResponseWrapper(localName = "migrationQueryResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationQueryResponse")
    @Action(input = "urn:migrationQuery", output = "urn:migrationQueryResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationQueryVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:migrationQueryInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:migrationQueryStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:migrationQueryInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:migrationQueryNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:migrationQueryNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:migrationQueryInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:migrationQueryNotSupported")
    })
    public TaskInfo migrationQuery(
        @WebParam(name = "diskMapping", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<DiskStoragePolicyContainerMapping> diskMapping,
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported;

    /**
     * Returns the protocol endpoints of the array identified by the
     * array id.
     * <ul>
     * <li>VasaProviderBusy
     * <li>InactiveProvider
     * <li>StorageFault
     * <li>InvalidArgument
     * <li>NotImplemented
     * <li>NotFound
     * <li>InvalidSession
     * </ul>
     * @param arrayId
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws StorageFault
     * @throws NotFound
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:queryProtocolEndpointForArray")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryProtocolEndpointForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArray")
    @ResponseWrapper(localName = "queryProtocolEndpointForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArrayResponse")
    @Action(input = "urn:queryProtocolEndpointForArray", output = "urn:queryProtocolEndpointForArrayResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointForArrayVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointForArrayInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointForArrayStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryProtocolEndpointForArrayInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointForArrayNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:queryProtocolEndpointForArrayNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointForArrayInvalidSession")
    })
    public List<String> queryProtocolEndpointForArray(
        @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayId
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;


    /**
     * Returns the statistics manifests associated with the given
     * array statistics manifests.
     *
     * @param arrayStatisticsManifest
     * @return returns java.util.List<com.vmware.vim.vasa.data.statistics.
     * xsd.ArrayStatisticsManifest>
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryAssociatedStatisticsManifestForArray")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryAssociatedStatisticsManifestForArray",
            output = "urn:queryAssociatedStatisticsManifestForArrayResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value =
                                    "urn:queryAssociatedStatisticsManifestForArrayVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value =
                                    "urn:queryAssociatedStatisticsManifestForArrayInactiveProvider"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayInvalidArgument"),
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayNotImplemented"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayInvalidSession")
            })
    @RequestWrapper(localName = "queryAssociatedStatisticsManifestForArray",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArray")
    @ResponseWrapper(localName = "queryAssociatedStatisticsManifestForArrayResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArrayResponse")
    public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
            @WebParam(name = "arrayStatisticsManifest",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ArrayStatisticsManifest> arrayStatisticsManifest)
            throws VasaProviderBusy,
            InactiveProvider,
            StorageFault,
            InvalidArgument,
            NotImplemented,
            InvalidSession;

    /**
     * Retrieve the storage alarms of the provider.
     *
     * @param lastAlarmId
     * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageAlarm>
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws LostAlarm
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:getAlarms")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:getAlarms",
            output = "urn:getAlarmsResponse",
            fault = {
                    @FaultAction(className = LostAlarm.class,
                            value = "urn:getAlarmsLostAlarm"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:getAlarmsStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:getAlarmsInvalidArgument"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:getAlarmsInvalidSession")
            })
    @RequestWrapper(localName = "getAlarms",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.GetAlarms")
    @ResponseWrapper(localName = "getAlarmsResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.GetAlarmsResponse")
    public List<StorageAlarm> getAlarms(
            @WebParam(name = "lastAlarmId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            Long lastAlarmId)
            throws LostAlarm,
            StorageFault,
            InvalidArgument,
            InvalidSession;

    /**
     * Return the capabilities associated with the given file systems.
     *
     * @param fsUniqueId
     * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.
     * VasaAssociationObject>
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForFileSystem")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryAssociatedCapabilityForFileSystem",
            output = "urn:queryAssociatedCapabilityForFileSystemResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemNotImplemented"),
                    @FaultAction(className = StorageFault.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemInvalidArgument"),
                    @FaultAction(className = InvalidSession.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemInvalidSession")
            })
    @RequestWrapper(localName = "queryAssociatedCapabilityForFileSystem",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystem")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForFileSystemResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystemResponse")
    public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(
            @WebParam(name = "fsUniqueId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> fsUniqueId)
            throws NotImplemented,
            StorageFault,
            InvalidArgument,
            InvalidSession;

    /**
     * Check whether a performance based DRS migration from the source
     * to the destination is possible for the given entity type.
     *
     * @param srcUniqueId
     * @param dstUniqueId
     * @param entityType
     * @return returns java.lang.Boolean
     * @throws NotFound
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryDRSMigrationCapabilityForPerformance")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryDRSMigrationCapabilityForPerformance",
            output = "urn:queryDRSMigrationCapabilityForPerformanceResponse",
            fault = {
                    @FaultAction(className = StorageFault.class,
                            value =
                                    "urn:queryDRSMigrationCapabilityForPerformanceStorageFault"),
                    @FaultAction(className = NotFound.class,
                            value = "urn:queryDRSMigrationCapabilityForPerformanceNotFound"),
                    @FaultAction(className = InvalidArgument.class,
                            value =
                                    "urn:queryDRSMigrationCapabilityForPerformanceInvalidArgument"),
                    @FaultAction(className = InvalidSession.class,
                            value =
                                    "urn:queryDRSMigrationCapabilityForPerformanceInvalidSession")
            })
    @RequestWrapper(localName = "queryDRSMigrationCapabilityForPerformance",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformance")
    @ResponseWrapper(localName = "queryDRSMigrationCapabilityForPerformanceResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformanceResponse")
    public Boolean queryDRSMigrationCapabilityForPerformance(
            @WebParam(name = "srcUniqueId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcUniqueId,
            @WebParam(name = "dstUniqueId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String dstUniqueId,
            @WebParam(name = "entityType",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String entityType)
            throws StorageFault,
            NotFound,
            InvalidArgument,
            InvalidSession;

    /**
     * Retrieve the capability profile associations for the requested
     * set of resources.
     *
     * @param resourceId
     * @return returns java.util.List<com.vmware.vim.vasa.data.policy.xsd.
     * ResourceAssociation>
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryCapabilityProfileForResource")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryCapabilityProfileForResource",
            output = "urn:queryCapabilityProfileForResourceResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:queryCapabilityProfileForResourceVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value = "urn:queryCapabilityProfileForResourceInactiveProvider"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:queryCapabilityProfileForResourceStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:queryCapabilityProfileForResourceInvalidArgument"),
                    @FaultAction(className = NotFound.class,
                            value = "urn:queryCapabilityProfileForResourceNotFound"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:queryCapabilityProfileForResourceInvalidSession")
            })
    @RequestWrapper(localName = "queryCapabilityProfileForResource",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResource")
    @ResponseWrapper(localName = "queryCapabilityProfileForResourceResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResourceResponse")
    public List<ResourceAssociation> queryCapabilityProfileForResource(
            @WebParam(name = "resourceId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> resourceId)
            throws VasaProviderBusy,
            InactiveProvider,
            StorageFault,
            InvalidArgument,
            NotFound,
            InvalidSession;

    /**
     * Set the policy engine context.
     *
     * @param setPEContext /parameters
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:setPEContext")
    @Action(input = "urn:setPEContext",
            output = "urn:setPEContextResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:setPEContextNotImplemented"),
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:setPEContextVasaProviderBusy"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:setPEContextStorageFault"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:setPEContextInvalidSession")
            })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void setPEContext(
            @WebParam(partName = "parameters", name = "setPEContext",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            SetPEContext setPEContext)
            throws NotImplemented,
            VasaProviderBusy,
            StorageFault,
            InvalidSession;

    /**
     * Let a specific task be cancelled.
     *
     * @param cancelTask /parameters
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws NotCancellable
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:cancelTask")
    @Action(input = "urn:cancelTask",
            output = "urn:cancelTaskResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:cancelTaskVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value = "urn:cancelTaskInactiveProvider"),
                    @FaultAction(className = NotCancellable.class,
                            value = "urn:cancelTaskNotCancellable"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:cancelTaskStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:cancelTaskInvalidArgument"),
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:cancelTaskNotImplemented"),
                    @FaultAction(className = NotFound.class,
                            value = "urn:cancelTaskNotFound"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:cancelTaskInvalidSession")
            })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void cancelTask(
            @WebParam(partName = "parameters", name = "cancelTask",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            CancelTask cancelTask)
            throws VasaProviderBusy,
            InactiveProvider,
            NotCancellable,
            StorageFault,
            InvalidArgument,
            NotImplemented,
            NotFound,
            InvalidSession;

    /**
     * Get the bitmap of chunks of a virtual volume that are not shared
     * with the base virtual volume, over the given segment and at the
     * given chunk size.
     *
     * @param vvolId
     * @param baseVvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param chunkSizeBytes
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.
     * VirtualVolumeBitmapResult
     * @throws VasaProviderBusy
     * @throws NotSupported
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws IncompatibleVolume
     * @throws NotImplemented
     * @throws NotFound
     */
    @WebMethod(action = "urn:unsharedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:unsharedBitmapVirtualVolume",
            output = "urn:unsharedBitmapVirtualVolumeResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeInactiveProvider"),
                    @FaultAction(className = StorageFault.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeInvalidArgument"),
                    @FaultAction(className = NotImplemented.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeNotImplemented"),
                    @FaultAction(className = IncompatibleVolume.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeIncompatibleVolume"),
                    @FaultAction(className = NotFound.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeNotFound"),
                    @FaultAction(className = InvalidSession.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeInvalidSession"),
                    @FaultAction(className = NotSupported.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeNotSupported")
            })
    @RequestWrapper(localName = "unsharedBitmapVirtualVolume",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolume")
    @ResponseWrapper(localName = "unsharedBitmapVirtualVolumeResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolumeResponse")
    public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(
            @WebParam(name = "vvolId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "baseVvolId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String baseVvolId,
            @WebParam(name = "segmentStartOffsetBytes",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentStartOffsetBytes,
            @WebParam(name = "segmentLengthBytes",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentLengthBytes,
            @WebParam(name = "chunkSizeBytes",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long chunkSizeBytes)
            throws VasaProviderBusy,
            InactiveProvider,
            StorageFault,
            InvalidArgument,
            NotImplemented,
            IncompatibleVolume,
            NotFound,
            InvalidSession,
            NotSupported;

    /**
     * Synchronize the specified list of replication groups into the
     * point-in-time copy named by pitName.
     *
     * @param groupId
     * @param pitName
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws NotImplemented
     * @throws TooMany
     * @throws OutOfResource
     */
    @WebMethod(action = "urn:syncReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:syncReplicationGroup",
            output = "urn:syncReplicationGroupResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:syncReplicationGroupVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value = "urn:syncReplicationGroupInactiveProvider"),
                    @FaultAction(className = TooMany.class,
                            value = "urn:syncReplicationGroupTooMany"),
                    @FaultAction(className = OutOfResource.class,
                            value = "urn:syncReplicationGroupOutOfResource"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:syncReplicationGroupStorageFault"),
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:syncReplicationGroupNotImplemented"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:syncReplicationGroupInvalidSession")
            })
    @RequestWrapper(localName = "syncReplicationGroup",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroup")
    @ResponseWrapper(localName = "syncReplicationGroupResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroupResponse")
    public TaskInfo syncReplicationGroup(
            @WebParam(name = "groupId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ReplicationGroupId> groupId,
            @WebParam(name = "pitName",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String pitName)
            throws VasaProviderBusy,
            InactiveProvider,
            TooMany,
            OutOfResource,
            StorageFault,
            NotImplemented,
            InvalidSession;

    // Wrapped operation that takes the volume id, a storage profile, the container cookie and a
    // snapType string, and returns a TaskInfo for the asynchronous work. It is one of only two
    // operations here that declare SnapshotTooMany, which is a separate fault class from TooMany
    // and has its own action urn:prepareToSnapshotVirtualVolumeSnapshotTooMany.
    // fastCloneVirtualVolume is the other. The throws clause and the fault list both name thirteen
    // faults and must stay in step; a fault thrown but not listed loses its specific action on the
    // wire.
    @WebMethod(action = "urn:prepareToSnapshotVirtualVolume")
    @RequestWrapper(localName = "prepareToSnapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolume")
    @Action(input = "urn:prepareToSnapshotVirtualVolume", output = "urn:prepareToSnapshotVirtualVolumeResponse", fault = {@FaultAction(className = InactiveProvider.class, value = "urn:prepareToSnapshotVirtualVolumeInactiveProvider"), @FaultAction(className = SnapshotTooMany.class, value = "urn:prepareToSnapshotVirtualVolumeSnapshotTooMany"), @FaultAction(className = StorageFault.class, value = "urn:prepareToSnapshotVirtualVolumeStorageFault"), @FaultAction(className = OutOfResource.class, value = "urn:prepareToSnapshotVirtualVolumeOutOfResource"), @FaultAction(className = NotImplemented.class, value = "urn:prepareToSnapshotVirtualVolumeNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidProfile"), @FaultAction(className = NotSupported.class, value = "urn:prepareToSnapshotVirtualVolumeNotSupported"), @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareToSnapshotVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:prepareToSnapshotVirtualVolumePermissionDenied"), @FaultAction(className = InvalidArgument.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidArgument"), @FaultAction(className = ResourceInUse.class, value = "urn:prepareToSnapshotVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:prepareToSnapshotVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidSession")})
    @ResponseWrapper(localName = "prepareToSnapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo prepareToSnapshotVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            StorageProfile storageProfile,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie,
            @WebParam(name = "snapType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String snapType)
            throws InactiveProvider, SnapshotTooMany, StorageFault, OutOfResource, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotImplemented</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:getTaskUpdate")
    @RequestWrapper(localName = "getTaskUpdate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdate")
    @Action(input = "urn:getTaskUpdate", output = "urn:getTaskUpdateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:getTaskUpdateInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:getTaskUpdateNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateInvalidSession")})
    @ResponseWrapper(localName = "getTaskUpdateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo getTaskUpdate(
            @WebParam(name = "taskId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String taskId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:getNumberOfEntities")
    @RequestWrapper(localName = "getNumberOfEntities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntities")
    @Action(input = "urn:getNumberOfEntities", output = "urn:getNumberOfEntitiesResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:getNumberOfEntitiesStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getNumberOfEntitiesInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getNumberOfEntitiesInvalidSession")})
    @ResponseWrapper(localName = "getNumberOfEntitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntitiesResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public Integer getNumberOfEntities(
            @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String entityType)
            throws StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:queryComplianceResult")
    @RequestWrapper(localName = "queryComplianceResult", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResult")
    @Action(input = "urn:queryComplianceResult", output = "urn:queryComplianceResultResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryComplianceResultVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryComplianceResultInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryComplianceResultStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryComplianceResultInvalidArgument"), @FaultAction(className = NotFound.class, value = "urn:queryComplianceResultNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryComplianceResultInvalidSession")})
    @ResponseWrapper(localName = "queryComplianceResultResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResultResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ComplianceResult> queryComplianceResult(
            @WebParam(name = "compliance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ComplianceSubject> compliance)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotImplemented</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>- <code>NotSupported</code><br>
     */
    @WebMethod(action = "urn:migrationComplete")
    @RequestWrapper(localName = "migrationComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationComplete")
    @Action(input = "urn:migrationComplete", output = "urn:migrationCompleteResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCompleteVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:migrationCompleteInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:migrationCompleteStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:migrationCompleteInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:migrationCompleteNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:migrationCompleteNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:migrationCompleteInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:migrationCompleteNotSupported")})
    @ResponseWrapper(localName = "migrationCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCompleteResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo migrationComplete(
            @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String migrationId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    // Takes no parameters and returns nothing, so with the BARE style the request carries no
    // argument part and the SOAP action alone selects the operation. Compared with
    // createVirtualHost, it declares InvalidSession and not InvalidLogin. Callers can therefore
    // get a session fault here but not a login fault. Outcomes reach the caller only through these
    // four faults, because there is no return value to inspect.
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebMethod(action = "urn:removeVirtualHost")
    @Action(input = "urn:removeVirtualHost", output = "urn:removeVirtualHostResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:removeVirtualHostNotImplemented"), @FaultAction(className = PermissionDenied.class, value = "urn:removeVirtualHostPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:removeVirtualHostStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:removeVirtualHostInvalidSession")})
    public void removeVirtualHost()
            throws NotImplemented, PermissionDenied, StorageFault, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotImplemented</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:bindingChangeComplete")
    @RequestWrapper(localName = "bindingChangeComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeComplete")
    @Action(input = "urn:bindingChangeComplete", output = "urn:bindingChangeCompleteResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:bindingChangeCompleteVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:bindingChangeCompleteInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:bindingChangeCompleteStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:bindingChangeCompleteInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:bindingChangeCompleteNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:bindingChangeCompleteNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:bindingChangeCompleteInvalidSession")})
    @ResponseWrapper(localName = "bindingChangeCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeCompleteResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<BatchReturnStatus> bindingChangeComplete(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> vvolId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>NotImplemented</code><br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:queryProtocolEndpoint")
    @RequestWrapper(localName = "queryProtocolEndpoint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpoint")
    @Action(input = "urn:queryProtocolEndpoint", output = "urn:queryProtocolEndpointResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointNotImplemented"), @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointInvalidSession")})
    @ResponseWrapper(localName = "queryProtocolEndpointResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ProtocolEndpoint> queryProtocolEndpoint(
            @WebParam(name = "peId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> peId)
            throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InvalidLogin</code><br>- <code>InvalidCertificate</code><br>- <code>PermissionDenied</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:registerVCClientCertificate")
    @RequestWrapper(localName = "registerVCClientCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificate")
    @Action(input = "urn:registerVCClientCertificate", output = "urn:registerVCClientCertificateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:registerVCClientCertificateVasaProviderBusy"), @FaultAction(className = InvalidLogin.class, value = "urn:registerVCClientCertificateInvalidLogin"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerVCClientCertificateInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:registerVCClientCertificatePermissionDenied"), @FaultAction(className = InvalidSession.class, value = "urn:registerVCClientCertificateInvalidSession")})
    @ResponseWrapper(localName = "registerVCClientCertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificateResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public VasaProviderInfo registerVCClientCertificate(
            @WebParam(name = "vcCertificateSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            VASAClientCertificateSpec vcCertificateSpec,
            @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerUserName,
            @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerPassword)
            throws VasaProviderBusy, InvalidLogin, InvalidCertificate, PermissionDenied, InvalidSession
    ;

    /**
     *
     * @param vvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param chunkSizeBytes
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:allocatedBitmapVirtualVolume")
    @Action(input = "urn:allocatedBitmapVirtualVolume", output = "urn:allocatedBitmapVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:allocatedBitmapVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:allocatedBitmapVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:allocatedBitmapVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:allocatedBitmapVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:allocatedBitmapVirtualVolumeNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:allocatedBitmapVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:allocatedBitmapVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:allocatedBitmapVirtualVolumeNotSupported")})
    @RequestWrapper(localName = "allocatedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolume")
    @ResponseWrapper(localName = "allocatedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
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
     * @throws PermissionDenied
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws OutOfResource
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidProfile
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:createVirtualVolume")
    @Action(input = "urn:createVirtualVolume", output = "urn:createVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:createVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:createVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:createVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:createVirtualVolumeStorageFault"), @FaultAction(className = OutOfResource.class, value = "urn:createVirtualVolumeOutOfResource"), @FaultAction(className = InvalidArgument.class, value = "urn:createVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:createVirtualVolumeNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:createVirtualVolumeInvalidProfile"), @FaultAction(className = NotFound.class, value = "urn:createVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:createVirtualVolumeInvalidSession")})
    @RequestWrapper(localName = "createVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolume")
    @ResponseWrapper(localName = "createVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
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
     *
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InvalidCertificate
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:unregisterVASAClientCertificates")
    @Action(input = "urn:unregisterVASAClientCertificates", output = "urn:unregisterVASAClientCertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unregisterVASAClientCertificatesVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASAClientCertificatesInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:unregisterVASAClientCertificatesPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:unregisterVASAClientCertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASAClientCertificatesInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASAClientCertificates(
        @WebParam(partName = "parameters", name = "unregisterVASAClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnregisterVASAClientCertificates parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InvalidCertificate
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:registerESXClientCertificates")
    @Action(input = "urn:registerESXClientCertificates", output = "urn:registerESXClientCertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:registerESXClientCertificatesVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerESXClientCertificatesInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:registerESXClientCertificatesPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:registerESXClientCertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerESXClientCertificatesInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerESXClientCertificates(
        @WebParam(partName = "parameters", name = "registerESXClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        RegisterESXClientCertificates parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param profileId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile>
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws NotFound
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:queryCapabilityProfile")
    @Action(input = "urn:queryCapabilityProfile", output = "urn:queryCapabilityProfileResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileInvalidSession")})
    @RequestWrapper(localName = "queryCapabilityProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfile")
    @ResponseWrapper(localName = "queryCapabilityProfileResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageProfile> queryCapabilityProfile(
        @WebParam(name = "profileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> profileId)
        throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForLun")
    @Action(input = "urn:queryAssociatedCapabilityForLun", output = "urn:queryAssociatedCapabilityForLunResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForLunNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForLunStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForLunInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForLunInvalidSession")})
    @RequestWrapper(localName = "queryAssociatedCapabilityForLun", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLun")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForLunResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLunResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<VasaAssociationObject> queryAssociatedCapabilityForLun(
        @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> lunUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     *
     * @param vvolId
     * @param snapshotVvolId
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws IncompatibleVolume
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws PermissionDenied
     * @throws NotImplemented
     * @throws ResourceInUse
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:revertVirtualVolume")
    @Action(input = "urn:revertVirtualVolume", output = "urn:revertVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:revertVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:revertVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:revertVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:revertVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:revertVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:revertVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:revertVirtualVolumeIncompatibleVolume"), @FaultAction(className = ResourceInUse.class, value = "urn:revertVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:revertVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:revertVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:revertVirtualVolumeNotSupported")})
    @RequestWrapper(localName = "revertVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolume")
    @ResponseWrapper(localName = "revertVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo revertVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "snapshotVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String snapshotVvolId,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param arrayId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.TaskInfo>
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:getCurrentTask")
    @Action(input = "urn:getCurrentTask", output = "urn:getCurrentTaskResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getCurrentTaskVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:getCurrentTaskInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:getCurrentTaskStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getCurrentTaskInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getCurrentTaskNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:getCurrentTaskNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:getCurrentTaskInvalidSession")})
    @RequestWrapper(localName = "getCurrentTask", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetCurrentTask")
    @ResponseWrapper(localName = "getCurrentTaskResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetCurrentTaskResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<TaskInfo> getCurrentTask(
        @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:cancelBindingChange")
    @Action(input = "urn:cancelBindingChange", output = "urn:cancelBindingChangeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:cancelBindingChangeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:cancelBindingChangeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:cancelBindingChangeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:cancelBindingChangeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:cancelBindingChangeNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:cancelBindingChangeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:cancelBindingChangeInvalidSession")})
    @RequestWrapper(localName = "cancelBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChange")
    @ResponseWrapper(localName = "cancelBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChangeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<BatchReturnStatus> cancelBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:requestCSR")
    @WebResult(name = "requestCSRResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:requestCSR", output = "urn:requestCSRResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:requestCSRVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:requestCSRPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:requestCSRStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:requestCSRInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RequestCSRResponse requestCSR()
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    // Wrapped operation that takes one PromoteParam element and returns a TaskInfo for the
    // promotion. Its seven faults are VasaProviderBusy, InactiveProvider, TooMany, OutOfResource,
    // StorageFault, NotImplemented and InvalidSession. The same set appears on
    // reverseReplicateGroup, failoverReplicationGroup and prepareFailoverReplicationGroup. Unlike
    // testFailoverReplicationGroupStart, it declares no InvalidArgument, so a bad parameter has no
    // typed fault of its own here.
    @Action(input = "urn:promoteReplicationGroup", output = "urn:promoteReplicationGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:promoteReplicationGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:promoteReplicationGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:promoteReplicationGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:promoteReplicationGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:promoteReplicationGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:promoteReplicationGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:promoteReplicationGroupInvalidSession")})
    @WebMethod(action = "urn:promoteReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "promoteReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroup")
    @ResponseWrapper(localName = "promoteReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroupResponse")
    public TaskInfo promoteReplicationGroup(
        @WebParam(name = "promoteParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        PromoteParam promoteParam
    ) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession;

    // Takes a list of ReplicationGroupId elements named groupId and returns a single TaskInfo
    // covering the whole list, not one result per group. The parameter type is written fully
    // qualified, but it is the same class imported at the top and used by reverseReplicateGroup
    // and syncReplicationGroup. An empty or oversized list is reported, if at all, through the
    // declared faults. TooMany is the only fault in the set that is tied to list size.
    @Action(input = "urn:prepareFailoverReplicationGroup", output = "urn:prepareFailoverReplicationGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:prepareFailoverReplicationGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:prepareFailoverReplicationGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:prepareFailoverReplicationGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:prepareFailoverReplicationGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:prepareFailoverReplicationGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:prepareFailoverReplicationGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:prepareFailoverReplicationGroupInvalidSession")})
    @WebMethod(action = "urn:prepareFailoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareFailoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroup")
    @ResponseWrapper(localName = "prepareFailoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroupResponse")
    public TaskInfo prepareFailoverReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId> groupId
    ) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession;

    // Wrapped lookup that maps a list of LUN ids, sent as repeated lunUniqueId elements, to a list
    // of StorageLun records. The id strings can come from queryUniqueIdentifiersForLuns, which
    // returns the LUN ids of an array. It declares only the four basic faults: NotImplemented,
    // StorageFault, InvalidArgument and InvalidSession. There is no busy, inactive-provider or
    // not-found fault, so a missing id cannot be reported as NotFound here.
    @Action(input = "urn:queryStorageLuns", output = "urn:queryStorageLunsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageLunsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageLunsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageLunsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageLunsInvalidSession")})
    @WebMethod(action = "urn:queryStorageLuns")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLuns")
    @ResponseWrapper(localName = "queryStorageLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLunsResponse")
    public java.util.List<StorageLun> queryStorageLuns(
        @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> lunUniqueId
    ) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

    // Returns the CapabilitySchema entries for the requested schema ids, sent as repeated schemaId
    // elements. Its faults include NotFound but not InvalidArgument or NotImplemented. An unknown
    // schema id therefore has a typed fault, while a malformed request has none of its own. The
    // result is a plain list, so any pairing of schemas to requested ids has to come from the
    // CapabilitySchema contents rather than from list position alone.
    @Action(input = "urn:queryCapabilityMetadata", output = "urn:queryCapabilityMetadataResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityMetadataVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityMetadataInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityMetadataStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryCapabilityMetadataNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityMetadataInvalidSession")})
    @WebMethod(action = "urn:queryCapabilityMetadata")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryCapabilityMetadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadata")
    @ResponseWrapper(localName = "queryCapabilityMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadataResponse")
    public java.util.List<CapabilitySchema> queryCapabilityMetadata(
        @WebParam(name = "schemaId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> schemaId
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound, InvalidSession;

    // Maps a list of volume ids to their VirtualVolumeInfo records. This is the same element type
    // that snapshotVirtualVolume and updateVirtualVolumeMetadataEx accept, so results can be fed
    // back into those calls. TooMany is declared, which lets a large id list be refused as a
    // whole. There is no NotFound or InvalidArgument, so an unknown id cannot be signalled with
    // those typed faults on this operation.
    @Action(input = "urn:queryVirtualVolumeInfo", output = "urn:queryVirtualVolumeInfoResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeInfoVasaProviderBusy"), @FaultAction(className = TooMany.class, value = "urn:queryVirtualVolumeInfoTooMany"), @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInfoInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeInfoStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeInfoNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInfoInvalidSession")})
    @WebMethod(action = "urn:queryVirtualVolumeInfo")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolumeInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfo")
    @ResponseWrapper(localName = "queryVirtualVolumeInfoResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfoResponse")
    public java.util.List<VirtualVolumeInfo> queryVirtualVolumeInfo(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> vvolId
    ) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession;

    // Takes the same FaultDomainId element type that queryFaultDomain uses and returns one
    // QueryReplicationPeerResult list. A fault domain id obtained from queryFaultDomain can be
    // passed straight through. Its faults match those of queryFaultDomain: busy, inactive
    // provider, TooMany, storage, not implemented and session. There is no NotFound or
    // InvalidArgument.
    @Action(input = "urn:queryReplicationPeer", output = "urn:queryReplicationPeerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationPeerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationPeerInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:queryReplicationPeerTooMany"), @FaultAction(className = StorageFault.class, value = "urn:queryReplicationPeerStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationPeerNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationPeerInvalidSession")})
    @WebMethod(action = "urn:queryReplicationPeer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryReplicationPeer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeer")
    @ResponseWrapper(localName = "queryReplicationPeerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeerResponse")
    public java.util.List<QueryReplicationPeerResult> queryReplicationPeer(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<FaultDomainId> faultDomainId
    ) throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession;

    // Returns SpaceStats records for the listed volume ids. spaceStatsForStorageContainer is the
    // container-level counterpart and returns ContainerSpaceStats for one container. Both return
    // lists, but this one takes many volume ids while that one takes a single container id plus
    // profile ids. TooMany is declared here but not on the container call. Its other faults are
    // busy, inactive provider, storage, not implemented and session.
    @Action(input = "urn:spaceStatsForVirtualVolume", output = "urn:spaceStatsForVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForVirtualVolumeVasaProviderBusy"), @FaultAction(className = TooMany.class, value = "urn:spaceStatsForVirtualVolumeTooMany"), @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForVirtualVolumeStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForVirtualVolumeNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForVirtualVolumeInvalidSession")})
    @WebMethod(action = "urn:spaceStatsForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolume")
    @ResponseWrapper(localName = "spaceStatsForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolumeResponse")
    public java.util.List<SpaceStats> spaceStatsForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> vvolId
    ) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession;

    // Wrapped resize that takes the volume id, a new size in the sizeInMB element and the
    // container cookie, and returns a TaskInfo for the asynchronous change. The size uses the same
    // element name and long type as createVirtualVolume's sizeInMB, so both operations share one
    // unit, and a value valid for creation is valid here. The eleven declared faults include
    // ResourceInUse and OutOfResource. The throws clause and the FaultAction list must name the
    // same faults to keep each one's action distinct.
    @Action(input = "urn:resizeVirtualVolume", output = "urn:resizeVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:resizeVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:resizeVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:resizeVirtualVolumeInactiveProvider"), @FaultAction(className = OutOfResource.class, value = "urn:resizeVirtualVolumeOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:resizeVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:resizeVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:resizeVirtualVolumeNotImplemented"), @FaultAction(className = ResourceInUse.class, value = "urn:resizeVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:resizeVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:resizeVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:resizeVirtualVolumeNotSupported")})
    @WebMethod(action = "urn:resizeVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "resizeVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolume")
    @ResponseWrapper(localName = "resizeVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolumeResponse")
    public TaskInfo resizeVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String vvolId,
        @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long sizeInMB,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String containerCookie
    ) throws VasaProviderBusy, PermissionDenied, InactiveProvider, OutOfResource, StorageFault, InvalidArgument, NotImplemented, ResourceInUse, NotFound, InvalidSession, NotSupported;

    // BARE operation whose single RegisterCASignedProviderCertificate object forms the whole
    // request, with no value returned. Its five faults, VasaProviderBusy, InvalidCertificate,
    // PermissionDenied, StorageFault and InvalidSession, are the same set used by
    // refreshCACertificatesAndCRLs, registerESXClientCertificates and
    // unregisterVASAClientCertificates. A rejected certificate therefore surfaces as
    // InvalidCertificate in the same way across these certificate calls. No InactiveProvider is
    // declared.
    @Action(input = "urn:registerCASignedProviderCertificate", output = "urn:registerCASignedProviderCertificateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:registerCASignedProviderCertificateVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerCASignedProviderCertificateInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:registerCASignedProviderCertificatePermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:registerCASignedProviderCertificateStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerCASignedProviderCertificateInvalidSession")})
    @WebMethod(action = "urn:registerCASignedProviderCertificate")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerCASignedProviderCertificate(
        @WebParam(partName = "parameters", name = "registerCASignedProviderCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        RegisterCASignedProviderCertificate parameters
    ) throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession;

    // BARE operation that sends one UnbindAllVirtualVolumesFromHost object and returns nothing.
    // Success carries no per-volume detail, unlike unbindVirtualVolume, which returns one
    // BatchReturnStatus per handle. Any failure comes back only as one of the seven declared
    // faults. It differs from unbindVirtualVolumeFromAllHost, which takes a list of volume ids and
    // returns a status list rather than a single request object.
    @Action(input = "urn:unbindAllVirtualVolumesFromHost", output = "urn:unbindAllVirtualVolumesFromHostResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unbindAllVirtualVolumesFromHostVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unbindAllVirtualVolumesFromHostInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unbindAllVirtualVolumesFromHostStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unbindAllVirtualVolumesFromHostNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:unbindAllVirtualVolumesFromHostNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidSession")})
    @WebMethod(action = "urn:unbindAllVirtualVolumesFromHost")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unbindAllVirtualVolumesFromHost(
        @WebParam(partName = "parameters", name = "unbindAllVirtualVolumesFromHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnbindAllVirtualVolumesFromHost parameters
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;


    /**
     * Queries the point in time replicas of the given replication groups.
     *
     * @param groupId
     * @param queryParam
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryPointInTimeReplica")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPointInTimeReplica", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplica")
    @ResponseWrapper(localName = "queryPointInTimeReplicaResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplicaResponse")
    @Action(input = "urn:queryPointInTimeReplica", output = "urn:queryPointInTimeReplicaResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPointInTimeReplicaVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryPointInTimeReplicaInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryPointInTimeReplicaTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryPointInTimeReplicaStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryPointInTimeReplicaNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryPointInTimeReplicaInvalidSession")
    })
    public List<GroupOperationResult> queryPointInTimeReplica(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "queryParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        QueryPointInTimeReplicaParam queryParam)
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Notifies the provider after a policy reconfiguration.
     *
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:postPolicyReconfigureNotify")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:postPolicyReconfigureNotify", output = "urn:postPolicyReconfigureNotifyResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:postPolicyReconfigureNotifyVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:postPolicyReconfigureNotifyInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:postPolicyReconfigureNotifyStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:postPolicyReconfigureNotifyInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:postPolicyReconfigureNotifyNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:postPolicyReconfigureNotifyInvalidSession")
    })
    public void postPolicyReconfigureNotify(
        @WebParam(name = "postPolicyReconfigureNotify", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        PostPolicyReconfigureNotify parameters)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    // Wrapped clone that takes the source volume id, a new profile, metadata pairs and the
    // container cookie, and returns a TaskInfo. Unlike cloneVirtualVolume, it has no
    // newContainerId parameter, so the caller cannot name a target container. It also declares
    // SnapshotTooMany, which cloneVirtualVolume does not, with its own action
    // urn:fastCloneVirtualVolumeSnapshotTooMany. The metadata list uses the same NameValuePair
    // type as createVirtualVolume.
    @WebMethod(action = "urn:fastCloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "fastCloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolume")
    @ResponseWrapper(localName = "fastCloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolumeResponse")
    @Action(input = "urn:fastCloneVirtualVolume", output = "urn:fastCloneVirtualVolumeResponse", fault = {
        @FaultAction(className = InactiveProvider.class, value = "urn:fastCloneVirtualVolumeInactiveProvider"),
        @FaultAction(className = SnapshotTooMany.class, value = "urn:fastCloneVirtualVolumeSnapshotTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:fastCloneVirtualVolumeOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:fastCloneVirtualVolumeStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:fastCloneVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidProfile.class, value = "urn:fastCloneVirtualVolumeInvalidProfile"),
        @FaultAction(className = NotSupported.class, value = "urn:fastCloneVirtualVolumeNotSupported"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:fastCloneVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:fastCloneVirtualVolumePermissionDenied"),
        @FaultAction(className = InvalidArgument.class, value = "urn:fastCloneVirtualVolumeInvalidArgument"),
        @FaultAction(className = ResourceInUse.class, value = "urn:fastCloneVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:fastCloneVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:fastCloneVirtualVolumeInvalidSession")
    })
    public TaskInfo fastCloneVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newProfile,
        @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<NameValuePair> metadata,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, SnapshotTooMany, OutOfResource, StorageFault, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession
    ;

    /**
     * Stops a test failover of the given replication groups.
     *
     * @param groupId
     * @param force
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws NotSupported
     */
    @WebMethod(action = "urn:testFailoverReplicationGroupStop")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStop", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStop")
    @ResponseWrapper(localName = "testFailoverReplicationGroupStopResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStopResponse")
    @Action(input = "urn:testFailoverReplicationGroupStop", output = "urn:testFailoverReplicationGroupStopResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStopVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:testFailoverReplicationGroupStopInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:testFailoverReplicationGroupStopTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:testFailoverReplicationGroupStopOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:testFailoverReplicationGroupStopStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:testFailoverReplicationGroupStopNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:testFailoverReplicationGroupStopInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:testFailoverReplicationGroupStopNotSupported")
    })
    public TaskInfo testFailoverReplicationGroupStop(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "force", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean force)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession, NotSupported
    ;

    /**
     * Switches over a migration.
     *
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws Timeout
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     */
    @WebMethod(action = "urn:migrationSwitchover")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:migrationSwitchover", output = "urn:migrationSwitchoverResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationSwitchoverVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:migrationSwitchoverInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:migrationSwitchoverStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:migrationSwitchoverInvalidArgument"),
        @FaultAction(className = Timeout.class, value = "urn:migrationSwitchoverTimeout"),
        @FaultAction(className = NotImplemented.class, value = "urn:migrationSwitchoverNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:migrationSwitchoverNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:migrationSwitchoverInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:migrationSwitchoverNotSupported")
    })
    public void migrationSwitchover(
        @WebParam(name = "migrationSwitchover", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        MigrationSwitchover parameters)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, Timeout, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /**
     * Queries the unique identifiers for the given file system.
     *
     * @param fsUniqueId
     * @return
     *     returns java.util.List<String>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws NotFound
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystems")
    @ResponseWrapper(localName = "queryUniqueIdentifiersForFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystemsResponse")
    @Action(input = "urn:queryUniqueIdentifiersForFileSystems", output = "urn:queryUniqueIdentifiersForFileSystemsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForFileSystemsStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotFound"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidSession")
    })
    public List<String> queryUniqueIdentifiersForFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String fsUniqueId)
        throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    /**
     * Queries virtual volumes matching the given search constraints.
     *
     * @param searchConstraint
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolume")
    @ResponseWrapper(localName = "queryVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeResponse")
    @Action(input = "urn:queryVirtualVolume", output = "urn:queryVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInvalidSession")
    })
    public List<String> queryVirtualVolume(
        @WebParam(name = "searchConstraint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<QueryConstraint> searchConstraint)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * Gets space statistics for a storage container.
     *
     * @param containerId
     * @param capabilityProfileId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:spaceStatsForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainer")
    @ResponseWrapper(localName = "spaceStatsForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainerResponse")
    @Action(input = "urn:spaceStatsForStorageContainer", output = "urn:spaceStatsForStorageContainerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForStorageContainerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForStorageContainerInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForStorageContainerStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:spaceStatsForStorageContainerInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForStorageContainerNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:spaceStatsForStorageContainerNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForStorageContainerInvalidSession")
    })
    public List<ContainerSpaceStats> spaceStatsForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "capabilityProfileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityProfileId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    // Returns association objects for the storage processor ids given as repeated spUniqueId
    // elements. This is the same element name and id type that queryStorageProcessors accepts, so
    // ids can be shared between the two calls. The result uses the same VasaAssociationObject type
    // as queryAssociatedProcessorsForArray, queryAssociatedLunsForPort and
    // queryAssociatedCapabilityForLun. It declares only the four basic faults: NotImplemented,
    // StorageFault, InvalidArgument and InvalidSession.
    @WebMethod(action = "urn:queryAssociatedPortsForProcessor")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedPortsForProcessor", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessor")
    @ResponseWrapper(localName = "queryAssociatedPortsForProcessorResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessorResponse")
    @Action(input = "urn:queryAssociatedPortsForProcessor", output = "urn:queryAssociatedPortsForProcessorResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedPortsForProcessorNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedPortsForProcessorStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedPortsForProcessorInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedPortsForProcessorInvalidSession")
    })
    public List<VasaAssociationObject> queryAssociatedPortsForProcessor(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

}
