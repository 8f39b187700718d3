/*
 * Overrides how JwtAccessTokenConverter encodes an access token. The parent's access token
 * converter builds the claim map, which is formatted as JSON and signed with an RsaSigner over the
 * private key, with the given header map, such as the kid, written into the JWT header. The key
 * pair is also handed to the parent through setKeyPair, so the parent's verification side uses the
 * matching public key.
 */
package com.soltevo.auth;

import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.util.Map;

import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaSigner;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.common.util.JsonParser;
import org.springframework.security.oauth2.common.util.JsonParserFactory;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;

/**
 * Signs access tokens with the key pair and writes the given headers (the kid) into each token.
 */
public class JwtCustomHeadersAccessTokenConverter extends JwtAccessTokenConverter {

	private final Map<String, String> customHeaders;
	private final JsonParser jsonParser = JsonParserFactory.create();
	private final RsaSigner signer;

	public JwtCustomHeadersAccessTokenConverter(Map<String, String> customHeaders, KeyPair keyPair) {
		super();
		super.setKeyPair(keyPair);
		// The private key is cast to RSAPrivateKey, so a non-RSA key pair fails here with a
		// ClassCastException.
		this.signer = new RsaSigner((RSAPrivateKey) keyPair.getPrivate());
		this.customHeaders = customHeaders;
	}

	@Override
	protected String encode(OAuth2AccessToken accessToken, OAuth2Authentication authentication) {
		String content = this.jsonParser.formatMap(getAccessTokenConverter().convertAccessToken(accessToken, authentication));
		return JwtHelper.encode(content, this.signer, this.customHeaders).getEncoded();
	}
}
