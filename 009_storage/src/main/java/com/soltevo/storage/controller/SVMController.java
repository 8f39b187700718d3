/*
 * Serves REST lookups of storage virtual machines (SVMs). Each endpoint turns its request
 * arguments into either a filter map or an identifier, hands it to SVMService, and wraps the
 * result in a 200 OK response. Identifiers are first checked by SVMValidator. Because the
 * validator's return values are ignored, a rejection can only surface as an exception, which stops
 * the call before the service runs. Service failures are logged and rethrown unchanged, so
 * error-to-status mapping happens outside this class.
 */
package com.soltevo.storage.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.SvmApi;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.model.Svm;
import com.soltevo.storage.model.SvmResponse;
import com.soltevo.storage.service.SVMService;
import com.soltevo.storage.validator.SVMValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.net.URISyntaxException;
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
  name = "svm",
  description = "Storage Virtual Machine Operations"
)
@RestController
public class SVMController implements SvmApi {
  private static final Logger logger = LogManager.getLogger(SVMController.class);
  /**
   * Assigned only in the constructor and used by every endpoint to fetch SVM data.
   */
  private SVMService svmService;

  @Autowired private SVMValidator svmValidator;

  /**
   * Supplies the message text for the invalid-property error raised when getSVMByUUID receives no
   * UUID.
   */
  @Autowired private MessagesLoadConfig messagesLoadConfig;

  @Autowired
  public SVMController(SVMService svmService) {
    this.svmService = svmService;
  }

  /**
   * Lists SVMs optionally narrowed by any combination of query filters. clusterUuid is the only
   * argument validated here, and only when it is supplied.
   */
  @Override
  public ResponseEntity<SvmResponse> getAllSVMs(
      UUID clusterUuid,
      String clusterIp,
      String name,
      Boolean protocolFcp,
      Boolean iscsiEnabled,
      String iscsiTargetName,
      String iscsiTargetAlias,
      Boolean protocolIscsi,
      Boolean protocolNfs,
      Boolean protocolNvmeTcp,
      Boolean protocolNvmeFc,
      String state,
      String type,
      String versionValue,
      String versionMajor,
      String versionMinor,
      String versionGeneration,
      String snapshotPolicyName,
      String snapshotPolicyUuid,
      Boolean hasAFFCapability,
      Boolean hasFASCapability,
      String aggrName,
      String aggrUuid,
      String aggrNodeName,
      String aggrNodeUuid,
      String aggrNodeSystemModel)
      throws Exception {
    logger.info("getAllSVMs: Controller Layer Start");
    if (null != clusterUuid) {
      svmValidator.validateClusterUuid(clusterUuid.toString());
    }
    // Every filter key is put even when its argument is null, so absent filters appear as keys
    // with null values rather than as missing keys. The dotted key names reach the service as
    // written.
    Map<String, Object> params = new HashMap<>();
    params.put("name", name);
    params.put("state", state);
    params.put("type", type);
    params.put("protocol.nfs", protocolNfs);
    params.put("protocol.fcp", protocolFcp);
    params.put("protocol.nvmeTcp", protocolNvmeTcp);
    params.put("protocol.nvmeFc", protocolNvmeFc);
    params.put("iscsi.enabled", iscsiEnabled);
    params.put("iscsi.target.name", iscsiTargetName);
    params.put("iscsi.target.alias", iscsiTargetAlias);
    params.put("protocol.iscsi", protocolIscsi);
    params.put("snapshotPolicy.name", snapshotPolicyName);
    params.put("snapshotPolicy.uuid", snapshotPolicyUuid);
    // The UUID is stored in its string form, for example 123e4567-e89b-12d3-a456-426614174000. A
    // null UUID stays null instead of failing on toString.
    params.put("clusterUuid", (null != clusterUuid) ? clusterUuid.toString() : null);
    params.put("clusterIp", clusterIp);
    params.put("version.value", versionValue);
    params.put("version.major", versionMajor);
    params.put("version.minor", versionMinor);
    params.put("version.generation", versionGeneration);
    params.put("aggrs.node.name", aggrNodeName);
    params.put("aggrs.node.uuid", aggrNodeUuid);
    params.put("aggrs.node.systemModel", aggrNodeSystemModel);
    params.put("aggrs.name", aggrName);
    params.put("aggrs.uuid", aggrUuid);
    params.put("hasAFFCapability", hasAFFCapability);
    params.put("hasFASCapability", hasFASCapability);
    // The whole filter map, null entries included, is written at debug level.
    logger.debug("getAllSVMs: body " + params.toString());
    ResponseEntity<SvmResponse> response = null;
    // Only JSON-processing and URI-syntax failures are logged here before being rethrown. Any
    // other exception from the service propagates without this error log.
    try {
      response =
          new ResponseEntity<SvmResponse>(svmService.getAllSVMs(params), HttpStatus.OK);
    } catch (JsonProcessingException | URISyntaxException e) {
      logger.error(e.toString());
      throw e;
    }
    logger.info("getAllSVMs: Controller Layer End");
    return response;
  }

