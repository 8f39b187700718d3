package com.soltevo.vcenter.util;

import com.soltevo.vasa.commons.vault.VaultSecret;
import com.soltevo.vasa.commons.vault.VaultSecretService;
import com.soltevo.vcenter.MessagesLoadConfig;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import nl.altindag.ssl.SSLFactory;
import nl.altindag.ssl.util.SSLFactoryUtils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * VaultUtil : Process vault data
 */

@Component
public class VaultUtil
{  
	private static final Logger logger = LogManager.getLogger(VaultUtil.class);

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;
    
    @Value("${retry.interval.secs}")
    private int retryInterval;
    
    @Value("${retry.max.attempts}")
    private int retryMaxAttempt;

    @Autowired
    private SSLFactory baseSslFactory;

    /**
     * Get the part after "=" of the secret value stored for path in vault
     * 
     * @param path
     * @return the part of the secret value after "="
     * @throws Exception 
     */
    public String getVasaUserNamePassword(final String path) throws Exception {
        // The value must hold "=", and the whole part after the first "=" is returned, e.g. "user=pw"
        // gives "pw" and "a=b=c" gives "b=c"; "user=" gives "". A value with no "=" throws
        // ArrayIndexOutOfBoundsException.
        final String value = getSecretWithoutAdditionalDataKey(path).getValue();
        final String[] credentials = value.split("=", 2);
        String userNamePassword = credentials[1];
        return userNamePassword;
    }
    
    /**
     * Get user name for path from vault
     * 
     * @param path
     * @return user name for path from vault
     * @throws Exception 
     */
    public String getUserName(final String path) throws Exception {
        // The key of the secret holds the user name and the value holds the password. Each getter
        // makes its own vault call with its own retries.
        return getSecret(path).getKey();
    }

    /**
     * Get password for path from Vault
     * 
     * @param path
     * @return password for path from Vault
     * @throws Exception 
     */
    public String getPassword(final String path) throws Exception {
        return getSecret(path).getValue();
    }

    /**
     * Get certificate for path from vault
     * 
     * @param path
     * @return certificate for path from vault
     * @throws Exception 
     */
    public String getCertificate(final String path) throws Exception {
        return getSecret(path).getValue();
    }
    
    /**
     * Get domain name for path from vault
     * 
     * @param path
     * @return If vault call is success, returns domain name. Throws exception otherwise.
     * @throws Exception 
     */
    public String getVPDomainName(final String path) throws Exception {
        return getSecret(path).getValue();
    }

    
    /**
     * Get vaultsecret for path from vault . Retries if unable to fetch until the retryMaxAttempt.
     * 
     * @param path
     * @return VaultSecret
     */
    public VaultSecret getSecret(final String path) throws Exception {        
        // There are up to retryMaxAttempt + 1 calls, and every failure sleeps before the limit
        // check, so the last failure also waits. With 3 attempts and a 5 s interval, that is 4
        // calls and 20 s of sleep before the throw. A limit of 0 or less still makes one call and
        // one sleep.
        VaultSecret secret = null;
        int retryCount = 0; 
        while (true) {
            try {
                secret = VaultSecretService.getSecret(path);
                break;
            } catch(Exception e) {
                retryCount++;
                logger.error("VaultUtil : secret could not be found for path -> " + path + " retryCount: " + retryCount);
                logger.error("VaultUtil : encountered exception during getSecret: " + e);
                Thread.sleep(retryInterval * 1000);
                if(retryCount > retryMaxAttempt ){
                    // The cause is only logged. The thrown exception carries just the localized
                    // "secret.was.not.found" message.
                    throw new Exception(messagesLoadConfig.getMessage("secret.was.not.found", path));
                }
                continue;
            }
        }
        logger.debug("Vault secret was successfully fetched for path -> " + path);
        return secret;
        
    }
    
    /**
     * Get vaultsecret for path from vault without checking "additional data" key. Retries if unable to fetch until the retryMaxAttempt.
     * 
     * @param path
     * @return VaultSecret
     */
    private VaultSecret getSecretWithoutAdditionalDataKey(final String path) throws Exception {        
        // Same retry and sleep rules as getSecret. Only the service call differs.
        VaultSecret secret = null;
        int retryCount = 0; 
        while (true) {
            try {
                secret = VaultSecretService.getSecretWithoutAdditionalDataKey(path);
                break;
            } catch(Exception e) {
                retryCount++;
                logger.error("VaultUtil : secret could not be found for path -> " + path + " retryCount: " + retryCount);
                logger.error("VaultUtil : encountered exception during getSecret: " + e);
                Thread.sleep(retryInterval * 1000);
                if(retryCount > retryMaxAttempt ){
                    throw new Exception(messagesLoadConfig.getMessage("secret.was.not.found", path));
                }
                continue;
            }
        }
        logger.debug("Vault secret was successfully fetched for path -> " + path);
        return secret;
        
    }

