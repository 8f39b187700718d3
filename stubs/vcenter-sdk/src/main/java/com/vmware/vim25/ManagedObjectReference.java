// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ManagedObjectReference {
    public String type;
    public String value;

    /**
     * Equal when type and value both match, nulls included.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ManagedObjectReference && java.util.Objects.equals(type, ((ManagedObjectReference) o).type)
                && java.util.Objects.equals(value, ((ManagedObjectReference) o).value);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(type, value); }

    @Override
    public String toString() { return type + ":" + value; }
}
