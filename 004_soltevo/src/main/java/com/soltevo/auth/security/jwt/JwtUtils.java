package com.soltevo.auth.security.jwt;

import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;

import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;
import org.springframework.security.oauth2.common.util.JsonParserFactory;
import org.springframework.stereotype.Component;

/**
 * Checks tokens issued by this service against its own signing key.
 */
@Component
public class JwtUtils {

	private final RsaVerifier verifier;

	public JwtUtils(KeyPair keyPair) {
		this.verifier = new RsaVerifier((RSAPublicKey) keyPair.getPublic());
	}

	/** True when the signature is ours and exp lies ahead; a malformed or forged token throws. */
	public boolean isTokenValid(String token) {
		Object exp = claims(token).get("exp");
		return exp instanceof Number && ((Number) exp).longValue() > System.currentTimeMillis() / 1000;
	}

	/** Manager UI tokens are the admin tokens: they carry the user name and id. */
	public boolean isManagerUIToken(String token) {
		Map<String, Object> claims = claims(token);
		return claims.get("username") != null && claims.get("id") != null;
	}

	private Map<String, Object> claims(String token) {
		return JsonParserFactory.create().parseMap(JwtHelper.decodeAndVerify(token, verifier).getClaims());
	}
}
