package com.soltevo.rmq.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Work queue that makes the executor grow to its maximum pool size before queueing: offer refuses
 * while no thread is idle and the pool can still grow, and ForceQueuePolicy then queues the task
 * once the pool is full.
 */
public class ScalingQueue<E> extends LinkedBlockingQueue<E> {

    private transient ThreadPoolExecutor threadPoolExecutor;

    public void setThreadPoolExecutor(ThreadPoolExecutor threadPoolExecutor) {
        this.threadPoolExecutor = threadPoolExecutor;
    }

    @Override
    public boolean offer(E e) {
        if (threadPoolExecutor != null && threadPoolExecutor.getActiveCount() + size() >= threadPoolExecutor.getPoolSize()
                && threadPoolExecutor.getPoolSize() < threadPoolExecutor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(e);
    }
}
