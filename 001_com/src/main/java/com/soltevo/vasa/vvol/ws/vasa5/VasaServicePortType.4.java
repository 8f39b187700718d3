package com.soltevo.vasa.vvol.ws.vasa5;

import com.vmware.vim.vasa.data.migration.xsd.ObjectFactory;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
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
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/**
 * This interface is the JAX-WS contract for a VASA 2.0 style SOAP endpoint. Every string in its
 * annotations travels on the wire, so renaming a method or parameter in Java is harmless only
 * while the annotation values stay the same.
 */
@WebService(targetNamespace = "http://com.vmware.vim.vasa/2.0/", name = "vasaServicePortType")
@XmlSeeAlso({ ObjectFactory.class,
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
    com.vmware.vim.vasa.data.policy.capability.xsd.ObjectFactory.class })
public interface VasaServicePortType {

    /**
     *
     * @param migrationId
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo<br>
     *         <i>generated in response to input     value: urn:migrationCancel</i> <br>
     *         <i>generated in response to default   value: urn:migrationCancelResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:migrationCancelVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:migrationCancelInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:migrationCancelStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:migrationCancelInvalidArgument</i>     <br>
     *         <i>generated in response to fault NotImplemented value:urn:migrationCancelNotImplemented</i> <br>
     *         <i>generated in response to fault NotFound value:urn:migrationCancelNotFound</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:migrationCancelInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     * @throws NotSupported
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "migrationCancel", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCancel")
    @WebMethod(action = "urn:migrationCancel")
    @ResponseWrapper(localName = "migrationCancelResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.MigrationCancelResponse")
    @Action(
        input = "urn:migrationCancel",
        output = "urn:migrationCancelResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:migrationCancelVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:migrationCancelInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:migrationCancelStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:migrationCancelInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:migrationCancelNotImplemented"),
               @FaultAction(className = NotFound.class, value = "urn:migrationCancelNotFound"),
               @FaultAction(className = InvalidSession.class, value = "urn:migrationCancelInvalidSession"),
               @FaultAction(className = NotSupported.class, value = "urn:migrationCancelNotSupported")
        }
    )
    public TaskInfo migrationCancel(
        @WebParam(name = "migrationId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String migrationId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported
    ;

    /**
     *
     * @param entityId
     * @return returns com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult<br>
     *         <i>generated in response to input     value: urn:queryDrsMigrationCapabilityForPerformanceEx</i> <br>
     *         <i>generated in response to default   value: urn:queryDrsMigrationCapabilityForPerformanceExResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:queryDrsMigrationCapabilityForPerformanceExVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:queryDrsMigrationCapabilityForPerformanceExInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:queryDrsMigrationCapabilityForPerformanceExStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:queryDrsMigrationCapabilityForPerformanceExInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:queryDrsMigrationCapabilityForPerformanceExNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:queryDrsMigrationCapabilityForPerformanceExInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryDrsMigrationCapabilityForPerformanceEx", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceEx")
    @WebMethod(action = "urn:queryDrsMigrationCapabilityForPerformanceEx")
    @ResponseWrapper(localName = "queryDrsMigrationCapabilityForPerformanceExResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryDrsMigrationCapabilityForPerformanceExResponse")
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
        }
    )
    public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

    /**
     *
     * @param containerId
     * @param userId
     * @return returns java.lang.String<br>
     *         <i>generated in response to input     value: urn:setStorageContainerContext</i> <br>
     *         <i>generated in response to default   value: urn:setStorageContainerContextResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:setStorageContainerContextVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:setStorageContainerContextInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:setStorageContainerContextStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:setStorageContainerContextInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:setStorageContainerContextNotImplemented</i> <br>
     *         <i>generated in response to fault NotFound value:urn:setStorageContainerContextNotFound</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:setStorageContainerContextInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "setStorageContainerContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContext")
    @WebMethod(action = "urn:setStorageContainerContext")
    @ResponseWrapper(localName = "setStorageContainerContextResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.SetStorageContainerContextResponse")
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
        }
    )
    public String setStorageContainerContext(
        @WebParam(name = "containerId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String containerId,
        @WebParam(name = "userId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String userId
    )
        throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     *
     * @param providerUserName
     * @param providerPassword
     * @param caRootCert
     * @param caCRL
     * @return returns com.vmware.vim.vasa.data.xsd.VasaProviderInfo<br>
     *         <i>generated in response to input     value: urn:registerCACertificatesAndCRLs</i> <br>
     *         <i>generated in response to default   value: urn:registerCACertificatesAndCRLsResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:registerCACertificatesAndCRLsVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InvalidLogin value:urn:registerCACertificatesAndCRLsInvalidLogin</i> <br>
     *         <i>generated in response to fault InvalidCertificate value:urn:registerCACertificatesAndCRLsInvalidCertificate</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:registerCACertificatesAndCRLsStorageFault</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:registerCACertificatesAndCRLsInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InvalidLogin
     * @throws InvalidCertificate
     * @throws StorageFault
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "registerCACertificatesAndCRLs", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLs")
    @WebMethod(action = "urn:registerCACertificatesAndCRLs")
    @ResponseWrapper(localName = "registerCACertificatesAndCRLsResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.RegisterCACertificatesAndCRLsResponse")
    @Action(
        input = "urn:registerCACertificatesAndCRLs",
        output = "urn:registerCACertificatesAndCRLsResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:registerCACertificatesAndCRLsVasaProviderBusy"),
               @FaultAction(className = InvalidLogin.class, value = "urn:registerCACertificatesAndCRLsInvalidLogin"),
               @FaultAction(className = InvalidCertificate.class, value = "urn:registerCACertificatesAndCRLsInvalidCertificate"),
               @FaultAction(className = StorageFault.class, value = "urn:registerCACertificatesAndCRLsStorageFault"),
               @FaultAction(className = InvalidSession.class, value = "urn:registerCACertificatesAndCRLsInvalidSession")
        }
    )
    public VasaProviderInfo registerCACertificatesAndCRLs(
        @WebParam(name = "providerUserName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerUserName,
        @WebParam(name = "providerPassword", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String providerPassword,
        @WebParam(name = "caRootCert", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caRootCert,
        @WebParam(name = "caCRL", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> caCRL
    )
        throws VasaProviderBusy, InvalidLogin, InvalidCertificate, StorageFault, InvalidSession
    ;

    /**
     *
     * @param vvolHandle
     * @param unbindContext
     * @return returns java.util.List<com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus><br>
     *         <i>generated in response to input     value: urn:unbindVirtualVolume</i> <br>
     *         <i>generated in response to default   value: urn:unbindVirtualVolumeResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:unbindVirtualVolumeVasaProviderBusy</i> <br>
     *         <i>generated in response to fault TooMany value:urn:unbindVirtualVolumeTooMany</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:unbindVirtualVolumeInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:unbindVirtualVolumeStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:unbindVirtualVolumeInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:unbindVirtualVolumeNotImplemented</i> <br>
     *         <i>generated in response to fault NotFound value:urn:unbindVirtualVolumeNotFound</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:unbindVirtualVolumeInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws TooMany
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws NotFound
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "unbindVirtualVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolume")
    @WebMethod(action = "urn:unbindVirtualVolume")
    @ResponseWrapper(localName = "unbindVirtualVolumeResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.UnbindVirtualVolumeResponse")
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
        }
    )
    public List<BatchReturnStatus> unbindVirtualVolume(
        @WebParam(name = "vvolHandle", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<VirtualVolumeHandle> vvolHandle,
        @WebParam(name = "unbindContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String unbindContext
    )
        throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession
    ;

    /**
     *
     * @param faultDomainId
     * @param immediateChildrenOnly
     * @return returns java.util.List<com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult><br>
     *         <i>generated in response to input     value: urn:queryFaultDomain</i> <br>
     *         <i>generated in response to default   value: urn:queryFaultDomainResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:queryFaultDomainVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:queryFaultDomainInactiveProvider</i> <br>
     *         <i>generated in response to fault TooMany value:urn:queryFaultDomainTooMany</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:queryFaultDomainStorageFault</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:queryFaultDomainNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:queryFaultDomainInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryFaultDomain", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomain")
    @WebMethod(action = "urn:queryFaultDomain")
    @ResponseWrapper(localName = "queryFaultDomainResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryFaultDomainResponse")
    @Action(
        input = "urn:queryFaultDomain",
        output = "urn:queryFaultDomainResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:queryFaultDomainVasaProviderBusy"),
               @FaultAction(className = InactiveProvider.class, value = "urn:queryFaultDomainInactiveProvider"),
               @FaultAction(className = TooMany.class, value = "urn:queryFaultDomainTooMany"),
               @FaultAction(className = StorageFault.class, value = "urn:queryFaultDomainStorageFault"),
               @FaultAction(className = NotImplemented.class, value = "urn:queryFaultDomainNotImplemented"),
               @FaultAction(className = InvalidSession.class, value = "urn:queryFaultDomainInvalidSession")
        }
    )
    public List<QueryFaultDomainResult> queryFaultDomain(
        @WebParam(name = "faultDomainId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<FaultDomainId> faultDomainId,
        @WebParam(name = "immediateChildrenOnly", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        boolean immediateChildrenOnly
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     *
     * @param failoverParam
     * @return returns com.vmware.vim.vasa.data.vvol.xsd.TaskInfo<br>
     *         <i>generated in response to input     value: urn:failoverReplicationGroup</i> <br>
     *         <i>generated in response to default   value: urn:failoverReplicationGroupResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:failoverReplicationGroupVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:failoverReplicationGroupInactiveProvider</i> <br>
     *         <i>generated in response to fault TooMany value:urn:failoverReplicationGroupTooMany</i> <br>
     *         <i>generated in response to fault OutOfResource value:urn:failoverReplicationGroupOutOfResource</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:failoverReplicationGroupStorageFault</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:failoverReplicationGroupNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:failoverReplicationGroupInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InactiveProvider
     * @throws TooMany
     * @throws OutOfResource
     * @throws StorageFault
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "failoverReplicationGroup", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroup")
    @WebMethod(action = "urn:failoverReplicationGroup")
    @ResponseWrapper(localName = "failoverReplicationGroupResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.FailoverReplicationGroupResponse")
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
        }
    )
    public TaskInfo failoverReplicationGroup(
        @WebParam(name = "failoverParam", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        FailoverParam failoverParam
    )
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession
    ;

    /**
     *
     * @param entityTypeName
     * @param entityId
     * @return returns java.util.List<com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics><br>
     *         <i>generated in response to input     value: urn:queryAssociatedStatisticsForEntity</i> <br>
     *         <i>generated in response to default   value: urn:queryAssociatedStatisticsForEntityResponse</i> <br>
     *         <i>generated in response to fault VasaProviderBusy value:urn:queryAssociatedStatisticsForEntityVasaProviderBusy</i> <br>
     *         <i>generated in response to fault InvalidStatisticsContext value:urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext</i> <br>
     *         <i>generated in response to fault TooMany value:urn:queryAssociatedStatisticsForEntityTooMany</i> <br>
     *         <i>generated in response to fault InactiveProvider value:urn:queryAssociatedStatisticsForEntityInactiveProvider</i> <br>
     *         <i>generated in response to fault StorageFault value:urn:queryAssociatedStatisticsForEntityStorageFault</i> <br>
     *         <i>generated in response to fault InvalidArgument value:urn:queryAssociatedStatisticsForEntityInvalidArgument</i> <br>
     *         <i>generated in response to fault NotImplemented value:urn:queryAssociatedStatisticsForEntityNotImplemented</i> <br>
     *         <i>generated in response to fault InvalidSession value:urn:queryAssociatedStatisticsForEntityInvalidSession</i> <br>
     * @throws VasaProviderBusy
     * @throws InvalidStatisticsContext
     * @throws TooMany
     * @throws InactiveProvider
     * @throws StorageFault
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidSession
     */
    @WebResult(name = "return", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
    @RequestWrapper(localName = "queryAssociatedStatisticsForEntity", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntity")
    @WebMethod(action = "urn:queryAssociatedStatisticsForEntity")
    @ResponseWrapper(localName = "queryAssociatedStatisticsForEntityResponse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd", className = "vasa.vim.vmware.com._2_0.xsd.QueryAssociatedStatisticsForEntityResponse")
    @Action(
        input = "urn:queryAssociatedStatisticsForEntity",
        output = "urn:queryAssociatedStatisticsForEntityResponse",
        fault = {
             @FaultAction(className = VasaProviderBusy.class, value = "urn:queryAssociatedStatisticsForEntityVasaProviderBusy"),
               @FaultAction(className = InvalidStatisticsContext.class, value = "urn:queryAssociatedStatisticsForEntityInvalidStatisticsContext"),
               @FaultAction(className = TooMany.class, value = "urn:queryAssociatedStatisticsForEntityTooMany"),
               @FaultAction(className = InactiveProvider.class, value = "urn:queryAssociatedStatisticsForEntityInactiveProvider"),
               @FaultAction(className = StorageFault.class, value = "urn:queryAssociatedStatisticsForEntityStorageFault"),
               @FaultAction(className = InvalidArgument.class, value = "urn:queryAssociatedStatisticsForEntityInvalidArgument"),
               @FaultAction(className = NotImplemented.class, value = "urn:queryAssociatedStatisticsForEntityNotImplemented"),
               @FaultAction(className = InvalidSession.class, value = "urn:queryAssociatedStatisticsForEntityInvalidSession")
        }
    )
    public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(
        @WebParam(name = "entityTypeName", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        String entityTypeName,
        @WebParam(name = "entityId", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
        List<String> entityId
    )
        throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession
    ;

}
