package com.soltevo.vasa.vvol.data;

/**
 * <p>StorageCatalogEnumeration class.</p>
 *
 */
public enum StorageCatalogEnumeration {

    ALARM("Alarm"),
    EVENT("Event"),
    FAULT("Fault"),
    POLICY("Policy");
    private final String value;

    StorageCatalogEnumeration(String v) {
        value = v;
    }

    /**
     * <p>value.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String value() {
        return value;
    }

    /**
     * <p>fromValue.</p>
     *
     * @param v a {@link java.lang.String} object.
     * @return a {@link com.soltevo.vasa.vvol.data.StorageCatalogEnumeration} object.
     */
    public static StorageCatalogEnumeration fromValue(String v) {
        for (StorageCatalogEnumeration c : StorageCatalogEnumeration.values()) {
            // The match is exact and case-sensitive on the label: "Alarm" yields ALARM, "ALARM"
            // does not.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // A null or unrecognized label reaches this line, and the exception message carries the
        // rejected input.
        throw new IllegalArgumentException(v);
    }
}
