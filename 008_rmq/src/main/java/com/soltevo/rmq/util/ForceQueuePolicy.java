package com.soltevo.rmq.util;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Policy to force queueing when thread pool is full.
 * 
 *
 * <p>ForceQueuePolicy implements rejection handling by putting
 * rejected tasks into the work queue, blocking until the queue has room.</p>
 * 
 * <p><b>Purpose:</b> Ensure no tasks are dropped under high load by
 * waiting for queue capacity instead of rejecting them.</p>
 */
public class ForceQueuePolicy implements RejectedExecutionHandler {

	private static final Logger LOGGER = LogManager.getLogger(ForceQueuePolicy.class);

	/**
	 * Forces a rejected task into the work queue using blocking put operation.
	 * 
	 * <p>If the queue has capacity, the task is added; otherwise, this method
	 * blocks until space becomes available.</p>
	 * 
	 * @param r the rejected runnable task
	 * @param executor the executor that rejected the task
	 * @throws RejectedExecutionException if the thread is interrupted while waiting
	 */
	@Override
	public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
		if (executor.isShutdown()) {
			throw new RejectedExecutionException("Executor has been shut down");
		}
		try {
			LOGGER.debug("adding runnable in the queue, current queue count is {}, remaining capacity {}", executor.getQueue().size(),
					executor.getQueue().remainingCapacity());
			// put blocks the thread that submitted the task until the queue has room. This slows
			// submitters down instead of dropping tasks, and returns at once when the queue is
			// unbounded.
			executor.getQueue().put(r);
		} catch (InterruptedException e) {
			// An interrupt while waiting means the task is not queued and the submitter gets a
			// RejectedExecutionException.
			throw new RejectedExecutionException(e);
		}

	}

}
