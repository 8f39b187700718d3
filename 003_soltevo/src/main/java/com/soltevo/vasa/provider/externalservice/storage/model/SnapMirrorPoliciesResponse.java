/*
 * A list of SnapMirror policy records and the count given alongside them.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapMirrorPoliciesResponse {

  private List<SnapMirrorPolicy> records;

  private Integer numRecords;
}
