/*
 * A list of SnapMirror relationship records with the count reported beside it.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorRelationshipsResponse {

  private List<SnapmirrorRelationship> records;

  private Integer numRecords;
}
