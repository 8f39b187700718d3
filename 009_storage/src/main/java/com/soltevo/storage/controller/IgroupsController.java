/*
 * REST handlers for igroups and their initiators. Each one first passes the SVM uuid through
 * validateUtility, then checks path values and required body fields, and then hands the request to
 * IgroupsService, wrapping the result in a ResponseEntity with 200, 201 or 204. A bad or missing
 * path value raises MissingPathVariableException, tied through reflection to a method parameter. A
 * bad body field raises InvalidRequestBodyException, with text resolved from MessagesLoadConfig.
 * Service failures in the initiator and delete handlers are logged and rethrown unchanged. The two
 * delete handlers check only the SVM uuid before calling the service.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.IgroupsApi;
import com.soltevo.storage.api.IgroupsControllerApi;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupResponse;
import com.soltevo.storage.model.Initiator;
import com.soltevo.storage.model.InitiatorResponse;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.storage.validator.IgroupValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.validation.Valid;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.NativeWebRequest;

/**
 * Igroups controller class is implementation of igroups api and
 * igroups controller API. It gets the igroups Api details via
 * igroups controller API which we implemented here.
 */

@Tag(name = "igroups", description = "Igroups and Initiators Operations")
@RestController
public class IgroupsController implements IgroupsControllerApi, IgroupsApi {
	private static final Logger logger = LogManager.getLogger(IgroupsController.class);

	/**
	 * Set once by the constructor; every handler hands its work to this service after validation.
	 */
	private IgroupsService igroupsService;

	/**
	 * Inclusive bounds applied only by patchIgroupById: a 96-character name passes, while an empty
	 * string (length 0) or a 97-character name is rejected.
	 */
	private static final int IGROUP_NAME_MIN_LENGTH = 1;
	private static final int IGROUP_NAME_MAX_LENGTH = 96;
	/**
	 * Resolves message keys such as "length.is.invalid" with the offending field name as argument,
	 * giving the text carried by InvalidRequestBodyException.
	 */
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	@Autowired
	private IgroupValidator igroupValidator;

	@Autowired
	public IgroupsController(IgroupsService igroupsService) {
		this.igroupsService = igroupsService;
	}

	/**
	 * @param svmUuid The SVM unique identifier.
	 * @return IgroupResponse
	 */
	@Override
	public ResponseEntity<IgroupResponse> getSanIgroups(String svmUuid, @Valid UUID uuid, @Valid String name,
			@Valid UUID clusterUuid, @Valid List<String> initiators, @Valid String osType,
			@Valid String protocol) throws Exception {
	
			// validate svm_uuid
			svmUuid = validateUtility(svmUuid);
		
		// populate data for query params
		Map<String, Object> params = new HashMap<>();
		// The stored value is clusterUuid itself, kept as a UUID object, so the key is always
		// present even when its value is null; the same holds for the other keys except "uuid".
		params.put("clusterUuid", null != clusterUuid ? clusterUuid : null);
		params.put("name", name);
		params.put("svm.uuid", svmUuid);
		params.put("initiators", initiators);
		params.put("protocol", protocol);
		params.put("os_type", osType);
		// Unlike the other filters, the igroup uuid is added only when supplied, and as a string
		// rather than a UUID.
		if (uuid != null) {
			params.put("uuid", uuid.toString());
		}
		logger.debug("Igroups Controller: getSanIgroups start " + params.toString());
		// The validated SVM uuid reaches the service twice: as an argument and as the "svm.uuid"
		// entry in params.
		ResponseEntity<IgroupResponse> response = new ResponseEntity<IgroupResponse>(igroupsService.getSANIgroups(svmUuid, params),
				HttpStatus.OK);
		logger.debug("Igroups Response : " + response);
		logger.info("Igroups Controller: getSanIgroups end");
		return response;
	}

