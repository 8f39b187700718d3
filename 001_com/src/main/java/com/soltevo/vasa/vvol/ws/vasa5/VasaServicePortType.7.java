package com.soltevo.vasa.vvol.ws.vasa5;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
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
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.NotCancellable;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
        // This unqualified ObjectFactory is the imported one from
        // com.vmware.vim.vasa.data.migration.xsd. Every other factory must be fully qualified
        // because all of them share the simple name ObjectFactory. Importing a second one by
        // simple name would not compile.
        ObjectFactory.class,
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
public interface VasaServicePortType {


    /**
     * Returns the statistics manifests associated with the given
     * array statistics manifests.
     *
     * @param arrayStatisticsManifest
     * @return returns java.util.List<com.vmware.vim.vasa.data.statistics.
     * xsd.ArrayStatisticsManifest>
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     */
    @WebMethod(action = "urn:queryAssociatedStatisticsManifestForArray")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryAssociatedStatisticsManifestForArray",
            output = "urn:queryAssociatedStatisticsManifestForArrayResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value =
                                    "urn:queryAssociatedStatisticsManifestForArrayVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value =
                                    "urn:queryAssociatedStatisticsManifestForArrayInactiveProvider"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayInvalidArgument"),
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayNotImplemented"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:queryAssociatedStatisticsManifestForArrayInvalidSession")
            })
    @RequestWrapper(localName = "queryAssociatedStatisticsManifestForArray",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArray")
    @ResponseWrapper(localName = "queryAssociatedStatisticsManifestForArrayResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsManifestForArrayResponse")
    public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
            @WebParam(name = "arrayStatisticsManifest",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ArrayStatisticsManifest> arrayStatisticsManifest)
            throws VasaProviderBusy,
            InactiveProvider,
            StorageFault,
            InvalidArgument,
            NotImplemented,
            InvalidSession;

    /**
     * Retrieve the storage alarms of the provider.
     *
     * @param lastAlarmId
     * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageAlarm>
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws LostAlarm
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:getAlarms")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:getAlarms",
            output = "urn:getAlarmsResponse",
            fault = {
                    @FaultAction(className = LostAlarm.class,
                            value = "urn:getAlarmsLostAlarm"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:getAlarmsStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:getAlarmsInvalidArgument"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:getAlarmsInvalidSession")
            })
    @RequestWrapper(localName = "getAlarms",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.GetAlarms")
    @ResponseWrapper(localName = "getAlarmsResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.GetAlarmsResponse")
    public List<StorageAlarm> getAlarms(
            @WebParam(name = "lastAlarmId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            Long lastAlarmId)
            throws LostAlarm,
            StorageFault,
            InvalidArgument,
            InvalidSession;

    /**
     * Return the capabilities associated with the given file systems.
     *
     * @param fsUniqueId
     * @return returns java.util.List<com.vmware.vim.vasa.data.xsd.
     * VasaAssociationObject>
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidArgument
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedCapabilityForFileSystem")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryAssociatedCapabilityForFileSystem",
            output = "urn:queryAssociatedCapabilityForFileSystemResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemNotImplemented"),
                    @FaultAction(className = StorageFault.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemInvalidArgument"),
                    @FaultAction(className = InvalidSession.class,
                            value =
                                    "urn:queryAssociatedCapabilityForFileSystemInvalidSession")
            })
    @RequestWrapper(localName = "queryAssociatedCapabilityForFileSystem",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystem")
    @ResponseWrapper(localName = "queryAssociatedCapabilityForFileSystemResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedCapabilityForFileSystemResponse")
    public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(
            @WebParam(name = "fsUniqueId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> fsUniqueId)
            throws NotImplemented,
            StorageFault,
            InvalidArgument,
            InvalidSession;

    /**
     * Check whether a performance based DRS migration from the source
     * to the destination is possible for the given entity type.
     *
     * @param srcUniqueId
     * @param dstUniqueId
     * @param entityType
     * @return returns java.lang.Boolean
     * @throws NotFound
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryDRSMigrationCapabilityForPerformance")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryDRSMigrationCapabilityForPerformance",
            output = "urn:queryDRSMigrationCapabilityForPerformanceResponse",
            fault = {
                    @FaultAction(className = StorageFault.class,
                            value =
                                    "urn:queryDRSMigrationCapabilityForPerformanceStorageFault"),
                    @FaultAction(className = NotFound.class,
                            value = "urn:queryDRSMigrationCapabilityForPerformanceNotFound"),
                    @FaultAction(className = InvalidArgument.class,
                            value =
                                    "urn:queryDRSMigrationCapabilityForPerformanceInvalidArgument"),
                    @FaultAction(className = InvalidSession.class,
                            value =
                                    "urn:queryDRSMigrationCapabilityForPerformanceInvalidSession")
            })
    @RequestWrapper(localName = "queryDRSMigrationCapabilityForPerformance",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformance")
    @ResponseWrapper(localName = "queryDRSMigrationCapabilityForPerformanceResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryDRSMigrationCapabilityForPerformanceResponse")
    public Boolean queryDRSMigrationCapabilityForPerformance(
            @WebParam(name = "srcUniqueId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String srcUniqueId,
            @WebParam(name = "dstUniqueId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String dstUniqueId,
            @WebParam(name = "entityType",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String entityType)
            throws StorageFault,
            NotFound,
            InvalidArgument,
            InvalidSession;

    /**
     * Retrieve the capability profile associations for the requested
     * set of resources.
     *
     * @param resourceId
     * @return returns java.util.List<com.vmware.vim.vasa.data.policy.xsd.
     * ResourceAssociation>
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotFound
     */
    @WebMethod(action = "urn:queryCapabilityProfileForResource")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:queryCapabilityProfileForResource",
            output = "urn:queryCapabilityProfileForResourceResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:queryCapabilityProfileForResourceVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value = "urn:queryCapabilityProfileForResourceInactiveProvider"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:queryCapabilityProfileForResourceStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:queryCapabilityProfileForResourceInvalidArgument"),
                    @FaultAction(className = NotFound.class,
                            value = "urn:queryCapabilityProfileForResourceNotFound"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:queryCapabilityProfileForResourceInvalidSession")
            })
    @RequestWrapper(localName = "queryCapabilityProfileForResource",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResource")
    @ResponseWrapper(localName = "queryCapabilityProfileForResourceResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.QueryCapabilityProfileForResourceResponse")
    public List<ResourceAssociation> queryCapabilityProfileForResource(
            @WebParam(name = "resourceId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<String> resourceId)
            throws VasaProviderBusy,
            InactiveProvider,
            StorageFault,
            InvalidArgument,
            NotFound,
            InvalidSession;

    /**
     * Set the policy engine context.
     *
     * @param setPEContext /parameters
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:setPEContext")
    @Action(input = "urn:setPEContext",
            output = "urn:setPEContextResponse",
            fault = {
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:setPEContextNotImplemented"),
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:setPEContextVasaProviderBusy"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:setPEContextStorageFault"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:setPEContextInvalidSession")
            })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void setPEContext(
            @WebParam(partName = "parameters", name = "setPEContext",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            SetPEContext setPEContext)
            throws NotImplemented,
            VasaProviderBusy,
            StorageFault,
            InvalidSession;

    /**
     * Let a specific task be cancelled.
     *
     * @param cancelTask /parameters
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws NotCancellable
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:cancelTask")
    @Action(input = "urn:cancelTask",
            output = "urn:cancelTaskResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:cancelTaskVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value = "urn:cancelTaskInactiveProvider"),
                    @FaultAction(className = NotCancellable.class,
                            value = "urn:cancelTaskNotCancellable"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:cancelTaskStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value = "urn:cancelTaskInvalidArgument"),
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:cancelTaskNotImplemented"),
                    @FaultAction(className = NotFound.class,
                            value = "urn:cancelTaskNotFound"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:cancelTaskInvalidSession")
            })
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public void cancelTask(
            @WebParam(partName = "parameters", name = "cancelTask",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            CancelTask cancelTask)
            throws VasaProviderBusy,
            InactiveProvider,
            NotCancellable,
            StorageFault,
            InvalidArgument,
            NotImplemented,
            NotFound,
            InvalidSession;

    /**
     * Get the bitmap of chunks of a virtual volume that are not shared
     * with the base virtual volume, over the given segment and at the
     * given chunk size.
     *
     * @param vvolId
     * @param baseVvolId
     * @param segmentStartOffsetBytes
     * @param segmentLengthBytes
     * @param chunkSizeBytes
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.
     * VirtualVolumeBitmapResult
     * @throws VasaProviderBusy
     * @throws NotSupported
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws IncompatibleVolume
     * @throws NotImplemented
     * @throws NotFound
     */
    @WebMethod(action = "urn:unsharedBitmapVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:unsharedBitmapVirtualVolume",
            output = "urn:unsharedBitmapVirtualVolumeResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeInactiveProvider"),
                    @FaultAction(className = StorageFault.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeStorageFault"),
                    @FaultAction(className = InvalidArgument.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeInvalidArgument"),
                    @FaultAction(className = NotImplemented.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeNotImplemented"),
                    @FaultAction(className = IncompatibleVolume.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeIncompatibleVolume"),
                    @FaultAction(className = NotFound.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeNotFound"),
                    @FaultAction(className = InvalidSession.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeInvalidSession"),
                    @FaultAction(className = NotSupported.class,
                            value =
                                    "urn:unsharedBitmapVirtualVolumeNotSupported")
            })
    @RequestWrapper(localName = "unsharedBitmapVirtualVolume",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolume")
    @ResponseWrapper(localName = "unsharedBitmapVirtualVolumeResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className =
                    "vasa.vim.vmware.com._2_0.xsd.UnsharedBitmapVirtualVolumeResponse")
    public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(
            @WebParam(name = "vvolId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String vvolId,
            @WebParam(name = "baseVvolId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String baseVvolId,
            @WebParam(name = "segmentStartOffsetBytes",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentStartOffsetBytes,
            @WebParam(name = "segmentLengthBytes",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long segmentLengthBytes,
            @WebParam(name = "chunkSizeBytes",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            long chunkSizeBytes)
            throws VasaProviderBusy,
            InactiveProvider,
            StorageFault,
            InvalidArgument,
            NotImplemented,
            IncompatibleVolume,
            NotFound,
            InvalidSession,
            NotSupported;

    /**
     * Synchronize the specified list of replication groups into the
     * point-in-time copy named by pitName.
     *
     * @param groupId
     * @param pitName
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws NotImplemented
     * @throws TooMany
     * @throws OutOfResource
     */
    @WebMethod(action = "urn:syncReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @Action(input = "urn:syncReplicationGroup",
            output = "urn:syncReplicationGroupResponse",
            fault = {
                    @FaultAction(className = VasaProviderBusy.class,
                            value = "urn:syncReplicationGroupVasaProviderBusy"),
                    @FaultAction(className = InactiveProvider.class,
                            value = "urn:syncReplicationGroupInactiveProvider"),
                    @FaultAction(className = TooMany.class,
                            value = "urn:syncReplicationGroupTooMany"),
                    @FaultAction(className = OutOfResource.class,
                            value = "urn:syncReplicationGroupOutOfResource"),
                    @FaultAction(className = StorageFault.class,
                            value = "urn:syncReplicationGroupStorageFault"),
                    @FaultAction(className = NotImplemented.class,
                            value = "urn:syncReplicationGroupNotImplemented"),
                    @FaultAction(className = InvalidSession.class,
                            value = "urn:syncReplicationGroupInvalidSession")
            })
    @RequestWrapper(localName = "syncReplicationGroup",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroup")
    @ResponseWrapper(localName = "syncReplicationGroupResponse",
            targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd",
            className = "vasa.vim.vmware.com._2_0.xsd.SyncReplicationGroupResponse")
    public TaskInfo syncReplicationGroup(
            @WebParam(name = "groupId",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            List<ReplicationGroupId> groupId,
            @WebParam(name = "pitName",
                    targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
            String pitName)
            throws VasaProviderBusy,
            InactiveProvider,
            TooMany,
            OutOfResource,
            StorageFault,
            NotImplemented,
            InvalidSession;

}
