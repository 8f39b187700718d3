package com.soltevo.storage.service.impl;

import com.google.common.collect.Maps;
import com.soltevo.storage.data.PlatformTypeEnumeration;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.mapper.FlexVolumeONTAPDBMapper;
import com.soltevo.storage.model.PSL;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.NodeConcise;
import com.soltevo.storage.mongo.model.NvmeNamespace;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmAggr;
import com.soltevo.storage.mongo.model.SvmSpace;
import com.soltevo.storage.ontap.model.ClusterSpace;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.NvmeNamespaceRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

/**
 * Storage backend service that fills in derived cluster, SVM and volume data, and publishes
 * follow-up tasks. Every publish happens only while VP services are enabled; when they are not,
 * nothing is sent.
 */
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

  private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

  private final StorageBackendRepository storageBackendRepository;

  private final StorageServiceTaskPublisher storageServicePublisher;

  private final ClusterRepository ontapClusterRepository;

  private final AggregateRepository ontapAggregateRepository;

  private final SVMRepository ontapSVMRepository;

  private final FlexVolRepository ontapFlexVolRepository;

  private final LunRepository ontapLunRepository;

  private NvmeNamespaceRepository nvmeNamespaceRepository;

  private final TaskManagerProperty taskManagerProperty;

  private final MongoTemplate mongoTemplate;

  private DBResourceFetcher dbResourceFetcher;

  private final AuthorizationUtil authUtil;

  private final StorageBackendMapUtility sbMapUtil;

  private final StorageBackendVersionUtil storageBackendVersionUtil;

  private final AppManagementUtil appManagementUtil;

  /**
   * Returns the same cluster, changed in place. A null cluster or one with no nodes is returned
   * untouched, so any earlier platform type stays.
   */
  private Cluster setClusterPlatformType(Cluster cluster) {
    if (cluster != null && CollectionUtils.isNotEmpty(cluster.getNodes())) {
      Set<String> clusterPlatformType = new HashSet<>();
      for (ClusterNode clusterNode : cluster.getNodes()) {
        // An all-flash node that is neither performance- nor capacity-optimized keeps null here.
        // That null still goes into the set and counts as its own value.
        String nodePlatformType = null;
        if (clusterNode.getIsAllFlashOptimized() != null
            && clusterNode.getIsAllFlashOptimized().equals(Boolean.TRUE)) {
          if (clusterNode.getIsPerfOptimized() != null
              && clusterNode.getIsPerfOptimized().equals(Boolean.TRUE)) {
            nodePlatformType = PlatformTypeEnumeration.PERFORMANCE.value();
          } else if (clusterNode.getIsCapacityOptimized() != null
              && clusterNode.getIsCapacityOptimized().equals(Boolean.TRUE)) {
            nodePlatformType = PlatformTypeEnumeration.CAPACITY.value();
          }
        } else {
          // A flash flag that is false or null counts as FAS.
          nodePlatformType = PlatformTypeEnumeration.FAS.value();
        }
        clusterPlatformType.add(nodePlatformType);
      }

      // One distinct value means every node agrees; that value may be null if all nodes were flash
      // with no optimization flag. Any mix, including a null beside a real type, gives COMPOSITE.
      if (clusterPlatformType.size() == 1) {
        String platformType = clusterPlatformType.stream().findFirst().orElse(null);
        cluster.setPlatformType(platformType);
      } else {
        cluster.setPlatformType(PlatformTypeEnumeration.COMPOSITE.value());
      }
    }
    return cluster;
  }

  /**
   * The platform type must already be set, since equals is called on it. PERFORMANCE maps to
   * EXTREME, CAPACITY to PERFORMANCE, COMPOSITE to both, and any other type, such as FAS, gets an
   * empty list. The list is always replaced, never merged.
   */
  private Cluster setClusterPSL(Cluster cluster) {
    ArrayList<String> psl = new ArrayList<>();
    if (cluster.getPlatformType().equals(PlatformTypeEnumeration.PERFORMANCE.value())) {
      psl.add(PSL.EXTREME.getValue());
    } else if (cluster.getPlatformType().equals(PlatformTypeEnumeration.CAPACITY.value())) {
      psl.add(PSL.PERFORMANCE.getValue());
    } else if (cluster.getPlatformType().equals(PlatformTypeEnumeration.COMPOSITE.value())) {
      psl.add(PSL.EXTREME.getValue());
      psl.add(PSL.PERFORMANCE.getValue());
    }
    cluster.setPsls(psl);

    return cluster;
  }

  /**
   * Cluster space is the sum over the cluster's aggregates. For example, aggregates using 10 and
   * 30 bytes give 40 used bytes.
   */
  private void updateClusterSpace(String clusterUuid) {
    Cluster cluster = null;
    Long spaceUsed = 0L;
    Long spaceAvailable = 0L;
    Long spaceTotal = 0L;
    cluster = ontapClusterRepository.findByuuid(clusterUuid);
    logger.debug("updateClusterSpace: cluster: " + cluster);
    if (null != cluster) {
      List<Aggregate> aggregates = ontapAggregateRepository.findByclusterUuid(clusterUuid);
      logger.debug("updateClusterSpace: aggrs: " + aggregates);
      // With no aggregates the cluster is not saved, so its stored space is left as it was rather
      // than zeroed.
      if (aggregates.size() > 0) {
        for (Aggregate aggr : aggregates) {
          logger.debug("updateClusterSpace: aggr: " + aggr);
          if (null != aggr.getCapacity()) {
            spaceUsed = spaceUsed + aggr.getCapacity().getUsedInBytes();
            spaceAvailable = spaceAvailable + aggr.getCapacity().getAvailableInBytes();
            spaceTotal = spaceTotal + aggr.getCapacity().getTotalInBytes();
          } else {
            logger.info(String.format("updateClusterSpace: capacity is null for the aggregate %s", aggr.getName()));
          }
        }

        com.soltevo.storage.mongo.model.ClusterSpace clusterSpace;

        // An existing space object is reused so that only the three byte counts change.
        if (null == cluster.getSpace()) {
          clusterSpace = new com.soltevo.storage.mongo.model.ClusterSpace();
        } else {
          clusterSpace = cluster.getSpace();
        }

        clusterSpace.setUsedInBytes(spaceUsed);
        clusterSpace.setAvailableInBytes(spaceAvailable);
        clusterSpace.setTotalInBytes(spaceTotal);

        cluster.setSpace(clusterSpace);
        ontapClusterRepository.save(cluster);
      }
    }
  }

  @Override
  public void publishAlarmProcessor(Task task, String sbStorageID) {
    // Publish failures are logged and swallowed; callers never see them.
    try {
      if(appManagementUtil.isVPServicesEnabled()) {
        this.storageServicePublisher.publish(
            task.getJobId(),
            task.getCorrelationId(),
            "alarm processor task",
            false,
            taskManagerProperty.getAlarm_processor_routing_key(),
            null,
            null,
            false,
            sbStorageID);
      }
    } catch (final Exception e) {
      logger.error("publishAlarmProcessor: publishMessageTaskManager: Failed", e);
    }
    logger.info("publishAlarmProcessor: finished");
  }

  @Override
  public void publishSazUpdate(Task task, String storageId) {
    logger.info("StorageBackendsServiceImpl: publishSazUpdate: Started with storageID : " + storageId);
    // Every DiscoveryException below is caught by this same try and only logged. Each early return
    // also skips the completion log at the end.
    try {
      if(appManagementUtil.isVPServicesEnabled()) {
        StorageBackendMapModel storageBackendMapModel = this.sbMapUtil
            .getStorageBackendDetail(storageId, this.authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
        logger.debug("sazUpdatePopulateSBTaskResponse: storageBackendMapModel {}", storageBackendMapModel);
        Cluster cluster = this.ontapClusterRepository.findByuuid(storageBackendMapModel.getStorageId());
        if (Objects.isNull(cluster)) {
          logger.error("sazUpdatePopulateSBTaskResponse: Cluster not found for uuid: {}", storageId);
          throw new DiscoveryException("Cluster not found for uuid: " + storageId, "Storage Discovery");
        }

        // The version string and the disaggregated flag decide SAZ support. The cluster's version
        // must not be null.
        if (!this.storageBackendVersionUtil
            .isStorageAvailabilityZoneSupported(cluster.getVersion().getVersionString(), cluster.getDisaggregated())) {
          logger.info(
              "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: SAZ Discovery is not supported on this version of ONTAP. Hence skipping. Cluster version:{}",
              cluster.getVersion().getValue());
          return;
        }

        if (this.sbMapUtil.isSBDirectSVM(storageBackendMapModel)) {
          logger.info(
              "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: This Storage Backend is a direct SVM. Hence SAZ Update Discovery is not supported");
          return;
        }

        List<com.soltevo.storage.mongo.model.StorageBackend> storageBackends = this.storageBackendRepository.findBystorageID(storageId);
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(storageBackends)) {
          logger.error("sazUpdatePopulateSBTaskResponse: Storage Backend not found for storageID: {}", storageId);
          throw new DiscoveryException("Storage Backend not found for storageID: " + storageId,
              "Storage Discovery");
        }
        for (com.soltevo.storage.mongo.model.StorageBackend storageBackend : storageBackends) {
          // A backend with metadata but no tenant ID is global scope. It takes the SAZ update only
          // if some child backend has been onboarded under this storage ID.
          if (Objects.nonNull(storageBackend.getMetadata())
              && StringUtils.isEmpty(storageBackend.getMetadata().getTenantID())) {
            List<com.soltevo.storage.mongo.model.StorageBackend> childStorageBackends = this.storageBackendRepository
                .findAllStorageBackendsByParentStorageID(storageId);
            logger.debug("StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: childStorageBackends : {}",
                childStorageBackends);
            if (org.apache.commons.collections4.CollectionUtils.isEmpty(childStorageBackends)) {
              logger.debug(
                  "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: This Storage Backend is global scope which does not have any local svm onboarded. Hence SAZ Update Discovery is not supported");
              return;
            }
          }
        }
        List<Svm> svmDBList = this.ontapSVMRepository.findByclusterUuid(storageId);
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(svmDBList)) {
          logger.info(
              "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: This Storage Backend does not have any SVM on ontap. Hence SAZ Update Discovery is not supported");
          return;
        }

        logger.info("Storage backends Service: publishSazUpdate: publish saz update task");
        // Reached only after every check above has passed.
        this.storageServicePublisher.publish(
            task.getJobId(),
            task.getCorrelationId(),
            "Storage Availability Zone Update task",
            false,
            this.taskManagerProperty.getSaz_update_routing_key(),
            null,
            null,
            false,
            storageId);
      }
    } catch (final Exception e) {
      logger.error("publishSazUpdate: publishMessageTaskManager: Failed", e);
    }
    logger.info("StorageBackendsServiceImpl: publishSazUpdate: Completed with storageID : " + storageId);
  }

  @Override
  public void publishSvmAlarmProcessor(Task task, String svmSBStorageID) {
    try {
      if(appManagementUtil.isVPServicesEnabled()) {
        this.storageServicePublisher.publish(
            task.getJobId(),
            task.getCorrelationId(),
            "SVM alarm processor task",
            false,
            taskManagerProperty.getSvm_alarm_processor_routing_key(),
            null,
            null,
            false,
            svmSBStorageID);
      }
    } catch (final Exception e) {
      logger.error("publishSvmAlarmProcessor: publishMessageTaskManager: Failed", e);
    }
    logger.info("publishSvmAlarmProcessor: finished");
  }

  private void populateSvmCapabilities(List<Svm> svms, Cluster cluster) {
    if (CollectionUtils.isNotEmpty(svms) && null != cluster) {
      for (Svm svm : svms) {
        // Cluster flags overwrite the SVM's only when its two flags are equal, both set or both
        // clear. An SVM with exactly one capability keeps it.
        if (svm.getHasAFFCapability() && svm.getHasFASCapability()
            || !svm.getHasAFFCapability() && !svm.getHasFASCapability()) {
          logger
              .info("StorageSystemServiceImpl: populateSvmAFFAndFASCapabilities: Updating capabilities for svm: " + svm.getName());
          svm.setHasAFFCapability(cluster.getHasAFFCapability());
          svm.setHasFASCapability(cluster.getHasFASCapability());
        }
        // These three fields are always copied from the cluster, and every SVM is saved, even when
        // nothing changed.
        svm.setPlatformType(cluster.getPlatformType());
        svm.setIsAsymmetric(cluster.getIsAsymmetric());
        svm.setPsls(cluster.getPsls());
        ontapSVMRepository.save(svm);
      }
    }
  }

  /**
   * True means SVM discovery is still needed: some SVM has no aggregate list, or has an aggregate
   * with no node or no system model. A null or empty list gives false. The loop stops at the first
   * hit.
   */
  private boolean isSvmAggrInfoUpdated(List<Svm> svms) {
    boolean svmDiscoveryRequired = false;
    if (!CollectionUtils.isEmpty(svms)) {
      for (Svm svm : svms) {
        if (null != svm.getAggrs()) {
          List<SvmAggr> aggrs = svm.getAggrs();
          for (SvmAggr aggr : aggrs) {
            if (null == aggr.getNode() || StringUtils.isEmpty(aggr.getNode().getSystemModel())) {
              svmDiscoveryRequired = true;
              break;
            }
          }

          if (svmDiscoveryRequired) {
            break;
          }
        } else {
          svmDiscoveryRequired = true;
          break;
        }
      }
    }

    return svmDiscoveryRequired;
  }

  /**
   * Each volume's LUN count is saved. The returned space is not saved here.
   */
  private SvmSpace updateVolumeLunCountAndSvmSpace(String svmUuid) {
		logger.info("Storage backends Service: discoverPendingDataforSvm: populating Lun Count in Volumes and svm space: Start");
		Long used = 0L;
		Long available = 0L;
		Long total = 0L;

		List<FlexVolume> volumes = ontapFlexVolRepository.findBySvmUuid(svmUuid);
		for (FlexVolume volume : volumes) {
			logger.debug("Storage backends Service: discoverPendingDataforSvm: Updating Lun Count in Volumes: " + volume.getName());
			List<Lun> luns = ontapLunRepository.findByVolumeUuid(volume.getUuid());

			volume.setLunCount(luns.size());
			if (null != volume.getCapacity()) {
				used = used + volume.getCapacity().getUsedInBytes();
				available = available + volume.getCapacity().getAvailableInBytes();
				// Volume size feeds the total, while used and available come from the matching
				// capacity fields.
				total = total + volume.getCapacity().getSizeInBytes();
			}

			mongoTemplate.save(volume);
		}

		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		// For a disaggregated SVM the volume sums above are thrown away. They are replaced, not
		// added to, by the LUN and namespace sums.
		if(svm.getDisaggregated()){
			List<Lun> luns = ontapLunRepository.findBySvmUuid(svmUuid);
			List<NvmeNamespace> namespaces = nvmeNamespaceRepository.findBySvmUuid(svmUuid);

			AtomicLong usedAtomic = new AtomicLong(0);
			AtomicLong availableAtomic = new AtomicLong(0);
			AtomicLong totalAtomic = new AtomicLong(0);

			// Determine the number of threads needed
			int taskCount = (luns.size() + namespaces.size()) / Constants.splitCount;
			// Small inputs still get one thread. The thread count comes from the combined size,
			// but LUNs and namespaces are batched apart, so the batch count can be higher. For
			// example, 1.5 × splitCount LUNs plus 1.5 × splitCount namespaces give 3 threads and 4
			// batches; the extra batch waits in the queue.
			taskCount = (taskCount < 1) ? 1 : taskCount;

			ExecutorService executor = Executors.newFixedThreadPool(taskCount);
			CompletionService<Void> completionExecutor = new ExecutorCompletionService<>(executor);
			List<Future<Void>> futuresList = new ArrayList<>();

			try {
				// Process LUNs in batches
				for (int i = 0; i < luns.size(); i += Constants.splitCount) {
					final int end = Math.min(i + Constants.splitCount, luns.size());
					// Each batch is a view over the fetched list, so that list must not change
					// while tasks run.
					final List<Lun> lunsBatch = luns.subList(i, end);
					Future<Void> future = completionExecutor.submit(new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							for (Lun lun : lunsBatch) {
								if (lun.getCapacity() != null) {
									// Atomic adds are needed because batches run at the same time
									// and add to shared totals.
									usedAtomic.addAndGet(lun.getCapacity().getUsedInBytes());
									availableAtomic.addAndGet(lun.getCapacity().getAvailableInBytes());
									totalAtomic.addAndGet(lun.getCapacity().getSizeInBytes());
								}
							}
							return null;
						}
					});
					futuresList.add(future);
				}

				// Process Namespaces in batches
				for (int i = 0; i < namespaces.size(); i += Constants.splitCount) {
					final int end = Math.min(i + Constants.splitCount, namespaces.size());
					final List<NvmeNamespace> namespacesBatch = namespaces.subList(i, end);
					Future<Void> future = completionExecutor.submit(new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							for (NvmeNamespace namespace : namespacesBatch) {
								if (namespace.getSpace() != null) {
									usedAtomic.addAndGet(namespace.getSpace().getUsedInBytes());
									availableAtomic.addAndGet(namespace.getSpace().getAvailableInBytes());
									totalAtomic.addAndGet(namespace.getSpace().getSizeInBytes());
								}
							}
							return null;
						}
					});
					futuresList.add(future);
				}

				// Wait for all tasks to complete
				for (int i = 0; i < futuresList.size(); i++) {
					Future<Void> future = completionExecutor.take();
					future.get(); // This ensures that the task is complete and handles any exceptions
				}

				// The totals are copied only after all batches finish, so a failure never leaves
				// partial sums in used, available or total.
				used = usedAtomic.get();
				available = availableAtomic.get();
				total = totalAtomic.get();

			} catch (Exception e) {
				logger.error("Storage backends Service: discoverPendingDataforSvm:: Exception", e);
				// Any batch failure or interrupt is turned into an unchecked exception. The SVM
				// then gets no space.
				throw new RuntimeException(
						"Storage backends Service: discoverPendingDataforSvm: Failed to process LUNs and Namespaces", e);
			} finally {
				// A new pool is made on every call, so it must be shut down here on both the
				// success and the failure path.
				executor.shutdown();
			}
		}

		logger.debug("Storage backends Service: discoverPendingDataforSvm: Updating svm space for uuid: " + svmUuid);
		logger.debug("Storage backends Service: discoverPendingDataforSvm: UsedInBytes: " + used);
		logger.debug("Storage backends Service: discoverPendingDataforSvm: AvailableInBytes: " + available);
		logger.debug("Storage backends Service: discoverPendingDataforSvm: TotalInBytes: " + total);
		SvmSpace svmSpace = new SvmSpace();
		svmSpace.setUsedInBytes(used);
		svmSpace.setAvailableInBytes(available);
		svmSpace.setTotalInBytes(total);
		logger.info("Storage backends Service: discoverPendingDataforSvm: populating Lun Count in Volumes and svm space: End");
		return svmSpace;
	}

  private void updateVolumeNodes(Cluster cluster) {
    logger.info("Storage backends Service: discoverPendingData: populating Lun Count in Volumes: Start");
    List<FlexVolume> volumes = ontapFlexVolRepository.findByClusterUuid(cluster.getUuid());
    Map<String, ClusterNode> nodeMap = new HashMap<>();
    if (!CollectionUtils.isEmpty(cluster.getNodes())) {
      // uniqueIndex throws if two nodes share a UUID or a UUID is null. The map it returns cannot
      // be changed.
      nodeMap = Maps.uniqueIndex(cluster.getNodes(), ClusterNode::getUuid);
    }
    logger.debug("Storage backends Service: discoverPendingData: nodeMap: " + nodeMap.toString());
    for (FlexVolume volume : volumes) {
      logger.debug("Storage System Service: discoverPendingData: Volume to update Node: " + volume.getName() + " Node object: " + volume.getNode());
      // Only volumes with no node, or a node whose AFF flag is unknown, are looked at. Volumes
      // that already carry a node are left alone.
      if (null == volume.getNode() || null == volume.getNode().getIsAFF()) {
        Aggregate aggregate =
            ontapAggregateRepository.findByclusterUuidAndUuid(cluster.getUuid(), volume.getAggr().getUuid());
        logger.debug("Storage backends Service: discoverPendingData: aggregate: " + aggregate);
        if (FlexVolumeONTAPDBMapper.ifAggrHomeNodeContainsLuns(aggregate, nodeMap)) {
          logger.debug("Storage backends Service: discoverPendingData: updating node for volume: " + volume.getName());
          NodeConcise nodeConcise = new NodeConcise();
          // The node is looked up by the aggregate's home UUID. The check above decides whether
          // the volume is updated at all.
          ClusterNode clusterNode = nodeMap.get(aggregate.getNode().getHomeUuid());
          nodeConcise.setUuid(clusterNode.getUuid());
          nodeConcise.setName(clusterNode.getName());
          nodeConcise.setIsAFF(clusterNode.getIsAFF());
          volume.setNode(nodeConcise);
          mongoTemplate.save(volume);
        }
      }

    }
    logger.info("Storage System Service: discoverPendingData: populating Lun Count in Volumes: End");
  }
}
