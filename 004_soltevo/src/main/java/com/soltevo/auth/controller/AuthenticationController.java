/*
 * Spring REST controller that implements AuthApi for an authentication service. At construction it
 * seeds four roles and two built-in users, with each user record naming the vault secret that
 * holds its "username:password" string. Its login flows issue JWTs in several ways: vCenter
 * credentials with a SAML token, admin credentials checked against a vault secret, a stored client
 * certificate, an API key or vCenter session id, and a cloned vCenter session for the remote
 * plugin. It also serves privilege lookups, password change and reset, user management and role
 * migration. Most user-management endpoints share one guard sequence: take a header token, strip
 * "Bearer ", check its signature and expiry, then require a manager UI token.
 */
package com.soltevo.auth.controller;

import com.soltevo.auth.JwkAuthorizationServerConfiguration;
import com.soltevo.auth.api.AuthApi;
import com.soltevo.auth.exception.ApiException;
import com.soltevo.auth.exception.BadRequestException;
import com.soltevo.auth.exception.ConflictException;
import com.soltevo.auth.exception.UnauthorizedException;
import com.soltevo.auth.exception.UserManagementException;
import com.soltevo.auth.externalservice.service.AVPVcenterClientService;
import com.soltevo.auth.externalservice.service.VcenterClientService;
import com.soltevo.auth.model.AdminUiCredentials;
import com.soltevo.auth.model.AuthAdminPasswordChangeRequest;
import com.soltevo.auth.model.AuthBatchPrivilegesRequest;
import com.soltevo.auth.model.AuthBatchPrivilegesResponse;
import com.soltevo.auth.model.AuthResetPasswordRequest;
import com.soltevo.auth.model.AuthResetPasswordTokenRequest;
import com.soltevo.auth.model.AuthResetPasswordTokenResponse;
import com.soltevo.auth.model.Certificate;
import com.soltevo.auth.model.Credentials;
import com.soltevo.auth.model.JwtResponse;
import com.soltevo.auth.model.Nguser;
import com.soltevo.auth.model.NguserRequest;
import com.soltevo.auth.model.NguserType;
import com.soltevo.auth.model.Ngusers;
import com.soltevo.auth.model.Privileges;
import com.soltevo.auth.model.SecretResponse;
import com.soltevo.auth.model.Session;
import com.soltevo.auth.model.Token;
import com.soltevo.auth.model.VaultDetails;
import com.soltevo.auth.models.ERole;
import com.soltevo.auth.models.RefreshToken;
import com.soltevo.auth.models.Role;
import com.soltevo.auth.models.User;
import com.soltevo.auth.repository.RoleRepository;
import com.soltevo.auth.repository.UserRepository;
import com.soltevo.auth.security.jwt.JwtUtils;
import com.soltevo.auth.security.services.RefreshTokenService;
import com.soltevo.auth.service.InputValidationService;
import com.soltevo.auth.service.UserManagementService;
import com.soltevo.auth.service.VCenterService;
import com.soltevo.auth.utils.AuthUtils;
import com.nimbusds.jose.jwk.JWKSet;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.w3c.dom.Element;

@RestController
public class AuthenticationController implements AuthApi {
	

	/**
	 * Holds a file path, not the key itself; callers read the file and strip newlines before
	 * comparing it with a supplied key.
	 */
	@Value("${auth.service.api-key}")
	private String apiKey;
	
	/**
	 * Path of a file holding "username:password"; the constructor reads only the username part.
	 * The constructor also receives the same property as a parameter and overwrites this field
	 * with it.
	 */
	@Value("${auth.service.admin-creds}")
	private String adminCredentials;
	
	@Value("${vp.credentials.path}")
	private String vpCredentials;

	/**
	 * Set by field injection after the constructor has run, so the constructor cannot use it.
	 */
	@Autowired
	private ApplicationContext context;

	private static final Logger logger = LogManager.getLogger(AuthenticationController.class);

	/**
	 * This and the following final fields are assigned by the constructor from the beans it
	 * receives.
	 */
	@Autowired
	private final InputValidationService inputValidationService;

	@Autowired
	private final VCenterService vCenterService;

	@Autowired
	private final UserManagementService userManagementService;

	@Autowired
	private final VcenterClientService vCenterClientService;

	@Autowired
	private final AVPVcenterClientService avpVCenterClientService;

	@Autowired
	private final RoleRepository roleRepository;
	@Autowired
	private final UserRepository userRepository;
	@Autowired
	private final AuthenticationManager authenticationManager;
	@Autowired
	private final PasswordEncoder encoder;
	@Autowired
	private final JwtUtils jwtUtils;
	@Autowired
	private final RefreshTokenService refreshTokenService;

    /**
     * Field-injected; used only to mint the remote-plugin token in the session-URL branch of
     * validateSession.
     */
    @Autowired
	JwkAuthorizationServerConfiguration configuration;

	/**
	 * Key set whose JSON form keys() publishes.
	 */
	@Autowired
	private JWKSet jwkSet;

	/**
	 * Stores the injected beans, then makes the role and user seed idempotent: each of the four
	 * roles is inserted only if absent, then the admin user (name from the credentials file) and
	 * the console user (name from the "maintUsernamePassword" secret) are inserted only if absent.
	 * Only DuplicateKeyException is caught, and it ends seeding at the failing step, so later
	 * roles or users are skipped until the next start or migrateUsers. Any other exception, such
	 * as an unreadable credentials file, leaves the constructor and fails creation of the
	 * controller bean.
	 */
	public AuthenticationController(InputValidationService inputValidationService, VCenterService vCenterService,
			VcenterClientService vCenterClientService, AVPVcenterClientService avpVCenterClientService,
			RoleRepository roleRepository, UserRepository userRepository,
			AuthenticationManager authenticationManager, PasswordEncoder encoder, JwtUtils jwtUtils,
			RefreshTokenService refreshTokenService, @Value("${auth.service.admin-creds}") String adminCredentials, UserManagementService userManagementService) {
		this.inputValidationService = inputValidationService;
		this.vCenterService = vCenterService;
		this.vCenterClientService = vCenterClientService;
		this.avpVCenterClientService = avpVCenterClientService;
		this.roleRepository = roleRepository;
		this.userRepository = userRepository;
		this.authenticationManager = authenticationManager;
		this.encoder = encoder;
		this.jwtUtils = jwtUtils;
		this.refreshTokenService = refreshTokenService;
		this.adminCredentials=adminCredentials;
		this.userManagementService = userManagementService;
		
		try {
			// The role checks run before the user inserts because each user insert below looks up
			// its role and throws RuntimeException if the role is missing.
			if (!roleRepository.existsByName(ERole.ROLE_ADMINISTRATOR)) {
				logger.info("AuthenticationController: Adding Admin roles");
				Role adminRole = new Role(ERole.ROLE_ADMINISTRATOR);
				roleRepository.insert(adminRole);
			}
			else
			{
				logger.info("AuthenticationController: Admin Roles are already present");
			}
			if (!roleRepository.existsByName(ERole.ROLE_VCENTER_ADMIN)) {
				logger.info("AuthenticationController: Adding vcenter Admin roles");
				Role vcenterAdminRole = new Role(ERole.ROLE_VCENTER_ADMIN);
				roleRepository.insert(vcenterAdminRole);
			} 
			else
			{
				logger.info("AuthenticationController: Vcenter Admin Roles are already present");
			}
			if (!roleRepository.existsByName(ERole.ROLE_APPLICATION)) {
				logger.info("AuthenticationController: Adding Application roles");
				Role applicationRole = new Role(ERole.ROLE_APPLICATION);
				roleRepository.insert(applicationRole);
			} 
			else
			{
				logger.info("AuthenticationController: Application Roles are already present");
			}
			if (!roleRepository.existsByName(ERole.ROLE_CONSOLE_ADMIN)) {
				logger.info("AuthenticationController: Adding console Admin roles");
				Role consoleAdminRole = new Role(ERole.ROLE_CONSOLE_ADMIN);
				roleRepository.insert(consoleAdminRole);
			} 
			else
			{
				logger.info("AuthenticationController: Console Admin Roles are already present");
			}

			logger.info("AuthenticationController: Fetch Admin user credentials");
			String credentialsAsString = AuthUtils.readFileAsString(this.adminCredentials);
			// Limit 2 splits on the first colon only, so "admin:pa:ss" gives ["admin", "pa:ss"];
			// only index 0 is used, which exists even when the file has no colon.
			String[] usernamePassword = credentialsAsString.split(":", 2);
			String userName = usernamePassword[0];
			logger.info("AuthenticationController: Fetched userName" + userName);

			logger.info("AuthenticationController: Fetch maint user credentials");
			// The console user's name comes from the vault rather than from a file; if that read
			// fails, the exception leaves the constructor.
			String maintcredentialsAsString = AuthUtils.getSecretFromVaultNewFormat("maintUsernamePassword");
			String[] maintusernamePassword = maintcredentialsAsString.split(":", 2);
			String maintuserName = maintusernamePassword[0];
			logger.info("AuthenticationController: Fetched userName" + maintuserName);

			// Presence is checked by username, so if the name in the credentials file changes, a
			// second administrator record is inserted next to the old one.
			if (!userRepository.existsByUsername(userName)) {
				logger.info("AuthenticationController: Adding User");
				// The second argument is the vault secret name, which later code reads back
				// through getCredentialId; the random UUID becomes the id that clients see and
				// pass to the endpoints that look users up by UUID.
				User user = new User(userName,
						"adminUsernamePassword",
						UUID.randomUUID().toString());
	
				Set<Role> roles = new HashSet<>();
				Role userRole = roleRepository.findByName(ERole.ROLE_ADMINISTRATOR)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(userRole);
				user.setRoles(roles);
				User insertedUser = userRepository.insert(user);

				logger.info("AuthenticationController: User added successfully uuid : "+ insertedUser.getUuid());
				logger.info("AuthenticationController: User added successfully username : "+ insertedUser.getUsername());
				logger.info("AuthenticationController: User added successfully id : "+ insertedUser.getId());
			}
			else
			{
				logger.info("AuthenticationController: User already present");
			}

			// Seeds the console user the same way, with ROLE_CONSOLE_ADMIN and the
			// "maintUsernamePassword" secret as its credential id.
			if (!userRepository.existsByUsername(maintuserName)) {
				logger.info("AuthenticationController: Adding console User");
				User user = new User(maintuserName,
						"maintUsernamePassword",
						UUID.randomUUID().toString());
	
				Set<Role> roles = new HashSet<>();
				Role userRole = roleRepository.findByName(ERole.ROLE_CONSOLE_ADMIN)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(userRole);
				user.setRoles(roles);
				User insertedConsoleUser = userRepository.insert(user);

				logger.info("AuthenticationController: User added successfully uuid : "+ insertedConsoleUser.getUuid());
				logger.info("AuthenticationController: User added successfully username : "+ insertedConsoleUser.getUsername());
				logger.info("AuthenticationController: User added successfully id : "+ insertedConsoleUser.getId());
			}
			else
			{
				logger.info("AuthenticationController: User already present");
			}
			logger.info("AuthenticationController End: AuthenticationController");
		} catch (DuplicateKeyException e) {

			logger.error("AuthenticationController: User or Role already present " + e.getMessage());
		}

	}

