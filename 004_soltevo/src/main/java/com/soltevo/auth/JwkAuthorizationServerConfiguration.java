/*
 * Sets up the OAuth2 authorization server's RSA signing key and issues JWTs signed with it.
 * keyPair loads a keystore, takes the private key under alias "1" with a password read from a
 * file, and rebuilds the public key from that private key. accessTokenConverter, jwkSet and each
 * create* method go through keyPair, so every token has the same kid header and can be checked
 * against the published JWK set. Each create* method fills a claims map, adds iat and exp in epoch
 * seconds, serialises the map to JSON and signs it. validateToken only checks that a token parses,
 * while validateTokenSignature also verifies the signature with the public key.
 */
package com.soltevo.auth;

import com.soltevo.auth.model.Privileges;
import com.soltevo.auth.utils.AuthUtils;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.RSAKey;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.jwt.Jwt;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaSigner;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;
import org.springframework.security.oauth2.common.util.JsonParser;
import org.springframework.security.oauth2.common.util.JsonParserFactory;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.w3c.dom.Element;

@Configuration
@EnableAuthorizationServer
public class JwkAuthorizationServerConfiguration {
	/**
	 * Alias of the keystore entry that holds the signing private key.
	 */
	private static final String KEY_ALIAS = "1";
	/**
	 * Header name under which the configured key ID is placed in each JWT and the converter.
	 */
	private static final String KID = "kid";

	private static final Logger logger = LogManager.getLogger(JwkAuthorizationServerConfiguration.class);

	@Value("${auth.service.jwks-cert}")
	private String jwksKeystore;

	/**
	 * Holds a path, not the password itself; keyPair reads the password from that file.
	 */
	@Value("${auth.service.jwks-cert-pass}")
	private String jwksKeystorePass;

	@Value("${auth.service.kid}")
	private String kid;

	/**
	 * Path to a file whose bytes key the encryption of the session ID in createToken, unless the
	 * path contains "/certificate/apikey".
	 */
	@Value("${auth.service.secret-key}")
	private String secretkeyFile;

	/**
	 * Minutes, kept as text and parsed on every token creation, so a non-numeric value fails only
	 * when a token is made.
	 */
	@Value("${session.expiry.min}")
	private String sessionExpiryMin;

	@Value("${admin.user.privileges}")
	private String [] adminPrivileges;

	@Value("${apiKey.user.privileges}")
	private String [] apiKeyPrivileges;

	/**
	 * Milliseconds, used only for the lifetime of admin tokens.
	 */
	@Value("${netapp.app.jwtExpirationMs}")
	private int jwtExpirationMs;
	
	@Value("${server.ssl.key-store1}")
	String keystorePath;

	@Bean
	public JwtAccessTokenConverter accessTokenConverter() {
		// Supplies the kid header, so tokens from the converter match the key ID published by
		// jwkSet.
		final Map<String, String> customHeaders = Collections.singletonMap(KID, kid);
		return new JwtCustomHeadersAccessTokenConverter(customHeaders, keyPair());
	}

