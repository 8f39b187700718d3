package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.StorageLun;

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
import vasa.vim.vmware.com._2_0.InvalidCertificate;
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
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;

/**
 * The unqualified ObjectFactory.class is the one imported from the migration package, not the
 * vasa.xsd one, which appears here fully qualified. These factories put types into the JAXB
 * context that no method signature names, such as subtypes carried inside results. Dropping one
 * can break unmarshalling of such types at runtime while everything still compiles. The service
 * namespace ends in "/2.0/", while every wrapper and parameter uses "/2.0/xsd"; both are part of
 * the wire contract.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {

    // No operationName is given, so the Java method name is the WSDL operation name; renaming the
    // method changes the wire operation. Each checked exception in the throws clause has a
    // matching FaultAction here. To add a fault, add it in both places so it gets its own action
    // URI and can be thrown as a checked exception. The wrapper classNames are plain strings
    // resolved at runtime, so renaming or moving those classes fails at deployment, not at compile
    // time. The result is a TaskInfo, not the outcome of the promote itself.
    @Action(input = "urn:promoteReplicationGroup", output = "urn:promoteReplicationGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:promoteReplicationGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:promoteReplicationGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:promoteReplicationGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:promoteReplicationGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:promoteReplicationGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:promoteReplicationGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:promoteReplicationGroupInvalidSession")})
    @WebMethod(action = "urn:promoteReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "promoteReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroup")
    @ResponseWrapper(localName = "promoteReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroupResponse")
    public TaskInfo promoteReplicationGroup(
        @WebParam(name = "promoteParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        PromoteParam promoteParam
    ) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession;

    // Takes a list of group ids in one call and returns a single TaskInfo covering all of them,
    // not one per group. The fault set and its order match promoteReplicationGroup.
    @Action(input = "urn:prepareFailoverReplicationGroup", output = "urn:prepareFailoverReplicationGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:prepareFailoverReplicationGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:prepareFailoverReplicationGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:prepareFailoverReplicationGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:prepareFailoverReplicationGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:prepareFailoverReplicationGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:prepareFailoverReplicationGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:prepareFailoverReplicationGroupInvalidSession")})
    @WebMethod(action = "urn:prepareFailoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareFailoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroup")
    @ResponseWrapper(localName = "prepareFailoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroupResponse")
    public TaskInfo prepareFailoverReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId> groupId
    ) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession;

    // This operation declares no VasaProviderBusy or InactiveProvider, unlike most others here, so
    // an implementation cannot raise those as checked faults. It is one of the few that declares
    // InvalidArgument, the checked fault for rejecting the given ids.
    @Action(input = "urn:queryStorageLuns", output = "urn:queryStorageLunsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageLunsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageLunsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageLunsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageLunsInvalidSession")})
    @WebMethod(action = "urn:queryStorageLuns")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLuns")
    @ResponseWrapper(localName = "queryStorageLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLunsResponse")
    public java.util.List<StorageLun> queryStorageLuns(
        @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> lunUniqueId
    ) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

    // NotFound is the only declared checked fault for an unknown schema id. TooMany and
    // NotImplemented are not declared for this operation.
    @Action(input = "urn:queryCapabilityMetadata", output = "urn:queryCapabilityMetadataResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityMetadataVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityMetadataInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityMetadataStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryCapabilityMetadataNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityMetadataInvalidSession")})
    @WebMethod(action = "urn:queryCapabilityMetadata")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryCapabilityMetadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadata")
    @ResponseWrapper(localName = "queryCapabilityMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadataResponse")
    public java.util.List<CapabilitySchema> queryCapabilityMetadata(
        @WebParam(name = "schemaId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> schemaId
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound, InvalidSession;

    // Declares TooMany, so a request with more ids than the provider accepts can be refused with
    // that fault. The @WebParam name, not the Java parameter name, sets the element name "vvolId"
    // on the wire.
    @Action(input = "urn:queryVirtualVolumeInfo", output = "urn:queryVirtualVolumeInfoResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeInfoVasaProviderBusy"), @FaultAction(className = TooMany.class, value = "urn:queryVirtualVolumeInfoTooMany"), @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInfoInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeInfoStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeInfoNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInfoInvalidSession")})
    @WebMethod(action = "urn:queryVirtualVolumeInfo")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolumeInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfo")
    @ResponseWrapper(localName = "queryVirtualVolumeInfoResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfoResponse")
    public java.util.List<VirtualVolumeInfo> queryVirtualVolumeInfo(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> vvolId
    ) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession;

    // Takes FaultDomainId objects rather than plain strings. The declared faults are the same as
    // promoteReplicationGroup's, minus OutOfResource.
    @Action(input = "urn:queryReplicationPeer", output = "urn:queryReplicationPeerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationPeerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationPeerInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:queryReplicationPeerTooMany"), @FaultAction(className = StorageFault.class, value = "urn:queryReplicationPeerStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationPeerNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationPeerInvalidSession")})
    @WebMethod(action = "urn:queryReplicationPeer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryReplicationPeer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeer")
    @ResponseWrapper(localName = "queryReplicationPeerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeerResponse")
    public java.util.List<QueryReplicationPeerResult> queryReplicationPeer(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<FaultDomainId> faultDomainId
    ) throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession;

    // The parameter shape and fault set are identical to queryVirtualVolumeInfo's, so a change to
    // one is usually meant for both.
    @Action(input = "urn:spaceStatsForVirtualVolume", output = "urn:spaceStatsForVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForVirtualVolumeVasaProviderBusy"), @FaultAction(className = TooMany.class, value = "urn:spaceStatsForVirtualVolumeTooMany"), @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForVirtualVolumeStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForVirtualVolumeNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForVirtualVolumeInvalidSession")})
    @WebMethod(action = "urn:spaceStatsForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolume")
    @ResponseWrapper(localName = "spaceStatsForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolumeResponse")
    public java.util.List<SpaceStats> spaceStatsForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<String> vvolId
    ) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession;

    // This operation declares the widest fault set in the interface, eleven checked faults, and
    // each must keep its own FaultAction entry. sizeInMB is a primitive long, so it can never
    // arrive here as null, and its unit is megabytes, for example 2048 for 2048 MB.
    // containerCookie travels as a separate string element next to vvolId.
    @Action(input = "urn:resizeVirtualVolume", output = "urn:resizeVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:resizeVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:resizeVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:resizeVirtualVolumeInactiveProvider"), @FaultAction(className = OutOfResource.class, value = "urn:resizeVirtualVolumeOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:resizeVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:resizeVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:resizeVirtualVolumeNotImplemented"), @FaultAction(className = ResourceInUse.class, value = "urn:resizeVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:resizeVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:resizeVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:resizeVirtualVolumeNotSupported")})
    @WebMethod(action = "urn:resizeVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "resizeVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolume")
    @ResponseWrapper(localName = "resizeVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolumeResponse")
    public TaskInfo resizeVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String vvolId,
        @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long sizeInMB,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String containerCookie
    ) throws VasaProviderBusy, PermissionDenied, InactiveProvider, OutOfResource, StorageFault, InvalidArgument, NotImplemented, ResourceInUse, NotFound, InvalidSession, NotSupported;

    // BARE style means the single parameter is the whole SOAP body element, named
    // registerCASignedProviderCertificate. No wrapper is built from separate parameters here, so
    // any new field goes into the RegisterCASignedProviderCertificate type, not into this
    // signature. It returns void but is not marked one-way, so the caller still waits for a
    // response or one of the declared faults. InvalidCertificate is declared only by this
    // operation.
    @Action(input = "urn:registerCASignedProviderCertificate", output = "urn:registerCASignedProviderCertificateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:registerCASignedProviderCertificateVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerCASignedProviderCertificateInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:registerCASignedProviderCertificatePermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:registerCASignedProviderCertificateStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerCASignedProviderCertificateInvalidSession")})
    @WebMethod(action = "urn:registerCASignedProviderCertificate")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerCASignedProviderCertificate(
        @WebParam(partName = "parameters", name = "registerCASignedProviderCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        RegisterCASignedProviderCertificate parameters
    ) throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession;

    // Like registerCASignedProviderCertificate, this uses BARE style with a void return, so the
    // UnbindAllVirtualVolumesFromHost object itself is the body element. Turning this back into a
    // wrapped operation would change the message shape on the wire.
    @Action(input = "urn:unbindAllVirtualVolumesFromHost", output = "urn:unbindAllVirtualVolumesFromHostResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unbindAllVirtualVolumesFromHostVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unbindAllVirtualVolumesFromHostInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unbindAllVirtualVolumesFromHostStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unbindAllVirtualVolumesFromHostNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:unbindAllVirtualVolumesFromHostNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidSession")})
    @WebMethod(action = "urn:unbindAllVirtualVolumesFromHost")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unbindAllVirtualVolumesFromHost(
        @WebParam(partName = "parameters", name = "unbindAllVirtualVolumesFromHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnbindAllVirtualVolumesFromHost parameters
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;
}
