/*
 * Builds one shared OkHttp client whose TLS trust follows the cert.validation.required property,
 * and can rebuild it on demand. generateDefaultOkHttp returns the cached client and builds it on
 * first use; reloadSslContext replaces it outright. Callers that fetched the client before a
 * reload keep their old instance.
 */
package com.soltevo.storage;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class OkhttpConfig {

    private static final Logger logger = LogManager.getLogger(OkhttpConfig.class);

    @Value("${cert.validation.required:true}")
    private String certificateValidationRequired;

    /**
     * Volatile, so a client assigned by reloadSslContext on one thread is seen by
     * generateDefaultOkHttp on others.
     */
    private volatile OkHttpClient client;

    public OkHttpClient generateDefaultOkHttp() throws GeneralSecurityException {
        if (client == null) {
            reloadSslContext();
        }
        return client;
    }

    public void reloadSslContext() throws GeneralSecurityException {
        // Only the exact string "false" turns validation off; any other value, such as "FALSE" or
        // "no", keeps it on.
        boolean validate = !"false".equals(certificateValidationRequired);
        X509TrustManager trustManager;
        if (validate) {
            // A null KeyStore makes the factory load the JVM's default trust store; the first X509
            // manager is kept because OkHttp needs one of that type, and orElseThrow raises
            // NoSuchElementException if none exists.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            trustManager = (X509TrustManager) Arrays.stream(tmf.getTrustManagers())
                    .filter(X509TrustManager.class::isInstance).findFirst().orElseThrow();
        } else {
            trustManager = new X509TrustManager() {
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                }

                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }
            };
        }
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is presented; a null SecureRandom lets the
        // provider pick its default.
        sslContext.init(null, new javax.net.ssl.TrustManager[] { trustManager }, null);
        // OkHttp takes the trust manager explicitly alongside the socket factory, so both must
        // come from the same manager.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        if (!validate) {
            builder.hostnameVerifier((host, session) -> true);
        }
        // The field is assigned only after the build finishes, so readers see either the old or
        // the new complete client.
        client = builder.build();
        logger.info("reloadSslContext: OkHttp SSL context loaded, certificate validation: {}", validate);
    }
}
