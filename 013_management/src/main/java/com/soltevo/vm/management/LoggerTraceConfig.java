/*
 * Registers Brave's Log4j2 scope decorator, which copies the current trace context into Log4j2's
 * ThreadContext so log lines can carry trace identifiers.
 */
package com.soltevo.vm.management;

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
