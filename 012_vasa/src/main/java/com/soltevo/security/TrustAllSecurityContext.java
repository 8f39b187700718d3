/*
 * Hands out a TLS socket factory and hostname verifier that accept any server certificate chain
 * and any host name. Each getSslSocketFactory call initialises a new SSLContext with the one
 * shared trust manager array, while the verifier is a lambda that returns true.
 */
package com.soltevo.security;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Accepts any server certificate and host name; used only to read a server's certificate (e.g.
 * its thumbprint) before it is trusted.
 */
public class TrustAllSecurityContext implements SecurityContext {

    private static final TrustManager[] TRUST_ALL = { new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    } };

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // The null key manager argument means no client certificate is offered during the
            // handshake.
            context.init(null, TRUST_ALL, new SecureRandom());
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // getInstance and init throw checked GeneralSecurityException subtypes, rewrapped as
            // unchecked because the interface method declares none.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return (host, session) -> true;
    }
}
