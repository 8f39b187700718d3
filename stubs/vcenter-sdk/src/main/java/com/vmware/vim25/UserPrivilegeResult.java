// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserPrivilegeResult {
    public ManagedObjectReference entity;
    private List<String> privileges = new ArrayList<>();

    public List<String> getPrivileges() { return privileges; }
}
