/*
 * Answers the cluster licence query by passing every request value, unvalidated here, straight to
 * LicenseListService and returning its result with status 200. Exceptions from the service
 * propagate to the caller.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.ClusterLicensesApi;
import com.soltevo.storage.model.ClusterLicensesResponse;
import com.soltevo.storage.service.LicenseListService;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Cluster-License", description = "Cluster License Operations")
@RestController
public class ClusterLicenseController implements ClusterLicensesApi {

    private static final Logger logger = LoggerFactory.getLogger(ClusterLicenseController.class);

    /**
     * Set once by constructor injection.
     */
    private LicenseListService licenseListService;

    @Autowired
    public ClusterLicenseController(LicenseListService licenseListService){
        this.licenseListService=licenseListService;
    }

    @Override
    public ResponseEntity<ClusterLicensesResponse> getClusterLicenses(String clusterIp, UUID clusterUuid, UUID storageArrayUuid, Boolean isNfs, Boolean isIscsi, Boolean isFcp, Boolean isFlexclone, Boolean isSnapmirror) throws Exception {
        logger.info("getClusterLicenses ClusterLicenseController Layer Start");
        // Arguments go to getlicensesList in the handler's own parameter order, with nulls passed
        // through as received; filtering is left entirely to the service.
        ResponseEntity<ClusterLicensesResponse> response = new ResponseEntity<ClusterLicensesResponse>(
                licenseListService.getlicensesList(clusterIp, clusterUuid,storageArrayUuid,isNfs,isIscsi,isFcp,isFlexclone,isSnapmirror), HttpStatus.OK);
        logger.info("getClusterLicenses ClusterLicenseController Layer End");
        return response;
    }
}
