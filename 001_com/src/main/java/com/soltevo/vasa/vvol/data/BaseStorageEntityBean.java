/*
 * Base for storage entities whose identity is the unique identifier: equals and hashCode both
 * follow it.
 */
package com.soltevo.vasa.vvol.data;

public class BaseStorageEntityBean {

    protected String uniqueIdentifier;

    public BaseStorageEntityBean() {
    }

    public String getUniqueIdentifier() {
        return this.uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    @Override
    public int hashCode() {
        // Concatenation turns a null id into the text "null", so hashing never throws.
        String asString = "" + uniqueIdentifier;
        return asString.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseStorageEntityBean) {
            BaseStorageEntityBean storage = (BaseStorageEntityBean)obj;
            String id = getUniqueIdentifier();
            // Any two subclass instances with equal ids compare equal; a null id falls back to
            // identity.
            return id != null ? id.equals(storage.getUniqueIdentifier()) : this == storage;
        }

        return super.equals(obj);
    }
}
