/*
 * Holds one link target string under the JSON key href.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class Href {
    private String href;
}