	@Bean
	public KeyPair keyPair() {
		PublicKey publicKey = null;
		RSAPrivateCrtKey key = null;
		KeyStore keystore = null;
		String jwksCertPass = null;
		
	    logger.info("--------jwksKeystorePass-----------" + jwksKeystorePass);
		logger.info("--------jwksKeystore-----------" + jwksKeystore);
		jwksCertPass = AuthUtils.readFileAsString(jwksKeystorePass);
		
		// check keystore validity & password validity
		FileInputStream keyStoreinputStream = null;
		try {
			// The stream is opened in its own step, so a missing keystore file is reported apart
			// from a bad password or format.
			keyStoreinputStream = new FileInputStream(jwksKeystore);
		} catch (FileNotFoundException e) {
			logger.error("FileNotFoundException Failed to read the file  --> ", e);
			throw new IllegalStateException("FileNotFoundException Failed to read the file ", e);
		}
		try {
			// Uses the JVM's default keystore type, so the file must be in that format.
			keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		} catch (KeyStoreException e) {
			logger.error("KeyStoreException Failed to get keystore instance --> ", e);
			throw new IllegalStateException("KeyStoreException Failed to get keystore instance ", e);
		}
		try {
			// A wrong password surfaces here as an IOException.
			keystore.load(keyStoreinputStream, jwksCertPass.toCharArray());
		} catch (IOException e) {
			logger.error("IOException Failed to load keystore with password  --> ", e);
			throw new IllegalStateException("IOException Failed to load keystore with password ", e);
		} catch (NoSuchAlgorithmException e) {
			logger.error("NoSuchAlgorithmException Failed to load keystore with password  --> ", e);
			throw new IllegalStateException("NoSuchAlgorithmException Failed to load keystore with password ", e);
		} catch (CertificateException e) {
			logger.error("CertificateException Failed to load keystore with password  --> ", e);
			throw new IllegalStateException("CertificateException Failed to load keystore with password ", e);
		} finally {
			// Closes the stream whether load succeeded or threw.
			try {
				if (keyStoreinputStream != null) {
					keyStoreinputStream.close();
				}
			} catch (IOException e) {
				// do nothing since we have got our stream
			}
		}

		try {
			key = (RSAPrivateCrtKey) keystore.getKey(KEY_ALIAS, jwksCertPass.toCharArray());
		} catch (KeyStoreException e) {
			logger.error("KeyStoreException Failed to fetch key  --> ", e);
			throw new IllegalStateException("KeyStoreException Failed to fetch key ", e);
		} catch (NoSuchAlgorithmException e) {
			logger.error("NoSuchAlgorithmException Failed to fetch key  --> ", e);
			throw new IllegalStateException("NoSuchAlgorithmException Failed to fetch key ", e);
		} catch (UnrecoverableKeyException e) {
			logger.error("UnrecoverableKeyException Failed to fetch key  --> ", e);
			throw new IllegalStateException("UnrecoverableKeyException Failed to fetch key ", e);
		}
		try {
			// An RSA public key is just the modulus and public exponent, both stored in the CRT
			// private key, so no certificate is needed to rebuild it.
			RSAPublicKeySpec spec = new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent());
			publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
		} catch (InvalidKeySpecException e) {
			logger.error("InvalidKeySpecException Failed to generate public key  --> ",e);
			throw new IllegalStateException("InvalidKeySpecException Failed to generate public key ",e);
		} catch (NoSuchAlgorithmException e) {
			logger.error("NoSuchAlgorithmException Failed to generate public key  --> ",e);
			throw new IllegalStateException("NoSuchAlgorithmException Failed to generate public key ",e);
		}

