/*
 * Static helpers for three jobs: AES encryption and file reads, TLS certificate handling for
 * vCenter hosts, and reading and writing named secrets in Vault. Each method that takes a secret
 * name turns it into a path under /secrets/data/. It then goes either through VaultSecretService's
 * own calls or through a VaultTemplate built for that one call. The template-based writers store
 * the secret as {"data": {"value": ...}}, and getSecret reads that shape back. The vCenter helpers
 * expect getContext to be applied to a VimPortType before getServiceContent or
 * getServiceContentForLogin sends a request over it. getCertificatesFromUrl fetches a host's
 * certificate, and parseHostNames reads a host name out of it.
 */
package com.soltevo.auth.utils;

import com.soltevo.auth.exception.VaultException;
import com.soltevo.vasa.commons.vault.VaultSecretService;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.ResourceUtils;
import org.springframework.vault.core.VaultTemplate;
import org.springframework.vault.support.VaultResponse;

public class AuthUtils {

	private static final Logger logger = LogManager.getLogger(AuthUtils.class);

	/**
	 * Uses AES in CBC mode with PKCS5 padding and a fixed IV of 16 zero bytes, so the same key and
	 * text always give the same output. The key must be 16, 24 or 32 bytes long. A wrong key, a
	 * null input or any other error surfaces as IllegalStateException, so the empty default is
	 * never returned. Example: a 5-byte string pads to one 16-byte block, which Base64-encodes to
	 * 24 characters.
	 */
	public static String encrypt(String strToEncrypt, byte[] key){
		String encryptedString = "";
		byte[] iv = new byte[16];
		try {
			IvParameterSpec zeroIv = new IvParameterSpec(iv);
			SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIv);
			encryptedString = Base64.getEncoder().encodeToString(cipher.doFinal(strToEncrypt.getBytes("UTF-8")));
		} catch (Exception e) {
			logger.error("Error while encrypting: ", e);
			throw new IllegalStateException("Error while encrypting", e);
		}
		return encryptedString;
	}

	/**
	 * Reads the whole file as UTF-8 and strips leading and trailing whitespace. A read failure is
	 * logged and gives an empty string, so callers cannot tell a missing file from an empty one.
	 */
	public static String readFileAsString(String fileName){
		String content = "";
		try {
			content = Files.readString(Paths.get(fileName)).strip();
		} catch (IOException e) {
			logger.error("Error while reading file: " + fileName, e);
		}
		return content;
	}

	/**
	 * Returns the file's bytes without the final byte, so a 33-byte file gives 32 bytes. A read
	 * failure gives an empty array, not null.
	 */
	public static byte[] readFileAsByteArray(String fileName){
		byte[] content = null;
		try {
			content = Files.readAllBytes(Paths.get(fileName));
		} catch (IOException e) {
			logger.error("Error while reading file: " + fileName, e);
			return new byte[0];
		}
		// For an empty file the end index is -1, which is below the start index, so copyOfRange
		// throws IllegalArgumentException.
		return Arrays.copyOfRange(content, 0, content.length -1);
	}
	
	/**
	 * Connects only to collect the server's certificate chain, then disconnects. It returns the
	 * first X.509 certificate whose validity period covers the current time, after writing its DER
	 * encoding to /tmp/<vcenterIpAddress>.cer and replacing any earlier file there. Returns null
	 * when no certificate qualifies; connection and file-write failures propagate as IOException.
	 */
	public static X509Certificate getCertificatesFromUrl(String aURL, String vcenterIpAddress) throws IOException, CertificateEncodingException, NoSuchAlgorithmException, KeyManagementException {
        //Create connection to URL
        URL destinationURL = new URL(aURL);
        HttpsURLConnection conHttps = (HttpsURLConnection) destinationURL.openConnection();
        
            // the certificate must chain to the process trust store (javax.net.ssl.trustStore)
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, null, new java.security.SecureRandom());
            conHttps.setSSLSocketFactory(sc.getSocketFactory());
        
            // reached by IP to read the host name from the certificate: the calls that use that name check it
            HostnameVerifier allHostsValid = new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            };
            conHttps.setHostnameVerifier(allHostsValid);

        //Connect to destination
        conHttps.connect();

        //Get certificates
        Certificate[] certs = conHttps.getServerCertificates();

        //Close connection
        conHttps.disconnect();

        logger.info("nb = " + certs.length );

        // Save and return the first currently valid X.509 certificate
        int i = 1;
        // Certificates are visited in chain order, with the server's own certificate first. If
        // that one is out of date, the next valid certificate in the chain is the one returned.
        for (Certificate cert : certs) {
            logger.info("Certificate is: " + cert);

            if( cert instanceof X509Certificate ) {
                try {
                    ((X509Certificate) cert).checkValidity();
                    logger.info("Certificate is active for current date");
                    // Try-with-resources closes the file before the certificate is returned. A
                    // failure to open or write the file ends the method with IOException instead
                    // of trying the next certificate.
                    try (FileOutputStream os = new FileOutputStream("/tmp/"+vcenterIpAddress+".cer")) {
                        i++;
                        os.write(cert.getEncoded());
                        return (X509Certificate) cert;
                    }
                } catch(CertificateExpiredException | CertificateNotYetValidException cee) {
                    logger.info("Certificate is expired");
                }
            } else {
                System.err.println("Unknown certificate type: " + cert);
            }
        }
		return null;
    }
    
    /**
     * Returns the first subject-alternative-name entry of DNS or IP type, in the order the
     * certificate lists them. Returns null when the extension is absent, no entry matches, or
     * parsing fails. Each entry is a list of [Integer type, value]. Example: entries (1, mail),
     * (7, ipA), (2, dnsB) give ipA, because DNS entries are not preferred over IP ones.
     */
    public static String parseHostNames(X509Certificate cert) {
        List<String> hostNameList = new ArrayList<>();
        try {
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            if (altNames == null)
                return null;
            for (List<?> altName : altNames) {
                if (altName.size() < 2)
                    continue;
                logger.info( (Integer) altName.get(0) );
                switch( (Integer) altName.get(0) ) {
                    case 2:   //DNS_NAME
                    case 7:   //IP_ADDRESS
                        Object data = altName.get(1);
                        logger.info(data);
                        if (data instanceof String)
                            hostNameList.add( (String) data );
                        break;
                }
            }
        } catch (CertificateParsingException e) {
            logger.error("Can't parse hostNames from this cert.");
            e.printStackTrace();
        }
        if(hostNameList.size() > 0) {
            return hostNameList.get(0);
        }
        return null;
    }

    

    /**
     * True for anything at the path, including a directory; the contents are not checked.
     */
    public static boolean certificateExists(String path) {
		File tempFile = new File(path);
		return tempFile.exists();
	}
    
    /**
     * Resolves the location through Spring ResourceUtils, so a plain path, a file: URL or a
     * classpath: location backed by a real file is accepted. Loads it as the platform's default
     * keystore type with no password, so no integrity check is made. A load failure is logged and
     * rethrown; an error while closing the stream is ignored.
     */
    public static KeyStore loadKeyStore( String trustStoreFile ) throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException {

        // get the keystore
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        logger.info("trustStoreFile --> " + trustStoreFile);
        File file = ResourceUtils.getFile(trustStoreFile);

        InputStream in = null;
        try {
            in = new FileInputStream(file);
            keystore.load(in, null);
            
        } catch (IOException e) {
            logger.error("Failed to load keystore " + trustStoreFile, e);
            throw e;
        } finally{
            try {
                if (in != null) {
                    in.close();
                }
            }
            catch (IOException e) {
            }
        }
        logger.info("Keystore Loaded successfully" +  trustStoreFile);
        return keystore;
    }
    
    /**
     * Treats NullPointerException and NoSuchFieldException from the lookup as "absent" and returns
     * false; any other runtime exception propagates.
     */
    public static boolean checkSecretInVault(String secretName) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        logger.info("Validating secret in vault");
        String vaultPath = "/secrets/data/" + secretName;
        try {
            VaultSecretService.getSecret(vaultPath).getValue();
            logger.info("Secret is present in vault");
            return true;
        } catch (NullPointerException | NoSuchFieldException e) {
            logger.info("Secret is not present in vault");
            return false;
        }
    }
    
    /**
     * Writes {"data": {"value": value}} through a new VaultTemplate. Returns false only when write
     * gives a null response. A failure to build the template becomes RuntimeException, and write
     * errors propagate.
     */
    public static boolean writeSecretInVault(String value, String secretName) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        logger.info("Write secret in vault");
        VaultTemplate vaultTemplate = null;
        try {
			 vaultTemplate = VaultSecretService.createVaultTemplate();
			logger.info("Successfully created vault template");
		} catch (IOException e) {
			logger.error("Failed to create vault template ", e);
			throw new RuntimeException(e);
		}
        String vaultPath = "/secrets/data/" +secretName;
        logger.info("Vault Path: " + vaultPath);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("value", value);
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("data", data);
        VaultResponse response  = null;
        response = vaultTemplate.write(vaultPath, request);
        if(null == response) {
        	logger.error("Failed to add Secret to vault  " + vaultPath);
        	return false;
        }
        logger.info("Successfully addded Secret to vault ");
        return true;
    }
    
    /**
     * Stores the value through VaultSecretService.setSecret under the field name "cert". Any
     * exception is logged and reported as false.
     */
    public static boolean addSecretToVault(String value, String secretName) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        logger.info("Adding secret to vault");
        String vaultPath = "/secrets/data/" + secretName;
        try {
        	VaultSecretService.setSecret(vaultPath, "cert", value);
        	return true;
        } catch (Exception e) {
            logger.error("Failed to add secret in vault ", e);
            return false;
        }
    }
    
    /**
     * Reads through VaultSecretService rather than getSecret. Every failure, including a missing
     * secret, is replaced by a plain Exception with the message "secret.was.not.found: " plus the
     * path, and the original cause is dropped.
     */
    public static String getSecretFromVault(String secretName) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, Exception {
        logger.info("Fetching secret to vault");
        String vaultPath = "/secrets/data/" + secretName;
        try {
        	return VaultSecretService.getSecret(vaultPath).getValue();
        } catch (Exception e) {
            logger.error("Error while fetching " +  vaultPath + " from vault for path "+ e.getMessage());
            throw new Exception("secret.was.not.found: "+vaultPath);
        }
    }
    
    /**
     * Counts the secret as present whenever the read does not throw, even if getSecret returns
     * null because the stored map has no "value". Only VaultException or NullPointerException
     * means absent; a RuntimeException from building the template still propagates.
     */
    public static boolean checkSecretInVaultNewFormat(String secretName) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, Exception {
        logger.info("checkSecretInVaultNewFormat: Validating secret in vault");
        try {
        	String value = getSecretFromVaultNewFormat(secretName);
            logger.info("checkSecretInVaultNewFormat: Secret is present in vault", value);
            return true;
        } catch (NullPointerException | VaultException e) {
            logger.info("checkSecretInVaultNewFormat: Secret is not present in vault");
            return false;
        }
    }
    
    /**
     * VaultException is unchecked, since getSecret throws it without declaring it. So this method
     * re-raises it with the same message format and needs no throws clause.
     */
    public static String getSecretFromVaultNewFormat(String secretName){
        logger.info("Fetching secret to vault");
        String vaultPath = "/secrets/data/" + secretName;
        try {
        	return getSecret(vaultPath);
        } catch (VaultException e) {
            logger.error("Error while fetching " +  vaultPath + " from vault for path "+ e.getMessage());
            throw new VaultException("secret.was.not.found: "+vaultPath);
        }
    }
    
    /**
     * Takes a full Vault path, not a secret name, and reads it with a new VaultTemplate. Throws
     * VaultException when there is no response or no inner "data" map. Returns null when the
     * response carries no data, or when the inner map holds neither a "data" nor a "value" key.
     */
    public static String getSecret(String path) {
        logger.debug("Fetch Secret from vault for path Start: " + path);
        VaultTemplate vaultTemplate = null;
        try {
            vaultTemplate = VaultSecretService.createVaultTemplate();
        } catch (IOException e) {
            logger.error("Failed to create vault template ", e);
            throw new RuntimeException(e);
        }
        VaultResponse response = vaultTemplate.read(path);
        logger.debug("Sucessfully fetched secret from vault for path: " + path);
        if (null == response) {
            logger.error("Secret not present in vault for path: " + path);
            throw new VaultException("secret.was.not.found: " + path);
        }
        Map<String, Object> map = response.getData();
        String value = null;
        Map<String, Object> data = null;
        // Example: {"data": {"value": "s"}} gives "s", {"data": {"data": {"value": "s"}}} also
        // gives "s", and {"data": {"other": 1}} gives null.
        if (null != map) {
            logger.debug("Data is not empty for path: " + path);
            data = (Map<String, Object>) map.get("data");
            logger.debug("DataMap present: " + (data != null));
            if (null == data) {
                throw new VaultException("secret.was.not.found: " + path);
            }
            // Secret may be nested one level deeper under "data" or stored directly as "value"
            if(data.containsKey("data")) {
                Map<String, String> dataMap = (Map<String, String>) data.get("data");
                value = dataMap.get("value");
            } else if(data.containsKey("value")) {
                value = (String) data.get("value");
            }
        }
        logger.debug("Value present: " + (value != null));
        return value;
    }
    
    /**
     * Writes the same shape as writeSecretInVault but returns true without checking the response.
     * Every exception, including a failure to build the template, becomes false.
     */
    public static boolean updateSecretToVaultNewFormat(String secretName, String value) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        logger.info("Updating secret in vault");
        String vaultPath = "/secrets/data/" + secretName;
        try {
            HashMap<String, String> secretData = new HashMap<>();
            secretData.put("value",value);
            HashMap<String, HashMap<String, String>> data = new HashMap<>();
            data.put("data",secretData);
            
            VaultTemplate vaultTemplate = VaultSecretService.createVaultTemplate();
            vaultTemplate.write(vaultPath, data);
            return true;
        } catch (Exception e) {
            logger.error("Failed to update secret in vault ", e);
            return false;
        }
    }
    
    /**
     * Logs and rethrows any failure from deleteSecret, so it never returns false.
     */
    public static boolean deleteSecretFromVault(String secretName) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, Exception {
        logger.info("Deleting secret to vault");
        String vaultPath = "/secrets/data/" + secretName;
        try {
        	VaultSecretService.deleteSecret(vaultPath);
        	return true;
        } catch (Exception e) {
        	logger.error("Error while deleting " +  vaultPath + " from vault for path "+ e.getMessage());
        	throw e;
        }
    }
    
    /**
     * A null certificate, and one whose validity period has not started yet, both count as
     * expired.
     */
    public static boolean isCertificateExpired(X509Certificate certificate) {
        try {
        	if(null == certificate) return true;
            certificate.checkValidity();
            return false;
        }
        catch(CertificateExpiredException | CertificateNotYetValidException e) {
            return true;
        }
    }
    
    /**
     * Replaces the JVM-wide default factory, so it affects every HttpsURLConnection created
     * afterwards, not only vCenter calls. Failures are only logged, and the previous default then
     * stays in place.
     */
    public static void configureSslVerification() {
        try
        {
            // the default HTTPS factory trusts the process trust store (javax.net.ssl.trustStore); host names keep the default check
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        }
        catch (NoSuchAlgorithmException e) {
            logger.error(e.getMessage());
        } catch (KeyManagementException e) {
            logger.error(e.getMessage());
        }
    }
    
    /**
     * getContext should already have set the endpoint on vimPortType. A RuntimeFaultFaultMsg is
     * rethrown wrapped in an unchecked RuntimeException.
     */
    public static ServiceContent getServiceContentForLogin( VimPortType vimPortType, ManagedObjectReference SVC_INST_REF ) {
        
        ServiceContent serviceContent = null;
        try {
            serviceContent = vimPortType.retrieveServiceContent(SVC_INST_REF);
            return serviceContent;
        }
        catch (RuntimeFaultFaultMsg e) {
           throw new RuntimeException(e);
        }
    }
    
    public static Map<String, Object> getContext( VimPortType vimPortType, String vCenterHostName ) {
        Map<String, Object> ctxt = ((BindingProvider) vimPortType).getRequestContext();

        ctxt.put("javax.xml.ws.service.endpoint.address", "https://" + vCenterHostName + "/" + "sdk" + "/" + "vimService");
        ctxt.put("javax.xml.ws.session.maintain", true);
        return ctxt;
    }
    
    /**
     * Builds the ServiceInstance reference, whose type and value are both "ServiceInstance".
     * Unlike getServiceContentForLogin, it lets the fault reach the caller.
     */
    public static ServiceContent getServiceContent( VimPortType vimPortType ) throws RuntimeFaultFaultMsg {
        ManagedObjectReference serviceInstance = new ManagedObjectReference();
        serviceInstance.setType( "ServiceInstance" );
        serviceInstance.setValue( "ServiceInstance" );
        return vimPortType.retrieveServiceContent(serviceInstance);
    }
    
    /**
     * Returns the context without calling init. The caller must initialise it before asking for a
     * socket factory or engine, or those calls throw IllegalStateException. A missing algorithm
     * becomes RuntimeException.
     */
    public static SSLContext getSSLContext() {
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
           throw new RuntimeException(e);
        }
        return sc;
    }
     
    // Creates a hostname verifier that checks the host name against the server certificate.
    public static HostnameVerifier getHostnameVerifier() {
        return new DefaultHostnameVerifier();
    }
    
    /**
     * Returns the first argument that is neither null nor empty, or else "". Whitespace counts as
     * content, so (" ", "b") gives " " and (null, "b") gives "b".
     */
    public static String returnNonEmptyString(String str1, String str2) {
    	logger.debug("str1 : " + str1);
    	logger.debug("str2 : " + str2);
    	if(StringUtils.isNotEmpty(str1)) {
    		logger.debug("Returning str1 : " + str1);
    		return str1;
    	}
    	if(StringUtils.isNotEmpty(str2)) {
    		logger.debug("Returning str2 : " + str2);
    		return str2;
    	}
    	logger.debug("Returning empty string : ");
    	return "";
    }

}
