package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VasaProviderEvent;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.DiscoveryFcTransport;
import com.vmware.vim.vasa.data.xsd.DiscoveryIpTransport;
import com.vmware.vim.vasa.data.xsd.DiscoverySvcInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
import com.vmware.vim.vasa.data.xsd.VasaBatchSize;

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
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NoAvailablePaths;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.CreateVirtualHost;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;

/**
 * VASA 5 service port interface.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ com.vmware.vim.vasa.data.migration.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class,
	com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class,
	vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class })
public interface VasaServicePortType {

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

    // This is a wrapped document/literal operation. The MasterMethod7 and MasterMethod7Response
    // wrapper classes in vasa.vim.vmware.com._2_0.xsd must exist and match these element names, or
    // the runtime cannot bind the call. The parameter names args0 to args3 are the child element
    // names on the wire, so renaming or reordering them changes the request schema that clients
    // send. The int result travels in an element named "return". No fault actions or checked
    // exceptions are declared. Any failure therefore reaches the caller only as a generic SOAP
    // fault, not as one of the typed VASA faults the other operations map. Since the parameter
    // types appear in this signature, the schema generated for the port carries those types even
    // when no other operation refers to them. Removing the method can drop them from that schema.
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

    // This follows the same pattern as masterMethod7: a wrapped operation built on the
    // MasterMethod6 and MasterMethod6Response classes. It takes the FC transport, IP transport and
    // service info discovery types as args0, args1 and args2 and returns an int element named
    // "return". Its action "urn:masterMethod6" and its wrapper local names must stay in step with
    // those classes. It declares no faults, so errors come back only as untyped SOAP faults.
    // Changing a parameter type changes the request schema, and can change which data types the
    // generated schema includes.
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

    // This operation uses the BARE parameter style, unlike the wrapped operations around it, so no
    // request wrapper class is generated. The single CreateVirtualHost object is the whole SOAP
    // body, and its element name "createVirtualHost" in the xsd namespace is what the request is
    // matched on. Renaming that element, or adding a second in-parameter, changes the wire
    // contract, and BARE style allows only one body part in each direction. The method returns
    // void but is not marked one-way, so it still completes as a request and response: the client
    // waits for the reply sent with the "urn:createVirtualHostResponse" action, or for one of the
    // four declared faults. Each fault class named in the Action annotation also appears in the
    // throws clause. A fault added to one list but not the other does not get its own fault
    // action.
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
}