	/**
	 * Publishes the key set at the well-known JWKS path. JWKSet.toJSONObject() with no argument
	 * leaves out private key parameters, so the response contains only public keys.
	 */
	@GetMapping("/.well-known/jwks.json")
	public Map<String, Object> keys() {
		return this.jwkSet.toJSONObject();
	}

	/**
	 * Checks the format of the username, password and host name before calling vCenter, so
	 * malformed input fails without a network call. Exceptions from the validators or from
	 * loginVcenter propagate unchanged; on success it returns the session with 200.
	 */
	@Override
	public ResponseEntity<Session> validateLogin(@RequestBody Credentials credentials)
			throws ResponseStatusException, UnauthorizedException, ApiException {
		logger.info("AuthenticationController Start: validateLogin");

		Session session = null;
		inputValidationService.validateUsername(credentials.getUsername());
		inputValidationService.validatePassword(credentials.getPassword());
		inputValidationService.validateVcenterHostName(credentials.getVcenterHostname());

		session = vCenterService.loginVcenter(credentials.getUsername(), credentials.getPassword(),
				credentials.getVcenterHostname());
		ResponseEntity<Session> response = new ResponseEntity<Session>(session, HttpStatus.OK);
		logger.info("AuthenticationController Layer End: validateLogin");
		return response;
	}

	/**
	 * The steps must run in this order: the SAML token from vCenter is needed to read the user's
	 * privileges, and the GUID identifies the vCenter inside the JWT. The GUID is passed as both
	 * the first and third argument of the token builder. The JWT is returned in the body with 200.
	 */
	@Override
	public ResponseEntity<Token> vcenterLogin(Credentials credentials) throws Exception {
		logger.info("AuthenticationController Start: vcenterLogin");
		inputValidationService.validateUsername(credentials.getUsername());
		inputValidationService.validatePassword(credentials.getPassword());
		inputValidationService.validateVcenterHostName(credentials.getVcenterHostname());
		Element samlToken = vCenterService.validateVcenterAndFetchSAMLtoken(credentials.getUsername(),
				credentials.getPassword(), credentials.getVcenterHostname());
		String vCenterGuid = vCenterClientService.getvCenterGUID((credentials.getVcenterHostname()));
		Privileges privileges = vCenterService.validateSAMLAndGetPrivileges(credentials.getUsername(),
				credentials.getVcenterHostname(), samlToken);
		Token token = new Token();
		String jwtToken = null;
		jwtToken = vCenterService.createTokenWithSAMLandPrivileges(vCenterGuid, privileges, vCenterGuid, samlToken);
		token.setJwtToken(jwtToken);
		ResponseEntity<Token> response = new ResponseEntity<Token>(token, HttpStatus.OK);
		logger.info("AuthenticationController Layer End: vcenterLogin");
		return response;
	}

