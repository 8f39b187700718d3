/*
 * Contract for the hand-written Container operations: a query built from a field-value map, and
 * removal by _id.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.mongo.model.ContainerCollection;

import java.util.List;
import java.util.Map;

public interface ContainerRepository {

     List<ContainerCollection> findByQueryParams(Map<String,Object> params) throws Exception;
     void deleteBy_Id(String get_id) throws MigrationException;

}
