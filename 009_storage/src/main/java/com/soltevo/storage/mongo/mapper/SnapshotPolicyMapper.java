/*
 * Converts a Mongo-stored snapshot policy into the service-layer SnapshotPolicy, including its SVM
 * reference and its list of snapshot copies with their nested schedule and cron settings. Plain
 * values are copied as they are, string ids are parsed into UUIDs, and string scope and type
 * values are turned into enums through fromValue. Every step runs inside one try block, so any
 * exception raised along the way is logged and rethrown as a StorageMappingException whose message
 * comes from the injected MessagesLoadConfig. SvmMapper calls it for an SVM's snapshot policy.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.model.Schedule;
import com.soltevo.storage.model.ScheduleCron;
import com.soltevo.storage.model.SnapshotCopies;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("DbSnapshotPolicyMapper")
public class SnapshotPolicyMapper implements DbMapper<com.soltevo.storage.mongo.model.SnapshotPolicy, com.soltevo.storage.model.SnapshotPolicy> {

    private static final Logger logger = LogManager.getLogger(LunMapper.class);

    /**
     * Supplies the text of the failure message and is set once through the constructor.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public SnapshotPolicyMapper(MessagesLoadConfig messagesLoadConfig){
        this.messagesLoadConfig=messagesLoadConfig;
    }

    @Override
    public com.soltevo.storage.model.SnapshotPolicy toServiceModel(com.soltevo.storage.mongo.model.SnapshotPolicy snapshotPolicy) {
        // The input is not null-checked. A null policy makes getName() throw a
        // NullPointerException, which the catch below reports as a StorageMappingException rather
        // than returning null.
        com.soltevo.storage.model.SnapshotPolicy storageSnapshotPolicy = new com.soltevo.storage.model.SnapshotPolicy();
        try
        {
            if(snapshotPolicy.getName() != null) {
                storageSnapshotPolicy.setName(snapshotPolicy.getName());
            }
            if(snapshotPolicy.getUuid() != null) {
                storageSnapshotPolicy.setUuid(snapshotPolicy.getUuid());
            }
            if (snapshotPolicy.getScope() != null){
                storageSnapshotPolicy.setScope(com.soltevo.storage.model.SnapshotPolicy.ScopeEnum.fromValue(snapshotPolicy.getScope()));
            }
            if(snapshotPolicy.getComment() != null) {
                storageSnapshotPolicy.setComment(snapshotPolicy.getComment());
            }
            // The stored SVM reference keeps its uuid as a string, while SVMReference takes a
            // UUID. UUID.fromString throws IllegalArgumentException for a malformed value, which
            // aborts the whole mapping through the catch.
            if(snapshotPolicy.getSvm() != null) {
                SVMReference storageSvmReference = new SVMReference();
                if(snapshotPolicy.getSvm().getName() != null) {
                    storageSvmReference.setName(snapshotPolicy.getSvm().getName());
                }
                if(snapshotPolicy.getSvm().getUuid() != null) {
                    storageSvmReference.setUuid(UUID.fromString(snapshotPolicy.getSvm().getUuid()));
                }
                storageSnapshotPolicy.setSvm(storageSvmReference);
            }

            if(snapshotPolicy.getCopies() !=null) {
                // Each stored copy becomes one SnapshotCopies in the same order, so a policy with
                // three copies yields a list of three, and an empty list maps to an empty list.
                List<SnapshotCopies> snapshotCopies = snapshotPolicy.getCopies().stream().map(copy -> {
                    SnapshotCopies copies = new SnapshotCopies();
                    copies.setCount(copy.getCount());
                    if (copy.getSnapmirror_label()!=null){
                        copies.setSnapmirrorLabel(copy.getSnapmirror_label());
                    }
                    // The schedule is rebuilt field by field. Its uuid is parsed like the SVM
                    // uuid, its scope and type strings go through the Schedule enums' fromValue,
                    // and interval is copied as is.
                    if (copy.getSchedule()!=null){
                        Schedule schedule = new Schedule();
                        if(copy.getSchedule().getName()!=null) {
                            schedule.setName(copy.getSchedule().getName());
                        }
                        if(copy.getSchedule().getUuid()!=null) {
                            schedule.setUuid(UUID.fromString(copy.getSchedule().getUuid()));
                        }
                        if(copy.getSchedule().getScope()!=null) {
                            schedule.setScope(Schedule.ScopeEnum.fromValue(copy.getSchedule().getScope()));
                        }
                        if(copy.getSchedule().getType()!=null) {
                            schedule.setType(Schedule.TypeEnum.fromValue(copy.getSchedule().getType()));

                        }
                        if(copy.getSchedule().getInterval()!=null) {
                            schedule.setInterval(copy.getSchedule().getInterval());
                        }
                        // A ScheduleCron is created whenever the stored schedule has a cron, even
                        // if all five of its parts are null, in which case an empty ScheduleCron
                        // is attached.
                        if(copy.getSchedule().getCron()!=null){
                            ScheduleCron scheduleCron = new ScheduleCron();
                            if(copy.getSchedule().getCron().getDays()!=null) {
                                scheduleCron.setDays(copy.getSchedule().getCron().getDays());
                            }
                            if(copy.getSchedule().getCron().getHours()!=null) {
                                scheduleCron.setHours(copy.getSchedule().getCron().getHours());
                            }
                            if(copy.getSchedule().getCron().getMinutes()!=null) {
                                scheduleCron.setMinutes(copy.getSchedule().getCron().getMinutes());
                            }
                            if(copy.getSchedule().getCron().getMonths()!=null) {
                                scheduleCron.setMonths(copy.getSchedule().getCron().getMonths());
                            }
                            if(copy.getSchedule().getCron().getWeekdays()!=null) {
                                scheduleCron.setWeekdays(copy.getSchedule().getCron().getWeekdays());
                            }

                            schedule.setCron(scheduleCron);
                        }
                        copies.setSchedule(schedule);
                    }

                    return copies;
                }).collect(Collectors.toList());
                storageSnapshotPolicy.setCopies(snapshotCopies);
            }
        }catch (Exception ex){
            // The exception is logged before it is wrapped. The wrapper carries only the
            // exception's message text, passed as the argument of the mapping.error.failure
            // message, plus the snapshot-policies API path.
            logger.error("error while mapping db snapshot policy model to service model: Exception {0}",ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure",ex.getMessage()),
                    "/api/storage/snapshot-policies");
        }

        return storageSnapshotPolicy;
    }
    @Override
    public com.soltevo.storage.mongo.model.SnapshotPolicy toDbModel(com.soltevo.storage.model.SnapshotPolicy serviceModel) {
        return null;
    }

}
