/*
 * Exercises the threshold-settings REST endpoint with bearer tokens from token, each naming a
 * vCenter under which settings are kept apart. It checks the default values, that a PATCH for one
 * vCenter leaves another vCenter reading defaults, and which inputs are refused with 400 and which
 * error code.
 */
package com.soltevo.compliance;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class ThresholdSettingTest extends TestHosts {

	static final String PATH = "/api/v1/compliance/threshold-settings";

	@Autowired
	TestRestTemplate rest;

	/**
	 * Sends method to path with a bearer token for the given vCenter, and reads any body as JSON.
	 */
	private ResponseEntity<JsonNode> call(HttpMethod method, String path, String vcenter, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setBearerAuth(token(vcenter));
		return rest.exchange(path, method, new HttpEntity<>(body, headers), JsonNode.class);
	}

	@Test
	void defaultsThenStoredSettingsPerVcenter() {
		// vc-read never writes, so it always sees the defaults: 90 full for volume and 80 nearly
		// full for aggregate.
		JsonNode defaults = call(HttpMethod.GET, PATH + "?volume=true&aggregate=true", "vc-read", null).getBody();
		assertThat(defaults.get("volume").get("full_threshold").asLong()).isEqualTo(90);
		assertThat(defaults.get("aggregate").get("nearly_full_threshold").asLong()).isEqualTo(80);

		Map<String, Object> setting = Map.of("volume", Map.of("full_threshold", 70, "nearly_full_threshold", 60),
				"aggregate", Map.of("full_threshold", 95, "nearly_full_threshold", 85));
		assertThat(call(HttpMethod.PATCH, PATH, "vc-write", setting).getStatusCode()).isEqualTo(HttpStatus.OK);
		JsonNode stored = call(HttpMethod.GET, PATH + "?volume=true", "vc-write", null).getBody();
		assertThat(stored.get("volume").get("full_threshold").asLong()).isEqualTo(70);
		// The setting stored under vc-write does not reach vc-read, which still reads 90.
		assertThat(call(HttpMethod.GET, PATH + "?volume=true", "vc-read", null).getBody().get("volume")
				.get("full_threshold").asLong()).isEqualTo(90);
	}

	private void assertRefused(Map<String, Object> volume, int code) {
		ResponseEntity<JsonNode> response = call(HttpMethod.PATCH, PATH, "vc-bad", Map.of("volume", volume));
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
		// Refusals carry the error code at error.code in the body.
		assertThat(response.getBody().get("error").get("code").asInt()).isEqualTo(code);
	}

	@Test
	void outOfRangeOrTooCloseThresholdsAreRefused() {
		// Refused pairs (full/nearly full): 5/1, 100/96, 50/60 where nearly full exceeds full, and
		// 84/80, only 4 apart. 85/80, 5 apart, passes, so the accepted gap starts between 4 and 5.
		assertRefused(Map.of("full_threshold", 5, "nearly_full_threshold", 1), 10005);
		assertRefused(Map.of("full_threshold", 100, "nearly_full_threshold", 96), 10005);
		assertRefused(Map.of("full_threshold", 50, "nearly_full_threshold", 60), 10005);
		assertRefused(Map.of("full_threshold", 84, "nearly_full_threshold", 80), 10005);
		assertThat(call(HttpMethod.PATCH, PATH, "vc-bad", Map.of("volume", Map.of("full_threshold", 85, "nearly_full_threshold", 80)))
				.getStatusCode()).isEqualTo(HttpStatus.OK);
	}

	@Test
	void neitherVolumeNorAggregateIsRefused() {
		// Asking for neither section is a 400 with code 11120, distinct from the range code 10005.
		ResponseEntity<JsonNode> response = call(HttpMethod.GET, PATH + "?volume=false&aggregate=false", "vc-read", null);
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
		assertThat(response.getBody().get("error").get("code").asInt()).isEqualTo(11120);
	}
}
