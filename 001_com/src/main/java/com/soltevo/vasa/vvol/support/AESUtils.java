/*
 * Generates, stores, loads and applies AES keys for string encryption. keyGen makes a Base64 key,
 * writeKeyToFile and readKey move it through a file, and encryptString and decryptString use it
 * with GCM. The same Base64 key string must reach both encryptString and decryptString. secretKey
 * decodes the key on each call, and the class holds no cached state.
 */
package com.soltevo.vasa.vvol.support;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES-GCM with a random 12-byte IV written before the cipher text. Keys and cipher texts travel
// as Base64 strings.
public final class AESUtils {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private AESUtils() {
    }

    public static String keyGen() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
        // Requests a 256-bit key, so the encoded string decodes back to 32 bytes.
        generator.init(256);
        return Base64.getEncoder().encodeToString(generator.generateKey().getEncoded());
    }

    // Null when the file does not exist or holds no key.
    public static String readKey(String path) throws IOException {
        Path file = Paths.get(path);
        if (!Files.exists(file)) {
            return null;
        }
        // Trims so that surrounding whitespace, such as a trailing newline in the file, does not
        // become part of the Base64 key.
        String key = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
        return key.isEmpty() ? null : key;
    }

    public static void writeKeyToFile(String key, String path) throws IOException {
        Path file = Paths.get(path);
        if (file.getParent() != null) {
            Files.createDirectories(file.getParent());
        }
        // Files.write with no options creates the file or truncates an existing one, replacing any
        // previous key.
        Files.write(file, key.getBytes(StandardCharsets.UTF_8));
    }

    public static String encryptString(String plain, String key) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV on each call keeps an IV from being reused under the same key, which GCM
        // requires. It also makes two encryptions of the same text differ.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // Layout is the IV followed by the cipher text, with the 16-byte tag appended by GCM. For
        // example, 3 plain bytes give 12 + 3 + 16 = 31 bytes, which Base64 turns into 44
        // characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decryptString(String encrypted, String key) throws GeneralSecurityException {
        byte[] in = Base64.getDecoder().decode(encrypted.trim());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Reads the IV from the first 12 bytes; an input shorter than that makes GCMParameterSpec
        // throw IllegalArgumentException.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
        // Decrypts the bytes after the IV. A wrong key or altered data fails the tag check with
        // AEADBadTagException instead of returning text.
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) {
        // Key length is not checked here; Cipher.init rejects anything other than 16, 24 or 32
        // decoded bytes with InvalidKeyException.
        return new SecretKeySpec(Base64.getDecoder().decode(key), ALGORITHM);
    }
}
