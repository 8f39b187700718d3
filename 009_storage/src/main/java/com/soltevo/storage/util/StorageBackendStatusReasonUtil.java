/*
 * Turns a backend status string into a list of reason strings for a CLUSTER or SVM scope, holding
 * at most one entry. "unreachable" means an authentication error for a cluster but a stopped VM
 * for an SVM, "degraded" maps to the degraded reason for that scope, and "unknown" gives a client
 * error in both scopes. Any other status, or any other scope, yields an empty mutable list.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.data.StorageBackendStatusReasonEnumeration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class StorageBackendStatusReasonUtil {
    private static final Logger logger = LogManager.getLogger(StorageBackendStatusReasonUtil.class);

    /**
     * Cases compare exact lowercase strings, so "Degraded" or "healthy" add nothing, and the
     * caller gets an empty list rather than null.
     */
    public List<String> getStatusReason(final String status, final StorageBackendScopeEnumeration type) {
        // StringUtils.isEmpty also covers null, which keeps null out of the String switch, where
        // it would throw NullPointerException.
        if (StringUtils.isEmpty(status)) {
            return new ArrayList<>();
        }
        final List<String> reasons = new ArrayList<>();
        // A null type or any scope other than CLUSTER and SVM matches neither branch and returns
        // the empty list.
        if(type == StorageBackendScopeEnumeration.CLUSTER) {
            switch(status) {
                case "unreachable":
                    reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_USER_AUTHENTICATION_ERROR.value());
                    break;
                case "degraded":
                    reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_CLUSTER_DEGRADED.value());
                    break;
                case "unknown":
                    reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_CLIENT_ERROR.value());
                    break;
            }
        } else if(type == StorageBackendScopeEnumeration.SVM) {
            switch(status) {
                case "unreachable":
                    reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_VM_STOPPED.value());
                    break;
                case "degraded":
                    reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_VM_DEGRADED.value());
                    break;
                case "unknown":
                    reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_CLIENT_ERROR.value());
                    break;
            }
        }
        return reasons;
    }
}
