/*
 * Evaluates a consistency group for a hierarchy update, returning a String.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.ConsistencyGroup;

public interface ConsistencyGroupHierarchyService {

	String evaluateCGRequestForCGHierarchyUpdate(ConsistencyGroup consistencyGroup) throws Exception;

}
