/*
 * Logs in once in the constructor through a vim BasicConnection and takes the vmware_soap_session
 * cookie from the login's response headers. Each call to getSmsPort or getPbmPort then builds a
 * fresh port bound to the same scheme and host:port with that cookie as a request header, so the
 * ports reuse the vim session rather than logging in again. A failed login or a missing cookie
 * throws from the constructor, so no instance exists without a session.
 */
package com.soltevo.vcenter.util;

import com.vmware.connection.BasicConnection;
import com.vmware.pbm.PbmPortType;
import com.vmware.pbm.PbmService;
import com.vmware.vim.sms.SmsPortType;
import com.vmware.vim.sms.SmsService;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

// Logs in to the vCenter at url ("https://host/sdk") and hands out the SMS and PBM ports of that
// vCenter, each carrying the vim session cookie of the login.
public class SmServiceConnection {

    /**
     * Captures the cookie value whether or not it is quoted, stopping at a quote, semicolon, comma
     * or closing bracket; for example vmware_soap_session="52ab"; Path=/ yields 52ab.
     */
    private static final Pattern SESSION_COOKIE = Pattern.compile("vmware_soap_session=\"?([^\";,\\]]+)\"?");

    private final URL vcUrl;
    private final String session;

    public SmServiceConnection(String url, String username, String password) throws Exception {
        vcUrl = new URL(url);
        BasicConnection vim = new BasicConnection();
        vim.setUrl(url);
        vim.setUsername(username);
        vim.setPassword(password);
        vim.connect();
        // The response headers map is searched as its toString text, so the cookie is found in
        // whichever header entry holds it; the closing bracket in the pattern stops at the end of
        // the list that prints it.
        Object headers = ((BindingProvider) vim.getVimPort()).getResponseContext().get(MessageContext.HTTP_RESPONSE_HEADERS);
        Matcher matcher = SESSION_COOKIE.matcher(String.valueOf(headers));
        // Without a match, for example when the headers map is missing and prints as "null", the
        // connection is refused with IllegalStateException.
        if (!matcher.find()) {
            throw new IllegalStateException("No session cookie from " + url);
        }
        session = matcher.group(1);
    }

    public SmsPortType getSmsPort() {
        SmsPortType port = new SmsService().getSmsPort();
        bind((BindingProvider) port, "/sms/sdk");
        return port;
    }

    public PbmPortType getPbmPort() {
        PbmPortType port = new PbmService().getPbmPort();
        bind((BindingProvider) port, "/pbm/sdk");
        return port;
    }

    private void bind(BindingProvider port, String path) {
        Map<String, Object> ctx = port.getRequestContext();
        ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, vcUrl.getProtocol() + "://" + vcUrl.getAuthority() + path);
        // Sends the session back as a quoted cookie value; putting this map replaces any request
        // headers already set on the port.
        Map<String, List<String>> headers = Collections.singletonMap("Cookie",
                Collections.singletonList("vmware_soap_session=\"" + session + "\""));
        ctx.put(MessageContext.HTTP_REQUEST_HEADERS, headers);
    }

    public static void trustHttpsCertificatesAndHostnameVerifier() throws GeneralSecurityException {
        TrustManager[] trustAll = {new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            public void checkClientTrusted(X509Certificate[] certs, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] certs, String authType) {
            }
        }};
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustAll, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> true);
    }
}
