/*
 * Wraps a Spring message source that reads UTF-8 resource bundles with the base name messages, so
 * callers fetch formatted text by key.
 */
package com.soltevo.migration;

import java.util.Locale;

import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Component;

@Component
public class MessagesLoadConfig {

	private final ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();

	public MessagesLoadConfig() {
		messageSource.setBasename("messages");
		messageSource.setDefaultEncoding("UTF-8");
	}

	public String getMessage(String key, Object... args) {
		// Lookups use the JVM default locale, not the caller's request. A key missing from the
		// bundles makes Spring throw NoSuchMessageException.
		return messageSource.getMessage(key, args, Locale.getDefault());
	}
}
