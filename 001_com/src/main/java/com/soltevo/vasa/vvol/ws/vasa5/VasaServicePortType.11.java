package com.soltevo.vasa.vvol.ws.vasa5;

import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;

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
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.MigrationSwitchover;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // The unqualified ObjectFactory here is the one imported from the data.migration.xsd package.
    // Every other factory is written fully qualified because they all share that simple name.
    // @XmlSeeAlso pulls each listed package into the JAXB context for this port. That matters for
    // types that never appear in a method signature, such as subclasses sent with xsi:type or
    // fault detail beans. Nothing in the interface refers to those types directly, so dropping an
    // entry still compiles, but JAXB no longer knows them and they are no longer handled as their
    // own type on the wire. A new schema package whose types reach the wire only indirectly needs
    // its ObjectFactory added here.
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

    // Clones the volume given by vvolId and returns a TaskInfo rather than the new volume itself.
    // The operation uses the wrapped style: the request element fastCloneVirtualVolume in the
    // 2.0/xsd namespace has the children vvolId, newProfile, metadata and containerCookie. Each
    // @WebParam name must match the matching element of the FastCloneVirtualVolume wrapper class.
    // Renaming a Java parameter is harmless, but renaming a @WebParam name changes what goes on
    // the wire. metadata is a List, so it travels as zero or more repeated metadata elements.
    // Thirteen checked faults are declared, and each one in the throws clause has a @FaultAction.
    // Each action value is "urn:fastCloneVirtualVolume" followed by the fault class name, for
    // example urn:fastCloneVirtualVolumeSnapshotTooMany. A fault added to throws without a
    // @FaultAction gets a default action that breaks this pattern. Unchecked exceptions are not
    // declared faults and reach the client as a generic SOAP fault.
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

    // Takes a list of storage processor ids. In the wrapped style each entry becomes its own
    // spUniqueId element, so the singular name is the element name repeated once per id and must
    // not be pluralised. A request with no ids carries no spUniqueId elements, so an
    // implementation has to cope with receiving none. Only four faults are declared here. Unlike
    // most operations on this port, it declares neither VasaProviderBusy, InactiveProvider nor
    // NotFound. An implementation therefore cannot report those as declared faults unless the
    // throws clause, the @FaultAction list and the published contract change together.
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
