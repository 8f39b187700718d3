/*
 * Tests the api-key session endpoint. A valid key yields an RSA-signed JWT in the authorization
 * header, and that JWT verifies against the key set served at /.well-known/jwks.json. A wrong key
 * is refused.
 */
package com.soltevo.auth;

import static org.assertj.core.api.Assertions.assertThat;

import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.RSAKey;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class AuthServiceTest extends TestHosts {

	private ResponseEntity<String> validateSession(String apiKey) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("api-key", apiKey);
		// vc-1 must reappear in the token as both the vcenter-guid and the x-tenant-id claims.
		headers.set("vcenter-guid", "vc-1");
		return rest.exchange("/api/auth/validate-session", HttpMethod.GET, new HttpEntity<>(headers), String.class);
	}

	@Test
	void apiKeySessionTokenVerifiesAgainstJwks() throws Exception {
		ResponseEntity<String> response = validateSession(TestHosts.API_KEY);
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
		JWSObject jws = JWSObject.parse(response.getHeaders().getFirst("authorization"));

		JWKSet keys = JWKSet.parse(rest.getForObject("/.well-known/jwks.json", String.class));
		// The key is picked by the kid in the token header, so the test fails if the key set lacks
		// that id.
		RSAKey key = (RSAKey) keys.getKeyByKeyId(jws.getHeader().getKeyID());
		assertThat(jws.verify(new RSASSAVerifier(key))).isTrue();
		Map<String, Object> claims = jws.getPayload().toJSONObject();
		assertThat(claims).containsEntry("vcenter-guid", "vc-1").containsEntry("x-tenant-id", "vc-1");
		long exp = ((Number) claims.get("exp")).longValue();
		long iat = ((Number) claims.get("iat")).longValue();
		// exp minus iat must be 1800 seconds, thirty minutes, with one second of slack either way
		// for rounding.
		assertThat(exp - iat).isBetween(30 * 60L - 1, 30 * 60L + 1);
	}

	@Test
	void wrongApiKeyIsRefused() {
		// A wrong api-key is answered 400 rather than 401.
		assertThat(validateSession("not-the-key").getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
	}
}
