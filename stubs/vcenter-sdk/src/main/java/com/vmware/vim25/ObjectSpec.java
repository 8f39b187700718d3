// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectSpec {
    public ManagedObjectReference obj;
    public Boolean skip;
    private List<SelectionSpec> selectSet = new ArrayList<>();

    public List<SelectionSpec> getSelectSet() { return selectSet; }
}
