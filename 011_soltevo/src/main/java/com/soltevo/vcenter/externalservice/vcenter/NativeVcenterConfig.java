package com.soltevo.vcenter.externalservice.vcenter;

import feign.Client;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.springframework.context.annotation.Bean;

// Feign configuration of NativeVcenterFeignClient only: the vCenter REST API answers with the
// vCenter's own certificate, which the service trust store does not hold.
public class NativeVcenterConfig {

    @Bean
    public Client nativeVcenterClient() throws GeneralSecurityException {
        TrustManager[] trustAll = {new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            public void checkClientTrusted(X509Certificate[] certs, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] certs, String authType) {
            }
        }};
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustAll, new SecureRandom());
        return new Client.Default(sslContext.getSocketFactory(), (hostname, session) -> true);
    }
}
