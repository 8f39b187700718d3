package com.soltevo.vasa.commons.vault;

import lombok.Data;

/**
 * One secret read from or written to Vault: a key (e.g. user name) and its value.
 */
@Data
public class VaultSecret {

    private String key;

    private String value;
}
