/*
 * Sets up vVol protocol endpoints (PEs) for a datastore and later records them.
 * createPEAndPatchDatastore first patches igroup details into the datastore. With no PE rows, it
 * publishes a task to create two PE LUNs mapped to the child igroups. With existing rows, it looks
 * up each PE LUN on the SVM in parallel and maps the found LUNs to those igroups. Any failure
 * rolls back the recorded LUN maps and, for a mount of an otv_-prefixed igroup, deletes the parent
 * igroup. saveProtcolEndpoint turns created LUNs into ProtocolEndpoint records, publishing one
 * event per LUN before saving them all.
 */
package com.soltevo.provisioning.service.impl;

import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.Svm;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.service.ProtocolEndpointVvolService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("disaggregatedVvol")
public class DisaggregatedProtocolEndpointVVolServiceImpl extends ProtocolEndpointVvolService {

	@Autowired
	public ProtocolEndpointServiceImpl protocolEndpointService;

	@Autowired
	ProvisioningTaskPublisher provisioningTaskPublisher;

	@Autowired
	public StorageClientService storageClientService;

	@Autowired
	PreMountService preMountService;

	
    @Autowired
	@Qualifier("DeleteNestedIgroupTaskPublisher")
	private TaskPublisher deleteNestedIgroupTaskPublisher;

	/**
	 * Entries from this class are logged under the PreMountServiceImpl logger name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(PreMountServiceImpl.class);
	@Override
	public void createPEAndPatchDatastore(Task task, String datastoreUuid, List<String> volumeUUIDs, String svmUUID, List<String> childIgroupUuids , String parentIgroupID, String parentIgroupName , String operation, String vcguid, String dsMoref) throws Exception {
		// Holds UUID-only copies of LUNs mapped in this call. It is filled only after
		// createLunMaps returns, so a rollback before that point receives an empty list.
		List<Lun> existingLunsMapped = new CopyOnWriteArrayList<Lun>();
		// Written from the async lookup tasks, hence a concurrent map. Each entry pairs a PE with
		// its failure message, and any entry makes the whole call fail after the found LUNs are
		// mapped.
		Map<ProtocolEndpointDAO, String> exceptionForProtocolEndpoints = new ConcurrentHashMap<>();
		
		try {
		
		logger.info("createPEAndPatchDatastore for ASA Next : Execution Started");
		// ASAN : Patch IGroup ID and name into datastore
		PatchDataStore(operation,datastoreUuid,parentIgroupID,parentIgroupName);
		//Get the Pes for the given datastore
		List<ProtocolEndpointDAO> pes = protocolEndpointService.findPEsByDatastoreUuid(datastoreUuid);
		// With no PE rows for this datastore, creation is handed to a published task, so nothing
		// is mapped synchronously in this branch.
		if (CollectionUtils.isEmpty(pes)) {

				// create PE lun and map it to the igroup
				ProtocolEndpointLun createPELun = new ProtocolEndpointLun();
				// Requests two PE LUNs on the SVM, each to be mapped to every child igroup.
				createPELun.setCount(2);
				createPELun.setStorageArrayUuid(svmUUID);
				createPELun.setLunMapIgroups(childIgroupUuids);
				logger.info("createPEAndPatchDatastore: createLunMaps: request {}",createPELun);
				provisioningTaskPublisher.publishCreatePEAndLunMap(task, createPELun);
				
				logger.info("createPEAndPatchDatastore: Execution Completed");
		} else {
			List<CompletableFuture<Lun>> futuresList = new ArrayList<>();
			for (ProtocolEndpointDAO pe : pes) {

				// One lookup task per PE; a failed lookup records its message and yields null
				// instead of throwing, so one bad PE does not cancel the others.
				CompletableFuture<Lun> completableFuture = CompletableFuture.supplyAsync(() -> {
					Lun lun = null;
					try {
						// Puts the task's correlation id into the log context of the worker
						// thread, since the lookup runs off the caller's thread.
						ThreadContext.put("x-correlation-id", task.getCorrelationId());
						/*
						 * Find the svm for the given container (it is assumed that at least one volume
						 * is present on each svm
						 */
						Svm svm = Optional.ofNullable(storageClientService.getSvmByUuid(svmUUID))
								.orElseThrow(() -> new ProvisioningException("svm not found."));

