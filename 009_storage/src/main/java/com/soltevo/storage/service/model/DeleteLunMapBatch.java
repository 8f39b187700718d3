/*
 * Lombok bean whose two ids Jackson reads and writes under the dotted keys lun.uuid and
 * igroup.uuid.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class DeleteLunMapBatch {
    @JsonProperty("lun.uuid") private String lunUUID;
    @JsonProperty("igroup.uuid") private String iGroupUUID;
}
