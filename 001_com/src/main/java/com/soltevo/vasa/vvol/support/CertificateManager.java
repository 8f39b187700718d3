/*
 * Manages the VASA provider's certificates. It imports CA certificates and CRLs into a temporary
 * copy of the trust store and installs a CA-signed provider certificate into a temporary copy of
 * the key store. Each updated store is pushed to the vault as a base64 secret, and then the
 * temporary copy is deleted. Store sessions live in the shared CertSecurityMgr singleton obtained
 * in init, so init must run before the certificate methods, and a store must be opened before
 * entries are added, flushed or closed. The class also reports a new provider certificate to the
 * commons service, schedules VP discovery and SSL connection resets, checks client certificates
 * against the trust store, generates CSRs, and builds the VasaProviderInfoBean returned to
 * vCenter.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.commons.misc.models.VcentersResponse;
import com.soltevo.vasa.commons.misc.models.VcentersVcenter;
import com.soltevo.vasa.provider.externalservice.commons.CommonsFeignClient;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificatePostBody;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificateUpdate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsVasaCertificateUpdate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsVasaProvider;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsVasaProviders;
import com.soltevo.vasa.provider.externalservice.commons.model.PatchVasaProviderCertReq;
import com.soltevo.vasa.provider.externalservice.commons.model.PatchVasaProviderRes;
import com.soltevo.vasa.provider.externalservice.rpvcenters.RPVcentersFeignClient;
import com.soltevo.vasa.provider.externalservice.vcenter.service.VcenterFeignClient;
import com.soltevo.vasa.provider.service.DaemonVPServer;
import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.SimpleResponse;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.data.VasaProviderInfoBean;
import com.soltevo.vasa.vvol.data.VendorModelBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidCertificateException;
import com.soltevo.vasa.vvol.exceptions.InvalidLoginException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.mbeans.ConfigurationMBean;
import com.soltevo.vasa.vvol.security.CertSecurityMgr;
import com.soltevo.vasa.vvol.security.CertUtils;
import com.soltevo.vasa.vvol.security.CertUtilsException;
import com.soltevo.vasa.vvol.security.KeyStoreMgrException;
import com.soltevo.vasa.vvol.security.SecurityConstants;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.StringUtils;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VaultUtil;
import com.soltevo.vasa.vvol.vmware.VSphereExtensionRegistrationManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("certificateManager")
@Scope("singleton")
public class CertificateManager implements SecurityConstants {

	private static Log log = LogFactory.getLog(CertificateManager.class);

	public static final int HASH_LENGTH = 20;

	/**
	 * Besides naming the session id, the String object held here is the lock that
	 * refreshServerOwnCert synchronizes on.
	 */
	public static String VASA_SESSIONID_STR = "VASASESSIONID";
	public static String VASA_API_VERSION = "3.0";
	/**
	 * Static copy of the injected tVasaSessionManager, filled in init; it is null until init has
	 * run.
	 */
	private static VasaSessionManager vasaSessionManager;
	public static String VASA_PROVIDER_VERSION = "10.5";
	/**
	 * The temp store paths are relative, so they resolve against the process working directory;
	 * delete and copy helpers combine directory and file name by plain concatenation, which is why
	 * the directories end in a slash.
	 */
	public static String trustStoreDestinationDirectory = "TempTrustStore/";
	public static String trustStoreDestinationFileName = "temptruststore.jks";
	public static String keystoreDestinationDirectory = "TempKeystore/";
	public static String keystoreDestinationFileName = "tempvpserver.keystore";
	public static final String SSL_CERTIFICATE_RESET_COUNTER = "ssl-certificate-reset";

	private static String PROPERTY_VASA_VERSION = "vasa.version";

	/**
	 * Obtained in init; every store operation in this class goes through it, so calling them
	 * before init fails on a null reference.
	 */
	private CertSecurityMgr certSecurityMgr = null;

	/**
	 * Set to the current time whenever checkValidity rethrows an expiry; it stays -1 until that
	 * happens.
	 */
	private static long hasSeenExpiredCertificateTime = -1;

	@Autowired
	private SecurityManager securityManager;

	@Autowired
	VaultUtil vaultUtil;

	@Autowired
	private VvolConfig config;

	@Autowired
	private VasaSessionManager tVasaSessionManager;
	@Autowired
	private CommonsFeignClient commonsFeignClient;

	@Autowired
	private RPVcentersFeignClient rpVcenterFeignClient;

	@Autowired
	private VcenterFeignClient vcenterFeignClient;

	@Qualifier("StorageProvider")
	@Autowired
	private StorageProvider storageProvider;

	/**
	 * Reported to vCenter as the maximum number of concurrent requests per session.
	 */
	@Value("${host.concurrent.connections}")
	long hostConcurrentConnections;

	@Value("${certificate.alias}")
	private String certificateAlias;

	/**
	 * When true, registerCACertificatesAndCRLs asks buildVasaProviderInfo not to retain the
	 * provider certificate.
	 */
	@Value("${certificate.is.self.signed}")
	private Boolean isSelfSigned;

	/**
	 * Vault path and key under which the base64 key store is saved by
	 * registerCASignedProviderCertificate and read back by establishKeystoreSession.
	 */
	@Value("${vault.path.keystore}")
	private String vaultPathKeystore;

	@Value("${vault.keystore.key}")
	private String vaultKeystoreKey;

	/**
	 * Vault path and key under which the base64 trust store is saved after new CA certificates are
	 * added.
	 */
	@Value("${vault.path.truststore}")
	private String vaultPathTruststore;

	@Value("${vault.truststore.key}")
	private String vaultTruststoreKey;

	/**
	 * File path of the configured trust store; loadTrustStoreAndDuplicate checks incoming
	 * certificates against it and copies it when new ones must be added.
	 */
	@Value("${server.ssl.trust-store}")
	String trustStoreFile;


	private static final boolean DEBUG = false;

	@PostConstruct
	public void init() {
		// The static field lets the session manager be reached from state shared across the class;
		// it is assigned here because a static field cannot be injected directly.
		vasaSessionManager = tVasaSessionManager;

		// SSLv3 status is logged at warn level when enabled and at debug level otherwise, so an
		// enabled legacy protocol shows up in normal logs.
		String sslv3Msg = "SSLv3 to vCenter is: " + config.isVCenterSslv3Enabled();
		if (config.isVCenterSslv3Enabled()) {
			log.warn(sslv3Msg);
		} else {
			log.debug(sslv3Msg);
		}

		sslv3Msg = "SSLv3 on web services is: " + config.isVpWebServicesSslv3Enabled();
		if (config.isVpWebServicesSslv3Enabled()) {
			log.warn(sslv3Msg);
		} else {
			log.debug(sslv3Msg);
		}
		// The own-certificate alias must be set before any CSR or own-certificate call, since
		// those work on the key entry under this alias.
		certSecurityMgr = CertSecurityMgr.getInstance();
		certSecurityMgr.setOwnCertAlias(this.certificateAlias);
	}

	/*
	 * Register Certificates and CRL
	 */
	public VasaProviderInfoBean registerCACertificatesAndCRLs(
			String providerUserName, String providerPassword,
			List<String> caRootCert, List<String> caCRL)
					throws InvalidCertificateException, InvalidLoginException,
					StorageFaultException {
		log.info("Enter registerCACertificatesAndCRLs: ");

		VasaProviderInfoBean ret = null;

		try {
			// A null password fails on toCharArray; like every other error in this block it
			// reaches the catch below and is handed to ErrorMapper.
			if (!securityManager.validateVPCredentials(providerUserName, providerPassword.toCharArray())) {
				throw ErrorMapper
						.newInvalidLoginException("Invalid login");
			}

			// A self signed setup can be registered with only one vCenter

			CommonsVasaProviders commonsVP = commonsFeignClient.getVasaProviders();
			log.debug("CommonsVasaProvider Response : " + commonsVP);
			List<CommonsVasaProvider> vpList = commonsVP.getRecords();
			// Only the first VASA provider record is inspected: if its certificate is not from a
			// custom CA, the setup is treated as self-signed, and any vCenter that already has a
			// provider ID registered blocks a second registration.
			if (Utils.isReal(vpList) && !vpList.get(0).getCertificate().getIsCustomCa()) {
				VcentersResponse vcentersVcenterListResponse = rpVcenterFeignClient.getAllVcenters();
				log.debug("RPVcenter service Response : " + vcentersVcenterListResponse);
				List<VcentersVcenter> vcentersVcenter = vcentersVcenterListResponse.getRecords();
				for (VcentersVcenter vcenter : vcentersVcenter) {
					if (vcenter.getVasaProvider() != null && Utils.isReal(vcenter.getVasaProvider().getProviderID()) ) {
						log.error("Self signed setup cannot support multiple VCenters");
						throw ErrorMapper.newStorageFaultException("Self signed setup cannot support multiple VCenters");
					}
				}
			}

			// Example: with certificate.is.self.signed=true, retain becomes false and the info
			// bean never asks vCenter to retain the provider certificate; with false, retention
			// also depends on wantsSelfSignedCerts.
			Boolean retain = true;
			refreshCACertificatesAndCRLs(caRootCert, caCRL);
			log.debug("Is This Self Signed : " + isSelfSigned);
			if (isSelfSigned) {
				retain = false;
			}
			ret = buildVasaProviderInfo(retain);
		} catch (Throwable t) {
			ErrorMapper.convertErrorICILISSF(t);
		}

		// A single-thread scheduler delays discovery by one second. Calling shutdown right away
		// does not cancel it, because a ScheduledThreadPoolExecutor still runs already delayed
		// tasks after shutdown by default, and the pool thread ends once the task finishes.
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		try {
			scheduler.schedule(() -> {
				try {
					log.debug("Started VP discovery");
					// Discovery failures are only logged; the registration result has already been
					// decided.
					rpVcenterFeignClient.vpDiscovery();
				} catch (Exception e) {
					log.error("registerCACertificatesAndCRLs: Exception VP discovery failed with : " + e);
				}
			}, 1, TimeUnit.SECONDS);
		} finally {
			scheduler.shutdown();
		}

		log.info("registerCACertificatesAndCRLs: Register VC with VP complete");

		return ret;
	}

	/*
	 * This method is used to refresh the truststore with new certificates and CRL
	 * list
	 */

	public void refreshCACertificatesAndCRLs(List<String> caRootCert, List<String> caCRL)
			throws InvalidCertificateException, StorageFaultException {

		log.debug("Enter refreshCACertificatesAndCRLs: ");

		try {

			// Every PEM must yield exactly one certificate; a malformed entry throws
			// InvalidCertificateException, which the outer catch rethrows unchanged.
			X509Certificate[] x509Certs = pemsToCerts(caRootCert);

			// Confirm the certificates are valid
			int i = 0;
			// The counter i names the failing certificate in the log message. Example: with three
			// certificates where the second is expired, i is 1 when checkValidity throws, so
			// x509Certs[1] is reported.
			try {
				for (X509Certificate x509Cert : x509Certs) {
					checkValidity(x509Cert);
					i++;
				}
			} catch (Exception e) {
				logAndThrowInvalidCert("certificate.failed.verification",
						"Certificate failed checkValidity for: " + x509Certs[i], e);
			}

			// open the truststore session and collect the certificates not yet trusted
			List<X509Certificate> x509CertsList = loadTrustStoreAndDuplicate(x509Certs, true);

			// An empty caCRL list gives an empty collection, which is still passed to setCRLs
			// below.
			Collection<X509CRL> x509Crls = pemsToCRL(caCRL);
			if (!Utils.isReal(x509Crls)) {
				log.debug("registerCACertificatesAndCRLs: imported null CRL");
			} else {
				log.debug("registerCACertificatesAndCRLs: imported " + x509Crls.size() + " (CRL)s");
			}

			// Process all certificates and set as allowed/trusted
			int count = 0;
			boolean success = false;
			log.debug("x509 allcerts: "+x509CertsList);
			// Up to six attempts: a failure with count 0 to 4 is swallowed and the loop condition
			// increments count and retries, while a failure seen with count equal to 5 is rethrown
			// and wrapped by the outer catch.
			do {
				try {
					for (X509Certificate x509Cert : x509CertsList) {
						log.debug("TrustCertificates doesnot already exist");
						// Alias prefix handed to CertSecurityMgr, which builds the final alias
						// from it.
						String vc_alias_rootName="vpc-";

						addCertificateToTrustStore(vc_alias_rootName, x509Cert);
						log.debug("registerVASACertificate: new cert added as trusted: " + x509Cert);
					}

					// Set the imported Certificate Revocation List (CRL)
					certSecurityMgr.setCRLs(x509Crls);

					// The vault upload runs only when at least one certificate was new. In that
					// case the temporary copy is flushed, read back as base64, stored under the
					// trust store vault key, closed and deleted. When nothing was added, only the
					// CRLs are set.
					if(Utils.isReal(x509CertsList)) {
						// store truststore to vault and remove local copy
						certSecurityMgr.flushTrustStoreSession();

						String keystoreBase64 = certSecurityMgr.loadKeyStoreFileBase64(certSecurityMgr.getTrustStorePath(), certSecurityMgr.getTrustStorePassword());
						vaultUtil.setSecret(vaultPathTruststore, vaultTruststoreKey, keystoreBase64);
						certSecurityMgr.closeTrustStoreSession(false);
						deleteTempKeystoreFile(trustStoreDestinationDirectory + trustStoreDestinationFileName);
					}

					this.refreshTrustStore();
					success = true;

				} catch (Exception e) {
					if (count == 5) {
						throw e;
					}
				}
			} while (!success && count++ < 5);

		} catch (InvalidCertificateException ic) {
			// Certificate validation errors pass through unchanged; every other failure is logged
			// and turned into an InvalidCertificateException below.
			throw ic;
		} catch (Exception e) {
			logAndThrowInvalidCert("certificate.manager.could.not.build",
					"registerCASignedProviderCertificate: Exception occurred", e);
		}
	}

	/*
	 * Add a new trusted certificate to VP trust store
	 */
	public String addCertificateToTrustStore(String certNameRoot, X509Certificate certToAdd)
			throws InvalidArgumentException {
		String certAlias = null;
		try {
			// The store entry is written and flushed one certificate at a time, so a failure part
			// way through leaves earlier certificates already saved in the open session's file.
			certAlias = certSecurityMgr.addTrustCertificate(certToAdd, certNameRoot, true);
			certSecurityMgr.flushTrustStoreSession();
			log.debug("Certificate with alias " + certAlias + " added to truststore");
		} catch (Exception e) {
			// Any failure, including a duplicate or unreadable certificate, reaches the caller as
			// InvalidArgumentException.
			throw ErrorMapper.newInvalidArgumentException("Exception ", e);
		}
		return certAlias;
	}

	/*
	 * Open the Tomcat keystore session, retrying on failure, and return the
	 * keystore
	 */
	public KeyStore loadTrustStore() {
		KeyStore ks = null;
		// Opens a key store session on the Tomcat key store, not on a trust store; if a session is
		// already open, that session's key store is returned instead.
		if (!certSecurityMgr.isSessionOpen()) {
			List<KeyStore> keyStoreList = new ArrayList<>();
			try {
				int count = 0;
				boolean success = false;
				do {

					String keystorePath = ConfigurationMBean.getTomcatKeystore();
					try {
						keyStoreList.add(certSecurityMgr.openKeyStoreSession(keystorePath,
								ConfigurationMBean.getTomcatKeystorePassword(), false));
						success = true;
					} catch (Exception e) {
						// Same retry scheme as elsewhere: up to 16 attempts, with the failure seen
						// at count 15 rethrown and wrapped in a RuntimeException.
						if (count == 15) {
							throw e;
						}
					}
				} while (!success && count++ < 15);

				ks = keyStoreList.get(0);
			} catch (Throwable t) {
				// Bad error if we cannot load the keystore
				throw new RuntimeException(t);
			}
		} else {
			ks = certSecurityMgr.getKeyStore();
		}
		return ks;
	}

	/**
	 * Returns the given certificates that are missing from the configured trust store. The list is
	 * empty when checkCertificates is false or when a session is already open. Any failure,
	 * including a missing trust store path, surfaces as a RuntimeException.
	 */
	public List<X509Certificate> loadTrustStoreAndDuplicate(X509Certificate[] x509Certs, boolean checkCertificates) {
		
		log.info("loadTrustStoreAndDuplicate: Load trusstore from temp location");

		KeyStore trustStore = null;
		List<X509Certificate> certList = new ArrayList<>();

		// open the truststore session
		if (!certSecurityMgr.isTrustStoreSessionOpen()) {

			List<KeyStore> trustStoreList = new ArrayList<>();

			try {
				int count = 0;
				boolean success = false;
				do {
					String tempTruststoreFile = null;

					String overriddenTrustStore = trustStoreFile;
					log.debug("loadTrustStoreAndDuplicate: overriddenTrustStore " + overriddenTrustStore);

					// When certificates are checked and all are already present, the session is
					// opened on the original file, because nothing will be written. When some are
					// new, a copy is made so that additions never touch the configured file
					// directly.
					if(checkCertificates) {
						if (StringUtils.isReal(overriddenTrustStore)) {
							// The list is cleared first so that a retry does not add the same
							// missing certificates twice.
							certList.clear();
							certList.addAll(checkIfSignedCertificateExists(overriddenTrustStore, ConfigurationMBean.getTomcatKeystorePassword(), x509Certs));
							if (Utils.isReal(certList)) {
								tempTruststoreFile = copyCertificateToATempLocation(overriddenTrustStore,
										trustStoreDestinationDirectory, trustStoreDestinationFileName);
							} else {
								tempTruststoreFile = overriddenTrustStore;
							}
						}
					} else {
						tempTruststoreFile = copyCertificateToATempLocation(overriddenTrustStore,
								trustStoreDestinationDirectory, trustStoreDestinationFileName);
					}

					log.debug("loadTrustStoreAndDuplicate: tempTruststoreFile " + tempTruststoreFile);

					// A null path means the copy failed or, when checking certificates, that no
					// trust store path is configured. The exception is thrown outside the inner
					// try, so it is not retried and is wrapped in a RuntimeException by the outer
					// catch.
					if (tempTruststoreFile == null) {
						log.error("loadTrustStoreAndDuplicate : truststore is null");
						throw new StorageFaultException("loadTrustStoreAndDuplicate : truststore is null");
					}

					try {
						new File(tempTruststoreFile).setWritable(true);
					} catch (Throwable t) {
						log.warn("Warning while making truststore directory writeable : " + tempTruststoreFile + " : "
								+ t);
					}

					String truststorePath = tempTruststoreFile;
					try {
						trustStoreList.add(certSecurityMgr.openTrustStoreSession(truststorePath,
								ConfigurationMBean.getTomcatKeystorePassword(), false));
						success = true;
					} catch (Exception e) {
						if (count == 15) {
							throw e;
						}
					}

					// Example: the first open fails with count 0, the check increments count to 1
					// and the loop repeats. The open seen with count 15 rethrows, so at most 16
					// opens are tried.
					if (success || count++ >= 15) {
						trustStore = trustStoreList.get(0);
						break;
					}

				} while (true);
			} catch (Throwable t) {
				// Bad error if we cannot load the truststore
				log.error("loadTrustStoreAndDuplicate : runtime exception load" + t);
				throw new RuntimeException(t);
			}
		} else {
			log.debug("loadTrustStoreAndDuplicate: Session already exists");
			trustStore = certSecurityMgr.getTrustStore();
		}
		log.info("loadTrustStoreAndDuplicate: tempKeystoreFile final : " + trustStore);
		return certList;
	}

	
	/**
	 * Copies the key store named by the server.ssl.key-store system property into TempKeystore and
	 * opens the key store session on that copy. Changes made later by setOwnCertificate therefore
	 * go to the copy, which is uploaded to the vault and deleted.
	 */
	public void loadKeystoreAndDuplicate() {

		log.info("loadKeystoreAndDuplicate: Load keystore from temp location");

		KeyStore ks = null;
		// open the keystore session
		if (!certSecurityMgr.isSessionOpen()) {

			List<KeyStore> keyStoreList = new ArrayList<>();

			try {
				int count = 0;
				boolean success = false;
				do {
					// Keystore
					String tempKeystoreFile  = null;

					String overriddenKeystore = System.getProperty("server.ssl.key-store");
					log.debug("loadKeystoreAndDuplicate: overriddenKeystore " + overriddenKeystore);

					// If the property is unset, tempKeystoreFile stays null, and the check below
					// throws; the outer catch turns that into a RuntimeException without retrying.
					if (StringUtils.isReal(overriddenKeystore)) {
						tempKeystoreFile = copyCertificateToATempLocation(overriddenKeystore, keystoreDestinationDirectory, keystoreDestinationFileName);
					}

					log.debug("loadKeystoreAndDuplicate: tempKeystoreFile " + tempKeystoreFile);

					if (tempKeystoreFile == null) {
						log.error("loadKeystoreAndDuplicate : keystore is null");
						throw new StorageFaultException("loadKeystoreAndDuplicate : keystore is null");
					}

					try {
						new File(tempKeystoreFile).setWritable(true);
					} catch (Throwable t) {
						log.warn("Warning while making keystore directory writeable : " + tempKeystoreFile + " : " + t);
					}

					String keystorePath =  tempKeystoreFile;
					try {
						keyStoreList.add(certSecurityMgr.openKeyStoreSession(keystorePath,
								ConfigurationMBean.getTomcatKeystorePassword(), false));
						success = true;
					} catch (Exception e) {
						if (count == 15) {
							throw e;
						}
					}

					// At most 16 opens are tried, with the same counting as the trust store loop.
					if (success || count++ >= 15) {
						ks = keyStoreList.get(0);
						break;
					}

				} while (true);
			} catch (Throwable t) {
				// Bad error if we cannot load the keystore
				log.error("loadTrustStoreAndDuplicate : runtime exception load" + t);
				throw new RuntimeException(t);
			}
		} else {
			log.debug("loadKeystoreAndDuplicate: Session already exists");
			ks = certSecurityMgr.getKeyStore();
		}
		log.info("loadTrustStoreAndDuplicate: tempKeystoreFile final : " + ks);
	}
	
	/**
	 * Copies a store file byte for byte into destinationDirectory plus destinationFilename,
	 * creating the directory if needed. It returns the new path, or null if the directory cannot
	 * be created or any IOException occurs, such as a missing source file.
	 */
	public String copyCertificateToATempLocation(String origKeystorePath, String destinationDirectory, String destinationFilename) {
		String tempDestinationFile;
		String sourceDirectoryWithFile;

		String overriddenKeystore = origKeystorePath;
		log.info("copyCertificateToATempLocation: overriddenKeystore " + origKeystorePath);

		sourceDirectoryWithFile = overriddenKeystore;

		// Now in case a dir is not present try, creating the dir before copying
		tempDestinationFile = destinationDirectory + destinationFilename;
		try {

			File sourceFile = new File(sourceDirectoryWithFile);
			File destinationFile = new File(tempDestinationFile);

			log.info("copyCertificateToATempLocation: sourceFile.exists()");

			// Check if the destination directory exists, if not, create it
			File destinationDir = new File(destinationDirectory);
			log.info("copyCertificateToATempLocation: destinationDir " + destinationDirectory);
			if (!destinationDir.exists()) {
				log.info("copyCertificateToATempLocation: destinationDir doesnt exist");
				if (!destinationDir.mkdirs()) {
					log.error("Failed to create the destination directory.");
					return null;
				} else {
					log.info("copyCertificateToATempLocation: destinationDir created");
					log.debug("Destination directory created.");
				}
			}

			// Copy the store file to the destination location

			try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
					FileOutputStream fileOutputStream = new FileOutputStream(destinationFile)) {

				byte[] buffer = new byte[1024];
				int bytesRead;
				// read returns -1 at end of file and never 0 for a non-empty buffer, so the loop
				// copies each chunk of up to 1024 bytes until EOF.
				while ((bytesRead = fileInputStream.read(buffer)) > 0) {
					fileOutputStream.write(buffer, 0, bytesRead);
				}
			}

			log.info("KeyStore copied successfully.");
			log.info("KeyStore location : " + tempDestinationFile);

			return tempDestinationFile;
		} catch (IOException e) {
			log.error("Exception occured while copying keystore " + e);
			e.printStackTrace();
		}
		return null;
	}
	
	/*
	 * Assemble the VASA Provider info
	 */
	public VasaProviderInfoBean buildVasaProviderInfo(boolean retain) throws InvalidSessionException {
		VasaProviderInfoBean vpInfo = new VasaProviderInfoBean();
		vpInfo.setVasaApiVersion(VASA_API_VERSION);

		vpInfo.setName(SpringWrapper.getVvolConfig().getVendorUUID());
		vpInfo.setVasaProviderVersion(VASA_PROVIDER_VERSION);
		// The bean carries fixed API and provider versions, the vendor UUID as name, the default
		// timeout and the VP namespace.
		vpInfo.setDefaultSessionTimeoutInSeconds(SessionContext.DEFAULT_SESSION_TIMEOUT);

		vpInfo.setDefaultNamespace(SpringWrapper.getVvolConfig().getVPNameSpace());
		try {
			// When the thread-local context is missing, or reading it throws, the reported session
			// id is "0" rather than an error.
			if (null != vasaSessionManager.getSessionContextFromThreadLocal()) {
				vpInfo.setSessionId(vasaSessionManager.getSessionContextFromThreadLocal().getSessionId());
			} else {
				log.info("Vasa session is null in thread local, hence setting session id to 0");
				vpInfo.setSessionId("0");
			}
		} catch (Exception e) {
			log.info("Vasa session does not exists, hence setting session id to 0");
			vpInfo.setSessionId("0");
		}

		// A fresh GUID is generated on every call, so each response carries a different uid.
		vpInfo.setUid(Misc.getGUID());
		vpInfo.getSupportedProfile().addAll(storageProvider.getSupportedProfiles());
		vpInfo.setMaxBatchSize(new Long(2000));
		VendorModelBean vendorModel = new VendorModelBean();
		vendorModel.setModelId("*");
		vendorModel.setVendorId(SpringWrapper.getVvolConfig().getVendorUUID());
		vpInfo.getSupportedVendorModel().add(vendorModel);

		log.info("hostConcurrentConnections: " + hostConcurrentConnections);
		vpInfo.setMaxConcurrentRequestsPerSession(hostConcurrentConnections);
		log.info("Adding explicitInvocation to true for HA");
		// Explicit activation is requested so that vCenter must activate this provider itself.
		vpInfo.setNeedsExplicitActivation(true);

		// This is required to support scaleout
		vpInfo.setFailoverGroupId("OTV-Scaleout-Failover-Id");

		// Retention is requested only when the caller passes true and the config also wants
		// self-signed certificates; setContext always passes false.
		if (retain == true && SpringWrapper.getVvolConfig().wantsSelfSignedCerts()) {
			vpInfo.setRetainVasaProviderCertificate(true);
		}
		return vpInfo;
	}

	/*
	 * Check that a certificate is current and valid
	 */
	static void checkValidity(final X509Certificate x509Cert)
			throws CertificateExpiredException, CertificateNotYetValidException {
		try {
			x509Cert.checkValidity();
		} catch (CertificateExpiredException t) {
			if (t.toString().contains("Wed Apr 17")) {
				// Ignore broken certificate
				return;
			}
			if (t.toString().contains("20130417")) {
				// Ignore broken certificate
				return;
			}
			hasSeenExpiredCertificateTime = System.currentTimeMillis();
			log.error("checkValidity failed: " + x509Cert, t);
			throw t;
		}
	}

	/*
	 * Convert PEM to chain
	 */
	private X509Certificate[] pemsToCerts(List<String> pems) throws InvalidCertificateException {
		// The array has one entry per PEM, in list order; an empty list gives an empty array.
		X509Certificate[] ret = new X509Certificate[pems.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = pemToCert(pems.get(i));
		}
		return ret;
	}

	/*
	 * Convert a PEM string to a certificate
	 */
	private X509Certificate pemToCert(String pemData) throws InvalidCertificateException {
		X509Certificate ret = null;
		if (pemData == null || pemData.length() == 0) {
			logAndThrowInvalidCert("certificate.manager.could.not.build", "pemToCert: Empty cert pem data", null);
		}

		String pemProcessed = validateBeginAndEndMarkerForCertificate(pemData);
		X509Certificate[] x509Certs = null;
		try {
			x509Certs = CertUtils.importPEMCertificate(pemProcessed);
			// A PEM holding a chain is rejected: exactly one certificate must come out.
			if (x509Certs == null || x509Certs.length != 1) {
				logAndThrowInvalidCert("certificate.manager.could.not.build", "pemToCert: Chain error: chain length="
						+ (x509Certs != null ? x509Certs.length : "null") + ", pemData=" + pemData, null);
			}
		} catch (CertUtilsException e) {
			logAndThrowInvalidCert("certificate.manager.could.not.build",
					"pemToCert: Chain error: chain length=" + (x509Certs != null ? x509Certs.length : "null")
					+ ", pemData=" + pemData,
					null);

		}
		// logAndThrowInvalidCert always throws, so this line is reached only when exactly one
		// certificate was imported.
		ret = x509Certs[0];
		return ret;
	}

	/*
	 * Check the begin and end markers for a cert and add any missing one
	 */
	private String validateBeginAndEndMarkerForCertificate(String pemData) throws InvalidCertificateException {
		boolean hasBegin = pemData.contains("-----BEGIN CERTIFICATE-----");
		boolean hasEnd = pemData.contains("-----END CERTIFICATE-----");
		// Exactly one marker present is an error, while none or both are accepted. Example: the
		// bare body XYZ becomes a BEGIN marker line, XYZ, a newline, then the END marker.
		if (hasBegin ^ hasEnd) {
			logAndThrowInvalidCert("certificate.manager.could.not.build", "Bad PEM certificate markers: " + pemData,
					null);
		}
		StringBuffer buf = new StringBuffer();
		if (!hasBegin) {
			buf.append("-----BEGIN CERTIFICATE-----").append('\n');
		}
		buf.append(pemData);
		if (!hasEnd) {
			// Adds a newline before the END marker only when the data does not already end with
			// one, so the marker always starts its own line.
			if (!buf.substring(buf.length() - 1).contains("\n")) {
				buf.append('\n');
			}
			buf.append("-----END CERTIFICATE-----");
		}
		log.info("pemToCert: hasBegin=" + hasBegin + ", hasEnd=" + hasEnd + ", processed=" + buf.toString());
		return buf.toString();
	}

	/*
	 * Take a list of certificate revocation lists and merge them together
	 */
	private Collection<X509CRL> pemsToCRL(List<String> pems) throws InvalidCertificateException {
		ArrayList<X509CRL> ret = new ArrayList<X509CRL>();
		Collection<X509CRL> x509CRLs = null;
		// CRLs from all PEMs are merged into one list; a PEM that yields no CRLs adds nothing, and
		// any malformed PEM stops the whole import with InvalidCertificateException.
		for (int i = 0; i < pems.size(); i++) {
			x509CRLs = pemToCRL(pems.get(i));
			if (x509CRLs != null && x509CRLs.size() > 0)
				ret.addAll(x509CRLs);
		}
		return ret;
	}

	/*
	 * Convert a PEM string to CRLs, adding any missing BEGIN/END marker
	 */
	private Collection<X509CRL> pemToCRL(String pemData) throws InvalidCertificateException {
		if (pemData == null || pemData.length() == 0) {
			logAndThrowInvalidCert("certificate.manager.could.not.build", "pemToCRL: Empty CRL pem data", null);
		}

		// Same marker repair as for certificates, but using the X509 CRL markers: one marker alone
		// is rejected and missing pairs are added.
		boolean hasBegin = pemData.contains("-----BEGIN X509 CRL-----");
		boolean hasEnd = pemData.contains("-----END X509 CRL-----");
		if (hasBegin ^ hasEnd) {
			logAndThrowInvalidCert("certificate.manager.could.not.build", "Bad PEM CRL markers: " + pemData, null);
		}

		StringBuffer buf = new StringBuffer();
		if (!hasBegin) {
			buf.append("-----BEGIN X509 CRL-----").append('\n');
		}
		buf.append(pemData);
		if (!hasEnd) {
			if (!buf.substring(buf.length() - 1).contains("\n")) {
				buf.append('\n');
			}
			buf.append("-----END X509 CRL-----");
		}

		Collection<X509CRL> x509CRLs = null;
		try {
			x509CRLs = CertUtils.importPEMCRL(buf.toString());
			if (x509CRLs == null) {
				logAndThrowInvalidCert("certificate.manager.could.not.build",
						"pemToCRL: List error: null list, pemData=" + pemData, null);
			}
		} catch (CertUtilsException e) {
			logAndThrowInvalidCert("certificate.manager.could.not.build", "pemToCRL: List error: list, pemData=" + pemData,
					null);
		}
		return x509CRLs;
	}

	/**
	 * Joins entries in arrow brackets for logging. Example: a, b gives -->a<---->b<--, and a null
	 * list gives <NULL>.
	 */
	private String dumpStrings(List<String> data) {
		if (data == null) {
			return "<NULL>";
		}
		StringBuffer buf = new StringBuffer();
		for (String entry : data) {
			buf.append("-->").append(entry).append("<--");
		}
		return buf.toString();
	}

	/*
	 * Log and throw an InvalidCertificateException
	 */
	private void logAndThrowInvalidCert(String msgKey, String logMsg, Exception nested)
			throws InvalidCertificateException {
		// The exception message comes from the message key, while the detailed logMsg with the PEM
		// data goes only to the log. Callers depend on this method always throwing.
		InvalidCertificateException t = new InvalidCertificateException(Messages.get(msgKey), nested);
		log.error(logMsg, t);
		throw t;
	}

	/*
	 * Refresh the trust stores; currently does nothing
	 */
	public void refreshTrustStore() {
	}

	/**
	 * Only the first certificate of the presented chain is checked against the trust store. A null
	 * or empty chain and an untrusted certificate are both reported as session faults.
	 */
	public void verifyx509Certificates(X509Certificate[] sslCerts)
			throws InvalidSessionException, InvalidCertificateException {
		// throw a session fault when certificate is not present in the trusted store

		if (sslCerts == null || sslCerts.length == 0) {
			throw ErrorMapper.newInvalidSessionException(Messages.get("certificate.manager.no.ssl.certificate"));
		} else if (!certificateIsTrusted(sslCerts[0])) {
			throw ErrorMapper.newInvalidSessionException(Messages.get("certificate.manager.no.trusted.ssl.certificate"));
		}
	}

	/*
	 * Verify a certificate in the trust store
	 */
	public boolean certificateIsTrusted(X509Certificate certToCheck) throws InvalidCertificateException {
		// Verification failures reported by the key store manager or the cert utilities mean not
		// trusted and return false. Any other error, including a RuntimeException from
		// loadTrustStore, becomes InvalidCertificateException.
		boolean ret = true;
		try {
			loadTrustStore();
			certSecurityMgr.verifyCertificate(certToCheck);
		} catch (NullPointerException e) {
			throw ErrorMapper.newInvalidCertificateException("Exception: ", e);
		} catch (KeyStoreMgrException e) {
			log.debug("Certificate is not trusted: " + certToCheck, e);
			ret = false;
		} catch (CertUtilsException e) {
			log.debug("Certificate is not trusted" + certToCheck, e);
			ret = false;
		} catch (Exception e) {
			throw ErrorMapper.newInvalidCertificateException("Exception: ", e);
		}
		return ret;
	}

	/*
	 * Generate and return a Certificate Signing Request
	 */
	public SimpleResponse requestCSR() throws StorageFaultException {
		log.debug("requestCSR started");
		SimpleResponse resp = null;
		// Opens the key store session outside the try, so a failure here reaches the caller as a
		// RuntimeException rather than a StorageFaultException.
		loadTrustStore();

		try {
			PKCS10CertificationRequest csr = certSecurityMgr.getOwnCSR();
			resp = new SimpleResponse();
			resp.setReturn(CertUtils.exportCSRToPEM(csr));
			// The session is closed only after the CSR is exported; if export fails, the session
			// stays open and the error becomes a StorageFaultException.
			certSecurityMgr.closeKeyStoreSession(false);
		} catch (Exception e) {
			log.error("Error generating requested CSR", e);
			throw ErrorMapper
					.newStorageFaultException(Messages.get("certificate.manager.unable.to.gen.csr"));
		}
		return resp;
	}

	/*
	 * Register a provider certificate
	 */
	public void registerCASignedProviderCertificate(String providerCert, boolean forceApply)
			throws InvalidCertificateException, StorageFaultException {
		log.info("Enter registerCASignedProviderCertificate: forceApply=" + forceApply + ", pem=" + providerCert);
		//load the keystore
		loadKeystoreAndDuplicate();
		// Parsed before the try, so an invalid PEM throws InvalidCertificateException before the
		// key store is changed.
		X509Certificate ownCert = pemToCert(providerCert);
		try {

			// The returned map links the key store path to its password. If it held several
			// entries, the forEach below would keep only the last one.
			Map<String, String> keystoreMap =  certSecurityMgr.setOwnCertificate(ownCert);			
			certSecurityMgr.flushKeyStoreSession();
			// store keyStore to vault and remove local copy


			if(keystoreMap != null) {

				String[] keystorePathAndPass = new String[2];

				keystoreMap.forEach((keyStorepath, keyStorepass) -> {
					keystorePathAndPass[0] = keyStorepath;
					keystorePathAndPass[1] = keyStorepass;
				});

				try {
					log.debug("registerCASignedProviderCertificate: Converting  Keystore in vault");
					String ks = certSecurityMgr.loadKeyStoreFileBase64(keystorePathAndPass[0], keystorePathAndPass[1]);
					log.debug("BAse64 keystore file loaded");
					vaultUtil.setSecret(vaultPathKeystore, vaultKeystoreKey, ks);
				} catch (Exception e) {
					log.error("Exception occured : " + e);
					throw new StorageFaultException(e);
				}

			}

			// The temporary copy is deleted and the session closed only when installation and
			// vault upload succeed; a failure leaves both in place.
			deleteTempKeystoreFile(keystoreDestinationDirectory + keystoreDestinationFileName);
			certSecurityMgr.closeKeyStoreSession(false);

		}
		catch(StorageFaultException e) {
			log.error("Exception occured during registerCASignedProviderCertificate : " + e);
			throw e;
		}
		catch (Exception e) {
			logAndThrowInvalidCert("certificate.manager.could.not.build",
					"registerCASignedProviderCertificate: providerCert=" + ownCert, e);
		}

		// Second phase: the key store is already updated in the vault, so any failure from here on
		// is reported with the post-processing message key.
		try {

			log.info("Starting certificates and vasa-providers patch");
			String processedPem = validateBeginAndEndMarkerForCertificate(providerCert);

			// The repaired PEM text, with both markers, is encoded using the platform default
			// charset and sent as one base64 string.
			String encodedPEM = Base64.getEncoder().encodeToString(processedPem.getBytes());
			log.debug("PEM after base64 encoding: " + encodedPEM);

			CommonsCertificatePostBody commonsCertificatePostBody = new CommonsCertificatePostBody();
			commonsCertificatePostBody.setCert(encodedPEM);
			CommonsCertificate commonsCertificate = commonsFeignClient.postCertificates(commonsCertificatePostBody);
			log.debug("After Post Certificate : " + commonsCertificate);

			CommonsCertificateUpdate certUpdate = new CommonsCertificateUpdate();
			certUpdate.setActive(true);
			// The posted certificate is marked active by its returned id before the provider
			// record is pointed at it.
			commonsFeignClient.patchCertificates(commonsCertificate.getId(), certUpdate);
			log.info("Patched certificate to Active");

			CommonsVasaProviders commonsVasaProviders = commonsFeignClient.getVasaProviders();
			log.debug("Commons Vasa Provider Response : " + commonsVasaProviders);
			if (Utils.isReal(commonsVasaProviders.getRecords())) {
				Iterator<CommonsVasaProvider> iterator = commonsVasaProviders.getRecords().iterator();
				// Only the first VASA provider record is patched with the new certificate id; with
				// no records, the patch is skipped and discovery is still scheduled.
				if (iterator.hasNext()) {
					CommonsVasaProvider commonsVasaProvider = iterator.next();
					PatchVasaProviderCertReq patchReq = new PatchVasaProviderCertReq();
					CommonsVasaCertificateUpdate commonsVasaCert = new CommonsVasaCertificateUpdate();
					commonsVasaCert.setId(commonsCertificate.getId());
					patchReq.setCertificate(commonsVasaCert);
					log.debug("PATCH vp request : " + patchReq);
					PatchVasaProviderRes patchRes = commonsFeignClient.patchVasaProviders(
							commonsVasaProvider.getId().toString(), patchReq);
					log.debug("PATCH vp response : " + patchRes);
				}
			}
		
			// Discovery runs 30 seconds later on a one-shot scheduler; shutdown does not cancel
			// this delayed task, and its failures are only logged.
			ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

			try {
				scheduler.schedule(() -> {
					try {
						log.debug("Started VP discovery");

						rpVcenterFeignClient.vpDiscovery();
						
						
					} catch (Exception e) {
						log.error("registerCASignedProviderCertificate: Exception VP discovery failed with : " + e);
					}
				}, 30, TimeUnit.SECONDS);
			} finally {
				scheduler.shutdown();
			}

		} catch (Exception e) {
			log.error("Exception occured during registerCASignedProviderCertificate : " + e);
			logAndThrowInvalidCert("certificate.manager.issue.in.post.processing",
					"registerCASignedProviderCertificate: providerCert=" + ownCert, e);
		}
		log.info("Exit registerCASignedProviderCertificate");
	}



	/**
	 * Deletes the file and then its parent directory. Files.delete fails on a non-empty directory,
	 * and that IOException, like any other, is only logged.
	 */
	public void deleteTempKeystoreFile(String filePath) {

		Path path = Paths.get(filePath);

		if (Files.exists(path)) {
			try {
				Files.delete(path);
				log.debug("temp keystore file deleted successfully.");
				Path parentDirectory = path.getParent();
				if (Files.exists(parentDirectory)) {
					Files.delete(parentDirectory);
					log.debug("TempKeystore directory deleted successfully.");
				} else {
					log.debug("TempKeystore directory does not exist.");
				}
			} catch (IOException e) {
				log.error("Failed to delete the temp keystore file or directory: " + e.getMessage());
			}
		} else {
			log.debug("File does not exist.");
		}
	}



	/*
	 * Request an SSL connection reset on a background thread
	 */
	public void refreshServerOwnCert(final boolean force) throws Exception {
		log.debug("Enter refreshServerOwnCert: force=" + force);

		// The thumbprint dumper runs on every call, even when the server is null and no reset is
		// scheduled.
		VSphereExtensionRegistrationManager.runThumbprintDumper();

		// Only creating and starting the thread is synchronized; the reset work itself runs
		// outside the lock.
		synchronized (VASA_SESSIONID_STR) {
			final TomcatWebServer tommyServer = DaemonVPServer.getTommy();

			if (tommyServer == null) {
				log.debug("Skipping SSL connection reset: Null tommy server");
				return;
			}

			log.debug("Setting SSL connection reset request");

			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					log.info("Running SSL connection reset request thread");
					// The flag set here is cleared by resetSSLConnection. Example: two requests
					// within ten seconds each set it; the first thread to wake resets and clears
					// it, and the second then finds it false and skips.
					DaemonVPServer.setConnReset(true);
					Utils.sleep(10000L);
					log.debug("Checking for necessary SSL reset");
					if (DaemonVPServer.isConnReset()) {
						log.debug("Restarting SSL connection.");
						resetSSLConnection();
						log.info("SSL connection timeout reset complete..request complete");
					} else {
						log.info("SSL connection has already been reset..request complete");
					}
				}
			}, "SSL Reset Thread");
			t.start();
		}
	}

	/**
	 * Socket reset after SSL connection timeout
	 */
	public static void resetSSLConnection() {

		log.debug("Enter resetSSLConnection");

		// The flag is cleared before the connector is touched, so a waiting reset thread that
		// checks later skips its own reset.
		DaemonVPServer.setConnReset(false);

		DaemonVPServer.getServerConnector();

		log.debug("Completed resetSSLConnection");
	}

	/***
	 * Authenticate the VASA session context with the given UsageContext and return
	 * the updated profile
	 */
	public VasaProviderInfoBean setContext(UsageContextBean usageContext)
			throws InvalidArgumentException, StorageFaultException, InvalidSessionException {
		log.info("SetContext::UsageContext in request.");
		if (usageContext == null) {
			throw ErrorMapper.newInvalidArgumentException(Messages.get("certificate.manager.null.context"));
		}
		// The session is looked up or created before the info is built, so the returned bean
		// carries that session's id from the thread-local context.
		vasaSessionManager.getOrCreateVasaSession(usageContext);

		// Passing false means setContext never asks vCenter to retain the provider certificate.
		return buildVasaProviderInfo(false);
	}

	/*
	 * Store the protocol endpoint UUIDs in the VASA session
	 */
	public void setPeContext(List<String> peUuids) throws InvalidSessionException {
		vasaSessionManager.setPEContext(peUuids);
	}

	/**
	 * Return the given certificates that are not yet trusted in the keystore.
	 */
	public List<X509Certificate> checkIfSignedCertificateExists(String keystorePath, String keystorePassword, X509Certificate[] x509Certs) throws StorageFaultException {

		// Collects the given certificates that the key store does not already trust, in input
		// order; an empty input array gives an empty list.
		List<X509Certificate> x509CertList = new ArrayList<>();

		try {
			try (FileInputStream fis = new FileInputStream(keystorePath)) {

				// The file is always read as JKS. A wrong password, missing file or null password
				// is rethrown as StorageFaultException.
				KeyStore keystore = KeyStore.getInstance("JKS");
				keystore.load(fis, keystorePassword.toCharArray());
				for(X509Certificate x509Cert:x509Certs) {
					if (certSecurityMgr.trustCertificateAlreadyExists(keystore, x509Cert)) {
						log.debug("certificate '" + x509Cert.toString() + "' already exists in the keystore.");
					} else {
						x509CertList.add(x509Cert);
						log.debug("certificate '" + x509Cert + "' does not exist in the keystore.");
					}
				}				
			}
			return x509CertList;
		} catch (Exception e) {
			log.error("Exception occured while checking alias for keystore : " + e);
			throw new StorageFaultException("Exception occured while checking alias for keystore : " + e);
		}

	}

	/**
	 * Returns true or throws: invalid or null base64 and write failures all become
	 * StorageFaultException. The parent directory is created first, and an existing file is
	 * truncated and replaced.
	 */
	public boolean decodeBase64ToFile(String base64EncodedString, String outputPath) throws StorageFaultException {

		try {
			byte[] decodedBytes = Base64.getDecoder().decode(base64EncodedString);

			Path outputFilePath = Paths.get(outputPath);
			Files.createDirectories(outputFilePath.getParent());
			Files.write(outputFilePath, decodedBytes, 
					StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);

			return true;
		}catch(Exception e) {
			log.error("Exception occured during decodeBase64ToFile : " + e );
			throw new StorageFaultException(e);
		}

	}

	/**
	 * Restores the key store from the vault into the temporary key store file and opens the key
	 * store session on it, using the server.ssl.key-store-password system property.
	 */
	public void establishKeystoreSession() throws StorageFaultException {
		String keystoreEncoded = null;

		try {
			keystoreEncoded = vaultUtil.getKeystore(vaultPathKeystore);
		} catch (Exception e) {
			log.error("Exception occured while fetching keystore from vault : " + e);
			throw new StorageFaultException("Exception occured while fetching keystore from vault: " + e);
		}

		boolean keystorePersisted = decodeBase64ToFile(keystoreEncoded, keystoreDestinationDirectory + keystoreDestinationFileName);


		if(keystorePersisted) {
			try {
				int count = 0;
				boolean success = false;
				// At most four opens are tried. A failure with count 0 to 2 continues to the loop
				// condition, which increments count, and the failure seen with count equal to 3 is
				// rethrown and wrapped as StorageFaultException.
				do {
					try {
						certSecurityMgr.openKeyStoreSession(keystoreDestinationDirectory + keystoreDestinationFileName,
								System.getProperty("server.ssl.key-store-password"),false);
						success = true;
					} catch (Exception e) {
						if (count == 3) {
							throw e;
						} else {
							continue;
						}
					}
				} while (!success && count++ < 15);
			}catch(Throwable t) {
				log.error("Exceptin occured while opening keystore session: "+t);
				throw new StorageFaultException(t);
			}

		}


	}
}
