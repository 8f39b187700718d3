package vasa.vim.vmware.com._2_0;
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
import vasa.vim.vmware.com._2_0.xsd.MigrationSwitchover;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;

/**
 * The JAXB context for this port is built from every ObjectFactory in the XmlSeeAlso list, so
 * types from those packages can be read and written when they appear under a base type in a
 * message. Dropping a factory makes its types fail to marshal or unmarshal. The bare ObjectFactory
 * in that list is the migration one, because of the import. The others are named in full so that
 * the classes that share the simple name do not clash. The service namespace ends in "/2.0/",
 * while every element namespace below ends in "/2.0/xsd". These are two different namespaces and
 * must not be merged.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {

    // This operation uses BARE style, so the whole request body is the single
    // UnbindAllVirtualVolumesFromHost element and nothing is added around it. Renaming the
    // parameter element or its namespace changes the message on the wire. The void return means
    // the response carries no result element. Each fault class in the throws clause has a matching
    // FaultAction entry, and the two lists should be kept in step when a fault is added or
    // removed.
    @WebMethod(action = "urn:unbindAllVirtualVolumesFromHost")
    @Action(
        input = "urn:unbindAllVirtualVolumesFromHost",
        output = "urn:unbindAllVirtualVolumesFromHostResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:unbindAllVirtualVolumesFromHostVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:unbindAllVirtualVolumesFromHostInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:unbindAllVirtualVolumesFromHostStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:unbindAllVirtualVolumesFromHostNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:unbindAllVirtualVolumesFromHostNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unbindAllVirtualVolumesFromHost(
        @WebParam(partName = "parameters", name = "unbindAllVirtualVolumesFromHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnbindAllVirtualVolumesFromHost parameters
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    // The request travels inside QueryPointInTimeReplica and the result is read from the "return"
    // elements of QueryPointInTimeReplicaResponse. Each repeated "return" element becomes one
    // GroupOperationResult. An empty groupId list sends no groupId elements. TooMany is declared
    // here but InvalidArgument and NotFound are not, so those two cannot surface from this call as
    // checked faults.
    @WebMethod(action = "urn:queryPointInTimeReplica")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPointInTimeReplica", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplica")
    @Action(
        input = "urn:queryPointInTimeReplica",
        output = "urn:queryPointInTimeReplicaResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryPointInTimeReplicaVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryPointInTimeReplicaInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.TooMany.class, value = "urn:queryPointInTimeReplicaTooMany"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryPointInTimeReplicaStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryPointInTimeReplicaNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryPointInTimeReplicaInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryPointInTimeReplicaResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplicaResponse")
    public List<GroupOperationResult> queryPointInTimeReplica(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "queryParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        QueryPointInTimeReplicaParam queryParam
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    // This operation is BARE, so the PostPolicyReconfigureNotify element is the entire request.
    // The void return means a successful call yields an empty response. Any failure reaches the
    // caller only as one of the declared faults.
    @WebMethod(action = "urn:postPolicyReconfigureNotify")
    @Action(
        input = "urn:postPolicyReconfigureNotify",
        output = "urn:postPolicyReconfigureNotifyResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:postPolicyReconfigureNotifyVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:postPolicyReconfigureNotifyInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:postPolicyReconfigureNotifyStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:postPolicyReconfigureNotifyInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:postPolicyReconfigureNotifyNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:postPolicyReconfigureNotifyInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void postPolicyReconfigureNotify(
        @WebParam(partName = "parameters", name = "postPolicyReconfigureNotify", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        PostPolicyReconfigureNotify parameters
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    // This operation declares thirteen faults, the most of any method here, and each has its own
    // "urn:fastCloneVirtualVolume<Fault>" action. A new fault needs both a throws entry and a
    // FaultAction entry. The caller receives a TaskInfo, not the new volume. metadata is sent as
    // repeated elements, so an empty list puts no metadata element in the request.
    @WebMethod(action = "urn:fastCloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "fastCloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolume")
    @Action(
        input = "urn:fastCloneVirtualVolume",
        output = "urn:fastCloneVirtualVolumeResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:fastCloneVirtualVolumeInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.SnapshotTooMany.class, value = "urn:fastCloneVirtualVolumeSnapshotTooMany"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.OutOfResource.class, value = "urn:fastCloneVirtualVolumeOutOfResource"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:fastCloneVirtualVolumeStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:fastCloneVirtualVolumeNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidProfile.class, value = "urn:fastCloneVirtualVolumeInvalidProfile"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:fastCloneVirtualVolumeNotSupported"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:fastCloneVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.PermissionDenied.class, value = "urn:fastCloneVirtualVolumePermissionDenied"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:fastCloneVirtualVolumeInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.ResourceInUse.class, value = "urn:fastCloneVirtualVolumeResourceInUse"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:fastCloneVirtualVolumeNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:fastCloneVirtualVolumeInvalidSession")
        }
    )
    @ResponseWrapper(localName = "fastCloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolumeResponse")
    public TaskInfo fastCloneVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newProfile,
        @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<NameValuePair> metadata,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie
    )
        throws InactiveProvider, SnapshotTooMany, OutOfResource, StorageFault, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession
    ;

    // This operation uses the default wrapped style, so groupId and force are child elements of
    // the TestFailoverReplicationGroupStop wrapper named in RequestWrapper. The parameter names
    // and namespaces here must match that wrapper's elements, or the values will not bind. force
    // is a primitive, so it cannot carry null. The caller receives a TaskInfo, not the outcome of
    // the stop.
    @WebMethod(action = "urn:testFailoverReplicationGroupStop")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStop", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStop")
    @Action(
        input = "urn:testFailoverReplicationGroupStop",
        output = "urn:testFailoverReplicationGroupStopResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStopVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:testFailoverReplicationGroupStopInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.TooMany.class, value = "urn:testFailoverReplicationGroupStopTooMany"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.OutOfResource.class, value = "urn:testFailoverReplicationGroupStopOutOfResource"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:testFailoverReplicationGroupStopStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:testFailoverReplicationGroupStopNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:testFailoverReplicationGroupStopInvalidSession"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:testFailoverReplicationGroupStopNotSupported")
        }
    )
    @ResponseWrapper(localName = "testFailoverReplicationGroupStopResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStopResponse")
    public TaskInfo testFailoverReplicationGroupStop(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "force", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean force
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession, NotSupported
    ;

    // Like the other void methods, this one is BARE and takes the whole MigrationSwitchover
    // element. It is the only operation here that declares Timeout, so a caller handling the
    // shared fault set must also expect that fault from this call.
    @WebMethod(action = "urn:migrationSwitchover")
    @Action(
        input = "urn:migrationSwitchover",
        output = "urn:migrationSwitchoverResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:migrationSwitchoverVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:migrationSwitchoverInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:migrationSwitchoverStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:migrationSwitchoverInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.Timeout.class, value = "urn:migrationSwitchoverTimeout"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:migrationSwitchoverNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:migrationSwitchoverNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:migrationSwitchoverInvalidSession"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:migrationSwitchoverNotSupported")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void migrationSwitchover(
        @WebParam(partName = "parameters", name = "migrationSwitchover", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MigrationSwitchover parameters
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, Timeout, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    // This operation declares neither VasaProviderBusy nor InactiveProvider, unlike most of the
    // others. It takes one fsUniqueId and returns a list of strings, one per "return" element of
    // the response wrapper.
    @WebMethod(action = "urn:queryUniqueIdentifiersForFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystems")
    @Action(
        input = "urn:queryUniqueIdentifiersForFileSystems",
        output = "urn:queryUniqueIdentifiersForFileSystemsResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryUniqueIdentifiersForFileSystemsStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryUniqueIdentifiersForFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystemsResponse")
    public List<String> queryUniqueIdentifiersForFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String fsUniqueId
    )
        throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    // Each QueryConstraint is sent as its own searchConstraint element. The response is a list of
    // strings, one per "return" element. The SOAP action "urn:queryVirtualVolume" is what routes a
    // request to this method, so it must stay distinct from every other action in this interface.
    @WebMethod(action = "urn:queryVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolume")
    @Action(
        input = "urn:queryVirtualVolume",
        output = "urn:queryVirtualVolumeResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryVirtualVolumeInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryVirtualVolumeStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryVirtualVolumeInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryVirtualVolumeNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryVirtualVolumeInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeResponse")
    public List<String> queryVirtualVolume(
        @WebParam(name = "searchConstraint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<QueryConstraint> searchConstraint
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    // containerId is a single element, while capabilityProfileId repeats once per list entry
    // inside the SpaceStatsForStorageContainer wrapper. Each "return" element in the response
    // becomes one ContainerSpaceStats. NotFound is declared here, unlike in queryVirtualVolume.
    @WebMethod(action = "urn:spaceStatsForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainer")
    @Action(
        input = "urn:spaceStatsForStorageContainer",
        output = "urn:spaceStatsForStorageContainerResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:spaceStatsForStorageContainerVasaProviderBusy"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:spaceStatsForStorageContainerInactiveProvider"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:spaceStatsForStorageContainerStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:spaceStatsForStorageContainerInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:spaceStatsForStorageContainerNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:spaceStatsForStorageContainerNotFound"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:spaceStatsForStorageContainerInvalidSession")
        }
    )
    @ResponseWrapper(localName = "spaceStatsForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainerResponse")
    public List<ContainerSpaceStats> spaceStatsForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "capabilityProfileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityProfileId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    // This operation declares only four faults: NotImplemented, StorageFault, InvalidArgument and
    // InvalidSession. The spUniqueId list is sent as repeated elements, and each "return" element
    // in the response becomes one VasaAssociationObject.
    @WebMethod(action = "urn:queryAssociatedPortsForProcessor")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedPortsForProcessor", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessor")
    @Action(
        input = "urn:queryAssociatedPortsForProcessor",
        output = "urn:queryAssociatedPortsForProcessorResponse",
        fault = {
            @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryAssociatedPortsForProcessorNotImplemented"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryAssociatedPortsForProcessorStorageFault"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryAssociatedPortsForProcessorInvalidArgument"),
            @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryAssociatedPortsForProcessorInvalidSession")
        }
    )
    @ResponseWrapper(localName = "queryAssociatedPortsForProcessorResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessorResponse")
    public List<VasaAssociationObject> queryAssociatedPortsForProcessor(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId
    )
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

}
