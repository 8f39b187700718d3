package com.soltevo.vasa.vvol.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soltevo.vasa.vvol.data.StorageEventBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Checks id-based paging in SequencedStack over storage events: entries are numbered through the
 * addedEntry hook, a pop from the start returns everything, and once the first batch is handed
 * back, a later pop skips it.
 */
class SequencedStackTest {

    // a stack that keeps its entries (a size limit given): a pop from past the ids already handed out brings the new
    // event and leaves out the earlier ones
    @Test
    void popFromAStartIdLeavesOutEntriesAlreadyHandedOut() {
        // The subclass stamps each event with the id the stack assigns it, so each event carries
        // its own position in the sequence.
        SequencedStack<StorageEventBean> stack = new SequencedStack<StorageEventBean>(-1L, 1024L) {
            @Override
            protected void addedEntry(Long id, StorageEventBean event) {
                event.setEventId(id);
            }
        };
        for (String object : new String[] {"a", "b", "c"}) {
            stack.add(event(object));
        }
        List<StorageEventBean> first = stack.pop(-1L);
        assertEquals(3, first.size());
        // Hands the first batch back so the stack can update its expected next start id; the pop
        // below starts one past that id and must include d but neither a nor b.
        stack.processNextSetForNextExpectedId(first, false);
        stack.add(event("d"));
        List<String> next = new ArrayList<>();
        for (StorageEventBean event : stack.pop(stack.getExpectedNextStartId() + 1)) {
            next.add(event.getObjectId());
        }
        assertTrue(next.contains("d") && !next.contains("a") && !next.contains("b"), next.toString());
    }

    static StorageEventBean event(String objectId) {
        StorageEventBean event = new StorageEventBean();
        event.setObjectId(objectId);
        event.setEventConfigType("NEW");
        return event;
    }
}
