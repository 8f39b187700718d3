/*
 * Lombok @Data bean with one String id and generated accessors.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import lombok.Data;

@Data
public class CommonsCertificate {
    private String id;
}
