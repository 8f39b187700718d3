/*
 * Lombok @Data wrapper around a list of CommonsVasaProvider records.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import java.util.List;

import lombok.Data;

@Data
public class CommonsVasaProviders {
    private List<CommonsVasaProvider> records;
}
