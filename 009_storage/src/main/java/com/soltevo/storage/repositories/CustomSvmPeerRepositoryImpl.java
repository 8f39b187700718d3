/*
 * Implements the custom SVM peer fragment, which Spring Data links to the repository through the
 * Impl suffix. findAllByParams turns a parameter map into a MongoDB Query through QueryUtil, runs
 * it with MongoOperations, and logs the input and the result count.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.util.QueryUtil;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Query;

public class CustomSvmPeerRepositoryImpl implements CustomSvmPeerRepository {

    /**
     * Injected once through the constructor and shared by every call.
     */
    private final MongoOperations operations;
    private static Logger logger = LogManager.getLogger(CustomSvmPeerRepositoryImpl.class);

    @Autowired
    public CustomSvmPeerRepositoryImpl(MongoOperations operations) {
        this.operations = operations;
    }
    
    @Override
    public List<SVMPeer> findAllByParams(Map<String, Object> params) {
        logger.info("CustomSvmPeerRepositoryImpl :: findAllByParams start with params "+params);
       QueryUtil queryUtil = new QueryUtil();
       Query query = new Query();
       // The Query starts empty and QueryUtil fills it in place, so find runs only the criteria
       // QueryUtil added.
       queryUtil.generateQueryUtility(query, params);
       List<SVMPeer> result = operations.find(query, SVMPeer.class);
       logger.info("CustomSvmPeerRepositoryImpl :: findAllByParams end with "+result.size()+" svm peers");
       return result;
    }
    
}
