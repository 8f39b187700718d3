package com.soltevo.vcenter.externalservice.vcenter;

import feign.Client;

import nl.altindag.ssl.SSLFactory;

import org.springframework.context.annotation.Bean;

// Feign configuration of NativeVcenterFeignClient only: the vCenter REST API answers with the
// vCenter's own certificate, which must chain to the service trust store or to the vCenter trust
// store that VaultUtil loads into baseSslFactory, and name the vCenter's host.
public class NativeVcenterConfig {

    @Bean
    public Client nativeVcenterClient(SSLFactory baseSslFactory) {
        return new Client.Default(baseSslFactory.getSslSocketFactory(), baseSslFactory.getHostnameVerifier());
    }
}
