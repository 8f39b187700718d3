/*
 * Implements ContainerRepository with a MongoTemplate. Each method passes an empty Query and a
 * field-to-value map to QueryUtil, then runs the query it returns against the ContainerCollection
 * mapping. Both methods catch any failure, log it and rethrow it as a MigrationException. That
 * exception's message holds the original exception's text.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.util.QueryUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

/**
 * Container Repository.
 */
@Component
public class ContainerMongoRepositoryImpl implements ContainerRepository {

    private static final Logger log = LoggerFactory.getLogger(ContainerMongoRepositoryImpl.class);
    /**
     * Spring injects both fields after construction, so they stay null if the class is created
     * with new instead of being taken from the context.
     */
    @Autowired
    MongoTemplate mongoTemplate;

    @Autowired
    QueryUtil queryUtil;

    @Override
    public List<ContainerCollection> findByQueryParams(Map<String, Object> params) throws Exception {
        try{
            // A new, empty Query is made on each call, and whatever QueryUtil returns from it and
            // the params is what runs.
            Query query = new Query();
            log.debug("findByQueryParams: Generating the query for the params {}", params);
            List<ContainerCollection> result = mongoTemplate.find(queryUtil.generateQueryUtility(query,params),ContainerCollection.class);
            log.debug("findByQueryParams: Returning list of Containers: {}", result);
            return result;
        } catch(Exception ex){
            log.error("findByQueryParams: Failed to find Containers by query params{} with error {}",params,ex.getMessage());
            // The cause is not chained; only its toString survives, inside the message.
            throw new MigrationException("Exception occurred : " + ex, "migration");
        }
    }

    @Override
    public void deleteBy_Id(String get_id) throws MigrationException {
        // The map holds only the _id key, so the removal filter is built from that one entry.
        Map<String,Object> params = new HashMap<>();
        params.put("_id", get_id);

        try {
            Query query = new Query();
            log.debug("findByQueryParams: Generating the query for the params {}",params);
            // The DeleteResult from remove is ignored, so an id that matches nothing ends without
            // error.
            mongoTemplate.remove(queryUtil.generateQueryUtility(query,params),ContainerCollection.class);
        } catch(Exception ex){
            log.error("findByQueryParams: Failed to find Containers by query params{} with error {}",params,ex.getMessage());
            throw new MigrationException("Exception occurred : "+ex,"migration");
        }

    }
}
