/*
 * Works with schedule data from two sources: a MongoDB schedule record, and a storage cluster's
 * REST schedules endpoint reached through a Feign client. getScheduleDetails fills the given
 * Schedule in place from the database document with the same uuid, and throws
 * DBResourceEntryMissingException when none exists. getScheduleByUUIDFromONTAP builds the endpoint
 * URI from the backend's connection details, adds a fields query parameter, and returns the
 * client's response.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.feign.client.SchedulesFeignClient;
import com.soltevo.storage.model.Schedule;
import com.soltevo.storage.model.ScheduleCron;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

@Component
public class ScheduleUtil {

	private static final Logger logger = LogManager.getLogger(ScheduleUtil.class);

	@Autowired
	private final MongoTemplate mongoTemplate;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private SchedulesFeignClient schedulesFeignClient;

	/**
	 * Spring injects all three collaborators through this constructor; mongoTemplate is final, so
	 * this is the only place it can be set.
	 */
	public ScheduleUtil(MongoTemplate mongoTemplate, StorageURIAppenderUtil storageURIAppenderUtil,
			SchedulesFeignClient schedulesFeignClient) {
		this.mongoTemplate = mongoTemplate;
		this.storageUriAppenderUtil = storageURIAppenderUtil;
		this.schedulesFeignClient = schedulesFeignClient;
	}

	/**
	 * This method gets the schedules details from db based on uuid
	 */
	public void getScheduleDetails(Schedule schedule) {
		// Finds at most one document whose uuid field equals the string form of the input's uuid;
		// a null uuid on the input fails here before any query runs.
		com.soltevo.storage.mongo.model.Schedule dbSchedule = mongoTemplate.findOne(new Query()
				.addCriteria(Criteria.where("uuid").is(schedule.getUuid().toString())),
				com.soltevo.storage.mongo.model.Schedule.class);
		logger.debug("getSnapshotPolicies: Service Layer: response from db for schedules: {}", dbSchedule);
		// With no matching record the method stops here, leaving the input schedule unchanged; the
		// message comes from the resource.not.found.in.db template with Schedule as its argument.
		if (dbSchedule == null) {
			logger.error("getSnapshotPolicies:  Service Layer: schedules records not found");
			throw new DBResourceEntryMissingException(
					StorageErrorConstants.messagesLoadConfig.getMessage("resource.not.found.in.db", "Schedule"),
					"Schedule");
		}
		// Type and scope are converted from the stored values through the enums' fromValue; type
		// must be set first, because the branch below reads it back from the input object.
		schedule.setType(Schedule.TypeEnum.fromValue(dbSchedule.getType()));
		schedule.setScope(Schedule.ScopeEnum.fromValue(dbSchedule.getScope()));
		// A CRON schedule gets a new ScheduleCron copied field by field from the stored cron; any
		// other type gets only the interval, so the field for the branch not taken keeps whatever
		// the input already held.
		if (schedule.getType().equals(Schedule.TypeEnum.CRON)) {
			ScheduleCron scheduleCron = new ScheduleCron();
			scheduleCron.setWeekdays(dbSchedule.getCron().getWeekdays());
			scheduleCron.setMonths(dbSchedule.getCron().getMonths());
			scheduleCron.setDays(dbSchedule.getCron().getDays());
			scheduleCron.setHours(dbSchedule.getCron().getHours());
			scheduleCron.setMinutes(dbSchedule.getCron().getMinutes());
			schedule.setCron(scheduleCron);

		} else {
			schedule.setInterval(dbSchedule.getInterval());
		}
	}

	public com.soltevo.storage.ontap.model.Schedule getScheduleByUUIDFromONTAP(
			StorageBackendMapModel storageBackendMapModel, String scheduleUUID) throws Exception {
		logger.info("ScheduleUtil.getScheduleByUUIDFromONTAP: start for schedule UUID: {}", scheduleUUID);
		Map<String, Object> scheduleQueryParamMap = new HashMap<>();
		String scheduleURI;
		// appendURI adds this fields parameter to the URI; the same map also appears in the debug
		// log below.
		scheduleQueryParamMap.put("fields", new String[] { "**" });
		try {
			// The base URI uses the backend's REST host name and port plus the cluster schedules
			// path; the schedule UUID is not part of the path and goes to the client as a separate
			// argument.
			scheduleURI = storageUriAppenderUtil.createURI(
					storageBackendMapModel.getRestConnectionDetails().getHostName(),
					storageBackendMapModel.getRestConnectionDetails().getPort(),
					"/api/cluster/schedules");
			scheduleURI = storageUriAppenderUtil.appendURI(scheduleURI, scheduleQueryParamMap);

			logger.debug("ScheduleUtil.getScheduleByUUIDFromONTAP: scheduleURI: {}, scheduleQueryParamMap: {}",
					scheduleURI, scheduleQueryParamMap);

			// The client gets the full URI, the backend's auth header and the UUID, and its result
			// is returned as is.
			com.soltevo.storage.ontap.model.Schedule ontapScheduleResponse = schedulesFeignClient.getScheduleByUUID(
					new URI(scheduleURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader(),
					scheduleUUID);

			logger.debug(
					"ScheduleUtil.getScheduleByUUIDFromONTAP: ontapScheduleResponse: " + ontapScheduleResponse);
			logger.info("ScheduleUtil.getScheduleByUUIDFromONTAP: end for for schedule UUID: " + scheduleUUID);
			return ontapScheduleResponse;

		} catch (Exception e) {
			// Any failure, including a malformed address rejected by new URI, is logged with the
			// UUID and rethrown unchanged, so callers see the original exception.
			logger.error("getScheduleByUUIDFromONTAP: Error while fetching Schedule with UUID: {}", scheduleUUID, e);
			throw e;
		}

	}
}
