/*
 * Builds the Mongo SnapMirrorPolicy entity from a policy and its transfer schedule as returned by
 * ONTAP, and tags the entity with the cluster UUID. The schedule arrives as a separate argument,
 * so a caller can pass null to store the policy without one. Fields are copied only when present,
 * enums as their getValue text and UUIDs as strings. The finished entity is logged at debug level
 * before it is returned.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.ScheduleCron;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.Schedule;
import com.soltevo.storage.ontap.model.SnapmirrorPolicy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class SnapmirrorPolicyONTAPDBMapper {
	private static final Logger logger = LogManager.getLogger(SnapmirrorPolicyONTAPDBMapper.class);

	/**
	 * SnapMirror policy and its transfer schedule details from ONTAP are mapped to the mongo db SnapMirrorPolicy entity using below method.
	 *
	 * @param clusterUUID
	 * @param ontapSmPolicy
	 * @param ontapSchedule
	 * @return
	 */
	public SnapMirrorPolicy snapmirrorPolicyONTAPDBMapper(String clusterUUID,
			SnapmirrorPolicy ontapSmPolicy, Schedule ontapSchedule) {

		// A null policy ends mapping at once, even when a schedule is given, so callers must
		// handle a null result.
		if(null == ontapSmPolicy ) {
			return null;
		}

		SnapMirrorPolicy dbSmPolicy = new SnapMirrorPolicy();
		
		if (null != clusterUUID) {
			dbSmPolicy.setClusterUUID(clusterUUID);
		}

		if(null != ontapSmPolicy.getComment()) {
			dbSmPolicy.setComment(ontapSmPolicy.getComment());			
		}

		if(null != ontapSmPolicy.getUuid()) {
			dbSmPolicy.setUuid(ontapSmPolicy.getUuid().toString());
		}

		if (null != ontapSmPolicy.getSvm()) {
			SvmConcise svm = new SvmConcise();

			if (null != ontapSmPolicy.getSvm().getUuid()) {
				// The ONTAP SVM uuid is set as is, while the policy and schedule uuids go through
				// toString.
				svm.setUuid(ontapSmPolicy.getSvm().getUuid());
			}

			if (null != ontapSmPolicy.getSvm().getName()) {
				svm.setName(ontapSmPolicy.getSvm().getName());
			}
			dbSmPolicy.setSvm(svm);
		}

		if (null != ontapSmPolicy.getType()) {
			dbSmPolicy.setType(ontapSmPolicy.getType().getValue());
		}

		// Name is copied without a null check, unlike the other fields.
		dbSmPolicy.setName(ontapSmPolicy.getName());

		if (null != ontapSmPolicy.getScope()) {
			dbSmPolicy.setScope(ontapSmPolicy.getScope().getValue());
		}

		// The transfer schedule is nested inside the policy entity rather than stored on its own.
		// Its cron is rebuilt field by field, so an ONTAP cron with only hours set gives a stored
		// cron with only hours.
		if (null != ontapSchedule) {

			com.soltevo.storage.mongo.model.Schedule transferSchedule = new com.soltevo.storage.mongo.model.Schedule();

			if (null != ontapSchedule.getName()) {
				transferSchedule.setName(ontapSchedule.getName());
			}
			
			if(null != ontapSchedule.getUuid()) {
				transferSchedule.setUuid(ontapSchedule.getUuid().toString());	
			}
			
			if(null != ontapSchedule.getScope()) {
				transferSchedule.setScope(ontapSchedule.getScope().getValue());
			}
			
			if(null != ontapSchedule.getType()) {
				transferSchedule.setType(ontapSchedule.getType().getValue());
			}
			
			if (null != ontapSchedule.getCron()) {

				ScheduleCron scheduleCron = new ScheduleCron();

				if (null != ontapSchedule.getCron().getMinutes()) { 
					scheduleCron.setMinutes(ontapSchedule.getCron().getMinutes());
				}
				
				if(null != ontapSchedule.getCron().getHours()) {
					scheduleCron.setHours(ontapSchedule.getCron().getHours());
				}
				
				if (null != ontapSchedule.getCron().getDays()) {
					scheduleCron.setDays(ontapSchedule.getCron().getDays());
				}
				
				if (null != ontapSchedule.getCron().getWeekdays()) {
					scheduleCron.setWeekdays(ontapSchedule.getCron().getWeekdays());
				}
				
				if (null != ontapSchedule.getCron().getMonths()) {
					scheduleCron.setMonths(ontapSchedule.getCron().getMonths());
				}
				
				transferSchedule.setCron(scheduleCron);
			}
			dbSmPolicy.setTransferSchedule(transferSchedule);
		}

		if (null != ontapSmPolicy.getSyncType()) {
			dbSmPolicy.setSyncType(ontapSmPolicy.getSyncType().getValue());	
		}

		// The entity is concatenated into the message, so its toString output is what appears in
		// the debug log.
		logger.debug("SnapmirrorPolicyONTAPDBMapper.snapmirrorPolicyONTAPDBMapper: dbSmPolicy: " + dbSmPolicy);
		return dbSmPolicy;

	}

}
