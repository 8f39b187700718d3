/*
 * Keeps VASA sessions keyed by vCenter and host GUIDs, and queues events and alarms per session
 * for vCenter to poll. Creating a session saves a session row, a sequence row and a protocol
 * endpoint row under one random id. The current session sits in a thread-local map, and
 * setPEContext, getLatestEvents and getLatestAlarms reload it from the database by id, so
 * getOrCreateVasaSession or setThreadLocal must run first on that thread. addEvent and addAlarm
 * number new items from the sequence row. Each poll passes the last id seen, which is checked
 * against the position stored there.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.persistence.beans.Alarms;
import com.soltevo.vasa.vvol.persistence.beans.AlarmsEventsSequence;
import com.soltevo.vasa.vvol.persistence.beans.Events;
import com.soltevo.vasa.vvol.persistence.beans.ProtocolEndpointSessions;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.AlarmsEventsSequenceRepository;
import com.soltevo.vasa.vvol.persistence.beans.repositories.AlarmsRepository;
import com.soltevo.vasa.vvol.persistence.beans.repositories.EventsRepository;
import com.soltevo.vasa.vvol.persistence.beans.repositories.ProtocolEndpointSessionsRepository;
import com.soltevo.vasa.vvol.persistence.beans.repositories.VasaSessionRepository;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VPThreadSpecificInfo;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * Spring-managed singleton, so the injected repositories are shared by all request threads; the
 * only per-request state is the thread-local session map.
 */
@Service
public class VasaSessionManager {
	
	@Autowired
	VasaSessionRepository vasaSessionRepository;
	
	/**
	 * One sequence row per session: it supplies the ids for new events and alarms and stores the
	 * vmw ids that record how far vCenter has read.
	 */
	@Autowired
	AlarmsEventsSequenceRepository alarmEventSequenceRepository;
	
	@Autowired
	EventsRepository eventsRepository;
	
	@Autowired
	AlarmsRepository alarmsRepository;
	
	/**
	 * Holds the protocol endpoint id list for each session; a row is created with every new
	 * session and its list is replaced by setPEContext.
	 */
	@Autowired
	ProtocolEndpointSessionsRepository peSessionsRepository;
	
	
	
	/**
	 * Shared SecureRandom source used by generateRandomId for every session id.
	 */
	private static Random rand = new SecureRandom();
	/**
	 * lookupSessionBySessionId treats this value like a null id, meaning there is no session to
	 * look up.
	 */
	public static String INVALID_SESSION_ID = "0";
	private static int MAX_SESSION_ID = 1000000;
	
	public static String SERVLET_REQUEST_KEY = "servlet_request_key";
	
	private static Logger logger = LogManager.getLogger(VasaSessionManager.class);

	
	/**
	 * Passes no usage context to the private lookup. A given id other than "0" returns the stored
	 * row or null and never allocates, so isAcceptableForCreate only matters for a null or "0" id
	 * or a failed lookup.
	 */
	public VasaSession lookupSessionContextBySessionId(String sessionId, boolean isAcceptableForCreate) throws InvalidSessionException
	{
		return lookupSessionBySessionId(sessionId, isAcceptableForCreate, null, null);
	}
	
	// Returns existing session, if no session found then allocate or return null based on allocateIfNotFound 
	private VasaSession lookupSessionBySessionId(String sessionId, boolean allocateIfNotFound, UsageContextBean uc, String clientAddress) 
			throws InvalidSessionException
	{
		logger.debug("lookupSessionBySessionId:: sessionId: " + sessionId );
		if (sessionId != null && !sessionId.equals(INVALID_SESSION_ID))
		{
			try {
				// Returns the repository result as is, even null, so a well-formed id with no row
				// skips allocation; a lookup that throws is logged and falls through to the branch
				// below.
				VasaSession vs = vasaSessionRepository.findBySessionId(sessionId);
				return vs;
			} catch (Exception e) {
				logger.debug("Exception during lookup : " + e.getMessage());
			}
			
		}
		
		// Reached only for a null or "0" id or a failed lookup; uc is used only on this path.
		if (allocateIfNotFound) {
			logger.info("Creating new VasaSession from lookup");
			return createVasaSession(uc);
		} else {
			return null;
		}	
	}
	
