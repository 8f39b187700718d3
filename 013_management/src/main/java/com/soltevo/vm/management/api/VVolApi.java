/*
 * Spring MVC contract for the vVol REST endpoints under /api/v1/vm. Each method's annotations fix
 * the HTTP verb, path and media types, and say where each argument comes from: body, path, query
 * or header. An implementing controller inherits those mappings. Create, clone, resize, revert,
 * profile update, prepare-snapshot and move answer with a TaskStatusResponse, and the snapshot,
 * unbind and unbind-from-all-hosts calls answer with lists of BatchResponseStatus.
 */
package com.soltevo.vm.management.api;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vm.management.model.BatchResponseStatus;
import com.soltevo.vm.management.model.BindVVol;
import com.soltevo.vm.management.model.ComplianceResultBean;
import com.soltevo.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vm.management.model.ContainerInfoResponse;
import com.soltevo.vm.management.model.ResizeVVol;
import com.soltevo.vm.management.model.RevertVVol;
import com.soltevo.vm.management.model.TaskStatusResponse;
import com.soltevo.vm.management.model.UnbindVVol;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolHandleResult;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VVolMoveDestination;
import com.soltevo.vm.management.model.VVolProtocol;
import com.soltevo.vm.management.model.VirtualVolumeInfo;

import java.util.List;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/v1/vm")
public interface VVolApi {

    /**
     * The VVol body goes through bean validation before the method runs, so an invalid body fails
     * at binding. A missing hostGuid header arrives as null.
     */
    @PostMapping(value = "/vvols", produces = "application/json", consumes = "application/json")
    ResponseEntity<TaskStatusResponse> createVVol(@Valid @RequestBody VVol vvol,
            @RequestHeader(value = "hostGuid", required = false) String hostGuid) throws Exception;

    /**
     * PUT to a uuid path with a validated VVol body; it returns a VVol rather than a task.
     */
    @PutMapping(value = "/vvols/{uuid}", produces = "application/json", consumes = "application/json")
    ResponseEntity<VVol> upsertVvol(@PathVariable("uuid") String uuid, @Valid @RequestBody VVol vVol) throws Exception;

    /**
     * Every filter is optional. uuid may repeat or be comma-separated and binds to a list. The
     * VMW_ names are the exact query keys, so callers must send that spelling.
     */
    @GetMapping(value = "/vvols", produces = "application/json")
    ResponseEntity<List<VVol>> getVVol(@RequestParam(value = "uuid", required = false) List<String> uuid,
            @RequestParam(value = "vmstorageProfileId", required = false) String vmstorageProfileId,
            @RequestParam(value = "containerId", required = false) String containerId,
            @RequestParam(value = "vvolType", required = false) String vvolType,
            @RequestParam(value = "VMW_VVolName", required = false) String vmWVVolName,
            @RequestParam(value = "VMW_VVolType", required = false) String vmWVVolType,
            @RequestParam(value = "VMW_VmID", required = false) String vmWVmID,
            @RequestParam(value = "VMW_GosType", required = false) String vmWGosType,
            @RequestParam(value = "VMW_FdmProtected", required = false) String vmWFdmProtected,
            @RequestParam(value = "VMW_CreateTime", required = false) String vmWCreateTime,
            @RequestParam(value = "VMW_ContainerId", required = false) String vmWContainerId,
            @RequestParam(value = "VMW_VVolParentUUID", required = false) String vmWVVolParentUUID,
            @RequestParam(value = "VMW_VVolTypeHint", required = false) String vmWVVolTypeHint,
            @RequestParam(value = "all_vVols", required = false) Boolean all_vVols,
            @RequestParam(value = "return_tags", required = false) Boolean return_tags) throws Exception;

    /**
     * is_multi_vc defaults to false when missing; protocol is converted from text to VVolProtocol,
     * so an unknown value fails conversion before the method runs.
     */
    @GetMapping(value = "/vvols/count", produces = "application/json")
    ResponseEntity<Long> getVVolCount(@RequestParam(value = "container_uuid", required = false) String containerUuid,
            @RequestParam(value = "volume_uuid", required = false) String volumeUuid,
            @RequestParam(value = "is_san", required = false) String isSan,
            @RequestParam(value = "vvol_type", required = false) String vvolType,
            @RequestParam(value = "is_multi_vc", required = false, defaultValue = "false") Boolean isMultiVc,
            @RequestParam(value = "protocol", required = false) VVolProtocol protocol) throws Exception;

    /**
     * Only the path uuid names the vVol, and the response has no body.
     */
    @DeleteMapping(value = "/vvols/{uuid}")
    ResponseEntity<Void> deleteVVol(@PathVariable("uuid") String vvolUuid) throws Exception;

    @PostMapping(value = "/vvols/cleanup-jobs")
    ResponseEntity<Void> cleanUpUncommittedSnapshotVVols() throws Exception;

    /**
     * The vVol id comes from the required vvolUuid header, not the path, so a request without that
     * header is rejected before the method runs.
     */
    @PostMapping(value = "/vvols/prepare-snapshot", produces = "application/json")
    ResponseEntity<TaskStatusResponse> prepareToSnapshotVVol(@RequestHeader("vvolUuid") String vvolUuid,
            @RequestHeader(value = "hostGuid", required = false) String hostGuid) throws Exception;

