package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Target {

    private Object alias;

    private String name;
}
