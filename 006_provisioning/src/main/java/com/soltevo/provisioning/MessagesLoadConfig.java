/*
 * Wraps a UTF-8 ResourceBundleMessageSource on the base name messages and looks up texts in the
 * JVM's default locale.
 */
package com.soltevo.provisioning;

import java.util.Locale;

import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Component;

/**
 * Texts of the messages bundle (classpath messages.properties), filled with their arguments.
 */
@Component
public class MessagesLoadConfig {

	private final ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();

	public MessagesLoadConfig() {
		messageSource.setBasename("messages");
		messageSource.setDefaultEncoding("UTF-8");
	}

	/**
	 * The arguments fill the {0}, {1} placeholders. A key found in no bundle makes Spring throw
	 * NoSuchMessageException.
	 */
	public String getMessage(String key, Object... args) {
		return messageSource.getMessage(key, args, Locale.getDefault());
	}
}