	/**
	 * Accepts a username only if it exists in the user repository and also matches the username
	 * part of the single "adminUsernamePassword" secret, with the password matching the rest of
	 * that secret. On success it returns an access token, a refresh token tied to the user's
	 * database id, and the user's UUID as id, which updateAdminPassword later expects. An unknown
	 * user gets a 401 ResponseStatusException; a wrong password gets UnauthorizedException.
	 */
	@Override
	public ResponseEntity<JwtResponse> validateAdminLogin(AdminUiCredentials adminUiCredentials) throws Exception {

		logger.info("AuthenticationController Start: validateAdminLogin");
		String jwtToken = null;
		// read username and password
		String username = adminUiCredentials.getUsername();
		String password = adminUiCredentials.getPassword();

		inputValidationService.validateUsername(username);
		inputValidationService.validatePassword(password);
		boolean isUserExists = userRepository.existsByUsername(username);
		if (!isUserExists) {
			logger.info("validateAdminLogin: Authentication failed");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "username or password are incorrect");
		} else {

			String vaultSecretName = "adminUsernamePassword";
			User user = userRepository.findByUsername(username).get();

			// A NullPointerException from the vault read is turned into a 500, so a missing or
			// unreadable secret is reported as a server failure rather than bad credentials.
			String vaultSecretData;
			try {
				vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
			} catch (NullPointerException exception) {
				logger.info("validateAdminLogin: Authentication failed");
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
						"failed to validate username and password");
			}
			// With "admin:s3:cret" the split gives ["admin", "s3:cret"], so passwords may contain
			// colons. A secret with no colon gives a one-element array, and reading index 1 throws
			// ArrayIndexOutOfBoundsException.
			String[] usernamePassword = vaultSecretData.split(":", 2);
			if (Objects.equals(username, usernamePassword[0]) && Objects.equals(password, usernamePassword[1])) {
				logger.info("validateAdminLogin: Authentication done");
				jwtToken = vCenterService.createAdminToken(username, user.getUuid());
				logger.info("validateAdminLogin: jwt done");
				// A new refresh token is created on each successful login; refreshToken() later
				// exchanges it for a fresh access token.
				RefreshToken refreshToken = refreshTokenService.createRefreshToken(user.getId());
				logger.info("validateAdminLogin: refreshToken done");
				
				JwtResponse jwtResponse = new JwtResponse();
				jwtResponse.setRefreshToken(refreshToken.getToken());
				jwtResponse.setAccessToken(jwtToken);
				jwtResponse.setId(user.getUuid());
				ResponseEntity<JwtResponse> response = new ResponseEntity<JwtResponse>(jwtResponse, HttpStatus.OK);
				return response;
			} else {
				logger.info("validateAdminLogin: Authentication failed");
				throw new UnauthorizedException("username or password are incorrect");
			}
		}
	}

	/**
	 * id is the user UUID returned by validateAdminLogin. The user must hold ROLE_ADMINISTRATOR,
	 * and the old password must match the password part of the "adminUsernamePassword" secret. The
	 * secret is rewritten as "username:newPassword", where the username is the optional new name
	 * from the request or else the name already stored in the secret. The repository username is
	 * changed only after the vault write succeeds, so a failed write leaves both unchanged.
	 * Success returns 204; a failed write returns 500.
	 */
	@Override
	public ResponseEntity<Void> updateAdminPassword(String id,
			AuthAdminPasswordChangeRequest authAdminPasswordChangeRequest, String authorization, String xAuth) throws Exception {

		logger.info("AuthenticationController Start: updateAdminPassword");
		logger.info("updateAdminPassword: id: " + id);
		// An unknown UUID is reported as 401, not 404.
		User user = userRepository.findByUuid(id).orElseThrow(() -> new UnauthorizedException("Unauthorized"));
		logger.info("updateAdminPassword: user: " + user);
		logger.info("updateAdminPassword: user.getRoles(): " + user.getRoles());
		logger.info("updateAdminPassword: user.getRoles().stream(): " + user.getRoles().stream());
		// A user whose role set lacks ROLE_ADMINISTRATOR is rejected even when the password would
		// match.
		if (!user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_ADMINISTRATOR))) {
			logger.error("updateAdminPassword: Unauthorized");
			throw new UnauthorizedException("Change Password only supported for admin");
		}

		String existingPassword = authAdminPasswordChangeRequest.getOldPassword();
		String newPassword = authAdminPasswordChangeRequest.getNewPassword();

		inputValidationService.validatePassword(existingPassword);
		inputValidationService.validatePassword(newPassword);
		boolean isUserExists = userRepository.existsByUuid(id);
		if (!isUserExists) {

			logger.info("updateAdminPassword: username or password is incorrect");
			logger.info("updateAdminPassword: Authentication failed");
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "username or password is incorrect");
		} else {
			String vaultSecretName = "adminUsernamePassword";

			String vaultSecretData;
			try {
				vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
			} catch (NullPointerException e) {

				logger.info("updateAdminPassword: failed to validate username and password");
				logger.info("updateAdminPassword: Authentication failed");
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
						"failed to validate username and password");
			}
			String[] usernamePassword = vaultSecretData.split(":", 2);
			// Only the password part is compared; the username stored in the secret is not checked
			// against the request.
			if (Objects.equals(existingPassword, usernamePassword[1])) {

				logger.info("updateAdminPassword: Authentication done");
				String username = usernamePassword[0];
				if (authAdminPasswordChangeRequest.getUsername() != null) {
					username = authAdminPasswordChangeRequest.getUsername();
				}
				String newUsernamePassword = username + ":" + newPassword;
				boolean isUpdated = AuthUtils.updateSecretToVaultNewFormat(vaultSecretName, newUsernamePassword);
				if (isUpdated && authAdminPasswordChangeRequest.getUsername() != null) {
					user.setUsername(authAdminPasswordChangeRequest.getUsername());
					userRepository.save(user);
				}

				if (isUpdated) {
					logger.info("updateAdminPassword: Successfully changed password");
					ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.NO_CONTENT);
					return response;
				} else {
					logger.info("updateAdminPassword: failed to changed password");
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to changed password");
				}
			} else {
				logger.info("updateAdminPassword: current password is incorrect");
				logger.info("updateAdminPassword: Authentication failed");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "current password is incorrect");
			}
		}
	}

	/**
	 * Guards certificate registration with the application credentials. The "vasaUsernamePassword"
	 * secret must exist (400 if not) and be readable (500 if not), and the submitted username and
	 * password must pass vCenterService.validateAdminCredentials against that secret. Only then is
	 * the certificate stored under clientId. Crypto and I/O failures while storing give 500.
	 * Responses are built from raw ResponseEntity, so despite the Void type the body is a
	 * one-element JSON array such as ["Success validating Credentials"], sent with 201.
	 */
	@Override
	public ResponseEntity<Void> validateCredentialsAndAddCertificate(String clientId, Certificate certificate)
			throws Exception {

		logger.info("AuthenticationController Start: validateCredentialsAndAddCertificate");

		String vaultSecretName = "vasaUsernamePassword";
		boolean isSecretExists = AuthUtils.checkSecretInVaultNewFormat(vaultSecretName);
		if (!isSecretExists) {
			logger.info("validateCredentialsAndAddCertificate: Secret not present in vault");
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "user does not exist");
		}
		logger.debug("validateCredentialsAndAddCertificate: Secret exist in vault. Validating credentials");
		String vaultSecretData;
		try {
			vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
		} catch (NullPointerException e) {

			logger.info("validateCredentialsAndAddCertificate: Authentication failed");
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					"failed to validate username and password");
		}

		boolean credentialsValid = false;
		boolean certificateAdded = false;

		// Format validation runs after the vault reads, so a malformed request still costs two
		// vault calls.
		inputValidationService.validateUsername(certificate.getUsername());
		inputValidationService.validatePassword(certificate.getPassword());
		credentialsValid = vCenterService.validateAdminCredentials(certificate.getUsername(),
				certificate.getPassword(), vaultSecretData);
        logger.info("Credentials are Valid");
		if (credentialsValid) {

			try {
				certificateAdded = vCenterService.addSRACertificateToVault(certificate.getCertificate(), clientId);
			} catch (CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException e) {
				logger.error("Failed Adding Certificate ",e);
				return new ResponseEntity(
						Collections.singleton("Failed Validating Certificate"),
						null, HttpStatus.INTERNAL_SERVER_ERROR);
			}

			// A false result from the store step is reported as 401 with the same message as bad
			// credentials.
			if (certificateAdded) {

				ResponseEntity<Void> responseEntity = new ResponseEntity(
						Collections.singleton("Success validating Credentials"),
						HttpStatus.CREATED);
				return responseEntity;
			} else {
				return new ResponseEntity(Collections.singleton("Failed Validating credentials"),
						null, HttpStatus.UNAUTHORIZED);
			}
        } else{
			return new ResponseEntity(Collections.singleton("Failed Validating credentials"),
					null, HttpStatus.UNAUTHORIZED);
		}
		
	}

	/**
	 * Authorizes in one of two ways, then returns the value of the secret named in the request. A
	 * non-empty apiKey takes the key path and skips username and password entirely; otherwise the
	 * username must exist in the repository and match the admin secret. An unknown user gives 400
	 * here, while a wrong password gives 401.
	 */
	@Override
	public ResponseEntity<SecretResponse> validateAdminLoginAndFetchSecret(VaultDetails vaultDetails)
			throws Exception {

		logger.info("AuthenticationController Start: validateAdminLoginAndFetchSecret");
		// read username and password
		String apiKey = vaultDetails.getApiKey();
		String username = vaultDetails.getUsername();
		String password = vaultDetails.getPassword();
		if (StringUtils.isNotEmpty(apiKey)) {
			logger.info("validateAdminLoginAndFetchSecret: Api key flow");
			// this.apiKey is the key file path field, shadowed by the local apiKey. The file
			// contents, with newlines removed, are compared ignoring case.
			if (!apiKey.equalsIgnoreCase(AuthUtils.readFileAsString(this.apiKey).replace("\n", ""))) {
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "apikey is incorrect");
			}
			logger.info("validateAdminLoginAndFetchSecret: Api key passed is valid");
		} else {
			inputValidationService.validateUsername(username);
			inputValidationService.validatePassword(password);
			boolean isUserExists = userRepository.existsByUsername(username);
			if (!isUserExists) {
				logger.info("validateAdminLoginAndFetchSecret: Authentication failed");
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "user or password are incorrect");
			} else {
				String vaultSecretName = "adminUsernamePassword";
				String vaultSecretData;
				try {
					vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
				} catch (NullPointerException e) {
					logger.info("validateAdminLoginAndFetchSecret: Authentication failed");
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
							"failed to validate username and password");
				}
				String[] usernamePassword = vaultSecretData.split(":", 2);
				if (Objects.equals(username, usernamePassword[0]) && Objects.equals(password, usernamePassword[1])) {
					logger.info("validateAdminLoginAndFetchSecret: Authentication done");
				} else {
					logger.info("validateAdminLoginAndFetchSecret: Authentication failed");
					throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "username or password are incorrect");
				}
			}
		}

		// Reached only after one of the two checks above has passed; whatever fetchFromVault
		// returns is placed in the response unchanged.
		String vaultSecret = vCenterService.fetchFromVault(vaultDetails.getSecretName());
		// return vault response
		SecretResponse secretResponse = new SecretResponse();
		secretResponse.setValue(vaultSecret);
		ResponseEntity<SecretResponse> response = new ResponseEntity<>(secretResponse, HttpStatus.OK);
		return response;
	}

	/**
	 * Mirrors validateCredentialsAndAddCertificate. It uses the same "vasaUsernamePassword" check
	 * and the same error mapping, then removes the certificate stored for clientId. Success
	 * returns 204 with a raw singleton body, and a false result from the delete returns 401.
	 */
	@Override
	public ResponseEntity<Void> deleteCertificate(String clientId, String username, String password)
			throws Exception {

		logger.info("AuthenticationController Start: deleteCertificate");

		String vaultSecretName = "vasaUsernamePassword";
		boolean isSecretExists = AuthUtils.checkSecretInVaultNewFormat(vaultSecretName);
		if (!isSecretExists) {
			logger.info("deleteCertificate: Secret not present in vault");
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "user does not exist");
		}
		logger.debug("deleteCertificate: Secret exist in vault. Validating credentials");
		String vaultSecretData;
		try {
			vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
		} catch (NullPointerException e) {

			logger.info("deleteCertificate: Authentication failed");
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					"failed to validate username and password");
		}

		boolean credentialsValid = false;
		boolean certificateDeleted = false;

		inputValidationService.validateUsername(username);
		inputValidationService.validatePassword(password);
		credentialsValid = vCenterService.validateAdminCredentials(username,
				password, vaultSecretData);
        logger.info("Credentials are Valid");
		if (credentialsValid) {

			try {
				certificateDeleted = vCenterService.deleteSRACertificateFromVault(clientId);
			} catch (CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException e) {
				logger.error("Failed removing Certificate ",e);
				return new ResponseEntity(
						Collections.singleton("Failed Validating Certificate"),
						null, HttpStatus.INTERNAL_SERVER_ERROR);
			}

			if (certificateDeleted) {

				ResponseEntity<Void> responseEntity = new ResponseEntity(
						Collections.singleton("Success validating Credentials"),
						HttpStatus.NO_CONTENT);
				return responseEntity;
			} else {
				return new ResponseEntity(Collections.singleton("Failed Validating credentials"),
						null, HttpStatus.UNAUTHORIZED);
			}
        } else{
			return new ResponseEntity(Collections.singleton("Failed Validating credentials"),
					null, HttpStatus.UNAUTHORIZED);
		}

	}

	/**
	 * Checks the presented certificate against the one stored for clientId. Keystore, certificate
	 * or I/O failures give 500, and a mismatch gives 401. On success the JWT is returned in the
	 * "authorization" response header, not in the body, so clients must read the header.
	 */
	@Override
	public ResponseEntity<Token> validateCertificate(String certificate, String clientId, String vcenterGuid, String xTenantId)
			throws Exception {

		logger.info("AuthenticationController Start: validateCertificate");

		boolean certificateValid = false;
		String jwtToken = null;

		try {
			certificateValid = vCenterService.validateSRACertificateFromVault(certificate, clientId);
		} catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
			return new ResponseEntity(Collections.singleton("Failed Validating credentials"),
			null, HttpStatus.INTERNAL_SERVER_ERROR);
		}

		if (certificateValid) {

			// The onboarding check runs only when a GUID is supplied; an empty or null GUID skips
			// it and is passed to the token builder as is.
			if (StringUtils.isNotEmpty(vcenterGuid)) {
				boolean isvCenterOnboarded = vCenterClientService.isvCenterOnboarded(vcenterGuid);
				if (!isvCenterOnboarded) {
					logger.error("validateCertificate: Given vCenter is not onboarded");
					return new ResponseEntity(Collections.singleton("vCenter is not onboarded"), null,
							HttpStatus.BAD_REQUEST);
				}
			}
			jwtToken = vCenterService.createCertificateToken(vcenterGuid, xTenantId);
			final HttpHeaders responseHeaders = new HttpHeaders();
			responseHeaders.set("authorization", jwtToken);
			return new ResponseEntity(Collections.singleton("Success validating Credentials"),
					responseHeaders, HttpStatus.OK);
		} else {
			return new ResponseEntity(Collections.singleton("Failed Validating certificate"),
					null, HttpStatus.UNAUTHORIZED);
		}

	}

	/**
	 * Chooses its flow by whether vmwareApiUiEndpointUrl is non-null. With a URL it runs the
	 * remote-plugin flow: it clones the caller's vCenter session, reads privileges and mints a
	 * token through configuration.createRPBToken. Without a URL it accepts exactly one of two
	 * inputs: an API key alone, or a session id plus a vCenter GUID with no API key. In both flows
	 * the JWT is returned in the "authorization" header.
	 */
	@Override
	public ResponseEntity<Token> validateSession(String vmwareApiSessionId, String vcenterGuid, String apiKey,
			String vmwareApiUiEndpointUrl, String xTenantId, String hostNameVsa)
			throws Exception {

		logger.debug("vmwareApiSessionId present : " + StringUtils.isNotBlank(vmwareApiSessionId));
		logger.debug("vcenterGuid : " + vcenterGuid);
		logger.debug("uiEndpointUrl : " + vmwareApiUiEndpointUrl);
		logger.debug("hostNameVsa : " + hostNameVsa);
		logger.debug("xTenantId : " + xTenantId);
		boolean rpbFlow = (vmwareApiUiEndpointUrl != null);

		if (rpbFlow) {
			logger.info("Entering the Remote plugin flow");
			try {
				String apiKeyFileString = AuthUtils.readFileAsString(this.apiKey);
				// The nested call passes no URL, so it runs the else branch below with only the
				// key file contents. Its token is used only to log its presence. Any exception in
				// this block, including a failed host-name lookup for the GUID, ends the request
				// with 401.
				String apiKeyToken = validateSession(null, null, apiKeyFileString, null, null, null).getHeaders()
						.getFirst("authorization");
				logger.debug("validateSession: token using apikey obtained: " + StringUtils.isNotBlank(apiKeyToken));
				vmwareApiUiEndpointUrl = "https://"
						+ vCenterClientService.getvCenterHostName(vcenterGuid)
						+ "/api/ui";

			} catch (Exception e) {
				logger.info(
						"Failed to fetch EndpointUrl of given vcguid");
				return new ResponseEntity(Collections.singleton("Failed Validating the session"),
						null, HttpStatus.UNAUTHORIZED);
			}
			String jwtToken = null;
			// The host is resolved to an IP so that the server certificate can be fetched directly
			// from that address.
			InetAddress ip = InetAddress.getByName(new URL(vmwareApiUiEndpointUrl).getHost());
			String vcenterIpAddress = ip.getHostAddress();
			logger.debug("validateSession: vcenterIpAddress: " + vcenterIpAddress);
			X509Certificate x509Certificate = AuthUtils
					.getCertificatesFromUrl(vCenterService.getCertificateUrl(vcenterIpAddress), vcenterIpAddress);
			// The name in the certificate is used when present, because the clone-ticket URI is
			// built from it; otherwise the IP address is used.
			String hostName = AuthUtils.parseHostNames(x509Certificate);

			logger.info("validateSession: hostName : " + hostName);

			if (null == hostName) {
				logger.debug("validateSession: hostName present in certificate is null. Using hostname from endpoint Url");
				hostName = vcenterIpAddress;
			}

			String url = vCenterService.getCloneTicketURI(hostName);

			logger.info("Url of the Clone Ticket : " + url);

			// The clone ticket lets this service open its own session for the same vCenter user; a
			// blank ticket means the session id was not accepted, and the request gets 401.
			String clonedTicket = vCenterService.getCloneTicket(url, vcenterGuid, vmwareApiSessionId);

			logger.info("Cloned Ticket obtained : " + StringUtils.isNotBlank(clonedTicket));

			if (StringUtils.isBlank(clonedTicket)) {
				return new ResponseEntity(Collections.singleton("Failed Validating the session"),
						null, HttpStatus.UNAUTHORIZED);
			}

			List<Object> returnList = vCenterService.getClonedSession(hostName, clonedTicket, x509Certificate);

			// getClonedSession returns a positional list: index 0 is the UserSession and index 1
			// is the VimPortType, and the casts depend on that order.
			UserSession userSession = (UserSession) returnList.get(0);
			VimPortType vimPortType = (VimPortType) returnList.get(1);
			Privileges privileges = null;
			try {
				logger.debug("validateSession: Fetching privileges");
				// The true flag is passed unchanged to getPrivileges. A RuntimeFaultFaultMsg
				// becomes 500, and a null UserSession is rejected just below with 401.
				privileges = vCenterService.getPrivileges(userSession, vimPortType,true);
			} catch (RuntimeFaultFaultMsg e) {
				return new ResponseEntity(Collections.singleton("Failed fetching privileges"),
						null, HttpStatus.INTERNAL_SERVER_ERROR);
			}
			if (null != userSession) {
				jwtToken = configuration.createRPBToken(vcenterGuid, userSession.getKey(), vmwareApiSessionId,
						vmwareApiUiEndpointUrl, privileges, xTenantId);

				final HttpHeaders responseHeaders = new HttpHeaders();
				responseHeaders.set("authorization", jwtToken);
				ResponseEntity<Token> responseEntity = new ResponseEntity(
						Collections.singleton("Success session validation"), responseHeaders, HttpStatus.OK);
				return responseEntity;
			} else {
				return new ResponseEntity(Collections.singleton("Failed Validating the session"),
						null, HttpStatus.UNAUTHORIZED);
			}
		} else {
			String jwtToken = null;
			logger.info("AuthenticationController Start: validateSession");
			// Key path: the session id must be blank and the key must equal the key file contents
			// with newlines removed, compared with case here. The token is then built with an
			// empty session id.
			if (StringUtils.isBlank(vmwareApiSessionId) && StringUtils.isNoneBlank(apiKey)
					&& apiKey.equals(AuthUtils.readFileAsString(this.apiKey).replace("\n", ""))) {
				jwtToken = vCenterService.createToken("", vcenterGuid, xTenantId);
			} else if (StringUtils.isNoneBlank(vmwareApiSessionId) && StringUtils.isNoneBlank(vcenterGuid)
					&& StringUtils.isBlank(apiKey)) {
				inputValidationService.validateSessionId(vmwareApiSessionId);
				inputValidationService.validateGuiId(vcenterGuid);

				String hostName = hostNameVsa;
				// A caller-supplied host name takes precedence; the GUID registry is consulted
				// only when hostNameVsa is blank.
				if (StringUtils.isBlank(hostName)) {
					hostName = vCenterClientService
							.getvCenterHostName(vcenterGuid);

				}
				boolean validSession = vCenterService.isSessionValid(vmwareApiSessionId, hostName);
				if (validSession) {
					jwtToken = vCenterService.createToken(vmwareApiSessionId, vcenterGuid, xTenantId);
				} else {
					throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Failed Validating the session");
				}
			} else {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Invalid Request Either provide api-key or provide vmware-api-session-id and vcenter-guid");
			}
			final HttpHeaders responseHeaders = new HttpHeaders();
			responseHeaders.set("authorization", jwtToken);
			ResponseEntity<Token> responseEntity = new ResponseEntity(
					Collections.singleton("Success session validation"), responseHeaders, HttpStatus.OK);
			return responseEntity;
		}
	}

	/**
	 * Follows the same clone-session sequence as the remote-plugin branch of validateSession, but
	 * returns the privileges in the body with 200 instead of minting a token. If the host lookup
	 * for vcguid fails, the endpoint URL given by the caller is used instead. If that argument is
	 * also null, new URL(null) throws MalformedURLException, which propagates.
	 */
	@Override
	public ResponseEntity<Privileges> fetchPrivileges(String vmwareApiSessionId, String vcguid,
			String vmwareApiUiEndpointUrl)
			throws Exception {

		logger.info("Entering the fetch privileges");
		logger.info("vmwareApiSessionId present : " + StringUtils.isNotBlank(vmwareApiSessionId));
		logger.info("vcguid : " + vcguid);
		logger.info("vmwareApiUiEndpointUrl : " + vmwareApiUiEndpointUrl);

		try {
			String apiKeyFileString = AuthUtils.readFileAsString(this.apiKey);
			String apiKeyToken = validateSession(null, null, apiKeyFileString, null, null, null).getHeaders()
					.getFirst("authorization");
			logger.debug("validateSession: token using apikey obtained: " + StringUtils.isNotBlank(apiKeyToken));
			// On success this overrides the caller's URL, so the argument matters only when the
			// GUID lookup fails.
			vmwareApiUiEndpointUrl = "https://" + vCenterClientService.getvCenterHostName(vcguid)
					+ "/api/ui";

		} catch (Exception e) {
			logger.info(
					"Failed to fetch EndpointUrl of given vcguid. Using endpoint url present in function argument");
		}

		InetAddress ip = InetAddress.getByName(new URL(vmwareApiUiEndpointUrl).getHost());
		String vcenterIpAddress = ip.getHostAddress();
		X509Certificate x509Certificate = AuthUtils
				.getCertificatesFromUrl(vCenterService.getCertificateUrl(vcenterIpAddress), vcenterIpAddress);
		String hostName = AuthUtils.parseHostNames(x509Certificate);

		logger.info("validateSession: hostName : " + hostName);

		if (null == hostName) {
			logger.debug("validateSession: hostName present in certificate is null. Using hostname from endpoint Url");
			hostName = vcenterIpAddress;
		}

		String url = vCenterService.getCloneTicketURI(hostName);

		logger.info("Url of the Clone Ticket : " + url);

		String clonedTicket = vCenterService.getCloneTicket(url, vcguid, vmwareApiSessionId);

		logger.info("Cloned Ticket obtained : " + StringUtils.isNotBlank(clonedTicket));

		// A blank clone ticket produces a raw 401 response whose body is a message set, not a
		// Privileges object.
		if (StringUtils.isBlank(clonedTicket)) {
			return new ResponseEntity(Collections.singleton("Failed Validating the session"),
					null, HttpStatus.UNAUTHORIZED);
		}

		List<Object> returnList = vCenterService.getClonedSession(hostName, clonedTicket, x509Certificate);

		UserSession userSession = (UserSession) returnList.get(0);
		VimPortType vimPortType = (VimPortType) returnList.get(1);
		Privileges privileges = null;

		try {
			privileges = vCenterService.getPrivileges(userSession, vimPortType,true);
		} catch (RuntimeFaultFaultMsg e) {
			return new ResponseEntity(Collections.singleton("Failed fetching privileges"),
					null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		ResponseEntity<Privileges> responseEntity = new ResponseEntity<>(privileges,
				HttpStatus.OK);

		return responseEntity;
	}

	/**
	 * Resolves the host and clones the session as fetchPrivileges does, then asks vCenter for the
	 * requested privilege ids on each listed managed object reference. Unlike fetchPrivileges,
	 * failures are thrown as exceptions rather than returned as raw bodies. Success returns 201.
	 */
	@Override
	public ResponseEntity<AuthBatchPrivilegesResponse> batchPrivileges(UUID vcguid, String vmwareApiSessionId,
			String vmwareApiUiEndpointUrl, AuthBatchPrivilegesRequest authBatchPrivilegesRequest)
			throws Exception {
		logger.info("AuthenticationController Start: batchPrivileges");
		// vcguid arrives as a UUID and is converted once to the string form the client services
		// expect.
		String vcguidStr = vcguid.toString();
		logger.info("vcguid : " + vcguidStr);
		logger.info("vmwareApiSessionId present : " + StringUtils.isNotBlank(vmwareApiSessionId));
		logger.info("vmwareApiUiEndpointUrl : " + vmwareApiUiEndpointUrl);

		try {
			String apiKeyFileString = AuthUtils.readFileAsString(this.apiKey);
			String apiKeyToken = validateSession(null, null, apiKeyFileString, null, null, null).getHeaders()
					.getFirst("authorization");
			logger.debug("validateSession: token using apikey obtained: " + StringUtils.isNotBlank(apiKeyToken));
			vmwareApiUiEndpointUrl = "https://" + vCenterClientService.getvCenterHostName(vcguidStr)
					+ "/api/ui";

		} catch (Exception e) {
			logger.info(
					"Failed to fetch EndpointUrl of given vcguid. Using endpoint url present in function argument");
		}

		InetAddress ip = InetAddress.getByName(new URL(vmwareApiUiEndpointUrl).getHost());
		String vcenterIpAddress = ip.getHostAddress();
		X509Certificate x509Certificate = AuthUtils
				.getCertificatesFromUrl(vCenterService.getCertificateUrl(vcenterIpAddress), vcenterIpAddress);
		String hostName = AuthUtils.parseHostNames(x509Certificate);
		logger.info("validateSession: hostName : " + hostName);
		if (null == hostName) {
			logger.debug("validateSession: hostName present in certificate is null. Using hostname from endpoint Url");
			hostName = vcenterIpAddress;
		}

		String url = vCenterService.getCloneTicketURI(hostName);

		logger.debug("Url of the Clone Ticket : " + url);

		String clonedTicket = vCenterService.getCloneTicket(url, vcguidStr, vmwareApiSessionId);

		logger.debug("Cloned Ticket obtained : " + StringUtils.isNotBlank(clonedTicket));

		if (StringUtils.isBlank(clonedTicket)) {
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Failed Validating the session");
		}

		List<Object> returnList = vCenterService.getClonedSession(hostName, clonedTicket, x509Certificate);

		UserSession userSession = (UserSession) returnList.get(0);
		VimPortType vimPortType = (VimPortType) returnList.get(1);

		// The request body is checked only after the session has been cloned, so a request without
		// privilege ids still costs the full vCenter round trip before its 400.
		List<String> morefs = authBatchPrivilegesRequest.getMorefs();
		List<String> privilegesIds = authBatchPrivilegesRequest.getPrivilegeIds();
		if (privilegesIds.size() == 0) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "no privilege ids are passed");
		}

		try {
			AuthBatchPrivilegesResponse batchPrivileges = vCenterService.getBatchEntityPrivileges(userSession, vimPortType, privilegesIds, morefs);
			ResponseEntity<AuthBatchPrivilegesResponse> responseEntity = new ResponseEntity<>(batchPrivileges,
					HttpStatus.CREATED);
			logger.info("AuthenticationController End: batchPrivileges");
			return responseEntity;
		} catch (RuntimeFaultFaultMsg e) {
			logger.error("Failed to fetch privileges: " + e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Failed fetching privileges");
		} catch (Exception e) {
			// Matches the vCenter text for a deleted or half-created object and turns it into
			// BadRequestException, asking the caller to rediscover hosts; any other failure
			// becomes 500 carrying the exception message.
			if (e.getMessage() != null && e.getMessage().contains("has already been deleted or has not been completely created")) {
				logger.error("Failed to fetch privileges: " + e);
				throw new BadRequestException("Some of the hosts have been deleted or have not been completely created. Retry the operation after performing host discovery.");
			}
			logger.error("Failed to fetch privileges: " + e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	/**
	 * Exchanges a stored refresh token for a new admin access token, returned in the
	 * "authorization" header. An unknown token raises a plain Exception, whose status depends on
	 * handling outside this class. verifyExpiration runs before the user lookup, so the expiry
	 * check comes before any new token is made. The user is found by the database id stored on the
	 * refresh token; if that user is gone, Optional.get() throws NoSuchElementException. No new
	 * refresh token is issued here.
	 */
	@Override
	public ResponseEntity<Void> refreshToken(String xRefreshToken) throws Exception {

		logger.info("AuthenticationController: Entering refreshToken");

		Optional<RefreshToken> refreshTokenOptional = refreshTokenService.findByToken(xRefreshToken);
		RefreshToken validRefreshToken = refreshTokenOptional
				.orElseThrow(() -> new Exception("Refresh token not found in the database!"));
		logger.info("AuthenticationController: refreshToken Found");
		refreshTokenService.verifyExpiration(validRefreshToken);
		String userId = validRefreshToken.getUserId();
		User user = userRepository.findById(userId).get();
		String adminToken = vCenterService.createAdminToken(user.getUsername(), user.getUuid());
		final HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.set("authorization", adminToken);
		ResponseEntity<Void> responseEntity = new ResponseEntity(
				Collections.singleton("Token Refreshed Successfuly"), responseHeaders, HttpStatus.OK);
		return responseEntity;
	}

	/**
	 * Chooses a reset flow from the role in the request. APPLICATION, VCENTER_ADMIN and
	 * CONSOLE_ADMIN each require a valid manager UI token in xAuth and rewrite their own secret:
	 * "vasaUsernamePassword", "vcenterUsernamePassword" or "maintUsernamePassword". ADMIN needs no
	 * header but requires the code from generateAdminResetPasswordToken. ADMIN without a code, and
	 * any other role, fall through to 400.
	 */
	@Override
	public ResponseEntity<Void> resetUserPassword(String userName, AuthResetPasswordRequest authResetPasswordRequest,
			String xAuth) throws Exception {
		logger.info("AuthenticationController: Entering resetUserPassword");
		String requestToken = authResetPasswordRequest.getToken();
		if (authResetPasswordRequest.getRole() == NguserType.APPLICATION) {
			logger.info("xAuth present in header. Entering Reset application user password flow");

			// Only a leading "Bearer " is removed, so "Bearer abc" becomes "abc" and a bare "abc"
			// is used as is.
			if (xAuth.startsWith("Bearer ")) {
				logger.debug("Bearer present in xAuth. Removing it");
				xAuth = xAuth.substring("Bearer ".length());
			}

			boolean isTokenValid = false;
			try {
				isTokenValid = jwtUtils.isTokenValid(xAuth);
			} catch (Exception e) {
				logger.info("Error while processing xAuth. " + e.getMessage());
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
			}
			if (!isTokenValid) {
				logger.error("Provided xAuth token has an invalid signature or has expired");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
			}

			boolean isManagerUIToken = jwtUtils.isManagerUIToken(xAuth);
			if (!isManagerUIToken) {
				logger.info("provided xAuth does not belong to manager UI");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
			}
	
			String newPassword = authResetPasswordRequest.getNewPassword();

			inputValidationService.validateUsername(userName);
			inputValidationService.validatePassword(newPassword);
		
			String vaultSecretName = "vasaUsernamePassword";
			String vaultSecretData;
			try {
				vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
			} catch (NullPointerException e) {
				logger.info("resetUserPassword: failed to validate username");
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to validate username");
			}
			// For application users the name must match the one already in the secret, so this
			// path changes only the password, never the username.
			String vaultUsername = vaultSecretData.split(":", 2)[0];

			if (!Objects.equals(userName, vaultUsername)) {
				logger.info("resetUserPassword: username incorrect");
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "username is incorrect");
			}
			String newUsernamePassword = userName + ":" + newPassword;
			boolean isUpdated = AuthUtils.updateSecretToVaultNewFormat(vaultSecretName, newUsernamePassword);
			if (isUpdated) {
				logger.info("resetUserPassword: Successfully updated password");
				ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.OK);
				return response;
			} else {
				logger.info("updateAdminPassword: failed to update password");
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to reset password");
			}
		}
		else if (authResetPasswordRequest.getRole() == NguserType.ADMIN && StringUtils.isNotEmpty(requestToken)) {
			logger.info("Token present in request body. Entering Reset admin user password flow");
			
			inputValidationService.validateUsername(userName);

			boolean isUserExists = userRepository.existsByUsername(userName);
			if (!isUserExists) {
				logger.info("resetUserPassword: user " + userName + " does not exist");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Incorrect username or token");
			}

			User user = userRepository.findByUsername(userName).get();
			String dbResetToken = user.getResetToken();

			// The stored token is 10 digits of epoch seconds followed by the 8-digit code, as
			// generateAdminResetPasswordToken writes it; substring(0,10) is the issue time and
			// substring(10,18) is the code.
			long dbTokenTime = Long.parseLong(dbResetToken.substring(0,10));
			String dbToken = dbResetToken.substring(10, 18);
			long currentTime = System.currentTimeMillis() / 1000;

			// The code is compared before the time window, so a wrong code is reported as
			// "Incorrect username or token" even when the token has expired.
			if (!Objects.equals(dbToken, requestToken)) {
				logger.info("resetUserPassword: token did not match the db content for user " + userName);
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Incorrect username or token");
			} 

			// Valid for 600 seconds: issued at time t, a request at t+599 passes and one at t+600
			// fails. A stored time later than the current clock also fails.
			if (currentTime >= dbTokenTime && currentTime - dbTokenTime < 600) {
				String newPassword = authResetPasswordRequest.getNewPassword();
				inputValidationService.validatePassword(newPassword);
				String vaultSecretName = "adminUsernamePassword";
				// The admin secret is rewritten with the username from the path. The repository
				// record's username is not changed here.
				String newUsernamePassword = userName + ":" + newPassword;
				boolean isUpdated = AuthUtils.updateSecretToVaultNewFormat(vaultSecretName, newUsernamePassword);

				if (isUpdated) {
					logger.info("resetUserPassword: Successfully changed password");
					ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.NO_CONTENT);
					return response;
				} else {
					logger.info("resetUserPassword: failed to update password");
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to update password");
				}
			} else {
				logger.info("resetUserPassword: token expired");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "token expired");
			}
		}
		else if (authResetPasswordRequest.getRole() == NguserType.VCENTER_ADMIN) {
			logger.info("Entering Reset vCenter admin user password flow");

			if (xAuth.startsWith("Bearer ")) {
				logger.debug("Bearer present in xAuth. Removing it");
				xAuth = xAuth.substring("Bearer ".length());
			}

			boolean isTokenValid = false;
			try {
				isTokenValid = jwtUtils.isTokenValid(xAuth);
			} catch (Exception e) {
				logger.info("Error while processing xAuth. " + e.getMessage());
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
			}
			if (!isTokenValid) {
				logger.error("Provided xAuth token has an invalid signature or has expired");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
			}

			boolean isManagerUIToken = jwtUtils.isManagerUIToken(xAuth);
			if (!isManagerUIToken) {
				logger.info("provided xAuth does not belong to manager UI");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
			}

			String newPassword = authResetPasswordRequest.getNewPassword(); 

			inputValidationService.validateUsername(userName);
			inputValidationService.validatePassword(newPassword);

			// Only existence in the repository is checked; the username is not compared with the
			// one stored in the vCenter admin secret before it is overwritten.
			boolean isUserExists = userRepository.existsByUsername(userName);
			if (!isUserExists) {
				logger.info("resetUserPassword: user " + userName + " does not exist");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Incorrect username or token");
			}

			String newUsernamePassword = userName + ":" + newPassword;
			boolean isUpdated = AuthUtils.updateSecretToVaultNewFormat("vcenterUsernamePassword", newUsernamePassword);

			if (isUpdated) {
				logger.info("resetUserPassword: Successfully changed password");
				ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.NO_CONTENT);
				return response;
			} else {
				logger.info("resetUserPassword: failed to update password");
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to update password");
			}
		}
		else if (authResetPasswordRequest.getRole() == NguserType.CONSOLE_ADMIN) {
			logger.info("Entering Reset console admin user password flow");

			if (xAuth.startsWith("Bearer ")) {
				logger.debug("Bearer present in xAuth. Removing it");
				xAuth = xAuth.substring("Bearer ".length());
			}

			boolean isTokenValid = false;
			try {
				isTokenValid = jwtUtils.isTokenValid(xAuth);
			} catch (Exception e) {
				logger.info("Error while processing xAuth. " + e.getMessage());
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
			}
			if (!isTokenValid) {
				logger.error("Provided xAuth token has an invalid signature or has expired");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
			}

			boolean isManagerUIToken = jwtUtils.isManagerUIToken(xAuth);
			if (!isManagerUIToken) {
				logger.info("provided xAuth does not belong to manager UI");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
			}
	
			String newPassword = authResetPasswordRequest.getNewPassword(); 

			inputValidationService.validateUsername(userName);
			inputValidationService.validatePassword(newPassword);
			// As with vCenter admins, the console secret is replaced with the path username and
			// new password once the user exists in the repository.
			boolean isUserExists = userRepository.existsByUsername(userName);
			if (!isUserExists) {
				logger.info("resetUserPassword: user " + userName + " does not exist");
				throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Incorrect username or token");
			}

			String newUsernamePassword = userName + ":" + newPassword;
			boolean isUpdated = AuthUtils.updateSecretToVaultNewFormat("maintUsernamePassword", newUsernamePassword);

			if (isUpdated) {
				logger.info("resetUserPassword: Successfully changed password");
				ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.NO_CONTENT);
				return response;
			} else {
				logger.info("resetUserPassword: failed to update password");
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to update password");
			}

		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Either x-auth or token is required");
		}
	}

	/**
	 * Issues a one-time admin reset code, authorized by the console user's password. Only the
	 * password part of "maintUsernamePassword" is compared; the username in the request path is
	 * the admin account being reset and must exist in the repository (400 if not). The full token,
	 * issue time plus code, is stored on that user. Only the 8-digit code is returned, and
	 * resetUserPassword then accepts it for 600 seconds.
	 */
	@Override
	public ResponseEntity<AuthResetPasswordTokenResponse> generateAdminResetPasswordToken(String userName, AuthResetPasswordTokenRequest authResetPasswordTokenRequest) throws Exception {
		logger.info("AuthenticationController: Entering generateAdminResetPasswordToken");
		String vaultSecretName = "maintUsernamePassword";
		String vaultSecretData;
		try {
			vaultSecretData = AuthUtils.getSecretFromVaultNewFormat(vaultSecretName);
		} catch (NullPointerException e) {
			logger.info("generateAdminResetPasswordToken: Authentication failed");
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "failed to validate maint password");
		}
		// A secret without a colon leaves no index 1, so this read throws
		// ArrayIndexOutOfBoundsException.
		String vaultPassword = vaultSecretData.split(":", 2)[1];
		String password = authResetPasswordTokenRequest.getConsolePassword();

		if (Objects.equals(password, vaultPassword)) {
			logger.info("generateAdminResetPasswordToken: Authentication done");
		} else {
			logger.info("validateAdminLogin: Authentication failed. Maint password did not match");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "maint password is incorrect");
		}

		inputValidationService.validateUsername(userName);

		boolean isUserExists = userRepository.existsByUsername(userName);
		if (!isUserExists) {
			logger.info("generateAdminResetPasswordToken: user " + userName + " not found");
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "user " + userName + " does not exist");
		}
		String currentTime = Long.toString(System.currentTimeMillis() / 1000);
		// nextInt(90000000) yields 0 to 89999999; adding 10000000 gives 10000000 to 99999999, so
		// the code always has exactly 8 digits and never a leading zero, which the fixed
		// substring(10, 18) in resetUserPassword relies on.
		Random rand = new SecureRandom();

		// token is the epoch seconds followed by an 8 digit random number
		String randomNum = Long.toString((long) rand.nextInt(90000000) + 10000000);
		// With issue time t as 10 digits and code 12345678, the stored value is t followed by
		// "12345678", 18 characters in all. A new request overwrites any earlier code.
		String resetToken = currentTime + randomNum;
		
		User user = userRepository.findByUsername(userName).get();
		user.setResetToken(resetToken);
		// Saving replaces the stored reset token, so only the latest code is valid.
		userRepository.save(user);

		AuthResetPasswordTokenResponse token = new AuthResetPasswordTokenResponse();
		token.setToken(randomNum);
		ResponseEntity<AuthResetPasswordTokenResponse> response = new ResponseEntity<>(token, HttpStatus.OK);
		logger.info("AuthenticationController Layer End: generateAdminResetPasswordToken");
		return response;
	}

	/**
	 * Creates a managed user after the manager UI token checks and format checks. The username
	 * must not already exist in the repository, or ConflictException is thrown. The account is
	 * created through userManagementService first; a repository record is written only after that
	 * succeeds. That record is tagged with the role's vault secret name as credential id, and the
	 * response carries that credential id and the new UUID, returned with 201.
	 */
	@Override
	public ResponseEntity<Nguser> createNGUser(NguserRequest nguserRequest, String authorization, String xAuth) throws Exception {
		logger.info("AuthenticationController Layer Start: createNGUser");

		// The token is taken from AuthUtils.returnNonEmptyString over both headers, so either the
		// authorization or the x-auth header can carry it.
		String token = AuthUtils.returnNonEmptyString(authorization, xAuth);

		if (token.startsWith("Bearer ")) {
			logger.debug("Bearer present in xAuth. Removing it");
			token = token.substring("Bearer ".length());
		}
		boolean isTokenValid = false;
		try {
			isTokenValid = jwtUtils.isTokenValid(token);
		} catch (Exception e) {
			logger.info("Error while processing xAuth. " + e.getMessage());
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
		}
		if (!isTokenValid) {
			logger.error("Provided xAuth token has an invalid signature or has expired");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
		}

		boolean isManagerUIToken = jwtUtils.isManagerUIToken(token);
		if (!isManagerUIToken) {
			logger.info("provided xAuth does not belong to manager UI");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
		}

		String username = nguserRequest.getUsername();
		String password = nguserRequest.getPassword();
		// The role's string value drives every branch below; the comparisons ignore case, so
		// "Application" and "application" take the same branch.
		String userRole = nguserRequest.getRole().getValue();

		inputValidationService.validateUsername(username);
		inputValidationService.validatePassword(password);
		inputValidationService.validateUserRole(userRole);
		Nguser ngUser;
		
		boolean isUserExists = userRepository.existsByUsername(username);
		if (!isUserExists) {
			try {
				// The raw xAuth header is passed on here, not the stripped token checked above.
				ngUser = userManagementService.createNGUser(username, password, nguserRequest.getRole(), xAuth);
				logger.info("User created in the vault ");
			} catch (UserManagementException ex) {
				logger.error(ex.getMessage());
				// Authorization failures reported by user management become 401; every other
				// UserManagementException becomes 400 with the same message.
				if (ex.isUnauthorized()) {
					throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, ex.getMessage());
				}
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, ex.getMessage());
			}

			if (nguserRequest.getRole().getValue().equalsIgnoreCase("application")) {
				// The application user's credential id is the shared "vasaUsernamePassword"
				// secret, the one resetUserPassword and the certificate endpoints read.
				User user = new User(username,
					"vasaUsernamePassword",
					UUID.randomUUID().toString());
				Set<Role> roles = new HashSet<>();
				Role dbRole = roleRepository.findByName(ERole.ROLE_APPLICATION)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(dbRole);
				user.setRoles(roles);
				User createdUser = userRepository.insert(user);
				logger.info("User created in the mongo db with id: " + createdUser.getId());
				logger.info("User created in the mongo db with username: " + createdUser.getUsername());
				logger.info("User created in the mongo db with roles: " + createdUser.getRoles());
				logger.info("User created in the mongo db with uuid: " + createdUser.getUuid());
				ngUser.setCredentialId(createdUser.getCredentialId());
				ngUser.setId(createdUser.getUuid());
			} else if (nguserRequest.getRole().getValue().equalsIgnoreCase("vcenter-admin")) {	
				User user = new User(username,
					"vcenterUsernamePassword",
					UUID.randomUUID().toString());
				Set<Role> roles = new HashSet<>();
				Role dbRole = roleRepository.findByName(ERole.ROLE_VCENTER_ADMIN)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(dbRole);
				user.setRoles(roles);
				User createdUser = userRepository.insert(user);
				logger.info("User created in the mongo db with id: " + createdUser.getId());
				logger.info("User created in the mongo db with username: " + createdUser.getUsername());
				logger.info("User created in the mongo db with roles: " + createdUser.getRoles());
				logger.info("User created in the mongo db with uuid: " + createdUser.getUuid());
				logger.info("User created in the mongo db");
				ngUser.setCredentialId(createdUser.getCredentialId());
				ngUser.setId(createdUser.getUuid());
			} else if (nguserRequest.getRole().getValue().equalsIgnoreCase("console-admin")) {	
				User user = new User(username,
					"maintUsernamePassword",
					UUID.randomUUID().toString());
				Set<Role> roles = new HashSet<>();
				Role dbRole = roleRepository.findByName(ERole.ROLE_CONSOLE_ADMIN)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(dbRole);
				user.setRoles(roles);
				User createdUser = userRepository.insert(user);
				logger.info("User created in the mongo db with id: " + createdUser.getId());
				logger.info("User created in the mongo db with username: " + createdUser.getUsername());
				logger.info("User created in the mongo db with roles: " + createdUser.getRoles());
				logger.info("User created in the mongo db with uuid: " + createdUser.getUuid());
				logger.info("User created in the mongo db");
				ngUser.setCredentialId(createdUser.getCredentialId());
				ngUser.setId(createdUser.getUuid());
			} else if (nguserRequest.getRole().getValue().equalsIgnoreCase("admin")) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Admin role is not supported as part of this API");
			}
		} else {
			logger.info("User already exists in the database");
			throw new ConflictException("Please choose a different username for the user");
		}
		ResponseEntity<Nguser> response = new ResponseEntity<>(ngUser, HttpStatus.CREATED);
		logger.info("AuthenticationController Layer End: createNGUser");
		return response;
	}

	/**
	 * Deletes a managed user by UUID after the manager UI token checks. An unknown UUID gives 404,
	 * and a user holding ROLE_ADMINISTRATOR cannot be deleted (400). The credential is removed
	 * through userManagementService first, and the repository record is deleted only when that
	 * returns true, so a failed remote delete leaves the record in place (400). Success returns
	 * 204.
	 */
	@Override
	public ResponseEntity<Void> deleteUser(String id, String authorization, String xAuth) throws Exception {
		logger.info("AuthenticationController Layer Start: createNGUser");

		// Token selection and checks are the same as in createNGUser.
		String token = AuthUtils.returnNonEmptyString(authorization, xAuth);

		if (token.startsWith("Bearer ")) {
			logger.debug("Bearer present in xAuth. Removing it");
			token = token.substring("Bearer ".length());
		}
		boolean isTokenValid = false;
		try {
			isTokenValid = jwtUtils.isTokenValid(token);
		} catch (Exception e) {
			logger.info("Error while processing xAuth. " + e.getMessage());
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
		}
		if (!isTokenValid) {
			logger.error("Provided xAuth token has an invalid signature or has expired");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
		}

		boolean isManagerUIToken = jwtUtils.isManagerUIToken(token);
		if (!isManagerUIToken) {
			logger.info("provided xAuth does not belong to manager UI");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
		}

		Optional<User> userOptional = userRepository.findByUuid(id);

		User user = userOptional.orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "User not found in the database!"));
		if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_ADMINISTRATOR))) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Admin user cannot be deleted");
		} else {
			boolean userDeleted = false;
			try {
				userDeleted = userManagementService.deleteUser(user.getCredentialId());
			} catch (UserManagementException ex) {
				logger.error(ex.getMessage());
				if (ex.isUnauthorized()) {
					throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, ex.getMessage());
				}
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, ex.getMessage());
			}
			if (userDeleted) {
				userRepository.delete(user);
				logger.info("User deleted from the database");

				return new ResponseEntity<>(HttpStatus.NO_CONTENT);
			}
			else
			{
				return new ResponseEntity(Collections.singleton("Failed Deleting user"), null, HttpStatus.BAD_REQUEST);
			}
		}
	}

	/**
	 * Lists managed users after the manager UI token checks. Each repository user is mapped by the
	 * first role found in this order: APPLICATION, VCENTER_ADMIN, ADMINISTRATOR, CONSOLE_ADMIN.
	 * Users with none of these roles, such as ones still holding only ROLE_USER before migration,
	 * are left out of the list.
	 */
	@Override
	public ResponseEntity<Ngusers> getUsers(String authorization, String xAuth) throws Exception {
		logger.info("AuthenticationController Layer Start: getUsers");

		String token = AuthUtils.returnNonEmptyString(authorization, xAuth);

		Ngusers users = new Ngusers();

		if (token.startsWith("Bearer ")) {
			logger.debug("Bearer present in xAuth. Removing it");
			token = token.substring("Bearer ".length());
		}
		boolean isTokenValid = false;
		try {
			isTokenValid = jwtUtils.isTokenValid(token);
		} catch (Exception e) {
			logger.info("Error while processing xAuth. " + e.getMessage());
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
		}
		if (!isTokenValid) {
			logger.error("Provided xAuth token has an invalid signature or has expired");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
		}

		boolean isManagerUIToken = jwtUtils.isManagerUIToken(token);
		if (!isManagerUIToken) {
			logger.info("provided xAuth does not belong to manager UI");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
		}

		List<User> usersFromDB = userRepository.findAll();

		for (User user : usersFromDB) {
			// A user holding several roles appears once, under the first match; for example
			// APPLICATION plus CONSOLE_ADMIN is listed as APPLICATION.
			if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_APPLICATION))) {
				Nguser nguser = new Nguser();
				nguser.setUsername(user.getUsername());
				nguser.setRole(NguserType.APPLICATION);
				nguser.setId(user.getUuid());
				nguser.setCredentialId(user.getCredentialId());
				users.addRecordsItem(nguser);
			} else if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_VCENTER_ADMIN))) {
				Nguser nguser = new Nguser();
				nguser.setUsername(user.getUsername());
				nguser.setRole(NguserType.VCENTER_ADMIN);
				nguser.setId(user.getUuid());
				nguser.setCredentialId(user.getCredentialId());
				users.addRecordsItem(nguser);
			} else if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_ADMINISTRATOR))) {
				Nguser nguser = new Nguser();
				nguser.setUsername(user.getUsername());
				nguser.setRole(NguserType.ADMIN);
				nguser.setId(user.getUuid());
				nguser.setCredentialId(user.getCredentialId());
				users.addRecordsItem(nguser);
			} else if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_CONSOLE_ADMIN))) {
				Nguser nguser = new Nguser();
				nguser.setUsername(user.getUsername());
				nguser.setRole(NguserType.CONSOLE_ADMIN);
				nguser.setId(user.getUuid());
				nguser.setCredentialId(user.getCredentialId());
				users.addRecordsItem(nguser);
			}
		}

		// An empty record list becomes 404. If getRecords() returns null because nothing was
		// added, neither this check nor the count below applies.
		if (users != null) { 
			if (users.getRecords() != null) {
				if (users.getRecords().isEmpty()) {
					logger.info("No users found in the database");
					throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No users found in the database");
				}
			}
		}

		if (users != null) { 
			if (users.getRecords() != null) {
				// numRecords is set from the list size after filtering, so it counts only users
				// that have a mapped role.
				users.setNumRecords(users.getRecords().size());
			}
		}
		ResponseEntity<Ngusers> response = new ResponseEntity<>(users, HttpStatus.OK);
		logger.info("AuthenticationController Layer End: getUsers");
		return response;
	}

	/**
	 * Returns one user by UUID after the manager UI token checks; an unknown UUID gives 404.
	 */
	@Override
	public ResponseEntity<Nguser> getUserById(String id, String authorization, String xAuth) throws Exception {
		logger.info("AuthenticationController Layer Start: getUserById");

		String token = AuthUtils.returnNonEmptyString(authorization, xAuth);

		if (token.startsWith("Bearer ")) {
			logger.debug("Bearer present in xAuth. Removing it");
			token = token.substring("Bearer ".length());
		}
		boolean isTokenValid = false;
		try {
			isTokenValid = jwtUtils.isTokenValid(token);
		} catch (Exception e) {
			logger.info("Error while processing xAuth. " + e.getMessage());
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
		}
		if (!isTokenValid) {
			logger.error("Provided xAuth token has an invalid signature or has expired");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
		}

		boolean isManagerUIToken = jwtUtils.isManagerUIToken(token);
		if (!isManagerUIToken) {
			logger.info("provided xAuth does not belong to manager UI");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid token");
		}

		Optional<User> userOptional = userRepository.findByUuid(id);

		User user = userOptional.orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "User not found in the database!"));
		Nguser nguser = new Nguser();
		nguser.setUsername(user.getUsername());
		// The role order here differs from getUsers: CONSOLE_ADMIN is tried before ADMINISTRATOR.
		// A user with none of the four roles is returned with no role set rather than rejected.
		if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_APPLICATION))) {
			nguser.setRole(NguserType.APPLICATION);
		} else if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_VCENTER_ADMIN))) {
			nguser.setRole(NguserType.VCENTER_ADMIN);
		} else if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_CONSOLE_ADMIN))) {
			nguser.setRole(NguserType.CONSOLE_ADMIN);
		} else if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_ADMINISTRATOR))) {		
			nguser.setRole(NguserType.ADMIN);
		}
		nguser.setId(user.getUuid());
		nguser.setCredentialId(user.getCredentialId());

		ResponseEntity<Nguser> response = new ResponseEntity<>(nguser, HttpStatus.OK);
		logger.info("AuthenticationController Layer End: getUserById");
		return response;
	}

	/**
	 * Brings older data up to the current role scheme. It first seeds any missing roles, as the
	 * constructor does. With admin true, each ROLE_USER user gets the admin credential id, a UUID
	 * if it had none, and a role set of only ROLE_ADMINISTRATOR. With admin false, an application
	 * user and a console admin user are created from their vault secrets, each only if no user
	 * with that role exists. Returns 200.
	 */
	@Override
	public ResponseEntity<Void> migrateUsers(Boolean admin) throws Exception {
		logger.info("AuthenticationController Layer Start: migrateUsers");
		if (!roleRepository.existsByName(ERole.ROLE_ADMINISTRATOR)) {
			logger.info("AuthenticationController: Adding Admin roles");
			Role adminRole = new Role(ERole.ROLE_ADMINISTRATOR);
			roleRepository.insert(adminRole);
		}
		else
		{
			logger.info("AuthenticationController: Admin Roles are already present");
		}
		if (!roleRepository.existsByName(ERole.ROLE_VCENTER_ADMIN)) {
			logger.info("AuthenticationController: Adding vcenter Admin roles");
			Role vcenterAdminRole = new Role(ERole.ROLE_VCENTER_ADMIN);
			roleRepository.insert(vcenterAdminRole);
		} 
		else
		{
			logger.info("AuthenticationController: Vcenter Admin Roles are already present");
		}
		if (!roleRepository.existsByName(ERole.ROLE_APPLICATION)) {
			logger.info("AuthenticationController: Adding Application roles");
			Role applicationRole = new Role(ERole.ROLE_APPLICATION);
			roleRepository.insert(applicationRole);
		} 
		else
		{
			logger.info("AuthenticationController: Application Roles are already present");
		}
		if (!roleRepository.existsByName(ERole.ROLE_CONSOLE_ADMIN)) {
			logger.info("AuthenticationController: Adding console Admin roles");
			Role consoleAdminRole = new Role(ERole.ROLE_CONSOLE_ADMIN);
			roleRepository.insert(consoleAdminRole);
		} 
		else
		{
			logger.info("AuthenticationController: Console Admin Roles are already present");
		}
		// The list is read once, so users inserted later in this call are not seen by the loops
		// below.
		List<User> usersFromDB = userRepository.findAll();
		if (admin) {
			logger.info("Total users found in the database: " + usersFromDB.size());
			for (User user : usersFromDB) {
				// The role set is replaced, not extended, so a migrated user keeps only
				// ROLE_ADMINISTRATOR.
				if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_USER))) {
					logger.info("User found with role USER: " + user.getUsername());
					user.setCredentialId("adminUsernamePassword");
					if (StringUtils.isBlank(user.getUuid())) {
						user.setUuid(UUID.randomUUID().toString());
					}
					// get() is safe to call here only because the seeding above ensures
					// ROLE_ADMINISTRATOR exists.
					user.setRoles(new HashSet<>(Collections.singletonList(roleRepository.findByName(ERole.ROLE_ADMINISTRATOR).get())));
				} 
				// Every user is saved, including those that did not match ROLE_USER and were left
				// unchanged.
				userRepository.save(user);
			}
		}
		else {
			List<User> applicationUser = new ArrayList<>();
			for (User user : usersFromDB) {
				if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_APPLICATION))) {
					logger.info("User found with role APPLICATION: " + user.getUsername());
					applicationUser.add(user);
				}
			}
	
			// The user name comes from the part of "vasaUsernamePassword" before the first colon;
			// the password part is read but not stored in the repository record.
			if (applicationUser.isEmpty()) {
				String vaultSecretData;
				vaultSecretData = AuthUtils.getSecretFromVaultNewFormat("vasaUsernamePassword");
				String vaultUsername = vaultSecretData.split(":", 2)[0];
				String vaultPassword = vaultSecretData.split(":", 2)[1];
	
				User user = new User(vaultUsername,
						"vasaUsernamePassword",
						UUID.randomUUID().toString());
				Set<Role> roles = new HashSet<>();
				Role dbRole = roleRepository.findByName(ERole.ROLE_APPLICATION)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(dbRole);
				user.setRoles(roles);
				userRepository.insert(user);
			}
	
			List<User> consoleAdminUser = new ArrayList<>();
			for (User user : usersFromDB) {
				if (user.getRoles().stream().anyMatch(role -> role.getName().equals(ERole.ROLE_CONSOLE_ADMIN))) {
					logger.info("User found with role Console Admin: " + user.getUsername());
					consoleAdminUser.add(user);
				}
			}
	
			// Same as above for the console user, with the name taken from
			// "maintUsernamePassword".
			if (consoleAdminUser.isEmpty()) {
				String vaultSecretData;
				vaultSecretData = AuthUtils.getSecretFromVaultNewFormat("maintUsernamePassword");
				String vaultUsername = vaultSecretData.split(":", 2)[0];
				String vaultPassword = vaultSecretData.split(":", 2)[1];
	
				User user = new User(vaultUsername,
						"maintUsernamePassword",
						UUID.randomUUID().toString());
				Set<Role> roles = new HashSet<>();
				Role dbRole = roleRepository.findByName(ERole.ROLE_CONSOLE_ADMIN)
						.orElseThrow(() -> new RuntimeException("Error: Role is not found."));
				roles.add(dbRole);
				user.setRoles(roles);
				userRepository.insert(user);
			}
		}
		
		ResponseEntity<Void> response = new ResponseEntity<>(HttpStatus.OK);
		logger.info("AuthenticationController Layer End: migrateUsers");
		return response;
	}
		
	/**
	 * Rebuilds the SSL context used by vCenterService. It requires a token with a valid signature
	 * and expiry but, unlike the user-management endpoints, does not require a manager UI token.
	 * Any failure during the rebuild is reported as 500 with a fixed message; success returns 204.
	 */
	@Override
	public ResponseEntity<Void> refreshSSLContext(String authorization, String xAuth) throws Exception {
		logger.info("AuthenticationController: Entering refreshSSLContext");

		String token = AuthUtils.returnNonEmptyString(authorization, xAuth);

		if (token.startsWith("Bearer ")) {
			logger.debug("Bearer present in xAuth. Removing it");
			token = token.substring("Bearer ".length());
		}
		boolean isTokenValid = false;
		try {
			isTokenValid = jwtUtils.isTokenValid(token);
		} catch (Exception e) {
			logger.info("Error while processing xAuth. " + e.getMessage());
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage());
		}
		if (!isTokenValid) {
			logger.error("Provided xAuth token has an invalid signature or has expired");
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Invalid JWT signature or JWT expired");
		}

		try {
			vCenterService.refreshSSLContext();
		} catch (Exception e) {
			logger.error("Error while refreshing SSL context: " + e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to refresh SSL context");
		}
		logger.info("SSL context refreshed successfully");

		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}
}