	/**
	 * Resolves the session for a usage context. With both GUIDs it matches the exact pair; with
	 * only the vCenter GUID it reuses a vCenter-wide session whose host GUID is null; otherwise it
	 * fails. uc must not be null, because its GUIDs are read before any check.
	 */
	public VasaSession getOrCreateVasaSession(UsageContextBean uc)
			throws InvalidSessionException, StorageFaultException {
		VasaSession session = null;
		if((uc.getVcGuid()!=null) && (uc.getHostGuid()!=null) ) {
		     logger.info("getOrCreateVasasession :: VcGuid : " + uc.getVcGuid() + "HostGuid : "+ uc.getHostGuid());
			 session  = vasaSessionRepository.findByVcGuidAndHostGuid(uc.getVcGuid(),uc.getHostGuid());
			 if(session !=null) {
				 logger.info("getOrCreateVasasession :: session is : " + session.getSessionId());
				 // An existing session gets the new usage context and access time, goes into the
				 // thread-local map and is saved. The map keeps this object rather than the one
				 // save returns, which does not matter because readers reload by session id.
				 session.setUsageContext(uc);
				 session.setLastAccessed_timestamp(LocalDateTime.now());
				 this.setThreadLocal(session);
				 return vasaSessionRepository.save(session);
			 }else {
				 logger.info("getOrCreateVasasession :: session is null. creating vasasession");
				 return createVasaSession(uc);
				 }
		  }else if( (uc.getVcGuid() !=null ) ){
			  logger.info("getOrCreateVasasession :: VcGuid : " + uc.getVcGuid());
		       List<VasaSession> sessions = vasaSessionRepository.findByVcGuid(uc.getVcGuid());
		       if(Utils.isReal(sessions)) {
		    	   // Sessions of this vCenter that carry a host GUID are skipped. For example,
		    	   // with rows for host "h1" and host null, the null-host row is returned.
		    	   for(VasaSession curr: sessions) {
		    		   if (curr.getHostGuid() == null) {
		    			   curr.setUsageContext(uc);
		    			   curr.setLastAccessed_timestamp(LocalDateTime.now());
			    		   this.setThreadLocal(curr);
			    		   return vasaSessionRepository.save(curr);
		    		   }
		    	   }
		    	   // uc has no host GUID here, so the new session is vCenter-wide and this loop
		    	   // will find it on the next call.
		    	   return createVasaSession(uc);
		       }else {
					logger.info("getOrCreateVasasession :: creating vasa session : " + uc.getVcGuid());
					return createVasaSession(uc);
				}
		  }else if(uc.getVcGuid() == null){
			  logger.error("getOrCreateVasasession :: VcGuid : " + uc.getVcGuid() + "HostGuid : "+ uc.getHostGuid());
			  throw new StorageFaultException("Unable to setContext as vCenter UUID is invalid.");
		  }
		return session;
	}

	/**
	 * Saves the session, then a sequence row with its four counters at -1, then a protocol
	 * endpoint row, all under the new id, and only then publishes the session to the thread-local
	 * map. Any exception becomes InvalidSessionException before the map is touched.
	 */
	private VasaSession createVasaSession(UsageContextBean uc) throws InvalidSessionException {
        String newSessionId = generateUniqueRandomId();
	    VasaSession vasaSession = new VasaSession(newSessionId, null, uc);
	    try {
	          logger.info("Creating session context because its doesn't exist");
	        vasaSession.setVcGuid(uc.getVcGuid());
	        vasaSession.setHostGuid(uc.getHostGuid());
            vasaSessionRepository.save(vasaSession);
            AlarmsEventsSequence alarmEventSeq = new AlarmsEventsSequence(newSessionId, -1L, -1L, -1L, -1L);
            alarmEventSeq.setLastAccessed_timestamp(LocalDateTime.now());
            alarmEventSequenceRepository.save(alarmEventSeq);
            ProtocolEndpointSessions peSession = new ProtocolEndpointSessions(newSessionId);
            peSession.setLastAccessed_timestamp(LocalDateTime.now());
            peSessionsRepository.save(peSession);
            this.setThreadLocal(vasaSession);
	     }
	     catch(Exception e){
	    	 logger.error("Error saving vasa session, vcguid:" + uc.getVcGuid() + " & hostGuid:" + uc.getHostGuid());
	    	 throw new InvalidSessionException("Unable to create vasa session.");
	     }
		return vasaSession;
	}

