/*
 * Holds a binding's server and path strings using underscored field names.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VvolBindingCli {

    private String vserver;

    private String protocol_endpoint_path;

    private String vvol_path;
}
