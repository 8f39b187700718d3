package vasa.vim.vmware.com._2_0;

import com.vmware.vim.vasa.data.migration.xsd.DiskStoragePolicyContainerMapping;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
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
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {


    /**
     * Prepares the given virtual volumes for a binding change to the destination host.
     *
     * @param destHostId
     * @param vvolId
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:prepareForBindingChange")
    @Action(input = "urn:prepareForBindingChange", output = "urn:prepareForBindingChangeResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:prepareForBindingChangeVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:prepareForBindingChangeInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:prepareForBindingChangeStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:prepareForBindingChangeInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:prepareForBindingChangeNotImplemented"),
                    @FaultAction(className = NotFound.class, value = "urn:prepareForBindingChangeNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:prepareForBindingChangeInvalidSession")
            }
    )
    @RequestWrapper(localName = "prepareForBindingChange", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChange")
    @ResponseWrapper(localName = "prepareForBindingChangeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.PrepareForBindingChangeResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo prepareForBindingChange(
            @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> vvolId,
            @WebParam(name = "destHostId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String destHostId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;



    /**
     * Queries the policies of the given devices.
     *
     * @param deviceId
     * @return returns List<QueryPolicyResult>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryPolicy")
    @Action(input = "urn:queryPolicy", output = "urn:queryPolicyResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryPolicyVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryPolicyInactiveProvider"),
                    @FaultAction(className = TooMany.class, value = "urn:queryPolicyTooMany"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryPolicyStorageFault"),
                    @FaultAction(className = NotImplemented.class, value = "urn:queryPolicyNotImplemented"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryPolicyInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryPolicy", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicy")
    @ResponseWrapper(localName = "queryPolicyResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryPolicyResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<QueryPolicyResult> queryPolicy(
            @WebParam(name = "deviceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<DeviceId> deviceId)
            throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Query the Storage File Systems.
     * @param fsUniqueId unique identifiers for the Storage File Systems
     * @return Details about the Storage File System
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryStorageFileSystems")
    @Action(input = "urn:queryStorageFileSystems", output = "urn:queryStorageFileSystemsResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class, value = "urn:queryStorageFileSystemsNotImplemented"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryStorageFileSystemsStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageFileSystemsInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryStorageFileSystemsInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryStorageFileSystems", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystems")
    @ResponseWrapper(localName = "queryStorageFileSystemsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageFileSystemsResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageFileSystem> queryStorageFileSystems(
            @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> fsUniqueId)
            throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /***
     * Starts a migration query for the given disk to storage container mappings
     * and returns a <tt>TaskInfo</tt> to track it.
     * @param diskMapping Disk to storage container bindings to be queried.
     * @param migrationId Global migration ID.
     * @return return a <tt>TaskInfo</tt>
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws NotSupported
     */
    @WebMethod(action = "urn:migrationQuery")
    @Action(input = "urn:migrationQuery", output = "urn:migrationQueryResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationQueryVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:migrationQueryInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:migrationQueryStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:migrationQueryInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:migrationQueryNotImplemented"),
                    @FaultAction(className = NotFound.class, value = "urn:migrationQueryNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:migrationQueryInvalidSession"),
                    @FaultAction(className = NotSupported.class, value = "urn:migrationQueryNotSupported")
            }
    )
    @RequestWrapper(localName = "migrationQuery", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationQuery")
    @ResponseWrapper(localName = "migrationQueryResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationQueryResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public TaskInfo migrationQuery(
            @WebParam(name = "diskMapping", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<DiskStoragePolicyContainerMapping> diskMapping,
            @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String migrationId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /***
     *  This operation is used to find PEs associated with the Array.
     *
     * @param arrayId id of the Array whose PE information is inquired
     * @return returns a list of the PEs associated with arrayId
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws InvalidSession
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryProtocolEndpointForArray")
    @Action(input = "urn:queryProtocolEndpointForArray", output = "urn:queryProtocolEndpointForArrayResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryProtocolEndpointForArrayVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryProtocolEndpointForArrayInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryProtocolEndpointForArrayStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryProtocolEndpointForArrayInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:queryProtocolEndpointForArrayNotImplemented"),
                    @FaultAction(className = NotFound.class, value = "urn:queryProtocolEndpointForArrayNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryProtocolEndpointForArrayInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryProtocolEndpointForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArray")
    @ResponseWrapper(localName = "queryProtocolEndpointForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryProtocolEndpointForArrayResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<String> queryProtocolEndpointForArray(
            @WebParam(name = "arrayId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String arrayId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Returns the statistics manifests associated with the given arrays.
     *
     * @param arrayStatisticsManifest
     * @return returns a list of ArrayStatisticsManifest objects
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws InactiveProvider An inactive provider exception is thrown to notify the client that Vasa provider is in inactive state.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedStatisticsManifestForArray")
    @Action(input = "urn:queryAssociatedStatisticsManifestForArray", output = "urn:queryAssociatedStatisticsManifestForArrayResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsManifestForArrayVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsManifestForArrayInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsManifestForArrayStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsManifestForArrayInvalidArgument"),
                    @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsManifestForArrayNotImplemented"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsManifestForArrayInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryAssociatedStatisticsManifestForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArray")
    @ResponseWrapper(localName = "queryAssociatedStatisticsManifestForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArrayResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
            @WebParam(name = "arrayStatisticsManifest", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ArrayStatisticsManifest> arrayStatisticsManifest)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     * Returns the storage alarms of the vasa provider. The parameter lastAlarmId
     * states the last alarm already received.
     *
     * @param lastAlarmId
     * @return returns a list of objects of type <tt>StorageAlarm</tt>
     * @throws LostAlarm Indicates that an alarm was lost.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:getAlarms")
    @Action(input = "urn:getAlarms", output = "urn:getAlarmsResponse",
            fault = {
                    @FaultAction(className = LostAlarm.class, value = "urn:getAlarmsLostAlarm"),
                    @FaultAction(className = StorageFault.class, value = "urn:getAlarmsStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:getAlarmsInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:getAlarmsInvalidSession")
            }
    )
    @RequestWrapper(localName = "getAlarms", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetAlarms")
    @ResponseWrapper(localName = "getAlarmsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetAlarmsResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<StorageAlarm> getAlarms(
            @WebParam(name = "lastAlarmId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            Long lastAlarmId)
            throws LostAlarm, StorageFault, InvalidArgument, InvalidSession
    ;

    /***
     * Returns the capabilities associated with the requested Storage File Systems.
     * @param fsUniqueId unique identifiers for the Storage File Systems
     * @return Policy for associated with the Storage File System
     * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForFileSystem")
    @Action(input = "urn:queryAssociatedCapabilityForFileSystem", output = "urn:queryAssociatedCapabilityForFileSystemResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedCapabilityForFileSystemNotImplemented"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedCapabilityForFileSystemStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedCapabilityForFileSystemInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedCapabilityForFileSystemInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryAssociatedCapabilityForFileSystem", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystem")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForFileSystemResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystemResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(
            @WebParam(name = "fsUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> fsUniqueId)
            throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * Checks whether migration is optimal for source and destination combination
     * with regard to performance.
     *
     * @param srcUniqueId
     * @param dstUniqueId
     * @param entityType
     * @return returns True or False based on performance criteria for migration
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws NotFound    This exception is thrown when an entity is not found.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryDRSMigrationCapabilityForPerformance")
    @Action(input = "urn:queryDRSMigrationCapabilityForPerformance", output = "urn:queryDRSMigrationCapabilityForPerformanceResponse",
            fault = {
                    @FaultAction(className = StorageFault.class, value = "urn:queryDRSMigrationCapabilityForPerformanceStorageFault"),
                    @FaultAction(className = NotFound.class, value = "urn:queryDRSMigrationCapabilityForPerformanceNotFound"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryDRSMigrationCapabilityForPerformanceInvalidArgument"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryDRSMigrationCapabilityForPerformanceInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryDRSMigrationCapabilityForPerformance", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformance")
    @ResponseWrapper(localName = "queryDRSMigrationCapabilityForPerformanceResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformanceResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public Boolean queryDRSMigrationCapabilityForPerformance(
            @WebParam(name = "srcUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcUniqueId,
            @WebParam(name = "dstUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String dstUniqueId,
            @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String entityType)
            throws StorageFault, NotFound, InvalidArgument, InvalidSession
    ;

    /**
     * Returns the capability profile associations of the given resources.
     *
     * @param resourceId
     * @return returns a list of association objects between entity and capability profile.
     * @throws VasaProviderBusy In case the storage provider is busy and cannot
     *       execute an operation at the moment.
     * @throws InactiveProvider An inactive provider exception is thrown to notify the client that Vasa provider is in inactive state.
     * @throws StorageFault    The operation failed due to a fault on the storage array.
     * @throws InvalidArgument InvalidArgument exception is used to notify client that the given arguments to the method are not valid.
     * @throws NotFound The referenced entity does not exist.
     * @throws InvalidSession User session is invalid or timed out.
     */
    @WebMethod(action = "urn:queryCapabilityProfileForResource")
    @Action(input = "urn:queryCapabilityProfileForResource", output = "urn:queryCapabilityProfileForResourceResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class, value = "urn:queryCapabilityProfileForResourceVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class, value = "urn:queryCapabilityProfileForResourceInactiveProvider"),
                    @FaultAction(className = StorageFault.class, value = "urn:queryCapabilityProfileForResourceStorageFault"),
                    @FaultAction(className = InvalidArgument.class, value = "urn:queryCapabilityProfileForResourceInvalidArgument"),
                    @FaultAction(className = NotFound.class, value = "urn:queryCapabilityProfileForResourceNotFound"),
                    @FaultAction(className = InvalidSession.class, value = "urn:queryCapabilityProfileForResourceInvalidSession")
            }
    )
    @RequestWrapper(localName = "queryCapabilityProfileForResource", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResource")
    @ResponseWrapper(localName = "queryCapabilityProfileForResourceResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResourceResponse")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    public List<ResourceAssociation> queryCapabilityProfileForResource(
            @WebParam(name = "resourceId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> resourceId)
            throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

	/**
	 * Sets protocol endpoints related context for the vasa provider
	 *
	 * @param body
	 * @throws NotImplemented To be used when the a request is made for a feature that is not implemented.
	 * @throws VasaProviderBusy In case the storage provider is busy and cannot
	 *       execute an operation at the moment.
	 * @throws StorageFault    The operation failed due to a fault on the storage array.
	 * @throws InvalidSession
	 */
	@WebMethod(action = "urn:setPEContext")
	@Action(input = "urn:setPEContext", output = "urn:setPEContextResponse",
			fault = {
					@FaultAction(className = NotImplemented.class, value = "urn:setPEContextNotImplemented"),
					@FaultAction(className = VasaProviderBusy.class, value = "urn:setPEContextVasaProviderBusy"),
					@FaultAction(className = StorageFault.class, value = "urn:setPEContextStorageFault"),
					@FaultAction(className = InvalidSession.class, value = "urn:setPEContextInvalidSession")
			}
	)
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void setPEContext(
			@WebParam(partName = "parameters", name = "setPEContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
			SetPEContext body)
			throws NotImplemented, VasaProviderBusy, StorageFault, InvalidSession
	;

}
