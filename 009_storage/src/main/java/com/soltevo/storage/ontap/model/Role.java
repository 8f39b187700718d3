/*
 * Pairs a role name with its list of privilege entries.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class Role {

    private List<RolePrivilege> privileges;

    private String name;
}
