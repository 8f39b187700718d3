/*
 * Wraps consistency-group create and modify calls to ConsistencyGroupServiceImpl. Create checks
 * the SVM, converts the request through ProtectionSettingsUtil, and reports any failure by
 * attaching an Error to the returned request instead of throwing. Modify reads the stored group
 * first, so that a null result from the service can be accepted when the group was auto-collapsed.
 * Any other modify failure is rethrown.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.service.impl.ConsistencyGroupServiceImpl;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CGUtil {
    @Autowired
    private ConsistencyGroupServiceImpl consistencyGroupServiceImpl;
    @Autowired
    DBResourceFetcher dbResourceFetcher;
    @Autowired
    private MessagesLoadConfig messagesLoadConfig;
    @Autowired
    private ProtectionSettingsUtil protectionSettingsUtil;
    private static final Logger logger = LogManager.getLogger(ProtectionSettingsCallbackUtil.class);

    /**
     * Returns the same request object it was given, with the uuid set on success or an error set
     * on failure, so callers must check getError. The debug log runs before the try, so a null
     * request throws NullPointerException there.
     */
    public ConsistencyGroupDTO createConsistencyGroup(ConsistencyGroupDTO consistencyGroupCreateRequest) throws Exception {
        logger.info("createConsistencyGroup: Service Layer: Start");
        logger.debug("createConsistencyGroup:  Service Layer: request: {} ", consistencyGroupCreateRequest.toString());
        try{
            // The result is discarded; this call serves only as an existence check, and anything
            // it throws becomes the returned error.
            dbResourceFetcher.getSvm(consistencyGroupCreateRequest.getSvm().getUuid());

            // The converted request is what gets sent, but the new uuid is written back onto the
            // original request object.
            ConsistencyGroupDTO cgCreateRequest = protectionSettingsUtil.setConsistencyGroupActionRequest(consistencyGroupCreateRequest);
            logger.info("createConsistencyGroup: CG create request: {}", cgCreateRequest);
            ConsistencyGroup ontapCG = consistencyGroupServiceImpl.createConsistencyGroup(cgCreateRequest);
            // A null service result is turned into an exception, which the catch below converts
            // into an error message on the request.
            if (ontapCG == null) {
                logger.error("createConsistencyGroup: CG create response is null");
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage
                        ("resource.found.null", "Consistency Group"), "Consistency Group");
            } else {
                logger.debug("createConsistencyGroup: CG created successfully, response: {}", ontapCG.toString());
                consistencyGroupCreateRequest.setUuid(ontapCG.getUuid());
            }
        }catch (Exception e) {
            logger.error("createConsistencyGroup: exception occurred: {}", e);
            // The name is fully qualified because a bare Error would resolve to java.lang.Error.
            com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
            error.setMessage(e.getMessage());
            consistencyGroupCreateRequest.setError(error);
            return consistencyGroupCreateRequest;
        }
        logger.info("createConsistencyGroup: Service Layer: End");
        return consistencyGroupCreateRequest;
    }

    public ConsistencyGroup modifyConsistencyGroup(ConsistencyGroup consistencyGroupModifyRequest) throws Exception{
        logger.info("modifyConsistencyGroup: Service Layer: Start");
        logger.debug("modifyConsistencyGroup:  Service Layer: request: {} ", consistencyGroupModifyRequest);
        ConsistencyGroup ontapCG;
        try {
            com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup =
                    consistencyGroupServiceImpl.getConsistencyGroupByUUID(consistencyGroupModifyRequest.getUuid());
            // The auto-collapse check uses the database record read just before the modify call,
            // so it reflects the group's state ahead of the change.
            boolean isCgAutoCollapsed = consistencyGroupServiceImpl.isCgAutoCollapsed(consistencyGroupModifyRequest, dbConsistencyGroup);
            logger.debug("modifyConsistencyGroup: Is Consistency Group Auto Collapsed : {}", isCgAutoCollapsed);
            ontapCG = consistencyGroupServiceImpl.modifyConsistencyGroup(consistencyGroupModifyRequest.getUuid(), consistencyGroupModifyRequest);
            // A null result is an error only when the group was not auto-collapsed; otherwise null
            // is returned to the caller.
            if (ontapCG == null) {
                logger.error("modifyConsistencyGroup: CG modify response for CG is null:", consistencyGroupModifyRequest.getUuid());
                if(!isCgAutoCollapsed)
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.found.null",
                            consistencyGroupModifyRequest.getUuid()), "Consistency Group");
            } else {
                logger.debug("modifyConsistencyGroup: CG modified successfully, response: {}", ontapCG.toString());
            }
        } catch (Exception e) {
            // Every exception, including the one thrown just above, is rethrown unchanged after
            // logging.
            logger.error("modifyConsistencyGroup: exception occurred: {}", e);
            throw e;
        }
        logger.info("modifyConsistencyGroup: Service Layer: End");
        return ontapCG;
    }
}
