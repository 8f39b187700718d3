/*
 * Reads identity data for the current call from a JWT. getToken takes the Authorization header of
 * the current servlet request, or falls back to the authHeader entry of the ThreadLocalInfo map,
 * and extractBearerToken strips any scheme word. Each getter then decodes the claims with
 * JwtHelper, parses them into a map with Spring Boot's JsonParser and reads one claim.
 * getVmwareSessionId also decrypts its claim with an AES key read from a file. A static
 * ExpiringHashMap, sized once from two environment variables when the class loads, caches a token
 * per vCenter id for all instances.
 */
package com.soltevo.vasa.commons.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.json.JsonParser;
import org.springframework.boot.json.JsonParserFactory;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class AuthorizationUtil {

	private static final Logger log = LogManager.getLogger(AuthorizationUtil.class);
	
	private static final String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5PADDING";
	private static final String AES = "AES";
	
	private static final String AUTHORIZATION_HEADER = "Authorization";
	private static final String AUTH_HEADER_KEY_THREAD_LOCAL = "authHeader";
	private static final String BEARER = "bearer";

	public static final String VCENTER_GUID = "vcenter-guid";
	public static final String TENANT_ID = "x-tenant-id";
	public static final String PRIVILEGES = "privileges";
	private static final String VMWARE_SESSION_ID = "vmware-api-session-id";
	private static final String SECRET_PATH_ENV = "SECRET_PATH";
	private static final String SECRET_PATH_URL_SUFFIX = "/secretkey";

	/**
	 * Minutes; the cache lifetime is their difference, computed once in the static block below.
	 */
	private static Long jwtExpiry;
	private static Long jwtOffset;
	/**
	 * Static, so every instance of this component shares one cache.
	 */
	private static ExpiringHashMap<String, String> vcToTokenMap;

	public static final String EMPTY_TOKEN_ERROR_MSG = "JWT token is null or empty";
	private static final String VMWARE_SESSION_ID_EMPTY_MSG = "Vmware-api-session-id is null or empty";
	public static final String VCENTER_GUID_EMPTY_MSG = "vcenter-guid is null or empty";

	static {

		try {
			// An unset variable gives Long.parseLong(null), which throws NumberFormatException, so
			// it lands in the defaults just like a non-numeric value.
			jwtExpiry = Long.parseLong(System.getenv("SESSION_EXPIRY_MIN"));
			jwtOffset = Long.parseLong(System.getenv("SESSION_OFFSET_MIN"));
			// The offset must leave at least five minutes of lifetime: expiry 30 and offset 20
			// keeps 10 minutes, while 30 and 28 (gap 2) or 10 and 15 fall back to 10 and 5.
			if (jwtOffset > jwtExpiry || (jwtExpiry - jwtOffset) < 5L) {
				log.warn("Offset value should be min 5 minutes lesser than expiry.");
				log.error("Session expiry and offset value has been wrongly set.");
				log.error("Defaulting session expiry = 10 minutes and offset 5 minutes.");
				jwtExpiry = 10L;
				jwtOffset = 5L;
			}
		} catch (NumberFormatException ex) {
			log.error("AuthorizationUtil : NumberFormatException Occurred: Session expiry and offset value has been wrongly set.");
			log.error("Defaulting session expiry = 10 minutes and offset 5 minutes.");
			jwtExpiry = 10L;
			jwtOffset = 5L;
		} catch (Exception ex) {
			log.error("AuthorizationUtil : Exception Occurred: Session expiry and offset value has been wrongly set.", ex);
			log.error("Defaulting session expiry = 10 minutes and offset 5 minutes.");
			jwtExpiry = 10L;
			jwtOffset = 5L;
		}
		
		// Converts the gap from minutes to milliseconds: with the defaults, (10 - 5) * 60 * 1000 =
		// 300000 ms, so a cached token is served for five minutes after it was stored.
		vcToTokenMap = new ExpiringHashMap<String, String>((jwtExpiry - jwtOffset) * 60 * 1000);		
	}
	
	public String getJWTTokenForvCenter(String vcUuid) {
		// Null when nothing was stored for this id or when the stored token is older than the
		// cache lifetime; the map drops an aged entry during the lookup.
		return vcToTokenMap.get(vcUuid);
	}
	
	public String addJWTTokenForvCenter(String vcUuid, String token) {
	   // Storing again for the same id replaces the token and restarts its age; the previous
	   // token, if any, is returned.
	   return vcToTokenMap.put(vcUuid, token);
	}
	
	public String getVcenterGuid() {
		log.debug("Starting AuthorizationUtil.getVcenterGuid");
		String guid = null;

		String token = getToken();

		String jwtToken = extractBearerToken(token);

		// With no token at all the result is null rather than an exception.
		if (!StringUtils.hasText(jwtToken)) {
			log.error("JWT token is null or empty");
			return null;
		}

		JsonParser parser = JsonParserFactory.getJsonParser();
		// The claim is cast to String, so a non-string vcenter-guid value throws
		// ClassCastException.
		Map<String, ?> tokenData = parser.parseMap(JwtHelper.decode(jwtToken).getClaims());
		if (null != tokenData && !tokenData.isEmpty()) {
			guid = (String) tokenData.get(VCENTER_GUID);	
			// A missing or blank claim is only logged and null is returned; only an empty claims
			// map throws.
			if (!StringUtils.hasText(guid)) {
				log.error("AuthorizationUtil: VCENTER_GUID : {}", guid);
			} 
		} else {
			log.error("AuthorizationUtil: VCENTER_GUID: not found from token!");
			throw new AuthorizationFailureException(EMPTY_TOKEN_ERROR_MSG);
		}

		return guid;
	}

	public String getTenantId() {
		log.debug("Starting AuthorizationUtil.getTenantId");
		String tenantID = null;

		// A tenant id placed earlier with setTenantIDinThreadLocal wins, and the token is then not
		// read at all.
		tenantID = (String) ThreadLocalInfo.getThreadLocalMap().get(TENANT_ID);
		if (tenantID != null) {
			log.debug("AuthorizationUtil: TENANT_ID: found from thread local map!");
			return tenantID;
		}

		String token = getToken();

		String jwtToken = extractBearerToken(token);

		if (!StringUtils.hasText(jwtToken)) {
			log.error(EMPTY_TOKEN_ERROR_MSG);
			return null;
		}

		JsonParser parser = JsonParserFactory.getJsonParser();
		Map<String, ?> tokenData = parser.parseMap(JwtHelper.decode(jwtToken).getClaims());
		if (null != tokenData && !tokenData.isEmpty()) {
			tenantID = (String) tokenData.get(TENANT_ID);
			// A missing or blank claim yields null, but an empty claims map throws.
			if (!StringUtils.hasText(tenantID)) {
				log.error("AuthorizationUtil: TENANT_ID : {}", tenantID);
				return null;
			} else {
				log.debug("AuthorizationUtil: TENANT_ID: found from token!");
				return tenantID;
			}
		} else {
			log.error("AuthorizationUtil: TENANT_ID: not found from token!");
			throw new AuthorizationFailureException(EMPTY_TOKEN_ERROR_MSG);
		}
	}

	/**
	 * Every needed privilege must appear in the token's list: with privileges [A, B], needing [A]
	 * gives true and needing [A, C] gives false. An empty needed list passes whenever a token is
	 * present, and a missing token throws instead of returning false.
	 */
	public boolean hasPrivilege(List<String> neededPrivileges) throws AuthorizationFailureException {

		log.debug("Starting AuthorizationUtil.hasPrivilege");
		List<String> privileges = getPrivileges();
		if (privileges == null) {
			throw new AuthorizationFailureException(EMPTY_TOKEN_ERROR_MSG);
		}
		return privileges.containsAll(neededPrivileges);
	}

	@SuppressWarnings("unchecked")
	public List<String> getPrivileges() {
		log.debug("Starting AuthorizationUtil.getPrivileges");
		List<String> privileges = null;

		String token = getToken();

		String jwtToken = extractBearerToken(token);

		if (!StringUtils.hasText(jwtToken)) {
			log.error(EMPTY_TOKEN_ERROR_MSG);
			return null;
		}

		JsonParser parser = JsonParserFactory.getJsonParser();
		Map<String, ?> tokenData = parser.parseMap(JwtHelper.decode(jwtToken).getClaims());
		if (null != tokenData && !tokenData.isEmpty()) {
			privileges = (List<String>) tokenData.get(PRIVILEGES);
			// A missing or empty claim becomes a new empty list, so callers can tell no privileges
			// (empty list) from no token (null).
			if (CollectionUtils.isEmpty(privileges)) {
				return new ArrayList<String>();
			}
		} else {
			log.error("AuthorizationUtil: PRIVILEGES: not found from token!");
			throw new AuthorizationFailureException(EMPTY_TOKEN_ERROR_MSG);
		}

		return privileges;
	}

	public String getVmwareSessionId() {
		log.debug("Starting AuthorizationUtil.getVmwareSessionId");
		String token = getToken();
		String jwtToken = extractBearerToken(token);

		// Unlike the other getters, a missing token throws here instead of returning null.
		if (!StringUtils.hasText(jwtToken)) {
			log.error(EMPTY_TOKEN_ERROR_MSG);
			throw new AuthorizationFailureException(EMPTY_TOKEN_ERROR_MSG);
		}

		JsonParser parser = JsonParserFactory.getJsonParser();
		Map<String, ?> tokenData = parser.parseMap(JwtHelper.decode(jwtToken).getClaims());
		if (null != tokenData && !tokenData.isEmpty()) {
			String encryptedVmwareSessionId = (String) tokenData.get(VMWARE_SESSION_ID);
			if (encryptedVmwareSessionId == null || encryptedVmwareSessionId.isBlank()) {
				throw new AuthorizationFailureException(VMWARE_SESSION_ID_EMPTY_MSG);
			}
			// The key file is the SECRET_PATH directory plus /secretkey, and it is read again on
			// every call.
			String secretKeyPath = System.getenv(SECRET_PATH_ENV).concat(SECRET_PATH_URL_SUFFIX);
			// readFileAsByteArray drops the trailing byte, and the rest must be 16, 24 or 32 bytes
			// for AES: a 33-byte file gives a 32-byte key, and other lengths fail inside decrypt.
			byte[] secretKey = readFileAsByteArray(secretKeyPath);

			String sessionId = decrypt(encryptedVmwareSessionId, secretKey);		
			log.debug("AuthorizationUtil: VMWARE_SESSION_ID: found from token!");
            return sessionId;	
		} else {
			log.error("AuthorizationUtil: VMWARE_SESSION_ID: not found from token!");
			throw new AuthorizationFailureException(EMPTY_TOKEN_ERROR_MSG);
		}
	}

	// A value that is not a whole number of cipher blocks is taken as already plain text.
	private String decrypt(String encryptedVmwareSessionId, byte[] key) {
		log.debug("Starting AuthorizationUtil.decrypt");
		byte[] iv = new byte[16];
		String vmwareSessionId = null;
		try {
			IvParameterSpec zeroIv = new IvParameterSpec(iv);			
			SecretKeySpec secretKey = new SecretKeySpec(key, AES);
			Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIv);
			// Base64 decoding runs first, so a value with characters outside the Base64 alphabet
			// ends in the generic catch, not the plain-text path. A value decoding to 20 bytes,
			// not a multiple of the 16-byte AES block, takes the plain-text path.
			vmwareSessionId = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedVmwareSessionId)));
		} catch (IllegalBlockSizeException e) {
			log.error("Session id is already dycrypted");
			return encryptedVmwareSessionId;
		} catch (Exception e) {
			log.error("Error while decrypting: ", e);
			throw new AuthorizationFailureException(VMWARE_SESSION_ID_EMPTY_MSG);
		}

		return vmwareSessionId;
	}

	// Returns the file content without its last byte.
	public static byte[] readFileAsByteArray(String fileName) {
		log.debug("Starting AuthorizationUtil.readFileAsByteArray");
		byte[] content = null;
		try {
			// A missing or unreadable file throws IOException, which is rethrown unchecked.
			content = Files.readAllBytes(Paths.get(fileName));
		} catch (IOException e) {
			log.error("Error while reading file: " + e.getMessage());
			throw new UncheckedIOException(e);
		}
		return Arrays.copyOfRange(content, 0, content.length - 1);
	}

	public String getJobID() {
		log.debug("Starting AuthorizationUtil.getJobID");
		// getRequestAttributes is null on a thread not bound to a request, and the job id is then
		// null.
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		if (attributes != null && attributes.getRequest() != null) {
			log.debug("attributes.getRequest() get job id: {}", attributes.getRequest().getHeader("jobId"));
		}
		// A blank jobId header counts as absent.
		if (attributes != null && attributes.getRequest() != null
				&& StringUtils.hasText(attributes.getRequest().getHeader("jobId"))) {
			return attributes.getRequest().getHeader("jobId");
		}
		return null;
	}
	
	public String getToken() {
		log.debug("Starting AuthorizationUtil.getToken");
		String token;
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		// The header wins whenever it has text; a blank or absent header falls through to the
		// ThreadLocalInfo map entry under authHeader.
		if (attributes != null && attributes.getRequest() != null
				&& StringUtils.hasText(attributes.getRequest().getHeader(AUTHORIZATION_HEADER))) {
			token = attributes.getRequest().getHeader(AUTHORIZATION_HEADER);
			log.debug("Returning Token from request header");
			log.info("AuthorizationUtil: getToken: ServletRequestAttributes: "+ attributes.toString());
		} else {

			HashMap<String, Object> threadLocalMap = ThreadLocalInfo.getThreadLocalMap();
			token = CommonUtils.convertToString(threadLocalMap.get(AUTH_HEADER_KEY_THREAD_LOCAL));
		}
		return token;
	}
	
	public String extractBearerToken(final String fullToken) {
		log.debug("Starting AuthorizationUtil.extractBearerToken");

		if (StringUtils.hasText(fullToken)) {
			log.debug("bearer keyword available in token.");
			// Matching is case-insensitive and anywhere in the string, and the token is the second
			// space-separated piece: "Bearer abc.def.ghi" gives "abc.def.ghi". A value without the
			// word, such as a bare "abc.def.ghi", is returned whole.
			if (fullToken.toLowerCase().indexOf(BEARER) >= 0) {
				String[] tokenArray = fullToken.split(" ");
				String token = tokenArray[1];
				return token;
			} else {
				log.debug("No bearer keyword in token.");
				return fullToken;
			}
		} else {
			log.warn("JWT token is null or empty");
			// Null or whitespace-only input gives null, which the getters above test with hasText.
			return null;
		}
	}

	public String readFileAsString(String fileName) {
		String content = "";
		try {
			// Leading and trailing whitespace is stripped; a read failure is only logged and
			// yields the empty string.
			content = Files.readString(Paths.get(fileName)).strip();
		} catch (IOException e) {
			log.error("Error while reading file: {}", e.getMessage());
		}
		return content;
	}
	
	public void setTenantIDinThreadLocal(String tenantID) {
		log.debug("Setting tenandID in thread: "+tenantID);
		// getTenantId reads this entry before it looks at the token.
		ThreadLocalInfo.getThreadLocalMap().put(TENANT_ID, tenantID);
	}
}
