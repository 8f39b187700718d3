/*
 * Integration tests that drive the admin endpoints over HTTP through the rest client and the login
 * and call helpers inherited from TestHosts. Vault contents are checked through the
 * TestHosts.VAULT map, keyed by /v1/secrets/data/ followed by the secret name. Any test that
 * changes shared state, such as a seeded secret or the admin password, restores it in a finally
 * block so later tests can still log in with ADMIN_PASSWORD.
 */
package com.soltevo.auth;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/** The admin UI jobs: login, token refresh, users, password change and reset. */
class AdminUsersTest extends TestHosts {

	@Test
	void adminLoginRefreshAndRotation() {
		// A wrong password is refused with 401.
		assertThat(login("wrong").getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		HttpHeaders json = new HttpHeaders();
		json.setContentType(MediaType.APPLICATION_JSON);
		// The truncated JSON body "{" fails to parse and is answered 400, not 401.
		assertThat(rest.postForEntity("/api/v1/auth/login", new HttpEntity<>("{", json), String.class).getStatusCode())
				.isEqualTo(HttpStatus.BAD_REQUEST);

		JsonNode first = login(TestHosts.ADMIN_PASSWORD).getBody();
		String refresh = first.get("refresh-token").asText();
		HttpHeaders headers = new HttpHeaders();
		headers.set("X-Refresh-Token", refresh);
		// The refresh token travels in the X-Refresh-Token header, and the new access token comes
		// back in the authorization response header rather than in the body.
		ResponseEntity<String> refreshed = rest.exchange("/api/v1/auth/token-refresh", HttpMethod.GET, new HttpEntity<>(headers), String.class);
		assertThat(refreshed.getStatusCode()).isEqualTo(HttpStatus.OK);
		String access = refreshed.getHeaders().getFirst("authorization");
		// The refreshed access token alone is enough to list users.
		assertThat(call(HttpMethod.GET, "/api/v1/auth/users", access, null, JsonNode.class).getStatusCode()).isEqualTo(HttpStatus.OK);

		// a new login replaces the user's refresh token: the first one is no longer accepted
		login(TestHosts.ADMIN_PASSWORD);
		// Only a non-2xx status is required, so this holds whatever error code the replaced token
		// produces.
		assertThat(rest.exchange("/api/v1/auth/token-refresh", HttpMethod.GET, new HttpEntity<>(headers), String.class)
				.getStatusCode().is2xxSuccessful()).isFalse();
	}

	@Test
	void applicationUserLifecycle() {
		String token = login(TestHosts.ADMIN_PASSWORD).getBody().get("access-token").asText();
		// Without an access token, the users endpoint answers 401.
		assertThat(call(HttpMethod.GET, "/api/v1/auth/users", null, null, String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);

		// The role is sent as the NguserType string application.
		ResponseEntity<JsonNode> created = call(HttpMethod.POST, "/api/v1/auth/users", token,
				Map.of("username", "app", "password", "App@12345", "role", "application"), JsonNode.class);
		assertThat(created.getStatusCode()).isEqualTo(HttpStatus.CREATED);
		String id = created.getBody().get("id").asText();
		// Creating an application user stores its password under the vasaUsernamePassword Vault
		// path.
		assertThat(TestHosts.VAULT).containsKey("/v1/secrets/data/vasaUsernamePassword");

		JsonNode users = call(HttpMethod.GET, "/api/v1/auth/users", token, null, JsonNode.class).getBody();
		assertThat(users.get("records").findValuesAsText("username")).contains("app", TestHosts.ADMIN);
		assertThat(call(HttpMethod.GET, "/api/v1/auth/users/" + id, token, null, JsonNode.class).getBody().get("role").asText())
				.isEqualTo("application");
		// Posting the same username a second time is answered 409 Conflict.
		assertThat(call(HttpMethod.POST, "/api/v1/auth/users", token,
				Map.of("username", "app", "password", "App@12345", "role", "application"), String.class).getStatusCode())
				.isEqualTo(HttpStatus.CONFLICT);

		assertThat(call(HttpMethod.DELETE, "/api/v1/auth/users/" + id, token, null, String.class).getStatusCode())
				.isEqualTo(HttpStatus.NO_CONTENT);
		// Deleting the user also removes its Vault entry, and the same id then yields 404.
		assertThat(TestHosts.VAULT).doesNotContainKey("/v1/secrets/data/vasaUsernamePassword");
		assertThat(call(HttpMethod.GET, "/api/v1/auth/users/" + id, token, null, String.class).getStatusCode())
				.isEqualTo(HttpStatus.NOT_FOUND);
	}

	@Test
	void deletingAVcenterAdminRemovesItsOwnSecret() {
		// An application secret is seeded first, so the test can show that deleting a
		// vcenter-admin leaves it alone.
		TestHosts.putSecret("vasaUsernamePassword", "vasa:Vasa@123");
		try {
			String token = login(TestHosts.ADMIN_PASSWORD).getBody().get("access-token").asText();
			ResponseEntity<JsonNode> created = call(HttpMethod.POST, "/api/v1/auth/users", token,
					Map.of("username", "vcadmin", "password", "Vc@12345", "role", "vcenter-admin"), JsonNode.class);
			assertThat(created.getStatusCode()).isEqualTo(HttpStatus.CREATED);
			assertThat(TestHosts.VAULT).containsKey("/v1/secrets/data/vcenterUsernamePassword");

			assertThat(call(HttpMethod.DELETE, "/api/v1/auth/users/" + created.getBody().get("id").asText(), token, null,
					String.class).getStatusCode()).isEqualTo(HttpStatus.NO_CONTENT);
			// The vcenter-admin secret is gone while the seeded vasa secret remains, so deletion
			// only touches the user's own credential.
			assertThat(TestHosts.VAULT).doesNotContainKey("/v1/secrets/data/vcenterUsernamePassword")
					.containsKey("/v1/secrets/data/vasaUsernamePassword");
		} finally {
			// Both paths are cleared even when an assertion fails, so other tests start without
			// these entries.
			TestHosts.VAULT.remove("/v1/secrets/data/vasaUsernamePassword");
			TestHosts.VAULT.remove("/v1/secrets/data/vcenterUsernamePassword");
		}
	}

	@Test
	void passwordChangeAndReset() {
		JsonNode session = login(TestHosts.ADMIN_PASSWORD).getBody();
		String id = session.get("id").asText();
		String token = session.get("access-token").asText();
		try {
			// A wrong old password is refused with 401; the next call, using ADMIN_PASSWORD as the
			// old password, confirms nothing changed.
			assertThat(call(HttpMethod.PATCH, "/api/v1/auth/users/" + id, token,
					Map.of("old_password", "wrong", "new_password", "New@123"), String.class).getStatusCode())
					.isEqualTo(HttpStatus.UNAUTHORIZED);
			assertThat(call(HttpMethod.PATCH, "/api/v1/auth/users/" + id, token,
					Map.of("old_password", TestHosts.ADMIN_PASSWORD, "new_password", "New@123"), String.class).getStatusCode())
					.isEqualTo(HttpStatus.NO_CONTENT);
			assertThat(login("New@123").getStatusCode()).isEqualTo(HttpStatus.OK);

			// Reset routes are addressed by username, not by the id used for the PATCH above.
			String path = "/api/v1/auth/users/" + TestHosts.ADMIN;
			// These calls carry no access token; issuing a reset token depends on the console
			// password, which is MAINT_PASSWORD here.
			assertThat(rest.postForEntity(path + "/reset-password-token", Map.of("console_password", "wrong"), String.class)
					.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
			String resetToken = rest.postForEntity(path + "/reset-password-token",
					Map.of("console_password", TestHosts.MAINT_PASSWORD), JsonNode.class).getBody().get("token").asText();
			// A token that was never issued is refused with 401 before the real one is redeemed.
			assertThat(rest.postForEntity(path + "/password-resets",
					Map.of("token", "00000000", "new_password", "Reset@123", "role", "admin"), String.class).getStatusCode())
					.isEqualTo(HttpStatus.UNAUTHORIZED);
			assertThat(rest.postForEntity(path + "/password-resets",
					Map.of("token", resetToken, "new_password", "Reset@123", "role", "admin"), String.class).getStatusCode())
					.isEqualTo(HttpStatus.NO_CONTENT);
			assertThat(login("Reset@123").getStatusCode()).isEqualTo(HttpStatus.OK);
		} finally {
			// Writes the admin secret back as username:password, so later tests log in with
			// ADMIN_PASSWORD again after both the change and the reset.
			TestHosts.putSecret("adminUsernamePassword", TestHosts.ADMIN + ":" + TestHosts.ADMIN_PASSWORD);
		}
	}

	@Test
	void migrationAddsTheApplicationUserFromVault() {
		// The part before the colon, vasa, is the username the migration must produce.
		TestHosts.putSecret("vasaUsernamePassword", "vasa:Vasa@123");
		try {
			// The migration endpoint is called without a token and with admin=false.
			assertThat(rest.postForEntity("/api/v1/auth/users/migration/migrate-users?admin=false", null, String.class)
					.getStatusCode()).isEqualTo(HttpStatus.OK);
			String token = login(TestHosts.ADMIN_PASSWORD).getBody().get("access-token").asText();
			JsonNode users = call(HttpMethod.GET, "/api/v1/auth/users", token, null, JsonNode.class).getBody();
			// The listing must hold both the migrated vasa user and TestHosts.MAINT.
			assertThat(users.get("records").findValuesAsText("username")).contains("vasa", TestHosts.MAINT);
		} finally {
			TestHosts.VAULT.remove("/v1/secrets/data/vasaUsernamePassword");
		}
	}
}
