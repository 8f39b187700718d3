/*
 * Reads and writes secrets at a path through the static VaultSecretService, logging each step. Any
 * failure is replaced by a plain Exception whose text comes from messagesLoadConfig.
 */
package com.soltevo.vasa.vvol.util;

import com.soltevo.vasa.commons.vault.VaultSecret;
import com.soltevo.vasa.commons.vault.VaultSecretService;
import com.soltevo.vasa.provider.MessagesLoadConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** Util class for Vault manager */
@Component
public class VaultUtil {
	
	private static final Logger logger = LogManager.getLogger(VaultUtil.class);
	
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	/**
	 * to get the user-name and password for vasa provider
	 */
	public String getUserNamePassword(String path) throws Exception {
		// Returns only the secret's value; both getters share getSecret, so a missing path fails
		// the same way for each.
		String userNamePassword = getSecret(path).getValue();
		logger.info("VP UserNamePassword fetched from vault");
		return userNamePassword;
	}

	/**
	 * to get the keystore from vault
	 */
	public String getKeystore(String path) throws Exception {
		String keystore = getSecret(path).getValue();
		logger.info("Keystore fetched from vault");
		return keystore;
	}

	/**
	 * to get the secret from vault secret service
	 */
	private VaultSecret getSecret(String path) throws Exception {
		VaultSecret secret = null;
		try {
			// Any failure here is logged with its own message, then replaced by a new Exception
			// built from the secret.was.not.found message and the path; the original exception is
			// not attached as its cause.
			secret = VaultSecretService.getSecret(path);
		} catch (Exception e) {
			logger.error("VaultUtil : secret could not be found for path -> " + path + e.getMessage());
			throw new Exception(messagesLoadConfig.getMessage("secret.was.not.found", path));
		}
		logger.debug("Vault secret was successfully fetched for path -> " + path);
		return secret;
	}

	/**
	 * to set the secret in vault secret service
	 */
	public void setSecret(String path, String key, String value) throws Exception {
		logger.info("Setting vault secret for path -> " + path );
		try {
			// Failures are wrapped the same way, using secret.could.not.be.set; the success log
			// runs only when this call returns normally.
			VaultSecretService.setSecret(path, key, value);
		} catch (Exception e) {
			logger.error("VaultUtil : secret could not be set for path -> " + path + e.getMessage());
			throw new Exception(messagesLoadConfig.getMessage("secret.could.not.be.set", path));
		}
		logger.info("Vault secret was successfully set for path -> " + path);
	}

}
