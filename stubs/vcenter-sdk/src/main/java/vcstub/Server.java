// Stand-in for vCenter: HTTPS server on localhost holding the one inventory; the SDK classes and the plain-HTTPS callers use it.
package vcstub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    private static final String CHAINS = "/api/vcenter/certificate-management/vcenter/trusted-root-chains";
    private final Vcenter vc;

    Server(Vcenter vc) { this.vc = vc; }

    static String setting(String name, String def) {
        String v = System.getProperty("vcstub." + name.toLowerCase().replace('_', '.'));
        if (v == null) v = System.getenv("VCSTUB_" + name);
        return v == null ? def : v;
    }

    public static void main(String[] args) throws Exception {
        Vcenter vc = Vcenter.load(setting("DATA", null));
        String password = setting("KEYSTORE_PASSWORD", "changeit");
        String keystore = setting("KEYSTORE", null);
        if (keystore == null) keystore = selfSigned(password);
        KeyStore ks = KeyStore.getInstance(new File(keystore), password.toCharArray());
        // SDK calls reach this stub as JSON objects naming an op with its args, not as the SOAP
        // messages a real vSphere endpoint exchanges, so only clients built on the stub SDK
        // classes can talk to it.
        vc.certificate = Base64.getEncoder().encodeToString(ks.getCertificate(ks.aliases().nextElement()).getEncoded());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        int port = Integer.parseInt(setting("PORT", "443"));
        HttpsServer s = HttpsServer.create(new InetSocketAddress(setting("BIND", "127.0.0.1"), port), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", new Server(vc)::handle);
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        System.out.println("vCenter stand-in on https://" + setting("BIND", "127.0.0.1") + ":" + port + " (" + vc.inv.about.instanceUuid + ")");
    }

    static String selfSigned(String password) throws Exception {
        File f = File.createTempFile("vcstub", ".p12");
        f.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "vcenter",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost", "-ext",
                "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", f.getPath(), "-storepass", password)
                .inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        f.deleteOnExit();
        return f.getPath();
    }

    void handle(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath();
            String method = x.getRequestMethod();
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/sts/")) {
                sts(x, body);
            } else if (path.equals("/api/ui/vcenter/session/clone-ticket")) {
                cloneTicket(x);
            } else if (path.equals("/api/session") && method.equals("POST")) {
                restSession(x);
            } else if (path.startsWith(CHAINS)) {
                chains(x, method, path.substring(CHAINS.length()), body);
            } else if (path.equals("/vcstub/luns") && method.equals("POST")) {
                synchronized (vc) {
                    send(x, 201, "application/json", Rpc.M.writeValueAsString(vc.present(Rpc.M.readValue(body, Inv.Lun.class))));
                }
            } else if (path.equals("/vcstub/state")) {
                synchronized (vc) {
                    send(x, 200, "application/json", Rpc.M.writerWithDefaultPrettyPrinter().writeValueAsString(vc.inv));
                }
            } else if (method.equals("POST") && body.startsWith("{")) {
                rpc(x, Rpc.M.readTree(body));
            } else if (method.equals("GET") && path.startsWith("/sdk")) {
                send(x, 200, "text/plain", "vCenter stand-in " + vc.inv.about.fullName);
            } else {
                send(x, 404, "text/plain", "Not found: " + method + " " + path);
            }
        } catch (Exception e) {
            try {
                send(x, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
                // the client is gone
            }
        }
    }

    static void send(HttpExchange x, int code, String type, String body) throws Exception {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
        x.close();
    }

    void rpc(HttpExchange x, JsonNode req) throws Exception {
        Vcenter.Call c = new Vcenter.Call();
        c.session = Rpc.sessionFromCookie(x.getRequestHeaders().getFirst("Cookie"));
        c.extra = req.get("extra");
        ObjectNode res = Rpc.M.createObjectNode();
        int code = 200;
        try {
            res.set("result", vc.invoke(req.path("op").asText(), req.get("args"), c));
        } catch (Rpc.Fault f) {
            code = 500;
            res.put("fault", f.type).put("message", f.getMessage());
        } catch (IllegalArgumentException e) {
            code = 500;
            res.put("fault", "InvalidArgument").put("message", e.getMessage());
        } catch (Exception e) {
            code = 500;
            res.put("fault", "SystemError").put("message", String.valueOf(e));
        }
        if (c.newSession != null)
            x.getResponseHeaders().add("Set-Cookie", "vmware_soap_session=\"" + c.newSession + "\"; Path=/; HttpOnly; Secure;");
        send(x, code, "application/json", Rpc.M.writeValueAsString(res));
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "[^>]*>([^<]*)</").matcher(xml);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&") : null;
    }

    void sts(HttpExchange x, String body) throws Exception {
        String user = tag(body, "Username"), password = tag(body, "Password"), created = tag(body, "Created");
        String fault = null;
        if (created != null && Instant.parse(created).isAfter(Instant.now().plus(10, ChronoUnit.MINUTES)))
            fault = "The time now " + Instant.now() + " does not fall in the request lifetime interval extended with clock tolerance."
                    + " This might be due to a clock skew problem.";
        String name = null;
        synchronized (vc) {
            try {
                name = vc.checkLogin(user == null ? "" : user, password == null ? "" : password).name;
            } catch (Rpc.Fault f) {
                fault = "Authentication failed: invalid credentials for " + user;
            }
        }
        if (fault != null) {
            send(x, 500, "text/xml", "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><S:Fault>"
                    + "<faultcode>S:Client</faultcode><faultstring>" + fault + "</faultstring></S:Fault></S:Body></S:Envelope>");
            return;
        }
        String id = "_" + UUID.randomUUID();
        Instant now = Instant.now();
        synchronized (vc) {
            vc.samlTokens.put(id, name);
        }
        // The assertion is sent unsigned here, whereas a real SSO token service signs the SAML
        // token it issues, so nothing that checks the signature will accept this token.
        String assertion = "<saml2:Assertion xmlns:saml2=\"urn:oasis:names:tc:SAML:2.0:assertion\" ID=\"" + id + "\" IssueInstant=\"" + now
                + "\" Version=\"2.0\"><saml2:Issuer>https://" + x.getLocalAddress().getHostString() + "/websso/SAML2/Metadata/vsphere.local"
                + "</saml2:Issuer><saml2:Subject><saml2:NameID Format=\"http://schemas.xmlsoap.org/claims/UPN\">" + name
                + "</saml2:NameID></saml2:Subject><saml2:Conditions NotBefore=\"" + now + "\" NotOnOrAfter=\"" + now.plus(1, ChronoUnit.HOURS)
                + "\"/></saml2:Assertion>";
        send(x, 200, "text/xml", "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
                + "<wst:RequestSecurityTokenResponseCollection xmlns:wst=\"http://docs.oasis-open.org/ws-sx/ws-trust/200512\">"
                + "<wst:RequestSecurityTokenResponse><wst:RequestedSecurityToken>" + assertion
                + "</wst:RequestedSecurityToken></wst:RequestSecurityTokenResponse></wst:RequestSecurityTokenResponseCollection>"
                + "</S:Body></S:Envelope>");
    }

    void cloneTicket(HttpExchange x) throws Exception {
        String session = x.getRequestHeaders().getFirst("vmware-api-session-id");
        String ticket;
        synchronized (vc) {
            String user = session == null ? null : vc.sessions.get(session);
            if (user == null) {
                send(x, 401, "application/json", "{\"error_type\":\"UNAUTHENTICATED\"}");
                return;
            }
            ticket = "cst-VCT-" + UUID.randomUUID();
            vc.tickets.put(ticket, user);
        }
        send(x, 200, "application/json", Rpc.M.createObjectNode().put("session_clone_ticket", ticket).toString());
    }

    void restSession(HttpExchange x) throws Exception {
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String key;
        synchronized (vc) {
            try {
                String[] up = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
                String user = vc.checkLogin(up[0], up[1]).name;
                key = UUID.randomUUID().toString();
                vc.sessions.put(key, user);
            } catch (Exception e) {
                send(x, 401, "application/json", "{\"error_type\":\"UNAUTHENTICATED\"}");
                return;
            }
        }
        send(x, 201, "application/json", "\"" + key + "\"");
    }

    void chains(HttpExchange x, String method, String sub, String body) throws Exception {
        synchronized (vc) {
            String session = x.getRequestHeaders().getFirst("vmware-api-session-id");
            if (session == null || !vc.sessions.containsKey(session)) {
                send(x, 401, "application/json", "{\"error_type\":\"UNAUTHENTICATED\"}");
                return;
            }
            String id = sub.startsWith("/") ? sub.substring(1) : null;
            if (method.equals("POST") && id == null) {
                JsonNode root = Rpc.M.readTree(body);
                if (!root.path("cert_chain").path("cert_chain").isArray() || root.path("cert_chain").path("cert_chain").isEmpty()) {
                    send(x, 400, "application/json", "{\"error_type\":\"INVALID_ARGUMENT\"}");
                    return;
                }
                byte[] d = MessageDigest.getInstance("SHA-1").digest(root.path("cert_chain").path("cert_chain").get(0).asText().getBytes());
                StringBuilder h = new StringBuilder();
                for (byte b : d) h.append(String.format("%02X", b));
                vc.inv.trustedRootChains.put(h.toString(), root);
                send(x, 201, "application/json", "\"" + h + "\"");
            } else if (method.equals("GET") && id == null) {
                StringBuilder a = new StringBuilder("[");
                for (String k : vc.inv.trustedRootChains.keySet()) a.append(a.length() > 1 ? "," : "").append("{\"chain\":\"").append(k).append("\"}");
                send(x, 200, "application/json", a.append("]").toString());
            } else if (id == null || !vc.inv.trustedRootChains.containsKey(id)) {
                send(x, 404, "application/json", "{\"error_type\":\"NOT_FOUND\"}");
            } else if (method.equals("GET")) {
                send(x, 200, "application/json", vc.inv.trustedRootChains.get(id).toString());
            } else if (method.equals("DELETE")) {
                vc.inv.trustedRootChains.remove(id);
                send(x, 204, "application/json", "");
            } else {
                send(x, 405, "text/plain", "Method not allowed");
            }
        }
    }
}
