package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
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
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.RegisterESXClientCertificates;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASAClientCertificates;

// Web service port operations for virtual volumes, client certificates,
// capability profiles, tasks and binding changes, with their faults and
// wire-level annotations.
@XmlSeeAlso({ObjectFactory.class,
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
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
public interface VasaServicePortType {

    /**
     *
     * @param vvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param chunkSizeBytes
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:allocatedBitmapVirtualVolume")
    @Action(input = "urn:allocatedBitmapVirtualVolume", output = "urn:allocatedBitmapVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:allocatedBitmapVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:allocatedBitmapVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:allocatedBitmapVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:allocatedBitmapVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:allocatedBitmapVirtualVolumeNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:allocatedBitmapVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:allocatedBitmapVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:allocatedBitmapVirtualVolumeNotSupported")})
    @RequestWrapper(localName = "allocatedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolume")
    @ResponseWrapper(localName = "allocatedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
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
     * @throws PermissionDenied
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws OutOfResource
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidProfile
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:createVirtualVolume")
    @Action(input = "urn:createVirtualVolume", output = "urn:createVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:createVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:createVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:createVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:createVirtualVolumeStorageFault"), @FaultAction(className = OutOfResource.class, value = "urn:createVirtualVolumeOutOfResource"), @FaultAction(className = InvalidArgument.class, value = "urn:createVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:createVirtualVolumeNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:createVirtualVolumeInvalidProfile"), @FaultAction(className = NotFound.class, value = "urn:createVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:createVirtualVolumeInvalidSession")})
    @RequestWrapper(localName = "createVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolume")
    @ResponseWrapper(localName = "createVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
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
     *
     * @param parameters
     * @throws VasaProviderBusy
     * @throws InvalidCertificate
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:unregisterVASAClientCertificates")
    @Action(input = "urn:unregisterVASAClientCertificates", output = "urn:unregisterVASAClientCertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unregisterVASAClientCertificatesVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASAClientCertificatesInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:unregisterVASAClientCertificatesPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:unregisterVASAClientCertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASAClientCertificatesInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASAClientCertificates(
        @WebParam(partName = "parameters", name = "unregisterVASAClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UnregisterVASAClientCertificates parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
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
    @WebMethod(action = "urn:registerESXClientCertificates")
    @Action(input = "urn:registerESXClientCertificates", output = "urn:registerESXClientCertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:registerESXClientCertificatesVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerESXClientCertificatesInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:registerESXClientCertificatesPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:registerESXClientCertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerESXClientCertificatesInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void registerESXClientCertificates(
        @WebParam(partName = "parameters", name = "registerESXClientCertificates", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        RegisterESXClientCertificates parameters)
        throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param profileId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile>
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws NotFound
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:queryCapabilityProfile")
    @Action(input = "urn:queryCapabilityProfile", output = "urn:queryCapabilityProfileResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileInvalidSession")})
    @RequestWrapper(localName = "queryCapabilityProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfile")
    @ResponseWrapper(localName = "queryCapabilityProfileResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageProfile> queryCapabilityProfile(
        @WebParam(name = "profileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> profileId)
        throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForLun")
    @Action(input = "urn:queryAssociatedCapabilityForLun", output = "urn:queryAssociatedCapabilityForLunResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForLunNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForLunStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForLunInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForLunInvalidSession")})
    @RequestWrapper(localName = "queryAssociatedCapabilityForLun", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLun")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForLunResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLunResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<VasaAssociationObject> queryAssociatedCapabilityForLun(
        @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> lunUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     *
     * @param vvolId
     * @param snapshotVvolId
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws IncompatibleVolume
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws PermissionDenied
     * @throws NotImplemented
     * @throws ResourceInUse
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:revertVirtualVolume")
    @Action(input = "urn:revertVirtualVolume", output = "urn:revertVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:revertVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:revertVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:revertVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:revertVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:revertVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:revertVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:revertVirtualVolumeIncompatibleVolume"), @FaultAction(className = ResourceInUse.class, value = "urn:revertVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:revertVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:revertVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:revertVirtualVolumeNotSupported")})
    @RequestWrapper(localName = "revertVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolume")
    @ResponseWrapper(localName = "revertVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo revertVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "snapshotVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String snapshotVvolId,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param arrayId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.TaskInfo>
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:getCurrentTask")
    @Action(input = "urn:getCurrentTask", output = "urn:getCurrentTaskResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getCurrentTaskVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:getCurrentTaskInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:getCurrentTaskStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getCurrentTaskInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getCurrentTaskNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:getCurrentTaskNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:getCurrentTaskInvalidSession")})
    @RequestWrapper(localName = "getCurrentTask", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetCurrentTask")
    @ResponseWrapper(localName = "getCurrentTaskResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetCurrentTaskResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<TaskInfo> getCurrentTask(
        @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String arrayId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:cancelBindingChange")
    @Action(input = "urn:cancelBindingChange", output = "urn:cancelBindingChangeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:cancelBindingChangeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:cancelBindingChangeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:cancelBindingChangeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:cancelBindingChangeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:cancelBindingChangeNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:cancelBindingChangeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:cancelBindingChangeInvalidSession")})
    @RequestWrapper(localName = "cancelBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChange")
    @ResponseWrapper(localName = "cancelBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChangeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<BatchReturnStatus> cancelBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     *
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:requestCSR")
    @WebResult(name = "requestCSRResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:requestCSR", output = "urn:requestCSRResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:requestCSRVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:requestCSRPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:requestCSRStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:requestCSRInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RequestCSRResponse requestCSR()
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
    ;

}