    /**
     * The body lists several volumes and the answer is a list of BatchResponseStatus. timeoutMS is
     * optional and arrives as null when missing, and only VASAException is declared.
     */
    @PostMapping(value = "/vvols/snapshots", produces = "application/json", consumes = "application/json")
    ResponseEntity<List<BatchResponseStatus>> snapshotVVol(
            @RequestHeader(value = "timeoutMS", required = false) Long timeoutMS,
            @RequestBody List<VirtualVolumeInfo> virtualVolumeInfo,
            @RequestHeader(value = "hostGuid", required = false) String hostGuid) throws VASAException;

    /**
     * The clone is described by one validated VVol body, as in creation.
     */
    @PostMapping(value = "/vvols/clones", produces = "application/json", consumes = "application/json")
    ResponseEntity<TaskStatusResponse> cloneVVol(@Valid @RequestBody VVol cloneVVol,
            @RequestHeader(value = "hostGuid", required = false) String hostGuid) throws Exception;

    @PostMapping(value = "/vvols/resize", produces = "application/json", consumes = "application/json")
    ResponseEntity<TaskStatusResponse> resizeVVol(@RequestBody ResizeVVol resizeVVol) throws Exception;

    @PostMapping(value = "/vvols/revert", produces = "application/json", consumes = "application/json")
    ResponseEntity<TaskStatusResponse> revertVVol(@RequestBody RevertVVol revertVVol) throws Exception;

    /**
     * The required uuid header names the vVol, while the new profile comes in the body.
     */
    @PutMapping(value = "/vvols/vm-profiles", produces = "application/json", consumes = "application/json")
    ResponseEntity<TaskStatusResponse> updateStorageProfileForVirtualVolume(@RequestHeader("uuid") String vvolUuid,
            @RequestBody VMStorageProfile vmStorageProfile) throws Exception;

    /**
     * Consumes JSON but declares no produces and returns no body; the metadata list goes with the
     * vVol named in the uuid header.
     */
    @PostMapping(value = "/vvols/update-metadata", consumes = "application/json")
    ResponseEntity<Void> updateVirtualVolumeMetaData(@RequestHeader("uuid") String vvolUuid,
            @RequestBody List<VVolMetadata> vvolMetadata) throws Exception;

    /**
     * Answers with a list of VVolHandleResult rather than a task.
     */
    @PostMapping(value = "/vvols/bind", produces = "application/json", consumes = "application/json")
    ResponseEntity<List<VVolHandleResult>> bindVVol(@RequestBody BindVVol bindVVol) throws Exception;

    @PostMapping(value = "/vvols/unbind", produces = "application/json", consumes = "application/json")
    ResponseEntity<List<BatchResponseStatus>> unbindVVol(@RequestBody UnbindVVol unbindVVol) throws VASAException;

    /**
     * The host is named only by the required hostUuid header; there is no request body and no
     * response body.
     */
    @PostMapping(value = "/vvols/unbind-from-host")
    ResponseEntity<Void> unbindAllVirtualVolumesFromHost(@RequestHeader("hostUuid") String hostUuid) throws Exception;

    /**
     * The uuid header is optional and binds as a list, so several ids can come comma-separated;
     * when it is absent the list is null.
     */
    @PostMapping(value = "/vvols/unbind-from-all-hosts", produces = "application/json")
    ResponseEntity<List<BatchResponseStatus>> unbindVirtualVolumeFromAllHost(
            @RequestHeader(value = "uuid", required = false) List<String> vvolIds) throws VASAException;

    @PostMapping(value = "/vvols/compliance-result", produces = "application/json", consumes = "application/json")
    ResponseEntity<List<ComplianceResultBean>> complianceResult(@RequestBody ComplianceSubjectBean complianceSubjectBean)
            throws VASAException;

    /**
     * profile is the only required query parameter; size_in_mb and container_ids may be absent,
     * and container_ids arrives as one string rather than a list.
     */
    @GetMapping(value = "/vvols/matching-containers", produces = "application/json")
    ResponseEntity<ContainerInfoResponse> queryMatchingContainer(
            @RequestParam(value = "size_in_mb", required = false) Long sizeInMB,
            @RequestParam(value = "container_ids", required = false) String containerIds,
            @RequestParam(value = "profile") String vmStorageProfile) throws Exception;

    /**
     * The only PATCH, under /virtual-volumes rather than /vvols. The path uuid names the vVol and
     * the validated body gives the destination. The session and vcenter-guid headers and the
     * source query parameters are optional, and a missing force-vvol-move arrives as null, not
     * false.
     */
    @PatchMapping(value = "/virtual-volumes/{uuid}", produces = "application/json", consumes = "application/json")
    ResponseEntity<TaskStatusResponse> moveVirtualVolumes(
            @RequestHeader(value = "vmware-api-session-id", required = false) String vmwareApiSessionId,
            @RequestHeader(value = "vcenter-guid", required = false) String vcenterGuid,
            @PathVariable("uuid") String uuid, @Valid @RequestBody VVolMoveDestination vvolMoveDestination,
            @RequestParam(value = "source-config-vvol-uuid", required = false) String sourceConfigVvolUuid,
            @RequestParam(value = "source-vm-name", required = false) String sourceVmName,
            @RequestParam(value = "force-vvol-move", required = false) Boolean forceVvolMove) throws Exception;

    /**
     * Takes no input and answers with an empty body.
     */
    @PostMapping(value = "/upgrade")
    ResponseEntity<Void> upgrade() throws Exception;
}
