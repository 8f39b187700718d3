package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class Version {

    private String full;

    private Object major;

    private Object minor;

    private Object generation;
}
