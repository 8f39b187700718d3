/*
 * Declares the Feign client for ONTAP volume and snapshot REST calls. Every method takes a
 * java.net.URI argument, and OpenFeign uses that argument as the request's base address in place
 * of the templated url. That lets one client reach any cluster, because the caller builds the URI
 * for the target cluster. Relative paths such as "/{uuid}" are then appended to the path of that
 * URI. Each call carries the caller-supplied Authorization header, and OntapFeignConfiguration
 * supplies the shared encoder, decoder and other client settings.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.model.response.VolumeResponseDTO;
import com.soltevo.storage.ontap.model.CliPassthroughVolumeResponse;
import com.soltevo.storage.ontap.model.Snapshot;
import com.soltevo.storage.ontap.model.SnapshotResponse;
import com.soltevo.storage.ontap.model.Volume;
import com.soltevo.storage.ontap.model.VolumeCliResponse;
import com.soltevo.storage.ontap.model.VolumeResponse;

import java.net.URI;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The {clusterIP} placeholder in url is not filled by any method, since each call provides its own
 * URI.
 */
@FeignClient(name = "VolumeOp", url = "https://{clusterIP}/api/storage/volumes", configuration = OntapFeignConfiguration.class)
public interface VolumeFeignClient {

    @GetMapping
    public VolumeResponse getVolume(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * The PATCH goes to the URI exactly as given, with no uuid path segment, so the uri itself
     * must identify which volumes to modify.
     */
    @PatchMapping
    public VolumeResponseDTO modifyVolume(
            URI uri,
            @RequestHeader("Authorization") String authHeader, @RequestBody Volume volume);

    @PostMapping
    public ResponseEntity<VolumeResponseDTO> createVolume(
        URI uri,
            @RequestHeader("Authorization") String authHeader, @Valid @RequestBody Volume volume);

    /**
     * Issues the same GET as getVolume and decodes into the same VolumeResponse type.
     */
    @GetMapping
    public VolumeResponse getVolumeResponse(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * The uuid argument replaces the {uuid} segment that is appended after the uri's path.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/{uuid}")
    public Volume getVolumeById(URI uri,
            @RequestHeader("Authorization") String authHeader,
            @PathVariable(name = "uuid", required = true) String uuid); 
            
    /**
     * The deleted volume is chosen only by the uuid path segment, and the response is decoded as
     * VolumeResponseDTO.
     */
    @RequestMapping(method = RequestMethod.DELETE, value = "/{uuid}")
    public VolumeResponseDTO deleteVolume(URI uri,
            @RequestHeader("Authorization") String authHeader,
            @PathVariable(name = "uuid", required = true) String uuid);
            
    @GetMapping(value = "/{volume.uuid}/snapshots")
    public SnapshotResponse getSnapshot(URI uri,
            @RequestHeader("Authorization") String authHeader, 
            @PathVariable(name = "volume.uuid", required = true) String volumeUuid);

    /**
     * Both uuids are required and fill the two placeholders in path order: volume first, then
     * snapshot.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/{volume.uuid}/snapshots/{snapshot.uuid}")
    public Snapshot getSnapshotById(URI uri,
            @RequestHeader("Authorization") String authHeader,
            @PathVariable(name = "volume.uuid", required = true) String volumeUuid,
            @PathVariable(name = "snapshot.uuid", required = true) String snapshotUuid);

    /**
     * The Snapshot body is sent as JSON to the volume's snapshots collection, so the snapshot is
     * created under the given volume.
     */
    @PostMapping(value = "/{volume.uuid}/snapshots")
    public VolumeResponseDTO createSnapshot(URI uri,
            @RequestHeader("Authorization") String authHeader,
            @PathVariable(name = "volume.uuid", required = true) String volumeUuid,
            @Valid @RequestBody Snapshot snapshot);

    @RequestMapping(method = RequestMethod.DELETE, value = "/{volume.uuid}/snapshots/{snapshot.uuid}")
    public VolumeResponseDTO deleteSnapshot(URI uri,
            @RequestHeader("Authorization") String authHeader,
            @PathVariable(name = "volume.uuid", required = true) String volumeUuid,
            @PathVariable(name = "snapshot.uuid", required = true) String snapshotUuid);

    /**
     * The map is serialised as a flat JSON object of boolean fields and sent as a PATCH to the uri
     * exactly as given.
     */
    @PatchMapping
    public VolumeCliResponse volumeModifyCli(URI uri,
            @RequestHeader("Authorization") String authHeader, @RequestBody Map<String, Boolean> fields);

    /**
     * Feign appends fields as a query parameter, so callers must not also put fields in the uri.
     */
    @GetMapping
    public CliPassthroughVolumeResponse getVolumesCliPassthrough(URI uri,
            @RequestHeader("Authorization") String authHeader, @RequestParam(name = "fields", required = true) String fields);
  
    /**
     * No request body is sent, and the snapshot uuid and restore path travel only as query
     * parameters on the volume's path.
     */
    @PatchMapping(value = "/{volume.uuid}")
    public VolumeResponseDTO restoreVolumeLunToSnapshot(URI uri,
            @RequestHeader("Authorization") String authHeader,
            @PathVariable(name = "volume.uuid", required = true) String volumeUuid,
            @RequestParam(name = "restore_to.snapshot.uuid") String snapshotUuid,
            @RequestParam(name = "restore_to.path") String path);

}
