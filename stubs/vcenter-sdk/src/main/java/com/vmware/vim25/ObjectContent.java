// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectContent {
    public ManagedObjectReference obj;
    private List<DynamicProperty> propSet = new ArrayList<>();

    public List<DynamicProperty> getPropSet() { return propSet; }
}
