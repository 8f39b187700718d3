package com.soltevo.storage.model;

import lombok.Data;

@Data
public class InitiatorConcise {

    private String name;

    private InitiatorProximity proximity;

    private Error error;
}