    /**
     * Set secret for path and key=value to vault.
     * 
     * @param path
     * @param key
     * @param value
     * @throws Exception
     */
    public void setSecret(final String path, final String key, final String value) throws Exception {
        
        logger.info("Setting vault secret for path -> " + path);
        
        try{
            // Writes are not retried. Any failure is logged and replaced by an exception carrying
            // only the localized message.
            VaultSecretService.setSecret(path, key, value);
        }
        catch(Exception e){
            logger.error("VaultUtil : secret could not be set for path -> " + path);
            logger.error("VaultUtil : encountered exception during setSecret : " + e);
            throw new Exception(messagesLoadConfig.getMessage("secret.could.not.be.set", path));
        }
        
        logger.info("Vault secret was successfully set for path -> " + path);
    }
    
    /**
     * updateSecret corresponding to the given path
     * @param path
     * @param key
     * @param value
     * @throws Exception 
     */
    public void updateSecret(final String path, final String key, final String value) throws Exception {
        logger.info("Updating vault secret for path -> " + path);
        try {
            VaultSecretService.updateSecret(path, key, value);
        } catch (Exception e) {
            logger.error("VaultUtil : secret could not be updated for path -> " + path + e.getMessage());
            // Uses the same message key as setSecret, so callers see the same text for a failed
            // update and a failed set.
            throw new Exception(messagesLoadConfig.getMessage("secret.could.not.be.set", path));
        }

        logger.info("Vault secret was successfully updated for path -> " + path);

    }
    
    /**
     * Delete a secret from vault.
     * 
     * @param path
     * @throws Exception
     */
    public void deleteSecret(final String path) throws Exception {
        
        logger.info("Deleting vault secret for path -> " + path);
        try{
            VaultSecretService.deleteSecret(path);
        }
        catch(final Exception e){
            logger.error("VaultUtil : secret could not be deleted for path -> " + path, e);
            // Any delete failure is reported with the "secret.was.not.found" message, the same key
            // used by the read paths.
            throw new Exception(messagesLoadConfig.getMessage("secret.was.not.found", path));
        }

        logger.info("Vault secret was successfully deleted for path -> " + path); 
    }

    /**
     * Compose the Vault secret key from the credentialId
     *
     * @param credentialId Credential ID
     * @return Vault secret key
     */
    private String getVaultPathForCredential(String credentialId) {
        // For example, "abc" gives "/secrets/data/abc".
        return "/secrets/data/" + credentialId;
    }

    /**
     * Refresh vault secrets corresponding to the given credential IDs
     *
     * @param credentailIDs list of credential IDs
     */
    public void refreshSecrets(List<String> credentailIDs) {
        // An empty list passes an empty path list. A null list throws NullPointerException before
        // the service is called.
        List<String> paths = credentailIDs.stream().map(credentialID -> getVaultPathForCredential(credentialID)).collect(Collectors.toList());
        VaultSecretService.refreshSecrets(paths);
    }
    
    public String getVcenterCertFromVault(final String path) {
        logger.info("getVcenterCertFromVault:START");
        // Returns null when the fetch fails after all retries of getSecret, so callers must check
        // for null. Exceptions do not propagate.
        String cert = null;
        try {
            cert = getSecret(getVaultPathForCredential(path)).getValue();
            logger.info("getVcenterCertFromVault:cert length: " + cert.length());
        } catch (Exception e) {
            logger.error("getVcenterCertFromVault: Error fetching certificate from vault for path: " + path, e);
        }
        logger.info("getVcenterCertFromVault:END");
        return cert;
    }

