/*
 * Offers shared checks that take a caller-supplied target name: a required UUID path value, an
 * optional UUID body value and a true/false query flag. Failures log and throw either
 * MissingPathVariableException or InvalidPropertyException carrying the target.
 */
package com.soltevo.storage.validator;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidPropertyException;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.MissingPathVariableException;

@Component
public class ResourceValidator {

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	private static final Logger logger = LogManager.getLogger(ResourceValidator.class);

	
	/**
	 * target becomes the variable name in the thrown exception, while the MethodParameter always
	 * points at uuid, index 0.
	 */
	public void validateUuid(String uuid, String target) throws MissingPathVariableException, NoSuchMethodException, SecurityException  {
		Pattern VALID_UUID_PATTERN =
	        Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
	
	 Method method = this.getClass().getDeclaredMethod("validateUuid", String.class,String.class);
	 
	 if (null == uuid || (!VALID_UUID_PATTERN.matcher(uuid).matches())) {
		 MethodParameter parameter = new MethodParameter(method, 0);
		 // The rejected value goes only to the debug log; the error log line below omits it.
		 logger.debug("validateUUID: ApiUtil Layer: Invalid or Missing UUID for "+target +" Given UUID is: "+uuid);
		 logger.error(
					"validateUUID: ApiUtil Layer: uuid is missing or doesn't have correct format"
						+ ": End");
		 throw new MissingPathVariableException( target, parameter);
	}

}
	
	public void validateBodyParameter(String uuid, String target, String attribute) throws NoSuchMethodException, SecurityException, MissingPathVariableException{
		
		Pattern VALID_UUID_PATTERN =
                Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		
		// Null passes here, so the body attribute is optional; only a present value must match the
		// UUID pattern.
		if( null != uuid && !(VALID_UUID_PATTERN.matcher(uuid).matches())) {
			
			logger.error(
					"validateUUID: " + messagesLoadConfig.getMessage("property.invalid",attribute) + " : End");
			
			// attribute names the field in the message text, and target is passed as the
			// exception's second argument.
			throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid",attribute),target);
		}
		
	}
	
	/**
	 * Three-way parse: null, meaning the parameter was not given, yields false. true or false in
	 * any letter case yields that value. Anything else, such as yes or 1, throws
	 * InvalidPropertyException naming target.
	 */
	public boolean validateBooleanQueryParam(String booleanParam, String target){
		
		   if (booleanParam == null){
			   return false;
		   }
		   if ("true".equalsIgnoreCase(booleanParam)){
			   return true;
		   }
		   else if ("false".equalsIgnoreCase(booleanParam)){
			   return false;
		   }
		   else{
			   throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid",target),target);
		   }
	   }
}
