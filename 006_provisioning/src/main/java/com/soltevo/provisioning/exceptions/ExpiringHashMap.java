/*
 * HashMap whose entries expire keepDuration milliseconds after their latest put. A side map
 * records the time of each key's put; get hides and drops expired entries, and a sweep on a
 * scheduler shared by all instances removes them in bulk. put, remove, clear, get and the sweep
 * all lock the map itself, so values and timestamps change together. Sweeps run every
 * keepDuration, so an expired entry can stay stored for almost twice that long, though get no
 * longer returns it.
 */
package com.soltevo.provisioning.exceptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ExpiringHashMap<K,V> extends HashMap<K,V> {

    private Map<K,Long> insertionTimes;
    private long keepDuration = 0;
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    public ExpiringHashMap(long durationToKeep) {
        super();
        insertionTimes = new HashMap<>();
        this.keepDuration = durationToKeep;
        RemoveExpiredObjects<K,V> task = new RemoveExpiredObjects<>(this);
        // A non-positive durationToKeep makes scheduleWithFixedDelay throw. With 60000, the first
        // sweep runs after 30000 ms and each later one 60000 ms after the previous one ends.
        task.future = this.executor.scheduleWithFixedDelay(task, keepDuration / 2, keepDuration, TimeUnit.MILLISECONDS);
    }

    private static class RemoveExpiredObjects<K,V> extends Thread {

        // Weakly held so that a discarded map can be collected; its sweep then cancels itself.
        WeakReference<ExpiringHashMap<K,V>> cacheHashMap = null;
        /**
         * Volatile because the constructor assigns it after scheduling, while run reads it on a
         * scheduler thread, where it can still be null.
         */
        volatile ScheduledFuture<?> future = null;

        public RemoveExpiredObjects(ExpiringHashMap<K,V> cacheHashMap) {
            this.cacheHashMap = new WeakReference<>(cacheHashMap);
        }

        @Override
        public void run() {
            ExpiringHashMap<K,V> map = cacheHashMap.get();
            if (map == null) {
                ScheduledFuture<?> f = future;
                if (f != null) {
                    f.cancel(false);
                }
                return;
            }
            synchronized (map) {
                long whackEverythingBeforeDate = System.currentTimeMillis() - map.keepDuration;
                // iterate over a copy, since remove() also modifies insertionTimes
                for (Map.Entry<K,Long> entry : new HashMap<>(map.insertionTimes).entrySet()) {
                    if (entry.getValue() < whackEverythingBeforeDate) {
                        map.remove(entry.getKey());
                    }
                }
            }
        }
    }

    @Override
    public synchronized V put(K key, V value) {
        // Null keys get no timestamp, so get(null) returns null and sweeps skip them.
        if (key != null) {
            insertionTimes.put(key, System.currentTimeMillis());
        }
        return super.put(key, value);
    }

    @Override
    public synchronized V remove(Object key) {
        insertionTimes.remove(key);

        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        insertionTimes.clear();

        super.clear();
    }

    /**
     * Returns null for entries inserted longer ago than the keep duration, removing them.
     */
    @Override
    public synchronized V get(Object key) {
        // check expiration time
        Long insertionTime = insertionTimes.get(key);
        if (insertionTime == null) {
            return null;
        }
        long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;
        // With keepDuration 60000 and a put at t=0, get still returns the value at t=60000 and
        // drops it at t=60001.
        if (insertionTime < whackEverythingBeforeDate) {
            remove(key);
            return null;
        }

        return super.get(key);
    }
}
