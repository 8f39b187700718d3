// Stand-in for the datastore service (001, 002, 003, 006, 011, 013): datastores are those of the vCenter stand-in(s),
// read by the discovery job (and on first use); fields that provisioning PATCHes onto a datastore are kept in memory.
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1")
public class Datastores {

    private static final Map<String, String> FIELDS = Map.of("uuids", "id", "uuid", "id", "name", "name",
            "vcenter_guid", "vcenter_guid", "vcguid", "vcenter_guid", "moref", "moref",
            "storage_array_uuid", "svm_id", "volume_uuids", "volume_ids");
    private final Map<String, ObjectNode> datastores = new ConcurrentHashMap<>();
    private final RpVcenters vcenters;
    private final JobManager jobManager;

    public Datastores(RpVcenters vcenters, JobManager jobManager) {
        this.vcenters = vcenters;
        this.jobManager = jobManager;
    }

    private synchronized void discover() {
        for (JsonNode inventory : vcenters.inventories()) {
            String vcguid = inventory.path("about").path("instanceUuid").asText();
            String datacenter = null;
            for (JsonNode e : inventory.path("entities")) {
                datacenter = e.path("type").asText().equals("Datacenter") ? e.path("id").asText() : datacenter;
                if (e.path("type").asText().equals("Datastore")) {
                    String id = UUID.nameUUIDFromBytes((vcguid + "/" + e.path("id").asText())
                            .getBytes(StandardCharsets.UTF_8)).toString();
                    ObjectNode ds = datastores.computeIfAbsent(id, k -> Records.JSON.createObjectNode());
                    ds.put("id", id).put("name", e.path("name").asText()).put("moref", e.path("id").asText())
                            .put("vcenter_guid", vcguid).put("datacenter_moref", datacenter)
                            .put("type", e.path("dsType").asText()).put("url", e.path("url").asText());
                    ds.putIfAbsent("protocol", ds.textNode(protocol(inventory, e)));
                    ds.with("space").put("size", e.path("capacity").asLong()).put("available", e.path("freeSpace").asLong());
                }
            }
        }
    }

    // NFS by its version; a VMFS or vVol datastore by the SAN of the hosts that mount it: iSCSI where one of them has
    // iSCSI send targets, else FC
    private static String protocol(JsonNode inventory, JsonNode datastore) {
        String type = datastore.path("dsType").asText();
        if (type.startsWith("NFS")) {
            return type.equals("NFS41") ? "nfs4.1" : "nfs3";
        }
        for (JsonNode host : inventory.path("entities")) {
            if (host.path("datastores").toString().contains(datastore.path("id").toString())
                    && host.path("iscsi").path("sendTargets").size() > 0) {
                return "iscsi";
            }
        }
        return "fcp";
    }

    private List<ObjectNode> datastores(MultiValueMap<String, String> query, Boolean vvol) {
        if (datastores.isEmpty()) {
            discover();
        }
        return Records.filter(datastores.values(), query, FIELDS).stream()
                // a vVol datastore is one of this system's storage containers when it has its storage system (SVM); the
                // vCenter stand-in's own vvol_ds1 has none here (it is the legacy appliance's container)
                .filter(d -> vvol == null || (vvol ? d.path("type").asText().equalsIgnoreCase("VVOL") && d.hasNonNull("svm_id")
                        : !d.path("type").asText().equalsIgnoreCase("VVOL")))
                .map(d -> d.deepCopy().put("uuid", d.path("id").asText()).put("storage_array_uuid", d.path("svm_id").asText(null))
                        .set("volume_uuids", d.get("volume_ids")))
                .map(ObjectNode.class::cast).collect(Collectors.toList());
    }

    // its callers (001, 003 and 013's container services) read these as the storage containers: the vVol datastores
    @GetMapping("/datastores")
    public ObjectNode all(@RequestParam MultiValueMap<String, String> query) {
        return Records.page(datastores(query, true));
    }

    @GetMapping("/vvols/datastores")
    public ObjectNode vvolDatastores(@RequestParam MultiValueMap<String, String> query) {
        return Records.page(datastores(query, true));
    }

    @GetMapping("/traditional/datastores")
    public ObjectNode traditionalDatastores(@RequestParam MultiValueMap<String, String> query) {
        return Records.page(datastores(query, false));
    }

    @GetMapping("/traditional/datastores/{id}")
    public ResponseEntity<ObjectNode> one(@PathVariable String id) {
        List<ObjectNode> found = datastores(new org.springframework.util.LinkedMultiValueMap<>(Map.of("uuid", List.of(id))), null);
        return found.isEmpty() ? ResponseEntity.notFound().build() : ResponseEntity.ok(Records.camel(found.get(0)));
    }

    @PatchMapping("/traditional/datastores/{id}")
    public void patch(@PathVariable String id, @RequestBody ObjectNode body) {
        Records.merge(datastores.computeIfAbsent(id, k -> Records.JSON.createObjectNode().put("id", id)), body);
    }

    // the storage container behind each vVol datastore (vCenter's url ds:///vmfs/volumes/vvol:<container>/)
    @GetMapping("/vvols/containers")
    public ObjectNode containers(@RequestParam MultiValueMap<String, String> query) {
        List<ObjectNode> containers = datastores(new org.springframework.util.LinkedMultiValueMap<>(), true).stream()
                .map(d -> Records.JSON.createObjectNode().put("name", d.path("name").asText())
                        .put("uuid", d.path("url").asText().replaceAll(".*vvol:([^/]*).*", "$1"))
                        .put("vcguid", d.path("vcenter_guid").asText()).set("volume_uuids", d.get("volume_ids")))
                .map(ObjectNode.class::cast).collect(Collectors.toList());
        return Records.page(Records.filter(containers, query, Map.of("uuid", "uuid", "volume_uuids", "volume_uuids")));
    }

    @PostMapping("/datastores/discovery-job")
    public ResponseEntity<Map<String, String>> discoveryJob() {
        long id = jobManager.runJob("Datastore discovery", this::discover);
        return ResponseEntity.accepted().body(Map.of("id", String.valueOf(id)));
    }
}
