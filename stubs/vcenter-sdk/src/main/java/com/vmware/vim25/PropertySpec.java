// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PropertySpec {
    public String type;
    public Boolean all;
    private List<String> pathSet = new ArrayList<>();

    public List<String> getPathSet() { return pathSet; }
}
