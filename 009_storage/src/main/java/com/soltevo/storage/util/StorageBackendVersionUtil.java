/*
 * Gates features on a cluster version string by comparing it, through VersionComparatorUtil,
 * against one of several minimums. One is configurable, minOntapxVersion, and the others are fixed
 * constants for CG discovery, SAZ discovery and PSL. The SAZ and PSL checks also take a
 * disaggregated flag. getSBVersion resolves a backend's version from the Cluster document in
 * MongoDB. An SVM uses its parent cluster, and every other type uses its own storage ID.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.StorageBackend;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class StorageBackendVersionUtil {
    private static final Logger logger = LogManager.getLogger(StorageBackendVersionUtil.class);

    @Autowired
    private VersionComparatorUtil versionComparatorUtil;

    @Value("${minOntapxVersion}")
    private String minOntapxVersion;

    @Autowired
    private MongoTemplate mongoTemplate;

    private static final String minOntapVersionSupportedForCGDiscovery = "9.14.1";
    private static final String minOntapVersionSupportedForSAZDiscovery = "9.16.1";
    private static final String minOntapVersionSupportedForPSL = "9.16.1";

    /**
     * Only a comparator result of exactly -1 counts as too old. A result of 0, meaning equal to
     * the minimum, or any other value returns true.
     */
    public boolean isOntapxVersionSupported(final String clusterVersion) {
        if (versionComparatorUtil.compare(clusterVersion, minOntapxVersion) == -1) {
            return false;
        }
        return true;
    }

    public boolean isCGDiscoverySupported(final String clusterVersion) {
        // With the fixed minimum "9.14.1", a cluster reporting "9.14.1" passes, because compare is
        // then expected to return 0 rather than -1.
        if (versionComparatorUtil.compare(clusterVersion, minOntapVersionSupportedForCGDiscovery) == -1) {
            return false;
        }
        return true;
    }

    public boolean isStorageAvailabilityZoneSupported(final String clusterVersion, final Boolean disaggregated) {

        // A blank or null version skips the comparison and is not treated as unsupported, so ("",
        // null) returns true.
        boolean isUnsupportedVersion = !StringUtils.isBlank(clusterVersion) &&
                versionComparatorUtil.compare(clusterVersion, minOntapVersionSupportedForSAZDiscovery) == -1;
        // Boolean.FALSE.equals is null-safe: only an explicit false blocks, and a null flag does
        // not. Example: ("9.17.0", false) returns false whatever the version.
        boolean isDisaggregatedFalse = Boolean.FALSE.equals(disaggregated);

        if (isUnsupportedVersion || isDisaggregatedFalse)
            return false;

        return true;

    }

    /**
     * storageBackend and its type must not be null, since equals is called on getType(). Returns
     * null when no Cluster document is found for the chosen ID.
     */
    public String getSBVersion(final StorageBackend storageBackend){
        if (storageBackend.getType().equals(StorageBackendScopeEnumeration.SVM)){
            // An SVM has no Cluster document of its own, so its version is read from the cluster
            // stored under its parent storage ID.
            final Cluster cluster = mongoTemplate.findById(storageBackend.getParentStorageID(), Cluster.class);
            if (cluster != null) {
                return cluster.getVersion().getVersionString();
            }
        } else {
            final Cluster cluster = mongoTemplate.findById(storageBackend.getStorageID(), Cluster.class);
            if (cluster != null) {
                return cluster.getVersion().getVersionString();
            }
        }
        return null;
    }

    public boolean isPSLSupported(final String clusterVersion, final Boolean disaggregated) {
        // Uses the same rules as isStorageAvailabilityZoneSupported: a blank version passes, a
        // comparison result of -1 against "9.16.1" fails, and an explicit false for disaggregated
        // fails.
        boolean isUnsupportedVersion = !StringUtils.isBlank(clusterVersion) &&
                versionComparatorUtil.compare(clusterVersion, minOntapVersionSupportedForPSL) == -1;
        boolean isDisaggregatedFalse = Boolean.FALSE.equals(disaggregated);
        if (isUnsupportedVersion || isDisaggregatedFalse)
            return false;
        return true;
    }
}
