/*
 * Supplies the disaggregated storage calls for the shared namespace-and-mapping flow. Each of the
 * three hooks passes its arguments straight to the NvmeNamespaceService bean named
 * NvmeNamespaceServiceDisaggregated and returns its result. Validation is inherited unchanged, so
 * no volume is required here.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.NvmeNamespaceService;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.task.manager.mapper.NamespaceMapper;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CreateNamespaceAndMapSubsystemDisaggregatedCallback extends CreateNamespaceAndMapAbstractCallback {
    final private NvmeNamespaceService namespaceService;

    /**
     * Both the service and the mapper are chosen by qualifier; the mapper is the same
     * TaskNamespaceMapper that the unified variant uses.
     */
    public CreateNamespaceAndMapSubsystemDisaggregatedCallback(AuthorizationUtil authUtil,
                                                               @Qualifier("NvmeNamespaceServiceDisaggregated") NvmeNamespaceService namespaceService,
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

    /**
     * The base flow calls this only to undo a namespace whose subsystem mapping threw or returned
     * null.
     */
    @Override
    protected void deleteNamespaceById(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception{
        namespaceService.deleteNamespaceById(svmUuid, namespaceUuid, subsystemUuid);
    }
}
