/*
 * Serves LUN modification and consistency group hierarchy evaluation for disaggregated SVMs.
 * modifyLun maps the REST Lun to the service model, updates it through the LunManager and maps the
 * result back into a 200 OK response. Hierarchy evaluation is passed to the service registered as
 * ConsistencyGroupHierarchyDisaggregated.
 */
package com.soltevo.storage.provider;

import com.soltevo.storage.controller.mapper.LunMapper;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.service.ConsistencyGroupHierarchyService;
import com.soltevo.storage.service.LunManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service("DisaggregatedStorageProvider")
public class DisaggregatedStorageProvider implements StorageProvider{

	@Autowired
	LunManager lunManagerDisaggregated;

	@Autowired
	private LunMapper lunControllerMapper;
	
	@Autowired
	ConsistencyGroupRepository consistencyGroupRepository;
	
	@Autowired
	@Qualifier("ConsistencyGroupHierarchyDisaggregated")
	ConsistencyGroupHierarchyService consistencyGroupHierarchyService;

	@Override
	public ResponseEntity<Lun> modifyLun(Lun lun, String lunUuid, String svmUuid) throws Exception {
		com.soltevo.storage.service.model.Lun lunUpdate =lunControllerMapper.toServiceModel(lun);
		com.soltevo.storage.service.model.Lun serviceLun = lunManagerDisaggregated.updateLun(lunUpdate,svmUuid);
		Lun restLun = lunControllerMapper.toRestModel(serviceLun);
		// Any exception from mapping or the update propagates, so this response is built only on
		// success, always with status 200.
		return new ResponseEntity<Lun>(restLun ,HttpStatus.OK);
	}
	@Override
	public String evaluateCGRequestForCGHierarchyUpdate(ConsistencyGroup cgRequest) throws Exception {
		return consistencyGroupHierarchyService.evaluateCGRequestForCGHierarchyUpdate(cgRequest);
	}

}
