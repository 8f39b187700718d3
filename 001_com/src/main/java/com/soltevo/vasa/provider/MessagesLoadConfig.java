/*
 * Builds one message source for the UTF-8 bundles with basename messages and registers it as the
 * context's messageSource bean. getMessage resolves keys through the same instance.
 */
package com.soltevo.vasa.provider;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ResourceBundleMessageSource;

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

    public String getMessage(String key, Object... args) {
        // Uses the JVM default locale; a key found in no bundle makes Spring throw
        // NoSuchMessageException.
        return messageSource.getMessage(key, args, Locale.getDefault());
    }
}
