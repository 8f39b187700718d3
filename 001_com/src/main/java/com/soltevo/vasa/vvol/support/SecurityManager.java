package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.vvol.exceptions.InvalidLoginException;
import com.soltevo.vasa.vvol.util.StringUtils;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VaultUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.util.ResourceUtils;

/**
 * <p>
 * <b>General description</b>
 * <p>
 * An API for interacting with Security.
 * <p>
 *
 */
@Component("securityManager")
@Scope("prototype")
public class SecurityManager {

	private static Logger logger = LogManager.getLogger(SecurityManager.class);

	/**
	 * Resolved once when the class loads, from the conf.dir system property, so changing the
	 * property later has no effect here or on the derived directory field.
	 */
	public static final String SECURITY_DIR = getConfDir();
	public static final String SECURITY_FILENAME = "credentials.bin";

	@Autowired
    private VaultUtil vaultUtil;

	/**
	 * Injected from the vp.credentials.path property; when it is blank, getVPCredentialsFromFile
	 * reads its built-in default location instead.
	 */
	@Value("${vp.credentials.path}")
	String vpCredentialsPath;

	private static final boolean DEBUG = false;


	/**
	 * Returns true only when both inputs are non-empty and match the stored pair exactly. A
	 * mismatch returns false. A failed Vault read or a stored value without a colon throws
	 * InvalidLoginException.
	 */
	public boolean validateVPCredentials(String username, char[] password) throws InvalidLoginException {
		boolean valid = false;
		logger.info("Inside validateVPCredentials and Inputs are : " + username);

		String vpCredential = null;
		vpCredential = getVPCredentialsFromFile();
		logger.info("Got VP userNamePassword from Vault.");

		// Vault is consulted only when the file gave nothing back, so a readable, non-empty file
		// always takes precedence.
		if (StringUtils.isEmpty(vpCredential)) {
			try {
				vpCredential = vaultUtil.getUserNamePassword("/secrets/data/vasaUsernamePassword");
			} catch (Exception e) {
				logger.error("Exception while getting VP credentials from Vault Service. ", e);
				throw ErrorMapper.newInvalidLoginException("Invalid login");
			}
		}

		// A limit of 2 splits at the first colon only, so the password may itself contain colons:
		// "admin:pa:ss" gives user "admin" and password "pa:ss".
		String[] credetials = vpCredential.split(":", 2);
		if (credetials.length < 2) {
			logger.error("Stored VP credentials are not in the expected form.");
			throw ErrorMapper.newInvalidLoginException("Invalid login");
		}
		String vaultUserName = credetials[0];
		logger.info("VP UserName from vault is "+vaultUserName);
		char[] vaultPassword = credetials[1].toCharArray();
		logger.info("Got VP vpPassword from vault.");
		if (StringUtils.isReal(username) && !ArrayUtils.isEmpty(password)) {
			logger.info("Validating Credentials...");
			// Both comparisons are exact and case-sensitive; Arrays.equals compares the char
			// arrays element by element.
			if (username.equals(vaultUserName) && Arrays.equals(password, vaultPassword)) {
				logger.info("Credential validation is successful.");
				valid = true;
			}
		} else {
			logger.error("Empty credentials passed. Validation failed.");
		}
		return valid;
	}

	/**
	 * An IOException is logged and swallowed, and the initial empty content is returned, which
	 * sends validateVPCredentials to Vault.
	 */
	public String getVPCredentialsFromFile() {

		String certFilePath = "file:/scaleout/creds/vasausernamepassword";
		String fileContent = "";

		try {
			//get file location from environment
			if (StringUtils.isReal(vpCredentialsPath)) {
				logger.info("Reading VPCredetials path from environment - " + vpCredentialsPath);
				fileContent = readFile(vpCredentialsPath);
			} else {
				logger.info("Reading VPCredetials from default path - " + certFilePath);
				fileContent = readFile(certFilePath);
			}
		} catch (IOException e) {
			logger.error("##########################################"
					+ " - VPCredetials - env - "
					+ "VPCredetials_file_path is missing");
		}
		return fileContent;
	}

