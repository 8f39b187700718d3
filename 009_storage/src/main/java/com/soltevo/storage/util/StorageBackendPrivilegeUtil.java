/*
 * Builds a fresh StoragePrivileges that sorts every name defined by
 * StorageBackendPrivilegeEnumeration into allowed or disallowed entries, depending on whether the
 * caller's list contains that name. The output is driven by the enumeration, not by the input.
 * Input names that match no enumeration value are dropped. For API-based users the allowed list is
 * filled the same way, but the disallowed list is replaced by an empty one.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.data.StorageBackendPrivilegeEnumeration;
import com.soltevo.storage.mongo.model.StorageBackendPrivilege;
import com.soltevo.storage.mongo.model.StoragePrivileges;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class StorageBackendPrivilegeUtil {
    private static final Logger logger = LogManager.getLogger(StorageBackendPrivilegeUtil.class);

    /**
     * A single instance is kept on this component; getPrivilegeDetails builds and returns its own
     * instance on each call.
     */
    StoragePrivileges sbPrivilegeDetails = new StoragePrivileges();

    /**
     * userPrivilegeList must not be null, because isEmpty is called on it before anything else.
     * Matching uses exact String equality through List.contains, so a name that differs only in
     * case lands in the disallowed list.
     */
    public StoragePrivileges getPrivilegeDetails(final List<String> userPrivilegeList, boolean isApiBasedUser) {
        logger.info("StorageBackendPrivilegeUtil: getPrivilegeDetails: Start.");
        StoragePrivileges sbPrivilegeDetails = new StoragePrivileges();
        // An empty list returns a new object without setting its allowed or disallowed lists.
        if (userPrivilegeList.isEmpty()) {
            return sbPrivilegeDetails;
        }

        List<StorageBackendPrivilege> sbAllowedPrivilegeList = new ArrayList<>();
        List<StorageBackendPrivilege> sbDisallowedPrivilegeList = new ArrayList<>();
        List<String> allPrivilegeNames = new ArrayList<>();

        // The enumeration's values() order sets the order of both output lists.
        for (StorageBackendPrivilegeEnumeration privilege : StorageBackendPrivilegeEnumeration.values()) {
            allPrivilegeNames.add(privilege.value());
        }

        logger.debug("StorageBackendPrivilegeUtil: getPrivilegeDetails: allPrivilegeNames: " + allPrivilegeNames);
        logger.debug("StorageBackendPrivilegeUtil: getPrivilegeDetails: userPrivilegeList: " + userPrivilegeList);

        for (String privilege : allPrivilegeNames) {
            StorageBackendPrivilege sbp = new StorageBackendPrivilege();
            logger.debug("StorageBackendPrivilegeUtil: getPrivilegeDetails: allPrivilegeNames: privilege: " + privilege);
            // Example: if the enumeration defines A, B and C and the user list is [B, X], then
            // allowed gets B, disallowed gets A and C, and X appears nowhere.
            if (userPrivilegeList.contains(privilege)) {
                // The stored name comes from the constant that fromValue returns for the string,
                // so both branches store the enumeration's own value rather than the caller's
                // string.
                sbp.setName(StorageBackendPrivilegeEnumeration.fromValue(privilege).value());
                sbAllowedPrivilegeList.add(sbp);
            } else {
                sbp.setName(StorageBackendPrivilegeEnumeration.fromValue(privilege).value());
                sbDisallowedPrivilegeList.add(sbp);
            }
        }

        sbPrivilegeDetails.setAllowed(sbAllowedPrivilegeList);
        // API-based users get an empty disallowed list even though sbDisallowedPrivilegeList was
        // built.
        if (isApiBasedUser){
            sbPrivilegeDetails.setDisallowed(Collections.emptyList());
        }else {
            sbPrivilegeDetails.setDisallowed(sbDisallowedPrivilegeList);
        }

        logger.info("StorageBackendPrivilegeUtil: getPrivilegeDetails: End.");
        return sbPrivilegeDetails;
    }
}
