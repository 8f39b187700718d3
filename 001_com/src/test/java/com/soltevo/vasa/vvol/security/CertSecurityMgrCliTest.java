/*
 * Tests drive the certificate CLI through runCommand, feeding the store password on standard
 * input, and check exit codes, the dump output and what happens to an encrypted CRL file across
 * sessions of the singleton manager. Each test gets its own temporary directory, so store files
 * never carry over between tests.
 */
package com.soltevo.vasa.vvol.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CertSecurityMgrCliTest {

    @Test
    void helpInitcertAndDump(@TempDir Path dir) {
        String keyStore = dir.resolve("vp.keystore").toString();
        // The help command is expected to return 4, while initcert and dump return 0 when they
        // succeed.
        assertEquals(4, run("", "help"));
        assertEquals(0, run("Secret123\n", "initcert", keyStore, "CN=vp.test", "vp"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Standard output is swapped for a buffer so the entries that dump prints can be checked;
        // the finally block restores it even when the assertion fails, so later code prints
        // normally.
        System.setOut(new PrintStream(out));
        try {
            assertEquals(0, run("Secret123\n", "dump", keyStore));
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("alias=vp") && out.toString().contains("Subject: CN=vp.test"), out.toString());
    }

    // the key store's CRL file keeps its CRLs when a trust store without CRLs is opened before the key store is flushed
    @Test
    void keyStoreCrlsOutliveATrustStoreSession(@TempDir Path dir) throws Exception {
        String keyStore = dir.resolve("vp.keystore").toString();
        String trustStore = dir.resolve("vp.truststore").toString();
        String crlFile = keyStore + CertSecurityMgr.CRL_SUFFIX;
        assertEquals(0, run("Secret123\n", "initcert", keyStore, "CN=vp.test", "vp"));
        assertEquals(0, run("Secret123\n", "initcert", trustStore, "CN=ts.test", "ts"));
        KeyPair caKeys = KeyUtils.genKeyPair();
        // The CRL is issued by a fresh self-signed CA over serial 10 and written encrypted beside
        // the key store, so the file holds exactly one CRL before the sessions open.
        CryptUtils.writeEncryptedFile(CertUtils.exportCRLToPEM(List.of(CertUtils.genCRL(
                CertUtils.genSelfSignedCert(caKeys, "CN=ca.test"), caKeys, BigInteger.TEN))), crlFile);
        CertSecurityMgr mgr = CertSecurityMgr.getInstance();
        mgr.openKeyStoreSession(keyStore, "Secret123", false);
        mgr.openTrustStoreSession(trustStore, "Secret123", false);
        try {
            mgr.flushKeyStoreSession();
        } finally {
            // The trust store session is closed before the key store session, the reverse of the
            // order they were opened in.
            mgr.closeTrustStoreSession(false);
            mgr.closeKeyStoreSession(false);
        }
        assertTrue(new java.io.File(crlFile).exists());
        assertEquals(1, CertUtils.importPEMCRL(CryptUtils.readEncryptedFile(crlFile)).size());
    }

    /**
     * Swaps System.in for the given text so the command reads it as typed input, then puts the
     * real stream back even if the command throws; the text is turned into bytes with the platform
     * charset.
     */
    static int run(String input, String... args) {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        try {
            return CertSecurityMgrCli.runCommand(args);
        } finally {
            System.setIn(stdin);
        }
    }
}
