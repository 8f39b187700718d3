/*
 * One storage initiator with its identifier, its Protocol and an optional alua flag.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class Initiator {
    private String initiator;
    private Protocol protocol;
    private Boolean alua;
}
