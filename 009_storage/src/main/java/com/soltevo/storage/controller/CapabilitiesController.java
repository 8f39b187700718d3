/*
 * Exposes the read-only capabilities endpoint, returning whatever
 * CapabilitiesService.getCapabilities produces in a 200 response; it takes no request input and
 * validates none.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.CapabilitiesApi;
import com.soltevo.storage.model.Capabilities;
import com.soltevo.storage.service.CapabilitiesService;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Capabilities", description = "Capabilities Operations")
@RestController
public class CapabilitiesController implements CapabilitiesApi
{

	private static final Logger logger = LogManager.getLogger(CapabilitiesController.class);

	@Autowired
	private CapabilitiesService capabilitiesService;

	@Autowired
	private ResourceValidator resourceValidator;

	@Override
	public ResponseEntity<Capabilities> getCapabilities() throws Exception
	{
		logger.info("getCapabilities: Controller Layer Start");

		// Any exception from the service propagates unchanged, since the method declares throws
		// Exception and catches nothing.
		final ResponseEntity<Capabilities> response = new ResponseEntity<>(capabilitiesService.getCapabilities(), HttpStatus.OK);

		// The log line includes the full response, so its text depends on the toString output of
		// ResponseEntity and Capabilities.
		logger.debug("getCapabilities: Controller Layer response: " + response);
		logger.info("getCapabilities: Controller Layer End");

		return response;
	}
}
