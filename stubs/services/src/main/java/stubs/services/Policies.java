// Stand-in for the policy service (001 PolicyFeignClient): datastore profile maps and datastore capability profiles
// kept in memory. A map is read by its own uuid, or the maps of a capability profile by that profile's uuid (the client
// reads both on one path).
package stubs.services;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class Policies {

    private final Map<String, ObjectNode> profileMaps = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> capabilityProfiles = new ConcurrentHashMap<>();

    @PostMapping("/datastoreprofilemap")
    public ObjectNode addProfileMap(@RequestBody ObjectNode map) {
        return add(profileMaps, map);
    }

    @GetMapping("/datastoreprofilemap/{uuid}")
    public ObjectNode profileMap(@PathVariable String uuid) {
        if (profileMaps.containsKey(uuid)) {
            return profileMaps.get(uuid);
        }
        List<ObjectNode> maps = profileMaps.values().stream()
                .filter(m -> uuid.equals(m.path("datastoreCapabilityProfileUuid").asText())).collect(Collectors.toList());
        ObjectNode page = Records.JSON.createObjectNode().put("num_records", maps.size());
        page.putArray("records").addAll(maps);
        return page;
    }

    @PostMapping("/datastorecpabilityprofiles")
    public ObjectNode addCapabilityProfile(@RequestBody ObjectNode profile) {
        return add(capabilityProfiles, profile);
    }

    // a record keeps the uuid it is posted with, or gets a new one
    private static ObjectNode add(Map<String, ObjectNode> records, ObjectNode record) {
        if (!record.hasNonNull("uuid")) {
            record.put("uuid", UUID.randomUUID().toString());
        }
        records.put(record.get("uuid").asText(), record);
        return record;
    }
}
