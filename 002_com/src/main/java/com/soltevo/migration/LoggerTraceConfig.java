/*
 * Registers a Brave scope decorator that copies the current trace context into the Log4j2
 * ThreadContext, so log lines carry trace ids.
 */
package com.soltevo.migration;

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
