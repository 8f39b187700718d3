/*
 * Builds storage event beans for configuration, policy, protocol endpoint and rebind changes and
 * hands them to the session manager, which queues them for VASA clients; getEvents returns what is
 * queued for the calling session. Each public create method fills a StorageEventBean with its
 * type, object type, config type, current timestamp, object id, message id and array id, then
 * picks the target sessions. The config paths give vCenter and host GUIDs straight to the manager
 * through addEvent. The policy, protocol endpoint and rebind paths read sessions from the session
 * repository and filter them by vCenter or host GUID. The bean is a lazily created singleton, so
 * all callers share its injected managers and repositories.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.vvol.data.EntityTypeEnumeration;
import com.soltevo.vasa.vvol.data.EventConfigTypeEnumeration;
import com.soltevo.vasa.vvol.data.EventTypeEnumeration;
import com.soltevo.vasa.vvol.data.RebindEventBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.EventsRepository;
import com.soltevo.vasa.vvol.persistence.beans.repositories.VasaSessionRepository;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Class to track and create event which are sent to VVol VC Client.
 *
 */
@Component("eventDetector")
@Scope("singleton")
@Lazy(value = true)
public class EventDetector {

    @Autowired
    private MultiVCenterManager multiManager;

    /**
     * Supplies the session bound to the current thread and receives every event built here, either
     * by vCenter and host GUID or once per chosen session.
     */
    @Autowired
    VasaSessionManager vasaSessionManager;

    @Autowired
    EventsRepository eventsRepository;

    /**
     * Source of stored sessions; the policy, protocol endpoint and rebind paths filter its results
     * by host or vCenter GUID to choose who receives an event.
     */
    @Autowired
    VasaSessionRepository vasaSessionRepository;

    private static Logger logger = LogManager.getLogger(EventDetector.class);

    public EventDetector() {
    }

    /**
     * Method used in getEvents VASA call, to get the list of events created
     * since the given id for the session of that call.
     * 
     * @param lastId
     * @return list of StorageEventBean objects
     */
    public List<StorageEventBean> getEvents(final Long lastId) throws InvalidSessionException, InvalidArgumentException, 
        LostEventException {
        // The session is read from thread-local state, so this must run on the thread handling the
        // VASA call; when no session is bound there, the request fails with
        // InvalidSessionException before any events are read.
        VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
        if (session == null) {
            logger.error("Vasa session is null method getEvents");
            throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
        }
        logger.debug("Received getEvents request from address: " + session.getClientAddress() + 
            " with lastID: " + lastId);
        // Can be an ESXi host or vCenter
        List<StorageEventBean> nextStorageEventList = vasaSessionManager.getLatestEvents(lastId);

        UsageContextBean usageContext = session.getUsageContext();
        boolean triggerSystemConfigPolicyEventsForEsxiAlso = false;
        if (triggerSystemConfigPolicyEventsForEsxiAlso) {
            logger.debug("getEvents: vasa20.trigger.ConfigSystemPolicy.events.for.esxi=true");
            if (usageContext != null && usageContext.getVcGuid() != null) {
                // vCenter session
            }
        } else {
            logger.info("getEvents: vasa20.trigger.ConfigSystemPolicy.events.for.esxi=false");
            // A context with a vCenter GUID and no host GUID marks a vCenter session; it is only
            // traced, and neither branch alters the list already fetched by lastId.
            if (usageContext != null && usageContext.getVcGuid() != null && usageContext.getHostGuid() == null) {
                // vCenter session
                logger.trace("Received getEvents request from vCenter: " + usageContext.getVcGuid());
            }
        }
        return nextStorageEventList;
    }

