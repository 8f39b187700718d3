/*
 * Identifies a peer SVM by UUID and name.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IgroupPeerSVM {

    private String uuid;

    private String name;
}