  /**
   * Builds the same filters as getAllSVMs, scoped to the cluster in the path, but has no clusterIp
   * filter. subtype is stored under type, and value, major, minor and generation under the
   * version.* keys. clusterUUID is dereferenced without a null check, so it must be supplied.
   */
  @Override
  public ResponseEntity<SvmResponse> getAllSVMsWithClusterUUID(
      UUID clusterUUID,
      String name,
      String state,
      String subtype,
      Boolean nfsEnabled,
      Boolean fcpEnabled,
      Boolean protocolNvmeTcp,
      Boolean protocolNvmeFc,
      Boolean iscsiEnabled,
      String iscsiTargetName,
      String iscsiTargetAlias,
      Boolean protocolIscsi,
      String snapshotPolicyName,
      String snapshotPolicyUUID,
      String value,
      String major,
      String minor,
      String generation,
      Boolean hasAFFCapability,
      Boolean hasFASCapability,
      String aggrName,
      String aggrUuid,
      String aggrNodeName,
      String aggrNodeUuid,
      String aggrNodeSystemModel)
      throws Exception {
    logger.info("getAllSVMsWithClusterUUID: Controller Layer Start uuid:" + clusterUUID);
    // Validation runs before the map is built, so a malformed cluster UUID fails before any
    // service work.
    svmValidator.validateClusterUuid(clusterUUID.toString());
    Map<String, Object> params = new HashMap<>();

    params.put("name", name);
    params.put("state", state);
    params.put("type", subtype);
    params.put("protocol.nfs", nfsEnabled);
    params.put("protocol.fcp", fcpEnabled);
    params.put("protocol.nvmeTcp", protocolNvmeTcp);
    params.put("protocol.nvmeFc", protocolNvmeFc);
    params.put("iscsi.enabled", iscsiEnabled);
    params.put("iscsi.target.name", iscsiTargetName);
    params.put("iscsi.target.alias", iscsiTargetAlias);
    params.put("protocol.iscsi", protocolIscsi);
    params.put("snapshotPolicy.name", snapshotPolicyName);
    params.put("snapshotPolicy.uuid", snapshotPolicyUUID);
    // The cluster UUID reaches the service twice: inside the map and as the separate first
    // argument.
    params.put("clusterUuid", clusterUUID.toString());
    params.put("version.value", value);
    params.put("version.major", major);
    params.put("version.minor", minor);
    params.put("version.generation", generation);
    params.put("aggrs.node.name", aggrNodeName);
    params.put("aggrs.node.uuid", aggrNodeUuid);
    params.put("aggrs.node.systemModel", aggrNodeSystemModel);
    params.put("aggrs.name", aggrName);
    params.put("aggrs.uuid", aggrUuid);
    params.put("aggrs.node.uuid", aggrNodeUuid);
    params.put("hasAFFCapability", hasAFFCapability);
    params.put("hasFASCapability", hasFASCapability);
    logger.debug("getAllSVMsWithClusterUUID: body " + params.toString());

    ResponseEntity<SvmResponse> response = null;

    // Unlike getAllSVMs, every exception type is logged here before being rethrown.
    try {
      response =
          new ResponseEntity<SvmResponse>(
              svmService.getSVMsByClusterUuid(clusterUUID.toString(), params), HttpStatus.OK);
    } catch (Exception e) {
      logger.error(e.toString());
      throw e;
    }
    logger.info("getAllSVMsWithClusterUUID: Controller Layer End uuid:" + clusterUUID);
    return response;
  }

  /**
   * Takes the SVM UUID as a raw string, so a null value is rejected explicitly before
   * validateSvmUuid checks its format.
   */
  @Override
  public ResponseEntity<Svm> getSVMByUUID(String svmUUID) throws Exception {

    logger.info("getSVMByUUID: Controller Layer Start uuid" + svmUUID);
    ResponseEntity<Svm> response = null;

    logger.info("getSVMByUUID: Controller Layer: svm.id : " + svmUUID);

    if (null == svmUUID) {
      logger.error(
          "getSVMByUUID: Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
      // The message is the configured property.invalid text for svm.uuid followed by the value,
      // which in this branch is the literal text null. The second argument names the offending
      // property.
      throw new InvalidPropertyException(
          messagesLoadConfig.getMessage("property.invalid", "svm.uuid") + svmUUID, "svm.uuid");
    } else {
      // Validation runs outside the try block, so its exceptions skip the error log below.
      svmValidator.validateSvmUuid(svmUUID);
      try {
        response = new ResponseEntity<Svm>(svmService.getSVMByUUID(svmUUID), HttpStatus.OK);
      } catch (Exception e) {
        logger.error(e.toString());
        throw e;
      }
    }
    logger.info("getSVMByUUID: Controller Layer End uuid" + svmUUID);
    return response;
  }

  /**
   * Validates the cluster UUID first and then the SVM name, so a bad cluster is reported even when
   * the name is also bad. clusterUuid must be non-null.
   */
  @Override
  public ResponseEntity<Svm> getSVMByName(UUID clusterUuid, String svmName) throws Exception {
    logger.info("getSVMByName: Controller Layer Start, clusterUuid:" + clusterUuid + " name:" + svmName);
    ResponseEntity<Svm> response = null;
    svmValidator.validateClusterUuid(clusterUuid.toString());
    svmValidator.validateSvmName(svmName);

    try {
      response =
          new ResponseEntity<Svm>(
              svmService.getSVMByName(clusterUuid.toString(), svmName), HttpStatus.OK);
    } catch (Exception e) {
      logger.error(e.toString());
      throw e;
    }

    logger.info("getSVMByName: Controller Layer End , clusterUuid:" + clusterUuid + " name:" + svmName);
    return response;
  }
}
