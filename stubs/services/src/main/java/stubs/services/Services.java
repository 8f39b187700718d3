// Starts, in one HTTPS process, the stand-ins of the services that are not in this repo (job manager, datastore,
// nfs, commons, rpvcenters, app-management, storage proxy, vvols).
package stubs.services;

import com.soltevo.taskmanager.client.impl.TaskConnectionProviderImpl;

import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

@SpringBootApplication
@Import(TaskConnectionProviderImpl.class)
public class Services {

    public static void main(String[] args) throws Exception {
        keyStorePassword();
        SpringApplication.run(Services.class, args);
    }

    static void keyStorePassword() throws Exception {
        String file = System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass");
        System.setProperty("server.ssl.key-store-password", Files.readString(Path.of(file)).strip());
    }
}
