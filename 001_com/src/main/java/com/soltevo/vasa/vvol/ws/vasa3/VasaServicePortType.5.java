package com.soltevo.vasa.vvol.ws.vasa3;

import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageLun;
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
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;

/**
 * VASA web service port interface; each operation declares its SOAP action,
 * fault mapping and wrapper bindings.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // JAXB builds its context only from the classes it can reach from the method signatures. Each
    // ObjectFactory listed here adds every element and type of its package to that context. This
    // includes subtypes that arrive on the wire as xsi:type and fault detail beans from the fault
    // packages, which no signature names.
    ObjectFactory.class,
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
     * @param arrayId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.TaskInfo>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:getCurrentTask")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:getCurrentTask", 
        output = "urn:getCurrentTaskResponse", 
        fault = {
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
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, InvalidArgument, NotFound
    ;

    /**
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:cancelBindingChange")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:cancelBindingChange", 
        output = "urn:cancelBindingChangeResponse", 
        fault = {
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
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, InvalidArgument, NotFound
    ;

    /**
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:requestCSR")
    @WebResult(name = "requestCSRResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(
        input = "urn:requestCSR", 
        output = "urn:requestCSRResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:requestCSRVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:requestCSRPermissionDenied"),
            @FaultAction(className = StorageFault.class, value = "urn:requestCSRStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:requestCSRInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RequestCSRResponse requestCSR()
        throws PermissionDenied, InvalidSession, VasaProviderBusy, StorageFault
    ;

    /**
     * 
     * @param vvolId
     * @param bindContext
     * @param containerCookie
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult>
     * @throws InactiveProvider
     * @throws TooMany
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:bindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:bindVirtualVolume", 
        output = "urn:bindVirtualVolumeResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:bindVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:bindVirtualVolumePermissionDenied"),
            @FaultAction(className = TooMany.class, value = "urn:bindVirtualVolumeTooMany"),
            @FaultAction(className = InactiveProvider.class, value = "urn:bindVirtualVolumeInactiveProvider"),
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
        throws InactiveProvider, InvalidSession, VasaProviderBusy, PermissionDenied, TooMany, StorageFault, NotImplemented, InvalidArgument
    ;

    /**
     * API to query the state of replication groups
     * 
     * @param groupId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryReplicationGroup", 
        output = "urn:queryReplicationGroupResponse", 
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationGroupNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationGroupVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationGroupInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryReplicationGroupStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "queryReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroup")
    @ResponseWrapper(localName = "queryReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroupResponse")
    public List<GroupOperationResult> queryReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault
    ;

    /**
     * 
     * @param params
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws TooMany
     * @throws OutOfResource
     */
    @WebMethod(action = "urn:promoteReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:promoteReplicationGroup", 
        output = "urn:promoteReplicationGroupResponse", 
        fault = {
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
        PromoteParam params)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, TooMany, OutOfResource
    ;

    /**
     * 
     * @param groupId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws TooMany
     * @throws OutOfResource
     */
    @WebMethod(action = "urn:prepareFailoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:prepareFailoverReplicationGroup", 
        output = "urn:prepareFailoverReplicationGroupResponse", 
        fault = {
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
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, TooMany, OutOfResource
    ;

    /**
     * 
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageLun>
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryStorageLuns")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryStorageLuns", 
        output = "urn:queryStorageLunsResponse", 
        fault = {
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
        throws InvalidSession, NotImplemented, StorageFault, InvalidArgument
    ;

    /**
     * 
     * @param vvolId
     * @param newContainerId
     * @param newProfile
     * @param metadata
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws ResourceInUse
     * @throws InvalidArgument
     * @throws OutOfResource
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidProfile
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws NotFound
     */
    @WebMethod(action = "urn:cloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:cloneVirtualVolume", 
        output = "urn:cloneVirtualVolumeResponse", 
        fault = {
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
        throws InactiveProvider, InvalidSession, ResourceInUse, InvalidArgument, OutOfResource, NotImplemented, 
               StorageFault, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, NotFound
    ;

    /**
     * Returns Capability Metadata for the specified schemaId
     * 
     * @param schemaId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryCapabilityMetadata")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryCapabilityMetadata", 
        output = "urn:queryCapabilityMetadataResponse", 
        fault = {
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
        throws InactiveProvider, InvalidSession, VasaProviderBusy, StorageFault, NotFound
    ;

}
