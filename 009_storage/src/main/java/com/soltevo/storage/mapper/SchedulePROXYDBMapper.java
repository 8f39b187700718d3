/*
 * Converts schedules between a proxy request model, the Mongo Schedule entity and the REST
 * response model. scheduleProxyDBMapper builds the entity from a request and scheduleDBRESTMapper
 * turns a stored entity into a response. Each field is copied only when non-null, so absent input
 * leaves the target field unset. UUIDs are kept as strings in the entity and parsed back to UUID
 * on the way out, and enums are stored as text.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.ScheduleCron;
import com.soltevo.storage.mongo.model.SvmConcise;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class SchedulePROXYDBMapper {

	/**
	 * User input Schedule JSON request body is mapped to the Schedule db mapper using the below method.
	 *
	 * @param clusterUUID
	 * @param schedule
	 * @return
	 */
	public Schedule scheduleProxyDBMapper(String clusterUUID, com.soltevo.storage.proxy.model.Schedule schedule) {
		// Expects a non-null schedule, since its getters are called without a check. A fresh
		// entity is built on every call, so nothing is shared between calls.
		Schedule scheduleMapper = new Schedule();

		if (null != clusterUUID) {
			scheduleMapper.setClusterUUID(clusterUUID);
		}

		if (null != schedule.getUuid()) {
			scheduleMapper.setUuid(schedule.getUuid().toString());
		}

		// The SVM reference is rebuilt as an SvmConcise with its uuid turned into a string. An SVM
		// with neither uuid nor name still yields an empty SvmConcise.
		if (null != schedule.getSvm()) {
			SvmConcise svm = new SvmConcise();
			
			if (null != schedule.getSvm().getUuid()) {
				svm.setUuid(schedule.getSvm().getUuid().toString());
			}
			
			if (null != schedule.getSvm().getName()) {
				svm.setName(schedule.getSvm().getName());
			}
			
			scheduleMapper.setSvm(svm);
		}

		if (null != schedule.getName()) {
			scheduleMapper.setName(schedule.getName());
		}

		if (null != schedule.getScope()) {
			scheduleMapper.setScope(schedule.getScope().getValue());
		}
		
		// Type is stored through toString while scope goes through getValue, so the text kept for
		// each comes from different methods of the request enums.
		if (null != schedule.getType()) {
			scheduleMapper.setType(schedule.getType().toString());
		}

		// Cron fields are copied one by one. A request cron holding only minutes and hours gives a
		// stored cron with just those two set, leaving days, weekdays and months unset.
		if (null != schedule.getCron()) {
			ScheduleCron scheduleCron = new ScheduleCron();
			if (null != schedule.getCron().getMinutes()) {
				scheduleCron.setMinutes(schedule.getCron().getMinutes());
			}

			if (null != schedule.getCron().getHours()) {
				scheduleCron.setHours(schedule.getCron().getHours());
			}
			
			if (null != schedule.getCron().getDays()) {
				scheduleCron.setDays(schedule.getCron().getDays());
			}
			
			if (null != schedule.getCron().getWeekdays()) {
				scheduleCron.setWeekdays(schedule.getCron().getWeekdays());
			}
			
			if (null != schedule.getCron().getMonths()) {
				scheduleCron.setMonths(schedule.getCron().getMonths());
			}
			scheduleMapper.setCron(scheduleCron);
		}

		if (null != schedule.getInterval()) {
			scheduleMapper.setInterval(schedule.getInterval());
		}

		return scheduleMapper;

	}
	
	/**
	 * Retrieved Schedule db mapper is mapped to the Schedule response model using the below method.
	 *
	 * @param scheduleDB
	 * @return
	 */
	public com.soltevo.storage.model.Schedule scheduleDBRESTMapper(Schedule scheduleDB) {
		com.soltevo.storage.model.Schedule scheduleMapper = new com.soltevo.storage.model.Schedule();

		// A null entity gives null rather than an empty response.
		if (scheduleDB == null)
			return null;

		if (scheduleDB.getUuid() != null) {
			// UUID.fromString throws IllegalArgumentException when the stored string is not in
			// UUID form, which ends the whole mapping.
			scheduleMapper.setUuid(UUID.fromString(scheduleDB.getUuid()));
		}

		if (scheduleDB.getName() != null) {
			scheduleMapper.setName(scheduleDB.getName());
		}

		if (scheduleDB.getScope() != null) {
			// The stored scope and type strings are looked up in the response enums through
			// fromValue.
			scheduleMapper.setScope(com.soltevo.storage.model.Schedule.ScopeEnum.fromValue(scheduleDB.getScope()));
		}
		
		if (scheduleDB.getType() != null) {
			scheduleMapper.setType(com.soltevo.storage.model.Schedule.TypeEnum.fromValue(scheduleDB.getType()));
		}

		if (scheduleDB.getCron() != null) {
	
			com.soltevo.storage.model.ScheduleCron cron = new com.soltevo.storage.model.ScheduleCron();
			
			if (scheduleDB.getCron().getMinutes() != null) {
				cron.setMinutes(scheduleDB.getCron().getMinutes());
			}

			if (scheduleDB.getCron().getHours() != null) {
				cron.setHours(scheduleDB.getCron().getHours());
			}
			
			if (scheduleDB.getCron().getDays() != null) {
				cron.setDays(scheduleDB.getCron().getDays());
			}
			
			if (scheduleDB.getCron().getWeekdays() != null) {
				cron.setWeekdays(scheduleDB.getCron().getWeekdays());
			}
			
			if (scheduleDB.getCron().getMonths() != null) {
				cron.setMonths(scheduleDB.getCron().getMonths());
			}
			
			scheduleMapper.setCron(cron);
		}

		if (scheduleDB.getInterval() != null) {
			scheduleMapper.setInterval(scheduleDB.getInterval());
		}

		// The SVM and cluster UUID kept on the entity are not copied into the response. Only uuid,
		// name, scope, type, cron and interval come across.
		return scheduleMapper;

	}

}
