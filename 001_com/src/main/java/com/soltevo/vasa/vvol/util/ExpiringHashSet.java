package com.soltevo.vasa.vvol.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An extension of the hashSet with the ability to perform elective deletions of entries from time to time.
 * 
 */
public class ExpiringHashSet<E> extends HashSet<E> {

	/**
	 * Last add time of each non-null element; keepDuration is in milliseconds because it is
	 * compared with System.currentTimeMillis.
	 */
	private Map<E, Long> insertionTimes = new HashMap<E, Long>();
	private AtomicInteger insertionCount = new AtomicInteger(0);
	private long keepDuration = 0L;
	
	public ExpiringHashSet(long durationToKeep) {
		super();
		keepDuration = durationToKeep;
	}
	
	 /**
     * Adds the element and, on every 150th insertion, drops the entries older
     * than the keep duration.
     */
	@Override
	synchronized public boolean add(final E arg0) {
		if (arg0 != null) {
			insertionTimes.put(arg0, System.currentTimeMillis());
			insertionCount.incrementAndGet();
			// Expired entries stay visible until the count hits a multiple of 150; re-adding an
			// element counts too and refreshes its time.
			if (insertionCount.get() % 150 == 0) {
				long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;
				int whackCount = 0;
				Iterator<Map.Entry<E, Long>> entryIter = insertionTimes.entrySet()
						.iterator();
				while (entryIter.hasNext()) {
					Map.Entry<E, Long> entry = entryIter.next();
					if (entry.getValue().longValue() < whackEverythingBeforeDate) {
						whackCount++;
						// super.remove avoids this class's remove, which would change
						// insertionTimes while it is being iterated.
						super.remove(entry.getKey());
						entryIter.remove();
					}
				}
			}
		}
		
		// Runs after the purge, so the element just stamped survives it. Nulls are stored but
		// never expire.
		return super
				.add(arg0);
	}
	
    /** {@inheritDoc} */
	@Override
	synchronized public boolean remove(final Object o) {
		insertionTimes.remove(o);
		return super.remove(o);
	}

    /** {@inheritDoc} */
	@Override
	synchronized public void clear() {
		insertionTimes.clear();
		super.clear();
	}
}
