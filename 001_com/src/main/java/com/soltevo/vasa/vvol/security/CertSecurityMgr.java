package com.soltevo.vasa.vvol.security;

import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertificateException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/** 
 * Certificate centered singleton class for accessing key store/trust store, managing own certificate, 
 * adding/removing/verifying trust certificates and loading/setting/saving CRLs.
 */
public class CertSecurityMgr implements SecurityConstants {

	/////////////
	// Members //
	/////////////
	
	// Logger
	private static Log log = LogFactory.getLog(CertSecurityMgr.class);
	
	// Debug flag
	private static final boolean DEBUG = false;
	
	// Prevent duplicate certificates from being saved
	private static final boolean NO_DUPLICATES = true;
	
	// CRL path
	public static String CRL_SUFFIX = "_CRL";
	
	// Key store parameters
	private KeyStore keyStore = null;
	/**
	 * Kept for flushing, and also the base name of the CRL file.
	 */
	private String keyStorePath = null;
	private String keyStorePassword = null;
	
	// Trust store parameters
	private KeyStore trustStore = null;
	/**
	 * Kept for flushing, and also the base name of the trust store CRL file.
	 */
	private String trustStorePath = null;
	private String trustStorePassword = null;
	
	// CRL set
	private Collection<X509CRL> crls = null;
	
	// CRL set of the key store session
	private Collection<X509CRL> keyStoreCrls = null;
	
	// Own keystore alias
	private String ownCertAlias = "own_certificate";
	
	
	/////////////////////
	// Singleton Class //
	/////////////////////
	
	/**
	 * Basic singleton implementation template.
	 */
	private static class Singleton {
	     // Holder for the lazily created instance
	     final static CertSecurityMgr INSTANCE = new CertSecurityMgr();   
	 }
	
	/**
	 * Accessor for singleton instance.
	 * 
	 * @return singleton instance
	 */
	public static CertSecurityMgr getInstance() {
	    // The holder class is initialized on the first call, and class initialization runs once,
	    // so only one instance and one provider registration occur.
	    return Singleton.INSTANCE;
	}
	
	/**
	 * Private constructor for singleton pattern.
	 */
	private CertSecurityMgr() {
		Security.addProvider(new BouncyCastleProvider());
	}

	////////////////////////////////////////////////////////
	// PUBLIC KEY STORE/TRUST STORE MANAGEMENT OPERATIONS //
	////////////////////////////////////////////////////////
	
	/**
	 * Open key store with given parameters.
	 * 
	 * @param ksPath key store file path
	 * @param ksPassword key store password
	 * @param create True to create new key store if it doesnt exist
	 * @return key store
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException 
	 */
	public KeyStore openKeyStoreSession(String ksPath, String ksPassword, boolean create) throws KeyStoreMgrException, CertUtilsException {
		// Cache parameters
		this.keyStorePath = ksPath;
		this.keyStorePassword = ksPassword;
		
		// Check for existence
		File ksFile = new File(ksPath);
		// An existing file is always loaded, and the create flag only matters when it is absent; a
		// new store is flushed at once so the file exists.
		if (ksFile.exists()) { 
			// Load key store from file
			keyStore = KeyStoreMgr.loadKeyStoreFile(ksPath, ksPassword);
		} else if (create) {
			// Create new key store and save to file
			keyStore = KeyStoreMgr.getNewKeyStore();
			// This flush runs before the CRL step below, so it writes or deletes the CRL file from
			// whatever CRLs are held at this moment.
			flushKeyStoreSession();
		} else {
			KeyStoreMgr.logAndThrow("Key store path doesn't exist: " + ksPath, null);
		}
		
		// Load the Certificate Revocation List (CRLs)
		String crlPath = ksPath + CRL_SUFFIX;
		File crlFile = new File(crlPath);
		if (crlFile.exists()) {
			String crlPEMs = null;
			try {
				// The CRL file is stored encrypted and holds PEM text, which importPEMCRL turns
				// back into CRL objects.
				crlPEMs = CryptUtils.readEncryptedFile(crlPath);
			} catch (IOException e) {
				throw new CertUtilsException("Error loading CRL file", e);
			} 
			keyStoreCrls = CertUtils.importPEMCRL(crlPEMs);
		} else {
			// Without a CRL file the key store's CRL set is reset to null.
			keyStoreCrls = null;
		}

		return keyStore;
	}
	
