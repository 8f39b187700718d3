/*
 * Checks the cluster UUID, SVM UUID, SVM name and SVM peer UUID given as path variables, each
 * through its own method that returns normally on success. A failing value is logged with a
 * message looked up by key. It is then raised as Spring MissingPathVariableException, whose
 * MethodParameter is built from the validating method itself, found by reflection, at position 0.
 */
package com.soltevo.storage.validator;

import com.soltevo.storage.MessagesLoadConfig;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.MissingPathVariableException;

/**
 * Validates SVM related path variables.
 */
@Component
public class SVMValidator {

    private static final Logger logger = LogManager.getLogger(SVMValidator.class);

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    public void validateClusterUuid(String ClusterUuid)
            throws MissingPathVariableException, NoSuchMethodException, SecurityException {
        // Five hex groups of 8, 4, 4, 4 and 12 digits joined by hyphens, optional braces, either
        // case; 123e4567-e89b-12d3-a456-426614174000 passes.
        Pattern PATTERN = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

        // The name and parameter types given to getDeclaredMethod must match this method exactly;
        // otherwise every call throws NoSuchMethodException before any checking.
        Method method = this.getClass().getDeclaredMethod("validateClusterUuid", String.class);

        // isBlank rejects null, empty and whitespace-only values before the pattern runs, so
        // matches is never called on null.
        if (StringUtils.isBlank(ClusterUuid) || (!PATTERN.matcher(ClusterUuid).matches())) {
            MethodParameter parameter = new MethodParameter(method, 0);
            logger.error(messagesLoadConfig.getMessage("property.invalid.missing", "cluster.uuid")+ " ControllerLayer:End");
            throw new MissingPathVariableException("cluster.uuid", parameter);
        }
    }

    public void validateSvmUuid(String svmUuid)
            throws MissingPathVariableException, NoSuchMethodException, SecurityException {
        Pattern PATTERN = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

        Method method = this.getClass().getDeclaredMethod("validateSvmUuid", String.class);

        if (StringUtils.isBlank(svmUuid) || (!PATTERN.matcher(svmUuid).matches())) {
            MethodParameter parameter = new MethodParameter(method, 0);
            logger.error(messagesLoadConfig.getMessage("property.invalid.missing", "svm.uuid")+ " ControllerLayer:End");
            throw new MissingPathVariableException("svm.uuid", parameter);
        }
    }

    public void validateSvmName(String svmName)
            throws MissingPathVariableException, NoSuchMethodException, SecurityException {

        Method method = this.getClass().getDeclaredMethod("validateSvmName", String.class);
        // A name has no format rule: any string with at least one non-whitespace character passes,
        // for example ' a '.
        if (StringUtils.isBlank(svmName)) {
            MethodParameter parameter = new MethodParameter(method, 0);
            // This failure is logged at info level, while the UUID checks in this class log at
            // error level.
            logger.info(messagesLoadConfig.getMessage("property.invalid.missing", "svm.name")+ " ControllerLayer:End");
            throw new MissingPathVariableException("svm.name", parameter);
        }
    }
    public void validateSvmPeerUuid(String peerUUID)
            throws MissingPathVariableException, NoSuchMethodException, SecurityException {

        Pattern PATTERN = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

        Method method = this.getClass().getDeclaredMethod("validateSvmPeerUuid", String.class);

        if (StringUtils.isBlank(peerUUID) || (!PATTERN.matcher(peerUUID).matches())) {
            MethodParameter parameter = new MethodParameter(method, 0);
            logger.error(
                    messagesLoadConfig.getMessage("property.invalid.missing", "peer_uuid")+ " ControllerLayer:End");
            // The variable is reported as peer_uuid, with an underscore, the same name passed to
            // the message lookup in the log line above.
            throw new MissingPathVariableException("peer_uuid", parameter);
        }
    }
}
