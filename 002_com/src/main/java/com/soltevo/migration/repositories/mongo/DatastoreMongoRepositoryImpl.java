/*
 * Runs ad hoc Datastore queries through MongoTemplate. The caller's field-to-value map goes, with
 * an empty Query, to QueryUtil, and the query it returns runs against the Datastore mapping, not
 * DatastoreCollection. Any failure is logged and rethrown as a MigrationException. The class
 * implements no interface, so callers depend on it directly.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.migration.util.QueryUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

/**
 * Datastore Repository.
 */
@Component
public class DatastoreMongoRepositoryImpl {

    private static final Logger log = LoggerFactory.getLogger(DatastoreMongoRepositoryImpl.class);
    @Autowired
    MongoTemplate mongoTemplate;

    @Autowired
    QueryUtil queryUtil;

    public List<Datastore> findByQueryParams(Map<String, Object> params) throws Exception {
        try {
            Query query = new Query();
            log.debug("findByQueryParams: Generating the query for the params {}", params);
            List<Datastore> result = mongoTemplate.find(queryUtil.generateQueryUtility(query, params), Datastore.class);
            log.debug("findByQueryParams: Returning list of Datastores {}", result);
            return result;
        } catch (Exception ex) {
            log.error("findByQueryParams: Failed to find Datastores by query params{} with error {}", params, ex.getMessage());
            // Declared to throw Exception, but this path always throws MigrationException, which
            // carries the cause only as text.
            throw new MigrationException("Exception occurred : " + ex, "migration");
        }
    }
}
