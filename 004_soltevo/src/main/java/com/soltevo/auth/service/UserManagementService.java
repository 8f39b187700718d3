package com.soltevo.auth.service;

import com.soltevo.auth.JwkAuthorizationServerConfiguration;
import com.soltevo.auth.exception.BadRequestException;
import com.soltevo.auth.exception.UnauthorizedException;
import com.soltevo.auth.exception.UserManagementException;
import com.soltevo.auth.model.Nguser;
import com.soltevo.auth.model.NguserType;
import com.soltevo.auth.utils.AuthUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementation for the Vsa user management operations
 *
 */
@Service
public class UserManagementService implements IUserManagementService {
	private static final Logger logger = LoggerFactory.getLogger(UserManagementService.class);

	@Autowired
	JwkAuthorizationServerConfiguration configuration;

	@Override
	public Nguser createNGUser(String username, String password,NguserType userRole, String xAuth)
			throws Exception {
		// An unrecognised role makes getVaultSecretByRole throw BadRequestException before vault
		// is touched.
		String role = userRole.getValue();
		String vaultSecretName = getVaultSecretByRole(role);

		// Check if credential already exist in vault. If not, write it in vault.
		if (!AuthUtils.checkSecretInVaultNewFormat(vaultSecretName)) {
			String credInVault = credToAddInVault(username, password);
			boolean addedToVault = AuthUtils.writeSecretInVault(credInVault, vaultSecretName);
			if (!addedToVault) {
				logger.error(String.format("Failed to add the %s to vault", role));
				// throwUserManagementException never returns, so no user object is built after a
				// failed write.
				throwUserManagementException(String.format("Failed to add the %s to vault", role),false);
			}
		} else {
			throwUserManagementException(String.format("%s user already exists", role), false);
		}

		// Build the user object referencing the vault secret
		Nguser appUser = createNGUserObject(username, userRole, vaultSecretName);
		return appUser;
	}

	@Override
	public boolean deleteUser(String vaultSecretName) {
		// vaultSecretName is the credential id of the user being deleted.
		try {
			if (AuthUtils.checkSecretInVaultNewFormat(vaultSecretName)) {
				boolean deleteSecretFromVault = AuthUtils.deleteSecretFromVault(vaultSecretName);
				if (!deleteSecretFromVault) {
					logger.error(String.format("Failed to delete the %s in vault", "application"));
					throwUserManagementException(String.format("Failed to delete the %s in vault", "application"), false);
				}
				return deleteSecretFromVault;
			} else {
				logger.error(String.format("%s user does not exist", "application"));
				throwUserManagementException(String.format("%s user does not exist", "application"), false);
			}
		} catch (UserManagementException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Failed to delete the application user", e);
			throwUserManagementException(String.format("Failed to delete the %s in vault", "application"), false);
		}
		return false;
	}

	public Nguser createNGUserObject(String username, NguserType value, String vaultPath) {
		Nguser user = new Nguser();
		user.setUsername(username);
		user.setRole(value);
		// An example: the "application" role gives "/secrets/data/vasaUsernamePassword".
		user.setCredentialId("/secrets/data/" + vaultPath);
		return user;
	}

	/**
	 * Log the exception and throw the exception of type @UserManagementException
	 * 
	 * @param message error message
	 */
	public void throwUserManagementException(String message, boolean unauthorized) {
		// This always throws, and callers depend on that to stop their flow.
		logger.error(message);
		throw new UserManagementException(message, unauthorized);
	}

	/**
	 * Prepares the string of username and password which will be added into vault
	 * 
	 * @param username
	 * @param password
	 * @return
	 */
	public String credToAddInVault(String username, String password) {
		// Stored as "username:password", for example "tester:test". A colon in the username would
		// be misread by fetchUsernameFromSecret, but a colon in the password is safe.
		StringBuilder builder = new StringBuilder();
		builder.append(username);
		builder.append(":");
		builder.append(password);
		return builder.toString();
	}

	/**
	 * Extracts the token by removing the header
	 * 
	 * @param xAuth
	 * @return
	 */
	public String extractToken(String xAuth) {
		// The prefix match is case-sensitive, so "bearer x" is passed on unchanged. A null
		// argument throws, which is why validateToken checks for blank first.
		if (xAuth.startsWith("Bearer ")) {
			// 7 is the length of "Bearer ", including the space.
			xAuth = xAuth.substring(7);
		}
		return xAuth;
	}

	/**
	 * Validate the token
	 * 
	 * @param xAuth
	 * @return
	 */
	public boolean validateToken(String xAuth) {
		if (StringUtils.isBlank(xAuth)) {
			throw new UnauthorizedException("Invalid token");
		}
		String token = extractToken(xAuth);
		return configuration.validateToken(token);
	}

	/**
	 * Verifies the secret in the vault
	 * 
	 * @param secretName
	 * @return
	 */
	public boolean verifySecretInVault(String secretName) {
		boolean secretExists = false;
		try {
			secretExists = AuthUtils.checkSecretInVaultNewFormat(secretName);
		} catch (Exception e) {
			// A vault error is turned into UserManagementException rather than reported as a
			// missing secret.
			throwUserManagementException("Unable to process the request", false);
		}
		return secretExists;
	}

	/**
	 * Fetches the secret from the vault
	 * 
	 * @param secretName
	 * @return
	 */
	public String fetchSecretFromVault(String secretName) {
		return AuthUtils.getSecretFromVaultNewFormat(secretName);
	}

	/**
	 * Fetches the username from the vaultSecretData i.e. tester:test
	 * 
	 * @param vaultSecretData
	 * @return
	 */
	public String fetchUsernameFromSecret(String vaultSecretData) {
		// The limit of 2 keeps colons in the password out of the username. For example,
		// "tester:te:st" gives "tester", and input with no colon comes back whole.
		String[] usernamePassword = vaultSecretData.split(":", 2);
		return usernamePassword[0];
	}

	/**
	 * Creates an ng user object from secret retreived from vault
	 * 
	 * @param vaultSecretData
	 * @param nguserType
	 * @param vaultPath
	 * @return
	 */
	public Nguser createNgUserFromVaultSecret(String vaultSecretData, NguserType nguserType, String vaultPath) {
		String username = fetchUsernameFromSecret(vaultSecretData);
		Nguser nguser = new Nguser();
		// The path is stored as given, without the "/secrets/data/" prefix that createNGUserObject
		// adds.
		nguser.setCredentialId(vaultPath);
		nguser.setRole(nguserType);
		nguser.setUsername(username);
		return nguser;
	}

	public String getVaultSecretByRole(String role) throws BadRequestException {
		String vaultSecretName;
		// A null role throws NullPointerException here, because switching on a null String does
		// that.
		switch (role) {
		case "application":
			vaultSecretName = "vasaUsernamePassword";
			break;
		case "admin":
			vaultSecretName = "adminUsernamePassword";
			break;
		case "vcenter-admin":
			vaultSecretName = "vcenterUsernamePassword";
			break;
		default:
			throw new BadRequestException("Invalid role.");
		}
		return vaultSecretName;
	}
}
