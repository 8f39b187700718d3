/*
 * Upserts one vCenter's threshold settings with a single findAndModify, locating the document by a
 * case-insensitive literal match on vcenterGuid. It writes only the parts present in the request:
 * each supplied threshold section, the uuid and the GUID. It returns the document as it stands
 * after the write, whether updated or newly inserted, and logs and rethrows any failure as
 * DBOperationFailedException.
 */
package com.soltevo.compliance.repository;

import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.mongo.model.ThresholdSetting;

import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

public class CustomThresholdRepositoryImpl implements CustomThresholdRepository {

    private final MongoOperations operations;

    /**
     * Logs under the ComplianceAlarmsRepositoryImpl category, so that class's logging
     * configuration also governs these messages.
     */
    private static Logger logger = LogManager.getLogger(ComplianceAlarmsRepositoryImpl.class);

    @Autowired
    public CustomThresholdRepositoryImpl(MongoOperations operations) {
        this.operations = operations;
    }

    @Override
    public ThresholdSetting upsertThresholdSettings(ThresholdSetting settings) {
        // Stays null only if findAndModify itself returns null, because every exception path
        // rethrows.
        ThresholdSetting response = null;
        try {
            // case-insensitive exact match on the vCenter GUID, taken literally
            Query query = Query.query(Criteria.where("vcenterGuid")
                    .regex("^" + Pattern.quote(String.valueOf(settings.getVcenterGuid())) + "$", "i"));
            Update update = new Update();
            // A missing section leaves the stored section untouched. A present section overwrites
            // both of its limits, writing null for any limit the request lacks.
            if (settings.getVolume() != null) {
                update.set("volume.nearlyFullThreshold",
                        settings.getVolume().getNearlyFullThreshold());
                update.set("volume.fullThreshold", settings.getVolume().getFullThreshold());
            }
            if (settings.getAggregate() != null) {
                update.set("aggregate.nearlyFullThreshold",
                        settings.getAggregate().getNearlyFullThreshold());
                update.set("aggregate.fullThreshold", settings.getAggregate().getFullThreshold());
            }
            if (settings.getUuid() != null) {
                update.set("uuid", settings.getUuid());
            }
            // A regex condition is not copied into an upserted document, so the GUID must be set
            // here for an inserted setting to carry it. A null GUID is searched as the text "null"
            // and is never written.
            if (settings.getVcenterGuid() != null) {
                update.set("vcenterGuid", settings.getVcenterGuid());
            }
            FindAndModifyOptions options = new FindAndModifyOptions();
            options.upsert(true);
            // Returns the document after the update, including one just inserted, instead of its
            // earlier state or null.
            options.returnNew(true);
            // If the case-insensitive match finds several documents, findAndModify changes only
            // one of them.
            response = operations.findAndModify(query, update, options, ThresholdSetting.class);
        }
        catch (Exception ex) {
            logger.error("Exception during upserting threshold record for vCenter {}",
                    settings.getVcenterGuid());
            logger.error("Exception: {}", ex);
            // The caller receives only the message text in DBOperationFailedException, with 0 as
            // its second argument.
            throw new DBOperationFailedException(ex.getMessage(), 0);
        }
        return response;
    }

}
