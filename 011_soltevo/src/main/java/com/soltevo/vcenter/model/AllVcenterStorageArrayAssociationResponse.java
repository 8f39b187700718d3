/*
 * Holds a records list with Lombok accessors. addRecordsItem creates the list on the first add and
 * returns this, so calls can be chained.
 */
package com.soltevo.vcenter.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class AllVcenterStorageArrayAssociationResponse {
    private List<VcenterStorageArrayAssociationResponse> records;

    public AllVcenterStorageArrayAssociationResponse addRecordsItem(VcenterStorageArrayAssociationResponse recordsItem) {
        // A list that was never set starts empty here; a list set through setRecords is appended
        // to as it is.
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(recordsItem);
        return this;
    }
}
