/*
 * Lombok @Data bean holding one Boolean active, which may be null.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import lombok.Data;

@Data
public class CommonsCertificateUpdate {
    private Boolean active;
}
