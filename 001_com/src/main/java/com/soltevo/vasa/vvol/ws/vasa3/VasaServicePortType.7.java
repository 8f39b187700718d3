package com.soltevo.vasa.vvol.ws.vasa3;

import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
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
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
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

/**
 * This interface is a JAX-WS service endpoint interface, so its annotations, not the Java names,
 * decide what goes on the wire. The targetNamespace and name here set the qualified name of the
 * WSDL port type. A client and server built from this interface match on that pair, so changing
 * either breaks interop with any peer that still uses the old values.
 */
@WebService(targetNamespace="http://com.vmware.vim.vasa/2.0/", name="vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class})
public interface VasaServicePortType {


    /**
     * This method unbinds the given list of virtual volume IDs from all the hosts.
     * 
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws VasaProviderBusy
     * @throws TooMany
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "unbindVirtualVolumeFromAllHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHost")
    @WebMethod(action = "urn:unbindVirtualVolumeFromAllHost")
    @ResponseWrapper(localName = "unbindVirtualVolumeFromAllHostResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHostResponse")
    @Action(input = "urn:unbindVirtualVolumeFromAllHost", output = "urn:unbindVirtualVolumeFromAllHostResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeFromAllHostVasaProviderBusy"), @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeFromAllHostTooMany"), @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeFromAllHostInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeFromAllHostStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeFromAllHostNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeFromAllHostNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidSession")})
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * This method resizes an existing virtual volume.
     * 
     * 
     * @param vvolId
     * @param sizeInMB
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidArgument
     * @throws PermissionDenied
     * @throws OutOfResource
     * @throws InvalidSession
     * @throws ResourceInUse
     * @throws NotFound
     * @throws NotImplemented
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InactiveProvider
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "resizeVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolume")
    @WebMethod(action = "urn:resizeVirtualVolume")
    @ResponseWrapper(localName = "resizeVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ResizeVirtualVolumeResponse")
    @Action(input = "urn:resizeVirtualVolume", output = "urn:resizeVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:resizeVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:resizeVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:resizeVirtualVolumeInactiveProvider"), @FaultAction(className = OutOfResource.class, value = "urn:resizeVirtualVolumeOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:resizeVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:resizeVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:resizeVirtualVolumeNotImplemented"), @FaultAction(className = ResourceInUse.class, value = "urn:resizeVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:resizeVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:resizeVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:resizeVirtualVolumeNotSupported")})
    public TaskInfo resizeVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long sizeInMB,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws VasaProviderBusy, PermissionDenied, InactiveProvider, OutOfResource, StorageFault, InvalidArgument, NotImplemented, ResourceInUse, NotFound, InvalidSession, NotSupported
    ;

    /**
     * This method registers a new certificate with the VASA provider.
     * 
     * 
     * @param userName
     * @param password
     * @param newCertificate
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws InvalidSession
     * @throws StorageFault
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "registerVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificate")
    @WebMethod(action = "urn:registerVASACertificate")
    @ResponseWrapper(localName = "registerVASACertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificateResponse")
    @Action(input = "urn:registerVASACertificate", output = "urn:registerVASACertificateResponse", fault = {@FaultAction(className = InvalidLogin.class, value = "urn:registerVASACertificateInvalidLogin"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerVASACertificateInvalidCertificate"), @FaultAction(className = StorageFault.class, value = "urn:registerVASACertificateStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerVASACertificateInvalidSession")})
    public VasaProviderInfo registerVASACertificate(
        @WebParam(name = "userName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String userName,
        @WebParam(name = "password", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String password,
        @WebParam(name = "newCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String newCertificate)
        throws InvalidLogin, InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     * This method updates the metadata of a given list of virtual volumes in the specified storage container.
     * 
     * 
     * @param vvolInfo
     * @param containerCookie
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InvalidArgument
     * @throws TooMany
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws NotImplemented
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "updateVirtualVolumeMetadataEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataEx")
    @WebMethod(action = "urn:updateVirtualVolumeMetadataEx")
    @ResponseWrapper(localName = "updateVirtualVolumeMetadataExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataExResponse")
    @Action(input = "urn:updateVirtualVolumeMetadataEx", output = "urn:updateVirtualVolumeMetadataExResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetadataExVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetadataExInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:updateVirtualVolumeMetadataExTooMany"), @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetadataExStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetadataExInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetadataExNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetadataExInvalidSession")})
    public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(
        @WebParam(name = "vvolInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeInfo> vvolInfo,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * This method copies the changed blocks from the source virtual volume to the destination virtual volume.
     * 
     * 
     * @param srcVVolId
     * @param srcBaseVVolId
     * @param dstVVolId
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidArgument
     * @throws PermissionDenied
     * @throws InvalidSession
     * @throws ResourceInUse
     * @throws NotFound
     * @throws NotImplemented
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws IncompatibleVolume
     * @throws StorageFault
     * @throws InactiveProvider
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "copyDiffsToVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolume")
    @WebMethod(action = "urn:copyDiffsToVirtualVolume")
    @ResponseWrapper(localName = "copyDiffsToVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolumeResponse")
    @Action(input = "urn:copyDiffsToVirtualVolume", output = "urn:copyDiffsToVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:copyDiffsToVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:copyDiffsToVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:copyDiffsToVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:copyDiffsToVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:copyDiffsToVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:copyDiffsToVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:copyDiffsToVirtualVolumeIncompatibleVolume"), @FaultAction(className = ResourceInUse.class, value = "urn:copyDiffsToVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:copyDiffsToVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:copyDiffsToVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:copyDiffsToVirtualVolumeNotSupported")})
    public TaskInfo copyDiffsToVirtualVolume(
        @WebParam(name = "srcVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String srcVVolId,
        @WebParam(name = "srcBaseVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String srcBaseVVolId,
        @WebParam(name = "dstVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String dstVVolId,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, ResourceInUse, NotFound, InvalidSession, NotSupported
    ;

    /**
     * This method queries the storage ports for the given port IDs.
     * 
     * 
     * @param portUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StoragePort>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "queryStoragePorts", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePorts")
    @WebMethod(action = "urn:queryStoragePorts")
    @ResponseWrapper(localName = "queryStoragePortsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePortsResponse")
    @Action(input = "urn:queryStoragePorts", output = "urn:queryStoragePortsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStoragePortsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStoragePortsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStoragePortsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStoragePortsInvalidSession")})
    public List<StoragePort> queryStoragePorts(
        @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> portUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * This method queries the storage pools attributes for a given list of storage pool IDs.
     * 
     * 
     * @param storagePoolUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.BackingStoragePool>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "queryBackingStoragePools", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePools")
    @WebMethod(action = "urn:queryBackingStoragePools")
    @ResponseWrapper(localName = "queryBackingStoragePoolsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePoolsResponse")
    @Action(input = "urn:queryBackingStoragePools", output = "urn:queryBackingStoragePoolsResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryBackingStoragePoolsVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryBackingStoragePoolsInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryBackingStoragePoolsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryBackingStoragePoolsInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryBackingStoragePoolsNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryBackingStoragePoolsInvalidSession")})
    public List<BackingStoragePool> queryBackingStoragePools(
        @WebParam(name = "storagePoolUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> storagePoolUniqueId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * This method queries statistics associated with an entity instance.
     * 
     * 
     * @param entityTypeName
     * @param entityId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics>
     * @throws VasaProviderBusy
     * @throws InvalidStatisticsContext
     * @throws TooMany
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "queryAssociatedStatisticsForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntity")
    @WebMethod(action = "urn:queryAssociatedStatisticsForEntity")
    @ResponseWrapper(localName = "queryAssociatedStatisticsForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntityResponse")
    @Action(input = "urn:queryAssociatedStatisticsForEntity", output = "urn:queryAssociatedStatisticsForEntityResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsForEntityVasaProviderBusy"), @FaultAction(className = InvalidStatisticsContext.class, value = "urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext"), @FaultAction(className = TooMany.class, value = "urn:queryAssociatedStatisticsForEntityTooMany"), @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsForEntityInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsForEntityStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsForEntityInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsForEntityNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsForEntityInvalidSession")})
    public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(
        @WebParam(name = "entityTypeName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityTypeName,
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId)
        throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * This method queries the default profiles for the matching storage container and the given entity types.
     * 
     * 
     * @param containerId
     * @param entityType
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile>
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebResult(targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", name = "return")
    @RequestWrapper(localName = "queryDefaultProfileForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainer")
    @WebMethod(action = "urn:queryDefaultProfileForStorageContainer")
    @ResponseWrapper(localName = "queryDefaultProfileForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainerResponse")
    @Action(input = "urn:queryDefaultProfileForStorageContainer", output = "urn:queryDefaultProfileForStorageContainerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryDefaultProfileForStorageContainerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryDefaultProfileForStorageContainerInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryDefaultProfileForStorageContainerStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryDefaultProfileForStorageContainerInvalidArgument"), @FaultAction(className = NotFound.class, value = "urn:queryDefaultProfileForStorageContainerNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryDefaultProfileForStorageContainerInvalidSession")})
    public List<DefaultProfile> queryDefaultProfileForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityType)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

}
