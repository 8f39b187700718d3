/*
 * Runs a capacity-threshold check when a storage-complete task is delivered. executeTask converts
 * the task content and passes it to callBack. callBack walks each listed SVM, its containers,
 * their volumes and the cluster's aggregates. complianceCheck pairs each volume with its
 * aggregate, and volumeAggrgatePresentCheck compares used percentages with the container's
 * thresholds to raise a RED or YELLOW alarm or remove the THRESHOLD alarm. The vcGUID and
 * authHeader from the task metadata sit in the thread-local map for the length of callBack.
 * containerToAlarmStatus records which containers have been alarmed so far in the pass. Both are
 * cleared when callBack ends.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.externalservice.storage.StorageFeignClient;
import com.soltevo.compliance.externalservice.vcenter.VcenterFeignClient;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.model.ThresholdSettingResponse;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.compliance.service.ThresholdService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.discovery.model.StorageCompleteTask;
import com.soltevo.vasa.provider.externalservice.storage.model.Aggregate;
import com.soltevo.vasa.provider.externalservice.storage.model.AggregateResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ThresholdSettingCallBack implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(ThresholdSettingCallBack.class);

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	VcenterFeignClient vcenterFeignClient;

	@Autowired
	ThresholdService thresholdService;

	@Autowired
	ContainersService containersService;

	@Autowired
	private AlarmsService alarmsService;

	private ObjectMapper objectMapper = new ObjectMapper();

	// Containers that already got an alarm during the current callback run
	private Map<String, Boolean> containerToAlarmStatus = new ConcurrentHashMap<String, Boolean>();

	/**
	 * Status is COMPLETED only when conversion gives a non-null object and callBack returns. Any
	 * exception, including the one a null content raises at toString, is caught and reported as
	 * FAILED with its message. If conversion yields null, no status is set at all.
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("ThresholdSettingCallBack Started execution");
		try {
			Object content = task.getContent();
			logger.info("ThresholdSettingCallBack content:" + content.toString());

			StorageCompleteTask completeTask = objectMapper.convertValue(content, StorageCompleteTask.class);
			if (null != completeTask) {
				this.callBack(completeTask, task.getMetadata());
				response.setStatus(Status.COMPLETED);
			}
		} catch (Exception e) {
			logger.error("ThresholdSettingCallBack : Invalid content", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("ThresholdSettingCallBack Completed execution with task status " + response.getStatus());
		return response;
	}

	/**
	 * Returns the SVM's containers, or an empty list when the lookup throws, so callBack treats a
	 * failed lookup the same as an SVM with no datastores.
	 */
	private List<Container> fetchAllContainerForSvm(Svm svm, StorageCompleteTask completeTask) {
		List<Container> containers = new ArrayList<Container>();
		try {
			containers.addAll(containersService.getContainersFromSVMs(svm.getUuid()));
		} catch (Exception e) {
			logger.error("Exception in fetching container for SVM: ", e);
			logger.info("ThresholdSettingCallBack compliance No datastore is available for svm.uuid:" + svm.getUuid());
		}
		return containers;
	}

	/**
	 * Expects completeTask to list SVM UUIDs; a null list throws out of the loop, and the finally
	 * block still clears state. Each SVM runs inside its own try, so a failing SVM is logged and
	 * the next one is still processed.
	 */
	public void callBack(StorageCompleteTask completeTask, Map<String, Object> metadata) {

		logger.info("ThresholdSettingCallBack callback method started ");

		List<String> svmUuids = completeTask.getSvmUUID();
		logger.info("ThresholdSettingCallBack metadata: " + (null != metadata ? metadata.keySet() : null));
		
		// Both metadata entries go into the thread-local map before any of the storage and
		// threshold calls below run on this thread.
		if (null != metadata && null != metadata.get("vcGUID")) {
			logger.info("ThresholdSettingCallBack : Setting vcGUID " + metadata.get("vcGUID") + " in thread");
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
			logger.debug("ThresholdSettingCallBack : Setting vcGUID complete");
		}

		if (null != metadata && null != metadata.get("authHeader")) {
			logger.info("ThresholdSettingCallBack : Setting authHeader in thread");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
			logger.debug("ThresholdSettingCallBack : Setting authHeader complete");
		}
		try {
			for (String svmUuid : svmUuids) {
				try {
					Svm svm = storageFeignClient.getSvmByUUid(svmUuid);

					List<Container> containers = fetchAllContainerForSvm(svm, completeTask);

					// SVMs with no containers, including a failed container lookup, are skipped
					// without any alarm change.
					if (0 == containers.size()) {
						logger.info("ThresholdSettingCallBack Continue to next record");
						continue;
					}

					for (Container container : containers) {

						logger.info("ThresholdSettingCallBack vcenterGuid " + container.getVcguid() + " ,containerUUid "
								+ container.getUuid());

						VolumeResponse flexvols = null;
						List<Volume> contFlexList = new ArrayList<Volume>();

						try {
							// A container is skipped when it has no volume UUIDs, or when the
							// volume lookup returns null or throws. In the throwing case flexvols
							// stays null, so the continue in the catch keeps the getRecords call
							// below from being reached.
							if (container.getVolumeUUIDS() == null || container.getVolumeUUIDS().size() <= 0) {
								logger.error("No volumes mapped with container: {}", container.getUuid());
								continue;
							}
							flexvols = storageFeignClient.getFlexVolListBySvmUuidAndFlexVolUuids(svm.getUuid(),
									container.getVolumeUUIDS());

							if (flexvols == null) {
								logger.error("No Volumes fetched for container {}", container.getUuid());
								continue;
							}

							contFlexList = flexvols.getRecords();
						} catch (Exception e) {
							logger.info("ThresholdSettingCallBack compliance No Volume is available for svm.uuid:"
									+ svm.getUuid());
							continue;
						}

						// contFlexList came from these same records, so a null record list is
						// skipped here before it can reach the loop in complianceCheck.
						if (null == flexvols.getRecords()) {
							logger.info("ThresholdSettingCallBack compliance no volume found,continue to next record");
							continue;
						}

						logger.info("ThresholdSettingCallBack size of contFlexList for container is "
								+ contFlexList.size() + ", container " + container.getUuid());

						AggregateResponse aggregates = null;
						try {
							// Aggregates are fetched by the SVM's cluster once per container. A
							// failure leaves aggregates null, and that container then gets no
							// compliance check.
							aggregates = storageFeignClient.getAllAggregatesByClusterUuid(svm.getClusterUuid());
						} catch (Exception e) {
							logger.info("ThresholdSettingCallBack compliance No Aggregate is available for svm.uuid:"
									+ svm.getUuid() + ",cluster.uuid:" + svm.getClusterUuid());
						}

						if (null != aggregates && null != aggregates.getRecords()) {
							List<Aggregate> aggrList = aggregates.getRecords();
							logger.info("ThresholdSettingCallBack size of aggrList for svm is " + aggrList.size()
									+ ", svmUuid " + svm.getUuid());
							// Thresholds are looked up per container by its vCenter GUID, so
							// containers under different vCenters can be judged against different
							// settings.
							ThresholdSettingResponse resp = thresholdService.getThreshold(container.getVcguid(), true,
									true);
							complianceCheck(svm, contFlexList, aggrList, resp, container);
						} else {
							logger.info(
									"ThresholdSettingCallBack compliance no Aggregate found,continue to next record");
						}
					}

				} catch (Exception e) {
					logger.error("ThresholdSettingCallBack compliance callback method error svmUuid " + svmUuid, e);
				}
			}
		} finally {
			// Runs on every exit, so the header values and the per-run alarm record do not carry
			// into the next task this thread or this bean handles.
			ThreadLocalInfo.getThreadLocalMap().clear();
			containerToAlarmStatus.clear();
		}
	}

	/**
	 * For each volume, an empty aggregate list means the volume is checked alone with a null
	 * aggregate. Otherwise it is checked once per aggregate whose UUID equals the volume's
	 * aggregate UUID, and a volume whose aggregate is not in the list gets no check. Example: a
	 * volume on aggregate A with list [A, B] is checked against A only.
	 */
	private void complianceCheck(Svm svm, List<Volume> flexList, List<Aggregate> aggrList, ThresholdSettingResponse resp,
			Container container) {

		Aggregate aggr;
		logger.info("Inside complianceCheck");

		new ArrayList<>();

		for (Volume volume : flexList) {

			if (aggrList.isEmpty()) {
				logger.info("ThresholdSettingCallBack aggr not present ");
				volumeAggrgatePresentCheck(resp, volume, null, container);
			} else {
				for (Aggregate aggregate : aggrList) {
					aggr = aggregate;

					// A volume whose getAggr() is null throws here, and callBack's per-SVM catch
					// logs it, skipping the rest of that SVM.
					if (volume.getAggr().getUuid().equals(aggr.getUuid())) {

						logger.info("ThresholdSettingCallBack vol.aggr.uuid matches with aggr.uuid :" + aggr.getUuid());
						volumeAggrgatePresentCheck(resp, volume, aggr, container);

					}
				}
			}
		}

	}

	/**
	 * Returns true only for a non-null string with at least one non-whitespace character; null, ""
	 * and "   " all give false.
	 */
	public static boolean isReal(String incoming) {
		if (incoming == null) {
			return false;
		} else {
			return incoming.length() == 0 || incoming.trim().length() == 0 ? false : true;
		}

	}

	private static final String RED = "RED";
	private static final String YELLOW = "YELLOW";

	private void volumeAggrgatePresentCheck(ThresholdSettingResponse resp, Volume volume, Aggregate aggr,
			Container container) {

		// A volume with no capacity data counts as 0% used. DECIMAL32 keeps seven significant
		// digits of the reported percentage.
		BigDecimal volumeCapacity = new BigDecimal(0, MathContext.DECIMAL32);
		if (volume.getCapacity() != null && volume.getCapacity().getPercentageUsed() != null) {
			volumeCapacity = new BigDecimal(volume.getCapacity().getPercentageUsed().doubleValue(),
					MathContext.DECIMAL32);
			
		} 

		// Thresholds are taken as whole numbers via longValue. The volume and aggregate settings
		// in resp, and their values, must be non-null.
		BigDecimal volFullThreshold = new BigDecimal(resp.getVolume().getFullThreshold().longValue());
		BigDecimal volNearlyFullThreshold = new BigDecimal(resp.getVolume().getNearlyFullThreshold().longValue());

		BigDecimal aggregateCapacity = null;

		if (aggr != null) {
			// Aggregate usage keeps only the whole-number part from longValue, while volume usage
			// keeps its fraction. A null aggregate leaves aggregateCapacity null, and the
			// comparisons below treat that as within limits.
			aggregateCapacity = new BigDecimal(aggr.getCapacity().getPercentageUsed().longValue(),
					MathContext.DECIMAL32);
		}

		BigDecimal aggrFullThreshold = new BigDecimal(resp.getAggregate().getFullThreshold().longValue());
		BigDecimal aggrNearlyFullThreshold = new BigDecimal(resp.getAggregate().getNearlyFullThreshold().longValue());
		logger.debug("volumeAggrgatePresentCheck:: volume capacity : {} full threshold : {}, near full threshold : {}",
				volumeCapacity, volFullThreshold, volNearlyFullThreshold);
		// RED is the outer else: the volume or the aggregate is at or above its full threshold.
		// Otherwise YELLOW applies when either one is in [nearly-full, full), and the alarm is
		// removed when both are below nearly-full. Example with volume 90/80 and aggregate 95/85
		// (full/nearly): volume 82%, aggregate 70% gives YELLOW; volume 50%, aggregate 88% gives
		// YELLOW; volume 50%, aggregate 70% removes the alarm; volume 91% gives RED.
		if ((volumeCapacity.compareTo(volFullThreshold) < 0)
				&& (null == aggregateCapacity || aggregateCapacity.compareTo(aggrFullThreshold) < 0)) {
			if ((volumeCapacity.compareTo(volNearlyFullThreshold) >= 0
					&& volumeCapacity.compareTo(volFullThreshold) < 0)
					|| (null != aggregateCapacity && (aggregateCapacity.compareTo(aggrNearlyFullThreshold) >= 0
							&& aggregateCapacity.compareTo(aggrFullThreshold) < 0))) {
				logger.debug("ThresholdSettingCallBack: yellow alarm condition " + container.getUuid());
				// YELLOW is persisted at most once per container per callBack run, and not at all
				// after an earlier volume of the same container raised RED in this run.
				if (!containerToAlarmStatus.containsKey(container.getUuid())) {
					logger.debug(
							"ThresholdSettingCallBack: yellow alarm created for container: " + container.getUuid());
					alarmsService.persistAlarm(AlarmStatusEnumeration.YELLOW, CauseTypeEnum.THRESHOLD, "",
							null, container,
							"FileSystem Capacity crossed nearly full threshold for volumes and/or aggregate");
					containerToAlarmStatus.put(container.getUuid(), true);
				}
			} else if (volumeCapacity.compareTo(volNearlyFullThreshold) < 0
					&& (null == aggregateCapacity || (aggregateCapacity.compareTo(aggrNearlyFullThreshold) < 0))) {
				logger.debug("ThresholdSettingCallBack: green alarm condition " + container.getUuid());
				// Removal is skipped once any earlier volume of the container raised an alarm in
				// this run, so one healthy volume does not clear an alarm another volume set.
				// Nothing marks the container after a removal, so later healthy volumes repeat it.
				if (!containerToAlarmStatus.containsKey(container.getUuid())) {
					logger.debug(
							"ThresholdSettingCallBack: green alarm created for container: " + container.getUuid());
					alarmsService.removeAlarm("", container, CauseTypeEnum.THRESHOLD);
				}
			}
		} else {
			logger.debug("ThresholdSettingCallBack: red alarm condition " + container.getUuid());
			logger.debug("ThresholdSettingCallBack: red alarm created for container: " + container.getUuid());
			// RED is persisted for every volume that reaches it, without consulting the map.
			// Marking the container then blocks any later YELLOW or removal for it in this run.
			alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.THRESHOLD, "", null,
					container, "FileSystem Capacity crossed full threshold for volumes and/or aggregate");
			containerToAlarmStatus.put(container.getUuid(), true);

		}
	}
}
