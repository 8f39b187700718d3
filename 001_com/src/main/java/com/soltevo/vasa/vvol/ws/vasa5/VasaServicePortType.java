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

/**
 * SOAP port interface of the VASA 2.0 web service.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // This entry is the migration ObjectFactory, named without a package because it is the only
    // ObjectFactory brought in by import; every other factory below shares the simple name
    // ObjectFactory and must stay fully qualified, since Java allows just one single-type import
    // per simple name.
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

}