						/*
						 * A protocol endpoint consists of a lun of type 'protocol endpoint'. Look up
						 * the existing PE lun by its path on the svm.
						 */
						lun = Optional.ofNullable(findPELunByName(pe.getPath(), svm))
								.orElseThrow(() -> new ProvisioningException("pe lun not found."));

						

					} catch (Exception e2) {
						// Any exception occurred during PE lun lookup for any SVM is a failure
						logger.error(
								"createPEAndPatchDatastore: PreMountTask failed during create/map of lun for ProtocolEndpoint {} : {}",
								pe, e2);
						exceptionForProtocolEndpoints.put(pe, e2.getMessage());
					} 
					return lun;
				});
				futuresList.add(completableFuture);
			}
			// join waits for every lookup, and nulls from failed ones are dropped. Example: with
			// three PEs where one lookup fails, two LUNs are mapped and the call still throws for
			// the third.
			List<Lun> luns = futuresList.stream().map(CompletableFuture::join).filter(lun -> lun != null).collect(Collectors.toList());
			lunService.createLunMaps(svmUUID, luns, childIgroupUuids, task);
            // Only the UUID is kept, which is all the rollback below is given.
            existingLunsMapped.addAll(luns.stream().map(lun -> {
                Lun storageLun = new Lun();
                storageLun.setUuid(lun.getUuid());
                return storageLun;
            }).collect(Collectors.toList()));
			
			// Construct error Message
			StringBuilder exceptionMessages = new StringBuilder();
			for (Map.Entry<ProtocolEndpointDAO, String> exceptionEntry : exceptionForProtocolEndpoints.entrySet()) {
				ProtocolEndpointDAO protocolEndpoint = exceptionEntry.getKey();
				logger.error(
						"createPEAndPatchDatastore: Error occurred while lun workflow for ProtocolEndpoint {} : {}",
						protocolEndpoint, exceptionEntry.getValue());
				exceptionMessages.append(
						"\ncreatePEAndPatchDatastore: Error occurred while lun workflow for ProtocolEndpoint:"
								+ protocolEndpoint + " : " + exceptionEntry.getValue());
			}
			// This throw is inside the outer try, so it also triggers the rollback, which now
			// covers the LUNs just mapped.
			if (!exceptionForProtocolEndpoints.isEmpty()) {
				throw new ProtocolException(exceptionMessages.toString());
			}
		}
		logger.info("createPEAndPatchDatastore: Execution Completed");
		}	
		catch (Exception e) {
			logger.error("createPEAndPatchDatastore: Error while pre mounting for container {}: {}. Rolling back changes",
					parentIgroupID, e.getMessage());
			// Rollback is best effort: its own errors are logged and swallowed, so the original
			// failure is what reaches the caller.
			try {
				// roll back the PE lun maps and igroups in case of failure
				preMountService.rollbackPETasks(task, svmUUID, existingLunsMapped, null, childIgroupUuids, parentIgroupID, parentIgroupName,
						false, false);			
				
				// The parent igroup is deleted only for a mount whose igroup name starts with
				// otv_; other igroups are left in place.
				if (operation.equals("mount") && parentIgroupName.startsWith("otv_")) {
					storageClientService.deleteIgroup(svmUUID, parentIgroupID);
				}
			} catch (Exception e1) {
				logger.error(
						"createPEAndPatchDatastore: Issue encountered while rolling back rollbackPETasks and rollbackIgroupTasks {}",
						e1);
			}
			throw new ProtocolException("Error while pre mounting for container " + parentIgroupName + " {}", e);
		}
	}

	/*
	 * 
	 * Description: This method saves Protocolendpoint in the db.
	 * 
	 */
	public void saveProtcolEndpoint(String vcGuid, String jobId, List<com.soltevo.vasa.commons.storage.model.Lun> lunList, String datastoreUuid) throws ProtocolException {
		// Events are published one LUN at a time before anything is saved. A publish failure on
		// the third LUN leaves two events sent and no rows written, and the inner
		// ProtocolException is wrapped again by the outer catch.
		try {
			logger.info("SaveProtcolEndpoint Execution Started");
			List<ProtocolEndpoint> protocolEndpoints = new ArrayList<>();
			for (com.soltevo.vasa.commons.storage.model.Lun lun : lunList) {
				ProtocolEndpoint pe = createProtocolEndpointInstance(vcGuid, lun, datastoreUuid);
				protocolEndpoints.add(pe);
				try {
					PublishPEEventList(jobId, lun.getStorageArrayUUID(), pe.getUuid(), vcGuid);
				} catch (Exception e) {
					logger.error("Error while publishing PE events to vasa service", e.getMessage());
					throw new ProtocolException("Error while publishing events", e);
				}
			}
			
			logger.info("saveProtcolEndpoint: createLunMaps: request {}",protocolEndpoints);
			// All endpoints are persisted in one saveAll call, after every event has been
			// published.
			protocolEndpointService.saveAll(protocolEndpoints);
			logger.info("SaveProtcolEndpoint Execution completed");
		} catch (Exception e) {
			logger.error("Error while Creating protocol Endpoints into the database", e.getMessage());
			throw new ProtocolException("Error while creating PELun ", e);
		}
	}

	/*
	 * 
	 * Description: This method is used to create the ProtocolEndpoint Instance,
	 * After LUN created sucessfully in the array
	 * 
	 */
	public ProtocolEndpoint createProtocolEndpointInstance(String vCenterGuid, com.soltevo.vasa.commons.storage.model.Lun lun, String datastoreUuid) throws Exception {
		// The LUN UUID becomes the PE UUID and the LUN name its path, the value findPELunByName
		// later matches against. Serial number, array UUID and availability zone are copied only
		// when present, and the zone also needs a non-blank UUID. The serial is converted to NAA
		// form by Utils.
		try {
			logger.info("CreateProtocolEndpointInstance : starting... ");
			ProtocolEndpoint protocolEndpoint = new ProtocolEndpoint();

			protocolEndpoint.setUuid(lun.getUuid());
			protocolEndpoint.setPath(lun.getName());
			if (lun.getSerialNumber() != null) {
				protocolEndpoint.setNaaIdentifier(Utils.convertLunSerialToNaaFormat(lun.getSerialNumber()));
			}
			if (lun.getStorageArrayUUID() != null) {
				protocolEndpoint.setStorageArrayUuid(lun.getStorageArrayUUID());
			}

			protocolEndpoint.setDatastoreUuid(datastoreUuid);
			protocolEndpoint.setVcguid(vCenterGuid);

			if (lun.getStorageAvailabilityZone() != null && StringUtils.isNotBlank(lun.getStorageAvailabilityZone().getUuid())) {
				protocolEndpoint.setStorageAvailabilityZoneUuid(lun.getStorageAvailabilityZone().getUuid());
			}
			
			logger.info("createProtocolEndpointInstance: protocolEndpoint: request {}",protocolEndpoint);

			logger.info("CreateProtocolEndpointInstance : completed... ");
			return protocolEndpoint;
		} catch (Exception e) {
			logger.error("CreateProtocolEndpointInstance :: Error while creating protocolEndpoint instance", e.getMessage());
			throw new ProtocolException("Error while creating protocolEndpoint instance ", e);
		}
	}

	/*
	 * Method to find a PELun on a given svm
	 */
	private Lun findPELunByName(String path, Svm svm) throws StorageFaultException {
		logger.info("PreMountServiceImpl::findPELunByName: started..");
		try {
			// The LUN is found by name on the SVM. It is returned only if its type is
			// protocol_endpoint and its name equals the path exactly; otherwise null is returned,
			// which the caller turns into "pe lun not found.".
			Lun lunsByPath = storageClientService.getLunByName(svm.getUuid(), path);
			if (lunsByPath != null) {
				logger.info("findPELun: Found lun: " + lunsByPath);
				if(lunsByPath != null && "protocol_endpoint".equals(lunsByPath.getLunType())
						&& lunsByPath.getName() != null && path.equals(lunsByPath.getName()) ) {
					logger.info("PreMountServiceImpl::findPELun: Ended with lun response {}",lunsByPath);
					return lunsByPath;
				}
			}
		} catch (Exception e) {
			logger.error("PreMountServiceImpl::findPELunByName: Failed to find pe lun for vol", e);
			// Any lookup error is rethrown as StorageFaultException carrying only the original
			// message.
			throw new StorageFaultException(e.getMessage());
		}
		logger.info("PreMountServiceImpl::findPELunByName: Ended with no lun found!");
		return null;
	}

	
}
