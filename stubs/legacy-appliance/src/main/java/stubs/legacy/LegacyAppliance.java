// Stand-in for the legacy appliance that 002_com's migration reads: its database, served by the
// Apache Derby network server (database vpdb, user app) and seeded from seed.sql, and the three REST
// calls of 002's ApplianceFeignClient (login, vvol-properties, migration-data) over HTTPS, answered
// from that database.
package stubs.legacy;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.derby.drda.NetworkServerControl;

public class LegacyAppliance {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final String user;
    private final String password;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private Connection db;

    public LegacyAppliance(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public static void main(String[] args) throws Exception {
        String certPass = Files.readString(Path.of(env("CERT_PASS_PATH", "/scaleout/creds/certpass"))).trim();
        LegacyAppliance appliance = new LegacyAppliance(env("LEGACY_VP_USER", "vpadmin"), env("LEGACY_VP_PASSWORD", "Legacy!23"));
        appliance.startDatabase(Path.of(env("LEGACY_DB_HOME", System.getProperty("java.io.tmpdir") + "/legacy-appliance")),
                env("LEGACY_DB_PASSWORD", "Legacy!23"), Integer.parseInt(env("LEGACY_DB_PORT", "1527")));
        appliance.startRest(Integer.parseInt(env("LEGACY_REST_PORT", "8143")),
                env("LEGACY_KEYSTORE", "/scaleout/cert/vasaprovider.keystore"), certPass);
        System.out.println("legacy appliance stand-in: database on 1527, REST on 8143");
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isBlank() ? fallback : value;
    }

    /** Starts Derby on a fresh copy of the seed, with user "app" and the given password. */
    public void startDatabase(Path home, String dbPassword, int port) throws Exception {
        if (Files.exists(home)) {
            try (var paths = Files.walk(home)) {
                paths.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(home);
        System.setProperty("derby.system.home", home.toString());
        System.setProperty("derby.connection.requireAuthentication", "true");
        System.setProperty("derby.authentication.provider", "BUILTIN");
        System.setProperty("derby.user.app", dbPassword);
        db = DriverManager.getConnection("jdbc:derby:vpdb;create=true", "app", dbPassword);
        try (InputStream in = LegacyAppliance.class.getResourceAsStream("/seed.sql"); Statement st = db.createStatement()) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            for (String sql : seed.split(";")) {
                if (!sql.isBlank()) {
                    st.execute(sql.trim());
                }
            }
        }
        new NetworkServerControl(InetAddress.getByName("127.0.0.1"), port).start(null);
    }

    public HttpsServer startRest(int port, String keyStorePath, String keyStorePassword) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, keyStorePassword.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, keyStorePassword.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/rest/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            answer(ex);
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.equals("/api/rest/2.0/security/user/login")) {
                Map<?, ?> body = JSON.readValue(ex.getRequestBody(), Map.class);
                if (!user.equals(body.get("vcenterUserName")) || !password.equals(body.get("vcenterPassword"))) {
                    reply(ex, 401, Map.of("message", "invalid user name or password"));
                    return;
                }
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                reply(ex, 200, Map.of("vmwareApiSessionId", session));
            } else if ("GET".equals(method) && path.equals("/api/rest/2.0/vvol-properties")) {
                if (!user.equals(ex.getRequestHeaders().getFirst("username"))
                        || !password.equals(ex.getRequestHeaders().getFirst("password"))) {
                    reply(ex, 401, Map.of("message", "invalid user name or password"));
                    return;
                }
                Map<String, String> props = new HashMap<>();
                query("select name, propValue from VVOL_PROPERTIES", rs -> props.put(rs.getString(1), rs.getString(2)));
                reply(ex, 200, Map.of("vvolPropsMap", props));
            } else if ("GET".equals(method) && path.equals("/api/rest/1.0/admin/migration-data")) {
                String session = ex.getRequestHeaders().getFirst("vmware-api-session-id");
                if (session == null || session.isBlank()) {
                    reply(ex, 401, Map.of("message", "session id required"));
                    return;
                }
                List<Map<String, Object>> data = new ArrayList<>();
                query("select vvolId, metaKey, metaValue from VVOL_METADATA order by vvolId",
                        rs -> data.add(Map.of("vvolId", rs.getLong(1), "key", rs.getString(2), "value", rs.getString(3))));
                List<String> strings = new ArrayList<>();
                query("select strValue from STRING_TABLE order by idx", rs -> strings.add(rs.getString(1)));
                reply(ex, 200, Map.of("migrationData", data, "stringsByIndex", strings));
            } else {
                reply(ex, 404, Map.of("message", "not found: " + method + " " + path));
            }
        } catch (SQLException e) {
            reply(ex, 500, Map.of("message", e.getMessage()));
        }
    }

    private interface Row {
        void read(ResultSet rs) throws SQLException;
    }

    private synchronized void query(String sql, Row row) throws SQLException {
        try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                row.read(rs);
            }
        }
    }

    private static void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
