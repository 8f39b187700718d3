/*
 * Static helpers for container identifiers: one regroups an id into 8-4-4-4-rest hyphenated form,
 * and the other tests whether a string parses as a UUID.
 */
package com.soltevo.vasa.commons.utils;

import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MigrationUtil {
    private static Logger logger = LogManager.getLogger(MigrationUtil.class);
    
    public static String convertContainerUuidOrIdFromVMwareFormat(String containerId) {
        logger.debug("convertContainerUuidOrIdToVMwareFormat - entered with " + containerId);
        String toReturn = "";
        // Hyphens are stripped first, so already grouped input comes out the same; for example,
        // "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef". The
        // last group takes everything after position 20, and an id shorter than 20 characters
        // after stripping makes substring throw.
        containerId = containerId.replaceAll("-", "");
        toReturn = containerId.substring(0, 8) + "-" + 
                containerId.substring(8, 12) + "-" + 
                containerId.substring(12, 16) + "-" + 
                containerId.substring(16, 20) + "-" +
                containerId.substring(20, containerId.length());
        logger.debug("convertContainerUuidOrIdToVMwareFormat - returning " + toReturn);
        return toReturn;
    }

    public static boolean isUuid(String id) {
        // Any exception from UUID.fromString, including one caused by null input, is reported as
        // false.
        try {
            UUID.fromString(id);
            return true;
        }
        catch (Exception e) {
            // Not UUID
            return false;
        }
    }
}
