/*
 * StorageProvider for SVMs not flagged as disaggregated: LUN changes go through LunService's
 * REST-based update, which builds the response itself.
 */
package com.soltevo.storage.provider;

import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.service.LunService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service("UnifiedStorageProvider")
public class UnifiedStorageProvider implements StorageProvider{
	
	@Autowired
	LunService lunService;

	@Override
	public ResponseEntity<Lun> modifyLun(Lun lun, String lunUuid, String svmUuid) throws Exception {
		return lunService.updateLunUsingRest(lun,lunUuid,svmUuid);
	}
	@Override
	public String evaluateCGRequestForCGHierarchyUpdate(ConsistencyGroup cgRequest) {
		// Always returns null, so callers of this provider receive no hierarchy evaluation result.
		return null;
	} 

}
