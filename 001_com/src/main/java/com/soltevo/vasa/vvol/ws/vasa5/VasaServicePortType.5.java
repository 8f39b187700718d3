package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StoragePort;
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

import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;

/**
VASA 有关的WS接口
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {


    /**
     	* 将虚拟磁盘从所有主机上解绑
     	* @param vvolId 虚拟磁盘的id
     	* @return  List<BatchReturnStatus>
     */
    @WebMethod(operationName = "unbindVirtualVolumeFromAllHost", action = "urn:unbindVirtualVolumeFromAllHost")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolumeFromAllHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHost")
    @ResponseWrapper(localName = "unbindVirtualVolumeFromAllHostResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHostResponse")
    @Action(input = "urn:unbindVirtualVolumeFromAllHost", output = "urn:unbindVirtualVolumeFromAllHostResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeFromAllHostStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeFromAllHostVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidSession"), @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeFromAllHostNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeFromAllHostNotFound"), @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeFromAllHostInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeFromAllHostTooMany")})
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> vvolId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     	* 查询 storageContainer 的默认 profile
     	* @param containerId
     	* @param entityType
     	* @return  List<DefaultProfile>
     */
    @WebMethod(action = "urn:queryDefaultProfileForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryDefaultProfileForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainer")
    @ResponseWrapper(localName = "queryDefaultProfileForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainerResponse")
    @Action(input = "urn:queryDefaultProfileForStorageContainer", output = "urn:queryDefaultProfileForStorageContainerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryDefaultProfileForStorageContainerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryDefaultProfileForStorageContainerInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryDefaultProfileForStorageContainerStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryDefaultProfileForStorageContainerInvalidArgument"), @FaultAction(className = NotFound.class, value = "urn:queryDefaultProfileForStorageContainerNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryDefaultProfileForStorageContainerInvalidSession")})
    public List<DefaultProfile> queryDefaultProfileForStorageContainer(
            @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerId,
            @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> entityType)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy
    ;

    /**
     	* @param userName
     	* @param password
     	* @param newCertificate
     	* @return  VasaProviderInfo
     */
    @WebMethod(action = "urn:registerVASACertificate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificate")
    @ResponseWrapper(localName = "registerVASACertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificateResponse")
    @Action(input = "urn:registerVASACertificate", output = "urn:registerVASACertificateResponse", fault = {@FaultAction(className = InvalidLogin.class, value = "urn:registerVASACertificateInvalidLogin"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerVASACertificateInvalidCertificate"), @FaultAction(className = StorageFault.class, value = "urn:registerVASACertificateStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:registerVASACertificateInvalidSession")})
    public VasaProviderInfo registerVASACertificate(
            @WebParam(name = "userName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String userName,
            @WebParam(name = "password", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String password,
            @WebParam(name = "newCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String newCertificate)
            throws InvalidCertificate, InvalidLogin, InvalidSession, StorageFault
    ;

    /**
     	* @param vvolInfo
     	* @param containerCookie
     	* @return  List<BatchReturnStatus>
     */
    @WebMethod(operationName = "updateVirtualVolumeMetadataEx", action = "urn:updateVirtualVolumeMetadataEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateVirtualVolumeMetadataEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataEx")
    @ResponseWrapper(localName = "updateVirtualVolumeMetadataExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataExResponse")
    @Action(input = "urn:updateVirtualVolumeMetadataEx", output = "urn:updateVirtualVolumeMetadataExResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetadataExInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetadataExStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetadataExVasaProviderBusy"), @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetadataExNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetadataExInvalidSession"), @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetadataExInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:updateVirtualVolumeMetadataExTooMany")})
    public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(
            @WebParam(name = "vvolInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<VirtualVolumeInfo> vvolInfo,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy
    ;

    /**
     	* @param srcVVolId
     	* @param srcBaseVVolId
     	* @param dstVVolId
     	* @param containerCookie
     	* @return  TaskInfo
     */
    @WebMethod(action = "urn:copyDiffsToVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "copyDiffsToVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolume")
    @ResponseWrapper(localName = "copyDiffsToVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolumeResponse")
    @Action(input = "urn:copyDiffsToVirtualVolume", output = "urn:copyDiffsToVirtualVolumeResponse", fault = {@FaultAction(className = IncompatibleVolume.class, value = "urn:copyDiffsToVirtualVolumeIncompatibleVolume"), @FaultAction(className = InvalidArgument.class, value = "urn:copyDiffsToVirtualVolumeInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:copyDiffsToVirtualVolumeStorageFault"), @FaultAction(className = NotSupported.class, value = "urn:copyDiffsToVirtualVolumeNotSupported"), @FaultAction(className = ResourceInUse.class, value = "urn:copyDiffsToVirtualVolumeResourceInUse"), @FaultAction(className = VasaProviderBusy.class, value = "urn:copyDiffsToVirtualVolumeVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:copyDiffsToVirtualVolumeInvalidSession"), @FaultAction(className = NotImplemented.class, value = "urn:copyDiffsToVirtualVolumeNotImplemented"), @FaultAction(className = PermissionDenied.class, value = "urn:copyDiffsToVirtualVolumePermissionDenied"), @FaultAction(className = NotFound.class, value = "urn:copyDiffsToVirtualVolumeNotFound"), @FaultAction(className = InactiveProvider.class, value = "urn:copyDiffsToVirtualVolumeInactiveProvider")})
    public TaskInfo copyDiffsToVirtualVolume(
            @WebParam(name = "srcVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcVVolId,
            @WebParam(name = "srcBaseVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcBaseVVolId,
            @WebParam(name = "dstVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String dstVVolId,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie)
            throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    /**
     	* 查询存储端口列表
     	* @param portUniqueId
     	* @return  List<StoragePort>
     */
    @WebMethod(action = "urn:queryStoragePorts")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStoragePorts", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePorts")
    @ResponseWrapper(localName = "queryStoragePortsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePortsResponse")
    @Action(input = "urn:queryStoragePorts", output = "urn:queryStoragePortsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStoragePortsNotImplemented"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStoragePortsInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:queryStoragePortsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryStoragePortsInvalidSession")})
    public List<StoragePort> queryStoragePorts(
            @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> portUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    /**
     	* @param activationSpec
     	* @return  TaskInfo
     */
    @WebMethod(action = "urn:activateProviderEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "activateProviderEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderEx")
    @ResponseWrapper(localName = "activateProviderExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderExResponse")
    @Action(input = "urn:activateProviderEx", output = "urn:activateProviderExResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:activateProviderExInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:activateProviderExStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderExVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:activateProviderExInvalidSession"), @FaultAction(className = ActivateProviderFailed.class, value = "urn:activateProviderExActivateProviderFailed")})
    public TaskInfo activateProviderEx(
            @WebParam(name = "activationSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            ActivationSpec activationSpec)
            throws ActivateProviderFailed, InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy
    ;

    /**
     	* @param storagePoolUniqueId
     	* @return  List<BackingStoragePool>
     */
    @WebMethod(operationName = "queryBackingStoragePools", action = "urn:queryBackingStoragePools")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryBackingStoragePools", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePools")
    @ResponseWrapper(localName = "queryBackingStoragePoolsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePoolsResponse")
    @Action(input = "urn:queryBackingStoragePools", output = "urn:queryBackingStoragePoolsResponse", fault = {@FaultAction(className = InvalidArgument.class, value = "urn:queryBackingStoragePoolsInvalidArgument"), @FaultAction(className = StorageFault.class, value = "urn:queryBackingStoragePoolsStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:queryBackingStoragePoolsVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:queryBackingStoragePoolsInvalidSession"), @FaultAction(className = NotImplemented.class, value = "urn:queryBackingStoragePoolsNotImplemented"), @FaultAction(className = InactiveProvider.class, value = "urn:queryBackingStoragePoolsInactiveProvider")})
    public List<BackingStoragePool> queryBackingStoragePools(
            @WebParam(name = "storagePoolUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> storagePoolUniqueId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

    /**
     	* 查询存储资源的metadata
     	* @return  QueryResourceMetadataResponse
     */
    @WebMethod(action = "urn:queryResourceMetadata")
    @WebResult(name = "queryResourceMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryResourceMetadata", output = "urn:queryResourceMetadataResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryResourceMetadataNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryResourceMetadataStorageFault"), @FaultAction(className = VasaProviderBusy.class, value = "urn:queryResourceMetadataVasaProviderBusy"), @FaultAction(className = InvalidSession.class, value = "urn:queryResourceMetadataInvalidSession"), @FaultAction(className = InactiveProvider.class, value = "urn:queryResourceMetadataInactiveProvider")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryResourceMetadataResponse queryResourceMetadata()
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
    ;

}
