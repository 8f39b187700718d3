/*
 * Serves the NVMe subsystem REST operations under one SVM: list with filters, fetch by id, list or
 * add a subsystem's hosts, create, and delete. Every handler first passes the path SVM value
 * through svmUtility.validateSvmUuid and uses the returned string from then on. Create and delete
 * also look the SVM up with getSvmFromDB before acting. Work is handed to NvmeSubsystemService,
 * whose service-model results are turned into REST models by the injected mappers and wrapped in a
 * ResponseEntity. Bad or missing input is reported as InvalidRequestBodyException.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.SubsystemsApi;
import com.soltevo.storage.controller.mapper.NvmeSubsystemHostResponseMapper;
import com.soltevo.storage.controller.mapper.NvmeSubsystemMapper;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.NvmeHost;
import com.soltevo.storage.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.model.NvmeSubsystemResponse;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.service.NvmeSubsystemService;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.validation.Valid;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Subsystems", description = "The NVMe Subsystems API operations")
@RestController
public class NvmeSubsystemsController implements SubsystemsApi {
	private final static Logger logger = LogManager.getLogger(NvmeSubsystemsController.class);

	private final ResourceValidator resourceValidator;
	private final SvmUtility svmUtility;
	private final NvmeSubsystemService subsystemService;
	private final NvmeSubsystemMapper subsystemMapper;
	private final MessagesLoadConfig messagesLoadConfig;
	private final NvmeSubsystemHostResponseMapper subsystemHostResponseMapper;

	@Autowired
	
	public NvmeSubsystemsController(ResourceValidator resourceValidator, SvmUtility svmUtility,
			@Qualifier("NvmeSubsystemServiceImplementation") NvmeSubsystemService subsystemService, 
			@Qualifier("RestNvmeSubsystemMapper") NvmeSubsystemMapper subsystemMapper, 
			MessagesLoadConfig messagesLoadConfig, NvmeSubsystemHostResponseMapper subsystemHostResponseMapper) {
		this.resourceValidator = resourceValidator ;
		this.svmUtility = svmUtility;
		this.subsystemService = subsystemService;
		this.subsystemMapper = subsystemMapper;
		this.messagesLoadConfig = messagesLoadConfig;
		this.subsystemHostResponseMapper = subsystemHostResponseMapper;
	}
	/**
	 * Lists subsystems of one SVM, narrowed by optional uuid, name and host NQN filters, and
	 * always answers 200 with a records list and its count.
	 */
	@Override
	@SuppressWarnings("unchecked")
	
	public ResponseEntity<NvmeSubsystemResponse> getNvmeSubsystems(String svmUuid, @Valid UUID uuid,
			@Valid String name, @Valid List<String> hostNqn) throws Exception {
		logger.info("NvmeSubsystemsController: getNvmeSubsystems: start");

		//validate svm in path
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.debug("NvmeSubsystemsController: getNvmeSubsystems: svm.uuid : {}",svmUuid);
		// Filters passed to the service, keyed by dotted field name. svm.uuid is always set. uuid,
		// name and hosts.nqn are added only when given, so absent filters are left out rather than
		// sent as null.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("svm.uuid", svmUuid);
		// The uuid arrives already parsed as a UUID, so its toString form is what gets validated
		// and sent as the filter value.
		if(uuid != null) {
			String validatedUuid = uuid.toString();
			resourceValidator.validateUuid(uuid.toString(), validatedUuid);
			params.put("uuid", validatedUuid);
		}
		if(name != null) {
			params.put("name", name);
		}
		// An empty host list is treated the same as an absent one, so no hosts.nqn filter is sent.
		if(hostNqn != null && !hostNqn.isEmpty()) {
			params.put("hosts.nqn", hostNqn);
		}

		logger.debug("NvmeSubsystemsController: getNvmeSubsystems: body:: {}", params);
		// A null or empty result from the service leaves nvmeSubsystems empty, giving a 200
		// response with no records and a count of 0.
		List<com.soltevo.storage.service.model.NvmeSubsystem> subsystems = subsystemService.getAllSubsystems(params);
		List<com.soltevo.storage.model.NvmeSubsystem> nvmeSubsystems = new ArrayList<>();
		if (subsystems != null && !subsystems.isEmpty()) {
			com.soltevo.storage.model.NvmeSubsystem restSubsystem;
			for (com.soltevo.storage.service.model.NvmeSubsystem currentSubsystem : subsystems) {
				restSubsystem = subsystemMapper.toRestModel(currentSubsystem);
				logger.debug("NvmeSubsystemsController: getNvmeSubsystems: adding Record:: {}", restSubsystem);
				nvmeSubsystems.add(restSubsystem );
			}
		}

		// numRecords is the size of the mapped list, so three service records give three records
		// and numRecords 3.
		ResponseEntity<NvmeSubsystemResponse> response = new ResponseEntity<>(new NvmeSubsystemResponse()
				.records(nvmeSubsystems)
				.numRecords(nvmeSubsystems.size()),
				HttpStatus.OK);

		logger.info("NvmeSubsystemsController: getNvmeSubsystems: End");
		return response;
	}

	/**
	 * Fetches one subsystem by id within the validated SVM; the id is format-checked only when it
	 * is not null.
	 */
	@Override
	 
	public ResponseEntity<com.soltevo.storage.model.NvmeSubsystem> getSubsystemById(String svmUuid, String uuid) throws Exception {
		logger.info("NvmeSubsystemsController: getSubsystemById: start");

		//validate svm in path
		svmUuid = svmUtility.validateSvmUuid(svmUuid);

		logger.debug("getSubsystemById: Controller Layer: After utility call : svm.uuid : {}",svmUuid);

		if (null != uuid) {
			resourceValidator.validateUuid(uuid, "svm.uuid");
		}	

		com.soltevo.storage.service.model.NvmeSubsystem subsystem = subsystemService.getSubsystemById(svmUuid, uuid);
		// Starts as an empty model, so when the service returns null the caller gets 200 with an
		// empty body, not an error status.
		com.soltevo.storage.model.NvmeSubsystem restSubsystemResponse = new com.soltevo.storage.model.NvmeSubsystem();
		if(subsystem != null) {
			restSubsystemResponse = subsystemMapper.toRestModel(subsystem);
			logger.debug("NvmeSubsystemsController: getSubsystemById: adding Record:: {}", restSubsystemResponse);
		}

		ResponseEntity<com.soltevo.storage.model.NvmeSubsystem> response = new ResponseEntity<>(restSubsystemResponse, 
				HttpStatus.OK);

		logger.info("NvmeSubsystemsController: getSubsystemById: End");
		return response;
	}


	/**
	 * Returns the hosts of one subsystem; the SVM is validated before the subsystem id is checked,
	 * so a bad SVM fails first.
	 */
	@Override
	 
	public ResponseEntity<NvmeSubsystemHostResponse> getSubsystemHosts(String svmUuid, String subsystemUuid) throws Exception {
		NvmeSubsystemHostResponse subsystemHostResponse = new NvmeSubsystemHostResponse();
		logger.info("NvmeSubsystemsController: getSubsystemHosts: start");
		//validate svm in path
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.debug("addSubsystemHosts: Controller Layer: After utility call : svm.uuid : {}",svmUuid);
		if(subsystemUuid != null) {
			String validatedUuid = subsystemUuid;
			resourceValidator.validateUuid(subsystemUuid, validatedUuid);
			com.soltevo.storage.service.model.NvmeSubsystemHostResponse serviceSubsystemHostResponse = subsystemService.getSubsystemHosts(svmUuid, subsystemUuid);
			
			 // The mapped service result replaces the empty response created at the top of the
			 // method.
			 subsystemHostResponse = subsystemHostResponseMapper.toRestModel(serviceSubsystemHostResponse);
			
 
			ResponseEntity<NvmeSubsystemHostResponse> response = new ResponseEntity<>(subsystemHostResponse,
					HttpStatus.OK);

			return response;

		}else {
			logger.error("NvmeSubsystemsController: getSubsystemHosts: subsystemID is null");
			throw new InvalidRequestBodyException("subsystem id is null");
		}

	}
	/**
	 * Adds hosts to a subsystem by passing only each host's NQN to the service, in request order
	 * and with any duplicates kept.
	 */
	@Override
	 
	public ResponseEntity<NvmeSubsystemHostResponse> addSubsystemHosts(String svmUuid, String subsystemUuid,
			List<NvmeHost> nvmeHosts) throws Exception {
		NvmeSubsystemHostResponse subsystemHostResponse = new NvmeSubsystemHostResponse();
		logger.info("NvmeSubsystemsController: postSubsystemHosts: start");
		//validate svm in path
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.debug("addSubsystemHosts: Controller Layer: After utility call : svm.uuid : {}",svmUuid);
		if(subsystemUuid != null) {
			String validatedUuid = subsystemUuid;
			resourceValidator.validateUuid(subsystemUuid, validatedUuid);
			List<String> hosts = new ArrayList<String>();
			// A null or empty host list skips the service call, and the method still answers 200
			// with the empty response built at the top.
			if(nvmeHosts != null && !nvmeHosts.isEmpty()) {
				for(NvmeHost nvmeHost : nvmeHosts) {
					hosts.add(nvmeHost.getNqn());
				}
				com.soltevo.storage.service.model.NvmeSubsystemHostResponse serviceSubsystemHostResponse = subsystemService.addSubsystemHosts(svmUuid, subsystemUuid, hosts);
				subsystemHostResponse = subsystemHostResponseMapper.toRestModel(serviceSubsystemHostResponse);
			}


			ResponseEntity<NvmeSubsystemHostResponse> response = new ResponseEntity<>(subsystemHostResponse,
					HttpStatus.OK);

			return response;

		}else {
			logger.error("NvmeSubsystemsController: addSubsystemHosts: subsystemID is null");
			throw new InvalidRequestBodyException("subsystem id is null");
		}
	}

	/**
	 * Validation runs first and may fill the body's svm uuid from the path, so the service model
	 * built next always carries that SVM; success answers 201 with the created subsystem.
	 */
	@Override
	
	public ResponseEntity<com.soltevo.storage.model.NvmeSubsystem> createNvmeSubsystem(String svmUuid, com.soltevo.storage.model.NvmeSubsystem nvmeSubsystem)
			throws Exception {
		logger.info("NvmeSubsystemsController: createNvmeSubsystem: start");

		validateCreateNVMESubsystemRequest(svmUuid, nvmeSubsystem);

		NvmeSubsystem subsystem = subsystemService.createSubsystem(subsystemMapper.toServiceModel(nvmeSubsystem));

		com.soltevo.storage.model.NvmeSubsystem restModel = subsystemMapper.toRestModel(subsystem);

		return ResponseEntity.status(HttpStatus.CREATED).body(restModel);
	}

	/**
	 * Checks the SVM before the body, so a request for an unknown SVM fails there even when the
	 * body is also wrong; the svmUuid reassignment stays local to this method.
	 */
	private void validateCreateNVMESubsystemRequest(String svmUuid, com.soltevo.storage.model.NvmeSubsystem nvmeSubsystem) throws MissingPathVariableException, NoSuchMethodException {	

		//validate svm in path
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		// validate if the svm exists in the DB.
		svmUtility.getSvmFromDB(svmUuid,null);

		logger.debug("createNvmeSubsystem: Controller Layer: After utility call : svm.uuid : {}",svmUuid);

		if (null == nvmeSubsystem) {
			logger.error("createNvmeSubsystem :: request body is null");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("invalid_request_body"),
					"NVMe Subsystem");
		}

		// A missing svm object or svm uuid in the body is filled from the path value, so only a
		// body that names a different SVM can fail the check below.
		if (null == nvmeSubsystem.getSvm()) {
			logger.debug("createNvmeSubsystem :: svm is null. Populating the svm with the svm passed in the path");
			SvmConcise svm = new SvmConcise(); 
			nvmeSubsystem.setSvm(svm);
		}

		if (nvmeSubsystem.getSvm().getUuid() == null ) {			
			SvmConcise svmConcise = nvmeSubsystem.getSvm();
			svmConcise.setUuid(svmUuid);
		}

		// An exact String.equals match against the value returned by validateSvmUuid: path a with
		// no body svm passes, while body svm uuid b under path a is rejected.
		if (!nvmeSubsystem.getSvm().getUuid().equals(svmUuid)) {
			logger.error("createNvmeSubsystem :: svm uuid in the path is not equal to the svm uuid in the request body");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("property.invalid.missing", "svm.uuid"),
					"NVMe Subsystem");
		}
		if (null == nvmeSubsystem.getName()) {
			logger.error("createNvmeSubsystem :: subsystem name is null");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("property.required", "name"),
					"NVMe Subsystem");
		}

		// Hosts must be present and non-empty; a subsystem cannot be created without at least one
		// host.
		if (null == nvmeSubsystem.getHosts() || nvmeSubsystem.getHosts().isEmpty()) {
			logger.error("createNvmeSubsystem :: hosts is null");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("property.required", "subsystem hosts"),
					"NVMe Subsystem");
		}

		if(null == nvmeSubsystem.getOsType()) {
			logger.error("createNvmeSubsystem :: osType is null");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("property.required", "osType"),
					"NVMe Subsystem");
		}

	}

	/**
	 * Deletes one subsystem after confirming the SVM can be loaded, and answers 204 with no body.
	 */
	@Override
	public ResponseEntity<Void> deleteSubsystemById(String svmUuid, String nvmeSubsystemId)
			throws Exception {
		logger.info("deleteSubsystemById: start");

		//validate svm in path
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		// validate if the svm exists in the DB.
		svmUtility.getSvmFromDB(svmUuid,null);

		logger.debug("deleteSubsystemById: Controller Layer: After utility call : svm.uuid : {}",svmUuid);

		// A null subsystem id is reported with the invalid request body message; the id's format
		// is not checked here before it reaches the service.
		if(null != svmUuid && null != nvmeSubsystemId) {
			subsystemService.deleteSubsystemById(svmUuid, nvmeSubsystemId);
			return ResponseEntity.status(HttpStatus.NO_CONTENT).build();
		}else {
			logger.error("deleteSubsystemById :: request body is null");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("invalid_request_body"),
					"NVMe Subsystem");
		}

	}



}
