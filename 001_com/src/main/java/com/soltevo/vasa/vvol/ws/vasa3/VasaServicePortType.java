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

/**
 * Web service port interface of the VASA provider.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // JAXB only binds the types it can reach from the method signatures, so this list pulls in
    // every listed package's ObjectFactory. Subtypes, fault details and policy types that no
    // method names directly can then be marshalled and unmarshalled. If an entry is dropped,
    // payloads that use that package's types stop binding. Only the first factory is imported,
    // because every entry has the same simple name and the rest must stay fully qualified.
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

    // BARE style with no parameters means the request carries no body element for arguments, and
    // the returned object is itself the response body part named "parameters". There is no wrapper
    // bean here, unlike the wrapped query methods below. The fault actions must match the throws
    // clause class for class: only InvalidSession, StorageFault and VasaProviderBusy.
    @WebMethod(action = "urn:queryCACertificateRevocationLists")
	@WebResult(name = "queryCACertificateRevocationListsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
	@Action(input = "urn:queryCACertificateRevocationLists",
			output = "urn:queryCACertificateRevocationListsResponse",
			fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificateRevocationListsVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:queryCACertificateRevocationListsStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificateRevocationListsInvalidSession")})
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists(

	) throws InvalidSession, StorageFault, VasaProviderBusy ;




	// This wrapped operation is bound through generated request and response beans. The localName
	// and className values must name the same schema elements and classes, or the runtime cannot
	// build the wrappers. The List result maps to repeated "return" elements inside the response
	// wrapper. Every fault action follows the pattern "urn:" + operation name + fault class name,
	// and this pattern recurs in each operation below.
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




	// The manifests are sent as a list and a list comes back, both carried as repeated elements of
	// the wrappers. The fault set matches queryProtocolEndpointForArray except that NotFound is
	// absent.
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




	// Unlike the other array queries, this operation declares neither VasaProviderBusy nor
	// InactiveProvider. Implementations cannot surface those two faults here without changing the
	// contract.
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




	// lastAlarmId is a boxed Long rather than a long. A missing or nil element therefore reaches
	// the implementation as null instead of failing to bind. This is the only operation that
	// declares LostAlarm.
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




	// fsUniqueId is a list, so several file systems can be queried in one call, each sent as a
	// repeated element. Only InvalidArgument, InvalidSession, NotImplemented and StorageFault are
	// declared.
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




	// resourceId is sent as repeated elements, and each result is a ResourceAssociation. NotFound
	// is declared here, but NotImplemented is not.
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




	// The three strings are bound by their element names inside the generated request wrapper.
	// Renaming a @WebParam breaks the match with the wrapper bean and the schema, even if the Java
	// parameter order stays the same. The result is a boxed Boolean, so a null return is
	// expressible on the Java side.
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




	// BARE style makes the single SetPEContext argument the whole request body element, so its
	// name and namespace must match the schema element exactly. The method is void but not marked
	// @Oneway, so callers still wait for a reply with the setPEContextResponse action, and faults
	// still reach them.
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




	// The CancelTask argument is the entire request body element, as with setPEContext. This is
	// the only operation that declares NotCancellable. Every class named in a @FaultAction must
	// also appear in the throws clause, or its action mapping has nothing to attach to.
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




	// Like the other BARE void operations, this one still returns a response message. It is the
	// only operation here that can fail with InvalidCertificate or PermissionDenied, and each has
	// its own fault action.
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




	// The fault actions are written one per line but keep the same "urn:" + operation + fault
	// naming as the rest. The signature and the fault set are identical to
	// queryProtocolEndpointForArray, including the arrayId element name.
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
}
