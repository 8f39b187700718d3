/*
 * Converts ONTAP NVMe interface records into the service model by copying the UUID, name, enabled
 * flag, interface type and owning SVM. A null input gives null, and any other failure is reported
 * as a StorageMappingException tagged "interface". The opposite direction is not supported and
 * always throws after logging the error.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.SVMDetail;
import com.soltevo.storage.ontap.model.NvmeInterface;
import com.soltevo.storage.service.model.InterfaceTypeEnum;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("OntapNvmeInterfaceMapper")
public class NvmeInterfaceMapper implements OntapMapper<NvmeInterface,
                com.soltevo.storage.service.model.NvmeInterface> {
    private static final Logger logger = LogManager.getLogger(NvmeInterfaceMapper.class);
    /**
     * Used only to build the failure message of StorageMappingException.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
	public NvmeInterfaceMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
	}

    /**
     * Maps an incoming ONTAP NVMe interface model to service model
     */
    @Override
    public com.soltevo.storage.service.model.NvmeInterface toServiceModel(NvmeInterface ontapNVMeInterface) {
        // Built before the null check, so the instance is simply discarded when the input is null.
        com.soltevo.storage.service.model.NvmeInterface serviceNVMeInterface =
            new com.soltevo.storage.service.model.NvmeInterface();
        try {
            // A null input is logged as a warning and yields null instead of an exception, so
            // callers must be ready for a null result.
            if (ontapNVMeInterface == null) {
                logger.warn("NvmeInterface: Invalid ontap NvmeInterface found, returning null.");
                return null;
            }
            serviceNVMeInterface.setUuid(ontapNVMeInterface.getUuid());
            serviceNVMeInterface.setName(ontapNVMeInterface.getName());
            // The enabled flag is copied directly, null included.
            serviceNVMeInterface.setEnabled(ontapNVMeInterface.isEnabled());
            if (ontapNVMeInterface.getInterfaceType() != null) {
                // The interface type passes across as its string value through the service
                // InterfaceTypeEnum.
                serviceNVMeInterface.setInterfaceType(InterfaceTypeEnum.fromValue(
                    ontapNVMeInterface.getInterfaceType().getValue()));
            }
            if (ontapNVMeInterface.getSvm() != null) {
                // The SVM is copied into an SVMDetail that holds only its name and UUID.
                SVMDetail svm = new SVMDetail();
                svm.setName(ontapNVMeInterface.getSvm().getName());
                svm.setUuid(ontapNVMeInterface.getSvm().getUuid());
                serviceNVMeInterface.setSvm(svm);
            }
        } catch (Exception ex) {
            logger.error("NvmeInterface: error while mapping ontap NVMeInterface model to service model: Exception {0}", ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage(
                "mapping.error.failure",ex.getMessage()), "interface");
        }
        return serviceNVMeInterface;
    }

    /**
     * Mapping a service model to an ONTAP NVMe interface model is not supported
     */
    @Override
    public NvmeInterface toOntapModel(com.soltevo.storage.service.model.NvmeInterface serviceNvmeInterface) {
        // NotImplementedException is unchecked, so the catch below can rethrow it unchanged
        // without a throws clause; callers receive it as it is, not wrapped in a
        // StorageMappingException.
        try {
            throw new NotImplementedException("Not implemented conversion from service NVMe interfaces " +
                "model to ONTAP NVMe interfaces model.");
        } catch (Exception ex) {
            logger.error("error while mapping service NVMe interface model to ontap model: Exception {0}", ex);
            throw ex;
        }
    }

}