	/**
	 * Open trust store with given parameters.
	 * 
	 * @param tsPath trust store file path
	 * @param tsPassword trust store password
	 * @param create True to create new key store if it doesnt exist
	 * @return trust store
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException 
	 */
	public KeyStore openTrustStoreSession(String tsPath, String tsPassword, boolean create) throws KeyStoreMgrException, CertUtilsException {
		// Cache parameters
		this.trustStorePath = tsPath;
		this.trustStorePassword = tsPassword;
		
		// See if file exists
		File tsFile = new File(tsPath);
		// An existing file is always loaded, and the create flag only matters when it is absent; a
		// new store is flushed at once so the file exists.
		if (tsFile.exists()) {
			// Load trust store from file
			trustStore = KeyStoreMgr.loadKeyStoreFile(tsPath, tsPassword);
		} else if (create) {
			// Create new key store and save to file
			trustStore = KeyStoreMgr.getNewKeyStore();
			flushTrustStoreSession();
		} else {
			KeyStoreMgr.logAndThrow("Trust store path doesn't exist: " + tsPath, null);
		}
		
		// Load the Certificate Revocation List (CRLs)
		String crlPath = tsPath + CRL_SUFFIX;
		File crlFile = new File(crlPath);
		if (crlFile.exists()) {
			String crlPEMs = null;
			try {
				crlPEMs = CryptUtils.readEncryptedFile(crlPath);
			} catch (IOException e) {
				throw new CertUtilsException("Error loading CRL file", e);
			} 
			setCRLs(CertUtils.importPEMCRL(crlPEMs));
		} else {
			setCRLs(null);
		}

		return trustStore;
	}
	
	/**
	 * Flush key store to current key store path using previously set password.
	 * 
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public void flushKeyStoreSession() throws KeyStoreMgrException, CertUtilsException {
		if (keyStore != null) {
			
			if (keyStorePath == null && keyStorePath.length() != 0) {
				KeyStoreMgr.logAndThrow("Key store path empty", null);
			} else {
				KeyStoreMgr.saveKeyStoreFile(keyStore, keyStorePath, keyStorePassword);
			}
			
			// Save Certificate Revocation List (CRLs)
			String crlPath = keyStorePath + CRL_SUFFIX;
			// When isReal rejects the collection, an existing CRL file is deleted so the next open
			// starts with no CRLs.
			if (SecurityUtils.isReal(keyStoreCrls)) {
				String crlPems = CertUtils.exportCRLToPEM(keyStoreCrls);
				try {
					// The CRLs are exported to PEM and stored encrypted, the format that the open
					// methods read back.
					CryptUtils.writeEncryptedFile(crlPems, crlPath);
				} catch (IOException e) {
					throw new CertUtilsException("Error saving CRL file", e);
				} 
			} else {
				File crlF = new File(crlPath);
				if (crlF.exists()) {
					if (!crlF.delete()) {
						throw new CertUtilsException("Failed to delete CRL file");
					}
				}
			}
		}
	}
	
	/**
	 * Flush trust store to current trust store path using previously set password.
	 * 
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public void flushTrustStoreSession() throws KeyStoreMgrException, CertUtilsException {
		if (trustStore != null) {

			if (trustStorePath == null && trustStorePath.length() != 0) {
				KeyStoreMgr.logAndThrow("Trust store path empty", null);
			} else {
				KeyStoreMgr.saveKeyStoreFile(trustStore, trustStorePath, trustStorePassword);
			}
			
			// Save Certificate Revocation List (CRLs)
			String crlPath = trustStorePath + CRL_SUFFIX;
			if (SecurityUtils.isReal(crls)) {
				String crlPems = CertUtils.exportCRLToPEM(crls);
				try {
					CryptUtils.writeEncryptedFile(crlPems, crlPath);
				} catch (IOException e) {
					throw new CertUtilsException("Error saving CRL file", e);
				} 
			} else {
				File crlF = new File(crlPath);
				if (crlF.exists()) {
					if (!crlF.delete()) {
						throw new CertUtilsException("Failed to delete CRL file");
					}
				}
			}
		}
	}
	
	/**
	 * Close key store session. Caller can flush keystore contents to current file path if desired 
	 * and delete all in-memory state (e.g. keystore object, file path, password).
	 * 
	 * @param flush True to flush key store to current file path
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public void closeKeyStoreSession(boolean flush) throws KeyStoreMgrException, CertUtilsException {
		if (flush) {
			flushKeyStoreSession();
		}
		keyStore = null;
		keyStorePath = null;
		keyStorePassword = null;
		keyStoreCrls = null;
	}
	
	/**
	 * Close trust store session. Caller can flush trust store contents to current file path if desired 
	 * and delete all in-memory state (e.g. keystore object, file path).
	 * 
	 * @param flush True to flush key store to current file path
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public void closeTrustStoreSession(boolean flush) throws KeyStoreMgrException, CertUtilsException {
		if (flush) {
			flushTrustStoreSession();
		}
		trustStore = null;
		trustStorePath = null;
		trustStorePassword = null;
		crls = null;	
	}
	
	///////////////////
	// Simple mutators/accessors 
	///////////////////
	public KeyStore getKeyStore() { return keyStore; }
	public KeyStore getTrustStore() { return trustStore; }
	protected void setKeyStore(KeyStore keyStore) { this.keyStore = keyStore; }
	protected void setTrustStore(KeyStore trustStore) { this.trustStore = trustStore; }
	public String getKeyStorePath() { return keyStorePath; }
	public String getTrustStorePath() { return trustStorePath; }
	public void setKeyStorePath(String keyStorePath) { this.keyStorePath = keyStorePath; }
	public void setTrustStorePath(String trustStorePath) { this.trustStorePath = trustStorePath; }
	public String getKeyStorePassword() { return keyStorePassword; }
	public String getTrustStorePassword() { return trustStorePassword; }
	public void setKeyStorePassword(String keyStorePassword) { this.keyStorePassword = keyStorePassword; }
	public void setTrustStorePassword(String trustStorePassword) { this.trustStorePassword = trustStorePassword; }

	/**
	 * Reflects only the key store session; the trust store has its own check below.
	 */
	public boolean isSessionOpen() { return (keyStore != null); }
	public boolean isTrustStoreSessionOpen() { return (trustStore != null); }
	
