/*
 * Declares the read-only HTTP endpoints for aggregates: a filtered list within a cluster, one
 * aggregate by id within a cluster, and the aggregates mapped to an SVM. Spring MVC routes each
 * annotated path and its query parameters to an implementing controller. Every filter is optional,
 * and any filter the request omits arrives as null.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.Aggregate;
import com.soltevo.storage.model.AggregateReference;
import com.soltevo.storage.model.AggregateResponse;

import java.util.List;
import java.util.UUID;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public interface AggregatesApi {

    /**
     * cluster.uuid must parse as a UUID or binding fails before the method runs; uuid accepts
     * repeated or comma-separated values, and the Integer, Double and Boolean filters fail binding
     * on text they cannot convert.
     */
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/aggregates", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<AggregateResponse> getAllAggregates(@PathVariable("cluster.uuid") UUID clusterUuid,
            @RequestParam(value = "uuid", required = false) List<String> uuid,
            @RequestParam(value = "name", required = false) String name,
            @RequestParam(value = "state", required = false) String state,
            @RequestParam(value = "type", required = false) String type,
            @RequestParam(value = "block_storage.primary.disk_count", required = false) Integer blockStoragePrimaryDiskCount,
            @RequestParam(value = "node.homeUuid", required = false) String homeNodeUuid,
            @RequestParam(value = "node.uuid", required = false) String nodeUuid,
            @RequestParam(value = "node.isAFF", required = false) Boolean nodeIsAFF,
            @RequestParam(value = "capacity.total", required = false) Double capacityTotal,
            @RequestParam(value = "capacity.unit", required = false) String capacityUnit,
            @RequestParam(value = "capacity.used", required = false) Double capacityUsed,
            @RequestParam(value = "capacity.available", required = false) Double capacityAvailable,
            @RequestParam(value = "capacity.percentageUsed", required = false) Integer capacityPercentageUsed,
            @RequestParam(value = "isAggregateHome", required = false) Boolean isAggregateHome) throws Exception;

    /**
     * Only the cluster id is checked for UUID format; the aggregate id stays a plain String.
     */
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/aggregates/{uuid}", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<Aggregate> getAggregateByuuid(@PathVariable("uuid") String uuid, @PathVariable("cluster.uuid") UUID clusterUuid) throws Exception;

    /**
     * Scoped by SVM rather than cluster, and svm.uuid must also parse as a UUID.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/aggregates", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<AggregateReference> getSVMMappedAggregates(@PathVariable("svm.uuid") UUID svmUuid) throws Exception;
}
