/*
 * Runs follow-up work after storage operations: a background refresh of a volume record and an
 * adjustment of the per-node LUN count stored on the cluster record. Volume refreshes go to a
 * fixed thread pool built at startup and shut down with the bean, carrying the caller's
 * correlation id across to the worker thread. The LUN count update reads the LUN's SVM, then its
 * cluster, copies the cluster, swaps in a node with the changed count and saves it back.
 */
package com.soltevo.storage.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.discovery.LunStorageBackendDiscovery;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.VolumeService;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class StorageObjectsUpdateUtility {

  private static final Logger logger = LogManager.getLogger(StorageObjectsUpdateUtility.class);

  @Autowired
  LunStorageBackendDiscovery lunStorageDiscovery;

  @Autowired
  private MessagesLoadConfig messagesLoadConfig;

  @Autowired
  DBResourceFetcher dbResourceFetcher;

  @Autowired
  Mapper mapper;

  @Autowired
  private VolumeService volumeService;
  
  /**
   * Size of the volume-update pool; defaults to 5 and must be positive, since newFixedThreadPool
   * rejects zero or less.
   */
  @Value("${volume_update_threadpool_size:5}")
  Integer threadpoolSize;

  private Executor executor;

  private ClusterRepository ontapClusterRepository;

  @Autowired
  public StorageObjectsUpdateUtility(FlexVolRepository ontapFlexVolRepository, LunRepository ontapLunRepository,
      AggregateRepository ontapAggregateRepository, ClusterRepository ontapClusterRepository) {
    // Of the four injected repositories only the cluster repository is kept; it is the one the LUN
    // count update reads and writes.
    this.ontapClusterRepository = ontapClusterRepository;
  }
  
  @PostConstruct
  public void init() {
  	// Built here rather than in the constructor because threadpoolSize is injected after
  	// construction. The field is typed as Executor but holds an ExecutorService, which the cast in
  	// shutdownExecutor relies on.
  	executor = Executors.newFixedThreadPool(threadpoolSize, new ThreadFactory() {

			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r);
				t.setPriority(Thread.NORM_PRIORITY);
				return t;
			}
		});
  }

  @PreDestroy
  private void shutdownExecutor() {
    ((ExecutorService) executor).shutdown();
  }

	/**
	 * This method will get and update the volume from ontap to the DB. It runs
	 * asynchronously on the volume update executor.
	 * 
	 * @param svmUUID
	 * @param volumeUUID
	 */
	public void doVolumeUpdateAsync(String svmUUID, String volumeUUID) throws StorageServiceGenericException {

		// The worker thread does not share this thread's thread-local values, so the correlation
		// id is copied from the log context into ThreadLocalInfo and the whole map is snapshotted
		// for the task.
		ThreadLocalInfo.getThreadLocalMap().put("correlationId", ThreadContext.get("correlationId"));
		final Map context = new HashMap(ThreadLocalInfo.getThreadLocalMap());

		// Returns at once; the future is not kept, so the caller never learns whether the update
		// succeeded.
		CompletableFuture.runAsync(() -> {
			try {
				// Waits one second before fetching the volume; an interrupt here is only logged
				// and the update still runs.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				logger.error("doVolumeUpdate :: thread sleep interrupted");
			}

			// Restores the snapshot into both thread-local stores so log lines from the worker
			// carry the caller's correlation id.
			ThreadLocalInfo.getThreadLocalMap().putAll(context);
			ThreadContext.putAll(context);

			logger.debug("doVolumeUpdate :: starting the volume update");
			// Passes the SVM uuid under svm.uuid and the volume uuid under uuid as lookup
			// parameters to getAndSaveVolumeFromONTAP.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("svm.uuid", svmUUID);
			params.put("uuid", volumeUUID);
			try {
				volumeService.getAndSaveVolumeFromONTAP(params);
				logger.debug("doVolumeUpdate :: Completed the volume update");
			} catch (StorageServiceGenericException e) {
				// Service failures are logged and swallowed on the worker thread.
				logger.error("doVolumeUpdate : volume db update failed with error {}", e.getMessage(), e);
			}

		}, executor);
	}

  /**
   * flag true adds one to the count of the node the LUN is located on and false subtracts one; for
   * example 3.0 becomes 4.0 or 2.0.
   */
  public void doLunCountUpdate(Lun lunFromDB, boolean flag) throws JsonProcessingException {
    logger.debug("doLunCountUpdate: started for lun:" + lunFromDB.getName());
    // flag : true: increase the count,for lun creation
    // flag : false; decrease the count, for lun deletion

    List<ClusterNode> newclusterNodeList = new ArrayList<>();
    Svm svm = dbResourceFetcher.getSvm(lunFromDB.getSvm().getUuid());
    Cluster cluster = ontapClusterRepository.findByuuid(svm.getClusterUuid());
    if (null == cluster) {
      // Throws before any change when the SVM's cluster uuid has no cluster record.
      throw new DataNotFoundException(messagesLoadConfig.getMessage("storage.system.ip.not.found"), "cluster");
    }
    Cluster dbCluster = null;
    try {
      // Maps the stored cluster onto a new Cluster object; the node edits and the save go through
      // that copy.
      dbCluster = mapper.map(cluster, Cluster.class);
    } catch (MappingException e) {
      throw new MappingException(
          messagesLoadConfig.getMessage("mapping.failure", "cluster".toUpperCase()));
    }
    List<ClusterNode> clusterNodeList = dbCluster.getNodes();
    // With a null or empty node list nothing is changed or saved.
    if (CollectionUtils.isNotEmpty(clusterNodeList)) {
      for (ClusterNode node : clusterNodeList) {
        newclusterNodeList.add(node);
        // Matches on the node uuid from the LUN's location; every node with that uuid is replaced.
        if (node.getUuid().equals(lunFromDB.getLocation().getNodeUuid())) {

          ClusterNode newNode = new ClusterNode();
          newNode.setIsAFF(node.getIsAFF());
          newNode.setMaxLunCount(node.getMaxLunCount());
          newNode.setName(node.getName());
          newNode.setState(node.getState());
          newNode.setUuid(node.getUuid());
          // A null count is treated as 0.0 by writing it on the old node, so a decrease on a
          // never-counted node yields -1.0.
          if (null == node.getCurrentLunCount()) {
            // current lun count is null, it means this node is used first time, cuurent lun
            // count will be 0.0 in that case
            node.setCurrentLunCount(0.0);
          }
          if (flag) {
            newNode.setCurrentLunCount((node.getCurrentLunCount() + 1.0));
          } else {
            newNode.setCurrentLunCount((node.getCurrentLunCount() - 1.0));
          }

          // Drops the old node and appends the replacement, so the updated node moves to the end
          // of the list; only the five copied fields and the new count are set on it.
          newclusterNodeList.remove(node);
          newclusterNodeList.add(newNode);
        }
      }
      dbCluster.setNodes(newclusterNodeList);
      try {
        ontapClusterRepository.save(dbCluster); // to update the DB
      } catch (DBResourceEntryMissingException ex) {
        logger.error("AfterLunOperationUtility: doLunCountIncrease: utility : No data found in the db : "
            + ex.getMessage() + "  utility :End");
        // The missing-entry case is caught before the general catch so it keeps its own exception
        // type; any other save failure becomes DBOperationFailedException.
        throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.could.not.be.saved",
            "lun".toUpperCase(), ex.getMessage()), "cluster");
      } catch (Exception ex) {
        logger.error("AfterLunOperationUtility: doLunCountIncrease: Utility : unable to connect to the db : "
            + ex.getMessage() + "  Utility:End");
        throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved",
            "lun".toUpperCase(), ex.getMessage()), "cluster");
      }
    }

    logger.debug("doLunCountUpdate: finished for lun:" + lunFromDB.getName());
  }

  public void populateNodeAndAggrUuidForLun(Lun lun) {
    // Delegates to the LUN discovery component, which fills in the LUN's location.
    lunStorageDiscovery.updateLunForLocation(lun);
  }
}