	private final void checkKeyStoreSession() throws KeyStoreMgrException { 
		if (!isSessionOpen()) {
			KeyStoreMgr.logAndThrow("Key store session not open", null);
		}
	}

	private final void checkTrustStoreSession() throws KeyStoreMgrException { 
		if (!isTrustStoreSessionOpen()) {
			KeyStoreMgr.logAndThrow("Trust store session not open", null);
		}
	}
	
	
	//////////////////////////////
	// OWN CERTIFICATE MANAGMENT //
	//////////////////////////////
	
	/**
	 * Generates new key pair/self-signed cert with specified X509 subject string and 
	 * adds to own key store as the sole own certificate.
	 * 
	 * @param subjectDN X509 subject DN
	 * @return self-signed certificate
	 * @throws KeyUtilsException 
	 * @throws CertUtilsException 
	 * @throws KeyStoreMgrException 
	 */
	public X509Certificate initOwnCertificate(String subjectDN) throws KeyUtilsException, CertUtilsException, KeyStoreMgrException {
		return initOwnCertificate(subjectDN, null);
	}
	
	/**
	 * Generates new key pair/self-signed cert with specified X509 subject string and alias and 
	 * adds to own key store as the sole own certificate.
	 * 
	 * @param subjectDN X509 subject DN
	 * @param newOwnAlias new alias
	 * @return self-signed certificate
	 * @throws KeyUtilsException
	 * @throws CertUtilsException
	 * @throws KeyStoreMgrException
	 */
	public X509Certificate initOwnCertificate(String subjectDN, String newOwnAlias) throws KeyUtilsException, CertUtilsException, KeyStoreMgrException {
		return initOwnCertificate(subjectDN, newOwnAlias, false);
	}
	
