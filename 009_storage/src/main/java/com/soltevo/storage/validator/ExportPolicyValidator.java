/*
 * Validates the bodies and identifiers of export policy requests. On failure it throws
 * InvalidPropertyException or InvalidRequestBodyException carrying a message looked up by key and
 * the name of the offending field. Full requests go through validateExportPolicyRequest, which
 * checks the SVM reference and its UUID, the name and a non-empty rule list, then hands every rule
 * to validateExportPolicyRule. Patch requests check only rules, and only when some are supplied.
 * Checks stop at the first failure, so a request with several problems reports just the first one
 * found, in this order.
 */
package com.soltevo.storage.validator;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.ExportPolicy;
import com.soltevo.storage.model.ExportPolicyPatchRequest;
import com.soltevo.storage.model.ExportPolicyRule;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.MissingPathVariableException;

@Component
public class ExportPolicyValidator {

	private static final Logger logger = LogManager.getLogger(ExportPolicyValidator.class);

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	private ExportPolicyValidator() {

	}

	/**
	 * The null test comes first so the matcher never sees null. A present value must be five
	 * hyphen-separated hex groups of 8, 4, 4, 4 and 12 digits, optionally braced.
	 */
	public void validateSvmUUID(String svmuuid) throws NoSuchMethodException, SecurityException, MissingPathVariableException{
		Pattern PATTERN =
				Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

		if(null == svmuuid || !(PATTERN.matcher(svmuuid).matches())) {
			logger.error(
					"validateUUID: ApiUtil Layer:uuid missing" 
							+ " ControllerLayer:End");
		
			// The rejected value is appended to the looked-up message, so the error text ends
			// with, for example, null when the UUID was absent.
			throw new InvalidPropertyException( messagesLoadConfig.getMessage("property.invalid", "svm.uuid")+svmuuid,
					"svm.uuid");

		}
	}
	/**
	 * The request object itself must be non-null. The SVM is checked before its UUID because
	 * reading getUuid from a missing SVM would fail.
	 */
	public void validateExportPolicyRequest(ExportPolicy exportPolicy) throws MissingPathVariableException, NoSuchMethodException, SecurityException {
		logger.debug("validateExportPolicyRequest: start");
		//check svm object is missing or not
		if(null == exportPolicy.getSvm()) {
			logger.error(
					"validateUUID: ApiUtil Layer:SVM object missing" 
							+ " ControllerLayer:End");
			// A missing SVM fails with InvalidPropertyException, while a missing name or missing
			// rules below fail with InvalidRequestBodyException.
			throw new InvalidPropertyException( messagesLoadConfig.getMessage("property.invalid", "svm"),"svm");
		}
		// A present SVM with a missing or malformed UUID fails here, before the name is looked at.
		validateSvmUUID(exportPolicy.getSvm().getUuid());

		//check Name object is missing or not
		if(null==exportPolicy.getName()) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: exportpolicy.name");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.name"),"export_policy.name");
		}

		//check rules are missing or not
		if(null == exportPolicy.getRules() || exportPolicy.getRules().isEmpty() ) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: exportpolicy.rules");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.rule"),"export_policy.rule");
		}

		// The rule list is known to be non-empty at this point. Every entry reaches
		// validateExportPolicyRule, so entries must be non-null.
		List<ExportPolicyRule> exportRules = exportPolicy.getRules();
		Iterator<ExportPolicyRule> iterator = exportRules.iterator();

		while(iterator.hasNext()) {
			ExportPolicyRule exportPolicyRule = iterator.next();
			validateExportPolicyRule(exportPolicyRule );

		}
		logger.debug("validateExportPolicyRequest: end");
	}
	
	/**
	 * For a patch, rules are optional: a null or empty list returns at once with nothing checked.
	 * Any supplied rules must be as complete as in a create request.
	 */
	public void validateExportPolicyModifyRequest(ExportPolicyPatchRequest exportPolicy) throws MissingPathVariableException, NoSuchMethodException, SecurityException {
		logger.debug("validateExportPolicyRequest: start");
		if(null == exportPolicy.getRules() || exportPolicy.getRules().isEmpty()) {
			return;
		}

		List<ExportPolicyRule> exportRules = exportPolicy.getRules();
		Iterator<ExportPolicyRule> iterator = exportRules.iterator();

		while(iterator.hasNext()) {
			ExportPolicyRule exportPolicyRule = iterator.next();
			validateExportPolicyRule(exportPolicyRule );

		}
		logger.debug("validateExportPolicyRequest: end");
	}


	/**
	 * Requires client match, read-only rule, read-write rule, protocols and superuser to be
	 * non-null and non-empty, checked in that order. The first gap throws
	 * InvalidRequestBodyException naming that field, and contents beyond emptiness are not
	 * examined.
	 */
	public void validateExportPolicyRule(ExportPolicyRule exportPolicyRule) {

		//check rule objects are missing or not
		if(null ==exportPolicyRule.getClientMatch() || exportPolicyRule.getClientMatch().isEmpty()) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: export_policy.rule.clientMatch");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.rule.clientMatch"),"export_policy.rule.clientMatch");
		}

		if(null ==exportPolicyRule.getRoRule() || exportPolicyRule.getRoRule().isEmpty()) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: export_policy.rule.ro_rule");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.rule.ro_rule"),"export_policy.rule.ro_rule");
		}
		if(null ==exportPolicyRule.getRwRule() || exportPolicyRule.getRwRule().isEmpty()) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: export_policy.rule.rw_rule");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.rule.rw_rule"),"export_policy.rule.rw_rule");
		}
		if(null ==exportPolicyRule.getProtocols() || exportPolicyRule.getProtocols().isEmpty()) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: export_policy.rule.protocols");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.rule.protocols"),"export_policy.rule.protocols");
		}
		if(null ==exportPolicyRule.getSuperuser() || exportPolicyRule.getSuperuser().isEmpty()) {
			logger.error("validateexportpolicyrequest: Controller Layer:Error: Missing required parameter in request body: export_policy.rule.superuser");
			throw new InvalidRequestBodyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.rule.superuser"),"export_policy.rule.superuser");
		}
	}
	
	/**
	 * Only null and the empty string are rejected; the id has no format rule, unlike the UUID
	 * checks in this class.
	 */
	public void validateExportPolicyId(String exportpolicyid) {
		if(null == exportpolicyid || exportpolicyid.isEmpty() ) {
			logger.error(
					"validateExportPolicyID: ApiUtil Layer:exportpolicyid missing" 
							+ " ControllerLayer:End");
		
			throw new InvalidPropertyException( messagesLoadConfig.getMessage("property.invalid.missing", "export_policy.id"),
					"export_policy.id");
		}
	}


}
