package com.soltevo.vasa.vvol.ws.vasa3;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import com.vmware.vim.vasa.xsd.ObjectFactory;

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
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/**
 * Web service port type of the VASA provider; each operation declares its SOAP action,
 * fault mapping and wrapper declarations.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({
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

}
