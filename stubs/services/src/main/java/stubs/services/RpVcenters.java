// Stand-in for the rpvcenters service (001, 011; 004 reads its list): the vCenters known here are those of the vCenter stand-in(s) named
// by vcenter.urls, read again by the VASA-provider discovery job; PATCH edits a vCenter record in memory. It keeps
// the SVMs of each storage cluster that 009's discovery hands over for association with the vCenters. At its start and
// on that job it onboards each vCenter for 011 (and 004 through it): the vCenter's record in the collection that 011
// reads (the MongoDB of the env file), its user (vcenter.user) with the password from its inventory in Vault.
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.UpdateOptions;
import com.soltevo.vasa.commons.vault.VaultSecretService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bson.Document;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RpVcenters {

    private final Map<String, ObjectNode> vcenters = new ConcurrentHashMap<>();
    final Map<String, JsonNode> svmAssociations = new ConcurrentHashMap<>();
    private final JobManager jobManager;

    @Value("${vcenter.urls:https://localhost:443}")
    private List<String> urls;

    @Value("${vcenter.user}")
    private String user;

    private MongoCollection<Document> onboarded;

    public RpVcenters(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    @EventListener(ApplicationReadyEvent.class)
    public void serveSvmAssociations() throws Exception {
        jobManager.serve("vcenters.svm.associations", task -> {
            if (task.path("clusterUuid").asText().isEmpty()) {
                throw new IllegalArgumentException("association without cluster: " + task);
            }
            svmAssociations.put(task.get("clusterUuid").asText(), task.path("svms"));
        });
    }

    @EventListener(ApplicationReadyEvent.class)
    public void onboardAtStart() throws Exception {
        onboard(inventories());
    }

    // each vCenter as 011's VCenterBean maps it, and its user under the credential id as 011's VaultUtil reads it
    synchronized void onboard(List<JsonNode> states) throws IOException {
        if (onboarded == null) {
            onboarded = Records.mongo().getCollection("APP_VASA_vCenter");
        }
        for (JsonNode state : states) {
            ObjectNode vc = vcenters.get(state.path("about").path("instanceUuid").asText());
            String credential = UUID.nameUUIDFromBytes(vc.get("vcguid").asText().getBytes(StandardCharsets.UTF_8)).toString();
            for (JsonNode account : state.path("users")) {
                if (account.path("name").asText().equals(user)) {
                    VaultSecretService.setSecret("/secrets/data/" + credential, user, account.path("password").asText());
                }
            }
            Document record = new Document("vcguid", vc.get("vcguid").asText()).append("hostname_or_ip", vc.get("hostname_or_ip").asText())
                    .append("port", vc.get("port").asText()).append("version", vc.get("version").asText()).append("credential_id", credential);
            onboarded.updateOne(Filters.eq("vcguid", record.get("vcguid")), new Document("$set", record), new UpdateOptions().upsert(true));
        }
    }

    // the inventories of the vCenter stand-ins; each vCenter's record is refreshed from its inventory
    synchronized List<JsonNode> inventories() {
        List<JsonNode> found = new ArrayList<>();
        for (String url : urls) {
            try {
                JsonNode state = Records.get(url + "/vcstub/state", null, null);
                URI uri = URI.create(url);
                String vcguid = state.path("about").path("instanceUuid").asText();
                ObjectNode vc = vcenters.computeIfAbsent(vcguid, k -> Records.JSON.createObjectNode());
                vc.put("vcguid", vcguid).put("hostname_or_ip", uri.getHost())
                        .put("port", String.valueOf(uri.getPort() < 0 ? 443 : uri.getPort()))
                        .put("version", state.path("about").path("version").asText());
                ArrayNode providers = (ArrayNode) state.path("providers");
                if (providers.size() > 0) {
                    vc.set("vasa_provider", Records.merge(vc.has("vasa_provider") ? (ObjectNode) vc.get("vasa_provider")
                            : Records.JSON.createObjectNode(), providers.get(0)));
                }
                found.add(state);
            } catch (Exception e) {
                org.apache.logging.log4j.LogManager.getLogger(RpVcenters.class).warn("vCenter {}: {}", url, e.toString());
            }
        }
        return found;
    }

    // also read by 004 through the gateway path
    @GetMapping({"/api/v1/vcenters", "/virtualization/api/v1/vcenters"})
    public ObjectNode all() {
        if (vcenters.isEmpty()) {
            inventories();
        }
        return Records.page(vcenters.values());
    }

    @GetMapping("/api/v1/vcenters/{vcguid}")
    public ResponseEntity<ObjectNode> one(@PathVariable String vcguid) {
        all();
        ObjectNode vc = vcenters.get(vcguid);
        return vc == null ? ResponseEntity.notFound().build() : ResponseEntity.ok(vc);
    }

    // JSON Patch ops (add/replace/remove) on paths such as /vasa_provider or /vasa_provider/state
    @PatchMapping("/api/v1/vcenters/{vcguid}")
    public synchronized ResponseEntity<ObjectNode> patch(@PathVariable String vcguid, @RequestBody ArrayNode operations) {
        all();
        ObjectNode vc = vcenters.get(vcguid);
        if (vc == null) {
            return ResponseEntity.notFound().build();
        }
        for (JsonNode op : operations) {
            String[] path = op.path("path").asText().replaceFirst("^/", "").split("/");
            ObjectNode parent = vc;
            for (int i = 0; i < path.length - 1; i++) {
                parent = parent.with(path[i]);
            }
            if (op.path("op").asText().equalsIgnoreCase("remove")) {
                parent.remove(path[path.length - 1]);
            } else {
                parent.set(path[path.length - 1], op.get("value"));
            }
        }
        return ResponseEntity.ok(vc);
    }

    @PostMapping("/api/v1/vcenters/vasa-provider/discovery-job")
    public ResponseEntity<Map<String, String>> vasaProviderDiscovery() {
        long id = jobManager.runJob("VASA provider discovery", () -> {
            List<JsonNode> found = inventories();
            try {
                onboard(found);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (found.size() < urls.size()) {
                throw new IllegalStateException("a vCenter could not be read");
            }
        });
        return ResponseEntity.accepted().body(Map.of("id", String.valueOf(id)));
    }
}
