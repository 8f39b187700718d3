/*
 * Wraps a string-to-object map; the map-taking constructor copies the given entries into a fresh
 * map, while setData keeps the caller's map itself, so later changes to it show through.
 */
package com.soltevo.vasa.commons.vault;

import java.util.HashMap;

public class VaultResponseMap {
    HashMap<String, Object> data;

    VaultResponseMap() {
        this.data = new HashMap<>();
    }

    VaultResponseMap(HashMap<String, String> map) {
        this.data = new HashMap<>();
        this.data.putAll(map);
    }

    public HashMap<String, Object> getData() {
        return this.data;
    }

    public void setData(HashMap<String, Object> hm) {
        this.data = hm;
    }

    @Override
    public String toString() {
        return "VaultResponseMap [data=" + data + "]";
    }

}
