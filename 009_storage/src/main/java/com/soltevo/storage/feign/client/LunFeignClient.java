/*
 * Declares the HTTP calls for LUNs and related resources, rooted at /api/storage/luns and
 * configured by OntapFeignConfiguration. Each method's leading URI argument becomes the request
 * target instead of that base url, with the mapping's own path appended, so by passing other URIs
 * callers also use it to decode lun-map, lun-attribute, vvol-binding and CLI passthrough
 * responses. Methods returning ResponseEntity expose status and headers as well as the decoded
 * body, while the others yield only the body or nothing. Several methods are identical requests
 * that differ only in how the response is decoded.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.Lun;
import com.soltevo.storage.ontap.model.LunAttribute;
import com.soltevo.storage.ontap.model.LunAttributeResponse;
import com.soltevo.storage.ontap.model.LunCliResponse;
import com.soltevo.storage.ontap.model.LunCreateResponse;
import com.soltevo.storage.ontap.model.LunDeleteResponse;
import com.soltevo.storage.ontap.model.LunMap;
import com.soltevo.storage.ontap.model.LunMapResponse;
import com.soltevo.storage.ontap.model.LunResponse;
import com.soltevo.storage.ontap.model.LunUpdateResponse;
import com.soltevo.storage.ontap.model.OntapBatchRequest;
import com.soltevo.storage.ontap.model.VVolBindingCliResponse;
import com.soltevo.storage.ontap.model.VvolBinding;
import com.soltevo.storage.ontap.model.VvolBindingCli;
import com.soltevo.storage.ontap.model.VvolBindingResponse;
import com.soltevo.storage.service.model.BatchPayload;

import java.net.URI;
import java.util.HashMap;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lunFeignClient", url = "https://{clusterIP}/api/storage/luns", configuration = OntapFeignConfiguration.class)
public interface LunFeignClient {

    /**
     * getLun and getLunResponse send the same GET and decode the same LunResponse type, so either
     * serves for a list query encoded in the URI.
     */
    @GetMapping
    LunResponse getLun(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    LunResponse getLunResponse(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping("/{uuid}")
    Lun getLunByUUID(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("uuid") String uuid);

    /**
     * createLun and createLunAsync post the same Lun body; the async form keeps the whole
     * ResponseEntity, so a caller can read status and headers as well as the decoded
     * LunCreateResponse.
     */
    @PostMapping
    LunResponse createLun(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody Lun lun);

    @PostMapping
    ResponseEntity<LunCreateResponse> createLunAsync(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody Lun lun);

    /**
     * No uuid path segment, so the URI must identify the LUN or carry the filter selecting it;
     * updateLun below instead appends the uuid and decodes a LunUpdateResponse.
     */
    @PatchMapping
    void modifyLun(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody Lun lun);

    @PatchMapping("/{uuid}")
    LunUpdateResponse updateLun(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("uuid") String uuid,
            @RequestBody Lun lun);

    /**
     * Both deletes append the uuid and pass allow_delete_while_mapped as a query parameter; the
     * async one returns the ResponseEntity wrapping LunDeleteResponse.
     */
    @DeleteMapping("/{uuid}")
    void deleteLun(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("uuid") String uuid,
            @RequestParam("allow_delete_while_mapped") Boolean allowDeleteWhileMapped);

    @DeleteMapping("/{uuid}")
    ResponseEntity<LunDeleteResponse> deleteLunAsync(URI uri, @RequestHeader("Authorization") String authHeader,
            @PathVariable("uuid") String uuid, @RequestParam("allow_delete_while_mapped") Boolean allowDeleteWhileMapped);

    @GetMapping
    LunAttributeResponse getLunAttributes(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * Attribute add and modify both send an OntapBatchRequest of LunAttribute entries and decode a
     * JobLinkResponse inside a ResponseEntity, not the resulting attributes.
     */
    @PostMapping
    ResponseEntity<JobLinkResponse> addLunAttribute(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody OntapBatchRequest<LunAttribute> attributes);

    @PatchMapping
    ResponseEntity<JobLinkResponse> modifyLunAttribute(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody OntapBatchRequest<LunAttribute> attributes);

    @GetMapping
    LunMapResponse getLunMaps(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * Same GET as getLunMaps but hands back the undecoded body as a String.
     */
    @GetMapping
    String getLUNMapListInfo(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * Returns the LunMapResponse from com.soltevo.storage.model.response, not the ontap one
     * imported above.
     */
    @PostMapping
    com.soltevo.storage.model.response.LunMapResponse createLunMap(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody LunMap lunMap);

    /**
     * Appends the lun uuid and then the igroup uuid, in that order, after the URI.
     */
    @DeleteMapping("/{lun.uuid}/{igroup.uuid}")
    String deleteLUNMap(URI uri, @RequestHeader("Authorization") String authHeader, @PathVariable("lun.uuid") String lunUuid,
            @PathVariable("igroup.uuid") String igroupUuid);

    /**
     * Bulk delete: the BatchPayload is sent as the body of a DELETE and the reply is decoded as a
     * JobLinkResponse.
     */
    @DeleteMapping
    JobLinkResponse deleteLUNMaps(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody BatchPayload payload);

    @GetMapping
    LunCliResponse getLunWithCliPassthrough(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * CLI passthrough calls exchange plain maps: creation posts string field values and returns
     * the raw body, while the PATCH below posts boolean flags.
     */
    @PostMapping
    String createLunWithCliPassthrough(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody HashMap<String, String> fields);

    @PatchMapping
    void modifyLunWithCliPassthrough(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody HashMap<String, Boolean> fields);

    @GetMapping
    VVolBindingCliResponse getLunBindWithCIPassthrough(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * Posts a VvolBindingCli body and decodes no reply; unBindLun below is a bodyless DELETE, so
     * its target lies wholly in the URI.
     */
    @PostMapping
    void LunBindunBindWithCli(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody VvolBindingCli bindingCli);

    @DeleteMapping
    void unBindLun(URI uri, @RequestHeader("Authorization") String authHeader);

    @PostMapping
    VvolBindingResponse bindvVol(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody VvolBinding binding);

    @GetMapping
    VvolBindingResponse getVvolBindings(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * Addresses one binding by protocol endpoint uuid followed by vvol uuid.
     */
    @GetMapping("/{protocol_endpoint.uuid}/{vvol.uuid}")
    VvolBinding getVvolBinding(URI uri, @RequestHeader("Authorization") String authHeader,
            @PathVariable("protocol_endpoint.uuid") String protocolEndpointUuid, @PathVariable("vvol.uuid") String vvolUuid);
}
