package com.soltevo.storage.zapi;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ZapiTesterTest {

    // As written it opens no connection and ends reading the first element of an empty list.
    @Test
    void runsAsWrittenUpToTheEmptyListRead() {
        assertThrows(IndexOutOfBoundsException.class, () -> ZapiTester.main(new String[0]));
    }
}
