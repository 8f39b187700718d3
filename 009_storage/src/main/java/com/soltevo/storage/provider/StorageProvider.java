/*
 * Operations each storage provider implements, so callers can modify a LUN or evaluate a
 * consistency group hierarchy request through whichever implementation StorageProviderFactory
 * picks.
 */
package com.soltevo.storage.provider;

import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.Lun;

import org.springframework.http.ResponseEntity;

public interface StorageProvider {
	ResponseEntity<Lun> modifyLun(Lun lun,String lunUuid,String svmUuid) throws Exception;
	String evaluateCGRequestForCGHierarchyUpdate(ConsistencyGroup cgRequest) throws Exception;
}
