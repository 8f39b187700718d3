/*
 * Keeps an id-ordered store of alarm or event beans that callers add to and later drain in
 * batches. add gives each new entry the next counter id unless an equal entry is already stored,
 * then tells the subclass through addedEntry. The pop methods copy entries from a start id onward,
 * drop superseded alarms, renumber the copies from the caller's last seen id, and may empty the
 * store after reading; the filter variant serves active-alarm queries. The caller then passes the
 * returned list to processNextSetForNextExpectedId, which is how the next starting points advance.
 */
package com.soltevo.vasa.vvol.util;

import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.AlarmFilterBean;
import com.soltevo.vasa.vvol.data.RebindEventBean;
import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.support.AlarmDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class SequencedStack<T>  {
	private static Logger logger = LogManager.getLogger(AlarmDetector.class);

	/**
	 * Keyed by the id taken from nextId, so tailMap reads return entries in the order they were
	 * added.
	 */
	TreeMap<Long, T> entries = new TreeMap<Long, T>();
	Map<Long, Long> entriesToInsertionTimes = new HashMap<Long, Long>();
	List<T> entriesInOrder = new LinkedList<T>();
	private long nextId = 0;
	/**
	 * Highest id from the last event-style pop, as recorded by processNextSetForNextExpectedId; at
	 * -1 the first pop reads from the start and numbers from 0.
	 */
	private long expectedNextStartId = -1;
	/**
	 * Same role as expectedNextStartId but for the filter-based pop, kept apart so the two kinds
	 * of read don't move each other's position.
	 */
	private long expectedNextStartIdForActiveAlarm = -1;
	private long automaticCleanoutDuration = -1;
	/**
	 * Any value other than -1 stops pop(long, boolean) from clearing the store after a read.
	 */
	private long maxSize = -1;
	private ReentrantLock lock = new ReentrantLock();

	public SequencedStack(long automaticCleanoutDuration, long maxSize) {
		this.automaticCleanoutDuration = automaticCleanoutDuration;
		this.maxSize = maxSize;
		reset();
	}

	/**
	 * Called after the entry is stored, with the id it was given.
	 */
	protected abstract void addedEntry(Long id, T entry);

	public synchronized void add(T entry) {
		cleanoutOldEntries();
		// A new entry equal to any stored one is dropped: no id is used and addedEntry is not
		// called.
		for (T currValue : entries.values()) {
			if (isPreciseDuplicate(currValue, entry)) {
				return;
			}
		}
		// Ids start at 0 after reset and grow by one per stored entry, not per rejected duplicate.
		long id = nextId++;
		entries.put(id, entry);
		entriesToInsertionTimes.put(id, System.currentTimeMillis());
		entriesInOrder.add(entry);
		addedEntry(id, entry);
		logger.info("Added EVENT to session : " + entry);
	}

	/**
	 * Rebind beans count as equal only if their vvol id lists hold the same ids, ignoring order
	 * and repeats, and isDuplicate also holds; any other pair goes straight to isDuplicate.
	 */
	private boolean isPreciseDuplicate(Object lhs, Object rhs) {
		if (lhs instanceof RebindEventBean && rhs instanceof RebindEventBean) {
			RebindEventBean lhsSe = (RebindEventBean) lhs;
			RebindEventBean rhsSe = (RebindEventBean) rhs;
			Set<String> lhsVvolSet = new HashSet<String>();
			Set<String> rhsVvolSet = new HashSet<String>();
			lhsVvolSet.addAll(lhsSe.getVvolId());
			rhsVvolSet.addAll(rhsSe.getVvolId());
			if (lhsVvolSet.equals(rhsVvolSet) && isDuplicate(lhs, rhs)) {
				return true;
			}
		} else if (isDuplicate(lhs, rhs)) {
			return true;
		}
		return false;
	}

	/**
	 * Two storage events are duplicates when their config type, object type,
	 * event type, message id and object id all match.
	 */
	private boolean isDuplicate(Object lhs, Object rhs) {
		// Returns false unless both sides are StorageEventBean instances.
		if (lhs instanceof StorageEventBean && rhs instanceof StorageEventBean) {
			StorageEventBean lhsSe = (StorageEventBean) lhs;
			StorageEventBean rhsSe = (StorageEventBean) rhs;
			if (Utils.areEqual(lhsSe.getEventConfigType(), rhsSe.getEventConfigType())
					&& Utils.areEqual(lhsSe.getEventObjType(), rhsSe.getEventObjType())
					&& Utils.areEqual(lhsSe.getEventType(), rhsSe.getEventType())
					&& Utils.areEqual(lhsSe.getMessageId(), rhsSe.getMessageId())
					&& Utils.areEqual(lhsSe.getObjectId(), rhsSe.getObjectId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Restarts numbering at 0 but leaves both expected start ids as they are.
	 */
	public synchronized void reset() {
		entries.clear();
		entriesToInsertionTimes.clear();
		entriesInOrder.clear();
		nextId = 0;
	}

	public long getNextId() {
		return nextId;
	}

	public long getSize() {
		return entries.size();
	}

	public synchronized List<T> pop(long startId) {
		return pop(startId, true);
	}

	public synchronized void cleanoutOldEntries() {

	}

	public synchronized List<T> pop(long startId, boolean capAtMaxNumber) {
		cleanoutOldEntries();
		// Captured before startId is clamped; renumbering counts on from this value, not from
		// startId.
		long localExpectedNextStartId = expectedNextStartId;
		if (startId > expectedNextStartId) {

			// caller starts beyond where we are
			startId = expectedNextStartId;
		}
		List<T> nextSet = new ArrayList<T>();
		// tailMap includes the key equal to startId.
		nextSet.addAll(entries.tailMap(startId).values());
		logger.info("entries for events : " +entries );
		nextSet = removeDuplicatesAndFixIds(nextSet, localExpectedNextStartId, false);

		// Only when entries are not kept forever and maxSize is -1 does a read empty the store.
		if (SpringWrapper.getVvolConfig().keepEventsAndAlarmsForever()
				|| maxSize != -1) {
			// entries are kept as they are
		} else {
			{
				// drop everything and keep only what goes beyond the cap
				entries.clear();
				entriesToInsertionTimes.clear();
				entriesInOrder.clear();
				// When capping is on, at most ten entries go back to the caller per read;
				// otherwise all of them are returned and the store stays empty.
				int maxNumberOfEvents = 10;
				List<T> nextSetOfProperSize = nextSet;
				if (nextSet.size() > maxNumberOfEvents&&capAtMaxNumber) {
					nextSetOfProperSize = new ArrayList<T>();
					for (int i = 0; i < maxNumberOfEvents; i++) {
						nextSetOfProperSize.add(nextSet.get(i));
					}
					// Entries past the cap are stored again under their new ids, e.g. thirteen
					// read after id 4 are numbered 5 to 17, 5 to 14 are returned and 15, 16 and 17
					// stay for the next read.
					for (int i = maxNumberOfEvents; i < nextSet.size(); i++) {
						Long id;
						if (nextSet.get(i) instanceof StorageAlarmBean) {
							StorageAlarmBean alarmBean = (StorageAlarmBean) nextSet.get(i);
							id = alarmBean.getAlarmId();
						} else {
							StorageEventBean eventBean = (StorageEventBean) nextSet.get(i);
							id = eventBean.getEventId();
						}
						entries.put(id, nextSet.get(i));
						entriesToInsertionTimes.put(id, System.currentTimeMillis());
					}
					nextSet = nextSetOfProperSize;
				}


			}
		}

		return nextSet;
	}

	public synchronized List<T> pop(AlarmFilterBean filter) {
		cleanoutOldEntries();
		long localExpectedNextStartId = expectedNextStartIdForActiveAlarm;
		// A null filter, or one whose four fields are all blank, keeps every alarm read.
		boolean bogusFilter = false;
		if (filter == null) {
			bogusFilter = true;
		} else if (!StringUtils.isReal(filter.getAlarmStatus()) && !StringUtils.isReal(filter.getAlarmType())
				&& !StringUtils.isReal(filter.getEntityType()) && !Utils.isReal(filter.getEntityId())) {
			bogusFilter = true;
		}

		List<T> nextSet = new ArrayList<T>();
		nextSet.addAll(entries.tailMap(localExpectedNextStartId).values());
		if (bogusFilter) {
			// no need to do any work here - we'll just go with what we've got.
		} else {
			Iterator<T> iter = nextSet.iterator();
			while (iter.hasNext()) {
				T sa = iter.next();
				// Each entry is cast to StorageAlarmBean, so this variant expects a store of
				// alarms.
				StorageAlarmBean saAlarm = (StorageAlarmBean) sa;
				if (StringUtils.isReal(filter.getAlarmStatus())
						&& !filter.getAlarmStatus().equalsIgnoreCase(saAlarm.getStatus())) {
					iter.remove();
					continue;
				}
				if (StringUtils.isReal(filter.getAlarmType())
						&& !filter.getAlarmType().equalsIgnoreCase(saAlarm.getAlarmType())) {
					iter.remove();
					continue;
				}
				// The entity id is checked only when the entity type is given and matches; an
				// entity id alone filters nothing.
				if (StringUtils.isReal(filter.getEntityType())) {
					if (!filter.getEntityType().equalsIgnoreCase(saAlarm.getObjectType())) {
						iter.remove();
						continue;
					} else {
						// Passes when the filter's entity id value contains the alarm's object id.
						if (Utils.isReal(filter.getEntityId()) && !filter.getEntityId().contains(saAlarm.getObjectId())) {
							iter.remove();
							continue;
						}
					}
				}
			}
		}
		// Passing true makes removeDuplicatesAndFixIds drop green alarms as well.
		return removeDuplicatesAndFixIds(nextSet, localExpectedNextStartId, true);
	}

	private List<T> removeDuplicatesAndFixIds(List<T> nextSet, long localExpectedNextStartId,
			boolean isGetActiveAlarmRequest) {
		// With keepEventsAndAlarmsForever set, nothing is removed here and only renumbering
		// happens.
		if (!SpringWrapper.getVvolConfig().keepEventsAndAlarmsForever()) {
			// de-duplicate if we've asked to.
			// * Remove olders
			// + Remove most alarms from entity if any green alarm is there.
			// ^ favor the newer if the new color is different to the old color
			// * remove if two (or more) alarms exist for same entity with same
			// message and color, favor the newest.

			for (int i = 0; i < nextSet.size(); i++) {
				T sa = nextSet.get(i);
				for (int j = 0; j < nextSet.size(); j++) {
					T sa2 = nextSet.get(j);
					if (i == j) {
						// no need to match with self
					} else {
						// For two alarms on one object id the later-listed one wins: [Red, Green]
						// leaves Green, [Green, Red] leaves Red, two Reds with the same message id
						// leave the second, while Red and Yellow both stay.
						if (sa instanceof StorageAlarmBean
								&& Utils.areEqual(((StorageAlarmBean) sa).getObjectId(),
										((StorageAlarmBean) sa2).getObjectId())) {
							// they match, and we want the newest per rules
							// above.
							StorageAlarmBean oldAlarm = (StorageAlarmBean) sa;
							StorageAlarmBean newAlarm = (StorageAlarmBean) sa2;
							boolean shouldRemoveOlder = false;
							if (newAlarm.getStatus().equalsIgnoreCase("Green")) {
								shouldRemoveOlder = true;
							}
							if (!newAlarm.getStatus().equalsIgnoreCase("Green")
									&& oldAlarm.getStatus().equalsIgnoreCase("Green")) {
								shouldRemoveOlder = true;
							}
							if (newAlarm.getStatus().equals(oldAlarm.getStatus())
									&& newAlarm.getMessageId().equals(oldAlarm.getMessageId())) {
								// we have a duplicate, get rid of the older
								// one.
								shouldRemoveOlder = true;
							}
							if (shouldRemoveOlder) {
								// we favor the newer one.
								logger.debug("Removing " + oldAlarm.getAlarmType() + " on " + oldAlarm.getObjectId()
										+ " with color " + oldAlarm.getStatus() + " in favor of "
										+ newAlarm.getAlarmType() + " on " + newAlarm.getObjectId() + " with color "
										+ newAlarm.getStatus());
								// Removing slot i shifts the list, so i steps back and the element
								// that moved into slot i is checked from the start.
								nextSet.remove(i);
								i--; // have to redo - makes it easier.
								break;
							}
						}
					}
				}
			}
		}

		// The first element picks the branch; ids then rise by one from localExpectedNextStartId,
		// e.g. after 4 they become 5, 6, 7.
		if (nextSet.size() > 0 && nextSet.get(0) instanceof StorageAlarmBean) {
			// need to fix up the id
		if (isGetActiveAlarmRequest) {
			List<T> getActiveAlarmSet = nextSet;
			for (int i = 0; i < getActiveAlarmSet.size(); i++) {
				StorageAlarmBean sa = (StorageAlarmBean) getActiveAlarmSet.get(i);
				// Green alarms leave active-alarm results without using an id, so [Red, Green,
				// Yellow] after id 4 becomes Red 5, Yellow 6.
				if (!sa.getStatus().equalsIgnoreCase("Green")) {
					sa.setAlarmId(++localExpectedNextStartId);
				} else {
					getActiveAlarmSet.remove(i);
					i--;
				}
			}
			return getActiveAlarmSet;
		}  else {
				for (int i = 0; i < nextSet.size(); i++) {
					StorageAlarmBean sa = (StorageAlarmBean) nextSet.get(i);
						sa.setAlarmId(++localExpectedNextStartId);
				}
			}
		}
		if(nextSet.size() > 0&&nextSet.get(0) instanceof StorageEventBean) {
			for(int i=0;i < nextSet.size();i++) {
				StorageEventBean sa = (StorageEventBean) nextSet.get(i);
				sa.setEventId(++localExpectedNextStartId);
			}
		}
		return nextSet;
	}

	/**
	 * Stores the highest id of a list returned by a pop as the next start point; the pops only
	 * read these fields, so without this call the next pop starts from the old position.
	 */
	public void processNextSetForNextExpectedId(List<T> nextSet, boolean isGetActiveAlarmRequest) {
		long maxSeenId = -1;
		for (int i = 0; i < nextSet.size(); i++) {
			maxSeenId = Math.max(getIdFromObject(nextSet.get(i)), maxSeenId);
		}
		lock.lock();
		try {
			// An empty list leaves the start point unchanged.
			if (maxSeenId != -1) {
				if (isGetActiveAlarmRequest) {
					expectedNextStartIdForActiveAlarm = maxSeenId;
				} else {
					expectedNextStartId = maxSeenId;
				}
			}
		} finally {
			lock.unlock();
		}
	}

	private long getIdFromObject(Object o) {
		if (o instanceof StorageAlarmBean) {
			return ((StorageAlarmBean) o).getAlarmId();
		} else if (o instanceof StorageEventBean) {
			return ((StorageEventBean) o).getEventId();
		}
		// Any element that is neither alarm nor event bean makes processNextSetForNextExpectedId
		// throw.
		throw new IllegalArgumentException("Unexpected object of " + o);
	}

	public long getExpectedNextStartId() {
		return expectedNextStartId;
	}



	public long getExpectedNextStartIdForActiveAlarm() {
		return expectedNextStartIdForActiveAlarm;
	}
}
