/*
 * Converts SnapMirror policies among three models. A proxy request becomes the Mongo
 * SnapMirrorPolicy entity, that entity becomes the REST response model, and an ONTAP list response
 * maps straight into a REST list response. Every field is copied only when non-null. Enums move as
 * their string value and come back through fromValue, and UUIDs are strings in the entity and UUID
 * objects in the REST model. The transfer schedule travels nested in the policy with its cron,
 * except on the ONTAP path, which keeps only the schedule's uuid and name. No state is held
 * between calls.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.ScheduleCron;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.SnapmirrorPolicy;
import com.soltevo.storage.ontap.model.SnapmirrorPolicyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class SnapmirrorPolicyPROXYDBMapper {
	/**
	 * User input SnapMirrorPolicy JSON request body is mapped to the mongo DB SnapMirrorPolicy Model using the below method.
	 *
	 * @param clusterUUID
	 * @param smPolicy
	 * @return
	 */
	public SnapMirrorPolicy snapmirrorPolicyProxyDBMapper(String clusterUUID,com.soltevo.storage.proxy.model.SnapMirrorPolicy smPolicy) {
		// Expects a non-null smPolicy, since it is read without a check. Unlike the ONTAP entity
		// mapper, every field here, name included, is null-checked.
		SnapMirrorPolicy smPolicyMapper = new SnapMirrorPolicy();

		if (null != clusterUUID) {
			smPolicyMapper.setClusterUUID(clusterUUID);
		}

		if(null != smPolicy.getComment()) {
			smPolicyMapper.setComment(smPolicy.getComment());
		}

		if (null != smPolicy.getUuid()) {
			smPolicyMapper.setUuid(smPolicy.getUuid().toString());	
		}

		// The request SVM uuid is turned into a string with toString, matching the string uuid
		// kept for the policy itself.
		if (null != smPolicy.getSvm()) {
			SvmConcise svm = new SvmConcise();

			if (null != smPolicy.getSvm().getUuid()) {
				svm.setUuid(smPolicy.getSvm().getUuid().toString());	
			}

			if(null != smPolicy.getSvm().getName()) {
				svm.setName(smPolicy.getSvm().getName());
			}
			smPolicyMapper.setSvm(svm);
		}

		if (null != smPolicy.getType()) {
			smPolicyMapper.setType(smPolicy.getType().getValue());	
		}

		if (null != smPolicy.getName()) {
			smPolicyMapper.setName(smPolicy.getName());	
		}

		if (null != smPolicy.getScope()) {
			smPolicyMapper.setScope(smPolicy.getScope().getValue());	
		}

		// The transfer schedule is built as a nested Schedule entity. A request schedule carrying
		// just a name and cron minutes gives an entity with only those two set.
		if (null != smPolicy.getTransferSchedule()) {
			Schedule transferSchedule = new Schedule();

			if (null != smPolicy.getTransferSchedule().getName()) {
				transferSchedule.setName(smPolicy.getTransferSchedule().getName());	
			}

			if (null != smPolicy.getTransferSchedule().getScope()) {
				transferSchedule.setScope(smPolicy.getTransferSchedule().getScope().getValue());	
			}

			if (null != smPolicy.getTransferSchedule().getType()) {
				transferSchedule.setType(smPolicy.getTransferSchedule().getType().getValue());	
			}

			if(null != smPolicy.getTransferSchedule().getUuid()) {
				transferSchedule.setUuid(smPolicy.getTransferSchedule().getUuid().toString());	
			}

			if(null != smPolicy.getTransferSchedule().getCron()) {
				ScheduleCron scheduleCron = new ScheduleCron();

				if(null != smPolicy.getTransferSchedule().getCron().getMinutes()) {
					scheduleCron.setMinutes(smPolicy.getTransferSchedule().getCron().getMinutes());	
				}

				if(null != smPolicy.getTransferSchedule().getCron().getHours()) {
					scheduleCron.setHours(smPolicy.getTransferSchedule().getCron().getHours());
				}

				if(null != smPolicy.getTransferSchedule().getCron().getDays()) {
					scheduleCron.setDays(smPolicy.getTransferSchedule().getCron().getDays());
				}

				if(null != smPolicy.getTransferSchedule().getCron().getWeekdays()) {
					scheduleCron.setWeekdays(smPolicy.getTransferSchedule().getCron().getWeekdays());
				}

				if(null != smPolicy.getTransferSchedule().getCron().getMonths()) {
					scheduleCron.setMonths(smPolicy.getTransferSchedule().getCron().getMonths());
				}

				transferSchedule.setCron(scheduleCron);
			}
			smPolicyMapper.setTransferSchedule(transferSchedule);
		}

		// Sync type is stored as its enum value string, which snapmirrorPolicyDBRESTMapper reads
		// back through SyncTypeEnum.fromValue.
		if(null != smPolicy.getSyncType()) {
			smPolicyMapper.setSyncType(smPolicy.getSyncType().getValue());
		}

		return smPolicyMapper;

	}

	/**
	 * Retrieved SnapMirrorPolicy db mapper is mapped to the SnapMirrorPolicy response model using the below method.
	 *
	 * @param smPolicyDB
	 * @return
	 */
	public com.soltevo.storage.model.SnapMirrorPolicy snapmirrorPolicyDBRESTMapper(SnapMirrorPolicy smPolicyDB) {
		com.soltevo.storage.model.SnapMirrorPolicy smPolicyMapper = new com.soltevo.storage.model.SnapMirrorPolicy();

		// A null entity returns null, and the response object created above is then dropped.
		if(smPolicyDB==null)
			return null;

		if(smPolicyDB.getUuid() != null) {
			// UUID.fromString throws IllegalArgumentException for a stored uuid that is not in
			// UUID form. The same applies to the SVM and transfer schedule uuids below.
			smPolicyMapper.setUuid(UUID.fromString(smPolicyDB.getUuid()));
		}

		if(smPolicyDB.getComment() != null) {
			smPolicyMapper.setComment(smPolicyDB.getComment());
		}

		if(smPolicyDB.getName() != null) {
			smPolicyMapper.setName(smPolicyDB.getName());
		}

		if(smPolicyDB.getScope() != null) {
			smPolicyMapper.setScope(com.soltevo.storage.model.SnapMirrorPolicy.ScopeEnum.fromValue(smPolicyDB.getScope()));
		}

		if(smPolicyDB.getType() != null) {
			smPolicyMapper.setType(com.soltevo.storage.model.SnapMirrorPolicy.TypeEnum.fromValue(smPolicyDB.getType()));
		}

		if(smPolicyDB.getSyncType() != null) {
			smPolicyMapper.setSyncType(com.soltevo.storage.model.SnapMirrorPolicy.SyncTypeEnum.fromValue(smPolicyDB.getSyncType()));
		}

		// The entity's SvmConcise becomes an SVMReference, with its string uuid parsed back to a
		// UUID.
		if(smPolicyDB.getSvm() != null) {
			SVMReference svm = new SVMReference();

			if(smPolicyDB.getSvm().getUuid() != null) {
				svm.setUuid(UUID.fromString(smPolicyDB.getSvm().getUuid()));
			}

			if(smPolicyDB.getSvm().getName() != null) {
				svm.setName(smPolicyDB.getSvm().getName());
			}

			smPolicyMapper.setSvm(svm);
		}

		// Unlike the ONTAP list path, the full transfer schedule is rebuilt here, including scope,
		// type and cron.
		if(smPolicyDB.getTransferSchedule() != null) {
			com.soltevo.storage.model.Schedule transferSchedule = new com.soltevo.storage.model.Schedule();
			
			if(smPolicyDB.getTransferSchedule().getUuid() != null) {
				transferSchedule.setUuid(UUID.fromString(smPolicyDB.getTransferSchedule().getUuid()));
			}
			
			if(smPolicyDB.getTransferSchedule().getName() != null) {
				transferSchedule.setName(smPolicyDB.getTransferSchedule().getName());
			}
			
			if(smPolicyDB.getTransferSchedule().getScope() != null) {
				transferSchedule.setScope(com.soltevo.storage.model.Schedule.ScopeEnum.fromValue(smPolicyDB.getTransferSchedule().getScope()));
			}
			
			if(smPolicyDB.getTransferSchedule().getType() != null) {
				transferSchedule.setType(com.soltevo.storage.model.Schedule.TypeEnum.fromValue(smPolicyDB.getTransferSchedule().getType()));
			}
			
			// Each cron field is copied only when set, so a stored cron with hours and days only
			// yields a response cron with just those two.
			if(smPolicyDB.getTransferSchedule().getCron() != null) {
				com.soltevo.storage.model.ScheduleCron cron =  new com.soltevo.storage.model.ScheduleCron();
				
				if(smPolicyDB.getTransferSchedule().getCron().getMinutes() !=null) {
					cron.setMinutes(smPolicyDB.getTransferSchedule().getCron().getMinutes());
				}
				
				if(smPolicyDB.getTransferSchedule().getCron().getHours() !=null) {
					cron.setHours(smPolicyDB.getTransferSchedule().getCron().getHours());
				}
				
				if(smPolicyDB.getTransferSchedule().getCron().getDays() !=null) {
					cron.setDays(smPolicyDB.getTransferSchedule().getCron().getDays());
				}
				
				if(smPolicyDB.getTransferSchedule().getCron().getWeekdays() !=null) {
					cron.setWeekdays(smPolicyDB.getTransferSchedule().getCron().getWeekdays());
				}
				
				if(smPolicyDB.getTransferSchedule().getCron().getMonths() !=null) {
					cron.setMonths(smPolicyDB.getTransferSchedule().getCron().getMonths());
				}
				
				transferSchedule.setCron(cron);
			}
			smPolicyMapper.setTransferSchedule(transferSchedule);
		}

		return smPolicyMapper;

	}

	/**
	 * Maps a whole ONTAP policy listing to the REST list response, one REST policy per record in
	 * record order, without going through the Mongo entity. A null response gives null. A non-null
	 * response must have non-null records, because getRecords is iterated directly.
	 */
	public SnapMirrorPoliciesResponse snapmirrorPolicyONTAPRESTMapper(SnapmirrorPolicyResponse snapmirrorPoliciesResponse) {

		if(snapmirrorPoliciesResponse==null)
			return null;

		SnapMirrorPoliciesResponse snapMirrorPoliciesResponse = new SnapMirrorPoliciesResponse();
		
		List<com.soltevo.storage.model.SnapMirrorPolicy> snapmirrorPolicyList = new ArrayList<>();

		// The lambda can add to the outer list because the list reference itself never changes.
		snapmirrorPoliciesResponse.getRecords().forEach( snapmirrorPolicyResponse -> {

			com.soltevo.storage.model.SnapMirrorPolicy snapmirrorPolicy = new com.soltevo.storage.model.SnapMirrorPolicy();

			if( snapmirrorPolicyResponse.getUuid()!=null) {
				// The ONTAP record uuid is set directly with no parsing, while the SVM and
				// transfer schedule uuids below are strings passed through UUID.fromString.
				snapmirrorPolicy.setUuid(snapmirrorPolicyResponse.getUuid());
			}

			if(snapmirrorPolicyResponse.getName()!=null) {
				snapmirrorPolicy.setName(snapmirrorPolicyResponse .getName());
			}

			// The null comparison shows this flag is a boxed Boolean, so an unset flag leaves the
			// response flag unset.
			if(snapmirrorPolicyResponse.isCreateSnapshotOnSource()!=null) {
				snapmirrorPolicy.setCreateSnapshotOnSource(snapmirrorPolicyResponse.isCreateSnapshotOnSource());
			}

			if(snapmirrorPolicyResponse.getScope()!=null) {
				snapmirrorPolicy.setScope(com.soltevo.storage.model.SnapMirrorPolicy.ScopeEnum.fromValue(snapmirrorPolicyResponse.getScope().getValue()));
			}

			if(snapmirrorPolicyResponse.getComment()!=null) {
				snapmirrorPolicy.setComment(snapmirrorPolicyResponse.getComment());
			}

			if(snapmirrorPolicyResponse.getSyncType()!=null) {
				snapmirrorPolicy.setSyncType(com.soltevo.storage.model.SnapMirrorPolicy.SyncTypeEnum.fromValue(snapmirrorPolicyResponse.getSyncType().getValue()));
			}

			if(snapmirrorPolicyResponse.getType()!=null) {
				snapmirrorPolicy.setType(com.soltevo.storage.model.SnapMirrorPolicy.TypeEnum.fromValue(snapmirrorPolicyResponse.getType().getValue()));
			}

			if( snapmirrorPolicyResponse.getSvm()!=null) {
				SVMReference svm = new SVMReference();

				if(snapmirrorPolicyResponse.getSvm().getName() !=null) {
					svm.setName(snapmirrorPolicyResponse.getSvm().getName());
				}

				if(snapmirrorPolicyResponse.getSvm().getUuid()!=null) {
					svm.setUuid(UUID.fromString(snapmirrorPolicyResponse.getSvm().getUuid()));
				}

				snapmirrorPolicy.setSvm(svm);
			}

			// Only the transfer schedule's uuid and name are copied on this path, so its scope,
			// type and cron stay unset.
			if(snapmirrorPolicyResponse.getTransferSchedule()!=null) {
				com.soltevo.storage.model.Schedule transferSchedule = new com.soltevo.storage.model.Schedule();

				if(snapmirrorPolicyResponse.getTransferSchedule().getUuid()!=null) {
					transferSchedule.setUuid(UUID.fromString(snapmirrorPolicyResponse.getTransferSchedule().getUuid()));
				}

				if(snapmirrorPolicyResponse.getTransferSchedule().getName()!=null) {
					transferSchedule.setName(snapmirrorPolicyResponse.getTransferSchedule().getName());
				}

				snapmirrorPolicy.setTransferSchedule(transferSchedule);
			}

			snapmirrorPolicyList.add(snapmirrorPolicy);
		});

		snapMirrorPoliciesResponse.setRecords(snapmirrorPolicyList);
		// numRecords is the count of mapped entries, so three ONTAP records give numRecords 3.
		// Every record is mapped and none is filtered out.
		snapMirrorPoliciesResponse.setNumRecords(snapmirrorPolicyList.size());
		return snapMirrorPoliciesResponse;
	}

}
