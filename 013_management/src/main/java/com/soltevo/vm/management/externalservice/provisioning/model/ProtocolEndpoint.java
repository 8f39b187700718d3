package com.soltevo.vm.management.externalservice.provisioning.model;

import lombok.Data;

@Data
public class ProtocolEndpoint {
}
