/*
 * Checks the service's token rules by calling its beans directly rather than over HTTP. Tokens are
 * either made by the service or signed here by sign(), with the service's own KeyPair bean or a
 * freshly generated key, and then passed to JwtUtils. Refresh tokens go through
 * RefreshTokenService and its repository.
 */
package com.soltevo.auth;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.soltevo.auth.models.RefreshToken;
import com.soltevo.auth.repository.RefreshTokenRepository;
import com.soltevo.auth.security.jwt.JwtUtils;
import com.soltevo.auth.security.services.RefreshTokenService;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.time.Instant;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaSigner;
import org.springframework.web.server.ResponseStatusException;

/** The rules the admin and user jobs rest on: token signature, expiry and kind; refresh-token expiry. */
class TokenRulesTest extends TestHosts {

	@Autowired
	JwtUtils jwtUtils;

	@Autowired
	JwkAuthorizationServerConfiguration tokens;

	@Autowired
	KeyPair keyPair;

	@Autowired
	RefreshTokenService refreshTokens;

	@Autowired
	RefreshTokenRepository refreshTokenRepository;

	/**
	 * Builds a compact RSA-signed JWT from a raw JSON claims string, so a test can set exp and
	 * choose the signing key.
	 */
	private static String sign(KeyPair keys, String claims) {
		return JwtHelper.encode(claims, new RsaSigner((RSAPrivateKey) keys.getPrivate())).getEncoded();
	}

	@Test
	void onlyLiveAdminTokensOfThisServiceAreManagerTokens() throws Exception {
		// A token from createAdminToken is valid and counts as a manager token; one from
		// createToken does not count.
		String admin = tokens.createAdminToken("admin", "id-1");
		assertThat(jwtUtils.isTokenValid(admin)).isTrue();
		assertThat(jwtUtils.isManagerUIToken(admin)).isTrue();
		assertThat(jwtUtils.isManagerUIToken(tokens.createToken("", "vc-1", null))).isFalse();

		// Sixty seconds ago. A token with this exp, though signed with the service's own key, is
		// refused by returning false.
		long past = Instant.now().getEpochSecond() - 60;
		assertThat(jwtUtils.isTokenValid(sign(keyPair, "{\"username\":\"admin\",\"id\":\"id-1\",\"exp\":" + past + "}"))).isFalse();

		// Same claims, but a fresh RSA key and an exp about 59 minutes ahead (past + 3600). A bad
		// signature makes isTokenValid throw rather than return false.
		KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		String forged = sign(other, "{\"username\":\"admin\",\"id\":\"id-1\",\"exp\":" + (past + 3600) + "}");
		assertThatThrownBy(() -> jwtUtils.isTokenValid(forged)).isInstanceOf(RuntimeException.class);
	}

	@Test
	void expiredRefreshTokenIsRefusedAndDropped() {
		RefreshToken token = refreshTokens.createRefreshToken("user-x");
		// A new refresh token is not yet expired, so verifyExpiration hands back the very same
		// object.
		assertThat(refreshTokens.verifyExpiration(token)).isSameAs(token);

		// Expiry is moved one second into the past and saved, so the stored and in-memory copies
		// agree.
		token.setExpiryDate(Instant.now().minusSeconds(1));
		refreshTokenRepository.save(token);
		assertThatThrownBy(() -> refreshTokens.verifyExpiration(token)).isInstanceOf(ResponseStatusException.class);
		// Afterwards the token can no longer be found, so refusing it also deleted it.
		assertThat(refreshTokens.findByToken(token.getToken())).isEmpty();
	}
}
