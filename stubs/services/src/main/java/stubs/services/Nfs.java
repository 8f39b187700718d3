// Stand-in for the NFS service (001, 013): NFS protocol endpoints (an SVM's NFS data interface with one of its volumes'
// junction paths, protocol nfs3) and volume data paths, read from the storage systems that the storage proxy has been asked about;
// it takes 009's discovery tasks on NFS data interfaces and volume data paths that changed.
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1")
public class Nfs {

    private final StorageProxy proxy;

    @org.springframework.beans.factory.annotation.Autowired
    private JobManager jobManager;

    public Nfs(StorageProxy proxy) {
        this.proxy = proxy;
    }

    // the endpoints and volume data paths are read from the systems on each call, so a changed interface or volume
    // needs no stored update here: the task is taken once it names the interfaces or volumes it is about
    @EventListener(ApplicationReadyEvent.class)
    public void serveUpdates() throws Exception {
        for (String key : List.of("storage.discovery.cluster.nfs.lif.update.routing.key",
                "storage.discovery.cluster.nfs.volume.data.path.update.routing.key")) {
            jobManager.serve(key, items -> items.forEach(item -> {
                if (item.path("uuid").asText().isEmpty()) {
                    throw new IllegalArgumentException("task item without uuid: " + item);
                }
            }));
        }
    }

    private List<ObjectNode> endpoints() throws Exception {
        List<ObjectNode> found = new ArrayList<>();
        for (Map.Entry<String, String> system : proxy.systems.entrySet()) {
            JsonNode lifs;
            JsonNode volumes;
            try {
                lifs = proxy.get(system.getKey(), system.getValue(), "/api/network/ip/interfaces?fields=*");
                volumes = proxy.get(system.getKey(), system.getValue(), "/api/storage/volumes?fields=*");
            } catch (Exception gone) {
                continue; // a system that no longer answers (a test's stand-in that has stopped) has no endpoints
            }
            for (JsonNode lif : lifs.path("records")) {
                if (!lif.path("services").toString().contains("nfs")) {
                    continue;
                }
                for (JsonNode volume : volumes.path("records")) {
                    String path = volume.path("nas").path("path").asText("");
                    String svm = lif.path("svm").path("uuid").asText();
                    if (path.isEmpty() || volume.path("is_svm_root").asBoolean() || !svm.equals(volume.path("svm").path("uuid").asText())) {
                        continue;
                    }
                    String ip = lif.path("ip").path("address").asText();
                    found.add(Records.JSON.createObjectNode().put("protocol", "nfs3").put("ip_address", ip)
                            .put("path", path).put("lif_uuid", lif.path("uuid").asText()).put("storage_array_uuid", svm)
                            .put("uuid", UUID.nameUUIDFromBytes((ip + ":" + path).getBytes(StandardCharsets.UTF_8)).toString()));
                }
            }
        }
        return found;
    }

    @GetMapping("/protocols/nfs/protocol-endpoints")
    public ObjectNode protocolEndpoints(@RequestParam MultiValueMap<String, String> query) throws Exception {
        return Records.page(Records.filter(endpoints(), query, Map.of("storage_array_uuid", "storage_array_uuid",
                "ip_address", "ip_address", "path", "path", "uuids", "uuid")));
    }

    @GetMapping("/otv/protocols/nfs/volume-data-paths")
    public ObjectNode volumeDataPaths() throws Exception {
        List<ObjectNode> paths = new ArrayList<>();
        endpoints().forEach(pe -> paths.add(Records.JSON.createObjectNode().put("uuid", pe.get("uuid").asText())
                .put("path", pe.get("path").asText()).put("protocol", "nfs3")));
        return Records.page(paths);
    }
}
