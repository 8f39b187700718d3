/*
 * Defines the SOAP contract of a VASA provider endpoint. Each abstract method is one remote
 * operation. Its JAX-WS annotations set the SOAPAction, the WS-Addressing action URIs for input,
 * output and each fault, and the XML element names, so renaming a method or parameter alone does
 * not change the wire format, but editing an annotation string does. Most operations use the
 * default wrapped document style, where request and response beans named in @RequestWrapper and
 * @ResponseWrapper hold the parameters and a "return" element. The operations marked BARE exchange
 * one JAXB bean as the whole body. No parameter carries a session identifier, yet every method
 * declares InvalidSession, so that check depends on state that travels outside the method
 * arguments. Many volume and replication operations return TaskInfo, the same type that
 * getTaskUpdate and getCurrentTask return.
 */
package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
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
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.NotCancellable;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.xsd.StorageLun;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;

/**
 * Web service port interface of the VASA provider.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // The imported ObjectFactory is listed unqualified, while the other factories share its simple
    // name and must be fully qualified to avoid a clash. Each factory adds its whole package of
    // JAXB types to the context the runtime builds for this port. That lets it marshal and
    // unmarshal classes that no method signature names directly, such as fault detail beans from
    // the two fault packages, line-of-service types and capability type subclasses. Dropping an
    // entry can leave those classes unknown at runtime, and the failure would appear only when
    // such an object is sent or received.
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

    // BARE style with no parameters means the request has no input part. The operation is
    // therefore identified by its action value rather than by a body element, so the action
    // strings must match the ones the client sends exactly. The @WebResult names the response bean
    // element itself and gives it partName "parameters". As a result, the
    // QueryCACertificateRevocationListsResponse object is the entire response body rather than a
    // child of a wrapper. Only three faults are declared. There is no InvalidArgument because the
    // caller passes nothing to validate.
    @WebMethod(action = "urn:queryCACertificateRevocationLists")
	@WebResult(name = "queryCACertificateRevocationListsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
	@Action(input = "urn:queryCACertificateRevocationLists",
			output = "urn:queryCACertificateRevocationListsResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificateRevocationListsVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:queryCACertificateRevocationListsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificateRevocationListsInvalidSession")})
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists(

	) throws InvalidSession, StorageFault, VasaProviderBusy ;




	// Uses wrapped style. The single arrayId string becomes a child element of the
	// QueryProtocolEndpointForArray request bean, and the returned List<String> is written as
	// repeated "return" elements inside the response bean. The seven faults listed in @Action are
	// the same seven exceptions in the throws clause. Because Java forbids an implementing method
	// from throwing checked exceptions that are not declared, any other failure must be reported
	// through one of these seven. queryStorageContainerForArray has the same input shape and the
	// same fault set.
	@WebMethod(action = "urn:queryProtocolEndpointForArray")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryProtocolEndpointForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArray")
	@ResponseWrapper(localName = "queryProtocolEndpointForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArrayResponse")
	@Action(input = "urn:queryProtocolEndpointForArray",
			output = "urn:queryProtocolEndpointForArrayResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointForArrayVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointForArrayInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointForArrayStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryProtocolEndpointForArrayInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointForArrayNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:queryProtocolEndpointForArrayNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointForArrayInvalidSession")})
	public List<String> queryProtocolEndpointForArray(
			@WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					String arrayId)
			throws InvalidArgument, InvalidSession, InactiveProvider, NotFound, StorageFault, NotImplemented, VasaProviderBusy
			;




	// The request and the response both use ArrayStatisticsManifest. The input list is sent as
	// repeated arrayStatisticsManifest elements inside the wrapper bean, and the result comes back
	// as repeated "return" elements. How output entries relate to input entries is not set by this
	// signature. Six faults are declared. Unlike the other per-array queries, NotFound is not
	// among them, so an implementation cannot throw NotFound here and must map a missing array to
	// one of the declared faults.
	@WebMethod(action = "urn:queryAssociatedStatisticsManifestForArray")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryAssociatedStatisticsManifestForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArray")
	@ResponseWrapper(localName = "queryAssociatedStatisticsManifestForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArrayResponse")
	@Action(input = "urn:queryAssociatedStatisticsManifestForArray",
			output = "urn:queryAssociatedStatisticsManifestForArrayResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsManifestForArrayVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsManifestForArrayInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsManifestForArrayStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsManifestForArrayInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsManifestForArrayNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsManifestForArrayInvalidSession")})
	public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
			@WebParam(name = "arrayStatisticsManifest", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					List<ArrayStatisticsManifest> arrayStatisticsManifest)
			throws InvalidArgument, InvalidSession, InactiveProvider, NotImplemented, StorageFault, VasaProviderBusy
			;




	// Takes one array identifier and returns a list of identifier strings. The throws clause has
	// five faults and leaves out InactiveProvider and VasaProviderBusy, which
	// queryProtocolEndpointForArray does declare. An implementation of this method therefore
	// cannot signal a busy or inactive provider through those checked exceptions. It has to use
	// one of InvalidArgument, InvalidSession, StorageFault, NotFound or NotImplemented, or the
	// SOAP fault sent to the client will not be one of the mapped actions.
	@WebMethod(action = "urn:queryUniqueIdentifiersForLuns")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryUniqueIdentifiersForLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForLuns")
	@ResponseWrapper(localName = "queryUniqueIdentifiersForLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForLunsResponse")
	@Action(input = "urn:queryUniqueIdentifiersForLuns",
			output = "urn:queryUniqueIdentifiersForLunsResponse",
			fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryUniqueIdentifiersForLunsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForLunsStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryUniqueIdentifiersForLunsNotFound"), @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForLunsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForLunsInvalidSession")})
	public List<String> queryUniqueIdentifiersForLuns(
			@WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					String arrayUniqueId)
			throws InvalidArgument, InvalidSession, StorageFault, NotFound, NotImplemented
			;




	// lastAlarmId is a boxed Long rather than a primitive. A request that omits the element can
	// therefore reach the implementation as null, and the implementation must test for null before
	// unboxing or comparing it numerically. LostAlarm is declared only on this operation in the
	// interface, with its own fault action. getActiveAlarm, the filter-based alarm query, does not
	// declare it. The result is a list of StorageAlarm serialized as repeated "return" elements.
	@WebMethod(action = "urn:getAlarms")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "getAlarms", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetAlarms")
	@ResponseWrapper(localName = "getAlarmsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetAlarmsResponse")
	@Action(input = "urn:getAlarms",
			output = "urn:getAlarmsResponse",
			fault = {@FaultAction(className = LostAlarm.class, value = "urn:getAlarmsLostAlarm"), @FaultAction(className = StorageFault.class, value = "urn:getAlarmsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getAlarmsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getAlarmsInvalidSession")})
	public List<StorageAlarm> getAlarms(
			@WebParam(name = "lastAlarmId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					Long lastAlarmId)
			throws InvalidArgument, InvalidSession, LostAlarm, StorageFault
			;




	// Maps a list of file-system identifiers, sent as repeated fsUniqueId elements, to a list of
	// VasaAssociationObject. The same return type is used by queryAssociatedCapabilityForLun,
	// queryAssociatedProcessorsForArray, queryAssociatedLunsForPort and
	// queryAssociatedPortsForProcessor. Code that consumes these results can therefore share
	// handling across them. Only four faults are declared, with no NotFound, so an unknown
	// identifier cannot be reported as NotFound through this signature.
	@WebMethod(action = "urn:queryAssociatedCapabilityForFileSystem")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryAssociatedCapabilityForFileSystem", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystem")
	@ResponseWrapper(localName = "queryAssociatedCapabilityForFileSystemResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystemResponse")
	@Action(input = "urn:queryAssociatedCapabilityForFileSystem",
			output = "urn:queryAssociatedCapabilityForFileSystemResponse",
			fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForFileSystemNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForFileSystemStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForFileSystemInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForFileSystemInvalidSession")})
	public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(
			@WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					List<String> fsUniqueId)
			throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
			;




	// Accepts resource identifiers as a list of strings and returns ResourceAssociation objects, a
	// different result type from the VasaAssociationObject lists of the queryAssociated
	// operations. Six faults are declared, including NotFound, InactiveProvider and
	// VasaProviderBusy. Each exception in the throws clause has a matching FaultAction entry whose
	// value is the operation name followed by the fault class name. The same naming pattern holds
	// across the interface, and a new fault must follow it to keep the contract consistent.
	@WebMethod(action = "urn:queryCapabilityProfileForResource")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryCapabilityProfileForResource", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResource")
	@ResponseWrapper(localName = "queryCapabilityProfileForResourceResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResourceResponse")
	@Action(input = "urn:queryCapabilityProfileForResource",
			output = "urn:queryCapabilityProfileForResourceResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileForResourceVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileForResourceInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileForResourceStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryCapabilityProfileForResourceInvalidArgument"), @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileForResourceNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileForResourceInvalidSession")})
	public List<ResourceAssociation> queryCapabilityProfileForResource(
			@WebParam(name = "resourceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					List<String> resourceId)
			throws InvalidArgument, InvalidSession, InactiveProvider, NotFound, StorageFault, VasaProviderBusy
			;




	// The result is a boxed Boolean, so an implementation may return null. Callers should not
	// unbox it without a null check, because unboxing null throws NullPointerException. The three
	// string parameters are separate wrapper children named srcUniqueId, dstUniqueId and
	// entityType. The action here spells DRS in capitals, whereas
	// queryDrsMigrationCapabilityForPerformanceEx uses Drs. These are two distinct operations with
	// different inputs and results, and the action strings must be kept exactly as written for
	// dispatch to reach the right one.
	@WebMethod(action = "urn:queryDRSMigrationCapabilityForPerformance")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryDRSMigrationCapabilityForPerformance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformance")
	@ResponseWrapper(localName = "queryDRSMigrationCapabilityForPerformanceResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformanceResponse")
	@Action(input = "urn:queryDRSMigrationCapabilityForPerformance",
			output = "urn:queryDRSMigrationCapabilityForPerformanceResponse",
			fault = {@FaultAction(className = StorageFault.class, value = "urn:queryDRSMigrationCapabilityForPerformanceStorageFault"), @FaultAction(className = NotFound.class, value = "urn:queryDRSMigrationCapabilityForPerformanceNotFound"), @FaultAction(className = InvalidArgument.class, value = "urn:queryDRSMigrationCapabilityForPerformanceInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryDRSMigrationCapabilityForPerformanceInvalidSession")})
	public Boolean queryDRSMigrationCapabilityForPerformance(
			@WebParam(name = "srcUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					String srcUniqueId,
			@WebParam(name = "dstUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					String dstUniqueId,
			@WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					String entityType)
			throws InvalidArgument, InvalidSession, NotFound, StorageFault
			;




	// BARE style with a void result. The SetPEContext bean, under element name setPEContext and
	// part "parameters", forms the whole request body, and no @WebResult is given. The operation
	// is not marked one-way, so it is still a request-response exchange that uses the declared
	// output action. A successful call returns an empty body, and a failure can still come back as
	// one of the four listed faults.
	@WebMethod(action = "urn:setPEContext")
	@Action(input = "urn:setPEContext",
			output = "urn:setPEContextResponse",
			fault = {@FaultAction(className = NotImplemented.class, value = "urn:setPEContextNotImplemented"), @FaultAction(className = VasaProviderBusy.class, value = "urn:setPEContextVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:setPEContextStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:setPEContextInvalidSession")})
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void setPEContext(
			@WebParam(partName = "parameters", name = "setPEContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					SetPEContext setPEContext)
			throws InvalidSession, NotImplemented, StorageFault, VasaProviderBusy
			;




	// BARE style. The CancelTask bean is the entire request, and nothing is returned on success.
	// NotCancellable is declared only on this operation in the interface, so it is the one place
	// where the contract can state that a task exists but cannot be cancelled. That case is kept
	// separate from NotFound and InvalidArgument, which the method also declares. Eight faults are
	// listed in total, and the throws clause names the same eight.
	@WebMethod(action = "urn:cancelTask")
	@Action(input = "urn:cancelTask",
			output = "urn:cancelTaskResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:cancelTaskVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:cancelTaskInactiveProvider"), @FaultAction(className = NotCancellable.class, value = "urn:cancelTaskNotCancellable"), @FaultAction(className = StorageFault.class, value = "urn:cancelTaskStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:cancelTaskInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:cancelTaskNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:cancelTaskNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:cancelTaskInvalidSession")})
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void cancelTask(
			@WebParam(partName = "parameters", name = "cancelTask", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					CancelTask cancelTask)
			throws InvalidArgument, InvalidSession, InactiveProvider, NotCancellable, StorageFault, NotFound, VasaProviderBusy, NotImplemented
			;




	// BARE and void. The RefreshCACertificatesAndCRLs bean carries all inputs, and a successful
	// call returns an empty response. The faults include InvalidCertificate and PermissionDenied,
	// but not InactiveProvider, InvalidArgument or NotImplemented. An implementation therefore
	// cannot report those three conditions through checked exceptions here. Bad certificate input
	// has a dedicated fault in InvalidCertificate.
	@WebMethod(action = "urn:refreshCACertificatesAndCRLs")
	@Action(input = "urn:refreshCACertificatesAndCRLs",
			output = "urn:refreshCACertificatesAndCRLsResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:refreshCACertificatesAndCRLsVasaProviderBusy"), @FaultAction(className = InvalidCertificate.class, value = "urn:refreshCACertificatesAndCRLsInvalidCertificate"), @FaultAction(className = PermissionDenied.class, value = "urn:refreshCACertificatesAndCRLsPermissionDenied"), @FaultAction(className = StorageFault.class, value = "urn:refreshCACertificatesAndCRLsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:refreshCACertificatesAndCRLsInvalidSession")})
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void refreshCACertificatesAndCRLs(
			@WebParam(partName = "parameters", name = "refreshCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					RefreshCACertificatesAndCRLs refreshCACertificatesAndCRLs)
			throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy
			;




	// Has the same input shape and the same seven faults as queryProtocolEndpointForArray: one
	// arrayId string in, a List<String> of identifiers out as repeated "return" elements. The
	// returned strings have the same type as the containerId list that queryStorageContainer
	// accepts. This @Action annotation is written one FaultAction per line, but the formatting has
	// no effect on the mapping.
	@WebMethod(action = "urn:queryStorageContainerForArray")
	@WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
	@RequestWrapper(localName = "queryStorageContainerForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerForArray")
	@ResponseWrapper(localName = "queryStorageContainerForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageContainerForArrayResponse")
	@Action(input = "urn:queryStorageContainerForArray", output = "urn:queryStorageContainerForArrayResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryStorageContainerForArrayVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryStorageContainerForArrayInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageContainerForArrayStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageContainerForArrayInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageContainerForArrayNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:queryStorageContainerForArrayNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageContainerForArrayInvalidSession")
    })
	public List<String> queryStorageContainerForArray(
			@WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
					String arrayId)
			throws InvalidArgument, InvalidSession, InactiveProvider, NotFound, StorageFault, NotImplemented, VasaProviderBusy
			;


    // The offset, length and chunk-size arguments are primitive long. They can never be null, and
    // they can express byte positions beyond the 2,147,483,647 limit of an int, for example an
    // offset of 4,294,967,296 bytes. Two volume identifiers are passed, vvolId and baseVvolId.
    // allocatedBitmapVirtualVolume returns the same VirtualVolumeBitmapResult type but takes no
    // base volume. Nine faults are declared, including IncompatibleVolume and NotSupported, which
    // are the faults that describe a pair of volumes this operation cannot compare.
    @WebMethod(action = "urn:unsharedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unsharedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolume")
    @ResponseWrapper(localName = "unsharedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolumeResponse")
    @Action(input = "urn:unsharedBitmapVirtualVolume", output = "urn:unsharedBitmapVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedBitmapVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unsharedBitmapVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unsharedBitmapVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unsharedBitmapVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unsharedBitmapVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedBitmapVirtualVolumeIncompatibleVolume"), @FaultAction(className = NotFound.class, value = "urn:unsharedBitmapVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unsharedBitmapVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:unsharedBitmapVirtualVolumeNotSupported")})
    public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "baseVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String baseVvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes,
        @WebParam(name = "chunkSizeBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long chunkSizeBytes)
        throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    // Has the same shape as getAlarms: a boxed Long lastEventId that may arrive as null, and a
    // list of StorageEvent returned as repeated "return" elements. LostEvent is declared only on
    // this operation and plays the role that LostAlarm plays for alarms. Only four faults are
    // declared. There is no VasaProviderBusy or InactiveProvider, so an implementation cannot
    // report those conditions through checked exceptions here.
    @WebMethod(action = "urn:getEvents")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getEvents", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEvents")
    @ResponseWrapper(localName = "getEventsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetEventsResponse")
    @Action(input = "urn:getEvents", output = "urn:getEventsResponse", fault = {@FaultAction(className = LostEvent.class, value = "urn:getEventsLostEvent"), @FaultAction(className = StorageFault.class, value = "urn:getEventsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getEventsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getEventsInvalidSession")})
    public List<StorageEvent> getEvents(
        @WebParam(name = "lastEventId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        Long lastEventId)
        throws InvalidArgument, InvalidSession, LostEvent, StorageFault
    ;

    // Takes a list of storage-processor identifiers, sent as repeated spUniqueId elements, and
    // returns StorageProcessor objects. The fault set is limited to InvalidArgument,
    // InvalidSession, NotImplemented and StorageFault. queryAssociatedPortsForProcessor takes the
    // same spUniqueId parameter name but returns associations rather than processor objects.
    @WebMethod(action = "urn:queryStorageProcessors")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageProcessors", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessors")
    @ResponseWrapper(localName = "queryStorageProcessorsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageProcessorsResponse")
    @Action(input = "urn:queryStorageProcessors", output = "urn:queryStorageProcessorsResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageProcessorsNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageProcessorsStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageProcessorsInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageProcessorsInvalidSession")})
    public List<StorageProcessor> queryStorageProcessors(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
    ;

    // BARE and void. The DeleteVirtualVolume bean is the whole request, and a successful call
    // returns an empty response. No TaskInfo is returned, unlike createVirtualVolume, so success
    // or failure is known when the call returns. Nine faults are declared, including ResourceInUse
    // and PermissionDenied, which give the contract distinct ways to report a volume that is busy
    // and an action the caller may not perform.
    @WebMethod(action = "urn:deleteVirtualVolume")
    @Action(input = "urn:deleteVirtualVolume", output = "urn:deleteVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:deleteVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:deleteVirtualVolumePermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:deleteVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:deleteVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:deleteVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:deleteVirtualVolumeNotImplemented"), @FaultAction(className = ResourceInUse.class, value = "urn:deleteVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:deleteVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:deleteVirtualVolumeInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void deleteVirtualVolume(
        @WebParam(partName = "parameters", name = "deleteVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        DeleteVirtualVolume deleteVirtualVolume)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy
    ;

    // Takes a list of ReplicationGroupId plus a pitName string and returns one TaskInfo for the
    // whole list, not one per group. Seven faults are declared: VasaProviderBusy,
    // InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented and InvalidSession.
    // reverseReplicateGroup, promoteReplicationGroup, prepareFailoverReplicationGroup and
    // failoverReplicationGroup declare the same seven. InvalidArgument and NotFound are absent, so
    // bad group identifiers cannot be reported with those types.
    @WebMethod(action = "urn:syncReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "syncReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroup")
    @ResponseWrapper(localName = "syncReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroupResponse")
    @Action(input = "urn:syncReplicationGroup", output = "urn:syncReplicationGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:syncReplicationGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:syncReplicationGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:syncReplicationGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:syncReplicationGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:syncReplicationGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:syncReplicationGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:syncReplicationGroupInvalidSession")})
    public TaskInfo syncReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "pitName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String pitName)
        throws InactiveProvider, InvalidSession, NotImplemented, OutOfResource, StorageFault, TooMany, VasaProviderBusy
    ;

    // Declares thirteen faults, and the throws clause lists the same thirteen. That is one more
    // than snapshotVirtualVolume. SnapshotTooMany appears here and on fastCloneVirtualVolume only,
    // separate from the TooMany fault that snapshotVirtualVolume uses. The inputs are a volume
    // identifier, a StorageProfile, a containerCookie and a snapType string, all as wrapper
    // children. A TaskInfo is returned.
    @WebMethod(action = "urn:prepareToSnapshotVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareToSnapshotVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolume")
    @ResponseWrapper(localName = "prepareToSnapshotVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareToSnapshotVirtualVolumeResponse")
    @Action(input = "urn:prepareToSnapshotVirtualVolume", output = "urn:prepareToSnapshotVirtualVolumeResponse", fault = {@FaultAction(className = InactiveProvider.class, value = "urn:prepareToSnapshotVirtualVolumeInactiveProvider"), @FaultAction(className = SnapshotTooMany.class, value = "urn:prepareToSnapshotVirtualVolumeSnapshotTooMany"), @FaultAction(className = StorageFault.class, value = "urn:prepareToSnapshotVirtualVolumeStorageFault"), @FaultAction(className = OutOfResource.class, value = "urn:prepareToSnapshotVirtualVolumeOutOfResource"), @FaultAction(className = NotImplemented.class, value = "urn:prepareToSnapshotVirtualVolumeNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidProfile"), @FaultAction(className = NotSupported.class, value = "urn:prepareToSnapshotVirtualVolumeNotSupported"), @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareToSnapshotVirtualVolumeVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:prepareToSnapshotVirtualVolumePermissionDenied"), @FaultAction(className = InvalidArgument.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidArgument"), @FaultAction(className = ResourceInUse.class, value = "urn:prepareToSnapshotVirtualVolumeResourceInUse"), @FaultAction(className = NotFound.class, value = "urn:prepareToSnapshotVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:prepareToSnapshotVirtualVolumeInvalidSession")})
    public TaskInfo prepareToSnapshotVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "storageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile storageProfile,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie,
        @WebParam(name = "snapType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String snapType)
        throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, NotSupported, OutOfResource, PermissionDenied, ResourceInUse, SnapshotTooMany, StorageFault, VasaProviderBusy
    ;

    // Has the same inputs as unsharedBitmapVirtualVolume minus chunkSizeBytes, and returns
    // VirtualVolumeUnsharedChunksResult instead of a bitmap result. The remaining offsets are
    // primitive long, so an offset of 4,294,967,296 bytes, which is past the int limit, is
    // representable. The method has the same nine-fault set as the bitmap variant, so both
    // operations report errors identically.
    @WebMethod(action = "urn:unsharedChunksVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unsharedChunksVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolume")
    @ResponseWrapper(localName = "unsharedChunksVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnsharedChunksVirtualVolumeResponse")
    @Action(input = "urn:unsharedChunksVirtualVolume", output = "urn:unsharedChunksVirtualVolumeResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:unsharedChunksVirtualVolumeVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:unsharedChunksVirtualVolumeInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:unsharedChunksVirtualVolumeStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:unsharedChunksVirtualVolumeInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:unsharedChunksVirtualVolumeNotImplemented"), @FaultAction(className = IncompatibleVolume.class, value = "urn:unsharedChunksVirtualVolumeIncompatibleVolume"), @FaultAction(className = NotFound.class, value = "urn:unsharedChunksVirtualVolumeNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:unsharedChunksVirtualVolumeInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:unsharedChunksVirtualVolumeNotSupported")})
    public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "baseVvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String baseVvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes)
        throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, StorageFault, VasaProviderBusy
    ;

    // Takes one taskId string and returns a single TaskInfo, the type that the volume and
    // replication operations return when they start work. getCurrentTask returns a list of
    // TaskInfo for an arrayId instead of a single task. Seven faults are declared, including
    // NotFound, so an unknown task identifier has a dedicated fault.
    @WebMethod(action = "urn:getTaskUpdate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getTaskUpdate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdate")
    @ResponseWrapper(localName = "getTaskUpdateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetTaskUpdateResponse")
    @Action(input = "urn:getTaskUpdate", output = "urn:getTaskUpdateResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:getTaskUpdateVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:getTaskUpdateInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:getTaskUpdateStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getTaskUpdateInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:getTaskUpdateNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:getTaskUpdateNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:getTaskUpdateInvalidSession")})
    public TaskInfo getTaskUpdate(
        @WebParam(name = "taskId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String taskId)
        throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy
    ;

    // BARE with no input, the same pattern as queryCACertificates. The operation is selected by
    // its action, and the QueryCatalogResponse bean is the whole response body rather than a
    // "return" child. Only InvalidSession and StorageFault are declared, which is the smallest
    // fault set in the interface. Busy and inactive conditions cannot be reported through checked
    // exceptions here.
    @WebMethod(action = "urn:queryCatalog")
    @WebResult(name = "queryCatalogResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryCatalog", output = "urn:queryCatalogResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryCatalogStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCatalogInvalidSession")})
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public QueryCatalogResponse queryCatalog()
        throws InvalidSession, StorageFault
    ;

    // Sends one UsageContext as the usageContext child of the SetContext wrapper and returns
    // VasaProviderInfo. registerCACertificatesAndCRLs and registerVASACertificate return the same
    // type. Three faults are declared: StorageFault, InvalidArgument and InvalidSession. Neither
    // InactiveProvider nor VasaProviderBusy is among them, so this call cannot be refused with
    // those types.
    @WebMethod(action = "urn:setContext")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "setContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContext")
    @ResponseWrapper(localName = "setContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetContextResponse")
    @Action(input = "urn:setContext", output = "urn:setContextResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:setContextStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:setContextInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:setContextInvalidSession")})
    public VasaProviderInfo setContext(
        @WebParam(name = "usageContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UsageContext usageContext)
        throws InvalidArgument, InvalidSession, StorageFault
    ;

    /**
     * This operation queries the number of entity types. These include the
     * following:<br>
     * <br>
     * StorageArray, Container, StorageProcessor, StoragePort - return exact
     * number<br>
     * Container Combination - return exact number<br>
     * Container Snapshot - return exact number<br>
     * Container Staleness - return exact number. VirtualVolume - return exact
     * number Replication Group - return exact number
     * 
     * @param entityType
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:getNumberOfEntities")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getNumberOfEntities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntities")
    @ResponseWrapper(localName = "getNumberOfEntitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetNumberOfEntitiesResponse")
    @Action(input = "urn:getNumberOfEntities", output = "urn:getNumberOfEntitiesResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:getNumberOfEntitiesStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:getNumberOfEntitiesInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:getNumberOfEntitiesInvalidSession")
				                })
    public java.lang.Integer getNumberOfEntities(
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String entityType
    ) throws StorageFault, InvalidArgument, InvalidSession;

    /** 
     * This operation queries a storage array for containers that match a
     * specified storage profile.
     * 
     * @param subject
     * @param profile
     * @param container
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidProfile
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:queryMatchingContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryMatchingContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainer")
    @ResponseWrapper(localName = "queryMatchingContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainerResponse")
    @Action(input = "urn:queryMatchingContainer", output = "urn:queryMatchingContainerResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryMatchingContainerVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryMatchingContainerInactiveProvider"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryMatchingContainerStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryMatchingContainerInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryMatchingContainerNotImplemented"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidProfile.class, value = "urn:queryMatchingContainerInvalidProfile"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryMatchingContainerInvalidSession")
				                })
    public java.util.List<MatchingContainerInfo> queryMatchingContainer(
        @WebParam(name = "profile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile profile,
        @WebParam(name = "subject", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MatchingSubject subject,
        @WebParam(name = "container", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<ContainerId> container
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile, InvalidSession;

    /**
     * This operation queries the compliance details of each specified
     * container or virtual volume with its expected profile.
     * 
     * @param compliance
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws InvalidSession
     * @throws StorageFault
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:queryComplianceResult")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryComplianceResult", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResult")
    @ResponseWrapper(localName = "queryComplianceResultResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryComplianceResultResponse")
    @Action(input = "urn:queryComplianceResult", output = "urn:queryComplianceResultResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryComplianceResultVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryComplianceResultInactiveProvider"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryComplianceResultStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryComplianceResultInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:queryComplianceResultNotFound"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryComplianceResultInvalidSession")
				                })
    public java.util.List<ComplianceResult> queryComplianceResult(
        @WebParam(name = "compliance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<ComplianceSubject> compliance
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession;

    /**
     * This operation queries a storage array to obtain information about its
     * state, capacity, free space, priority in case of Instant Access, and
     * strength of the array in case of Virtual Fault Tolerance, for each
     * StoragePool. It can also be used to query storage array information as
     * well as statistics. If the vSphere data object is not specified, it
     * returns information about all arrays known to the VASA provider.
     * 
     * @param arrayUniqueId
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:queryArrays")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryArrays", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArrays")
    @ResponseWrapper(localName = "queryArraysResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArraysResponse")
    @Action(input = "urn:queryArrays", output = "urn:queryArraysResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryArraysStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryArraysInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryArraysInvalidSession")
				                })
    public java.util.List<StorageArray> queryArrays(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<java.lang.String> arrayUniqueId
    ) throws StorageFault, InvalidArgument, InvalidSession;

    /**
     * This operation queries the set of StorageProcessors associated with a
     * StorageArray.
     * 
     * @param arrayUniqueId
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:queryAssociatedProcessorsForArray")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedProcessorsForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArray")
    @ResponseWrapper(localName = "queryAssociatedProcessorsForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArrayResponse")
    @Action(input = "urn:queryAssociatedProcessorsForArray", output = "urn:queryAssociatedProcessorsForArrayResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryAssociatedProcessorsForArrayNotImplemented"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryAssociatedProcessorsForArrayStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryAssociatedProcessorsForArrayInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryAssociatedProcessorsForArrayInvalidSession")
				                })
    public java.util.List<VasaAssociationObject> queryAssociatedProcessorsForArray(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<java.lang.String> arrayUniqueId
    ) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession;

    /**
     * This operation queries the unique identifiers of all the existing
     * instances of the requested entity type. The following entity types can
     * be queried:<br>
     * <br>
     * StorageArray<br>
     * Container<br>
     * StorageProcessor<br>
     * StoragePort<br>
     * ContainerCombination<br>
     * ContainerSnapshot<br>
     * ContainerStaleness<br>
     * VirtualVolume<br>
     * ReplicationGroup
     * 
     * @param entityType
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForEntity")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntity")
    @ResponseWrapper(localName = "queryUniqueIdentifiersForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntityResponse")
    @Action(input = "urn:queryUniqueIdentifiersForEntity", output = "urn:queryUniqueIdentifiersForEntityResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryUniqueIdentifiersForEntityStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:queryUniqueIdentifiersForEntityInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryUniqueIdentifiersForEntityInvalidSession")
				                })
    public java.util.List<java.lang.String> queryUniqueIdentifiersForEntity(
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String entityType
    ) throws StorageFault, InvalidArgument, InvalidSession;

    /**
     * This operation updates metadata for a virtual volume. The metadata is an
     * abstraction specified in the form of a key value pair. There can be many
     * metadata elements associated with an entity. Each metadata element under
     * an entity is uniquely identified by its key. The key is required to be an
     * alpha numeric string.<br>
     * To add a new metadata element the user specifies a key in the metadata
     * list, which is not already in the entity's metadata list. To delete a
     * metadata element, the user specifies a key already present in the entity,
     * but the value paired with it is ignored. To modify a metadata value, the
     * user specifies a key already is a part of the entity metadata, but the
     * new associated value is different. The key derived from a metadata value
     * identifies a metadata element on the specified entity. VASA provider must
     * ensure all the metadata elements are updated in a consistent manner. Any
     * failure in completing the specified changes must result in rolling back
     * the entire modify operation.
     * 
     * @param parameters
     * @throws InactiveProvider
     * @throws NotFound
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws PermissionDenied
     * @throws StorageFault
     */
    @WebMethod(action = "urn:updateVirtualVolumeMetaData")
    @Action(input = "urn:updateVirtualVolumeMetaData", output = "urn:updateVirtualVolumeMetaDataResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetaDataVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.PermissionDenied.class, value = "urn:updateVirtualVolumeMetaDataPermissionDenied"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:updateVirtualVolumeMetaDataInactiveProvider"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:updateVirtualVolumeMetaDataStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:updateVirtualVolumeMetaDataInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:updateVirtualVolumeMetaDataNotImplemented"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:updateVirtualVolumeMetaDataNotFound"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:updateVirtualVolumeMetaDataInvalidSession")
				                })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void updateVirtualVolumeMetaData(
        @WebParam(partName = "parameters", name = "updateVirtualVolumeMetaData", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UpdateVirtualVolumeMetaData parameters
    ) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;

    /**
     * VSphere issues the notification onBindingChangeComplete to the storage provider to confirm that it has already
     * applied all the changes, and to request any applicable cleanup steps. One of the purposes of this notification
     * is to provide a hint to VASA providers that they have the freedom to remove any no-longer-used replicas,
     * virtual volumes, or keys.
     * 
     * @param vvolId the converted-from virtual volume ID
     * @throws InactiveProvider
     * @throws NotFound
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws StorageFault
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:bindingChangeComplete")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "bindingChangeComplete", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeComplete")
    @ResponseWrapper(localName = "bindingChangeCompleteResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindingChangeCompleteResponse")
    @Action(input = "urn:bindingChangeComplete", output = "urn:bindingChangeCompleteResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:bindingChangeCompleteVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:bindingChangeCompleteInactiveProvider"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:bindingChangeCompleteStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:bindingChangeCompleteInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:bindingChangeCompleteNotImplemented"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:bindingChangeCompleteNotFound"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:bindingChangeCompleteInvalidSession")
				                })
    public java.util.List<BatchReturnStatus> bindingChangeComplete(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<java.lang.String> vvolId
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession;

    /**
     * This operation retrieves information about the VMware virtual volume protocol endpoint.
     * 
     * @param peId String array containing the globally unique identifier of the protocol endpoint. If this is NULL,
     *   information is retrieved for all Virtual Volume protocol end-points known to the VASA provider.
     * @throws NotImplemented
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws StorageFault
     * @return the returnation of the remote invocation
     */
    @WebMethod(action = "urn:queryProtocolEndpoint")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryProtocolEndpoint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpoint")
    @ResponseWrapper(localName = "queryProtocolEndpointResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointResponse")
    @Action(input = "urn:queryProtocolEndpoint", output = "urn:queryProtocolEndpointResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:queryProtocolEndpointNotImplemented"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:queryProtocolEndpointVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:queryProtocolEndpointInactiveProvider"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:queryProtocolEndpointStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:queryProtocolEndpointInvalidSession")
				                })
    public java.util.List<ProtocolEndpoint> queryProtocolEndpoint(
        @WebParam(name = "peId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.util.List<java.lang.String> peId
    ) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession;

    /**
     * This operation activates or deactivates the specified storage provider
     * service. A storage provider needs to be active to service a request
     * from vCenter Server. A deactivated storage provider has to be
     * explicitly activated to service events, including an activation
     * operation. Once a provider is deactivated, the system will not receive
     * any events unless the provider is explicitly activated at a later
     * time. This is typically used during control plane operations such as
     * upgrades or updates of a VASA provider. Storage provider service is
     * specified by providerId, if NULL represents all services.
     * 
     * @param parameters
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws StorageFault
     */
    @WebMethod(action = "urn:activateProvider")
    @Action(input = "urn:activateProvider", output = "urn:activateProviderResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:activateProviderVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:activateProviderStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:activateProviderInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:activateProviderInvalidSession")
				                })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void activateProvider(
        @WebParam(partName = "parameters", name = "activateProvider", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        ActivateProvider parameters
    ) throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession;

    /**
     * This operation reports the allocation status of all virtual blocks in a specified virtual
     * volume. Each virtual block is represented by an allocation bitmap where bit is set if the
     * corresponding non-overlapping, non-gap containing extent is allocated or zeroed. If the bit
     * is not set, then the corresponding extent is unallocated or unzeroed. The API provides an
     * allocation bitmap for the allocation range that is specified by the caller using segment
     * start offset and segment length in bytes. Block range should be aligned to the chunk
     * size. Callers should not assume anything about the starting offset or the length of each
     * block. An implementation should report up to some provider-defined maximum number of blocks.
     * A caller will need to call again with the next offset to get the next set of blocks, if
     * any.
     * 
     * @param segmentStartOffsetBytes This represents the start offset of the allocation range for
     * which virtual blocks are returned in the result object. The blocks overlapping or crossing
     *   the requested start offset are also returned by provider
     * @param vvolId This represents the globally unique identifier of the virtual volume on the
     * storage array.
     * @param segmentLengthBytes This represents the length of the allocation range for which
     * provider returns virtual blocks in the result object
     * @param chunkSizeBytes This represents the chunk size of the volume as reported by the caller
     * during create virtual volume.
     * 
     * @throws InvalidArgument This signals that the input parameter is not well-formed. The
     * possible causes are- 1)Invalid input parameter.
     * @throws NotImplemented This is implemented only if virtual volumes are supported by the VASA
     * provider.
     * @throws InactiveProvider This signals that the VASA provider is not powered on to accept any
     * requests. The possible causes are the following- 1) The VASA provider request queue is full
     * and it cannot receive any more requests. 2) The VASA provider is shutting down.
     * @throws VasaProviderBusy This signals that the VASA provider service is temporarily busy. The
     * possible cause is that the VASA provider has used up its threads or resources and it cannot
     * service another call. The caller is expected to retry the call later when the error is
     * cleared. This analogous to a server error code in HTTP.
     * @throws InvalidSession This signals that the specified session identifier is invalid for the
     * original SMS method invocation. This will also occur if the identifier specified was already
     * revoked by the VASA provider.
     * @throws StorageFault This signals an unexpected error in the VASA provider code. The
     * possible cause is that the VASA provider invoked some other service that returned-error and
     * it cannot direct the returned error to the requester.
     * @throws NotFound This signals that the specified entity- virtual volume, does not exist in
     * the VASA provider.
     * @throws NotSupported Thrown if this operation is not supported by the provider.
     */
    @WebMethod(action = "urn:allocatedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:allocatedBitmapVirtualVolume", output = "urn:allocatedBitmapVirtualVolumeResponse", fault = {
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.VasaProviderBusy.class, value = "urn:allocatedBitmapVirtualVolumeVasaProviderBusy"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InactiveProvider.class, value = "urn:allocatedBitmapVirtualVolumeInactiveProvider"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.StorageFault.class, value = "urn:allocatedBitmapVirtualVolumeStorageFault"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidArgument.class, value = "urn:allocatedBitmapVirtualVolumeInvalidArgument"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotImplemented.class, value = "urn:allocatedBitmapVirtualVolumeNotImplemented"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotFound.class, value = "urn:allocatedBitmapVirtualVolumeNotFound"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.InvalidSession.class, value = "urn:allocatedBitmapVirtualVolumeInvalidSession"),
				                    @FaultAction(className = vasa.vim.vmware.com._2_0.NotSupported.class, value = "urn:allocatedBitmapVirtualVolumeNotSupported")
				                })
    @RequestWrapper(localName = "allocatedBitmapVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolume")
    @ResponseWrapper(localName = "allocatedBitmapVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.AllocatedBitmapVirtualVolumeResponse")
    public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        java.lang.String vvolId,
        @WebParam(name = "segmentStartOffsetBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentStartOffsetBytes,
        @WebParam(name = "segmentLengthBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long segmentLengthBytes,
        @WebParam(name = "chunkSizeBytes", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        long chunkSizeBytes
    ) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported;

	// The annotation order differs from the earlier methods, but JAX-WS reads annotations by type,
	// so the order does not matter. The six inputs are the children of the CreateVirtualVolume
	// bean: containerId, vvolType, storageProfile, sizeInMB, metadata as NameValuePair entries,
	// and containerCookie. sizeInMB is primitive long, so it is always present and can hold values
	// above 2,147,483,647. The result is a TaskInfo, the type getTaskUpdate returns. Ten faults
	// are declared, including OutOfResource and InvalidProfile.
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

	// Takes only a list of ReplicationGroupId, with no point-in-time name or parameter object, and
	// returns one TaskInfo. It declares the same seven faults as syncReplicationGroup and the
	// other replication operations. Because InvalidArgument is not among them, malformed group
	// identifiers must be mapped to one of the declared faults.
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

	// Unlike getAlarms, which takes a Long identifier, this operation takes an AlarmFilter object
	// and returns a single AlarmResult rather than a list. It does not declare LostAlarm. The five
	// faults are NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument and
	// InvalidSession, so there is no InactiveProvider either.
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

	// Sends a list of capability identifiers as repeated capabilityUniqueId elements and returns
	// StorageCapability objects. The fault set is limited to NotImplemented, StorageFault,
	// InvalidArgument and InvalidSession, with no NotFound. An unknown identifier therefore cannot
	// be reported as NotFound through this signature.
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

	// Has the same BARE, no-argument pattern as queryCACertificateRevocationLists. The
	// QueryCACertificatesResponse bean is the whole body, and the operation is selected by its
	// action because the request has no input part. Both operations declare the same three faults:
	// VasaProviderBusy, StorageFault and InvalidSession.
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

	// Maps a list of profile identifiers to a list of StorageProfile, the same type passed into
	// createVirtualVolume, cloneVirtualVolume and updateStorageProfileForVirtualVolume. Five
	// faults are declared, including NotFound and InactiveProvider but not InvalidArgument.
	// Malformed identifiers therefore cannot be reported as InvalidArgument here.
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

	// Returns a list of BatchReturnStatus for the whole batch rather than a TaskInfo. The caller's
	// timeoutMS is passed as a primitive long and is therefore always present. Timeout is declared
	// only on this operation in the interface. The snapshotInfo list carries VirtualVolumeInfo
	// objects, the same type returned by queryVirtualVolumeInfo. Twelve faults are declared, using
	// TooMany where prepareToSnapshotVirtualVolume uses SnapshotTooMany.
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

	// Takes a list of container identifiers and returns StorageContainer objects. The identifier
	// strings have the same type as those queryStorageContainerForArray returns. Only four faults
	// are declared: NotImplemented, VasaProviderBusy, StorageFault and InvalidSession. NotFound
	// and InvalidArgument are absent, so an unknown container identifier cannot be signalled with
	// either.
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

	// The LUN counterpart of queryAssociatedCapabilityForFileSystem. It takes a list of LUN
	// identifiers, sent as repeated lunUniqueId elements, and returns VasaAssociationObject
	// entries. Both operations declare the same four faults: NotImplemented, StorageFault,
	// InvalidArgument and InvalidSession.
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

	// Takes the target vvolId, a snapshotVvolId and a containerCookie, and returns a TaskInfo. It
	// declares eleven faults, including IncompatibleVolume and NotSupported, which also appear on
	// the bitmap and chunk comparison operations and on copyDiffsToVirtualVolume. ResourceInUse
	// and PermissionDenied are declared as well, as on the other volume-changing operations.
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


    /**
     * 
     * @param arrayId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.TaskInfo>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:getCurrentTask")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:getCurrentTask", 
        output = "urn:getCurrentTaskResponse", 
        fault = {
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
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, InvalidArgument, NotFound
    ;

    /**
     * 
     * @param vvolId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:cancelBindingChange")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:cancelBindingChange", 
        output = "urn:cancelBindingChangeResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:cancelBindingChangeVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:cancelBindingChangeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:cancelBindingChangeStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:cancelBindingChangeInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:cancelBindingChangeNotImplemented"),
            @FaultAction(className = NotFound.class, value = "urn:cancelBindingChangeNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:cancelBindingChangeInvalidSession")
    })
    @RequestWrapper(localName = "cancelBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChange")
    @ResponseWrapper(localName = "cancelBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CancelBindingChangeResponse")
    public List<BatchReturnStatus> cancelBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, InvalidArgument, NotFound
    ;

    /**
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse
     * @throws PermissionDenied
     * @throws StorageFault
     * @throws InvalidSession
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:requestCSR")
    @WebResult(name = "requestCSRResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(
        input = "urn:requestCSR", 
        output = "urn:requestCSRResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:requestCSRVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:requestCSRPermissionDenied"),
            @FaultAction(className = StorageFault.class, value = "urn:requestCSRStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:requestCSRInvalidSession")
    })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RequestCSRResponse requestCSR()
        throws PermissionDenied, InvalidSession, VasaProviderBusy, StorageFault
    ;

    /**
     * 
     * @param vvolId
     * @param bindContext
     * @param containerCookie
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult>
     * @throws InactiveProvider
     * @throws TooMany
     * @throws InvalidSession
     * @throws PermissionDenied
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:bindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:bindVirtualVolume", 
        output = "urn:bindVirtualVolumeResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:bindVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:bindVirtualVolumePermissionDenied"),
            @FaultAction(className = TooMany.class, value = "urn:bindVirtualVolumeTooMany"),
            @FaultAction(className = InactiveProvider.class, value = "urn:bindVirtualVolumeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:bindVirtualVolumeStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:bindVirtualVolumeInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:bindVirtualVolumeNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:bindVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "bindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindVirtualVolume")
    @ResponseWrapper(localName = "bindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.BindVirtualVolumeResponse")
    public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId,
        @WebParam(name = "bindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String bindContext,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, PermissionDenied, TooMany, StorageFault, NotImplemented, InvalidArgument
    ;

    /**
     * API to query the state of replication groups
     * 
     * @param groupId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryReplicationGroup", 
        output = "urn:queryReplicationGroupResponse", 
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationGroupNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationGroupVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationGroupInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryReplicationGroupStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "queryReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroup")
    @ResponseWrapper(localName = "queryReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationGroupResponse")
    public List<GroupOperationResult> queryReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault
    ;

    /**
     * 
     * @param params
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws TooMany
     * @throws OutOfResource
     */
    @WebMethod(action = "urn:promoteReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:promoteReplicationGroup", 
        output = "urn:promoteReplicationGroupResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:promoteReplicationGroupVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:promoteReplicationGroupInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:promoteReplicationGroupTooMany"),
            @FaultAction(className = OutOfResource.class, value = "urn:promoteReplicationGroupOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:promoteReplicationGroupStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:promoteReplicationGroupNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:promoteReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "promoteReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroup")
    @ResponseWrapper(localName = "promoteReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PromoteReplicationGroupResponse")
    public TaskInfo promoteReplicationGroup(
        @WebParam(name = "promoteParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        PromoteParam params)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, TooMany, OutOfResource
    ;

    /**
     * 
     * @param groupId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws StorageFault
     * @throws TooMany
     * @throws OutOfResource
     */
    @WebMethod(action = "urn:prepareFailoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:prepareFailoverReplicationGroup", 
        output = "urn:prepareFailoverReplicationGroupResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareFailoverReplicationGroupVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:prepareFailoverReplicationGroupInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:prepareFailoverReplicationGroupTooMany"),
            @FaultAction(className = OutOfResource.class, value = "urn:prepareFailoverReplicationGroupOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:prepareFailoverReplicationGroupStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:prepareFailoverReplicationGroupNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:prepareFailoverReplicationGroupInvalidSession")
    })
    @RequestWrapper(localName = "prepareFailoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroup")
    @ResponseWrapper(localName = "prepareFailoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareFailoverReplicationGroupResponse")
    public TaskInfo prepareFailoverReplicationGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, NotImplemented, StorageFault, TooMany, OutOfResource
    ;

    /**
     * 
     * @param lunUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageLun>
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryStorageLuns")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryStorageLuns", 
        output = "urn:queryStorageLunsResponse", 
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryStorageLunsNotImplemented"),
            @FaultAction(className = StorageFault.class, value = "urn:queryStorageLunsStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageLunsInvalidArgument"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryStorageLunsInvalidSession")
    })
    @RequestWrapper(localName = "queryStorageLuns", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLuns")
    @ResponseWrapper(localName = "queryStorageLunsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageLunsResponse")
    public List<StorageLun> queryStorageLuns(
        @WebParam(name = "lunUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> lunUniqueId)
        throws InvalidSession, NotImplemented, StorageFault, InvalidArgument
    ;

    /**
     * 
     * @param vvolId
     * @param newContainerId
     * @param newProfile
     * @param metadata
     * @param containerCookie
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws ResourceInUse
     * @throws InvalidArgument
     * @throws OutOfResource
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidProfile
     * @throws NotSupported
     * @throws VasaProviderBusy
     * @throws PermissionDenied
     * @throws NotFound
     */
    @WebMethod(action = "urn:cloneVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:cloneVirtualVolume", 
        output = "urn:cloneVirtualVolumeResponse", 
        fault = {
            @FaultAction(className = InactiveProvider.class, value = "urn:cloneVirtualVolumeInactiveProvider"),
            @FaultAction(className = OutOfResource.class, value = "urn:cloneVirtualVolumeOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:cloneVirtualVolumeStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:cloneVirtualVolumeNotImplemented"),
            @FaultAction(className = InvalidProfile.class, value = "urn:cloneVirtualVolumeInvalidProfile"),
            @FaultAction(className = NotSupported.class, value = "urn:cloneVirtualVolumeNotSupported"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:cloneVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = PermissionDenied.class, value = "urn:cloneVirtualVolumePermissionDenied"),
            @FaultAction(className = InvalidArgument.class, value = "urn:cloneVirtualVolumeInvalidArgument"),
            @FaultAction(className = ResourceInUse.class, value = "urn:cloneVirtualVolumeResourceInUse"),
            @FaultAction(className = NotFound.class, value = "urn:cloneVirtualVolumeNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:cloneVirtualVolumeInvalidSession")
    })
    @RequestWrapper(localName = "cloneVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CloneVirtualVolume")
    @ResponseWrapper(localName = "cloneVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.CloneVirtualVolumeResponse")
    public TaskInfo cloneVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newContainerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String newContainerId,
        @WebParam(name = "newProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newProfile,
        @WebParam(name = "metadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<NameValuePair> metadata,        
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InactiveProvider, InvalidSession, ResourceInUse, InvalidArgument, OutOfResource, NotImplemented, 
               StorageFault, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, NotFound
    ;

    /**
     * Returns Capability Metadata for the specified schemaId
     * 
     * @param schemaId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryCapabilityMetadata")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryCapabilityMetadata", 
        output = "urn:queryCapabilityMetadataResponse", 
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityMetadataVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityMetadataInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityMetadataStorageFault"),
            @FaultAction(className = NotFound.class, value = "urn:queryCapabilityMetadataNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityMetadataInvalidSession")
    })
    @RequestWrapper(localName = "queryCapabilityMetadata", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadata")
    @ResponseWrapper(localName = "queryCapabilityMetadataResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityMetadataResponse")
    public List<CapabilitySchema> queryCapabilityMetadata(
        @WebParam(name = "schemaId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> schemaId)
        throws InactiveProvider, InvalidSession, VasaProviderBusy, StorageFault, NotFound
    ;


    /**
     *
     * @param entityId
     * @return returns com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryDrsMigrationCapabilityForPerformanceEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryDrsMigrationCapabilityForPerformanceEx",
        output = "urn:queryDrsMigrationCapabilityForPerformanceExResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryDrsMigrationCapabilityForPerformanceExInvalidSession")
        })
    @RequestWrapper(localName = "queryDrsMigrationCapabilityForPerformanceEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceEx")
    @ResponseWrapper(localName = "queryDrsMigrationCapabilityForPerformanceExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceExResponse")
    public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId)
        throws InactiveProvider, NotImplemented, StorageFault, InvalidArgument, VasaProviderBusy, InvalidSession
    ;

    /**
     * 
     * @param vvolId
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo>
     * @throws InactiveProvider
     * @throws TooMany
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryVirtualVolumeInfo")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryVirtualVolumeInfo",
        output = "urn:queryVirtualVolumeInfoResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeInfoVasaProviderBusy"),
            @FaultAction(className = TooMany.class, value = "urn:queryVirtualVolumeInfoTooMany"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInfoInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeInfoStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeInfoNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInfoInvalidSession")
        })
    @RequestWrapper(localName = "queryVirtualVolumeInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfo")
    @ResponseWrapper(localName = "queryVirtualVolumeInfoResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeInfoResponse")
    public List<VirtualVolumeInfo> queryVirtualVolumeInfo(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, NotImplemented, TooMany, StorageFault, VasaProviderBusy, InvalidSession
    ;

    /**
     * 
     * @param faultDomainId
     * @return returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryReplicationPeer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryReplicationPeer",
        output = "urn:queryReplicationPeerResponse",
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryReplicationPeerNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryReplicationPeerVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryReplicationPeerInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryReplicationPeerStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryReplicationPeerInvalidSession")
        })
    @RequestWrapper(localName = "queryReplicationPeer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeer")
    @ResponseWrapper(localName = "queryReplicationPeerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryReplicationPeerResponse")
    public List<QueryReplicationPeerResult> queryReplicationPeer(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId)
        throws InactiveProvider, NotImplemented, StorageFault, VasaProviderBusy, InvalidSession
    ;

    /**
     * Passes the storage container context to the provider along with the ID of the subscriber.
     *
     * @param containerId
     * @param userId
     * @return returns java.lang.String
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws NotFound
     */
    @WebMethod(action = "urn:setStorageContainerContext")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:setStorageContainerContext",
        output = "urn:setStorageContainerContextResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:setStorageContainerContextVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:setStorageContainerContextInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:setStorageContainerContextStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:setStorageContainerContextInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:setStorageContainerContextNotImplemented"),
            @FaultAction(className = NotFound.class, value = "urn:setStorageContainerContextNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:setStorageContainerContextInvalidSession")
        })
    @RequestWrapper(localName = "setStorageContainerContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContext")
    @ResponseWrapper(localName = "setStorageContainerContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContextResponse")
    public String setStorageContainerContext(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "userId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String userId)
        throws InactiveProvider, NotImplemented, NotFound, InvalidArgument, VasaProviderBusy, InvalidSession, StorageFault
    ;

    /**
     * 
     * @param vvolHandle
     * @param unbindContext
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws NotFound
     * @throws TooMany
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:unbindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:unbindVirtualVolume",
        output = "urn:unbindVirtualVolumeResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeTooMany"),
            @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeStorageFault"),
            @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeInvalidArgument"),
            @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeNotImplemented"),
            @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeNotFound"),
            @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeInvalidSession")
        })
    @RequestWrapper(localName = "unbindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolume")
    @ResponseWrapper(localName = "unbindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeResponse")
    public List<BatchReturnStatus> unbindVirtualVolume(
        @WebParam(name = "vvolHandle", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeHandle> vvolHandle,
        @WebParam(name = "unbindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String unbindContext)
        throws InactiveProvider, NotImplemented, TooMany, StorageFault, InvalidArgument, NotFound, VasaProviderBusy, InvalidSession
    ;

    /**
     * Registers CA root certificates and certificate revocation lists with the provider.
     *
     * @param providerUserName
     * @param providerPassword
     * @param caRootCert
     * @param caCRL
     * @return returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws InvalidSession
     * @throws InvalidCertificate
     * @throws InvalidLogin
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:registerCACertificatesAndCRLs")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:registerCACertificatesAndCRLs",
        output = "urn:registerCACertificatesAndCRLsResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCACertificatesAndCRLsVasaProviderBusy"),
            @FaultAction(className = InvalidLogin.class, value = "urn:registerCACertificatesAndCRLsInvalidLogin"),
            @FaultAction(className = InvalidCertificate.class, value = "urn:registerCACertificatesAndCRLsInvalidCertificate"),
            @FaultAction(className = StorageFault.class, value = "urn:registerCACertificatesAndCRLsStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:registerCACertificatesAndCRLsInvalidSession")
        })
    @RequestWrapper(localName = "registerCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLs")
    @ResponseWrapper(localName = "registerCACertificatesAndCRLsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLsResponse")
    public VasaProviderInfo registerCACertificatesAndCRLs(
        @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerUserName,
        @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerPassword,
        @WebParam(name = "caRootCert", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caRootCert,
        @WebParam(name = "caCRL", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caCRL)
        throws InvalidSession, StorageFault, InvalidLogin, VasaProviderBusy, InvalidCertificate
    ;

    /**
     * 
     * @param vvolId
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.SpaceStats>
     * @throws InactiveProvider
     * @throws TooMany
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:spaceStatsForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:spaceStatsForVirtualVolume",
        output = "urn:spaceStatsForVirtualVolumeResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForVirtualVolumeVasaProviderBusy"),
            @FaultAction(className = TooMany.class, value = "urn:spaceStatsForVirtualVolumeTooMany"),
            @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForVirtualVolumeInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForVirtualVolumeStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForVirtualVolumeNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForVirtualVolumeInvalidSession")
        })
    @RequestWrapper(localName = "spaceStatsForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolume")
    @ResponseWrapper(localName = "spaceStatsForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForVirtualVolumeResponse")
    public List<SpaceStats> spaceStatsForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws InactiveProvider, NotImplemented, TooMany, StorageFault, VasaProviderBusy, InvalidSession
    ;

    /**
     * 
     * @param failoverParam
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InactiveProvider
     * @throws OutOfResource
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws TooMany
     */
    @WebMethod(action = "urn:failoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:failoverReplicationGroup",
        output = "urn:failoverReplicationGroupResponse",
        fault = {
            @FaultAction(className = VasaProviderBusy.class, value = "urn:failoverReplicationGroupVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:failoverReplicationGroupInactiveProvider"),
            @FaultAction(className = TooMany.class, value = "urn:failoverReplicationGroupTooMany"),
            @FaultAction(className = OutOfResource.class, value = "urn:failoverReplicationGroupOutOfResource"),
            @FaultAction(className = StorageFault.class, value = "urn:failoverReplicationGroupStorageFault"),
            @FaultAction(className = NotImplemented.class, value = "urn:failoverReplicationGroupNotImplemented"),
            @FaultAction(className = InvalidSession.class, value = "urn:failoverReplicationGroupInvalidSession")
        })
    @RequestWrapper(localName = "failoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroup")
    @ResponseWrapper(localName = "failoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroupResponse")
    public TaskInfo failoverReplicationGroup(
        @WebParam(name = "failoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam failoverParam)
        throws InactiveProvider, NotImplemented, TooMany, OutOfResource, StorageFault, VasaProviderBusy, InvalidSession
    ;

    /**
     *
     * @param faultDomainId
     * @param immediateChildrenOnly
     * @return returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult>
     * @throws InactiveProvider
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryFaultDomain")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(
        input = "urn:queryFaultDomain",
        output = "urn:queryFaultDomainResponse",
        fault = {
            @FaultAction(className = NotImplemented.class, value = "urn:queryFaultDomainNotImplemented"),
            @FaultAction(className = VasaProviderBusy.class, value = "urn:queryFaultDomainVasaProviderBusy"),
            @FaultAction(className = InactiveProvider.class, value = "urn:queryFaultDomainInactiveProvider"),
            @FaultAction(className = StorageFault.class, value = "urn:queryFaultDomainStorageFault"),
            @FaultAction(className = InvalidSession.class, value = "urn:queryFaultDomainInvalidSession")
        })
    @RequestWrapper(localName = "queryFaultDomain", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomain")
    @ResponseWrapper(localName = "queryFaultDomainResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomainResponse")
    public List<QueryFaultDomainResult> queryFaultDomain(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId,
        @WebParam(name = "immediateChildrenOnly", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean immediateChildrenOnly)
        throws InactiveProvider, NotImplemented, StorageFault, VasaProviderBusy, InvalidSession
    ;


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


    /**
     * Updates the storage profile of a virtual volume.
     * 
     * @param newStorageProfile
     * @param containerCookie
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws OutOfResource
     * @throws ResourceInUse
     * @throws InvalidSession
     * @throws InvalidProfile
     * @throws InactiveProvider
     * @throws PermissionDenied
     * @throws NotFound
     * @throws NotSupported
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:updateStorageProfileForVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateStorageProfileForVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolume")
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
        @FaultAction(className = NotSupported.class, value = "urn:updateStorageProfileForVirtualVolumeNotSupported")
    })
    @ResponseWrapper(localName = "updateStorageProfileForVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateStorageProfileForVirtualVolumeResponse")
    public TaskInfo updateStorageProfileForVirtualVolume(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String vvolId,
        @WebParam(name = "newStorageProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile newStorageProfile,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws InvalidArgument, StorageFault, OutOfResource, ResourceInUse, InvalidSession, InvalidProfile, InactiveProvider, PermissionDenied, NotFound, NotSupported, VasaProviderBusy
    ;

    /**
     * Stops a test failover of the given replication groups.
     * 
     * @param groupId
     * @param force
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws OutOfResource
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws TooMany
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws NotSupported
     */
    @WebMethod(action = "urn:testFailoverReplicationGroupStop")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "testFailoverReplicationGroupStop", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStop")
    @Action(input = "urn:testFailoverReplicationGroupStop", output = "urn:testFailoverReplicationGroupStopResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:testFailoverReplicationGroupStopVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:testFailoverReplicationGroupStopInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:testFailoverReplicationGroupStopTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:testFailoverReplicationGroupStopOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:testFailoverReplicationGroupStopStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:testFailoverReplicationGroupStopNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:testFailoverReplicationGroupStopInvalidSession"),
        @FaultAction(className = NotSupported.class, value = "urn:testFailoverReplicationGroupStopNotSupported")
    })
    @ResponseWrapper(localName = "testFailoverReplicationGroupStopResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.TestFailoverReplicationGroupStopResponse")
    public TaskInfo testFailoverReplicationGroupStop(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId,
        @WebParam(name = "force", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean force)
        throws OutOfResource, NotImplemented, InvalidSession, InactiveProvider, TooMany, VasaProviderBusy, StorageFault, NotSupported
    ;

    /**
     * Returns the unique identifiers for the given file system.
     * 
     * @param fsUniqueId
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws StorageFault
     * @throws NotFound
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystems")
    @Action(input = "urn:queryUniqueIdentifiersForFileSystems", output = "urn:queryUniqueIdentifiersForFileSystemsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForFileSystemsStorageFault"),
        @FaultAction(className = NotFound.class, value = "urn:queryUniqueIdentifiersForFileSystemsNotFound"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForFileSystemsInvalidSession")
    })
    @ResponseWrapper(localName = "queryUniqueIdentifiersForFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForFileSystemsResponse")
    public List<String> queryUniqueIdentifiersForFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String fsUniqueId)
        throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    /**
     * Queries the policies of the given devices.
     * 
     * @param deviceId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryPolicy")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryPolicy", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicy")
    @Action(input = "urn:queryPolicy", output = "urn:queryPolicyResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryPolicyNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPolicyVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryPolicyInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryPolicyStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryPolicyInvalidSession")
    })
    @ResponseWrapper(localName = "queryPolicyResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicyResponse")
    public List<QueryPolicyResult> queryPolicy(
        @WebParam(name = "deviceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<DeviceId> deviceId)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession
    ;

    /**
     * Prepares the given virtual volumes for a binding change to the destination host.
     * 
     * @param destHostId
     * @param vvolId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotFound
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:prepareForBindingChange")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "prepareForBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChange")
    @Action(input = "urn:prepareForBindingChange", output = "urn:prepareForBindingChangeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareForBindingChangeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:prepareForBindingChangeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:prepareForBindingChangeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:prepareForBindingChangeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:prepareForBindingChangeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:prepareForBindingChangeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:prepareForBindingChangeInvalidSession")
    })
    @ResponseWrapper(localName = "prepareForBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChangeResponse")
    public TaskInfo prepareForBindingChange(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId,
        @WebParam(name = "destHostId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String destHostId)
        throws InvalidSession, StorageFault, InactiveProvider, VasaProviderBusy, NotFound, NotImplemented, InvalidArgument
    ;

    /**
     * Returns the storage file systems with the given identifiers.
     * 
     * @param fsUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageFileSystem>
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryStorageFileSystems")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystems")
    @Action(input = "urn:queryStorageFileSystems", output = "urn:queryStorageFileSystemsResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryStorageFileSystemsNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryStorageFileSystemsStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageFileSystemsInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryStorageFileSystemsInvalidSession")
    })
    @ResponseWrapper(localName = "queryStorageFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystemsResponse")
    public List<StorageFileSystem> queryStorageFileSystems(
        @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> fsUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * Queries the virtual volumes matching the given search constraints.
     * 
     * @param searchConstraint
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolume")
    @Action(input = "urn:queryVirtualVolume", output = "urn:queryVirtualVolumeResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryVirtualVolumeNotImplemented"),
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryVirtualVolumeInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryVirtualVolumeInvalidSession")
    })
    @ResponseWrapper(localName = "queryVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryVirtualVolumeResponse")
    public List<String> queryVirtualVolume(
        @WebParam(name = "searchConstraint", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<QueryConstraint> searchConstraint)
        throws InvalidSession, StorageFault, InactiveProvider, VasaProviderBusy, NotImplemented, InvalidArgument
    ;

    /**
     * Returns space statistics about a storage container, optionally per capability profile.
     * 
     * @param capabilityProfileId
     * @param containerId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotFound
     * @throws InactiveProvider
     * @throws VasaProviderBusy
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:spaceStatsForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "spaceStatsForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainer")
    @Action(input = "urn:spaceStatsForStorageContainer", output = "urn:spaceStatsForStorageContainerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:spaceStatsForStorageContainerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:spaceStatsForStorageContainerInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:spaceStatsForStorageContainerStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:spaceStatsForStorageContainerInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:spaceStatsForStorageContainerNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:spaceStatsForStorageContainerNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:spaceStatsForStorageContainerInvalidSession")
    })
    @ResponseWrapper(localName = "spaceStatsForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SpaceStatsForStorageContainerResponse")
    public List<ContainerSpaceStats> spaceStatsForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "capabilityProfileId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityProfileId)
        throws InvalidSession, StorageFault, InactiveProvider, VasaProviderBusy, NotFound, NotImplemented, InvalidArgument
    ;

    /**
     * Gets the associated ports for the given processors.
     * 
     * @param spUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws StorageFault
     * @throws InvalidSession
     * @throws NotImplemented
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryAssociatedPortsForProcessor")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedPortsForProcessor", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessor")
    @Action(input = "urn:queryAssociatedPortsForProcessor", output = "urn:queryAssociatedPortsForProcessorResponse", fault = {
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedPortsForProcessorNotImplemented"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedPortsForProcessorStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedPortsForProcessorInvalidArgument"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedPortsForProcessorInvalidSession")
    })
    @ResponseWrapper(localName = "queryAssociatedPortsForProcessorResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedPortsForProcessorResponse")
    public List<VasaAssociationObject> queryAssociatedPortsForProcessor(
        @WebParam(name = "spUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> spUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;
}
