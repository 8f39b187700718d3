/*
 * Sets host proximity for initiators on an SVM and replicates igroups from a source SVM to its
 * peer. updateInitiatorProximity runs one task per initiator on a fixed thread pool. Each task
 * looks up the initiator's igroup and the first SVM peer for the source and destination pair, then
 * asks IgroupsService to record the proximity. A failure in a task is written onto that initiator
 * instead of stopping the batch. replicateIgroups resolves the peer SVM UUID once and hands the
 * whole list to IgroupsService.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.model.Initiator;
import com.soltevo.storage.model.InitiatorConcise;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class IgroupUtil {

	private static final Logger logger = LogManager.getLogger(IgroupUtil.class);

	@Autowired
	IgroupsService iGroupService;

	@Autowired
	private AuthorizationUtil authUtil;
	
	@Autowired
	private SVMPeerRepository svmPeerRepository;
	
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	Environment env;

	@Autowired
	SvmUtility svmUtil;

	/**
	 * Returns one entry per input initiator, in the order the tasks finish rather than input
	 * order. Failed entries carry an Error whose message is the exception text; an empty input
	 * list returns an empty list.
	 */
	public List<InitiatorConcise> updateInitiatorProximity(List<InitiatorConcise> initiators, String sourceSvmUUID,
			String destSvmUUID) throws Exception {
		logger.info("Update Initiator Proximity Starts...");
		List<InitiatorConcise> initiatorList = new ArrayList<InitiatorConcise>();
		try {
			// Pool size comes from the property generic.thread.create.limit; Integer.parseInt
			// throws if it is missing or not a number, and that exception is logged and rethrown
			// below.
			ExecutorService executor = Executors
					.newFixedThreadPool(Integer.parseInt(env.getProperty("generic.thread.create.limit")));
			CompletionService<InitiatorConcise> completionExecutor = new ExecutorCompletionService<>(executor);
			List<Future<InitiatorConcise>> allFutures = new ArrayList<>();
			// Tenant ID and log context are thread-local to the calling thread, so they are read
			// here and copied into each worker, which would otherwise run without them.
			String tenantID = authUtil.getTenantId();
			String jobId = ThreadContext.get("jobId");
			String taskId = ThreadContext.get("taskId");
			String correlationId = ThreadContext.get("correlationId");
			for (InitiatorConcise initiatorConcise : initiators) {
				Future<InitiatorConcise> future = completionExecutor.submit(new Callable<InitiatorConcise>() {
					public InitiatorConcise call() throws Exception {
						logger.debug("updateInitiatorProximity: " + "Thread " + Thread.currentThread().getName() + " starts");
						// Restores the caller's tenant and log context on the pooled thread before
						// any repository or service call.
						authUtil.setTenantIDinThreadLocal(tenantID);
						ThreadContext.put("jobId", jobId);
						ThreadContext.put("taskId", taskId);
						ThreadContext.put("correlationId", correlationId);
						try {
							//fetch initiator from DB
							Initiator dbInitiator = iGroupService.getInitiatorByNameAndSvmUUID(sourceSvmUUID, initiatorConcise.getName());
							// Without the stored initiator there is no igroup UUID to update, so
							// this initiator is failed.
							if (dbInitiator == null) {
								logger.error("updateInitiatorProximity: "
										+"Initiator returned null record from DB for initiator: {}, hence failing as igroup cannot be determined", initiatorConcise.getName());
								throw new StorageServiceGenericException(
										messagesLoadConfig.getMessage("resource.not.found.in.db", initiatorConcise.getName()),
										"initiator");
							}
							logger.debug("updateInitiatorProximity: "
									+"initiator found in DB: {}", dbInitiator.toString());
							//fetch peer id
							List<SVMPeer> svmPeer = svmPeerRepository.findAllSVMPeersMapBySourceSvmAndDestinationSvm(sourceSvmUUID, destSvmUUID);
							if (svmPeer == null || CollectionUtils.isEmpty(svmPeer)){
								logger.error("updateInitiatorProximity: "
										+"Peer returned empty/null record from DB for destination SVM: {}, hence failing as peer svm id cannot be determined", destSvmUUID);
								throw new StorageServiceGenericException(
										messagesLoadConfig.getMessage("resource.not.found.in.db", destSvmUUID),
										"initiator");
							}
							// When several peers match, only the first is used.
							SVMPeer peerSVM = svmPeer.get(0);
							logger.info("updateInitiatorProximity: PeerUUID for the provided destination SVM: {} is: {}", destSvmUUID, peerSVM.getUuid());
							//update record
							String iGroupUUID = dbInitiator.getIgroupUuid();
							logger.debug("updateInitiatorProximity: IGroupUUID of the initiator: {} is: {}", initiatorConcise.getName(), iGroupUUID);
							Initiator initiator = iGroupService.setInitiatorHostProximity(sourceSvmUUID, iGroupUUID, initiatorConcise.getName(), initiatorConcise.getProximity(), peerSVM.getUuid());
							logger.info("updateInitiatorProximity: " +
									"Initiator Proximity Set for Initiator: {}", initiator.toString());
						} catch (Exception e) {
							// Errors are kept on the initiator instead of rethrown, so
							// future.get() below normally does not throw and one bad initiator
							// does not abort the others.
							logger.error("updateInitiatorProximity: " +
									"Error occurred while setting the initiator proximity for initiator: {}, err: {}", initiatorConcise.getName(), e.getMessage());
							com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
							error.setMessage(e.getMessage());
							initiatorConcise.setError(error);;
						}
						return initiatorConcise;
					}
				});
				allFutures.add(future);
			}
			// The loop runs once per submitted task; take() blocks until the next task finishes,
			// so with three initiators it collects exactly three results.
			for (Future<InitiatorConcise> future : allFutures) {
				future = completionExecutor.take();
				initiatorList.add(future.get());
			}
			// Reached only on success; it lets pool threads end once the tasks are done.
			executor.shutdown();
		} catch (Exception e) {
			logger.error("updateInitiatorProximity: " +
					"error occurred during update initiator proximity, err: {}", e.getMessage());
			throw e;
		}
		logger.info("Update Initiator Proximity Ends...");
		return initiatorList;
	}

	/**
	 * Any exception from the peer lookup or from replication is logged and rethrown unchanged.
	 */
	public List<IgroupWithErrorConcise> replicateIgroups(String sourceSvmUUID, String destSvmUUID, List<IgroupWithErrorConcise> iGroups) throws Exception {
		logger.info("IgroupUtil: replicateIgroups Starts...");
		try {
			// Fetching Peer Uuid of the Source and Destination SVM
			String peerSvmUUID = svmUtil.fetchSVMPeerUUIDFromSourceAndDestSVM(sourceSvmUUID, destSvmUUID);
			logger.debug("replicateIgroups: Igroups to be replicated are: {}", iGroups.toString());
			//Initiating Igroup Replication Service
			iGroupService.replicateIGroups(sourceSvmUUID, peerSvmUUID, iGroups);
			logger.debug("IgroupUtil: " +
					"replicateIgroups: replication of igroups is completed, igroups: {}", iGroups.toString());
		} catch (Exception e) {
			logger.error("replicateIgroups: " +
					"Error occurred during replicateIgroups. Err: {}", e.getMessage());
			throw e;
		}
		logger.info("IgroupUtil: replicateIgroups Ends...");
		// Returns the same list instance that was passed in.
		return iGroups;
	}
}
