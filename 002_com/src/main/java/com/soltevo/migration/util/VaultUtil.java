/*
 * Reads and writes secrets through the static VaultSecretService, logging the path and rethrowing
 * any failure. getUserName and getPassword each do a separate lookup of the same path and return
 * the secret's key and value respectively.
 */
package com.soltevo.migration.util;

import com.soltevo.vasa.commons.vault.VaultSecret;
import com.soltevo.vasa.commons.vault.VaultSecretService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.Base64Utils;

/**
 * <b>File              : VaultUtil</b>
 * <p>
 * <b>Description       : Util class
 * <p>
 * this class performs following functions
 * a. provides api to save the secrets in Vault
 * b. Retrieves the secrets from Vault
 * 
 * <p>
 * 
 */
@Component
public class VaultUtil {

	private static final Logger logger = LogManager.getLogger(VaultUtil.class);
	
	public String getUserName(String path) throws Exception{
		return getSecret(path).getKey();
	}

	public String getPassword(String path) throws Exception{
		return getSecret(path).getValue();
	}
	
	public VaultSecret getSecret(String path) throws Exception{
		VaultSecret secret = null;
		try {
			secret = VaultSecretService.getSecret(path);
		}catch (Exception e) {
			logger.error("VaultUtil : secret could not be found for path -> " + path + e.getMessage());
			throw e;
		}
		logger.debug("Vault secret was successfully fetched for path -> " + path);
		return secret;
	}
	
	public void setSecret(String path, String key, String value) throws Exception{
		logger.info("Setting vault secret for path -> " + path);
		try {
			// Only the value is Base64-encoded, using the platform default charset, so abc is
			// stored as YWJj, while the key is stored as given. A null value fails inside the try
			// and is logged and rethrown.
			VaultSecretService.setSecret(path, key, Base64Utils.encodeToString(value.getBytes()));
		} catch (Exception e) {
			logger.error("VaultUtil : secret could not be set for path -> " + path + e.getMessage());
			throw e;
		}
		
		logger.info("Vault secret was successfully set for path -> " + path);
	}
}
