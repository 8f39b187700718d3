package vasa.vim.vmware.com._2_0;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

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
import vasa.vim.vmware.com._2_0.xsd.RegisterESXClientCertificates;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASAClientCertificates;

/**
 * This interface is the SOAP port type for the provider's 2.0 service. The targetNamespace and
 * name here form the qualified name of the port type, so a service description or endpoint bound
 * to that name stops matching if either changes.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // XmlSeeAlso adds every listed ObjectFactory to the JAXB context built for this port. Types
    // that are reachable only as subclasses, as fault details or through xsi:type are known to the
    // context only because of this list. Dropping one package's factory makes messages that use
    // its types fail to marshal or unmarshal, even though nothing in the method signatures refers
    // to them directly.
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
     * Requests information on the protocol endpoints available at the VASA provider.
     * 
     * @param peId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint>
     * @throws StorageFault
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:queryProtocolEndpoint")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryProtocolEndpoint", output = "urn:queryProtocolEndpointResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointInvalidSession")
    })
    @RequestWrapper(localName = "queryProtocolEndpoint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpoint")
    @ResponseWrapper(localName = "queryProtocolEndpointResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointResponse")
    public List<ProtocolEndpoint> queryProtocolEndpoint(
            @WebParam(name = "peId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> peId)
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     * Registers the client (VC) certificate with the VASA provider.
     * 
     * @param vcCertificateSpec
     * @param providerUserName
     * @param providerPassword
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws InvalidLogin
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     */
    @WebMethod(action = "urn:registerVCClientCertificate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:registerVCClientCertificate", output = "urn:registerVCClientCertificateResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerVCClientCertificateVasaProviderBusy"),
        @FaultAction(className = InvalidLogin.class, value = "urn:registerVCClientCertificateInvalidLogin"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerVCClientCertificateInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:registerVCClientCertificatePermissionDenied"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerVCClientCertificateInvalidSession")
    })
    @RequestWrapper(localName = "registerVCClientCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificate")
    @ResponseWrapper(localName = "registerVCClientCertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificateResponse")
    public VasaProviderInfo registerVCClientCertificate(
            @WebParam(name = "vcCertificateSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            VASAClientCertificateSpec vcCertificateSpec,
            @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerUserName,
            @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerPassword)
            throws InvalidCertificate, InvalidLogin, InvalidSession, PermissionDenied, VasaProviderBusy
    ;

    /**
     * Retrieves the allocated bitmap for a virtual volume from the VASA provider.
     * 
     * @param vvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param chunkSizeBytes
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotFound
     * @throws NotSupported
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:allocatedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:allocatedBitmapVirtualVolume", output = "urn:allocatedBitmapVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:allocatedBitmapVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:allocatedBitmapVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:allocatedBitmapVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:allocatedBitmapVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:allocatedBitmapVirtualVolumeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:allocatedBitmapVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:allocatedBitmapVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:allocatedBitmapVirtualVolumeNotSupported")
    })
    @RequestWrapper(localName = "allocatedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolume")
    @ResponseWrapper(localName = "allocatedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolumeResponse")
    public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentStartOffsetBytes,
            @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentLengthBytes,
            @WebParam(name = "chunkSizeBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long chunkSizeBytes)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    /**
     * This method operation is used to create the virtual volume.
     * 
     * @param containerId
     * @param vvolType
     * @param storageProfile
     * @param sizeInMB
     * @param metadata
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws InvalidProfile
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws OutOfResource
     * @throws InactiveProvider
     * @throws PermissionDenied
     */
    @WebMethod(action = "urn:createVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:createVirtualVolume", output = "urn:createVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:createVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:createVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:createVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:createVirtualVolumeStorageFault"),
        @FaultAction(className = OutOfResource.class, value = "urn:createVirtualVolumeOutOfResource"),
        @FaultAction(className = InvalidArgument.class, value = "urn:createVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:createVirtualVolumeNotImplemented"),
        @FaultAction(className = InvalidProfile.class, value = "urn:createVirtualVolumeInvalidProfile"),
        @FaultAction(className = NotFound.class, value = "urn:createVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:createVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "createVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolume")
    @ResponseWrapper(localName = "createVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolumeResponse")
    public TaskInfo createVirtualVolume(
            @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerId,
            @WebParam(name = "vvolType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolType,
            @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            StorageProfile storageProfile,
            @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long sizeInMB,
            @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<NameValuePair> metadata,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, OutOfResource, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Unregisters the provided client certificates with the VASA provider.
     * 
     * @param parameters
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws StorageFault
     */
    @WebMethod(action = "urn:unregisterVASAClientCertificates")
    @Action(input = "urn:unregisterVASAClientCertificates", output = "urn:unregisterVASAClientCertificatesResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unregisterVASAClientCertificatesVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASAClientCertificatesInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:unregisterVASAClientCertificatesPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:unregisterVASAClientCertificatesStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASAClientCertificatesInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASAClientCertificates(
            @WebParam(partName = "parameters", name = "unregisterVASAClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            UnregisterVASAClientCertificates parameters)
            throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Registers the certificates provided by the ESX server with the VASA provider.
     * 
     * @param parameters
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws StorageFault
     */
    @WebMethod(action = "urn:registerESXClientCertificates")
    @Action(input = "urn:registerESXClientCertificates", output = "urn:registerESXClientCertificatesResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerESXClientCertificatesVasaProviderBusy"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerESXClientCertificatesInvalidCertificate"),
        @FaultAction(className = PermissionDenied.class, value = "urn:registerESXClientCertificatesPermissionDenied"),
        @FaultAction(className = StorageFault.class, value = "urn:registerESXClientCertificatesStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerESXClientCertificatesInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerESXClientCertificates(
            @WebParam(partName = "parameters", name = "registerESXClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            RegisterESXClientCertificates parameters)
            throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries capability profiles from the VASA provider.
     * 
     * @param profileId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile>
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:queryCapabilityProfile")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryCapabilityProfile", output = "urn:queryCapabilityProfileResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileInvalidSession")
    })
    @RequestWrapper(localName = "queryCapabilityProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfile")
    @ResponseWrapper(localName = "queryCapabilityProfileResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileResponse")
    public List<StorageProfile> queryCapabilityProfile(
            @WebParam(name = "profileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> profileId)
            throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries the capability associations of the LUNs whose identifiers are passed.
     * 
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForLun")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryAssociatedCapabilityForLun", output = "urn:queryAssociatedCapabilityForLunResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForLunNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForLunStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForLunInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForLunInvalidSession")
    })
    @RequestWrapper(localName = "queryAssociatedCapabilityForLun", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLun")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForLunResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLunResponse")
    public List<VasaAssociationObject> queryAssociatedCapabilityForLun(
            @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> lunUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     * Reverts a virtual volume to the given snapshot.
     * 
     * @param vvolId
     * @param snapshotVvolId
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws NotSupported
     * @throws InvalidArgument
     * @throws NotFound
     * @throws StorageFault
     * @throws IncompatibleVolume
     * @throws ResourceInUse
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws PermissionDenied
     */
    @WebMethod(action = "urn:revertVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:revertVirtualVolume", output = "urn:revertVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:revertVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = PermissionDenied.class, value = "urn:revertVirtualVolumePermissionDenied"),
        @FaultAction(className = InactiveProvider.class, value = "urn:revertVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:revertVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:revertVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:revertVirtualVolumeNotImplemented"),
        @FaultAction(className = IncompatibleVolume.class, value = "urn:revertVirtualVolumeIncompatibleVolume"),
        @FaultAction(className = ResourceInUse.class, value = "urn:revertVirtualVolumeResourceInUse"),
        @FaultAction(className = NotFound.class, value = "urn:revertVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:revertVirtualVolumeInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:revertVirtualVolumeNotSupported")
    })
    @RequestWrapper(localName = "revertVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolume")
    @ResponseWrapper(localName = "revertVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolumeResponse")
    public TaskInfo revertVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "snapshotVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String snapshotVvolId,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     * Queries the current tasks at the VASA provider.
     * 
     * @param arrayId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.TaskInfo>
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InactiveProvider
     */
    @WebMethod(action = "urn:getCurrentTask")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:getCurrentTask", output = "urn:getCurrentTaskResponse", fault = {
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
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

}
