package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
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
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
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
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {

    // The result is a TaskInfo, the same type getTaskUpdate returns for a task id. Each checked
    // fault in the throws clause has exactly one matching FaultAction entry, and the two lists
    // name the same thirteen faults. Adding a fault to only one list leaves either a thrown fault
    // without a defined action or an action that nothing can throw. The four WebParam names, their
    // namespace and their order must match the properties of the PrepareToSnapshotVirtualVolume
    // wrapper class, because the runtime maps arguments to wrapper fields by those names. Renaming
    // the Java variables is harmless, but changing a WebParam name or reordering the parameters
    // changes the contract. The same holds for the response side: the "return" element of
    // PrepareToSnapshotVirtualVolumeResponse carries the TaskInfo. Renaming the WebResult would
    // break clients that read it by that element name.
    @WebMethod(action = "urn:prepareToSnapshotVirtualVolume")
    @RequestWrapper(localName = "prepareToSnapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolume")
    @Action(input = "urn:prepareToSnapshotVirtualVolume", output = "urn:prepareToSnapshotVirtualVolumeResponse", fault = {@FaultAction(className = InactiveProvider.class, value = "urn:prepareToSnapshotVirtualVolumeInactiveProvider"), @FaultAction(className = SnapshotTooMany.class, value = "urn:prepareToSnapshotVirtualVolumeSnapshotTooMany"), @FaultAction(className = StorageFault.class, value = "urn:prepareToSnapshotVirtualVolumeStorageFault"), @FaultAction(className = OutOfResource.class, value = "urn:prepareToSnapshotVirtualVolumeOutOfResource"), @FaultAction(className = NotImplemented.class, value = "urn:prepareToSnapshotVirtualVolumeNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidProfile"), @FaultAction(className = NotSupported.class, value = "urn:prepareToSnapshotVirtualVolumeNotSupported"), @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareToSnapshotVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:prepareToSnapshotVirtualVolumePermissionDenied"), @FaultAction(className = InvalidArgument.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidArgument"), @FaultAction(className = ResourceInUse.class, value = "urn:prepareToSnapshotVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:prepareToSnapshotVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidSession")})
    @ResponseWrapper(localName = "prepareToSnapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolumeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo prepareToSnapshotVirtualVolume(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            StorageProfile storageProfile,
            @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String containerCookie,
            @WebParam(name = "snapType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String snapType)
            throws InactiveProvider, SnapshotTooMany, StorageFault, OutOfResource, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotImplemented</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:getTaskUpdate")
    @RequestWrapper(localName = "getTaskUpdate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdate")
    @Action(input = "urn:getTaskUpdate", output = "urn:getTaskUpdateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:getTaskUpdateInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:getTaskUpdateNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateInvalidSession")})
    @ResponseWrapper(localName = "getTaskUpdateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo getTaskUpdate(
            @WebParam(name = "taskId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String taskId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:getNumberOfEntities")
    @RequestWrapper(localName = "getNumberOfEntities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntities")
    @Action(input = "urn:getNumberOfEntities", output = "urn:getNumberOfEntitiesResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:getNumberOfEntitiesStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getNumberOfEntitiesInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getNumberOfEntitiesInvalidSession")})
    @ResponseWrapper(localName = "getNumberOfEntitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntitiesResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public Integer getNumberOfEntities(
            @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String entityType)
            throws StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:queryComplianceResult")
    @RequestWrapper(localName = "queryComplianceResult", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResult")
    @Action(input = "urn:queryComplianceResult", output = "urn:queryComplianceResultResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryComplianceResultVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryComplianceResultInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryComplianceResultStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryComplianceResultInvalidArgument"), @FaultAction(className = NotFound.class, value = "urn:queryComplianceResultNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryComplianceResultInvalidSession")})
    @ResponseWrapper(localName = "queryComplianceResultResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResultResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ComplianceResult> queryComplianceResult(
            @WebParam(name = "compliance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ComplianceSubject> compliance)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotImplemented</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>- <code>NotSupported</code><br>
     */
    @WebMethod(action = "urn:migrationComplete")
    @RequestWrapper(localName = "migrationComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationComplete")
    @Action(input = "urn:migrationComplete", output = "urn:migrationCompleteResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCompleteVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:migrationCompleteInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:migrationCompleteStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:migrationCompleteInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:migrationCompleteNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:migrationCompleteNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:migrationCompleteInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:migrationCompleteNotSupported")})
    @ResponseWrapper(localName = "migrationCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCompleteResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo migrationComplete(
            @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String migrationId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    // This is the only operation that overrides the binding to the bare parameter style. It
    // therefore has no request or response wrapper element. With no parameters and a void return,
    // it sends an empty SOAP body in both directions. Because there is no body element to match
    // on, the runtime can only tell this call apart from the others by its action URI. So
    // "urn:removeVirtualHost" must stay unique and must equal the action in the service
    // description. Switching to the wrapped style, or adding a parameter, changes the message on
    // the wire. That change needs matching wrapper classes and a matching service description, or
    // existing clients stop matching. An implementation cannot throw a checked fault outside the
    // four listed here. Anything else reaches the client as a generic SOAP fault, not as a typed
    // VASA fault.
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebMethod(action = "urn:removeVirtualHost")
    @Action(input = "urn:removeVirtualHost", output = "urn:removeVirtualHostResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:removeVirtualHostNotImplemented"), @FaultAction(className = PermissionDenied.class, value = "urn:removeVirtualHostPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:removeVirtualHostStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:removeVirtualHostInvalidSession")})
    public void removeVirtualHost()
            throws NotImplemented, PermissionDenied, StorageFault, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidArgument</code><br>- <code>NotImplemented</code><br>- <code>NotFound</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:bindingChangeComplete")
    @RequestWrapper(localName = "bindingChangeComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeComplete")
    @Action(input = "urn:bindingChangeComplete", output = "urn:bindingChangeCompleteResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:bindingChangeCompleteVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:bindingChangeCompleteInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:bindingChangeCompleteStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:bindingChangeCompleteInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:bindingChangeCompleteNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:bindingChangeCompleteNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:bindingChangeCompleteInvalidSession")})
    @ResponseWrapper(localName = "bindingChangeCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeCompleteResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<BatchReturnStatus> bindingChangeComplete(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> vvolId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>NotImplemented</code><br>- <code>VasaProviderBusy</code><br>- <code>InactiveProvider</code><br>- <code>StorageFault</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:queryProtocolEndpoint")
    @RequestWrapper(localName = "queryProtocolEndpoint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpoint")
    @Action(input = "urn:queryProtocolEndpoint", output = "urn:queryProtocolEndpointResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointNotImplemented"), @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointInvalidSession")})
    @ResponseWrapper(localName = "queryProtocolEndpointResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ProtocolEndpoint> queryProtocolEndpoint(
            @WebParam(name = "peId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> peId)
            throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession
    ;

    /**
     * <br>Possible Faults:<br>- <code>VasaProviderBusy</code><br>- <code>InvalidLogin</code><br>- <code>InvalidCertificate</code><br>- <code>PermissionDenied</code><br>- <code>InvalidSession</code><br>
     */
    @WebMethod(action = "urn:registerVCClientCertificate")
    @RequestWrapper(localName = "registerVCClientCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificate")
    @Action(input = "urn:registerVCClientCertificate", output = "urn:registerVCClientCertificateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:registerVCClientCertificateVasaProviderBusy"), @FaultAction(className = InvalidLogin.class, value = "urn:registerVCClientCertificateInvalidLogin"), @FaultAction(className = InvalidCertificate.class, value = "urn:registerVCClientCertificateInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:registerVCClientCertificatePermissionDenied"), @FaultAction(className = InvalidSession.class, value = "urn:registerVCClientCertificateInvalidSession")})
    @ResponseWrapper(localName = "registerVCClientCertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVCClientCertificateResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public VasaProviderInfo registerVCClientCertificate(
            @WebParam(name = "vcCertificateSpec", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            VASAClientCertificateSpec vcCertificateSpec,
            @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerUserName,
            @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String providerPassword)
            throws VasaProviderBusy, InvalidLogin, InvalidCertificate, PermissionDenied, InvalidSession
    ;

}
