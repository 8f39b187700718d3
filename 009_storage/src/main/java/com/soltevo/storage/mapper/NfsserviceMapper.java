/*
 * Converts NFS service settings between the cluster's model and the API model in both directions,
 * copying only fields that are set.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.NfsService;
import com.soltevo.storage.model.SvmConcise;

import org.springframework.stereotype.Component;

@Component
public class NfsserviceMapper {

    /**
     * Updates the given API object in place and returns it. When the cluster response has no svm,
     * the SvmConcise built here is discarded and any existing svm stays.
     */
    public NfsService nfsServiceMapper(com.soltevo.storage.ontap.model.NfsService response, NfsService nfsService ) {

    	if (response.isVstorageEnabled() != null) {
    		nfsService.setVstorageEnabled(response.isVstorageEnabled());
		}
    	if (response.isEnabled() != null) {
    		nfsService.setEnabled(response.isEnabled());
		}
    	SvmConcise svmConcise = new SvmConcise();
    	if (response.getSvm() != null) {
    		svmConcise.setName(response.getSvm().getName());
    		svmConcise.setUuid(response.getSvm().getUuid());
    		nfsService.setSvm(svmConcise);
		}
    	return nfsService;


    }

    /**
     * Only vstorageEnabled is carried toward the cluster; enabled and svm are never copied into
     * the new request.
     */
    public com.soltevo.storage.ontap.model.NfsService convertNfsToOntap(NfsService nfsServiceRequest) {

    	com.soltevo.storage.ontap.model.NfsService ontapNfsServiceRequest = new com.soltevo.storage.ontap.model.NfsService();

		if (nfsServiceRequest.getVstorageEnabled() != null) {
			ontapNfsServiceRequest.setVstorageEnabled(nfsServiceRequest.getVstorageEnabled());
		}
		return ontapNfsServiceRequest;


    }

}