	/**
	 * Generates new key pair/self-signed cert with specified X509 subject string, alias
	 * and CA flag and adds to own key store as the sole own certificate.
	 * 
	 * @param subjectDN X509 subject DN
	 * @param newOwnAlias new alias
	 * @param isCA True to generate a CA certificate
	 * @return self-signed certificate
	 * @throws KeyUtilsException
	 * @throws CertUtilsException
	 * @throws KeyStoreMgrException
	 */
	public X509Certificate initOwnCertificate(String subjectDN, String newOwnAlias, boolean isCA) throws KeyUtilsException, CertUtilsException, KeyStoreMgrException {
		X509Certificate ret = null;
		
		// Verify that keystore session is open
		checkKeyStoreSession();
		
		// Generate a new KeyPair
		KeyPair kp = KeyUtils.genKeyPair();
		
		// Generate a self-signed certificate
		ret = CertUtils.genSelfSignedCert(kp, subjectDN, isCA);
		X509Certificate[] chain = new X509Certificate[1];
		
		// Add new self-signed to keystore, overwriting the current if it exists
		try {
			// Check for existence of keyEntry
			if (keyStore.containsAlias(ownCertAlias)) {
				log.debug("Found existing own cert entry...deleting alias: " + ownCertAlias);
				// The old entry is deleted under the current alias before that alias may change
				// below, so a new alias leaves no entry behind under the old one.
				keyStore.deleteEntry(ownCertAlias);
			}
			
			// Add new own certificate
			chain[0] = ret;
			if (newOwnAlias != null && newOwnAlias.length() > 0) {
				// The alias field changes for every later own-certificate call, not just this one;
				// a null or empty alias keeps the current one.
				ownCertAlias = newOwnAlias;
			}
			// The private key is protected with the key store password, and the chain has one
			// element because the certificate is self-signed.
			keyStore.setKeyEntry(ownCertAlias, kp.getPrivate(), 
							     keyStorePassword.toCharArray(), chain);
			log.debug("Saved new self-signed own cert under alias: " + ownCertAlias + ", cert=\n" + ret);
		} catch (Exception e) {
			KeyStoreMgr.logAndThrow("Error storing own certificate in key store.", e);
		}
		
		return ret;
	}
	

	
	/**
	 * Loads own certificate from key store if it exists.
	 * 
	 * @return own certificate or null if uninitialized
	 * @throws KeyStoreMgrException
	 */
	public X509Certificate getOwnCertificate() throws KeyStoreMgrException {
		X509Certificate ret = null;
		
		// Verify that key store session open
		checkKeyStoreSession();
		
		// Check key store for own certificate
		try {
			if (keyStore.containsAlias(ownCertAlias)) {
				log.debug("Found existing own cert entry");
				ret = (X509Certificate)keyStore.getCertificate(ownCertAlias);
			}
		} catch (Exception e) {
			KeyStoreMgr.logAndThrow("Error retrieving own certificate from key store.", e);
		}
		
		return ret;
	}
	

	/**
	 * Check to see that keystore contains own cert info in known location. 
	 * 
	 * @return true or false depending on result
	 */
	public boolean isOwnCertificateInitialized() {
		boolean ret = false;
		
		// Any failure, including a closed session or a null password, reports the own certificate
		// as not initialized rather than throwing.
		try {
			// Check for existence of own certificate at correct alias
			X509Certificate ownCert = getOwnCertificate();
			
			// Verify private key exists as well
			PrivateKey privKey = (PrivateKey)keyStore.getKey(ownCertAlias, keyStorePassword.toCharArray());
			
			if (ownCert != null && privKey != null) {
				ret = true;
			}
		} catch (Exception e) {
			// Not initialized
		}
		
		return ret;
	}
	
