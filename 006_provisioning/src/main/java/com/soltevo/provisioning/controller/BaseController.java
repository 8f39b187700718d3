package com.soltevo.provisioning.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * This class provides base class for rest controllers and should have attributes
 * and functions which are common across controllers. 
 *
 */
@RestController
public class BaseController {

	private static final Logger logger = LoggerFactory.getLogger(BaseController.class);

	/**
	 * Does no setup; subclass controllers chain to this no-arg constructor.
	 */
	public BaseController() {
	}


}
