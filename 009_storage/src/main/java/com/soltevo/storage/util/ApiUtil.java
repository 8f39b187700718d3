/*
 * Spring component that holds only a logger and an injected MessagesLoadConfig; it declares no
 * methods.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ApiUtil{

	private static final Logger logger = LogManager.getLogger(ApiUtil.class);
	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	private ApiUtil() {}

}
