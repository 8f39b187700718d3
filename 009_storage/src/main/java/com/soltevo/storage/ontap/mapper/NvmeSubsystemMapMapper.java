/*
 * Converts an ONTAP NVMe subsystem map into the service-layer map; the map links one namespace to
 * one subsystem. The namespace and subsystem references keep only their name and UUID, while
 * anagrpid and nsid are copied as they are, including null values. A null input returns null. Any
 * failure during copying is logged and rethrown as StorageMappingException using the
 * mapping.error.failure message.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.ontap.model.NvmeSubsystemMap;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.service.model.NvmeSubsystem;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("OntapNvmeSubsystemMapMapper")

public class NvmeSubsystemMapMapper implements OntapMapper<NvmeSubsystemMap, com.soltevo.storage.service.model.NvmeSubsystemMap> {
    private static final Logger logger = LogManager.getLogger(NvmeNamespace.class);
    /**
     * Resolves the failure message text and is set once in the constructor.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public NvmeSubsystemMapMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    public com.soltevo.storage.service.model.NvmeSubsystemMap toServiceModel(NvmeSubsystemMap subsystemMap) {
        com.soltevo.storage.service.model.NvmeSubsystemMap serviceSubsystemMap = new com.soltevo.storage.service.model.NvmeSubsystemMap();

        try {
            // A null input returns null without logging anything, unlike the failure path below.
            if (subsystemMap == null) {
                return null;
            }

            // The namespace and the subsystem are each attached only when present in the ONTAP
            // map.
            if (null != subsystemMap.getNamespace()) {
                NvmeNamespace namespace = new NvmeNamespace();
                namespace.setName(subsystemMap.getNamespace().getName());
                namespace.setUuid(subsystemMap.getNamespace().getUuid());
                serviceSubsystemMap.setNamespace(namespace);
            }
            if (null != subsystemMap.getSubsystem()) {
                NvmeSubsystem subsystem = new NvmeSubsystem();
                subsystem.setName(subsystemMap.getSubsystem().getName());
                subsystem.setUuid(subsystemMap.getSubsystem().getUuid());
                serviceSubsystemMap.setSubsystem(subsystem);
            }
            // Both identifiers are copied whether or not a subsystem is present, so a map with no
            // subsystem still keeps its nsid and anagrpid.
            serviceSubsystemMap.setAnagrpid(subsystemMap.getAnagrpid());
            serviceSubsystemMap.setNsid(subsystemMap.getNsid());

            return serviceSubsystemMap;
        } catch (Exception ex) {
            logger.error("error while mapping ontap subsystem map model to service model: Exception {0}", ex.getMessage());
            // Only the exception text is passed on; the caught exception itself is not handed to
            // StorageMappingException.
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Namespace");
        }
    }

    @Override
    public NvmeSubsystemMap toOntapModel(com.soltevo.storage.service.model.NvmeSubsystemMap serviceSubsystemMap) {
        try {
            throw new NotImplementedException("Not implemented conversion from service NVMe Subsystem map model to ONTAP NVMe Subsystem map model.");
        } catch (Exception ex) {
            logger.error("Error while mapping service NVMe subsystem map model to ontap model: Exception {0}", ex.getMessage());
            throw ex;
        }
    }
}
