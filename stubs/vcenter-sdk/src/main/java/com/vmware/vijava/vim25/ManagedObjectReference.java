// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import java.util.Objects;

/**
 * Here of(), getVal, get_value, set_value and setValue all read or write the one val field.
 */
public class ManagedObjectReference {
    public String type;
    public String val;

    public static ManagedObjectReference of(String type, String val) {
        ManagedObjectReference m = new ManagedObjectReference();
        m.type = type;
        m.val = val;
        return m;
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getVal() { return val; }
    public String get_value() { return val; }
    public void set_value(String val) { this.val = val; }
    public void setValue(String val) { this.val = val; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ManagedObjectReference && Objects.equals(type, ((ManagedObjectReference) o).type)
                && Objects.equals(val, ((ManagedObjectReference) o).val);
    }

    @Override
    public int hashCode() { return Objects.hash(type, val); }

    @Override
    public String toString() { return type + ":" + val; }
}
