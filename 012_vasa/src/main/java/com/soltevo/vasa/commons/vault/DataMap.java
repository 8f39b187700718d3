package com.soltevo.vasa.commons.vault;

import java.util.HashMap;

/**
 * Body of a Vault secret: the key/value pair is stored under "data", as getSecretFromVault reads
 * it back.
 */
public class DataMap {
    private static final String SECRET = "secret";
    HashMap<String, HashMap<String, String>> data;

    DataMap() {
        this.data = new HashMap<>();
    }

    DataMap(HashMap<String, String> map) {
        this();
        this.data.put(SECRET, map);
    }

    public HashMap<String, HashMap<String, String>> getData() {
        return data;
    }

    public void setData(HashMap<String, HashMap<String, String>> data) {
        this.data = data;
    }
}