    /**
     * Adds the passed event to the events of the given vCenter and host.
     * 
     * @param event
     * @param vcenter_uuid
     * @param host_uuid
     * @param arrayId
     * @throws InvalidSessionException
     */
    private void addEvent(StorageEventBean event, String vcenter_uuid, String host_uuid, String arrayId)
        throws InvalidSessionException {
        logger.debug("EventDetector - added event for " + event.getEventConfigType() + " and " + event.getEventType()
            + " and " + event.getMessageId());

        vasaSessionManager.addEvent(event, vcenter_uuid, host_uuid);
        // A non-null arrayId adds one follow-up UPDATE event for that storage array to the same
        // vCenter and host; the recursive call passes null, so the chain stops after one extra
        // event. Example: arrayId "a1" yields the original event plus a ConfigEvent.UpdateArray
        // event whose object id and array id are both "a1".
        if (arrayId != null) {
            // also fire an update array event for the given array
            StorageEventBean event2 = createConfigStorageEvent(EventConfigTypeEnumeration.UPDATE, arrayId,
                EntityTypeEnumeration.STORAGE_ARRAY, "ConfigEvent.UpdateArray", arrayId);
            addEvent(event2, vcenter_uuid, host_uuid, null);
        }
    }

    /**
     * Create Config StorageEvent for ConfigEventType=NEW.
     * 
     * @throws InvalidArgumentException
     * @throws InvalidSessionException
     */
    public void createConfigStorageEventForNewContainer(String container_uuid, String array_uuid, String vCenterGUID,
        String hostGUID) throws InvalidArgumentException, InvalidSessionException {
        // Container events carry the container UUID as object id and the owning array UUID as
        // array id; addEvent gets a null arrayId, so no extra array update event follows.
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.NEW, container_uuid,
            EntityTypeEnumeration.STORAGE_CONTAINER, "ConfigEvent.NewStorageContainer", array_uuid);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    /**
     * Create Config StorageEvent for ConfigEventType=DELETE.
     * 
     * @param container_uuid
     * @param array_uuid
     * @param vCenterGUID
     * @param hostGUID
     * @throws InvalidArgumentException
     * @throws InvalidSessionException
     */
    public void createConfigStorageEventForDeleteContainer(String container_uuid, String array_uuid,
        String vCenterGUID, String hostGUID) throws InvalidArgumentException, InvalidSessionException {
        long eventTime = 0;
        eventTime = System.currentTimeMillis();

        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.DELETE, container_uuid,
            EntityTypeEnumeration.STORAGE_CONTAINER, "ConfigEvent.DeleteStorageContainer", array_uuid);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    /**
     * Create Config StorageEvent for ConfigEventType=UPDATE.
     * 
     * @param container_uuid
     * @param array_uuid
     * @param vCenterGUID
     * @param hostGUID
     * @throws InvalidArgumentException
     * @throws InvalidSessionException
     */
    public void createConfigStorageEventForUpdateContainer(String container_uuid, String array_uuid,
        String vCenterGUID, String hostGUID) throws InvalidArgumentException, InvalidSessionException {
        long eventTime = 0;
        eventTime = System.currentTimeMillis();

        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.UPDATE, container_uuid,
            EntityTypeEnumeration.STORAGE_CONTAINER, "ConfigEvent.UpdateStorageContainer", array_uuid);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    /**
     * Array events use the SVM UUID as both object id and array id, so the storage array is
     * identified by its SVM.
     */
    public void createConfigStorageEventForNewStorageArray(String svmUUID, String vCenterGUID, String hostGUID)
        throws InvalidSessionException {
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.NEW,
            svmUUID, EntityTypeEnumeration.STORAGE_ARRAY, "ConfigEvent.NewArray", svmUUID);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    public void createConfigStorageEventForUpdateStorageArray(String svmUUID, String vCenterGUID, String hostGUID)
        throws InvalidSessionException {
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.UPDATE,
            svmUUID, EntityTypeEnumeration.STORAGE_ARRAY, "ConfigEvent.UpdateArray", svmUUID);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    public void createConfigStorageEventForDeleteStorageArray(String svmUUID, String vCenterGUID, String hostGUID)
        throws InvalidSessionException {
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.DELETE,
                svmUUID, EntityTypeEnumeration.STORAGE_ARRAY, "ConfigEvent.DeleteArray", svmUUID);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    /**
     * Processor events are keyed the same way as array events, by SVM UUID for both object and
     * array id; only the entity type and message id differ.
     */
    public void createConfigStorageEventForNewStorageProcessor(String svmUUID, String vCenterGUID, String hostGUID) 
        throws InvalidSessionException {
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.NEW,
            svmUUID, EntityTypeEnumeration.STORAGE_PROCESSOR, "ConfigEvent.NewProcessor", svmUUID);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    public void createConfigStorageEventForUpdateStorageProcessor(String svmUUID, String vCenterGUID, String hostGUID) 
        throws InvalidSessionException {
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.UPDATE,
            svmUUID, EntityTypeEnumeration.STORAGE_PROCESSOR, "ConfigEvent.UpdateProcessor", svmUUID);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    public void createConfigStorageEventForDeleteStorageProcessor(String svmUUID, String vCenterGUID, String hostGUID) 
        throws InvalidSessionException {
        StorageEventBean event = createConfigStorageEvent(EventConfigTypeEnumeration.DELETE,
            svmUUID, EntityTypeEnumeration.STORAGE_PROCESSOR, "ConfigEvent.DeleteProcessor", svmUUID);
        addEvent(event, vCenterGUID, hostGUID, null);
    }

