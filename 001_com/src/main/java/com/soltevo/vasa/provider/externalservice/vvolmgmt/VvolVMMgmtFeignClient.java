/*
 * Declares an OpenFeign HTTP client whose base URL comes from the vvol.vm.service.uri property and
 * whose extra settings come from ServiceFeignConfiguration. Each method is one REST call against
 * the /vvols resource tree. Several methods share an endpoint and differ only in Java signature
 * and return type: there are two GET /vvols lookups, create and clone both go to POST /vvols with
 * the same parameters, and metadata update, profile change and resize are all sent as PATCH
 * /vvols/{uuid}. Long-running operations return a Job, and batch operations return a list of
 * per-item results.
 */
package com.soltevo.vasa.provider.externalservice.vvolmgmt;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BatchResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceResult;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetSpaceStatsResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetVvolResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Job;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.MatchingContainerRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.RevertVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.SnapshotRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UnbindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UpdateVvolRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Vvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolHandleResult;

import io.swagger.v3.oas.annotations.parameters.RequestBody;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "vvol-vm-client", url = "${vvol.vm.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VvolVMMgmtFeignClient {


    @GetMapping("/vvols")
    List<Vvol> getVirtualVolumes(@SpringQueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Same path as the map-based lookup but with typed parameters. Because returnRecords is a
     * primitive boolean it always has a value and is always sent, while uuids may be null and left
     * off.
     */
    @GetMapping("/vvols")
    GetVvolResponse getVirtualVolumes(@RequestParam(value = "uuid", required = false) List<String> uuids,
                                      @RequestParam(value = "return_records", required = false) boolean returnRecords);

    @PostMapping("/vvols/containers")
    ContainerInfoResponse queryMatchingContainer(@RequestBody MatchingContainerRequest matchingContainerRequest);

    /**
     * hostUuid and operation are optional query parameters. cloneVVol builds an identical request
     * shape, so the two calls differ only in what the caller passes.
     */
    @PostMapping("/vvols")
    Job createVVol(@RequestBody Vvol vvol,
                   @RequestParam(value = "host_uuid", required = false) String hostUuid,
                   @RequestParam(value = "operation", required = false) String operation);

    @DeleteMapping("/vvols/{uuid}")
    void deleteVVol(@PathVariable(value = "uuid", required = true) String uuid);

    @PostMapping("/vvols/handles")
    List<VvolHandleResult> bindVvol(@RequestBody BindVvol bindVvol);

    /**
     * The parameter carries no annotation, so Feign encodes it as the request body.
     */
    @PatchMapping("/vvols/handles")
    List<BatchResponse> unbindVvol(UnbindVvol unbindVvol);

    @PostMapping("/vvols/compliance")
    List<ComplianceResult> complianceResult(@RequestBody ComplianceSubject complianceSubject);

    /**
     * Same PATCH endpoint as updateStorageProfileForVvol and resizeVvol; this one discards any
     * response body, while the other two read it as a Job.
     */
    @PatchMapping("/vvols/{uuid}")
    void updateVirtualVolumeMetaData(@PathVariable(value = "uuid", required = true) String uuid,
                                     @RequestBody UpdateVvolRequest updateVvolRequest);

    @PatchMapping("/vvols/{uuid}")
    Job updateStorageProfileForVvol(@PathVariable(value = "uuid", required = true) String uuid,
                                    @RequestBody UpdateVvolRequest updateVvolRequest);

    /**
     * Removes handles selected by the required host_uuid query parameter and sends no body.
     */
    @DeleteMapping("/vvols/handles")
    void unbindAllVirtualVolumesFromHost(@RequestParam(value = "host_uuid",
            required = true) String hostUuid);

    /**
     * Same DELETE path as the host-wide unbind, written without the leading slash, but selected by
     * the required vvol_uuids list instead of host_uuid, and it reads back batch results.
     */
    @DeleteMapping("vvols/handles")
    List<BatchResponse> unbindVirtualVolumeFromAllHost(@RequestParam(value = "vvol_uuids", required = true) List<String> vvolUuids);

    @PostMapping("/vvols")
    Job cloneVVol(@RequestBody Vvol vvol,
                  @RequestParam(value = "host_uuid", required = false) String hostUuid,
                  @RequestParam(value = "operation", required = false) String operation);

    @PutMapping("/vvols/snapshots")
    List<BatchResponse> snapshotVVol(@RequestBody SnapshotRequest snapshotRequest);

    /**
     * uuid names the volume in the path, and the RevertVvol body carries the revert details; the
     * returned Job tracks the operation.
     */
    @PutMapping("/vvols/{uuid}/snapshot-revert")
    Job revertVvol(@PathVariable(value = "uuid", required = true) String uuid, @RequestBody RevertVvol revertVvol);

    /**
     * updateVvolRequest has no annotation, so Feign sends it as the body of the PATCH.
     */
    @PatchMapping("/vvols/{uuid}")
    Job resizeVvol(@PathVariable(value = "uuid", required = true) String uuid, UpdateVvolRequest updateVvolRequest);

    @GetMapping("/vvols/containers/{uuid}/space-stats")
    GetSpaceStatsResponse getSpaceStatsForContainer(@PathVariable(value = "uuid", required = true) String uuid);


}
