/*
 * Turns an ONTAP listing of NVMe subsystem hosts into the service response. For each host record
 * it copies only the NQN, in the original order, and it copies the record count as reported. A
 * null input returns null after a warning. Any exception raised while copying is logged and
 * rethrown as StorageMappingException, with text from the mapping.error.failure key.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.ontap.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.service.model.NvmeSubsystemHost;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("OntapNvmeSubsystemHostsMapper")

public class NvmeSubsystemHostResponseMapper implements OntapMapper<NvmeSubsystemHostResponse, com.soltevo.storage.service.model.NvmeSubsystemHostResponse> {
    private static final Logger logger = LogManager.getLogger(NvmeSubsystemMapper.class);
    /**
     * Supplies the failure message text and is set once through the constructor.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public NvmeSubsystemHostResponseMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    public com.soltevo.storage.service.model.NvmeSubsystemHostResponse toServiceModel(NvmeSubsystemHostResponse ontapNvmeSubsystemHostResponse) {
        com.soltevo.storage.service.model.NvmeSubsystemHostResponse serviceNvmeSubsystemHostResponse = new com.soltevo.storage.service.model.NvmeSubsystemHostResponse();

        logger.info("NvmeSubsystemHostResponseMapper: Started mapping the NvmeSubsystemHostResponse Ontap to service model");
        try {

            // A null input gives null rather than an empty response, so callers must check the
            // result before using it.
            if (ontapNvmeSubsystemHostResponse == null) {
                logger.warn("NvmeSubsystemHostResponseMapper: Invalid ontap NvmeSubsystemHostResponse found, returning null.");
                return null;
            }
            // Records stay unset, not empty, when ONTAP sent no list; an empty ONTAP list maps to
            // an empty service list.
            if (null != ontapNvmeSubsystemHostResponse.getRecords()) {
                List<NvmeSubsystemHost> records = new ArrayList<>();
                for (com.soltevo.storage.ontap.model.NvmeSubsystemHost host : ontapNvmeSubsystemHostResponse.getRecords()) {
                    NvmeSubsystemHost serviceHost = new NvmeSubsystemHost();
                    // Each service host receives just the NQN of its ONTAP counterpart.
                    serviceHost.setNqn(host.getNqn());
                    records.add(serviceHost);
                }
                serviceNvmeSubsystemHostResponse.setRecords(records);

            }
            // The count is copied as ONTAP reported it, not recounted from the mapped records.
            if (null != ontapNvmeSubsystemHostResponse.getNumRecords()) {
                serviceNvmeSubsystemHostResponse.setNumRecords(ontapNvmeSubsystemHostResponse.getNumRecords());
            }

            return serviceNvmeSubsystemHostResponse;
        } catch (Exception ex) {

            logger.error("NvmeSubsystemHost: error while mapping ontap NvmeSubsystemHost model to service model: Exception: {}", ex.getMessage());
            // Only the exception message reaches the caller, wrapped together with the "NVMe
            // Subsystem Host Map" label.
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "NVMe Subsystem Host Map");
        }

    }

    @Override
    public NvmeSubsystemHostResponse toOntapModel(com.soltevo.storage.service.model.NvmeSubsystemHostResponse nvmeSubsystemHost) {
        try {
            throw new NotImplementedException("Not implemented conversion from service NVMeSubsystemHost model to ONTAP NVMeSubsystemHost model.");
        } catch (Exception ex) {
            logger.error("error while mapping service NVMe subsystem host model to ontap model: Exception {0}", ex);
            throw ex;
        }
    }
}
