// Stand-in for the commons service (001, 011): certificates posted and patched, and the VASA providers whose
// certificate is patched, kept in memory.
package stubs.services;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/commons")
public class Commons {

    private final Map<String, ObjectNode> certificates = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> providers = new ConcurrentHashMap<>();

    @PostMapping("/certificates")
    public ResponseEntity<ObjectNode> addCertificate(@RequestBody ObjectNode body) {
        String id = UUID.randomUUID().toString();
        ObjectNode certificate = Records.merge(Records.JSON.createObjectNode().put("id", id).put("active", false), body);
        certificates.put(id, certificate);
        return ResponseEntity.status(HttpStatus.CREATED).body(certificate);
    }

    @GetMapping("/certificates")
    public ObjectNode certificates() {
        return Records.page(certificates.values());
    }

    @PatchMapping("/certificates/{id}")
    public ResponseEntity<Void> patchCertificate(@PathVariable String id, @RequestBody ObjectNode body) {
        ObjectNode certificate = certificates.get(id);
        if (certificate == null) {
            return ResponseEntity.notFound().build();
        }
        Records.merge(certificate, body);
        return ResponseEntity.noContent().build();
    }

    @GetMapping("/vasa-providers")
    public ObjectNode providers() {
        return Records.page(providers.values());
    }

    @PatchMapping("/vasa-providers/{id}/certificates")
    public ObjectNode patchProviderCertificate(@PathVariable String id, @RequestBody ObjectNode body) {
        ObjectNode provider = providers.computeIfAbsent(id, k -> Records.JSON.createObjectNode().put("id", id));
        Records.merge(provider.with("certificate"), body.path("certificate"));
        return provider;
    }
}
