/*
 * Sends an EMS application-log entry to an ONTAP host. It builds the application-logs endpoint URI
 * from host and port, then posts the given log through the Feign client with the caller's auth
 * header. Any failure along the way is logged and rethrown as a FeignException.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.feign.client.EmsFeignClient;
import com.soltevo.storage.ontap.model.EmsApplicationLog;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * EMS APIs implementation class, which accepts the EMS event and further
 * triggers the OnTap feign client call as required.
 *
 */
@Component
public class EmsOntapOperations {

    private static final Logger logger = LogManager.getLogger(EmsOntapOperations.class);

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    EmsFeignClient emsFeignClient;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;
    /*
     * Create application logs in ONTAP.
     */
    public void createApplicationLogs(String hostName, Long port, String authHeader, EmsApplicationLog emsApplicationLog)
            throws Exception {
        logger.info("EmsOntapOperations: createApplicationLogs: start");
        try {
            // Host and port go through the shared URI helper, and no query parameters are appended
            // for this call.
            String emsApplicationLogsURI = storageUriAppenderUtil.createURI(hostName,
                    port, "/api/support/ems/application-logs");
            logger.debug("EmsOntapOperations: createApplicationLogs: request: "+emsApplicationLog.toString());
            // The built URI string is parsed here as well, so a malformed host ends up in the same
            // catch block as a failed HTTP call.
            emsFeignClient.createApplicationLogs(new URI(emsApplicationLogsURI), authHeader, emsApplicationLog);
        } catch (Exception e) {
            logger.error("EmsOntapOperations: createApplicationLogs: Exception has occurred while attempting to call" +
                            " create application logs: {}", e);
            // Every exception, including URI syntax errors, surfaces as a FeignException whose
            // message is the configured feign.call.failed text followed by the original message.
            throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(), "Ems Application Logs");
        }
        logger.info("EmsOntapOperations: createApplicationLogs: end");
    }
}
