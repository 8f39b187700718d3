package com.soltevo.vcenter;

import java.nio.file.Files;
import java.nio.file.Paths;

import nl.altindag.ssl.SSLFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

// The base SSLFactory that VaultUtil reloads with the vCenter trust material: it starts from the
// service trust store and keeps its trust material swappable.
@Configuration
public class SslFactoryConfig {

    @Bean
    public SSLFactory baseSslFactory(@Value("${TRUST_STORE_PATH:/scaleout/cert/truststore.jks}") String trustStorePath,
            @Value("${CERT_PASS_PATH:/scaleout/creds/certpass}") String certPassPath) throws Exception {
        char[] password = Files.readAllLines(Paths.get(certPassPath)).get(0).trim().toCharArray();
        return SSLFactory.builder()
                .withSwappableTrustMaterial()
                .withTrustMaterial(Paths.get(trustStorePath), password)
                .build();
    }
}
