package com.soltevo.security;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS settings for outgoing connections to a vCenter: the socket factory and the hostname check.
 */
public interface SecurityContext {

    SSLSocketFactory getSslSocketFactory();

    HostnameVerifier getHostnameVerifier();
}
