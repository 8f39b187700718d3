/*
 * Mutable bean holding a datastore's identifier, its storage array's identifier and its volumes'
 * identifiers.
 */
package com.soltevo.vasa.provider.model;

import java.util.List;

public class Datastore {
        String uUID;
        String storageArrayUUID;
        List<String> volumeUUIDs;

        public String getUUID() {
            return uUID;
        }

        public String getStorageArrayUUID() {
            return storageArrayUUID;
        }

        public List<String> getVolumeUUIDs() {
            return volumeUUIDs;
        }

        public void setUUID(final String uUID) {
            this.uUID = uUID;
        }

        public void setStorageArrayUUID(final String storageArrayUUID) {
            this.storageArrayUUID = storageArrayUUID;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getVolumeUUIDs.
         */
        public void setVolumeUUIDs(final List<String> volumeUUIDs) {
            this.volumeUUIDs = volumeUUIDs;
        }

    }