	/**
	 * Overwrites any session already stored for the current thread under the SESSION_CONTEXT key.
	 */
	public void setThreadLocal(VasaSession curr) {
		Map<String, VasaSession> map = VPThreadSpecificInfo.getThreadLocalMap();
		map.put("SESSION_CONTEXT", curr);
	}
	
	/**
	 * Returns null when this thread has no session. Otherwise it reloads the row by session id so
	 * callers see current database state, and throws InvalidSessionException if that row no longer
	 * exists.
	 */
	public VasaSession getSessionContextFromThreadLocal() throws InvalidSessionException{
		Map<String, VasaSession> map = VPThreadSpecificInfo.getThreadLocalMap();
		VasaSession sessionContextObj = map.get("SESSION_CONTEXT");		
		if (sessionContextObj == null) {
			logger.debug("getSessionContextFromThreadLocal:: session is null");
			return null;
		}
		
		VasaSession dbSession = vasaSessionRepository.findBySessionId(sessionContextObj.getSessionId());
		if (null == dbSession) {
			logger.error("Vasa session " + sessionContextObj.getSessionId() + " db entry not found... session expired..removing from threadlocalmap ");
			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
		}
		
		return dbSession;
	}
	
	/**
	 * Replaces the protocol endpoint id list for the thread's session, creating the endpoint row
	 * if none is found. The list is stored as given, including null or empty.
	 */
	public void setPEContext(List<String> peUuids) throws InvalidSessionException {
	    VasaSession session = getSessionContextFromThreadLocal();
	    if (null == session) 
	        throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
	    // peSize is used only for logging and stays 0 unless Utils.isReal accepts the list.
	    int peSize = 0;
	    if (Utils.isReal(peUuids)) {
	        peSize = peUuids.size();
	    }
	    logger.info("Recieved setPEContext for host : " + session.getUsageContext().getHostGuid() + "peUuids size : " + peSize);
	    ProtocolEndpointSessions peSession = peSessionsRepository.findBySessionId(session.getSessionId());
	    if (peSession == null) {
	        peSession = new ProtocolEndpointSessions(session.getSessionId());
	        peSession.setLastAccessed_timestamp(LocalDateTime.now());
	    }
	    peSession.setPeIds(peUuids);
	    peSessionsRepository.save(peSession);   
	    logger.debug("peUuids saved successfully for host : " + session.getUsageContext().getHostGuid());
	}
	
