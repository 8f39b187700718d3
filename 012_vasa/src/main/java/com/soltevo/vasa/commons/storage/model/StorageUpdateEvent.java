/*
 * Wraps a list of storage entities as one update event.
 */
package com.soltevo.vasa.commons.storage.model;

import java.util.ArrayList;

import lombok.Data;

@Data
public class StorageUpdateEvent {
    ArrayList<StorageEntity> storageList;
}
