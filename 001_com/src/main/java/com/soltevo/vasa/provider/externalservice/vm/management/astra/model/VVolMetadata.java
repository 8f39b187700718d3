/*
 * Lombok string key/value pair with both a no-argument and an all-argument constructor, so it can
 * be built directly or filled by setters.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class VVolMetadata {
    private String key;
    private String value;
}
