/*
 * Tracks client sessions in a static list shared by every instance and guarded by
 * sessionContextListLock. A session is made through createSession or found through
 * lookupSessionContextBySessionId, and each hit restarts its Timer, so the timeout slides with
 * use. When the timer fires, SessionTimeoutTask takes the session out of the list and parks it in
 * the static expiredSessions set. Each session owns its own alarm and event stacks, counters of
 * returned and filtered events, and an attribute map, while getDatastoreKey builds a datastore
 * name from a LUN.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.mongo.model.Lun;
import com.soltevo.vasa.provider.util.Pair;
import com.soltevo.vasa.provider.util.SafeConcurrentHashMap;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.util.ExpiringHashSet;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.SequencedStack;
import com.soltevo.vasa.vvol.util.StringUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;

@Scope("singleton")
public class SessionContext {
	private String clientAddress;
	private SequencedStack<StorageAlarmBean> alarms;
	private SequencedStack<StorageEventBean> events;
	/**
	 * Static, so the event counters of every session are incremented under one shared lock;
	 * alarmLock is shared the same way.
	 */
	private static ReentrantLock alarmLock = new ReentrantLock();
	private static ReentrantLock eventLock = new ReentrantLock();

	private long eventReturnedCount;
	private long alarmReturnedCount;

	private long eventFilteredCount;
	private long alarmFilteredCount;

	/**
	 * Seconds. restartTimer multiplies by 1000, so 3600 becomes a 3600000 ms timer, and it is also
	 * the fallback whenever a context gives no positive timeout.
	 */
	public static long DEFAULT_SESSION_TIMEOUT = 60 * 60;
	/**
	 * Means "no session": lookups skip the list search for it, and generateRandomId never yields
	 * it because its smallest result is 1.
	 */
	public static String INVALID_SESSION_ID = "0";
	public static String SERVLET_REQUEST_KEY = "servlet_request_key";

	private static Random rand = new SecureRandom();
	private static Log log = LogFactory.getLog(SessionContext.class);

	private long lastQueryArraysCountFiltered;
	private long lastQueryArraysCountReturned;

	private Map<String, Pair<String, Date>> lastAdvertisedStatesForDatastores = new SafeConcurrentHashMap<String, Pair<String, Date>>();

	@SuppressWarnings("rawtypes")
	private static LinkedList sessionContextList = new LinkedList();
	private List<String> peIds;
	private List<String> originallyRequestedPeIds;
	private static ReentrantLock sessionContextListLock = new ReentrantLock();
	private static int MAX_SESSION_ID = 1000 * 1000;
	private Timer timer;

	private String id;
	private long creationTime;
	private long expirationTime;
	private long timeOfDeath;

	/**
	 * Receives each session that removeFromList actually took out of the list, after its
	 * timeOfDeath is stamped.
	 */
	private static Set<SessionContext> expiredSessions = new ExpiringHashSet<SessionContext>(10 * 60 * 1000);

	private Set<String> apisCalled;
	private static Set<Pair> reportedInvalidSessions = new ExpiringHashSet<Pair>(10 * 60 * 1000);

	private UsageContextBean context;
	/**
	 * Static and synchronized: gathers the host GUID of every usage context set on any session.
	 */
	private static Set<String> getAllHostsEverSeen = Collections.synchronizedSet(new HashSet<String>());
	private Set<Long> unhosedPes = Collections.synchronizedSet(new HashSet<Long>());
	/**
	 * Points at the most recently constructed session; each constructor call overwrites it.
	 */
	private static SessionContext lastGivenOutContext = null;

	private Map attributes = new HashMap();

	private static CModeVasaProvider cModeVasaProvider;

	public static void setThreadLocal(final SessionContext curr) {
	}

	/**
	 * Inner rather than static, so run() removes the very session whose restartTimer scheduled it;
	 * a restart cancels the old timer before scheduling a new task.
	 */
	public class SessionTimeoutTask extends TimerTask {
		@Override
		public void run() {
			removeFromList();
		}
	}

	public static void noteInvalidSessionReported(final String giverso) {
		log.error("Saw invalid session of " + giverso);
		// Stores the reported id together with the time it was seen.
		reportedInvalidSessions.add(new Pair<String, Long>(giverso, System.currentTimeMillis()));
	}

	public UsageContextBean getUsageContext() {
		return context;
	}

	/**
	 * Rejects null with an InvalidArgumentException; a host GUID that StringUtils.isReal accepts
	 * is also added to the static set shared by all sessions.
	 */
	public void setUsageContext(final UsageContextBean uc) throws InvalidArgumentException {
		if (uc == null) {
			throw ErrorMapper.newInvalidArgumentException(Messages.get("certificate.manager.null.context"));
		}
		context = uc;

		if (StringUtils.isReal(context.getHostGuid())) {
			getAllHostsEverSeen.add(context.getHostGuid());
		}
	}

	/**
	 * Order matters: the id is generated before the session joins the list, so the uniqueness
	 * check scans only older sessions, and restartTimer runs last so the timeout starts once the
	 * session can be found.
	 */
	private SessionContext(final String clientAddress, final UsageContextBean uc) {

		lastGivenOutContext = this;
		id = generateUniqueRandomId();

		creationTime = System.currentTimeMillis();
		log.debug("SessionId: " + id + " added");

		this.clientAddress = clientAddress;
		context = uc;
		timer = null;

		apisCalled = new HashSet<String>();

		// Expiration time and maximum size come from the config; addedEntry stamps the stack's
		// sequence id onto each alarm bean as it is added.
		alarms = new SequencedStack<StorageAlarmBean>(
				SpringWrapper.getVvolConfig().getAlarmAutoExpirationTimeMilliseconds(),
				SpringWrapper.getVvolConfig().getAlarmAutoExpirationMaxSize()) {
			@Override
			protected void addedEntry(final Long id, final StorageAlarmBean alarm) {
				alarm.setAlarmId(id);
			}
		};
		// Unlike alarms, the size argument is -1L rather than a configured maximum; addedEntry
		// stamps the sequence id as the event id.
		events = new SequencedStack<StorageEventBean>(
				SpringWrapper.getVvolConfig().getEventAutoExpirationTimeMilliseconds(), -1L) {
			@Override
			protected void addedEntry(final Long id, final StorageEventBean event) {
				event.setEventId(id);
			}
		};
		sessionContextListLock.lock();
		try {
			// With keep-forever on, every live session is drained with pop(-1L) and each returned
			// event and alarm is added to this new session's stacks, all while the list lock is
			// held.
			if (SpringWrapper.getVvolConfig().keepEventsAndAlarmsForever()) {
				for (Object curr : sessionContextList) {
					if (curr instanceof SessionContext) {
						SessionContext other = (SessionContext) curr;
						for (StorageEventBean event : other.events.pop(-1L)) {
							events.add(event);
						}
						for (StorageAlarmBean alarm : other.alarms.pop(-1L)) {
							alarms.add(alarm);
						}
					}
				}
			}
			sessionContextList.add(this);
		} finally {
			sessionContextListLock.unlock();
		}

		restartTimer();

	}

	public Object getAttribute(final Object key) {
		return attributes.get(key);
	}

	public void setAttribute(final Object key, final Object value) {
		attributes.put(key, value);
	}

	public String getSessionId() {
		return id;
	}

	public static SessionContext createSession(final UsageContextBean uc, final String clientAddress) {
		return lookupSessionBySessionId(INVALID_SESSION_ID, true, uc, clientAddress);
	}

	public static SessionContext lookupSessionContextBySessionId(final String sessionId) {
		return lookupSessionBySessionId(sessionId, false, null, null);
	}

	/**
	 * Linear scan under the lock, which is released in finally even on return or throw. When
	 * nothing matches, a new session is built if allocateIfNotFound is set; otherwise the result
	 * is null.
	 */
	private static SessionContext lookupSessionBySessionId(final String sessionId, final boolean allocateIfNotFound,
			final UsageContextBean uc, final String clientAddress) {

		// createSession passes "0", so it always skips the search and falls through to allocation.
		if (sessionContextList == null || sessionId == null || sessionId.equals(INVALID_SESSION_ID)) {

		} else {
			sessionContextListLock.lock();
			int i = 0;
			try {
				for (i = 0; i < sessionContextList.size(); i++) {
					SessionContext sc = (SessionContext) sessionContextList.get(i);
					if (sc != null && sc.getSessionId().equals(sessionId)) {
						// A successful lookup counts as activity and pushes expirationTime
						// forward.
						sc.restartTimer();
						return sc;
					} else {
						if (sc == null) {
							log.debug("SessionContext instance " + i + " is null.");
							throw new RuntimeException(Messages.get("session.context.busted"));
						}
					}
				}
			} finally {
				sessionContextListLock.unlock();
			}
		}

		if (allocateIfNotFound) {
			System.out.println("Creating new sessioncontext from lookup");
			return new SessionContext(clientAddress, uc);
		} else {
			return null;
		}
	}

	private boolean restartTimer() {

		long now = System.currentTimeMillis();

		if (timer != null) {
			timer.cancel();
		}
		// Daemon timer, so pending session timeouts never keep the JVM alive; a fresh Timer is
		// needed because a cancelled one accepts no new tasks.
		timer = new Timer(true);

		try {
			long timeout = DEFAULT_SESSION_TIMEOUT;
			if (context == null) {
				timeout = 0;
			} else {
				Long localTimeout = context.getSessionTimeoutInSeconds();
				if (localTimeout != null) {

					timeout = (long) localTimeout;
				}
			}
			// A null context leaves 0 here, which falls back to the default. For example, a
			// context timeout of 120 gives expirationTime = now + 120000 and a task after 120000
			// ms, while -5 or null gives 3600 s.
			if (timeout <= 0) {
				timeout = DEFAULT_SESSION_TIMEOUT;
			}
			expirationTime = System.currentTimeMillis() + (timeout * 1000);
			timer.schedule(new SessionTimeoutTask(), (timeout * 1000));
			return true;

		} catch (Exception e) {
			log.debug("Could not restart session timer for SessionId " + id + " e: " + e);
			return false;
		} finally {
			now = System.currentTimeMillis();
		}
	}

	/**
	 * Draws again until no listed session has the id; an exception during lookup is logged and the
	 * last drawn id is returned.
	 */
	private static String generateUniqueRandomId() {
		String randomId = generateRandomId();
		try {
			while ((lookupSessionContextBySessionId(randomId)) != null) {
				randomId = generateRandomId();
			}
		} catch (Exception e) {
			log.debug("Exception : " + e);
		}

		return randomId;
	}

	private static String generateRandomId() {
		// 128 random bits give 0 to 2^128 - 1, and adding one shifts this to 1 through 2^128,
		// written as a decimal string.
		return new BigInteger(128, rand).add(BigInteger.ONE).toString();
	}

	private void removeFromList() {
		log.debug("Session " + getSessionId() + " timed out.");
		removeFromList(this);
	}

	/**
	 * The timer is cancelled first, so no further timeout task runs even if the session is no
	 * longer listed.
	 */
	private static void removeFromList(final SessionContext sc) {
		if (sc != null && sc.timer != null) {
			sc.timer.cancel();
		}
		if (sessionContextList == null || sc == null) {

		} else {
			boolean removed = false;
			String id = sc.getSessionId();
			sessionContextListLock.lock();
			try {
				removed = sessionContextList.remove(sc);
				// Only an actual removal stamps timeOfDeath and files the session as expired; a
				// second call finds nothing and only logs.
				if (removed) {
					sc.timeOfDeath = System.currentTimeMillis();
					expiredSessions.add(sc);
				}
			} finally {
				sessionContextListLock.unlock();
			}

			if (removed) {
				log.debug("Session " + id + " removed.");
			} else {
				log.debug("Session " + id + " could not be removed. Not found in list.");
			}
		}
	}

	public void setPeContext(final List<String> peIds) {
		this.peIds = peIds;
	}

	public Set<Long> getUnhosedPes() {
		return unhosedPes;
	}

	public void setOriginallyRequestedPeIds(final List<String> originallyRequestedPeIds) {
		this.originallyRequestedPeIds = originallyRequestedPeIds;
	}

	public String getClientAddress() {
		return clientAddress;
	}

	public SequencedStack<StorageAlarmBean> getAlarms() {
		return alarms;
	}

	public SequencedStack<StorageEventBean> getEvents() {
		return events;
	}

	public void eventFiltered() {
		// The getters below read the counters without taking this lock.
		eventLock.lock();
		try {
			eventFilteredCount++;
		} finally {
			eventLock.unlock();
		}
	}

	public long getEventReturnedCount() {
		return eventReturnedCount;
	}

	public long getAlarmReturnedCount() {
		return alarmReturnedCount;
	}

	public long getEventFilteredCount() {
		return eventFilteredCount;
	}

	public long getAlarmFilteredCount() {
		return alarmFilteredCount;
	}

	public void eventReturned() {
		eventLock.lock();
		try {
			eventReturnedCount++;
		} finally {
			eventLock.unlock();
		}
	}

	/* passed filter count, but may not be an array */
	public long getLastQueryArraysCountFiltered() {
		return lastQueryArraysCountFiltered;
	}

	/* passed filter count, but may not be an array */
	public void setLastQueryArraysCountFiltered(final long lastQueryArraysCountFiltered) {
		this.lastQueryArraysCountFiltered = lastQueryArraysCountFiltered;
	}

	/* returned array count */
	public long getLastQueryArraysCountReturned() {
		return lastQueryArraysCountReturned;
	}

	/* returned array count */
	public void setLastQueryArraysCountReturned(final long lastQueryArraysCountReturned) {
		this.lastQueryArraysCountReturned = lastQueryArraysCountReturned;
	}

	/**
	 * Returns "" for a null LUN; otherwise "<controller name>:<igroup name>" from the SVM uuid and
	 * the first LUN map entry, e.g. "svm1:ig_a", so at least one map entry is needed.
	 */
	public static String getDatastoreKey(final Lun lunBean) throws StorageFaultException, NotFoundException {
		String retVal = "";
		if (lunBean != null) {
			// Spring injects no static field, and this class is no bean: the provider comes from the context
			if (cModeVasaProvider == null) {
				cModeVasaProvider = SpringWrapper.getBean(CModeVasaProvider.class, "ONTAPVP");
			}
			retVal = cModeVasaProvider.getStorageController(lunBean.getSvm().getUuid()).getName() + ":"
					+ lunBean.getLunMap().get(0).getIgroupName();
		}
		return retVal;
	}

	public void noteDatastoreAdvertised(final String datastore, final String capability) {
	}

}
