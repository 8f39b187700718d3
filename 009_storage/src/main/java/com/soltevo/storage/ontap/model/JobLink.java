package com.soltevo.storage.ontap.model;

import java.util.UUID;
import lombok.Data;

@Data
public class JobLink {

    private UUID uuid;

    private SelfLink links;
}
