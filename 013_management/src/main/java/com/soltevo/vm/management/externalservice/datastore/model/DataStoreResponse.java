package com.soltevo.vm.management.externalservice.datastore.model;

import lombok.Data;

@Data
public class DataStoreResponse {
}
