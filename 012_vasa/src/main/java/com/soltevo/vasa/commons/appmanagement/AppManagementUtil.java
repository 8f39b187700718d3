package com.soltevo.vasa.commons.appmanagement;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("appManagementUtil")
public class AppManagementUtil {
    private final Logger logger = LogManager.getLogger(AppManagementUtil.class);

    /**
     * This is an optional bean, so the field stays null when no client is registered in the
     * context.
     */
    @Autowired(required = false)
    AppManagementFeignClient appManagementFeignClient;

    /**
     * When the property is unset this falls back to the literal "no-url". That parses as a
     * relative URI, so the default never raises URISyntaxException.
     */
    @Value("${app.management.service.uri:no-url}")
    private String appManagementURL;

    /**
     * Get service status from appmanagement
     * @return list of AppManagementServiceStatus
     * @throws URISyntaxException if the configured app management URL is invalid
     */
    public List<AppManagementServiceStatus> getServiceStatus() throws URISyntaxException {
        logger.info("getServiceStatus: starting");
        try {
            // Each call goes to the configured URL rather than a fixed Feign target.
            return appManagementFeignClient.getServiceStatus(new URI(appManagementURL));
        } catch (Exception e) {
            logger.error("error while fetching app management service status. {}", e.getMessage(), e);
            // The same exception is rethrown. The only checked type that can reach here is
            // URISyntaxException, so the throws clause still holds.
            throw e;
        }
    }

    /**
     * Check if the vp services are in use
     * @return the in-use flag of the vp service, or false if it is not listed
     */
    public boolean isVPServicesEnabled() {
        logger.info("isVPServicesEnabled: starting");
        try {
            List<AppManagementServiceStatus> serviceStatus = getServiceStatus();
            // The first entry named "vp", in any letter case, decides the result; later duplicates
            // are ignored.
            for (AppManagementServiceStatus status : serviceStatus) {
                // looking for the vp service entry
                if (status.getName().equalsIgnoreCase("vp")) {
                    logger.debug("isVPServicesEnabled: vp services are false");
                    return status.isInUse();
                }
            }
            logger.debug("isVPServicesEnabled: vp not present in the response");
        } catch (Exception e) {
            // Every failure, including an invalid URL, surfaces as an unchecked RuntimeException
            // that wraps the cause.
            throw new RuntimeException(e);
        }
        // This is reached only when no vp entry was found, so an absent entry counts as not in
        // use.
        logger.info("isVPServicesEnabled: completed");
        return false;
    }
}