	/**
	 * Stores new own certificate after verification and returns cert info of updated key store.
	 * 
	 * The new certificate must carry the same public key as the existing own certificate
	 * and must not be self-signed. It replaces the existing own certificate under the own
	 * certificate alias, keeping the existing private key.
	 * 
	 * @param ownCert own certificate
	 * @return map of key store path to password, or null if the certificate is unchanged
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public Map<String,String> setOwnCertificate(X509Certificate ownCert) throws KeyStoreMgrException, CertUtilsException {
		
		// Check certificate nullptr
		if (ownCert == null) {
			KeyStoreMgr.logAndThrow("Null input certificate", null);
		}
		
		// Check key store open
		checkKeyStoreSession();
		
		// Check own certificate info initialized
		if (!isOwnCertificateInitialized()) {
			KeyStoreMgr.logAndThrow("Own certificate info not initialized", null);
		}
		
		// Get existing own cert
		X509Certificate origOwnCert = getOwnCertificate();
		
		// See if passed in certificate is same as existing
		if (origOwnCert.equals(ownCert)) {
			// No-op success
			return null;
		}
		
		// The certificate must use the same public key as the one in our keystore
		if (!origOwnCert.getPublicKey().equals(ownCert.getPublicKey())) {
			KeyStoreMgr.logAndThrow("Set own certificate verification failed", null);
		}
		
		// The certificate must NOT be a self-signed cert (these are initialized internally)
		if (CertUtils.isSelfSigned(ownCert)) {
			KeyStoreMgr.logAndThrow("Set own certificate verification failed", null);
		}
		
		// Remove existing own certificate and private key from keystore
		PrivateKey privKey = null;
		try {
			// The private key must be read before deleteEntry, which removes it together with the
			// old certificate; it is then stored again under the same alias with the new
			// one-element chain.
			privKey = (PrivateKey)keyStore.getKey(ownCertAlias, keyStorePassword.toCharArray());
			keyStore.deleteEntry(ownCertAlias);
			
			// Now add new entries atomically
			X509Certificate[] chain = new X509Certificate[1];
			chain[0] = ownCert;
			
			// Now add new entries for own cert and privkey
			keyStore.setKeyEntry(ownCertAlias, privKey, 
								keyStorePassword.toCharArray(), chain);
		} catch (Exception e) {
			KeyStoreMgr.logAndThrow("Error setting own certificate", e);
		}
		
		// Return key store file info
		Map<String,String> keystoreMap = new HashMap<String,String>();
		// The change is only in memory; the returned path and password let the caller locate and
		// flush the updated store.
		keystoreMap.put(keyStorePath, keyStorePassword);
		
		return keystoreMap;
	}
	public String  loadKeyStoreFileBase64(final String ksPath, final String ksPassword) throws Exception{
		KeyStore keystore = null;
		FileInputStream is = null;
		String base64Keystore = null;
		
		try {
			// Load key store from specified file on filesystem to validate it, then return its raw bytes base64-encoded
			keystore = getNewKeyStore();
			is = new FileInputStream(ksPath);
			// Loading the file first checks the password and format before the raw bytes are read
			// again and base64-encoded.
			keystore.load(is, ksPassword.toCharArray());
			if (is != null) {
				is.close();
			}
			is = new FileInputStream(ksPath);
			byte[] keystoreBytes = is.readAllBytes();
			is.close();
			base64Keystore = Base64.getEncoder().encodeToString(keystoreBytes);			
		}
		catch (Exception e) {
			log.error("Load key store file failed", e);
			throw e;
		}
		finally {
			if (is != null) {
				is.close();
			}
		}
		return base64Keystore;
	}
	// Create new empty JKS key store
	public KeyStore  getNewKeyStore() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
		KeyStore ret = null;
		// Create a new Keystore 
		try {
			// A freshly created key store must be loaded, here with null stream and password,
			// before any entry can be read or written.
			ret = KeyStore.getInstance("JKS");
			// Initialize as an empty key store
			ret.load(null, null);
		} catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
			log.error("Load key store create failed", e);
			throw e;
		}
		return ret;
	}
	
	
	/**
	 * Builds CSR object for own certificate with no out-of-band verification.
	 * 
	 * @return CSR object
	 * @throws KeyStoreMgrException
	 */
	public PKCS10CertificationRequest getOwnCSR() throws KeyStoreMgrException {
		PKCS10CertificationRequest ret = null;
		
		// Sanity check
		X509Certificate ownCert = getOwnCertificate();
		
		// Verify that key store session open
		checkKeyStoreSession();
		
		// Generate CSR from certificate subject DN
		PrivateKey privKey = null;
		try {
			privKey = (PrivateKey)keyStore.getKey(ownCertAlias, keyStorePassword.toCharArray());
			KeyPair kp = new KeyPair(ownCert.getPublicKey(), privKey);
			// The CSR reuses the stored subject DN, public key and CA flag of the current own
			// certificate, signed with its stored private key.
			ret = CertUtils.genCSR(kp, new X500Name(ownCert.getSubjectDN().getName()), CertUtils.isCA(ownCert));
		} catch (Exception e) {
			KeyStoreMgr.logAndThrow("Error building CSR", e);
		}
		
		return ret;
	}
	
