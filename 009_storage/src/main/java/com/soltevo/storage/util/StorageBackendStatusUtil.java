/*
 * Maps a raw health or state string to a StorageBackendStatusEnumeration value, using a separate
 * vocabulary for each scope. Cluster health accepts "ok", "ok_with_suppressed" and "degraded". SVM
 * state accepts "running", the transitional "starting", "stopping" and "deleting", and "stopped".
 * Any unrecognised value within a known scope becomes UNKNOWN, and so does an empty or null input.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.data.StorageBackendStatusEnumeration;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class StorageBackendStatusUtil {
    private static final Logger logger = LogManager.getLogger(StorageBackendStatusUtil.class);

    /**
     * Returns null when type is neither CLUSTER nor SVM, including a null type, because status
     * starts as null and only those two branches assign it.
     */
    public String getStatus(final String health, final StorageBackendScopeEnumeration type) {
        if (StringUtils.isEmpty(health)) {
            return StorageBackendStatusEnumeration.UNKNOWN.value();
        }
        String status = null;
        if(type == StorageBackendScopeEnumeration.CLUSTER) {
            switch(health) {
                case "ok":
                // "ok_with_suppressed" falls through to the same HEALTHY result as "ok".
                case "ok_with_suppressed":
                    status = StorageBackendStatusEnumeration.HEALTHY.value();
                    break;
                case "degraded":
                    status = StorageBackendStatusEnumeration.DEGRADED.value();
                    break;
                default:
                    status = StorageBackendStatusEnumeration.UNKNOWN.value();
            }
        } else if(type == StorageBackendScopeEnumeration.SVM) {
            switch(health) {
                case "running":
                    status = StorageBackendStatusEnumeration.HEALTHY.value();
                    break;
                // All three transitional states fall through to DEGRADED, for example "deleting"
                // gives DEGRADED, while only "stopped" gives UNREACHABLE.
                case "starting":
                case "stopping":
                case "deleting":
                    status = StorageBackendStatusEnumeration.DEGRADED.value();
                    break;
                case "stopped":
                    status = StorageBackendStatusEnumeration.UNREACHABLE.value();
                    break;
                default:
                    status = StorageBackendStatusEnumeration.UNKNOWN.value();
            }
        }
        return status;
    }
}
