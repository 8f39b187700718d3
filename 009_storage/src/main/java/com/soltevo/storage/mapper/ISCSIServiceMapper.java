/*
 * Builds an SVM document carrying iSCSI service settings from a service record, if the SVM it
 * names is already stored.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.ISCSIService;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.Target;
import com.soltevo.storage.ontap.model.IscsiService;
import com.soltevo.storage.repositories.SVMRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ISCSIServiceMapper {

	@Autowired
	private SVMRepository ontapSVMRepository;

	/**
	 * Returns null when the record names no SVM uuid or no stored SVM matches. Otherwise it
	 * returns the stored SVM with its iSCSI section replaced; nothing is saved here.
	 */
	public Svm mappingISCSIServices(IscsiService iscsiService) {
		Svm svm = null;
		if (null != iscsiService.getSvm() && iscsiService.getSvm().getUuid() != null) {
			svm = ontapSVMRepository.findByuuid(iscsiService.getSvm().getUuid());
			if (null != svm) {
				ISCSIService iscsiMongo = new ISCSIService();
				// A Target is always attached, even when the record has no target, so the stored
				// iSCSI section then has an empty target rather than none.
				Target target = new Target();
				if (null != iscsiService.getTarget() && null != iscsiService.getTarget().getName()) {
					target.setName(iscsiService.getTarget().getName());
				}
				if (null != iscsiService.getTarget() && null != iscsiService.getTarget().getAlias()) {
					target.setAlias(iscsiService.getTarget().getAlias());
				}
				if (null != iscsiService.isEnabled()) {
					iscsiMongo.setEnabled(iscsiService.isEnabled());
				}
				iscsiMongo.setTarget(target);
				svm.setIscsi(iscsiMongo);
			}
		}
		return svm;
	}
}
