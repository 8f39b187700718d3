// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EntityPrivilege {
    public ManagedObjectReference entity;
    private List<PrivilegeAvailability> privAvailability = new ArrayList<>();

    public List<PrivilegeAvailability> getPrivAvailability() { return privAvailability; }
}