	/**
	 * @param svmUuid
	 * @param uuid The igroup unique identifier.
	 * @return Igroup name and it's relevant details
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<Igroup> getIgroupById(String svmUuid, String uuid) throws Exception {
		logger.info("Igroups Controller: getIgroupById start ");
		// Accepts the 8-4-4-4-12 hex layout in either case, with an optional leading "{" and an
		// optional trailing "}" checked independently. For example
		// "123e4567-e89b-12d3-a456-426614174000" matches, and so does
		// "{123e4567-e89b-12d3-a456-426614174000" with only one brace.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// The Method is needed only to build a MethodParameter for the exception. If this method
		// is renamed or its parameter types change, the lookup throws NoSuchMethodException before
		// any validation runs.
		Method method = this.getClass().getDeclaredMethod("getIgroupById", String.class, String.class);
		// validate svm_uuid
			svmUuid = validateUtility(svmUuid);

		// A null uuid and a malformed uuid are both reported as a missing path variable, pointing
		// at parameter index 1 (uuid).
		if (null == uuid || !pattern.matcher(uuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("getIgroupById: Controller Layer: igroup.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("igroup.uuid", parameter);
		}
		ResponseEntity<Igroup> response = new ResponseEntity<Igroup>(igroupsService.getIgroupByuuid(svmUuid, uuid),
				HttpStatus.OK);
		logger.debug("Igroups Response : " + response);
		logger.info("Igroups Controller: getIgroupById end");
		return response;
	}

	/**
	 * @param svmUuid
	 * @param igroupUuid
	 * @param igroupRequest
	 * @return Igroup name and it's relevant details
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<Igroup> patchIgroupById(String svmUuid, String igroupUuid, @Valid Igroup igroupRequest)
			throws Exception {
		logger.info("Igroups Controller: patchIgroupById start ");
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// Reuses getIgroupById's signature, so index 1 below refers to that method's uuid
		// parameter rather than to this method's own parameters.
		Method method = this.getClass().getDeclaredMethod("getIgroupById", String.class, String.class);
		// validate svm_uuid
		svmUuid = validateUtility(svmUuid);
		if (null == igroupUuid || !pattern.matcher(igroupUuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("patchIgroupById: Controller Layer: igroup.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("igroup.uuid", parameter);
		}
		// A null body is also reported against index 1 of getIgroupById, named "igroupRequest".
		if(null == igroupRequest) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("patchIgroupById: Controller Layer: initiator missing in the request ControllerLayer:End");
			throw new MissingPathVariableException("igroupRequest", parameter);
		}
		// Name is optional on patch and is length-checked only when present. A null name skips
		// this check and is passed on to the service as is.
		if(null != igroupRequest.getName() && (igroupRequest.getName().length() < IGROUP_NAME_MIN_LENGTH || 
				igroupRequest.getName().length() > IGROUP_NAME_MAX_LENGTH)) {
			logger.error("patchIgroupById: Controller Layer:Error: Not valid length  of parameter in request body: igroup.name. ControllerLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("length.is.invalid", "igroup.name"), "igroup.name");
		}
		

		ResponseEntity<Igroup> response = new ResponseEntity<Igroup>(
				igroupsService.patchIgroupByUuid(svmUuid, igroupUuid, igroupRequest), HttpStatus.OK);
		logger.debug("Igroups Response : " + response);
		logger.info("Igroups Controller: patchIgroupById end");
		return response;
	}

	@Override
	public ResponseEntity<Igroup> createIgroup(String svmUuid, Igroup igroupRequest) throws Exception {
		logger.info("IgroupsController: createIgroup start" + igroupRequest);
		// Index 1 of this signature is igroupRequest, used when the body is null.
		Method method = this.getClass().getDeclaredMethod("createIgroup", String.class, Igroup.class);
		
		// validate svm_uuid
		svmUuid = validateUtility(svmUuid);
		
		if(null == igroupRequest) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("createIgroup: Controller Layer: initiator missing in the request ControllerLayer:End");
			throw new MissingPathVariableException("igroupRequest", parameter);
		}
		// Name and os type are both required on create and are checked in this order, so a body
		// missing both reports only igroup.name.
		if(null == igroupRequest.getName()) {
			logger.error("createIgroup: Controller Layer:Error: Missing required parameter in request body: initiator.name. ControllerLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.missing.param", "igroup.name"), "igroup.name");
		}
		if(null == igroupRequest.getOsType()) {
			logger.error("createIgroup: Controller Layer:Error: Missing required parameter in request body: initiator.name. ControllerLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.missing.param", "igroup.os_type"), "igroup.os_type");
		}
		// The svm object in the body is optional. When present, its uuid must pass the same
		// pattern. A null uuid there raises the svm.uuid missing-path error, and the value written
		// back is the string validateUtility returned.
		if(null != igroupRequest.getSvm()) {
			String reqSvmUuid = validateUtility(igroupRequest.getSvm().getUuid());
			igroupRequest.getSvm().setUuid(reqSvmUuid);
		}
		// Creation answers 201 with whatever Igroup the service returns.
		ResponseEntity<Igroup> response = new ResponseEntity<Igroup>(igroupsService.createIgroup(svmUuid, igroupRequest),
				HttpStatus.CREATED);
		logger.debug("Igroups Response : " + response);
		logger.info("IgroupsController: createIgroup end");
		return response;
	}

	@Override
	public ResponseEntity<InitiatorResponse> getAllIgroupsIntiators(String svmUuid, String igroupUuid) throws Exception {
		logger.info("getAllIgroupsIntiators: Controller Layer: Start. svm" + svmUuid + " igroup:" + igroupUuid);
		// Index 1 of this signature is igroupUuid, used for the path error below.
		Method method = this.getClass().getDeclaredMethod("getAllIgroupsIntiators", String.class, String.class);
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// validate svm_uuid
		svmUuid = validateUtility(svmUuid);
		if (null == igroupUuid || !pattern.matcher(igroupUuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("getAllIgroupsIntiators: Controller Layer: igroup.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("igroup.uuid", parameter);
		}
		// The catch only logs and rethrows the same exception, so callers see the service's
		// original error.
		try {
			ResponseEntity<InitiatorResponse> response = new ResponseEntity<InitiatorResponse>(
					igroupsService.getAllIntiatorsOfIgroup(svmUuid, igroupUuid), HttpStatus.OK);
			logger.info("getAllIgroupsIntiators: Controller Layer: End");
			return response;
		} catch (Exception ex) {
			logger.error("getAllIgroupsIntiators: Controller Layer: End");
			throw ex;
			
		}
	}

	@Override
	public ResponseEntity<Initiator> getIgroupsIntiatorByName(String svmUuid, String igroupUuid, String name)
			throws Exception {
		logger.info("getIgroupsIntiatorByName: Controller Layer: Start. svm" + svmUuid + " igroup:" + igroupUuid
				+ " name:" + name);
		// Indexes 1 and 2 of this signature are igroupUuid and name, used by the two path errors
		// below.
		Method method = this.getClass().getDeclaredMethod("getIgroupsIntiatorByName", String.class, String.class,
				String.class);
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// validate svm_uuid
				svmUuid = validateUtility(svmUuid);
		if (null == igroupUuid || !pattern.matcher(igroupUuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("getIgroupsIntiatorByName: Controller Layer: igroup.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("igroup.uuid", parameter);
		}
		// The initiator name is only checked for null; its format is left to the service.
		if (null == name) {
			MethodParameter parameter = new MethodParameter(method, 2);
			logger.error("getIgroupsIntiatorByName: Controller Layer: igroup.name missing ControllerLayer:End");
			throw new MissingPathVariableException("igroup.name", parameter);
		}
		try {
			ResponseEntity<Initiator> response = new ResponseEntity<Initiator>(
					igroupsService.getInitiatorByName(svmUuid, igroupUuid, name), HttpStatus.OK);
			logger.info("getIgroupsIntiatorByName: Controller Layer: End");
			return response;
		} catch (Exception ex) {
			logger.error("getAllIgroupsIntiators: Controller Layer: End");
			throw ex;
		}
	}

	@Override
	public ResponseEntity<Initiator> addIgroupIntiator(String svmUuid, String igroupUuid, Initiator initiator)
			throws Exception {
		logger.info("addIgroupIntiator: Controller Layer: Start. svm" + svmUuid + " igroup:" + igroupUuid
				+ " Initiator:" + initiator);
		// Indexes 1 and 2 of this signature are igroupUuid and initiator, used by the path errors
		// below.
		Method method = this.getClass().getDeclaredMethod("addIgroupIntiator", String.class, String.class,
				Initiator.class);
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// validate svm_uuid
		svmUuid = validateUtility(svmUuid);
		if (null == igroupUuid || !pattern.matcher(igroupUuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 1);
			logger.error("addIgroupIntiator: Controller Layer: igroup.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("igroup.uuid", parameter);
		}
		if(null == initiator) {
			MethodParameter parameter = new MethodParameter(method, 2);
			logger.error("addIgroupIntiator: Controller Layer: initiator missing in the request ControllerLayer:End");
			throw new MissingPathVariableException("initiator", parameter);
		}
		// The name is required because the created initiator is read back by name after it is
		// added.
		if(null == initiator.getName()) {
			logger.error("addIgroupIntiator: Controller Layer:Error: Missing required parameter in request body: initiator.name. ControllerLayer:End");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("directory.missing.param", "initiator.name"), "initiator.name");
		}
		try {
			// The add call's result is not used. The response body comes from a second lookup by
			// name, so it shows the initiator as the service returns it after the add, with status
			// 201.
			igroupsService.addIgroupIntiator(svmUuid, igroupUuid, initiator);
			Initiator initiatorFromDb =igroupsService.getInitiatorByName(svmUuid, igroupUuid, initiator.getName());
			ResponseEntity<Initiator> response = new ResponseEntity<>(initiatorFromDb, HttpStatus.CREATED);
			logger.info("addIgroupIntiator: Controller Layer: End");
			return response;
		} catch (Exception ex) {
			logger.error("addIgroupIntiator: Controller Layer: End");
			throw ex;
		}
	}

	@Override
	public Optional<NativeWebRequest> getRequest() {
		// Delegates to the IgroupsApi default, since this class implements two interfaces.
		return IgroupsApi.super.getRequest();
	}

	@Override
	public ResponseEntity<Void> deleteIgroup(String svmUuid, String igroupUuid) throws Exception {
		logger.info("deleteIgroup Controller: Start, svm: " + svmUuid + ", igroup: " + igroupUuid);

		// validate svm_uuid
		svmUuid = validateUtility(svmUuid);

		// Answers 204 with no body. The igroup uuid reaches the service without a format check in
		// this handler.
		try {
			igroupsService.deleteIgroupByUuid(svmUuid, igroupUuid);
			logger.info("deleteIgroup: Controller Layer: End");
			return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
		} catch (Exception ex) {
			logger.error("deleteIgroup: Controller Layer: Error: ", ex);
			throw ex;
		}
	}

	@Override
	public ResponseEntity<Void> deleteNestedIgroup(String svmUuid, String igroupUuid, String uuid) throws Exception {
		logger.info("deleteIgroup Controller: Start, svm: " + svmUuid + ", parent igroup: " + igroupUuid
				+ ", nested igroup :" + uuid);

		// Only the SVM uuid is checked here. The parent and nested igroup uuids are passed on
		// unchanged.
		svmUuid = validateUtility(svmUuid);

		try {
			// Like deleteIgroup, answers 204 with no body once the service returns, and logs any
			// exception with its stack trace before rethrowing.
			igroupsService.deleteNestedIgroupByUuid(svmUuid, igroupUuid, uuid);
			logger.info("deleteNestedIgroup: Controller Layer: End");
			return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
		} catch (Exception ex) {
			logger.error("deleteNestedIgroup: Controller Layer: Error: ", ex);
			throw ex;
		}
	}

	/**
	 * Shared SVM uuid check used by every handler and by createIgroup for the body's svm uuid. It
	 * returns the input unchanged when valid. Null and malformed values both throw
	 * MissingPathVariableException named "svm.uuid".
	 */
	private String validateUtility(String svmUuid) throws Exception {
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// The exception always points at parameter 0 of getSanIgroups, whichever handler called
		// this method, and the log text names getSanIgroups for the same reason.
		Method method = this.getClass().getDeclaredMethod("getSanIgroups", String.class, UUID.class, String.class,
				UUID.class, List.class, String.class, String.class);
		if(null == svmUuid) {
			MethodParameter parameter = new MethodParameter(method, 0);
			logger.error("getSanIgroups: Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("svm.uuid", parameter);
		}
		if (!pattern.matcher(svmUuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 0);
			logger.error("getSanIgroups: Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("svm.uuid", parameter);
		}
		return svmUuid;
	}
	
	
}
