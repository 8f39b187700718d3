/*
 * A provider entry that carries only its CommonsVasaCertificate settings.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.model;

import lombok.Data;

@Data
public class CommonsVasaProvider {
    private CommonsVasaCertificate certificate;
}
