// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class PropertyFilterSpec {
    private List<PropertySpec> propSet = new ArrayList<>();

    public List<PropertySpec> getPropSet() { return propSet; }

    private List<ObjectSpec> objectSet = new ArrayList<>();

    public List<ObjectSpec> getObjectSet() { return objectSet; }
}
