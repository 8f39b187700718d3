/*
 * Adds RequestInterceptor to the Spring MVC interceptor chain so it runs before every mapped
 * handler.
 */
package com.soltevo.vasa.commons;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class RequestInterceptorConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Built with new, so this instance is not the Spring-managed @Component bean.
        registry.addInterceptor(new RequestInterceptor());
    }
}
