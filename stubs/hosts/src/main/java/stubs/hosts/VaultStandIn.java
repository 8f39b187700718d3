// Stand-in for Vault: the HTTP API calls that 012's VaultSecretService makes through spring-vault
// (Kubernetes login, KV read/write/delete), kept in memory.
package stubs.hosts;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves part of Vault's HTTP API on loopback, keeping secrets, KV version counters and issued
 * tokens in memory. Kubernetes login just compares the posted jwt with the file's text, where
 * Vault verifies it with Kubernetes, and its tokens never expire despite the reported 3600-second
 * lease. Metadata paths map onto the data entry, so a metadata read returns the secret, not
 * Vault's version list, and DELETE erases every version.
 */
public class VaultStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private final Map<String, Map<String, Object>> secrets = new ConcurrentHashMap<>();
    private final Map<String, Integer> versions = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final String serviceAccountJwt;

    public VaultStandIn(String serviceAccountJwt) {
        this.serviceAccountJwt = serviceAccountJwt;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String jwt = Files.readString(Path.of(args[1])).trim();
        new VaultStandIn(jwt).start(port);
        System.out.println("Vault stand-in listening on 127.0.0.1:" + port);
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring("/v1/".length());
            String method = ex.getRequestMethod();
            if (path.equals("auth/kubernetes/login")) {
                Map<?, ?> body = JSON.readValue(ex.getRequestBody(), Map.class);
                if (!serviceAccountJwt.equals(body.get("jwt"))) {
                    reply(ex, 403, Map.of("errors", new String[] {"permission denied"}));
                    return;
                }
                String token = "s." + UUID.randomUUID();
                tokens.add(token);
                reply(ex, 200, Map.of("auth", Map.of("client_token", token, "accessor", token,
                        "lease_duration", 3600, "renewable", false, "policies", new String[] {"default"})));
                return;
            }
            if (!tokens.contains(ex.getRequestHeaders().getFirst("X-Vault-Token"))) {
                reply(ex, 403, Map.of("errors", new String[] {"permission denied"}));
                return;
            }
            // KV version 2 keeps a secret under <mount>/data/<name> and its versions under <mount>/metadata/<name>
            String key = path.replaceFirst("^([^/]+)/metadata/", "$1/data/");
            boolean kv2 = key.matches("^[^/]+/data/.+");
            switch (method) {
                case "GET":
                    Map<String, Object> stored = secrets.get(key);
                    if (stored == null) {
                        reply(ex, 404, Map.of("errors", new String[0]));
                    } else if (kv2) {
                        reply(ex, 200, Map.of("data", Map.of("data", stored.getOrDefault("data", Map.of()),
                                "metadata", Map.of("version", versions.get(key)))));
                    } else {
                        reply(ex, 200, Map.of("data", stored));
                    }
                    return;
                case "POST":
                case "PUT":
                    @SuppressWarnings("unchecked")
                    Map<String, Object> body = JSON.readValue(ex.getRequestBody(), Map.class);
                    secrets.put(key, body);
                    int version = versions.merge(key, 1, Integer::sum);
                    reply(ex, 200, kv2 ? Map.of("data", Map.of("version", version)) : null);
                    return;
                case "DELETE":
                    secrets.remove(key);
                    versions.remove(key);
                    reply(ex, 204, null);
                    return;
                default:
                    reply(ex, 405, Map.of("errors", new String[] {"unsupported method"}));
            }
        }
    }

    private static void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
