package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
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

import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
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
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // The JAXB context built for this port only sees types reachable from the method signatures,
    // unless their packages are listed here. Listing each generated ObjectFactory pulls in every
    // type and element of its package. Without this, types that are never named in a signature
    // could not be marshalled or unmarshalled, including the fault detail beans in the fault
    // packages and the capability, policy and statistics subtypes sent polymorphically. The first
    // entry is com.vmware.vim.vasa.xsd.ObjectFactory from the import. All the others are written
    // fully qualified because every package names its factory ObjectFactory. Their order has no
    // effect, and a package listed twice adds nothing. A newly generated schema package whose
    // types can appear in these messages needs its ObjectFactory added here.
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
     * @param activationSpec
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws ActivateProviderFailed
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:activateProviderEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "activateProviderEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderEx")
    @ResponseWrapper(localName = "activateProviderExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderExResponse")
    @Action(
        input = "urn:activateProviderEx",
        output = "urn:activateProviderExResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderExVasaProviderBusy"),
            @FaultAction(className = ActivateProviderFailed.class, value = "urn:activateProviderExActivateProviderFailed"),
            @FaultAction(className = StorageFault.class, value = "urn:activateProviderExStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:activateProviderExInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:activateProviderExInvalidSession")
        }
    )
    public TaskInfo activateProviderEx(
        @WebParam(name = "activationSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        ActivationSpec activationSpec)
        throws VasaProviderBusy, ActivateProviderFailed, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryResourceMetadata")
    @WebResult(name = "queryResourceMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(
        input = "urn:queryResourceMetadata",
        output = "urn:queryResourceMetadataResponse",
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryResourceMetadataNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryResourceMetadataVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryResourceMetadataInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryResourceMetadataStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryResourceMetadataInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryResourceMetadataResponse queryResourceMetadata()
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession
    ;

    /**
     * 
     * @param uniqueIds
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedLunsForPort")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedLunsForPort", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPort")
    @ResponseWrapper(localName = "queryAssociatedLunsForPortResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPortResponse")
    @Action(
        input = "urn:queryAssociatedLunsForPort",
        output = "urn:queryAssociatedLunsForPortResponse",
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedLunsForPortNotImplemented"),
            @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedLunsForPortStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedLunsForPortInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedLunsForPortInvalidSession")
        }
    )
    public List<VasaAssociationObject> queryAssociatedLunsForPort(
        @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> uniqueIds)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InvalidCertificate
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:registerCASignedProviderCertificate")
    @Action(
        input = "urn:registerCASignedProviderCertificate",
        output = "urn:registerCASignedProviderCertificateResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCASignedProviderCertificateVasaProviderBusy"),
            @FaultAction(className = InvalidCertificate.class, value = "urn:registerCASignedProviderCertificateInvalidCertificate"),
            @FaultAction(className = PermissionDenied.class, value = "urn:registerCASignedProviderCertificatePermissionDenied"),
            @FaultAction(className = StorageFault.class, value = "urn:registerCASignedProviderCertificateStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:registerCASignedProviderCertificateInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerCASignedProviderCertificate(
        @WebParam(name = "registerCASignedProviderCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        RegisterCASignedProviderCertificate parameters)
        throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:unbindAllVirtualVolumesFromHost")
    @Action(
        input = "urn:unbindAllVirtualVolumesFromHost",
        output = "urn:unbindAllVirtualVolumesFromHostResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindAllVirtualVolumesFromHostVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:unbindAllVirtualVolumesFromHostInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:unbindAllVirtualVolumesFromHostStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:unbindAllVirtualVolumesFromHostNotImplemented"),
            @FaultAction(className = NotFound.class, value = "urn:unbindAllVirtualVolumesFromHostNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:unbindAllVirtualVolumesFromHostInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unbindAllVirtualVolumesFromHost(
        @WebParam(name = "unbindAllVirtualVolumesFromHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        UnbindAllVirtualVolumesFromHost parameters)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * 
     * @param groupId
     * @param queryParam
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult>
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryPointInTimeReplica")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPointInTimeReplica", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplica")
    @ResponseWrapper(localName = "queryPointInTimeReplicaResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPointInTimeReplicaResponse")
    @Action(
        input = "urn:queryPointInTimeReplica",
        output = "urn:queryPointInTimeReplicaResponse",
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryPointInTimeReplicaNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPointInTimeReplicaVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryPointInTimeReplicaInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryPointInTimeReplicaStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryPointInTimeReplicaInvalidSession")
        }
    )
    public List<GroupOperationResult> queryPointInTimeReplica(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "queryParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        QueryPointInTimeReplicaParam queryParam)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:unregisterVASACertificate")
    @Action(
        input = "urn:unregisterVASACertificate",
        output = "urn:unregisterVASACertificateResponse",
        fault = {
            @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASACertificateInvalidCertificate"),
            @FaultAction(className = StorageFault.class, value = "urn:unregisterVASACertificateStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASACertificateInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASACertificate(
        @WebParam(name = "unregisterVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        UnregisterVASACertificate parameters)
        throws InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InvalidStatisticsContext
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:setStatisticsContext")
    @Action(
        input = "urn:setStatisticsContext",
        output = "urn:setStatisticsContextResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:setStatisticsContextVasaProviderBusy"),
            @FaultAction(className = InvalidStatisticsContext.class, value = "urn:setStatisticsContextInvalidStatisticsContext"),
            @FaultAction(className = InactiveProvider.class, value = "urn:setStatisticsContextInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:setStatisticsContextStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:setStatisticsContextInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:setStatisticsContextNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:setStatisticsContextInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void setStatisticsContext(
        @WebParam(name = "setStatisticsContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        SetStatisticsContext parameters)
        throws VasaProviderBusy, InvalidStatisticsContext, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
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
    @Action(
        input = "urn:postPolicyReconfigureNotify",
        output = "urn:postPolicyReconfigureNotifyResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:postPolicyReconfigureNotifyVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:postPolicyReconfigureNotifyInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:postPolicyReconfigureNotifyStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:postPolicyReconfigureNotifyInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:postPolicyReconfigureNotifyNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:postPolicyReconfigureNotifyInvalidSession")
        }
    )
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void postPolicyReconfigureNotify(
        @WebParam(name = "postPolicyReconfigureNotify", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
        PostPolicyReconfigureNotify parameters)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * 
     * @param containerCookie
     * @param newProfile
     * @param metadata
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws SnapshotTooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidProfile
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws InvalidArgument
     * @throws ResourceInUse
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:fastCloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "fastCloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolume")
    @ResponseWrapper(localName = "fastCloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FastCloneVirtualVolumeResponse")
    @Action(
        input = "urn:fastCloneVirtualVolume",
        output = "urn:fastCloneVirtualVolumeResponse",
        fault = {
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
        }
    )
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
     * 
     * @param testFailoverParam
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:testFailoverReplicationGroupStart")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStart", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStart")
    @ResponseWrapper(localName = "testFailoverReplicationGroupStartResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStartResponse")
    @Action(
        input = "urn:testFailoverReplicationGroupStart",
        output = "urn:testFailoverReplicationGroupStartResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStartVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:testFailoverReplicationGroupStartInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:testFailoverReplicationGroupStartTooMany"),
            @FaultAction(className = OutOfResource.class, value = "urn:testFailoverReplicationGroupStartOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:testFailoverReplicationGroupStartStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:testFailoverReplicationGroupStartInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:testFailoverReplicationGroupStartNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:testFailoverReplicationGroupStartInvalidSession")
        }
    )
    public TaskInfo testFailoverReplicationGroupStart(
        @WebParam(name = "testFailoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam testFailoverParam)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

}
