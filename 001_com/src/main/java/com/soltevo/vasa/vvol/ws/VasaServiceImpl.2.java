package com.soltevo.vasa.vvol.ws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProvider;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.NotSupportedException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TooManyException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.ProtocolEndpointInbandId;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandle;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VVolType;
import com.soltevo.vasa.vvol.persistence.beans.ProtocolEndpointSessions;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.ProtocolEndpointSessionsRepository;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/**
 * Each operation reads the caller's session from a thread-local. It must therefore run on the
 * thread that carried the request.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

    private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

    @Autowired
    VvolMetadataManager vvolMetadataManager;

    @Autowired
    VasaSessionManager vasaSessionManager;

    @Autowired
    VMMgmtClientService vmMgmtClientService;

    @Autowired
    ProtocolEndpointSessionsRepository sessionPERepository;

    @Autowired
    ContainerSelectionManager containerSelectionManager;

    @Autowired
    VasaProviderServiceUtil vasaUtil;

    @Autowired
    ObjectMapper mapper;

    @Autowired
    VirtualVolumeProviderFactory virtualVolumeProviderFactory;

    /*
     * Create bind request
     */
    private BindVVol prepareBindVolRequest(VasaSession session, String bindContext, String containerCookie, List<String> vvolUuids,
                                           ProtocolEndpointSessions sessionPEs) {
        BindVVol bindRequest = new BindVVol();
        bindRequest.setVcGuid(session.getVcGuid());
        bindRequest.setHostGuid(session.getHostGuid());
        bindRequest.setBindContext(bindContext);
        // The bind type is fixed to "Actual". The PE ids are all those stored for the caller's
        // session, not taken from the request.
        bindRequest.setBindType("Actual");
        bindRequest.setContainerCookie(containerCookie);
        bindRequest.setVvolUuids(vvolUuids);
        bindRequest.setPeUuids(sessionPEs.getPeIds());
        return bindRequest;
    }

    @Override
    public List<BatchReturnStatus> unbindVirtualVolume(List<VirtualVolumeHandle> vvolHandleList, String unbindContext) throws Exception {
        List<BatchReturnStatus> response = null;
        try {

            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            // Without a session on the current thread there is no host, vCenter or PE context for
            // the request, so it is rejected before any lookup.
            if (session == null) {
                logger.error("Vasa session is null method unbindVirtualVolume");
                throw new VASAException(VasaExceptionEnum.InvalidArgument, Messages.get("session.interceptor.null.session"));
            }

            final ProtocolEndpointSessions sessionPEs = sessionPERepository.findBySessionId(session.getSessionId());

            // Validate the PE sessions before unbinding.
            if ((sessionPEs == null) || (sessionPEs != null && (sessionPEs.getPeIds() == null))
                || (sessionPEs != null && (sessionPEs.getPeIds() != null && sessionPEs.getPeIds().size() <= 0))) {
                throw new StorageFaultException("unbindVirtualVolume: Invalid Protocol-Endpoints.");
            } else if (vvolHandleList == null || (vvolHandleList != null && vvolHandleList.size() <= 0)) {
                throw new InvalidArgumentException("unbindVirtualVolume: vVol UUIDs are Null.");
            } else if (vvolHandleList.size() > 2000) {
                logger.error("unbindVirtualVolume: Too many vVol Handle received. Limit is: 2000, Received is: "
                    + vvolHandleList.size());
                throw new TooManyException("Unbind request size count is too many.");
            }

            logger.info("Received unbindVirtualVolume request from host ID: " + session.getHostGuid() + " with address: " + session.getClientAddress());

            List<BatchResponseStatus> batchResStatusList = new ArrayList<>();

            // The provider is picked from the container of the first handle that resolves to a
            // known vVol. Every handle in the request, including later ones, is then sent to this
            // single provider.
            VirtualVolumeProvider provider = null;
            boolean containsValidVVol = false;

            /*
             * check if contains vvol
             */
            for (int i = 0; i < vvolHandleList.size(); i++) {
                List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolHandleList.get(i).getUniqueIdentifier()));
                if (!org.apache.commons.collections.CollectionUtils.isEmpty(vvols)) {
                    provider = virtualVolumeProviderFactory.getVirtualVolumeProvider(vvols.get(0).getContainerUuid());
                    containsValidVVol = true;
                    break;
                } else {
                    logger.error("unbindVirtualVolume: vvol not found in the database : " + vvolHandleList.get(i).getUniqueIdentifier());
                    response = new ArrayList<>();
                    BatchResponseStatus batchReturnStatus = new BatchResponseStatus();
                    BatchResponseError batchErrorResult = new BatchResponseError();
                    batchReturnStatus.setUniqueId(vvolHandleList.get(i).getUniqueIdentifier());
                    batchErrorResult.setErrors(
                        Collections.singletonList(new VASAException(VasaExceptionEnum.NotFound, Messages.get("cmode.vasa.provider.vvoluuid.not.found", vvolHandleList.get(i).getUniqueIdentifier()))));
                    batchReturnStatus.setBatchError(batchErrorResult);
                    batchResStatusList.add(batchReturnStatus);
                }
            }

            // Only when no handle resolves are the NotFound statuses from the scan what the caller
            // receives. Otherwise the list is rebuilt from the provider's replies.
            if (containsValidVVol) {

                // If the number of records is more than 100, chunk it.
                // Otherwise unbind them in a single request.
                batchResStatusList = new ArrayList<>();
                int batches;
                int leftOvers;
                // Above 100 handles the list is sent in slices of 100 plus one slice for the rest.
                // For 250 handles, batches is 2 and leftOvers is 50, giving sublists [0,100),
                // [100,200) and [200,250). Exactly 100 handles still go in a single request.
                if (vvolHandleList.size() > 100) {
                    batches = vvolHandleList.size() / 100;
                    leftOvers = vvolHandleList.size() % 100;

                    int curr_batch;
                    // curr_batch is declared outside the loop so that after it ends it equals
                    // batches, which is where the leftover slice starts.
                    for (curr_batch = 0; curr_batch < batches; curr_batch++) {
                        batchResStatusList.addAll(
                            provider.unbindVirtualVolume(prepareUnbindVolRequest(session, unbindContext, vvolHandleList
                                .subList(curr_batch * 100, (curr_batch + 1) * 100))));
                    }

                    batchResStatusList.addAll(provider.unbindVirtualVolume(
                        prepareUnbindVolRequest(session, unbindContext, vvolHandleList.subList(curr_batch * 100, curr_batch * 100 + leftOvers))));
                } else {
                    batchResStatusList.addAll(provider.unbindVirtualVolume(prepareUnbindVolRequest(session, unbindContext, vvolHandleList)));
                }
            }

            logger.debug("UnbindVVOl: batchResStatusList: " + batchResStatusList);
            response = vasaUtil.convertToBatchResponseStatusFromVVolModel(response, batchResStatusList);
        } catch (Exception ex) {
            // Every exception from this method, including the validation ones above, leaves
            // through vasaUtil.handleVASAExceptions. The result of that call is what gets thrown.
            logger.error("Exception occured during unbindVVol : " + ex.getLocalizedMessage(), ex);
            throw vasaUtil.handleVASAExceptions(ex);
        }

        return response;
    }

    private UnbindVVol prepareUnbindVolRequest(VasaSession session, String unbindContext, List<VirtualVolumeHandle> vvolHandleList) {
        UnbindVVol unbindRequest = new UnbindVVol();
        unbindRequest.setVcGuid(session.getVcGuid());
        unbindRequest.setHostGuid(session.getHostGuid());
        unbindRequest.setUnbindContext(unbindContext);

        List<VVolHandle> vvolHandles = new ArrayList<>();
        for (VirtualVolumeHandle handle : vvolHandleList) {

            final VVolHandle vvolHandle = new VVolHandle();
            vvolHandle.setVvolSecondaryId(handle.getVvolSecondaryId());

            // The PE in-band id is copied only when the incoming handle carries one. Otherwise the
            // outgoing handle has none set.
            if (null != handle.getPeInBandId()) {
                final ProtocolEndpointInbandId peInBandID = new ProtocolEndpointInbandId();
                peInBandID.setIpAddress(handle.getPeInBandId().getIpAddress());
                peInBandID.setLunId(handle.getPeInBandId().getLunId());
                peInBandID.setProtocolEndpointType(handle.getPeInBandId().getProtocolEndpointType());
                peInBandID.setServerMajor(handle.getPeInBandId().getServerMajor());
                peInBandID.setServerMinor(handle.getPeInBandId().getServerMinor());
                peInBandID.setServerMount(handle.getPeInBandId().getServerMount());
                peInBandID.setServerScope(handle.getPeInBandId().getServerScope());
                vvolHandle.setPeInbandId(peInBandID);
            }
            vvolHandle.setVvolUuid(handle.getUniqueIdentifier());
            vvolHandles.add(vvolHandle);
        }
        unbindRequest.setVVolHandles(vvolHandles);
        logger.info("prepareUnbindVolRequest: unbindRequest: " + unbindRequest);
        return unbindRequest;
    }

    private List<BatchVirtualVolumeHandleResult> convertToVmwareBindVVolResult(final List<VVolHandleResult> vvolHandleResults) throws IOException {
        logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: VVolHandleResult: " + vvolHandleResults);
        List<BatchVirtualVolumeHandleResult> response = null;
        // When Utils.isReal rejects the input, the method returns null rather than an empty list.
        if (Utils.isReal(vvolHandleResults)) {
            response = new ArrayList<>();
            for (VVolHandleResult handle : vvolHandleResults) {

                logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: handle: " + handle);
                logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: vvolUuid: " + handle.getVvolUuid());

                final BatchVirtualVolumeHandleResult vmwareVVolHandleResult = new BatchVirtualVolumeHandleResult();
                vmwareVVolHandleResult.setVvolId(handle.getVvolUuid());

                if (null != handle.getFault()) {

                    final Object fault = handle.getFault();
                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: fault: " + fault);

                    // The fault arrives as an untyped object and is turned into a VASAException by
                    // a JSON round trip. This works only while the fault's JSON property names
                    // match the fields VASAException can read.
                    final byte[] json = mapper.writeValueAsBytes(fault);
                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: json: " + json);

                    final VASAException exception = mapper.readValue(json, VASAException.class);
                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: exception: ", exception);

                    vmwareVVolHandleResult.setFault(vasaUtil.handleBatchErrorResult(exception));

                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: vmwareVVolHandleResult: ", vmwareVVolHandleResult);

                } else {

                    // Handle
                    vmwareVVolHandleResult.setVvolLogicalSize(handle.getVvolLogicalSize());

                    final VirtualVolumeHandle vmwareVVolHandle = new VirtualVolumeHandle();

                    final ProtocolEndpointInbandId peInBandId = handle.getVvolHandle().getPeInbandId();
                    final com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpointInbandId vmwarePEInId = new com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpointInbandId();
                    vmwarePEInId.setServerMajor(peInBandId.getServerMajor());
                    vmwarePEInId.setServerMinor(peInBandId.getServerMinor());
                    vmwarePEInId.setServerMount(peInBandId.getServerMount());
                    vmwarePEInId.setServerScope(peInBandId.getServerScope());
                    vmwarePEInId.setIpAddress(peInBandId.getIpAddress());
                    vmwarePEInId.setLunId(peInBandId.getLunId());
                    vmwarePEInId.setProtocolEndpointType(peInBandId.getProtocolEndpointType());
                    vmwareVVolHandle.setPeInBandId(vmwarePEInId);
                    vmwareVVolHandle.setUniqueIdentifier(handle.getVvolHandle().getVvolUuid());
                    vmwareVVolHandle.setVvolSecondaryId(handle.getVvolHandle().getVvolSecondaryId());
                    vmwareVVolHandleResult.setVvolHandle(vmwareVVolHandle);

                    // VVolInfo
                    final VirtualVolumeInfo vmwareVVolInfo = new VirtualVolumeInfo();
                    final com.soltevo.vasa.vvol.model.VirtualVolumeInfo vvolInfo = handle.getVvolInfo();
                    vmwareVVolInfo.setVvolId(vvolInfo.getVvolUuid());

                    for (com.soltevo.vasa.vvol.model.NameValuePair currentNVP : vvolInfo.getMetadata()) {
                        final NameValuePair vmwareNVP = new NameValuePair();
                        vmwareNVP.setParameterName(currentNVP.getParamName());
                        vmwareNVP.setParameterValue(currentNVP.getParamValue());
                        vmwareVVolInfo.getMetadata().add(vmwareNVP);
                    }

                    vmwareVVolHandleResult.setVvolInfo(vmwareVVolInfo);

                }
                response.add(vmwareVVolHandleResult);
            }
        }

        logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: response: " + response);
        return response;
    }

    @Override
    public TaskInfo prepareForBindingChange(List<String> vvolId, String destHostId)
        throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {

        // This operation always fails with NotImplemented, whatever the arguments.
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
    }

    @Override
    public List<StorageProcessor> queryStorageProcessors(List<String> spUniqueId)
        throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        return null;
    }

    @Override
    public TaskInfo createVirtualVolume(String containerId,
                                        String vvolType,
                                        StorageProfile storageProfile,
                                        long sizeInMB,
                                        List<NameValuePair> metadata,
                                        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, OutOfResource,
        PermissionDenied, StorageFault, VasaProviderBusy {

        try {
            logger.info("createVirtualVolume started.");
            final VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method createVirtualVolume");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.debug("Inside createVirtualVolume host GUID: " + session.getHostGuid());


            final List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(metadata);

            // CODE TO VALIDATE THE CONTAINER SIZE.
            final Container container = containerSelectionManager.getContainerDetails(containerId);

            // Capacity is checked only for vVols whose type is non-null and not "config".
            // Disaggregated containers use their own size check.
            if (vvolType != null && !"config".equalsIgnoreCase(vvolType)) {
                if (container.isDisaggregated()) {
                    checkContainerSizeDisaggregated(containerId, sizeInMB);
                } else {
                    containerSelectionManager.checkContainerSize(containerId, sizeInMB);
                }
                logger.trace("validateIncomingVVolRequest : Container has enough size");
            }

            // CODE TO CHECK IF CONTAINER EXISTS.
            containerSelectionManager.isContainerExists(containerId);

            // CODE TO VALIDATE THE INCOMING VVOL REQUEST
            vvolMetadataManager.validateIncomingVVolRequest(vVolMetadataList, sizeInMB, containerId, "createVVol", vvolType);

            // CODE TO VALIDATE THE STORAGE PROFILE.
            validateStorageProfile(storageProfile);

            // CODE TO TRANSFORM STORAGE PROFILE TO VMSTORAGEPROFILE.
            final VMStorageProfile profile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(storageProfile);

            final VVol vvol = new VVol();
            vvol.setContainerUuid(containerId);
            // The type name is upper-cased before lookup, so it must match a VVolType constant
            // regardless of case. An unknown name raises IllegalArgumentException, which the
            // Throwable handler turns into a StorageFault.
            vvol.setVVolType(VVolType.valueOf(vvolType.toUpperCase()));
            vvol.setVmStorageProfile(profile);
            vvol.setSizeInMB(sizeInMB);
            vvol.setMetadata(vVolMetadataList);

            logger.debug("VasaServicePortTypeImpl: createVirtualVolume: Calling createVvol");

            final TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId).createVirtualVolume(vvol, session.getHostGuid());

            final TaskInfo taskToReturn = new TaskInfo();
            taskToReturn.setTaskId("" + task.getId());
            // The task returned to the caller is reported as neither cancelable nor giving
            // progress updates.
            taskToReturn.setCancelable(Boolean.FALSE);
            taskToReturn.setName(task.getName());
            taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
            // The epoch seconds are scaled to milliseconds and any sub-second part is dropped. For
            // example, 5 seconds becomes 5000.
            taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000L));
            taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000L));
            taskToReturn.setProgress(task.getPercentageComplete());
            taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);

            logger.info("createVirtualVolume completed");

            return taskToReturn;

        } catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | NotImplementedException
            | OutOfResourceException | PermissionDeniedException | StorageFaultException | NotSupportedException | VasaProviderBusyException e) {
            // If handleVASAExceptions returns without throwing, the error still leaves this method
            // as a StorageFault.
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: createVirtualVolume :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }
}