	/**
	 * Returns up to 100 queued events newer than lastId and records the highest id seen as
	 * vCenter's read position. lastId must not be null because it is unboxed below. A value of 0
	 * or less asks for everything still stored.
	 */
	public List<StorageEventBean> getLatestEvents(Long lastId) throws InvalidSessionException,
	InvalidArgumentException, LostEventException {
		
	 
		VasaSession session = getSessionContextFromThreadLocal();
		if (null == session) 
			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
		
		AlarmsEventsSequence sequence = alarmEventSequenceRepository.findBySessionId(session.getSessionId());
		logger.debug("fetched sequence: " + sequence);
		
		// Check if invalid EventId is passed by CLient
		if ((sequence!= null && lastId > sequence.getVmwEventId())) {
			logger.error("last eventId at vCenter is greater than VASA Provider.");
			throw new InvalidArgumentException("last eventId at vCenter is greater than VASA Provider.");
		}
		
		// Check if create_event has been missed between set_context & get_events
		if ((sequence!= null && (lastId > 0)) && (!lastId.equals(sequence.getVmwEventId()))) {
			logger.error("last eventId at vCenter is not equal to VASA Provider.");
			throw new LostEventException("last eventId at vCenter is not equal to VASA Provider.");
		}
		
		if(lastId>0) {  // if lastId==0, we are sending back everything so no need to worry about deleting already processed events
		    // Delete events from events db if they are fetched by vcenter
		    try {
		        // Uses lastId as the bound for deleting events. A failure is only logged, because
		        // rows not above lastId are filtered out again below.
		        Long numberofEventsRemoved  = eventsRepository.deleteEventsBySessionIdAndEventIdLessThan(session.getSessionId(), lastId);
		        logger.info("Removed these many events : " + numberofEventsRemoved);
		    }catch(Exception e) {
		        logger.error("getLatestEvents: Deleting older events failed with exception: " + e.getMessage() + " It should be taken care of in next call");
		    }
		}
		
		logger.info("Inside Get Events :- Vasa SessionID " + session.getSessionId() + " Last Event Id is  - " + lastId);
		// Reads only the first page of 100 events ordered by eventId, so a larger backlog arrives
		// over several calls as vCenter passes back the new position.
		List<Events> tempEventList = eventsRepository.findAllBySessionId(PageRequest.of(0, 100, Sort.by("eventId").ascending()), session.getSessionId());
		List<Events> eventList = new ArrayList<Events>();
		
		// Ends as the larger of lastId and the highest id on the page. For example, lastId 7 with
		// page ids 7, 8 and 9 returns events 8 and 9 and stores 9, so the next call must pass 9.
		Long vmwEventId = lastId;
		
		for (Events event : tempEventList) {
			
			if(event.getEventId() > lastId){
				eventList.add(event);
			}
			if (event.getEventId() > vmwEventId) {
				vmwEventId = event.getEventId();
			}
		}
		
		// If the position update fails, the failure is only logged and the events are still
		// returned.
		if (sequence != null) {
			try {
				alarmEventSequenceRepository.updateVMWEventId(session.getSessionId(), vmwEventId);
			} catch (Exception e) {
				logger.error("Unable to update vmw last eventId. ", e);
			}
		} else {
			logger.error("Found null sequence for session: " + session.getSessionId());
		}

		List<StorageEventBean> storageEventsList = new ArrayList<StorageEventBean>();
		for (Events event : eventList) {
			storageEventsList.add(event.getEvent());
		}
		
		// The final order comes from StorageEventBean's own compareTo, not from the eventId order
		// of the query.
		Collections.sort(storageEventsList);
		
		return storageEventsList;
	}

