package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class IgroupNested {

    private FcLoginIgroups addRecordsItem;

    private List<FcLoginIgroups> records;

    public IgroupNested addRecordsItem(FcLoginIgroups addRecordsItem) {
        this.addRecordsItem = addRecordsItem;
        return this;
    }
}
