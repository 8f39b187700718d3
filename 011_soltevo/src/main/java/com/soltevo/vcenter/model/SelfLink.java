/*
 * Wraps the self link of a resource as an Href object.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class SelfLink {
    private Href self;
}
