package com.soltevo.vm.management.externalservice.provisioning.model;

public enum SpaceEfficiency {
}
