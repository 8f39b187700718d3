/*
 * Supplies the namespace-delete step for the shared delete callback: the inherited executeTask
 * reads the task and calls deleteNamespaceById, which here forwards the three IDs to the namespace
 * service bean qualified as NvmeNamespaceServiceUnified.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.NvmeNamespaceService;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class NVMeNamespaceDeleteUnifiedCallback extends NvmeNamespaceDeleteAbstractCallback {
    final NvmeNamespaceService namespaceService;

    /**
     * The qualifier picks which NvmeNamespaceService implementation is injected; authUtil and
     * jobUtility are handed to the base class, which uses them for tenant setup and job progress.
     */
    public NVMeNamespaceDeleteUnifiedCallback(AuthorizationUtil authUtil, @Qualifier("NvmeNamespaceServiceUnified") NvmeNamespaceService namespaceService, JobUtility jobUtility) {
        super(authUtil, jobUtility);
        this.namespaceService= namespaceService;
    }

    @Override
    public void deleteNamespaceById(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception {
       namespaceService.deleteNamespaceById(svmUuid,namespaceUuid,subsystemUuid);
    }
}
