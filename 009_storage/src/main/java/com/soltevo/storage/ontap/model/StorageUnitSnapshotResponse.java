/*
 * Wraps the records list of storage unit snapshots from one reply.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageUnitSnapshotResponse {

    private List<StorageUnitSnapshot> records;
}
