package vasa.vim.vmware.com._2_0;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.StorageLun;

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
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;

/**
 * VASA 2.0 Storage API
 * 
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // This entry is the migration package's ObjectFactory, the one brought in by the import at the
    // top, so it is the only one that can be named without its package. Every other ObjectFactory
    // in this list must stay fully qualified, because a second import of the same simple name
    // would not compile. @XmlSeeAlso adds each listed factory, and through it the types of that
    // package, to the JAXB context built for this service interface. JAXB finds the method
    // parameters, return types and wrapper classes from the signatures themselves. Classes that
    // are reached only as subtypes, through xsi:type, or inside fault details are not found that
    // way. They rely on these factories being listed. If a package's factory is dropped, messages
    // carrying such types from that package can fail to marshal or unmarshal at runtime, even
    // though the code still compiles. When a new generated xsd package is referenced by this
    // service, add its ObjectFactory here as well.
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
     * Cancel any in-progress binding change for the specified VVol.
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:cancelBindingChange")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:cancelBindingChange", output = "urn:cancelBindingChangeResponse", fault = {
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
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * Query the provider for a Certificate Signing Request (CSR).
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse
     * @throws StorageFault
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:requestCSR")
    @WebResult(name = "requestCSRResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:requestCSR", output = "urn:requestCSRResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:requestCSRVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:requestCSRPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:requestCSRStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:requestCSRInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RequestCSRResponse requestCSR()
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Promote a replication group.
     * 
     * @param promoteParam
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws OutOfResource
     * @throws TooMany
     */
    @WebMethod(action = "urn:promoteReplicationGroup")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:promoteReplicationGroup", output = "urn:promoteReplicationGroupResponse", fault = {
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
        PromoteParam promoteParam)
        throws InactiveProvider, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Prepare replication groups for failover.
     * 
     * @param groupId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws OutOfResource
     * @throws TooMany
     */
    @WebMethod(action = "urn:prepareFailoverReplicationGroup")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:prepareFailoverReplicationGroup", output = "urn:prepareFailoverReplicationGroupResponse", fault = {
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
        throws InactiveProvider, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Query for a given set of unique LUN identifiers.
     * 
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageLun>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryStorageLuns")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryStorageLuns", output = "urn:queryStorageLunsResponse", fault = {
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
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     * Obtain information about capabilities and properties of the VASA provider.
     * 
     * @param schemaId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryCapabilityMetadata")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryCapabilityMetadata", output = "urn:queryCapabilityMetadataResponse", fault = {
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
        throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     * Obtain detailed information about a VASA 2.0 VVol
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:queryVirtualVolumeInfo")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryVirtualVolumeInfo", output = "urn:queryVirtualVolumeInfoResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeInfoVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:queryVirtualVolumeInfoTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInfoInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeInfoStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeInfoNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInfoInvalidSession")
    })
    @RequestWrapper(localName = "queryVirtualVolumeInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfo")
    @ResponseWrapper(localName = "queryVirtualVolumeInfoResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfoResponse")
    public List<VirtualVolumeInfo> queryVirtualVolumeInfo(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Get information about storage array replication peers.
     *             
     * 
     * @param faultDomainId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:queryReplicationPeer")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryReplicationPeer", output = "urn:queryReplicationPeerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationPeerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationPeerInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryReplicationPeerTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryReplicationPeerStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationPeerNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationPeerInvalidSession")
    })
    @RequestWrapper(localName = "queryReplicationPeer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeer")
    @ResponseWrapper(localName = "queryReplicationPeerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeerResponse")
    public List<QueryReplicationPeerResult> queryReplicationPeer(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Returns space statistics (capacity and storage consumption)
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.SpaceStats>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws TooMany
     */
    @WebMethod(action = "urn:spaceStatsForVirtualVolume")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:spaceStatsForVirtualVolume", output = "urn:spaceStatsForVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:spaceStatsForVirtualVolumeTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForVirtualVolumeStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "spaceStatsForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolume")
    @ResponseWrapper(localName = "spaceStatsForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolumeResponse")
    public List<SpaceStats> spaceStatsForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     * Resize a virtual volume.
     *             
     * 
     * @param containerCookie
     * @param vvolId
     * @param sizeInMB
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws ResourceInUse
     * @throws InactiveProvider
     * @throws PermissionDenied
     * @throws InvalidArgument
     * @throws OutOfResource
     * @throws NotFound
     * @throws NotSupported
     */
    @WebMethod(action = "urn:resizeVirtualVolume")
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:resizeVirtualVolume", output = "urn:resizeVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:resizeVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:resizeVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:resizeVirtualVolumeInactiveProvider"),
        @FaultAction(className = OutOfResource.class, value = "urn:resizeVirtualVolumeOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:resizeVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:resizeVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:resizeVirtualVolumeNotImplemented"),
        @FaultAction(className = ResourceInUse.class, value = "urn:resizeVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:resizeVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:resizeVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:resizeVirtualVolumeNotSupported")
    })
    @RequestWrapper(localName = "resizeVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolume")
    @ResponseWrapper(localName = "resizeVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolumeResponse")
    public TaskInfo resizeVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long sizeInMB,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * Register CA Signed Provider Certificate.
     * 
     * @param parameters
     * @throws StorageFault
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws VasaProviderBusy
     * @throws InvalidCertificate
     */
    @WebMethod(action = "urn:registerCASignedProviderCertificate")
    @Action(input = "urn:registerCASignedProviderCertificate", output = "urn:registerCASignedProviderCertificateResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCASignedProviderCertificateVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerCASignedProviderCertificateInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:registerCASignedProviderCertificatePermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:registerCASignedProviderCertificateStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerCASignedProviderCertificateInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerCASignedProviderCertificate(
        @WebParam(name = "registerCASignedProviderCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        RegisterCASignedProviderCertificate parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

}
