/*
 * Builds the Feign client beans: an Apache HTTP client with pooled connection limits, a
 * time-to-live and mutual TLS from one keystore, plus the error decoder and retryer. Pool settings
 * arrive as strings and are parsed in feignClient, falling back to 20, 2 and 60 on bad input.
 */
package com.soltevo.vasa.commons;

import com.soltevo.vasa.commons.feignconfig.CustomFeignErrorDecoder;
import com.soltevo.vasa.commons.feignconfig.FeignRetryer;

import feign.Client;
import feign.Retryer;
import feign.httpclient.ApacheHttpClient;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.commons.httpclient.ApacheHttpClientFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.ResourceUtils;

@Configuration
public class ServiceFeignConfiguration {
    /**
     * Read from JVM system properties when this object is constructed, not from the Spring
     * environment.
     */
    String keystorePassword = System.getProperty("server.ssl.key-store-password");

    private static Logger logger = LogManager.getLogger(ServiceFeignConfiguration.class);

    /**
     * Uses internal.key-store when set, else server.ssl.key-store; with neither set startup fails.
     */
    @Value("${internal.key-store:${server.ssl.key-store}}")
    String keystorePath;

    /**
     * Seconds between retries; tries retry.interval, then retry.interval.secs, then 5.
     */
    @Value("${retry.interval:${retry.interval.secs:5}}")
    private int retryInterval;

    @Value("${retry.max.attempt:${retry.max.attempts:3}}")
    private int retryMaxAttempt;

    @Value("${feign.max.connection:20}")
    private String feignMaxConnection;

    @Value("${feign.max.connection.per.route:2}")
    private String feignMaxConnectionPerRoute;

    @Value("${feign.ttl:60}")
    private String feignTTL;

    @Bean
    public Client feignClient(ApacheHttpClientFactory httpClientFactory) {
        int maxConn = 0;
        int maxConnPerRoute = 0;
        long ttl = 0;
        // Each value is parsed on its own, so a bad one such as feign.ttl=abc only resets ttl to
        // 60.
        try {
            maxConn = Integer.parseInt(feignMaxConnection);
        } catch (Exception e) {
            logger.error("encounter exception while parse the max connection from env. setting default value");
            maxConn = 20;
        }
        try {
            maxConnPerRoute = Integer.parseInt(feignMaxConnectionPerRoute);
        } catch (Exception e) {
            logger.error("encounter exception while parse the max connection per route from env. setting default value");
            maxConnPerRoute = 2;
        }
        try {
            ttl = Long.parseLong(feignTTL);
        } catch (Exception e) {
            logger.error("encounter exception while parse the ttl from env. setting default value");
            ttl = 60;
        }
        logger.debug("Setting the feign client config values as max connection: {}, "
                + "max connections per route: {}, ttl: {}", maxConn, maxConnPerRoute, ttl);
        CloseableHttpClient httpClient = httpClientFactory.createBuilder()
                .setMaxConnTotal(maxConn)
                .setMaxConnPerRoute(maxConnPerRoute)
                .setSSLSocketFactory(getSSLSocketFactory()).setConnectionTimeToLive(ttl, TimeUnit.SECONDS).build();
        return new ApacheHttpClient(httpClient);
    }

    private SSLConnectionSocketFactory getSSLSocketFactory() {
        try {
            String keystorePassword = this.keystorePassword;
            // One keystore serves as both key and trust material, and its store password also
            // unlocks the private key.
            SSLContext sslContext = SSLContextBuilder.create().
                    loadKeyMaterial(ResourceUtils.getFile(keystorePath),
                            keystorePassword.toCharArray(), keystorePassword.toCharArray())
                    .loadTrustMaterial(ResourceUtils.getFile(keystorePath), keystorePassword.toCharArray())
                    .build();
            return new SSLConnectionSocketFactory(sslContext, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
        } catch (Exception exception) {
            // Any load failure, such as a wrong path or password, becomes an unchecked exception
            // that stops the feignClient bean from being created.
            throw new RuntimeException(exception);
        }
    }

    @Bean
    public CustomFeignErrorDecoder feignErrorDecoder() {
        return new CustomFeignErrorDecoder();
    }
    @Bean
    public Retryer retryer() {
        // The interval is scaled by 1000 before FeignRetryer gets it, so the default 5 becomes
        // 5000.
        return new FeignRetryer(retryInterval * 1000, retryMaxAttempt);
    }

}
