/*
 * Supplies the unified storage calls for the shared namespace-and-mapping flow, passing each hook
 * to the NvmeNamespaceService bean named NvmeNamespaceServiceUnified. It also tightens validation:
 * besides the fields the base class checks, a request must name a volume with a UUID.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.NvmeNamespaceService;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.task.manager.mapper.NamespaceMapper;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CreateNamespaceAndMapSubsystemUnifiedCallback extends CreateNamespaceAndMapAbstractCallback {
    private static final Logger logger = LogManager.getLogger(CreateNamespaceAndMapSubsystemUnifiedCallback.class);

    final private NvmeNamespaceService namespaceService;

    /**
     * The mapper is the shared TaskNamespaceMapper, so only the service bean differs from the
     * disaggregated variant.
     */
    public CreateNamespaceAndMapSubsystemUnifiedCallback(AuthorizationUtil authUtil,
                                                         @Qualifier("NvmeNamespaceServiceUnified") NvmeNamespaceService namespaceService,
                                                         @Qualifier("TaskNamespaceMapper") NamespaceMapper namespaceMapper) {
        super(authUtil, namespaceMapper);
        this.namespaceService = namespaceService;
    }

    @Override
    protected NvmeNamespace createNamespace(NvmeNamespace namespace) throws Exception {
        return namespaceService.createNamespace(namespace);
    }

    @Override
    protected NvmeSubsystemMap createNamespaceSubsystemMapping(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception {
        return namespaceService.createNamespaceSubsystemMapping(svmUuid, namespaceUuid, subsystemUuid);
    }

    @Override
    protected void deleteNamespaceById(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception{
        namespaceService.deleteNamespaceById(svmUuid, namespaceUuid, subsystemUuid);
    }

    /**
     * The volume check runs only when the base checks pass, so a null namespace is never
     * dereferenced here. A request lacking both name and volume logs only the base error and
     * returns false.
     */
    @Override
    protected boolean validateNamespaceMapRequest(NvmeNamespace namespace){
        boolean isValid = true;

        logger.error("CreateNamespaceAndMapSubsystemUnifiedCallback: calling super.validateNamespaceMapRequest(namespace)");

        if (!super.validateNamespaceMapRequest(namespace)) {
            isValid = false;
        } else if (namespace.getVolume() == null || namespace.getVolume().getUuid() == null)  {
            logger.error("CreateNamespaceAndMapSubsystemUnifiedCallback: received namespace volume as null.");
            isValid = false;
        }

        return isValid;
    }
}
