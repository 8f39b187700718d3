/*
 * Checks both path identifiers of an igroup delete request, the SVM UUID first and then the igroup
 * UUID. The first bad one is reported as a Spring MissingPathVariableException tied to its own
 * parameter position.
 */
package com.soltevo.storage.validator;

import com.soltevo.storage.MessagesLoadConfig;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.MissingPathVariableException;

@Component
public class IgroupValidator {
	
	private static final Logger logger = LogManager.getLogger(IgroupValidator.class);

	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	

	private IgroupValidator() {

	}

	public void validateForDelete(String svmUuid, String igroupUuid) throws MissingPathVariableException {
		
		Pattern validUUIDPattern =
				Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

		 
		 Method method;
		try {
			// The reflective handle is needed to build MethodParameter values. A lookup failure
			// becomes an unchecked RuntimeException with the 'resource.could.not.be.deleted'
			// message, so callers only declare MissingPathVariableException.
			method = this.getClass().getDeclaredMethod("validateForDelete", String.class, String.class);
		} catch (Exception ex) {
			logger.error("validateForDelete: Controller Layer:"
					+ messagesLoadConfig.getMessage("resource.could.not.be.deleted", "igroup", ex.getMessage()));
			throw new RuntimeException(
					messagesLoadConfig.getMessage("resource.could.not.be.deleted", "igroup", ex.getMessage()));
		}

		 
		
		// Index 0 here marks svmUuid and index 1 below marks igroupUuid, so the exception points
		// at the argument that failed.
		if(null == svmUuid || !(validUUIDPattern.matcher(svmUuid).matches()) ) {
			MethodParameter parameter = new MethodParameter(method, 0);
			logger.error("validateForDelete: Controller Layer: svm.uuid invalid/missing");
			throw new MissingPathVariableException("svm.uuid", parameter);
		}
		
		if(null == igroupUuid || !(validUUIDPattern.matcher(igroupUuid).matches()) ) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("validateForDelete: Controller Layer: igroup.uuid invalid/missing");
			throw new MissingPathVariableException("igroup.uuid", parameter);
		}
		
		return;
	}

	
}