		return new KeyPair(publicKey , key);
	}
	

	@Bean
	public JWKSet jwkSet() {
		// Publishes only the public half, marked for signatures with RS256 and the same kid that
		// signed tokens carry.
		final RSAKey.Builder builder = new RSAKey.Builder((RSAPublicKey) keyPair().getPublic()).keyUse(KeyUse.SIGNATURE)
				.algorithm(JWSAlgorithm.RS256).keyID(kid);
		return new JWKSet(builder.build());
	}

	/**
	 * Builds an API-key token carrying apiKeyPrivileges, an optional session ID and tenant claims.
	 */
	public String createToken(String vmwareApiSessionId, String vcenterGuid, String xTenantId) {
		RsaSigner signer = new RsaSigner((RSAPrivateKey) keyPair().getPrivate());
		final JsonParser objectMapper = JsonParserFactory.create();

		Map<String, Object> claims = new HashMap<>();

		// isNoneEmpty lets a whitespace-only session ID through, unlike the isNoneBlank checks
		// that follow.
		if (StringUtils.isNoneEmpty(vmwareApiSessionId)) {
			if(secretkeyFile.contains("/certificate/apikey")) {
				claims.put("vmware-api-session-id", vmwareApiSessionId);
			}else {
				// The session ID is stored as plain text when the secret-key path contains
				// "/certificate/apikey"; otherwise it is encrypted with the file's bytes as the
				// key.
				claims.put("vmware-api-session-id",AuthUtils.encrypt(vmwareApiSessionId, AuthUtils.readFileAsByteArray(secretkeyFile)));
			}
			
			// This may store a null guid; the isNoneBlank block below overwrites it when
			// vcenterGuid has text.
			claims.put("vcenter-guid", vcenterGuid);
		}

		// x-tenant-id first takes the guid and is replaced by xTenantId when that is not blank:
		// guid "g1" with a blank xTenantId gives "g1", and with xTenantId "t2" it gives "t2".
		if (StringUtils.isNoneBlank(vcenterGuid)) {
			claims.put("vcenter-guid", vcenterGuid);
			claims.put("x-tenant-id", vcenterGuid);
		}
		if (StringUtils.isNoneBlank(xTenantId)) {
			claims.put("x-tenant-id", xTenantId);
		}

		claims.put("privileges",apiKeyPrivileges);
		claims.put("iat", System.currentTimeMillis() / 1000);
		// Example: sessionExpiryMin "30" gives now + 30 × 60000 = 1,800,000 ms, divided by 1000 to
		// seconds; 60000 × minutes is int arithmetic and overflows above 35791 minutes.
		claims.put("exp", (System.currentTimeMillis() + 60000 * Integer.parseInt(sessionExpiryMin)) / 1000);

		// formatMap writes the claims as JSON, and the kid header lets verifiers pick the key from
		// the JWK set.
		return JwtHelper.encode(objectMapper.formatMap(claims), signer, Collections.singletonMap(KID, kid)).getEncoded();
	}
	
	/**
	 * Admin tokens carry adminPrivileges plus optional username and id claims, and have no tenant
	 * claims.
	 */
	public String createAdminToken(String userName, String uuid) {

		RsaSigner signer = new RsaSigner((RSAPrivateKey) keyPair().getPrivate());
		final JsonParser objectMapper = JsonParserFactory.create();
		Map<String, Object> claims = new HashMap<>();

		if (StringUtils.isNoneBlank(userName)) {
			claims.put("username", userName);
		}

		if (StringUtils.isNoneBlank(uuid)) {
			claims.put("id", uuid);
		}
		claims.put("iat", System.currentTimeMillis() / 1000);
		claims.put("privileges",adminPrivileges);
		// Uses jwtExpirationMs directly, so 3600000 gives an exp one hour after now, in seconds.
		claims.put("exp", (System.currentTimeMillis() + jwtExpirationMs) / 1000);
		
		return JwtHelper.encode(objectMapper.formatMap(claims), signer, Collections.singletonMap(KID, kid)).getEncoded();
	}
	
	/**
	 * Unlike createToken, the session ID is stored as given, never encrypted, and privileges come
	 * from the caller's Privileges records.
	 */
	public String createRPBToken(String vcenterGuid, String key, String vmwareApiSessionId, String uiEndpointUrl, Privileges privileges, String xTenantId) {
		RsaSigner signer = new RsaSigner((RSAPrivateKey) keyPair().getPrivate());
		final JsonParser objectMapper = JsonParserFactory.create();
		Map<String, Object> claims = new HashMap<>();

		if (StringUtils.isNoneBlank(vcenterGuid)) {
			claims.put("vcenter-guid", vcenterGuid);
			claims.put("x-tenant-id", vcenterGuid);
		}
		if (StringUtils.isNoneBlank(xTenantId)) {
			claims.put("x-tenant-id", xTenantId);
		}
		if(StringUtils.isNoneBlank(uiEndpointUrl)) {
			claims.put("vmware-api-ui-endpoint-url", uiEndpointUrl);
		}
		if (StringUtils.isNoneBlank(vmwareApiSessionId)) {
			claims.put("vmware-api-session-id", vmwareApiSessionId);
		}
		if (StringUtils.isNoneBlank(key)) {
			// The caller's key parameter is stored under "user-session-key".
			claims.put("user-session-key", key);
		}

		if(null != privileges) {
			claims.put("privileges", privileges.getRecords());
		}

		claims.put("iat", System.currentTimeMillis() / 1000);
		claims.put("exp", (System.currentTimeMillis() + 60000 * Integer.parseInt(sessionExpiryMin)) / 1000);

		return JwtHelper.encode(objectMapper.formatMap(claims), signer, Collections.singletonMap(KID, kid)).getEncoded();
	}
	
	/**
	 * Same as createRPBToken without the UI endpoint URL and the user session key.
	 */
	public String createTokenWithPrivileges(String vcenterGuid, String vmwareApiSessionId, Privileges privileges, String xTenantId) {
		RsaSigner signer = new RsaSigner((RSAPrivateKey) keyPair().getPrivate());
		final JsonParser objectMapper = JsonParserFactory.create();
		Map<String, Object> claims = new HashMap<>();

		if (StringUtils.isNoneBlank(vcenterGuid)) {
			claims.put("vcenter-guid", vcenterGuid);
			claims.put("x-tenant-id", vcenterGuid);
		}
		if (StringUtils.isNoneBlank(xTenantId)) {
			claims.put("x-tenant-id", xTenantId);
		}
		if (StringUtils.isNoneBlank(vmwareApiSessionId)) {
			claims.put("vmware-api-session-id", vmwareApiSessionId);
		}

		if(null != privileges) {
			claims.put("privileges", privileges.getRecords());
		}

		claims.put("iat", System.currentTimeMillis() / 1000);
		claims.put("exp", (System.currentTimeMillis() + 60000 * Integer.parseInt(sessionExpiryMin)) / 1000);

		return JwtHelper.encode(objectMapper.formatMap(claims), signer, Collections.singletonMap(KID, kid)).getEncoded();
	}
	
	/**
	 * Embeds a SAML assertion as XML text; serialisation errors from the Transformer propagate to
	 * the caller.
	 */
	public String createTokenWithSAMLandPrivileges(String vcenterGuid, Privileges privileges, String xTenantId, Element samlToken) throws Exception {
		
		RsaSigner signer = new RsaSigner((RSAPrivateKey) keyPair().getPrivate());
		final JsonParser objectMapper = JsonParserFactory.create();
		Map<String, Object> claims = new HashMap<>();

		if (StringUtils.isNoneBlank(vcenterGuid)) {
			claims.put("vcenter-guid", vcenterGuid);
			claims.put("x-tenant-id", vcenterGuid);
		}
		if (StringUtils.isNoneBlank(xTenantId)) {
			claims.put("x-tenant-id", xTenantId);
		}
		if(null != samlToken) {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The serialised element is written without an XML declaration, so the claim holds
			// only the element's markup.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	
				StringWriter writer = new StringWriter();
				transformer.transform( new DOMSource( samlToken ), new StreamResult( writer ) );
				String samlTokenStr= writer.toString();
				claims.put("saml-token", samlTokenStr);
			
		}

		if(null != privileges) {
			claims.put("privileges", privileges.getRecords());
		}

		claims.put("iat", System.currentTimeMillis() / 1000);
		claims.put("exp", (System.currentTimeMillis() + 60000 * Integer.parseInt(sessionExpiryMin)) / 1000);

		return JwtHelper.encode(objectMapper.formatMap(claims), signer, Collections.singletonMap(KID, kid)).getEncoded();
	}
	
	/**
	 * Carries only the tenant claims and times, with no privileges or session claims.
	 */
	public String createCertificateToken(String vcenterGuid, String xTenantId) {
		
		RsaSigner signer = new RsaSigner((RSAPrivateKey) keyPair().getPrivate());
		final JsonParser objectMapper = JsonParserFactory.create();
		Map<String, Object> claims = new HashMap<>();

		if (StringUtils.isNoneBlank(vcenterGuid)) {
			claims.put("vcenter-guid", vcenterGuid);
			claims.put("x-tenant-id", vcenterGuid);
		}
		if (StringUtils.isNoneBlank(xTenantId)) {
			claims.put("x-tenant-id", xTenantId);
		}
		
		claims.put("iat", System.currentTimeMillis() / 1000);
		claims.put("exp", (System.currentTimeMillis() + 60000 * Integer.parseInt(sessionExpiryMin)) / 1000);

		return JwtHelper.encode(objectMapper.formatMap(claims), signer, Collections.singletonMap(KID, kid)).getEncoded();
	}
	
	/**
	 * JwtHelper.decode only parses the token, so a forged or expired token that is well formed
	 * still returns true.
	 */
	public boolean validateToken(String token) {
		Jwt jwt=null;
		try {
			jwt=JwtHelper.decode(token);
			return true;
		} catch (IllegalArgumentException ill) {
			logger.error("Invalid JWT token Passed" , ill);
		}
		return false;
	}

	/**
	 * Checks the RSA signature against this service's own public key; exp is not compared here.
	 */
	public boolean validateTokenSignature(String token) {
		try {
			RsaVerifier verifier = new RsaVerifier((RSAPublicKey) keyPair().getPublic());
			JwtHelper.decodeAndVerify(token, verifier);
			logger.info("JWT signature verified");
			return true;
		} catch (Exception e) {
			// Any failure, a malformed token included, is logged and reported as false rather than
			// thrown.
			logger.error("Invalid JWT signature: {}", e.getMessage());
			return false;
		}
	}
}
