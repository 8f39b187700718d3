package vasa.vim.vmware.com._2_0;
import com.vmware.vim.vasa.data.migration.xsd.MigrationPrepareParam;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VasaProviderEvent;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaBatchSize;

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

import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

/**
 * Every operation except masterMethod7 declares InvalidSession, so callers of those operations
 * must expect a session fault on any call. masterMethod7 declares no checked faults and no fault
 * actions. Under JAX-WS, a SOAP fault returned for it reaches a client as an unchecked
 * SOAPFaultException rather than one of the typed exceptions.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ ObjectFactory.class, com.vmware.vim.vasa.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class })
public interface VasaServicePortType {


    /**
     * 
     * @param subject
     * @param container
     * @param profile
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo>
     * @throws NotImplemented
     * @throws InvalidProfile
     * @throws InvalidSession
     * @throws StorageFault
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:queryMatchingContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryMatchingContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainer")
    @ResponseWrapper(localName = "queryMatchingContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryMatchingContainerResponse")
    @Action(input = "urn:queryMatchingContainer", output = "urn:queryMatchingContainerResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryMatchingContainerVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:queryMatchingContainerInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:queryMatchingContainerStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryMatchingContainerInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:queryMatchingContainerNotImplemented"), @FaultAction(className = InvalidProfile.class, value = "urn:queryMatchingContainerInvalidProfile"), @FaultAction(className = InvalidSession.class, value = "urn:queryMatchingContainerInvalidSession")  })
    public List<MatchingContainerInfo> queryMatchingContainer(
        @WebParam(name = "profile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        StorageProfile profile,
        @WebParam(name = "subject", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MatchingSubject subject,
        @WebParam(name = "container", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ContainerId> container)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile, InvalidSession
    ;

    /**
     * 
     * @param arrayUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageArray>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryArrays")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryArrays", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArrays")
    @ResponseWrapper(localName = "queryArraysResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryArraysResponse")
    @Action(input = "urn:queryArrays", output = "urn:queryArraysResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryArraysStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryArraysInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryArraysInvalidSession")  })
    public List<StorageArray> queryArrays(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> arrayUniqueId)
        throws StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param arrayUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.VasaAssociationObject>
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryAssociatedProcessorsForArray")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedProcessorsForArray", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArray")
    @ResponseWrapper(localName = "queryAssociatedProcessorsForArrayResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedProcessorsForArrayResponse")
    @Action(input = "urn:queryAssociatedProcessorsForArray", output = "urn:queryAssociatedProcessorsForArrayResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedProcessorsForArrayNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedProcessorsForArrayStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedProcessorsForArrayInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedProcessorsForArrayInvalidSession")  })
    public List<VasaAssociationObject> queryAssociatedProcessorsForArray(
        @WebParam(name = "arrayUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> arrayUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param entityType
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryUniqueIdentifiersForEntity")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryUniqueIdentifiersForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntity")
    @ResponseWrapper(localName = "queryUniqueIdentifiersForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryUniqueIdentifiersForEntityResponse")
    @Action(input = "urn:queryUniqueIdentifiersForEntity", output = "urn:queryUniqueIdentifiersForEntityResponse", fault = {@FaultAction(className = StorageFault.class, value = "urn:queryUniqueIdentifiersForEntityStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryUniqueIdentifiersForEntityInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryUniqueIdentifiersForEntityInvalidSession")  })
    public List<String> queryUniqueIdentifiersForEntity(
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityType)
        throws StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws NotFound
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws PermissionDenied
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:updateVirtualVolumeMetaData")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:updateVirtualVolumeMetaData", output = "urn:updateVirtualVolumeMetaDataResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetaDataVasaProviderBusy"), @FaultAction(className = PermissionDenied.class, value = "urn:updateVirtualVolumeMetaDataPermissionDenied"), @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetaDataInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetaDataStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetaDataInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetaDataNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:updateVirtualVolumeMetaDataNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetaDataInvalidSession")  })
    public void updateVirtualVolumeMetaData(
        @WebParam(partName = "parameters", name = "updateVirtualVolumeMetaData", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        UpdateVirtualVolumeMetaData parameters)
        throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * 
     * @param parameters
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:activateProvider")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @Action(input = "urn:activateProvider", output = "urn:activateProviderResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:activateProviderVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:activateProviderStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:activateProviderInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:activateProviderInvalidSession")  })
    public void activateProvider(
        @WebParam(partName = "parameters", name = "activateProvider", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        ActivateProvider parameters)
        throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param migrationPrepareParam
     * @param migrationId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws NotFound
     * @throws NotSupported
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws NotImplemented
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     */
    @WebMethod(action = "urn:migrationPrepare")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "migrationPrepare", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepare")
    @ResponseWrapper(localName = "migrationPrepareResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationPrepareResponse")
    @Action(input = "urn:migrationPrepare", output = "urn:migrationPrepareResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:migrationPrepareVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:migrationPrepareInactiveProvider"), @FaultAction(className = StorageFault.class, value = "urn:migrationPrepareStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:migrationPrepareInvalidArgument"), @FaultAction(className = NotImplemented.class, value = "urn:migrationPrepareNotImplemented"), @FaultAction(className = NotFound.class, value = "urn:migrationPrepareNotFound"), @FaultAction(className = InvalidSession.class, value = "urn:migrationPrepareInvalidSession"), @FaultAction(className = NotSupported.class, value = "urn:migrationPrepareNotSupported")  })
    public TaskInfo migrationPrepare(
        @WebParam(name = "migrationPrepareParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        MigrationPrepareParam migrationPrepareParam,
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /**
     * 
     * @param groupId
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws InvalidSession
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:reverseReplicateGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "reverseReplicateGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroup")
    @ResponseWrapper(localName = "reverseReplicateGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.ReverseReplicateGroupResponse")
    @Action(input = "urn:reverseReplicateGroup", output = "urn:reverseReplicateGroupResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:reverseReplicateGroupVasaProviderBusy"), @FaultAction(className = InactiveProvider.class, value = "urn:reverseReplicateGroupInactiveProvider"), @FaultAction(className = TooMany.class, value = "urn:reverseReplicateGroupTooMany"), @FaultAction(className = OutOfResource.class, value = "urn:reverseReplicateGroupOutOfResource"), @FaultAction(className = StorageFault.class, value = "urn:reverseReplicateGroupStorageFault"), @FaultAction(className = NotImplemented.class, value = "urn:reverseReplicateGroupNotImplemented"), @FaultAction(className = InvalidSession.class, value = "urn:reverseReplicateGroupInvalidSession")  })
    public TaskInfo reverseReplicateGroup(
        @WebParam(name = "groupId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<ReplicationGroupId> groupId)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * 
     * @param alarmFilter
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.AlarmResult
     * @throws InvalidSession
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:getActiveAlarm")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "getActiveAlarm", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarm")
    @ResponseWrapper(localName = "getActiveAlarmResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.GetActiveAlarmResponse")
    @Action(input = "urn:getActiveAlarm", output = "urn:getActiveAlarmResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:getActiveAlarmNotImplemented"), @FaultAction(className = VasaProviderBusy.class, value = "urn:getActiveAlarmVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:getActiveAlarmStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:getActiveAlarmInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:getActiveAlarmInvalidSession")  })
    public AlarmResult getActiveAlarm(
        @WebParam(name = "alarmFilter", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        AlarmFilter alarmFilter)
        throws NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @param capabilityUniqueId
     * @return
     *     returns java.util.List<com.vmware.vim.vasa.data.xsd.StorageCapability>
     * @throws InvalidArgument
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryStorageCapabilities")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryStorageCapabilities", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilities")
    @ResponseWrapper(localName = "queryStorageCapabilitiesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryStorageCapabilitiesResponse")
    @Action(input = "urn:queryStorageCapabilities", output = "urn:queryStorageCapabilitiesResponse", fault = {@FaultAction(className = NotImplemented.class, value = "urn:queryStorageCapabilitiesNotImplemented"), @FaultAction(className = StorageFault.class, value = "urn:queryStorageCapabilitiesStorageFault"), @FaultAction(className = InvalidArgument.class, value = "urn:queryStorageCapabilitiesInvalidArgument"), @FaultAction(className = InvalidSession.class, value = "urn:queryStorageCapabilitiesInvalidSession")  })
    public List<StorageCapability> queryStorageCapabilities(
        @WebParam(name = "capabilityUniqueId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> capabilityUniqueId)
        throws NotImplemented, StorageFault, InvalidArgument, InvalidSession
    ;

    /**
     * 
     * @return
     *     returns vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse
     * @throws InvalidSession
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:queryCACertificates")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "queryCACertificatesResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", partName = "parameters")
    @Action(input = "urn:queryCACertificates", output = "urn:queryCACertificatesResponse", fault = {@FaultAction(className = VasaProviderBusy.class, value = "urn:queryCACertificatesVasaProviderBusy"), @FaultAction(className = StorageFault.class, value = "urn:queryCACertificatesStorageFault"), @FaultAction(className = InvalidSession.class, value = "urn:queryCACertificatesInvalidSession")  })
    public QueryCACertificatesResponse queryCACertificates()
        throws VasaProviderBusy, StorageFault, InvalidSession
    ;

    /**
     * 
     * @param clientCertificateSpec
     * @param batchSize
     * @param batchTaskInfoResult
     * @param providerEvent
     * @return
     *     returns int
     */
    @WebMethod(action = "urn:masterMethod7")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "masterMethod7", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod7")
    @ResponseWrapper(localName = "masterMethod7Response", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MasterMethod7Response")
    @Action(input = "urn:masterMethod7", output = "urn:masterMethod7Response")
    public int masterMethod7(
        @WebParam(name = "args0", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VASAClientCertificateSpec clientCertificateSpec,
        @WebParam(name = "args1", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VasaBatchSize batchSize,
        @WebParam(name = "args2", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        BatchTaskInfoResult batchTaskInfoResult,
        @WebParam(name = "args3", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        VasaProviderEvent providerEvent);
}
