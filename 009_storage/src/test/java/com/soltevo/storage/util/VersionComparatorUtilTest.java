/*
 * Checks that compare returns -1, 0 or 1 by comparing the numeric parts of two versions from left
 * to right.
 */
package com.soltevo.storage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VersionComparatorUtilTest {

    private final VersionComparatorUtil comparator = new VersionComparatorUtil();

    @Test
    void comparesVersionsPartByPart() {
        assertEquals(-1, comparator.compare("9.15.1", "9.17.1"));
        assertEquals(1, comparator.compare("9.16", "9.15.1"));
        // A missing part counts as zero.
        assertEquals(0, comparator.compare("9.15", "9.15.0"));
        // Parts compare as numbers, not as text, so 10 beats 9.
        assertEquals(1, comparator.compare("9.10.1", "9.9.1"));
    }

    @Test
    void ignoresTextAroundTheVersion() {
        // The P2 suffix and the words around the version are ignored.
        assertEquals(0, comparator.compare("Release 9.14.1P2: Mon", "9.14.1"));
    }
}
