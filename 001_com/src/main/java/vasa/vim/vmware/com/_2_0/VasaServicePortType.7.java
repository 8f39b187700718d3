package vasa.vim.vmware.com._2_0;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;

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
import vasa.vim.vmware.com._2_0.xsd.CancelTask;

/**
 * Web service endpoint interface of the VASA 2.0 provider.
 */
@WebService(name = "vasaServicePortType", targetNamespace = "http://com.vmware.vim.vasa/2.0/")
@XmlSeeAlso({com.vmware.vim.vasa.data.migration.xsd.ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {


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

}
