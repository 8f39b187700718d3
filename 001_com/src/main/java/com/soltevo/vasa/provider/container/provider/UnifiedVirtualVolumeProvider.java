/*
 * Implements VirtualVolumeProvider on top of VMMgmtClientService, and is the provider the factory
 * returns for containers not flagged as disaggregated. Most methods forward their arguments
 * unchanged and return the client's result. snapshotVirtualVolume is the exception: it runs the
 * client call on another thread under a timeoutMS deadline. The caller's thread-local context,
 * session and log correlation ID are copied onto that thread and removed from it afterwards. A
 * null result or client failure becomes a StorageFault VASAException, and any other failure, such
 * as an expired deadline, becomes a Timeout one.
 */
package com.soltevo.vasa.provider.container.provider;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VirtualVolumeInfo;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.util.VPThreadSpecificInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("UnifiedContainerProvider")
public class UnifiedVirtualVolumeProvider implements VirtualVolumeProvider {

    private static Logger logger = LogManager.getLogger(UnifiedVirtualVolumeProvider.class);

    /**
     * Injected by Spring after construction, so it is null in an instance created with new.
     */
    @Autowired
    VMMgmtClientService vmMgmtClientService;

    public UnifiedVirtualVolumeProvider() {

    }

    @Override
    public TaskStatusResponse createVirtualVolume(VVol vvol, String hostGuid)
            throws StorageFaultException, NotFoundException, InvalidSessionException, NotImplementedException {
        return vmMgmtClientService.createVirtualVolume(vvol, hostGuid);
    }

    @Override
    public List<VVolHandleResult> bindVirtualVolume(BindVVol bindVVol) throws Exception {
        return vmMgmtClientService.bindVirtualVolume(bindVVol);
    }

    @Override
    public List<VVol> getVvols(List<String> vvolUuids) throws StorageFaultException, NotFoundException {
        // The client's method is named getVirtualVolumes, not getVvols, but it receives the same
        // UUID list unchanged.
        return vmMgmtClientService.getVirtualVolumes(vvolUuids);
    }

    @Override
    public TaskStatusResponse cloneVirtualVolume(VVol vvol, String hostGuid)
            throws StorageFaultException, NotFoundException {
        return vmMgmtClientService.cloneVirtualVolume(vvol, hostGuid);
    }

    @Override
    public List<BatchResponseStatus> unbindVirtualVolume(UnbindVVol unbindVVol) {
        return vmMgmtClientService.unbindVirtualVolume(unbindVVol);
    }

    @Override
    public void deleteVirtualVolume(String vvolUuid) throws Exception {
        vmMgmtClientService.deleteVirtualVolume(vvolUuid);
    }

    @Override
    public void updateVirtualVolumeMetaData(String vVolId, List<VVolMetadata> vVolMetadataList) throws Exception {
        vmMgmtClientService.updateVirtualVolumeMetaData(vVolId, vVolMetadataList);
    }

    @Override
    public TaskStatusResponse prepareToSnapshotVVol(String vVolUuid, String hostGuid) throws Exception {
        return vmMgmtClientService.prepareToSnapshotVVol(vVolUuid, hostGuid);
    }

