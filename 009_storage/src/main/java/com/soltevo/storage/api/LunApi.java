/*
 * Declares the HTTP endpoints for LUNs within an SVM: a filtered list, plus fetch, create, modify
 * and delete of one LUN. It also covers adding and removing LUN maps to igroups, and binding or
 * unbinding LUNs. Spring MVC routes each path and verb to an implementing controller. The SVM id
 * is a plain String path variable, so its format is not checked here. Request bodies are JSON, and
 * only the LUN-map body carries @Valid.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunBind;
import com.soltevo.storage.model.LunMap;
import com.soltevo.storage.model.LunResponse;

import java.util.List;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public interface LunApi {

    /**
     * Every filter is optional and null when omitted; names and uuids accept repeated or
     * comma-separated values, and the capacity filters are Long, so text such as 10GB fails
     * binding. Dotted names such as lunMap.igroupName are literal query keys, not nested objects.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<LunResponse> getLun(@PathVariable("svm.uuid") String svmUuid,
            @Valid @RequestParam(value = "names", required = false) List<String> names,
            @Valid @RequestParam(value = "uuids", required = false) List<String> uuids,
            @Valid @RequestParam(value = "svm.name", required = false) String svmName,
            @Valid @RequestParam(value = "state", required = false) String state,
            @Valid @RequestParam(value = "osType", required = false) String osType,
            @Valid @RequestParam(value = "serialNumber", required = false) String serialNumber,
            @Valid @RequestParam(value = "volume.uuid", required = false) String volumeUuid,
            @Valid @RequestParam(value = "volume.name", required = false) String volumeName,
            @Valid @RequestParam(value = "capacity.available", required = false) Long capacityAvailable,
            @Valid @RequestParam(value = "capacity.size", required = false) Long capacitySize,
            @Valid @RequestParam(value = "capacity.used", required = false) Long capacityUsed,
            @Valid @RequestParam(value = "qos.policyName", required = false) String qosPolicyName,
            @Valid @RequestParam(value = "qos.policyUuid", required = false) String qosPolicyUuid,
            @Valid @RequestParam(value = "capacity.thinProvisioned", required = false) Boolean capacityThinProvisioned,
            @Valid @RequestParam(value = "lunMap.igroupName", required = false) String lunMapIgroupName,
            @Valid @RequestParam(value = "lunMap.igroupUuid", required = false) String lunMapIgroupUuid,
            @Valid @RequestParam(value = "location.aggr.uuid", required = false) String locationAggrUuid,
            @Valid @RequestParam(value = "location.node.uuid", required = false) String locationNodeUuid,
            @Valid @RequestParam(value = "lunType", required = false) String lunType,
            @Valid @RequestParam(value = "location.storage_availability_zone.name", required = false) String locationStorageAvailabilityZoneName,
            @Valid @RequestParam(value = "location.storage_availability_zone.uuid", required = false) String locationStorageAvailabilityZoneUuid,
            @Valid @RequestParam(value = "ontapLiveCall", required = false) Boolean ontapLiveCall) throws Exception;

    /**
     * Both ids are Strings taken from the path as sent, with no UUID conversion.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns/{uuid}", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<Lun> getLunById(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String lunUuid) throws Exception;

    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<Lun> createLun(@PathVariable("svm.uuid") String svmUuid, @RequestBody Lun lun) throws Exception;

    /**
     * Shares its path with getLunById and deleteLun; only the PATCH verb selects this method.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns/{uuid}", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.PATCH)
    ResponseEntity<Lun> modifyLun(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String lunUuid,
            @RequestBody Lun lun) throws Exception;

    /**
     * Returns no body on success.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns/{uuid}", method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteLun(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String lunUuid) throws Exception;

    /**
     * Adds a map and returns the LUN, not the map; the LunMap body is validated before the call.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns/{uuid}/lun-maps", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<Lun> createLunMap(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String lunUuid,
            @Valid @RequestBody LunMap lunMap) throws Exception;

    /**
     * The igroup id in the path picks the map to remove; parent.igroup.uuid is optional and
     * arrives as null when absent.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/luns/{uuid}/lun-maps/{igroup.uuid}", method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteLunMap(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String lunUuid,
            @PathVariable("igroup.uuid") String igroupUuid,
            @RequestParam(value = "parent.igroup.uuid", required = false) String parentIgroupUuid) throws Exception;

    /**
     * Bind and unbind use separate POST paths rather than different verbs on one path; bind
     * returns the resulting LunBind as JSON.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/lun-bind", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<LunBind> bindLun(@PathVariable("svm.uuid") String svmUuid, @RequestBody LunBind lunBind) throws Exception;

    /**
     * Unbind returns no body and declares no produced type; all_references is optional and arrives
     * as null, not false, when omitted.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/lun-unbind", consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<Void> unBindLun(@PathVariable("svm.uuid") String svmUuid, @RequestBody LunBind lunBind,
            @RequestParam(value = "all_references", required = false) Boolean allReferences) throws Exception;
}
