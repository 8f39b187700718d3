/*
 * Registers a single JSch instance as a Spring bean, which JschUtil receives through its
 * constructor.
 */
package com.soltevo.vcenter.util;

import com.jcraft.jsch.JSch;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class JschConfig {
    @Bean
    public JSch jsch() {
        return new JSch();
    }
}
