/*
 * A certificate record: its id and a nullable active flag.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.model;

import lombok.Data;

@Data
public class CommonsCertificate {
    private String id;
    private Boolean active;
}
