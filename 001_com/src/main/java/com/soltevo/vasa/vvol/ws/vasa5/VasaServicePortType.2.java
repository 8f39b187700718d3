package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.MigrationPrepareParam;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.UsageContext;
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
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

/**
 * This interface is the service endpoint contract for the SOAP port "vasaServicePortType". The
 * service targetNamespace ends in "/2.0/" with a trailing slash, but every request, response and
 * parameter element uses "/2.0/xsd". Both strings must match the WSDL character for character, or
 * the runtime will not recognise incoming elements and will not produce the ones peers expect.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class,
		vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class,
		com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class })
public interface VasaServicePortType {

	/**
	 * @return returns vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse
	 * @throws vasa.vim.vmware.com._2_0.InvalidSession and vasa.vim.vmware.com._2_0.StorageFault
	 */
	@WebMethod(action = "urn:queryCatalog")
	@WebResult(name = "queryCatalogResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
	@Action(input = "urn:queryCatalog", output = "urn:queryCatalogResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:queryCatalogStorageFault"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryCatalogInvalidSession") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public QueryCatalogResponse queryCatalog() throws StorageFault, InvalidSession;

	/**
	 * @param usageContext
	 * @return returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
	 * @throws vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:setContext")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "setContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContext")
	@Action(input = "urn:setContext", output = "urn:setContextResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:setContextStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:setContextInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:setContextInvalidSession") })
	@ResponseWrapper(localName = "setContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContextResponse")
	public VasaProviderInfo setContext(
			@WebParam(name = "usageContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") UsageContext usageContext)
			throws StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param profile
	 * @param subject
	 * @param container
	 * @return returns java.util.List<com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo>
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.NotImplemented
	 *             and vasa.vim.vmware.com._2_0.InvalidProfile and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryMatchingContainer")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryMatchingContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainer")
	@Action(input = "urn:queryMatchingContainer", output = "urn:queryMatchingContainerResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:queryMatchingContainerVasaProviderBusy"),
			@FaultAction(className = InactiveProvider.class, value = "urn:queryMatchingContainerInactiveProvider"),
			@FaultAction(className = StorageFault.class, value = "urn:queryMatchingContainerStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryMatchingContainerInvalidArgument"),
			@FaultAction(className = NotImplemented.class, value = "urn:queryMatchingContainerNotImplemented"),
			@FaultAction(className = InvalidProfile.class, value = "urn:queryMatchingContainerInvalidProfile"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryMatchingContainerInvalidSession") })
	@ResponseWrapper(localName = "queryMatchingContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainerResponse")
	public java.util.List<MatchingContainerInfo> queryMatchingContainer(
			@WebParam(name = "profile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") StorageProfile profile,
			@WebParam(name = "subject", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") MatchingSubject subject,
			@WebParam(name = "container", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<ContainerId> container)
			throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile, InvalidSession;

	/**
	 * @param arrayUniqueId
	 * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageArray>
	 * @throws vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryArrays")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryArrays", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArrays")
	@Action(input = "urn:queryArrays", output = "urn:queryArraysResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:queryArraysStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryArraysInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryArraysInvalidSession") })
	@ResponseWrapper(localName = "queryArraysResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArraysResponse")
	public java.util.List<StorageArray> queryArrays(
			@WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> arrayUniqueId)
			throws StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param arrayUniqueId
	 * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
	 * @throws vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryAssociatedProcessorsForArray")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryAssociatedProcessorsForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArray")
	@Action(input = "urn:queryAssociatedProcessorsForArray", output = "urn:queryAssociatedProcessorsForArrayResponse", fault = {
			@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedProcessorsForArrayNotImplemented"),
			@FaultAction(className = StorageFault.class, value = "urn:queryAssociatedProcessorsForArrayStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedProcessorsForArrayInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedProcessorsForArrayInvalidSession") })
	@ResponseWrapper(localName = "queryAssociatedProcessorsForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArrayResponse")
	public java.util.List<VasaAssociationObject> queryAssociatedProcessorsForArray(
			@WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> arrayUniqueId)
			throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param entityType
	 * @return returns java.util.List<String>
	 * @throws vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryUniqueIdentifiersForEntity")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryUniqueIdentifiersForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntity")
	@Action(input = "urn:queryUniqueIdentifiersForEntity", output = "urn:queryUniqueIdentifiersForEntityResponse", fault = {
			@FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForEntityStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForEntityInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForEntityInvalidSession") })
	@ResponseWrapper(localName = "queryUniqueIdentifiersForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntityResponse")
	public java.util.List<String> queryUniqueIdentifiersForEntity(
			@WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String entityType)
			throws StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param updateVirtualVolumeMetaData
	 *            (type updateVirtualVolumeMetaData)
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.PermissionDenied and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.NotFound and
	 *             vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	@WebMethod(action = "urn:updateVirtualVolumeMetaData")
	@Action(input = "urn:updateVirtualVolumeMetaData", output = "urn:updateVirtualVolumeMetaDataResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetaDataVasaProviderBusy"),
			@FaultAction(className = PermissionDenied.class, value = "urn:updateVirtualVolumeMetaDataPermissionDenied"),
			@FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetaDataInactiveProvider"),
			@FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetaDataStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetaDataInvalidArgument"),
			@FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetaDataNotImplemented"),
			@FaultAction(className = NotFound.class, value = "urn:updateVirtualVolumeMetaDataNotFound"),
			@FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetaDataInvalidSession") })
	public void updateVirtualVolumeMetaData(
			@WebParam(partName = "parameters", name = "updateVirtualVolumeMetaData", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") UpdateVirtualVolumeMetaData updateVirtualVolumeMetaData)
			throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;

	/**
	 * @param activateProvider
	 *            (type activateProvider)
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	@WebMethod(action = "urn:activateProvider")
	@Action(input = "urn:activateProvider", output = "urn:activateProviderResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderVasaProviderBusy"),
			@FaultAction(className = StorageFault.class, value = "urn:activateProviderStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:activateProviderInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:activateProviderInvalidSession") })
	public void activateProvider(
			@WebParam(partName = "parameters", name = "activateProvider", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") ActivateProvider activateProvider)
			throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param migrationPrepareParam
	 * @param migrationId
	 * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.NotFound and vasa.vim.vmware.com._2_0.InvalidSession
	 *             and vasa.vim.vmware.com._2_0.NotSupported
	 */
	@WebMethod(action = "urn:migrationPrepare")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "migrationPrepare", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepare")
	@Action(input = "urn:migrationPrepare", output = "urn:migrationPrepareResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationPrepareVasaProviderBusy"),
			@FaultAction(className = InactiveProvider.class, value = "urn:migrationPrepareInactiveProvider"),
			@FaultAction(className = StorageFault.class, value = "urn:migrationPrepareStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:migrationPrepareInvalidArgument"),
			@FaultAction(className = NotImplemented.class, value = "urn:migrationPrepareNotImplemented"),
			@FaultAction(className = NotFound.class, value = "urn:migrationPrepareNotFound"),
			@FaultAction(className = InvalidSession.class, value = "urn:migrationPrepareInvalidSession"),
			@FaultAction(className = NotSupported.class, value = "urn:migrationPrepareNotSupported") })
	@ResponseWrapper(localName = "migrationPrepareResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepareResponse")
	public TaskInfo migrationPrepare(
			@WebParam(name = "migrationPrepareParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") MigrationPrepareParam migrationPrepareParam,
			@WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") String migrationId) throws VasaProviderBusy, InactiveProvider,
			StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported;

	/**
	 * @param groupId
	 * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
	 * @throws vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.InactiveProvider and vasa.vim.vmware.com._2_0.TooMany and vasa.vim.vmware.com._2_0.OutOfResource and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:reverseReplicateGroup")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "reverseReplicateGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroup")
	@Action(input = "urn:reverseReplicateGroup", output = "urn:reverseReplicateGroupResponse", fault = {
			@FaultAction(className = VasaProviderBusy.class, value = "urn:reverseReplicateGroupVasaProviderBusy"),
			@FaultAction(className = InactiveProvider.class, value = "urn:reverseReplicateGroupInactiveProvider"),
			@FaultAction(className = TooMany.class, value = "urn:reverseReplicateGroupTooMany"),
			@FaultAction(className = OutOfResource.class, value = "urn:reverseReplicateGroupOutOfResource"),
			@FaultAction(className = StorageFault.class, value = "urn:reverseReplicateGroupStorageFault"),
			@FaultAction(className = NotImplemented.class, value = "urn:reverseReplicateGroupNotImplemented"),
			@FaultAction(className = InvalidSession.class, value = "urn:reverseReplicateGroupInvalidSession") })
	@ResponseWrapper(localName = "reverseReplicateGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroupResponse")
	public TaskInfo reverseReplicateGroup(
			@WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<ReplicationGroupId> groupId)
			throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession;

	/**
	 * @param alarmFilter
	 * @return returns com.vmware.vim.vasa.data.xsd.AlarmResult
	 * @throws vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.VasaProviderBusy and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:getActiveAlarm")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "getActiveAlarm", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarm")
	@Action(input = "urn:getActiveAlarm", output = "urn:getActiveAlarmResponse", fault = {
			@FaultAction(className = NotImplemented.class, value = "urn:getActiveAlarmNotImplemented"),
			@FaultAction(className = VasaProviderBusy.class, value = "urn:getActiveAlarmVasaProviderBusy"),
			@FaultAction(className = StorageFault.class, value = "urn:getActiveAlarmStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:getActiveAlarmInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:getActiveAlarmInvalidSession") })
	@ResponseWrapper(localName = "getActiveAlarmResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarmResponse")
	public AlarmResult getActiveAlarm(@WebParam(name = "alarmFilter", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") AlarmFilter alarmFilter)
			throws NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession;

	/**
	 * @param capabilityUniqueId
	 * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageCapability>
	 * @throws vasa.vim.vmware.com._2_0.NotImplemented and vasa.vim.vmware.com._2_0.StorageFault and vasa.vim.vmware.com._2_0.InvalidArgument and vasa.vim.vmware.com._2_0.InvalidSession
	 */
	@WebMethod(action = "urn:queryStorageCapabilities")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryStorageCapabilities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilities")
	@Action(input = "urn:queryStorageCapabilities", output = "urn:queryStorageCapabilitiesResponse", fault = {
			@FaultAction(className = NotImplemented.class, value = "urn:queryStorageCapabilitiesNotImplemented"),
			@FaultAction(className = StorageFault.class, value = "urn:queryStorageCapabilitiesStorageFault"),
			@FaultAction(className = InvalidArgument.class, value = "urn:queryStorageCapabilitiesInvalidArgument"),
			@FaultAction(className = InvalidSession.class, value = "urn:queryStorageCapabilitiesInvalidSession") })
	@ResponseWrapper(localName = "queryStorageCapabilitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilitiesResponse")
	public java.util.List<StorageCapability> queryStorageCapabilities(
			@WebParam(name = "capabilityUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd") java.util.List<String> capabilityUniqueId)
			throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

}
