/*
 * Converts a Mongo-stored SVM space record into the service-layer SvmSpace by copying whichever of
 * the available, total and used byte counts are present. A null record yields null, and any
 * exception during copying is rethrown as a StorageMappingException.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.mongo.model.SvmSpace;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("DbSvmSpaceMapper")
public class SvmSpaceMapper implements
        DbMapper<com.soltevo.storage.mongo.model.SvmSpace, com.soltevo.storage.model.SvmSpace> {

    private static final Logger logger = LogManager.getLogger(LunMapper.class);

    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public SvmSpaceMapper(MessagesLoadConfig messagesLoadConfig){
        this.messagesLoadConfig=messagesLoadConfig;
    }
    @Override
    public com.soltevo.storage.model.SvmSpace toServiceModel(com.soltevo.storage.mongo.model.SvmSpace svmSpace) {
        // The check comes before the try block, so null input returns null instead of reaching the
        // catch.
        if(svmSpace == null) {
            return null;
        }

        com.soltevo.storage.model.SvmSpace storageSpace = new com.soltevo.storage.model.SvmSpace();

        try {
            // The three counts are copied independently, with nothing computed between them. A
            // record with total 100 and used 40 but no available value keeps available at the
            // service object's initial value rather than deriving 60.
            if(svmSpace.getAvailableInBytes() != null) {
                storageSpace.setAvailableInBytes(svmSpace.getAvailableInBytes());
            }
            if(svmSpace.getTotalInBytes() != null) {
                storageSpace.setTotalInBytes(svmSpace.getTotalInBytes());
            }
            if(svmSpace.getUsedInBytes() != null) {
                storageSpace.setUsedInBytes(svmSpace.getUsedInBytes());
            }
        }catch(Exception ex){
            logger.error("error while mapping db lun model to service model: Exception {0}",ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure",ex.getMessage()),
                    "/api/svm/svms");
        }

        return storageSpace;
    }

    @Override
    public com.soltevo.storage.mongo.model.SvmSpace toDbModel(com.soltevo.storage.model.SvmSpace serviceModel) {
        return null;
    }


}
