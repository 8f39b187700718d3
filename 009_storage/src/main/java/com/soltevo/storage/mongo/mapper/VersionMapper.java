/*
 * Converts a Mongo-stored version into the service-layer Version, copying value, generation, major
 * and minor when each is non-null. A null version yields null. SvmMapper uses it for an SVM's
 * version.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.mongo.model.Version;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component("DbVersionMapper")
public class VersionMapper  implements DbMapper<com.soltevo.storage.mongo.model.Version,
        com.soltevo.storage.model.Version> {

    private static final Logger logger = LogManager.getLogger(LunMapper.class);

    private final MessagesLoadConfig messagesLoadConfig;

    public VersionMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig=messagesLoadConfig;
    }
    @Override
    public com.soltevo.storage.model.Version toServiceModel(com.soltevo.storage.mongo.model.Version version) throws StorageMappingException {
        if (version==null){
            return null;
        }
        com.soltevo.storage.model.Version storageVersion = new com.soltevo.storage.model.Version();
        // Each part is copied on its own. A version stored with generation 9, major 1 and no minor
        // produces a Version with those two set and minor left at its initial value.
        if(version.getValue()!=null){
            storageVersion.setValue(version.getValue());
        }
        if(version.getGeneration()!=null){
            storageVersion.setGeneration(version.getGeneration());
        }

        if(version.getMajor()!=null){
            storageVersion.setMajor(version.getMajor());
        }
        if(version.getMinor()!=null){
            storageVersion.setMinor(version.getMinor());
        }
        return storageVersion;
    }

    @Override
    public com.soltevo.storage.mongo.model.Version toDbModel(com.soltevo.storage.model.Version dbModel) {
        return null;
    }
}
