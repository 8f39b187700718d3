/*
 * Checks that at least one cluster is registered and that a peer UUID string has UUID form. A
 * failed check throws an application exception or a Spring path-variable exception, so the caller
 * stops. The two checks are independent and share only the message lookup, which turns message
 * keys into text.
 */
package com.soltevo.storage.validator;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.service.ClusterService;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.MissingPathVariableException;

/**
 * This class checks whether the clusters added or not and also checks invalid and missing UUID.
 */

@Component
public class ClusterValidator {

    private static final Logger logger = LoggerFactory.getLogger(ClusterValidator.class);

    /**
     * Resolves message keys such as 'cluster.not.available' and 'property.invalid.missing' into
     * the text used in exceptions and logs.
     */
    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
    ClusterService clusterService;

    @Autowired
    @Qualifier("commonJobUtility")
    JobUtility jobUtility;

    private ClusterValidator() {
    }

    /**
     * This method checks for missing cluster.
     *
     * @throws Exception
     */
    public void validateClusterPresent() throws Exception {

        // An empty parameter map asks the cluster service for all clusters with no filter; only
        // whether the returned records are empty matters here.
        Map<String, Object> params = new HashMap<>();

        // CollectionUtils.isEmpty treats a null record list the same as an empty one, so both
        // raise the error.
        if (CollectionUtils.isEmpty(clusterService.getAllCluster(params).getRecords())) {
            logger.error("validateClusterPresent: ApiUtil Layer: no cluster added missing");
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("cluster.not.available"),
                    "/api/cluster");
        }
    }

    /**
     * This method checks for peer UUID.
     *
     * @param peerUUID
     * @throws MissingPathVariableException
     * @throws NoSuchMethodException
     * @throws SecurityException
     */
    public void validateClusterPeerUuid(String peerUUID)
            throws MissingPathVariableException, NoSuchMethodException, SecurityException {

        // The pattern needs five hyphen-separated hex groups of 8, 4, 4, 4 and 12 digits, in
        // either letter case, with optional braces. For example,
        // 123e4567-e89b-12d3-a456-426614174000 passes, while the same value without hyphens fails.
        Pattern PATTERN = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

        Method method;
        // MissingPathVariableException needs a MethodParameter, so the method looks up its own
        // reflective handle. The lookup happens before the check, so it runs even for valid input.
        method = this.getClass().getDeclaredMethod("validateClusterPeerUuid", String.class);

        // isBlank rejects null, empty and whitespace-only strings before the pattern is tried, so
        // the matcher is never given null.
        if (StringUtils.isBlank(peerUUID) || (!PATTERN.matcher(peerUUID).matches())) {
            MethodParameter parameter = new MethodParameter(method, 0);
            logger.error(
                    messagesLoadConfig.getMessage("property.invalid.missing", "peer_uuid")
                            + " ControllerLayer:End");
            // Index 0 in the parameter built above points at peerUUID, the only argument, which
            // ties the exception to that path variable.
            throw new MissingPathVariableException("peer_uuid", parameter);
        }
    }
}
