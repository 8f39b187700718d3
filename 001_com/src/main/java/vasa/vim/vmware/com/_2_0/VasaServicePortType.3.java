package vasa.vim.vmware.com._2_0;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.DiscoveryFcTransport;
import com.vmware.vim.vasa.data.xsd.DiscoveryIpTransport;
import com.vmware.vim.vasa.data.xsd.DiscoverySvcInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;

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
import vasa.vim.vmware.com._2_0.xsd.CreateVirtualHost;

/**
 * Port type interface of the VASA 2.0 web service.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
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

}
