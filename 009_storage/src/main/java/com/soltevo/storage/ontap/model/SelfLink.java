/*
 * Wraps a single self Href reference.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SelfLink {

    private Href self;
}
