/*
 * Deserializes a list reply of LUN attributes with a record count.
 */
package com.soltevo.storage.service.model;

import java.util.List;
import lombok.Data;

@Data
public class LunAttributesResponse {

    private List<LunAttribute> records;

    private Integer numRecords;
}
