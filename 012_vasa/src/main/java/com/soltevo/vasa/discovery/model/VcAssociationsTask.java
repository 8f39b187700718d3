/*
 * Links a cluster UUID to a list of SVM identifiers; the fields are package-private.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString
public class VcAssociationsTask {
    String clusterUuid;
    List<String> svms;

}
