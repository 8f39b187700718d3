// Stand-in for the storage proxy service (009): passes svm-peer and schedule reads on to the storage system named by
// the hostname header, logging in with the account that Vault holds under the credential-id header.
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.soltevo.vasa.commons.vault.VaultSecret;
import com.soltevo.vasa.commons.vault.VaultSecretService;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/storage")
public class StorageProxy {

    // storage systems asked about so far: host[:port] -> credential id
    final Map<String, String> systems = new ConcurrentHashMap<>();

    @GetMapping("/svm/peers")
    public JsonNode peers(@RequestHeader String hostname, @RequestHeader("credential-id") String credentialId)
            throws Exception {
        return get(hostname, credentialId, "/api/svm/peers?fields=*");
    }

    @GetMapping("/schedules")
    public JsonNode schedules(@RequestHeader String hostname, @RequestHeader("credential-id") String credentialId,
            @RequestParam(required = false) String scope, @RequestParam(value = "svm.uuid", required = false) String svm)
            throws Exception {
        return get(hostname, credentialId, "/api/cluster/schedules?fields=*" + (scope == null ? "" : "&scope=" + scope)
                + (svm == null ? "" : "&svm.uuid=" + URLEncoder.encode(svm, StandardCharsets.UTF_8)));
    }

    JsonNode get(String host, String credentialId, String pathAndQuery) throws Exception {
        VaultSecret account = VaultSecretService.getSecret("/secrets/data/" + credentialId);
        // the storage service keeps the password Base64-encoded in Vault
        JsonNode reply = Records.get("https://" + host + pathAndQuery, account.getKey(),
                new String(java.util.Base64.getDecoder().decode(account.getValue()), StandardCharsets.UTF_8));
        systems.put(host, credentialId);
        return reply;
    }
}
