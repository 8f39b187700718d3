/*
 * Update body carrying only a certificate's nullable active flag.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.model;

import lombok.Data;

@Data
public class CommonsCertificateUpdate {
    private Boolean active;
}
