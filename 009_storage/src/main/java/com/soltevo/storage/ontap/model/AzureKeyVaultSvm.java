/*
 * Holds only a uuid, with a fluent setter that returns this for chaining.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class AzureKeyVaultSvm {

    private String uuid;

    public AzureKeyVaultSvm uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
