/*
 * Supplies the Feign client, error decoder and retryer for storage-system calls, each only when
 * the feign.client.name property is set. The client bean is a thin lambda that forwards every
 * request to a static delegate. updateSSLContext swaps that delegate for a new Apache HTTP client
 * with fresh trust settings, hostname checks and connection pool, without recreating the bean.
 * buildSSLContext creates the TLS context from the cert.validation.required setting.
 */
package com.soltevo.storage;

import com.soltevo.storage.util.FeignRetryerErrorConfiguration;

import feign.Client;
import feign.Retryer;
import feign.codec.ErrorDecoder;
import feign.httpclient.ApacheHttpClient;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.impl.client.HttpClients;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class OntapFeignConfiguration {

    private static final Logger logger = LogManager.getLogger(OntapFeignConfiguration.class);

    /**
     * Static and volatile: shared by all instances, and a replacement made by updateSSLContext is
     * seen by requests already routed through the lambda on other threads.
     */
    private static volatile Client delegate;

    @Value("${cert.validation.required:true}")
    private String certificateValidationRequired;

    @Bean
    @ConditionalOnProperty("feign.client.name")
    public Client ontapFeignClient() throws GeneralSecurityException {
        if (delegate == null) {
            updateSSLContext();
        }
        // The lambda reads delegate on every call instead of capturing it, which lets a later
        // updateSSLContext take effect for Feign clients already built.
        return (request, options) -> delegate.execute(request, options);
    }

    @Bean
    @ConditionalOnProperty("feign.client.name")
    public ErrorDecoder ontapErrorDecoder() {
        return new FeignRetryerErrorConfiguration();
    }

    @Bean
    @ConditionalOnProperty("feign.client.name")
    public Retryer ontapRetryer() {
        // Feign makes one attempt per call; a retryable failure is rethrown at once rather than
        // repeated.
        return Retryer.NEVER_RETRY;
    }

    public void updateSSLContext() throws GeneralSecurityException {
        // Same rule as the OkHttp setup: only the exact string "false" disables validation.
        boolean validate = !"false".equals(certificateValidationRequired);
        SSLContext sslContext = buildSSLContext(validate);
        // With validation on, the JDK default hostname verifier is used; the client built next
        // pools at most 50 connections per route and 200 in total.
        HostnameVerifier verifier = validate ? HttpsURLConnection.getDefaultHostnameVerifier() : (host, session) -> true;
        // Apache HttpClient: the storage system's updates are PATCH calls, which HttpURLConnection refuses
        delegate = new ApacheHttpClient(HttpClients.custom().setSSLContext(sslContext).setSSLHostnameVerifier(verifier)
                .setMaxConnPerRoute(50).setMaxConnTotal(200).build());
        logger.info("updateSSLContext: storage system SSL context loaded, certificate validation: {}", validate);
    }

    /**
     * Static and package-private, so it needs no bean state; with validation on, a null KeyStore
     * loads the JVM's default trust store, and all its managers go to the context.
     */
    static SSLContext buildSSLContext(boolean validate) throws GeneralSecurityException {
        TrustManager[] trustManagers;
        if (validate) {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            trustManagers = tmf.getTrustManagers();
        } else {
            trustManagers = new TrustManager[] { new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            } };
        }
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom leaves the
        // choice to the provider.
        sslContext.init(null, trustManagers, null);
        return sslContext;
    }
}
