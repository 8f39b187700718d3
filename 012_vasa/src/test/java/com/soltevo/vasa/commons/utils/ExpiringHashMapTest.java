package com.soltevo.vasa.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ExpiringHashMapTest {

    @Test
    void entryExpiresAfterTheKeepDuration() throws InterruptedException {
        ExpiringHashMap<String, String> map = new ExpiringHashMap<>(300);
        map.put("vc-1", "token");
        assertEquals("token", map.get("vc-1"));

        Thread.sleep(400);
        assertNull(map.get("vc-1"));
        assertFalse(map.containsKey("vc-1"));
    }

    @Test
    void expiredEntriesAreSweptWithoutBeingRead() throws InterruptedException {
        ExpiringHashMap<String, String> map = new ExpiringHashMap<>(200);
        map.put("vc-1", "token");

        Thread.sleep(700);
        assertFalse(map.containsKey("vc-1"));
    }
}
