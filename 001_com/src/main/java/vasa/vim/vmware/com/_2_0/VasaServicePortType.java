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

/**
 * VASA 2.0 service port interface. Each operation is declared with its web service binding,
 * fault actions and wrapper metadata.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // This entry is the migration package's ObjectFactory, brought in by the import of
    // com.vmware.vim.vasa.data.migration.xsd.ObjectFactory. If that import is changed to another
    // package's factory, this entry switches packages with it. The migration types would then drop
    // out of the JAXB context, and the other package would be listed twice.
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

}
