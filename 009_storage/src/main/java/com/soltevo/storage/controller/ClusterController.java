/*
 * Serves read-only cluster queries: each handler logs entry, runs its UUID or host input through a
 * validator, calls ClusterService and wraps the result in a 200 response. Lookups by UUID or IP
 * pass a single string to the service. The list, schedule and peer handlers instead build a map
 * from filter name to value, which the service receives as one argument. Exceptions from
 * validators or the service leave each method unchanged, so the status for a failure is decided
 * outside this class.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.ClusterControllerApi;
import com.soltevo.storage.model.Cluster;
import com.soltevo.storage.model.ClusterPeerResponse;
import com.soltevo.storage.model.ClusterResponse;
import com.soltevo.storage.model.SchedulesResponse;
import com.soltevo.storage.service.ClusterService;
import com.soltevo.storage.validator.ClusterValidator;
import com.soltevo.storage.validator.ResourceValidator;
import com.soltevo.storage.validator.SVMValidator;
import com.soltevo.storage.validator.StorageBackendValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.validation.Valid;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Cluster", description = "Cluster Operations")
@RestController
public class ClusterController implements ClusterControllerApi {

    private static final Logger logger =  LogManager.getLogger(ClusterController.class);

    /**
     * Package-private and set only through the constructor, unlike the validators, which are
     * field-injected.
     */
    ClusterService clusterService;

    @Autowired
    ClusterValidator clusterValidator;

    @Autowired
    StorageBackendValidator storageBackendValidator;

    @Autowired
    private ResourceValidator resourceValidator;

    @Autowired
    private SVMValidator svmValidator;

    @Autowired
    public ClusterController(ClusterService clusterService){
        this.clusterService = clusterService;
    }

    @Override
    public ResponseEntity<Cluster> getClusterByUUID(UUID clusterUuid) throws Exception {

        logger.info("getStorageSystemByUUID: StorageSystemController Start");

        // The UUID is turned into its string form before validation, and the second argument is
        // the label passed to the validator. A null clusterUuid fails here with
        // NullPointerException, because toString is called directly.
        resourceValidator.validateUuid(clusterUuid.toString(), "/api/cluster");

        // The service receives the string form of the UUID, not the UUID object.
        ResponseEntity<Cluster> response = new ResponseEntity<Cluster>(clusterService.getCluster(clusterUuid.toString()), HttpStatus.OK);

        logger.info("getStorageSystemByUUID: StorageSystemController End");
        return response;
    }

    @Override
    public ResponseEntity<Cluster> getClusterByIP(String clusterIp) throws Exception {

        logger.info("getStorageSystemByIP StorageSystemController Layer Start");
        // The IP goes through the same hostname check that the validator applies to storage
        // backends before the service is reached.
        storageBackendValidator.validateStorageBackendHostname(clusterIp);
        ResponseEntity<Cluster> response = new ResponseEntity<Cluster>(clusterService.getClusterByIP(clusterIp), HttpStatus.OK);

        logger.info("getStorageSystemByIP StorageSystemController Layer End");
        return response;
    }

    @Override
    public ResponseEntity<ClusterResponse> getCluster(String name, UUID uuid, String ip, Boolean hasAFFCapability, Boolean hasFASCapability, String versionValue, String versionMajor, String versionMinor, String versionGeneration, String state, UUID nodesUuid, String nodesName, Boolean nodesIsAFF, String nodesState, Integer nodesCurrentLunCount, Integer nodesMaxLunCount, String nodesSystemModel) throws Exception {

        logger.info("getStorageSystem: StorageSystemController Layer Start");

        // Only nodes.uuid goes through the validator; every other filter goes into the map as
        // received.
        if(null != nodesUuid) { resourceValidator.validateUuid(nodesUuid.toString(), "node.uuid"); }

        // Every key is put even when its value is null, so the map always holds all seventeen
        // keys. For example, a request with only name=c1 yields {"name":"c1"} plus sixteen keys
        // mapped to null, and null marks a filter that was not given.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        // UUID filters are stored as strings. A null stays null instead of calling toString on it.
        params.put("uuid", (null != uuid ? uuid.toString() : null));
        params.put("state", state);
        params.put("version.minor", versionMinor);
        params.put("version.major", versionMajor);
        params.put("version.value", versionValue);
        params.put("version.generation", versionGeneration);
        params.put("ip", ip);
        params.put("hasAFFCapability", hasAFFCapability);
        params.put("hasFASCapability", hasFASCapability);
        params.put("nodes.uuid", (null != nodesUuid ? nodesUuid.toString() : null));
        params.put("nodes.name", nodesName);
        params.put("nodes.state", nodesState);
        // Integer and Boolean filters are stored as their boxed objects, not converted to strings.
        params.put("nodes.currentLunCount", nodesCurrentLunCount);
        params.put("nodes.maxLunCount", nodesMaxLunCount);
        params.put("nodes.isAFF", nodesIsAFF);
        params.put("nodes.systemModel", nodesSystemModel);

        ResponseEntity<ClusterResponse> response = new ResponseEntity<ClusterResponse>(clusterService.getAllCluster(params), HttpStatus.OK);

        logger.info("getStorageSystem: StorageSystemController Layer End");
        return response;
    }


    @Override
    public ResponseEntity<SchedulesResponse> getSchedules(@Valid UUID svmUuid) throws Exception {
        logger.info("getSchedules: Controller Layer Start");

        // Map to hold query parameters
        Map<String, Object> params = new HashMap<>();

        // Only add svm.uuid filter if it is provided
        if (svmUuid != null) {
            // Validation runs before the key is added, so a UUID the validator rejects never
            // reaches the service.
            svmValidator.validateSvmUuid(svmUuid.toString());
            params.put("svm.uuid", svmUuid.toString());
            logger.info("getSchedules: fetching schedules filtered with svm.uuid: {}", svmUuid);
        }

        // Call the service to fetch schedules
        try {

            SchedulesResponse schedulesResponse = clusterService.getSchedules(params);
            logger.info("getSchedules: Controller Layer End");
            return new ResponseEntity<>(schedulesResponse, HttpStatus.OK);
        } catch (Exception e) {
            // The exception is logged and rethrown as the same object, so callers see exactly what
            // the service threw.
            logger.error("getSchedules: Error occurred while fetching schedules: ", e);
            throw e;
        }
    }

    @Override
    public ResponseEntity<ClusterPeerResponse> getClusterPeers(UUID clusterUuid) throws Exception {
        logger.info("getClusterPeers: Controller Layer Start");

        // Map to hold query parameters
        Map<String, Object> params = new HashMap<>();

        // Only add cluster.uuid filter if it is provided
        if (clusterUuid != null) {
            // The cluster UUID is checked through the SVM validator's cluster method before it
            // becomes the cluster.uuid filter.
            svmValidator.validateClusterUuid(clusterUuid.toString());
            params.put("cluster.uuid", clusterUuid.toString());
            logger.info("getClusterPeers: fetching cluster peers filtered with cluster.uuid: {}", clusterUuid);
        }

        // Call the service to fetch cluster peers
        try {
            ClusterPeerResponse clusterPeersResponse = clusterService.getClusterPeers(params);
            logger.info("getClusterPeers: Controller Layer End");
            return new ResponseEntity<>(clusterPeersResponse, HttpStatus.OK);
        } catch (Exception e) {
            // Same log-and-rethrow as in getSchedules; logging is the only added effect.
            logger.error("getClusterPeers: Error occurred while fetching cluster peers: ", e);
            throw e;
        }

    }

}
