/*
 * Lombok @Data bean whose untyped links field accepts any JSON value.
 */
package com.soltevo.vasa.provider.externalservice.nfs.model;

import lombok.Data;

@Data
public class Hal {
    private Object links;
}
