package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class IgroupNested {

    @JsonProperty("add_records_item")
    private FcLoginIgroups addRecordsItem;

    private List<FcLoginIgroups> records;

    public IgroupNested addRecordsItem(FcLoginIgroups addRecordsItem) {
        this.addRecordsItem = addRecordsItem;
        return this;
    }
}
