/*
 * Implements the custom alarm operations through MongoOperations, matching alarms on containerId,
 * entityUuid and causeType together. Deletion removes the matching documents and turns any failure
 * into DBOperationFailedException. The upsert writes the remaining fields onto the matched alarm
 * or creates it, and lets exceptions propagate unwrapped.
 */
package com.soltevo.compliance.repository;

import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.ComplianceAlarms;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

public class ComplianceAlarmsRepositoryImpl implements CustomComplianceAlarmsRepository {

    private final MongoOperations operations;

    private static Logger logger = LogManager.getLogger(ComplianceAlarmsRepositoryImpl.class);

    @Autowired
    public ComplianceAlarmsRepositoryImpl(MongoOperations operations) {
        this.operations = operations;
    }

    @Override
    public void findOneAndDelete(String containerUuid, String entityUuid, CauseTypeEnum cause) {
        try {
            Query query = Query.query(Criteria.where("containerId").is(containerUuid).and("entityUuid").is(entityUuid).and("causeType").is(cause));
            // remove deletes every document matching all three fields, so several alarms for the
            // same triple would all go.
            operations.remove(query, ComplianceAlarms.class);
        }
        catch (Exception ex) {
            logger.error("exception during deleting alarm record for container {} entity {} and cause {}", containerUuid, entityUuid, cause);
            logger.error("Exception: {}", ex);
            // Rethrown as DBOperationFailedException carrying only the message text, with 0 passed
            // as its second argument. The stack trace survives only in the log line above.
            throw new DBOperationFailedException(ex.getMessage(), 0);
        }
    }

    @Override
    public void updateAlarmForCondition(ComplianceAlarms alarm) {
        Query query = Query.query(Criteria.where("containerId").is(alarm.getContainerId()).and("entityUuid").is(alarm.getEntityUuid())
                .and("causeType").is(alarm.getCauseType()));
        FindAndModifyOptions options = new FindAndModifyOptions();
        // With upsert on, a miss inserts a new document. The first report of a condition creates
        // its alarm, and later reports overwrite that same alarm.
        options.upsert(true);

        // containerId, entityUuid and causeType are not set here. On insert MongoDB copies them
        // from the equality filter, and on update they already match.
        Update update = new Update();
        update.set("vcGuid", alarm.getVcGuid());
        update.set("category", alarm.getCategory());
        update.set("entityType", alarm.getEntityType());
        update.set("messageId", alarm.getMessageId());
        update.set("updated_timestamp", alarm.getUpdated_timestamp());
        logger.debug("ComplianceAlarmsRepositoryImpl: " + "upsert alarm {}", alarm);
        // returnNew is left off, so findAndModify returns the prior document, or null on insert,
        // and the result is discarded.
        operations.findAndModify(query, update, options, ComplianceAlarms.class);

    }

}