	/////////////////////////////////////////
	// TRUST CERTIFICATE MANAGEMENT OPS //
	/////////////////////////////////////////
	
	/**
	 * Add cert to trust store under specified alias. A unique alias will be allocated 
	 * if requested.  The actual alias used is returned.
	 * 
	 * @param trustCert certificate to add
	 * @param alias certificate alias
	 * @param findUniqueAlias True to allocate a new alias if the original is already used
	 * @return certificate alias used
	 * @throws KeyStoreMgrException
	 */
	public String addTrustCertificate(X509Certificate trustCert, String alias, boolean findUniqueAlias) throws KeyStoreMgrException, StorageFaultException {
		
		// Verify that trust store session open
		checkTrustStoreSession();
		
		// The returned alias may differ from the one requested; a different alias is only accepted
		// when findUniqueAlias is true.
		String uniqueAlias = KeyStoreMgr.findUnusedAlias(trustStore, alias);
		if (!findUniqueAlias && !uniqueAlias.equals(alias)) {
			KeyStoreMgrException ex = new KeyStoreMgrException("Cannot add trust certificate under in-use alias: " + alias);
			log.error(ex.getMessage(), ex);
			throw ex;
		}
		
		// Add new trust certificate
		try {
			// The entry is only added in memory and reaches disk on the next trust store flush.
			trustStore.setCertificateEntry(uniqueAlias, trustCert);
		} catch (KeyStoreException e) {
			KeyStoreMgr.logAndThrow("Error adding trust certificate to key store.", e);
		}
		
		return uniqueAlias;
	}

	/**
	 * Removes all certificates from key store with same encoded certificate 
	 * content whether or not they are CA/root certificates.
	 * 
	 * @param trustCert certificate to remove by comparison to key store
	 * @return True if found and deleted at least one certificate
	 * @throws KeyStoreMgrException
	 */
	public boolean removeTrustCertificate(X509Certificate trustCert) throws KeyStoreMgrException {
		
		// Verify that key store session open
		checkKeyStoreSession();
		
		// This works on the key store, not the trust store, and needs the key store session open.
		boolean found = false;
		log.debug("remoteTrustCertificate: " + trustCert);

		// Search key store and delete if found
		try {
			// getCertificateAlias returns only the first alias whose certificate matches. When
			// that is the own alias, the fast loop below would keep finding it, so every alias is
			// walked and the own alias is skipped instead.
			String alias = keyStore.getCertificateAlias(trustCert);
			if (alias != null && alias.equals(ownCertAlias)) {
				log.debug("Trust cert being deleted matches own cert");
				Enumeration<String> aliases;
				aliases = keyStore.aliases();
		
				while (aliases.hasMoreElements()) {
					alias = aliases.nextElement();
					if (!alias.equals(ownCertAlias)) { // only consider non-keystore entries
						if (keyStore.getCertificate(alias).equals(trustCert)) {
							found = true;
							log.debug("Deleting trust certificate alias entry: " + alias);
							keyStore.deleteEntry(alias);
						}
					}
				}
			} else {
				// Quickly check for all such trust aliases by calling getCertificateAlias() until returns null
				log.debug("Fast delete trust cert ");
				// Each pass deletes the alias just found and asks again, so the loop ends once no
				// entry matches; every alias holding an equal certificate is removed.
				while (alias != null) {
					found = true;
					log.debug("Deleting trust certificate alias entry: " + alias);
					keyStore.deleteEntry(alias);
					
					// Loop for more
					alias = keyStore.getCertificateAlias(trustCert);
				}
			}
		} catch (KeyStoreException e) {
			KeyStoreMgr.logAndThrow("Error removing trust certificate", e);
		}
		
		return found;
	}
	

