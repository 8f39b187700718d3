/*
 * Igroup reference by uuid and name.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FcLoginIgroups {

    private String uuid;

    private String name;
}
