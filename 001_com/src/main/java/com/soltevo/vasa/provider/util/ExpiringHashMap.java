/*
 * A HashMap whose entries expire keepDuration milliseconds after their last put, with a put time
 * recorded per key in a side map. Expired entries are dropped in two ways: lazily by get, and by a
 * periodic sweeper on an executor with two threads that every instance shares. The sweeper locks
 * the map itself, the same monitor the synchronized overrides use. Only the overridden methods
 * keep the side map in step.
 */
package com.soltevo.vasa.provider.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExpiringHashMap<K, V> extends HashMap<K, V> {
	private Map<K, Long> insertionTimes = new HashMap<K, Long>();
	private long keepDuration = 0;
	private final static ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

	public ExpiringHashMap(long durationToKeep) {
		keepDuration = durationToKeep;
		// scheduleWithFixedDelay rejects a delay of zero or less, so durationToKeep must be
		// positive. For example, 10000 gives a first sweep after 5000 ms and then one 10000 ms
		// after each sweep ends.
		executor.scheduleWithFixedDelay(new RemoveExpiredObjects(this), keepDuration / 2, keepDuration, TimeUnit.MILLISECONDS);
	}

	private class RemoveExpiredObjects extends Thread {
		ExpiringHashMap<K, V> cacheHashMap;

		public RemoveExpiredObjects(ExpiringHashMap<K, V> cacheHashMap) {
			this.cacheHashMap = cacheHashMap;
		}

		@Override
		public void run() {
			synchronized (cacheHashMap) {
				// The comparison is strict, so an entry exactly keepDuration old survives this
				// sweep.
				long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;

				// Collect first, removing while iterating would modify insertionTimes
				List<K> expiredKeys = new ArrayList<K>();
				for (Entry<K, Long> entry : insertionTimes.entrySet()) {
					if (entry.getValue() < whackEverythingBeforeDate) {
						expiredKeys.add(entry.getKey());
					}
				}
				for (K expiredKey : expiredKeys) {
					cacheHashMap.remove(expiredKey);
				}
			}
		}
	}

	@Override
	synchronized public V put(K key, V value) {
		if (key != null) {
			insertionTimes.put(key, System.currentTimeMillis());
		}
		return super.put(key, value);
	}

	@Override
	synchronized public V remove(Object key) {
		insertionTimes.remove(key);
		return super.remove(key);
	}

	@Override
	synchronized public void clear() {
		insertionTimes.clear();
		super.clear();
	}

	@Override
	synchronized public V get(Object key) {
		// A key with no recorded time reads as absent even if the underlying map holds a value.
		Long insertionTime = insertionTimes.get(key);
		if (insertionTime == null) {
			return null;
		}

		long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;

		// For example, with keepDuration 1000, an entry put at t=0 and read at t=1500 gives
		// 1500-1000=500, which is greater than 0, so the entry is removed and null is returned.
		if (insertionTime < whackEverythingBeforeDate) {
			this.remove(key);
			return null;
		} else {
			return super.get(key);
		}
	}
}
