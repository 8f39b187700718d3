/*
 * Pairs a datastore's moref and name with the moref and name of its datacenter.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class DatastoreInfo {
    private String datastoreMoref;
    private String datastoreName;
    private String datacenterMoref;
    private String datacenterName;
}
