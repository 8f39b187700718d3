/*
 * Checks path and query values for network-port requests: cluster, SVM, port, node and SVM-peer
 * identifiers must have UUID form, and the up parameter must be exactly up or down. Each check is
 * independent and rebuilds its pattern per call. On failure it logs and throws, so a normal return
 * means the value passed. UUID failures surface as Spring MissingPathVariableException bound to
 * the method's own first parameter, found by reflection; the up check throws
 * IllegalArgumentException instead.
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
public class NetworkPortValidator {
	
private static final Logger logger = LogManager.getLogger(NetworkPortValidator.class);

	
	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	
	private NetworkPortValidator() {

	}
	
	public void validateClusterUuid(String clusterUUID) throws NoSuchMethodException, SecurityException, MissingPathVariableException {
		// Five hyphen-separated hex groups of 8, 4, 4, 4 and 12 digits in either case, with
		// optional braces: 123E4567-E89B-12D3-A456-426614174000 passes, an empty string does not.
		Pattern VALID_UUID_PATTERN =
		        Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		
		 // The name and parameter type given here must match this method's signature. Renaming the
		 // method or changing its parameters without updating the string raises
		 // NoSuchMethodException on every call.
		 Method method = this.getClass().getDeclaredMethod("validateClusterUuid", String.class);
		 
		 // Null is tested first so the matcher never receives it; an empty or whitespace string
		 // simply fails the pattern.
		 if (null == clusterUUID || (!VALID_UUID_PATTERN.matcher(clusterUUID).matches())) {
			 MethodParameter parameter = new MethodParameter(method, 0);
			 logger.error("validateClusterUuid: Missing or invalid cluster uuid: ValidatorLayer:End");
			 throw new MissingPathVariableException("cluster.uuid", parameter);
		}
	}

	public void validateSVMUuid(String svmUUID) throws NoSuchMethodException, SecurityException, MissingPathVariableException {
		Pattern VALID_UUID_PATTERN =
		        Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		
		 Method method = this.getClass().getDeclaredMethod("validateSVMUuid", String.class);
		 
		 if (null == svmUUID || (!VALID_UUID_PATTERN.matcher(svmUUID).matches())) {
			 MethodParameter parameter = new MethodParameter(method, 0);
			 logger.error("validateSVMUuid: Missing or invalid SVM uuid: ValidatorLayer:End");
			 throw new MissingPathVariableException("svm.uuid", parameter);
		}
	}

	public void validatePortUuid(String portUUID) throws NoSuchMethodException, SecurityException, MissingPathVariableException {
		Pattern VALID_UUID_PATTERN =
		        Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		
		 Method method = this.getClass().getDeclaredMethod("validatePortUuid", String.class);
		 
		 if (null == portUUID || (!VALID_UUID_PATTERN.matcher(portUUID).matches())) {
			 MethodParameter parameter = new MethodParameter(method, 0);
			 logger.error("validatePortUuid: Missing or invalid port uuid: ValidatorLayer:End");
			 // The exception reports port.uuid as the missing variable, bound to portUUID at index
			 // 0.
			 throw new MissingPathVariableException("port.uuid", parameter);
		}
	}

	public void validateNodeUuid(String nodeUUID) throws NoSuchMethodException, SecurityException, MissingPathVariableException {
		Pattern VALID_UUID_PATTERN =
				Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		
		 Method method = this.getClass().getDeclaredMethod("validateNodeUuid", String.class);
		 
		 if (null == nodeUUID || (!VALID_UUID_PATTERN.matcher(nodeUUID).matches())) {
			 MethodParameter parameter = new MethodParameter(method, 0);
			 logger.error("validateNodeUuid: Missing or invalid node uuid: ValidatorLayer:End");
			 throw new MissingPathVariableException("node.uuid", parameter);
		}
	}

	/**
	 * The match is exact and case-sensitive: up and down pass, while Up, UP or a value with spaces
	 * throws IllegalArgumentException, whose message quotes the rejected value.
	 */
	public void validateUpParameter(String up) throws NoSuchMethodException, IllegalArgumentException {
		Pattern VALID_UUID_PATTERN =
				Pattern.compile("^(up|down)$");
		
		 Method method = this.getClass().getDeclaredMethod("validateUpParameter", String.class);
		 
		 if (null == up || (!VALID_UUID_PATTERN.matcher(up).matches())) {
			 new MethodParameter(method, 0);
			 logger.error("validateUpParameter: Unexpected value for up parameter: ValidatorLayer:End");
			 throw new IllegalArgumentException("Unexpected value"+"'"+up+"'");
		}
	}
	
	/**
	 * Applies the same UUID pattern as the other checks and reports a failure under the variable
	 * name peer.uuid.
	 */
	public void validateSVMPeerUUID(String clusterUUID) throws NoSuchMethodException, SecurityException, MissingPathVariableException {
		Pattern VALID_UUID_PATTERN =
		        Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		
		 Method method = this.getClass().getDeclaredMethod("validateSVMPeerUUID", String.class);
		 
		 if (null == clusterUUID || (!VALID_UUID_PATTERN.matcher(clusterUUID).matches())) {
			 MethodParameter parameter = new MethodParameter(method, 0);
			 logger.error("validateClusterUuid: Missing or invalid SVM Peer uuid: ValidatorLayer:End");
			 throw new MissingPathVariableException("peer.uuid", parameter);
		}
	}
}