	/**
	 * Removes all trust certificates from keystore and resets CRLs. 
	 * 
	 * @throws KeyStoreMgrException
	 */
	public void clearTrustCertificates() throws KeyStoreMgrException {
		log.debug("clearTrustCertificates");
		
		// Verify that key store session open
		checkKeyStoreSession();
		
		// Delete every entry except own certificate
		String alias = null;
		// Every alias except the own one is deleted, key entries included, and the CRL set of
		// setCRLs is cleared as well.
		try {
			Enumeration<String> aliases;
			aliases = keyStore.aliases();
			
			while (aliases.hasMoreElements()) {
				alias = aliases.nextElement();
				if (!alias.equals(ownCertAlias)) {
					log.debug("Deleting trust certificate alias entry: " + alias);
					keyStore.deleteEntry(alias);
				}
			}
			
			// Reset CRL to none
			crls = null;
		} catch (Exception e) {
			KeyStoreMgr.logAndThrow("Error clearing trust certificates", e);
		}
	}

	
	/**
	 * Searches key store for trust certificate with same encoded content.
	 * 
	 * @param trustCert encoded certificate to find
	 * @return true if exists in keystore
	 */
	public boolean trustCertificateExists(X509Certificate trustCert) throws KeyStoreMgrException {
		boolean exists = false;
		
		// Verify that key store session open
		checkKeyStoreSession();
		
		// Search for cert if valid trust cert
		if (trustCert != null) {
			try {
				String alias = keyStore.getCertificateAlias(trustCert);
				// Only the first matching alias is checked, so a certificate whose first match is
				// the own alias counts as not present.
				if (alias != null && !alias.equals(ownCertAlias)) {
					// Found certificate under non-keystore alias
					exists = true;
				}
			} catch (KeyStoreException e) {
				KeyStoreMgr.logAndThrow("Error checking for existence of trust certificate.", e);
			}
		}
		
		return exists;
	}

	/**
	 * Searches a keystore for trust certificate with same encoded content.
	 * 
	 * @param keystore keystore to search
	 * @param trustCert encoded certificate to find
	 * @return true if exists in keystore
	 */
	public boolean trustCertificateAlreadyExists(KeyStore keystore, X509Certificate trustCert) throws KeyStoreMgrException {
		boolean exists = false;
		
		// Search for cert if valid trust cert
		if (trustCert != null) {
			try {
				String alias = keystore.getCertificateAlias(trustCert);
				if (alias != null && !alias.equals(ownCertAlias)) {
					// Found certificate under non-keystore alias
					exists = true;
				}
			} catch (KeyStoreException e) {
				KeyStoreMgr.logAndThrow("Error checking for existence of trust certificate.", e);
			}
		}
		
		return exists;
	}

	
	/**
	 * Retrieves certificate entries from key store.  
	 * If flag is true, retrieves only root/self-signed certs.
	 * If flag is false, retrieves all certificate entries regardless 
	 * of key usage attributes.
	 * 
	 * @param rootOnly True to retrieve only root certificates
	 * @return Set of certs
	 * @throws KeyStoreMgrException 
	 */
	public Set<X509Certificate> getTrustCertificates(boolean rootOnly) throws KeyStoreMgrException, CertUtilsException {
		
		Set<X509Certificate> certs = new HashSet<X509Certificate>();
		
		// Iterate over key store aliases, search for self-signed and add to set
		try {
			// No session check is made here; with no key store open the failure surfaces through
			// the generic catch below.
			Enumeration<String> aliases = keyStore.aliases();
			String alias = null;
			X509Certificate trustCert = null;
			while (aliases.hasMoreElements()) {
				alias = aliases.nextElement();
				// Only certificate entries are collected, so the own key entry never appears; the
				// set also drops certificates with equal encodings.
				if (keyStore.isCertificateEntry(alias)) {
					trustCert = (X509Certificate)keyStore.getCertificate(alias);
					
					// Root (self-signed) certs are always added
					if (CertUtils.isSelfSigned(trustCert)) {
						certs.add(trustCert);
					} else if (!rootOnly) {
						// Add any certs if root-only flag not set
						certs.add(trustCert);
					}
				}
			}
		} catch (KeyStoreException e) {
			KeyStoreMgr.logAndThrow("Key store error during certificate verification.", e);
		} catch (Exception e) {
			CertUtils.logAndThrow("Certificate verification failed", e);
		}
		
		return certs;
	}

