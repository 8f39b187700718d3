/*
 * Packs one username/password pair into a string map under the fixed entries "key" and "value",
 * and unpacks such a map back into a VaultSecret.
 */
package com.soltevo.vasa.commons.vault;

import java.util.HashMap;
import java.util.Map;

public class SecretMap {
    private static final String KEY = "key";
    private static final String VALUE = "value";
    HashMap<String, String> keyvalue;

    SecretMap(String username, String password) {
        this.keyvalue = new HashMap<>();
        keyvalue.put(KEY, username);
        keyvalue.put(VALUE, password);
    }

    SecretMap() {
        this.keyvalue = new HashMap<>();
    }


    public HashMap<String, String> getKeyValue() {
        return keyvalue;
    }

    public void setKeyValue(HashMap<String, String> hm) {
        this.keyvalue = hm;
    }

	/*
	This function will return the base key/value object
	 */

    public VaultSecret getKeyValueObject(HashMap<String, String> keyVal) {
        VaultSecret keyValue = new VaultSecret();
        // Only the "key" and "value" entries are copied and any other entry is ignored; a missing
        // one leaves that field unset, so {key=u, x=y} yields key u with no value.
        for (Map.Entry<String, String> mapEntry : keyVal.entrySet()) {
            if (KEY.equals(mapEntry.getKey())) {
                keyValue.setKey(mapEntry.getValue());
            }
            if (VALUE.equals(mapEntry.getKey())) {
                keyValue.setValue(mapEntry.getValue());
            }
        }
        return keyValue;
    }
}
