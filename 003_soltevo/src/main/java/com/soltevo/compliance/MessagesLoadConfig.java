/*
 * Builds one ResourceBundleMessageSource over the UTF-8 "messages" bundle, publishes it as the
 * messageSource bean, and lets callers format keys through the same instance with getMessage.
 */
package com.soltevo.compliance;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * Loads the messages bundle; the extra arguments fill the {0}, {1} ... placeholders.
 */
@Configuration
public class MessagesLoadConfig {

	private final ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();

	public MessagesLoadConfig() {
		messageSource.setBasename("messages");
		messageSource.setDefaultEncoding("UTF-8");
	}

	@Bean(name = "messageSource")
	public MessageSource messageSource() {
		return messageSource;
	}

	/**
	 * Resolves in the JVM default locale, not the request's locale, and throws for a key the
	 * bundle lacks.
	 */
	public String getMessage(String key, Object... args) {
		return messageSource.getMessage(key, args, Locale.getDefault());
	}
}
