package com.soltevo.auth;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.JsonNode;
import com.nimbusds.jose.JWSObject;
import com.soltevo.auth.service.VCenterService;
import com.soltevo.auth.utils.AuthUtils;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;

import java.lang.reflect.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.xml.ws.BindingProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** Logins against the vCenter stand-in (its own server, on 443 like a vCenter). */
class VcenterLoginTest extends TestHosts {

	/**
	 * Credentials of the vCenter at localhost; the tests use "wrong" as the refused password.
	 */
	static final String USER = "administrator@vsphere.local";
	static final String PASSWORD = "Admin!23";

	@Autowired
	VCenterService vCenterService;

	@BeforeAll
	static void vcenter() throws Exception {
		// A successful connect means a vCenter already listens on 443, so the socket is closed and
		// nothing is started. Any failure to connect starts vcstub.Server in this JVM.
		try (Socket s = new Socket("127.0.0.1", 443)) {
			return;
		} catch (Exception notRunning) {
			vcstub.Server.main(new String[0]);
		}
	}

	/**
	 * Session login against the vCenter named localhost, on the path that returns a session id and
	 * vCenter GUID.
	 */
	private ResponseEntity<JsonNode> vcenterLogin(String password) {
		return rest.postForEntity("/api/auth/login",
				Map.of("username", USER, "password", password, "vcenter_hostname", "localhost"), JsonNode.class);
	}

