package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Aggregate {

    private Boolean driveProtectionEnabled;

    private Boolean softwareEncryptionEnabled;

    private AggregateSpace space;
}
