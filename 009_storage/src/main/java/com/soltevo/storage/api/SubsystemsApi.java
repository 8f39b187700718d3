/*
 * Declares the HTTP endpoints for NVMe subsystems in an SVM: a filtered list, fetch one, list and
 * add its hosts, create, and delete. Spring MVC maps each path and verb to an implementing
 * controller. The SVM and subsystem ids in the path are plain Strings, so their format is not
 * checked here.
 */
package com.soltevo.storage.api;

import javax.validation.Valid;

import com.soltevo.storage.model.NvmeHost;
import com.soltevo.storage.model.NvmeSubsystem;
import com.soltevo.storage.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.model.NvmeSubsystemResponse;

import java.util.List;
import java.util.UUID;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public interface SubsystemsApi {

    /**
     * Filters are optional; unlike the path ids, the uuid query value must parse as a UUID, and
     * hosts.nqn accepts several values.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/subsystems", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<NvmeSubsystemResponse> getNvmeSubsystems(@PathVariable("svm.uuid") String svmUuid,
            @Valid @RequestParam(value = "uuid", required = false) UUID uuid,
            @Valid @RequestParam(value = "name", required = false) String name,
            @Valid @RequestParam(value = "hosts.nqn", required = false) List<String> hostNqn) throws Exception;

    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/subsystems/{uuid}", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<NvmeSubsystem> getSubsystemById(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String uuid) throws Exception;

    /**
     * GET and POST share this hosts path and are told apart only by verb.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/subsystems/{uuid}/hosts", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<NvmeSubsystemHostResponse> getSubsystemHosts(@PathVariable("svm.uuid") String svmUuid,
            @PathVariable("uuid") String subsystemUuid) throws Exception;

    /**
     * Takes a JSON array of hosts and returns the resulting host response; an empty array binds to
     * an empty list.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/subsystems/{uuid}/hosts", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<NvmeSubsystemHostResponse> addSubsystemHosts(@PathVariable("svm.uuid") String svmUuid,
            @PathVariable("uuid") String subsystemUuid, @RequestBody List<NvmeHost> nvmeHosts) throws Exception;

    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/subsystems", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<NvmeSubsystem> createNvmeSubsystem(@PathVariable("svm.uuid") String svmUuid, @RequestBody NvmeSubsystem nvmeSubsystem) throws Exception;

    /**
     * Returns no body; the path id binds to nvmeSubsystemId.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/subsystems/{uuid}", method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteSubsystemById(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String nvmeSubsystemId) throws Exception;
}
