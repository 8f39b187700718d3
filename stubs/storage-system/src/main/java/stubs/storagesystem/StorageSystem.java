// Stand-in for the storage system's REST API (a device): generic in-memory resources over HTTPS with Basic auth, seeded from storage-system.json.
package stubs.storagesystem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StorageSystem {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String JOBS = "/api/cluster/jobs";
    private static final String UNITS = "/api/storage/storage-units";
    // query parameters that shape a call instead of selecting records
    private static final Set<String> NOT_FILTERS = Set.of("fields", "max_records", "return_records", "return_timeout",
            "order_by", "return_metadata", "allow_delete_while_mapped", "byte_offset", "recursive", "preserve_lun_ids",
            "force", "list_destinations_only", "source_only", "source_info_only", "destination_only",
            "delete_lun_maps_in_destination", "allow_delete_with_hosts", "delete_all_references", "job_results_uuid");
    // a nested object under one of these keys names a record of that collection: its uuid or name is filled in
    private static final Map<String, String> REFS = Map.ofEntries(Map.entry("svm", "/api/svm/svms"),
            Map.entry("volume", "/api/storage/volumes"), Map.entry("volumes", "/api/storage/volumes"),
            Map.entry("lun", "/api/storage/luns"), Map.entry("luns", "/api/storage/luns"),
            Map.entry("igroup", "/api/protocols/san/igroups"), Map.entry("igroups", "/api/protocols/san/igroups"),
            Map.entry("namespace", "/api/storage/namespaces"), Map.entry("subsystem", "/api/protocols/nvme/subsystems"),
            Map.entry("qos_policy", "/api/storage/qos/policies"), Map.entry("snapshot_policy", "/api/storage/snapshot-policies"),
            Map.entry("aggregates", "/api/storage/aggregates"), Map.entry("node", "/api/cluster/nodes"),
            Map.entry("home_node", "/api/cluster/nodes"), Map.entry("protocol_endpoint", "/api/storage/luns"),
            Map.entry("vvol", "/api/storage/luns"), Map.entry("export_policy", "/api/protocols/nfs/export-policies"));

    // fields the device derives from map records: {collection, field, maps, own key, other key}
    private static final String[][] VIEWS = {
        {"/api/storage/luns", "lun_maps", "/api/protocols/san/lun-maps", "lun", "igroup"},
        {"/api/protocols/san/igroups", "lun_maps", "/api/protocols/san/lun-maps", "igroup", "lun"},
        {"/api/storage/namespaces", "subsystem_map", "/api/protocols/nvme/subsystem-maps", "namespace", "subsystem"}};

    private final Map<String, ObjectNode> singles = new HashMap<>();
    private final Map<String, ArrayNode> collections = new HashMap<>();
    private final ObjectNode defaults;
    private final String auth;
    private long lastId = 1000;

    private record Reply(int status, JsonNode body, String location) {
        Reply(int status, JsonNode body) {
            this(status, body, null);
        }
    }

    private record Target(String path, ObjectNode single, ArrayNode coll, ObjectNode item, boolean missing) {
    }

    public StorageSystem(ObjectNode seed, String user, String password) {
        seed.fields().forEachRemaining(e -> {
            if (e.getValue().isArray()) {
                collections.put(e.getKey(), (ArrayNode) e.getValue());
            } else if (e.getKey().startsWith("/")) {
                singles.put(e.getKey(), (ObjectNode) e.getValue());
            }
        });
        defaults = seed.has("defaults") ? (ObjectNode) seed.get("defaults") : JSON.createObjectNode();
        collections.computeIfAbsent(JOBS, k -> JSON.createArrayNode());
        auth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    // args: user password [port]; key store from STORAGE_SYSTEM_KEYSTORE(_PASSWORD), else the hosts script's files
    public static void main(String[] args) throws Exception {
        String user = args.length > 0 ? args[0] : System.getenv("STORAGE_SYSTEM_USER");
        String password = args.length > 1 ? args[1] : System.getenv("STORAGE_SYSTEM_PASSWORD");
        int port = Integer.parseInt(args.length > 2 ? args[2] : "8491");
        String keystore = System.getenv().getOrDefault("STORAGE_SYSTEM_KEYSTORE", "/scaleout/cert/vasaprovider.keystore");
        String storePass = System.getenv("STORAGE_SYSTEM_KEYSTORE_PASSWORD");
        if (storePass == null) {
            storePass = Files.readString(Path.of("/scaleout/creds/certpass")).trim();
        }
        if (user == null || password == null) {
            throw new IllegalArgumentException("usage: storage-system USER PASSWORD [PORT]");
        }
        String seed;
        try (InputStream in = StorageSystem.class.getResourceAsStream("/storage-system.json")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${user}", user);
        }
        new StorageSystem((ObjectNode) JSON.readTree(seed), user, password).start(port, keystore, storePass.toCharArray());
        System.out.println("storage system stand-in listening on https://127.0.0.1:" + port);
    }

    public HttpsServer start(int port, String keystore, char[] storePass) throws Exception {
        return start("127.0.0.1", port, keystore, storePass);
    }

    public HttpsServer start(String host, int port, String keystore, char[] storePass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, storePass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storePass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(host, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/api/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Reply reply;
            try {
                // Only the one account given at start is let in, and the header must equal its
                // Basic encoding exactly, so a scheme written as "basic" is refused, although HTTP
                // reads the scheme name without regard to case; the device checks a login against
                // its own user accounts.
                if (!auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                    reply = error(401, "not authorized for that account");
                } else {
                    List<String> segs = new ArrayList<>();
                    for (String s : ex.getRequestURI().getRawPath().split("/")) {
                        if (!s.isEmpty()) {
                            segs.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
                        }
                    }
                    Map<String, String> query = new LinkedHashMap<>();
                    String raw = ex.getRequestURI().getRawQuery();
                    for (String kv : raw == null ? new String[0] : raw.split("&")) {
                        int eq = kv.indexOf('=');
                        if (!kv.isEmpty()) {
                            query.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                        }
                    }
                    byte[] bytes = ex.getRequestBody().readAllBytes();
                    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    JsonNode body = null;
                    try {
                        body = bytes.length > 0 && !type.startsWith("multipart") ? JSON.readTree(bytes) : null;
                    } catch (IOException notJson) {
                        // a file's content
                    }
                    synchronized (this) {
                        reply = route(ex.getRequestMethod(), segs, query, body);
                    }
                }
            } catch (Exception e) {
                reply = error(400, String.valueOf(e.getMessage()));
            }
            byte[] out;
            synchronized (this) {
                out = reply.body() == null ? new byte[0] : JSON.writeValueAsBytes(reply.body());
            }
            ex.getResponseHeaders().set("Content-Type", "application/hal+json");
            if (reply.location() != null) {
                ex.getResponseHeaders().set("Location", reply.location());
            }
            ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                ex.getResponseBody().write(out);
            }
        }
    }

    private Reply route(String method, List<String> segs, Map<String, String> query, JsonNode body) {
        String path = "/" + String.join("/", segs);
        if (path.startsWith(UNITS)) {
            // a storage unit is the device's other view of a LUN: the same record under another path
            List<String> lunSegs = new ArrayList<>(segs);
            lunSegs.set(2, "luns");
            Reply reply = route(method, lunSegs, query, body);
            return reply.location() == null ? reply
                    : new Reply(reply.status(), reply.body(), reply.location().replace("/api/storage/luns", UNITS));
        }
        if (path.matches("/api/cluster/peers/[^/]+/snapmirror/relationships.*")) {
            // the relationships as seen through a cluster peer: the stand-in's cluster is peered with itself
            List<String> own = new ArrayList<>(segs.subList(3, segs.size()));
            own.set(0, "api");
            return route(method, own, query, body);
        }
        if (segs.size() >= 5 && path.startsWith("/api/storage/volumes/") && segs.get(4).equals("files")) {
            return file(method, segs.get(3), String.join("/", segs.subList(5, segs.size())), query, body);
        }
        if (method.equals("POST") && (path.equals("/api/storage/file/clone") || path.equals("/api/storage/file/copy"))) {
            List<JsonNode> pairs = new ArrayList<>();
            if (body.has("files_to_copy")) {
                body.get("files_to_copy").forEach(pairs::add);
            } else {
                pairs.add(JSON.createObjectNode()
                        .<ObjectNode>set("source", JSON.createObjectNode().put("path", body.path("source_path").asText())
                                .set("volume", body.get("volume")))
                        .set("destination", JSON.createObjectNode().put("path", body.path("destination_path").asText())
                                .set("volume", body.get("volume"))));
            }
            for (JsonNode pair : pairs) {
                ObjectNode src = findFile(volumeUuid(pair.path("source").path("volume")), pair.path("source").path("path").asText());
                if (src == null) {
                    return error(404, "source file not found");
                }
                String dstVol = volumeUuid(pair.path("destination").path("volume"));
                String dstPath = trim(pair.path("destination").path("path").asText());
                files(dstVol).add(src.deepCopy().put("path", dstPath).put("name", dstPath.replaceAll(".*/", ""))
                        .set("volume", JSON.createObjectNode().put("uuid", dstVol)));
            }
            // The copies above are already in place before this reply goes out, so the 202 and its
            // job only look asynchronous; on the device a clone or copy runs in the background
            // after the call returns.
            return new Reply(202, job(method, path));
        }
        Target t = resolve(segs);
        switch (method) {
            case "GET":
                if (t.missing()) {
                    return error(404, "entry doesn't exist");
                }
                if (t.single() != null || t.item() != null) {
                    return new Reply(200, t.single() != null ? t.single() : derive(t.path(), t.item()));
                }
                ArrayNode records = JSON.createArrayNode();
                if (t.coll() != null) {
                    t.coll().forEach(r -> {
                        if (matches(derive(t.path(), r), query)) {
                            records.add(r);
                        }
                    });
                }
                ObjectNode list = JSON.createObjectNode();
                list.set("records", records);
                list.put("num_records", records.size());
                return new Reply(200, list);
            case "POST":
                if (t.single() != null || t.item() != null) {
                    return error(405, "POST is not allowed on a record");
                }
                ArrayNode coll = t.coll() != null ? t.coll() : collections.computeIfAbsent(t.path(), k -> JSON.createArrayNode());
                List<JsonNode> given = new ArrayList<>();
                if (body != null && body.has("records")) {
                    body.get("records").forEach(given::add);
                } else {
                    // A body is taken as it comes: nothing is required and unknown fields are kept
                    // in the record, whereas the device checks a POST body against the record type
                    // and rejects fields it does not know.
                    given.add(body == null ? JSON.createObjectNode() : body);
                }
                ArrayNode created = JSON.createArrayNode();
                for (JsonNode g : given) {
                    ObjectNode rec = fill(defaults.has(t.path()) ? defaults.get(t.path()).deepCopy() : JSON.createObjectNode());
                    // a clone starts as a copy of its source unit or parent volume
                    JsonNode source = g.path("clone").path("source").path("storage_unit");
                    source = source.isObject() ? source : g.path("clone").path("parent_volume");
                    ObjectNode from = source.isObject() ? find(coll, List.of(source.path(source.has("uuid") ? "uuid" : "name").asText())) : null;
                    if (from != null) {
                        merge(rec, from.deepCopy().without(List.of("uuid", "name", "location", "lun_maps", "serial_number", "clone", "nas")));
                        if (from.path("nas").has("export_policy")) {
                            rec.with("nas").set("export_policy", from.path("nas").get("export_policy"));
                        }
                    }
                    merge(rec, g);
                    if (!rec.has("uuid")) {
                        rec.put("uuid", UUID.randomUUID().toString());
                    }
                    if (rec.has("size") && rec.path("space").isObject() && !rec.path("space").has("size")) {
                        ((ObjectNode) rec.get("space")).set("size", rec.get("size"));
                        ((ObjectNode) rec.get("space")).put("available", rec.get("size").asLong() - rec.path("space").path("used").asLong());
                    }
                    if (t.path().equals("/api/protocols/san/igroups")) {
                        ArrayNode named = JSON.createArrayNode();
                        rec.withArray("initiators").forEach(i -> named.add(i.isTextual() ? JSON.createObjectNode().put("name", i.asText()) : i));
                        rec.set("initiators", named);
                    }
                    if (t.path().matches("/api/storage/volumes/[^/]+/snapshots") && !rec.has("volume")) {
                        rec.set("volume", JSON.createObjectNode().put("uuid", segs.get(3)));
                    }
                    ObjectNode parent = t.path().matches("/api/storage/volumes/[^/]+/[^/]+") && !rec.has("svm")
                            ? find(collections.getOrDefault("/api/storage/volumes", JSON.createArrayNode()), List.of(segs.get(3))) : null;
                    if (parent != null && parent.has("svm")) {
                        // as the device's, a record made under a volume carries the volume's SVM
                        rec.set("svm", parent.get("svm").deepCopy());
                    }
                    for (String end : t.path().equals("/api/snapmirror/relationships") ? new String[] {"source", "destination"} : new String[0]) {
                        // as the device's, an endpoint's SVM is the one its path "svm:..." names
                        if (rec.path(end).isObject() && !rec.path(end).has("svm") && rec.path(end).path("path").asText().contains(":")) {
                            ((ObjectNode) rec.get(end)).putObject("svm").put("name", rec.path(end).path("path").asText().split(":")[0]);
                        }
                    }
                    nameFromLocation(rec);
                    if (rec.path("space").path("guarantee").has("requested") && !rec.at("/space/guarantee").has("reserved")) {
                        // as the device's, a LUN's space reservation is what was requested
                        ((ObjectNode) rec.at("/space/guarantee")).set("reserved", rec.at("/space/guarantee/requested"));
                    }
                    if (t.path().equals("/api/storage/luns") && !rec.has("name")) {
                        // as the device's, a LUN made without a name (a disaggregated cluster's PE LUN) gets a name of its own,
                        // which is also its logical unit, in a volume of its own that the device does not list
                        String unit = "lun_" + rec.path("uuid").asText().replace("-", "");
                        rec.put("name", unit);
                        ObjectNode location = rec.path("location").isObject() ? (ObjectNode) rec.get("location") : rec.putObject("location");
                        location.put("logical_unit", unit).putObject("volume").put("name", unit).put("uuid", UUID.randomUUID().toString());
                    }
                    resolveRefs(rec);
                    if (t.path().equals("/api/storage/volumes") && !rec.has("nas")) {
                        // as the device's, a new volume takes its SVM's default export policy
                        ObjectNode nas = rec.putObject("nas").put("security_style", "unix");
                        for (JsonNode p : collections.getOrDefault("/api/protocols/nfs/export-policies", JSON.createArrayNode())) {
                            if (p.path("name").asText().equals("default") && p.path("svm").path("uuid").equals(rec.path("svm").path("uuid"))) {
                                nas.set("export_policy", JSON.createObjectNode().put("name", "default").set("id", p.get("id")));
                            }
                        }
                    }
                    coll.add(rec);
                    created.add(rec);
                    for (JsonNode m : t.path().equals("/api/storage/luns") && rec.has("lun_maps") ? rec.remove("lun_maps") : JSON.createArrayNode()) {
                        // as the device's, a LUN created with lun_maps is mapped to those igroups
                        ObjectNode map = JSON.createObjectNode().set("lun", JSON.createObjectNode().put("uuid", rec.path("uuid").asText())
                                .put("name", rec.path("name").asText()));
                        map.set("igroup", m.path("igroup").deepCopy());
                        map.set("svm", rec.path("svm").deepCopy());
                        resolveRefs(map);
                        collections.computeIfAbsent("/api/protocols/san/lun-maps", k -> JSON.createArrayNode()).add(map);
                    }
                }
                // as the device's, the job's description names the record made: "POST /api/storage/volumes/<uuid>"
                ObjectNode out = job(method, path + "/" + created.get(0).path("uuid").asText());
                out.put("num_records", created.size());
                out.set("records", created);
                return new Reply(201, out, t.path() + "/" + created.get(0).get("uuid").asText());
            case "PATCH":
            case "DELETE":
                if (t.missing()) {
                    return error(404, "entry doesn't exist");
                }
                List<ObjectNode> hits = new ArrayList<>();
                if (t.single() != null || t.item() != null) {
                    hits.add(t.single() != null ? t.single() : t.item());
                } else if (t.coll() != null && (body != null && body.has("records") || query.keySet().stream().anyMatch(StorageSystem::isFilter))) {
                    t.coll().forEach(r -> {
                        boolean byBody = body == null || !body.has("records");
                        for (JsonNode g : byBody ? List.<JsonNode>of() : body.get("records")) {
                            byBody |= contains(r, g);
                        }
                        if (byBody && matches(r, query)) {
                            hits.add((ObjectNode) r);
                        }
                    });
                }
                for (ObjectNode hit : hits) {
                    if (method.equals("DELETE") && t.coll() != null) {
                        for (Iterator<JsonNode> it = t.coll().iterator(); it.hasNext(); ) {
                            if (it.next() == hit) {
                                it.remove();
                            }
                        }
                        // as the device's, a deleted LUN takes its maps with it
                        for (Iterator<JsonNode> it = t.path().equals("/api/storage/luns") ? collections.getOrDefault(
                                "/api/protocols/san/lun-maps", JSON.createArrayNode()).iterator() : List.<JsonNode>of().iterator(); it.hasNext(); ) {
                            if (it.next().path("lun").path("uuid").equals(hit.path("uuid"))) {
                                it.remove();
                            }
                        }
                    } else if (method.equals("PATCH") && body != null) {
                        ObjectNode change = body.deepCopy();
                        change.remove("records");
                        provision(hit, change);
                        merge(hit, change);
                        resolveRefs(hit);
                    }
                }
                return new Reply(200, job(method, path).put("num_records", hits.size()));
            default:
                return error(405, "method not allowed");
        }
    }

    // the record a path names: a fixed object, a collection, a record (by one id, or by two for pairs such as
    // lun-maps/{lun}/{igroup}), or a record's list field (igroups/{uuid}/initiators); other paths are own collections
    private Target resolve(List<String> s) {
        String full = "/" + String.join("/", s);
        if (singles.containsKey(full)) {
            return new Target(full, singles.get(full), null, null, false);
        }
        for (int i = s.size(); i > 0; i--) {
            String p = "/" + String.join("/", s.subList(0, i));
            ArrayNode c = collections.get(p);
            if (c == null) {
                continue;
            }
            int j = i;
            while (true) {
                if (j == s.size()) {
                    return new Target(p, null, c, null, false);
                }
                ObjectNode it = find(c, s.subList(j, j + 1));
                if (it != null && j + 1 == s.size()) {
                    return new Target(p, null, c, it, false);
                }
                if (it != null && it.get(s.get(j + 1)) instanceof ArrayNode) {
                    p = p + "/" + s.get(j) + "/" + s.get(j + 1);
                    c = (ArrayNode) it.get(s.get(j + 1));
                    j += 2;
                    continue;
                }
                if (j + 2 == s.size() && (it = find(c, s.subList(j, j + 2))) != null) {
                    return new Target(p, null, c, it, false);
                }
                if (j + 1 == s.size()) {
                    return new Target(p, null, c, null, true);
                }
                break;
            }
            break;
        }
        // A path that matches nothing becomes a collection of its own, so a GET on an unknown
        // endpoint lists no records and a POST to it makes one; the device answers an unknown
        // endpoint with an error instead.
        return new Target(full, null, collections.get(full), null, false);
    }

    private static ObjectNode find(ArrayNode c, List<String> ids) {
        for (boolean nested : new boolean[] {false, true}) {
            for (JsonNode r : c) {
                if (ids.stream().allMatch(id -> hasId(r, id, nested))) {
                    return (ObjectNode) r;
                }
            }
        }
        return null;
    }

    private static boolean hasId(JsonNode r, String id, boolean nested) {
        for (String k : new String[] {"uuid", "name", "id"}) {
            if (id.equals(r.path(k).asText(null))) {
                return true;
            }
        }
        if (nested) {
            for (JsonNode child : r) {
                if (child.isObject() && hasId(child, id, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isFilter(String key) {
        return !NOT_FILTERS.contains(key) && !key.startsWith("restore_to.");
    }

    // field=value filters: dotted paths through objects and lists, * wildcards, a|b alternatives, !negation
    private static boolean matches(JsonNode rec, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            // Keys such as fields, max_records, order_by and return_timeout are skipped here and
            // nowhere applied, so a GET returns every field of every matching record at once, in
            // stored order; the device limits the fields, caps and pages the count and sorts as
            // the query asks.
            if (!isFilter(q.getKey())) {
                continue;
            }
            List<String> values = new ArrayList<>();
            collect(rec, q.getKey().split("\\."), 0, values);
            boolean any = false;
            for (String alt : q.getValue().split("\\|")) {
                boolean not = alt.startsWith("!");
                String want = alt.substring(not ? 1 : 0).replaceAll("^\"|\"$", "");
                String regex = "(?is)\\Q" + want.replace("*", "\\E.*\\Q") + "\\E";
                boolean hit = values.stream().anyMatch(v -> v.matches(regex));
                any |= not != hit;
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static void collect(JsonNode node, String[] keys, int i, List<String> out) {
        if (node == null || node.isMissingNode() || node.isNull()) {
            return;
        }
        if (node.isArray()) {
            node.forEach(n -> collect(n, keys, i, out));
        } else if (i == keys.length) {
            if (node.isValueNode()) {
                out.add(node.asText());
            }
        } else {
            collect(node.get(keys[i]), keys, i + 1, out);
        }
    }

    // every value the pattern gives is also in the record
    private static boolean contains(JsonNode rec, JsonNode pattern) {
        if (pattern.isObject()) {
            for (Iterator<Map.Entry<String, JsonNode>> it = pattern.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                if (!rec.has(e.getKey()) || !contains(rec.get(e.getKey()), e.getValue())) {
                    return false;
                }
            }
            return true;
        }
        return pattern.isArray() || pattern.asText().equals(rec.asText());
    }

    // members given with provisioning_options.action (a group's volumes, LUNs, child groups) are added to or
    // removed from the record's list instead of replacing it
    private static void provision(ObjectNode rec, ObjectNode change) {
        for (Iterator<Map.Entry<String, JsonNode>> it = change.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (e.getValue().isArray() && e.getValue().path(0).has("provisioning_options")) {
                ArrayNode list = rec.withArray(e.getKey());
                for (JsonNode item : e.getValue()) {
                    String id = item.path(item.has("uuid") ? "uuid" : "name").asText();
                    for (Iterator<JsonNode> li = list.iterator(); li.hasNext(); ) {
                        if (hasId(li.next(), id, false)) {
                            li.remove();
                        }
                    }
                    if (!item.path("provisioning_options").path("action").asText().equals("remove")) {
                        list.add(((ObjectNode) item.deepCopy()).without("provisioning_options"));
                    }
                }
                it.remove();
            }
        }
    }

    private static void merge(ObjectNode into, JsonNode from) {
        from.fields().forEachRemaining(e -> {
            JsonNode cur = into.get(e.getKey());
            if (cur instanceof ObjectNode && e.getValue().isObject()) {
                merge((ObjectNode) cur, e.getValue());
            } else {
                into.set(e.getKey(), e.getValue().deepCopy());
            }
        });
    }

    // "${uuid}", "${serial}" and "${id}" in a record template become fresh values
    private ObjectNode fill(ObjectNode template) {
        template.fields().forEachRemaining(e -> {
            if (e.getValue().isObject()) {
                fill((ObjectNode) e.getValue());
            } else if (e.getValue().asText().equals("${uuid}")) {
                e.setValue(JSON.getNodeFactory().textNode(UUID.randomUUID().toString()));
            } else if (e.getValue().asText().equals("${serial}")) {
                e.setValue(JSON.getNodeFactory().textNode(UUID.randomUUID().toString().replace("-", "").substring(0, 12)));
            } else if (e.getValue().asText().equals("${id}")) {
                e.setValue(JSON.getNodeFactory().numberNode(++lastId));
            }
        });
        return template;
    }

    // a LUN or namespace is named /vol/<volume>/<unit>: either form gives the other
    private static void nameFromLocation(ObjectNode rec) {
        JsonNode loc = rec.path("location");
        String name = rec.path("name").asText("");
        if (name.matches("/vol/[^/]+/.+") && !loc.has("logical_unit")) {
            ObjectNode l = loc.isObject() ? (ObjectNode) loc : rec.putObject("location");
            l.put("logical_unit", name.replaceFirst("/vol/[^/]+/", ""));
            if (!l.has("volume")) {
                l.putObject("volume").put("name", name.split("/")[2]);
            }
        } else if (!rec.has("name") && loc.has("logical_unit") && loc.path("volume").has("name")) {
            rec.put("name", "/vol/" + loc.path("volume").path("name").asText() + "/" + loc.path("logical_unit").asText());
        }
    }

    private void resolveRefs(JsonNode node) {
        node.fields().forEachRemaining(e -> {
            String coll = REFS.get(e.getKey());
            for (JsonNode ref : e.getValue().isArray() ? e.getValue() : List.of(e.getValue())) {
                if (coll != null && ref.isObject() && collections.containsKey(coll)) {
                    ObjectNode o = (ObjectNode) ref;
                    String key = o.has("uuid") ? "uuid" : o.has("id") ? "id" : "name";
                    for (JsonNode r : collections.get(coll)) {
                        if (o.has(key) && o.get(key).asText().equals(r.path(key).asText(null))) {
                            for (String k : new String[] {"uuid", "id", "name"}) {
                                if (r.has(k)) {
                                    o.set(k, r.get(k));
                                }
                            }
                        }
                    }
                }
            }
            if (e.getValue().isContainerNode()) {
                if (e.getValue().isArray()) {
                    e.getValue().forEach(this::resolveRefs);
                } else {
                    resolveRefs(e.getValue());
                }
            }
        });
    }

    private JsonNode derive(String coll, JsonNode rec) {
        for (String[] v : VIEWS) {
            if (v[0].equals(coll) && rec.isObject() && collections.containsKey(v[2])) {
                ArrayNode maps = JSON.createArrayNode();
                for (JsonNode m : collections.get(v[2])) {
                    if (m.path(v[3]).path("uuid").asText().equals(rec.path("uuid").asText())) {
                        maps.addObject().set(v[4], m.get(v[4]));
                    }
                }
                if (v[1].equals("subsystem_map") && maps.isEmpty()) {
                    ((ObjectNode) rec).remove(v[1]);
                } else {
                    ((ObjectNode) rec).set(v[1], v[1].equals("subsystem_map") ? maps.get(0) : maps);
                }
                if (rec.path("status").isObject()) {
                    ((ObjectNode) rec.get("status")).put("mapped", !maps.isEmpty());
                }
            }
        }
        if (coll.equals("/api/protocols/san/igroups") && rec.path("initiators").isArray()) {
            // as the device's, a parent igroup lists the initiators of its nested igroups, each with the igroup it is in
            ArrayNode initiators = (ArrayNode) rec.get("initiators");
            for (Iterator<JsonNode> it = initiators.iterator(); it.hasNext(); ) {
                if (it.next().has("igroup")) {
                    it.remove();
                }
            }
            for (JsonNode child : rec.path("igroups")) {
                ObjectNode nested = find(collections.get(coll), List.of(child.path(child.has("uuid") ? "uuid" : "name").asText()));
                for (JsonNode i : nested == null ? JSON.createArrayNode() : nested.path("initiators")) {
                    initiators.add(((ObjectNode) i.deepCopy()).set("igroup", JSON.createObjectNode()
                            .put("uuid", nested.path("uuid").asText()).put("name", nested.path("name").asText())));
                }
            }
        }
        return rec;
    }

    // a job that has already succeeded, and the link to it that the call returns
    private ObjectNode job(String method, String path) {
        // Every job is stored already succeeded, with its start and end at the same instant, so a
        // caller that polls the returned link sees success at once; the device runs a job in the
        // background, where it can be queued, running or failed before it ends.
        String uuid = UUID.randomUUID().toString();
        String href = JOBS + "/" + uuid;
        String now = OffsetDateTime.now().toString();
        ObjectNode links = JSON.createObjectNode().set("self", JSON.createObjectNode().put("href", href));
        collections.get(JOBS).add(JSON.createObjectNode().put("uuid", uuid).put("state", "success").put("code", 0)
                .put("message", "success").put("description", method + " " + path).put("start_time", now)
                .put("end_time", now).set("_links", links));
        ObjectNode out = JSON.createObjectNode();
        out.set("job", JSON.createObjectNode().put("uuid", uuid).set("_links", links.deepCopy()));
        return out;
    }

    private String volumeUuid(JsonNode volume) {
        ObjectNode v = volume.isObject() ? volume.deepCopy() : JSON.createObjectNode();
        resolveRefs(JSON.createObjectNode().set("volume", v));
        return v.path("uuid").asText();
    }

    private ArrayNode files(String volume) {
        return collections.computeIfAbsent("/api/storage/volumes/" + volume + "/files", k -> JSON.createArrayNode());
    }

    private ObjectNode findFile(String volume, String path) {
        for (JsonNode f : files(volume)) {
            if (f.path("path").asText().equals(trim(path))) {
                return (ObjectNode) f;
            }
        }
        return null;
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    // files and directories of a volume (path relative to its root); POST creates, PATCH writes at byte_offset
    private Reply file(String method, String volume, String rawPath, Map<String, String> query, JsonNode body) {
        String path = trim(rawPath);
        ArrayNode files = files(volume);
        ObjectNode f = findFile(volume, path);
        switch (method) {
            case "GET":
                ArrayNode records = JSON.createArrayNode();
                for (JsonNode r : files) {
                    String p = r.path("path").asText();
                    String parent = p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "";
                    if (r == f && !"directory".equals(f.path("type").asText()) || parent.equals(path) && !p.isEmpty()) {
                        records.add(r);
                    }
                }
                if (f == null && records.isEmpty() && !path.isEmpty()) {
                    return error(404, "file not found");
                }
                ObjectNode list = JSON.createObjectNode();
                list.set("records", records);
                return new Reply(200, list.put("num_records", records.size()));
            case "POST":
                if (f != null) {
                    return error(409, "file already exists");
                }
                f = JSON.createObjectNode().put("path", path).put("name", path.replaceAll(".*/", ""))
                        .put("type", body != null && body.has("type") ? body.get("type").asText() : "file").put("size", 0);
                if (body != null) {
                    merge(f, body);
                }
                f.set("volume", JSON.createObjectNode().put("uuid", volume));
                files.add(f);
                return new Reply(201, JSON.createObjectNode().put("num_records", 1));
            case "PATCH":
                if (f == null) {
                    return error(404, "file not found");
                }
                // Only the size changes, to at least the offset plus one, whatever the body holds,
                // and the written bytes are not kept; the device stores the data at byte_offset,
                // and the file grows by the length written. For example, writing 4096 bytes at
                // offset 0 gives a size of 1 here, not 4096.
                long end = Long.parseLong(query.getOrDefault("byte_offset", "0")) + 1;
                f.put("size", Math.max(f.path("size").asLong(), end));
                return new Reply(200, JSON.createObjectNode());
            case "DELETE":
                boolean removed = false;
                for (Iterator<JsonNode> it = files.iterator(); it.hasNext(); ) {
                    String p = it.next().path("path").asText();
                    if (p.equals(path) || p.startsWith(path + "/")) {
                        it.remove();
                        removed = true;
                    }
                }
                return removed ? new Reply(200, JSON.createObjectNode()) : error(404, "file not found");
            default:
                return error(405, "method not allowed");
        }
    }

    private static Reply error(int status, String message) {
        ObjectNode err = JSON.createObjectNode();
        err.set("error", JSON.createObjectNode().put("message", message).put("code", String.valueOf(status)));
        return new Reply(status, err);
    }
}
