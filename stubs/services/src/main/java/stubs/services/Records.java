// Helpers shared by the stand-ins of this process: record lists, query filters, paging, calls to the hosts (their JSON, the
// MongoDB of the env file).
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mongodb.ConnectionString;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;
import org.springframework.util.MultiValueMap;

final class Records {

    static final ObjectMapper JSON = new ObjectMapper();
    private static final CloseableHttpClient HTTP;

    static {
        try {
            HTTP = HttpClients.custom().setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE)
                    .setSSLContext(SSLContextBuilder.create().loadTrustMaterial(TrustAllStrategy.INSTANCE).build()).build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Records() {
    }

    // GET of a host's JSON (the vCenter and storage-system stand-ins), with Basic auth when a user is given
    static JsonNode get(String url, String user, String password) throws Exception {
        HttpGet get = new HttpGet(url);
        if (user != null) {
            get.setHeader("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        }
        return HTTP.execute(get, r -> {
            if (r.getStatusLine().getStatusCode() >= 300) {
                throw new IllegalStateException(url + ": " + r.getStatusLine());
            }
            return JSON.readTree(EntityUtils.toString(r.getEntity()));
        });
    }

    // the database of the MongoDB that the env file names (MONGO_FILE_PATH)
    static MongoDatabase mongo() throws IOException {
        ConnectionString uri = new ConnectionString(Files.readString(Path.of(System.getenv()
                .getOrDefault("MONGO_FILE_PATH", "/scaleout/creds/mongoserviceuri"))).strip());
        return MongoClients.create(uri).getDatabase(uri.getDatabase());
    }

    // records whose fields match every non-empty query parameter (param -> field); lists match on any element,
    // values may be comma-separated or repeated
    static List<ObjectNode> filter(Collection<ObjectNode> records, MultiValueMap<String, String> query,
            Map<String, String> fields) {
        return records.stream().filter(r -> fields.entrySet().stream().filter(f -> !String.join("", query.getOrDefault(f.getKey(), List.of())).isEmpty())
                .allMatch(f -> matches(r.path(f.getValue()), query.get(f.getKey()).stream()
                        .flatMap(v -> Arrays.stream(v.split(","))).collect(Collectors.toList()))))
                .collect(Collectors.toList());
    }

    private static boolean matches(JsonNode field, List<String> wanted) {
        if (field.isArray()) {
            for (JsonNode item : field) {
                if (wanted.contains(item.asText())) {
                    return true;
                }
            }
            return false;
        }
        return wanted.contains(field.asText());
    }

    // a page in both spellings the callers read ({num_records, records} and {numRecords, records}); each record
    // also carries its snake_case fields in camelCase
    static ObjectNode page(Collection<ObjectNode> records) {
        ObjectNode page = JSON.createObjectNode().put("num_records", records.size()).put("numRecords", records.size());
        ArrayNode list = page.putArray("records");
        records.forEach(r -> list.add(camel(r)));
        return page;
    }

    static ObjectNode camel(ObjectNode record) {
        ObjectNode out = record.deepCopy();
        record.fields().forEachRemaining(f -> {
            if (f.getKey().contains("_")) {
                String[] parts = f.getKey().split("_");
                StringBuilder name = new StringBuilder(parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    name.append(parts[i].isEmpty() ? "" : Character.toUpperCase(parts[i].charAt(0)) + parts[i].substring(1));
                }
                out.putIfAbsent(name.toString(), f.getValue());
            }
        });
        return out;
    }

    // merges the non-null fields of a body into a record
    static ObjectNode merge(ObjectNode record, JsonNode body) {
        body.fields().forEachRemaining(f -> {
            if (!f.getValue().isNull()) {
                record.set(f.getKey(), f.getValue());
            }
        });
        return record;
    }
}
