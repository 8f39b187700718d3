/*
 * Serves the availability-zone REST endpoints: listing zones, optionally restricted to one
 * cluster, and fetching one zone by UUID. Each handler validates its input and gets a
 * service-layer model from StorageAvailabilityZoneService. It converts that model to the REST
 * model of the same simple name through StorageAvailabilityZoneMapper and returns it with status
 * 200. Because both layers use the same class names, the service types are written fully
 * qualified.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.AvailabilityZoneApi;
import com.soltevo.storage.controller.mapper.StorageAvailabilityZoneMapper;
import com.soltevo.storage.model.StorageAvailabilityZone;
import com.soltevo.storage.model.StorageAvailabilityZoneResponse;
import com.soltevo.storage.service.StorageAvailabilityZoneService;
import com.soltevo.storage.validator.ResourceValidator;
import com.soltevo.storage.validator.SVMValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Availability Zone", description = "Availability-Zone Operations")
@RestController
public class AvailabilityZoneController implements AvailabilityZoneApi
{

    private static final Logger logger = LogManager.getLogger(AvailabilityZoneController.class);

    @Autowired
    private SVMValidator svmValidator;

    @Autowired
    private StorageAvailabilityZoneService availabilityZoneService;

    @Autowired
    private StorageAvailabilityZoneMapper storageAvailabilityZoneMapper;
    @Autowired
    private ResourceValidator resourceValidator;

    @Override
    public ResponseEntity<StorageAvailabilityZoneResponse> getAvailabilityZones(final String clusterUUID) throws Exception
    {
        logger.info("AvailabilityZoneController: getAvailabilityZones Start");
        // With no cluster UUID the map reaches the service empty; otherwise it holds the single
        // key cluster.uuid.
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (clusterUUID != null)
        {
            // Validation comes before the value enters the map, so a rejected UUID throws before
            // any lookup.
            svmValidator.validateClusterUuid(clusterUUID);
            params.put("cluster.uuid", clusterUUID);
            logger.info(
                    "getAvailabilityZones: fetching availability zones for clusterUUID: {}",
                    clusterUUID);
        }

        final com.soltevo.storage.service.model.StorageAvailabilityZoneResponse storageAvailabilityZoneResponse = availabilityZoneService
                .getStorageAvailabilityZones(params);

        logger.debug("getAvailabilityZones: storageAvailabilityZoneResponse: {}",
                storageAvailabilityZoneResponse);

        // The list path uses the injected mapper instance, whereas the single-zone path below
        // calls a static mapper method.
        final StorageAvailabilityZoneResponse storageAvailabilityZoneRestModel = storageAvailabilityZoneMapper
                .toRestModel(storageAvailabilityZoneResponse);

        logger.debug("getAvailabilityZones: Completed with REST response: {}",
                storageAvailabilityZoneRestModel);
        logger.info("AvailabilityZoneController: getAvailabilityZones End");
        // ResponseEntity.ok wraps the body with status 200.
        return ResponseEntity.ok(storageAvailabilityZoneRestModel);
    }

    @Override
    public ResponseEntity<StorageAvailabilityZone> getAvailabilityZoneByUUID(UUID sazUUID) throws Exception
    {
        logger.info("AvailabilityZoneController: getAvailabilityZone Start");

        // The UUID is validated in its string form under the field name uuid before the service
        // lookup.
        resourceValidator.validateUuid(sazUUID.toString(), "uuid");

        final com.soltevo.storage.service.model.StorageAvailabilityZone storageAvailabilityZone = availabilityZoneService
                .getStorageAvailabilityZoneByUUID(sazUUID.toString());

        logger.debug("getAvailabilityZone: StorageAvailabilityZone: {}",
                storageAvailabilityZone);

        // This is a static call, so it does not go through the injected
        // storageAvailabilityZoneMapper bean.
        final StorageAvailabilityZone saz = StorageAvailabilityZoneMapper
                .mapSAZServiceToRestModel(storageAvailabilityZone);

        logger.debug("getAvailabilityZone: Completed with REST response: {}",
                saz);

        logger.info("AvailabilityZoneController: getAvailabilityZone End");
        return ResponseEntity.ok(saz);
    }
}
