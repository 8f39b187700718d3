/*
 * Deletes NVMe namespaces by routing each deletion to the namespace service bean qualified as
 * disaggregated, while the authorization and job utilities go to the parent constructor.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.NvmeNamespaceService;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class NVMeNamespaceDeleteDisaggregatedCallback extends NvmeNamespaceDeleteAbstractCallback {

    final NvmeNamespaceService namespaceService;

    /**
     * The qualifier chooses which NvmeNamespaceService implementation Spring injects when more
     * than one exists.
     */
    public NVMeNamespaceDeleteDisaggregatedCallback(AuthorizationUtil authUtil, @Qualifier("NvmeNamespaceServiceDisaggregated") NvmeNamespaceService namespaceService, JobUtility jobUtility) {
        super(authUtil, jobUtility);
        this.namespaceService = namespaceService;
    }

    @Override
    public void deleteNamespaceById(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception {
        namespaceService.deleteNamespaceById(svmUuid, namespaceUuid, subsystemUuid);
    }

}