	/**
	 * Follows the same protocol as getLatestEvents for alarms and the stored vmw alarm id. Unlike
	 * there, a failure while deleting old alarms is not caught and propagates before the position
	 * is updated.
	 */
	public List<StorageAlarmBean> getLatestAlarms(Long lastId) throws InvalidSessionException, InvalidArgumentException,
	LostAlarmException {

	    logger.info("alarm id recieved from vcenter " + lastId);

	    VasaSession session = getSessionContextFromThreadLocal();

	    if (null == session) 
	        throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));

	    AlarmsEventsSequence sequence = alarmEventSequenceRepository.findBySessionId(session.getSessionId());

	    // Check if invalid alarmId is passed by CLient 
	    if (sequence != null && lastId > sequence.getVmwAlarmId()) {
	        logger.error("Last alarmId at vCenter is greater than VASA Provider.");
	        throw new InvalidArgumentException("Last alarmId at vCenter is greater than VASA Provider.");
	    }

	    // Check if create_alarm has been missed between set_context & get_alarm 
	    if ((sequence!= null && (lastId > 0)) && (!lastId.equals(sequence.getVmwAlarmId()))) {
	        logger.error("Last alarmId at vCenter is not equal to VASA Provider.");
	        throw new LostAlarmException("Last alarmId at vCenter is not equal to VASA Provider.");
	    }

	    if(lastId>0) {   // if lastId==0, we are sending back everything so no need to worry about deleting already processed alarms

	        // Delete Alarms from alarms db if they are fetched by vcenter   
	        Long numberofAlarmsRemoved  = alarmsRepository.deleteAlarmsBySessionIdAndAlarmIdLessThan(session.getSessionId(), lastId);
	        logger.info("Removed these many alarms : " + numberofAlarmsRemoved);
	    }

	    logger.info("session id present in getalarm from vcenter " + session.getSessionId());

	    List<Alarms> tempAlarmsList = alarmsRepository.findAllBySessionId(PageRequest.of(0, 100, Sort.by("alarmId").ascending()), session.getSessionId());
	    logger.info("size of tempAlarmsList " + tempAlarmsList.size());
	    List<Alarms> alarmsList = new ArrayList<Alarms>();
	    // Raised only by alarms kept in the result, so it ends as the highest id above lastId on
	    // the page, or as lastId when there is none.
	    Long vmwAlarmId = lastId;

	    for (Alarms alarms : tempAlarmsList) {
	        if(alarms.getAlarmId() > lastId) {
	            alarmsList.add(alarms);

	            if (alarms.getAlarmId() > vmwAlarmId) {
	                vmwAlarmId = alarms.getAlarmId();
	            }
	        }
	    }

	    if (sequence != null) {

	        try {
	            alarmEventSequenceRepository.updateVMWAlarmId(session.getSessionId(), vmwAlarmId);
	        } catch (Exception e) {
	            logger.error("Unable to update vmw last alarmId. ", e);
	        }

	    } else {
	        logger.error("Found null sequence for session: " + session.getSessionId());
	    }

	    logger.info("size of alarmsList in db to be showed in vcenter" + alarmsList.size());

	    List<StorageAlarmBean> storageALarmsList = new ArrayList<StorageAlarmBean>();

	    for (Alarms alarms : alarmsList) {
	        storageALarmsList.add(alarms.getAlarm());
	    }

	    Collections.sort(storageALarmsList);

	    return storageALarmsList;
	}

	/**
	 * Draws ids until lookupSessionContextBySessionId finds no session with that id. A repository
	 * failure inside that lookup is swallowed there and reads as no match, which ends the loop
	 * with the current candidate.
	 */
	private String generateUniqueRandomId() {
		String randomId = generateRandomId();
		
		try {
			while (lookupSessionContextBySessionId(randomId, false) != null) {
				randomId = generateRandomId();
			}
		} catch (Exception e) {
			logger.debug("Exception while generating sessionId: " + e);
		}
		
		return randomId;
	}
	/**
	 * Values run from 1 to 2^128, that is 1 to 340282366920938463463374607431768211456, so ids
	 * have up to 39 decimal digits.
	 */
	public String generateRandomId() {
		// 128 random bits plus one, so the decimal id never equals INVALID_SESSION_ID
		return new BigInteger(128, rand).add(BigInteger.ONE).toString();
	}
	
	/**
	 * Numbers the event with the lastEventId of the row that updateLastEventId returns, and writes
	 * that id into both the bean and its stored wrapper along with the session's GUIDs. Any
	 * exception is logged and swallowed, so callers cannot tell whether the event was stored.
	 */
	public void addEventInSequence(StorageEventBean event, VasaSession session) {
		try {
			
			AlarmsEventsSequence alarmEventSeq = alarmEventSequenceRepository.updateLastEventId(session.getSessionId());
			
			Events newEvent = new Events();
			event.setEventId(alarmEventSeq.getLastEventId() );
			newEvent.setEvent(event);
			newEvent.setEventId(alarmEventSeq.getLastEventId());
			// The host GUID is stored as is, which is null for vCenter-wide sessions; alarms store
			// "0" instead.
			newEvent.setHostGuid(session.getHostGuid());
			newEvent.setSessionId(session.getSessionId());
			newEvent.setVcGuid(session.getVcGuid());
			newEvent.setCreated_time(LocalDateTime.now());
			eventsRepository.insert(newEvent);
			
		} catch (Exception e) {
			logger.error("Exception while adding events : " + e.getMessage()); 
		}
	}
	
	/**
	 * Appends straight to the given session, with no session lookup and no duplicate check.
	 */
	public void addEventForAllHosts(StorageEventBean event, VasaSession session) {
		
			addEventInSequence(event, session);
	}
	
	/**
	 * A host_uuid other than null or "0" selects the exact vCenter and host pair; otherwise the
	 * vCenter-wide session with a null host GUID is used. If no session matches, the event is
	 * dropped after an info log.
	 */
	public void addEvent(StorageEventBean event,String vcenter_uuid ,String host_uuid ) {

		VasaSession session = null;

		if(host_uuid != null && !host_uuid.equals("0")) {

			session = vasaSessionRepository.findByVcGuidAndHostGuid(vcenter_uuid,host_uuid);

		}else {

			List<VasaSession> tempSessionList = vasaSessionRepository.findByVcGuid(vcenter_uuid);

			if(!Utils.isReal(tempSessionList)) {
				logger.info("Vasa session does not exists in system DB..Events can be created only after vasa session creation");
				return;

			}
			// When several vCenter-wide sessions exist, the last one in the list wins.
			for (VasaSession tempSession : tempSessionList) {
				if(tempSession.getHostGuid() == null) {
					session = tempSession ;
				}
			}
		}

		if (session == null) {
			logger.info("Vasa session does not exists in system DB..Events can be created only after vasa session creation");
			return;
		}

		// Check if duplicate
		List<Events> events = eventsRepository.findBySessionId(session.getSessionId());
		for (Events currValue :  events) {
			if (isPreciseDuplicate(currValue.getEvent(), event)) {
				logger.info("Event already exists, no need to add");
				return;
			}
		}


		addEventInSequence(event, session);
	}
	
	/**
	 * Mirrors addEvent for alarms: it selects the session the same way, including last-wins, and
	 * drops the alarm silently when no session matches.
	 */
	public void addAlarm(StorageAlarmBean alarm,String vcenter_uuid ,String host_uuid ) {

		VasaSession session = null;
		logger.info("vcenter uuid in add alarm :" + vcenter_uuid);
		if(host_uuid != null && !host_uuid.equals("0")) {

			session = vasaSessionRepository.findByVcGuidAndHostGuid(vcenter_uuid,host_uuid);

		}else {

			List<VasaSession> tempSessionList = vasaSessionRepository.findByVcGuid(vcenter_uuid);

			if(!Utils.isReal(tempSessionList)) {
				logger.info("Vasa session does not exists in system DB...Alarms can be created only after vasa session creation");
				return;

			}
			for (VasaSession tempSession :  tempSessionList) {
				if(tempSession.getHostGuid() == null) {
					session = tempSession ;
				}
			}
		}

		if (session == null) {
			logger.info("Vasa session does not exists in system DB...Alarms can be created only after vasa session creation");
			return;
		}

		logger.info("session.getSessionId() in add alarm :" + session.getSessionId());
		// Check if duplicate
		List<Alarms> alarms = alarmsRepository.findBySessionId(session.getSessionId());
		for (Alarms currValue : alarms) {
			if (isPreciseDuplicate(currValue.getAlarm(), alarm)) {
				logger.info("alarm already exists, no need to add");
				return;
			}
		}

		addAlarmInSequence (alarm, session);
	}
	
	/**
	 * Numbers the alarm from the row that updateLastAlarmId returns, as addEventInSequence does
	 * for events; exceptions are logged and swallowed.
	 */
	private void addAlarmInSequence (StorageAlarmBean alarm, VasaSession session) {
		try {
			AlarmsEventsSequence alarmEventSeq = alarmEventSequenceRepository.updateLastAlarmId(session.getSessionId());
			
			Alarms newAlarm = new Alarms();
			alarm.setAlarmId(alarmEventSeq.getLastAlarmId());
			newAlarm.setAlarm(alarm);
			newAlarm.setAlarmId(alarmEventSeq.getLastAlarmId());
			// A null host GUID is stored as "0", the same value addAlarm accepts as meaning no
			// host.
			newAlarm.setHostGuid(session.getHostGuid() == null ? "0" : session.getHostGuid());
			newAlarm.setSessionId(session.getSessionId());
			newAlarm.setVcGuid(session.getVcGuid());
			newAlarm.setCreated_time(LocalDateTime.now());
			
			alarmsRepository.insert(newAlarm);
			logger.info("addAlarmInSequence success with "+" session.getVcGuid():" + session.getVcGuid() + " and sessionid: "+ session.getSessionId());
		} catch (Exception e) {
			logger.error("Exception while adding alarms : " + e.getMessage());
		}

	}
	
	// Duplicate detection is currently disabled
	private boolean isPreciseDuplicate(Object lhs, Object rhs)
	{
		return false;
	}
}
