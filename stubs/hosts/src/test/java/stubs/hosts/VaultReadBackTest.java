/*
 * Round-trips a secret through VaultSecretService at a fresh random path: write, read, update,
 * delete, then expect NoSuchFieldException.
 */
package stubs.hosts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.soltevo.vasa.commons.vault.VaultSecret;
import com.soltevo.vasa.commons.vault.VaultSecretService;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/** 012's VaultSecretService against the Vault stand-in that stubs/start-hosts.sh started (env from /scaleout/hosts.env). */
class VaultReadBackTest {

    @Test
    void secretWrittenIsReadBackUpdatedAndDeleted() throws Exception {
        String path = "/secrets/data/test-" + UUID.randomUUID();
        VaultSecretService.setSecret(path, "admin", "first");
        VaultSecret secret = VaultSecretService.getSecret(path);
        assertEquals("admin", secret.getKey());
        assertEquals("first", secret.getValue());

        VaultSecretService.updateSecret(path, "admin", "second");
        assertEquals("second", VaultSecretService.getSecret(path).getValue());

        VaultSecretService.deleteSecret(path);
        assertThrows(NoSuchFieldException.class, () -> VaultSecretService.getSecret(path));
    }
}
