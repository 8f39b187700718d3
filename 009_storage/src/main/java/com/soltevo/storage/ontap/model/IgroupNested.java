/*
 * Holds a records list of FcLoginIgroups that callers can build up one item at a time.
 */
package com.soltevo.storage.ontap.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class IgroupNested {

    private List<FcLoginIgroups> records;

    /**
     * Creates the list on first use, appends the item (null is accepted) and returns this, so
     * calls can be chained.
     */
    public IgroupNested addRecordsItem(FcLoginIgroups recordsItem) {
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.add(recordsItem);
        return this;
    }
}
