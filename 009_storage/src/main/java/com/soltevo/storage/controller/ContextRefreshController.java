/*
 * Reloads the TLS settings of the outbound HTTP clients on request. When the
 * cert.validation.required property is the exact string "false", it answers 501 and touches
 * nothing. Otherwise it asks OntapFeignConfiguration to update its SSL context, then OkhttpConfig
 * to reload its own. It answers 200 if both calls succeed and 500 if either throws.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.OkhttpConfig;
import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.api.StorageApi;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "storage", description = "Storage Operations")
@RestController
public class ContextRefreshController implements StorageApi {

    private static final Logger logger = LogManager.getLogger(ContextRefreshController.class);

    /**
     * Defaults to "true" when the property is absent, as in the storage clients, so the endpoint
     * answers 501 only when validation is turned off.
     */
    @Value("${cert.validation.required:true}")
    private String certificateValidationRequired;

    @Autowired
    private OntapFeignConfiguration ontapFeignConfiguration;

    @Autowired
    private OkhttpConfig okhttpConfig;

    public ContextRefreshController() {
    }

    @Override
    public ResponseEntity<Void> refreshsslContext() {
        logger.info("refreshsslContext started");
        // The Optional test only guards against null, and the equals check is case-sensitive. So
        // "False", "no" or the default "true" all go on to the refresh.
        if(Optional.ofNullable(certificateValidationRequired).isPresent() && certificateValidationRequired.equals("false")) {
            logger.info("refreshsslContext returned with not implemented");
            return new ResponseEntity(HttpStatus.NOT_IMPLEMENTED);
        }
        try {
            // Order matters: if this update throws, the OkHttp reload is skipped. If the reload
            // throws after this succeeded, the updated context stays in place while the caller
            // gets 500.
            ontapFeignConfiguration.updateSSLContext();
            okhttpConfig.reloadSslContext();
            logger.info("refreshsslContext returned with ok");
            return new ResponseEntity(HttpStatus.OK);
        } catch (Exception e) {
            logger.error("Error while updating SSL context", e);
            // The exception is logged and not rethrown, so the caller sees only the 500 status.
            return new ResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }
    
}