	private String readFile(String filePath) throws FileNotFoundException, IOException {
		// ResourceUtils resolves "file:" URLs as well as plain paths. The trim removes a trailing
		// newline so it does not become part of the password.
		File file = ResourceUtils.getFile(filePath);
		String content = new String(Files.readAllBytes(file.toPath()));
		return content.trim();
	}

	private static String directory = Utils.addFS(SECURITY_DIR);

	public String getVPUsername() {
		return readStringFromFile(SECURITY_FILENAME, getSecurityFileName(), 0);
	}

	public String getVPPassword() {
		return readStringFromFile(SECURITY_FILENAME, getSecurityFileName(), 1);
	}

	public static String getSecurityFileName() {
		return Utils.addFS(SECURITY_DIR) + SECURITY_FILENAME;
	}


	/**
	 * All callers pass the SECURITY_FILENAME literal, so every read serializes on that one
	 * interned string. Any failure, such as a missing file, a decryption error or fewer lines than
	 * lineCount + 1, yields null instead of an exception.
	 */
	static String readStringFromFile(String lock, String filename, int lineCount) {
		synchronized (lock) {
			try {
				String contents = readEncryptedFile(filename);
				return StringUtils.splitIntoList(contents, "\n").get(lineCount);
			} catch(Exception e) {
				return null;
			}
		}
	}

	public static String readEncryptedFile(String filename) throws IOException {


		return decryptString(new String(  Utils.readFileBinary(  filename)), getOrGenerateKey());
	}

    /**
     * Static and synchronized, so only one thread at a time can read or generate the key. Once
     * set, the cached key skips the file entirely. If reading or writing throws, the stack trace
     * is printed and the current value is returned, which is null when no key was set.
     */
    public static synchronized String getOrGenerateKey() {

        String KeyFileAbsolutePath = directory + File.separator + KEY_FILE_NAME;
        logger.info("Path of Key.bin:" + KeyFileAbsolutePath);

        try {

            if (key == null) {

                logger.info("Key is null, trying to read from file");

                String keyRead = AESUtils.readKey(KeyFileAbsolutePath);

                logger.info("Read Key:" + (keyRead == null ? "none" : "****"));

                if (keyRead == null) {

                    logger.info("Generating Key...");
                    String newKey = AESUtils.keyGen();
                    logger.info("Generated Key...");

                    logger.info("Writing Key to file..." + KeyFileAbsolutePath);
                    AESUtils.writeKeyToFile(newKey, KeyFileAbsolutePath);
                    logger.info("Writing Key...Done");
                    key = newKey;

                } else {

                    key = keyRead;
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return key;

    }
    private static final String OLD_KEY_FILE_NAME = "old-key.bin";
    private static final String KEY_FILE_NAME = "key.bin";

    private static String key = null;


	public static String decryptString(String string) {
		return decryptString(string, getOrGenerateKey());
	}

	public static String decryptString(String string, String keyToUse) {
        String result = null;
        // Null or whitespace-only input returns an empty string without touching the key; any
        // decryption error is rethrown as an unchecked RuntimeException.
        if(string!=null && !string.trim().equals("")){
            try {
                result = AESUtils.decryptString(string, keyToUse);
            } catch (Throwable t) {
                throw new RuntimeException("Error decrypting", t);
            }
        }else{
            return "";
        }
        return result;
    }

	public static String getConfDir() {
		// Falls back to the relative "conf" directory when Utils.isRealOrNot rejects the conf.dir
		// property value.
		boolean realOrNot = Utils.isRealOrNot(System.getProperty("conf.dir"));
		if (realOrNot) {
			return System.getProperty("conf.dir");
		}

		return "conf";
	}


    /**
     * Mirrors decryptString: blank input gives an empty string. The cached or newly generated key
     * is used, so the same key.bin must still be present to decrypt the result later.
     */
    public static String encryptString(String string) {
        String result = null;
        if(string!=null && !string.trim().equals("")){
            try {
                result = AESUtils.encryptString(string, getOrGenerateKey());
            } catch (Throwable t) {
                throw new RuntimeException("Error encrypting", t);
            }
        }else{
            return "";
        }
        return result;
    }
}
