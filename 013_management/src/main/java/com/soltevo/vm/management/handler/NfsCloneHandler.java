/*
 * Clones a vVol onto an NFS container. It builds and saves a clone record under a fresh GUID and
 * moves the job to Running at 25 percent. It then hands the actual file clone and QoS work to a
 * task published through vmPublisher. If anything throws before that publish call returns, the job
 * is marked Failed and the saved record is deleted together with its profile through VVolUtil. No
 * exception leaves cloneProcess; the outcome shows only in the job status and the published task.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.model.Container;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.service.ContainerService;
import com.soltevo.vm.management.util.VVolUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NfsCloneHandler extends CloneHandler {

    private static final Logger logger = LoggerFactory.getLogger(NfsCloneHandler.class);

    @Autowired
    private VVolUtil vvolUtil;

    @Autowired
    private ContainerService containerService;

    @Override
    public void cloneProcess(Volume destinationVolume, VVol vVol, String vcguid, VVolCollection srcVvol, VMStorageProfileDAO vmStorageProfile, Task task) {
        logger.debug("cloneProcess - NFS: starting.. with clonevVol request: {}",vVol);
        VVolCollection cloneVVol = null;
        try {
            String uuid = getGUID();
            // The same GUID serves as the vVol UUID, so the file "/<uuid>.vmdk" sits at the root
            // of the destination volume and matches the record's id.
            String cloneVvolPath = "/" +uuid+ ".vmdk";
            cloneVVol = createCloneVvol(destinationVolume, vVol, vcguid, srcVvol, vmStorageProfile);
            Container container = containerService.getContainerByUuid(vVol.getContainerUuid());
            // The SAN flag and protocol come from the target container, looked up by the request's
            // container UUID, and not from the source vVol.
            cloneVVol.setIsSan(volumeSelectionManager.isSanContainer(container.getProtocol().getValue()));
            cloneVVol.setProtocol(container.getProtocol().getValue());
            cloneVVol.setPath(cloneVvolPath);
            cloneVVol.setAncestor(srcVvol.getvVolUUID());
            cloneVVol.setvVolUUID(uuid);
            // The save gives cloneVVol the id that the job update and the rollback both use.
            vvolRepository.saveVVol(cloneVVol);
            logger.debug("cloneProcess - NFS: vVol Persisted is : {}", cloneVVol );
            // The progress update has its own try, so a failure here is only logged and the clone
            // is still published.
            try {
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 25, null, null, null, cloneVVol.getId(),null, null);
                Job job = jobUtility.getJob(Long.parseLong(task.getJobId()), false);
                logger.debug("cloneProcess - NFS: job updated to : {}", job);
                if (job != null) {
                    logger.info("cloneProcess - NFS: job: {}",job);
                }
            } catch (Exception e) {
                logger.error("cloneProcess - NFS: Exception while trying to update Job Clone VirtualVolume on Container - " + vVol.getContainerUuid() + " percentage :" + e.getMessage());
            }
            // The source UUID is passed with the destination volume, so the published task clones
            // from the source vVol's file.
            vmPublisher.publishFileCloneAndQos(task, cloneVVol, destinationVolume, srcVvol.getvVolUUID(), null);
        } catch (Exception ex) {
            logger.error("cloneProcess - NFS clone failed with exception {}", ex);
            try {
                // cloneVVol is null when createCloneVvol threw; the job is then marked Failed with
                // no vVol id and the exception message.
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0, null, null, null, cloneVVol != null ? cloneVVol.getId() : null,null, ex.getMessage());
                Job job = jobUtility.getJob(Long.parseLong(task.getJobId()), false);
                logger.error("cloneProcess - NFS: job updated to : {}", job);
                if (job != null) {
                    logger.info("cloneProcess - NFS: failed job: {}", job);
                }
            } catch (Exception e) {
                logger.error("cloneProcess - NFS: Exception while trying to update Job {}", e);
            }
            try {
                logger.error("cloneProcess: Performing rollback...");
                // Only a record that was saved, and so has an id, is deleted. This has its own try,
                // so an exception in the job update does not skip the delete.
                if (cloneVVol != null && cloneVVol.getId() != null) {
                    vvolUtil.deleteVMProfileAndVVol(cloneVVol);
                }
            } catch (Exception e) {
                logger.error("cloneProcess - NFS: Exception while trying to update Job {}", e);
            }
        }
        logger.debug("cloneProcess - NFS clone is completed.");
    }
}
