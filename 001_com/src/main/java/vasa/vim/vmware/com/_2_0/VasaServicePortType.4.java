package vasa.vim.vmware.com._2_0;
import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This interface is the JAX-WS contract for the VASA 2.0 port. The name and targetNamespace here
 * fix the portType QName that clients and the provider both bind to, so changing either breaks the
 * match with the published service even though the Java code still compiles.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
    // @XmlSeeAlso puts the types of every listed package into the JAXB context built for this
    // port. Types named directly in the method signatures would be found anyway. Types that only
    // appear as subclasses, or as values chosen by xsi:type inside those structures, are found
    // only through these factories. Dropping a factory makes replies that use such types fail to
    // unmarshal, even though nothing here refers to them by name.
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
     * Add new certificates or certificate revocations for new or existing CAs.
     *
     * @param caCRL A list of CA certificate revocation lists.
     * @param providerPassword VASA provider password.
     * @param providerUserName User for login.
     * @param caRootCert A list of CA Root Certificates.
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws VasaProviderBusy
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:registerCACertificatesAndCRLs")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLs")
    @ResponseWrapper(localName = "registerCACertificatesAndCRLsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLsResponse")
    @Action(input = "urn:registerCACertificatesAndCRLs", output = "urn:registerCACertificatesAndCRLsResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCACertificatesAndCRLsVasaProviderBusy"),
        @FaultAction(className = InvalidLogin.class, value = "urn:registerCACertificatesAndCRLsInvalidLogin"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerCACertificatesAndCRLsInvalidCertificate"),
        @FaultAction(className = StorageFault.class, value = "urn:registerCACertificatesAndCRLsStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerCACertificatesAndCRLsInvalidSession")
    })
    public VasaProviderInfo registerCACertificatesAndCRLs(
        @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerUserName,
        @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerPassword,
        @WebParam(name = "caRootCert", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caRootCert,
        @WebParam(name = "caCRL", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caCRL)
        throws VasaProviderBusy, InvalidLogin, InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     * Unbind the given virtual volumes.
     * @param unbindContext Context related to the unbind operation.
     * @param vvolHandle The handles of the virtual volumes to unbind.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws NotFound
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:unbindVirtualVolume")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolume")
    @ResponseWrapper(localName = "unbindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeResponse")
    @Action(input = "urn:unbindVirtualVolume", output = "urn:unbindVirtualVolumeResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeInvalidSession")
    })
    public List<BatchReturnStatus> unbindVirtualVolume(
        @WebParam(name = "vvolHandle", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeHandle> vvolHandle,
        @WebParam(name = "unbindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String unbindContext)
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Query information about fault domains which are identified by an id.
     * @param immediateChildrenOnly Indicates whether only immediate children should be returned.
     * @param faultDomainId A list of fault domain Ids with which to query.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:queryFaultDomain")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryFaultDomain", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomain")
    @ResponseWrapper(localName = "queryFaultDomainResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomainResponse")
    @Action(input = "urn:queryFaultDomain", output = "urn:queryFaultDomainResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryFaultDomainVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryFaultDomainInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:queryFaultDomainTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:queryFaultDomainStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryFaultDomainNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryFaultDomainInvalidSession")
    })
    public List<QueryFaultDomainResult> queryFaultDomain(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId,
        @WebParam(name = "immediateChildrenOnly", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean immediateChildrenOnly)
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Request fail over of replication groups.
     *
     * @param failoverParam The failover parameters.
     * @return
     *     returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:failoverReplicationGroup")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "failoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroup")
    @ResponseWrapper(localName = "failoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroupResponse")
    @Action(input = "urn:failoverReplicationGroup", output = "urn:failoverReplicationGroupResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:failoverReplicationGroupVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:failoverReplicationGroupInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:failoverReplicationGroupTooMany"),
        @FaultAction(className = OutOfResource.class, value = "urn:failoverReplicationGroupOutOfResource"),
        @FaultAction(className = StorageFault.class, value = "urn:failoverReplicationGroupStorageFault"),
        @FaultAction(className = NotImplemented.class, value = "urn:failoverReplicationGroupNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:failoverReplicationGroupInvalidSession")
    })
    public TaskInfo failoverReplicationGroup(
        @WebParam(name = "failoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam failoverParam)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     * Collect statistics from the storage provider on storage entities.
     * @param entityId A list of identifiers of the entities of the given entity type for which to collect
     * statistics.
     * @param entityTypeName Entity type name for which to collect statistics.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws InvalidStatisticsContext
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryAssociatedStatisticsForEntity")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedStatisticsForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntity")
    @ResponseWrapper(localName = "queryAssociatedStatisticsForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntityResponse")
    @Action(input = "urn:queryAssociatedStatisticsForEntity", output = "urn:queryAssociatedStatisticsForEntityResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsForEntityVasaProviderBusy"),
        @FaultAction(className = InvalidStatisticsContext.class, value = "urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext"),
        @FaultAction(className = TooMany.class, value = "urn:queryAssociatedStatisticsForEntityTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsForEntityInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsForEntityStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsForEntityInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsForEntityNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsForEntityInvalidSession")
    })
    public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(
        @WebParam(name = "entityTypeName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityTypeName,
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId)
        throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument,
            NotImplemented, InvalidSession
    ;

    /**
     * Unbind the given virtual volumes from all hosts.
     *
     * @param vvolId Virtual volume IDs to unbind.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws NotFound
     * @throws StorageFault
     * @throws VasaProviderBusy
     */
    @WebMethod(action = "urn:unbindVirtualVolumeFromAllHost")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolumeFromAllHost", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHost")
    @ResponseWrapper(localName = "unbindVirtualVolumeFromAllHostResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeFromAllHostResponse")
    @Action(input = "urn:unbindVirtualVolumeFromAllHost", output = "urn:unbindVirtualVolumeFromAllHostResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:unbindVirtualVolumeFromAllHostVasaProviderBusy"),
        @FaultAction(className = TooMany.class, value = "urn:unbindVirtualVolumeFromAllHostTooMany"),
        @FaultAction(className = InactiveProvider.class, value = "urn:unbindVirtualVolumeFromAllHostInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:unbindVirtualVolumeFromAllHostStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:unbindVirtualVolumeFromAllHostNotImplemented"),
        @FaultAction(className = NotFound.class, value = "urn:unbindVirtualVolumeFromAllHostNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:unbindVirtualVolumeFromAllHostInvalidSession")
    })
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
        @WebParam(name = "vvolId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> vvolId)
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     * Query default profiles of the specified entity types for a storage container.
     * @param entityType The entity types for which the default profiles are to be retrieved.
     * @param containerId ID of the storage container.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws InvalidArgument
     * @throws NotFound
     * @throws InvalidSession
     * @throws StorageFault
     */
    @WebMethod(action = "urn:queryDefaultProfileForStorageContainer")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryDefaultProfileForStorageContainer", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainer")
    @ResponseWrapper(localName = "queryDefaultProfileForStorageContainerResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDefaultProfileForStorageContainerResponse")
    @Action(input = "urn:queryDefaultProfileForStorageContainer", output = "urn:queryDefaultProfileForStorageContainerResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:queryDefaultProfileForStorageContainerVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:queryDefaultProfileForStorageContainerInactiveProvider"),
        @FaultAction(className = StorageFault.class, value = "urn:queryDefaultProfileForStorageContainerStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:queryDefaultProfileForStorageContainerInvalidArgument"),
        @FaultAction(className = NotFound.class, value = "urn:queryDefaultProfileForStorageContainerNotFound"),
        @FaultAction(className = InvalidSession.class, value = "urn:queryDefaultProfileForStorageContainerInvalidSession")
    })
    public List<DefaultProfile> queryDefaultProfileForStorageContainer(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "entityType", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityType)
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession
    ;

    /**
     * Register a new VASA certificate.
     *
     * @param userName User for login.
     * @param newCertificate The new certificate.
     * @param password Password for authentication.
     * @return
     *     returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebMethod(action = "urn:registerVASACertificate")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerVASACertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificate")
    @ResponseWrapper(localName = "registerVASACertificateResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterVASACertificateResponse")
    @Action(input = "urn:registerVASACertificate", output = "urn:registerVASACertificateResponse", fault = {
        @FaultAction(className = InvalidLogin.class, value = "urn:registerVASACertificateInvalidLogin"),
        @FaultAction(className = InvalidCertificate.class, value = "urn:registerVASACertificateInvalidCertificate"),
        @FaultAction(className = StorageFault.class, value = "urn:registerVASACertificateStorageFault"),
        @FaultAction(className = InvalidSession.class, value = "urn:registerVASACertificateInvalidSession")
    })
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
     * Update metadata of a list of virtual volumes.
     *
     * @param vvolInfo Information for each individual virtual volume.
     * @param containerCookie Container cookie.
     * @return
     *     returns java.util.List&lt;com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus>
     * @throws VasaProviderBusy
     * @throws InvalidArgument
     * @throws InactiveProvider
     * @throws NotImplemented
     * @throws InvalidSession
     * @throws TooMany
     * @throws StorageFault
     */
    @WebMethod(action = "urn:updateVirtualVolumeMetadataEx")
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "updateVirtualVolumeMetadataEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataEx")
    @ResponseWrapper(localName = "updateVirtualVolumeMetadataExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetadataExResponse")
    @Action(input = "urn:updateVirtualVolumeMetadataEx", output = "urn:updateVirtualVolumeMetadataExResponse", fault = {
        @FaultAction(className = VasaProviderBusy.class, value = "urn:updateVirtualVolumeMetadataExVasaProviderBusy"),
        @FaultAction(className = InactiveProvider.class, value = "urn:updateVirtualVolumeMetadataExInactiveProvider"),
        @FaultAction(className = TooMany.class, value = "urn:updateVirtualVolumeMetadataExTooMany"),
        @FaultAction(className = StorageFault.class, value = "urn:updateVirtualVolumeMetadataExStorageFault"),
        @FaultAction(className = InvalidArgument.class, value = "urn:updateVirtualVolumeMetadataExInvalidArgument"),
        @FaultAction(className = NotImplemented.class, value = "urn:updateVirtualVolumeMetadataExNotImplemented"),
        @FaultAction(className = InvalidSession.class, value = "urn:updateVirtualVolumeMetadataExInvalidSession")
    })
    public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(
        @WebParam(name = "vvolInfo", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeInfo> vvolInfo,
        @WebParam(name = "containerCookie", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerCookie)
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

}
