/*
 * Picks one of two NvmeNamespaceService beans from a nullable Boolean flag. Both beans are
 * injected by qualifier name.
 */
package com.soltevo.storage.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class NvmeNamespaceServiceFactory implements ServiceFactory<NvmeNamespaceService> {
    @Autowired
    @Qualifier("NvmeNamespaceServiceDisaggregated")
    private NvmeNamespaceService disaggregatedNamespaceService;

    @Autowired
    @Qualifier("NvmeNamespaceServiceUnified")
    private NvmeNamespaceService unifiedNamespaceService;

    @Override
    public NvmeNamespaceService getService(Boolean isDisaggregated) {
        // A null flag counts as false, and the null check also prevents the NullPointerException
        // that unboxing null would throw. So getService(null) and getService(false) both return
        // the unified bean, and only true selects the disaggregated one.
        if (isDisaggregated != null && isDisaggregated) {
            return disaggregatedNamespaceService;
        } else {
            return unifiedNamespaceService;
        }
    }
}
