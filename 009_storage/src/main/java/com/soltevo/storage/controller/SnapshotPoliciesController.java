/*
 * Returns snapshot policies from SnapshotPoliciesService, filtered by cluster UUID, SVM UUID, both
 * or neither, wrapped in a 200 OK response.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.SnapshotPoliciesApi;
import com.soltevo.storage.model.SnapshotPoliciesResponse;
import com.soltevo.storage.service.SnapshotPoliciesService;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(
  name = "snapshotPolicies",
  description = "Snapshot Policies Operation"
)
@RestController
public class SnapshotPoliciesController implements SnapshotPoliciesApi {
  private static final Logger logger =
      LogManager.getLogger(SnapshotPoliciesController.class);
  @Autowired private SnapshotPoliciesService snapshotPoliciesService;

  @Override
  public ResponseEntity<SnapshotPoliciesResponse> getSnapshotPolicies(UUID clusterUuid, UUID svmUuid)
          throws Exception {

      Map<String,Object> params = new HashMap<>();

      // Arguments are not validated here, and only non-null ones become filters, so with neither
      // given the map is empty. The cluster key is clusterUUID, while the SVM key is svm.uuid.
      if(clusterUuid != null)
           params.put("clusterUUID",clusterUuid.toString());
      if(svmUuid != null)
          params.put("svm.uuid", svmUuid.toString());

    ResponseEntity<SnapshotPoliciesResponse> response =
        new ResponseEntity<>(snapshotPoliciesService.getSnapshotPolicies(params), HttpStatus.OK);

    return response;
  }
}
