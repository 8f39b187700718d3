/*
 * Spring REST controller that reads and updates the NFS service of one SVM. Both handlers check
 * the SVM id through ResourceValidator before calling NfsserviceService. The patch handler also
 * insists on the vstorage_enabled field, building its error text from MessagesLoadConfig. Results
 * are returned with status 200.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.ProtocolsApi;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.NfsService;
import com.soltevo.storage.service.NfsserviceService;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Protocols", description = "Protocols Operations")
@RestController
public class NfsServiceController implements ProtocolsApi {

	private static final Logger logger = LoggerFactory.getLogger(NfsServiceController.class);
	private NfsserviceService nfsserviceService;

	@Autowired
	private ResourceValidator resourceValidator;
	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	@Autowired
	public NfsServiceController(NfsserviceService nfsserviceService) {
		this.nfsserviceService = nfsserviceService;
	}

	@Override
	public ResponseEntity<NfsService> getNfsService(String svmUuid) throws Exception {
		logger.info("getNfsService NfsServiceController Layer Start");
		resourceValidator.validateUuid(svmUuid, "svm.uuid");
		ResponseEntity<NfsService> response = new ResponseEntity<>(nfsserviceService.getNfsService(svmUuid),
				HttpStatus.OK);
		logger.info("getNfsService NfsServiceController Layer End");
		return response;
	}
	
	/**
	 * Updates the NFS service only when the body sets vstorage_enabled. A body that carries only
	 * other fields is rejected with InvalidRequestBodyException naming that property, and the
	 * service is never called.
	 */
	@Override
	public ResponseEntity<NfsService> patchNfsService(String svmUuid, NfsService nfsServiceRequest) throws Exception {
		logger.info("patchNfsService NfsServiceController Layer Start");
		// The SVM id is validated before the body is inspected, so a request with a bad id and a
		// bad body reports the id.
		resourceValidator.validateUuid(svmUuid, "svm.uuid");
		if (nfsServiceRequest.getVstorageEnabled() == null) {
			logger.error(
					"patchNfsService: Controller Layer:Error: Missing required parameter in request body: vstorage_enabled");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("property.invalid.missing",
					"vstorage_enabled"), "vstorage_enabled");
		}
		ResponseEntity<NfsService> response = new ResponseEntity<>(nfsserviceService.patchNfsService(svmUuid, nfsServiceRequest),
				HttpStatus.OK);
		logger.info("patchNfsService NfsServiceController Layer End");
		return response;
	}

}
