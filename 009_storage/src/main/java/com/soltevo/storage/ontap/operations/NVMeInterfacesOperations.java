/*
 * Reads all NVMe interfaces from an ONTAP backend and converts them into service-layer
 * NvmeInterface objects. The public method builds the NVMe interfaces endpoint from the backend's
 * host and port and appends a fields parameter. It calls the Feign client with the backend's auth
 * header and passes the response to a private mapping loop. Errors from URI building, the call or
 * mapping are logged and rethrown unchanged, and a null response or record list yields null rather
 * than an empty list.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.ontap.mapper.NvmeInterfaceMapper;
import com.soltevo.storage.ontap.model.NvmeInterfaceResponse;
import com.soltevo.storage.service.model.NvmeInterface;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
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
 * This class gets all the NVME interfaces from ONTAP
 *
 */
@Component
public class NVMeInterfacesOperations {

    private static final Logger logger = LogManager.getLogger(NVMeInterfacesOperations.class);

    @Autowired
    private NetInterfaceFeignClient netInterfaceFeignClient;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    /**
     * The qualifier picks the bean registered as OntapNvmeInterfaceMapper, which converts ONTAP
     * NVMe records to the service model.
     */
    @Autowired
    @Qualifier("OntapNvmeInterfaceMapper")
    private NvmeInterfaceMapper ontapInterfaceMapper;

    /**
     * Get list of all NVME interfaces on NetApp storage backend.
     *
     * @param storageBackend contains Rest Connection Details to connect to storage backend.
     * @return list of NVMe interface
     * @throws Exception if any.
     */
    public List<NvmeInterface> getNVMeInterfaces(StorageBackendMapModel storageBackend) throws Exception {
        logger.info("getNVMeInterfaces: ONTAP Layer: start");
        // This is only a default: on success it is overwritten by the mapping result, which can be
        // null.
        List<NvmeInterface> nvmeInterfaces = new ArrayList<>();
        try {
            Map<String, Object> nvmeParams = new HashMap<>();
            // Unlike the FC lookup, the fields value here comes from the shared constant instead
            // of an inline array.
            nvmeParams.put("fields", Constants.FIELDS_ALL);
            String nvmeInterfaceURI = storageUriAppenderUtil.createURI(
                    storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/protocols/nvme/interfaces");
            nvmeInterfaceURI = storageUriAppenderUtil.appendURI(nvmeInterfaceURI, nvmeParams);
            logger.info("getNVMeInterfaces: REST path: "+nvmeInterfaceURI);
            NvmeInterfaceResponse nvmeInterfacesResponse = netInterfaceFeignClient.getNVMeInterfaces(new URI(nvmeInterfaceURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader());
            logger.debug("getNVMeInterfaces: ONTAP records: " +nvmeInterfacesResponse);
            nvmeInterfaces = mapOntapNVMeInterfacesToServiceNVMeInterfaces(nvmeInterfacesResponse);
        }catch (Exception e){
            // The same exception is rethrown after logging, so nothing is wrapped into a
            // FeignException on this path.
            logger.error(messagesLoadConfig.getMessage("generic.error.occurred", e.getLocalizedMessage()));
            throw e;
        }
        logger.info("getNVMeInterfaces: ONTAP Layer: end");
        return nvmeInterfaces;
    }

    private List<NvmeInterface> mapOntapNVMeInterfacesToServiceNVMeInterfaces(NvmeInterfaceResponse ontapResponse) {
        // A warning is logged and null is returned, and getNVMeInterfaces passes that null
        // straight to its caller.
        if (ontapResponse == null || ontapResponse.getRecords() == null) {
            logger.warn("mapOntapNVMeInterfacesToServiceNVMeInterfaces: no NVMe interfaces found at ontap.");
            return null;
        }
        List<NvmeInterface> serviceNVMeInterfaces = new ArrayList<>();
        // The type is fully qualified because the imported NvmeInterface is the service model,
        // which shares its simple name with the ONTAP model.
        for (com.soltevo.storage.ontap.model.NvmeInterface ontapNVMeInterface : ontapResponse.getRecords()) {
            NvmeInterface serviceNVMeInterface =
                    ontapInterfaceMapper.toServiceModel(ontapNVMeInterface);

            // Unmappable records are skipped, so the list can be shorter than the ONTAP record
            // count; for example, four records with one null mapping give three.
            if (serviceNVMeInterface == null)
                continue;
            serviceNVMeInterfaces.add(serviceNVMeInterface);
        }

        logger.debug("mapOntapNVMeInterfacesToServiceNVMeInterfaces: returning service interfaces: " +
                serviceNVMeInterfaces);
        return serviceNVMeInterfaces;
    }
}