	/**
	 * Verify certificate against existing trust store
	 * 
	 * @param unverifiedCert certificate to verify
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public void verifyCertificate(X509Certificate unverifiedCert) throws KeyStoreMgrException, CertUtilsException {
		verifyCertificate(unverifiedCert, this.trustStore);
	}

	/**
	 * Verify certificate against specified trust store
	 * 
	 * @param unverifiedCert certificate to verify
	 * @param keystoreLocal trust store containing unverified certificates chain
	 * @throws KeyStoreMgrException
	 * @throws CertUtilsException
	 */
	public void verifyCertificate(X509Certificate unverifiedCert, KeyStore keystoreLocal) throws KeyStoreMgrException, CertUtilsException {
		// Self-signed certificate entries become trust anchors and all other certificate entries
		// become candidate intermediates; key entries are not used.
		Set<TrustAnchor> rootCAs = new HashSet<TrustAnchor>();
		Set<X509Certificate> intermediateCAs = new HashSet<X509Certificate>();
		
		log.debug("verifyCertificate: " + unverifiedCert);
		
		// Iterate over trust store aliases, search for root CA certificates
		try {

			Enumeration<String> aliases = keystoreLocal.aliases();
			log.debug("verifyCertificate: aliases : " + aliases);
			String alias = null;
			X509Certificate trustCert = null;
			while (aliases.hasMoreElements()) {
				alias = aliases.nextElement();
				if (keystoreLocal.isCertificateEntry(alias)) {
					trustCert = (X509Certificate)keystoreLocal.getCertificate(alias);
					if (CertUtils.isSelfSigned(trustCert)) {
						log.debug("verifyCertificate: Adding trust anchor cert: " + trustCert);
						rootCAs.add(new TrustAnchor(trustCert, null));
					} else {
						log.debug("verifyCertificate: Adding trust anchor cert: " + trustCert);
						intermediateCAs.add(trustCert);
					}
				}
			}
			
			// Run PKIX path verification
			X509CertSelector target = new X509CertSelector();
			target.setCertificate(unverifiedCert);
			CertStoreParameters intermediates = new CollectionCertStoreParameters(intermediateCAs);
			
			// PKIXBuilderParameters rejects an empty anchor set, so a store with no self-signed
			// certificate entry fails here and is reported as a verification failure.
			PKIXBuilderParameters params = new PKIXBuilderParameters(rootCAs, target);
			params.addCertStore(CertStore.getInstance("Collection", intermediates));
			
			// Configure CRL usage.
			if (SecurityUtils.isReal(crls)) {
				log.debug("Enabling CRL checks");
				CertStoreParameters revoked = new CollectionCertStoreParameters(crls);
				params.addCertStore(CertStore.getInstance("Collection", revoked));
			} else {
				log.debug("Disabling CRL checks");
				// PKIX revocation checking is on by default and would fail without CRLs, so it is
				// turned off when none are held.
				params.setRevocationEnabled(false);
			}	

			CertPathBuilder builder = CertPathBuilder.getInstance("PKIX");			
			// A missing or invalid path throws, which is how failure is reported; on success the
			// result is only logged and the method returns normally.
			CertPathBuilderResult result = builder.build(params);
			log.debug("verifyCertificate result=" + result);
			
		} catch (KeyStoreException e) {
			KeyStoreMgr.logAndThrow("Key store error during certificate verification.", e);
		} catch (Exception e) {
			CertUtils.logAndThrow("Certificate verification failed", e);
		}
		
	}

	
	////////////////
	// CRL/CRC ops//
	////////////////
	
	/**
	 * Set CRL set
	 * 
	 * @param crls collection of CRLs
	 */
	public void setCRLs(Collection<X509CRL> crls) { this.crls = crls; }
	
	/**
	 * Get CRL set
	 * 
	 * @return collection of CRL bean
	 */
	public Collection<X509CRL> getCRLs() { return crls; }


	//////////
	// MISC //
	//////////
	
	public String getOwnCertAlias() {
		return ownCertAlias;
	}

	public void setOwnCertAlias(String ownCertAlias) {
		// Changing the alias does not move any entry; later own-certificate operations simply
		// address a different entry.
		this.ownCertAlias = ownCertAlias;
	}

	
}
