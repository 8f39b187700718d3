package vasa.vim.vmware.com._2_0;

import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StoragePort;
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
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class,
        com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class,
        com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class,
        com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class,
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
        com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class })
public interface VasaServicePortType {

    // Document/literal wrapped: the four String arguments are bound by their @WebParam names to
    // child elements of the CopyDiffsToVirtualVolume wrapper bean. Renaming a Java parameter is
    // harmless, but changing a name attribute breaks the match with the schema. Each fault action
    // URI is the operation name followed by the fault's simple class name. The order of the
    // @FaultAction entries does not need to follow the throws clause.
    @WebMethod(action = "urn:copyDiffsToVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "copyDiffsToVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolume")
    @ResponseWrapper(localName = "copyDiffsToVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CopyDiffsToVirtualVolumeResponse")
    @Action(input = "urn:copyDiffsToVirtualVolume", output = "urn:copyDiffsToVirtualVolumeResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:copyDiffsToVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:copyDiffsToVirtualVolumePermissionDenied"),
            @FaultAction(className = InactiveProvider.class, value = "urn:copyDiffsToVirtualVolumeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:copyDiffsToVirtualVolumeStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:copyDiffsToVirtualVolumeInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:copyDiffsToVirtualVolumeNotImplemented"),
            @FaultAction(className = IncompatibleVolume.class, value = "urn:copyDiffsToVirtualVolumeIncompatibleVolume"),
            @FaultAction(className = ResourceInUse.class, value = "urn:copyDiffsToVirtualVolumeResourceInUse"),
            @FaultAction(className = NotFound.class, value = "urn:copyDiffsToVirtualVolumeNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:copyDiffsToVirtualVolumeInvalidSession"),
            @FaultAction(className = NotSupported.class, value = "urn:copyDiffsToVirtualVolumeNotSupported") })
    public TaskInfo copyDiffsToVirtualVolume(@WebParam(name = "srcVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String srcVVolId,
                                             @WebParam(name = "srcBaseVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String srcBaseVVolId,
                                             @WebParam(name = "dstVVolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String dstVVolId,
                                             @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
            throws IncompatibleVolume, InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported,
            PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy;

    // portUniqueId is a repeated element bound to a List; the list order is the order on the wire.
    // This operation declares neither InactiveProvider nor VasaProviderBusy, so callers get no
    // checked exception for those conditions here.
    @WebMethod(action = "urn:queryStoragePorts")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStoragePorts", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePorts")
    @ResponseWrapper(localName = "queryStoragePortsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStoragePortsResponse")
    @Action(input = "urn:queryStoragePorts", output = "urn:queryStoragePortsResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryStoragePortsNotImplemented"),
            @FaultAction(className = StorageFault.class, value = "urn:queryStoragePortsStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryStoragePortsInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryStoragePortsInvalidSession") })
    public List<StoragePort> queryStoragePorts(@WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") List<String> portUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault;

    // Returns TaskInfo rather than a plain result; outcome handling goes through that object.
    // ActivateProviderFailed is declared only on this operation. InactiveProvider is absent from
    // its fault list.
    @WebMethod(action = "urn:activateProviderEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "activateProviderEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderEx")
    @ResponseWrapper(localName = "activateProviderExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ActivateProviderExResponse")
    @Action(input = "urn:activateProviderEx", output = "urn:activateProviderExResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderExVasaProviderBusy"),
            @FaultAction(className = ActivateProviderFailed.class, value = "urn:activateProviderExActivateProviderFailed"),
            @FaultAction(className = StorageFault.class, value = "urn:activateProviderExStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:activateProviderExInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:activateProviderExInvalidSession") })
    public TaskInfo activateProviderEx(@WebParam(name = "activationSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") ActivationSpec activationSpec)
            throws ActivateProviderFailed, InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy;

    // storagePoolUniqueId is bound the same way as portUniqueId in queryStoragePorts, as a
    // repeated element. Unlike that operation, this one also declares InactiveProvider and
    // VasaProviderBusy.
    @WebMethod(action = "urn:queryBackingStoragePools")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryBackingStoragePools", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePools")
    @ResponseWrapper(localName = "queryBackingStoragePoolsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryBackingStoragePoolsResponse")
    @Action(input = "urn:queryBackingStoragePools", output = "urn:queryBackingStoragePoolsResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryBackingStoragePoolsVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryBackingStoragePoolsInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryBackingStoragePoolsStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryBackingStoragePoolsInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:queryBackingStoragePoolsNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryBackingStoragePoolsInvalidSession") })
    public List<BackingStoragePool> queryBackingStoragePools(
            @WebParam(name = "storagePoolUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") List<String> storagePoolUniqueId)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy;

    // Unlike most operations here, this one uses BARE style and takes no parameters. The whole
    // queryResourceMetadataResponse element comes back as the return value, bound to the
    // "parameters" part, so callers unwrap the fields themselves. Switching to wrapped style would
    // change the Java signature and the wire shape together.
    @WebMethod(action = "urn:queryResourceMetadata")
    @WebResult(name = "queryResourceMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryResourceMetadata", output = "urn:queryResourceMetadataResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryResourceMetadataNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryResourceMetadataVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryResourceMetadataInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryResourceMetadataStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryResourceMetadataInvalidSession") })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryResourceMetadataResponse queryResourceMetadata()
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy;

    // Has the same argument shape and the same four faults as queryStoragePorts, but returns
    // VasaAssociationObject entries instead of StoragePort. The class names in the wrapper
    // annotations must name generated beans that exist, or endpoint deployment fails.
    @WebMethod(action = "urn:queryAssociatedLunsForPort")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedLunsForPort", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPort")
    @ResponseWrapper(localName = "queryAssociatedLunsForPortResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedLunsForPortResponse")
    @Action(input = "urn:queryAssociatedLunsForPort", output = "urn:queryAssociatedLunsForPortResponse", fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedLunsForPortNotImplemented"),
            @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedLunsForPortStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedLunsForPortInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedLunsForPortInvalidSession") })
    public List<VasaAssociationObject> queryAssociatedLunsForPort(
            @WebParam(name = "portUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") List<String> portUniqueId)
            throws InvalidArgument, InvalidSession, NotImplemented, StorageFault;

    // BARE style: the single SetStatisticsContext argument is the whole request body element. Its
    // element name and part name must stay "setStatisticsContext" and "parameters" to match the
    // message. The void return means success carries no data; every failure arrives as one of the
    // seven declared faults.
    @WebMethod(action = "urn:setStatisticsContext")
    @Action(input = "urn:setStatisticsContext", output = "urn:setStatisticsContextResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:setStatisticsContextVasaProviderBusy"),
            @FaultAction(className = InvalidStatisticsContext.class, value = "urn:setStatisticsContextInvalidStatisticsContext"),
            @FaultAction(className = InactiveProvider.class, value = "urn:setStatisticsContextInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:setStatisticsContextStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:setStatisticsContextInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:setStatisticsContextNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:setStatisticsContextInvalidSession") })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void setStatisticsContext(
            @WebParam(partName = "parameters", name = "setStatisticsContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") SetStatisticsContext setStatisticsContext)
            throws InactiveProvider, InvalidArgument, InvalidSession, InvalidStatisticsContext, NotImplemented, StorageFault, VasaProviderBusy;

    // BARE and void like setStatisticsContext. This operation declares only three faults, so
    // InactiveProvider and VasaProviderBusy are never mapped for it. A fault class added to
    // @Action must also be added to throws, or the binding cannot map it.
    @WebMethod(action = "urn:unregisterVASACertificate")
    @Action(input = "urn:unregisterVASACertificate", output = "urn:unregisterVASACertificateResponse", fault = {
            @FaultAction(className = InvalidCertificate.class, value = "urn:unregisterVASACertificateInvalidCertificate"),
            @FaultAction(className = StorageFault.class, value = "urn:unregisterVASACertificateStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:unregisterVASACertificateInvalidSession") })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void unregisterVASACertificate(
            @WebParam(partName = "parameters", name = "unregisterVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") UnregisterVASACertificate unregisterVASACertificate)
            throws InvalidCertificate, InvalidSession, StorageFault;

    // The Java argument name and the element name are both "testFailoverParam", typed
    // FailoverParam from the replication schema. TooMany and OutOfResource are mapped on this
    // operation, and the throws clause must keep listing all eight fault classes.
    @WebMethod(action = "urn:testFailoverReplicationGroupStart")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStart", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStart")
    @ResponseWrapper(localName = "testFailoverReplicationGroupStartResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStartResponse")
    @Action(input = "urn:testFailoverReplicationGroupStart", output = "urn:testFailoverReplicationGroupStartResponse", fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStartVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:testFailoverReplicationGroupStartInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:testFailoverReplicationGroupStartTooMany"),
            @FaultAction(className = OutOfResource.class, value = "urn:testFailoverReplicationGroupStartOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:testFailoverReplicationGroupStartStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:testFailoverReplicationGroupStartInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:testFailoverReplicationGroupStartNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:testFailoverReplicationGroupStartInvalidSession") })
    public TaskInfo testFailoverReplicationGroupStart(@WebParam(name = "testFailoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") FailoverParam testFailoverParam)
            throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy;

    // Has the widest fault set in this interface (eleven classes), including InvalidProfile, which
    // no other operation declares. The three arguments map by element name to the
    // UpdateStorageProfileForVirtualVolume wrapper. Like copyDiffsToVirtualVolume, it carries a
    // containerCookie and returns TaskInfo.
    @WebMethod(action = "urn:updateStorageProfileForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateStorageProfileForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolume")
    @ResponseWrapper(localName = "updateStorageProfileForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolumeResponse")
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
            @FaultAction(className = NotSupported.class, value = "urn:updateStorageProfileForVirtualVolumeNotSupported") })
    public TaskInfo updateStorageProfileForVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String vvolId,
            @WebParam(name = "newStorageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") StorageProfile newStorageProfile,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
            throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy;

}
