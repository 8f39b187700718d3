/*
 * Holds create and update timestamps as OffsetDateTime and a tenant UUID, bound from snake_case
 * keys. Parsing the timestamps needs Jackson's Java time support registered on the mapper.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.time.OffsetDateTime;
import java.util.UUID;
import lombok.Data;

@Data
public class Metadata {

    @JsonProperty("create_time")
    private OffsetDateTime createTime;

    @JsonProperty("update_time")
    private OffsetDateTime updateTime;

    @JsonProperty("tenant_id")
    private UUID tenantId;
}
