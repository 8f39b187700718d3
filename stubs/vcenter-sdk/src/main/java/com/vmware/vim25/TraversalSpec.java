// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TraversalSpec extends SelectionSpec {
    public String type;
    public String path;
    public Boolean skip;
    private List<SelectionSpec> selectSet = new ArrayList<>();

    public List<SelectionSpec> getSelectSet() { return selectSet; }
}
