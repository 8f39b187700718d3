/*
 * Serves the capabilities supported by VASA by returning a Capabilities object that Spring injects
 * into this component.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.model.Capabilities;
import com.soltevo.storage.service.CapabilitiesService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class CapabilitiesServiceImpl implements CapabilitiesService {

	private static final Logger logger = LogManager.getLogger(CapabilitiesServiceImpl.class);

	@Autowired
	Mapper dozermapper;
	
	@Autowired
	private Capabilities capabilities;
	
	private final MongoTemplate mongoTemplate;

	@Autowired
	public CapabilitiesServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}

	
	/**
	 * get capabilities supported by VASA
	 *
	 * @return VASA capabilities.
	 * @see    Capabilities
	 */
	@Override
	public Capabilities getCapabilities() {
		// Returns the injected object itself, not a copy, so a caller's changes to it are seen by
		// later callers of this service instance.
		return capabilities;
	}

}
