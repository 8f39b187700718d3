// Stand-in for the datastore service (001, 002, 003, 006, 011, 013): datastores are those of the vCenter stand-in(s),
// read by the discovery job (and on first use), and those that provisioning PATCHes. They are kept where 002 reads and
// writes them: the collection APP_VASA_Datastore of the env file's MongoDB, with the stored names of 002's Datastore.
// A vVol datastore is kept under its container's id (the uuid its url carries, as 011 gives it), with the SVM, volumes
// and protocol of that container where the container collection has it (as a migration leaves it).
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;
import com.soltevo.vasa.commons.utils.MigrationUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bson.Document;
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
    // the stored names (002's Datastore) of the fields that the records here spell otherwise
    private static final Map<String, String> STORED = Map.of("id", "_id", "vcenter_guid", "vcenterGuid", "is_asymmetric", "Asymmetric");
    private MongoCollection<Document> datastores;
    private MongoCollection<Document> storageContainers;
    private final RpVcenters vcenters;
    private final JobManager jobManager;

    public Datastores(RpVcenters vcenters, JobManager jobManager) {
        this.vcenters = vcenters;
        this.jobManager = jobManager;
    }

    private synchronized MongoCollection<Document> datastores() {
        if (datastores == null) {
            try {
                MongoDatabase mongo = Records.mongo();
                datastores = mongo.getCollection("APP_VASA_Datastore");
                storageContainers = mongo.getCollection("APP_VASA_Container");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return datastores;
    }

    // the stored datastore of that id, as the records here spell it (a new one if there is none)
    private ObjectNode stored(String id) {
        Document stored = datastores().find(Filters.eq("_id", id)).first();
        return stored == null ? Records.JSON.createObjectNode() : record(stored);
    }

    private static ObjectNode record(Document stored) {
        return renamed(Records.JSON.convertValue(stored, ObjectNode.class), false);
    }

    private void save(ObjectNode record) {
        datastores().replaceOne(Filters.eq("_id", record.path("id").asText()), Document.parse(renamed(record, true).toString()),
                new ReplaceOptions().upsert(true));
    }

    // a record with the stored names, or back; an igroup or export policy's id is stored as _id
    private static ObjectNode renamed(ObjectNode record, boolean toStored) {
        ObjectNode renamed = record.deepCopy();
        STORED.forEach((name, storedName) -> move(renamed, toStored ? name : storedName, toStored ? storedName : name));
        for (String policy : List.of("igroup_policy", "export_policy")) {
            if (renamed.path(policy).isObject()) {
                move((ObjectNode) renamed.get(policy), toStored ? "id" : "_id", toStored ? "_id" : "id");
            }
        }
        return renamed;
    }

    private static void move(ObjectNode record, String from, String to) {
        if (record.has(from)) {
            record.set(to, record.remove(from));
        }
    }

    private synchronized void discover() {
        for (JsonNode inventory : vcenters.inventories()) {
            String vcguid = inventory.path("about").path("instanceUuid").asText();
            String datacenter = null;
            for (JsonNode e : inventory.path("entities")) {
                datacenter = e.path("type").asText().equals("Datacenter") ? e.path("id").asText() : datacenter;
                if (e.path("type").asText().equals("Datastore")) {
                    boolean vvol = e.path("dsType").asText().equals("VVOL");
                    String id = vvol ? MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(e.path("url").asText().replaceAll(".*vvol:([^/]*).*", "$1"))
                            : UUID.nameUUIDFromBytes((vcguid + "/" + e.path("id").asText()).getBytes(StandardCharsets.UTF_8)).toString();
                    ObjectNode ds = stored(id);
                    ds.put("id", id).put("name", e.path("name").asText()).put("moref", e.path("id").asText())
                            .put("vcenter_guid", vcguid).put("datacenter_moref", datacenter)
                            .put("type", e.path("dsType").asText().toLowerCase()).put("url", e.path("url").asText());
                    ArrayNode hosts = ds.putArray("host_morefs");
                    for (JsonNode host : inventory.path("entities")) {
                        if (host.path("type").asText().equals("HostSystem") && host.path("datastores").toString().contains(e.path("id").toString())) {
                            hosts.add(host.path("id").asText());
                        }
                    }
                    ds.putIfAbsent("protocol", ds.textNode(protocol(inventory, e)));
                    ds.with("space").put("total_in_bytes", e.path("capacity").asLong()).put("available_in_bytes", e.path("freeSpace").asLong())
                            .put("used_in_bytes", e.path("capacity").asLong() - e.path("freeSpace").asLong());
                    if (vvol) {
                        ds.put("container_id", id);
                        Document container = storageContainers.find(Filters.eq("_id", id)).first();
                        if (container != null) {
                            ds.put("svm_id", container.getString("storageArrayUUID")).put("protocol", container.getString("protocol"))
                                    .set("volume_ids", Records.JSON.valueToTree(container.get("volumeUUIDs")));
                        }
                    }
                    save(ds);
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
        if (datastores().countDocuments() == 0) {
            discover();
        }
        List<ObjectNode> all = new ArrayList<>();
        datastores().find().forEach(d -> all.add(record(d)));
        return Records.filter(all, query, FIELDS).stream()
                // a vVol datastore is one of this system's storage containers when it has its storage system (SVM); the
                // vCenter stand-in's own (the legacy appliance's containers) have one once migrated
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
    public synchronized void patch(@PathVariable String id, @RequestBody ObjectNode body) {
        save(Records.merge(stored(id), body).put("id", id));
    }

    // the storage container behind each vVol datastore, under the datastore's id (its container's)
    @GetMapping("/vvols/containers")
    public ObjectNode containers(@RequestParam MultiValueMap<String, String> query) {
        List<ObjectNode> containers = datastores(new org.springframework.util.LinkedMultiValueMap<>(), true).stream()
                .map(d -> Records.JSON.createObjectNode().put("name", d.path("name").asText())
                        .put("uuid", d.path("id").asText())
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
