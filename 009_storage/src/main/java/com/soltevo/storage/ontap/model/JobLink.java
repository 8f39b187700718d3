package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class JobLink {

    private String uuid;

    private SelfLink links;
}
