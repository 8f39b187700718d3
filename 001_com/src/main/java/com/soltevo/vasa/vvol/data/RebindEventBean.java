/*
 * Storage event carrying a list of vvol id strings, which starts empty and is returned live for
 * in-place additions.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class RebindEventBean extends StorageEventBean {

    protected List<String> vvolId = new ArrayList<>();

    public RebindEventBean() {
    }

    public List<String> getVvolId() {
        return this.vvolId;
    }

    public void setVvolId(List<String> vvolId) {
        this.vvolId = vvolId;
    }
}
