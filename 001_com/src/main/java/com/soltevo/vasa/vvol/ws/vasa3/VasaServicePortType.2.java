package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import com.vmware.vim.vasa.xsd.ObjectFactory;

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
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {


    // Each @FaultAction pairs a checked exception with its own action URI, formed as the operation
    // name followed by the fault name. This list and the throws clause must stay in step, so a
    // fault added to one belongs in the other as well. The three offsets and sizes are primitive
    // longs, so a missing value cannot arrive as null. As plain arithmetic, a 1,048,576-byte
    // segment at 65,536 bytes per chunk spans 16 chunks.
    @WebMethod(action = "urn:unsharedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unsharedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolume")
    @ResponseWrapper(localName = "unsharedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolumeResponse")
    @Action(input = "urn:unsharedBitmapVirtualVolume", output = "urn:unsharedBitmapVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedBitmapVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unsharedBitmapVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unsharedBitmapVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unsharedBitmapVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unsharedBitmapVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedBitmapVirtualVolumeIncompatibleVolume"), @FaultAction(className = NotFound.class, value = "urn:unsharedBitmapVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unsharedBitmapVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:unsharedBitmapVirtualVolumeNotSupported")})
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
        throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    // lastEventId is a boxed Long, unlike the primitive longs elsewhere, so the element may be
    // absent and reach the implementation as null. LostEvent is declared only on this operation.
    @WebMethod(action = "urn:getEvents")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getEvents", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEvents")
    @ResponseWrapper(localName = "getEventsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEventsResponse")
    @Action(input = "urn:getEvents", output = "urn:getEventsResponse", fault = {@FaultAction(className = LostEvent.class, value = "urn:getEventsLostEvent"), @FaultAction(className = StorageFault.class, value = "urn:getEventsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getEventsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getEventsInvalidSession")})
    public List<StorageEvent> getEvents(
        @WebParam(name = "lastEventId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        Long lastEventId)
        throws InvalidArgument, InvalidSession, LostEvent, StorageFault
    ;

    // spUniqueId maps to a repeated element and may arrive as an empty list. The result element is
    // named "return", as in every wrapped operation here.
    @WebMethod(action = "urn:queryStorageProcessors")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageProcessors", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessors")
    @ResponseWrapper(localName = "queryStorageProcessorsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessorsResponse")
    @Action(input = "urn:queryStorageProcessors", output = "urn:queryStorageProcessorsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageProcessorsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageProcessorsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageProcessorsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageProcessorsInvalidSession")})
    public List<StorageProcessor> queryStorageProcessors(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    // Unlike most operations here, this one uses BARE style. The single DeleteVirtualVolume object
    // is itself the body element "deleteVirtualVolume" in the xsd namespace, with no wrapper bean.
    // Switching to wrapped style would change the element clients send. The method returns void,
    // so success is only the absence of one of the listed faults.
    @WebMethod(action = "urn:deleteVirtualVolume")
    @Action(input = "urn:deleteVirtualVolume", output = "urn:deleteVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:deleteVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:deleteVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:deleteVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:deleteVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:deleteVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:deleteVirtualVolumeNotImplemented"), @FaultAction(className = ResourceInUse.class, value = "urn:deleteVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:deleteVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:deleteVirtualVolumeInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void deleteVirtualVolume(
        @WebParam(partName = "parameters", name = "deleteVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DeleteVirtualVolume deleteVirtualVolume)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    // Returns a TaskInfo, the same type getTaskUpdate returns. groupId is a repeated element,
    // while pitName is a single string. TooMany and OutOfResource are faults of this operation but
    // InvalidArgument is not, so invalid input must be reported through one of the declared
    // faults.
    @WebMethod(action = "urn:syncReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "syncReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroup")
    @ResponseWrapper(localName = "syncReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroupResponse")
    @Action(input = "urn:syncReplicationGroup", output = "urn:syncReplicationGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:syncReplicationGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:syncReplicationGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:syncReplicationGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:syncReplicationGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:syncReplicationGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:syncReplicationGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:syncReplicationGroupInvalidSession")})
    public TaskInfo syncReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "pitName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String pitName)
        throws InactiveProvider, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy
    ;

    // Declares the longest fault list in this port, including SnapshotTooMany and InvalidProfile.
    // As with every operation here, each fault needs both a throws entry and a FaultAction entry.
    // Returns a TaskInfo, like syncReplicationGroup.
    @WebMethod(action = "urn:prepareToSnapshotVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareToSnapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolume")
    @ResponseWrapper(localName = "prepareToSnapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolumeResponse")
    @Action(input = "urn:prepareToSnapshotVirtualVolume", output = "urn:prepareToSnapshotVirtualVolumeResponse", fault = {@FaultAction(className = InactiveProvider.class, value = "urn:prepareToSnapshotVirtualVolumeInactiveProvider"), @FaultAction(className = SnapshotTooMany.class, value = "urn:prepareToSnapshotVirtualVolumeSnapshotTooMany"), @FaultAction(className = StorageFault.class, value = "urn:prepareToSnapshotVirtualVolumeStorageFault"), @FaultAction(className = OutOfResource.class, value = "urn:prepareToSnapshotVirtualVolumeOutOfResource"), @FaultAction(className = NotImplemented.class, value = "urn:prepareToSnapshotVirtualVolumeNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidProfile"), @FaultAction(className = NotSupported.class, value = "urn:prepareToSnapshotVirtualVolumeNotSupported"), @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareToSnapshotVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:prepareToSnapshotVirtualVolumePermissionDenied"), @FaultAction(className = InvalidArgument.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidArgument"), @FaultAction(className = ResourceInUse.class, value = "urn:prepareToSnapshotVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:prepareToSnapshotVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidSession")})
    public TaskInfo prepareToSnapshotVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile storageProfile,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie,
        @WebParam(name = "snapType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String snapType)
        throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, SnapshotTooMany, StorageFault, VasaProviderBusy
    ;

    // Same volume pair and segment parameters as unsharedBitmapVirtualVolume, but with no
    // chunkSizeBytes, and it returns a chunks result instead of a bitmap. The faults it declares
    // are the same as that operation's, so changes to one list usually apply to both.
    @WebMethod(action = "urn:unsharedChunksVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unsharedChunksVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolume")
    @ResponseWrapper(localName = "unsharedChunksVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolumeResponse")
    @Action(input = "urn:unsharedChunksVirtualVolume", output = "urn:unsharedChunksVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedChunksVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unsharedChunksVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unsharedChunksVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unsharedChunksVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unsharedChunksVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedChunksVirtualVolumeIncompatibleVolume"), @FaultAction(className = NotFound.class, value = "urn:unsharedChunksVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unsharedChunksVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:unsharedChunksVirtualVolumeNotSupported")})
    public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "baseVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String baseVvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes)
        throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    // Takes a single taskId string and returns a TaskInfo. NotFound is among the declared faults
    // for this operation.
    @WebMethod(action = "urn:getTaskUpdate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getTaskUpdate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdate")
    @ResponseWrapper(localName = "getTaskUpdateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateResponse")
    @Action(input = "urn:getTaskUpdate", output = "urn:getTaskUpdateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:getTaskUpdateInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:getTaskUpdateNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateInvalidSession")})
    public TaskInfo getTaskUpdate(
        @WebParam(name = "taskId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String taskId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    // BARE style with no parameters, so the request body has no part. The QueryCatalogResponse
    // object is the whole response element "queryCatalogResponse" rather than a "return" child
    // inside a wrapper. That is why partName is given here and no ResponseWrapper is declared.
    @WebMethod(action = "urn:queryCatalog")
    @WebResult(name = "queryCatalogResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryCatalog", output = "urn:queryCatalogResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryCatalogStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCatalogInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryCatalogResponse queryCatalog()
        throws InvalidSession, StorageFault
    ;

    // Takes a UsageContext and returns VasaProviderInfo. Its faults are limited to StorageFault,
    // InvalidArgument and InvalidSession.
    @WebMethod(action = "urn:setContext")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "setContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContext")
    @ResponseWrapper(localName = "setContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContextResponse")
    @Action(input = "urn:setContext", output = "urn:setContextResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:setContextStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:setContextInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:setContextInvalidSession")})
    public VasaProviderInfo setContext(
        @WebParam(name = "usageContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UsageContext usageContext)
        throws InvalidArgument, InvalidSession, StorageFault
    ;

}
