package com.soltevo.vasa.vvol.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CertSecurityMgrCliTest {

    @Test
    void helpInitcertAndDump(@TempDir Path dir) {
        String keyStore = dir.resolve("vp.keystore").toString();
        assertEquals(4, run("", "help"));
        assertEquals(0, run("Secret123\n", "initcert", keyStore, "CN=vp.test", "vp"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out));
        try {
            assertEquals(0, run("Secret123\n", "dump", keyStore));
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("alias=vp") && out.toString().contains("Subject: CN=vp.test"), out.toString());
    }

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