    @Override
    public List<BatchResponseStatus> snapshotVirtualVolume(
            List<VirtualVolumeInfo> snapshotInfo,
            long timeoutMS,
            String containerCookie,
            String hostGuid) throws Exception {
        logger.info("snapshotVirtualVolume started");
        // Captured on the calling thread because the pool thread that runs the task has its own
        // ThreadLocal values; the lambda closes over these locals instead.
        Map context = ThreadLocalInfo.getThreadLocalMap();
        // The caller's log correlation ID, used on the worker only when the captured map has no
        // correlationId entry.
        String ctxCorrelationId = ThreadContext.get("correlationId");
        VasaSession sessionContext = VPThreadSpecificInfo.getThreadLocalMap().get("SESSION_CONTEXT");
        // Stays null until the future is created, which lets the catch block tell whether there is
        // a future to cancel.
        CompletableFuture<List<BatchResponseStatus>> snapshotVirtualVolumeResponse = null;

        try {

            // supplyAsync with no executor runs on the common ForkJoinPool, whose threads are
            // reused by other tasks, which is why the finally block strips everything this task
            // adds. orTimeout completes the future exceptionally after timeoutMS milliseconds but
            // does not stop the lambda.
            snapshotVirtualVolumeResponse = CompletableFuture.supplyAsync(() -> {
                try {
                    // Copies every captured entry into the worker's own map; the finally block
                    // removes the same keys again.
                    ThreadLocalInfo.getThreadLocalMap().putAll(context);
                    VPThreadSpecificInfo.getThreadLocalMap().put("SESSION_CONTEXT", sessionContext);
                    // Inject correlation ID from context if available
                    if (context.get("correlationId") != null) {
                        ThreadContext.put("correlationId", context.get("correlationId").toString());
                    } else {
                        ThreadContext.put("correlationId", ctxCorrelationId);
                    }
                    return vmMgmtClientService.snapshotVirtualVolume(snapshotInfo, timeoutMS, containerCookie, hostGuid);
                } catch (Exception e) {
                    // Client exceptions are swallowed here as null, so they never reach get() as
                    // an ExecutionException; the null check below reports them as StorageFault
                    // rather than Timeout.
                    logger.error("Failed to snapshotVirtualVolume: {}", e.getMessage());
                    return null;
                } finally {
                    // Removes only the captured keys instead of clearing the map, so entries
                    // already on the pool thread under other keys survive.
                    ThreadLocalInfo.getThreadLocalMap().keySet().removeAll(context.keySet());
                    VPThreadSpecificInfo.getThreadLocalMap().remove("SESSION_CONTEXT");
                    ThreadContext.remove("correlationId");
                }
            }).orTimeout(timeoutMS, TimeUnit.MILLISECONDS);

            // Blocks until the worker returns or the deadline passes. With timeoutMS of 5000 and a
            // client that needs 6 seconds, get() throws an ExecutionException wrapping a
            // TimeoutException after about 5 seconds, and the generic catch turns that into a
            // Timeout fault.
            List<BatchResponseStatus> batchResponseStatuses = snapshotVirtualVolumeResponse.get();
            if (batchResponseStatuses == null) {
                logger.error("Failed to snapshotVirtualVolume: null response");
                throw new VASAException(VasaExceptionEnum.StorageFault, "Failed to snapshotVirtualVolume: null response");
            }
            return batchResponseStatuses;

        } catch (VASAException e) {
            // Rethrown unchanged so the StorageFault raised for a null result is not rewrapped as
            // a Timeout by the next handler.
            throw e;
        } catch (Exception e) {

            if (snapshotVirtualVolumeResponse != null && !snapshotVirtualVolumeResponse.isDone()) {
                // On a CompletableFuture, cancel(true) does not interrupt the running task, so the
                // client call may keep running on the pool thread.
                snapshotVirtualVolumeResponse.cancel(true);
            }
            logger.error("Failed to snapshotVirtualVolume within the time limit: {}",  e.getMessage());
            // Every other failure, including interruption of the waiting thread, is reported with
            // the Timeout code and the original message.
            throw new VASAException(VasaExceptionEnum.Timeout, e.getMessage());
        }
    }

    @Override
    public TaskStatusResponse revertVvol(RevertVVol revertVVolRequest) throws Exception {
        return vmMgmtClientService.revertVvol(revertVVolRequest);
    }

    @Override
    public TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeRequest) throws Exception {
        return vmMgmtClientService.resizeVirtualVolume(resizeRequest);
    }

    @Override
    public TaskStatusResponse updateStorageProfileForVirtualVolume(String vVolId, VMStorageProfile vmStorageProfile) throws Exception {
        return vmMgmtClientService.updateStorageProfileForVirtualVolume(vVolId, vmStorageProfile);
    }
}
