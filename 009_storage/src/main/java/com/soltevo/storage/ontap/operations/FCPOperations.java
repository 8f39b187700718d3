/*
 * Fetches every Fibre Channel interface from an ONTAP backend and converts each record to the
 * service-layer FCPInterface model. getFCPInterfaces builds the interface endpoint URI from the
 * backend's REST connection details and adds a fields query parameter. It then calls the Feign
 * client with the backend's auth header and hands the response to the private mapping step. The
 * mapping step skips records the mapper cannot convert, and it returns null when the response or
 * its record list is null.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.ontap.mapper.FCPInterfaceMapper;
import com.soltevo.storage.ontap.model.FcInterface;
import com.soltevo.storage.ontap.model.FcInterfaceResponse;
import com.soltevo.storage.service.model.FCPInterface;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * FCP (Fibre Channel Protocol) backend APIs implementation class.
 *
 */
@Component
public class FCPOperations {

    private static final Logger logger = LogManager.getLogger(FCPOperations.class);

    @Autowired
    private NetInterfaceFeignClient netInterfaceFeignClient;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    /**
     * The qualifier selects the mapper bean named OntapFCPInterfaceMapper for the ONTAP-to-service
     * conversion.
     */
    @Autowired
    @Qualifier("OntapFCPInterfaceMapper")
    FCPInterfaceMapper fcpInterfaceMapper;
    /*
     * Get list of all FCP interfaces on NetApp storage backend.
     */
    public List<FCPInterface> getFCPInterfaces(StorageBackendMapModel storageBackend) throws URISyntaxException, Exception {
        logger.info("getFCPInterfaces: ONTAP Layer: start");
        // This is only a placeholder: on success it is replaced by the mapping result, which may
        // be null, and on failure the method throws instead of returning it.
        List<FCPInterface> fcpInterfaces = new ArrayList<>();
        try{
            Map<String, Object> fcpParams = new HashMap<>();
            // The value is a one-element String array, so appendURI receives an array for the
            // fields parameter rather than a plain string.
            fcpParams.put("fields", new String[] { "**" });
            String fcpInterfaceURI = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/network/fc/interfaces");
            fcpInterfaceURI = storageUriAppenderUtil.appendURI(fcpInterfaceURI, fcpParams);

            logger.info("getFCPInterfaces: REST path "+fcpInterfaceURI);

            FcInterfaceResponse fcInterfaceResponse = netInterfaceFeignClient.getFCInterfaces(new URI(fcpInterfaceURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());
            logger.debug("getFCPInterfaces: ONTAP records: "+fcInterfaceResponse);

            fcpInterfaces = mapOntapFCInterfacesToServiceFCPInterfaces(fcInterfaceResponse);

        }catch (Exception e){
            // Logs a localized generic error and rethrows the same exception unchanged, so callers
            // see the original exception type.
            logger.error(messagesLoadConfig.getMessage("generic.error.occurred", e.getLocalizedMessage()));
            throw e;
        }

        logger.info("getFCPInterfaces: ONTAP Layer: end");
        return fcpInterfaces;
    }

    private List<FCPInterface> mapOntapFCInterfacesToServiceFCPInterfaces(FcInterfaceResponse fcInterfaceResponse) {

        try {
            // Null rather than an empty list is returned here, so callers of getFCPInterfaces must
            // handle a null result.
            if (fcInterfaceResponse == null || fcInterfaceResponse.getRecords() == null)
                return null;

            List<FCPInterface> serviceFCPInterfaces = new ArrayList<>();
            for (FcInterface ontapFCInterface : fcInterfaceResponse.getRecords()) {
                FCPInterface serviceFCInterface =
                        fcpInterfaceMapper.toServiceModel(ontapFCInterface);
                // Records that the mapper returns null for are dropped; for example, three ONTAP
                // records with one unmappable record give a list of two.
                if (serviceFCInterface == null)
                    continue;
                serviceFCPInterfaces.add(serviceFCInterface);
            }

            logger.info("mapOntapFCInterfacesToServiceFCPInterfaces: returning service interfaces: " +
                    serviceFCPInterfaces);
            return serviceFCPInterfaces;
        }catch (Exception e){
            logger.error("mapOntapFCInterfacesToServiceFCPInterfaces: exception occured: {}",e.getMessage());
            throw e;
        }
    }
}
