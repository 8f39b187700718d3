/*
 * Exercises client certificate registration, Vault secret lookup and the SSL context refresh over
 * HTTP. The certificate is read from keys.p12 in the TestHosts dir, using PASS as the store
 * password. Secrets are seeded with putSecret, and the vasa credentials are removed in a finally
 * block once the certificate test ends.
 */
package com.soltevo.auth;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** Client certificates kept in Vault, Vault secrets by api-key, and the SSL context refresh. */
class CertificateVaultTest extends TestHosts {

	private String certificate() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(dir.resolve("keys.p12").toFile())) {
			keys.load(in, PASS.toCharArray());
		}
		// The certificate under alias "1" in the PKCS12 store is DER-encoded and then
		// Base64-encoded, the form sent in both the certificate header and the body.
		return Base64.getEncoder().encodeToString(keys.getCertificate("1").getEncoded());
	}

	private ResponseEntity<String> validate(String certificate) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("certificate", certificate);
		// client-id sra-1 is the id the certificate is registered under and later deleted by.
		headers.set("client-id", "sra-1");
		headers.set("x-tenant-id", "tenant-1");
		return rest.exchange("/api/v1/auth/validate-certificate", HttpMethod.GET, new HttpEntity<>(headers), String.class);
	}

	@Test
	void certificateAddValidateDelete() throws Exception {
		putSecret("vasaUsernamePassword", "vasa:Vasa@123");
		try {
			String cert = certificate();
			HttpHeaders headers = new HttpHeaders();
			headers.set("client-id", "sra-1");
			// A wrong vasa password blocks registration with 401, and the certificate then still
			// fails validation.
			assertThat(rest.exchange("/api/v1/auth/certificate", HttpMethod.POST, new HttpEntity<>(
					Map.of("username", "vasa", "password", "wrong", "certificate", cert), headers), String.class)
					.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
			assertThat(validate(cert).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
			// Registration uses the vasa credentials seeded above and answers 201.
			assertThat(rest.exchange("/api/v1/auth/certificate", HttpMethod.POST, new HttpEntity<>(
					Map.of("username", "vasa", "password", "Vasa@123", "certificate", cert), headers), String.class)
					.getStatusCode()).isEqualTo(HttpStatus.CREATED);

			ResponseEntity<String> valid = validate(cert);
			assertThat(valid.getStatusCode()).isEqualTo(HttpStatus.OK);
			assertThat(valid.getHeaders().getFirst("authorization")).isNotBlank();

			HttpHeaders credentials = new HttpHeaders();
			credentials.set("username", "vasa");
			credentials.set("password", "Vasa@123");
			// Deletion takes the credentials as username and password headers; afterwards the
			// certificate is refused again.
			assertThat(rest.exchange("/api/v1/auth/certificate/sra-1", HttpMethod.DELETE, new HttpEntity<>(credentials),
					String.class).getStatusCode()).isEqualTo(HttpStatus.NO_CONTENT);
			assertThat(validate(cert).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		} finally {
			VAULT.remove("/v1/secrets/data/vasaUsernamePassword");
		}
	}

	@Test
	void vaultSecretByApiKeyOnly() {
		putSecret("someSecret", "s3cret");
		// A wrong api_key is refused with 401.
		assertThat(rest.postForEntity("/api/v1/auth/vault/secrets", Map.of("api_key", "wrong", "secret_name", "someSecret"),
				String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		// A username and password with the wrong password are refused with 401 as well.
		assertThat(rest.postForEntity("/api/v1/auth/vault/secrets", Map.of("username", ADMIN, "password", "Wrong@123",
				"secret_name", "someSecret"), String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		// The right api_key returns the stored text as value.
		JsonNode secret = rest.postForObject("/api/v1/auth/vault/secrets",
				Map.of("api_key", API_KEY, "secret_name", "someSecret"), JsonNode.class);
		assertThat(secret.get("value").asText()).isEqualTo("s3cret");
	}

	@Test
	void sslContextRefreshNeedsTheVcenterTrustStore() {
		String token = login(ADMIN_PASSWORD).getBody().get("access-token").asText();
		// Before the vc_truststore_cert_jks secret exists, the refresh answers 500.
		assertThat(call(HttpMethod.PATCH, "/api/v1/auth/ssl-context", token, null, String.class).getStatusCode())
				.isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
		// The stored content is never checked; once the entry is present, the same call answers
		// 204.
		putSecret("vc_truststore_cert_jks", "stored");
		assertThat(call(HttpMethod.PATCH, "/api/v1/auth/ssl-context", token, null, String.class).getStatusCode())
				.isEqualTo(HttpStatus.NO_CONTENT);
	}
}
