/*
 * Registers Brave's Log4j2 scope decorator, so trace and span IDs enter the Log4j2 ThreadContext
 * while a trace scope is open.
 */
package com.soltevo.provisioning;

import brave.context.log4j2.ThreadContextScopeDecorator;
import brave.propagation.CurrentTraceContext;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class LoggerTraceConfig {
    @Bean
    CurrentTraceContext.ScopeDecorator threadContextScopeDecorator() {
        return ThreadContextScopeDecorator.get();
    }
}
