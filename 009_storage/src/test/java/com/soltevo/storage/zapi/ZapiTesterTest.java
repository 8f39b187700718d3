package com.soltevo.storage.zapi;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

class ZapiTesterTest {

    // It opens no connection, and an empty list is not read.
    @Test
    void runsToTheEndWithAnEmptyList() {
        assertDoesNotThrow(() -> ZapiTester.main(new String[0]));
    }
}
