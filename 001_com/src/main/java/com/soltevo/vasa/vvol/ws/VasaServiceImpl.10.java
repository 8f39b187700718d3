package com.soltevo.vasa.vvol.ws;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolProfile;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.data.ProtocolEndpointObjectBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.support.CertificateManager;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;

/**
 * Defines the respective VASA operations
 * and delegates them to the storage provider.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

    private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

    @Autowired
    CertificateManager certificateManager;

    @Qualifier("StorageProvider")
    @Autowired
    StorageProvider storageProvider;

    @Autowired
    VvolMetadataManager vvolMetadataManager;

    @Autowired
    VasaSessionManager vasaSessionManager;

    @Autowired
    VvolVMMgmtClientService vvolVMMgmtClientService;

    @Autowired
    VMMgmtClientService vmMgmtClientService;

    /**
     * Name constants for various tasks implemented by VASA
     */
    public static enum TaskNames {
        cloneVirtualVolume,
        createVirtualVolume,
        fastCloneVirtualVolume,
        prepareToSnapshotVirtualVolume,
        revertVirtualVolume,
        resizeVirtualVolume,
        prepareForBindingChange,
        updateStorageProfileForVirtualVolume,
        activateProviderEx,
        syncReplicationGroupTask,
        prepareFailoverReplicationGroupTask,
        failoverReplicationGroupTask,
        testFailoverReplicationGroupStopTask,
        testFailoverReplicationGroupStartTask,
        reverseReplicationGroupTask
    }

    /**
     * States of a task during its lifecycle
     */
    public static enum TaskState {
        Error,
        Queued,
        Running,
        Success
    }

    @Override
    public List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> ProcessVirtualVolumeMetadataEx(List<VirtualVolumeInfo> vvolInfo, List<String> containerIds, String containerCookie) throws VASAException {

        logger.info("ProcessVirtualVolumeMetadataEx: Execution starts:");

        List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> response = new ArrayList<>();

        Set<String> vVolIds = new HashSet<>();

        // More than one container id rejects the whole batch: a single status with no unique id is
        // returned and no vvol is touched. An empty container list passes this check.
        if (containerIds.size() > 1) {
            com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus errorResponse = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus();
            com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError error = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError();
            error.addErrorsItem(new VASAException(VasaExceptionEnum.InvalidArgument,
                "updateVirtualVolumeMetadataEx- Provided vvolIds belongs to different containerIds"));
            errorResponse.setBatchError(error);
            response.add(errorResponse);
            return response;
        }

        // Each vvol gets its own status carrying its id, in input order. A failure is recorded on
        // that entry and the loop moves on to the next vvol.
        for (VirtualVolumeInfo vvol : vvolInfo) {
            com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus singleResponse = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus();
            singleResponse.setUniqueId(vvol.getVvolId());
            try {
                //checks if the uuid is valid
                if (Utils.isEmpty(vvol.getVvolId()) || !CommonUtils.isIdentifierValid(vvol.getVvolId()) || !Utils.isReal(vvol.getVvolId())) {
                    logger.error("ProcessVirtualVolumeMetadataEx: Invalid Vvol Id " + vvol.getVvolId());
                    throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid Vvol Id: {}" + vvol.getVvolId());
                }

                //Checks for duplicates in vvolids
                if (vVolIds.contains(vvol.getVvolId())) {
                    logger.error("ProcessVirtualVolumeMetadataEx: Duplicate value for vVolID " + vvol.getVvolId());
                    throw new VASAException(VasaExceptionEnum.InvalidArgument, "Duplicate value for vVolID {}" + vvol.getVvolId());
                }

                //Check if container cookie  is  valid
                if (containerCookie == null || !containerCookie.equals("success")) {
                    logger.error("ProcessVirtualVolumeMetadataEx: Invalid Container cookie " + containerCookie);
                    throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid Container cookie ");
                }
                vVolIds.add(vvol.getVvolId());

                //Updates meta data for given vvol id.
                validateMetadata(vvol.getMetadata());
                List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(vvol.getMetadata());
                vmMgmtClientService.updateVirtualVolumeMetaData(vvol.getVvolId(), vVolMetadataList);

            } catch (VASAException ex) {
                com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError error = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError();
                error.addErrorsItem(ex);
                singleResponse.setBatchError(error);
                logger.error("VASAException in ProcessVirtualVolumeMetadataEx:" + singleResponse);

            } catch (Exception ex) {
                com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError error = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError();
                error.addErrorsItem(ex);
                singleResponse.setBatchError(error);
                logger.error("Exception in ProcessVirtualVolumeMetadataEx:" + singleResponse);
            }
            response.add(singleResponse);
        }
        logger.info("ProcessVirtualVolumeMetadataEx execution completed");
        return response;
    }

    /**
     * Runs a VM compliance query as a Callable, carrying the caller's session so the work can run
     * on another thread.
     */
    class QueryCompliance_VM implements Callable<List<ComplianceResult>> {

        private ComplianceSubjectBean complaianceSubject;
        private VasaSession vasaSession;

        public QueryCompliance_VM(ComplianceSubjectBean curr, VasaSession vasaSession) {
            this.vasaSession = vasaSession;
            this.complaianceSubject = curr;
        }

        /**
         * Falls back to toString when the message is blank, so the fault text is never empty. For
         * example, a bare NullPointerException yields its class name.
         */
        public String getMsg(Throwable t) {
            String ret = t.getMessage();
            if (StringUtils.isBlank(ret)) {
                ret = t.toString();
            }
            return ret;
        }

        @Override
        public List<ComplianceResult> call() throws Exception {
            try {
                // A worker thread does not inherit the caller's thread-local session, so it has to
                // be set before any service call.
                vasaSessionManager.setThreadLocal(vasaSession);

                logger.info("QueryCompliance : starting... ");
                List<ComplianceResult> resultToReturn = null;
                resultToReturn = vmMgmtClientService.complianceResult(this.complaianceSubject);
                logger.debug("QueryCompliance : resultToReturn: " + resultToReturn.toString());
                logger.info("QueryCompliance : completed... ");
                return resultToReturn;
            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: QueryCompliance call :: raised with error : ", e);
                // handleVASAExceptions gets the first chance to map the error. If it returns
                // normally, the failure is reported as a storage fault.
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
        }
    }

    /**
     * Runs a vvol compliance query. The profile id and generation become a VvolProfile, and the
     * subject's object ids are sent as vvol uuids.
     */
    class QueryCompliance_Vvol implements Callable<List<ComplianceResult>> {

        private ComplianceSubjectBean complianceSubject;
        private VasaSession vasaSession;

        public QueryCompliance_Vvol(ComplianceSubjectBean curr, VasaSession vasaSession) {
            this.vasaSession = vasaSession;
            this.complianceSubject = curr;
        }

        public String getMsg(Throwable t) {
            String ret = t.getMessage();
            if (StringUtils.isBlank(ret)) {
                ret = t.toString();
            }
            return ret;
        }

        @Override
        public List<ComplianceResult> call() throws Exception {
            try {
                vasaSessionManager.setThreadLocal(vasaSession);

                logger.info("QueryCompliance : starting... ");
                com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject complianceSubjectReq = new com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject();
                VvolProfile vvolProfile = new VvolProfile();
                vvolProfile.setUuid(complianceSubject.getProfileId());
                vvolProfile.setGenerationId(complianceSubject.getGenerationId());
                complianceSubjectReq.setProfile(vvolProfile);
                complianceSubjectReq.setVvolUuids(complianceSubject.getObjectId());
                List<ComplianceResult> resultToReturn = null;
                resultToReturn = vvolVMMgmtClientService.complianceResult(complianceSubjectReq);
                logger.debug("QueryCompliance : resultToReturn: " + resultToReturn.toString());
                logger.info("QueryCompliance : completed... ");
                return resultToReturn;
            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: QueryCompliance call :: raised with error : ", e);
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
        }
    }

    /**
     * The replication operations here always throw NotImplemented and never start a task.
     */
    @Override
    public TaskInfo syncReplicationGroup(List<ReplicationGroupId> groupId, String pitDescription)
        throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    public TaskInfo testFailoverReplicationGroupStart(FailoverParam testFailoverParam) throws VasaProviderBusy, InactiveProvider,
        TooMany, OutOfResource, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    public TaskInfo testFailoverReplicationGroupStop(List<ReplicationGroupId> groupId, boolean force)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, NotImplemented, NotSupported {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    @Override
    public List<QueryReplicationPeerResult> queryReplicationPeer(List<FaultDomainId> faultDomainId)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    /**
     * Returns fault domains for the given ids. A null id list is passed on as null instead of
     * being turned into an empty list.
     */
    @Override
    public List<QueryFaultDomainResult> queryFaultDomain(List<FaultDomainId> faultDomainId, boolean immediateChildrenOnly)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {

        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            // There must be a session in the thread local. Without one, the call fails as an
            // invalid session before reaching the storage provider.
            if (session == null) {
                logger.error("Vasa session is null method queryFaultDomain");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.info("Received queryFaultDomain request from vCenter with Guid: " + session.getVcGuid());
            List<String> faultDomainIds = null;
            if (faultDomainId != null) {
                faultDomainIds = faultDomainId.stream().map(FaultDomainId::getId).collect(Collectors.toList());
            }

            // This is a raw cast, so element types are not checked here. A mismatch would only
            // show up where the elements are read.
            return (List) DataUtils.mapBean(storageProvider.getAllFaultDomains(faultDomainIds));

        } catch (InvalidArgumentException | InvalidSessionException | NotImplementedException
            | StorageFaultException e) {
            logger.error("VasaServicePortTypeImpl:: queryFaultDomain :: raised with error : ", e);
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryFaultDomain :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    @Override
    public QueryResourceMetadataResponse queryResourceMetadata() throws InvalidSession, NotImplemented, StorageFault {
        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            // This check is the same session rule as in queryFaultDomain. Only the client address
            // is logged.
            if (session == null) {
                logger.error("Vasa session is null method queryResourceMetadata");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.info("Received queryResourceMetadata request from address: " + session.getClientAddress());
            return storageProvider.queryResourceMetadata();
        } catch (InvalidSessionException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryResourceMetadata :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    @Override
    public List<ProtocolEndpoint> queryProtocolEndpoint(List<String> peId)
        throws InvalidSession, NotImplemented, StorageFault {
        List<ProtocolEndpoint> retVal = null;
        List<ProtocolEndpoint> toActuallyReturn = new ArrayList<>();

        // If Utils.isReal rejects the id list, an empty list is returned and the storage provider
        // is never queried.
        if (!Utils.isReal(peId)) {
            logger.warn("VasaServicePortTypeImpl:: queryProtocolEndpoint received peId list is empty or null");
            return toActuallyReturn; // return a list of zero size
        }

        try {
            List<ProtocolEndpointObjectBean> fromCModeVasaProvider = storageProvider.queryProtocolEndPoints(peId);
            retVal = (List) DataUtils.mapBean(fromCModeVasaProvider);
            // The mapped beans are copied into a fresh list, so the method returns
            // toActuallyReturn and never the mapped list itself.
            for (ProtocolEndpoint curr : retVal) {
                toActuallyReturn.add(curr);
            }
            return toActuallyReturn;
        } catch (StorageFaultException | InvalidSessionException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryProtocolEndpoint :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * The arguments are ignored and "success" is always returned. That value is the container
     * cookie ProcessVirtualVolumeMetadataEx requires.
     */
    @Override
    public String setStorageContainerContext(String containerId, String userId)
        throws InvalidArgument, InvalidSession, NotFound, StorageFault, NotImplemented {
        return "success";
    }

    /**
     * Host protocol endpoints are mapped to provider beans, converted to ids and stored in the
     * certificate manager. Failures are reported with the VMWare variant of the storage fault,
     * unlike the other operations here.
     */
    @Override
    public void setPEContext(SetPEContext spc) throws InvalidSession, NotImplemented, StorageFault {
        List<String> infoToKeepForDebug = new ArrayList<>();
        try {
            certificateManager.setPeContext(
                storageProvider.convertProtocolEndPointsToIds((List) DataUtils.mapBean(spc.getListOfHostPE()), infoToKeepForDebug));
        } catch (InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultExceptionVMWare(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: setPEContext :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultExceptionVMWare(getMsg(e), e);
        }
    }

    /**
     * Returns the container uuid of the given vvol.
     */
    private String getContainerUUID(String vvolId) throws Exception {
        List<String> vvolsIDs = new ArrayList<>();
        vvolsIDs.add(vvolId);
        List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vvolsIDs);
        if (org.apache.commons.collections.CollectionUtils.isEmpty(vvols)) {
            logger.error("vVol {} not found", vvolId);
            throw new InvalidArgumentException("vVol not found: " + vvolId);
        }
        if (StringUtils.isEmpty(vvols.get(0).getContainerUuid())) {
            logger.error("container uuid is null or empty for vvol: " + vvolId);
            throw new InvalidArgumentException("Container not found for vVol: " + vvolId);
        }

        return vvols.get(0).getContainerUuid();
    }

    // Rethrows the given throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so a checked exception escapes without being
        // declared. The RuntimeException return type lets callers write "throw rethrow$(e)".
        throw (T) thrown;
    }
}
