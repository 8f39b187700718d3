/*
 * Lombok @Data bean pairing a UUID id with a CommonsVasaCertificate.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import java.util.UUID;

import lombok.Data;

@Data
public class CommonsVasaProvider {
    private UUID id;
    private CommonsVasaCertificate certificate;
}
