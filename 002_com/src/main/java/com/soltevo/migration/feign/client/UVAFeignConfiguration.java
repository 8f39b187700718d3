package com.soltevo.migration.feign.client;

import feign.Client;
import feign.Retryer;

import org.springframework.context.annotation.Bean;

/**
 * Client of the legacy appliance (https://<otvIp>:8143): the JDK's HTTPS defaults set by the start
 * class, no retries.
 */
public class UVAFeignConfiguration {

	@Bean
	public Client uvaFeignClient() {
		return new Client.Default(null, null);
	}

	@Bean
	public Retryer uvaRetryer() {
		return Retryer.NEVER_RETRY;
	}
}
