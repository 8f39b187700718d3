/*
 * Reads, writes and removes secrets through VaultSecretService and turns failures into
 * DiscoveryException. Every read goes through getSecret, which retries a failing lookup with a
 * growing pause before giving up. Writes, removals and refreshes are tried once. The cluster user
 * name and password are the key and value of the secret at the given path. Truststore reads and
 * refreshes first turn the identifier into a secrets data path.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.vasa.commons.vault.VaultSecret;
import com.soltevo.vasa.commons.vault.VaultSecretService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class VaultUtil {

	private static final Logger logger = LogManager.getLogger(VaultUtil.class);

	/**
	 * Counts retries after the first failed read, so with the default of 3 a read is attempted up
	 * to four times.
	 */
	@Value("${retry.max.attempts:3}")
	private int retryMaxAttempt;

	/**
	 * Sets the base pause in seconds; the pause grows linearly with the retry count.
	 */
	@Value("${retry.interval.secs:5}")
	private int retryInterval;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	public String getClusterUserName(String path) {
		return getSecret(path).getKey();
	}

	public VaultSecret getClusterCredentials(String path) {
		return getSecret(path);
	}

	public String getClusterPassword(String path) {
		return getSecret(path).getValue();
	}

	public String getOntapTruststore(String path) {
		return getSecret(getVaultPathForCredential(path)).getValue();
	}

	/**
	 * Loops until a read succeeds or retryCount passes retryMaxAttempt. With the defaults 3 and 5,
	 * failures one to three sleep 5, 10 and 15 seconds. The fourth failure throws, about 30
	 * seconds after the first.
	 */
	private VaultSecret getSecret(String path) {
		VaultSecret secret = null;
		int retryCount =0;
		while(true) {
			try {
				secret = VaultSecretService.getSecret(path);
				logger.info("VaultUtil : secret fetched successfully for path -> " + path + " in retry count = "+retryCount);
			} catch (Exception e) {
				retryCount++;
				logger.error("VaultUtil : secret could not be found for path -> " + path +" retryCount: "+retryCount);
				logger.error("VaultUtil : encountered exception during getSecret: "+e);
				if (retryCount > retryMaxAttempt) {
					logger.error("VaultUtil : secret could not be found for path -> " + path + e.getMessage());
					throw new DiscoveryException(messagesLoadConfig.getMessage("secret.was.not.found", path), "Storage Discovery");
				}
				try {
					Thread.sleep(retryCount * retryInterval * 1000L);
				} catch (InterruptedException ex) {
					logger.error("Interrupted exception caught while making thread sleep");
					Thread.currentThread().interrupt();
					throw new DiscoveryException(messagesLoadConfig.getMessage("secret.was.not.found", path), "Storage Discovery");
				}
				continue;
			}
			logger.debug("Vault secret was successfully fetched for path -> " + path);
			return secret;
		}
	}

	/**
	 * Makes no retry: a single failure becomes DiscoveryException with the "set" wording.
	 */
	public void setSecret(String path, String key, String value) {
		logger.info("Setting vault secret for path -> " + path);
		try {
			VaultSecretService.setSecret(path, key, value);
		} catch (Exception e) {
			logger.error("VaultUtil : secret could not be set for path -> " + path + e.getMessage());
			throw new DiscoveryException(messagesLoadConfig.getMessage("secret.operation.error", "set", path), "Storage Discovery");
		}
		logger.info("Vault secret was successfully set for path -> " + path);
	}

	public void removeSecret(String path) {
		logger.info("Removing vault secret for path -> " + path);
		try {
			VaultSecretService.deleteSecret(path);
		} catch (Exception e) {
			logger.error("VaultUtil : secret could not be removed for path -> " + path + e.getMessage());
			throw new DiscoveryException(messagesLoadConfig.getMessage("secret.operation.error", "removed", path), "Storage Discovery");
		}
		logger.info("Vault secret was successfully removed for path -> " + path);
	}

	/**
	 * Maps an identifier to its secrets path, so "abc" becomes "/secrets/data/abc".
	 */
	private String getVaultPathForCredential(String credentialId) {
		return "/secrets/data/" + credentialId;
	}

    /**
     * Converts each credential identifier to its secrets path, keeping their order, and passes the
     * whole list to one refresh call.
     */
    public void refreshSecrets(List<String> credentailIDs) {
        List<String> paths = credentailIDs.stream().map(credentialID -> {
            return getVaultPathForCredential(credentialID);
        }).collect(Collectors.toList());
        VaultSecretService.refreshSecrets(paths);
    }
    

}
