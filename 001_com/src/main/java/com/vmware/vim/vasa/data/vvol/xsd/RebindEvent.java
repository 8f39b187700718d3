/*
 * Extends StorageEvent with a list of volume ids; JAXB writes the inherited event fields first,
 * then vvolId.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import com.vmware.vim.vasa.data.xsd.StorageEvent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RebindEvent", propOrder = {
    "vvolId"
})
public class RebindEvent extends StorageEvent {

    protected List<String> vvolId;

    // Creates the list on the first call and returns the live instance; with no setter, callers
    // add ids to it directly.
    public List<String> getVvolId() {
        if (vvolId == null) {
            vvolId = new ArrayList<String>();
        }
        return this.vvolId;
    }
}
