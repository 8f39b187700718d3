/*
 * Contract for reading aggregates: a cluster-wide listing shaped by a query-parameter map, two
 * single-aggregate lookups that take a cluster UUID, and the aggregate reference for one SVM. The
 * lookups declare URISyntaxException.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.Aggregate;
import com.soltevo.storage.model.AggregateReference;
import com.soltevo.storage.model.AggregateResponse;

import java.net.URISyntaxException;
import java.util.Map;

public interface AggregatesService {
    public AggregateResponse getAllAggregates(String clusterUUID, Map<String, Object> queryParams);

    public Aggregate getAggregateByuuid(String aggregateUUID, String clusterUUID) throws URISyntaxException;

    public Aggregate getAggregateByUuidFromOntap(String aggregatesName, String clusterUUID) throws URISyntaxException;

    public AggregateReference getSVMMappedAggregates(String svmUUID) throws URISyntaxException;
}
