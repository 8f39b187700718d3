/*
 * Checks that difference appends one dotted path to the given list for each leaf field whose
 * values differ. Each path starts with the object's simple class name, and the expected lists fix
 * the order in which paths are reported. Enum fields are compared as values, and an object reached
 * again through a back reference is not walked a second time.
 */
package com.soltevo.storage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.soltevo.storage.mongo.model.Aggregate;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

// Rediscovery compares the record read from the storage system with the stored one; the changed
// paths decide which updates are sent on.
class ObjectComparisionUtilityTest {

    @Test
    void namesTheChangedLeafFieldsByTheirDottedPath() throws Exception {
        // The two records differ only in state ("offline" against "online") and in
        // drive_protection_enabled, which is set only on the stored one. Their uuid, name and disk
        // count match, so none of those may appear in the list.
        Aggregate fromSystem = aggregate("aggr1", "offline");
        Aggregate stored = aggregate("aggr1", "online");
        stored.setDrive_protection_enabled(true);

        List<String> changed = new ArrayList<>();
        ObjectComparisionUtility.difference(fromSystem, stored, changed, null);

        assertEquals(List.of("Aggregate.state", "Aggregate.drive_protection_enabled"), changed);
    }

    enum Mode { ONLINE, OFFLINE }

    static class Group {
        Mode mode;
        Group parent;
        Group child;
    }

    @Test
    void comparesEnumFieldsAsValuesAndStopsAtABackReference() throws Exception {
        List<String> changed = new ArrayList<>();
        ObjectComparisionUtility.difference(group(Mode.ONLINE, Mode.OFFLINE), group(Mode.ONLINE, Mode.ONLINE), changed, null);

        // Both roots are ONLINE and only the children differ, so just one path is expected.
        // Because the expected list holds only this path, the child's parent field is not followed
        // back into the root.
        assertEquals(List.of("Group.child.mode"), changed);
    }

    /**
     * Points the child's parent at the root, so the two groups form a cycle.
     */
    private static Group group(Mode mode, Mode childMode) {
        Group group = new Group();
        group.mode = mode;
        group.child = new Group();
        group.child.mode = childMode;
        group.child.parent = group;
        return group;
    }

    private static Aggregate aggregate(String name, String state) {
        Aggregate aggregate = new Aggregate();
        aggregate.setUuid("c3ee269a-b2a7-4348-bf39-48e17e499b8a");
        aggregate.setName(name);
        aggregate.setState(state);
        aggregate.setDiskCount(8);
        return aggregate;
    }
}
