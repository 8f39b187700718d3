// Stand-in for vCenter: the SDK classes' link to the stand-in server, which holds the one inventory.
package vcstub;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Sends each operation as a JSON POST holding op, args and optional extra to one URL, and returns
 * the reply's result node, carrying the vmware_soap_session cookie between calls. A reply with
 * that cookie replaces session. An error status becomes a Fault typed by the reply's fault field,
 * or RuntimeFault when that is absent. Any other exception becomes a SystemError Fault.
 */
public class Rpc {
    public static final ObjectMapper M = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * For example, a header vmware_soap_session="abc"; Path=/ yields abc, with or without the
     * quotes.
     */
    private static final Pattern COOKIE = Pattern.compile("vmware_soap_session=\"?([^\";]+)\"?");

    public String url;
    public String session;
    public SSLSocketFactory sslFactory;
    public HostnameVerifier verifier;
    public Map<String, List<String>> responseHeaders;

    public Rpc(String url) { this.url = url; }

    public static String sessionFromCookie(String cookie) {
        if (cookie == null) return null;
        Matcher m = COOKIE.matcher(cookie);
        return m.find() ? m.group(1) : null;
    }

    public JsonNode call(String op, Object... args) {
        return call(null, op, args);
    }

    public JsonNode call(Map<String, Object> extra, String op, Object... args) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c instanceof HttpsURLConnection) {
                HttpsURLConnection s = (HttpsURLConnection) c;
                if (sslFactory != null) s.setSSLSocketFactory(sslFactory);
                if (verifier != null) s.setHostnameVerifier(verifier);
            }
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (session != null) c.setRequestProperty("Cookie", "vmware_soap_session=\"" + session + "\"");
            ObjectNode req = M.createObjectNode();
            req.put("op", op);
            req.set("args", M.valueToTree(args));
            if (extra != null) req.set("extra", M.valueToTree(extra));
            c.getOutputStream().write(M.writeValueAsBytes(req));
            int code = c.getResponseCode();
            responseHeaders = c.getHeaderFields();
            String sid = sessionFromCookie(c.getHeaderField("Set-Cookie"));
            if (sid != null) session = sid;
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                JsonNode res = M.readTree(in);
                if (code >= 400) throw new Fault(res.path("fault").asText("RuntimeFault"), res.path("message").asText());
                return res.get("result");
            }
        } catch (Fault f) {
            throw f;
        } catch (Exception e) {
            throw new Fault("SystemError", "Cannot reach vCenter at " + url + ": " + e);
        }
    }

    public <T> T get(Class<T> type, String op, Object... args) {
        JsonNode n = call(op, args);
        return n == null || n.isNull() ? null : M.convertValue(n, type);
    }

    public <T> List<T> list(Class<T> type, String op, Object... args) {
        List<T> out = new ArrayList<>();
        JsonNode n = call(op, args);
        if (n != null) n.forEach(e -> out.add(M.convertValue(e, type)));
        return out;
    }

    public static SSLSocketFactory trustAll() {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[] { new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] c, String a) { }
                public void checkServerTrusted(X509Certificate[] c, String a) { }
                public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
            } }, null);
            return ctx.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Fault extends RuntimeException {
        public final String type;
        public Fault(String type, String message) { super(message); this.type = type; }
    }
}
