/*
 * Turns on Spring Security's prePostEnabled method security, so @PreAuthorize and @PostAuthorize
 * expressions on bean methods are evaluated at call time.
 */
package com.soltevo.vasa.commons.rbac;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.method.configuration.GlobalMethodSecurityConfiguration;

@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class MethodSecurityConfig extends GlobalMethodSecurityConfiguration {}
