package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.xsd.ObjectFactory;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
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

/**
 * Service endpoint interface for the VASA operations below. Each method is one SOAP operation, and
 * its wire contract comes from the annotations as well as from the Java signature, so changing
 * either side changes what peers see.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, 
	com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, 
	com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, 
	com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, 
	com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, 
	com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, 
	com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, 
	vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class
})
public interface VasaServicePortType {


    /**
     * Updates the storage profile of a virtual volume.
     * 
     * @param newStorageProfile
     * @param containerCookie
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws OutOfResource
     * @throws ResourceInUse
     * @throws InvalidSession
     * @throws InvalidProfile
     * @throws InactiveProvider
     * @throws PermissionDenied
     * @throws NotFound
     * @throws NotSupported
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:updateStorageProfileForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateStorageProfileForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolume")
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
    @ResponseWrapper(localName = "updateStorageProfileForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolumeResponse")
    public TaskInfo updateStorageProfileForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newStorageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newStorageProfile,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InvalidArgument, StorageFault, OutOfResource, ResourceInUse, InvalidSession, InvalidProfile, InactiveProvider, PermissionDenied, NotFound, NotSupported, VasaProviderBusy
    ;

    /**
     * Stops a test failover of the given replication groups.
     * 
     * @param groupId
     * @param force
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws OutOfResource
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws TooMany
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws NotSupported
     */
    @WebMethod(action = "urn:testFailoverReplicationGroupStop")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStop", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStop")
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
    @ResponseWrapper(localName = "testFailoverReplicationGroupStopResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStopResponse")
    public TaskInfo testFailoverReplicationGroupStop(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "force", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean force)
        throws OutOfResource, NotImplemented, InvalidSession, InactiveProvider, TooMany, VasaProviderBusy, StorageFault, NotSupported
    ;

    /**
     * Returns the unique identifiers for the given file system.
     * 
     * @param fsUniqueId
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws StorageFault
     * @throws NotFound
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystems")
    @Action(input = "urn:queryUniqueIdentifiersForFileSystems", output = "urn:queryUniqueIdentifiersForFileSystemsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForFileSystemsStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotFound"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidSession")
    })
    @ResponseWrapper(localName = "queryUniqueIdentifiersForFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystemsResponse")
    public List<String> queryUniqueIdentifiersForFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String fsUniqueId)
        throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    /**
     * Queries the policies of the given devices.
     * 
     * @param deviceId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryPolicy")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPolicy", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicy")
    @Action(input = "urn:queryPolicy", output = "urn:queryPolicyResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryPolicyNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPolicyVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryPolicyInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryPolicyStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryPolicyInvalidSession")
    })
    @ResponseWrapper(localName = "queryPolicyResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicyResponse")
    public List<QueryPolicyResult> queryPolicy(
        @WebParam(name = "deviceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<DeviceId> deviceId)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession
    ;

    /**
     * Prepares the given virtual volumes for a binding change to the destination host.
     * 
     * @param destHostId
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:prepareForBindingChange")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareForBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChange")
    @Action(input = "urn:prepareForBindingChange", output = "urn:prepareForBindingChangeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareForBindingChangeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:prepareForBindingChangeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:prepareForBindingChangeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:prepareForBindingChangeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:prepareForBindingChangeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:prepareForBindingChangeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:prepareForBindingChangeInvalidSession")
    })
    @ResponseWrapper(localName = "prepareForBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChangeResponse")
    public TaskInfo prepareForBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId,
        @WebParam(name = "destHostId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String destHostId)
        throws InvalidSession, StorageFault, InactiveProvider, VasaProviderBusy, NotFound, NotImplemented, InvalidArgument
    ;

    /**
     * Returns the storage file systems with the given identifiers.
     * 
     * @param fsUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageFileSystem>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryStorageFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystems")
    @Action(input = "urn:queryStorageFileSystems", output = "urn:queryStorageFileSystemsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageFileSystemsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageFileSystemsStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageFileSystemsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageFileSystemsInvalidSession")
    })
    @ResponseWrapper(localName = "queryStorageFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystemsResponse")
    public List<StorageFileSystem> queryStorageFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> fsUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * Queries the virtual volumes matching the given search constraints.
     * 
     * @param searchConstraint
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolume")
    @Action(input = "urn:queryVirtualVolume", output = "urn:queryVirtualVolumeResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryVirtualVolumeInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInvalidSession")
    })
    @ResponseWrapper(localName = "queryVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeResponse")
    public List<String> queryVirtualVolume(
        @WebParam(name = "searchConstraint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<QueryConstraint> searchConstraint)
        throws InvalidSession, StorageFault, InactiveProvider, VasaProviderBusy, NotImplemented, InvalidArgument
    ;

    /**
     * Returns space statistics about a storage container, optionally per capability profile.
     * 
     * @param capabilityProfileId
     * @param containerId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotFound
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:spaceStatsForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainer")
    @Action(input = "urn:spaceStatsForStorageContainer", output = "urn:spaceStatsForStorageContainerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForStorageContainerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForStorageContainerInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForStorageContainerStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:spaceStatsForStorageContainerInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForStorageContainerNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:spaceStatsForStorageContainerNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForStorageContainerInvalidSession")
    })
    @ResponseWrapper(localName = "spaceStatsForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainerResponse")
    public List<ContainerSpaceStats> spaceStatsForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "capabilityProfileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityProfileId)
        throws InvalidSession, StorageFault, InactiveProvider, VasaProviderBusy, NotFound, NotImplemented, InvalidArgument
    ;

    /**
     * Gets the associated ports for the given processors.
     * 
     * @param spUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryAssociatedPortsForProcessor")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedPortsForProcessor", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessor")
    @Action(input = "urn:queryAssociatedPortsForProcessor", output = "urn:queryAssociatedPortsForProcessorResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedPortsForProcessorNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedPortsForProcessorStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedPortsForProcessorInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedPortsForProcessorInvalidSession")
    })
    @ResponseWrapper(localName = "queryAssociatedPortsForProcessorResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessorResponse")
    public List<VasaAssociationObject> queryAssociatedPortsForProcessor(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

}
