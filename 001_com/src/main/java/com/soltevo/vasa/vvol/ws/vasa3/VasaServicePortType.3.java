package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.xsd.StorageArray;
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
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.vmware.vim.vasa.data.policy.profile.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.replication.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.placement.xsd.ObjectFactory.class, com.vmware.vim.vasa.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.replication.fault.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.vvol.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.compliance.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.lineofservice.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.provider.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.statistics.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.types.xsd.ObjectFactory.class, vasa.vim.vmware.com._2_0.xsd.ObjectFactory.class, com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class})
public interface VasaServicePortType {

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
}
