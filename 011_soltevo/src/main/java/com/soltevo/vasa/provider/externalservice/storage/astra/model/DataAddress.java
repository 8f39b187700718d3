/*
 * Pairs a UUID with an address string; Lombok generates accessors, equals and hashCode.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import java.util.UUID;
import lombok.Data;

@Data
public class DataAddress {
    private UUID uuid;
    private String address;
}