    /**
     * The server chain is accepted if either the internal truststore or the truststore passed in
     * cert accepts it. The internal one is the JKS file at TRUST_STORE_PATH, opened with the first
     * line of the file at CERT_PASS_PATH. The combined trust is then reloaded into the injected
     * baseSslFactory. Load failures surface as unchecked IllegalStateException.
     */
    public SSLFactory loadTLSConfigFromTruststore(final String cert, final String truststorePassword) throws Exception {
        logger.info("LoadTLSConfigFromTruststore:START");
        KeyStore ks = KeyStore.getInstance("JKS");

        // Load the internal Truststore
        try (FileInputStream is = new FileInputStream(System.getenv("TRUST_STORE_PATH"));
                FileInputStream fis = new FileInputStream(System.getenv("CERT_PASS_PATH"));
                BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
            // init default trust store
            // Only the first line is used as the password, without its line terminator. An empty
            // file gives null here, which ends in the generic catch below.
            String password = br.readLine();
            ks.load(is, password.toCharArray());
        } catch (FileNotFoundException e) {
            logger.error("Truststore file not found at path: " + System.getenv("TRUST_STORE_PATH"), e);
            throw new IllegalStateException("Truststore file not found at path: " + System.getenv("TRUST_STORE_PATH"), e);
        } catch (IOException e) {
            logger.error("Error reading truststore file at path: " + System.getenv("TRUST_STORE_PATH"), e);
            throw new IllegalStateException("Error reading truststore file at path: " + System.getenv("TRUST_STORE_PATH"), e);
        }
        catch (Exception e) {
            logger.error("Error loading default truststore", e);
            throw new IllegalStateException("Error loading default truststore", e);
        }

        // create TrustManagerFactory using the internal Truststore
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        final TrustManager[] defaultTM = tmf.getTrustManagers();

        byte[] trustStoreBytes;
        try {
            // The basic decoder rejects characters outside the Base64 alphabet. The fallback
            // ISO-8859-1 maps each char 0-255 to exactly one byte, so raw binary held in a String
            // comes back byte for byte.
            trustStoreBytes = Base64.getDecoder().decode(cert);
        } catch (IllegalArgumentException e) {
            // the truststore data we got seems not to be base64-encoded -> just take the data as it is
            trustStoreBytes = cert.getBytes(StandardCharsets.ISO_8859_1);
        }
        logger.info("Truststore bytes length: " + trustStoreBytes.length);
        InputStream is = new ByteArrayInputStream(trustStoreBytes);
        // The store must be JKS, and truststorePassword must be the one it was saved with, or load
        // fails.
        KeyStore keyStore = KeyStore.getInstance("JKS"); // assuming the keyStore is in JKS format

        // Load the custom Truststore from the given certificate data
        keyStore.load(is, truststorePassword.toCharArray());

        // create TrustManagerFactory using the trustStore
        TrustManagerFactory tmf2 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf2.init(keyStore);
        final TrustManager[] customTM = tmf2.getTrustManagers();

        // Combine the trust managers: try the internal truststore first, then the custom one
        TrustManager[] combinedTrustManagers = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // No changes; if you wish to use custom client validation, you can implement it here
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Order matters. The internal store is tried first, and only its
                    // CertificateException moves on to the vault store. Only the first trust
                    // manager of each factory is consulted.
                    try {
                        ((X509TrustManager) defaultTM[0]).checkServerTrusted(chain, authType);
                    } catch (CertificateException e) {
                        logger.info("Trying TLS/SSL connection with VC Truststore. Message: " + e.getMessage());
                        try {
                            ((X509TrustManager) customTM[0]).checkServerTrusted(chain, authType);
                        } catch (CertificateException ex) {
                            logger.error("TLS/SSL Communication with VC Truststore didn't work. ERROR: " + ex.getMessage());
                            throw ex; // Re-throw the exception if custom validation also fails
                        } catch (Exception ex) {
                            logger.error("Unexpected error during VC Truststore validation: " + ex.getMessage(), ex);
                            // Non-certificate errors are wrapped so the handshake sees every
                            // rejection as a CertificateException.
                            throw new CertificateException("Unexpected error during VC Truststore validation", ex);
                        }
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // Only issuers from the internal truststore are advertised, not those from the
                    // vault store.
                    return ((X509TrustManager) defaultTM[0]).getAcceptedIssuers();
                }
            }
        };

        // create a new SSLFactory using the combined trust managers
        SSLFactory updatedSslFactory = SSLFactory.builder()
                .withTrustMaterial((X509TrustManager) combinedTrustManagers[0])
                .build();

        logger.info("sslFactory: swapping truststore");
        // update the existing SSLFactory with the new one
        if (truststorePassword != null && cert != null) {
            // reload moves the new trust material into the shared baseSslFactory, so holders of
            // that instance use it. The returned factory is the new one.
            SSLFactoryUtils.reload(baseSslFactory, updatedSslFactory);
            logger.info("LoadTLSConfigFromTruststore:END");
        } else {
            throw new IllegalStateException("Trust store password or certificate is null");
        }

        return updatedSslFactory;
    }
}