    /**
     * Shared builder for CONFIG events: the event type is fixed to CONFIG and the timestamp is
     * taken at build time, while the caller supplies config type, entity type, object id, message
     * id and array id. It only builds and logs the bean; queuing is left to addEvent.
     */
    private StorageEventBean createConfigStorageEvent(EventConfigTypeEnumeration eventConfigType, String entityId,
        EntityTypeEnumeration entityType, String messageString, String arrayId) {
        StorageEventBean event = new StorageEventBean();
        event.setEventType(EventTypeEnumeration.CONFIG.value());
        event.setEventObjType(entityType.value());
        event.setEventConfigType(eventConfigType.value());
        event.setEventTimeStamp(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
        event.setObjectId(entityId);
        event.setMessageId(messageString);
        event.setArrayId(arrayId);
        logger.debug("createConfigStorageEvent:" + event);
        return event;
    }

    /**
     * Builds one POLICY event for each pair of config type and object type: 2 config types times 3
     * object types gives 6 events per call, each added to every vCenter session.
     */
    public void createPolicyStorageEvent(long scpId) {
        // The object id of every event is the policy id converted by Misc.convertLongToGuid, and
        // all six share the ConfigEvent.NewPolicy message id, the UPDATE ones included.
        for (EventConfigTypeEnumeration curr : Utils.toList(new EventConfigTypeEnumeration[] {
            EventConfigTypeEnumeration.NEW, EventConfigTypeEnumeration.UPDATE })) {
            for (String type : Utils.toList(new String[] { "CapabilitySchema", "ResourceAssociation",
                "StorageCapability" })) {
                StorageEventBean event = new StorageEventBean();
                event.setEventType(EventTypeEnumeration.POLICY.value());
                event.setEventObjType(type);
                event.setEventConfigType(curr.value());
                event.setEventTimeStamp(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
                event.setObjectId(Misc.convertLongToGuid(scpId));
                event.setMessageId("ConfigEvent.NewPolicy");
                // The repository is read again for each of the six events; sessions that have a
                // host GUID are skipped.
                for (VasaSession session : vasaSessionRepository.findAll()) {
                    if (session.getHostGuid() == null) {
                        vasaSessionManager.addEventForAllHosts(event, session);
                    }
                }
            }
        }
    }

    public void createConfigProtocolEndpointEventForVvols(String array_uuid, String pe_uuid, boolean isNew,
        String vcenter_uuid) {
        // isNew picks NEW, otherwise DELETE; there is no UPDATE case for protocol endpoints, and
        // the message id below follows the same choice.
        EventConfigTypeEnumeration eventConfigType = null;
        if (isNew) {
            eventConfigType = EventConfigTypeEnumeration.NEW;
        } else {
            eventConfigType = EventConfigTypeEnumeration.DELETE;
        }
        logger.debug("Adding ConfigProtocolEndpoint event of type" + eventConfigType.value() + 
            " for PE id: " + pe_uuid);

        StorageEventBean event = new StorageEventBean();
        event.setEventType(EventTypeEnumeration.CONFIG_PROTOCOL_ENDPOINT.value());
        event.setEventObjType(EntityTypeEnumeration.PROTOCOL_ENDPOINT.value());
        event.setEventConfigType(eventConfigType.value());
        if (eventConfigType == EventConfigTypeEnumeration.NEW) {
            event.setMessageId("ConfigEvent.NewProtocolEndpoint");
        } else {
            event.setMessageId("ConfigEvent.DeleteProtocolEndpoint");
        }
        event.setEventTimeStamp(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
        event.setObjectId(pe_uuid);
        event.setArrayId(array_uuid);
        // Unlike the policy path, the recipients here are the host sessions of one vCenter, not
        // the vCenter sessions.
        addEventForAllHosts(event, vcenter_uuid);
    }

    /**
     * Selects sessions registered under the given vCenter GUID and passes the event to the manager
     * once for each session that has both a usage context and a host GUID; sessions of that
     * vCenter without a host GUID get nothing, and an empty repository result adds no event and
     * logs nothing.
     */
    private void addEventForAllHosts(StorageEventBean event, String vcenter_uuid) {
        List<VasaSession> allSessions = vasaSessionRepository.findByVcGuid(vcenter_uuid);
        for (VasaSession curr : allSessions) {
            if (curr.getUsageContext() != null && curr.getHostGuid() != null) {
                vasaSessionManager.addEventForAllHosts(event, curr);
                logger.debug("EventDetector - added event for " + event.getEventConfigType() + " and " + 
                    event.getEventType() + " and " + event.getMessageId());
            }
        }
    }

    /**
     * Builds one rebind event and sends it to each host listed as a key in vvolIdMap, filling it
     * with that host's vVol ids before each send; a null or empty map sends nothing.
     */
    public void createRebindEventForVvols(Map<String, List<String>> vvolIdMap, Svm bean) {
        RebindEventBean event = new RebindEventBean();
        event.setEventType(EventTypeEnumeration.REBIND.value());
        if (bean.getUuid() != null) {
            event.setArrayId(bean.getClusterUuid().toString());
        }
        event.setEventTimeStamp(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
            
        if (vvolIdMap != null && vvolIdMap.size() > 0) {
            for (String hostGuid : vvolIdMap.keySet()) {
                // The id list is cleared before refilling so one host's ids are not mixed into the
                // next host's pass; example: {h1:[v1,v2], h2:[v3]} fills v1,v2 for h1 and then
                // only v3 for h2.
                event.getVvolId().clear();
                event.getVvolId().addAll(vvolIdMap.get(hostGuid));
                addEventForParticularHost(event, null, hostGuid);
            }
        }
    }

    /**
     * Scans every stored session and hands the event to the manager for each one whose host GUID
     * equals hostGuid; hostGuid must be non-null because equals is called on it, and sessions
     * without a host GUID never match.
     */
    private void addEventForParticularHost(StorageEventBean event, Svm controllerForUpdateEvent, String hostGuid) {
        // TODO If we need any custom logic before adding events, we can do that
        // here.
        for (VasaSession curr : vasaSessionRepository.findAll()) {
            if (hostGuid.equals(curr.getHostGuid())) {
                vasaSessionManager.addEventForAllHosts(event, curr);
            }
        }
    }
}
