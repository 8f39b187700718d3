package com.soltevo.storage.model;

import java.time.OffsetDateTime;
import java.util.UUID;
import lombok.Data;

@Data
public class Metadata {

    private OffsetDateTime createTime;

    private OffsetDateTime updateTime;

    private UUID tenantId;
}
