package com.soltevo.vasa.vvol.ws.vasa5;

import com.vmware.vim.vasa.data.migration.xsd.DiskStoragePolicyContainerMapping;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;

/**
 * Service interface declaring the VASA 2.0 SOAP operations for LUN and file system
 * queries, policy queries, statistics and certificate handling, replication test
 * failover, binding changes, and migration.
 */
@javax.jws.WebService(targetNamespace="http://com.vmware.vim.vasa/2.0/", name="vasaServicePortType")
@javax.xml.bind.annotation.XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, 
com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, 
com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, 
com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {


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
}
