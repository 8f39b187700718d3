/*
 * Converts NVMe subsystem records in both directions between the MongoDB document model and the
 * service model. Both methods copy uuid, name, serial number, delete-on-unmap and target NQN
 * directly, convert OS type between a string and OsTypeEnum, rebuild each host from its NQN alone,
 * and copy the svm into a new concise object. Any failure is logged with its exception and
 * rethrown as StorageMappingException labelled "NVMe Subsystem".
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.mongo.model.NvmeSubsystem;
import com.soltevo.storage.mongo.model.NvmeSubsystemHost;
import com.soltevo.storage.service.model.OsTypeEnum;
import com.soltevo.storage.service.model.SvmConcise;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("DbNvmeSubsystemMapper")
public class NvmeSubsystemMapper implements DbMapper<NvmeSubsystem, com.soltevo.storage.service.model.NvmeSubsystem> {

    private static final Logger logger = LogManager.getLogger(NvmeSubsystemMapper.class);
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public NvmeSubsystemMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    public com.soltevo.storage.service.model.NvmeSubsystem toServiceModel(NvmeSubsystem mongoSubsystem) throws StorageMappingException {
        com.soltevo.storage.service.model.NvmeSubsystem serviceSubsystem = new com.soltevo.storage.service.model.NvmeSubsystem();
        try {
            serviceSubsystem.setUuid(mongoSubsystem.getUuid());
            serviceSubsystem.setName(mongoSubsystem.getName());
            serviceSubsystem.setSerialNumber(mongoSubsystem.getSerialNumber());

            // toDbModel stores the enum's getValue text, and this parses it back with fromValue.
            if (mongoSubsystem.getOsType() != null) {
                serviceSubsystem.setOsType(OsTypeEnum.fromValue(mongoSubsystem.getOsType()));
            }

            // The flag is copied directly with no null check.
            serviceSubsystem.setDeleteOnUnmap(mongoSubsystem.getDeleteOnUnmap());
            serviceSubsystem.setTargetNqn(mongoSubsystem.getTargetNqn());

            // Hosts are appended one by one through addHostsItem in stored order, keeping only
            // each NQN. A null or empty list leaves the target's hosts as they were constructed.
            if (mongoSubsystem.getHosts() != null && mongoSubsystem.getHosts().size() > 0) {
                for (NvmeSubsystemHost host : mongoSubsystem.getHosts()) {
                    com.soltevo.storage.service.model.NvmeSubsystemHost serviceSubsystemHost = new com.soltevo.storage.service.model.NvmeSubsystemHost();
                    serviceSubsystemHost.setNqn(host.getNqn());
                    serviceSubsystem.addHostsItem(serviceSubsystemHost);
                }
            }

            if (mongoSubsystem.getSvm() != null) {
                SvmConcise serviceSvm = new SvmConcise();
                serviceSvm.setUuid(mongoSubsystem.getSvm().getUuid());
                serviceSvm.setName(mongoSubsystem.getSvm().getName());
                serviceSubsystem.setSvm(serviceSvm);
            }
            // The whole mapped object is logged at debug level through its toString.
            logger.debug("toServiceModel: got service model as: {}", serviceSubsystem);
        }catch (Exception ex){
            // The exception is passed as the final argument, so Log4j records its stack trace,
            // unlike the namespace mapper, which logs only the message.
            logger.error("error while mapping db subsystem model to service model: Exception {0}", ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Subsystem");
        }
        return serviceSubsystem;
    }

    @Override
    public NvmeSubsystem toDbModel(com.soltevo.storage.service.model.NvmeSubsystem serviceSubsystem) throws StorageMappingException {
        NvmeSubsystem mongoSubsystem = new NvmeSubsystem();
        try {
            mongoSubsystem.setUuid(serviceSubsystem.getUuid());
            mongoSubsystem.setName(serviceSubsystem.getName());
            mongoSubsystem.setSerialNumber(serviceSubsystem.getSerialNumber());

            if (serviceSubsystem.getOsType() != null) {
                // getValue gives the text that toServiceModel's fromValue reads back.
                mongoSubsystem.setOsType(serviceSubsystem.getOsType().getValue());
            }

            // The flag is read with isDeleteOnUnmap and stored unchanged.
            mongoSubsystem.setDeleteOnUnmap(serviceSubsystem.isDeleteOnUnmap());
            mongoSubsystem.setTargetNqn(serviceSubsystem.getTargetNqn());

            // This mirrors the host loop in toServiceModel: the NQN of each host is copied in list
            // order, and a null or empty list adds nothing.
            if (serviceSubsystem.getHosts() != null && serviceSubsystem.getHosts().size() > 0) {
                for (com.soltevo.storage.service.model.NvmeSubsystemHost host : serviceSubsystem.getHosts()) {
                    NvmeSubsystemHost mongoSubsystemHost = new NvmeSubsystemHost();
                    mongoSubsystemHost.setNqn(host.getNqn());
                    mongoSubsystem.addHostsItem(mongoSubsystemHost);
                }
            }

            if (serviceSubsystem.getSvm() != null) {
                com.soltevo.storage.mongo.model.SvmConcise mongoSvm = new com.soltevo.storage.mongo.model.SvmConcise();
                mongoSvm.setUuid(serviceSubsystem.getSvm().getUuid());
                mongoSvm.setName(serviceSubsystem.getSvm().getName());
                mongoSubsystem.setSvm(mongoSvm);
            }
            logger.debug("toDbModel: got mongo model as: {}", mongoSubsystem);
        }catch (Exception ex){
            // This uses the same log text and the same "NVMe Subsystem" label as the other
            // direction.
            logger.error("error while mapping db subsystem model to service model: Exception {0}", ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Subsystem");
        }

        return mongoSubsystem;
    }
}
