/*
 * Carries out an iSCSI vVol clone. It builds the clone record through the base class, adds the SAN
 * flag, the protocol, a new LUN name and a path on the target Volume, saves the record, marks the
 * job Running at 25 percent and publishes a LUN clone and QoS event. Any exception in those steps
 * marks the job Failed with the error text and, if the record was already saved, deletes it
 * through VVolUtil. Errors while updating the job are logged and swallowed, so they neither stop
 * the clone nor trigger the rollback.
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
public class IscsiCloneHandler extends CloneHandler {

	private static final Logger logger = LoggerFactory.getLogger(IscsiCloneHandler.class);

	@Autowired
	VVolUtil vvolUtil;

	@Autowired
	ContainerService containerService;

	@Override
	public void cloneProcess(Volume volume, VVol vVol, String vcguid, VVolCollection srcVvol,
			VMStorageProfileDAO vmStorageProfile,Task task) {

		logger.debug("cloneProcess - iSCSI: starting..");
		// Declared outside the try so the catch block can tell how far the clone got: null means
		// nothing was built, and a null id means the record was never saved.
		VVolCollection cloneVVol = null;
		
		try {

			// Set Clone volume Spec Copy
			cloneVVol = createCloneVvol(volume, vVol, vcguid, srcVvol, vmStorageProfile);

			// Access of container details from persistence store
			Container container = containerService.getContainerByUuid(vVol.getContainerUuid());
			// If the container lookup returns null, the NullPointerException here is caught below
			// and the job is marked Failed.
			cloneVVol.setIsSan(volumeSelectionManager.isSanContainer(container.getProtocol().getValue()));
			cloneVVol.setProtocol(container.getProtocol().getValue());

			// set the Path
			String vvolUUID = VVolUtil.getLunNameForVVol();
			// Builds the LUN path from the target volume's name and the generated LUN name, which
			// also becomes the vVol UUID.
			String path = VVolUtil.getLunPathForVVol(volume.getName(), vvolUUID);

			cloneVVol.setPath(path);
			cloneVVol.setvVolUUID(vvolUUID);

			// Save VVol record in persistence
			vvolRepository.saveVVol(cloneVVol);
			logger.debug("cloneProcess - iSCSI: vVol Persisted is : {}", cloneVVol);

			try {

				// task.getJobId() must parse as a long. A failure here is caught by the inner
				// handler and only logged, and the publish below still runs.
				jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 25, null, null, null,
						cloneVVol.getId(), null, null);

				Job job = jobUtility.getJob(Long.parseLong(task.getJobId()), false);
				logger.debug("cloneProcess - iSCSI: job updated to : {}", job);

				if (job != null) {

					logger.info("cloneProcess - iSCSI: job: {}", job);
				}
			} catch (Exception e) {
				logger.error(
						"cloneProcess - iSCSI: Exception while trying to update Job Clone VirtualVolume on Container - "
								+ vVol.getContainerUuid() + " percentage :" + e.getMessage());
			}

			// Publish Lun Creation Event and continue processing
			vmPublisher.publishLunCloneAndQos(task, cloneVVol, volume, null, false);

		} catch (Exception ex) {

			logger.error("cloneProcess - iSCSI: caught Exception ", ex);
			try {

				// Resets progress to 0 and passes the record id only when a record was built, so
				// the job shows which vVol failed.
				jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0, null, null,
						null, cloneVVol != null ? cloneVVol.getId() : null, null, ex.getMessage());

				Job job = jobUtility.getJob(Long.parseLong(task.getJobId()), false);
				logger.error("cloneProcess - iSCSI: job updated to : {}", job);

				if (job != null) {

					logger.info("cloneProcess - iSCSI: failed job: {}", job);
				}
			} catch (Exception e) {

				logger.error("cloneProcess - iSCSI: Exception while trying to mark Job " + e.getMessage());
			}
			try {
				logger.error("cloneProcess: Performing rollback...");

				// Rolls back only after a save has assigned an id, because an unsaved record has
				// nothing stored to delete.
				if (cloneVVol != null && cloneVVol.getId() != null)
					vvolUtil.deleteVMProfileAndVVol(cloneVVol);

			} catch (Exception e) {

				logger.error("cloneProcess - iSCSI: Exception while trying to mark Job " + e.getMessage());
			}

		}
		// This line is reached on both success and failure, because every exception is caught
		// above.
		logger.debug("cloneProcess - iSCSI: completed.");
	}
}
