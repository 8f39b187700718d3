/*
 * Declares the HTTP endpoints for consistency groups: fetch, list, patch and delete one by id,
 * list the LUNs inside groups, and list a peered cluster's groups. Each method maps one path and
 * verb. Spring binds the path variables and the optional query parameters. @Validated and @Valid
 * let bean-validation constraints on the arguments and on the PATCH body be checked before the
 * implementation runs.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupsResponse;
import com.soltevo.storage.model.LunResponse;

import java.util.List;
import java.util.UUID;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public interface ConsistencyGroupsApi {

    /**
     * The path id must parse as a UUID; any other text fails type conversion.
     */
    @RequestMapping(value = "/api/v1/storage/consistency-groups/{uuid}", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<ConsistencyGroup> getConsistencyGroupByUUID(@PathVariable("uuid") UUID uuid) throws Exception;

    /**
     * Every filter is optional and null when absent; svm.uuid, cluster.uuid and the peer SVM id
     * must be UUID text, while uuids and tags accept repeated or comma-separated values.
     */
    @RequestMapping(value = "/api/v1/storage/consistency-groups", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<ConsistencyGroupsResponse> getAllConsistencyGroups(
            @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid,
            @Valid @RequestParam(value = "cluster.uuid", required = false) UUID clusterUuid,
            @Valid @RequestParam(value = "name", required = false) String name,
            @Valid @RequestParam(value = "uuids", required = false) List<String> uuids,
            @Valid @RequestParam(value = "replication_relationships.peer_svm.uuid", required = false) UUID replicationRelationshipsPeerSvmId,
            @Valid @RequestParam(value = "replication_relationships.is_source", required = false) Boolean replicationRelationshipsIsSource,
            @Valid @RequestParam(value = "tags", required = false) List<String> tags,
            @Valid @RequestParam(value = "ontapLiveCall", required = false) Boolean ontapLiveCall) throws Exception;

    /**
     * Returns no body.
     */
    @RequestMapping(value = "/api/v1/storage/consistency-groups/{uuid}", method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteConsistencyGroupByUUID(@PathVariable("uuid") UUID uuid) throws Exception;

    @RequestMapping(value = "/api/v1/storage/consistency-groups/{uuid}", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.PATCH)
    ResponseEntity<ConsistencyGroup> patchConsistencyGroupByUUID(@PathVariable("uuid") UUID uuid,
            @Valid @RequestBody ConsistencyGroup consistencyGroup) throws Exception;

    /**
     * The literal luns segment is more specific than the {uuid} pattern, so Spring routes GET
     * /consistency-groups/luns here and not to the single-group fetch.
     */
    @RequestMapping(value = "/api/v1/storage/consistency-groups/luns", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<LunResponse> getLunsInConsistencyGroups(@Valid @RequestParam(value = "uuids", required = false) List<String> uuids,
            @Valid @RequestParam(value = "name", required = false) String name,
            @Valid @RequestParam(value = "tags", required = false) List<String> tags,
            @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid,
            @Valid @RequestParam(value = "ontapLiveCall", required = false) Boolean ontapLiveCall) throws Exception;

    /**
     * Scoped by both a cluster id and a peer id, each a UUID; the optional name query parameter
     * binds to cgName.
     */
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/peers/{peer.uuid}/consistency-groups", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<ConsistencyGroupsResponse> getPeeredClusterConsistencyGroupById(@PathVariable("cluster.uuid") UUID clusterUuid,
            @PathVariable("peer.uuid") UUID peerUuid, @RequestParam(value = "name", required = false) String cgName) throws Exception;
}
