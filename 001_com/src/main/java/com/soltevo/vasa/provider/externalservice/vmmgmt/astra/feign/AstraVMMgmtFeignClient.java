/*
 * Declares a Spring Cloud OpenFeign client from which Spring builds the HTTP calls to the Astra
 * VM-management service. Its base URL comes from the vmmgmt.service.astra.uri property, and each
 * method maps to one request under /api/{v}/astra/vm. Nearly every method takes the API version as
 * a path variable that fills the v{version} segment, so version "1" turns
 * /api/v{version}/astra/vm/vvols into /api/v1/astra/vm/vvols. A Vvol body carries the change for
 * create, metadata update, resize and storage-profile update. Operations that run as a task return
 * a TaskStatusResponse.
 */
package com.soltevo.vasa.provider.externalservice.vmmgmt.astra.feign;

import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.BatchResponseStatus;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.BoundHandle;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.SnapshotVVolsRequest;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolHandleResult;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VirtualVolumeResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.Vvol;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The name gives this client its own Feign identity and configuration key, separate from other
 * VM-management clients.
 */
@FeignClient(name = "vmmgmt-client-astra", url = "${vmmgmt.service.astra.uri}")
public interface AstraVMMgmtFeignClient {

    @PostMapping("/api/v{version}/astra/vm/vvols")
    TaskStatusResponse createVVol(@PathVariable("version") String version, @RequestBody Vvol vvol);

    @PostMapping("/api/v{version}/astra/vm/bound-handles")
    List<VVolHandleResult> bindVVol(@PathVariable("version") String version, @RequestBody BoundHandle bindVVol);

    /**
     * Unbind sends no body; it passes selectors only as query parameters. With encoded=true the
     * map values go into the query string as given, so callers must percent-encode them first.
     */
    @DeleteMapping("/api/v{version}/astra/vm/bound-handles")
    void unbindVVol(@PathVariable("version") String version, @SpringQueryMap(encoded = true) Map<String, Object> queryParamMap);

    /**
     * Feign writes the list as a repeated query parameter, so ["a","b"] becomes uuid=a&uuid=b, and
     * the parameter must be present.
     */
    @GetMapping("/api/v{version}/astra/vm/vvols")
    VirtualVolumeResponse getVirtualVolumesByUUIDs(@PathVariable("version") String version, @RequestParam(value = "uuid", required = true) List<String> uuids);

    /**
     * This hits the same GET path as the UUID lookup; here each map key becomes a query parameter
     * name, with values already encoded.
     */
    @GetMapping("/api/v{version}/astra/vm/vvols")
    VirtualVolumeResponse getVirtualVolumesByMetadata(@PathVariable("version") String version, @SpringQueryMap(encoded = true) Map<String, Object> queryParamMap);

    @DeleteMapping("/api/v{version}/astra/vm/vvols/{uuid}")
    void deleteVVolByUUID(@PathVariable("version") String version, @PathVariable("uuid") String uuid);

    @PatchMapping("/api/v{version}/astra/vm/vvols/{uuid}/metadata")
    void updateVVolMetadataByUUID(@PathVariable("version") String version, @PathVariable("uuid") String uuid,
            @RequestBody Vvol vvol);

    @PatchMapping("/api/v{version}/astra/vm/vvols/{uuid}/size")
    TaskStatusResponse resizeVVol(@PathVariable("version") String version, @PathVariable("uuid") String uuid,
            @RequestBody Vvol vvol);

    /**
     * Unlike its neighbours, this path fixes the version at v1, so the method takes no version
     * argument.
     */
    @PatchMapping("/api/v1/astra/vm/vvols/{uuid}/vm-storage-profiles")
    TaskStatusResponse updateStorageProfileForVVOL(@PathVariable("uuid") String uuid, @RequestBody Vvol vvol);

    @PostMapping("/api/v{version}/astra/vm/snapshots")
    List<BatchResponseStatus> snapshotVVol(@PathVariable("version") String version, @RequestBody SnapshotVVolsRequest snapshotVVolsRequest);

    /**
     * A POST with no body; the target vVol is named only by vvolUuid in the path.
     */
    @PostMapping("/api/v{version}/astra/vm/vvols/{vvol_uuid}/pre-allocated-vvols")
    TaskStatusResponse prepareToSnapshotVvol(@PathVariable("version")String version, @PathVariable("vvol_uuid")String vvolUuid);

    /**
     * Both the snapshot UUID and the ancestor UUID ride in the path; the PATCH carries no body.
     */
    @PatchMapping("/api/v{version}/astra/vm/vvols/{snapshot_uuid}/ancestor/{ancestor_uuid}")
    TaskStatusResponse revertVvol(@PathVariable("version") String version, @PathVariable("snapshot_uuid") String snapshotUuid,
            @PathVariable("ancestor_uuid") String ancestorUuid);
}
