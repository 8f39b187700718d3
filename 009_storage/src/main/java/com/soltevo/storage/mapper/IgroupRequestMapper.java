/*
 * Builds an igroup model for an update task from a request, taking name, initiators, uuid and SVM
 * uuid as given, nulls included.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.vasa.commons.storage.model.IgroupUpdateRequest;

import org.springframework.stereotype.Component;

@Component
public class IgroupRequestMapper {

	public Igroup mapIgroupUpdateTask(IgroupUpdateRequest igroupRequest) {
		Igroup igroup = new Igroup();
		igroup.setName(igroupRequest.getName());
		igroup.setInitiators(igroupRequest.getInitiators());
		igroup.setUuid(igroupRequest.getUuid());
		// The SVM carries only its uuid; the name stays unset.
		SvmConcise svmConcise = new SvmConcise();
		svmConcise.setUuid(igroupRequest.getSvmUuid());
		igroup.setSvm(svmConcise);
		return igroup;
	}
}
