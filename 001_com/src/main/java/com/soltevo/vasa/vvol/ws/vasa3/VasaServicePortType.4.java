package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.xsd.ObjectFactory;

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
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;

/**
 * VASA service port interface. It declares the web operations of the
 * VASA provider, such as those on virtual volumes, replication groups,
 * alarms, storage capabilities, profiles and containers.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ ObjectFactory.class,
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
	com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class })
public interface VasaServicePortType
{

	// Each @WebParam name must match an element of the CreateVirtualVolume wrapper class named in
	// @RequestWrapper. Renaming the Java parameter alone does not touch the message, but changing
	// the name attribute or targetNamespace changes the wire format. sizeInMB is a primitive long,
	// so a missing value reaches the implementation as 0 rather than null. The result is a
	// TaskInfo, not the created volume.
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
		@FaultAction(className = InvalidSession.class, value = "urn:createVirtualVolumeInvalidSession") })
	@RequestWrapper(localName = "createVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolume")
	@ResponseWrapper(localName = "createVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CreateVirtualVolumeResponse")
	public TaskInfo createVirtualVolume(
		@WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerId,
		@WebParam(name = "vvolType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String vvolType,
		@WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") StorageProfile storageProfile,
		@WebParam(name = "sizeInMB", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") long sizeInMB,
		@WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<NameValuePair> metadata,
		@WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
		throws VasaProviderBusy, PermissionDenied, InactiveProvider,
		StorageFault, OutOfResource, InvalidArgument, NotImplemented,
		InvalidProfile, NotFound, InvalidSession
	;

	// groupId is a list even though its element name is singular. Each entry is sent as one
	// repeated groupId element inside the ReverseReplicateGroup wrapper, and one TaskInfo is
	// returned for the whole list. TooMany is declared here and on snapshotVirtualVolume, and
	// nowhere else in this interface.
	@WebMethod(action = "urn:reverseReplicateGroup")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:reverseReplicateGroup", output = "urn:reverseReplicateGroupResponse", fault = {
		@FaultAction(className = VasaProviderBusy.class, value = "urn:reverseReplicateGroupVasaProviderBusy"),
		@FaultAction(className = InactiveProvider.class, value = "urn:reverseReplicateGroupInactiveProvider"),
		@FaultAction(className = TooMany.class, value = "urn:reverseReplicateGroupTooMany"),
		@FaultAction(className = OutOfResource.class, value = "urn:reverseReplicateGroupOutOfResource"),
		@FaultAction(className = StorageFault.class, value = "urn:reverseReplicateGroupStorageFault"),
		@FaultAction(className = NotImplemented.class, value = "urn:reverseReplicateGroupNotImplemented"),
		@FaultAction(className = InvalidSession.class, value = "urn:reverseReplicateGroupInvalidSession") })
	@RequestWrapper(localName = "reverseReplicateGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroup")
	@ResponseWrapper(localName = "reverseReplicateGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroupResponse")
	public TaskInfo reverseReplicateGroup(
		@WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<ReplicationGroupId> groupId)
		throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource,
		StorageFault, NotImplemented, InvalidSession
	;

	// The result element is named "return" in the .../2.0/xsd namespace, while the service itself
	// is declared in .../2.0/. Both namespaces are part of the wire contract, so changing either
	// breaks clients built against the current messages. The single AlarmFilter argument may fail
	// with InvalidArgument, which is among the declared faults.
	@WebMethod(action = "urn:getActiveAlarm")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:getActiveAlarm", output = "urn:getActiveAlarmResponse", fault = {
		@FaultAction(className = NotImplemented.class, value = "urn:getActiveAlarmNotImplemented"),
		@FaultAction(className = VasaProviderBusy.class, value = "urn:getActiveAlarmVasaProviderBusy"),
		@FaultAction(className = StorageFault.class, value = "urn:getActiveAlarmStorageFault"),
		@FaultAction(className = InvalidArgument.class, value = "urn:getActiveAlarmInvalidArgument"),
		@FaultAction(className = InvalidSession.class, value = "urn:getActiveAlarmInvalidSession") })
	@RequestWrapper(localName = "getActiveAlarm", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarm")
	@ResponseWrapper(localName = "getActiveAlarmResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarmResponse")
	public AlarmResult getActiveAlarm(
		@WebParam(name = "alarmFilter", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") AlarmFilter alarmFilter)
		throws NotImplemented, VasaProviderBusy, StorageFault,
		InvalidArgument, InvalidSession
	;

	// capabilityUniqueId travels as repeated elements in the wrapper. Unlike most operations here,
	// VasaProviderBusy is not declared, so an implementation cannot report a busy provider as that
	// fault without changing this signature.
	@WebMethod(action = "urn:queryStorageCapabilities")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:queryStorageCapabilities", output = "urn:queryStorageCapabilitiesResponse", fault = {
		@FaultAction(className = NotImplemented.class, value = "urn:queryStorageCapabilitiesNotImplemented"),
		@FaultAction(className = StorageFault.class, value = "urn:queryStorageCapabilitiesStorageFault"),
		@FaultAction(className = InvalidArgument.class, value = "urn:queryStorageCapabilitiesInvalidArgument"),
		@FaultAction(className = InvalidSession.class, value = "urn:queryStorageCapabilitiesInvalidSession") })
	@RequestWrapper(localName = "queryStorageCapabilities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilities")
	@ResponseWrapper(localName = "queryStorageCapabilitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilitiesResponse")
	public java.util.List<StorageCapability> queryStorageCapabilities(
		@WebParam(name = "capabilityUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> capabilityUniqueId)
		throws NotImplemented, StorageFault, InvalidArgument,
		InvalidSession
	;

	// Unlike every other operation here, this one uses BARE parameter style, so it has no request
	// or response wrapper and takes no arguments. The returned QueryCACertificatesResponse object
	// is itself the body element, named by @WebResult with part name "parameters". Switching it to
	// wrapped style would change the message shape that callers send and parse.
	@WebMethod(action = "urn:queryCACertificates")
	@WebResult(name = "queryCACertificatesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
	@Action(input = "urn:queryCACertificates", output = "urn:queryCACertificatesResponse", fault = {
		@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificatesVasaProviderBusy"),
		@FaultAction(className = StorageFault.class, value = "urn:queryCACertificatesStorageFault"),
		@FaultAction(className = InvalidSession.class, value = "urn:queryCACertificatesInvalidSession") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public QueryCACertificatesResponse queryCACertificates()
		throws VasaProviderBusy, StorageFault, InvalidSession
	;

	// This operation declares NotFound and InactiveProvider but not InvalidArgument. It returns
	// StorageProfile objects, the same type that createVirtualVolume accepts as its storageProfile
	// argument.
	@WebMethod(action = "urn:queryCapabilityProfile")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:queryCapabilityProfile", output = "urn:queryCapabilityProfileResponse", fault = {
		@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileVasaProviderBusy"),
		@FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileInactiveProvider"),
		@FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileStorageFault"),
		@FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileNotFound"),
		@FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileInvalidSession") })
	@RequestWrapper(localName = "queryCapabilityProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfile")
	@ResponseWrapper(localName = "queryCapabilityProfileResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileResponse")
	public java.util.List<StorageProfile> queryCapabilityProfile(
		@WebParam(name = "profileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> profileId)
		throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound,
		InvalidSession
	;

	// Each class listed in @FaultAction also appears in the throws clause, and this operation has
	// the longest such list. Keep both lists in step when adding or removing a fault, so every
	// declared checked exception has its own action URI. timeoutMS is a primitive long, so it can
	// never be null, and an omitted element arrives as 0. A list of snapshotInfo entries goes in
	// and a list of BatchReturnStatus comes back, rather than one TaskInfo.
	@WebMethod(action = "urn:snapshotVirtualVolume")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:snapshotVirtualVolume", output = "urn:snapshotVirtualVolumeResponse", fault = {
		@FaultAction(className = TooMany.class, value = "urn:snapshotVirtualVolumeTooMany"),
		@FaultAction(className = InactiveProvider.class, value = "urn:snapshotVirtualVolumeInactiveProvider"),
		@FaultAction(className = StorageFault.class, value = "urn:snapshotVirtualVolumeStorageFault"),
		@FaultAction(className = Timeout.class, value = "urn:snapshotVirtualVolumeTimeout"),
		@FaultAction(className = NotImplemented.class, value = "urn:snapshotVirtualVolumeNotImplemented"),
		@FaultAction(className = NotSupported.class, value = "urn:snapshotVirtualVolumeNotSupported"),
		@FaultAction(className = VasaProviderBusy.class, value = "urn:snapshotVirtualVolumeVasaProviderBusy"),
		@FaultAction(className = PermissionDenied.class, value = "urn:snapshotVirtualVolumePermissionDenied"),
		@FaultAction(className = InvalidArgument.class, value = "urn:snapshotVirtualVolumeInvalidArgument"),
		@FaultAction(className = ResourceInUse.class, value = "urn:snapshotVirtualVolumeResourceInUse"),
		@FaultAction(className = NotFound.class, value = "urn:snapshotVirtualVolumeNotFound"),
		@FaultAction(className = InvalidSession.class, value = "urn:snapshotVirtualVolumeInvalidSession") })
	@RequestWrapper(localName = "snapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SnapshotVirtualVolume")
	@ResponseWrapper(localName = "snapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SnapshotVirtualVolumeResponse")
	public java.util.List<BatchReturnStatus> snapshotVirtualVolume(
		@WebParam(name = "snapshotInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<VirtualVolumeInfo> snapshotInfo,
		@WebParam(name = "timeoutMS", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") long timeoutMS,
		@WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
		throws TooMany, InactiveProvider, StorageFault, Timeout,
		NotImplemented, NotSupported, VasaProviderBusy,
		PermissionDenied, InvalidArgument, ResourceInUse,
		NotFound, InvalidSession
	;

	// InvalidArgument is not declared here, so a bad containerId cannot be reported as that fault
	// without changing this signature. The declared checked faults are limited to NotImplemented,
	// VasaProviderBusy, StorageFault and InvalidSession.
	@WebMethod(action = "urn:queryStorageContainer")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:queryStorageContainer", output = "urn:queryStorageContainerResponse", fault = {
		@FaultAction(className = NotImplemented.class, value = "urn:queryStorageContainerNotImplemented"),
		@FaultAction(className = VasaProviderBusy.class, value = "urn:queryStorageContainerVasaProviderBusy"),
		@FaultAction(className = StorageFault.class, value = "urn:queryStorageContainerStorageFault"),
		@FaultAction(className = InvalidSession.class, value = "urn:queryStorageContainerInvalidSession") })
	@RequestWrapper(localName = "queryStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainer")
	@ResponseWrapper(localName = "queryStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerResponse")
	public java.util.List<StorageContainer> queryStorageContainer(
		@WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> containerId)
		throws NotImplemented, VasaProviderBusy, StorageFault,
		InvalidSession
	;

	// This operation declares the same four faults as queryStorageCapabilities. Neither
	// VasaProviderBusy nor NotFound is among them, so an unknown lunUniqueId cannot be reported as
	// NotFound unless that fault is added to both the throws clause and the @FaultAction list.
	@WebMethod(action = "urn:queryAssociatedCapabilityForLun")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@Action(input = "urn:queryAssociatedCapabilityForLun", output = "urn:queryAssociatedCapabilityForLunResponse", fault = {
		@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForLunNotImplemented"),
		@FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForLunStorageFault"),
		@FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForLunInvalidArgument"),
		@FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForLunInvalidSession") })
	@RequestWrapper(localName = "queryAssociatedCapabilityForLun", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLun")
	@ResponseWrapper(localName = "queryAssociatedCapabilityForLunResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForLunResponse")
	public java.util.List<VasaAssociationObject> queryAssociatedCapabilityForLun(
		@WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> lunUniqueId)
		throws NotImplemented, StorageFault, InvalidArgument,
		InvalidSession
	;

	// vvolId and snapshotVvolId are both plain strings, so the compiler cannot catch the two being
	// swapped at a call site. IncompatibleVolume is declared only on this operation in the
	// interface. Implementations cannot throw a checked fault that is missing from the throws
	// clause, so any new fault must be added there and as a matching @FaultAction.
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
		@FaultAction(className = NotSupported.class, value = "urn:revertVirtualVolumeNotSupported") })
	@RequestWrapper(localName = "revertVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolume")
	@ResponseWrapper(localName = "revertVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RevertVirtualVolumeResponse")
	public TaskInfo revertVirtualVolume(
		@WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String vvolId,
		@WebParam(name = "snapshotVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String snapshotVvolId,
		@WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String containerCookie)
		throws VasaProviderBusy, PermissionDenied, InactiveProvider,
		StorageFault, InvalidArgument, NotImplemented,
		IncompatibleVolume, ResourceInUse, NotFound,
		InvalidSession, NotSupported
	;

}