	@Test
	void loginThenSessionTokenCarriesTheEncryptedSession() throws Exception {
		// The wrong password is refused with 401 before the real login.
		assertThat(vcenterLogin("wrong").getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		JsonNode session = vcenterLogin(PASSWORD).getBody();
		String sessionId = session.get("vmware-api-session-id").asText();
		String guid = session.get("vcenter-guid").asText();
		assertThat(sessionId).isNotBlank();

		HttpHeaders headers = new HttpHeaders();
		headers.set("vmware-api-session-id", sessionId);
		headers.set("vcenter-guid", guid);
		headers.set("host-name-vsa", "localhost");
		// The three headers name the session, the vCenter and its host. The reply's authorization
		// header carries the resulting token.
		ResponseEntity<String> validated = rest.exchange("/api/auth/validate-session", HttpMethod.GET, new HttpEntity<>(headers), String.class);
		assertThat(validated.getStatusCode()).isEqualTo(HttpStatus.OK);
		// JWSObject.parse only reads the token; its signature is not checked here.
		Map<String, Object> claims = JWSObject.parse(validated.getHeaders().getFirst("authorization")).getPayload().toJSONObject();
		assertThat(claims.get("vcenter-guid")).isEqualTo(guid);
		// The session-id claim is present but is not the raw id the login returned.
		assertThat(claims.get("vmware-api-session-id")).isNotNull().isNotEqualTo(sessionId);
	}

	@Test
	void hostsWhoseCertificateTheTrustStoreDoesNotHoldGetNoCredentials() throws Exception {
		// The TestHosts list server, whose self-signed key the trust store lacks, addressed as
		// localhost:PORT.
		int port = vcenterService.getAddress().getPort();
		String host = "localhost:" + port;
		// Snapshot of the catch-all counter. Each call below must fail in the TLS handshake,
		// before any request with credentials reaches the server.
		int requests = OTHER_REQUESTS.get();
		ResponseEntity<JsonNode> saml = rest.postForEntity("/api/v1/auth/vcenter-login",
				Map.of("username", USER, "password", PASSWORD, "vcenter_hostname", host), JsonNode.class);
		assertThat(saml.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		// The clone-ticket call and the certificate fetch must both fail with SSLException,
		// whether the host is named localhost or 127.0.0.1.
		assertThatThrownBy(() -> vCenterService.getCloneTicket("https://" + host + "/api/ui/vcenter/session/clone-ticket", VCENTER_GUID, "session-1"))
				.isInstanceOf(SSLException.class);
		assertThatThrownBy(() -> AuthUtils.getCertificatesFromUrl("https://127.0.0.1:" + port + "/sdk/vimService", "127.0.0.1"))
				.isInstanceOf(SSLException.class);
		// An unchanged count shows that none of the three attempts got a request through.
		assertThat(OTHER_REQUESTS.get()).isEqualTo(requests);

		// a SAML login leaves the process's other HTTPS connections checking certificates
		assertThat(rest.postForEntity("/api/v1/auth/vcenter-login", Map.of("username", USER, "password", PASSWORD,
				"vcenter_hostname", "localhost"), JsonNode.class).getStatusCode()).isEqualTo(HttpStatus.OK);
		// A plain HttpsURLConnection uses the JVM's default socket factory and host-name check.
		// This shows they still reject the untrusted key after the SAML login.
		HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + host + "/api/v1/vcenters").openConnection();
		assertThatThrownBy(connection::getResponseCode).isInstanceOf(SSLException.class);
	}

	@Test
	void samlLoginTokenCarriesSamlAndPrivileges() throws Exception {
		ResponseEntity<JsonNode> response = rest.postForEntity("/api/v1/auth/vcenter-login",
				Map.of("username", USER, "password", PASSWORD, "vcenter_hostname", "localhost"), JsonNode.class);
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
		// The GUID claim can only come from the TestHosts vCenter list, whose one record has ip
		// localhost, so the login looked the host up there.
		Map<String, Object> claims = JWSObject.parse(response.getBody().get("jwt-token").asText()).getPayload().toJSONObject();
		assertThat(claims.get("vcenter-guid")).isEqualTo(VCENTER_GUID);
		// The SAML assertion and the privilege ids both travel inside the JWT as claims.
		assertThat((String) claims.get("saml-token")).contains("Assertion");
		assertThat(claims.get("privileges").toString()).contains("Datastore.AllocateSpace");
	}

	@Test
	void privilegesThroughTheCloneTicket() {
		// A fresh session id, sent with the vCenter GUID and the UI endpoint URL as headers to
		// both privilege calls.
		String sessionId = vcenterLogin(PASSWORD).getBody().get("vmware-api-session-id").asText();
		HttpHeaders headers = new HttpHeaders();
		headers.set("vmware-api-session-id", sessionId);
		headers.set("vcguid", VCENTER_GUID);
		headers.set("vmware-api-ui-endpoint-url", "https://localhost/api/ui");
		ResponseEntity<JsonNode> privileges = rest.exchange("/api/v1/auth/privileges", HttpMethod.GET, new HttpEntity<>(headers), JsonNode.class);
		assertThat(privileges.getStatusCode()).isEqualTo(HttpStatus.OK);
		assertThat(privileges.getBody().get("records").toString()).contains("Datastore.AllocateSpace");

		// Batch call with no morefs and two privilege ids; success here is 201, not 200.
		ResponseEntity<JsonNode> batch = rest.exchange("/api/v1/auth/batch-privileges", HttpMethod.POST, new HttpEntity<>(
				Map.of("morefs", List.of(), "privilege_ids", List.of("System.View", "Host.Config.Storage")), headers), JsonNode.class);
		assertThat(batch.getStatusCode()).isEqualTo(HttpStatus.CREATED);
	}

	@Test
	@SuppressWarnings("unchecked")
	void batchPrivilegesSendTypedEntities() throws Exception {
		String sessionId = vcenterLogin(PASSWORD).getBody().get("vmware-api-session-id").asText();
		// Builds a cloned session by hand: a ticket from the session id, then the session and
		// port, trusting the certificates fetched from 127.0.0.1.
		String ticket = vCenterService.getCloneTicket(vCenterService.getCloneTicketURI("localhost"), VCENTER_GUID, sessionId);
		List<Object> cloned = vCenterService.getClonedSession("localhost", ticket,
				AuthUtils.getCertificatesFromUrl(vCenterService.getCertificateUrl("127.0.0.1"), "127.0.0.1"));
		// getClonedSession returns the UserSession at index 0 and the port at index 1.
		VimPortType port = (VimPortType) cloned.get(1);
		List<ManagedObjectReference> sent = new ArrayList<>();
		// The proxy also implements BindingProvider, so a cast of the port to it still succeeds.
		// Every call is passed on to the real port, and the entity list of each
		// hasPrivilegeOnEntities call is recorded first.
		VimPortType recording = (VimPortType) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { VimPortType.class, BindingProvider.class }, (proxy, method, args) -> {
					if (method.getName().equals("hasPrivilegeOnEntities")) sent.addAll((List<ManagedObjectReference>) args[1]);
					return method.invoke(port, args);
				});
		// Ids host-10 and group-d1 must go out, in that order, as references of type HostSystem
		// and Folder.
		vCenterService.getBatchEntityPrivileges((UserSession) cloned.get(0), recording, List.of("System.View"),
				List.of("host-10", "group-d1"));
		assertThat(sent).extracting(ManagedObjectReference::getType).containsExactly("HostSystem", "Folder");
	}
}
