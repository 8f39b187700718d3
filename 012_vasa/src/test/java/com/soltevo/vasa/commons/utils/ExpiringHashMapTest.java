/*
 * Checks ExpiringHashMap with real sleeps. An entry must vanish once the keep time passes, whether
 * or not it was read. Entries added by putAll, putIfAbsent, computeIfAbsent or under a null key
 * must stay readable, and a map with no references left must be collectable.
 */
package com.soltevo.vasa.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExpiringHashMapTest {

    @Test
    void entryExpiresAfterTheKeepDuration() throws InterruptedException {
        ExpiringHashMap<String, String> map = new ExpiringHashMap<>(300);
        map.put("vc-1", "token");
        assertEquals("token", map.get("vc-1"));

        // Thread.sleep takes milliseconds; the test relies on 400 ms outlasting the keep time of
        // 300.
        Thread.sleep(400);
        assertNull(map.get("vc-1"));
        assertFalse(map.containsKey("vc-1"));
    }

    @Test
    void expiredEntriesAreSweptWithoutBeingRead() throws InterruptedException {
        ExpiringHashMap<String, String> map = new ExpiringHashMap<>(200);
        map.put("vc-1", "token");

        // Only containsKey is called, so the entry must count as expired without any get having
        // touched it, 700 ms after a keep time of 200.
        Thread.sleep(700);
        assertFalse(map.containsKey("vc-1"));
    }

    @Test
    void entriesAddedWithoutPutCanBeRead() {
        ExpiringHashMap<String, String> map = new ExpiringHashMap<>(60000);
        map.putAll(Map.of("vc-1", "token-1"));
        map.putIfAbsent("vc-2", "token-2");
        map.computeIfAbsent("vc-3", k -> "token-3");
        map.put(null, "token-4");

        assertEquals("token-1", map.get("vc-1"));
        assertEquals("token-2", map.get("vc-2"));
        assertEquals("token-3", map.get("vc-3"));
        assertEquals("token-4", map.get(null));
    }

    @Test
    void aDiscardedMapCanBeCollected() throws InterruptedException {
        WeakReference<ExpiringHashMap<String, String>> ref = new WeakReference<>(new ExpiringHashMap<>(60000));

        // System.gc is only a request, so it is retried up to 50 times, 100 ms apart, until the
        // weak reference clears.
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(100);
        }
        assertNull(ref.get());
    }
}
