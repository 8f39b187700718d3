/*
 * Extends line-of-service info with a list of namespace strings.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class NonVaioDataServiceInfoBean extends LineOfServiceInfoBean {

    protected List<String> compatiblePersistenceSchemaNamespace;

    public NonVaioDataServiceInfoBean() {
    }

    /**
     * Creates the list on the first call, so it never returns null; there is no setter, so callers
     * fill it through this returned list.
     */
    public List<String> getCompatiblePersistenceSchemaNamespace() {
        if (compatiblePersistenceSchemaNamespace == null) {
            compatiblePersistenceSchemaNamespace = new ArrayList<>();
        }
        return this.compatiblePersistenceSchemaNamespace;
    }

}
